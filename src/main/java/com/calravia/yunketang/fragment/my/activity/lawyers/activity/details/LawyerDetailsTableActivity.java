/*
 * Shows one course's detail page with an embedded on-demand video player, three anchored info
 * sections under a tab bar, a list of related courses, favorite and purchase buttons, and an exam
 * entry unlocked by watching. The course details, the video id and the related list come back from
 * LiveDestailsPresenter through the LiveDestailsView callbacks. A Handler loop keeps the seek bar
 * in step with playback. EventBus messages, picture-in-picture changes, a bound background-play
 * service and the activity lifecycle all act on the same flags (isStart, playVideoState,
 * playvideo, isCompletion, isRefurbish). Those flags decide whether taps, resumes and returns
 * pause, resume or reload.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.details;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.foundationsdk.utils.PolyvTimeUtils;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.CourseAdapter;
import com.calravia.yunketang.activity.Llive.LiveDestailsContract;
import com.calravia.yunketang.activity.Llive.LiveDestailsPresenter;
import com.calravia.yunketang.activity.Llive.newlive.LiveDetailsResult;
import com.calravia.yunketang.activity.Llive.xuanting.AnchorViewOne;
import com.calravia.yunketang.activity.Llive.xuanting.AnchorViewThree;
import com.calravia.yunketang.activity.Llive.xuanting.AnchorViewTwo;
import com.calravia.yunketang.activity.Llive.xuanting.CustomScrollView;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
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
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateBeen;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.NewPracticeTestActivity;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.PolyvPlayerPreviewView;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click handler, seek-bar listener, player listener and presenter view, so each
 * callback below works on the shared player state fields instead of on separate objects.
 */
public class LawyerDetailsTableActivity extends BaseActivity implements OnRecyclerItemClickerListener, IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2, IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener, LiveDestailsContract.LiveDestailsView{

   RelativeLayout viewLayout;//布局
   /**
    * Bottom control bar that the gesture callback and taps on the video area show and hide;
    * controllerIsShow records its current visibility.
    */
   RelativeLayout controller_player;
   ImageView landPalyerBut,land_palyer_but_image;//底部-开关按键
   ImageView landPalyerSciv;//底部-全屏按键
   ImageView land_player_fast_reverse, land_player_speed;//快退、快进
   ImageView iv_pip;//小屏按钮
   SeekBar landPlayerSeek;//进度条
    /**
     * Returns false for every error code, so this listener does nothing beyond what the player
     * already does; network errors are handled by the listener set in initPlayTv.
     */
    @Override
    public boolean onVideoPlayError(int i) {
        return false;
    }
    /**
     * The bar's max is set to the video duration in onPrepared, so progress is already in
     * milliseconds. For example, a duration of 600000 and a max of 600000 at i = 300000 gives
     * newPosition 300000, shown as the 5-minute mark. The cast to long keeps duration times
     * progress from overflowing int before the division.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        newPosition = (int) ((long) polyvVideoView.getDuration() * i / seekBar.getMax());
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(newPosition));
    }
    /**
     * While isTuoDong is true the refresh thread neither moves the bar nor re-posts itself, so the
     * user's drag is not overwritten.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTuoDong = true;
    }
    /**
     * The refresh loop stopped re-posting itself during the drag, so it must be restarted here
     * after the seek or the bar would freeze.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTuoDong = false;
        int pr = seekBar.getProgress();
        polyvVideoView.seekTo(pr);
        handler.sendEmptyMessageDelayed(0, stime);
    }
    @Override
    public void onSeekComplete() {
    }
    /**
     * Only logged-in users report watch time; the position is sent in whole seconds (e.g. 754321
     * ms becomes 754).
     */
    @Override
    public void onCompletion() {
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            //播放完毕上传参数
            Log.e("请求", "播放完毕上传参数知识频道----------------" + polyvVideoView.getCurrentPosition() / 1000);
            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
            livepre.videoTime(details.getId() , ViewTime);
        }
        // Setting isCompletion makes the next onPrepared skip the resume-from-last-position seek
        // and lets setVid in mode 1 reload the video as a replay.
        stopLive();
        landPlayerSeek.setProgress(0);
        // 播放完毕后重置播放按钮状态
        landPalyerBut.setSelected(true);
        isCompletion = true;
    }
    /**
     * Called by the video view's gesture detector. It only acts once playback has started or ended
     * with an error. Showing the controls leaves full-screen window mode, and hiding them enters
     * full-screen with no layout limits.
     */
    @Override
    public void callback(boolean showOrHide, boolean isLandscape) {
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attr);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attr);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            }
        }
    }
    /**
     * Runs each time a video finishes loading. alreadyTime is held in seconds and converted to
     * milliseconds, so a value of 90 resumes at 90000 ms. After a completed play the resume is
     * skipped so a replay starts from the beginning. The seek-bar max is set to the duration here,
     * which is what makes progress values usable as millisecond positions.
     */
    @Override
    public void onPrepared() {
        isStart = true;
        long l = details.getAlreadyTime() * 1000;
        if(isCompletion){
            landPalyerBut.setSelected(false);
            isCompletion=false;
        }else if(l>0){
            polyvVideoView.seekTo(l);
        }
        handler.sendEmptyMessageDelayed(0, stime);
        landPlayerSeek.setMax(polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(polyvVideoView.getDuration()));
    }
    /**
     * Set true on a finger-down on the scroll view and false when a tab is tapped, so tab
     * highlighting follows only user scrolling.
     */
    private boolean isScroll = false;
    /**
     * Stays 0 until the first tab tap or user scroll; while it is 0, every scroll event moves the
     * highlighted tab.
     */
    private int scrollViewfirst = 0;
    List<DataBean> lists;
    private int m_scaleW;
    private int m_scaleH;
    /**
     * Assigned here but not read anywhere in this class.
     */
    private boolean isCurrentRunningForeground = true;
    AutoLinearLayout line_play;
    AutoLinearLayout line_red_play;
    private AutoRelativeLayout linr_star;
    private ImageView image_star;
    private TextView text_star;
//    考试入口
    private AutoLinearLayout line_invite;
    BaseApplication app = BaseApplication.getApplication();
    /**
     * Entry source read from the "From" extra: 1, 3 and 4 each change which buttons and prices
     * show, and other values leave the layout defaults. firstfrom starts at 1 and is set to 2 by
     * the first onStart, so the initial details request is sent once.
     */
    public int from = 2,firstfrom=1;
    AutoLinearLayout line_open_tv;
    AutoLinearLayout line_clone_tv;
//    返回按钮
    RelativeLayout rela_dianbo_back;
    RelativeLayout rela_dianbovideo_back;
    private Boolean clickButton = false;//判断初始第一次加载成功
    private Boolean playVideoState = false;//判断播放状态
    private Boolean playvideo = false;//判断播放状态New
    AutoLinearLayout line_jianjie;
    AutoLinearLayout line_assess;
    private Boolean firstImage = true;//判断第一次播放是否有图片显示
    /**
     * Holds the "Phone" and "runningText" preferences, which feed the player's viewer id and the
     * marquee watermark text.
     */
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);
    AutoLinearLayout line_blue_play;
    AutoLinearLayout line_play_red;
    CourseAdapter courseadapter;
    LinearLayout landBeisuLayout;
    TextView landPlayerBs, landOneBsText, landOneAgainBsText, landTwoBsText, landThreeBsText;
    LinearLayout landPlayerContainerLayout;//底部-导航栏
    TextView land_player_time_tv_stop, landPlayerTimeTv;
    ImageView polyv_player_first_start_image;
    PolyvPlayerPreviewView polyv_first_start_image;
    /**
     * Empty when opened normally. Any non-empty value hides the favorite and purchase areas, shows
     * the exam state image and changes the log parameter sent to the player.
     */
    private String intype = "";
    private boolean isViceHideInPipMode;
    /**
     * Static handle to the running page, set in initView and cleared in cloneActivity and
     * onDestroy.
     */
    public static LawyerDetailsTableActivity lawyerdetailstableaactivity;
    AutoLinearLayout line_tiyan_bag;//试听包

    /**
     * Reports whether the secondary screen was visible before entering picture-in-picture, so it
     * can be shown again on exit.
     */
    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }
    /**
     * A missing bundle keeps from at 2. A bundle without "From" gives 0, because Bundle.getInt
     * defaults to 0, and then none of the source-specific branches run.
     */
    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            id = parms.getString("id");
            onlyId = parms.getString("onlyId");
            viewername = parms.getString("viewername");
            from = parms.getInt("From");
            intype = parms.getString("intype");
        }
    }
    /**
     * Order matters here. loadingLayout must be found before initPlayTv binds it to the player.
     * initTable must create threepage before initCourse hands it the adapter. initPlayTv must run
     * before the source checks, which use line_play and line_invite.
     */
    @Override
    public void initView(View view) {
        videoActivity = this;
        lawyerdetailstableaactivity = this;
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        livepre = new LiveDestailsPresenter(this,this);

        text_title = findViewById(R.id.text_title);
        text_time = findViewById(R.id.text_time);
        text_viewcount =findViewById(R.id.text_viewcount);
        linr_star = findViewById(R.id.linr_star);
        image_star = findViewById(R.id.image_star);
        Glide.with(this).load(R.mipmap.star_release).into(image_star);
        text_star = findViewById(R.id.text_star);
        line_assess = findViewById(R.id.line_assess);
        line_jianjie = findViewById(R.id.line_jianjie);
        polyv_first_start_image = findViewById(R.id.polyv_first_start_image);
        spin_kit = findViewById(R.id.spin_kit);
//      考试入口
        line_invite = findViewById(R.id.line_invite);
        line_invite.setOnClickListener(this);
//      返回按钮
        rela_dianbo_back = findViewById(R.id.rela_dianbo_back);
//      点播底部
        line_red_play = findViewById(R.id.line_red_play);
        line_play = findViewById(R.id.line_play);
//      点播视频
        rela_dianbovideo_back = findViewById(R.id.rela_dianbovideo_back);
        line_blue_play = findViewById(R.id.line_blue_play);
        text_blue_price_year = findViewById(R.id.text_blue_price_year);
        text_blue_price = findViewById(R.id.text_blue_price);
        line_tiyan_bag = findViewById(R.id.line_tiyan_bag);
        image_exam = findViewById(R.id.image_exam);
        line_play_red = findViewById(R.id.line_play_red);
        text_red_price_year = findViewById(R.id.text_red_price_year);
        text_red_price = findViewById(R.id.text_red_price);

        rela_dianbo_back.setOnClickListener(this);
        rela_dianbovideo_back.setOnClickListener(this);
        linr_star.setOnClickListener(this);
        line_blue_play.setOnClickListener(this);
        line_assess.setOnClickListener(this);
        line_play_red.setOnClickListener(this);

        loadingLayout = (PolyvLoadingLayout) findViewById(R.id.loading_layout);
        initTable();
        initPlayTv();

//        按来源显示和隐藏收藏与购买按键
        if(from==1){
             if(TextUtils.isEmpty(intype)){
                 linr_star.setVisibility(View.VISIBLE);
                 line_play.setVisibility(View.VISIBLE);
             }else{
                 linr_star.setVisibility(View.GONE);
                 line_play.setVisibility(View.GONE);
             }
        }else if(from==3){
            linr_star.setVisibility(View.GONE);
            line_play.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)line_play_red.getLayoutParams();
            params.setMargins(50, 0, 50, 0);
        }else if(from==4){
            linr_star.setVisibility(View.GONE);
            line_play.setVisibility(View.GONE);
        }
//       初始化课程adapter
        initCourse();
    }
    /**
     * Registers for LiveCloseBeen events and attaches the play-state listeners that set
     * playVideoState and playvideo, which the related-course click logic depends on.
     */
    @Override
    public void doBusiness(Context mContext) {
        EventBus.getDefault().register(this);
        playOpenState();//判断播放状态
    }
    /**
     * Other pages talk to this one through LiveCloseBeen string messages on the main thread. "关闭"
     * and "画中画" pause the player and mark the page for a details refresh on the next onStart.
     * "刷新会员" only marks it for refresh. "100分课程" and "画中画关闭" close the page. "更新播放进度条" uploads the
     * current position in seconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen message) {
        if (message.message.equals("关闭")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            playVideoState = false;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        }else if(message.message.equals("画中画")){
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            playVideoState = false;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        }else if(message.message.equals("刷新会员")){
            isRefurbish = true;
        }else if(message.message.equals("100分课程")||message.message.equals("画中画关闭")){
            activityFinish(true);
        }else if(message.message.equals("更新播放进度条")){
            Log.e("请求", "上传参数----------------" + polyvVideoView.getCurrentPosition() / 1000);
            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
            livepre.videoTime(details.getId() , ViewTime);
        }

    }
//画中画
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            //创建广播接收器 用于响应播放控制
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Ignores foreign actions and any control sent before the player has reached a
                    // playback or error-completed state.
                    if (intent == null || !"media_control".equals(intent.getAction()) || (!polyvVideoView.isInPlaybackState() && !polyvVideoView.isExceptionCompleted())) {
                        return;
                    }
                    switch (intent.getIntExtra("control_type", 0)) {
                        //只响应播放暂停事件
                        case 1:
                            //重新播放
                            polyvVideoView.start();
                            break;
                        case 2:
                            //暂停视频
                            polyvVideoView.pause();
                            break;
                        default:
                            break;
                    }
                }
            };
            // 注册广播接收器 接收media_control广播
            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
            registerReceiver(pipReceiver, new IntentFilter("media_control"));
            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
            }
            landPlayerContainerLayout.setVisibility(View.GONE);//底部-变化
            rela_dianbo_back.setVisibility(View.GONE);
            isInDialog = true;
            spin_kit.setVisibility(View.VISIBLE);
             isStart = true;
             playVideoState = true;
             polyvVideoView.start();
             handler.sendEmptyMessageDelayed(0, stime);
             landPalyerBut.setSelected(false);
             livepre.getVid(id,2,this,false,1,intype);
        } else {
            //销毁广播接收器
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
            // removeOnGlobalLayoutListener exists only from API 16, so older devices keep the
            // listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }
            //退出后改回原来预设的比例
            line_invite.setVisibility(View.VISIBLE);
            livepre.changeToFullPortscape(this , viewLayout);
            landPlayerContainerLayout.setVisibility(View.VISIBLE);//底部-变化
            rela_dianbo_back.setVisibility(View.VISIBLE);
            isInDialog = false;
            // isStart reflects whether the user had playback running, so exiting the small window
            // resumes it. Otherwise the player is paused and the spinners are cleared.
            if(isStart){
                spin_kit.setVisibility(View.VISIBLE);
                isStart = true;
                polyvVideoView.start();
                playVideoState = true;
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
                livepre.getVid(id,2,this,false,1,intype);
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
    private BroadcastReceiver pipReceiver;//画中画
    /**
     * In the small window the layout can still carry the portrait 16:9 height computed in
     * initPlayTv; when it matches that height exactly, it is switched to MATCH_PARENT so the video
     * fills the window.
     */
    private void resetVideoHeight() {
        //画中画模式下高度仍为16:9时改为铺满
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(params);
        }
    }
    private boolean isInPictureInPictureMode;
    /**
     * isInPictureInPictureMode exists only from API 26, so older devices always report false, and
     * onResume and onStop then always take their normal paths.
     */
    private boolean isInPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isInPictureInPictureMode();
        } else {
            return false;
        }
    }
    /**
     * Runs on every layout pass while in picture-in-picture; added on entry and removed on exit in
     * onPictureInPictureModeChanged.
     */
    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };
    private PictureInPictureParams.Builder pipBuilder;
    private Activity videoActivity;//播放器当前Activity
    private PolyvViceScreenLayout viceScreenLayout;
    private PolyvPPTView pptView;
    private PolyvMarqueeItem marqueeItem;
   // 课程分页适配器
    public void initCourse() {
        courseadapter = new CourseAdapter(this);
        courseadapter.setOnItemClick(this);
        threepage.setAnchorTxt(courseadapter);
    }
    /**
     * Created in initView; every network request on this page goes through it, and its results
     * come back through the set* callbacks below.
     */
    LiveDestailsPresenter livepre;
    /**
     * Course details from the latest details response; price display, exam checks, watch-time
     * uploads and purchase screens all read it, so it is null until the first response arrives.
     */
    LiveBeen.DetailsBeen details;
    /**
     * Data from the latest video-id response in setVid, kept separate from details.
     */
    LiveBeen.DetailsBeen been;
    /**
     * Handles every details response, including reloads after login or a membership refresh.
     * Teacher and course body images are loaded only on the first call, which the Details counter
     * controls. The favorite flag, prices and exam image are redrawn every time. Any exception,
     * for example from missing data, skips the rest, including the related-course request at the
     * end.
     */
    @Override
    public void setRecomentDetails(LiveBeen detailsBeen) {
        try {
            details = detailsBeen.getData();
            isRefurbish = false;
            if(Details==1){
//              只在首次加载时设置图片
                Details=2;
                onepage.setImage(details.getTecherImgRemark(),this);
                twopage.setImage(details.getCourseBodyImg(),this);
            }
            text_title.setText(details.getTitle());
            if(!TextUtils.isEmpty(details.getVideoCoverImg())){
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.loding_img);
                options.error(R.mipmap.lodingerror);
                Glide.with(this).load(details.getVideoCoverImg()).apply(options).into(polyv_player_first_start_image);//图片
            }
            text_time.setText(details.getStartTime());
            text_viewcount.setText(details.getViewCount());
            // Assigns the server's favorite state to flag and branches on it in one step, so later
            // favorite taps toggle from the server value.
            if(flag = details.isFavorite()){
                image_star.setImageResource(R.mipmap.star_focus);
                text_star.setText("已收藏");
            }else{
                image_star.setImageResource(R.mipmap.star_release);
                text_star.setText("收藏");
            }
            text_red_price_year.setText("￥"+details.getExpPrice()+"/单期");
//判断课程状态
            if(from==1){
                if(details.getActivityVipPrice()>0){
                    text_blue_price_year.setText("￥"+details.getActivityVipPrice()+"/全年");
                    SpannableString ss = new SpannableString("原价￥"+details.getVipPrice());
                    try {
                        ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    text_blue_price.setText(ss);
                    text_blue_price.setVisibility(View.VISIBLE);
                }else{
                    text_blue_price_year.setText("￥"+details.getVipPrice()+"/全年");
                    text_blue_price.setVisibility(View.GONE);
                }
                double num = details.getExpPrice();
                if(num>0) {
                    text_red_price_year.setText("￥" + num + "/单期");
                }else{
                    text_red_price_year.setText("￥" + details.getPrice() + "/单期");
                }
                if(TextUtils.isEmpty(intype)){
                    if(details.isVip()) {
                        line_play.setVisibility(View.GONE);
                        line_red_play.setVisibility(View.GONE);
                    }else{
                        line_play.setVisibility(View.VISIBLE);
                        line_red_play.setVisibility(View.VISIBLE);
                    }
                }else{
                    int exam=details.getExamState();
                    if(exam==2){
                        Glide.with(this).load(R.mipmap.kaoshi_yes).into(image_exam);
                    }else {
                        Glide.with(this).load(R.mipmap.kaoshi_no).into(image_exam);
                    }
                    line_play.setVisibility(View.GONE);
                    line_red_play.setVisibility(View.GONE);
                }
            }else if(from==3){
                double num = details.getExpPrice();
                line_tiyan_bag.setBackgroundResource(R.mipmap.blue_btn_xilieke);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)line_tiyan_bag.getLayoutParams();
                params.setMargins(50, 0, 50, 0);
                if(num>0) {
                    SpannableString ss = new SpannableString("￥"+details.getPrice());
                    try {
                        ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    text_red_price_year.setText("购买￥"+num);
                    text_red_price.setText(ss);
                }else{
                    text_red_price_year.setText("购买￥" + details.getPrice());
                }
                if(details.isVip()) {
                    line_red_play.setVisibility(View.GONE);
                }else{
                    line_red_play.setVisibility(View.VISIBLE);
                }
            }
            livepre.getCourse(courseadapter, id, 2,intype);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The related-course list arrives here; clickButton turning true is what lets
     * onRecyclerItemClick open items, so clicks before this response are ignored.
     */
    @Override
    public void setSameCourse(HomeZhiBoBeen homeZhiBoBeen) {
        lists = homeZhiBoBeen.getData();
        courseadapter.setLists(lists);
        courseadapter.notifyDataSetChanged();
        clickButton=true;//true是分页初始化正常
        spin_kit.setVisibility(View.GONE);
    }

    /**
     * Redirects to login with request code 1001 when not logged in; onActivityResult reloads the
     * page when that login succeeds.
     */
    public boolean checkLogin(){
        if ( Const.LoginState == Const.LoginStateEnum.LOGIN){
            return true;
        }else{
            startLoginPage();
            return false;
        }
    }
    public void startLoginPage(){
        startActivityForResult(LoginActivity.class, 1001, true);
    }
    AnswerEditorBeen speedbeen = null;
    /**
     * The response data is parsed as an integer progress. At 98 or more, a course whose examState
     * is 0 (not yet listened) moves to 2 locally, so the exam button works without another details
     * request. A non-numeric value throws NumberFormatException.
     */
    @Override
    public void setVideoTime(String s, AnswerEditorBeen answerEditorBeen) {
        if(answerEditorBeen!=null) {
            if(answerEditorBeen.getData()!=null) {
                this.speedbeen = answerEditorBeen;
                if (Integer.parseInt(speedbeen.getData()) >= 98) {
                    if (details.getExamState() == 0) {
                        details.setExamState(2);
                        Glide.with(this).load(R.mipmap.kaoshi_yes).into(image_exam);
                    }
                }
            }
        }
    }

    AnchorViewOne onepage;
    AnchorViewTwo twopage;
    AnchorViewThree threepage;
    View spin_kit;
    private TextView text_time,text_viewcount,text_title;
    private TextView text_blue_price_year,text_blue_price,text_red_price_year,text_red_price;//预览价格
    private ImageView image_exam;//考试结果
    /**
     * Set by membership and pause events and cleared by setRecomentDetails; when true, onStart
     * reloads the details.
     */
    boolean isRefurbish = false;//刷新会员
    /**
     * One dispatcher for every clickable view, compared by reference. Most actions that play,
     * favorite, buy or open the exam first require login. Play starts through the presenter's
     * video-id request and restarts the progress loop; a second tap pauses.
     */
    @Override
    public void widgetClick(View v) {
        if(v==landPalyerBut){
            if(!checkLogin()){
                return;
            }
            if(!isStart) {
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
                livepre.getVid(id,2,this,false,1,intype);
            }else{
                spin_kit.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                playVideoState = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
            }
        }else if(v== land_palyer_but_image){
            if(!checkLogin()){
                return;
            }
            livepre.getVid(id,2,this,false,0,intype);
//点击视频区域显示或隐藏控制栏
        }else if(v==viewLayout){
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
//全屏切换
        }else if(v==landPalyerSciv){
            if (isFullScreen) {
                livepre.changeToFullPortscape(this , viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.VISIBLE);
            } else {
                livepre.changeToFullLandscape(this , viewLayout);
                isFullScreen = true;
                landPalyerSciv.setSelected(true);
                line_invite.setVisibility(View.GONE);
            }
        }else if(v==linr_star){
            if(!checkLogin()){
                return;
            }
            livepre.addCourseFavorite(id, 2);
            if(!flag){
                flag = true;
                text_star.setText("已收藏");
                image_star.setImageResource(R.mipmap.star_focus);
            }else{
                flag = false;
                text_star.setText("收藏");
                image_star.setImageResource(R.mipmap.star_release);
            }
        }else if(v==line_invite){
            if(!checkLogin() || details==null){
                return;
            }
            if(details.getExamState()==2){
                Intent intent = new Intent(this, NewPracticeTestActivity.class);
                intent.putExtra("type",details.getExamType());
                intent.putExtra("id",details.getId());
                intent.putExtra("lawyerId",details.getLawyerId());
                intent.putExtra("vid",details.getVid());
                startActivity(intent);
            }else if(details.getExamState()==0){//未考试
                ToastUtils.showLongToast(this , "请先完成听课，才能进行考试");
            }else if(details.getExamState()==1){//已考完
                ToastUtils.showLongToast(this , "您已参加过考试");
            }
        }else if(v==line_blue_play||v==line_play_red){
            if(!checkLogin()){
                return;
            }
            if(from==1){
                if(v==line_play_red){
                    livepre.showSignDialog(this , details);
                }else{
                    Intent intent = new Intent(this, MyMemberActivity.class);
                    startActivity(intent);
                }
            }else if(from==3){
                Intent intent = new Intent(this, PlayMemberActivity.class);
                intent.putExtra("style",3);
                intent.putExtra("details",new Gson().toJson(details));
                startActivity(intent);
            }
//返回：全屏时退出全屏，否则关闭页面
        }else if(v==rela_dianbo_back){
            if(!isFullScreen) {
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
                cloneActivity();
            }else{
                livepre.changeToFullPortscape(this , viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.VISIBLE);
            }
        }else if(v==rela_dianbovideo_back){
            cloneActivity();
//快进15秒
        } else if (v == land_player_speed) {
            int position = polyvVideoView.getCurrentPosition();
            position += 15 * 1000;
            polyvVideoView.seekTo(position);
//快退15秒
        } else if (v == land_player_fast_reverse) {
            int position = polyvVideoView.getCurrentPosition();
            position -= 15 * 1000;
            polyvVideoView.seekTo(position);
//倍速选择
        } else if (v == landPlayerBs) {
            landBeisuLayout.setVisibility(View.VISIBLE);
        } else if (v == landOneBsText) {//普通1
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.0f);
            landPlayerBs.setText("1x");
        } else if (v == landOneAgainBsText) {//普通1.25
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.25f);
            landPlayerBs.setText("1.25x");
        } else if (v == landTwoBsText) {//1.5
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.5f);
            landPlayerBs.setText("1.5x");
        } else if (v == landThreeBsText) {//2
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(2.0f);
            landPlayerBs.setText("2x");
        } else if(v == iv_pip){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            try {
                boolean success = enterPictureInPictureMode(pipBuilder.build());
                if (!success) {
                    Toast.makeText(this, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 3);
                }else{
                    if (viceScreenLayout != null) {
                        if (viceScreenLayout.isPPTInMinScreen()) {
                            viceScreenLayout.switchLocation(false);
                        }
                        isViceHideInPipMode = viceScreenLayout.isVisibible();
                        viceScreenLayout.hide();
                    }
                    line_invite.setVisibility(View.GONE);
                    livepre.changeToFullMixPortscape(this,viewLayout);//画中画切换
                    //通知其他页面已进入画中画
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
//    收藏状态
    boolean flag = false;
    ImageView firstStartView;
    /**
     * Stays empty until setVid receives an id; the setVid call in initPlayTv is skipped while it
     * is empty.
     */
    private String vid = "";
    /**
     * Mode 0 loads the new video id, swaps the open and close panels, hides the buy button and
     * marks playback started. Mode 1 reloads only after a completed play, to allow a replay. An
     * empty id leaves the player's current source as it was.
     */
    @Override
    public void setVid(LiveBeen details,int boole) {
        try {
            playVideoState = true;//播放成功
            been = details.getData();
            vid = been.getVid();
            if (boole == 0) {
                if (!vid.isEmpty()) {
                    polyvVideoView.setVid(vid);
                }
                line_open_tv.setVisibility(View.VISIBLE);
                line_clone_tv.setVisibility(View.GONE);
                line_blue_play.setVisibility(View.GONE);
                isStart = true;
            } else if (boole == 1) {
                if (isCompletion) {//播放完毕后表示重播
                    if (!vid.isEmpty()) {
                        polyvVideoView.setVid(vid);
                    }
                    line_open_tv.setVisibility(View.VISIBLE);
                    line_clone_tv.setVisibility(View.GONE);
                    line_blue_play.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
                e.printStackTrace();
        }
    }
    /**
     * Shows the blue purchase button and stops the spinner instead of loading a video.
     */
    @Override
    public void setFirstVid() {
        line_blue_play.setVisibility(View.VISIBLE);
        spin_kit.setVisibility(View.GONE);
    }
    /**
     * FLAG_SECURE keeps the window out of screenshots and non-secure displays. The 16:9 height is
     * computed before layout work so resetVideoHeight can compare against it. The seek bar, skip
     * and speed controls start hidden. The picture-in-picture button is hidden on every SDK level,
     * though the params builder is still created on API 26 and above.
     */
    public void initPlayTv(){
//      禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        PolyvScreenUtils.generateHeight16_9(this);
//      创建布局
        polyvVideoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        firstStartView = (ImageView) findViewById(R.id.polyv_player_first_start_view);
        landPalyerBut = (ImageView) findViewById(R.id.land_palyer_but);
        landPlayerSeek = (SeekBar)findViewById(R.id.land_player_seek);
        landPlayerSeek.setVisibility(View.GONE);
        polyvMarqueeView  = (PolyvMarqueeView) findViewById(R.id.polyv_marquee_view);//跑马灯
        controller_player  = (RelativeLayout) findViewById(R.id.controller_player);//底部布局
        landPalyerSciv = (ImageView)findViewById(R.id.land_palyer_sciv);
        land_player_fast_reverse = (ImageView)findViewById(R.id.land_player_fast_reverse);//快退
        land_player_fast_reverse.setVisibility(View.GONE);
        land_player_speed = (ImageView)findViewById(R.id.land_player_speed);//快进
        land_player_speed.setVisibility(View.GONE);
        landPlayerBs = (TextView)findViewById(R.id.land_player_bs);//倍速
        landPlayerBs.setVisibility(View.GONE);
        landBeisuLayout = (LinearLayout)findViewById(R.id.land_beisu_layout);//布局
        landOneBsText = (TextView)findViewById(R.id.land_one_bs_text);//内容
        landOneAgainBsText= (TextView)findViewById(R.id.land_one_again_bs_text);
        landTwoBsText = (TextView)findViewById(R.id.land_two_bs_text);
        landThreeBsText = (TextView)findViewById(R.id.land_three_bs_text);
        iv_pip= (ImageView)findViewById(R.id.iv_pip);
        landPlayerContainerLayout = (LinearLayout)findViewById(R.id.land_player_container_layout);//底部-上面导航
        land_player_time_tv_stop= (TextView)findViewById(R.id.land_player_time_tv_stop);//底部
        landPlayerTimeTv= (TextView)findViewById(R.id.land_player_time_tv);
        polyv_player_first_start_image = (ImageView)findViewById(R.id.polyv_player_first_start_image);//图片
        land_palyer_but_image = (ImageView)findViewById(R.id.land_palyer_but_image);//初始播放

//      判断显示与隐藏
        line_open_tv = (AutoLinearLayout) findViewById(R.id.line_open_tv);
        line_clone_tv = (AutoLinearLayout) findViewById(R.id.line_clone_tv);

//        判断播放键是否开启的
        land_palyer_but_image.setSelected(true);//是否是开的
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

        // Auto-continue is off, so the player does not resume on its own; resuming from the last
        // position is done in onPrepared with alreadyTime.
        polyvVideoView.setSeekType(1);
        polyvVideoView.setOnGestureClickListener(this);
        polyvVideoView.setPadding(0, 0, 0, 0);
        polyvVideoView.setAutoContinue(false);
        polyvVideoView.setNeedGestureDetector(true);//屏幕左右滑动
        polyvVideoView.setLoadTimeoutSecond(25);//连接超时
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnPreparedListener(this);//视频准备播放事件
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnCompletionListener(this);//播完事件
        // The secondary screen is attached after layout, because its position depends on the
        // player's bottom edge.
        addViceScreenLayout(polyvVideoView);
// 画中画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }
        // Only NETWORK_DENIED is handled: the user is told to check the network, and the player is
        // paused with the button reset. Other errors get no response here.
        polyvVideoView.setOnVideoPlayErrorListener(new IjkVideoView.OnVideoPlayErrorLisener() {
            @Override
            public boolean onVideoPlayError(IjkVideoView.ErrorReason reason) {
                IjkVideoView.ErrorReason.ErrorType errorType = reason.getType();
                if (errorType.equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)) {
                    ToastUtils.showToast(LawyerDetailsTableActivity.this,"网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                    spin_kit.setVisibility(View.GONE);
                }
                return false;
            }
        });
//        防录屏设置
        this.polyvVideoView.disableScreenCAP(this, true);
        //开启跑马灯
        polyvVideoView.setOpenMarquee(true);
        // The stored phone becomes the viewer id and runningText becomes both the viewer name and
        // the scrolling watermark text; an empty default is used when either is absent.
        String viewerId = (String) sharedPreferencesUtils.getParam("Phone","");//水印
        String viewerName = (String) sharedPreferencesUtils.getParam("runningText","");
// 参数1：传入跑马灯控件
// 参数2：传入控制跑马灯参数的类
        polyvVideoView.setMarqueeView(polyvMarqueeView,marqueeItem = new PolyvMarqueeItem()
                .setStyle(1)                        //滚动样式
                .setDuration(10000)		        	//公转一个屏幕宽度时长
                .setText(viewerName)	//显示的文字
                .setSize(16)						//文字大小
                .setColor(0xccdfdfdf)				//文字颜色
                .setTextAlpha(70)					//文字透明度
                .setInterval(1000)					//发送消息的间隔
                .setLifeTime(1000)					//消息在屏幕上的时长
                .setTweenTime(1000)					//进入屏幕的过渡时间
                .setHasStroke(true)					//是否显示文字的描边
                .setBlurStroke(true)				//是否羽化文字描边
                .setStrokeWidth(3)					//文字描边粗细
                .setStrokeColor(0xccdfdfdf)			//文字描边颜色
               .setReappearTime(3000)              //跑马灯的文字在设置间隔时间后会重新出现
                .setStrokeAlpha(70));				//文字描边透明度
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);//vid播放地址
        }
        polyvVideoView.setViewerId(viewerId);
        polyvVideoView.setViewerName(viewerName);

        polyvVideoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(polyvVideoView);
        // The third log parameter encodes the entry type: "0" with no intype, "2" for intype "2",
        // and "1" for any other value.
        if (TextUtils.isEmpty(intype)) {
            polyvVideoView.setViewLogParam3("0");
        } else {
            if (intype.equals("2")) {
                polyvVideoView.setViewLogParam3("2");
            } else {
                polyvVideoView.setViewLogParam3("1");
            }
        }
        landPlayerSeek.setOnSeekBarChangeListener(this);
    }

    /**
     * Posting to the view queue delays this until the video view has been laid out, so getBottom()
     * returns its real edge rather than 0.
     */
    private void addViceScreenLayout(PolyvVideoView videoView) {
        videoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(LawyerDetailsTableActivity .this, polyvVideoView.getBottom() );
            }
        });
    }

     //    初始化分页
    private String[] tabTxt =  {
            "讲师简介","课程介绍","相关课程"
    };
    private TabLayout tabLayout;
    private CustomScrollView scrollView;
    private LinearLayout container;
    private List<LinearLayout> anchorList = new ArrayList<>();
    /**
     * Builds the three stacked sections and links them to the tabs both ways. Tapping a tab
     * scrolls to its section, and user scrolling moves the highlighted tab. The index of tabTxt
     * must match anchorList, since both loops below use tabTxt.length to index the anchors.
     */
    public void initTable(){
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        scrollView = (CustomScrollView)findViewById(R.id.scrollView);
        container = (LinearLayout)findViewById(R.id.container);

        onepage = new AnchorViewOne(this);
        anchorList.add(onepage);
        container.addView(onepage);

        twopage = new AnchorViewTwo(this);
        anchorList.add(twopage);
        container.addView(twopage);

        threepage = new AnchorViewThree(this);
        anchorList.add(threepage);
        container.addView(threepage);

        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }
        // Removes itself on the first layout pass, so the height readings inside it are taken
        // once.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int scrHeight = getScreenHeight();
                int statusHeight = getStatusBarHeight(LawyerDetailsTableActivity.this);
                int containerHeight = scrHeight - statusHeight;
                int tabheight = tabLayout.getHeight();
                LinearLayout anchor = (LinearLayout) anchorList.get( anchorList.size()  - 1);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isScroll = false;
                scrollViewfirst = 1;
                int index = tab.getPosition();
                int height = anchorList.get(index).getTop();
                scrollView.smoothScrollTo(0, height);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Returns false so the scroll view still handles the touch; it only records that the next
        // scrolls are user-driven.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        isScroll = true;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Scans from the last section up and picks the first whose top is less than 10 px below
        // the scroll offset. With tops 0, 800 and 1600, t = 795 is past 800 - 10, so tab 1 is
        // chosen.
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (scrollViewfirst == 0) {
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        if (t > anchorList.get(i).getTop() - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
                if (isScroll){
                    scrollViewfirst = 1;
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        if (t > anchorList.get(i).getTop() - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
            }
        });
    }
    private int lastPos = 0;
    /**
     * Skips the call when the section has not changed, so continuous scrolling does not
     * re-highlight the same tab on every pixel.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            tabLayout.setScrollPosition(pos, 0f, true);
        }

        lastPos = pos;
    }
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private int getScreenHeight(){
        return getResources().getDisplayMetrics().heightPixels;
    }
    /**
     * Reads the platform status_bar_height dimension; if the resource is not found, the id is 0
     * and the height is 0.
     */
    public int getStatusBarHeight(Context activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    private int newPosition;
    private boolean isTuoDong = false;//是否正在拖动进度条
    /**
     * Refresh interval in milliseconds for the progress loop.
     */
    private int stime = 1000;//进度刷新间隔
    /**
     * Each message starts one pass. The pass reads the player position into the seek bar and
     * re-posts itself after stime while isStart is true and no drag is in progress. Once either
     * condition fails it stops, so every place that starts playback or ends a drag sends a new
     * message.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(isStart) {
                        if(!isTuoDong) {
                            int cur = 0;
                            if (polyvVideoView != null) {
                                cur = polyvVideoView.getCurrentPosition();
                                landPlayerSeek.setProgress(cur);
                            }
                            handler.sendEmptyMessageDelayed(0, stime);
                        }
                    }
                }
            }).start();

        };
    };
    PolyvVideoView polyvVideoView;
    PolyvMarqueeView polyvMarqueeView;
//    ========================================================初始化播放器信息===============================================
    /**
     * 播放器相关变量
     */
    private boolean isPlay;

    /**
     * Tracks the bottom controller's visibility for both the gesture callback and taps on the
     * video area.
     */
    private boolean controllerIsShow = false;

    /**
     * True while the user intends playback to run; the progress loop, the play button and the
     * picture-in-picture exit all read it.
     */
    private boolean isStart = false ;

    private boolean isFullScreen = false;
    /**
     * Last uploaded watch position, in seconds.
     */
    private int ViewTime = 0;
    /**
     * Set when the background play service connects; null until then, so every use checks it
     * first.
     */
    private PolyvBackgroundPlayService.PlayBinder playBinder;
     /**
      * Never reassigned in this class, so onResume always stops the background notification and
      * onStop always starts it when logged in.
      */
     private boolean isBackgroundPlay = true;
    private boolean isInDialog = false;
    private ServiceConnection playConnection;
    /**
     * True while the background service still needs binding; onStart binds once and clears it, and
     * intentLiveDetails sets it back after unbinding.
     */
    public boolean creatservice = true;
    private String id = "";
    private String onlyId = null;
    private String viewername = "";
    private String image = null;
    /**
     * Tears down in a fixed order: player, static handle, background notification, service
     * binding, EventBus, then finish. Everything sits in one try, so an exception at any step
     * skips the later ones, including finish.
     */
    public void cloneActivity() {
        try {
            polyvVideoView.destroy();
            if (lawyerdetailstableaactivity != null) {
                lawyerdetailstableaactivity = null;
            }
            if (playBinder != null) {//看是否有后台播放接口---存在是否停止
                playBinder.stop();
            }
            if(playConnection!=null) {
                unbindService(playConnection);
                creatservice = true;
            }
            EventBus.getDefault().unregister(this);
            LawyerDetailsTableActivity.this.finish();//退出本页面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Request 1001 is the login started by checkLogin. On success the details are reloaded, and
     * the watermark and viewer identity are rebuilt from the newly saved preferences.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            livepre.getRecommentDetails(spin_kit,true,courseadapter,id,2,intype);
            String out = (String) sharedPreferencesUtils.getParam("Phone", "");
            String inside = (String) sharedPreferencesUtils.getParam("runningText", "");
            if (polyvVideoView != null) {
                polyvVideoView.setMarqueeView(polyvMarqueeView,marqueeItem = new PolyvMarqueeItem()
                        .setStyle(1)                        //滚动样式
                        .setDuration(10000)		        	//公转一个屏幕宽度时长
                        .setText(inside)	//显示的文字
                        .setSize(16)						//文字大小
                        .setColor(0xccdfdfdf)				//文字颜色
                        .setTextAlpha(70)					//文字透明度
                        .setInterval(1000)					//发送消息的间隔
                        .setLifeTime(1000)					//消息在屏幕上的时长
                        .setTweenTime(1000)					//进入屏幕的过渡时间
                        .setHasStroke(true)					//是否显示文字的描边
                        .setBlurStroke(true)				//是否羽化文字描边
                        .setStrokeWidth(3)					//文字描边粗细
                        .setStrokeColor(0xccdfdfdf)			//文字描边颜色
                        .setReappearTime(3000)              //跑马灯的文字在设置间隔时间后会重新出现
                        .setStrokeAlpha(70));				//文字描边透明度
                polyvVideoView.setViewerId(out);
                polyvVideoView.setViewerName(inside);
            }
        }
    }

    private PolyvLoadingLayout loadingLayout = null;
    /**
     * Set by onCompletion and cleared by the next onPrepared; it separates a replay from a first
     * start.
     */
    boolean isCompletion = false;
    /**
     * 1 until the first details response, then 2, so section images are set once.
     */
    int Details = 1;
    /**
     * The first start sets firstfrom to 2 and requests details. Later starts request them again
     * only when isRefurbish was set by a membership or pause event. The background service is
     * bound only while creatservice is true.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(firstfrom==2){
            if(isRefurbish){
                livepre.getRecommentDetails(spin_kit,true,courseadapter, id,2,intype);
            }
        }
        if(creatservice) {
            creatservice = false;
            PolyvBackgroundPlayService.bindService(this, playConnection = new ServiceConnection() {//绑定后台播放服务
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    playBinder = ((PolyvBackgroundPlayService.PlayBinder) iBinder);
                }
                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            });
        }
        if(firstfrom==1){
            firstfrom = 2;
            livepre.getRecommentDetails(spin_kit,true,courseadapter,id,2,intype);
        }
    }

    /**
     * Outside picture-in-picture, isBackgroundPlay is true, so the else branch runs and the
     * background notification started in onStop is stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!isInPipMode()) {
            if (!isBackgroundPlay) {
                if (isPlay) {
                    polyvVideoView.onActivityResume();//恢复播放
                }
            } else {
                if (playBinder != null) {
                    playBinder.stop();
                }
            }
        }
    }

    /**
     * Outside picture-in-picture, a logged-in user gets the background-play notification when the
     * page goes off screen; otherwise the player records whether it was playing. The
     * picture-in-picture task is removed through the helper, keyed by the LiveDetailsTableActivity
     * class name.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(!isInPipMode()) {
            if ((isBackgroundPlay && !isInPictureInPictureMode ) ) {
                if (playBinder != null) {
                    if(Const.LoginState == Const.LoginStateEnum.LOGIN) {
                        playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
                    }
                }
            } else {
                isPlay = polyvVideoView.onActivityStop();
            }
        }
       // 画中画退出
        PolyvScreenUtils.removePIPSingleInstanceTask(this,LiveDetailsTableActivity.class.getName(),isInPictureInPictureMode);
    }

    /**
     * Repeats part of cloneActivity's cleanup, since this page can also be destroyed by the system
     * or by finishing through other paths.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        polyvVideoView.destroy();
        if (lawyerdetailstableaactivity != null) {
            lawyerdetailstableaactivity = null;
        }
        if (playConnection != null && !creatservice) {
            unbindService(playConnection);
            creatservice = true;
        }
        // 反注册
        EventBus.getDefault().unregister(this);
    }
    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                isFullScreen=false;
                livepre.changeToFullPortscape(this , viewLayout);
                landPalyerSciv.setSelected(false);
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.VISIBLE);
            }else{
                isFullScreen=true;
                stopLive();
                cloneActivity();
            }
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    //    判断应用是否在前台
    public boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        boolean isAppRunning = false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(getApplicationInfo().processName)) {
                isAppRunning = true;
                Log.d("PolyvDianBo", "EntryActivity isRunningForeGround");
                break;
            }
        }
        if (!isAppRunning) {
            Log.d("PolyvDianBo", "EntryActivity isRunningBackGround");
        }
        return isAppRunning;
    }

//横竖屏切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeScale();
    }

    /**
     * Fits a 4:3 box into the display. On a 1080 by 2340 portrait display, h = 780 and w = 3120,
     * which is wider than 1080, so the size becomes 1080 by 810. On 2340 by 1080 landscape, w =
     * 1440 fits, giving 1440 by 1080.
     */
    public void changeScale() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        int h = height / 3;
        int w = h * 4;

        if (w < width) {
            m_scaleH = height;
            m_scaleW = w;
        } else {
            m_scaleW = width;
            m_scaleH = width / 4 * 3;
        }

    }

    /**
     * Acts only on the item row, past the fast-click guard, and only after the related list has
     * loaded. When nothing is playing it opens the course directly. While playing it asks for
     * confirmation first. When playVideoState is true but playvideo is false, the click is
     * ignored.
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (view.getId() == R.id.lubo_item_RL) {
            if (BaseApplication.isFastClick() && clickButton) {
                if(!playVideoState) {
                    intentLiveDetails(position);
                }else{
                    if (playvideo) {//在播放中
                        ShowDialog.setDialog(this, this, "", "是否暂停当前视频播放" ,"取消", "确定", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog mAlertDialog) {
                                LiveToDetails(position);
                                mAlertDialog.dismiss();
                            }
                            @Override
                            public void onLeftRecyclerItemClick(View view, AlertDialog mAlertDialog) {
                                mAlertDialog.dismiss();
                            }
                        });
                    }
                }
            }
        }
    }
    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }
//    跳转到课程详情
    public void intentLiveDetails(int position) {
        try {
            if(!checkLogin()){
                return;
            }
            if (playBinder != null) {
                playBinder.stop();
            }
            if (playConnection != null) {
                unbindService(playConnection);
                creatservice = true;
            }
            String Detailsid = lists.get(position).getId();
            String out = (String) sharedPreferencesUtils.getParam("Phone", "");//水印
            String inside = (String) sharedPreferencesUtils.getParam("runningText", "");//水印
            Intent intent = new Intent(this, LawyerDetailsTableActivity.class);
            intent.putExtra("id", Detailsid);
            intent.putExtra("onlyId", out);
            intent.putExtra("viewername", inside);
            intent.putExtra("From", 1);
            intent.putExtra("intype",intype);
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses and records the player's play state; used on completion and before closing with the
     * back key.
     */
    public void stopLive() {
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }
    /**
     * Same pause as stopLive plus hiding the spinner, then opens the related course; called from
     * the confirmation dialog.
     */
    public void LiveToDetails(int position) {

        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        spin_kit.setVisibility(View.GONE);
        intentLiveDetails(position);
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }
    //    判断开始播放状态
    public void playOpenState(){
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                if (what == 10100) {
                    playVideoState = true;//正常播放开始
                    playvideo = true;
                    spin_kit.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);//去除转动的圈圈
                    firstImage = false;
                }
                return false;
            }
        });
        //播放暂停监听
        polyvVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                playVideoState = false;
                playvideo = false;
            }

            @Override
            public void onCompletion() {
            }

            @Override
            public void onPlay() {
                playVideoState = true;
                playvideo = true;
                spin_kit.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_lawyer_live_details;
    }

    /**
     * Part of the presenter view contract; this page takes no action for rate data, detail results
     * or auth results.
     */
    @Override
    public void setRate(List<RateBeen> list, String s, int i, int i1, int i2, int i3) {
    }

    @Override
    public void setRecomentDetails2(LiveDetailsResult result) {
    }

    @Override
    public void setVid2(KnowAuthResult result, int i, int i1, int i2) {
    }
}
