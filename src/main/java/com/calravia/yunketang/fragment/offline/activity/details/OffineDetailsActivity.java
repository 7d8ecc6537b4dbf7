/*
 * Shows the details of one offline course next to an embedded video player, and keeps the player,
 * its controls and picture-in-picture state in step. initView binds the views, builds the tabs and
 * the player, registers for EventBus, and only then asks the presenter for the course by tableid.
 * The presenter answers through setRecomentDetails, which fills the header, loads the first tab's
 * page and hands the vid to the player. Play state lives in shared flags (isStart, isTuoDong,
 * controllerIsShow, isFullScreen) that the click handler, gesture callbacks, player listeners and
 * lifecycle methods all read and write. A Handler loop refreshes the seek bar every stime
 * milliseconds while those flags allow it. A bound background-play service shows a notification
 * whenever the video keeps playing outside the normal screen.
 */
package com.calravia.yunketang.fragment.offline.activity.details;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.easefun.polyv.foundationsdk.utils.PolyvTimeUtils;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.google.android.material.tabs.TabLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.CourseAdapter;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvBackgroundPlayService;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvLoadingLayout;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvViceScreenLayout;
import com.calravia.yunketang.activity.Llive.xuanting.play.ppt.PolyvPPTView;
import com.calravia.yunketang.activity.Llive.xuanting.play.util.PolyvScreenUtils;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseSchedulingBeen;
import com.calravia.yunketang.fragment.offline.activity.playoffine.PlayOffineActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.IWebView;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Serves as its own click, seek-bar, gesture and player-event listener, so one instance is handed
 * to every widget and to the PolyvVideoView, and every callback shares the fields below.
 */
public class OffineDetailsActivity extends BaseActivity implements OnRecyclerItemClickerListener, IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2, IPolyvOnCompletionListener2
        , IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener, OffineDetailsContract.OffineDetailsView {
    private TextView text_title, text_time, text_viewcount;
    TextView land_player_time_tv_stop, landPlayerTimeTv;
    RelativeLayout viewLayout;
    ImageView firstStartView;
    PolyvVideoView polyvVideoView;
    RelativeLayout controller_player;
    ImageView landPalyerBut;
    AutoLinearLayout line_open_tv, line_clone_tv;
    CourseSchedulingBeen details;
    IWebView details_web;
    View spin_kit;
    /**
     * True only while the user's finger is on the seek bar; the progress loop stops rescheduling
     * while it is set, so the bar does not jump back under the finger.
     */
    private boolean isTuoDong;
    /**
     * The flag the screen treats as "playing": the progress loop runs only while it is true, and
     * leaving picture-in-picture uses it to decide between resuming and staying paused.
     */
    private boolean isStart, controllerIsShow;
    ImageView land_player_fast_reverse, land_player_speed;
    ImageView landPalyerSciv;
    LinearLayout landPlayerContainerLayout;
    /**
     * Stays null until the service connection made in onStart delivers it, so every use is guarded
     * by a null check.
     */
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    String tableid;
    private int newPosition;
    private boolean isCurrentRunningForeground = true;
    /**
     * Holds what onActivityStop returned, and onResume reads it to decide whether to call
     * onActivityResume when background play is off or the user is signed out.
     */
    private boolean isPlay;
    private Activity videoActivity;
    private boolean isFullScreen;
    TextView landPlayerBs;
    LinearLayout landBeisuLayout;
    SeekBar landPlayerSeek;
    TextView landOneBsText;
    TextView landOneAgainBsText;
    TextView landTwoBsText;
    TextView landThreeBsText;
    /**
     * Delay in milliseconds between seek-bar refreshes; 1000 gives one refresh per second.
     */
    private int stime = 1000;
    /*画中画*/
    private BroadcastReceiver pipReceiver;
    private boolean isInDialog;
    /**
     * Starts as true, so for a signed-in user onStop shows the background-play notification and
     * onResume removes it, instead of pausing the player through onActivityStop.
     */
    private boolean isBackgroundPlay = true;

    ImageView iv_pip;
    private PictureInPictureParams.Builder pipBuilder;

    ImageView land_palyer_but_image, polyv_player_first_start_image;
    AutoLinearLayout line_jianjie, line_tiyan_bag, line_red_play, line_play, line_blue_play;
    RelativeLayout rela_dianbo_back, rela_dianbovideo_back;
    private boolean isInPictureInPictureMode;
    private PolyvLoadingLayout loadingLayout = null;
    /**
     * Static handle to the live instance; set in initView and cleared in onDestroy and
     * cloneActivity.
     */
    public static OffineDetailsActivity offineDetailsActivity;
    private PolyvViceScreenLayout viceScreenLayout;
    private boolean isViceHideInPipMode;
    private PolyvPPTView pptView;
    private ServiceConnection playConnection;
    OffineDetailsPresenter livepre;
    private TextView text_price;
    SubsamplingScaleImageView kctx_info_js_img;
    private TextView text_blue_price_year;
    PolyvMarqueeView polyvMarqueeView;
    private PolyvMarqueeItem marqueeItem = null;
    private String vid = "";
    private String image = null;
    /**
     * Built against this activity when the field is created; it supplies the Phone and runningText
     * values used for the marquee and viewer info.
     */
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);

    @Override
    public int bindLayout() {
        return R.layout.activity_offinedetails;
    }

    /**
     * Tab index 0 to 3 maps, in this order, to the teacher, outline, scheduling and tip page URLs
     * that initTable loads into the same WebView.
     */
    private String[] tabTxt = new String[]{"讲师介绍", "培训大纲", "课程排期", "参训需知"};
    private TabLayout tabLayout;
    private boolean isScroll = false;//判断是否滑动
    private int scrollViewfirst = 0;//判断是否是通过TabLayou滑动
    private String viewername = "";
    BaseApplication app = BaseApplication.getApplication();
    public int firstfrom = 1;
    boolean isRefurbish = false;
    CourseAdapter courseadapter;
    int Details = 1;

    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    /**
     * Reads the launch extras; with a null bundle tableid stays null and that null is what
     * initView passes to getOffineDetails.
     */
    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            tableid = parms.getString("tableid");
            onlyId = parms.getString("onlyId");
            viewername = parms.getString("viewername");
        }
    }

    private Boolean clickButton = false;
    private Boolean playVideoState = false;
    private Boolean playvideo = false;
    private Boolean firstImage = true;
    private String onlyId = null;

    @Override
    public void initView(View view) {
        // Posted before this activity registers with EventBus further down, so the pause message
        // reaches only the other subscribers and not this screen.
        EventBus.getDefault().post(LiveCloseBeen.getInstance("暂停"));
        videoActivity = this;
        offineDetailsActivity = this;
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // The presenter gets this activity in all three roles and later reports back through
        // setRecomentDetails and the screen-orientation helpers.
        livepre = new OffineDetailsPresenter(this, this, this);
        /*初始头部*/
        text_title = (TextView) findViewById(R.id.text_title);
        text_time = (TextView) findViewById(R.id.text_time);
        text_viewcount = (TextView) findViewById(R.id.text_viewcount);
        kctx_info_js_img = (SubsamplingScaleImageView) findViewById(R.id.kctx_info_js_img);
        details_web = (IWebView) findViewById(R.id.details_web);
        line_jianjie = (AutoLinearLayout) findViewById(R.id.line_jianjie);
        spin_kit = (View) findViewById(R.id.spin_kit);
        rela_dianbo_back = findViewById(R.id.rela_dianbo_back);
        line_red_play = findViewById(R.id.line_red_play);
        line_play = findViewById(R.id.line_play);
        text_price = (TextView) findViewById(R.id.text_price);
        rela_dianbovideo_back = findViewById(R.id.rela_dianbovideo_back);
        line_blue_play = findViewById(R.id.line_blue_play);
        text_blue_price_year = (TextView) findViewById(R.id.text_blue_price_year);
        line_tiyan_bag = findViewById(R.id.line_tiyan_bag);
        rela_dianbo_back.setOnClickListener(this);
        rela_dianbovideo_back.setOnClickListener(this);
        line_blue_play.setOnClickListener(this);

        loadingLayout = (PolyvLoadingLayout) findViewById(R.id.loading_layout);


        // initPlayTv must run before the details request, because setRecomentDetails uses
        // polyvVideoView, line_open_tv and line_clone_tv, which are looked up there.
        initTable();
        initPlayTv();
        EventBus.getDefault().register(this);

        // Issued last, so every view and the player are ready whenever the presenter answers.
        livepre.getOffineDetails(tableid);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Attaches the info and play/pause listeners; it relies on polyvVideoView having been
        // created by initPlayTv during initView.
        playOpenState();
    }

    /**
     * Delivered on the main thread, so the views can be touched directly. "关闭" pauses playback and
     * marks the page for refresh, "线下课" finishes the activity, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen s) {
        if (s.message.equals("关闭")) {
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                isRefurbish = true;
                playVideoState = false;
                polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        }else if (s.message.equals("线下课")){
            activityFinish(true);
        }
    }


    @Override
    public void setRecomentDetails(CourseSchedulingBeen details) {
        try {
            this.details = details;
            isRefurbish = false;

            text_title.setText(details.getSubTitle());

            initDetails(this.details.getTeacherImg(),details_web,kctx_info_js_img);
            text_time.setText("时长：" + this.details.getTotalTime());
            text_price.setText("￥" + this.details.getPriceFormat());
            vid = this.details.getVid();
            // The vid is handed to the player only when non-empty; an empty vid leaves whatever
            // initPlayTv set up.
            if (!TextUtils.isEmpty(vid)) {
                polyvVideoView.setVid(vid);
            }
            line_open_tv.setVisibility(View.VISIBLE);
            line_clone_tv.setVisibility(View.GONE);
            isStart = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only a non-empty URL is loaded, and the WebView is then shown and the image view hidden;
     * with an empty or null URL the previously shown page stays. The RequestOptions built here are
     * not passed to anything.
     */
    public void initDetails(String urls, WebView details_web, SubsamplingScaleImageView kctx_info_js_img) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loding_img);//等待时的图片
        requestOptions.error(R.mipmap.lodingerror);//加载失败的图片
        if (!TextUtils.isEmpty(urls)) {

                PingBan(urls,details_web);

                details_web.setVisibility(View.VISIBLE);
                kctx_info_js_img.setVisibility(View.GONE);

        }
    }

    /**
     * Gives the WebView a wide viewport with overview mode so the page is scaled to the view
     * width, uses the narrow-columns layout, and makes the background fully transparent before
     * loading the URL.
     */
    public void PingBan(String string,WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        webView.loadUrl(string);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
    }

    @Override
    public void widgetClick(View v) {

        // Play and pause toggle; starting also schedules the first seek-bar refresh stime
        // milliseconds later, which then keeps rescheduling itself while isStart holds.
        if (v == landPalyerBut) {
            if (!isStart) {
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
            } else {
                spin_kit.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                playVideoState = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
            }
        } else if (v == land_palyer_but_image) { //播放按钮点击事件
            // checkLogin opens the login page and returns false when the user is signed out; a
            // signed-in user gets no further action in this branch.
            if (checkLogin()){} else{ return;};
            //判断登录状态，未登录时禁止播放
        } else if (v == viewLayout) { //点击控制器消失
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        } else if (v == landPalyerSciv) { //点击全屏按钮
            // The presenter rotates and resizes viewLayout; the buy-and-play bar is hidden in
            // landscape and shown again in portrait.
            if (isFullScreen) {
                livepre.changeToFullPortscape(this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_blue_play.setVisibility(View.VISIBLE);
            } else {
                livepre.changeToFullLandscape(this, viewLayout);
                isFullScreen = true;
                landPalyerSciv.setSelected(true);
                line_blue_play.setVisibility(View.GONE);
            }
        }  else if (v == line_blue_play) {
            // details must already have been set by setRecomentDetails, because its id is sent to
            // PlayOffineActivity together with type 3.
            if (checkLogin()){} else{ return;};
            //判断登录状态，未登录时禁止播放
            if (details == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("tableid", details.getId());
            startActivity(PlayOffineActivity.class, bundle, true);
        } else if (v == rela_dianbo_back) { //非全屏时点击退回按钮
            // In full screen, back only returns to portrait; it leaves the page only from
            // portrait.
            if (!isFullScreen) {
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
                cloneActivity();
            } else {
                livepre.changeToFullPortscape(this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_blue_play.setVisibility(View.VISIBLE);
            }
        } else if (v == rela_dianbovideo_back) {
            cloneActivity();
        } else if (v == land_player_speed) { //快进
            // Jumps 15000 ms forward from the current position, e.g. from 40000 to 55000; the sum
            // goes to seekTo as it is.
            int position = polyvVideoView.getCurrentPosition() + 15000;
            polyvVideoView.seekTo(position);
        } else if (v == land_player_fast_reverse) { //快退
            // Jumps 15000 ms back, e.g. from 40000 to 25000.
            int position = polyvVideoView.getCurrentPosition() - 15000;
            polyvVideoView.seekTo(position);
        } else if (v == landPlayerBs) { //打开倍速
            // Opens the speed panel; each of the four options below hides it again, sets the
            // player speed and writes the matching label.
            landBeisuLayout.setVisibility(View.VISIBLE);
        } else if (v == landOneBsText) {
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1);
            landPlayerBs.setText("1x");
        } else if (v == landOneAgainBsText) {
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.25f);
            landPlayerBs.setText("1.25x");
        } else if (v == landTwoBsText) {
            landBeisuLayout.setVisibility(View.GONE);

            polyvVideoView.setSpeed(1.5f);
            landPlayerBs.setText("1.5x");

        } else if (v == landThreeBsText) {
            landBeisuLayout.setVisibility(View.GONE);

            polyvVideoView.setSpeed(2f);
            landPlayerBs.setText("2x");

        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // 接收小窗上的播放/暂停控制
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    // Broadcasts are ignored until the player has loaded something or has ended
                    // with an exception.
                    if (!polyvVideoView.isInPlaybackState() && !polyvVideoView.isExceptionCompleted()) {
                        return;
                    }
                    int controlType = intent.getIntExtra("control_type", 0);
                    // control_type 1 starts playback, 2 pauses it, and any other value, including
                    // the default 0, does nothing.
                    if (controlType == 1) {
                        isStart = true;
                        polyvVideoView.start();
                    } else if (controlType == 2) {
                        isStart = false;
                        polyvVideoView.pause();
                    }
                }
            };
            // Added here and removed again on leaving picture-in-picture, so resetVideoHeight runs
            // only while the small window exists.
            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
            registerReceiver(pipReceiver, new IntentFilter("media_control"));
            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
            }
            landPlayerContainerLayout.setVisibility(View.GONE);
            rela_dianbo_back.setVisibility(View.GONE);
            isInDialog = true;
            spin_kit.setVisibility(View.VISIBLE);
            isStart = true;
            playVideoState = true;
            polyvVideoView.start();
            handler.sendEmptyMessageDelayed(0, stime);
            landPalyerBut.setSelected(false);
        } else {
            if (pipReceiver != null) {
                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }
            if (isViceHideInPipMode()) {
                viceScreenLayout.show();
            }
            if (playBinder != null) {
                playBinder.stop();
            }
            if (Build.VERSION.SDK_INT >= 16) {
                viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }
            livepre.changeToFullPortscape(this, viewLayout);
            landPlayerContainerLayout.setVisibility(View.VISIBLE);
            rela_dianbo_back.setVisibility(View.VISIBLE);
            isInDialog = false;
            // isStart was forced to true on entering, so playback resumes here unless something
            // cleared it meanwhile, such as onCompletion when the video ended inside the small
            // window.
            if (isStart) {
                spin_kit.setVisibility(View.VISIBLE);
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
            } else {
                spin_kit.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                playVideoState = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
            }
        }
    }

    /**
     * Acts only when the video area still has the 16:9 portrait height worked out by
     * generateHeight16_9 and the activity is in picture-in-picture; the height then becomes
     * MATCH_PARENT so the video fills the small window. The cast assumes the parent of viewLayout
     * is a LinearLayout.
     */
    private void resetVideoHeight() {
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            LinearLayout.LayoutParams pip = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            pip.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(pip);
        }
    }


    /**
     * Called on every layout pass while registered, which lets the height check catch the resize
     * the system applies to the small window.
     */
    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };

    /**
     * Display height in pixels from the current display metrics.
     */
    private int getScreenHeight() {
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when the resource is not
     * found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void initPlayTv() {

        // Must run first, because resetVideoHeight compares against the height computed here.
        PolyvScreenUtils.generateHeight16_9(this);
        polyvVideoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        firstStartView = (ImageView) findViewById(R.id.polyv_player_first_start_view);
        landPalyerBut = (ImageView) findViewById(R.id.land_palyer_but);
        landPlayerSeek = (SeekBar) findViewById(R.id.land_player_seek);
        polyvMarqueeView = (PolyvMarqueeView) findViewById(R.id.polyv_marquee_view);
        controller_player = (RelativeLayout) findViewById(R.id.controller_player);
        landPalyerSciv = (ImageView) findViewById(R.id.land_palyer_sciv);
        land_player_fast_reverse = (ImageView) findViewById(R.id.land_player_fast_reverse);
        land_player_speed = (ImageView) findViewById(R.id.land_player_speed);
        landPlayerBs = (TextView) findViewById(R.id.land_player_bs);
        landBeisuLayout = (LinearLayout) findViewById(R.id.land_beisu_layout);
        landOneBsText = (TextView) findViewById(R.id.land_one_bs_text);
        landOneAgainBsText = (TextView) findViewById(R.id.land_one_again_bs_text);
        landTwoBsText = (TextView) findViewById(R.id.land_two_bs_text);
        landThreeBsText = (TextView) findViewById(R.id.land_three_bs_text);
        iv_pip = (ImageView) findViewById(R.id.iv_pip);
        landPlayerContainerLayout = (LinearLayout) findViewById(R.id.land_player_container_layout);
        land_player_time_tv_stop = (TextView) findViewById(R.id.land_player_time_tv_stop);
        landPlayerTimeTv = (TextView) findViewById(R.id.land_player_time_tv);
        polyv_player_first_start_image = (ImageView) findViewById(R.id.polyv_player_first_start_image);
        land_palyer_but_image = (ImageView) findViewById(R.id.land_palyer_but_image);
        line_open_tv = (AutoLinearLayout) findViewById(R.id.line_open_tv);
        line_clone_tv = (AutoLinearLayout) findViewById(R.id.line_clone_tv);
        // The big play overlay starts in the selected state.
        land_palyer_but_image.setSelected(true);
        land_palyer_but_image.setOnClickListener(this);
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        landPalyerBut.setOnClickListener(this);
        landPalyerSciv.setOnClickListener(this);
        viewLayout.setOnClickListener(this);

        land_player_fast_reverse.setOnClickListener(this);
        land_player_speed.setOnClickListener(this);
        landPlayerBs.setOnClickListener(this);
        landOneBsText.setOnClickListener(this);
        landOneAgainBsText.setOnClickListener(this);
        landTwoBsText.setOnClickListener(this);
        landThreeBsText.setOnClickListener(this);
        iv_pip.setOnClickListener(this);

        /** 设置拖动方式 */
        polyvVideoView.setSeekType(1);
        /** 设置手势事件的监听器 */
        polyvVideoView.setOnGestureClickListener(this);

        polyvVideoView.setPadding(0, 0, 0, 0);

        /** 自动连播 */
        polyvVideoView.setAutoContinue(true);

        /** 设置手势事件 */
        polyvVideoView.setNeedGestureDetector(true);
        // The load timeout is given in seconds, here 25.
        polyvVideoView.setLoadTimeoutSecond(25);
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnPreparedListener(this);
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnCompletionListener(this);

        addViceScreenLayout(polyvVideoView);

        // PictureInPictureParams exists only from API 26, so the builder is created only there;
        // the pip button is hidden on every version.
        if (Build.VERSION.SDK_INT >= 26) {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }

        // Double tap toggles play and pause like the play button, but unlike that button it leaves
        // playVideoState unchanged.
        polyvVideoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                if (!isStart) {
                    isStart = true;

                    polyvVideoView.start();
                    handler.sendEmptyMessageDelayed(0, stime);
                    landPalyerBut.setSelected(false);
                } else {

                    loadingLayout.setVisibility(View.GONE);
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                }
            }
        });

        polyvVideoView.setOnVideoPlayErrorListener(new IjkVideoView.OnVideoPlayErrorLisener() {
            @Override
            public boolean onVideoPlayError(IjkVideoView.ErrorReason reason) {

                // Only a network-denied error is handled: the user sees a toast, playback stops
                // and the spinner is hidden; other error types get no handling here.
                if(reason.getType().equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)){
                    ToastUtils.showToast(OffineDetailsActivity.this,"网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                    spin_kit.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Screen capture is disabled for this activity while the player is shown.
        polyvVideoView.disableScreenCAP(this, true);
        polyvVideoView.setOpenMarquee(true);

        // Phone becomes the viewer id, and runningText serves as both the marquee text and the
        // viewer name; both default to an empty string when absent.
        String id = (String) sharedPreferencesUtils.getParam("Phone", "");
        String wenzi = (String) sharedPreferencesUtils.getParam("runningText", "");
        // The same item is built again in onActivityResult after a login, so both places must be
        // changed together.
        marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(10000).setText(wenzi).setSize(16)
                .setColor(0xCCDFDFDF)
                .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true)
                .setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xCCDFDFDF).setReappearTime(3000)
                .setStrokeAlpha(70);

        polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem);
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }
        polyvVideoView.setViewerId(id);
        polyvVideoView.setViewerName(wenzi);
        polyvVideoView.setPlayerBufferingIndicator(loadingLayout); // 设置缓冲
        loadingLayout.bindVideoView(polyvVideoView); // 显示加载进度信息，必须在setPlayerBufferingIndicator方法后调用
        landPlayerSeek.setOnSeekBarChangeListener(this);


    }

    /**
     * 为PolyvVideoView加入小屏相关控件
     *
     */
    private void addViceScreenLayout(PolyvVideoView polyvVideoView) {
        // Until this runnable runs, viceScreenLayout is still null.
        polyvVideoView.post(new Runnable() {//polyvVideoView的偏移高度需要等polyvVideoView加载以后才能获取到
            @Override
            public void run() {
                // The extra small-screen layout is placed in the window at the video view's bottom
                // edge.
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(OffineDetailsActivity.this, OffineDetailsActivity.this.polyvVideoView.getBottom());
            }
        });
    }

    public void initTable() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        for (int i = 0; i < tabTxt.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTxt[i]);
            tabLayout.addTab(tab);
        }
        // The listener is added after the tabs, so the first tab's automatic selection during
        // addTab does not reach details before the presenter has supplied them.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isScroll = false;
                scrollViewfirst = 1;
                int item = tab.getPosition();
                if (details == null) {
                    return;
                }
                // Each tab loads its URL into the same WebView through initDetails, so an empty
                // URL keeps the previous tab's page on screen.
                if (item == 0) {
                    initDetails(details.getTeacherImg(), details_web,kctx_info_js_img);
                } else if (item == 1) {
                    initDetails(details.getOutlineImg(), details_web,kctx_info_js_img);
                } else if (item == 2) {
                    initDetails(details.getSchedulingImg(), details_web,kctx_info_js_img);
                } else if (item == 3) {
                    initDetails(details.getTipImg(), details_web,kctx_info_js_img);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }
    private int ViewTime = 0;
    // 定时刷新进度条
    private Handler handler = new Handler() {
        //重写handleMessage方法
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isStart && !isTuoDong) {
                        if (polyvVideoView != null) {
                            int time = polyvVideoView.getCurrentPosition();
                            landPlayerSeek.setProgress(time);
                        }
                        handler.sendEmptyMessageDelayed(0, stime);
                    }
                }
            }).start();
        }
    };

    /**
     * seekBar 拖动监听事件
     *
     * @param seekBar
     * @param progress
     * @param fromUser
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Converts progress to milliseconds through a long so the product cannot overflow; with
        // duration 600000, progress 300000 and max 600000, 600000 * 300000 = 180000000000 exceeds
        // int, and the result is 300000. Since onPrepared sets the max to the duration, the time
        // usually equals the progress.
        int time = (int) ((long) polyvVideoView.getDuration() * progress / seekBar.getMax());
        newPosition = time;
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(time));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTuoDong = true;

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        isTuoDong = false;
        // Progress is already in milliseconds because the max equals the duration, so it is passed
        // straight to seekTo, and the refresh chain that stopped during the drag is restarted.
        polyvVideoView.seekTo(seekBar.getProgress());

        handler.sendEmptyMessageDelayed(0, stime);

    }

    /**
     * 视频播放完成之后的回调
     */
    @Override
    public void onCompletion() {
        // Clearing isStart ends the refresh chain, and the bar returns to the start with the play
        // icon shown.
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);

    }

    /**
     * 单击事件
     *
     * @param event
     * @param second
     */
    @Override
    public void callback(boolean event, boolean second) {
        // Taps are ignored until the player has content or has ended with an exception.
        if (!polyvVideoView.isInPlaybackState() && !polyvVideoView.isExceptionCompleted()) {
            return;
        }
        // Showing the controls clears the full-screen and no-limits window flags so the status bar
        // returns, and hiding them sets both again.
        if (!controllerIsShow) {
            controller_player.setVisibility(View.VISIBLE);

            controllerIsShow = true;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else {
            controller_player.setVisibility(View.GONE);
            controllerIsShow = false;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onPrepared() {

        // The seek bar's max is the duration in milliseconds, which makes each progress step one
        // millisecond; the refresh chain and the total-time label start once the video is ready.
        isStart = true;
        handler.sendEmptyMessageDelayed(0, stime);
        landPlayerSeek.setMax(polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(polyvVideoView.getDuration()));

    }
    /**
     * Makes sure the service is bound only once per instance, even though onStart runs again after
     * every return from the background.
     */
    public boolean creatservice = true;
    @Override
    protected void onStart() {
        super.onStart();

        if (creatservice) {

            creatservice = false;
            playConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is kept from the first connection; onServiceDisconnected leaves
                    // the stored value as it is.
                    playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            PolyvBackgroundPlayService.bindService(this, playConnection);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is done in picture-in-picture. Otherwise, with background play off or a
        // signed-out user, the player resumes only if it was playing when stopped; with it on, the
        // background notification is removed.
        if (!isInPipMode()) {
            if (!isBackgroundPlay || Const.LoginState != Const.LoginStateEnum.LOGIN) {
                if (isPlay) {
                    polyvVideoView.onActivityResume();
                }
            } else {

                if (playBinder != null) {
                    playBinder.stop();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Outside picture-in-picture, either the player is stopped and its playing state saved in
        // isPlay, or, with background play on and a signed-in user, the notification is shown
        // while audio continues.
        if (!isInPipMode()) {
            if (!isBackgroundPlay || isInPictureInPictureMode || Const.LoginState != Const.LoginStateEnum.LOGIN) {
                isPlay = polyvVideoView.onActivityStop();
            } else {
                if (playBinder != null) {
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
                }
            }
        }
        PolyvScreenUtils.removePIPSingleInstanceTask(this, LiveDetailsTableActivity.class.getName(), isInPictureInPictureMode);

    }

    @Override
    protected void onDestroy() {
        // Releases the player, clears the static handle and stops EventBus delivery.
        super.onDestroy();

        polyvVideoView.destroy();

        if (offineDetailsActivity != null) {
            offineDetailsActivity = null;
        }
        if (playConnection != null) {
            unbindService(playConnection);
            playConnection = null;
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRecyclerItemClick(View view, int positon) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int positon) {

    }

    @Override
    public boolean onVideoPlayError(int errorCode) {
        return false;
    }

    @Override
    public void onSeekComplete() {

    }

    /**
     * Performs the full teardown itself before finish: player, static handle, notification,
     * service binding and EventBus. If any step throws, the trace is printed and the remaining
     * steps, finish included, are skipped.
     */
    public void cloneActivity() {
        try {
            polyvVideoView.destroy();

            if (offineDetailsActivity != null) {
                offineDetailsActivity = null;
            }
            if (playBinder != null) {
                playBinder.stop();
            }
            if (playConnection != null) {
                unbindService(playConnection);
                playConnection = null;
            }
            EventBus.getDefault().unregister(this);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. In full screen it only returns to portrait; otherwise it pauses
        // and closes the page through cloneActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                livepre.changeToFullPortscape(this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_blue_play.setVisibility(View.VISIBLE);
            } else {
                isFullScreen = true;

                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
                cloneActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Scans the running processes and returns true only when one with foreground importance has
     * this application's process name; each outcome is logged.
     */
    public boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        //枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(this.getApplicationInfo().processName)) {
                    Log.d("PolyvDianBo", "EntryActivity isRunningForeGround");
                    return true;
                }
            }
        }
        Log.d("PolyvDianBo", "EntryActivity isRunningBackGround");
        return false;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeScale();
    }

    private int m_scaleW, m_scaleH;


    /**
     * Fits a 4:3 box into the display. With 1080x1920, h = 1920/3*4 = 2560 is not below 1080, so
     * the box is 1080x810; with 1920x1080, h = 1440 is below 1920, so it is 1440x1080. Division
     * comes before multiplication, so 1000/3*4 gives 1332.
     */
    public void changeScale() {

        Display currentDisplay = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        int h = dh / 3 * 4;
        if (h < dw) {
            m_scaleH = dh;
            m_scaleW = h;
        } else {
            m_scaleW = dw;
            m_scaleH = dw / 4 * 3;
        }
    }

    /**
     * Pauses from outside the screen's own controls and keeps onActivityStop's result in isPlay,
     * the same value onResume reads.
     */
    public void stopLive() {
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }

    public void playOpenState() {

        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // The code takes info code 10100 as the point where playback has really begun: the
                // spinner and loading layout are hidden and the playing flags are set.
                if (what == 10100) {
                    playVideoState = true;//正在播放
                    playvideo = true;
                    spin_kit.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    firstImage = false;
                }
                return false;
            }
        });

        // Keeps playVideoState and playvideo in step with the player's own pause and play events,
        // whatever caused them.
        polyvVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {

            @Override
            public void onPause() {
                playVideoState = false;//暂停播放
                playvideo = false;
            }

            @Override
            public void onPlay() {
                playVideoState = true;//正在播放
                playvideo = true;
                spin_kit.setVisibility(View.GONE);

            }

            @Override
            public void onCompletion() {
            }

        });

    }

    /**
     * Below API 26 this returns false without asking the system, so every picture-in-picture check
     * is skipped there.
     */
    private boolean isInPipMode() {
        if (Build.VERSION.SDK_INT >= 26) {
            return isInPictureInPictureMode();
        }
        return false;
    }
    /**
     * Opening the login page is a side effect of a false result, so callers simply return when it
     * fails.
     */
    public boolean checkLogin() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }
    /**
     * 跳转到登录页面
     */
    public void startLoginPage() {
        // Request code 1001 is what onActivityResult matches to refresh the marquee after a login.
        startActivityForResult(LoginActivity.class, 1001, true);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {

            case RESULT_OK:
                switch (requestCode) {
                    case 1001:
                        //重置跑马灯
                        String id = (String) sharedPreferencesUtils.getParam("Phone", "");
                        String wenzi = (String) sharedPreferencesUtils.getParam("runningText", "");
                        if (polyvVideoView != null) {
                            marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(10000).setText(wenzi).setSize(16)
                                    .setColor(0xCCDFDFDF)
                                    .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true)
                                    .setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xCCDFDFDF).setReappearTime(3000)
                                    .setStrokeAlpha(70);

                            polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem);
                            polyvVideoView.setViewerId(id);
                            polyvVideoView.setViewerName(wenzi);
                        }
                        break;

                }
                break;
            default:
                break;

        }
    }
}
