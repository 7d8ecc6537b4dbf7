/*
 * Runs the phone-and-code sign-in screen. It checks the inputs, hands each request to
 * LoginPresenter, and gets results back through the LoginView callbacks getLogin, getWXLogin and
 * getBind. The verification-code countdown lives in static fields of BaseApplication, and this
 * screen attaches a CheckCode callback to redraw the send button, so a countdown started earlier
 * still shows when the screen reopens. WeChat sign-in goes out through IWXAPI and comes back as a
 * MainSign event on EventBus. Every success path stores the token and profile in Const and shared
 * preferences, binds the push account, and finishes with RESULT_OK.
 */
package com.calravia.yunketang.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CommonCallback;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.aliservice.PrivacyServiceActivity;
import com.calravia.yunketang.activity.bind.BindPhoneActivity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    AutoLinearLayout line_register, line_back, line_login_back;
    TextView text_checkCode;
    /**
     * Created in initView with this activity as both context and view, so presenter replies land
     * in getLogin, getWXLogin and getBind below.
     */
    LoginPresenter loginpresenter;
    EditText login_phone_et, edit_code, edit_name, edit_companyname;
    Button login_but, login_bind;
    BaseApplication app = new BaseApplication();
    private SharedPreferencesUtils sharedPreferencesUtils;
    private IWXAPI api;
    LinearLayout line_weixin;
    TextView text_spen;
    /**
     * Agreement checkbox. The phone login, bind and WeChat paths are all refused while it is
     * unchecked.
     */
    MyRadioButton radio_check;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        loginpresenter = new LoginPresenter(this, this);
        line_register = (AutoLinearLayout) findViewById(R.id.line_register);
        line_back = (AutoLinearLayout) findViewById(R.id.line_back);
        //获取验证码
        text_checkCode = (TextView) findViewById(R.id.text_checkCode);
        login_phone_et = (EditText) findViewById(R.id.login_phone_et);
        edit_code = (EditText) findViewById(R.id.edit_code);
        login_but = (Button) findViewById(R.id.login_but);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_companyname = (EditText) findViewById(R.id.edit_companyname);
        login_bind = (Button) findViewById(R.id.login_bind);
        line_login_back = (AutoLinearLayout) findViewById(R.id.line_login_back);
        radio_check = (MyRadioButton) findViewById(R.id.radio_check);
        text_spen = (TextView) findViewById(R.id.text_spen);

        line_back.setOnClickListener(this);
        text_checkCode.setOnClickListener(this);
        login_but.setOnClickListener(this);
        login_bind.setOnClickListener(this);
        line_login_back.setOnClickListener(this);


        line_weixin = (LinearLayout) findViewById(R.id.line_weixin);
        line_weixin.setOnClickListener(this);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // 将该app注册到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        //订阅消息
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so it can touch views and the presenter directly. A "微信登录"
     * event carries the WeChat auth code, which goes to postWXLogin with an empty openid, and the
     * reply arrives in getWXLogin. A "绑定成功" event closes this screen. Any other name is ignored,
     * and a null wxname would throw here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MainSign msg) {
        if (msg.getWxname().equals("微信登录")) {
            String wxcode = msg.getWxcode();
            loginpresenter.postWXLogin(wxcode, "");
        } else if (msg.getWxname().equals("绑定成功")) {
            activityFinish(true);
        }
    }


    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        // Installs the countdown callback before the watchers below, so a countdown still running
        // from an earlier visit is shown at once.
        initSendCheckCode();
        setSpen();
        login_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the look changes: a trimmed length of exactly 11 shows the active style,
                // and 10 or 12 shows the grey one. The click handler still checks the number
                // through the presenter before sending.
                if (login_phone_et.getText().toString().trim().length() == 11) {
                    text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_yes);
                    text_checkCode.setTextColor(0xCCffffff);
                } else {
                    text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_no);
                    text_checkCode.setTextColor(0xCC999999);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Purely visual. An empty code is also blocked by the click handler, not by this
                // watcher.
                if (edit_code.getText().toString().trim().length() > 0) {
                    login_but.setBackgroundResource(R.mipmap.blue_login_yes);
                } else {
                    login_but.setBackgroundResource(R.mipmap.blue_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit_companyname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the company field drives the bind button's look, even though binding also
                // needs the name and code.
                if (edit_companyname.getText().toString().trim().length() > 0) {
                    login_bind.setBackgroundResource(R.mipmap.blue_login_yes);
                } else {
                    login_bind.setBackgroundResource(R.mipmap.blue_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void widgetClick(View v) {
        // Read once, before the switch, and shared by the send-code, login and bind branches.
        String phonestr = login_phone_et.getText().toString().trim();
        switch (v.getId()) {
            case R.id.line_back:
                activityFinish(true);
                break;
            case R.id.text_checkCode:
                // The grey style is set before any check. Even a refused tap leaves the button
                // grey until the phone text changes or the countdown's suc callback restyles it.
                text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_no);
                text_checkCode.setTextColor(0xCC999999);
                // isstop false means a countdown is still running, so a resend is refused with a
                // toast.
                if (BaseApplication.isstop == false) {
                    ToastUtils.showToast(this, "验证码已发送，注意查收");
                    return;
                }
                if (phonestr.isEmpty()) {
                    ToastUtils.showToast(LoginActivity.this, "请输入手机号");
                    return;
                }
                // An invalid number simply stops here; this screen shows no toast for it.
                if (!loginpresenter.isNumberPhone(phonestr)) {
                    return;
                }
                loginpresenter.sendCode(phonestr);
                // The countdown starts right after the request is handed to the presenter, without
                // waiting for the server's reply.
                BaseApplication.startTime();
                break;
            case R.id.login_but:
                // The request goes ahead only when isFastClick returns true; otherwise the tap
                // does nothing.
                if (BaseApplication.isFastClick()) {
                    if (phonestr.isEmpty()) {
                        ToastUtils.showToast(LoginActivity.this, "请输入手机号");
                        return;
                    }
                    String code = edit_code.getText().toString().trim();
                    if (code.isEmpty()) {
                        ToastUtils.showToast(LoginActivity.this, "请输入验证码");
                        return;
                    }
                    if (radio_check.isChecked() == false) {
                        ToastUtils.showToast(LoginActivity.this, "请勾选用户协议");
                        return;
                    }
                    // Phone login passes empty strings for both openid arguments.
                    loginpresenter.postLogin(phonestr, code, "", "");
                }

                break;
            case R.id.login_bind:
                // Binding needs the phone, code, name and company, plus the agreement. These are
                // checked in that order, and only the first missing one is reported.
                if (BaseApplication.isFastClick()) {
                    if (phonestr.isEmpty()) {
                        ToastUtils.showToast(LoginActivity.this, "请输入手机号");
                        return;
                    }
                    String codestr = edit_code.getText().toString().trim();
                    if (codestr.isEmpty()) {
                        ToastUtils.showToast(LoginActivity.this, "请输入验证码");
                        return;
                    }
                    String namestr = edit_name.getText().toString().trim();
                    if (namestr.isEmpty()) {
                        ToastUtils.showToast(LoginActivity.this, "请输入您的真实姓名");
                        return;
                    }
                    String companystr = edit_companyname.getText().toString().trim();
                    if (companystr.isEmpty()) {
                        ToastUtils.showToast(LoginActivity.this, "请输入您所在的律所");
                        return;
                    }

                    if (radio_check.isChecked() == false) {
                        ToastUtils.showToast(LoginActivity.this, "请勾选用户协议");
                        return;
                    }
                    loginpresenter.postBind(phonestr, codestr, namestr, companystr, "", "");
                }


                break;
            case R.id.line_login_back:
                // Undoes the registration layout that getLogin opens for a new account, going back
                // to the plain login button.
                line_register.setVisibility(View.GONE);
                login_bind.setVisibility(View.GONE);
                login_but.setVisibility(View.VISIBLE);
                line_login_back.setVisibility(View.GONE);
                break;
            case R.id.line_weixin:
                if (radio_check.isChecked() == false) {
                    ToastUtils.showToast(LoginActivity.this, "请勾选用户协议");
                    return;
                }
                loginWx();
                break;
        }
    }

    /**
     * Asks WeChat for authorisation with the snsapi_userinfo scope. The answer does not come back
     * here; it arrives later as a MainSign event handled by onGetMessage. If WeChat is not
     * installed, only a toast is shown.
     */
    public void loginWx() {
        if (api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getLogin(LoginInfo loginInfo, String phone) {
        // A true reg flag means the phone has no account yet. The screen stays open and shows the
        // name and company fields with the bind button, so the next step is postBind, whose reply
        // comes to getBind.
        if (loginInfo.getData().getReg()) {
            line_register.setVisibility(View.VISIBLE);
            login_bind.setVisibility(View.VISIBLE);
            login_but.setVisibility(View.GONE);
            line_login_back.setVisibility(View.VISIBLE);
        } else {
            // Login state is set in Const first, so code running after this finish sees the user
            // as signed in.
            Const.TOKEN = loginInfo.getData().getToken();
            Const.LoginState = Const.LoginStateEnum.LOGIN;
            Const.isSign = true;
            Const.isPerson = true;
            SaveToShared.saveData(this, loginInfo);
            sharedPreferencesUtils.setParam("Token", loginInfo.getData().getToken());
            sharedPreferencesUtils.setParam("Phone", phone);
            // onlyId is stored as the phone number as well.
            sharedPreferencesUtils.setParam("onlyId", phone);
            sharedPreferencesUtils.setParam("viewername", loginInfo.getData().getEncryptCode());
            sharedPreferencesUtils.setParam("runningText", loginInfo.getData().getRunningText());
            sharedPreferencesUtils.setParam("IsPushMsg", loginInfo.getData().isPushMsg());
            sharedPreferencesUtils.setParam("ShareCode", loginInfo.getData().getShareCode());
            sharedPreferencesUtils.setParam("LoginId", loginInfo.getData().getLoginId());
            sharedPreferencesUtils.setParam("id", loginInfo.getData().getId());
            bindALiYun(phone);
            Const.LoginId = loginInfo.getData().getLoginId();
            app.startLoginLister();
            PolyvCloudClassApp.setpmd(loginInfo.getData().getRunningText());
            // Tells a caller that started this screen for a result that sign-in worked, before the
            // screen closes.
            setResult(RESULT_OK);
            activityFinish(true);
        }
    }

    @Override
    public void getWXLogin(LoginInfo loginInfo, String phone) {
        // A new WeChat user is sent to BindPhoneActivity with the UnionId. When that binding
        // succeeds, the "绑定成功" event closes this screen.
        if (loginInfo.getData().getReg()) {
            Bundle bundle = new Bundle();
            bundle.putString("UnionId",loginInfo.getData().getUnionId());
            startActivity(BindPhoneActivity.class,bundle,true);
        } else {
            Const.TOKEN = loginInfo.getData().getToken();
            Const.LoginState = Const.LoginStateEnum.LOGIN;
            Const.isSign = true;
            Const.isPerson = true;
            SaveToShared.saveData(this, loginInfo);
            sharedPreferencesUtils.setParam("Token", loginInfo.getData().getToken());
            sharedPreferencesUtils.setParam("Phone", phone);
            sharedPreferencesUtils.setParam("onlyId", phone);
            sharedPreferencesUtils.setParam("viewername", loginInfo.getData().getEncryptCode());
            sharedPreferencesUtils.setParam("runningText", loginInfo.getData().getRunningText());
            sharedPreferencesUtils.setParam("IsPushMsg", loginInfo.getData().isPushMsg());
            sharedPreferencesUtils.setParam("ShareCode", loginInfo.getData().getShareCode());
            sharedPreferencesUtils.setParam("LoginId", loginInfo.getData().getLoginId());
            sharedPreferencesUtils.setParam("id", loginInfo.getData().getId());
            bindALiYun(phone);
            Const.LoginId = loginInfo.getData().getLoginId();
            app.startLoginLister();
            PolyvCloudClassApp.setpmd(loginInfo.getData().getRunningText());
            setResult(RESULT_OK);
            activityFinish(true);
        }
    }

    /**
     * There is no reg check here: any reply that reaches this callback is stored as a signed-in
     * session.
     */
    @Override
    public void getBind(LoginInfo loginInfo, String phone) {
        Const.TOKEN = loginInfo.getData().getToken();
        Const.LoginState = Const.LoginStateEnum.LOGIN;
        Const.isSign = true;
        Const.isPerson = true;

        SaveToShared.saveData(this, loginInfo);
        sharedPreferencesUtils.setParam("Token", loginInfo.getData().getToken());
        sharedPreferencesUtils.setParam("Phone", phone);
        sharedPreferencesUtils.setParam("onlyId", phone);
        sharedPreferencesUtils.setParam("viewername", loginInfo.getData().getEncryptCode());
        sharedPreferencesUtils.setParam("runningText", loginInfo.getData().getRunningText());
        sharedPreferencesUtils.setParam("IsPushMsg", loginInfo.getData().isPushMsg());
        sharedPreferencesUtils.setParam("ShareCode", loginInfo.getData().getShareCode());
        sharedPreferencesUtils.setParam("LoginId", loginInfo.getData().getLoginId());
        sharedPreferencesUtils.setParam("id", loginInfo.getData().getId());

        Const.LoginId = loginInfo.getData().getLoginId();
        app.startLoginLister();
        bindALiYun(phone);
        setResult(RESULT_OK);

        activityFinish(true);
    }

    /**
     * Binds the push service account, using the push device id as the account. The success and
     * failure callbacks only write to the log.
     */
    public void bindALiYun(String phone) {
        Log.d("请求", "设备id:-----------" + BaseApplication.pushService.getDeviceId());
        BaseApplication.pushService.bindAccount(BaseApplication.pushService.getDeviceId(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.logDebug(s);
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtils.logDebug(s + "=====" + s1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Const.isPerson = true;
        // Matches the register in initView, so a destroyed screen receives no more MainSign
        // events.
        EventBus.getDefault().unregister(this);
        BaseApplication.stopTime(true);
    }

    /**
     * Gives BaseApplication a CheckCode that draws the shared countdown on this screen's button.
     * The callbacks are posted through runOnUiThread, so the countdown may call them from another
     * thread.
     */
    private void initSendCheckCode() {
        BaseApplication.checkCode = new BaseApplication.CheckCode() {
            @Override
            public void getcode(int second) {
                // For example, second = 42 shows "重新发送42s".
                LoginActivity.this.runOnUiThread(() -> text_checkCode.setText("重新发送" + (second) + "s"));
            }

            @Override
            public void suc() {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (login_phone_et.getText().toString().trim().length() == 11) {
                            text_checkCode.setBackgroundResource(R.mipmap.yanzhengma_yes);
                            text_checkCode.setTextColor(0xCCffffff);
                        } else {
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
                LoginActivity.this.runOnUiThread(() -> {
                    text_checkCode.setClickable(true);
                    text_checkCode.setText("重发验证码");
                });
            }
        };
        // If a countdown is already running, the remaining seconds are drawn at once instead of
        // waiting for the next tick.
        if (BaseApplication.isstop == false) {
            BaseApplication.checkCode.getcode(BaseApplication.second);
        }
    }


    public void setSpen() {
        // The span offsets below index this exact text. 《用户协议》 covers characters 7 to 12, so the
        // range is [7,13). 《隐私政策》 covers 14 to 19, so the range is [14,20). Changing the wording
        // means recomputing both ranges.
        SpannableStringBuilder style = new SpannableStringBuilder("您已阅读并同意《用户协议》与《隐私政策》");
        text_spen.setTextColor(getResources().getColor(R.color.main_textcolorB));
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // Type 2 opens the user agreement and type 1 (below) opens the privacy policy,
                // matching the span each one belongs to.
                bundle.putInt("type", 2);
                startActivity(PrivacyServiceActivity.class, bundle, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the links in blue with no underline; the rest of the text keeps
                // main_textcolorB.
                ds.setColor(0xff2452ff);
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(PrivacyServiceActivity.class, bundle, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff2452ff);
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_spen.setText(style);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        text_spen.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
