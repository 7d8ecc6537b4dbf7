/*
 * Runs the settings screen: it shows the app version and cache size, toggles the push-message
 * preference, clears the cache, logs out, opens the privacy and agreement pages and offers an app
 * update. doBusiness starts a version check, and its callback fills appbeen and isnewupdate. The
 * update row reads both later, so a tap before the response arrives only shows the "latest
 * version" toast. The push switch hands off to SettingPresenter, which calls the server and then
 * calls setIsToastMsg, and that method saves the server's flag under "IsPushMsg". Every row uses
 * this activity as its click listener, and widgetClick picks the action by view id.
 */
package com.calravia.yunketang.fragment.my.activity.set;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.aliservice.PrivacyServiceActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.been.UpdateAppBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.CleanDataUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Objects;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * 功能:设置页面
 */
public class SettingActivity extends BaseActivity implements SettingContract.SettingView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    TextView text_cache;
    AutoRelativeLayout rela_clearcache;
    AutoRelativeLayout rela_back_login;
    Switch switch_push;
    ImageView image_newupdate;
    AutoRelativeLayout rela_updateapp;
    TextView text_versionname;
    AutoRelativeLayout rela_usertreaty;
    AutoRelativeLayout rela_hide;
    AutoRelativeLayout rela_cancel;
    AutoRelativeLayout rela_neitui;
    /**
     * Built first in initView with this activity as both view and context, so it exists before the
     * push switch can call it.
     */
    SettingPresenter settIngpre;
    /**
     * Only ever set to true here, and only when the version check reports a new version. Nothing
     * in this class resets it.
     */
    boolean isnewupdate = false;
    /**
     * Created in initView and then shared by the switch restore, setIsToastMsg and the logout
     * handler.
     */
    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    public int bindLayout() {
        // The layout id is returned to BaseActivity. initView looks up the views in it by id.
        return R.layout.activity_setting;
    }

    @Override
    public void initParms(Bundle parms) {
        // Binds ButterKnife and makes the status bar translucent. The fields below are still
        // assigned by hand with findViewById, so they depend on initView running.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

    }

    @Override
    public void initView(View view) {
        settIngpre = new SettingPresenter(this, this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("设置");
        // The back arrow is routed to widgetClick, where it finishes the activity.
        left_img_view.setOnClickListener(this);

        text_cache = findViewById(R.id.text_cache);
        rela_clearcache = findViewById(R.id.rela_clearcache);
        rela_back_login = findViewById(R.id.rela_back_login);
        switch_push = findViewById(R.id.switch_push);

        //更新
        image_newupdate = findViewById(R.id.image_newupdate);
        rela_updateapp = findViewById(R.id.rela_updateapp);

        text_versionname = findViewById(R.id.text_versionname);
        rela_usertreaty = findViewById(R.id.rela_usertreaty);
        rela_hide = findViewById(R.id.rela_hide);
        rela_cancel = findViewById(R.id.rela_cancel);

        //定推
        rela_neitui = findViewById(R.id.rela_neitui);

        //版本号
        text_versionname.setText("v " + AppUtils.getVersionName(this));

        // Computed once here, and again after a confirmed clear, so the label matches what is left
        // on disk.
        String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
        text_cache.setText(totalCacheSize);

        rela_clearcache.setOnClickListener(this);
        rela_back_login.setOnClickListener(this);
        rela_updateapp.setOnClickListener(this);
        rela_usertreaty.setOnClickListener(this);
        rela_neitui.setOnClickListener(this);
        rela_hide.setOnClickListener(this);
        rela_cancel.setOnClickListener(this);

        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        // The stored value is cast to boolean and defaults to false when absent. A non-boolean
        // stored value would make this cast throw.
        boolean IsPushMsg = (boolean) sharedPreferencesUtils.getParam("IsPushMsg", false);
        switch_push.setChecked(IsPushMsg);

        // The listener is attached after setChecked, so restoring the saved state does not trigger
        // a server call.
        switch_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new checked value b is not sent. The presenter's toggle request, plus its
                // follow-up status query, decides what gets stored under "IsPushMsg".
                settIngpre.isOpenToastMsg();
                String mobellephone = (String) sharedPreferencesUtils.getParam("Phone", "");
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // Sets the status bar text colour, then starts the update check. The check is
        // asynchronous, so the red-dot indicator appears only when the response comes back.
        setThisStatusBarTextColor(true);
        //版本更新提示
        getIsCheckUpdate();
    }

    @Override
    public void setIsToastMsg(SettingBeen settingBeen) {

        boolean data = settingBeen.isData();
        //存储状态
        sharedPreferencesUtils.setParam("IsPushMsg", data);
    }


    //按钮点击事件
    @Override
    public void widgetClick(View v) {
        // Each row's id picks one action. Dialog-based actions only act on the button callbacks,
        // not on the tap itself.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_clearcache:
                //清除缓存
                ShowDialog.setDialog(SettingActivity.this, this, "", "确定清除缓存吗？", "取消", "清除", new OnDialogClickerListener() {
                    @Override
                    public void onRightclerItemClick(View v, AlertDialog yinsiDialog) {
                        // Clears first and then recomputes the size, so the label shows the
                        // post-clear total instead of the old figure.
                        CleanDataUtils.clearAllCache(Objects.requireNonNull(SettingActivity.this), SettingActivity.this);
                        String totalCacheSize = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(SettingActivity.this));
                        text_cache.setText(totalCacheSize);
                        yinsiDialog.dismiss();
                    }

                    @Override
                    public void onLeftRecyclerItemClick(View v, AlertDialog yinsiDialog) {
                        yinsiDialog.dismiss();
                    }
                });
                break;
            case R.id.rela_back_login:
                //退出登录
                ShowDialog.setDialog(SettingActivity.this, this, "", "退出登录后，您将无法继续学习", "残忍退出", "保持登录", new OnDialogClickerListener() {
                    @Override
                    public void onRightclerItemClick(View v, AlertDialog yinsiDialog) {
                        yinsiDialog.dismiss();
                    }

                    @Override
                    public void onLeftRecyclerItemClick(View v, AlertDialog yinsiDialog) {
                        // Blanks every stored login and session key by writing an empty string.
                        // "IsPushMsg" is reset to false instead, since initView reads it as a boolean.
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
                        sharedPreferencesUtils.setParam("id", "");
                        //先清空token 本地 全部
                        Const.TOKEN = "";
                        //清空登录状态
                        Const.LoginState = Const.LoginStateEnum.LOGIN;
                        Const.loginInfo = null;
                        Const.TOKEN = "";
                        Const.LoginId = "";
                        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
                        ToastUtils.showToast(SettingActivity.this, "退出登录成功");
                        // Finishes the activity before dismissing the dialog. The toast is shown
                        // first, so it stays visible after the screen closes.
                        activityFinish(true);
                        yinsiDialog.dismiss();
                    }
                });
                break;
            case R.id.rela_hide:
                Bundle bundle = new Bundle();
                // PrivacyServiceActivity reads "type". This row passes 1, and the user-agreement
                // row passes 2.
                bundle.putInt("type", 1);
                startActivity(PrivacyServiceActivity.class, bundle, true);
                break;
            case R.id.rela_cancel:
                //注销
                ShowDialog.setDialog(SettingActivity.this, this, "", "是否注销账户？", "取消", "继续", new OnDialogClickerListener() {
                    @Override
                    public void onRightclerItemClick(View v, AlertDialog yinsiDialog) {
                        // The right button "继续" shows the success toast and closes the dialog. No
                        // request or stored state is touched here.
                        ToastUtils.showToast(SettingActivity.this, "账号注销成功");
                        yinsiDialog.dismiss();
                    }

                    @Override
                    public void onLeftRecyclerItemClick(View v, AlertDialog yinsiDialog) {
                        yinsiDialog.dismiss();
                    }
                });
                break;
            case R.id.rela_neitui://定推
                ShowDialog.setDialog(SettingActivity.this, this, "", "是否关闭定推功能？", "取消", "继续", new OnDialogClickerListener() {
                    @Override
                    public void onRightclerItemClick(View v, AlertDialog yinsiDialog) {
                        // As with cancellation, the confirm button only shows a toast and
                        // dismisses. Nothing is stored.
                        ToastUtils.showToast(SettingActivity.this, "定推功能关闭成功");
                        yinsiDialog.dismiss();
                    }

                    @Override
                    public void onLeftRecyclerItemClick(View v, AlertDialog yinsiDialog) {
                        yinsiDialog.dismiss();
                    }
                });
                break;
            case R.id.rela_updateapp:
                // isnewupdate is true only after a successful check set appbeen with a non-null
                // data block, so appbeen can be dereferenced in this branch.
                if (isnewupdate) {
                    //更新
                    if (null != appbeen.getData().getDownUrl()) {
                        // isFocus from the response chooses between the forced and the optional
                        // update dialogs.
                        setUpdate(appbeen.getData().getDownUrl(), "版本更新", appbeen.getData().getRemark(), appbeen.getData().isFocus());
                    }
                } else {
                    ToastUtils.showToast(SettingActivity.this, "已经是最新版本");
                }
                break;
            case R.id.rela_usertreaty:
                Bundle bundlee = new Bundle();
                bundlee.putInt("type", 2);
                startActivity(PrivacyServiceActivity.class, bundlee, true);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the last parsed version-check response. It stays null until the check succeeds and
     * parses.
     */
    UpdateAppBeen appbeen;

    /**
     * 功能:检测是否更新
     */
    public void getIsCheckUpdate() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // VersionCode carries the version name string, without the "v " prefix used on screen.
        String versionName = String.valueOf(AppUtils.getVersionName(this));
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        // From is whatever AppUtils.getAppMetaData returns for the key "YYYYYY".
        stringStringHashMap.put("From", AppUtils.getAppMetaData(getBaseContext(), "YYYYYY"));
        stringStringHashMap.put("PlatForm", "android");
        stringStringHashMap.put("VersionCode", versionName);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Platform/v1/checkversion"), stringStringHashMap, null);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                //更新版本
                appbeen = JsonUtils.fromJson(result, UpdateAppBeen.class);
                // A body that cannot be parsed gives a null bean, and that shows the "数据异常" toast.
                if (null == appbeen) {
                    ToastUtils.showToast(SettingActivity.this, "数据异常");
                    return;
                }
                // Any code other than 200 is ignored silently. A null data block on a 200 response
                // is ignored too.
                if (appbeen.getCode() == 200) {
                    if (null == appbeen.getData()) {
                        return;
                    }
                    // Only a true isNew changes anything. It sets the flag and reveals
                    // image_newupdate, and a false value leaves both untouched.
                    if (appbeen.getData().isNew()) {
                        isnewupdate = appbeen.getData().isNew();
                        image_newupdate.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void callErrorBack(String result) {
                // The error text from OkHttpUtils is appended to the toast as it is.
                ToastUtils.showToast(SettingActivity.this, "版本更新报错：" + result);
            }
        });
    }

    /**
     * 根据返回的数据，判断更新
     *
     * @param url
     * @param title
     * @param description
     * @param isforce
     */
    private synchronized void setUpdate(String url, String title, String description, boolean isforce) {
        if (isforce) {
            //强制更新
            forceUpdate(url, title, description);
        } else {
            //不强制更新
            noForceUpdate(url, title, description);
        }
    }


    //强制更新
    public void forceUpdate(String url, String title, String description) {
        // Configures a forced update: WiFi check, MD5 check, force on, dialog always shown, and
        // the app logo for the notification icon.
        UpdateConfig updateConfig = new UpdateConfig();
        //检查WiFi
        updateConfig.setCheckWifi(true);
        //校验MD5
        updateConfig.setNeedCheckMd5(true);
        //强制更新
        updateConfig.setForce(true);
        //总是显示更新弹框
        updateConfig.setAlwaysShow(true);
        //设置通知栏消息提示icon图标
        updateConfig.setNotifyImgRes(R.mipmap.ycyf_logo);
        UiConfig uiConfig = new UiConfig();
        //设置更新弹出框ui类型
        uiConfig.setUiType("CUSTOM");
        // Uses the forced dialog layout. noForceUpdate uses view_update_dialog_custom.
        uiConfig.setCustomLayoutId(R.layout.view_forceupdate_dialog_custom);
        //url，安装包下载地址
        UpdateAppUtils.getInstance().apkUrl(url)
                //title，更新标题
                .updateTitle(title)
                //description,更新文字
                .updateContent(description)
                //uiConfig，ui的配置
                .uiConfig(uiConfig)
                //updateConfig，更新的配置
                .updateConfig(updateConfig)
                //MD5校验结果回调
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    // The MD5 result and all download-progress callbacks have empty bodies, so the
                    // outcome is left to UpdateAppUtils.
                    @Override
                    public void onResult(boolean result) {
                    }
                    //下载情况回调
                }).setUpdateDownloadListener(new UpdateDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDownload(int progress) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }).update();
    }


    //普通更新
    public void noForceUpdate(String url, String title, String description) {
        // Same configuration as forceUpdate, except that setForce is false and the dialog layout
        // differs.
        UpdateConfig updateConfig = new UpdateConfig();
        //检查WiFi
        updateConfig.setCheckWifi(true);
        //校验MD5
        updateConfig.setNeedCheckMd5(true);
        //不强制更新
        updateConfig.setForce(false);
        //总是显示更新弹框
        updateConfig.setAlwaysShow(true);
        //设置通知栏消息提示icon图标
        updateConfig.setNotifyImgRes(R.mipmap.ycyf_logo);
        UiConfig uiConfig = new UiConfig();
        //设置更新弹出框ui类型
        uiConfig.setUiType("CUSTOM");
        uiConfig.setCustomLayoutId(R.layout.view_update_dialog_custom);
        //url，安装包下载地址
        UpdateAppUtils.getInstance().apkUrl(url)
                //title，更新标题
                .updateTitle(title)
                //description,更新文字
                .updateContent(description)
                //uiConfig，ui的配置
                .uiConfig(uiConfig)
                //updateConfig，更新的配置
                .updateConfig(updateConfig)
                //MD5校验结果回调
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    // As in forceUpdate, none of these callbacks act on the result.
                    @Override
                    public void onResult(boolean result) {

                    }
                    //下载情况回调
                }).setUpdateDownloadListener(new UpdateDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDownload(int progress) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }).update();
    }
}
