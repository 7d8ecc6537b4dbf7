/*
 * Runs a series-course video screen. The presenter loads the series details, this class renders
 * the prices and the three-level course tree, and a Polyv player plays either the guide video or a
 * chosen course. Progress moves on two timers. A Handler loop copies the player position into the
 * seek bar every stime ms. A 15-second Handler posts an EventBus message that onGetMessage turns
 * into a viewed-seconds upload; setVideoTime restarts that timer each time it is called. Course
 * choice runs from a click through presenter getRate and getVid to the setRate and setVid
 * callbacks, then openVid, which stores the old* indices that onCompletion uses to advance to the
 * next course. Tabs, orientation, picture-in-picture and background play share flags such as
 * isStart, isFullScreen and tablenumber, and cloneActivity tears everything down when the screen
 * is left.
 */
package com.calravia.yunketang.fragment.new2series.activity.seriesdetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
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
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateBeen;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.newseries.activity.contents.ContentsSeriesActivity;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.CommnetListAdapter;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;
import com.calravia.yunketang.fragment.newseries.been.ContentsBeen;
import com.calravia.yunketang.fragment.newseries.been.CoursesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.RatingBar;
import com.calravia.yunketang.utils.RoundProgressBar;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click, refresh, load-more, recycler item, seek-bar, gesture and player
 * listener, so most callbacks below branch on the source view or its id.
 */
public class NewSeriesCourseDianBoActivity extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemanswertwoListener, OnRecyclerItemClickerListener,
        IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2, IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2,
        SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener, NewSeriesCourseDianBoContract.SeriesCourseDianBoView {
    //底部tab
    AutoLinearLayout line_jianjie, line_comment_list, line_means, line_invite;
    /**
     * Tab labels and underlines are numbered one to four. widgetClick gives the selected label
     * textblue and the rest textgray, and shows only the matching underline.
     */
    TextView text_button_one, text_button_two, text_button_three, text_button_four;
    View line_button_one, line_button_two, line_button_three, line_button_four;

    AutoLinearLayout linr_button_three;
    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_button_two;
    AutoLinearLayout linr_button_four;

    /**
     * rela_dianbo_back first leaves fullscreen if the player is in it and closes the screen only
     * from portrait. rela_dianbovideo_back always closes.
     */
    RelativeLayout rela_dianbo_back, rela_dianbovideo_back;
    //内容
    RecyclerView recy_series_list, recy_comment_list;
    //订单默认展示图
    AutoLinearLayout order_default_layout;
    /**
     * Mirrors the flag passed to onPictureInPictureModeChanged; onStop reads it to decide whether
     * to start the background-play notification.
     */
    private boolean isInPictureInPictureMode;//是否在画中画模式下
    /**
     * Records whether the vice screen was visible when picture-in-picture began, so that leaving
     * picture-in-picture shows it again only in that case.
     */
    private boolean isViceHideInPipMode;
    /**
     * Set to the running instance in initView and cleared both in onDestroy and in cloneActivity.
     */
    public static NewSeriesCourseDianBoActivity series2CoursedianBoActivity;
    NewSeriesCourseDianBoOneAdapter newadapter;
    CommnetListAdapter commentadapter;
    AutoRelativeLayout rela_details, line_list;
    private AutoRelativeLayout linr_star;
    IWebView details_web;
    SubsamplingScaleImageView kctx_info_js_img;
    AutoRelativeLayout no_message;
    private TextView text_title;
    private TextView text_number;
    private TextView text_viewcount;
    private TextView text_appraisecount;
    private TextView text_star;
    private TextView text_content_star;
    private TextView text_time;
    RatingBar rc_rate;
    private ImageView image_star;
    private TextView text_red_price;
    private TextView text_red_price_year;
    private TextView text_blue_price;
    private TextView text_blue_price_year;

    AutoLinearLayout line_play, line_red_play, line_blue_play;
    /**
     * tablenumber holds the selected tab (1 to 4) and decides what setVerticalscreen restores.
     * PageIndex is 1-based: initCommnet and getFirstList reset it and onLoadMore increments it.
     */
    int tablenumber = 1, PageIndex = 1, PageSize = 10;
    /**
     * ARGB text colours that both use 0xcc as alpha.
     */
    int textblue = 0xcc333333, textgray = 0xcc666666;
    /**
     * ViewTime is the player position in whole seconds as last uploaded. SeriesIdtime receives the
     * same value as id in initParms.
     */
    int ViewTime = 0, SeriesIdtime, CourseIdtime;

    IWebView details_means_web;
    SubsamplingScaleImageView kctx_means_js_img;
    UpdateMeansAdapter updatemeansadapter;

    /**
     * finistimage starts true, so the web details load and the progress timer starts only on the
     * first details response. isRefurbish asks onStart to reload the details.
     */
    boolean finistimage = true, isRefurbish = false;
    //引导视频
    NestedScrollView f1_scroll;
    AutoLinearLayout item_layout_xiandaopian, line_tiyan_bag, line_yellow_bag, line_yellow_play;
    AutoLinearLayout line_share, line_open_tv, line_clone_tv;
    TextView text_video_title, text_time_length;
    RoundProgressBar roundProgressBar2;
    RecyclerView recy_update_list;
    /**
     * CourseId names the course whose progress is uploaded. red_price and yellow_price are passed
     * as extras to PlayMemberActivity.
     */
    String CourseId, red_price = "", yellow_price = "";
    String Vidtime;
    boolean IsGuide = false;
    List<String> switchOverInfoData;
    private TextView text_yellow_price_year;

    //播放
    PolyvVideoView polyvVideoView;
    //控制缓冲
    private PolyvLoadingLayout loadingLayout = null;
    ImageView firstStartView;
    ImageView landPalyerBut;
    SeekBar landPlayerSeek;
    PolyvMarqueeView polyvMarqueeView;
    /**
     * isStart means playback should be running; the tick loop stops itself when it is false.
     * isTuoDong is true while the user drags the seek bar.
     */
    private boolean isPlay = false, controllerIsShow = false, isStart = false, isTuoDong = false, isFullScreen = false;
    /**
     * Target position in milliseconds, recomputed on every seek-bar change.
     */
    private int newPosition;
    TextView landPlayerTimeTv;
    RelativeLayout controller_player;
    //  切换横竖屏
    ImageView landPalyerSciv, iv_pip, land_player_fast_reverse, land_player_speed;
    // 播放倍速
    TextView landPlayerBs;
    LinearLayout landBeisuLayout;
    TextView landOneBsText,
            landOneAgainBsText,
            landTwoBsText,
            landThreeBsText;
    private Activity videoActivity;
    // 跑马灯信息
    private PolyvMarqueeItem marqueeItem = null;
    private String vid = "";
    RelativeLayout viewLayout;
    private String image = null;
    /**
     * Interval in milliseconds between seek-bar sync ticks.
     */
    private int stime = 1000;
    LinearLayout landPlayerContainerLayout;
    TextView land_player_time_tv_stop;
    ImageView polyv_player_first_start_image, land_palyer_but_image;
    AutoLinearLayout line_assess;
    KnowCoursesBeen oldList;
    /**
     * Last non-null progress response received in setVideoTime.
     */
    AnswerEditorBeen speedbeen = null;
    private List<SeriesBeen> lists = new ArrayList<>();
    private List<ContentsBeen> listcomment = new ArrayList<>();
    CourseAdapter courseadapter;
    private int id;

    BaseApplication app = BaseApplication.getApplication();
    SeriesDetailsBeen livebeens = null;
    private List<CoursesBeen> Coursesdetails = null;
    /**
     * The comment and materials tabs open only when livestate is 1. When it is 0, those tab labels
     * are greyed after the first or second tab is chosen.
     */
    int livestate = 1;
    AutoLinearLayout line_play_red;
    private PolyvPPTView pptView;
    private BroadcastReceiver pipReceiver;
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;
    private PolyvViceScreenLayout viceScreenLayout;
    /**
     * While true, onStop starts the background-play notification for a signed-in user instead of
     * stopping the player, and onResume stops that notification.
     */
    private boolean isBackgroundPlay = true;//是否开启后台播放
    private PictureInPictureParams.Builder pipBuilder;
    /**
     * Cleared on the first openVid call.
     */
    boolean isopenvid = true;
    NewSeriesCourseDianBoPresenter livepre;
    private boolean isInDialog = false;
    /**
     * True while the guide video is the current video. It routes progress to roundProgressBar2
     * instead of the course row in setVideoTime and onCompletion.
     */
    boolean ispiece = true;
    /**
     * Index into livepre.getLists(). Resuming from the button or by double-tap keeps the loaded
     * video.
     */
    private int positionclick = 0;
    /**
     * Section, group and course indices of the course the details mark as current. positiony is an
     * estimated scroll offset in dp, rebuilt in setRecomentDetails from a base of 65.
     */
    int firstposition = 0, twofirstposition, onefirstposition, positiony = 65;
    /**
     * True only while the comment tab is shown; the back key uses it to show line_invite again
     * when leaving fullscreen.
     */
    private boolean isVisition = false;
    /**
     * Set when the details name a current course, and consumed by openVid so the one-time scroll
     * to that course happens once.
     */
    boolean isfirst = false;
    Thread handlerthread, threadspeed;
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);
    /**
     * Guards onStart so the background play service is bound only on the first start.
     */
    public boolean creatservice = true;
    // 每隔 stime 毫秒在子线程里同步一次进度条
    private Handler handler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each message starts a worker thread that copies the player position into the seek
            // bar and schedules the next message stime ms later, so one message keeps a chain of
            // ticks going.
            handlerthread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Returning without scheduling ends the chain. onPrepared, the play controls,
                    // picture-in-picture and onStopTrackingTouch send a new message to restart it.
                    if (!isStart || isTuoDong) {
                        return;
                    }
                    if (polyvVideoView != null) {
                        int currentPosition = polyvVideoView.getCurrentPosition();
                        landPlayerSeek.setProgress(currentPosition);
                    }
                    // Pending messages are cleared before scheduling, so several starters posting
                    // at once still leave a single tick chain.
                    handler.removeCallbacksAndMessages(null);
                    handler.removeCallbacks(handlerthread);
                    handler.sendEmptyMessageDelayed(0, stime);
                }
            });
            handlerthread.start();
        }
    };
    /**
     * ViewRate and firstViewTime are copied from the selected course in openVid;
     * setRecomentDetails also sets firstViewTime from the current course.
     */
    int ViewRate = 0;
    int firstViewTime = 0;
    private boolean isCurrentRunningForeground = true;

    // 通过事件总线触发上传播放进度
    private Handler handlerspeed = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Fires once per message and does not reschedule itself. It posts the "系列课更新播放进度条"
            // event, which onGetMessage handles on the main thread by uploading the position;
            // setVideoTime later calls startVideoSpeedLister to arm the next 15-second message.
            threadspeed = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Progress is reported only for logged-in users; guests never post the
                        // event.
                        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                            Log.e("请求", "上传参数----------------" + polyvVideoView.getCurrentPosition() / 1000);
                            EventBus.getDefault().post(LiveCloseBeen.getInstance("系列课更新播放进度条"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            threadspeed.start();
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_series2_dianbo;
    }

    boolean first = false;

    /**
     * The "id" extra is the series id used by every presenter request. Without a bundle it stays
     * 0.
     */
    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            SeriesIdtime = id = parms.getInt("id");
        }
    }

    /**
     * Binds the content views and wires listeners. The presenter must exist before initAnswer,
     * because that chain ends in livepre.getRecommentDetails.
     */
    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        series2CoursedianBoActivity = this;
        StatusBarUtil.setTranslucentStatus(this);
        livepre = new NewSeriesCourseDianBoPresenter(this, this);
        recy_series_list = view.findViewById(R.id.recy_series_list);

        recy_comment_list = view.findViewById(R.id.recy_comment_list);
        rela_details = view.findViewById(R.id.rela_details);
        line_list = view.findViewById(R.id.line_list);
        line_comment_list = view.findViewById(R.id.line_comment_list);
        line_invite = view.findViewById(R.id.line_invite);

        linr_star = view.findViewById(R.id.linr_star);

        line_invite.setOnClickListener(this);

        linr_star.setOnClickListener(this);
        line_means = view.findViewById(R.id.line_means);
        details_web = view.findViewById(R.id.details_web);
        kctx_info_js_img = view.findViewById(R.id.kctx_info_js_img);

        text_video_title = view.findViewById(R.id.text_video_title);
        text_time_length = view.findViewById(R.id.text_time_length);
        roundProgressBar2 = view.findViewById(R.id.roundProgressBar2);
        recy_update_list = view.findViewById(R.id.recy_update_list);
        text_number = view.findViewById(R.id.text_number);
        f1_scroll = view.findViewById(R.id.f1_scroll);
        item_layout_xiandaopian = view.findViewById(R.id.item_layout_xiandaopian);
        item_layout_xiandaopian.setOnClickListener(this);
        kctx_means_js_img = view.findViewById(R.id.kctx_means_js_img);
        details_means_web = view.findViewById(R.id.details_means_web);
        rela_dianbovideo_back = view.findViewById(R.id.rela_dianbovideo_back);
        rela_dianbo_back = view.findViewById(R.id.rela_dianbo_back);
        line_play = view.findViewById(R.id.line_play);

        text_yellow_price_year = view.findViewById(R.id.text_yellow_price_year);
        line_yellow_bag = view.findViewById(R.id.line_yellow_bag);
        line_yellow_play = view.findViewById(R.id.line_yellow_play);
        line_red_play = view.findViewById(R.id.line_red_play);
        line_blue_play = view.findViewById(R.id.line_blue_play);
        rela_dianbovideo_back.setOnClickListener(this);
        rela_dianbo_back.setOnClickListener(this);
        // Guests start with these purchase buttons hidden. setRecomentDetails later recomputes
        // their visibility from the price list.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            line_play.setVisibility(View.GONE);
            line_red_play.setVisibility(View.GONE);
        }
        line_play.setOnClickListener(this);
        line_red_play.setOnClickListener(this);
        line_yellow_play.setOnClickListener(this);
        loadingLayout = findViewById(R.id.loading_layout);
        text_title = view.findViewById(R.id.text_title);
        text_viewcount = view.findViewById(R.id.text_viewcount);
        text_star = view.findViewById(R.id.text_star);
        text_red_price_year = view.findViewById(R.id.text_red_price_year);
        text_blue_price_year = view.findViewById(R.id.text_blue_price_year);
        text_blue_price = view.findViewById(R.id.text_blue_price);
        text_content_star = view.findViewById(R.id.text_content_star);
        text_appraisecount = view.findViewById(R.id.text_appraisecount);
        rc_rate = view.findViewById(R.id.rc_rate);
        no_message = view.findViewById(R.id.no_message);
        // The refresh layout drives paging of the comment list through onRefresh and onLoadMore.
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        order_default_layout = findViewById(R.id.order_default_layout);
        initAnswer();
    }

    /**
     * Runs after initView. It sets up tabs and the player before registering for EventBus, because
     * the event handlers use polyvVideoView and landPalyerBut.
     */
    @Override
    public void doBusiness(Context mContext) {
        initTable();
        initPlayTv();
        //事件监听注册
        EventBus.getDefault().register(this);

    }

    /**
     * Handled on the main thread. "关闭" and "画中画" pause playback and mark the details for reload on
     * the next onStart. "刷新会员" only marks the reload. "100分课程" and "画中画关闭" call
     * activityFinish(true). The progress event converts milliseconds to whole seconds before
     * uploading, so 95,800 ms is sent as 95.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen been) {
        if (been.message.equals("关闭")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);

        } else if (been.message.equals("画中画")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (been.message.equals("刷新会员")) {
            isRefurbish = true;
        } else if (been.message.equals("100分课程") || been.message.equals("画中画关闭")) {
            activityFinish(true);
        } else if (been.message.equals("系列课更新播放进度条")) {
            Log.e("请求", "上传参数----------------" + polyvVideoView.getCurrentPosition() / 1000);
            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
            livepre.videoTime(CourseId, ViewTime);
        }

    }

    /**
     * An empty or null vid is ignored. Otherwise the vid goes to the player, the open overlay
     * replaces the close overlay, and isStart is set so the tick loop may run.
     */
    public void playTv(String vid) {
        if (!TextUtils.isEmpty(vid)) {
            polyvVideoView.setVid(vid);
            line_open_tv.setVisibility(View.VISIBLE);
            line_clone_tv.setVisibility(View.GONE);
            isStart = true;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setRecomentDetails(SeriesDetailsBeen livebeens) {
        // Stores the full response; the purchase, comment and download paths all read livebeens
        // later, so those paths need a first response.
        this.livebeens = livebeens;
        Coursesdetails = livebeens.getData().getCourses();
        isRefurbish = false;
        // When there is a guide video, its title, duration and progress ring are shown and
        // highlighted as the active row.
        if (livebeens.getData().getGuidVideo() != null) {
            item_layout_xiandaopian.setVisibility(View.VISIBLE);
            text_video_title.setText(livebeens.getData().getGuidVideo().getCourseTitle());
            text_time_length.setText(livebeens.getData().getGuidVideo().getShowVideoTime());
            roundProgressBar2.setProgress(livebeens.getData().getGuidVideo().getViewRate());
            text_video_title.setTextColor(0xcc2075f5);
            text_time_length.setTextColor(0xcc2075f5);
        } else {
            item_layout_xiandaopian.setVisibility(View.GONE);
        }

        text_title.setText(livebeens.getData().getName());
        text_number.setText(livebeens.getData().getVisiteCount());
        text_viewcount.setText("时长：" + livebeens.getData().getTotalTime());

        // Web details, material files and the progress timer are set up only on the first
        // response; later reloads refresh text and prices only.
        if (finistimage) {
            finistimage = false;
            initDetails(livebeens.getData().getBodyImg(), details_web, kctx_info_js_img);
            initDetails(livebeens.getData().getFilesImg(), details_means_web, kctx_means_js_img);
            if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                startVideoSpeedLister();
            }
        }

        //初始化
        line_play.setVisibility(View.GONE);
        line_red_play.setVisibility(View.GONE);
        line_yellow_play.setVisibility(View.GONE);
        //判断会员按钮
        for (int i = 0; i < livebeens.getData().getPriceList().size(); i++) {
            if (livebeens.getData().getPriceList().get(i).getType() == 0) {
                line_yellow_play.setVisibility(View.VISIBLE);
                // The price string is parsed as a double and truncated for the label: "199.9"
                // shows as ￥199 while yellow_price keeps "199.9". A non-numeric price throws
                // NumberFormatException.
                double style = Double.parseDouble(livebeens.getData().getPriceList().get(i).getPrice());
                int price = (int) style;
                if (style > 0) {
                    yellow_price = "" + style;
                    text_yellow_price_year.setText("￥" + price + "/课程");
                } else {
                    // getShowPrice is read at the same index i as getPriceList, so the two lists
                    // must line up by position.
                    yellow_price = "" + livebeens.getData().getShowPrice().get(i).getPrice();
                    text_yellow_price_year.setText("￥" + price + "/课程");
                }
            } else if (livebeens.getData().getPriceList().get(i).getType() == 1) {
                line_red_play.setVisibility(View.VISIBLE);
                double style = Double.parseDouble(livebeens.getData().getPriceList().get(i).getPrice());
                int price = (int) style;
                if (style > 0) {
                    red_price = "" + style;
                    text_red_price_year.setText("￥" + price + "/系列");
                } else {
                    red_price = "" + livebeens.getData().getShowPrice().get(i).getPrice();
                    text_red_price_year.setText("￥" + price + "/系列");
                }
            } else if (livebeens.getData().getPriceList().get(i).getType() == 2) {
                line_play.setVisibility(View.VISIBLE);
                // Type 2 is the yearly membership. A positive price shows the raw price string
                // plus the original linePrice with a strikethrough over the whole text.
                double stype = Double.parseDouble(livebeens.getData().getPriceList().get(i).getPrice());
                if (stype > 0) {
                    text_blue_price_year.setText("￥" + livebeens.getData().getPriceList().get(i).getPrice() + "/全年");
                    SpannableString spannableString = new SpannableString("原价￥" + livebeens.getData().getPriceList().get(i).getLinePrice());
                    try {
                        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    text_blue_price.setText(spannableString);
                    text_blue_price.setVisibility(View.VISIBLE);
                } else {
                    text_blue_price_year.setText("￥" + livebeens.getData().getShowPrice().get(i).getPrice() + "/全年");
                    text_blue_price.setVisibility(View.GONE);
                }

            }

        }
        // The estimate starts at 65 dp. Every section up to and including the current course's
        // section adds 40. Inside that section each group adds 35 and each course up to the
        // current one adds 65. For the second course of group 0 in section 0 this gives
        // 65+40+35+65+65 = 270.
        positiony = 65;
        //明确位置
        for (int i = 0; i < livebeens.getData().getCourseList().size(); i++) {
            positiony += 35 + 5;
            List<KnowCoursesBeen> oneList = livebeens.getData().getCourseList().get(i).getChilds();
            for (int j = 0; j < oneList.size(); j++) {
                List<KnowCoursesBeen> threeList = oneList.get(j).getCourse();
                for (int k = 0; k < threeList.size(); k++) {
                    // The first course flagged current wins. The method returns once it is
                    // handled, so the guide video is not loaded in that case.
                    final boolean cur = threeList.get(k).isCur();
                    if (cur) {
                        isfirst = true;
                        isStart = true;
                        // isStart is already true here; a guest is sent to the login page and
                        // nothing is played.
                        if (!checkLogins()) {
                            return;
                        }
                        // A current course without a vid shows the "coming soon" toast and stops.
                        if (TextUtils.isEmpty(threeList.get(k).getVid())) {
                            ToastUtils.showLongToast(this, "精彩内容待上新，敬请期待");
                            return;
                        }
                        firstposition = j;
                        onefirstposition = i;
                        twofirstposition = k;
                        String courseId = threeList.get(k).getCourseId();
                        firstViewTime = threeList.get(k).getViewedTime();
                        String id = livebeens.getData().getCourseList().get(i).getCourseId();
                        // Passing real group and course indices makes setRate refresh this
                        // section's progress and then call getVid, which ends in setVid and
                        // openVid.
                        livepre.getRate(id, courseId, 2, i, j, k);
                        List<KnowCoursesBeen> oneList2 = livebeens.getData().getCourseList().get(i).getChilds();
                        for (int m = 0; m < oneList2.size(); m++) {
                            positiony += 35;
                            List<KnowCoursesBeen> threeList2 = oneList2.get(m).getCourse();
                            for (int n = 0; n < threeList2.size(); n++) {
                                positiony += 65;
                                if (threeList2.get(n).isCur()) {
                                    return;
                                }
                            }
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when no course is flagged current. The guide video, if any, becomes the
        // course for progress uploads and is loaded.
        if (livebeens.getData().getGuidVideo() != null) {
            CourseId = livebeens.getData().getGuidVideo().getCourseId();
            playTv(livebeens.getData().getGuidVideo().getVid());
        }
        Log.d("详情测试", "setNewRecomentDetails进入渲染数据------end");
    }

    boolean handlerclone = true;

    /**
     * Keeps at most one pending 15-second message by clearing earlier ones first. Once
     * stopVideoSpeedLister has cleared handlerclone, calls here do nothing.
     */
    public void startVideoSpeedLister() {
        if (handlerclone) {
            if (handlerspeed != null) {
                handlerspeed.removeCallbacksAndMessages(null);
            }
            if (threadspeed != null) {
                handlerspeed.removeCallbacks(threadspeed);
            }
            handlerspeed.sendEmptyMessageDelayed(0, 15000);
        }
    }

    /**
     * Cancels pending progress messages and sets handlerclone to false, so later
     * startVideoSpeedLister calls are ignored.
     */
    public void stopVideoSpeedLister() {
        if (handlerspeed != null) {
            handlerspeed.removeCallbacksAndMessages(null);
            handlerclone = false;
        }
        if (threadspeed != null) {
            handlerspeed.removeCallbacks(threadspeed);
        }
    }

    /**
     * Guests see all three purchase buttons. VIPs see neither the yearly nor the series button.
     * Other logged-in users see the yearly button, plus the series button only when not yet
     * bought; buying switches line_blue_play to horizontal layout.
     */
    public void isVip() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            line_play.setVisibility(View.VISIBLE);
            line_red_play.setVisibility(View.VISIBLE);
            line_yellow_play.setVisibility(View.VISIBLE);
        } else {
            if (livebeens.getData().isVip()) {
                line_play.setVisibility(View.GONE);
                line_red_play.setVisibility(View.GONE);
            } else {
                if (livebeens.getData().isBuy()) {
                    line_red_play.setVisibility(View.GONE);
                    line_blue_play.setOrientation(LinearLayout.HORIZONTAL);//设置排列方式
                } else {
                    line_red_play.setVisibility(View.VISIBLE);
                    line_blue_play.setOrientation(LinearLayout.VERTICAL);//设置排列方式
                }
                line_play.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * position is the material type from the materials list. Both dialog buttons only dismiss the
     * dialog.
     */
    public void updateEmaill(int position) {
        livepre.setUpdateDialog(position, this, this, id, "下载到邮箱", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View view, AlertDialog alertDialog) {
                alertDialog.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View view, AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Branches on view identity, so each listener target set in initView, initTable and initPlayTv
     * must be checked here.
     */
    @Override
    public void widgetClick(View v) {
        // Resuming restarts the tick loop and continues the loaded video.
        // Pausing hides the buffering indicator.
        if (v == landPalyerBut) {
            if (!isStart) {
                isStart = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
                line_open_tv.setVisibility(View.VISIBLE);
                line_clone_tv.setVisibility(View.GONE);
            } else {
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
            }


        } else if (v == land_palyer_but_image) {
            // 不做处理
        } else if (v == viewLayout) {
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        } else if (v == landPalyerSciv) {
            Log.d("切换横竖屏", "切换横竖屏");
            if (isFullScreen) {
                livepre.changeToFullPortscape(this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                if (tablenumber == 3) {
                    line_invite.setVisibility(View.VISIBLE);
                }
                isVip();
                setVerticalscreen();
            } else {
                livepre.changeToFullLandscape(this, viewLayout);
                isFullScreen = true;
                landPalyerSciv.setSelected(true);
                line_invite.setVisibility(View.GONE);
                line_play.setVisibility(View.GONE);
                line_red_play.setVisibility(View.GONE);
                setHorizontalscreen();
            }

        } else if (v == line_invite) {
            if (!checkLogins()) {
                return;
            }
            if (livebeens.getData().isVip()) {
                Bundle bundle = new Bundle();
                bundle.putString("details", new Gson().toJson(livebeens));
                startActivityForResult(ContentsSeriesActivity.class, bundle, 1001, true);
            } else {
                if (livebeens.getData().isByThisCourse()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("details", new Gson().toJson(livebeens));
                    startActivityForResult(ContentsSeriesActivity.class, bundle, 1001, true);
                } else {
                    ToastUtils.showToast(this, "您还不是会员，无法进行评论");
                }
            }

        } else if (v == rela_dianbo_back) {
            // In portrait the back control pauses and closes; in fullscreen it only returns to
            // portrait, the same as the orientation toggle.
            if (!isFullScreen) {
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
                cloneActivity();
            } else {
                livepre.changeToFullPortscape(this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                if (tablenumber == 3) {
                    line_invite.setVisibility(View.VISIBLE);
                }
                isVip();
                setVerticalscreen();
            }


        } else if (v == rela_dianbovideo_back) {
            cloneActivity();
        } else if (v == land_player_speed) {
            // Skips 15,000 ms from the current position, so 40,000 ms seeks to 55,000 ms; the
            // branch below subtracts the same amount.
            int currentPosition = polyvVideoView.getCurrentPosition();
            int seekTo = currentPosition + 15000;
            polyvVideoView.seekTo(seekTo);
        } else if (v == land_player_fast_reverse) {
            int currentPosition = polyvVideoView.getCurrentPosition();
            int seekTo = currentPosition - 15000;
            polyvVideoView.seekTo(seekTo);
        } else if (v == landPlayerBs) {
            // Opens the speed menu. Each speed option below hides the menu, sets the player speed
            // and relabels the button.
            landBeisuLayout.setVisibility(View.VISIBLE);
        } else if (v == landOneBsText) {
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1f);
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
        } else if (v == iv_pip) {
            // Picture-in-picture exists only on API 26 and up. pipBuilder is created in initPlayTv
            // for exactly those versions, so this guard keeps it non-null below.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            // 开启前后台画中画
            try {
                // A false return from enterPictureInPictureMode toasts and opens the system
                // picture-in-picture settings for this package under request code 3.
                if (!enterPictureInPictureMode(pipBuilder.build())) {
                    Toast.makeText(this, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();

                    // 跳转到画中画权限设置画面
                    Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 3);
                    return;
                }
                if (viceScreenLayout != null) {
                    // 当副屏在solo界面时，需要改为video界面观看
                    if (viceScreenLayout.isPPTInMinScreen()) {
                        viceScreenLayout.switchLocation(false);
                    }
                    isViceHideInPipMode = viceScreenLayout.isVisibible();
                    viceScreenLayout.hide();
                }
                line_invite.setVisibility(View.GONE);
                livepre.changeToFullMixPortscape(this, viewLayout);
                // This activity receives its own "画中画" post in onGetMessage and pauses;
                // onPictureInPictureModeChanged then restarts playback.
                EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == linr_button_one) {
            // Tabs 1 and 2 are always selectable. Each tab branch sets tablenumber, colours its
            // label, shows its underline and shows only its own content panel.
            tablenumber = 1;
            text_button_one.setTextColor(textblue);
            text_button_two.setTextColor(textgray);
            text_button_three.setTextColor(textgray);
            text_button_four.setTextColor(textgray);

            line_button_one.setVisibility(View.VISIBLE);
            line_button_two.setVisibility(View.GONE);
            line_button_three.setVisibility(View.GONE);
            line_button_four.setVisibility(View.GONE);

            line_list.setVisibility(View.VISIBLE);
            rela_details.setVisibility(View.GONE);
            line_comment_list.setVisibility(View.GONE);
            line_invite.setVisibility(View.GONE);
            line_means.setVisibility(View.GONE);
            isVisition = false;
            if (livestate == 0) {
                text_button_three.setTextColor(0xcccccccc);
                text_button_four.setTextColor(0xcccccccc);
            }

        } else if (v == linr_button_two) {
            tablenumber = 2;
            text_button_one.setTextColor(textgray);
            text_button_two.setTextColor(textblue);
            text_button_three.setTextColor(textgray);
            text_button_four.setTextColor(textgray);

            line_button_one.setVisibility(View.GONE);
            line_button_two.setVisibility(View.VISIBLE);
            line_button_three.setVisibility(View.GONE);
            line_button_four.setVisibility(View.GONE);

            line_list.setVisibility(View.GONE);
            rela_details.setVisibility(View.VISIBLE);
            line_comment_list.setVisibility(View.GONE);
            line_invite.setVisibility(View.GONE);
            line_means.setVisibility(View.GONE);
            isVisition = false;

            if (livestate == 0) {
                text_button_three.setTextColor(0xcccccccc);
                text_button_four.setTextColor(0xcccccccc);
            }
        } else if (v == linr_button_three || v == linr_star) {
            if (livestate == 1) {
                tablenumber = 3;
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textblue);
                text_button_four.setTextColor(textgray);

                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.VISIBLE);
                line_button_four.setVisibility(View.GONE);

                line_list.setVisibility(View.GONE);
                rela_details.setVisibility(View.GONE);
                line_comment_list.setVisibility(View.VISIBLE);
                line_invite.setVisibility(View.VISIBLE);
                line_means.setVisibility(View.GONE);
                isVisition = true;
                initCommnet();
            }
        } else if (v == linr_button_four) {
            if (livestate == 1) {
                tablenumber = 4;
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textgray);
                text_button_four.setTextColor(textblue);

                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.GONE);
                line_button_four.setVisibility(View.VISIBLE);

                line_list.setVisibility(View.GONE);
                rela_details.setVisibility(View.GONE);
                line_comment_list.setVisibility(View.GONE);
                line_invite.setVisibility(View.GONE);
                line_means.setVisibility(View.VISIBLE);
                isVisition = false;
            }
        } else if (v == line_play) {
            if (!checkLogins()) {
                return;
            }
            Bundle bundle = new Bundle();
            // type 2 opens the membership screen for the yearly plan. The two buttons below open
            // PlayMemberActivity with style 56 for the series and red_price, or style 55 for the
            // single course and yellow_price.
            bundle.putInt("type", 2);
            startActivity(MyMemberActivity.class, bundle, true);
        } else if (v == line_red_play) {
            if (!checkLogins()) {
                return;
            }
            Intent intent = new Intent(this, PlayMemberActivity.class);
            intent.putExtra("style", 56);
            intent.putExtra("details", new Gson().toJson(livebeens));
            intent.putExtra("price", red_price);
            startActivity(intent);
        } else if (v == line_yellow_play) {
            if (!checkLogins()) {
                return;
            }
            Intent intent = new Intent(this, PlayMemberActivity.class);
            intent.putExtra("style", 55);
            intent.putExtra("details", new Gson().toJson(livebeens));
            intent.putExtra("price", yellow_price);
            startActivity(intent);
        } else if (v == item_layout_xiandaopian) {
            //引导视频
            ispiece = true;
            // Selecting the guide video clears the highlight on the previously chosen course row
            // and resets the old* indices to -1. onCompletion then starts its next-course search
            // from the beginning.
            isStart = true;
            polyvVideoView.start();
            handler.sendEmptyMessageDelayed(0, stime);
            landPalyerBut.setSelected(false);
            text_video_title.setTextColor(0xcc2075f5);
            text_time_length.setTextColor(0xcc2075f5);
            if (oldposition != -1 && oldchildmposition != -1 && oldthreeposition != -1) {
                if (livepre.getLists().size() > 0) {
                    List<KnowCoursesBeen> course = livepre.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse();
                    livepre.getLists().get(oldposition).setShowone(false);
                    livepre.getLists().get(oldposition).getChilds().get(oldchildmposition).setClick(false);
                    course.get(oldthreeposition).setClick(false);
                }
            }
            CourseId = livebeens.getData().getGuidVideo().getCourseId();
            playTv(livebeens.getData().getGuidVideo().getVid());
            oldposition = -1;
            oldchildmposition = -1;
            oldthreeposition = -1;
            newadapter.notifyDataSetChanged();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. 1001 from the comment screen reloads comments
        // page 1. Any other RESULT_OK restarts the progress timer and reapplies viewer id, name
        // and marquee watermark from preferences.
        if (resultCode == 1001) {
            if (data != null) {
                getFirstList();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                startVideoSpeedLister();
            }
            String mobile = (String) sharedPreferencesUtils.getParam("Phone", "");
            String username = (String) sharedPreferencesUtils.getParam("runningText", "");
            if (polyvVideoView != null) {
                marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(10000).setText(username).setSize(16)
                        .setColor(0xccdfdfdf).setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000)
                        .setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000)
                        .setStrokeAlpha(70);
                polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem);
                polyvVideoView.setViewerId(mobile);
                polyvVideoView.setViewerName(username);
                // isRefurbish makes the following onStart reload the details, for example to pick
                // up new membership state.
                isRefurbish = true;
            }

        }
    }

    /**
     * Returns true when logged in. Otherwise it opens LoginActivity under request code 1002 and
     * returns false, so callers must stop on false.
     */
    public boolean checkLogins() {
        // 未登录时跳转登录页
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }

    public void startLoginPage() {
        startActivityForResult(LoginActivity.class, 1002, true);
    }

    /**
     * Looks up the four tab labels, underlines and click targets; widgetClick compares clicks
     * against these references.
     */
    public void initTable() {
        //底部tab
        text_button_one = findViewById(R.id.text_button_one);
        text_button_two = findViewById(R.id.text_button_two);
        text_button_three = findViewById(R.id.text_button_three);
        text_button_four = findViewById(R.id.text_button_four);

        line_button_one = findViewById(R.id.line_button_one);
        line_button_two = findViewById(R.id.line_button_two);
        line_button_three = findViewById(R.id.line_button_three);
        line_button_four = findViewById(R.id.line_button_four);

        linr_button_one = findViewById(R.id.linr_button_one);
        linr_button_two = findViewById(R.id.linr_button_two);
        linr_button_three = findViewById(R.id.linr_button_three);
        linr_button_four = findViewById(R.id.linr_button_four);

        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
        linr_button_four.setOnClickListener(this);

    }

    /**
     * Entry of the first details load. initUpdate creates the materials adapter and calls initList
     * before getRecommentDetails, so both adapters exist when they are passed to the presenter.
     */
    public void initAnswer() {
        recy_series_list.setLayoutManager(new LinearLayoutManager(this));
        initUpdate();
    }

    public void initList() {
        recy_series_list.setLayoutManager(new LinearLayoutManager(this));
        newadapter = new NewSeriesCourseDianBoOneAdapter(this);
        newadapter.setOnItemClick(this);
        recy_series_list.setAdapter(newadapter);
    }

    public void initUpdate() {
        recy_update_list.setLayoutManager(new LinearLayoutManager(this));
        updatemeansadapter = new UpdateMeansAdapter(this);
        updatemeansadapter.setOnItemClick(this);
        recy_update_list.setAdapter(updatemeansadapter);
        initList();
        livepre.getRecommentDetails(no_message, updatemeansadapter, newadapter, id);
    }

    /**
     * A fresh adapter is created each time, and page 1 is requested. refreshLayouts stays null
     * until the first load-more.
     */
    public void initCommnet() {
        recy_comment_list.setLayoutManager(new LinearLayoutManager(this));
        commentadapter = new CommnetListAdapter(this);
        commentadapter.setOnItemClick(this);
        recy_comment_list.setAdapter(commentadapter);
        PageIndex = 1;
        livepre.getRaiseList(refreshLayouts, order_default_layout, commentadapter, id, PageIndex, PageSize);
    }

    public void getFirstList() {
        PageIndex = 1;
        livepre.getRaiseList(refreshLayouts, order_default_layout, commentadapter, id, PageIndex, PageSize);
    }

    /**
     * An empty info leaves both views as they were. Otherwise info is loaded as a URL into the web
     * view and the image view is hidden.
     */
    public void initDetails(String info, WebView detailswebview, SubsamplingScaleImageView img) {

        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(R.mipmap.loding_img);
        myOptions.error(R.mipmap.lodingerror);

        if (!TextUtils.isEmpty(info)) {
            PingBan(info, detailswebview);
            PingBan(info, detailswebview);
            detailswebview.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        }


    }


    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Continues only when BaseApplication.isFastClick returns true.
        if (!BaseApplication.isFastClick()) {
            return;
        }
        // line_bag asks only for a rate refresh of that section. The -1 indices make setRate skip
        // getVid, so nothing starts playing.
        if (v.getId() == R.id.line_bag) {
            String style = livepre.getLists().get(position).getCourseId();
            livepre.getRate(style, "", 2, position, -1, -1);
        } else if (v.getId() == R.id.linr_answer_button_zan) {
            livepre.addAgree(livepre.getListcontent().get(position).getId());
        } else if (v.getId() == R.id.image_update) {
            if (!checkLogins()) {
                return;
            }
            // Downloading materials requires login and the isDown flag from the details; the
            // material type is passed to the email dialog.
            if (!livebeens.getData().isDown()) {
                ToastUtils.showToast(this, "您还不是系列课会员，暂时无法下载");
                return;
            }
            updateEmaill(updatemeansadapter.getLists().get(position).getType());
        }
    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View v, int position, int pPosition) {

    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View v, int position, int chidposition, int threeChidPosition, String vid) {
        // A course row click needs login and a non-empty vid. getVid then leads through setVid to
        // openVid with the same three indices.
        if (v.getId() == R.id.item_layout) {
            isStart = true;
            if (!checkLogins()) {
                return;
            }
            if (TextUtils.isEmpty(livepre.getLists().get(position).getChilds().get(chidposition).getCourse().get(threeChidPosition).getVid())) {
                ToastUtils.showLongToast(this, "精彩内容待上新，敬请期待");
                return;
            }
            String style = livepre.getLists().get(position).getChilds().get(chidposition).getCourse().get(threeChidPosition).getCourseId();
            livepre.getVid(this, style, position, chidposition, threeChidPosition);
        }
    }

    @Override
    public void setVid(int one, int two, int three) {
        openVid(one, two, three);
    }

    @Override
    public void setSeriesBuy(int position, String message) {
        if (!checkLogins()) {
            return;
        }
        // Priced courses open PlayMemberActivity with style 5 and the course position. Free or
        // zero-priced ones show the presenter's message in a dialog.
        if (livebeens.getData().getCourses().get(position).getPrice() > 0) {
            Intent intent = new Intent(this, PlayMemberActivity.class);
            intent.putExtra("style", 5);
            intent.putExtra("position", position);
            intent.putExtra("details", new Gson().toJson(livebeens));
            startActivity(intent);
        } else {
            ShowDialog.setDialog(this, this, "", message, "取消", "知道了", new OnDialogClickerListener() {

                @Override
                public void onRightclerItemClick(View view, AlertDialog alertDialog) {
                    alertDialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setVideoTime(String Name, AnswerEditorBeen speedbeen2) {
        // Posts "更新播放进度条", a different message from the "系列课更新播放进度条" event that onGetMessage
        // handles.
        EventBus.getDefault().post(LiveCloseBeen.getInstance("更新播放进度条"));
        if (speedbeen2 != null) {
            if (speedbeen2.getData() != null) {
                speedbeen = speedbeen2;
                // Data "stop" skips the progress update. Otherwise data is a percentage parsed
                // with Integer.parseInt, which throws on non-numeric text.
                if (!speedbeen2.getData().equals("stop")) {
                    int style = Integer.parseInt(speedbeen.getData());
                    if (ispiece) {
                        livebeens.getData().getGuidVideo().getViewRate();
                        // The guide ring is capped at 100, so a reported 130 shows as 100.
                        if (style > 100) {
                            roundProgressBar2.setProgress(100);
                        } else {
                            roundProgressBar2.setProgress(style);
                        }
                    } else {
                        // A course row only moves forward. The rate is stored only when it exceeds
                        // the stored value and the uploaded course id Name equals the selected
                        // row's course id.
                        if (style > newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).getViewRate()) {
                            String courseId = newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).getCourseId();
                            if (Name.equals(courseId)) {
                                newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).setViewRate(style);
                                newadapter.notifyDataSetChanged();
                            }
                        } else {
                            String courseId = newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).getCourseId();
                            Log.d("请求不相等", "上传的：" + Name + "同步的：" + courseId);
                        }

                    }
                }
                // Every path re-arms the 15-second timer, so uploads repeat about 15 seconds after
                // each response.
                startVideoSpeedLister();
            } else {
                startVideoSpeedLister();
            }
        } else {
            startVideoSpeedLister();
        }

    }

    @Override
    public void setRate(List<RateBeen> been, String courseId, int oneposition, int oneId, int twoId, int threeId) {
        if (been != null) {
            int sons = -1;
            // been is a flat list in group-then-course order. With groups of 2 and 3 courses,
            // entries 0-1 fill group 0 and entries 2-4 fill group 1, so been must hold at least
            // that many items.
            for (int i = 0; i < livepre.getLists().get(oneId).getChilds().size(); i++) {
                for (int j = 0; j < livepre.getLists().get(oneId).getChilds().get(i).getCourse().size(); j++) {
                    sons++;
                    int viewRate = been.get(sons).getViewRate();
                    livepre.getLists().get(oneId).getChilds().get(i).getCourse().get(j).setViewRate(viewRate);
                }
            }
            newadapter.notifyDataSetChanged();
        }
        // threeId -1 means refresh only. Otherwise the same indices go on to getVid to open the
        // course.
        if (threeId != -1) {
            livepre.getVid(this, courseId, oneId, twoId, threeId);
        }
    }

    /**
     * -1 in all three means no list course is selected, as after the guide video starts.
     */
    int oldposition = -1;
    int oldchildmposition = -1, oldthreeposition = -1;

    //   播放视频
    public void openVid(int one, int two, int three) {

        if (isopenvid) {
            isopenvid = false;
        }

        text_video_title.setTextColor(0xcc333333);
        text_time_length.setTextColor(0xcc333333);
        ispiece = false;
        isStart = true;
        List<KnowCoursesBeen> course = livepre.getLists().get(one).getChilds().get(two).getCourse();
        // The previous row's highlight is cleared before the old* indices are overwritten with the
        // new selection.
        if (oldposition != -1 && oldchildmposition != -1 && oldthreeposition != -1) {
            List<KnowCoursesBeen> oldCourse = livepre.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse();
            livepre.getLists().get(oldposition).setShowone(false);
            livepre.getLists().get(oldposition).getChilds().get(oldchildmposition).setClick(false);
            oldCourse.get(oldthreeposition).setClick(false);
        }
        oldposition = one;
        oldchildmposition = two;
        oldthreeposition = three;
        livepre.getLists().get(one).setClick(true);
        livepre.getLists().get(one).setShowone(true);
        livepre.getLists().get(one).getChilds().get(two).setClick(true);
        course.get(three).setClick(true);
        // Stops the tick loop for the old video; onPrepared restarts it once the new vid is ready.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(handlerthread);
        }
        landPalyerBut.setSelected(false);
        landPlayerSeek.setProgress(0);
        CourseId = course.get(three).getCourseId();
        Log.d("请求", "请求11111CourseId上传:" + CourseId);
        Vidtime = course.get(three).getVid();
        IsGuide = course.get(three).isGuide();
        firstViewTime = course.get(three).getViewedTime();
        ViewRate = course.get(three).getViewRate();
        playTv(course.get(three).getVid());
        // Scrolls only on the first open from the details' current course, and waits 1000 ms so
        // the list has laid out.
        if (isfirst) {
            isfirst = false;
            // 首次进入时滚动到当前课程的位置
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    int po = firstposition;
                    // Offsets of 200 dp or less never scroll. Offsets above 200 and up to 400 are
                    // reduced by 205 and larger ones by 140; the 270 dp example scrolls to 65 dp.
                    if (positiony > 200 && positiony <= 400) {
                        positiony -= 205;
                        Log.d("请求", "-----------滚动长度：" + positiony);
                        f1_scroll.scrollTo(0, dip2px(positiony, NewSeriesCourseDianBoActivity.this));
                    } else if (positiony > 400) {
                        positiony -= 140;
                        Log.d("请求", "-----------滚动长度：" + positiony);
                        f1_scroll.scrollTo(0, dip2px(positiony, NewSeriesCourseDianBoActivity.this));
                    }

                }
            }, 1000);
        }


        newadapter.notifyDataSetChanged();

    }

    /**
     * Rounds dp to pixels: 65 dp at density 3.0 gives 195.5 and becomes 195. If density cannot be
     * read, scale stays 0 and the result is 0.
     */
    private int dip2px(float dpValue, Context mContext) {
        float scale = 0;
        try {
            scale = mContext.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) (dpValue * scale + 0.5f);
    }

    public void initPlayTv() {
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SECURE);
        // Computes the 16:9 height that resetVideoHeight later compares against.
        PolyvScreenUtils.generateHeight16_9(this);
        polyvVideoView = findViewById(R.id.polyv_video_view);
        firstStartView = findViewById(R.id.polyv_player_first_start_view);
        landPalyerBut = findViewById(R.id.land_palyer_but);
        landPlayerSeek = findViewById(R.id.land_player_seek);
        polyvMarqueeView = findViewById(R.id.polyv_marquee_view);
        controller_player = findViewById(R.id.controller_player);
        landPalyerSciv = findViewById(R.id.land_palyer_sciv);
        land_player_fast_reverse = findViewById(R.id.land_player_fast_reverse);
        land_player_speed = findViewById(R.id.land_player_speed);
        landPlayerBs = findViewById(R.id.land_player_bs);
        landBeisuLayout = findViewById(R.id.land_beisu_layout);
        landOneBsText = findViewById(R.id.land_one_bs_text);
        landOneAgainBsText = findViewById(R.id.land_one_again_bs_text);
        landTwoBsText = findViewById(R.id.land_two_bs_text);
        landThreeBsText = findViewById(R.id.land_three_bs_text);
        iv_pip = findViewById(R.id.iv_pip);
        landPlayerContainerLayout = findViewById(R.id.land_player_container_layout);
        land_player_time_tv_stop = findViewById(R.id.land_player_time_tv_stop);
        landPlayerTimeTv = findViewById(R.id.land_player_time_tv);
        polyv_player_first_start_image = findViewById(R.id.polyv_player_first_start_image);
        land_palyer_but_image = findViewById(R.id.land_palyer_but_image);

        line_open_tv = findViewById(R.id.line_open_tv);
        line_clone_tv = findViewById(R.id.line_clone_tv);
        land_palyer_but_image.setSelected(true);
        land_palyer_but_image.setOnClickListener(this);
        viewLayout = findViewById(R.id.view_layout);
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

        polyvVideoView.setSeekType(1);
        polyvVideoView.setOnGestureClickListener(this); // 手势点击监听
        polyvVideoView.setPadding(0, 0, 0, 0);
        polyvVideoView.setAutoContinue(true);
        polyvVideoView.setNeedGestureDetector(true); // 设置是否需要使用手势
        polyvVideoView.setLoadTimeoutSecond(25); // 设置网络加载视频的超时时间
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnPreparedListener(this);
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnCompletionListener(this);
        addViceScreenLayout(polyvVideoView);
        // pipBuilder is created only on API 26 and up, and the picture-in-picture button is hidden
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }

        // Double-tap does the same as the play button: it resumes the loaded video,
        // or pauses.
        polyvVideoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            public void callback() {
                if (!isStart) {
                    isStart = true;
                    polyvVideoView.start();
                    handler.sendEmptyMessageDelayed(0, stime);
                    landPalyerBut.setSelected(false);
                    line_open_tv.setVisibility(View.VISIBLE);
                    line_clone_tv.setVisibility(View.GONE);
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
            public boolean onVideoPlayError(IjkVideoView.ErrorReason error) {
                // Only a network-denied error is handled: a toast and a pause, so the tick loop
                // stops.
                if (error.getType().equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)) {
                    ToastUtils.showToast(NewSeriesCourseDianBoActivity.this, "网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                }
                return false;
            }
        });
        polyvVideoView.disableScreenCAP(this, true);
        polyvVideoView.setOpenMarquee(true);
        String mobile = (String) sharedPreferencesUtils.getParam("Phone", "");
        String username = (String) sharedPreferencesUtils.getParam("runningText", "");
        // The watermark marquee is set only when a running text is stored; onActivityResult sets
        // it again after a RESULT_OK.
        if (!TextUtils.isEmpty(username)) {
            marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(10000).setText(username).setSize(16)
                    .setColor(0xccdfdfdf).setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000)
                    .setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000)
                    .setStrokeAlpha(70);
            polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem);
        }
        // vid is the field initialised to "" above. Course videos reach the player through playTv.
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }

        polyvVideoView.setViewerId(mobile);
        polyvVideoView.setViewerName(username);
        // The loading layout is both the buffering indicator and bound to the player, which lets
        // the pause paths hide it directly.
        polyvVideoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(polyvVideoView);
        landPlayerSeek.setOnSeekBarChangeListener(this);
    }

    private void addViceScreenLayout(PolyvVideoView videoView) {
        // Posted so polyvVideoView.getBottom reflects the finished layout when the vice screen is
        // placed below it.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(
                        NewSeriesCourseDianBoActivity.this, polyvVideoView.getBottom());
            }
        });
    }

    /**
     * content is loaded as a URL on a transparent background. The wide viewport plus overview mode
     * fits the page to the view width.
     */
    public void PingBan(String content, WebView webview) {

        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.setBackgroundColor(Color.parseColor("#00000000"));
        webview.loadUrl(content);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    }

    /**
     * Glide decodes resource into a Drawable that is turned into a Bitmap and shown with zoom
     * disabled. A null bitmap, a failed load or a thrown exception leaves the image unchanged.
     */
    public void handSet(Context context, final String resource, RequestOptions options, final SubsamplingScaleImageView image) {
        try {
            Glide.with(context).load(resource).apply(options).into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(image) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                    if (bitmap != null) {
                        image.setZoomEnabled(false);
                        image.setImage(ImageSource.bitmap(bitmap));
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {

                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * 判断是不是pad
     *
     * @param context
     * @return true 是pad  | false 不是pad
     */
    public static boolean isPad(Context context) {
        // True for the LARGE and XLARGE screen size classes, since the masked size value is
        // compared with >= against LARGE.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onPictureInPictureModeChanged(
            boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        // On entry, a receiver for "media_control" broadcasts starts the player on control_type 1
        // and pauses it on 2. It acts only while the player is in playback state or completed with
        // an exception.
        if (isInPictureInPictureMode) {
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null
                            || !"media_control".equals(intent.getAction())
                            || !(polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted())) {
                        return;
                    }
                    int controlType = intent.getIntExtra("control_type", 0);
                    switch (controlType) {
                        case 1:
                            isStart = true;
                            polyvVideoView.start();
                            break;
                        case 2:
                            isStart = false;
                            polyvVideoView.pause();
                            break;
                        default:
                            break;
                    }
                }
            };
            // Watches layout so resetVideoHeight can stretch the player to fill the small window.
            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);


            registerReceiver(pipReceiver, new IntentFilter("media_control"));
            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
            }
            // Controls and the back bar are hidden, and playback is forced on because the "画中画"
            // event paused it just before.
            landPlayerContainerLayout.setVisibility(View.GONE);
            rela_dianbo_back.setVisibility(View.GONE);
            isInDialog = true;
            isStart = true;
            polyvVideoView.start();
            handler.sendEmptyMessageDelayed(0, stime);
            landPalyerBut.setSelected(false);
        } else {
            // On exit the receiver is unregistered and nulled so a later entry registers a fresh
            // one.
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

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }

            if (tablenumber == 3) {
                line_invite.setVisibility(View.VISIBLE);
            }
            // Returns the player to portrait size and shows the controls, and on the comment tab
            // the invite bar, again.
            livepre.changeToFullPortscape(this, viewLayout);
            landPlayerContainerLayout.setVisibility(View.VISIBLE);
            rela_dianbo_back.setVisibility(View.VISIBLE);

            isInDialog = false;
            // Resumes or pauses according to isStart as it stood when picture-in-picture ended.
            if (isStart) {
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
    }

    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @SuppressLint("NewApi")
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };

    private void resetVideoHeight() {
        // Acts only while the player still has its portrait 16:9 height and picture-in-picture is
        // active; it then sets MATCH_PARENT.
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar max is the duration in ms (set in onPrepared), so this maps progress back
        // to ms. The long cast stops overflow: 3,600,000 × 1,800,000 exceeds int, while the long
        // result divides back to 1,800,000.
        newPosition = (int) ((long) (polyvVideoView.getDuration()) * progress / seekBar.getMax());
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Suspends tick updates so the loop does not move the thumb while the user drags it.
        isTuoDong = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTuoDong = false;
        // Progress is already in ms, so it is passed to seekTo unchanged. The tick loop restarts
        // afterwards.
        polyvVideoView.seekTo(seekBar.getProgress());
        handler.sendEmptyMessageDelayed(0, stime);
    }

    @Override
    public void onPrepared() {
        // The seek bar max and end time come from the duration of the newly prepared video.
        isStart = true;
        handler.sendEmptyMessageDelayed(0, stime);
        landPlayerSeek.setMax(polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(polyvVideoView.getDuration()));
    }

    @Override
    public void onCompletion() {
        // Logged-in users see the finished item marked 100 percent, and the final position is
        // uploaded through videoFinishTime.
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            Log.e("请求", "播放完毕上传参数----------------" + polyvVideoView.getCurrentPosition() / 1000);
            if (ispiece) {
                roundProgressBar2.setProgress(100);
            } else {
                newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).setViewRate(100);
                newadapter.notifyDataSetChanged();
            }
            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
            Log.d("请求", "CourseId上传:" + CourseId);
            livepre.videoFinishTime(CourseId, ViewTime);
        }
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);
        // Each new course starts at 1x, so the speed label is reset too.
        polyvVideoView.setSpeed(1F);
        landPlayerBs.setText("1x");
        if (!checkLogins()) {
            return;
        }
        compleposition = -1;
        complechildmposition = -1;
        complethreeposition = -1;
        // When oldposition is still -1 (guide video or nothing chosen), the search starts at
        // section 0, group 0, with course -1 so the increment below lands on course 0.
        if (oldposition == -1 && oldposition == -1 && oldposition == -1) {
            compleposition = 0;
            complechildmposition = 0;
            complethreeposition = -1;
        } else {
            compleposition = oldposition;
            complechildmposition = oldchildmposition;
            complethreeposition = oldthreeposition;
        }

        // 自动播放下一节
        if (livepre.getLists().size() > 0) {
            complethreeposition++;
        }
        if (livepre.getLists().size() > 0) {
            if (compleposition < livepre.getLists().size()) {
                List<KnowCoursesBeen> childs = livepre.getLists().get(compleposition).getChilds();
                if (complechildmposition < childs.size()) {
                    List<KnowCoursesBeen> course = childs.get(complechildmposition).getCourse();
                    if (complethreeposition < course.size()) {
                        setPlayVideoRound(compleposition, complechildmposition, complethreeposition);
                    } else {
                        complechildmposition++;
                        complethreeposition = 0;
                        if (!setPlayVideoRound(compleposition, complechildmposition, complethreeposition)) {
                            compleposition++;
                            complechildmposition = 0;
                            complethreeposition = 0;
                            if (!setPlayVideoRound(compleposition, complechildmposition, complethreeposition)) {
                                // Nothing left to play: stop and park the comple* indices on the
                                // last course of the last section.
                                isStart = false;
                                landPlayerSeek.setProgress(0);
                                landPalyerBut.setSelected(true);
                                compleposition = livepre.getLists().size() - 1;
                                complechildmposition = livepre.getLists().get(compleposition).getChilds().size() - 1;
                                complethreeposition = livepre.getLists().get(compleposition).getChilds().get(complechildmposition).getCourse().size() - 1;
                            }
                        }
                    }
                } else {
                    compleposition++;
                    complechildmposition = 0;
                    complethreeposition = 0;
                    if (!setPlayVideoRound(compleposition, complechildmposition, complethreeposition)) {
                        isStart = false;
                        landPlayerSeek.setProgress(0);
                        landPalyerBut.setSelected(true);
                        compleposition = livepre.getLists().size() - 1;
                        complechildmposition = livepre.getLists().get(compleposition).getChilds().size() - 1;
                        complethreeposition = livepre.getLists().get(compleposition).getChilds().get(complechildmposition).getCourse().size() - 1;
                    }
                }
            } else {
                isStart = false;
                landPlayerSeek.setProgress(0);
                landPalyerBut.setSelected(true);
                compleposition = livepre.getLists().size() - 1;
                complechildmposition = livepre.getLists().get(compleposition).getChilds().size() - 1;
                complethreeposition = livepre.getLists().get(compleposition).getChilds().get(complechildmposition).getCourse().size() - 1;
            }
        } else {
            isStart = false;
            landPlayerSeek.setProgress(0);
            landPalyerBut.setSelected(true);
        }

    }

    /**
     * Working indices for the next-course search in onCompletion; they are reset at the start of
     * every completion.
     */
    int compleposition = -1, complechildmposition = -1, complethreeposition = -1;

    /**
     * Returns false when any index is past the end of its list. It never starts playback itself;
     * selfPlay routes through the presenter.
     */
    public boolean setPlayVideoRound(int one, int two, int three) {
        if (one < livepre.getLists().size()) {
            List<KnowCoursesBeen> childs = livepre.getLists().get(one).getChilds();
            if (two < childs.size()) {
                List<KnowCoursesBeen> course = childs.get(two).getCourse();
                if (three < course.size()) {
                    selfPlay(course.get(three), one, two, three);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Goes through getRate with real indices, so the section's progress is refreshed before
     * setRate calls getVid and the course opens.
     */
    public void selfPlay(KnowCoursesBeen course, int one, int two, int three) {
        String pattern = course.getCourseId();
        String style = livepre.getLists().get(one).getCourseId();
        livepre.getRate(style, pattern, 2, one, two, three);

    }

    @Override
    public boolean onVideoPlayError(int what) {
        return false;
    }

    @Override
    public void callback(boolean isDoubleClick, boolean isSingleClick) {
        // Taps count only while the player is playing or has completed with an exception. Showing
        // the controls also shows the status bar, and hiding them makes the window fullscreen.
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;//显示状态栏
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;//隐藏状态栏
                getWindow().setAttributes(attrs);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d("切换横竖屏", "切换横竖屏onStartonStartonStartonStartonStart");
        // Reloads the details when an event or activity result has marked them stale.
        if (isRefurbish) {
            livepre.getRecommentDetails(no_message, updatemeansadapter, newadapter, id);
        }

        if (creatservice) {
            creatservice = false;
            // playBinder stays null until the connection arrives, so every use checks it first.
            PolyvBackgroundPlayService.bindService(this, playConnection = new ServiceConnection() {
                @Override
                public void onServiceDisconnected(ComponentName name) {
                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("切换横竖屏", "切换横竖屏onResumeonResume");
        // Outside picture-in-picture, background play removes a signed-in user's notification when
        // the screen returns. Without background play, or for a signed-out user, the player resumes
        // only if onActivityStop reported it was playing.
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
        Log.d("切换横竖屏", "切换横竖屏onStoponStoponStop");
        // Outside picture-in-picture, background play starts the notification for logged-in users.
        // Otherwise the player stops and remembers whether it was playing.
        if (!isInPipMode()) {
            if ((isBackgroundPlay && !isInPictureInPictureMode && Const.LoginState == Const.LoginStateEnum.LOGIN)) {
                if (playBinder != null) {
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
                }
            } else {
                isPlay = polyvVideoView.onActivityStop();
            }
        }
        // Handed the LiveDetailsTableActivity class name and the current picture-in-picture state.
        PolyvScreenUtils.removePIPSingleInstanceTask(this, LiveDetailsTableActivity.class.getName(),
                isInPictureInPictureMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopVideoSpeedLister();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (playConnection != null) {
            unbindService(playConnection);
            playConnection = null;
        }

        // Frees the player. cloneActivity may already have destroyed it before finishing.
        if (polyvVideoView != null) {
            // 回收播放器资源
            polyvVideoView.destroy();
        }
        if (series2CoursedianBoActivity != null) {
            series2CoursedianBoActivity = null;
        }
        //解除事件监听
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In fullscreen, back only returns to portrait, and line_invite comes back when the
        // comment tab is open. Otherwise it pauses and closes through cloneActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isFullScreen) {
                isFullScreen = false;
                livepre.changeToFullPortscape(this, viewLayout);
                landPalyerSciv.setSelected(false);
                if (isVisition) {
                    line_invite.setVisibility(View.VISIBLE);
                }
                isVip();
                setVerticalscreen();
            } else {
                isFullScreen = true;
                stopLive();

                cloneActivity();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Pauses, marks the play button, and records in isPlay whether the player was playing.
     */
    public void stopLive() {
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=");
    }

    private boolean isInPipMode() {
        // isInPictureInPictureMode exists only from API 24, so the API 26 check guards the call on
        // older devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode();
    }

    public void cloneActivity() {
        try {
            // Timers are cancelled before the player is destroyed, because pending ticks read
            // polyvVideoView.
            stopVideoSpeedLister();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.removeCallbacks(handlerthread);
            }
            polyvVideoView.destroy();

            if (playBinder != null) {
                playBinder.stop();
            }
            if (series2CoursedianBoActivity != null) {
                series2CoursedianBoActivity = null;
            }
            if (playConnection != null) {
                unbindService(playConnection);
                playConnection = null;
            }
            // Each web view is emptied, removed from its parent and destroyed, then nulled.
            if (details_web != null) {
                details_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                details_web.clearHistory();
                ((ViewGroup) details_web.getParent()).removeView(details_web);
                details_web.destroy();
                details_web = null;
            }
            if (details_means_web != null) {
                details_means_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                details_means_web.clearHistory();
                ((ViewGroup) details_means_web.getParent()).removeView(details_means_web);
                details_means_web.destroy();
                details_means_web = null;
            }
            //解除事件监听
            EventBus.getDefault().unregister(this);
            finish();
        } catch (Exception e) {
            // Any exception is only printed, and the steps after it, including finish, are
            // skipped.
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Kept so the presenter gets this refresh layout in later requests, including
        // getFirstList.
        refreshLayouts = refreshLayout;
        PageIndex++;
        livepre.getRaiseList(refreshLayouts, order_default_layout, commentadapter, id, PageIndex, PageSize);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads page 1 and ends the refresh animation after 1000 ms whether or not the request
        // has returned.
        getFirstList();
        refreshLayout.finishRefresh(1000);
    }

    RefreshLayout refreshLayouts = null;
    SmartRefreshLayout main_SmartRefresh;

    /**
     * Landscape hides every tab underline and content panel; the buttons in the tab bar stay as
     * they are.
     */
    public void setHorizontalscreen() {
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        line_button_three.setVisibility(View.GONE);
        line_button_four.setVisibility(View.GONE);

        line_list.setVisibility(View.GONE);
        rela_details.setVisibility(View.GONE);
        line_comment_list.setVisibility(View.GONE);
        line_invite.setVisibility(View.GONE);

        line_means.setVisibility(View.GONE);
    }

    /**
     * Restores only the selected tab's underline and panel. The others stay hidden from
     * setHorizontalscreen.
     */
    public void setVerticalscreen() {
        if (tablenumber == 1) {
            line_button_one.setVisibility(View.VISIBLE);

            line_list.setVisibility(View.VISIBLE);
        } else if (tablenumber == 2) {
            line_button_two.setVisibility(View.VISIBLE);

            rela_details.setVisibility(View.VISIBLE);
        } else if (tablenumber == 3) {
            line_button_three.setVisibility(View.VISIBLE);

            line_comment_list.setVisibility(View.VISIBLE);
            line_invite.setVisibility(View.VISIBLE);
        } else if (tablenumber == 4) {
            line_button_four.setVisibility(View.VISIBLE);

            line_means.setVisibility(View.VISIBLE);
        }
    }

}
