/*
 * Lets the user move their account to a new phone number: it requests an SMS verification code for
 * the entered number, shows a resend countdown driven by timer state kept on BaseApplication, and
 * submits the number and code through Personalpresenter. The countdown callbacks installed in
 * doBusiness write to text_checkCode, so the views looked up in initView must already exist when
 * they fire. When the presenter reports success through setReplacePhone, the screen opens
 * ReplacePhoneSuccessActivity with the new number and closes itself.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.personaldetails.PersonalContract;
import com.calravia.yunketang.fragment.my.activity.personaldetails.Personalpresenter;
import com.calravia.yunketang.fragment.my.been.Info;
import com.calravia.yunketang.httpinfo.LoginInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

public class ReplacePhone extends BaseActivity implements  PersonalContract.PersonalView {

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    EditText edit_name;
    TextView text_checkCode;//发送验证码
    EditText edit_code;
    Button btn_success;

    /**
     * Created in initView with this activity as both context and view, so its results come back
     * through setInfo and setReplacePhone.
     */
    Personalpresenter personalper;
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);     //使状态栏透明
        StatusBarUtil.setTranslucentStatus(this);    //沉浸式状态栏
    }

    @Override
    public void initView(View view) {
        personalper = new Personalpresenter(this, this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        edit_name = (EditText) findViewById(R.id.edit_name);
        text_checkCode = (TextView) findViewById(R.id.text_checkCode);
        edit_code = (EditText) findViewById(R.id.edit_code);

        title_bar_text.setText("换绑手机");
        left_img_view.setOnClickListener(this);
        btn_success = (Button)findViewById(R.id.btn_success);
        btn_success.setOnClickListener(this);
        text_checkCode.setOnClickListener(this);


    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initSendCheckCode();


    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.btn_success:

                // Both values are trimmed before the emptiness check, so a field holding only
                // spaces is rejected with a toast instead of being sent to the presenter.
                String trim = edit_name.getText().toString().trim();
                String phoneCode = edit_code.getText().toString().trim();
                if (!TextUtils.isEmpty(trim) && !TextUtils.isEmpty(phoneCode)) {
                    personalper.ReplacePhone(trim, phoneCode);
                } else {
                    showappToast("手机号码或者验证码为空");
                }
                break;
            case R.id.text_checkCode:
                // While BaseApplication.isstop is false a countdown is in progress, so a second
                // code request is refused and only a reminder toast is shown.
                if(!BaseApplication.isstop){ //定时器仍在运行
                    ToastUtils.showToast(this,"验证码已发送，注意查收");

                }else{

                    // Unlike the submit path this value is not trimmed, so only a truly empty
                    // field is rejected here and "  " would be sent as the phone number.
                    String str = edit_name.getText().toString();
                    if(str.isEmpty()){
                        ToastUtils.showToast(ReplacePhone.this,"请输入手机号");
                    }else {
                        sendCode(str);//发送验证码

                    }
                }

                break;
            default:
                break;
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_replacephone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.stopTime(true);//关闭定时器
    }


    private void initSendCheckCode() { //接口回调 倒计时
        // Replaces the single static listener on BaseApplication, so the countdown always reports
        // to the most recently created screen; getcode receives the remaining seconds, e.g. 42
        // shows "重新发送42s", and is posted to the UI thread so the label can be updated from
        // whichever thread reports the tick.
        BaseApplication.checkCode = new BaseApplication.CheckCode() {
            @Override
            public void getcode(int i) {
                ReplacePhone.this.runOnUiThread(()->text_checkCode.setText("重新发送"+i+"s"));
            }

            @Override
            public void suc() {
                //当倒计时到0时，显示结果
                ReplacePhone.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restores the blue style and the clickable state that a successful send
                        // replaced with the gray style.
                        text_checkCode.setBackgroundResource(R.drawable.btn_blue_smaill_post);
                        text_checkCode.setTextColor(0xccffffff);
                        text_checkCode.setClickable(true);
                        text_checkCode.setText("重发验证码");

                    }
                });
            }

            @Override
            public void cel() {
                text_checkCode.setBackgroundResource(R.drawable.btn_blue_smaill_post);
                text_checkCode.setTextColor(0xccffffff);
                text_checkCode.setClickable(true);
                text_checkCode.setText("重发验证码");
            }
        };
        // The timer state lives on BaseApplication rather than in this activity, so reopening the
        // screen mid-countdown would otherwise show the default label until the next tick.
        if( ! BaseApplication.isstop){
            BaseApplication.checkCode.getcode(BaseApplication.second);//倒计时未结束时继续显示剩余秒数
        }
    }

    /**
     * Posts the number under the key "Phone" to the sendcode endpoint; the reply is handled by the
     * callback registered on the OkHttpUtils instance just below.
     */
    public void sendCode(String phone){//发送验证码
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String,Object> map = new HashMap<>();
        map.put("Phone",phone);
          String url = Const.getHttpUrl("/api/Member/v1/sendcode");
        okHttpUtils.rquestDataFromePostStr(url,map,null);


        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String responseresult) {
                LoginInfo loginInfo =
                        (LoginInfo) JsonUtils.fromJson(responseresult, LoginInfo.class);
                try {
                    // JsonUtils can yield null for a reply it could not map to LoginInfo, which is
                    // reported as a data error instead of dereferenced.
                    if (loginInfo == null){
                        ToastUtils.showToast(ReplacePhone.this,"数据异常");
                        return;
                    }
                    // Only code 200 grays the button and starts the countdown; any other code just
                    // shows the server message and leaves the button ready for another attempt.
                    if (loginInfo.getCode() == 200) {   //code为响应代码
                        text_checkCode.setBackgroundResource(R.drawable.btn_gray_smaill_post);
                        text_checkCode.setTextColor(0xcc999999);
                        BaseApplication.startTime();//开始计时
                        ToastUtils.showToast(ReplacePhone.this,loginInfo.getMsg());

                    } else {
                        ToastUtils.showToast(ReplacePhone.this,loginInfo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while handling the reply is shown to the user as the exception
                    // text.
                    ToastUtils.showToast(ReplacePhone.this,""+e);
                }
            }

            @Override
            public void callErrorBack(String responseresult) {
                // Request failures show whatever text the HTTP layer passed back.
                ToastUtils.showToast(ReplacePhone.this,responseresult);
            }
        });

    }





    @Override
    public void setInfo(Info info) {

    }


    /**
     * PersonalView success callback for the phone change; s is forwarded under the "phone" extra,
     * which ReplacePhoneSuccessActivity reads for its message and its EventBus post.
     */
    @Override
    public void setReplacePhone(String s) {

        Bundle bundle = new Bundle();
        bundle.putString("phone", s);
        startActivity(ReplacePhoneSuccessActivity.class, bundle, true);
        activityFinish(true);//关闭当前页面
    }
}
