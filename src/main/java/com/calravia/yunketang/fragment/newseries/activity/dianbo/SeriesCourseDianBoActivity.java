/*
 * Shows the replay detail screen of a course series: a Polyv video player on top and four tabs
 * below for the course list, a details page, student comments and course materials. The presenter
 * loads the series details and fills the adapters, then calls back setRecomentDetails, setVid,
 * setSeriesBuy and setVideoTime through the view contract. Item clicks go back to the presenter to
 * fetch a vid or like a comment, and openVid and playTv then start playback. Shared flags such as
 * isStart, isFullScreen, tablenumber, positionclick and livestate tie the click handler, the
 * player callbacks and the lifecycle methods together. EventBus messages pause playback, mark the
 * details for reload in onStart, close the screen or report watch progress, while
 * picture-in-picture and a bound background play service keep the video going when the screen
 * leaves the foreground.
 */
package com.calravia.yunketang.fragment.newseries.activity.dianbo;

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
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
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
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.newseries.activity.contents.ContentsSeriesActivity;
import com.calravia.yunketang.fragment.newseries.been.ContentsBeen;
import com.calravia.yunketang.fragment.newseries.been.CoursesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesAuth;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.RatingBar;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专题 回放详情
 */
public class SeriesCourseDianBoActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2,
        IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener, SeriesCourseDianBoContract.SeriesCourseDianBoView {

    /**
     * Panels of the four tabs, found in initView and initUpdate; widgetClick, setHorizontalscreen
     * and setVerticalscreen switch their visibility together so that only the selected tab's panel
     * shows.
     */
    RecyclerView recy_series_list;
    RecyclerView recy_comment_list;
    AutoRelativeLayout rela_details;
    AutoRelativeLayout line_list;
    AutoLinearLayout line_comment_list;
    AutoLinearLayout line_invite;
    AutoLinearLayout line_means;
    IWebView details_web;
    SubsamplingScaleImageView kctx_info_js_img;
    RecyclerView recy_update_list;
    SubsamplingScaleImageView kctx_means_js_img;
    IWebView details_means_web;
    RelativeLayout rela_dianbovideo_back;
    RelativeLayout rela_dianbo_back;


    private TextView text_title;
    private TextView text_viewcount;
    private TextView text_star;
    private TextView text_red_price_year;
    private TextView text_red_price;

    private TextView text_content_star;

    private TextView text_appraisecount;//几条评论、赞美
    RatingBar rc_rate;//星星

    AutoRelativeLayout no_message;


    TextView text_button_one;
    TextView text_button_two;

    AutoLinearLayout order_default_layout;

    TextView text_button_three;
    TextView text_button_four;

    View line_button_one;

    View line_button_two;

    View line_button_three;

    View line_button_four;


    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_button_two;
    AutoLinearLayout linr_button_three;
    AutoLinearLayout linr_button_four;//课程资料
    private AutoRelativeLayout linr_star;
    AutoLinearLayout line_jianjie;
    AutoLinearLayout line_tiyan_bag;
    AutoLinearLayout line_assess;
    AutoLinearLayout line_share;
    private TextView text_blue_price_year;//蓝钻价格
    AutoLinearLayout line_open_tv;

    AutoLinearLayout line_play;//红宝石
    AutoLinearLayout line_red_play;
    private TextView text_blue_price;
    AutoLinearLayout line_clone_tv;
    DianBoContentsAdapter contentsadapter;
    CommnetListAdapter commentadapter;
    CourseAdapter courseadapter;
    UpdateMeansAdapter updatemeansadapter;
    AutoLinearLayout line_play_red;//红钻
    AutoLinearLayout line_blue_play;//蓝钻

    private ImageView image_star;
    private TextView text_time;

    /**
     * Selected tab, 1 to 4. setVerticalscreen reads it to restore only that tab's underline and
     * panel after full screen, and tab 3 also brings back the comment button.
     */
    int tablenumber = 1;

    private List<SeriesBeen> lists = new ArrayList<>();
    private List<ContentsBeen> listcomment = new ArrayList<>();
    private boolean isCurrentRunningForeground = true;
    /**
     * Holds what polyvVideoView.onActivityStop returned in onStop or stopLive; onResume calls
     * onActivityResume only when this is true and background play is off or the user is signed out.
     */
    private boolean isPlay = false;// 当前是否播放
    private boolean controllerIsShow = false;// 当前控件布局是否显示
    /**
     * Gates the progress loop in handler: a tick reschedules itself only while this is true, so
     * setting it false on pause, completion or a network error stops the seek bar updates.
     */
    private boolean isStart = false;// 当前是播放还是暂停
    private boolean isFullScreen = false;// 当前播放器是横屏还是竖屏
    private PolyvMarqueeItem marqueeItem = null;
    /**
     * Starts empty, so initPlayTv skips setVid; real playback begins through playTv once the
     * details or a course vid arrive.
     */
    private String vid = "";

    private String image = null;

    PolyvVideoView polyvVideoView;//播放器

    ImageView firstStartView;//播放器背景图

    ImageView landPalyerBut;//播放暂停

    SeekBar landPlayerSeek;//拖动条

    PolyvMarqueeView polyvMarqueeView;

    RelativeLayout controller_player;//播放条
    ImageView landPalyerSciv;//横屏竖屏

    RelativeLayout viewLayout;//整个播放器


    ImageView land_player_fast_reverse;//快退
    ImageView land_player_speed;//快进
    TextView landPlayerBs;//倍速按钮
    LinearLayout landBeisuLayout;//倍速布局

    TextView landOneBsText;//1倍
    TextView landOneAgainBsText;//1.25倍
    TextView landTwoBsText;//1.5倍
    TextView landThreeBsText;//2倍

    ImageView iv_pip;//点播悬浮窗按钮

    TextView landPlayerTimeTv;//左滑动时间

    ImageView land_palyer_but_image;//点击播放时，显示的图片


    LinearLayout landPlayerContainerLayout;// 视频播放器全屏容器布局
    TextView land_player_time_tv_stop;//总时间

    SmartRefreshLayout main_SmartRefresh;
    ImageView polyv_player_first_start_image;
    private boolean isViceHideInPipMode;
    private PolyvViceScreenLayout viceScreenLayout;
    private PolyvPPTView pptView;
    private Activity videoActivity;
    SeriesCourseDianBoPresenter livepre;

    /**
     * Each message starts a worker thread. While the video plays and the user is not dragging,
     * that thread copies the player position in milliseconds to the seek bar and posts the next
     * message stime ms later, so the bar moves about once a second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            handlerthread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isStart && !isTuoDong) {
                        if (polyvVideoView != null) {
                            int currentPosition = polyvVideoView.getCurrentPosition();
                            landPlayerSeek.setProgress(currentPosition);
                        }
                        // Clearing all pending messages before posting one keeps a single pending
                        // tick, so the many places that post a first tick do not stack parallel
                        // loops.
                        handler.removeCallbacksAndMessages(null);
                        handler.removeCallbacks(handlerthread);
                        handler.sendEmptyMessageDelayed(0, stime);
                    }
                }
            });
            handlerthread.start();
        }
    };
    /**
     * Built only on API 26 and up in initPlayTv; the picture-in-picture click returns before using
     * it on older versions.
     */
    private PictureInPictureParams.Builder pipBuilder;
    /**
     * True only while the comment tab is shown; onKeyDown uses it to decide whether the comment
     * button comes back when leaving full screen.
     */
    private boolean isVisition = false;//是否为学员评论

    /**
     * Reads the series id from the launch bundle and keeps a copy in SeriesIdtime for watch time
     * reports. With no bundle, id stays 0 and every presenter request is sent with 0.
     */
    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            id = parms.getInt("id");
            SeriesIdtime = id;
        }

    }

    /**
     * Course id and vid of what is playing, sent with the series id in each watch time report;
     * openVid and the first details load keep them in step with the selected course.
     */
    int CourseIdtime;//发送课程id
    String Vidtime;//发送课程VID
    int SeriesIdtime;//发送系列ID
    Thread handlerthread;

    @Override
    public int bindLayout() {
        return R.layout.activity_series_dianbo;
    }

    /**
     * Title colours for the selected and unselected tabs, both with alpha 0xcc; a lighter grey,
     * 0xcccccccc, marks tabs 3 and 4 as unavailable when livestate is 0.
     */
    int textblue = 0xcc333333;
    int textgray = 0xcc666666;
    /**
     * Comment paging: starts at 1, is reset to 1 by initCommnet and getFirstList, and grows by one
     * on each load more, with 10 items asked for per page.
     */
    int PageIndex = 1;
    int PageSize = 10;
    BaseApplication app = BaseApplication.getApplication();

    /**
     * Static reference to the open instance, set in initView and cleared in onDestroy and
     * cloneActivity; being public and static, it is reachable from other classes.
     */
    public static SeriesCourseDianBoActivity seriesCoursedianBoActivity;

    private int id;

    /**
     * Binds the views, makes the status bar translucent and creates the presenter. The presenter
     * must exist before initAnswer runs at the end, because initUpdate already asks it for the
     * series details.
     */
    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        seriesCoursedianBoActivity = this;
        StatusBarUtil.setTranslucentStatus(this);
        livepre = new SeriesCourseDianBoPresenter(this, this);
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
        recy_update_list = view.findViewById(R.id.recy_update_list);
        kctx_means_js_img = view.findViewById(R.id.kctx_means_js_img);
        details_means_web = view.findViewById(R.id.details_means_web);
        rela_dianbovideo_back = view.findViewById(R.id.rela_dianbovideo_back);
        rela_dianbo_back = view.findViewById(R.id.rela_dianbo_back);
        line_play = view.findViewById(R.id.line_play);
        line_red_play = view.findViewById(R.id.line_red_play);
        line_blue_play = view.findViewById(R.id.line_blue_play);

        rela_dianbovideo_back.setOnClickListener(this);
        rela_dianbo_back.setOnClickListener(this);

        // Signed-out users start with the purchase bars hidden, but isVip shows both again once
        // the details arrive.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            line_play.setVisibility(View.GONE);
            line_red_play.setVisibility(View.GONE);
        }
        line_play.setOnClickListener(this);
        line_red_play.setOnClickListener(this);
        // Buffering indicator for the player; initPlayTv binds it to the video view, and the pause
        // paths hide it.
        loadingLayout = findViewById(R.id.loading_layout);

        text_title = view.findViewById(R.id.text_title);
        text_viewcount = view.findViewById(R.id.text_viewcount);
        text_star = view.findViewById(R.id.text_star);
        text_red_price_year = view.findViewById(R.id.text_red_price_year);
        text_blue_price_year = view.findViewById(R.id.text_blue_price_year);
        text_blue_price = view.findViewById(R.id.text_blue_price);//原价
        text_content_star = view.findViewById(R.id.text_content_star);
        text_appraisecount = view.findViewById(R.id.text_appraisecount);
        rc_rate = view.findViewById(R.id.rc_rate);
        no_message = view.findViewById(R.id.no_message);

        // Pull to refresh reloads page 1 of comments and load more fetches the next page, both
        // into the comment adapter.
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);

        order_default_layout = findViewById(R.id.order_default_layout);

        initAnswer();
    }

    /**
     * Looks up the tab views and the player, then registers for EventBus; onGetMessage receives
     * events on the main thread until onDestroy or cloneActivity unregisters.
     */
    @Override
    public void doBusiness(Context mContext) {
        initTable();
        initPlayTv();
        EventBus.getDefault().register(this);
    }


    /**
     * Acts on string-tagged LiveCloseBeen events. The close and picture-in-picture tags pause the
     * player and set isRefurbish so onStart reloads the details; the member refresh tag only sets
     * isRefurbish; two tags finish the screen; the progress tag reports the current position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen mLiveCloseBeen) {

        if (mLiveCloseBeen.message.equals("关闭")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (mLiveCloseBeen.message.equals("画中画")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (mLiveCloseBeen.message.equals("刷新会员")) {
            isRefurbish = true;
        } else if (mLiveCloseBeen.message.equals("100分课程") || mLiveCloseBeen.message.equals("画中画关闭")) {
            activityFinish(true);
        } else if (mLiveCloseBeen.message.equals("更新播放进度条")) {
            // Position is in milliseconds, so integer division by 1000 gives whole seconds, for
            // example 125400 ms sends 125. The guide flag comes from the list item at
            // positionclick, the course last opened.
            Log.e("请求", "上传参数----------------" + polyvVideoView.getCurrentPosition() / 1000);
            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
            livepre.videoTime(SeriesIdtime, CourseIdtime, Vidtime, ViewTime, contentsadapter.getLists().get(positionclick).isGuide());
        }

    }

    /**
     * 播放指定vid的视频
     *
     * @param hwd
     */
    public void playTv(String hwd) {
        if (!TextUtils.isEmpty(hwd)) {
            polyvVideoView.setVid(hwd);
            line_open_tv.setVisibility(View.VISIBLE);
            line_clone_tv.setVisibility(View.GONE);
            isStart = true;
        }
    }


    List<String> switchOverInfoData;


    /**
     * Presenter callback with the series details. It keeps the result for later login, VIP, buy
     * and download checks, clears isRefurbish, greys tabs 3 and 4 and asks the presenter for a
     * dialog when the state is 0, then fills title, total time, score, comment count and stars.
     */
    @Override
    public void setRecomentDetails(SeriesDetailsBeen data) {
        livebeens = data;
        Coursesdetails = data.getData().getCourses();
        livestate = data.getData().getState();
        isRefurbish = false;
        if (data.getData().getState() == 0) {
            livepre.getDialog(this);
            text_button_three.setTextColor(0xcccccccc);
            text_button_four.setTextColor(0xcccccccc);
        }
        text_title.setText(data.getData().getSeriesTitle());
        text_viewcount.setText("时长：" + data.getData().getTotalTime());
        text_star.setText(data.getData().getShowScore());
        text_content_star.setText(data.getData().getShowScore());
        text_appraisecount.setText(data.getData().getAppraiseCount() + "条评论");
        // The star value is halved for the rating bar, for example 9 becomes 4.5.
        rc_rate.setStar(data.getData().getStar() / 2f);

        // finistimage lets this block run once: later reloads from onStart skip resetting the
        // first course id, both web pages and the guide vid.
        if (finistimage) {
            finistimage = false;
            CourseIdtime = data.getData().getCourses().get(0).getCourseId();
            initDetails(data.getData().getBodyImg(), details_web, kctx_info_js_img);
            initDetails(data.getData().getFilesImg(), details_means_web, kctx_means_js_img);
            Vidtime = data.getData().getGuideVideo();
            // Only the first details load hands the guide video vid to the player; reloads keep
            // the course that is playing.
            playTv(data.getData().getGuideVideo());

            if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                startVideoSpeedLister();
            }
        }

        // Index 0 of showPrice is shown per series and index 1 per year; both indexes are read
        // directly, so the list has to hold at least two entries.
        double vipPrice = data.getData().getShowPrice().get(0).getPrice();
        if (vipPrice > 0) {
            text_red_price_year.setText("￥" + vipPrice + "/系列");
        } else {
            text_red_price_year.setText("￥" + data.getData().getShowPrice().get(0).getPrice() + "/系列");
        }
        // When the yearly entry has an original price above zero, that price is shown struck
        // through over its whole length next to the yearly price; otherwise the original price
        // view is hidden.
        if (data.getData().getShowPrice().get(1).getOrgPrice() > 0) {
            text_blue_price_year.setText("￥" + data.getData().getShowPrice().get(1).getPrice() + "/全年");
            SpannableString spannableString = new SpannableString("原价￥" + data.getData().getShowPrice().get(1).getOrgPrice());
            try {
                StrikethroughSpan stri = new StrikethroughSpan();
                spannableString.setSpan(stri, 0, spannableString.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            text_blue_price.setText(spannableString);
            text_blue_price.setVisibility(View.VISIBLE);
        } else {
            text_blue_price_year.setText("￥" + data.getData().getShowPrice().get(1).getPrice() + "/全年");
            text_blue_price.setVisibility(View.GONE);
        }
        isVip();

    }


    /**
     * Picks the purchase bars: signed out shows both, VIP hides both, and otherwise the red bar
     * shows only when no single course of the series was bought, with the blue bar laid out
     * horizontally or vertically to match. It reads livebeens, so it only works after the details
     * have arrived.
     */
    public void isVip() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {//未登录
            line_play.setVisibility(View.VISIBLE);
            line_red_play.setVisibility(View.VISIBLE);
        } else if (livebeens.getData().isVip()) {//是会员
            line_play.setVisibility(View.GONE);
            line_red_play.setVisibility(View.GONE);
        } else {
            if (livebeens.getData().isByThisCourse()) {//是否购买系列下的某一课
                line_red_play.setVisibility(View.GONE);
                line_blue_play.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                line_red_play.setVisibility(View.VISIBLE);
                line_blue_play.setOrientation(LinearLayout.VERTICAL);
            }
            line_play.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Opens the presenter's send-to-email dialog for a materials item type and the series id; both
     * dialog buttons only dismiss it.
     */
    public void updateEmaill(int type) {
        livepre.setUpdateDialog(type, this, this, id, "下载到邮箱", new OnDialogClickerListener() {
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
     * Click dispatcher for every view registered with this activity as listener; each branch
     * matches the clicked view by identity.
     */
    @Override
    public void widgetClick(View v) {
        // Resuming calls start, posts the first progress tick and then hands playTv the vid of the
        // course at positionclick from the presenter's list; pausing hides the loading layout and
        // shows the play icon.
        if (v == landPalyerBut) {
            if (!isStart) {
                isStart = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
                playTv(livepre.getLists().get(positionclick).getVid());
            } else {
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
            }
        } else if (v == land_palyer_but_image) {//点击播放时，显示的图片

        } else if (v == viewLayout) {
            // Toggles the control bar and records it in controllerIsShow, which the single-tap
            // gesture callback also reads.
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        } else if (v == landPalyerSciv) {
            Log.d("切换横竖屏", "切换横竖屏");
            // Back to portrait restores the selected tab through setVerticalscreen and the
            // purchase bars through isVip; going to landscape hides the comment button, both
            // purchase bars and every tab panel.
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

        } else if (v == line_invite) {//评论
            // The comment editor opens for VIP users or buyers of a course in the series, with the
            // whole details object as JSON. onActivityResult reloads the comments when the editor
            // returns result code 1001 with data.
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


        } else if (v == rela_dianbo_back) {//返回横屏
            // In portrait the back arrow pauses and closes the screen; in full screen it only
            // returns to portrait, the same way as the orientation button.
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
        } else if (v == rela_dianbovideo_back) {//返回竖屏
            cloneActivity();
        } else if (v == land_player_speed) {
            // Jumps 15000 ms forward or back from the current position; the value goes to seekTo
            // as computed, with no clamping to 0 or to the duration.
            int i = polyvVideoView.getCurrentPosition() + 15000;
            polyvVideoView.seekTo(i);
        } else if (v == land_player_fast_reverse) {
            int i = polyvVideoView.getCurrentPosition() - 15000;
            polyvVideoView.seekTo(i);
        } else if (v == landPlayerBs) {//显示倍速布局
            // Each speed option below hides this menu, sets the player speed and puts the matching
            // label on the speed button.
            landBeisuLayout.setVisibility(View.VISIBLE);
        } else if (v == landOneBsText) {//1倍
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.0f);
            landPlayerBs.setText("1x");
        } else if (v == landOneAgainBsText) {//1.25倍
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.25f);
            landPlayerBs.setText("1.25x");
        } else if (v == landTwoBsText) {//1.5倍
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1.5f);
            landPlayerBs.setText("1.5x");
        } else if (v == landThreeBsText) {//2倍
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(2.0f);
            landPlayerBs.setText("2x");
        } else if (v == iv_pip) {//悬浮窗点击
            // Picture-in-picture needs API 26. If enterPictureInPictureMode returns false, the
            // user is sent to this app's picture-in-picture settings. On success the vice screen
            // is moved back, hidden and its visibility stored for onPictureInPictureModeChanged,
            // and a picture-in-picture event is posted, which onGetMessage here also receives.
            if (Build.VERSION.SDK_INT < 26) {
                return;
            }
            try {
                boolean isEnter = enterPictureInPictureMode(pipBuilder.build());
                if (!isEnter) {
                    Toast.makeText(this, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 3);
                } else {
                    // 小窗模式中隐藏ppt
                    if (viceScreenLayout != null) {
                        if (viceScreenLayout.isPPTInMinScreen()) {
                            viceScreenLayout.switchLocation(false);
                        }
                        isViceHideInPipMode = viceScreenLayout.isVisibible();
                        viceScreenLayout.hide();
                    }
                    line_invite.setVisibility(View.GONE);
                    livepre.changeToFullMixPortscape(this, viewLayout);
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == linr_button_one) {
            // Tabs 1 and 2 are always selectable: each colours the titles, shows its own underline
            // and panel, hides the rest and clears isVisition, and the grey override keeps tabs 3
            // and 4 looking unavailable while livestate is 0.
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
        } else if (v == linr_button_three || v == linr_star) {//学员评论开启接口
            // Tabs 3 and 4 open only when livestate is 1; otherwise the click does nothing. The
            // star row shares the comment tab, and opening it builds a new comment adapter and
            // loads page 1.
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
                initCommnet();//评论
            }
        } else if (v == linr_button_four) {//课程资料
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
            // Signed-out users get the login page through checkLogins and the click stops;
            // otherwise the member page opens with type 2.
            if (!checkLogins()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            startActivity(MyMemberActivity.class, bundle, true);
        } else if (v == line_red_play) {//红钻购买
            // The buy page gets style 4 and the whole details object as JSON.
            if (!checkLogins()) {
                return;
            }
            Intent intent = new Intent(this, PlayMemberActivity.class);
            intent.putExtra("style", 4);
            intent.putExtra("details", new Gson().toJson(livebeens));
            startActivity(intent);
        }

    }


    /**
     * Result code 1001 with data, which the comment editor returns, reloads page 1 of comments.
     * RESULT_OK reapplies the viewer id, viewer name and marquee text from the stored preferences
     * and sets isRefurbish, so onStart reloads the details.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {//评论
            if (data != null) {
                getFirstList();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                startVideoSpeedLister();
            }
            String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");//敏感词
            String userName = (String) sharedPreferencesUtils.getParam("runningText", "");//敏感词
            if (polyvVideoView != null) {
                // The marquee scrolls the stored running text over the video with a fixed style,
                // size, colour, stroke and timing; initPlayTv uses the same setup.
                polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(10000).setText(userName).setSize(16).setColor(0xccdfdfdf)
                        .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000).setStrokeAlpha(70));
                polyvVideoView.setViewerId(Phone);
                polyvVideoView.setViewerName(userName);
                isRefurbish = true;
            }

        }
    }

    //检查登录 和未登录
    public boolean checkLogins() {
        // Returns true when signed in; otherwise opens the login page with request code 1002 and
        // returns false, so every caller returns at once.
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
     * Looks up the four tab titles, underlines and touch areas and routes clicks on the touch
     * areas to widgetClick.
     */
    public void initTable() {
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
     * Sets up the course list with this activity as item listener, then calls initUpdate, which
     * also starts the first details request.
     */
    public void initAnswer() {
        recy_series_list.setLayoutManager(new LinearLayoutManager(this));
        contentsadapter = new DianBoContentsAdapter(this);
        contentsadapter.setOnItemClick(this);
        recy_series_list.setAdapter(contentsadapter);
        initUpdate();
    }


    /**
     * 初始化课程资料
     */
    public void initUpdate() {
        // The presenter gets the materials adapter, the course adapter and the empty-state view,
        // so one details request fills both lists; id has to be set by initParms beforehand.
        recy_update_list.setLayoutManager(new LinearLayoutManager(this));
        updatemeansadapter = new UpdateMeansAdapter(this);
        updatemeansadapter.setOnItemClick(this);
        recy_update_list.setAdapter(updatemeansadapter);
        livepre.getRecommentDetails(no_message, updatemeansadapter, contentsadapter, id);
    }

    /**
     * 初始化学员评论
     */

    public void initCommnet() {
        // A new adapter is made each time the comment tab opens, so earlier pages are dropped and
        // page 1 is loaded again; refreshLayouts stays null until the first load more and is
        // passed on as it is.
        recy_comment_list.setLayoutManager(new LinearLayoutManager(this));
        commentadapter = new CommnetListAdapter(this);
        commentadapter.setOnItemClick(this);
        recy_comment_list.setAdapter(commentadapter);
        PageIndex = 1;
        livepre.getRaiseList(refreshLayouts, order_default_layout, commentadapter, id, 1, PageSize);
    }

    /**
     * 复用刷新
     */
    public void getFirstList() {
        // Reloads page 1 into the current comment adapter; pull to refresh and the return from the
        // comment editor both use it.
        PageIndex = 1;
        livepre.getRaiseList(refreshLayouts, order_default_layout, commentadapter, id, 1, PageSize);
    }


    public void initDetails(String img, WebView details_means_web, SubsamplingScaleImageView kctxmeansjsimg) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // A non-empty url is loaded into the WebView, which is then shown in place of the image
        // view; an empty or null url leaves both views as they were.
        if (!TextUtils.isEmpty(img)) {
            PingBan(img, details_means_web);
            PingBan(img, details_means_web);


            details_means_web.setVisibility(View.VISIBLE);
            kctxmeansjsimg.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the course last opened in the list; progress reports, the play button, double tap
     * and setVideoTime all read the item at this index.
     */
    private int positionclick = 0;
    boolean finistimage = true;
    SeriesDetailsBeen livebeens = null;
    private List<CoursesBeen> Coursesdetails = null;
    /**
     * Series state from the details: 1 enables tabs 3 and 4, 0 greys them out.
     */
    int livestate = 0;

    /**
     * 点击事件
     *
     * @param view
     * @param mPosition
     */
    @Override
    public void onRecyclerItemClick(View view, int mPosition) {
        // Shared click handler for all three adapters, told apart by the clicked view id, and run
        // only when isFastClick returns true. Course rows first stop the progress loop and reset
        // the seek bar; row 0 plays at once, while any other row needs sign-in and asks the
        // presenter for a vid, which comes back in setVid.
        if (BaseApplication.isFastClick()) {
            if (view.getId() == R.id.item_layout) {
                positionclick = mPosition;
                isStart = true;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.removeCallbacks(handlerthread);
                }
                landPalyerBut.setSelected(false);
                landPlayerSeek.setProgress(0);
                if (mPosition == 0) {
                    openVid(mPosition);
                } else {
                    if (!checkLogins()) {
                        return;
                    }
                    int CourseId = livepre.getLists().get(mPosition).getCourseId();
                    String MeetingId = livepre.getLists().get(mPosition).getMeetingId();
                    // Null or empty meeting ids are sent as an empty string.
                    if (TextUtils.isEmpty(MeetingId)) {
                        MeetingId = "";
                    }
                    livepre.getVid(id, this, mPosition, CourseId, MeetingId);
                }
            } else if (view.getId() == R.id.linr_answer_button_zan) {
                // Likes the comment at this position in the presenter's comment list.
                livepre.addAgree(livepre.getListcontent().get(mPosition).getId());
            } else if (view.getId() == R.id.image_update) {
                if (!checkLogins()) {
                    return;
                }
                // Downloads need the download right from the details; the item's type decides what
                // the email dialog is opened for.
                if (livebeens.getData().isDown()) {
                    updateEmaill(updatemeansadapter.getLists().get(mPosition).getType());
                } else {
                    ToastUtils.showToast(this, "您还不是系列课会员，暂时无法下载");
                }
            }
        }
    }

    @Override
    public void setVid(SeriesAuth vid, int position) {//播放视频
        openVid(position);
    }

    @Override
    public void setSeriesBuy(int position, String activityId) {
        if (!checkLogins()) {
            return;
        }
        if (livebeens.getData().getCourses().get(position).getPrice() > 0) {
            Intent intent = new Intent(this, PlayMemberActivity.class);
            intent.putExtra("style", 5);
            intent.putExtra("position", position);
            intent.putExtra("details", new Gson().toJson(livebeens));
            startActivity(intent);
        } else {
            ShowDialog.setDialog(this, this, "", activityId, "取消", "知道了", new OnDialogClickerListener() {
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

    /**
     * Last non-null reply to a watch time upload.
     */
    AnswerEditorBeen speedbeen = null;

    /**
     * 返回的观看时间
     *
     * @param speedbeens
     */
    @Override
    public void setVideoTime(AnswerEditorBeen speedbeens) {
        if (speedbeens != null) {
            if (speedbeens.getData() != null) {
                speedbeen = speedbeens;
                if (!speedbeen.getData().equals("stop")) {
                    int viewTime = Integer.parseInt(speedbeen.getData());
                    if (viewTime > contentsadapter.getLists().get(positionclick).getViewRate()) {
                        contentsadapter.getLists().get(positionclick).setViewRate(viewTime);
                        contentsadapter.setProgress(100);
                        contentsadapter.notifyDataSetChanged();
                    }
                }
            } else {
                stopVideoSpeedLister();
            }
        } else {
            startVideoSpeedLister();
        }
    }

    /**
     * Marks only the row at mPosition as clicked, records its course id and vid for watch time
     * reports, plays it through playTv and redraws the list. The adapter list and the presenter
     * list are indexed with the same position, so the two must line up.
     */
    public void openVid(int mPosition) {
        for (int j = 0; j < contentsadapter.getLists().size(); j++) {
            if (j == mPosition) {
                contentsadapter.getLists().get(mPosition).setClick(true);
            } else {
                contentsadapter.getLists().get(j).setClick(false);
            }
        }
        CourseIdtime = livepre.getLists().get(mPosition).getCourseId();
        Vidtime = livepre.getLists().get(mPosition).getVid();
        playTv(livepre.getLists().get(mPosition).getVid());
        contentsadapter.notifyDataSetChanged();
    }


    /**
     * 初始化播放
     */
    public void initPlayTv() {
        // Sets FLAG_SECURE on the window, computes the 16:9 player height before layout, wires the
        // player controls to widgetClick and configures the player: seeking by swipe or tap,
        // gestures, auto continue, a 25 second load timeout and the prepared and completion
        // callbacks.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        PolyvScreenUtils.generateHeight16_9(this); // 根据16:9的比例，在界面显示之前计算出视频的布局高度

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
        iv_pip.setOnClickListener(this);//画中画

        polyvVideoView.setSeekType(1);// 设置视频滑动或者点击进行调整进度
        polyvVideoView.setOnGestureClickListener(this);// 设置手势监听
        polyvVideoView.setPadding(0, 0, 0, 0);
        polyvVideoView.setAutoContinue(true);
        polyvVideoView.setNeedGestureDetector(true);
        polyvVideoView.setLoadTimeoutSecond(25);
        polyvVideoView.setOnPreparedListener(this);
        polyvVideoView.setOnCompletionListener(this);

        addViceScreenLayout(polyvVideoView);

        // On API 26 and up the builder that the picture-in-picture click uses is created here.
        if (Build.VERSION.SDK_INT < 26) {
            iv_pip.setVisibility(View.GONE);
        } else {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        }

        // Double tap mirrors the play button: resume and restart the progress loop through playTv,
        // or pause and show the play icon.
        polyvVideoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                if (!isStart) {
                    isStart = true;
                    polyvVideoView.start();
                    handler.sendEmptyMessageDelayed(0, stime);
                    landPalyerBut.setSelected(false);
                    playTv(livepre.getLists().get(positionclick).getVid());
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
            public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {
                // Only a denied-network error is handled here, with a toast, a pause and the play
                // icon; false is returned for every error reason.
                if (errorReason.getType().equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)) {
                    ToastUtils.showToast(SeriesCourseDianBoActivity.this, "网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                }
                return false;
            }
        });


        polyvVideoView.disableScreenCAP(this, true);
        polyvVideoView.setOpenMarquee(true);

        // Viewer id and name come from stored preferences with empty defaults; the marquee is set
        // only when the running text is non-empty, while id and name are set either way.
        String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");//敏感词
        String userName = (String) sharedPreferencesUtils.getParam("runningText", "");//敏感词
        if (!TextUtils.isEmpty(userName)) {
            polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(10000).setText(userName).setSize(16).setColor(0xccdfdfdf)
                    .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000).setStrokeAlpha(70));
        }
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }

        polyvVideoView.setViewerId(Phone);
        polyvVideoView.setViewerName(userName);
        // The loading layout serves as the player's buffering indicator and is bound to the
        // player, so it must already have been found in initView.
        polyvVideoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(polyvVideoView);

        landPlayerSeek.setOnSeekBarChangeListener(this);
    }


    private void addViceScreenLayout(PolyvVideoView polyvVideoView) {
        // Posting defers the call until the video view is attached and laid out, so getBottom
        // gives the edge under which the vice screen is placed.
        polyvVideoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(SeriesCourseDianBoActivity.this, SeriesCourseDianBoActivity.this.polyvVideoView.getBottom());
            }
        });
    }


    /**
     * Delay in milliseconds between progress ticks.
     */
    private int stime = 1000;//播放进度刷新时间

    /**
     * Last position reported, in whole seconds.
     */
    int ViewTime = 0;
    /**
     * True while the user drags the seek bar; ticks then neither update the bar nor reschedule,
     * and onStopTrackingTouch restarts the loop.
     */
    private boolean isTuoDong = false;

    /**
     * 详情界面
     *
     * @param IMG
     * @param imageView
     */
    public void PingBan(String IMG, WebView imageView) {
        // Loads the url over a transparent background with wide viewport and overview mode, so a
        // page wider than the WebView is scaled down to fit.
        WebSettings mWebSettings = imageView.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        imageView.setBackgroundColor(Color.parseColor("#00000000"));
        imageView.loadUrl(IMG);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
    }

    /**
     * 加载详情图片
     *
     * @param mContext
     * @param mBodyimg
     * @param mRequestOptions
     * @param kctx_info_js_img
     */
    public void handSet(Context mContext, String mBodyimg, RequestOptions mRequestOptions, SubsamplingScaleImageView kctx_info_js_img) {
        // Loads an image with Glide into the subsampling image view: the drawable is turned into a
        // bitmap and shown with zoom off, failures and clearing do nothing, and exceptions while
        // starting the request are printed.
        try {
            Glide.with(mContext).load(mBodyimg).apply(mRequestOptions).into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                    if (bitmap != null) {
                        kctx_info_js_img.setZoomEnabled(false);
                        kctx_info_js_img.setImage(ImageSource.bitmap(bitmap));
                    }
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
     * Read when picture-in-picture ends, to decide whether the vice screen is shown again.
     */
    public boolean isViceHideInPipMode() {
        return this.isViceHideInPipMode;
    }

    /**
     * True when the screen size class, masked out of the configuration's screenLayout bits, is
     * large or above.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Last picture-in-picture state passed to onPictureInPictureModeChanged; onStop uses it to
     * skip the background play notice while in the small window.
     */
    private boolean isInPictureInPictureMode;
    private BroadcastReceiver pipReceiver;
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;

    boolean handlerclone = true;

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    // Control type 1 starts and 2 pauses, only while the player is in a playback
                    // state or ended by exception; other types and actions are ignored.
                    if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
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
                        }
                    }
                }
            };
            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
            registerReceiver(pipReceiver, new IntentFilter("media_control"));
            if (playBinder != null) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
            }
            landPlayerContainerLayout.setVisibility(View.GONE);
            rela_dianbo_back.setVisibility(View.GONE);
            isInDialog = true;
            isStart = true;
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


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }
            if (tablenumber == 3) {
                line_invite.setVisibility(View.VISIBLE);
            }
            livepre.changeToFullPortscape(this, viewLayout);
            landPlayerContainerLayout.setVisibility(View.VISIBLE);
            rela_dianbo_back.setVisibility(View.VISIBLE);
            isInDialog = false;

            // isStart was set true on entry, so it still reflects any pause made from the small
            // window.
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

    /**
     * Added on picture-in-picture entry and removed on exit, so resetVideoHeight runs on each
     * layout pass only while in the small window.
     */
    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };

    private void resetVideoHeight() {
        // When the player still has its portrait 16:9 height in picture-in-picture, its height
        // becomes -1, MATCH_PARENT, so the video fills the small window; any other height is left
        // alone.
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            videoParams.height = -1;
            viewLayout.setLayoutParams(videoParams);
        }
    }


    private boolean isInDialog = false;// 是否处于弹窗中，

    /**
     * Set by events, login results and close paths; onStart reloads the details when it is true,
     * and setRecomentDetails clears it.
     */
    boolean isRefurbish = false;
    /**
     * Only ever assigned here, so for a signed-in user onStop shows the background play notice
     * rather than stopping the player, and onResume stops that notice.
     */
    private boolean isBackgroundPlay = true;
    private PolyvLoadingLayout loadingLayout = null;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress to a time label as duration × progress / max, computed in long so the
        // product does not overflow int. Since onPrepared sets max to the duration, for example
        // 600000, a progress of 90000 yields 90000 ms.
        long position = (long) polyvVideoView.getDuration() * progress / seekBar.getMax();
        newPosition = (int) position;
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(newPosition));
    }

    private int newPosition;//seekBar的进度条位置

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {//拖拽或点击seekBar监听器
        isTuoDong = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the bar's progress, which is in milliseconds because max equals the duration,
        // then restarts the tick loop that dragging paused.
        isTuoDong = false;
        polyvVideoView.seekTo(seekBar.getProgress());
        handler.sendEmptyMessageDelayed(0, stime);
    }

    @Override
    public void onCompletion() {
        // Clearing isStart ends the progress loop at its next tick; the bar is rewound and the
        // play icon shown.
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);
    }


    @Override
    public void onSeekComplete() {

    }

    @Override
    public boolean onVideoPlayError(int i) {
        return false;
    }

    @Override
    public void callback(boolean b, boolean b1) {//IPolyvOnGestureClickListener单击
        // Single tap toggles the control bar only while the player is in a playback state or ended
        // by exception; showing the bar also clears the fullscreen and no-limits window flags, and
        // hiding it sets them again.
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }


    private Handler handlerspeed = new Handler() {
        @Override
        public void handleMessage(Message message) {
            threadspeed = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                            Log.e("请求", "上传参数----------------" + (polyvVideoView.getCurrentPosition() / 1000));
                            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
                            if (ViewTime == 0) {
                                startVideoSpeedLister();
                            } else {
                                Looper.prepare();
                                livepre.videoTime(SeriesIdtime, CourseIdtime, Vidtime, ViewTime, contentsadapter.getLists().get(positionclick).isGuide());
                                Looper.loop();
                            }
                        }
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            threadspeed.start();
        }
    };


    public void stopVideoSpeedLister() {

    }

    public void startVideoSpeedLister() {

    }

    Thread threadspeed;
    boolean first = false;

    @Override
    public void onPrepared() {//监听作用
        // Once the video is ready, the seek bar max becomes the duration in ms so progress and
        // positions share units, the total time label is filled and the first progress tick is
        // posted.
        isStart = true;
        handler.sendEmptyMessageDelayed(0, stime);
        int duration = polyvVideoView.getDuration();
        landPlayerSeek.setMax(duration);
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(duration));
    }


    /**
     * Created at field initialisation with this activity as its context.
     */
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);


    @Override
    protected void onStart() {
        // Reloads the details when isRefurbish was set while away. The background play service is
        // bound once, guarded by creatservice, and playBinder is kept when the connection comes
        // up.
        super.onStart();
        Log.d("切换横竖屏", "切换横竖屏onStartonStartonStartonStartonStart");
        if (isRefurbish) {
            livepre.getRecommentDetails(no_message, updatemeansadapter, contentsadapter, id);
        }

        if (creatservice) {//是否创建了service
            creatservice = false;
            playConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    playBinder = (PolyvBackgroundPlayService.PlayBinder) iBinder;
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {

                }
            };
            PolyvBackgroundPlayService.bindService(this, playConnection);
        }
    }

    @Override
    protected void onResume() {
        // Skipped while in picture-in-picture. With background play on and a signed-in user,
        // returning stops the service notice; otherwise the player resumes only if it was playing
        // at onStop.
        super.onResume();
        Log.d("切换横竖屏", "切换横竖屏onResumeonResume");
        // 当画中画模式开启的时候，不需要走以下生命周期的代码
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
        // Outside picture-in-picture, with background play on, a signed-in user gets the
        // background play notice and the player keeps going; the task helper then runs with the
        // current picture-in-picture state either way.
        super.onStop();
        Log.d("切换横竖屏", "切换横竖屏onStoponStoponStop");
        if (!isInPipMode()) {
            if (isBackgroundPlay && !isInPictureInPictureMode && Const.LoginState == Const.LoginStateEnum.LOGIN) {
                if (playBinder != null) {
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
                }
            } else {
                isPlay = polyvVideoView.onActivityStop();
            }
        }

        PolyvScreenUtils.removePIPSingleInstanceTask(this, LiveDetailsTableActivity.class.getName(), isInPictureInPictureMode);

    }


    /**
     * @desc 判断当前是否处于画中画模式
     */
    private boolean isInPipMode() {
        // Below API 26 there is no picture-in-picture, so false is returned.
        if (Build.VERSION.SDK_INT >= 26) {
            return isInPictureInPictureMode();
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the progress loop, unbinds the service, releases the player, clears the static
        // reference and unregisters from EventBus.
        super.onDestroy();
        isStart = false;
        handler.removeCallbacksAndMessages(null);
        if (playConnection != null) {
            unbindService(playConnection);
            playConnection = null;
        }
        if (polyvVideoView != null) {
            polyvVideoView.destroy();
        }
        if (seriesCoursedianBoActivity != null) {
            seriesCoursedianBoActivity = null;
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves full screen first, bringing the comment button back only on the comment tab;
        // in portrait it pauses and closes the screen. Returning true consumes the key, so the
        // default back handling never runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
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
        }
        return super.onKeyDown(keyCode, event);
    }


    /*暂停播放*/
    public void stopLive() {
        // Pauses, shows the play icon and stores in isPlay what onActivityStop returns.
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=");
    }


    /*整体的关闭*/
    public void cloneActivity() {
        // Full teardown before finish: stops the progress loop, releases the player, stops and
        // unbinds the service, blanks and destroys both WebViews, and unregisters from EventBus.
        // An exception at any step is printed and the remaining steps, finish included, are
        // skipped.
        try {
            stopVideoSpeedLister();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.removeCallbacks(handlerthread);
            }
            polyvVideoView.destroy();
            if (playBinder != null) {
                playBinder.stop();
            }
            if (seriesCoursedianBoActivity != null) {
                seriesCoursedianBoActivity = null;
            }
            if (playConnection != null) {
                unbindService(playConnection);
                playConnection = null;
            }
            if (details_web != null) {
                // Each WebView is blanked, removed from its parent and destroyed, and its field is
                // set to null so a later call skips it.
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

            EventBus.getDefault().unregister(this);
            finish();//关闭页面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setHorizontalscreen() {
        // Hides every tab underline and panel for landscape; setVerticalscreen later brings back
        // only those of the tab in tablenumber.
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

    public void setVerticalscreen() {
        // Shows only the selected tab's underline and panel; the others stay as
        // setHorizontalscreen left them.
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


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the refresh layout for later page requests, moves to the next page, for example
        // from 1 to 2, and asks the presenter for it; finishLoadMore is called right away, not
        // when the reply arrives.
        this.refreshLayouts = refreshLayout;
        PageIndex = PageIndex + 1;
        livepre.getRaiseList(refreshLayouts, order_default_layout, commentadapter, id, PageIndex, PageSize);
        refreshLayout.finishLoadMore();
    }


    RefreshLayout refreshLayouts = null;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads page 1 of comments and ends the refresh animation after 1000 ms.
        getFirstList();
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int mPosition) {
    }

    /**
     * Starts true so the first onStart binds the background play service, and onStart then sets it
     * false.
     */
    public boolean creatservice = true;

}
