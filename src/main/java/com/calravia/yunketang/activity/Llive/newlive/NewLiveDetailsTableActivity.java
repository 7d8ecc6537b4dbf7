/*
 * Shows a series-course detail screen that plays one lesson at a time in a PolyvVideoView and
 * lists lesson groups, related courses, intro web pages and downloadable files. Setup runs
 * initParms, initView and doBusiness; onStart then asks LiveDestailsPresenter for the details, and
 * the presenter reports back through the LiveDestailsView callbacks this class implements, such as
 * setRecomentDetails2, setRate, setVid2, setSameCourse and setVideoTime. Picking a lesson passes
 * its group and lesson indexes through getRate and setRate to getVid2, and openVid and playTv
 * finally load the vid, while oldposition and oldthreeposition remember the highlighted lesson so
 * onCompletion can move on to the next one. A Handler polls the player every stime milliseconds to
 * move the seek bar. EventBus messages, picture-in-picture callbacks and a bound background-play
 * service pause or resume playback from outside the screen.
 */
package com.calravia.yunketang.activity.Llive.newlive;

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
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.foundationsdk.utils.PolyvTimeUtils;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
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
import com.calravia.yunketang.activity.Llive.xuanting.AnchorViewOne;
import com.calravia.yunketang.activity.Llive.xuanting.AnchorViewThree;
import com.calravia.yunketang.activity.Llive.xuanting.AnchorViewTwo;
import com.calravia.yunketang.activity.Llive.xuanting.CustomScrollView;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvBackgroundPlayService;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvLoadingLayout;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvViceScreenLayout;
import com.calravia.yunketang.activity.Llive.xuanting.play.util.PolyvScreenUtils;
import com.calravia.yunketang.activity.assess.CourseAssessActivity;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.activity.share.ShareActvivity;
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
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateBeen;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.UpdateMeansAdapter;
import com.calravia.yunketang.fragment.newseries.been.FileUpdateBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.utils.IWebView;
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
 * Implements the player, seek bar, recycler-item and presenter-view interfaces, so this one
 * instance is passed as every listener; widgetClick tells the clicked views apart by comparing
 * them to the view fields by identity.
 */
public class NewLiveDetailsTableActivity extends BaseActivity implements OnRecyclerItemClickerListener, IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2, IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener, OnRecyclerItemanswertwoListener, LiveDestailsContract.LiveDestailsView {

    /**
     * Found in initPlayTv, which initView calls, so every later lifecycle method and callback
     * assumes it is non-null.
     */
    PolyvVideoView polyvVideoView;
    PolyvPlayerPreviewView polyv_first_start_image;
    View spin_kit;
    ImageView firstStartView;
    ImageView polyv_player_first_start_image;
    ImageView landPalyerBut;
    ImageView land_player_fast_reverse;
    ImageView land_player_speed;
    ImageView land_palyer_but_image;
    /**
     * Its max is set to the video duration in onPrepared, so after that its progress is a playback
     * position in milliseconds.
     */
    SeekBar landPlayerSeek;
    TextView landPlayerTimeTv;
    PolyvMarqueeView polyvMarqueeView;
    RelativeLayout viewLayout;
    RelativeLayout controller_player;
    ImageView landPalyerSciv;
    TextView land_player_time_tv_stop;
    AutoLinearLayout line_open_tv;
    AutoLinearLayout line_clone_tv;
    TextView landPlayerBs;
    LinearLayout landBeisuLayout;
    TextView landOneBsText;
    TextView landOneAgainBsText;
    TextView landTwoBsText;
    TextView landThreeBsText;
    ImageView iv_pip;
    LinearLayout landPlayerContainerLayout;
    NestedScrollView f1_scroll;
    RecyclerView recy_update_list;

    /**
     * Built in initView with this activity as both the context and the view that receives the
     * presenter's results.
     */
    LiveDestailsPresenter livepre;
    NewLiveOneAdapter newadapter;
    /**
     * Filled only by setSameCourse; intentLiveDetails indexes it with the clicked position, which
     * is why related-course clicks wait for clickButton to become true.
     */
    List<DataBean> lists;
    LiveBeen.DetailsBeen been;
    /**
     * Bound to the video view in initPlayTv as its buffering indicator, and hidden by hand
     * whenever playback is paused from this class.
     */
    private PolyvLoadingLayout loadingLayout = null;

    private TextView text_title, text_time, text_viewcount;
    private ImageView image_star;
    private TextView text_star;
    AutoLinearLayout line_share, line_assess, line_jianjie, line_means, line_play, line_blue_play;
    private AutoLinearLayout line_invite;
    RelativeLayout rela_dianbo_back;//点播返回
    AutoRelativeLayout line_list, rela_details;
    private TextView text_blue_price_year, text_blue_price, text_red_price_year, text_red_price;//开通按钮的

    //点播返回
    RelativeLayout rela_dianbovideo_back;
    AutoLinearLayout line_red_play, line_play_red;


    //                        开课列表
    RecyclerView recy_series_list;//系列课列表
    RecyclerView sourse_rv;//课程

    //--------------------------------标题滑动隐藏
    private CustomScrollView scrollView;
    private LinearLayout container;
    private TabLayout tabLayout;
    /**
     * Its length sets how many tabs are created and how far the scroll-sync loops run, so it must
     * match the three anchor views added to anchorList.
     */
    private String[] tabTxt = new String[]{"讲师简介", "课程介绍", "相关课程"};
    private List<LinearLayout> anchorList = new ArrayList<>();
    AnchorViewOne onepage;
    AnchorViewTwo twopage;
    AnchorViewThree threepage;
    /**
     * isScroll becomes true on a touch-down in the scroll view and false when a tab is tapped, so
     * only user scrolling moves the tab indicator after the first interaction.
     */
    private boolean isScroll = false;
    /**
     * Stays 0 until the first tab tap or user scroll; while it is 0, any scroll, even a
     * programmatic one, syncs the tab indicator.
     */
    private int scrollViewfirst = 0;
    /**
     * Last tab index sent to the TabLayout, used by setScrollPos to skip repeated updates for the
     * same tab.
     */
    private int lastPos = 0;
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    IWebView details_web;
    IWebView details_means_web;

    /**
     * Written by changeScale on every configuration change to hold a 4:3 area that fits the
     * current display.
     */
    private int m_scaleW;
    private int m_scaleH;

    private boolean isCurrentRunningForeground = true; //是否是前台运行

    /**
     * Holds the result of polyvVideoView.onActivityStop, which onResume uses to decide whether to
     * call onActivityResume.
     */
    private boolean isPlay = false;
    private boolean controllerIsShow = false;
    /**
     * Main playing flag: the progress-poll loop only reschedules itself while it is true, and
     * onPictureInPictureModeChanged reads it to decide whether to resume or pause on leaving
     * picture-in-picture.
     */
    private boolean isStart = false;
    private boolean isFullScreen = false;
    private PolyvMarqueeItem marqueeItem = null;
    /**
     * Starts empty so the isEmpty check in initPlayTv skips setVid before any server response
     * arrives.
     */
    private String vid = "";

    private String id = "";
    private String onlyId = null;
    private String viewername = "";
    private String image = null;
    /**
     * Set when the background-play service connects; every use checks it for null because the
     * binding is asynchronous and may not have completed.
     */
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;
    /**
     * Starts true, which sends onResume and onStop into their background-service branches instead
     * of pausing and resuming the player directly.
     */
    private boolean isBackgroundPlay = true;
    //----------------知识频道----------

    int onefirstposition;
    /**
     * Together with onefirstposition, records the group of the lesson the server marked current
     * when details loaded; -1 here stands for no middle index.
     */
    int twofirstposition;
    AutoLinearLayout line_tiyan_bag;
    /**
     * Static pointer to the most recent instance, set in initView and cleared in onDestroy and
     * cloneActivity.
     */
    public static NewLiveDetailsTableActivity newlivedetailstableaactivity;
    BaseApplication app = BaseApplication.getApplication();
    //要传的活动类型
    public int from = 2;

    /**
     * Set to 1 until the first onStart loads the details, then 2; from then on onStart reloads
     * only when isRefurbish is set.
     */
    public int firstfrom = 1;

    /**
     * Set by EventBus messages so the next onStart fetches the details again; setRecomentDetails2
     * clears it once fresh data arrives.
     */
    boolean isRefurbish = false;
    /**
     * Becomes true only in setSameCourse, once lists holds the related courses, and gates taps on
     * those courses.
     */
    private Boolean clickButton = false;
    /**
     * Tracks whether a video is considered playing; onRecyclerItemClick uses it to choose between
     * opening a course directly and asking first.
     */
    private Boolean playVideoState = false;
    /**
     * playvideo follows the player's play and pause callbacks and decides whether the confirm
     * dialog is shown; firstImage is cleared when the first info code arrives.
     */
    private Boolean playvideo = false, firstImage = true;
    /**
     * Empty means a normal view of the course; any non-empty value hides the favourite and buy
     * buttons and changes the player log parameter in initPlayTv.
     */
    private String intype = "";//1代表没有购买,2授权

    /**
     * Read when leaving picture-in-picture to decide whether the secondary screen layout hidden on
     * entry must be shown again.
     */
    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_nelive_details;
    }

    /**
     * Copies the launch extras into fields; a null bundle keeps the defaults. A missing "From" key
     * makes getInt return 0, which matches no case of the switch in initView, and a missing
     * "intype" gives null, which TextUtils.isEmpty treats as empty.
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
     * Finds and wires the views, and the order matters: initTable() builds the tab anchors,
     * initPlayTv sets up the player before the from switch changes the buttons, and
     * initTable(view) and initCourse create the adapters that setRecomentDetails2 and
     * setSameCourse fill later.
     */
    @Override
    public void initView(View view) {

        // videoActivity and the static instance field both point at this activity from here on.
        videoActivity = this;
        newlivedetailstableaactivity = this;
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        // The presenter needs this activity as its view, so it is created before any request is
        // made from onStart or a click.
        livepre = new LiveDestailsPresenter(this, this);
        text_title = (TextView) findViewById(R.id.text_title);
        text_time = (TextView) findViewById(R.id.text_time);
        text_viewcount = (TextView) findViewById(R.id.text_viewcount);
        //        收藏
        linr_star = (AutoRelativeLayout) findViewById(R.id.linr_star);
        image_star = (ImageView) findViewById(R.id.image_star);
        // Shows the not-favourited star until setRecomentDetails2 replaces it with the server's
        // favourite state.
        Glide.with(this).load(R.mipmap.star_release).into(image_star);
        text_star = (TextView) findViewById(R.id.text_star);
        line_share = (AutoLinearLayout) findViewById(R.id.line_share);
        line_assess = (AutoLinearLayout) findViewById(R.id.line_assess);
        line_jianjie = (AutoLinearLayout) findViewById(R.id.line_jianjie);
        details_means_web = findViewById(R.id.details_means_web);
        polyv_first_start_image = findViewById(R.id.polyv_first_start_image);
        spin_kit = findViewById(R.id.spin_kit);
        line_invite = (AutoLinearLayout) findViewById(R.id.line_invite);
        rela_dianbo_back = (RelativeLayout) findViewById(R.id.rela_dianbo_back);
        line_red_play = (AutoLinearLayout) findViewById(R.id.line_red_play);
        line_play = (AutoLinearLayout) findViewById(R.id.line_play);
        details_web = (IWebView) findViewById(R.id.details_web);
        sourse_rv = (RecyclerView) findViewById(R.id.sourse_rv);
        rela_dianbovideo_back = (RelativeLayout) findViewById(R.id.rela_dianbovideo_back);
        line_blue_play = (AutoLinearLayout) findViewById(R.id.line_blue_play);
        f1_scroll = view.findViewById(R.id.f1_scroll);
        recy_update_list = view.findViewById(R.id.recy_update_list);
        line_means = (AutoLinearLayout) view.findViewById(R.id.line_means);
        text_blue_price_year = (TextView) findViewById(R.id.text_blue_price_year);
        text_blue_price = (TextView) findViewById(R.id.text_blue_price);
        line_tiyan_bag = (AutoLinearLayout) findViewById(R.id.line_tiyan_bag);
        line_play_red = (AutoLinearLayout) findViewById(R.id.line_play_red);
        text_red_price_year = (TextView) findViewById(R.id.text_red_price_year);
        text_red_price = (TextView) findViewById(R.id.text_red_price);
        // All these views route their clicks to widgetClick; views not registered here or in
        // initPlayTv and initTable(view) never reach it.
        rela_dianbo_back.setOnClickListener(this);
        rela_dianbovideo_back.setOnClickListener(this);
        linr_star.setOnClickListener(this);
        line_blue_play.setOnClickListener(this);
        line_share.setOnClickListener(this);
        line_assess.setOnClickListener(this);
        line_play_red.setOnClickListener(this);
        loadingLayout = findViewById(R.id.loading_layout);
        // The no-argument initTable builds the tab anchors inside the scroll container; the
        // overload taking a View, called later, wires the four tab buttons.
        initTable();
        initPlayTv();
        // from 1 hides the favourite and buy buttons only when intype is set; 3 always hides them
        // and gives line_play_red 50-pixel side margins; 4 only hides them; any other value keeps
        // the inflated layout.
        switch (from) {
            case 1:
                if (TextUtils.isEmpty(intype)) {
                    linr_star.setVisibility(View.VISIBLE);
                    line_play.setVisibility(View.VISIBLE);
                } else {
                    linr_star.setVisibility(View.GONE);
                    line_play.setVisibility(View.GONE);
                }
                break;
            case 3:
                linr_star.setVisibility(View.GONE);
                line_play.setVisibility(View.GONE);
                // Edits the existing LayoutParams object in place rather than assigning new
                // params.
                LinearLayout.LayoutParams moneu_params = (LinearLayout.LayoutParams) line_play_red.getLayoutParams();
                moneu_params.setMargins(50, 0, 50, 0);
                break;
            case 4:
                linr_star.setVisibility(View.GONE);
                line_play.setVisibility(View.GONE);
                break;
        }
        // Must run after initView's own lookups because it wires the tab buttons and calls
        // initList, which creates the lesson-group adapter.
        initTable(view);
        initCourse();
    }

    /**
     * Builds the downloadable-file list; taps on its R.id.image_update items reach
     * onRecyclerItemClick through setOnItemClick.
     */
    public void initUpdate() {
        recy_update_list.setLayoutManager(new LinearLayoutManager(this));
        updatemeansadapter = new UpdateMeansAdapter(this);
        updatemeansadapter.setOnItemClick(this);
        recy_update_list.setAdapter(updatemeansadapter);
    }

    //开课列表显示
    public void initTable(View view) {

        // Wires four tab buttons (one, two, four and five); button three is looked up but gets no
        // click listener, so widgetClick only switches among those four panels.
        recy_series_list = (RecyclerView) view.findViewById(R.id.recy_series_list);
        line_list = (AutoRelativeLayout) view.findViewById(R.id.line_list);
        rela_details = (AutoRelativeLayout) view.findViewById(R.id.rela_details);
        line_xiangsitv = (AutoLinearLayout) view.findViewById(R.id.line_xiangsitv);
        text_button_one = (TextView) view.findViewById(R.id.text_button_one);
        text_button_two = (TextView) view.findViewById(R.id.text_button_two);
        text_button_three = (TextView) view.findViewById(R.id.text_button_three);
        text_button_four = (TextView) view.findViewById(R.id.text_button_four);
        text_button_five = (TextView) view.findViewById(R.id.text_button_five);
        line_button_one = (View) view.findViewById(R.id.line_button_one);
        line_button_two = (View) view.findViewById(R.id.line_button_two);
        line_button_three = (View) view.findViewById(R.id.line_button_three);
        line_button_four = (View) view.findViewById(R.id.line_button_four);
        line_button_five = (View) view.findViewById(R.id.line_button_five);
        linr_button_one = (AutoLinearLayout) view.findViewById(R.id.linr_button_one);
        linr_button_two = (AutoLinearLayout) view.findViewById(R.id.linr_button_two);
        linr_button_four = (AutoLinearLayout) view.findViewById(R.id.linr_button_four);
        linr_button_five = (AutoLinearLayout) view.findViewById(R.id.linr_button_five);
        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_four.setOnClickListener(this);
        linr_button_five.setOnClickListener(this);
        initList();
    }

    //初始化系列课
    public void initList() {
        // Creates the lesson-group adapter that setRecomentDetails2 fills and that openVid,
        // setRate and onCompletion refresh after changing click and rate flags.
        recy_series_list.setLayoutManager(new LinearLayoutManager(this));
        newadapter = new NewLiveOneAdapter(this);
        newadapter.setOnItemClick(this);
        recy_series_list.setAdapter(newadapter);
    }

    /**
     * Registers with EventBus before the player listeners are attached; onDestroy and
     * cloneActivity both unregister.
     */
    @Override
    public void doBusiness(Context mContext) {
        EventBus.getDefault().register(this);
        playOpenState();
    }

    /**
     * Runs on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen liveClose) {
        // "关闭" and "画中画" pause in the same way and set isRefurbish so the next onStart reloads the
        // details; this class itself posts "画中画" when it enters picture-in-picture.
        if (liveClose.message.equals("关闭")) {

            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            playVideoState = false;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (liveClose.message.equals("画中画")) {

            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            playVideoState = false;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (liveClose.message.equals("刷新会员")) {

            // Only marks the details for reload at the next onStart, without touching playback.
            isRefurbish = true;
        } else if (liveClose.message.equals("100分课程") || liveClose.message.equals("画中画关闭")) {
            activityFinish(true);
        } else if (liveClose.message.equals("更新播放进度条")) {
            Log.e("请求", "上传示例课堂进度条----------------" + polyvVideoView.getCurrentPosition() / 1000);

            // Integer division truncates, so 83,900 ms is reported as 83 seconds.
            ViewTime = (int) polyvVideoView.getCurrentPosition() / 1000;
            livepre.videoTime(CourseIdtime, ViewTime);
        }
    }

    @Override
    public void setRecomentDetails(LiveBeen live) {
    }

    /**
     * Related-course grid adapter, created in initCourse and filled in setSameCourse.
     */
    CourseAdapter courseadapter;

    /**
     * Receives the related courses, keeps them in lists for later taps, and sets clickButton so
     * those taps are accepted from now on.
     */
    @Override
    public void setSameCourse(HomeZhiBoBeen live) {
        lists = live.getData();
        //设置相同课程
        courseadapter.setLists(lists);
        courseadapter.notifyDataSetChanged();
        clickButton = true;
        spin_kit.setVisibility(View.GONE);

    }

    //初始化推荐
    public void initCourse() {
        // Two-column grid with nested scrolling off, so it scrolls with the outer scroll view
        // instead of on its own.
        sourse_rv.setLayoutManager(new GridLayoutManager(this, 2));
        sourse_rv.setFocusable(false);
        sourse_rv.setNestedScrollingEnabled(false);
        courseadapter = new CourseAdapter(this);
        courseadapter.setOnItemClick(this);
        sourse_rv.setAdapter(courseadapter);
        initUpdate();

    }


    /**
     * Loads the course-body page in details_web with a wide viewport and overview mode so the page
     * is fitted to the view width, over a transparent background.
     */
    public void PingBan(String url) {
        WebSettings settings = details_web.getSettings();
        settings.setUseWideViewPort(true);//关键点
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        details_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_web.loadUrl(url);

        settings.setUseWideViewPort(true); // 关键点
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Same setup as PingBan, but loads the file-list page into details_means_web.
     */
    public void PingBanUpdate(String url) {
        WebSettings settings = details_means_web.getSettings();
        settings.setUseWideViewPort(true);//关键点
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        details_means_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_means_web.loadUrl(url);

        settings.setUseWideViewPort(true); // 关键点
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * 1 until the first details response, then 2, so the two web pages are loaded only once even
     * when the details are reloaded.
     */
    int Details = 1;
    /**
     * Lesson groups from the last details response, passed straight to newadapter.
     */
    List<KnowCoursesBeen> listdetaliss;
    LiveDetailsbeen details;

    //知识频道详情
    @Override
    public void setRecomentDetails2(LiveDetailsResult details2) {
        // Applies a details response to the whole screen: title, cover, favourite state, prices,
        // buy buttons, lesson groups and related courses, then finds the lesson the server marked
        // current. Everything runs in one try block, so a missing field stops the update at that
        // point and only prints the stack trace.
        try {
            details = details2.getData();
            isRefurbish = false;
            //课程ID
            kechengid = details2.getData().getId();
            // Switching Details to 2 here keeps later reloads from loading the two pages again.
            if (Details == 1) {
                Details = 2;
                //布局详情图片
                PingBan(details.getCourseBodyImg());
                PingBanUpdate(details.getFilesImg());
            }
            //课程名称
            text_title.setText(details.getTitle());
            // Only a non-empty cover URL is loaded; Glide shows the loading image while fetching
            // and the error image if the fetch fails.
            if (!TextUtils.isEmpty(details.getVideoCoverImg())) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.loding_img);
                options.error(R.mipmap.lodingerror);
                Glide.with(this).load(details.getVideoCoverImg()).apply(options).into(polyv_player_first_start_image);
            }
            text_time.setText(details.getStartTime());
            text_viewcount.setText("" + details.getViewCount() + "");

            //       知识频道收藏
            flag = details.isFavorite();

            // flag mirrors the server's favourite state; the star click in widgetClick flips it
            // locally afterwards.
            if (flag) {
                image_star.setImageResource(R.mipmap.star_focus);
                text_star.setText("已收藏");
            } else {
                image_star.setImageResource(R.mipmap.star_release);
                text_star.setText("收藏");
            }
            // Default text for the red button; the from == 1 branch may overwrite it just below.
            text_red_price_year.setText("￥" + (int) details.getExpPrice() + "/课程");
            if (from == 1) {
                // When a promotional VIP price exists it becomes the yearly price and the normal
                // VIP price is shown struck through: 199.0 and 299.0 give "￥199/全年" and a struck
                // "原价￥299.0". The int cast truncates, so 199.9 shows as 199.
                if (details.getActivityVipPrice() > 0) {
                    text_blue_price_year.setText("￥" + (int) details.getActivityVipPrice() + "/全年");
                    SpannableString oldlsit = new SpannableString("原价￥" + details.getVipPrice() + "");
                    try {
                        oldlsit.setSpan(new StrikethroughSpan(), 0, oldlsit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    text_blue_price.setText(oldlsit);
                    text_blue_price.setVisibility(View.VISIBLE);
                } else {
                    text_blue_price_year.setText("￥" + (int) details.getVipPrice() + "/全年");
                    text_blue_price.setVisibility(View.GONE);
                }
                // The red button shows expPrice when it is positive and falls back to price
                // otherwise.
                if (details.getExpPrice() > 0) {
                    text_red_price_year.setText("￥" + (int) details.getExpPrice() + "/课程");
                } else {
                    text_red_price_year.setText("￥" + (int) details.getPrice() + "/课程");
                }
                // With intype empty, a VIP hides both buttons, a buyer keeps only line_play, and
                // anyone else sees both; any non-empty intype hides both.
                if (TextUtils.isEmpty(intype)) {
                    if (details.isVip()) {
                        line_play.setVisibility(View.GONE);
                        line_red_play.setVisibility(View.GONE);
                    } else {
                        if (details.isBuy()) {
                            line_red_play.setVisibility(View.GONE);
                            line_play.setVisibility(View.VISIBLE);
                        } else {
                            line_play.setVisibility(View.VISIBLE);
                            line_red_play.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    line_play.setVisibility(View.GONE);
                    line_red_play.setVisibility(View.GONE);
                }
            } else if (from == 3) {
                // Here the red button shows the expPrice with the full price struck through: 9.9
                // and 19.9 give "购买￥9.9" and a struck "￥19.9", keeping the decimals because the
                // doubles are joined without a cast.
                double price = details.getExpPrice();
                line_tiyan_bag.setBackgroundResource(R.mipmap.blue_btn_xilieke);
                LinearLayout.LayoutParams moneu_params2 = (LinearLayout.LayoutParams) line_tiyan_bag.getLayoutParams();
                moneu_params2.setMargins(50, 0, 50, 0);
                if (price > 0) {
                    SpannableString oldlsit = new SpannableString("￥" + details.getPrice() + "");
                    try {
                        oldlsit.setSpan(new StrikethroughSpan(), 0, oldlsit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    text_red_price_year.setText("购买￥" + price);
                    text_red_price.setText(oldlsit);
                } else {
                    text_red_price_year.setText("购买￥" + details.getPrice());
                }
                // VIPs never see the buy button in this branch.
                if (details.isVip()) {
                    line_red_play.setVisibility(View.GONE);
                } else {
                    line_red_play.setVisibility(View.VISIBLE);
                }
            }
            // The adapter receives the list object itself, so later setClick and setViewRate calls
            // on its items show after notifyDataSetChanged.
            listdetaliss = details2.getData().getCourses();
            newadapter.setLists(listdetaliss);
            newadapter.notifyDataSetChanged();

            //推荐课程
            livepre.getCourse2(courseadapter, id, 2, intype);
            startVideoSpeedLister();
            // positiony estimates, in dp, how far down the current lesson sits: 65 to start, plus
            // 40 for each group up to its own, plus 65 for each lesson up to and including it. For
            // the second lesson of the second group that is 65 + 40 + 40 + 65 + 65 = 275.
            positiony = 65;
            for (int j = 0; j < details.getCourses().size(); j++) {
                positiony += 35 + 5;
                //集合
                List<KnowCoursesBeen> lists = ((KnowCoursesBeen) details2.getData().getCourses().get(j)).getCourse();
                for (int l = 0; l < lists.size(); l++) {
                    // Only the first lesson flagged isCur is used; the loops return right after
                    // handling it, so later flags are ignored.
                    if (lists.get(l).isCur()) {
                        isfirst = true;
                        //视频开始
                        isStart = true;
                        // When logged out the method stops here, after isStart is set but before
                        // any play request, and checkLogin has already opened the login page.
                        if (!checkLogin()) {
                            return;
                        }
                        // firstposition is the lesson index and onefirstposition the group index
                        // of the lesson to resume.
                        firstposition = l;
                        onefirstposition = j;
                        twofirstposition = -1;
                        // The local id and kechengid shadow the fields of the same names; here
                        // kechengid is the group's course id, while the field holds the id of the
                        // whole course.
                        String id = lists.get(l).getCourseId();
                        firstViewTime = lists.get(l).getViewedTime();
                        String kechengid = ((KnowCoursesBeen) details2.getData().getCourses().get(j)).getCourseId();
                        // Passing the lesson index as the last argument makes setRate go on to
                        // request that lesson's vid once the rates arrive.
                        livepre.getRate(kechengid, id, 2, j, -1, l);
                        List<KnowCoursesBeen> children = ((KnowCoursesBeen) details2.getData().getCourses().get(j)).getCourse();
                        // Adds 65 per lesson up to the current one to finish the positiony
                        // estimate that openVid later uses to scroll.
                        for (int k = 0; k < children.size(); k++) {
                            positiony += 65;
                            if (children.get(k).isCur()) {
                                return;
                            }
                        }
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Favourite state, set from the server in setRecomentDetails2 and flipped by each star tap.
     */
    boolean flag = false;
    /**
     * Playback position in whole seconds, last computed for a progress or finish report.
     */
    int ViewTime = 0;
    /**
     * Id of the whole course, taken from the details response and used for favourites and vid
     * requests.
     */
    String kechengid = "";
    /**
     * Course id of the lesson now playing, set in openVid and sent with every progress report.
     */
    private String CourseIdtime;
    String Vidtime;
    /**
     * Viewed time of the selected lesson from the details data, refreshed by setRecomentDetails2
     * and openVid.
     */
    int firstViewTime = 0;
    int ViewRate = 0;

    /**
     * Last non-null progress-sync response kept by setVideoTime.
     */
    AnswerEditorBeen speedbeen = null;

    /**
     * Stores the response and vid and marks the video as playing; only type 0 loads the vid and
     * switches the overlays, other types just store the data. Any exception, such as a response
     * without data, is printed and ignored.
     */
    @Override
    public void setVid(LiveBeen live, int type) {
        try {
            playVideoState = true;
            been = live.getData();
            vid = been.getVid();
            if (type == 0) {
                if (!vid.isEmpty()) {
                    polyvVideoView.setVid(vid);
                }
                line_open_tv.setVisibility(View.VISIBLE);
                line_clone_tv.setVisibility(View.GONE);
                line_blue_play.setVisibility(View.GONE);
                isStart = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned result is not read; the three indexes alone choose the lesson to play.
     */
    @Override
    public void setVid2(KnowAuthResult been, int position, int two, int three) {
        openVid(position, two, three);
    }

    /**
     * -1 means no lesson is highlighted yet; openVid sets these three together and onCompletion
     * starts from them.
     */
    int oldposition = -1;
    int oldchildmposition = -1;
    int oldthreeposition = -1;

    //播放视频
    boolean isopenvid = true;


    /**
     * Plays lesson three of group position. It first moves the highlight: on the first call it
     * marks the new group and lesson clicked; after that it collapses the previous group and
     * unmarks the previous lesson first, so exactly one lesson stays highlighted.
     */
    public void openVid(int position, int two, int three) {
        if (isopenvid) {
            isopenvid = false;
        }
        isStart = true;
        // Must be read before the highlight changes below, because the same list is used again to
        // mark the new lesson.
        List<KnowCoursesBeen> lists = ((KnowCoursesBeen) details.getCourses().get(position)).getCourse();
        // Both old indexes must be set for the previous lesson to be unmarked; a -1 in either
        // means nothing was highlighted.
        if ((this.oldposition == -1) || (this.oldthreeposition == -1)) {
            this.oldposition = position;
            this.oldchildmposition = two;
            this.oldthreeposition = three;
            ((KnowCoursesBeen) details.getCourses().get(position)).setClick(true);
            lists.get(oldthreeposition).setClick(true);
        } else {

            ((KnowCoursesBeen) details.getCourses().get(this.oldposition)).setShowone(false);
            ((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(this.oldposition)).getCourse().get(this.oldthreeposition)).setClick(false);
            // Re-selecting the same lesson unmarks it and marks it again, so it stays highlighted.
            this.oldposition = position;
            this.oldchildmposition = two;
            this.oldthreeposition = three;
            ((KnowCoursesBeen) details.getCourses().get(position)).setClick(true);
            lists.get(oldthreeposition).setClick(true);

        }
        // Drops pending progress polls so the old lesson's position is not written onto the seek
        // bar reset below.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(handlerthread);
        }
        landPalyerBut.setSelected(false);
        {
            landPlayerSeek.setProgress(0);
            CourseIdtime = lists.get(oldthreeposition).getCourseId();
            Vidtime = lists.get(oldthreeposition).getVid();
            // three equals oldthreeposition at this point, so both sets of fields describe the
            // same lesson.
            firstViewTime = lists.get(three).getViewedTime();
            ViewRate = lists.get(three).getViewRate();

            // playTv does nothing when the lesson has no vid, leaving only the highlight changed.
            playTv(lists.get(oldthreeposition).getVid());
            // Only the automatic resume from setRecomentDetails2 sets isfirst, so the scroll below
            // happens once, a second after the lesson is picked, giving the list time to lay out.
            if (isfirst) {
                isfirst = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // Scrolls so the resumed lesson is in view: a positiony of 275 falls in
                        // the 200–400 band and becomes 70 dp, about 210 pixels at density 3; 465
                        // becomes 325 dp; 200 or less causes no scroll.
                        int firstchild = firstposition;
// 要跳转的控件
                        if (positiony > 200 && positiony <= 400) {
                            positiony -= 205;
                            Log.d("请求", "-----------滚动长度：" + positiony);
                            f1_scroll.scrollTo(0, dip2px(positiony, NewLiveDetailsTableActivity.this));
                        } else if (positiony > 400) {
                            positiony -= 140;
                            Log.d("请求", "-----------滚动长度：" + positiony);
                            f1_scroll.scrollTo(0, dip2px(positiony, NewLiveDetailsTableActivity.this));
                        }

                    }
                }, 1000);
            }
        }
        // Redraws the list so the highlight and collapse changes made above show.
        newadapter.notifyDataSetChanged();

    }

    /**
     * Loads a lesson's vid into the player and switches to the playing overlay; a null or empty id
     * changes nothing.
     */
    public void playTv(String id) {
        if (!TextUtils.isEmpty(id)) {
            polyvVideoView.setVid(id);
            line_open_tv.setVisibility(View.VISIBLE);
            line_clone_tv.setVisibility(View.GONE);
            //视频开始
            isStart = true;
            landPalyerBut.setSelected(false);
        }
    }

    /**
     * Converts dp to pixels, rounding half up: 70 dp at density 2.75 gives 192.5 + 0.5 = 193. If
     * the density lookup fails it stays 0, and every input maps to 0.
     */
    private int dip2px(float pxValue, Context context) {
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) (pxValue * density + 0.5f);
    }

    /**
     * Shows the blue play button and hides the spinner.
     */
    @Override
    public void setFirstVid() {
        line_blue_play.setVisibility(View.VISIBLE);
        spin_kit.setVisibility(View.GONE);

    }


    @Override
    public boolean onVideoPlayError(int what) {
        return false;

    }

    /**
     * Working indexes that onCompletion uses to find the next lesson to play.
     */
    int compleposition = -1;
    int complechildmposition = -1;
    int complethreeposition = -1;

    //同步视频时间获取的
    @Override
    public void setVideoTime(String id, AnswerEditorBeen speed) {

        // Applies a server progress-sync result to the lesson now playing; it only has meaning
        // after openVid has set oldposition and oldthreeposition. A "stop" value changes nothing,
        // and every branch ends by calling startVideoSpeedLister.
        if (speed != null) {
            if (speed.getData() != null) {
                speedbeen = speed;
                if (speedbeen.getData().equals("stop")) {

                } else {
                    // The rate only ever rises: with 40 stored, "55" for the same course id
                    // becomes 55, while "30" is just logged.
                    int ViewRate = Integer.parseInt(speedbeen.getData());
                    if (ViewRate > ((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(oldposition)).getCourse().get(oldthreeposition)).getViewRate()) {
                        // The id check keeps a late reply about a previous lesson from changing
                        // the rate of the one now playing.
                        if (id.equals(((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(oldposition)).getCourse().get(oldthreeposition)).getCourseId())) {
                            ((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(oldposition)).getCourse().get(oldthreeposition)).setViewRate(ViewRate);
                            newadapter.notifyDataSetChanged();
                        }

                    } else {
                        Log.d("请求不相等", "上传的：" + id + "同步的：" + ((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(oldposition)).getCourse().get(oldthreeposition)).getCourseId());
                    }
                }
                //一直重复设置
                startVideoSpeedLister();
            } else {
                startVideoSpeedLister();
            }
        } else {
            startVideoSpeedLister();
        }

    }

    /**
     * Copies the server's view rates onto each lesson of group a, matched by index, so rateBeens
     * must hold at least as many entries as that group has lessons. A c of -1, as sent by a
     * group-header tap, only refreshes the rates; any other c goes on to request that lesson's
     * vid.
     */
    @Override
    public void setRate(List<RateBeen> rateBeens, String userid, int positiony, int a, int b, int c) {


        // A null list skips the rate copy but still lets the vid request below go ahead.
        if (rateBeens != null) {
            int a22 = -1;
            for (int j = 0; j < ((KnowCoursesBeen) details.getCourses().get(a)).getCourse().size(); j++) {
                a22++;
                int ViewRate = rateBeens.get(a22).getViewRate();
                ((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(a)).getCourse().get(j)).setViewRate(ViewRate);
            }
            newadapter.notifyDataSetChanged();
        }

        if (c != -1) {
            livepre.getVid2(this, userid, kechengid, positiony, a, b, c);

        }
    }

    /**
     * Last tab panel chosen with the four tab buttons; widgetClick writes it but the shown code
     * never reads it.
     */
    int tablenumber = 1;
    /**
     * Text colours for the selected and unselected tab buttons, both with 0xCC alpha.
     */
    int textblue = 0xCC333333;
    int textgray = 0xCC666666;

    //封装监听事件
    @Override
    public void widgetClick(View v) {
        // On the play button, requires login; if nothing is playing it starts the player,
        // schedules a progress poll and asks the presenter for the vid again, and otherwise it
        // pauses and hides both loading views.
        if (v == landPalyerBut) {

            if (!checkLogin()) {
                return;
            }
            if (!isStart) {
                //视频开始
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                this.landPalyerBut.setSelected(false);
                livepre.getVid(id, 2, NewLiveDetailsTableActivity.this, false, 1, intype);
            } else {
                spin_kit.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                playVideoState = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
            }

        } else if (v == land_palyer_but_image) {
            // Plays the first lesson of the first group, so the details must be loaded and that
            // group must have at least one lesson.
            if (!checkLogin()) {
                return;
            }
            if (details != null && details.getCourses() != null) {
                String kechengID = ((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(0)).getCourse().get(0)).getCourseId();
                livepre.getVid2(this, kechengID, kechengid, 2, 0, 0, 0);
            }
        } else if (v == viewLayout) {
            //隐藏显示
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        } else if (v == landPalyerSciv) {
            //全屏
            if (isFullScreen) {
                // Toggles full screen through the presenter and keeps the button's selected state
                // matching isFullScreen.
                livepre.changeToFullPortscape(NewLiveDetailsTableActivity.this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.GONE);
            } else {
                livepre.changeToFullLandscape(NewLiveDetailsTableActivity.this, viewLayout);
                isFullScreen = true;
                landPalyerSciv.setSelected(true);
                line_invite.setVisibility(View.GONE);
            }
        } else if (v == linr_star) {
            // Sends the favourite toggle and flips the star right away without waiting for the
            // server, so the icon assumes the request succeeds.
            if (!checkLogin()) {
                return;
            }
            livepre.addCourseFavorite2(kechengid, 2);
            if (!flag) {
                flag = true;
                text_star.setText("已收藏");
                image_star.setImageResource(R.mipmap.star_focus);
            } else {
                flag = false;
                text_star.setText("收藏");
                image_star.setImageResource(R.mipmap.star_release);
            }
        } else if (v == line_share) {
            if (!checkLogin()) {
                return;
            }
            startActivity(new Intent(NewLiveDetailsTableActivity.this, ShareActvivity.class));
        } else if (v == line_assess) {
            if (!checkLogin()) {
                return;
            }
            // With intype empty only VIPs may open the assessment screen; with any intype it
            // always opens. style is sent for from 1 or 3 only.
            if (TextUtils.isEmpty(intype)) {
                if (details.isVip()) {
                    Intent intent2 = new Intent(NewLiveDetailsTableActivity.this, CourseAssessActivity.class);
                    intent2.putExtra("details", new Gson().toJson(details));
                    if (from == 1) {
                        intent2.putExtra("style", 1);
                    } else if (from == 3) {
                        intent2.putExtra("style", 3);
                    }
                    startActivity(intent2);
                } else {
                    ToastUtils.showToast(this, "观看该课程后即可评价~");
                }
            } else {
                Intent intent2 = new Intent(NewLiveDetailsTableActivity.this, CourseAssessActivity.class);
                intent2.putExtra("details", new Gson().toJson(details));
                if (from == 1) {
                    intent2.putExtra("style", 1);
                } else if (from == 3) {
                    intent2.putExtra("style", 3);
                }
                startActivity(intent2);
            }
        } else if (v == line_blue_play || v == line_play_red) {
            if (!checkLogin()) {
                return;
            }
            // For from 1 the red button opens PlayMemberActivity with style 33 and the details as
            // JSON, and the blue one opens MyMemberActivity; for from 3 both open
            // PlayMemberActivity with style 3; other values do nothing.
            if (from == 1) {
                if (v == line_play_red) {
                    Intent intent2 = new Intent(NewLiveDetailsTableActivity.this, PlayMemberActivity.class);
                    intent2.putExtra("style", 33);
                    intent2.putExtra("details", new Gson().toJson(details));
                    startActivity(intent2);
                } else {
                    startActivity(new Intent(NewLiveDetailsTableActivity.this, MyMemberActivity.class));
                }
            } else if (from == 3) {
                Intent intent2 = new Intent(NewLiveDetailsTableActivity.this, PlayMemberActivity.class);
                intent2.putExtra("style", 3);
                intent2.putExtra("details", new Gson().toJson(details));
                startActivity(intent2);
            }
        } else if (v == rela_dianbo_back) {
            // Back while full screen only returns to portrait; otherwise it pauses and closes the
            // screen.
            if (!isFullScreen) {
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
                cloneActivity();
            } else {
                livepre.changeToFullPortscape(NewLiveDetailsTableActivity.this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.GONE);
            }

        } else if (v == rela_dianbovideo_back) {
            cloneActivity();
        } else if (v == land_player_speed) {
            // Skips 15 seconds either way: 70,000 ms becomes 85,000 ms or 55,000 ms. Near the
            // start, rewinding from 10,000 ms passes -5,000 to seekTo as it is.
            int currentPosition = polyvVideoView.getCurrentPosition() + 15 * 1000;
            polyvVideoView.seekTo(currentPosition);
        } else if (v == land_player_fast_reverse) {

            int currentPosition = polyvVideoView.getCurrentPosition() - 15 * 1000;
            polyvVideoView.seekTo(currentPosition);
        } else if (v == landPlayerBs) {
            // Opens the speed menu; each choice below hides it, sets the player speed and shows
            // the matching label.
            landBeisuLayout.setVisibility(View.VISIBLE);
        } else if (v == landOneBsText) {
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.0f);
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
            polyvVideoView.setSpeed(2.0f);
            landPlayerBs.setText("2x");
        } else if (v == iv_pip) {
            // Picture-in-picture needs API 26; below that the tap does nothing.
            if (Build.VERSION.SDK_INT < 26) {
                return;
            }
            try {
                // If the system refuses, the user is sent to this app's picture-in-picture
                // settings with request code 3.
                boolean enterPiPSuccess = enterPictureInPictureMode(pipBuilder.build());
                if (!enterPiPSuccess) {
                    Toast.makeText(this, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 3);
                    return;
                }
                // Puts the PPT view back out of the small screen and records whether the secondary
                // layout was visible, so leaving picture-in-picture can restore it.
                if (viceScreenLayout != null) {
                    if (viceScreenLayout.isPPTInMinScreen()) {
                        viceScreenLayout.switchLocation(false);
                    }

                    isViceHideInPipMode = viceScreenLayout.isVisibible();
                    viceScreenLayout.hide();
                }
                line_invite.setVisibility(View.GONE);
                livepre.changeToFullMixPortscape(NewLiveDetailsTableActivity.this, viewLayout);
                // The posted "画中画" message also reaches this activity's own onGetMessage.
                EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == linr_button_one) {
            // Each tab branch sets all four labels, underlines and panels, so exactly one panel is
            // visible afterwards.
            tablenumber = 1;
            text_button_one.setTextColor(textblue);
            text_button_two.setTextColor(textgray);
            text_button_four.setTextColor(textgray);
            text_button_five.setTextColor(textgray);
            line_button_one.setVisibility(View.VISIBLE);
            line_button_two.setVisibility(View.GONE);
            line_button_four.setVisibility(View.GONE);
            line_button_five.setVisibility(View.GONE);
            line_list.setVisibility(View.VISIBLE);
            rela_details.setVisibility(View.GONE);
            line_xiangsitv.setVisibility(View.GONE);
            line_means.setVisibility(View.GONE);
        } else if (v == linr_button_two) {
            tablenumber = 2;
            text_button_one.setTextColor(textgray);
            text_button_two.setTextColor(textblue);
            text_button_four.setTextColor(textgray);
            text_button_five.setTextColor(textgray);
            line_button_one.setVisibility(View.GONE);
            line_button_two.setVisibility(View.VISIBLE);
            line_button_four.setVisibility(View.GONE);
            line_button_five.setVisibility(View.GONE);
            line_list.setVisibility(View.GONE);
            rela_details.setVisibility(View.VISIBLE);
            line_xiangsitv.setVisibility(View.GONE);
            line_means.setVisibility(View.GONE);
        } else if (v == linr_button_four) {
            tablenumber = 4;
            text_button_one.setTextColor(textgray);
            text_button_two.setTextColor(textgray);
            text_button_four.setTextColor(textblue);
            text_button_five.setTextColor(textgray);
            line_button_one.setVisibility(View.GONE);
            line_button_two.setVisibility(View.GONE);
            line_button_four.setVisibility(View.VISIBLE);
            line_button_five.setVisibility(View.GONE);
            line_list.setVisibility(View.GONE);
            rela_details.setVisibility(View.GONE);
            line_xiangsitv.setVisibility(View.VISIBLE);
            line_means.setVisibility(View.GONE);
        } else if (v == linr_button_five) {
            tablenumber = 4;
            text_button_one.setTextColor(textgray);
            text_button_two.setTextColor(textgray);
            text_button_four.setTextColor(textgray);
            text_button_five.setTextColor(textblue);
            line_button_one.setVisibility(View.GONE);
            line_button_two.setVisibility(View.GONE);
            line_button_four.setVisibility(View.GONE);
            line_button_five.setVisibility(View.VISIBLE);
            line_list.setVisibility(View.GONE);
            rela_details.setVisibility(View.GONE);
            line_xiangsitv.setVisibility(View.GONE);
            line_means.setVisibility(View.VISIBLE);
        }

    }

    /**
     * linr_star is the favourite button; the rest are the tab labels, underlines and buttons wired
     * in initTable(View), plus the file adapter and the related-course panel.
     */
    private AutoRelativeLayout linr_star;
    TextView text_button_one, text_button_two, text_button_three, text_button_four, text_button_five;
    View line_button_one, line_button_two, line_button_three, line_button_four, line_button_five;
    AutoLinearLayout linr_button_one, linr_button_two, linr_button_four, linr_button_five;
    UpdateMeansAdapter updatemeansadapter;
    AutoLinearLayout line_xiangsitv;


    /**
     * On the first start it loads the details; on later starts it reloads only if isRefurbish was
     * set. The first-load check comes after the reload check, so one start never requests twice.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // This check only matters from the second start on, because the first start still has
        // firstfrom at 1.
        if (firstfrom == 2) {
            if (isRefurbish) {
                livepre.getRecommentDetails2(spin_kit, true, courseadapter, updatemeansadapter, id, 2, intype);
            }
        }
        //绑定后台播放服务

        if (creatservice) {
            // Binds the background-play service only once; intentLiveDetails sets creatservice
            // back to true after unbinding, so the next start binds again.
            creatservice = false;
            playConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            // playBinder stays null until onServiceConnected runs, which is why later uses check
            // it for null.
            PolyvBackgroundPlayService.bindService(this, playConnection);
        }

        // Flipping firstfrom here makes this the only unconditional load.
        if (firstfrom == 1) {
            firstfrom = 2;
            livepre.getRecommentDetails2(spin_kit, true, courseadapter, updatemeansadapter, id, 2, intype);
        }


    }


    //----视频界面--------------------------------------------------------


    private int stime = 1000;//毫秒
    /**
     * True while the user drags the seek bar, which stops the progress poll from moving the thumb
     * and ends its rescheduling until onStopTrackingTouch.
     */
    private boolean isTuoDong = false;
    /**
     * Position in milliseconds matching the seek bar's progress, shown in the time label.
     */
    private int newPosition;

    /**
     * Configures the player: secure window, 16:9 height, gestures, auto-continue, a 25-second load
     * timeout, the marquee built from stored preferences, the viewer id and name, and the log
     * parameter taken from intype. Must run before any setVid call, since it finds polyvVideoView.
     */
    public void initPlayTv() {
        // 禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Computes the 16:9 height that resetVideoHeight later compares against.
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

        // Marked selected from the start; tapping it starts the first lesson through widgetClick.
        land_palyer_but_image.setSelected(true);
        land_palyer_but_image.setOnClickListener(this);
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
//        播放
        landPalyerBut.setOnClickListener(this);
        //全屏
        landPalyerSciv.setOnClickListener(this);
        viewLayout.setOnClickListener(this);
        //快进后退

        land_player_fast_reverse.setOnClickListener(this);
        land_player_speed.setOnClickListener(this);
        //|倍速
        landPlayerBs.setOnClickListener(this);
        landOneBsText.setOnClickListener(this);
        landOneAgainBsText.setOnClickListener(this);
        landTwoBsText.setOnClickListener(this);
        landThreeBsText.setOnClickListener(this);
        // 画中画
        iv_pip.setOnClickListener(this);
        // Seek type 1, gesture detection and auto-continue are set before the listeners are
        // attached so they apply from the first vid.
        polyvVideoView.setSeekType(1);
        polyvVideoView.setOnGestureClickListener(this);
        polyvVideoView.setPadding(0, 0, 0, 0);
        polyvVideoView.setAutoContinue(true);
        polyvVideoView.setNeedGestureDetector(true);
        // Value is in seconds, as the method name shows.
        polyvVideoView.setLoadTimeoutSecond(25);
        polyvVideoView.setOnPreparedListener(this);
        polyvVideoView.setOnCompletionListener(this);
        // The secondary screen layout is added only after layout, because it is positioned from
        // the video view's bottom edge.
        addViceScreenLayout(polyvVideoView);
        // The builder exists only on API 26 and up, where the picture-in-picture branch in
        // widgetClick uses it; the button itself is hidden either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }
        polyvVideoView.setOnVideoPlayErrorListener(new IjkVideoView.OnVideoPlayErrorLisener() {
            @Override
            public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {
                // Only the network-denied case pauses playback and shows a toast; other errors are
                // left to the player, since false is returned.
                if (errorReason.getType() == IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED) {
                    ToastUtils.showToast(NewLiveDetailsTableActivity.this, "网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                    spin_kit.setVisibility(View.GONE);
                }

                return false;
            }

        });


//        禁止录屏
        boolean enableScreenCAP = true;
        // Passing true here, together with FLAG_SECURE above, blocks screen capture of the video.
        polyvVideoView.disableScreenCAP(this, enableScreenCAP);
//     跑马灯
        polyvVideoView.setOpenMarquee(true);
        // "Phone" becomes the viewer id and "runningText" both the marquee text and the viewer
        // name; both default to empty when not stored.
        String param = (String) sharedPreferencesUtils.getParam("Phone", "");
        String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");

        // The marquee runs for 10 seconds, reappears after 3 seconds and is drawn at alpha 70 with
        // a blurred stroke.
        marqueeItem = new PolyvMarqueeItem()
                .setStyle(1) // 设置样式
                .setDuration(10000)
                .setText(runningText)
                .setSize(16) // 设置字体大小
                .setColor(0xCCDFDFDF) // 设置字体颜色
                .setTextAlpha(70) // 设置字体透明度
                .setInterval(1000).setLifeTime(1000).setTweenTime(1000)
                .setHasStroke(true) // 设置是否开启描边
                .setBlurStroke(true) // 设置是否是模糊描边
                .setStrokeWidth(3) // 设置描边宽度
                .setStrokeColor(0xCCDFDFDF) // 设置描边颜色
                .setReappearTime(3000)
                .setStrokeAlpha(70);

        polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem);

        // vid is still empty during initView, so this normally does nothing; the vid arrives later
        // through setVid or playTv.
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }
        // These must be set again after login, which onActivityResult does for request 1001.
        polyvVideoView.setViewerId(param);
        polyvVideoView.setViewerName(runningText);
        polyvVideoView.setPlayerBufferingIndicator(loadingLayout); // 设置缓冲指示
        loadingLayout.bindVideoView(polyvVideoView);
        // 设置日志的参数3 即自定义数据
        if (TextUtils.isEmpty(intype)) {
            // Custom log parameter 3 is "0" for empty intype, "2" for "2", and "1" for any other
            // value.
            polyvVideoView.setViewLogParam3("0");
        } else {
            if (intype.equals("2")) {
                polyvVideoView.setViewLogParam3("2");
            } else {
                polyvVideoView.setViewLogParam3("1");
            }
        }
        // Attached last, after the player exists, because onProgressChanged reads the player
        // duration.
        landPlayerSeek.setOnSeekBarChangeListener(this);
    }

    /**
     * Skipped in picture-in-picture so the small window keeps playing; with isBackgroundPlay true
     * it stops the background notification service, otherwise it resumes only if the player was
     * playing when stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isInPipMode()) {
            if (!isBackgroundPlay) {
                if (isPlay) {
                    polyvVideoView.onActivityResume();
                }
            } else {
                if (playBinder != null)
                    playBinder.stop();
            }
        }
    }

    /**
     * Outside picture-in-picture, either stops the player and records whether it was playing, or,
     * with background play on and the user logged in, starts the service notification so audio can
     * go on.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isInPipMode()) {
            if (!isBackgroundPlay || isInPictureInPictureMode) {
                isPlay = polyvVideoView.onActivityStop();
            } else {
                // Only logged-in users get background playback.
                if (playBinder != null && Const.LoginState == Const.LoginStateEnum.LOGIN)
                    playBinder.start("正在后台播放视频", "点击进入播放页面", com.calravia.yunketang.R.mipmap.ycyf_logo);
            }
        }
        // Runs on every stop, with the current picture-in-picture flag passed along.
        PolyvScreenUtils.removePIPSingleInstanceTask(this, NewLiveDetailsTableActivity.class.getName(), isInPictureInPictureMode);
    }

    /**
     * Stops the progress poll, unbinds the service if still bound, releases the player, clears
     * the static instance and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStart = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (playConnection != null && !creatservice) {
            unbindService(playConnection);
            creatservice = true;
        }
        polyvVideoView.destroy();
        if (newlivedetailstableaactivity != null) {
            newlivedetailstableaactivity = null;
        }
        EventBus.getDefault().unregister(this);


    }


    /**
     * When a lesson ends, a logged-in user's lesson is marked fully viewed and its final position
     * reported; the controls reset to paused at 1x; then the next lesson is chosen. Playback of
     * that lesson begins only after the presenter replies, through selfPlay, getRate and setRate.
     */
    @Override
    public void onCompletion() {


        // Marks the finished lesson 100 and uses the oldposition and oldthreeposition indexes that
        // openVid set.
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            Log.e("请求", "播放完毕上传参数知识频道----------------" + polyvVideoView.getCurrentPosition() / 1000);
            if (oldposition != -1 && oldthreeposition != -1) {
                ((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(oldposition)).getCourse().get(oldthreeposition)).setViewRate(100);
                newadapter.notifyDataSetChanged();
            }

            // The finish report uses the same whole-second truncation as the progress report.
            ViewTime = (int) polyvVideoView.getCurrentPosition() / 1000;

            livepre.videoFinishTime(CourseIdtime, ViewTime);

        }

        // The speed returns to 1x because a chosen speed is not carried over to the next lesson.
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);
        polyvVideoView.setSpeed(1.0f);
        landPlayerBs.setText("1x");
        // Logged-out users stop here and get the login page instead of the next lesson.
        if (!checkLogin()) {
            return;
        }
        //播放结束自动播放下一个视频
        compleposition = -1;
        complechildmposition = -1;
        complethreeposition = -1;
        // With no lesson selected yet the scan starts at group 0 with lesson -1, so the increment
        // below gives lesson 0; otherwise it starts at the lesson that just ended.
        if ((oldposition == -1) && (oldposition == -1) && (oldposition == -1)) {
            compleposition = 0;
            complechildmposition = 0;
            complethreeposition = -1;
        } else {

            compleposition = oldposition;
            complechildmposition = oldchildmposition;
            complethreeposition = oldthreeposition;
        }

        // Moves to the following lesson index whenever the course has groups.
        if (details.getCourses().size() > 0) {
            complethreeposition++;
        }

        if (details.getCourses().size() > 0) {
            if (compleposition < details.getCourses().size()) {
                List<KnowCoursesBeen> lists = ((KnowCoursesBeen) details.getCourses().get(compleposition)).getCourse();
                // Next lesson of the same group. With group sizes [3, 2], finishing (0, 2) moves
                // to (1, 0); finishing (1, 1) finds no group 2, so playback stops and the indexes
                // stay at the last lesson, (1, 1).
                if (complethreeposition < lists.size()) {
                    setPlayVideoRound(compleposition, complechildmposition, complethreeposition);
                } else {
                    // The group is used up, so the first lesson of the next group is tried.
                    compleposition++;
                    complechildmposition = 0;
                    complethreeposition = 0;
                    // false means there is no next group or it is empty, so playback stops and the
                    // indexes point at the last lesson of the last group.
                    if (!setPlayVideoRound(compleposition, 0, 0)) {
                        isStart = false;
                        landPlayerSeek.setProgress(0);
                        landPalyerBut.setSelected(true);
                        compleposition = details.getCourses().size() - 1;
                        complechildmposition = -1;
                        complethreeposition = ((KnowCoursesBeen) details.getCourses().get(compleposition)).getCourse().size() - 1;
                    }
                }
            } else {
                // Reached when the starting group index is already past the end; playback stops in
                // the same way.
                isStart = false;
                landPlayerSeek.setProgress(0);
                landPalyerBut.setSelected(true);
                compleposition = details.getCourses().size() - 1;
                complechildmposition = -1;
                complethreeposition = ((KnowCoursesBeen) details.getCourses().get(compleposition)).getCourse().size() - 1;
            }
        } else {
            isStart = false;
            landPlayerSeek.setProgress(0);
            landPalyerBut.setSelected(true);
        }

    }

    /**
     * Requests lesson complethreeposition2 of group compleposition2 and returns true; when either
     * index is out of range nothing is requested and false comes back.
     */
    public boolean setPlayVideoRound(int compleposition2, int complechildmposition2, int complethreeposition2) {
        boolean truefalse = false;
        if (compleposition2 < details.getCourses().size()) {
            List<KnowCoursesBeen> lists = ((KnowCoursesBeen) details.getCourses().get(compleposition2)).getCourse();
            if (complethreeposition2 < lists.size()) {
                selfPlay(lists.get(complethreeposition2), compleposition2, complechildmposition2, complethreeposition2);
                truefalse = true;
            }
        }
        return truefalse;
    }


    /**
     * Asks for rates of the lesson's group, passing the lesson index as c so setRate continues to
     * the vid request; the local id and kechengid shadow the fields.
     */
    public void selfPlay(KnowCoursesBeen beenone, int a, int b, int c) {
        //点播到了ID
        String id = beenone.getCourseId();
        //系列课ID
        String kechengid = ((KnowCoursesBeen) this.details.getCourses().get(a)).getCourseId();
        livepre.getRate(kechengid, id, 2, a, b, c);
    }

    //隐藏显示
    @Override
    public void callback(boolean isLandspace, boolean isTablet) {
        // A tap on the video toggles the controls only when the player is playing or ended with an
        // error, and the status bar follows: visible with the controls, hidden without them.
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;

                //显示状态栏
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Clearing FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS brings the status bar back
                // and keeps the content out from under it.
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(lp);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;

                //隐藏状态栏
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Adding both flags hides the status bar and lets the video draw into its area.
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            }
        }
    }

    /**
     * Once the video is ready, the seek bar max becomes the duration in milliseconds, the
     * total-time label is filled and the progress poll starts.
     */
    @Override
    public void onPrepared() {
        isStart = true;

        handler.sendEmptyMessageDelayed(0, stime);
        landPlayerSeek.setMax(polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(polyvVideoView.getDuration()));
    }

    // 播放中每隔 stime 毫秒刷新一次进度条
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message starts a new thread that copies the current position into the seek bar
            // and schedules the next message; the chain ends by itself once isStart turns false or
            // a drag begins, and callers restart it with sendEmptyMessageDelayed.
            handlerthread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // When this check fails no new message is sent, so any later resume must post
                    // one again.
                    if (isStart && !isTuoDong) {
                        if (polyvVideoView != null) {
                            int currentPosition = polyvVideoView.getCurrentPosition();
                            landPlayerSeek.setProgress(currentPosition);
                        }
                        handler.sendEmptyMessageDelayed(0, stime);
                    }
                }
            });
            handlerthread.start();
        }
    };
    Thread handlerthread;

    /**
     * videoView.post waits until the view is laid out, so getBottom gives a real position instead
     * of 0.
     */
    private void addViceScreenLayout(final PolyvVideoView videoView) {
        videoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow
                        (NewLiveDetailsTableActivity.this, polyvVideoView.getBottom());
            }
        });
    }


    @Override
    public void onSeekComplete() {

    }

    /**
     * Turns progress into a position as duration × progress / max, using long arithmetic because a
     * one-hour video gives 3,600,000 × 3,600,000, far beyond int. Once max equals the duration,
     * the result is the progress itself, for example 150,000 ms.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This also runs for the poll's own setProgress calls, so the time label follows playback
        // as well as drags.
        newPosition = (int) ((long) (polyvVideoView.getDuration()) * progress / seekBar.getMax());
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(newPosition));
    }

    /**
     * Stops the poll from moving the thumb while the user drags it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTuoDong = true;
    }

    /**
     * Progress is already in milliseconds, so it is passed to seekTo unchanged, and the poll is
     * restarted because it stopped rescheduling during the drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTuoDong = false;
        polyvVideoView.seekTo(seekBar.getProgress());
        handler.sendEmptyMessageDelayed(0, stime);
    }

    /**
     * Builds three anchor sections stacked in one scroll container with a tab for each, and keeps
     * the tab and the scroll position in step in both directions.
     */
    public void initTable() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        container = (LinearLayout) findViewById(R.id.container);

        // Anchors are added in tab order, so anchorList index i belongs to tab i.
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

        // Reads the screen, status-bar and tab heights on the first layout pass.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = getScreenHeight();
                int statusHeight = getStatusBarHeight(NewLiveDetailsTableActivity.this);
                int tabHeight = tabLayout.getHeight();
                LinearLayout view = anchorList.get(anchorList.size() - 1);

                // Removes itself so it runs only once.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // Scrolls to the chosen section's top; tapping the tab that is already selected does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing isScroll and setting scrollViewfirst keeps the programmatic smooth
                // scroll from re-selecting tabs on the way.
                isScroll = false;
                scrollViewfirst = 1;
                int position = tab.getPosition();
                LinearLayout layout = anchorList.get(position);
                int top = layout.getTop();
                scrollView.smoothScrollTo(0, top);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A touch-down marks the next scrolls as user-driven.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                // Returning false lets the scroll view still handle the touch.
                return false;
            }
        });
        // Picks the last section whose top is less than 10 pixels above or at the scroll offset.
        // With tops 0, 800 and 1600, an offset of 795 passes 795 > 790 and selects tab 1.
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Until the first tab tap or user scroll, every scroll change syncs the tab.
                if (scrollViewfirst == 0) {
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        int top = anchorList.get(i).getTop();
                        if (t > top - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
                // User scrolls always sync and also turn off the startup branch above.
                if (isScroll) {
                    scrollViewfirst = 1;
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        int top = anchorList.get(i).getTop();
                        if (t > top - 10) {
                            setScrollPos(i);
                            break;

                        }
                    }

                }
            }
        });
    }

    /**
     * Moves the tab indicator only when the section actually changes.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            tabLayout.setScrollPosition(pos, 0, true);
        }
        lastPos = pos;
    }

    private int getScreenHeight() {
        return this.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the platform's status-bar height by resource name in pixels, returning 0 if that
     * resource does not exist.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Recomputes the 4:3 area whenever the configuration, such as orientation, changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeScale();
    }

    // 按 4:3 计算缩放后的宽高
    public void changeScale() {
        // Uses the height when the matching 4:3 width fits, and the width otherwise. A 2340×1080
        // display gives 1080 / 3 × 4 = 1440, which is under 2340, so 1440×1080; a 1080×2340
        // display gives 3120, which is too wide, so 1080 wide by 1080 / 4 × 3 = 810.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // Dividing before multiplying truncates first: a height of 1000 gives 333 × 4 = 1332.
        int temp1 = (int) height / 3 * 4;//只是把屏幕宽度固定比例显示
        int tempH = height; //取高
        int tempWidth = temp1;
        if (tempWidth < width) {// 则动态调整 显示区域 宽高
            m_scaleH = tempH;
            m_scaleW = tempWidth;
        } else { //否则取宽
            m_scaleW = width;
            m_scaleH = (int) width / 4 * 3;
        }
    }

    /**
     * Handles three item types: related courses, group headers and file downloads. Each must pass
     * BaseApplication.isFastClick before anything happens.
     */
    @Override
    public void onRecyclerItemClick(View view1, int position) {
        if (view1.getId() == R.id.lubo_item_RL) {

            // Related courses open only once setSameCourse has filled lists.
            if (BaseApplication.isFastClick() && clickButton) {
                if (!playVideoState) {
                    intentLiveDetails(position);
                } else {
                    // While the player reports playing, the user must confirm before playback is
                    // paused and the new course opened; if playVideoState is set but playvideo is
                    // not, the tap does nothing.
                    if (playvideo) {
                        ShowDialog.setDialog(this, this, "", "是否暂停当前视频播放", "取消", "确定", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View v, AlertDialog dialog) {
                                LiveToDetails(position);
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }

            }

        } else if (view1.getId() == R.id.line_bag) {
            // A group-header tap refreshes that group's view rates; the -1 lesson index keeps
            // setRate from starting a video.
            if (BaseApplication.isFastClick()) {

                if (!checkLogin()) {
                    return;
                }
                String id = ((KnowCoursesBeen) details.getCourses().get(position)).getCourseId();

                livepre.getRate(id, "", 2, position, -1, -1);

            }
        } else if (view1.getId() == R.id.image_update) {

            if (BaseApplication.isFastClick()) {

                if (!checkLogin()) {
                    return;
                }
                // Only courses whose details allow downloads offer the email download dialog.
                if (details.isDown()) {
                    updateEmaill(((FileUpdateBeen) updatemeansadapter.getLists().get(position)).getType());
                } else {

                    ToastUtils.showToast(this, "您还不是系列课会员，暂时无法下载");
                }
            }

        }
    }

    //下载文件方式接口
    public void updateEmaill(int Type) {
        // Both dialog buttons only close the dialog; the chosen type and the course id go to the
        // presenter's dialog.
        livepre.setUpdateDialog(Type, this, this, details.getId(), "下载到邮箱", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View v, AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                dialog.dismiss();
            }
        });

    }


    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int positiony, int a) {


    }

    /**
     * A lesson tap passes the group index, a and the lesson index b as the three trailing indexes,
     * in the group, middle and lesson order that openVid expects.
     */
    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int positiony, int a, int b, String from) {
        if (view.getId() == R.id.item_layout) {
            if (!checkLogin()) {
                return;
            }
            // positiony here is the group index passed by the adapter and shadows the field of the
            // same name.
            String id = ((KnowCoursesBeen) ((KnowCoursesBeen) details.getCourses().get(positiony)).getCourse().get(b)).getCourseId();
            livepre.getVid2(this, id, kechengid, 2, positiony, a, b);
        }

    }


    /**
     * Below API 26 picture-in-picture does not exist, so the answer is false.
     */
    private boolean isInPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isInPictureInPictureMode();
        }
        return false;
    }

    private PolyvViceScreenLayout viceScreenLayout;
    private boolean isViceHideInPipMode;
    private Activity videoActivity;

    /**
     * Hooks player info and play and pause events to the flags that drive the confirm dialog and
     * the spinner; called from doBusiness, after initView has created the player.
     */
    public void playOpenState() {
        polyvVideoView.setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // 收到该信息码后隐藏加载动画
                if (what == 10100) {
                    // Info code 10100 is the one that clears the loading spinner and marks
                    // playback as running.
                    playVideoState = true;
                    playvideo = true;

                    spin_kit.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    firstImage = false;
                }
                return false;
            }
        });
        // Keeps playVideoState and playvideo matching the player's real state, whichever control
        // started or paused it.
        polyvVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                playVideoState = false;
                playvideo = false;
            }

            @Override
            public void onPlay() {
                playVideoState = true;
                playvideo = true;
                spin_kit.setVisibility(View.GONE);
            }

            @Override
            public void onCompletion() {
            }
        });
    }

    /**
     * 判断是否登陆
     */
    public boolean checkLogin() {
        // Opens the login page as a side effect, so callers just return on false.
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
        // Request code 1001 is the one onActivityResult reloads the details for.
        startActivityForResult(LoginActivity.class, 1001, true);
    }


    /**
     * 监听手机是否在前台运行
     */
    public boolean isRunningForeground() {
        // Returns true only if a running process has foreground importance and the same name as
        // this app's process.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(getApplicationInfo().processName)) {
                Log.d("PolyvDianBo", "EntryActivity isRunningForeGround");
                return true;
            }
        }
        Log.d("PolyvDianBo", "EntryActivity isRunningBackGround");
        return false;
    }

    /**
     * Created in initPlayTv on API 26 and up, so the picture-in-picture branch in widgetClick can
     * only use it there.
     */
    private PictureInPictureParams.Builder pipBuilder;
    private BroadcastReceiver pipReceiver;
    /**
     * Set in onPictureInPictureModeChanged; onStop reads it to decide between stopping the player
     * and starting background play.
     */
    private boolean isInPictureInPictureMode;

    /**
     * Entering picture-in-picture registers a "media_control" receiver, stretches the video to the
     * window, starts the notification service, hides the controls and starts playback. Leaving
     * undoes each step and then resumes or pauses depending on isStart.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;

        if (isInPictureInPictureMode) {
            // control_type 1 starts and 2 pauses playback, and only while the player is playing or
            // ended with an error; other values and actions are ignored.
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }

                    if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
                        int mediaControlType = intent.getIntExtra("control_type", 0);
                        switch (mediaControlType) {
                            case 1: // 表示点击的是播放按钮
                                polyvVideoView.start();
                                break;
                            case 2: // 表示点击的是暂停按钮
                                polyvVideoView.pause();
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
            // videoviewChange makes the video fill the small window once its layout settles.
            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
            registerReceiver(pipReceiver, new IntentFilter("media_control"));
            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
            }
            landPlayerContainerLayout.setVisibility(View.GONE);

            rela_dianbo_back.setVisibility(View.GONE);
            // isInDialog stays true only while the screen is in picture-in-picture.
            isInDialog = true;

            // Playback is restarted and the vid requested again, because the "画中画" message posted
            // on entry had paused it.
            spin_kit.setVisibility(View.VISIBLE);
            //视频开始
            isStart = true;
            playVideoState = true;
            polyvVideoView.start();
            handler.sendEmptyMessageDelayed(0, stime);
            landPalyerBut.setSelected(false);
            livepre.getVid(id, 2, NewLiveDetailsTableActivity.this, false, 1, intype);
        } else {
            // Nulling the receiver after unregistering keeps a second exit from unregistering it
            // again.
            if (pipReceiver != null) {
                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }

            // Restores the secondary layout only if it was visible when picture-in-picture began.
            if (isViceHideInPipMode()) {
                viceScreenLayout.show();
            }
            if (playBinder != null) {
                playBinder.stop();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }
            line_invite.setVisibility(View.GONE);
            livepre.changeToFullPortscape(NewLiveDetailsTableActivity.this, viewLayout);
            landPlayerContainerLayout.setVisibility(View.VISIBLE);
            rela_dianbo_back.setVisibility(View.VISIBLE);

            isInDialog = false;
            // isStart still holds the state from before the exit, which decides whether to resume
            // or pause.
            if (isStart) {
                spin_kit.setVisibility(View.VISIBLE);
                //视频开始
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
                livepre.getVid(id, 2, NewLiveDetailsTableActivity.this, false, 1, intype);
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
     * Kept in a field so the same listener object can be removed when picture-in-picture ends.
     */
    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };

    /**
     * Switches the video to MATCH_PARENT only while it still has its 16:9 height inside
     * picture-in-picture; after the change the height no longer matches, so the next layout pass
     * leaves it alone.
     */
    private void resetVideoHeight() {
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(lp);
        }
    }


    //--------点播返回
    public void cloneActivity() {
        // Tears down in order: speed handler, player, static instance, service, progress polls,
        // service binding and EventBus, then finishes. All steps share one try block, so an
        // exception skips the steps after it, finish included.
        try {
            stopVideoSpeedLister();
            polyvVideoView.destroy();
            if (newlivedetailstableaactivity != null) {
                newlivedetailstableaactivity = null;
            }
            if (playBinder != null) {
                playBinder.stop();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.removeCallbacks(handlerthread);
            }

            if (playConnection != null) {
                unbindService(playConnection);
                creatservice = true;
            }
            EventBus.getDefault().unregister(this);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back always returns true so the default handling never runs. In full screen it returns to
     * portrait; otherwise it pauses and closes through cloneActivity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //全屏
            if (isFullScreen) {
                isFullScreen = false;
                livepre.changeToFullPortscape(NewLiveDetailsTableActivity.this, viewLayout);
                landPalyerSciv.setSelected(false);
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.GONE);
            } else {
                isFullScreen = true;
                stopLive();
                cloneActivity();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses and records through onActivityStop whether the player had been playing.
     */
    public void stopLive() {
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }

    /**
     * True only during picture-in-picture, as set in onPictureInPictureModeChanged.
     */
    private boolean isInDialog = false;

    /**
     * Opens another instance of this activity for related course position, passing the stored
     * phone and running text, From 1 and the same intype. It stops and unbinds the service first
     * and sets creatservice so this instance binds again on its next start.
     */
    public void intentLiveDetails(int position) {
        try {
            if (!checkLogin()) {
                return;
            }
            if (playBinder != null)
                playBinder.stop();
            // Unbinding is done only when a connection was created in onStart.
            if (playConnection != null) {
                unbindService(playConnection);
                creatservice = true;
            }
            // Relies on lists from setSameCourse; callers only reach here after clickButton is
            // true.
            String id = lists.get(position).getId();
            String param = (String) sharedPreferencesUtils.getParam("Phone", "");
            String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
            Intent intent = new Intent(NewLiveDetailsTableActivity.this, NewLiveDetailsTableActivity.class);//创建Intent对象
            intent.putExtra("id", id);
            intent.putExtra("onlyId", param);
            intent.putExtra("viewername", runningText);
            intent.putExtra("From", 1);
            intent.putExtra("intype", intype);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停当前播放并跳转到所选课程详情
     */
    public void LiveToDetails(int position) {
        // Stops the progress poll through isStart and hides the spinner before opening the new
        // course, so this screen is left paused.
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        spin_kit.setVisibility(View.GONE);
        intentLiveDetails(position);
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }

    /**
     * true means the service still has to be bound at the next onStart.
     */
    public boolean creatservice = true;
    /**
     * Each message posts "更新播放进度条" on EventBus from a new thread, and only for logged-in
     * users.
     */
    private Handler handlerspeed = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            threadspeed = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                            EventBus.getDefault().post(LiveCloseBeen.getInstance("更新播放进度条"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            threadspeed.start();
        }
    };

    public void startVideoSpeedLister() {
        if (handlerclone) {
            handlerspeed.removeCallbacksAndMessages(null);
            handlerspeed.sendEmptyMessageDelayed(0, 15000);
        }
    }

    Thread threadspeed;
    boolean handlerclone = true;

    /**
     * Drops pending speed messages and sets handlerclone to false; called first in cloneActivity.
     */
    public void stopVideoSpeedLister() {
        if (handlerspeed != null) {
            handlerspeed.removeCallbacksAndMessages(null);//去除
            handlerclone = false;
        }
        if (threadspeed != null) {
            handlerspeed.removeCallbacks(threadspeed);

        }
    }

    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);

    /**
     * Only RESULT_OK results are handled. After a successful login (request 1001) it reloads the
     * details and rebuilds the marquee, viewer id and viewer name from the newly stored
     * preferences.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                startVideoSpeedLister();
            }
            // Other request codes, including 3 from the picture-in-picture settings, get nothing
            // beyond the logged-in branch above.
            if (requestCode == 1001) {
                //刷新数据
                livepre.getRecommentDetails2(spin_kit, true, courseadapter, updatemeansadapter, id, 2, intype);
                //跑马灯
                String param = (String) sharedPreferencesUtils.getParam("Phone", "");
                String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
                // Guards the marquee rebuild in case the player is not yet created.
                if (polyvVideoView != null) {
                    marqueeItem = new PolyvMarqueeItem()
                            .setStyle(1) // 设置样式
                            .setDuration(10000)
                            .setText(runningText)
                            .setSize(16) // 设置字体大小
                            .setColor(0xCCDFDFDF) // 设置字体颜色
                            .setTextAlpha(70) // 设置字体透明度
                            .setInterval(1000).setLifeTime(1000).setTweenTime(1000)
                            .setHasStroke(true) // 设置是否开启描边
                            .setBlurStroke(true) // 设置是否是模糊描边
                            .setStrokeWidth(3) // 设置描边宽度
                            .setStrokeColor(0xCCDFDFDF) // 设置描边颜色
                            .setReappearTime(3000)
                            .setStrokeAlpha(70);
                    polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem);
                    polyvVideoView.setViewerId(param);
                    polyvVideoView.setViewerName(runningText);
                }

            }
        }

    }

    /**
     * Estimated dp offset of the resumed lesson, built in setRecomentDetails2 and used once by
     * openVid to scroll; 65 is the starting offset.
     */
    int positiony = 65;
    /**
     * Set only when details name a current lesson; openVid clears it after scheduling the one-time
     * scroll.
     */
    boolean isfirst = false;
    /**
     * Lesson index of that current lesson within its group.
     */
    int firstposition = 0;
}
