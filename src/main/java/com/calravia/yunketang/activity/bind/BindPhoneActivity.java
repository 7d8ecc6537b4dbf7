/*
 * Screen that links the UnionId received in its launch Bundle to a phone account. The user enters
 * a phone number and SMS code, and LoginPresenter either logs in directly or, when getLogin sees a
 * registration flag, the form also asks for a name and firm before calling postBind. getLogin and
 * getBind publish a MainSign event, set the global login fields in Const, save the account data to
 * SharedPreferences and bind the push account before closing. The code countdown lives in
 * BaseApplication statics; this screen installs the callback that draws it.
 */
package com.calravia.yunketang.activity.bind;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.aliservice.PrivacyServiceActivity;
import com.calravia.yunketang.activity.login.LoginContract;
import com.calravia.yunketang.activity.login.LoginPresenter;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.been.MainSign;
import com.calravia.yunketang.httpinfo.LoginInfo;
import com.calravia.yunketang.utils.LogUtils;
import com.calravia.yunketang.utils.MyRadioButton;
import com.calravia.yunketang.utils.SaveToShared;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements LoginContract.LoginView {
    AutoLinearLayout line_register,line_back,line_login_back;
    TextView text_checkCode,text_spen;
    EditText login_phone_et,edit_code,edit_name,edit_companyname;
    Button login_but,login_bind;
    MyRadioButton radio_check;
    /**
     * Created in doBusiness, so getLogin and getBind depend on doBusiness having run first.
     */
    private SharedPreferencesUtils sharedPreferencesUtils;
    LoginPresenter loginpresenter;
    /**
     * Read from the launch Bundle in initParms; stays null when no Bundle is passed, and is sent
     * with both the login and bind requests.
     */
    String UnionId;
    private IWXAPI api;
    BaseApplication app=new BaseApplication();
    @Override
    public void initParms(Bundle parms) {
        if(parms!=null){
            UnionId=parms.getString("UnionId");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bindlogin;
    }

    @Override
    public void initView(View view) {
        // Passes this activity as both the LoginView and the context.
        loginpresenter=new LoginPresenter(this,this);
        line_register=findViewById(R.id.line_register);
        line_back=findViewById(R.id.line_back);
        text_checkCode=findViewById(R.id.text_checkCode);
        login_phone_et=findViewById(R.id.login_phone_et);
        edit_code=findViewById(R.id.edit_code);
        login_but=findViewById(R.id.login_but);
        edit_name=findViewById(R.id.edit_name);
        edit_companyname=findViewById(R.id.edit_companyname);
        login_bind=findViewById(R.id.login_bind);
        line_login_back=findViewById(R.id.line_login_back);
        radio_check=findViewById(R.id.radio_check);
        text_spen=findViewById(R.id.text_spen);
        // These five views use this activity as their click listener; widgetClick below handles
        // each of their ids.
        line_back.setOnClickListener(this);
        text_checkCode.setOnClickListener(this);
        login_but.setOnClickListener(this);
        login_bind.setOnClickListener(this);
        line_login_back.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        sharedPreferencesUtils=new SharedPreferencesUtils(this);
        initSendCheckCode();//验证码倒计时监听
        setSpen();//协议与隐私政策的可点击文字
        login_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 trimmed characters give the send-code button its active look, and any
                // other length reverts it. This only changes the look; the click handler checks
                // the number separately through isNumberPhone.
                if(login_phone_et.getText().toString().trim().length()==11){
                    text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_yes);
                    text_checkCode.setTextColor(0xCCFFFFFF);
                }else{
                    text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_no);
                    text_checkCode.setTextColor(0xCC999999);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The login button looks active as soon as any non-blank code is typed; the click
                // handler still checks every field.
                if(edit_code.getText().toString().trim().length()>0){
                    login_but.setBackgroundResource(R.mipmap.blue_login_yes);
                }else{
                    login_but.setBackgroundResource(R.mipmap.blue_login);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit_companyname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bind button's look follows only the firm-name field, not the name or code
                // fields.
                if(edit_companyname.getText().toString().trim().length()>0){
                    login_bind.setBackgroundResource(R.mipmap.blue_login_yes);
                }else{
                    login_bind.setBackgroundResource(R.mipmap.blue_login);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Read once for every branch; the trimmed text is what login, bind and send-code all use.
        String phone=login_phone_et.getText().toString().trim();
        switch (v.getId()){
            case R.id.line_back:
                activityFinish(true);
                break;
            case R.id.line_login_back:
                // Reverts the switch made in getLogin: hides the registration fields and the bind
                // button, and shows the plain login button again.
                line_register.setVisibility(View.GONE);
                login_bind.setVisibility(View.GONE);
                login_but.setVisibility(View.VISIBLE);
                line_login_back.setVisibility(View.GONE);
                break;
            case R.id.login_but:

                // Work happens only when BaseApplication.isFastClick() returns true; otherwise the
                // tap is ignored silently.
                if(BaseApplication.isFastClick()){
                    // Checks run in the order phone, code, agreement box; the first one that fails
                    // shows its toast and stops.
                    if(phone.isEmpty()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请输入手机号");
                        return;
                    }
                    String code=edit_code.getText().toString().trim();
                    if(code.isEmpty()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请输入验证码");
                        return;
                    }
                    if(!radio_check.isChecked()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请勾选用户协议");
                        return;
                    }
                    // The empty third argument is passed as is; the reply then reaches getLogin,
                    // which either finishes the login or reveals the registration fields.
                    loginpresenter.postLogin(phone,code,"",UnionId);
                }
                break;
            case R.id.login_bind:
                // Used once getLogin has revealed the registration fields: phone, code, real name,
                // firm and the agreement box must all be filled, checked in that order.
                if(BaseApplication.isFastClick()){
                    if(phone.isEmpty()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请输入手机号");
                        return;
                    }
                    String code=edit_code.getText().toString().trim();
                    if(code.isEmpty()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请输入验证码");
                        return;
                    }
                    String name=edit_name.getText().toString().trim();
                    if(name.isEmpty()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请输入您的真实姓名");
                        return;
                    }
                    String companyname=edit_companyname.getText().toString().trim();
                    if(companyname.isEmpty()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请输入您所在的律所");
                        return;
                    }
                    if(!radio_check.isChecked()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请勾选用户协议");
                        return;
                    }
                    loginpresenter.postBind(phone,code,name,companyname,"",UnionId);
                }
                break;
            case R.id.text_checkCode:
                // The button is greyed at once, even if the checks below then stop the send.
                text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_no);
                text_checkCode.setTextColor(0xCC999999);
                if (BaseApplication.isstop) {//没有正在进行的倒计时才发送验证码
                    if (phone.isEmpty()){
                        ToastUtils.showToast(BindPhoneActivity.this,"请输入手机号");
                        return;
                    }
                    // A false result from isNumberPhone returns here without a toast of its own.
                    if(!loginpresenter.isNumberPhone(phone)){
                        return;
                    }
                    // sendCode is called and then the shared countdown starts; nothing here waits
                    // for the send result, so the countdown runs either way.
                    loginpresenter.sendCode(phone);
                    BaseApplication.startTime();
                } else {
                    // While a countdown is running, a tap only reminds the user that a code was
                    // already sent.
                    ToastUtils.showToast(BindPhoneActivity.this,"验证码已发送，注意查收");
                }
                break;
        }
    }

    /**
     * Binds the push service account using the device id from BaseApplication.pushService; success
     * and failure are only logged.
     */
    public void bindALiYun(String PhoneNumber){
        Log.d("请求", "设备id:-----------"+BaseApplication.pushService.getDeviceId());
        BaseApplication.pushService.bindAccount(BaseApplication.pushService.getDeviceId(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logDebug(s);
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtils.logDebug(s+"====="+s1);
            }
        });
    }

    /**
     * Replaces the static BaseApplication.checkCode with callbacks that draw this screen's button;
     * each one posts to the UI thread, so the countdown may call them from any thread.
     */
    private void initSendCheckCode() {
        BaseApplication.checkCode = new BaseApplication.CheckCode() {
            @Override
            public void getcode(int second) {
                // Shows the seconds value passed in; for example, 42 renders as the resend label
                // followed by 42s.
                runOnUiThread(() -> {
                    text_checkCode.setText("重新发送" + second + "s");
                });

            }

            @Override
            public void suc() {
                // When the countdown ends, the button's look is recomputed from the current phone
                // length using the same 11-character rule as the text watcher, and the button
                // becomes clickable again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(login_phone_et.getText().toString().trim().length()==11){
                            text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_yes);
                            text_checkCode.setTextColor(0xCCFFFFFF);
                        }else{
                            text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_no);
                            text_checkCode.setTextColor(0xCC999999);
                        }
                        text_checkCode.setClickable(true);
                        text_checkCode.setText("重发验证码");
                    }
                });

            }

            @Override
            public void cel() {
                // On cancel, only clickability and the label are restored; the background stays as
                // it was.
                runOnUiThread(() -> {
                    text_checkCode.setClickable(true);
                    text_checkCode.setText("重发验证码");
                });
            }
        };
        // If a countdown is already running when this screen opens, the label is drawn at once
        // from BaseApplication.second instead of waiting for the next tick.
        if (!BaseApplication.isstop) {
            BaseApplication.checkCode.getcode(BaseApplication.second);
        }
    }

    @Override
    public void getLogin(LoginInfo info,String phone){

        // A true getReg() switches the form to bind mode with the name and firm fields; nothing is
        // saved and the screen stays open.
        if(info.getData().getReg()){
            line_register.setVisibility(View.VISIBLE);
            login_bind.setVisibility(View.VISIBLE);
            login_but.setVisibility(View.GONE);
            line_login_back.setVisibility(View.VISIBLE);
            return;
        }
        // Posts a MainSign event carrying the success text to any EventBus subscribers.
        MainSign msg=new MainSign();
        msg.setWxname("绑定成功");
        EventBus.getDefault().post(msg);
        // The global login state in Const is set first, then the account fields are written to
        // SharedPreferences under fixed keys; the phone is stored as both Phone and onlyId.
        Const.TOKEN = info.getData().getToken();
        Const.LoginState = Const.LoginStateEnum.LOGIN;
        Const.isSign = true;//登陆状态
        Const.isPerson = true;//个人登陆状态
        SaveToShared.saveData(this, info);
        sharedPreferencesUtils.setParam("Token", info.getData().getToken());
        sharedPreferencesUtils.setParam("Phone",phone);
        sharedPreferencesUtils.setParam("onlyId", phone);
        sharedPreferencesUtils.setParam("viewername",info.getData().getEncryptCode());
        sharedPreferencesUtils.setParam("runningText",info.getData().getRunningText());
        sharedPreferencesUtils.setParam("IsPushMsg",info.getData().isPushMsg());
        sharedPreferencesUtils.setParam("ShareCode",info.getData().getShareCode());
        sharedPreferencesUtils.setParam("LoginId", info.getData().getLoginId());
        sharedPreferencesUtils.setParam("id", info.getData().getId());
        //绑定阿里云推送账号
        bindALiYun(phone);
        Const.LoginId=info.getData().getLoginId();
        app.startLoginLister();
        PolyvCloudClassApp.setpmd(info.getData().getRunningText());
        // RESULT_OK tells the launching screen that the account is now signed in, just before this
        // one closes.
        setResult(RESULT_OK);
        activityFinish(true);
    }

    @Override
    public void getBind(LoginInfo info, String phone) {
        // Same saving steps as getLogin but without the registration check;
        // PolyvCloudClassApp.setpmd is not called here, and the push binding runs after
        // startLoginLister.
        MainSign msg=new MainSign();
        msg.setWxname("绑定成功");
        EventBus.getDefault().post(msg);
        Const.TOKEN = info.getData().getToken();
        Const.LoginState = Const.LoginStateEnum.LOGIN;
        Const.isPerson = Const.isSign = true;//登陆状态
        SaveToShared.saveData(this, info);
        sharedPreferencesUtils.setParam("Token", info.getData().getToken());
        sharedPreferencesUtils.setParam("Phone",phone);
        sharedPreferencesUtils.setParam("onlyId", phone);
        sharedPreferencesUtils.setParam("viewername",info.getData().getEncryptCode());
        sharedPreferencesUtils.setParam("runningText",info.getData().getRunningText());
        sharedPreferencesUtils.setParam("IsPushMsg",info.getData().isPushMsg());
        sharedPreferencesUtils.setParam("ShareCode",info.getData().getShareCode());
        sharedPreferencesUtils.setParam("LoginId", info.getData().getLoginId());
        sharedPreferencesUtils.setParam("id", info.getData().getId());
        Const.LoginId=info.getData().getLoginId();
        app.startLoginLister();
        bindALiYun(phone);
        setResult(RESULT_OK);
        activityFinish(true);
    }

    @Override
    public void getWXLogin(LoginInfo info, String phone) {

    }

    @Override
    protected void onDestroy() {
        // Closing the screen stops the shared countdown with stopTime(true) and sets
        // Const.isPerson back to true.
        super.onDestroy();
        Const.isPerson=true;
        BaseApplication.stopTime(true);
    }
    public void setSpen(){
        // Character indices: 0–6 are the opening phrase, 7–12 the first bracketed title, 13 the
        // joining character and 14–19 the second title. Span ends 13 and 20 are exclusive, so each
        // link covers exactly one bracketed title, brackets included.
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder("您已阅读并同意《用户协议》与《隐私政策》");
        text_spen.setTextColor(getResources().getColor(R.color.main_textcolorB));
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The first link opens PrivacyServiceActivity with type 2; the second opens it
                // with type 1.
                Bundle bundle=new Bundle();
                bundle.putInt("type",2);
                BindPhoneActivity.this.startActivity(PrivacyServiceActivity.class,bundle,true);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in a fixed blue without the default underline.
                ds.setColor(0xFF2452FF);
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                BindPhoneActivity.this.startActivity(PrivacyServiceActivity.class,bundle,true);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF2452FF);
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_spen.setText(spanableInfo);
        // LinkMovementMethod is needed for the ClickableSpan onClick handlers to receive taps.
        text_spen.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
