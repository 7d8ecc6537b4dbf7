/*
 * Confirmation screen shown after a phone change: it displays the new number taken from the
 * "phone" intent extra and, when the user leaves by either the back area or the confirm button,
 * posts a MessageWrap holding that number on the default EventBus before closing, so subscribers
 * elsewhere can pick up the new number.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class ReplacePhoneSuccessActivity extends BaseActivity {

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;

    Button btn_success;
    private TextView text_phone;
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil
                .setRootViewFitsSystemWindows(this, false);     //使状态栏透明
        StatusBarUtil.setTranslucentStatus(this);    //沉浸式状态栏
    }

    @Override
    public void initView(View view) {
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        text_phone = (TextView) findViewById(R.id.text_phone);
        btn_success = (Button) findViewById(R.id.btn_success);
        title_bar_text.setText("换绑手机");
        left_img_view.setOnClickListener(this);
        btn_success.setOnClickListener(this);
        // If the "phone" extra is absent, getStringExtra returns null and the message ends in
        // "null".
        text_phone.setText("您的所有账户信息及会员权益已更换至新手机号" + getIntent().getStringExtra("phone"));
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {

        // Both exits post the same event, so the new number is broadcast however the user leaves
        // this screen.
        switch (v.getId()) {
            case R.id.left_img_view:
                EventBus.getDefault().post(new MessageWrap(getIntent().getStringExtra("phone")));
                activityFinish(true);
                break;
            case R.id.btn_success:
                EventBus.getDefault().post(new MessageWrap(getIntent().getStringExtra("phone")));
                activityFinish(true);
                break;
            default:
                break;
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activityrelace_success;
    }
}
