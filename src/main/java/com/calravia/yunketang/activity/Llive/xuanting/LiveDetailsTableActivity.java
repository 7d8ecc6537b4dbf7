/*
 * Runs one live-course detail page: an embedded Polyv video player sits above a scrolling body of
 * three anchored sections whose tabs follow the scroll position, plus price, purchase, favourite,
 * share and review buttons. initParms reads the entry extras first, then initView builds the tabs
 * and player and shows or hides buttons by the entry type in from, and doBusiness registers for
 * EventBus and attaches the play-state listeners. The presenter is called for data and answers
 * through the view callbacks: setRecomentDetails fills the page and asks for related courses,
 * which arrive in setSameCourse, while play clicks call getVid and land in setVid. Playback state
 * is shared across clicks, player listeners, events, picture-in-picture changes and lifecycle
 * methods through the isStart, playVideoState and playvideo flags. A Handler loop polls the
 * playback position every stime milliseconds to move the seek bar.
 */
package com.calravia.yunketang.activity.Llive.xuanting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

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
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvBackgroundPlayService;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvLoadingLayout;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvViceScreenLayout;
import com.calravia.yunketang.activity.Llive.xuanting.play.ppt.PolyvPPTView;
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
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateBeen;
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
 * The activity is itself the listener for clicks, the seek bar, the player's prepare, completion
 * and gesture events, the related-course list and the presenter's view callbacks, so each
 * interface method below is reached from a different source.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint("NewApi")
@SuppressWarnings("deprecation")

/**
 *
 * 云课堂自有直播详情页面（直播间）
 *
 * */

public class LiveDetailsTableActivity extends BaseActivity implements OnRecyclerItemClickerListener, IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2, IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener,
        IPolyvOnGestureClickListener, LiveDestailsContract.LiveDestailsView {

    /**
     * Set to the newest instance in initView and set back to null in onDestroy and cloneActivity.
     * Opening a related course starts another instance of this same class, which overwrites this
     * reference, so it always points at the most recently created page.
     */
    public static LiveDetailsTableActivity livedetailstableaactivity;
    private Activity videoActivity;

    //公共
    ImageView land_palyer_sciv;
    ImageView land_player_speed;
    ImageView land_player_fast_reverse;
    TextView land_one_bs_text;
    TextView land_one_again_bs_text;
    TextView land_two_bs_text;
    TextView land_three_bs_text;
    LinearLayout land_player_container_layout;
    SeekBar land_player_seek;
    TextView land_player_bs;
    TextView land_player_time_tv;
    RelativeLayout controller_player;
    //视频播放
    ImageView land_palyer_but;
    RelativeLayout view_layout;
    //试看直播
    ImageView land_palyer_but_image;
    ImageView polyv_player_first_start_image;

    AutoLinearLayout line_open_tv;
    AutoLinearLayout line_clone_tv;


    //直播间
    TextView text_time;
    TextView text_viewcount;
    TextView text_title;

    AutoLinearLayout line_jianjie;
    AnchorViewOne onepage;
    AnchorViewTwo twopage;
    AnchorViewThree threepage;
    LiveDestailsPresenter livepre;
    CustomScrollView scrollView;
    LinearLayout container;
    private TabLayout tabLayout;
    /**
     * Tab index i scrolls to anchorList index i, and the scroll callbacks use this array's length
     * as the loop bound, so its order and length must match the three anchor views added in
     * initTable.
     */
    private String[] tabTxt = {"讲师简介", "课程介绍", "相关课程"};
    private List<LinearLayout> anchorList = new ArrayList<>();
    /**
     * Set true by a finger-down on the scroll view and false by a tab selection, so tab clicks
     * that start a smooth scroll do not fight the scroll-to-tab sync.
     */
    private boolean isScroll = false;//区分手动点击还是滑动获得tab位
    /**
     * Stays 0 until the first tab click or manual scroll, and while 0 every scroll change syncs
     * the tab. Once set to 1 it is never reset, and syncing then depends only on isScroll.
     */
    private int scrollViewfirst = 0;
    /**
     * Last tab index pushed to the TabLayout; setScrollPos compares against it to skip redundant
     * indicator moves.
     */
    private int lastPos = 0;

    BaseApplication app = BaseApplication.getApplication();

    /**
     * Replaced by the "From" extra whenever a bundle is present, and Bundle.getInt gives 0 if that
     * key is missing. Only 1, 3 and 4 change button visibility or prices; 1 shows the member and
     * single-purchase buttons, 3 shows a single purchase layout, and 4 hides favourite and play.
     */
    public int from = 2;//入口类型，决定价格与购买按钮的显示
    /**
     * The value 1 means the first onStart still has to load details; that onStart sets it to 2,
     * and later onStarts reload only when isRefurbish is set.
     */
    public int firstfrom = 1;//首页首次进入判断是否刷新

    /**
     * Set by the "关闭", "画中画" and "刷新会员" events and cleared when details arrive, so the next
     * onStart requests the details again only after such an event.
     */
    boolean isRefurbish = false;
    /**
     * Related-course clicks are ignored until setSameCourse has filled the list, because
     * onRecyclerItemClick indexes into lists.
     */
    private Boolean clickButton = false;//相关课程加载完成后才可点击
    /**
     * True once play is requested or the player reports playing, false on pause; a related-course
     * click with this false navigates at once without a confirm dialog.
     */
    private Boolean playVideoState = false;
    /**
     * Set only by the player's info and play callbacks. With playVideoState true but this false, a
     * related-course click does nothing at all.
     */
    private Boolean playvideo = false;
    private Boolean firstImage = true;
    private boolean isCurrentRunningForeground = true;//判断程序是否在前台运行
    /**
     * Holds the value returned by polyvVideoView.onActivityStop so onResume knows whether to call
     * onActivityResume.
     */
    private boolean isPlay = false;
    /**
     * Tracks whether controller_player is visible; both the tap on view_layout and the gesture
     * callback flip it together with the view.
     */
    private boolean controllerIsShow = false;
    private boolean isStart = false;//视频是否播放
    private boolean isFullScreen = false;//当前横竖屏状态

    /**
     * Filled by changeScale with the largest 4:3 box that fits the display.
     */
    private int m_scaleW;
    private int m_scaleH;

    private PolyvMarqueeView polyvMarqueeView;
    private PolyvMarqueeItem marqueeItem = null;
    /**
     * Starts as an empty string so the isEmpty checks in initPlayTv and setVid have a value before
     * the presenter supplies one.
     */
    private String vid = "";
    private String id = "";
    private String viewername = "";
    private String image = null;
    private String onlyId = null;
    /**
     * Delay in milliseconds between progress-bar refreshes and before the first refresh after
     * start, prepare or a seek.
     */
    private int stime = 1000;
    /**
     * True while the user drags the seek bar. The polling loop stops rescheduling while it is
     * true, and onStopTrackingTouch restarts the loop.
     */
    private boolean isTuoDong = false;
    //收藏
    AutoRelativeLayout linr_star;
    ImageView image_star;
    TextView text_star;
    AutoLinearLayout line_share;
    AutoLinearLayout line_assess;
    /**
     * Last position in milliseconds worked out from the seek bar in onProgressChanged.
     */
    private int newPosition;

    //微课堂传递
    private String intype = "";

    /**
     * Loading indicator shared by the detail request, the play button and the player callbacks;
     * every path that ends in play, pause or a loaded list hides it.
     */
    View spin_kit;
    /**
     * been holds the getVid response from setVid; details holds the detail response and is read by
     * the review and purchase clicks, so those clicks depend on setRecomentDetails having run
     * first.
     */
    LiveBeen.DetailsBeen been, details;

    TextView text_red_price;
    AutoLinearLayout line_red_play;
    AutoLinearLayout line_play_red;

    TextView text_red_price_year;

    TextView text_blue_price;
    TextView text_blue_price_year;


    TextView land_player_time_tv_stop;
    RelativeLayout rela_dianbo_back, rela_dianbovideo_back;
    AutoLinearLayout line_play;
    AutoLinearLayout line_blue_play;


    /**
     * Created in initCourse and handed to the third anchor view; setSameCourse gives it its data.
     */
    CourseAdapter TableAdapter;

    /**
     * Related courses from the last setSameCourse; positions from onRecyclerItemClick index
     * straight into it.
     */
    List<DataBean> lists;

    /**
     * 1 until the first detail response arrives, so the teacher and course-body images of the
     * first two anchors load only once and are not reloaded on later refreshes.
     */
    int Details = 1;

    private PolyvPlayerPreviewView polyv_first_start_image;
    private PolyvPPTView pptView;
    /**
     * Source of the "Phone" and "runningText" preferences used for the marquee text and the viewer
     * id and name.
     */
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);

    /**
     * Tells whether the small vice-screen layout was visible when picture-in-picture began, so
     * leaving picture-in-picture can show it again.
     */
    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    /**
     * A null bundle keeps all defaults. intype can become null when its key is absent; every later
     * check runs TextUtils.isEmpty before equals, so null behaves like an empty intype.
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
     * Order matters here: the presenter must exist before any click, loadingLayout must be found
     * before initPlayTv binds it to the player, and initTable must create the anchor views before
     * initCourse hands the adapter to the third one.
     */
    @Override
    public void initView(View view) {

        videoActivity = this;
        livedetailstableaactivity = this;

        ButterKnife.bind(this);

        // Together with the translucent status bar below, this lets the page draw under the status
        // bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);//是否占满沉侵式

        StatusBarUtil.setTranslucentStatus(this);//透明

        livepre = new LiveDestailsPresenter(this, this);

        text_time = (TextView) findViewById(R.id.text_time);
        text_viewcount = (TextView) findViewById(R.id.text_viewcount);
        text_title = (TextView) findViewById(R.id.text_title);
        //收藏
        linr_star = (AutoRelativeLayout) findViewById(R.id.linr_star);
        image_star = (ImageView) findViewById(R.id.image_star);

        // Shows the unfavourited star until setRecomentDetails sets the real state from the
        // server.
        Glide.with(LiveDetailsTableActivity.this).load(R.mipmap.star_release).into(image_star);//加载特定的图片资源使用

        text_star = (TextView) findViewById(R.id.text_star);
        line_share = (AutoLinearLayout) findViewById(R.id.line_share);
        line_assess = (AutoLinearLayout) findViewById(R.id.line_assess);

        line_jianjie = (AutoLinearLayout) findViewById(R.id.line_jianjie);

        polyv_first_start_image = (PolyvPlayerPreviewView) findViewById(R.id.polyv_first_start_image);
        spin_kit = findViewById(R.id.spin_kit);

        line_invite = (AutoLinearLayout) findViewById(R.id.line_invite);


        rela_dianbo_back = (RelativeLayout) findViewById(R.id.rela_dianbo_back);

        line_red_play = (AutoLinearLayout) findViewById(R.id.line_red_play);
        line_play = (AutoLinearLayout) findViewById(R.id.line_play);

        rela_dianbovideo_back = (RelativeLayout) findViewById(R.id.rela_dianbovideo_back);

        line_blue_play = (AutoLinearLayout) findViewById(R.id.line_blue_play);

        text_blue_price_year = (TextView) findViewById(R.id.text_blue_price_year);
        text_blue_price = (TextView) findViewById(R.id.text_blue_price);

        line_tiyan_bag = (AutoLinearLayout) findViewById(R.id.line_tiyan_bag);
        line_play_red = (AutoLinearLayout) findViewById(R.id.line_play_red);


        text_red_price_year = (TextView) findViewById(R.id.text_red_price_year);
        text_red_price = (TextView) findViewById(R.id.text_red_price);


        // All these views route to widgetClick through the base activity's click handling, where
        // each view is matched by identity.
        rela_dianbo_back.setOnClickListener(this);
        rela_dianbovideo_back.setOnClickListener(this);

        linr_star.setOnClickListener(this);


        line_blue_play.setOnClickListener(this);


        line_share.setOnClickListener(this);
        line_assess.setOnClickListener(this);

        line_play_red.setOnClickListener(this);

        // Found here rather than in initPlayTv because initPlayTv passes it to
        // setPlayerBufferingIndicator and bindVideoView.
        loadingLayout = (PolyvLoadingLayout) findViewById(R.id.loading_layout);
        initTable();
        initPlayTv();

        // Entry from 1 hides favourite and play only when arriving with an intype; entries 3 and 4
        // always hide them, and 3 also sets 50 px side margins on line_play_red. Entry 2, the
        // default, leaves the layout's own visibility.
        if (from == 1) {
            if (!TextUtils.isEmpty(intype)) {
                linr_star.setVisibility(View.GONE);
                line_play.setVisibility(View.GONE);
            } else {
                linr_star.setVisibility(View.VISIBLE);
                line_play.setVisibility(View.VISIBLE);
            }
        } else if (from == 3) {
            linr_star.setVisibility(View.GONE);
            line_play.setVisibility(View.GONE);
            // The margins are changed on the existing params object in place and take effect at
            // the next layout.
            LinearLayout.LayoutParams paramsred = (LinearLayout.LayoutParams) line_play_red.getLayoutParams();
            paramsred.setMargins(50, 0, 50, 0);
        } else if (from == 4) {
            linr_star.setVisibility(View.GONE);
            line_play.setVisibility(View.GONE);
        }


        // Must follow initTable, because it calls setAnchorTxt on threepage, which initTable
        // creates.
        initCourse();
    }

    /**
     * Runs after initView, so the player the listeners attach to already exists. The EventBus
     * registration is undone in both onDestroy and cloneActivity.
     */
    @Override
    public void doBusiness(Context mContext) {

        EventBus.getDefault().register(this);//注册eventbus

        playOpenState();//监听视频播放情况
    }

    /**
     * Every registered page receives these events, including the one that posted them: entering
     * picture-in-picture posts "画中画", so this same page first pauses here and is then restarted by
     * onPictureInPictureModeChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onGetMessage(LiveCloseBeen event) {


        // "关闭" and "画中画" do exactly the same thing: hide loading, clear the play flags, pause,
        // show the paused button state and mark the page for reload. "刷新会员" only marks the reload
        // for the next onStart.
        if (event.message.equals("关闭")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            playVideoState = false;
            polyvVideoView.pause();
            land_palyer_but.setSelected(true);

        } else if (event.message.equals("画中画")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            playVideoState = false;
            polyvVideoView.pause();
            land_palyer_but.setSelected(true);

        } else if (event.message.equals("刷新会员")) {
            isRefurbish = true;
        } else if (event.message.equals("100分课程") || event.message.equals("画中画关闭")) {
            // Both of these messages end the page through the base activity's activityFinish.
            activityFinish(true);
        }

    }


    /**
     * Related-course item clicks come back to onRecyclerItemClick, because the adapter's item
     * listener is this activity.
     */
    public void initCourse() {
        TableAdapter = new CourseAdapter(this);
        TableAdapter.setOnItemClick(this);

        threepage.setAnchorTxt(TableAdapter);
    }

    /**
     * Presenter callback for the detail request. Any exception in here is only printed, so the
     * views set before it keep their new values and the related-course request at the end is never
     * sent.
     */
    @Override
    public void setRecomentDetails(LiveBeen been) {
        try {
            details = been.getData();
            isRefurbish = false;
            // Switching Details to 2 means later refreshes, such as after login or an isRefurbish
            // reload, skip the two anchor images.
            if (Details == 1) {
                Details = 2;

                onepage.setImage(details.getTecherImgRemark(), this);//1
                twopage.setImage(details.getCourseBodyImg(), this);//2
            }

            text_title.setText(details.getTitle());

            // The cover image goes into the player's start image only when a URL is present;
            // otherwise the layout's default image stays.
            if (!TextUtils.isEmpty(details.getVideoCoverImg())) {
                RequestOptions imageRequestOptions = new RequestOptions();
                imageRequestOptions.placeholder(R.mipmap.loding_img);
                imageRequestOptions.error(R.mipmap.lodingerror);
                Glide.with(LiveDetailsTableActivity.this).load(details.getVideoCoverImg()).apply(imageRequestOptions).into(polyv_player_first_start_image);
            }

            text_time.setText(details.getStartTime());
            text_viewcount.setText(details.getViewCount());


            // flag mirrors the server's favourite state so the next favourite click toggles from
            // the right side.
            if (details.isFavorite()) {
                flag = true;
                image_star.setImageResource(R.mipmap.star_focus);
                text_star.setText("已收藏");
            } else {
                flag = false;
                image_star.setImageResource(R.mipmap.star_release);
                text_star.setText("收藏");
            }


            // Default single-price label; entries 1 and 3 overwrite it below, and other entry
            // types keep it.
            text_red_price_year.setText("￥" + details.getExpPrice() + "/单期");


            // For example, with an activity member price of 199 and a member price of 299, the
            // blue label shows 199 per year and text_blue_price shows 299 struck through; with no
            // activity price it shows 299 per year and hides the struck line.
            if (from == 1) {
                if (details.getActivityVipPrice() > 0) {
                    text_blue_price_year.setText("￥" + details.getActivityVipPrice() + "/全年");

                    String text = "原价" + "￥" + details.getVipPrice();
                    SpannableString spannableString = new SpannableString(text);
                    try {
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        // The strike covers the whole string, from index 0 to its length, label
                        // included.
                        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    text_blue_price.setText(spannableString);
                    text_blue_price.setVisibility(View.VISIBLE);
                } else {
                    text_blue_price_year.setText("￥" + details.getVipPrice() + "/全年");
                    text_blue_price.setVisibility(View.GONE);
                }

                // The experience price is shown when positive; otherwise the plain price is shown
                // as the single-period price.
                double expPrice = details.getExpPrice();
                if (expPrice > 0) {
                    text_red_price_year.setText("￥" + expPrice + "/单期");
                } else {
                    text_red_price_year.setText("￥" + details.getPrice() + "/单期");
                }

                // Members see neither the play button nor the two purchase buttons, and an entry
                // with any intype hides them for everyone.
                if (TextUtils.isEmpty(intype)) {
                    if (details.isVip()) {
                        line_play.setVisibility(View.GONE);//立即播放
                        line_red_play.setVisibility(View.GONE);//两个按钮
                    } else {
                        line_play.setVisibility(View.VISIBLE);
                        line_red_play.setVisibility(View.VISIBLE);
                    }
                } else {
                    line_play.setVisibility(View.GONE);
                    line_red_play.setVisibility(View.GONE);
                }


            } else if (from == 3) {
                double expPrice = details.getExpPrice();
                line_tiyan_bag.setBackgroundResource(R.mipmap.blue_btn_xilieke);
                LinearLayout.LayoutParams paramsred = (LinearLayout.LayoutParams) line_tiyan_bag.getLayoutParams();
                paramsred.setMargins(50, 0, 50, 0);
                if (expPrice > 0) {

                    String text = "￥" + details.getPrice();
                    SpannableString spannableString = new SpannableString(text);
                    try {
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    text_red_price_year.setText("购买￥" + expPrice);
                    text_red_price.setText(spannableString);
                } else {
                    text_red_price_year.setText("购买￥" + details.getPrice());
                }

                // Members never see the purchase button here.
                if (details.isVip()) {
                    line_red_play.setVisibility(View.GONE);
                } else {
                    line_red_play.setVisibility(View.VISIBLE);
                }

            }


            // Asking for related courses only after the details are shown means setSameCourse, and
            // with it clickButton, follows each successful detail load.
            livepre.getCourse(TableAdapter, id, 2, intype);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Presenter callback for the related-course request; it replaces the adapter's list, which
     * enables related-course clicks and ends the loading indicator.
     */
    @Override
    public void setSameCourse(HomeZhiBoBeen been) {
        lists = been.getData();
        TableAdapter.setLists(lists);//相关课程
        TableAdapter.notifyDataSetChanged();//刷新
        clickButton = true;//第一次加载完成才可以点击
        spin_kit.setVisibility(View.GONE);
    }

    /**
     * Presenter callback for getVid. It always stores the response and marks playback wanted, but
     * only page 0, the free-watch request from land_palyer_but_image, sets the video id on the
     * player and swaps the free-watch bars; page 1 from the play button stops after storing the
     * vid.
     */
    @Override
    public void setVid(LiveBeen been, int page) {
        try {
            playVideoState = true;

            this.been = been.getData();


            vid = this.been.getVid();

            // An empty vid is never set on the player, yet the bars still switch and isStart still
            // becomes true.
            if (page == 0) {// 点击免费观看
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
     * Presenter callback that only shows the blue member button and ends the loading indicator.
     */
    @Override
    public void setFirstVid() {
        line_blue_play.setVisibility(View.VISIBLE);
        spin_kit.setVisibility(View.GONE);
    }

    AutoLinearLayout line_tiyan_bag;
    private AutoLinearLayout line_invite;

    /**
     * One handler for every registered click: v is compared by identity with each field and only
     * the first matching branch runs. Login-gated branches return after checkLogin has already
     * opened the login page.
     */
    @Override
    public void widgetClick(View v) {

        //公用
        if (v == land_palyer_but) {//底部播放暂停按钮
            if (!checkLogin()) {
                return;
            }
            // isStart chooses the branch. Starting also posts a progress-poll message and asks the
            // presenter for page 1 of the vid; stopping hides both loading views and pauses.
            // Across this class a selected land_palyer_but means the paused look.
            if (!isStart) {
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                //更新进度条的线程
                handler.sendEmptyMessageDelayed(0, stime);
                land_palyer_but.setSelected(false);

                livepre.getVid(id, 2, this, false, 1, intype);

            } else {
                spin_kit.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                playVideoState = false;
                polyvVideoView.pause();
                land_palyer_but.setSelected(true);

            }
        } else if (v == land_palyer_but_image) {
            // Login is checked before the free-watch request; its reply arrives in setVid with
            // page 0.
            if (!checkLogin()) {
                return;
            }
            livepre.getVid(id, 2, this, false, 0, intype);//直播免费接口
        } else if (v == view_layout) {//底部控制页面显示消失
            // controllerIsShow and the controller's visibility always change together.
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        } else if (v == land_palyer_sciv) {//视频放大缩小
            // line_invite is hidden in full screen and shown again in portrait; the presenter
            // swaps the layout of view_layout.
            if (isFullScreen) {  //竖屏显示
                livepre.changeToFullPortscape(LiveDetailsTableActivity.this, view_layout);
                isFullScreen = false;
                land_palyer_sciv.setSelected(false);
                line_invite.setVisibility(View.VISIBLE);

            } else {  //显示全屏
                livepre.changeToFullLandscape(LiveDetailsTableActivity.this, view_layout);
                isFullScreen = true;
                land_palyer_sciv.setSelected(true);
                line_invite.setVisibility(View.GONE);
            }
        }

        //直播间
        else if (v == linr_star) {//收藏
            if (!checkLogin()) {
                return;
            }


            // The request is sent and the star flips at once from flag, without waiting for the
            // result, so the icon reflects the local toggle.
            livepre.addCourseFavorite(id, 2);//直播收藏接口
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

            startActivity(new Intent(LiveDetailsTableActivity.this, ShareActvivity.class));
        } else if (v == line_assess) {//评价

            if (!checkLogin()) {
                return;
            }
            // With an empty intype only members may open the review page; with any intype the
            // review page always opens. The details are passed as Gson JSON, with style 1 or 3
            // following from, and other entry types add no style.
            if (TextUtils.isEmpty(intype)) {

                if (details.isVip()) {

                    Intent intent = new Intent(LiveDetailsTableActivity.this, CourseAssessActivity.class);
                    intent.putExtra("details", new Gson().toJson(details));
                    if (from == 1) {
                        intent.putExtra("style", 1);
                    } else if (from == 3) {
                        intent.putExtra("style", 3);
                    }

                    startActivity(intent);


                } else {
                    ToastUtils.showToast(this, "观看该课程后即可评价~");
                }
            } else {
                Intent intent = new Intent(LiveDetailsTableActivity.this, CourseAssessActivity.class);
                intent.putExtra("details", new Gson().toJson(details));
                if (from == 1) {
                    intent.putExtra("style", 1);
                } else if (from == 3) {
                    intent.putExtra("style", 3);
                }

                startActivity(intent);
            }

        } else if (v == line_blue_play || v == line_play_red) {

            if (!checkLogin()) {
                return;
            }


            // Entry 1: the red button opens the presenter's sign dialog and the blue one opens the
            // member page; entry 3 opens the purchase page with the details as JSON. Any other
            // entry type does nothing after the login check.
            if (from == 1) {


                if (v == line_play_red) {

                    livepre.showSignDialog(LiveDetailsTableActivity.this, details);

                } else {
                    startActivity(new Intent(LiveDetailsTableActivity.this, MyMemberActivity.class));
                }

            } else if (from == 3) {


                Intent intent = new Intent(LiveDetailsTableActivity.this, PlayMemberActivity.class);
                intent.putExtra("style", 3);
                intent.putExtra("details", new Gson().toJson(details));


                startActivity(intent);
            }


        } else if (v == rela_dianbo_back) {//详情回退--点播回退（全屏或外面）

            // Outside full screen the back view pauses and tears the page down through
            // cloneActivity; in full screen it only returns to portrait.
            if (!isFullScreen) {
                isStart = false;
                polyvVideoView.pause();
                land_palyer_but.setSelected(true);
                cloneActivity();
            } else {  //退出全屏
                livepre.changeToFullPortscape(LiveDetailsTableActivity.this, view_layout);
                isFullScreen = false;
                land_palyer_sciv.setSelected(false);
                line_invite.setVisibility(View.VISIBLE);
            }

        } else if (v == rela_dianbovideo_back) {//视频退出父类
            // Closes the page through cloneActivity without pausing first.
            cloneActivity();
        }

        //视频播放
        else if (v == land_player_speed) {//快进
            // Seeks 15000 ms from the current position; for example at 40000 ms the forward button
            // seeks to 55000 and the rewind button to 25000.
            int currentPosition = polyvVideoView.getCurrentPosition() + 15000;
            polyvVideoView.seekTo(currentPosition);
        } else if (v == land_player_fast_reverse) {//快退
            int currentPosition = polyvVideoView.getCurrentPosition() - 15000;
            polyvVideoView.seekTo(currentPosition);
        } else if (v == land_player_bs) {//倍数显示
            // The speed menu closes again when any of the four speed entries is chosen.
            land_beisu_layout.setVisibility(View.VISIBLE);

        } else if (v == land_one_bs_text) {
            land_beisu_layout.setVisibility(View.GONE);
            // Each speed entry sets the player speed, updates the label and hides the menu.
            polyvVideoView.setSpeed((float) 1.0000);
            land_player_bs.setText("1x");

        } else if (v == land_one_again_bs_text) {
            land_beisu_layout.setVisibility(View.GONE);
            polyvVideoView.setSpeed((float) 1.2500);
            land_player_bs.setText("1.25x");
        } else if (v == land_two_bs_text) {
            land_beisu_layout.setVisibility(View.GONE);
            polyvVideoView.setSpeed((float) 1.5000);
            land_player_bs.setText("1.5x");
        } else if (v == land_three_bs_text) {
            land_beisu_layout.setVisibility(View.GONE);
            polyvVideoView.setSpeed((float) 2.0000);
            land_player_bs.setText("2x");

        } else if (v == iv_pip) {//画中画
            // Picture-in-picture needs API 26, so older devices do nothing here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }

            try {
                // A false return opens the system picture-in-picture settings for this package
                // with request code 3; onActivityResult only acts on the login code, so returning
                // from settings changes nothing here.
                if (!enterPictureInPictureMode(pipBuilder.build())) {
                    //进入画中画失败，pip功能不可用
                    Toast.makeText(this, "请允许画中画权限后重试！", Toast.LENGTH_LONG)
                            .show();

                    // 开启App详情页设权限，API26引入
                    Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 3);

                } else {

                    //进入画中画成功
                    if (viceScreenLayout != null) {
                        // Any PPT in the small screen is moved back first, then the vice screen's
                        // visibility is saved before hiding it, so leaving picture-in-picture can
                        // restore it.
                        if (viceScreenLayout.isPPTInMinScreen()) {
                            viceScreenLayout.switchLocation(false);
                        }
                        isViceHideInPipMode = viceScreenLayout.isVisibible();
                        viceScreenLayout.hide();
                    }

                    line_invite.setVisibility(View.GONE);
                    livepre.changeToFullMixPortscape(LiveDetailsTableActivity.this, view_layout);//切换双视屏


                    // All registered pages receive this event, and this page pauses on it as well;
                    // onPictureInPictureModeChanged then starts playback again.
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saved when picture-in-picture begins and read through isViceHideInPipMode when it ends.
     */
    private boolean isViceHideInPipMode;
    /**
     * Created after the first layout by addViceScreenLayout's posted runnable, so it is null until
     * then; both picture-in-picture paths check or rely on that.
     */
    private PolyvViceScreenLayout viceScreenLayout;
    /**
     * Built only on API 26 and above, in initPlayTv.
     */
    private PictureInPictureParams.Builder pipBuilder;
    /**
     * Non-null only while picture-in-picture is active; it is registered on entry and unregistered
     * and cleared on exit.
     */
    private BroadcastReceiver pipReceiver;
    /**
     * Copy of the latest picture-in-picture state, read by onStop where the framework query is not
     * used.
     */
    private boolean isInPictureInPictureMode;

    /**
     * On entry it wires the media-control receiver, stretches the video, starts the background
     * notification, hides controls and forces playback on with isStart true. On exit it undoes
     * each of these, then resumes or pauses from isStart; since entry set isStart, it resumes
     * unless a click, error, completion or event cleared isStart meanwhile.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            //进入画中画模式
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts are ignored unless they carry the "media_control" action and the
                    // player is in a playback state or has completed with an exception.
                    if (intent == null || !"media_control".equals(intent.getAction()) || (!polyvVideoView.isInPlaybackState() && !polyvVideoView.isExceptionCompleted())) {
                        return;
                    }

                    // control_type 1 starts and 2 pauses; a missing extra reads as 0 and is
                    // ignored.
                    int controlType = intent.getIntExtra("control_type", 0);

                    switch (controlType) {
                        case 1:
                            polyvVideoView.start();
                            break;
                        case 2:
                            polyvVideoView.pause();
                            break;
                        default:
                            break;
                    }
                }
            };
            // While picture-in-picture lasts, every layout pass runs resetVideoHeight so the video
            // can fill the small window.
            view_layout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
            registerReceiver(pipReceiver, new IntentFilter("media_control"));

            // The binder exists only after the background service has connected, so before that no
            // notification is started.
            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
            }


            // Controls and the back view are hidden because the small window shows only the video.
            land_player_container_layout.setVisibility(View.GONE);
            rela_dianbo_back.setVisibility(View.GONE);


            isInDialog = true;
            spin_kit.setVisibility(View.VISIBLE);
            isStart = true;
            playVideoState = true;
            polyvVideoView.start();
            //更新进度条的线程
            handler.sendEmptyMessageDelayed(0, stime);
            land_palyer_but.setSelected(false);

            livepre.getVid(id, 2, this, false, 1, intype);

        } else {
            //退出画中画模式
            if (pipReceiver != null) {
                // Unregistering and clearing the receiver keeps a later exit, or another entry,
                // from handling it twice.
                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }

            // The vice screen is shown again only if it was visible when picture-in-picture began.
            if (isViceHideInPipMode()) {
                viceScreenLayout.show();
            }

            if (playBinder != null) {
                playBinder.stop();
            }

            // removeOnGlobalLayoutListener needs API 16, which this guard ensures.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view_layout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }

            line_invite.setVisibility(View.VISIBLE);
            livepre.changeToFullPortscape(LiveDetailsTableActivity.this, view_layout);

            land_player_container_layout.setVisibility(View.VISIBLE);
            rela_dianbo_back.setVisibility(View.VISIBLE);


            isInDialog = false;
            // Re-setting isStart inside this branch changes nothing; the branch only repeats the
            // play-button start sequence, including another vid request.
            if (isStart) {
                spin_kit.setVisibility(View.VISIBLE);
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                //更新进度条的线程
                handler.sendEmptyMessageDelayed(0, stime);
                land_palyer_but.setSelected(false);

                livepre.getVid(id, 2, this, false, 1, intype);


            } else {
                spin_kit.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                playVideoState = false;
                polyvVideoView.pause();
                land_palyer_but.setSelected(true);

            }
        }
    }

    /**
     * Only registered while in picture-in-picture; it lets resetVideoHeight run after each layout
     * pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };

    /**
     * Acts only when the video box still has the 16:9 height computed in initPlayTv and the page
     * is in picture-in-picture. Once it switches to MATCH_PARENT the height no longer matches, so
     * later passes leave it alone.
     */
    private void resetVideoHeight() {
        if (view_layout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_layout.getLayoutParams();
            layoutParams1.height = LinearLayout.LayoutParams.MATCH_PARENT;
            view_layout.setLayoutParams(layoutParams1);
        }
    }

    //设置tab位左右滑动
    private void setScrollPos(int pos) {
        // setScrollPosition moves the indicator and the selected look without calling
        // onTabSelected, so syncing from a scroll does not start a new smooth scroll.
        if (lastPos != pos) {
            tabLayout.setScrollPosition(pos, 0, true);
        }
        lastPos = pos;
    }

    /**
     * Height of the display in pixels, from the current display metrics.
     */
    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the platform's "status_bar_height" dimension; an identifier of 0 means not found,
     * and the method then returns 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //播放视频
    private PolyvVideoView polyvVideoView;
    /**
     * The player views, speed menu, picture-in-picture button and loading layout are all found in
     * initPlayTv, except loadingLayout, which initView finds first.
     */
    ImageView firstStartView;
    ImageView iv_pip;
    LinearLayout land_beisu_layout;
    private PolyvLoadingLayout loadingLayout = null;
    private boolean isInDialog = false;

    /**
     * Assigned when the background service connects, in onStart; every use checks for null because
     * the connection arrives later.
     */
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;


    /**
     * Wires the whole player section; it expects loadingLayout to be set and intype to be read
     * already, since both are used here.
     */
    public void initPlayTv() {


        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Computes the 16:9 height that resetVideoHeight later compares against.
        PolyvScreenUtils.generateHeight16_9(this);
        polyvVideoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);


        firstStartView = (ImageView) findViewById(R.id.polyv_player_first_start_view);
        land_palyer_but = (ImageView) findViewById(R.id.land_palyer_but);

        land_player_seek = (SeekBar) findViewById(R.id.land_player_seek);

        //跑马灯布局
        polyvMarqueeView = (PolyvMarqueeView) findViewById(R.id.polyv_marquee_view);
        //底部布局容器
        controller_player = (RelativeLayout) findViewById(R.id.controller_player);
        land_palyer_sciv = (ImageView) findViewById(R.id.land_palyer_sciv);
        /* **************************************************** */
        //快退ImageView
        land_player_fast_reverse = (ImageView) findViewById(R.id.land_player_fast_reverse);
        //快进ImageView
        land_player_speed = (ImageView) findViewById(R.id.land_player_speed);
        //倍数选择显示TextView
        land_player_bs = (TextView) findViewById(R.id.land_player_bs);
        //倍速布局
        land_beisu_layout = (LinearLayout) findViewById(R.id.land_beisu_layout);
        //1.0倍速
        land_one_bs_text = (TextView) findViewById(R.id.land_one_bs_text);
        //1.25倍速
        land_one_again_bs_text = (TextView) findViewById(R.id.land_one_again_bs_text);
        //1.5倍速
        land_two_bs_text = (TextView) findViewById(R.id.land_two_bs_text);
        //2.0倍速
        land_three_bs_text = (TextView) findViewById(R.id.land_three_bs_text);
        // 画中画

        iv_pip = findViewById(R.id.iv_pip);
        /* **************************************************** */
        //布局容器
        land_player_container_layout = (LinearLayout) findViewById(R.id.land_player_container_layout);
        //视频视频播放总时间
        land_player_time_tv_stop = (TextView) findViewById(R.id.land_player_time_tv_stop);
        //视频播放时间
        land_player_time_tv = (TextView) findViewById(R.id.land_player_time_tv);

        polyv_player_first_start_image = (ImageView) findViewById(R.id.polyv_player_first_start_image);
        land_palyer_but_image = (ImageView) findViewById(R.id.land_palyer_but_image);


        line_open_tv = (AutoLinearLayout) findViewById(R.id.line_open_tv);
        line_clone_tv = (AutoLinearLayout) findViewById(R.id.line_clone_tv);


        land_palyer_but_image.setSelected(true);
        land_palyer_but_image.setOnClickListener(this);
        //视频播放界面容器
        view_layout = (RelativeLayout) findViewById(R.id.view_layout);
        land_palyer_but.setOnClickListener(this);
        land_palyer_sciv.setOnClickListener(this);
        view_layout.setOnClickListener(this);
        //快退
        land_player_fast_reverse.setOnClickListener(this);
        //快进
        land_player_speed.setOnClickListener(this);
        //倍数选择显示
        land_player_bs.setOnClickListener(this);
        //1倍速
        land_one_bs_text.setOnClickListener(this);
        //1.25倍
        land_one_again_bs_text.setOnClickListener(this);
        //1.5倍
        land_two_bs_text.setOnClickListener(this);
        //2倍
        land_three_bs_text.setOnClickListener(this);

        iv_pip.setOnClickListener(this);

        // Player setup: gesture clicks reach callback, auto-continue and gesture detection are on,
        // and loading times out after 25 seconds.
        polyvVideoView.setSeekType(1);//设置seek类型
        polyvVideoView.setOnGestureClickListener(this);//是否要点击出现控制
        polyvVideoView.setPadding(0, 0, 0, 0);//设置视频界面的边距
        polyvVideoView.setAutoContinue(true);//设置自动续播
        polyvVideoView.setNeedGestureDetector(true);//设置是否需要手势识别
        polyvVideoView.setLoadTimeoutSecond(25);//设置最大加载时间


        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnCompletionListener(this);
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnPreparedListener(this);
        // Posted to run after layout so the vice layout is placed under the measured video.
        addViceScreenLayout(polyvVideoView);
        // pipBuilder is created only on API 26 and above, while the button is hidden on every
        // version, so the picture-in-picture branch of widgetClick runs only if the button is
        // shown elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }

        //视频播放错误监听
        polyvVideoView.setOnVideoPlayErrorListener(new IjkVideoView.OnVideoPlayErrorLisener() {
            @Override
            public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {

                // Only NETWORK_DENIED gets handling: a toast, isStart cleared, a pause and the
                // paused button state. Returning false in every case leaves the rest to the
                // player.
                IjkVideoView.ErrorReason.ErrorType errorType = errorReason.getType();
                if (errorType.equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)) {//网络异常，请检查网络
                    ToastUtils.showToast(LiveDetailsTableActivity.this, "网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    land_palyer_but.setSelected(true);
                    spin_kit.setVisibility(View.GONE);

                }
                return false;
            }
        });

        polyvVideoView.disableScreenCAP(this, true);
// 设置是否允许截图

        polyvVideoView.setOpenMarquee(true);
// 是否开启跑马灯
        String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
        // The marquee text and the viewer name both come from "runningText", and the viewer id
        // from "Phone"; onActivityResult sets all three again after a login.
        String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
        // The marquee shows runningText for 10 * 1000 = 10000 ms per cycle; the timing values are
        // in milliseconds.
        polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(1)
                        .setDuration(10 * 1000).setText(runningText).setSize(16).setColor(0xccdfdfdf)
                        .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true)
                        .setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000)
                        .setStrokeAlpha(70));
        // In the normal flow vid is still empty here, because setVid has not run, so no id is set
        // until the free-watch reply.
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }

        String viewerId = Phone;
        String viewerName = runningText;

        polyvVideoView.setViewerId(viewerId);
        polyvVideoView.setViewerName(viewerName);

        polyvVideoView.setPlayerBufferingIndicator(loadingLayout);
// 视频缓冲View
        loadingLayout.bindVideoView(polyvVideoView);
// 视频缓冲View的另一绑定方法

        if (TextUtils.isEmpty(intype)) {
            // The log parameter follows intype: empty gives "0", "2" gives "2", and any other
            // value gives "1".
            polyvVideoView.setViewLogParam3("0");
        } else {
            if (intype.equals("2")) {
                polyvVideoView.setViewLogParam3("2");
            } else {
                polyvVideoView.setViewLogParam3("1");
            }
        }

        //拖拽
        land_player_seek.setOnSeekBarChangeListener(this);

    }

    /**
     * 添加一个在小窗口显示的讲义/摄像头/屏幕截屏View
     */
    private void addViceScreenLayout(PolyvVideoView videoView) {
        //保证获取到的视频高度是准确的
        videoView.post(new Runnable() {
            @Override
            public void run() {

                // getBottom is read inside the posted runnable, so it is the laid-out bottom of
                // the video view; viceScreenLayout stays null until this runs.
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(LiveDetailsTableActivity.this, polyvVideoView.getBottom());
            }
        });
    }

    /**
     * Builds three anchor sections that sit in both container and anchorList in tab order, then
     * links them two ways: selecting a tab smooth-scrolls to its anchor, and scrolling moves the
     * tab indicator through setScrollPos.
     */
    public void initTable() {
        tabLayout = findViewById(R.id.tablayout);
        scrollView = findViewById(R.id.scrollView);
        container = findViewById(R.id.container);
        onepage = new AnchorViewOne(this);
        anchorList.add(onepage);
        container.addView(onepage);
        twopage = new AnchorViewTwo(this);
        anchorList.add(twopage);
        container.addView(twopage);
        threepage = new AnchorViewThree(this);
        anchorList.add(threepage);
        container.addView(threepage);


        for (int i = 0; i < tabTxt.length; i++)
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));


        // The listener removes itself on the first layout pass, so it runs only once.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = getScreenHeight();
                int statusBarHeight = getStatusBarHeight(LiveDetailsTableActivity.this);
                int tabLayoutHeight = tabLayout.getHeight();
                LinearLayout anchor = anchorList.get(anchorList.size() - 1);

                // Removal needs the listener field, since an anonymous listener has no other way
                // to refer to itself.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }

        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing isScroll keeps the smooth scroll from feeding back into tab sync, while
                // scrollViewfirst = 1 stops the initial always-sync mode.
                isScroll = false;
                scrollViewfirst = 1;
                int position = tab.getPosition();
                // getTop is relative to container, which is taken as the scroll view's content, so
                // it is the scroll offset of that anchor.
                int scrollHeight = anchorList.get(position).getTop();
                scrollView.smoothScrollTo(0, scrollHeight);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the scroll view still handle the touch; only the flag is
                // recorded.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Anchors are checked from last to first, and the first whose top minus 10 px is
                // below the scroll offset wins. For example, with tops 0, 800 and 1600 and t =
                // 795, index 1 is chosen because 795 > 790.
                if (scrollViewfirst == 0) {
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        if (t > anchorList.get(i).getTop() - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }

                // A manual scroll also sets scrollViewfirst, ending the initial always-sync mode
                // for good.
                if (isScroll) {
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

    /**
     * Field rather than local so the anonymous layout listener can unregister itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    /**
     * 进度条监听
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The product goes through long so duration times progress cannot overflow int. Because
        // onPrepared sets max to the duration, the result equals progress: a 3,600,000 ms video at
        // progress 1,800,000 gives 1,800,000 ms. fromUser is ignored, so the label also follows
        // the polling updates.
        newPosition = (int) (((long) polyvVideoView.getDuration() * progress) / seekBar.getMax());
        land_player_time_tv.setText(PolyvTimeUtils.generateTime(newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Makes the polling loop stop rescheduling, so its updates do not fight the drag.
        isTuoDong = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTuoDong = false;
        // Progress is already in milliseconds because max equals the duration, so it is passed to
        // seekTo as it is. The new poll message restarts the loop that ended during the drag.
        polyvVideoView.seekTo(seekBar.getProgress());
        handler.sendEmptyMessageDelayed(0, stime);
    }

    /**
     * 播放完成时触发
     */
    @Override
    public void onCompletion() {
        // Clearing isStart ends the polling loop; the next play click starts from the beginning of
        // the play branch.
        isStart = false;
        land_player_seek.setProgress(0);
        land_palyer_but.setSelected(true);
    }

    /**
     * Gesture tap on the video, handled only when the player is in a playback state or completed
     * with an exception. Showing the controller drops the FULLSCREEN and LAYOUT_NO_LIMITS window
     * flags, and hiding it sets them again.
     */
    @Override
    public void callback(boolean start, boolean end) {
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(lp);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            }
        }
    }

    /**
     * 视频准备完成时触发
     */
    @Override
    public void onPrepared() {
        // Setting the seek-bar max to the duration makes progress units milliseconds, which
        // onProgressChanged and onStopTrackingTouch rely on.
        isStart = true;
        handler.sendEmptyMessageDelayed(0, stime);
        land_player_seek.setMax(polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(polyvVideoView.getDuration()));
    }

    /**
     * 用于刷新进度条
     */
    Handler handler = new Handler() {
        // Each message starts a new thread that reads the position, updates the seek bar and posts
        // the next message. The chain ends on its own once isStart is false or a drag is active,
        // so any code that restarts playback must post a new message.
        @Override
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isStart && !isTuoDong) {
                        if (polyvVideoView != null) {
                            int progress = polyvVideoView.getCurrentPosition();
                            land_player_seek.setProgress(progress);
                        }
                        // Rescheduling only happens inside the isStart and not-dragging check;
                        // this is what ends the chain.
                        handler.sendEmptyMessageDelayed(0, stime);
                    }
                }
            }).start();
        }
    };

    /**
     * Loads details once on the first start and again later only when isRefurbish is set; it also
     * binds the background-play service once per creatservice cycle.
     */
    @SuppressWarnings("static-access")

    @Override
    protected void onStart() {
        super.onStart();

        if (firstfrom == 2) {
            if (isRefurbish) {
                livepre.getRecommentDetails(spin_kit, true, TableAdapter, id, 2, intype);
            }
        }

        // creatservice becomes true again in intentLiveDetails after unbinding, so returning to
        // this page binds the service again.
        if (creatservice) {
            creatservice = false;
            // 服务连接
            playConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // playBinder is available only after this runs, which is some time after
                    // onStart returns.
                    playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };


            PolyvBackgroundPlayService.bindService(this, playConnection);
        }


        // Placed after the isRefurbish check so the first start sends one detail request rather
        // than two.
        if (firstfrom == 1) {
            firstfrom = 2;
            livepre.getRecommentDetails(spin_kit, true, TableAdapter, id, 2, intype);
        }

    }

    //是否需要绑定后台播放服务
    public boolean creatservice = true;

    /**
     * Outside picture-in-picture, a visible page with background play ends the background
     * notification; without background play it resumes the player only if onStop had stopped it
     * while playing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!isInPipMode()) {
            if (!isBackgroundPlay) {
                if (isPlay) {//暂停
                    polyvVideoView.onActivityResume();
                }

            } else {
                if (playBinder != null) {
                    playBinder.stop();// 停止小窗后台播放
                }
            }
        }

    }

    /**
     * Chooses between a background-play notification and stopping the player in onStop and
     * onResume.
     */
    private boolean isBackgroundPlay = true;

    @Override
    protected void onStop() {

        super.onStop();

        // In picture-in-picture nothing is stopped, so the small window keeps playing.
        if (!isInPipMode()) {
            if (isBackgroundPlay && !isInPictureInPictureMode) {
                // The background notification starts only for a logged-in user and only once the
                // service is connected.
                if (playBinder != null && Const.LoginState == Const.LoginStateEnum.LOGIN) {
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
                }
            } else {
                // Saves whether the player was playing so onResume can restart it.
                isPlay = polyvVideoView.onActivityStop();//停止播放
            }
        }
        // Called on every stop with the current picture-in-picture state.
        PolyvScreenUtils.removePIPSingleInstanceTask(this, LiveDetailsTableActivity.class.getName(), isInPictureInPictureMode);
    }


    /**
     * Stops the progress polling, destroys the player, clears the static reference, unbinds the
     * service connection if it is still bound and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStart = false;
        handler.removeCallbacksAndMessages(null);
        polyvVideoView.destroy();
        if (playConnection != null && !creatservice) {
            unbindService(playConnection);
        }

        if (livedetailstableaactivity != null) {
            livedetailstableaactivity = null;
        }

        EventBus.getDefault().unregister(this);//eventBus解除注册

    }

    /**
     * Full teardown before finish: destroy the player, clear the static reference, stop the
     * background notification, unbind the service, unregister from EventBus. Any exception is
     * printed and stops the remaining steps, finish included.
     */
    public void cloneActivity() {
        try {

            polyvVideoView.destroy();

            if (livedetailstableaactivity != null) {
                livedetailstableaactivity = null;
            }
            if (playBinder != null) {
                playBinder.stop();// 停止小窗后台播放
            }
            if (playConnection != null) {
                unbindService(playConnection);
                playConnection = null;
            }


            EventBus.getDefault().unregister(LiveDetailsTableActivity.this);//eventBus解除注册

            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 监听返回键：
     * 全屏状态：返回键切换至非全屏状态
     * 非全屏状态：返回键关闭本页面,
     **/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen only returns to portrait; otherwise it pauses through stopLive and
        // closes the page. Returning true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {  //竖屏显示
                isFullScreen = false;
                livepre.changeToFullPortscape(LiveDetailsTableActivity.this, view_layout);
                land_palyer_sciv.setSelected(false);
                land_palyer_sciv.setSelected(false);
                line_invite.setVisibility(View.VISIBLE);
            } else {  //关闭页面
                isFullScreen = true;
                stopLive();
                cloneActivity();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Scans the running process list for this app's process name with foreground importance; it
     * returns false when none matches.
     */
    public boolean isRunningForeground() {
        final ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        final String packageName = this.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            //前台程序
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                Log.d("PolyvDianBo", "EntryActivity " + "isRunningForeGround");
                return true;
            }
        }
        Log.d("PolyvDianBo", "EntryActivity " + "isRunningBackGround");
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the 4:3 video box after every configuration change, such as a rotation.
        changeScale();
    }


    /**
     * Works out the largest 4:3 box that fits the display. For 1920 x 1080, 1080 / 3 * 4 = 1440 is
     * below 1920, giving 1440 x 1080; for 1080 x 1920, 2560 is not below 1080, giving 1080 x 810.
     */
    public void changeScale() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        //Display显示器类——包含了显示设备信息：屏幕大小、密度、刷新率以及物理分辨率等。
        Display display = windowManager.getDefaultDisplay();
        //获取屏幕固定的宽高；
        int m_width = display.getWidth();
        int m_height = display.getHeight();
        /**
         * 按4:3计算视频布局的缩放宽高
         */
        int m_heightNow = m_height / 3 * 4;

        // Integer division runs before multiplying, so heights not divisible by 3 lose a little:
        // 1000 / 3 * 4 = 1332.
        if (m_heightNow < m_width) {
            m_scaleH = m_height;
            m_scaleW = m_heightNow;
        } else {
            m_scaleW = m_width;
            m_scaleH = m_width / 4 * 3;
        }
    }


    /**
     * 相关课程点击事件
     */
    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Only clicks on the item root with id lubo_item_RL count, and only when
        // BaseApplication.isFastClick returns true and the related list has loaded.
        if (v.getId() == R.id.lubo_item_RL) {
            if (BaseApplication.isFastClick()) {
                if (clickButton) {
                    //跳详情
                    if (!playVideoState) {
                        // Nothing playing means navigate straight away; while playing, a dialog
                        // asks first and its right button pauses and navigates through
                        // LiveToDetails.
                        intentLiveDetails(position);
                    } else if (playvideo) {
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

        }
    }


    /**
     * Opens the chosen related course as a new instance of this activity. Before that it stops the
     * background notification and unbinds the service, setting creatservice so this page binds
     * again on its next onStart.
     */
    public void intentLiveDetails(int position) {
        try {
            if (!checkLogin()) {
                return;
            }
            if (playBinder != null) {
                playBinder.stop();// 停止小窗后台播放
            }
            if (playConnection != null) {
                unbindService(playConnection);
                creatservice = true;
            }

            // This local id shadows the field, so only the new page receives the related course's
            // id.
            String id = lists.get(position).getId();
            String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
            String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");

            // The new page always gets From 1 and inherits this page's intype, so its buttons
            // follow the entry-1 rules.
            Intent it = new Intent(LiveDetailsTableActivity.this, LiveDetailsTableActivity.class);
            it.putExtra("id", id);
            it.putExtra("onlyId", Phone);
            it.putExtra("viewername", runningText);
            it.putExtra("From", 1);
            it.putExtra("intype", intype);
            startActivity(it);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Pauses, shows the paused button state and records the stop result in isPlay; used by the
     * back key before closing.
     */
    public void stopLive() {
        isStart = false;
        polyvVideoView.pause();
        land_palyer_but.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }

    /**
     * Same pause sequence as stopLive, plus hiding the loading indicator, followed by navigation
     * to the chosen related course.
     */
    public void LiveToDetails(int position) {
        isStart = false;
        polyvVideoView.pause();
        land_palyer_but.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        spin_kit.setVisibility(View.GONE);
        intentLiveDetails(position);
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }


    //视频播放监听，点播界面
    public void playOpenState() {
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            // Only the info code 10100 is handled; it marks playback active in both flags, hides
            // both loading views and clears firstImage. Returning false leaves every other code to
            // the player.
            @Override
            public boolean onInfo(int what, int extra) {

                if (what == 10100) {
                    playVideoState = true;
                    playvideo = true;
                    spin_kit.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    firstImage = false;

                }
                return false;
            }
        });

        // Keeps playVideoState and playvideo in step with the player's own play and pause reports,
        // which drive the related-course click rules.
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
     * 检测是否登录
     *
     * @return true-已登录 false-未登录，已跳转登录页
     */
    public boolean checkLogin() {
        // Has a side effect: when logged out it opens the login page, so callers only need to
        // return on false. A successful login comes back through onActivityResult.
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            return true;
        } else {
            startLoginPage();
            return false;
        }
    }

    /**
     * Matched in onActivityResult to reload the page after a successful login.
     */
    private static final int REQUEST_CODE_LOGIN = 1001; // 执行登录逻辑

    /**
     * @Title: startLoginPage
     * @Description: 启动登录界面
     */
    public void startLoginPage() {
        startActivityForResult(LoginActivity.class, REQUEST_CODE_LOGIN, true);
    }

    /**
     * Current favourite state, set from the details and flipped by each favourite click.
     */
    boolean flag = false;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful login: the details are loaded again, and the marquee and
        // viewer id and name are rebuilt from the preferences the login just stored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {

            livepre.getRecommentDetails(spin_kit, true, TableAdapter, id, 2, intype);
            String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
            String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
            if (polyvVideoView != null) {
                polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(1)
                                .setDuration(10 * 1000).setText(runningText).setSize(16).setColor(0xccdfdfdf)
                                .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true)
                                .setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000)
                                .setStrokeAlpha(70));

                polyvVideoView.setViewerId(Phone);
                polyvVideoView.setViewerName(runningText);
            }
        }
    }


    /**
     * Always false below API 26, where picture-in-picture does not exist.
     */
    private boolean isInPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isInPictureInPictureMode();
        }
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_live_details;
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public boolean onVideoPlayError(int playErrorReason) {
        return false;
    }

    /**
     * The presenter's other view callbacks need no handling on this page and are left empty.
     */
    @Override
    public void setRate(List<RateBeen> list, String text, int first, int second, int third, int fourth) {
    }

    @Override
    public void setRecomentDetails2(LiveDetailsResult result) {
    }

    @Override
    public void setVid2(KnowAuthResult result, int check, int page, int size) {
    }

    @Override
    public void setVideoTime(String time, AnswerEditorBeen been) {
    }


}
