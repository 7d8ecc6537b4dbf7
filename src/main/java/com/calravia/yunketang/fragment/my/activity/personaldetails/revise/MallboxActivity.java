/*
 * Lets the user edit an email address and hand it back to the caller as an activity result. The
 * starting value arrives in the "email" bundle entry during initParms, and initView shows it in
 * the edit field. The save button returns the trimmed text under the same "email" key with result
 * code -1 and then finishes. Leaving through the back arrow finishes without setting any result,
 * so the caller keeps its old value.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 我的邮箱
 */
public class MallboxActivity extends BaseActivity {


    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    TextView title_keep;
    EditText edit_name;


    /**
     * Value passed in by the caller. It stays null when no bundle arrives, and then the field
     * starts empty.
     */
    String email;

    @Override
    public int bindLayout() {
        return R.layout.activity_mallbox;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        //界面自适应键盘的作用：
        //当键盘显示的时候可以把键盘顶起来让其不会遮挡住EditText，保持其原本的高度
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            email=parms.getString("email");
        }
    }

    @Override
    public void initView(View view) {
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_keep = findViewById(R.id.title_keep);
        edit_name = findViewById(R.id.edit_name);
        title_keep.setVisibility(View.VISIBLE);
        title_bar_text.setText("我的邮箱");

        left_img_view.setOnClickListener(this);
        title_keep.setOnClickListener(this);
        // The literal "去填写" is treated as a placeholder, not an address, so it is not copied into
        // the field and the user sees an empty box instead.
        if(email != null && !email.equals("去填写")){

            edit_name.setText(email);

        }
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            //保存
            case R.id.title_keep:
                String color = edit_name.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows the toast instead of returning a result.
                if (!TextUtils.isEmpty(color)) {
                    Intent intent=new Intent();
                    intent.putExtra("email",color);
                    // -1 is the value of Activity.RESULT_OK.
                    setResult(-1,intent);
                    activityFinish(true);
                }else{
                    ToastUtils.showToast(this, "邮箱为空");
                }
                break;

        }

    }

}
