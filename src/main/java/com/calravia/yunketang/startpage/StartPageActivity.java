/*
 * Runs the splash screen. It waits one second, then asks the server for a splash ad. If an image
 * comes back it shows the image with a three-second skip countdown; otherwise it moves on at once.
 * Every exit path (no ad, skip, ad tap, countdown end, request error) goes through initpage. On
 * the first launch initpage shows a privacy-consent dialog that leads to BotoPageActivity. On
 * later launches it restores the saved login, binds the push account and opens MainActivity. In
 * parallel it caches the menu list and checks whether the server wants the launcher icon switched
 * to another activity alias.
 */
package com.calravia.yunketang.startpage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CommonCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.aliservice.PrivacyServiceActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.SystemUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.been.IsIconBeen;
import com.calravia.yunketang.fragment.home.been.ShakyBeen;
import com.calravia.yunketang.fragment.mustanswer.been.FirstCloseBeen;
import com.calravia.yunketang.httpinfo.BannerInfo;
import com.calravia.yunketang.httpinfo.LoginInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LogUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StartPageActivity extends BaseActivity {

    /**
     * Not assigned in this class: the generated binder fills it, so ButterKnife.bind must have run
     * before doBusiness calls setOnClickListener on it.
     */
    AutoRelativeLayout startRe;
    AutoRelativeLayout reladetails;//开屏广告
    AutoRelativeLayout rela_loading_details;//广告图
    AutoRelativeLayout rel_adetails_pass;//跳过
    /**
     * Seconds left on the ad countdown, decremented by handlerdown before each label update, so
     * the label first reads "2s" and initpage fires when it reaches 0.
     */
    int timeCount = 3;
    private TextView text_details/*跳过*/, msg_text, confirm_text, cancel_text;
    private ImageView image_bag;
    /**
     * Set when the user taps the ad. At countdown zero this stops handlerdown from calling
     * initpage a second time, and initpage then also opens DetailsActivity with the ad's jump
     * link.
     */
    private boolean clickbtn = false;
    BaseApplication app = new BaseApplication();
    public boolean isMainActivity = true;

    @Override
    public int bindLayout() {
        return R.layout.activity_startpage;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
    }

    private void changeLuncher(int position) {
        try {
            if (position != 3) {
                PackageManager pm = getPackageManager();

                pm.setComponentEnabledSetting(getComponentName(),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                pm.setComponentEnabledSetting(new ComponentName(this, "com.weechan.shidexianapp.icon_tag"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            } else {
                PackageManager pm = getPackageManager();

                pm.setComponentEnabledSetting(getComponentName(),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                pm.setComponentEnabledSetting(
                        new ComponentName(this, "com.weechan.shidexianapp.icon_tag_1212"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置透明状态栏
        StatusBarUtil.setTranslucentStatus(this);

        image_bag = (ImageView) findViewById(R.id.image_bag);
        reladetails = ((AutoRelativeLayout) findViewById(R.id.reladetails));
        rel_adetails_pass = ((AutoRelativeLayout) findViewById(R.id.rel_adetails_pass));//跳过
        text_details = ((TextView) findViewById(R.id.text_details));//跳过
        rela_loading_details = ((AutoRelativeLayout) findViewById(R.id.rela_loading_details));//广告图

        startRe.setOnClickListener(this);
        rel_adetails_pass.setOnClickListener(this);//跳过监听
        text_details.setOnClickListener(this);// 跳过监听
        Display display = getWindowManager().getDefaultDisplay();
        // Raw pixel size of the default display, kept in shared static fields for other screens to
        // read.
        Const.phonewidth = display.getWidth();
        Const.phoneheight = display.getHeight();
        //专门用于延迟跳转
        handler = new Handler();
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        //判断是否第一次启动
        firstLaunch = (boolean) sharedPreferencesUtils.getParam("firstLaunch", true);
        //延迟获取开屏广告
        getNetStatus();

        getNotice();
        rela_loading_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored unless an ad with a non-empty jump link was loaded. shakybeen
                // itself is only assigned once the ad response arrives.
                if (shakybeen.getData() == null)
                    return;
                else if (TextUtils.isEmpty(shakybeen.getData().getJumpLink()))
                    return;
                clickbtn = true;
                // Reset to true so that initpage, if still in the first-launch branch, shows the
                // consent dialog for this tap.
                isfirstdialog = true;
                initpage();
            }
        });
        //检查是否切换应用图标
        isActivityIcon();
    }


    private boolean isNet;
    private Handler handler;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private boolean firstLaunch;

    @Override
    public void widgetClick(View v) {
        if (v == startRe) {//重试
            // Retry only reruns the delayed ad request while isNet is true, and clears it first so
            // repeated taps don't queue duplicate requests.
            if (isNet) {
                isNet = false;
                getNetStatus();
            }
            return;
        } else if (v == rel_adetails_pass || v == text_details) {//跳过
            isfirstdialog = true;
            // Stops the pending countdown message so handlerdown cannot call initpage again after
            // the skip has already navigated.
            if (handlerdown != null) {
                handlerdown.removeCallbacksAndMessages(null);
            }
            initpage();
        }
    }

    //延迟一秒后获取开屏广告
    private void getNetStatus() {
        startNextPage(1000, handler);
    }

    //延迟获取开屏广告
    private void startNextPage(long times, Handler handle) {
        try {
            // The Runnable runs on the handler's thread after the delay, so getShaky starts about
            // one second after doBusiness.
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getShaky();
                }
            }, times);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Guards the first-launch branch of initpage so the consent dialog is created only once per
     * true value. Skip and ad tap set it back to true before calling initpage.
     */
    boolean isfirstdialog = true;

    /**
     * Runs when the user accepts the consent dialog.
     */
    public void firstStart() {
        EventBus.getDefault().post(FirstCloseBeen.getInstance("刷新"));

        // getIMEI is called twice. When it returns null, the literal "getIMEI" is stored instead,
        // so the static field is never null after this.
        if (SystemUtils.getIMEI(this) != null)
            BaseApplication.getIMEI = SystemUtils.getIMEI(this);
        else
            BaseApplication.getIMEI = "getIMEI";
        LogUtils.logDebug("  getIMEI:  " + BaseApplication.getIMEI);
        // Writing false here means every later launch takes initpage's login branch instead of
        // showing this dialog.
        sharedPreferencesUtils.setParam("firstLaunch", false);
        startActivity(BotoPageActivity.class, true);
        activityFinish(false);//第一次打开后，结束当前页

    }

    /**
     * Builds a non-cancelable consent dialog: back press cannot close it, so the user must either
     * accept (firstStart) or decline (the activity is finished).
     */
    public void showFristShowPridialog() {
        fristShowPridialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.privaty_dialog))
                .setOverlayBackgroundResource(R.color.msgDialogColor)
                .setCancelable(false)
                .setContentBackgroundResource(android.R.color.transparent)
                .setGravity(Gravity.CENTER)
                .create();
        View view = fristShowPridialog.getHolderView();
        confirm_text = ((TextView) view.findViewById(R.id.confirm_text));//确定
        cancel_text = ((TextView) view.findViewById(R.id.cancel_text));//暂不
        msg_text = ((TextView) view.findViewById(R.id.msg_text));//内容

        confirm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fristShowPridialog.dismiss();
                firstStart();
            }
        });
        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityFinish(true);//关闭当前页
            }
        });

        //协议设置;
        SpannableStringBuilder builder = new SpannableStringBuilder("请仔细阅读我们的《用户协议》以及《隐私政策》,点击同意即表示您已阅读并同意全部条款。");
        msg_text.setTextColor(getResources().getColor(R.color.main_textcolorB));
        //富文本处理
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // type 2 opens PrivacyServiceActivity for the user-agreement link; the other span
                // passes type 1 for the privacy-policy link.
                bundle.putInt("type", 2);
                startActivity(PrivacyServiceActivity.class, bundle, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF2452FF);
                ds.setUnderlineText(false);  //取消下划线
            }
        };
        // The text is indexed by UTF-16 chars. 《 is index 8 and 》 is index 13, so end 14
        // (exclusive) covers exactly 《用户协议》. Editing the sentence means recounting both ranges.
        builder.setSpan(clickableSpan1, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(PrivacyServiceActivity.class, bundle, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF2452FF);
                ds.setUnderlineText(false);  //取消下划线
            }
        };
        // 《 at 16 through 》 at 21, so 16..22 covers 《隐私政策》.
        builder.setSpan(clickableSpan2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg_text.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        msg_text.setMovementMethod(LinkMovementMethod.getInstance());
        fristShowPridialog.show();
    }

    private DialogPlus fristShowPridialog;

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handlerdown.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //获取菜单列表并保存到本地
    public synchronized void getNotice() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        // Fires a GET for the app menu. The callback is attached right after the request is
        // issued.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/appmenu"));
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                BannerInfo bannerInfo = (BannerInfo) JsonUtils.fromJson(result, BannerInfo.class);
                if (bannerInfo == null)
                    return;
                try {
                    if (bannerInfo.getCode() == 200) {
                        if (bannerInfo.getData() == null)
                            return;
                        List<BannerInfo.DataBean> data = bannerInfo.getData();
                        Gson gson = new Gson();
                        // The menu list is stored as a JSON string under "listStr" in the "data"
                        // preferences file. commit writes synchronously before the callback
                        // returns.
                        String json = gson.toJson(data);
                        //write
                        SharedPreferences share = getSharedPreferences("data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = share.edit();
                        editor.putString("listStr", json);
                        editor.commit();//用于保存数据
                    } else {
                        ToastUtils.showToast(StartPageActivity.this, bannerInfo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while saving is shown to the user as its toString text.
                    ToastUtils.showToast(StartPageActivity.this, e + "");
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(StartPageActivity.this, result);
            }
        });
    }

    ShakyBeen shakybeen;

    //开屏广告
    public synchronized void getShaky() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        // POSTs an empty parameter map for the splash ad.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Course/v1/getads"), map, null);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // Stored in a field because the ad-tap listener and initpage later read its jump
                // link.
                shakybeen = (ShakyBeen) JsonUtils.fromJson(result, ShakyBeen.class);
                try {
                    // A response that cannot be parsed skips the ad and navigates right away.
                    if (shakybeen == null) {
                        initpage();
                        return;
                    }
                    if (shakybeen.getCode() == 200) {
                        // Code 200 with no data, a null image URL, a non-200 code, an exception
                        // and a network error all skip the ad and navigate right away.
                        if (shakybeen.getData() == null) {
                            initpage();
                            return;
                        }
                        if (shakybeen.getData().getImgUrl() != null) {
                            reladetails.setVisibility(View.VISIBLE);
                            rela_loading_details.setVisibility(View.VISIBLE);
                            Glide.with(StartPageActivity.this).load(shakybeen.getData().getImgUrl()).into(image_bag);
                            try {
                                // Starts the countdown. Message what -1 is only a tick marker;
                                // handleMessage ignores its value.
                                handlerdown.sendMessageDelayed(handlerdown.obtainMessage(-1), 1000);//1000执行一次
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            initpage();
                        }
                    } else {
                        initpage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    initpage();
                }
            }

            @Override
            public void callErrorBack(String result) {
                initpage();
            }
        });
    }

    //开屏广告倒计时
    Handler handlerdown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            timeCount--;
            text_details.setText(timeCount + "s 跳过");
            if (timeCount == 0) {
                if (!clickbtn) {
                    initpage();
                }
            } else {
                handlerdown.sendMessageDelayed(handlerdown.obtainMessage(-1), 1000);//1000执行一次

            }

        }
    };

    /**
     * Single exit point of the splash screen. It can be reached several times (countdown, skip, ad
     * tap), which is why the dialog flag and the countdown cancel exist.
     */
    public void initpage() {
        if (firstLaunch) {
            // First launch: navigation is left to the consent dialog's buttons, and the activity
            // stays open.
            if (isfirstdialog) {
                isfirstdialog = false;
                showFristShowPridialog();
            }
        } else {
            String loginJson = (String) sharedPreferencesUtils.getParam("loginJson", "");
            //用于区分是app 登录
            Const.OPENAPP = "login";
            // The push account is bound with the device id as the account name, whether or not a
            // saved login exists. The result is only logged.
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
            // With no saved login this block is skipped and the app opens MainActivity as a guest.
            if (!loginJson.isEmpty()) {
                LoginInfo loginInfo = (LoginInfo) JsonUtils.fromJson(loginJson, LoginInfo.class);

                // Saved JSON that cannot be parsed stops here with a toast: the activity is not
                // finished and MainActivity is not started.
                if (loginInfo == null) {
                    ToastUtils.showToast(this, "数据异常");
                    return;
                }

                Const.loginInfo = loginInfo;
                Const.LoginState = Const.LoginStateEnum.LOGIN;
                //初始化Token和LoginId
                Const.TOKEN = loginInfo.getData().getToken();
                Const.LoginId = loginInfo.getData().getLoginId();
                sharedPreferencesUtils.setParam("Token", loginInfo.getData().getToken());
                BaseApplication application = BaseApplication.getApplication();
                String IsPushMsg = (String) sharedPreferencesUtils.getParam("Phone", "");
                //开启校验线程 校验用户Id
                if (Const.LoginId != null) {
                    application.setHandlerclone(true);
                    application.startLoginLister();
                } else
                    cleanLogin();//清除登录状态
            }

            startActivity(MainActivity.class, true);
            // When the ad was tapped, DetailsActivity is started after MainActivity so it opens on
            // top of it, with the jump link and typepage 0.
            if (clickbtn) {
                Intent intent = new Intent(this, DetailsActivity.class);
                if (shakybeen.getData() != null && !TextUtils.isEmpty(shakybeen.getData().getJumpLink())) {
                    intent.putExtra("shakydetails", shakybeen.getData().getJumpLink());
                    intent.putExtra("typepage", 0);
                    startActivity(intent);
                }
            }
            activityFinish(false);
        }
    }

    /**
     * Asks the server whether an alternate launcher icon should be active.
     */
    public void isActivityIcon() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/isactivityicon"));
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                IsIconBeen iconBeen = (IsIconBeen) JsonUtils.fromJson(result, IsIconBeen.class);
                if (iconBeen == null)
                    return;
                try {
                    if (iconBeen.getCode() == 200) {
                        boolean isicon = (boolean) sharedPreferencesUtils.getParam("isicon", false);
                        // Acts only when the server flag differs from the stored "isicon" (default
                        // false). Example: stored false, server true → store true, toast,
                        // pmTest(true). Equal values do nothing, so the switch happens once per
                        // change.
                        if (iconBeen.isData() != isicon) {
                            if (iconBeen.isData()) {
                                sharedPreferencesUtils.setParam("isicon", iconBeen.isData());
                                ToastUtils.showToast(StartPageActivity.this, "图标已更新，请重新打开");
                                pmTest(true);
                            } else {
                                sharedPreferencesUtils.setParam("isicon", iconBeen.isData());
                                ToastUtils.showToast(StartPageActivity.this, "图标已更新，请重新打开");
                                pmTest(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callErrorBack(String result) {

            }
        });
    }

    private PackageManager mPackageManager;

    private ComponentName componentName2;

    private ComponentName componentName3;

    private ComponentName componentNameDefault;

    private void enableComponentName2() {
        disableComponent(componentNameDefault);
        disableComponent(componentName3);
        enableComponent(componentName2);
    }

    private void enableComponentName3() {
        disableComponent(componentNameDefault);
        disableComponent(componentName2);
        enableComponent(componentName3);
    }

    /**
     * Skips the write when the component is already explicitly enabled. A component still in its
     * manifest default state reports DEFAULT, so it is written anyway.
     */
    private void enableComponent(ComponentName componentName) {
        if (mPackageManager.getComponentEnabledSetting(componentName) ==
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        mPackageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private void disableComponent(ComponentName componentName) {
        if (mPackageManager.getComponentEnabledSetting(componentName) ==
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        }
        // DONT_KILL_APP keeps the process alive while the launcher entry changes.
        mPackageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    //切换启动图标
    public void pmTest(boolean Is) {
        mPackageManager = getPackageManager();
        componentNameDefault = getComponentName();
        // true enables the HomeActivity2 alias and disables the current and StartPageActivity
        // components; false enables StartPageActivity and disables the other two.
        componentName2 = new ComponentName(getBaseContext(), "com.calravia.yunketang.HomeActivity2");
        componentName3 = new ComponentName(getBaseContext(), "com.calravia.yunketang.startpage.StartPageActivity");

        if (Is) {
            enableComponentName2();
        } else {
            enableComponentName3();
        }
    }

    //清除登录状态的SharedPreferences
    public void cleanLogin() {
        // Resets every saved login key to an empty string ("IsPushMsg", read as a boolean, to
        // false) and clears the matching static login state.
        sharedPreferencesUtils.setParam("loginJson", "");
        sharedPreferencesUtils.setParam("timestamp", "");
        sharedPreferencesUtils.setParam("Token", "");

        sharedPreferencesUtils.setParam("Phone", "");
        sharedPreferencesUtils.setParam("onlyId", "");
        sharedPreferencesUtils.setParam("viewername", "");
        sharedPreferencesUtils.setParam("runningText", "");
        sharedPreferencesUtils.setParam("IsPushMsg", false);
        sharedPreferencesUtils.setParam("ShareCode", "");
        sharedPreferencesUtils.setParam("timestamp", "");
        sharedPreferencesUtils.setParam("LoginId", "");
        sharedPreferencesUtils.setParam("loginJson", "");
        Const.TOKEN = "";
        Const.loginInfo = null;
        Const.LoginId = "";
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
    }


}
