/*
 * Shows the current phone number and hands the displayed value back to the caller when the user
 * leaves. The number arrives in the "phone" bundle entry. The replace row opens ReplacePhone, and
 * any MessageWrap later posted on the default EventBus updates the shown text. Both the back arrow
 * and the hardware back key return whatever text_phone shows, under "phone" with result code -1,
 * so a replaced number reaches the caller.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 手机号码
 */
public class MyPhoneActivity extends BaseActivity {


    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_replace;

    TextView text_phone;

    /**
     * Starts empty so text_phone shows nothing when no bundle arrives.
     */
    String phone="";


    @Override
    public int bindLayout() {
        return R.layout.activity_my_phone;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        //界面自适应键盘的作用：
        //当键盘显示的时候可以把键盘顶起来让其不会遮挡住EditText，保持其原本的高度
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (parms!=null){

            phone=parms.getString("phone");

        }
    }

    @Override
    public void initView(View view) {
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        line_replace = findViewById(R.id.line_replace);
        text_phone = findViewById(R.id.text_phone);
        title_bar_text.setText("手机号码");

        left_img_view.setOnClickListener(this);
        line_replace.setOnClickListener(this);
        //注册事件
        EventBus.getDefault().register(this);

        text_phone.setText(phone);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                Intent intent=new Intent();
                // The returned value is read from the screen, not from the phone field, so it
                // reflects any number received through onEvent.
                intent.putExtra("phone",text_phone.getText().toString().trim());
                setResult(-1,intent);
                activityFinish(true);
                break;
            case R.id.line_replace:
                startActivity(ReplacePhone.class, null, true);
                break;

        }

    }




    /**
     * 接收更换后的手机号
     */
    @Subscribe
    public void onEvent(MessageWrap messageWrap) {
        text_phone.setText(messageWrap.getPhone());
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Gives the same result as the back arrow, so the caller gets the number however the user
        // leaves. Returning true skips the default back handling.
        if (keyCode == event.KEYCODE_BACK) { //表示按返回键 时的操作
            Intent intent=new Intent();
            intent.putExtra("phone",text_phone.getText().toString().trim());
            setResult(-1,intent);
            activityFinish(true);
            return true;

        }    else {

            return super.onKeyDown(keyCode, event);

        }

    }

}
