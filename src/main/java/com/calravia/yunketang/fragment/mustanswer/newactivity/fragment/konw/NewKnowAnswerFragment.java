/*
 * Shows a course column with an embedded Polyv player, a three-level lesson catalogue, intro and
 * materials tabs, and progress reporting to the server. KnowDetailsPresenter fills
 * setNewRecomentDetails. Opening a lesson first asks for rates, answered in setRate, then for a
 * vid, answered in setVid; openVid highlights the lesson and hands its vid to playTv, and
 * onPrepared seeks to the saved position. One Handler refreshes the seek bar every second. Another
 * posts an EventBus message every 15 seconds whose handler uploads the position, and setVideoTime
 * schedules the next round. onCompletion picks the next lesson, while lifecycle and
 * picture-in-picture callbacks pause, resume or hand playback to a background service.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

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
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.calravia.yunketang.activity.Llive.xuanting.play.util.PolyvScreenUtils;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.mustanswer.activity.answer.AnswerWebViewActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.know.KnowDetailsContract;
import com.calravia.yunketang.fragment.mustanswer.activity.know.KnowDetailsPresenter;
import com.calravia.yunketang.fragment.mustanswer.activity.know.KnowDetailsUpdateAdapter;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.FileUpdateKnowBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowDetailsResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.NewMustActivity;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.CommnetListAdapter;
import com.calravia.yunketang.fragment.newseries.been.ContentsBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesContentData;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.RoundProgressBar;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewKnowAnswerFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2, IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener, KnowDetailsContract.KnowDetailsView, OnRecyclerItemanswertwoListener {
    RelativeLayout rela_dianbo_back, rela_dianbovideo_back, rela_price;
    List<String> switchOverInfoData;
    //id为数据库详情id
    private String
            id,
            CourseIdtime; //上传播放进度所用的课程id
    /**
     * SeriesIdtime copies the details id in initView; Vidtime holds the vid of the last lesson
     * opened through openVid.
     */
    String SeriesIdtime, Vidtime;
    TextView
            text_video_title,
            text_time_length,
            land_player_time_tv_stop,
            landPlayerTimeTv;
    /**
     * setVerticalscreen reads this to decide which tab's underline and content to show again after
     * fullscreen ends; only 1, 2 and 4 are ever assigned here.
     */
    int tablenumber = 1; //1为目录 2为介绍 4为资料
    private List<SeriesBeen> lists = new ArrayList<>();
    private List<ContentsBeen> listcomment = new ArrayList<>();
    /**
     * isStart means playback should be running and keeps the seek-bar loop alive. isPlay keeps the
     * result of onActivityStop so onResume knows whether to resume. isFullScreen decides what the
     * back and orientation buttons do.
     */
    private boolean
            isCurrentRunningForeground = true //是否是当前运行的activity
            , isPlay = false
            , isBackgroundPlay = true
            , isViceHideInPipMode //只在画中画模式使用的标识,记录当前PPT小窗是否隐藏
            , controllerIsShow = false //是否显示播放器控制按钮

            , isInPictureInPictureMode //只在画中画模式使用的标识,记录是否处于画中画模式
            , isStart = false
            , isFullScreen = false;

    private PolyvMarqueeItem marqueeItem = null;
    PolyvVideoView polyvVideoView;
    private SeekBar landPlayerSeek;
    PolyvMarqueeView polyvMarqueeView;
    private ImageView land_palyer_but_image, firstStartView,
            landPalyerBut, landPalyerSciv, land_player_speed, land_player_fast_reverse
            , iv_pip, polyv_player_first_start_image;

    private TextView landPlayerBs, landOneBsText, landOneAgainBsText, landTwoBsText, landThreeBsText, text_title, text_subtitle, text_viewcount, text_blue_price, text_star;
    private RelativeLayout controller_player, viewLayout;
    RoundProgressBar roundProgressBar2;
    AutoRelativeLayout rela_details;
    private String vid = "", image = null;
    private LinearLayout landBeisuLayout, landPlayerContainerLayout;
    /**
     * Period in milliseconds of the seek-bar refresh loop, and also the delay used each time that
     * loop is restarted.
     */
    private int stime = 1000;
    /**
     * True while the user drags the seek bar, so the refresh loop neither moves the thumb under
     * the finger nor reschedules itself; onStopTrackingTouch clears it and restarts the loop.
     */
    private boolean isTuoDong = false;

    private TextView text_button_one, text_button_two, text_button_three, text_button_four;
    /**
     * ARGB colours for the selected and unselected tab titles; the leading 0xCC gives about 80%
     * opacity (204 of 255).
     */
    int textblue = 0xCC333333, textgray = 0xCC666666;
    View line_button_one, line_button_two, line_button_three, line_button_four;
    TextView text_blue_price_year;
    KnowCoursesBeen oldList;
    /**
     * PageIndex is incremented in onLoadMore; PageSize is fixed at 10.
     */
    int PageIndex = 1, PageSize = 10;

    IWebView details_web, details_means_web;
    SubsamplingScaleImageView kctx_info_js_img, kctx_means_js_img;
    AutoLinearLayout line_means, order_default_layout, linr_button_one, linr_button_two, linr_button_four, item_layout_xiandaopian;
    AutoRelativeLayout line_list;
    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout line_jianjie, line_clone_tv, line_share, line_invite, line_assess, line_blue_play, line_open_tv
            ;
    AutoRelativeLayout no_message;
    private AutoRelativeLayout linr_star;
    View spin_kit;

    RecyclerView recy_update_list, recy_series_list;
    NewKnowAnswerAdapter newadapter;
    CommnetListAdapter commentadapter;
    CourseAdapter courseadapter;
    KnowDetailsUpdateAdapter updatemeansadapter;
    KnowDetailsPresenter livepre;
    BaseApplication app = BaseApplication.getApplication();
    /**
     * Set by events, login results and picture-in-picture; onStart reloads the details while it is
     * true, and setNewRecomentDetails clears it.
     */
    boolean isRefurbish = false;
    /**
     * Lets onStart bind the background play service once per fragment instance.
     */
    public boolean creatservice = true;

    private SharedPreferencesUtils sharedPreferencesUtils;
    private PolyvLoadingLayout loadingLayout = null;
    Thread handlerthread, threadspeed;
    /**
     * Last details from the presenter; isVip, the membership click and the download click read it,
     * so they depend on setNewRecomentDetails having run.
     */
    KonwDetailsBeen livebeens = null;
    /**
     * Lets setNewRecomentDetails load the intro and materials pages once, even when the details
     * are reloaded on later onStart calls.
     */
    boolean finistimage = true;
    /**
     * ViewTime is the uploaded position in whole seconds. ViewRate is the opened lesson's watched
     * percentage, which onPrepared reads. The three first* fields store the indices of the current
     * lesson found at load. positiony is an estimated catalogue scroll offset in dp.
     */
    int ViewTime = 0, ViewRate = 0, firstposition = 0, onefirstposition, twofirstposition, positiony = 65;
    /**
     * Indices of the next lesson worked out in onCompletion; -1 means not yet chosen.
     */
    int compleposition = -1, complechildmposition = -1, complethreeposition = -1;

    /**
     * 定时刷新播放进度条
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message starts a thread that moves the seek bar to the player position and
            // re-posts itself after stime while playing and not dragging. Clearing pending
            // messages first leaves a single tick queued, even when start, onPrepared and seek
            // each post one. Once isStart or isTuoDong stops it, the loop lapses until something
            // posts again.
            handlerthread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isStart && !isTuoDong) {
                        if (polyvVideoView != null) {
                            int position = polyvVideoView.getCurrentPosition();
                            landPlayerSeek.setProgress(position);
                        }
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
     * 定时通知上传知识频道播放进度
     */
    private Handler handlerspeed = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The thread posts an event only when logged in. onGetMessage handles it on the main
            // thread to read the position and upload it, and the reply in setVideoTime calls
            // startVideoSpeedLister to schedule the next round 15 seconds later.
            threadspeed = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                            EventBus.getDefault().post(LiveCloseBeen.getInstance("更新播放知识频道进度条"));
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
        return R.layout.activity_neknowanswer;
    }

    @Override
    public void initView(View view) {
        // The cast requires the host to be NewMustActivity; setHorizontalscreen and
        // setVerticalscreen call into it.
        mustActivity = (NewMustActivity) getActivity();
        // Cleared here and set true again one second after each onPrepared.
        Const.isplaychange = false;
        // The details id comes from the host activity's intent extra "id", not from fragment
        // arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            SeriesIdtime = id;
        }

        // The presenter must exist before initAnswer, because initUpdate asks it straight away to
        // load the details.
        livepre = new KnowDetailsPresenter(this, getActivity());
        recy_series_list = view.findViewById(R.id.recy_series_list);
        rela_details = view.findViewById(R.id.rela_details);
        line_list = view.findViewById(R.id.line_list);
        linr_star = view.findViewById(R.id.linr_star);
        spin_kit = view.findViewById(R.id.spin_kit);

        linr_star.setOnClickListener(this);
        line_means = view.findViewById(R.id.line_means);
        details_web = view.findViewById(R.id.details_web);
        kctx_info_js_img = view.findViewById(R.id.kctx_info_js_img);
        line_invite = view.findViewById(R.id.line_invite);
        line_invite.setOnClickListener(this);
        recy_update_list = view.findViewById(R.id.recy_update_list);
        kctx_means_js_img = view.findViewById(R.id.kctx_means_js_img);
        details_means_web = view.findViewById(R.id.details_means_web);
        rela_dianbovideo_back = view.findViewById(R.id.rela_dianbovideo_back);
        rela_dianbo_back = view.findViewById(R.id.rela_dianbo_back);
        line_blue_play = view.findViewById(R.id.line_blue_play);
        f1_scroll = view.findViewById(R.id.f1_scroll);
        line_blue_play.setOnClickListener(this);
        rela_dianbovideo_back.setOnClickListener(this);
        rela_dianbo_back.setOnClickListener(this);
        rela_dianbo_back.setVisibility(View.GONE);
        loadingLayout = (PolyvLoadingLayout) view.findViewById(R.id.loading_layout);
        text_title = view.findViewById(R.id.text_title);
        text_subtitle = view.findViewById(R.id.text_subtitle);
        text_viewcount = view.findViewById(R.id.text_viewcount);
        text_star = view.findViewById(R.id.text_star);
        text_blue_price_year = view.findViewById(R.id.text_blue_price_year);
        text_blue_price = view.findViewById(R.id.text_blue_price);
        text_video_title = view.findViewById(R.id.text_video_title);
        text_time_length = view.findViewById(R.id.text_time_length);
        roundProgressBar2 = view.findViewById(R.id.roundProgressBar2);
        rela_price = view.findViewById(R.id.rela_price);
        item_layout_xiandaopian = view.findViewById(R.id.item_layout_xiandaopian);
        item_layout_xiandaopian.setOnClickListener(this);
        no_message = view.findViewById(R.id.no_message);

        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);

        order_default_layout = view.findViewById(R.id.order_default_layout);
        // Order matters: initAnswer builds the adapters and starts the load, initTable wires the
        // tabs, and initPlayTv prepares the player that setNewRecomentDetails later drives.
        initAnswer();
        initTable(view);
        initPlayTv(view);
    }

    /**
     * Pauses the player and shows the paused button. It also saves onActivityStop's answer in
     * isPlay, the same value onResume consults.
     */
    public void stopLive(){
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=");
    }

    @Override
    public void doBusiness(Context context) {
        // Registers for LiveCloseBeen events; onDestroy and cloneActivity unregister.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen messageEvent) {
        // Dispatches on the message string on the main thread. "关闭" and "画中画" pause and mark the
        // details for reload. "暂停" pauses through closeVideoPlay. "刷新会员" only marks a reload.
        // "100分课程" and "画中画关闭" finish the page. "滑动关闭" acts like back.
        if (messageEvent.message.equals("关闭")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (messageEvent.message.equals("暂停")) {
            closeVideoPlay();
        } else if (messageEvent.message.equals("画中画")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (messageEvent.message.equals("刷新会员")) {
            isRefurbish = true;
        } else if (messageEvent.message.equals("100分课程") || messageEvent.message.equals("画中画关闭")) {
            activityFinish();
        } else if (messageEvent.message.equals("更新播放知识频道进度条")) {
            // Uploads the position in whole seconds, e.g. 125,400 ms becomes 125; the reply
            // arrives in setVideoTime, which keeps the 15-second loop going.
            Log.e("请求", "上传参数知识频道----------------" + polyvVideoView.getCurrentPosition() / 1000);
            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
            livepre.videoTime(CourseIdtime, ViewTime);
        } else if (messageEvent.message.equals("滑动关闭")) {
            onKeyDown();
        }
    }

    public void playTv(String id) {
        // An empty id does nothing. Otherwise the player gets the vid, the open and close overlays
        // swap, and the play button shows the playing state.
        if (!TextUtils.isEmpty(id)) {
            polyvVideoView.setVid(id);
            line_open_tv.setVisibility(View.VISIBLE);
            line_clone_tv.setVisibility(View.GONE);
            isStart = true;
            landPalyerBut.setSelected(false);
        }
    }

    /**
     * 视频详情页面
     *
     * @param livebeens
     */

    @Override
    public void setNewRecomentDetails(final KonwDetailsBeen livebeens) {
        Log.d("详情测试", "setNewRecomentDetails进入渲染数据");
        // Keeps the details for isVip and the click handlers; clearing isRefurbish stops onStart
        // from reloading again.
        this.livebeens = livebeens;
        isRefurbish = false;
        text_title.setText(livebeens.getName());
        text_viewcount.setText("时长：" + livebeens.getTotalTime());
        if (finistimage) {
            finistimage = false;
            initDetails(livebeens.getBodyImg(), details_web, kctx_info_js_img);
            initDetails(livebeens.getFilesImg(), details_means_web, kctx_means_js_img);
        }
        livebeens.getPrice();
        // Bought: both price labels are hidden. Not bought: only the per-column price text is
        // filled. text_blue_price stays hidden in both cases.
        if (livebeens.isBuy()) {  //已购买时隐藏价格
            text_blue_price.setVisibility(View.GONE);
            text_blue_price_year.setVisibility(View.GONE);

        } else {
            text_blue_price_year.setText("￥" + livebeens.getPrice() + "/专栏");
            text_blue_price.setVisibility(View.GONE);
        }
        // The guide video fills the header row and its round progress. CourseIdtime points at it,
        // so uploads count against it until a lesson is opened.
        text_video_title.setText(livebeens.getGuidVideo().getCourseTitle());
        text_time_length.setText(livebeens.getGuidVideo().getShowVideoTime());
        roundProgressBar2.setProgress(livebeens.getGuidVideo().getViewRate());
        text_video_title.setTextColor(0xCC2075F5);
        text_time_length.setTextColor(0xCC2075F5);
        rela_price.setVisibility(View.GONE);
        CourseIdtime = livebeens.getGuidVideo().getCourseId();
        Log.d("请求", "进入22");
        isVip();
        // Starts the 15-second upload loop unless stopVideoSpeedLister has already turned it off.
        startVideoSpeedLister();//更新开始播放频道的进度条
        text_subtitle.setText(livebeens.getGuidVideo().getCourseTitle());

        //循环所有目录标题的数据

        positiony = 65;
        // Searches all three levels for the lesson flagged isCur. The first match records its
        // indices and viewed time, asks for the chapter's rates with those indices so setRate can
        // go on to getVid, finishes the height count and returns, so the guide video is not
        // played.
        for (int i = 0; i < livebeens.getCourseList().size(); i++) { //获取目录标题的数据 一级目录
            int height = 35;
            positiony += height + 5;
            List<KnowCoursesBeen> list1 = livebeens.getCourseList().get(i).getChilds();
            for (int kk = 0; kk < list1.size(); kk++) {  //二级目录
                List<KnowCoursesBeen> list2 = list1.get(kk).getCourse();
                for (int yy = 0; yy < list2.size(); yy++) {//三级目录
                    if (list2.get(yy).isCur()) {
                        isfirst = true;
                        isStart = true;
                        // A logged-out user is sent to login and nothing plays, although isStart
                        // was already set true.
                        if (!checkLogins()) {
                            return;
                        }
                        firstposition = kk;
                        onefirstposition = i;
                        twofirstposition = yy;
                        String courseId = list2.get(yy).getCourseId();
                        firstViewTime = list2.get(yy).getViewedTime();

                        String topid = livebeens.getCourseList().get(i).getCourseId();
                        livepre.getRate(topid, courseId, 2, i, kk, yy);
                        List<KnowCoursesBeen> Two = livebeens.getCourseList().get(i).getChilds();
                        // Worked example: the current lesson is the second lesson of the first
                        // section of the first chapter. 65 + 40 = 105; the section adds 35 to give
                        // 140; two lessons add 65 each to give 270, and the match returns. openVid
                        // later scrolls by 270 - 205 = 65 dp.
                        for (int j = 0; j < Two.size(); j++) { //格式化各自的高度
                            positiony += 35;
                            List<KnowCoursesBeen> the = Two.get(j).getCourse();
                            for (int x = 0; x < the.size(); x++) {
                                positiony += 65;
                                if (the.get(x).isCur()) {
                                    return;
                                }
                            }
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when no lesson is flagged current, so the guide video plays instead.
        playTv(livebeens.getGuidVideo().getVid());
        Log.d("详情测试", "setNewRecomentDetails进入渲染数据------end");
    }

    @Override
    public void setRate(List<RateBeen> list, String courseId, int type, int one, int two, int three) {
        // Copies rates in flattened order across every section of chapter one, so list must hold
        // one entry per lesson of that chapter, in that order. For example, sections of 2 and 3
        // lessons read entries 0 to 4. With three == -1, as after a chapter-header tap, it only
        // refreshes the list; otherwise it goes on to getVid for that lesson.
        if (list != null) {
            int x = -1;
            for (int i = 0; i < livepre.getLists().get(one).getChilds().size(); i++) {
                for (int j = 0; j < livepre.getLists().get(one).getChilds().get(i).getCourse().size(); j++) {
                    x++;
                    int viewedTime = list.get(x).getViewRate();
                    livepre.getLists().get(one).getChilds().get(i).getCourse().get(j).setViewRate(viewedTime);
                }
            }
            newadapter.notifyDataSetChanged();
        }
        if (three != -1) {
            livepre.getVid(courseId, type, one, two, three);
        }
    }

    public void startVideoSpeedLister() {//更新开始播放频道的进度条
        // Once stopVideoSpeedLister has cleared handlerclone, later replies in setVideoTime no
        // longer schedule another upload.
        if (handlerclone) {
            handlerspeed.removeMessages(0);
            handlerspeed.sendEmptyMessageDelayed(0, 15 * 1000);
        }
    }

    /**
     * Drops the pending tick and clears handlerclone, which ends the upload cycle.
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
     * The membership button shows when logged out or when the column is not bought. It is hidden
     * only for a logged-in buyer. Because it reads livebeens, the details must already be loaded.
     */
    public void isVip() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            line_blue_play.setVisibility(View.VISIBLE);
        } else {
            if (livebeens.isBuy()) {//判断是否已购买 未购买时显示开通会员按钮
                line_blue_play.setVisibility(View.GONE);
            } else {
                line_blue_play.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 下载到邮箱弹出框
     */
    public void updateEmaill(int type, String id) {
        // The file type and id go straight to the presenter's dialog; both buttons here only
        // dismiss it.
        livepre.setUpdateDialog(type, getActivity(), getActivity(), id, "下载到邮箱", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View view, AlertDialog dlg) {
                dlg.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View view, AlertDialog dlg) {
                dlg.dismiss();
            }
        });

    }

    /**
     * Pauses and shows the paused button without touching isPlay or the upload loop; used for the
     * "暂停" event.
     */
    public void closeVideoPlay() {
        loadingLayout.setVisibility(View.GONE);
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void widgetClick(View v) {
        // Play/pause toggle. Starting also restarts the seek-bar loop, which stops by itself once
        // isStart turns false.
        if (v == landPalyerBut) {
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
        } else if (v == land_palyer_but_image) {
        } else if (v == viewLayout) {
            // A tap on the video area toggles the control bar.
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        } else if (v == landPalyerSciv) {
            Log.d("切换横竖屏", "切换横竖屏");
            // Fullscreen toggle. Returning to portrait restores the membership button through
            // isVip and the last tab through setVerticalscreen. Going landscape hides the button
            // and all tab content.
            if (isFullScreen) {
                livepre.changeToFullPortscape(getActivity(), viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.GONE);
                isVip();
                setVerticalscreen();
            } else {
                livepre.changeToFullLandscape(getActivity(), viewLayout);
                isFullScreen = true;
                landPalyerSciv.setSelected(true);
                line_blue_play.setVisibility(View.GONE);
                line_invite.setVisibility(View.GONE);
                setHorizontalscreen();
            }
        } else if (v == line_blue_play) {
            // Membership purchase needs login, then opens MyMemberActivity with type 3 and this
            // column's id.
            if (!checkLogins()) {
                return;
            }
            Intent intent = new Intent(getActivity(), MyMemberActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("mustid", livebeens.getId());
            startActivity(intent);
        } else if (v == line_invite) {
            // Purchase check for the details id; the answer arrives in setIsBuy, which opens the
            // answer page.
            if (!BaseApplication.checkLogin())
                return;
            livepre.isBuy(id);
        } else if (v == rela_dianbo_back) {
            // Back in portrait pauses and closes the page; in fullscreen it returns to portrait
            // instead.
            if (!isFullScreen) {
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
                cloneActivity();
            } else {
                livepre.changeToFullPortscape(getActivity(), viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                isVip();
                line_invite.setVisibility(View.GONE);
                setVerticalscreen();
            }
        } else if (v == rela_dianbovideo_back) {
            cloneActivity();
        } else if (v == land_player_speed) {
            // Jumps 15 seconds from the current position, e.g. at 40,000 ms forward seeks to
            // 55,000 and reverse to 25,000.
            int position = polyvVideoView.getCurrentPosition() + 15 * 1000;
            polyvVideoView.seekTo(position);
        } else if (v == land_player_fast_reverse) {
            int position = polyvVideoView.getCurrentPosition() - 15 * 1000;
            polyvVideoView.seekTo(position);
        } else if (v == landPlayerBs) {
            // Opens the speed menu; each choice below hides it, sets the player speed and relabels
            // the button.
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
        } else if (v == iv_pip) {
            // Picture-in-picture needs API 26, so below that the tap does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            try {
                boolean enterPipModeSuccess = getActivity().enterPictureInPictureMode(pipBuilder.build());
                // A false return is treated as a missing permission: a toast, then the system
                // picture-in-picture settings for this package under request code 3.
                if (!enterPipModeSuccess) {
                    Toast.makeText(getActivity(), "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivityForResult(intent, 3);
                } else {
                    // On success the vice window is restored if minimised, its visibility is
                    // recorded for exit, and it is hidden. The layout switches to mixed portrait,
                    // and the "画中画" event is posted; this fragment's own handler pauses on it, and
                    // onPictureInPictureModeChanged starts playback again.
                    if (viceScreenLayout != null) {
                        //如果小窗在最小化，则恢复最大化
                        if (viceScreenLayout.isPPTInMinScreen()) {
                            viceScreenLayout.switchLocation(false);
                        }
                        //记录小窗隐藏状态
                        isViceHideInPipMode = viceScreenLayout.isVisibible();
                        viceScreenLayout.hide();
                    }
                    livepre.changeToFullMixPortscape(getActivity(), viewLayout);
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == linr_button_one) {
            // Tab switches: each sets tablenumber, colours its title, shows its underline and
            // content, and hides the other two.
            tablenumber = 1;
            text_button_one.setTextColor(textblue);
            text_button_two.setTextColor(textgray);
            text_button_four.setTextColor(textgray);
            line_button_one.setVisibility(View.VISIBLE);
            line_button_two.setVisibility(View.GONE);
            line_button_four.setVisibility(View.GONE);
            line_list.setVisibility(View.VISIBLE);
            rela_details.setVisibility(View.GONE);
            line_means.setVisibility(View.GONE);
        } else if (v == linr_button_two) {
            tablenumber = 2;
            text_button_one.setTextColor(textgray);
            text_button_two.setTextColor(textblue);
            text_button_four.setTextColor(textgray);
            line_button_one.setVisibility(View.GONE);
            line_button_two.setVisibility(View.VISIBLE);
            line_button_four.setVisibility(View.GONE);
            line_list.setVisibility(View.GONE);
            rela_details.setVisibility(View.VISIBLE);
            line_means.setVisibility(View.GONE);
        } else if (v == linr_button_four) {
            tablenumber = 4;
            text_button_one.setTextColor(textgray);
            text_button_two.setTextColor(textgray);
            text_button_four.setTextColor(textblue);
            line_button_one.setVisibility(View.GONE);
            line_button_two.setVisibility(View.GONE);
            line_button_four.setVisibility(View.VISIBLE);
            line_list.setVisibility(View.GONE);
            rela_details.setVisibility(View.GONE);
            line_means.setVisibility(View.VISIBLE);
        } else if (v == item_layout_xiandaopian) {

            // Replays the guide video. ispiece makes onPrepared skip the resume seek and sends
            // progress to the round bar. The previous lesson's highlight is cleared when one
            // exists, and the stored indices reset to -1.
            ispiece = true;
            isStart = true;
            polyvVideoView.start();
            handler.sendEmptyMessageDelayed(0, stime);
            landPalyerBut.setSelected(false);
            text_video_title.setTextColor(0xCC2075F5);
            text_time_length.setTextColor(0xCC2075F5);
            if (oldposition == -1 || oldchildmposition == -1 || oldthreeposition == -1) {
            } else if (livepre.getLists().size() > 0) {
                List<KnowCoursesBeen> two = livepre.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse();
                //取消之前的选中状态
                livepre.getLists().get(oldposition).setShowone(false);
                livepre.getLists().get(oldposition).getChilds().get(oldchildmposition).setClick(false);
                two.get(oldthreeposition).setClick(false);
            }
            text_subtitle.setText(livebeens.getGuidVideo().getCourseTitle());
            CourseIdtime = livebeens.getGuidVideo().getCourseId();
            playTv(livebeens.getGuidVideo().getVid());
            oldposition = -1;
            oldchildmposition = -1;
            oldthreeposition = -1;
            newadapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whether from login (1002) or the picture-in-picture settings (3),
        // restarts the upload loop when logged in. It also reapplies the watermark marquee and
        // viewer identity from saved preferences and marks the details for reload in onStart.
        if (resultCode == Activity.RESULT_OK) {
            if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                startVideoSpeedLister();
            }
            String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
            String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");

            if (polyvVideoView != null) {
                polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(1)
                        .setDuration(10 * 1000).setText(runningText).setSize(16).setColor(0xccdfdfdf).setTextAlpha(70)
                        //将文本颜色设置为淡灰色，不透明度设置为70%
                        .setInterval(1 * 1000).setLifeTime(1 * 1000).setTweenTime(1 * 1000)
                        .setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3 * 1000).setStrokeAlpha(70)
                );
                polyvVideoView.setViewerId(Phone);
                polyvVideoView.setViewerName(runningText);
                isRefurbish = true;
            }
        }
    }

    /**
     * Returns true when logged in; otherwise opens LoginActivity for result 1002 and returns
     * false, and every caller then abandons its action.
     */
    public boolean checkLogins() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }

    public void startLoginPage() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * Binds the tab views; the third tab's views are looked up but get no click listener, so only
     * tabs 1, 2 and 4 switch.
     */
    public void initTable(View view) {

        text_button_one = view.findViewById(R.id.text_button_one);
        text_button_two = view.findViewById(R.id.text_button_two);
        text_button_three = view.findViewById(R.id.text_button_three);
        text_button_four = view.findViewById(R.id.text_button_four);

        line_button_one = view.findViewById(R.id.line_button_one);
        line_button_two = view.findViewById(R.id.line_button_two);
        line_button_three = view.findViewById(R.id.line_button_three);
        line_button_four = view.findViewById(R.id.line_button_four);

        linr_button_one = view.findViewById(R.id.linr_button_one);
        linr_button_two = view.findViewById(R.id.linr_button_two);
        linr_button_four = view.findViewById(R.id.linr_button_four);

        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_four.setOnClickListener(this);


    }


    /**
     * The catalogue uses NewKnowAnswerAdapter with this fragment as its item listener; initUpdate
     * then sets up the materials list and starts the first details load.
     */
    public void initAnswer() {
        recy_series_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        newadapter = new NewKnowAnswerAdapter(getContext());
        newadapter.setOnItemClick(this);
        recy_series_list.setAdapter(newadapter);
        initUpdate();

    }

    public void initUpdate() {

        recy_update_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        updatemeansadapter = new KnowDetailsUpdateAdapter(getActivity());
        updatemeansadapter.setOnItemClick(this);
        recy_update_list.setAdapter(updatemeansadapter);
        // The presenter receives the empty-state view, both adapters, the details id and the
        // spinner it needs to fill the page.
        livepre.getRecommentTHreeoDetails(no_message, updatemeansadapter, newadapter, id, spin_kit);
    }


    /**
     * 展示HTML图片格式
     */
    public void initDetails(String img, WebView web, SubsamplingScaleImageView webview) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // With no URL both views keep their layout visibility; otherwise the page loads into the
        // WebView, which is shown while the image view is hidden.
        if (!TextUtils.isEmpty(img)) {
            PingBan(img, web);
            PingBan(img, web);
            web.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Acts only when BaseApplication.isFastClick() returns true.
        if (BaseApplication.isFastClick()) {
            if (view.getId() == R.id.line_bag) {
                // Chapter header: fetches rates with an empty course id and -1 indices, so setRate
                // only refreshes the list and opens nothing.
                String topid = livepre.getLists().get(position).getCourseId();
                livepre.getRate(topid, "", 2, position, -1, -1);
            } else if (view.getId() == R.id.linr_answer_button_zan) {
                livepre.addAgree(((SeriesContentData) livepre.getListcontent().get(position)).getId());
            } else if (view.getId() == R.id.image_update) {
                if (!checkLogins()) {
                    return;
                }
                // Download by email needs login and isDown. The id comes from livebeens' file list
                // and the type from the adapter's list at the same position, so both lists must be
                // in the same order.
                if (livebeens.isDown()) {
                    String id = ((FileUpdateKnowBeen) livebeens.getFileList().get(position)).getSclTypeId();
                    updateEmaill(((FileUpdateKnowBeen) updatemeansadapter.getLists().get(position)).getType(), id);
                } else {
                    ToastUtils.showToast(getActivity(), "您还不是会员，暂时无法下载");
                }
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }


    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int one, int two) {

    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int one, int two, int three, String courseId) {
        // Lesson tap: the course id is read from the presenter's tree at the given indices rather
        // than from the courseId argument, then a vid is requested for it with type 2.
        if (view.getId() == R.id.item_layout) {
            isStart = true;
            if (!checkLogins()) {
                return;
            }
            String courseId1 = livepre.getLists().get(one).getChilds().get(two).getCourse().get(three).getCourseId();
            livepre.getVid(courseId1, 2, one, two, three);
        }
    }

    @Override
    public void setVid(KnowAuthResult result, int one, int two, int three) {
        // The auth result is not inspected; the indices alone decide which lesson openVid opens.
        openVid(one, two, three);
    }

    @Override
    public void setSeriesBuy(int type, String msg) {
        ShowDialog.setDialog(getActivity(), getActivity(), "", msg, "取消", "知道了", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View view, AlertDialog dlg) {
                dlg.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View view, AlertDialog dlg) {
                dlg.dismiss();
            }
        });
    }

    /**
     * Indices of the highlighted lesson; all three are -1 while nothing is selected or the guide
     * video was picked.
     */
    int oldposition = -1, oldchildmposition = -1, oldthreeposition = -1;
    /**
     * isfirst makes openVid scroll the catalogue once, for the lesson found at load; handlerclone
     * allows the upload loop until stopVideoSpeedLister clears it.
     */
    boolean isopenvid = true, isfirst = false, handlerclone = true;

    /**
     * Last progress reply kept by setVideoTime.
     */
    AnswerEditorBeen speedbeen = null;

    /**
     * 更新知识频道进度条
     *
     * @param courseId
     * @param speed
     */
    @Override
    public void setVideoTime(String courseId, AnswerEditorBeen speed) {
        //相互发通知
        EventBus.getDefault().post(LiveCloseBeen.getInstance("问答频道更新播放进度条"));
        // getData() must be "stop" or a whole number; "stop" skips the update. For the guide
        // video, a rate above its stored rate is shown on the round bar. For a lesson, the rate applies
        // only if it is higher and courseId still matches the highlighted lesson, so a late reply
        // for an earlier lesson changes nothing. Every path, including a null reply, schedules the
        // next upload.
        if (speed != null) {
            if (speed.getData() != null) {
                this.speedbeen = speed;
                if (!speedbeen.getData().equals("stop")) {
                    int vid = Integer.parseInt(this.speedbeen.getData());
                    if (ispiece) {
                        if (vid > livebeens.getGuidVideo().getViewRate()) {
                            roundProgressBar2.setProgress(vid);
                        }
                    } else {
                        // This branch reads the old indices, which openVid always sets when it
                        // clears ispiece.
                        if (vid > newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).getViewRate()) {
                            String id = newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).getCourseId();
                            if (courseId.equals(id)) {
                                newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).setViewRate(vid);
                                newadapter.notifyDataSetChanged();
                            }
                        } else {
                            Log.d("请求不相等", "上传的：" + courseId + "同步的：" + newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).getCourseId());
                        }
                    }
                }
                startVideoSpeedLister();
            } else {
                startVideoSpeedLister();
            }
        } else {//error
            startVideoSpeedLister();
        }
    }

    /**
     * Makes lesson (one, two, three) current. It clears the previous highlight if any, marks the
     * chapter, section and lesson, and stops the seek-bar loop. It then stores the ids, viewed
     * time and rate that onPrepared and the uploads use, and plays the vid.
     */
    public void openVid(int one, int two, int three) {
        if (isopenvid) isopenvid = false;
        text_video_title.setTextColor(0xCC333333);
        text_time_length.setTextColor(0xCC333333);
        ispiece = false;
        isStart = true;
        List<KnowCoursesBeen> list2 = livepre.getLists().get(one).getChilds().get(two).getCourse();
        if (oldposition == -1 || oldchildmposition == -1 || oldthreeposition == -1) {
            oldposition = one;
            oldchildmposition = two;
            oldthreeposition = three;
            livepre.getLists().get(one).setClick(true);
            livepre.getLists().get(one).setShowone(true);
            livepre.getLists().get(one).getChilds().get(two).setClick(true);
            list2.get(three).setClick(true);
        } else {
            List<KnowCoursesBeen> list1 = livepre.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse();
            livepre.getLists().get(oldposition).setShowone(false);
            livepre.getLists().get(oldposition).getChilds().get(oldchildmposition).setClick(false);
            list1.get(oldthreeposition).setClick(false);
            oldposition = one;
            oldchildmposition = two;
            oldthreeposition = three;
            livepre.getLists().get(one).setClick(true);
            livepre.getLists().get(one).setShowone(true);
            livepre.getLists().get(one).getChilds().get(two).setClick(true);
            list2.get(three).setClick(true);
        }
        // Stops the old lesson's refresh loop; onPrepared restarts it for the new one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(handlerthread);
        }
        landPalyerBut.setSelected(false);
        landPlayerSeek.setProgress(0);
        /**
         *传递值
         *
         */
        CourseIdtime = list2.get(three).getCourseId();
        Vidtime = list2.get(three).getVid();
        firstViewTime = list2.get(three).getViewedTime();
        ViewRate = list2.get(three).getViewRate();
        text_subtitle.setText(list2.get(three).getCourseTitle());
        playTv(list2.get(three).getVid());
        // Only on the first open after load: one second later the scroll view moves by the
        // estimate from setNewRecomentDetails. Over 200 up to 400 dp subtracts 205, above 400
        // subtracts 140, and 200 or less does not scroll. For example, 500 dp scrolls 360 dp,
        // about 1080 px at density 3.
        if (isfirst) {
            isfirst = false; //判断是否是第一次加载
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int no = firstposition;
                    if (positiony > 200 && positiony <= 400) {
                        positiony = positiony - 205;
                        Log.d("请求", "-----------滚动长度：" + positiony);
                        f1_scroll.scrollTo(0, dip2px(positiony, getContext()));
                    } else if (positiony > 400) {
                        positiony = positiony - 140;
                        Log.d("请求", "-----------滚动长度：" + positiony);
                        f1_scroll.scrollTo(0, dip2px(positiony, getContext()));
                    }
                }
            }, 1000);
        }
        newadapter.notifyDataSetChanged();
    }

    /**
     * dp 转换成px
     *
     * @param dp
     * @param context
     * @return
     */
    private int dip2px(float dp, Context context) {
        // Rounds to the nearest pixel: 65 dp at density 3 gives 195.5, which truncates to 195. If
        // the density cannot be read, scale stays 0 and the result is 0.
        float scale = 0;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 点播视频播放
     */
    public void initPlayTv(View view) {
        // Preferences supply the viewer id ("Phone") and the marquee text drawn over the video.
        sharedPreferencesUtils = new SharedPreferencesUtils(getContext());

        // Computes the 16:9 height that resetVideoHeight later compares against.
        PolyvScreenUtils.generateHeight16_9(getActivity());
        polyvVideoView = view.findViewById(R.id.polyv_video_view);
        firstStartView = view.findViewById(R.id.polyv_player_first_start_view);
        landPalyerBut = view.findViewById(R.id.land_palyer_but);
        landPlayerSeek = view.findViewById(R.id.land_player_seek);
        polyvMarqueeView = view.findViewById(R.id.polyv_marquee_view);
        controller_player = view.findViewById(R.id.controller_player);

        landPalyerSciv = view.findViewById(R.id.land_palyer_sciv);
        land_player_fast_reverse = view.findViewById(R.id.land_player_fast_reverse);
        land_player_speed = view.findViewById(R.id.land_player_speed);
        landPlayerBs = view.findViewById(R.id.land_player_bs);
        landBeisuLayout = view.findViewById(R.id.land_beisu_layout);

        landOneBsText = view.findViewById(R.id.land_one_bs_text);
        landOneAgainBsText = view.findViewById(R.id.land_one_again_bs_text);
        landTwoBsText = view.findViewById(R.id.land_two_bs_text);
        landThreeBsText = view.findViewById(R.id.land_three_bs_text);
        iv_pip = view.findViewById(R.id.iv_pip);
        landPlayerContainerLayout = view.findViewById(R.id.land_player_container_layout);
        land_player_time_tv_stop = view.findViewById(R.id.land_player_time_tv_stop);
        landPlayerTimeTv = view.findViewById(R.id.land_player_time_tv);
        polyv_player_first_start_image = (ImageView) view.findViewById(R.id.polyv_player_first_start_image);
        land_palyer_but_image = (ImageView) view.findViewById(R.id.land_palyer_but_image);
        line_open_tv = (AutoLinearLayout) view.findViewById(R.id.line_open_tv);
        line_clone_tv = (AutoLinearLayout) view.findViewById(R.id.line_clone_tv);
        land_palyer_but_image.setSelected(true);
        land_palyer_but_image.setOnClickListener(this);
        viewLayout = view.findViewById(R.id.view_layout);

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
        polyvVideoView.setOnGestureClickListener(this);
        polyvVideoView.setPadding(0, 0, 0, 0);
        polyvVideoView.setAutoContinue(false);
        // Gesture detection feeds the single-tap callback and the double-tap listener below;
        // loading gives up after 25 seconds.
        polyvVideoView.setNeedGestureDetector(true);
        polyvVideoView.setLoadTimeoutSecond(25);//设置视屏加载超时时间
        polyvVideoView.setOnPreparedListener(this);
        polyvVideoView.setOnCompletionListener(this);
        // Adds the small vice window once the video view has been laid out; see
        // addViceScreenLayout.
        addViceScreenLayout(polyvVideoView);
        // pipBuilder exists only on API 26 and up, where the pip button would use it; the button
        // itself is hidden on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }
        // A double tap mirrors the play/pause button, including restarting the seek-bar loop.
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
        /**
         * 视频播放异常监听
         */
        polyvVideoView.setOnVideoPlayErrorListener(new IjkVideoView.OnVideoPlayErrorLisener() {
            @Override
            public boolean onVideoPlayError(IjkVideoView.ErrorReason reason) {
                // Only a network-denied error shows a toast and pauses; other error types do
                // nothing here.
                if (reason.getType().equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)) {
                    ToastUtils.showToast(getActivity(), "网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                }
                return false;
            }
        });
        // Blocks screenshots and screen recording of the player.
        polyvVideoView.disableScreenCAP(getActivity(), true);//禁止截屏，录屏
        polyvVideoView.setOpenMarquee(true);
        String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
        String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
        // The watermark marquee is set only when marquee text was saved.
        if (!TextUtils.isEmpty(runningText)) {
            polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(1)
                    .setDuration(10 * 1000).setText(runningText).setSize(16).setColor(0xccdfdfdf).setTextAlpha(70)
                    //将文本颜色设置为淡灰色，不透明度设置为70%
                    .setInterval(1 * 1000).setLifeTime(1 * 1000).setTweenTime(1 * 1000)
                    .setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3 * 1000).setStrokeAlpha(70)
            );
        }
        // vid starts empty, so the player stays idle until playTv supplies a lesson.
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }
        polyvVideoView.setViewerId(Phone);
        polyvVideoView.setViewerName(runningText);
        // The loading layout shows buffering for this player.
        polyvVideoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(polyvVideoView);
        landPlayerSeek.setOnSeekBarChangeListener(this);
    }

    private void addViceScreenLayout(final PolyvVideoView polyvVideoView) {
        // Posted so getBottom() is read after layout, letting the vice window sit under the video.
        polyvVideoView.post(new Runnable() {
            @Override
            public void run() {
                NewKnowAnswerFragment.this.viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(NewKnowAnswerFragment.this.getActivity(), NewKnowAnswerFragment.this.polyvVideoView.getBottom());
            }
        });
    }


    /**
     * 令WebView执行
     *
     * @param img
     */
    public void PingBan(String img, WebView web) {

        // Wide viewport with overview mode fits the page to the width, and the transparent
        // background lets the layout show through; img is loaded as a URL.
        WebSettings webSettings = web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        web.setBackgroundColor(Color.parseColor("#00000000"));
        web.loadUrl(img);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


    }

    public void handSet(Context context, String url, RequestOptions options, final SubsamplingScaleImageView sdvphoto) {
        // Loads url through Glide, turns the drawable into a bitmap and gives it to the image view
        // with zoom off; load failures and clears are ignored, and any thrown exception is
        // printed.
        try {
            Glide.with(context).load(url).apply(options).into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(sdvphoto) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Bitmap b = null;
                    b = ImageUtils.drawable2Bitmap(resource);
                    if (b != null) {
                        sdvphoto.setZoomEnabled(false);
                        sdvphoto.setImage(ImageSource.bitmap(b));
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
     * 是否为大屏幕
     *
     * @param ctx
     * @return
     */
    public static boolean isPad(Context ctx) {
        // Masks out the screen-size class. LARGE and XLARGE both count, e.g. an XLARGE screen
        // gives 4 >= 3, so true.
        int screenLayout = ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Holds the vice window's isVisibible() value recorded on entering picture-in-picture; on exit
     * the window is shown again when it is true.
     */
    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    private PolyvViceScreenLayout viceScreenLayout;
    @RequiresApi(api = Build.VERSION_CODES.O)
    private PictureInPictureParams.Builder pipBuilder;
    private BroadcastReceiver pipReceiver; // 画中画action接收器，只在画中画模式使用

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Entering: a receiver handles "media_control" broadcasts (control_type 1 starts, 2
        // pauses) only while the player is playing or ended with an exception. A layout listener
        // refits the video, the background service shows its notification, controls and back are
        // hidden, and playback is forced on. Exiting undoes each step.
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())
                            || !(polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted())) {
                        return;
                    }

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
            // 注册画中画模式下视频试图的变化，全屏、窗口切换会改变布局
            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
            getActivity().registerReceiver(pipReceiver, new IntentFilter("media_control"));

            if (playBinder != null) {
                // 在画中画模式下启动后台播放服务
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
            }
            landPlayerContainerLayout.setVisibility(View.GONE);
            rela_dianbo_back.setVisibility(View.GONE);
            isStart = true;
            polyvVideoView.start();
            handler.sendEmptyMessageDelayed(0, stime);
            landPalyerBut.setSelected(false);
        } else {
            // The null check and reset keep the receiver from being unregistered twice.
            if (pipReceiver != null) {
                getActivity().unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }
            if (isViceHideInPipMode()) {
                viceScreenLayout.show();
            }
            if (playBinder != null) {
                // 退出画中画时关闭后台播放服务
                playBinder.stop();
            }
            // 取消注册画中画模式下视频试图的变化
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }

            // Back to the portrait layout. Whether playback continues depends on isStart, which
            // entering set true unless something paused since.
            livepre.changeToFullPortscape(getActivity(), viewLayout);
            landPlayerContainerLayout.setVisibility(View.VISIBLE);
            rela_dianbo_back.setVisibility(View.VISIBLE);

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
     * 视频容器高度变化监听器，当全屏、窗口切换时会改变布局
     */
    private ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };

    /**
     * 画中画在切换模式时，当竖屏切横屏，竖屏界面下的组件会消失，此时适配视频高度
     */
    private void resetVideoHeight() {
        // Acts only in picture-in-picture while the container still has the 16:9 height,
        // stretching it to fill; once it fills, later layout passes return early. The cast
        // requires viewLayout's parent to be a LinearLayout.
        if (!(viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode())) {
            return;
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
        linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        viewLayout.setLayoutParams(linearParams);
    }

    /**
     * True while the guide video plays and false after openVid; decides whether progress goes to
     * the round bar or to the catalogue lesson.
     */
    private boolean ispiece = true;
    private int newPosition;
    /**
     * Saved position in seconds of the lesson being opened; onPrepared multiplies it by 1000 to
     * seek.
     */
    int firstViewTime = 0;

    /**
     * 进度条变化时更新当前时间显示
     *
     * @param seekBar
     * @param progress
     * @param fromUser
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int duration = polyvVideoView.getDuration();
        // The long cast keeps duration * progress from overflowing int. Since onPrepared sets max
        // to the duration, duration 600,000 and progress 300,000 give 300,000 ms, shown as elapsed
        // time.
        newPosition = (int) ((long) duration * progress / seekBar.getMax());
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(newPosition));
    }

    /**
     * seekBar开始滑动时，取消自动刷新
     **/
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTuoDong = true;
    }

    /***
     * seekBar结束滑动时，跳转并继续自动刷新
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTuoDong = false;
        // Progress is already in milliseconds because max equals the duration, so it goes straight
        // to seekTo before the loop restarts.
        polyvVideoView.seekTo(seekBar.getProgress());
        handler.sendEmptyMessageDelayed(0, stime);

    }

    /**
     * 播放完毕
     */
    @Override
    public void onCompletion() {

        // When logged in, the finished item is marked 100% and its final position is uploaded
        // through videoFinishTime; after that the player resets to stopped, position 0 and speed
        // 1x.
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            Log.e("请求", "播放完毕上传参数知识频道----------------" + polyvVideoView.getCurrentPosition() / 1000);
            if (ispiece) {
                roundProgressBar2.setProgress(100);
            } else {
                newadapter.getLists().get(oldposition).getChilds().get(oldchildmposition).getCourse().get(oldthreeposition).setViewRate(100);
                newadapter.notifyDataSetChanged();
            }
            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
            livepre.videoFinishTime(CourseIdtime, ViewTime);
        }
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);
        polyvVideoView.setSpeed(1);
        landPlayerBs.setText("1x");
        // Logged-out users go to login and no next lesson is chosen.
        if (!checkLogins()) {
            return;
        }
        compleposition = -1;
        complechildmposition = -1;
        complethreeposition = -1;
        // Search start: when oldposition is -1, the guide video just ended, so the search starts
        // at chapter 0, section 0, lesson -1, which the increment below turns into lesson 0.
        // Otherwise it starts right after the current lesson.
        if (oldposition == -1 && oldposition == -1 && oldposition == -1) {//第一次进来时未选中任何章节
            //采取播放章节的第一条
            compleposition = 0;
            complechildmposition = 0;
            complethreeposition = -1;
        } else {//操作过值就直接赋值
            compleposition = oldposition;
            complechildmposition = oldchildmposition;
            complethreeposition = oldthreeposition;
        }
        if (livepre.getLists().size() > 0) {
            complethreeposition++;
        }
        if (livepre.getLists().size() > 0) {
            if (compleposition < livepre.getLists().size()) {
                List<KnowCoursesBeen> lists1 = livepre.getLists().get(compleposition).getChilds();
                if (complechildmposition < lists1.size()) {
                    List<KnowCoursesBeen> lists2 = lists1.get(complechildmposition).getCourse();
                    // Order tried: the next lesson in this section, then lesson 0 of the next
                    // section, then lesson 0 of the next chapter's first section. For example, at
                    // (0,0,2) with three lessons, (0,0,3) is out of range, so (0,1,0) and then
                    // (1,0,0) are tried.
                    if (complethreeposition < lists2.size()) {//判断本章节下是否有下一个视频
                        setPlayVideoRound(compleposition, complechildmposition, complethreeposition);
                    } else {//判断下一章节下是否有下一个视频
                        complechildmposition += 1;
                        complethreeposition = 0;
                        if (setPlayVideoRound(compleposition, complechildmposition, complethreeposition)) {
                        } else {
                            compleposition += 1;
                            complechildmposition = 0;
                            complethreeposition = 0;
                            if (setPlayVideoRound(compleposition, complechildmposition, complethreeposition)) {
                            } else {//已经是最后一个视频
                                // No later lesson exists: playback stays stopped and the indices
                                // point at the very last lesson.
                                isStart = false;
                                landPlayerSeek.setProgress(0);
                                landPalyerBut.setSelected(true);
                                compleposition = livepre.getLists().size() - 1;
                                complechildmposition = livepre.getLists().get(compleposition).getChilds().size() - 1;
                                complethreeposition = livepre.getLists().get(compleposition).getChilds().get(complechildmposition).getCourse().size() - 1;
                            }

                        }
                    }

                } else {//判断下一章节下是否有下一个视频
                    // The section index is already past this chapter's sections, so only the next
                    // chapter's first lesson is tried.
                    compleposition += 1;
                    complechildmposition = 0;
                    complethreeposition = 0;
                    if (setPlayVideoRound(compleposition, complechildmposition, complethreeposition)) {
                    } else {//已经是最后一个视频
                        isStart = false;
                        landPlayerSeek.setProgress(0);
                        landPalyerBut.setSelected(true);
                        compleposition = livepre.getLists().size() - 1;
                        complechildmposition = livepre.getLists().get(compleposition).getChilds().size() - 1;
                        complethreeposition = livepre.getLists().get(compleposition).getChilds().get(complechildmposition).getCourse().size() - 1;
                    }
                }
            } else {//已经是最后一个视频
                isStart = false;
                landPlayerSeek.setProgress(0);
                landPalyerBut.setSelected(true);
                compleposition = livepre.getLists().size() - 1;
                complechildmposition = livepre.getLists().get(compleposition).getChilds().size() - 1;
                complethreeposition = livepre.getLists().get(compleposition).getChilds().get(complechildmposition).getCourse().size() - 1;
            }
        } else {//目录为空
            // With an empty catalogue there is nothing to play next.
            isStart = false;
            landPlayerSeek.setProgress(0);
            landPalyerBut.setSelected(true);
        }
    }

    /**
     * Returns false with no side effect when any index is out of range; otherwise starts the
     * lesson through selfPlay and returns true.
     */
    public boolean setPlayVideoRound(int one, int two, int three) {
        if (one < livepre.getLists().size()) {
            List<KnowCoursesBeen> two_list = livepre.getLists().get(one).getChilds();
            if (two < two_list.size()) {
                List<KnowCoursesBeen> three_list = two_list.get(two).getCourse();
                if (three < three_list.size()) {
                    selfPlay(three_list.get(three), one, two, three);
                    return true;
                }
            }
        }
        return false;
    }

    public void selfPlay(KnowCoursesBeen been, int one, int two, int three) {

        // Requests the chapter's rates with the lesson's indices; setRate refreshes them and then
        // asks for the vid that opens the lesson.
        String courseId = been.getCourseId();
        String topid = livepre.getLists().get(one).getCourseId();
        livepre.getRate(topid, courseId, 2, one, two, three);

    }

    /**
     * 响应单击事件，切换控制栏的显示
     */
    @Override
    public void callback(boolean predicate, boolean rightSlide) {
        // A single tap acts only while the player is playing or ended with an exception. Showing
        // the controls clears the fullscreen and no-limits window flags so the system bars can
        // return; hiding them sets both flags again.
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setAttributes(lp);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(lp);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    @Override
    public boolean onVideoPlayError(int i) {
        return false;
    }

    @Override
    public void onPrepared() {
        // Hides the spinner and marks playback as running. A lesson with a rate strictly between 0
        // and 100 resumes at firstViewTime (95 s seeks to 95,000 ms), and one at 100 or more
        // restarts at 0; the guide video is not sought.
        if (spin_kit != null) {
            spin_kit.setVisibility(View.GONE);
        }
        isStart = true;
        long value = firstViewTime * 1000;
        if (ispiece) {

        } else {
            if (ViewRate>0&&ViewRate<100){
                polyvVideoView.seekTo(value);
            }else if (ViewRate>=100){
                polyvVideoView.seekTo(0);
            }
        }
        handler.sendEmptyMessageDelayed(0, stime);
        // The seek bar's max becomes the duration, so its progress values are milliseconds.
        landPlayerSeek.setMax(polyvVideoView.getDuration());//获取到视屏播放时长之后设置进度条最大值
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(polyvVideoView.getDuration()));
        // Const.isplaychange turns true one second after preparing; initView reset it to false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Const.isplaychange = true;
            }
        },1000);

    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("切换横竖屏", "切换横竖屏onStartonStartonStartonStartonStart");
        // Reloads the details when they were marked stale. The service is bound only once, and its
        // binder is kept for later start and stop calls.
        if (isRefurbish) {
            livepre.getRecommentTHreeoDetails(no_message, updatemeansadapter, newadapter, id, spin_kit);
        }
        if (creatservice) {
            creatservice = false;
            PolyvBackgroundPlayService.bindService(getContext(), playConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            });
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("切换横竖屏", "切换横竖屏onResumeonResume");
        // Skipped in picture-in-picture. With background play on and a signed-in user, returning
        // to the foreground stops the service; otherwise a player that was playing at onStop
        // resumes.
        if (!isInPipMode()) {
            if (!isBackgroundPlay || Const.LoginState != Const.LoginStateEnum.LOGIN) {
                // 不可后台播放时恢复之前的播放状态
                if (isPlay) {
                    polyvVideoView.onActivityResume();
                }
            } else {
                // 可后台播放时回到前台关闭后台播放服务
                if (playBinder != null) {
                    playBinder.stop();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("切换横竖屏", "切换横竖屏onStoponStoponStop");
        // Outside picture-in-picture: when background play is off, the mode flag is set or the
        // user is logged out, the player stops and remembers its state for onResume; otherwise a
        // logged-in user gets the background service.
        if (!isInPipMode()) {
            if (!isBackgroundPlay || isInPictureInPictureMode || Const.LoginState != Const.LoginStateEnum.LOGIN) {
                isPlay = polyvVideoView.onActivityStop();
            } else {
                if (playBinder != null) {
                    // 启动后台播放服务
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
                }
            }
        }
        // Passes LiveDetailsTableActivity's class name and the current mode flag to
        // PolyvScreenUtils.removePIPSingleInstanceTask.
        PolyvScreenUtils.removePIPSingleInstanceTask(getActivity(), LiveDetailsTableActivity.class.getName(), isInPictureInPictureMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the seek-bar ticks, destroys the player if it was created, unbinds the play service
        // and removes the EventBus registration made in doBusiness.
        isStart = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (polyvVideoView != null) {
            polyvVideoView.destroy();
        }
        if (playConnection != null) {
            getActivity().unbindService(playConnection);
            playConnection = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * 返回处理：全屏时退出全屏，否则关闭页面
     */
    public void onKeyDown() {
        // Back or swipe-close: fullscreen returns to portrait like the back button; otherwise
        // playback pauses and cloneActivity releases everything and finishes.
        if (isFullScreen) {
            livepre.changeToFullPortscape(getActivity(), viewLayout);
            isFullScreen = false;
            landPalyerSciv.setSelected(false);
            isVip();
            line_invite.setVisibility(View.GONE);
            setVerticalscreen();
        } else {

            isFullScreen = true;
            isStart = false;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
            cloneActivity();

        }
    }

    public boolean isInPipMode() {
        // Always false below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getActivity().isInPictureInPictureMode();
        }
        return false;
    }

    /**
     * 释放播放器、服务与网页资源并关闭页面
     */
    public void cloneActivity() {
        // Release order: stop both loops, destroy the player, stop and unbind the service, blank
        // and destroy both WebViews, unregister EventBus, then finish. An exception in any step is
        // printed, and the remaining steps, including finishing, do not run.
        try {
            stopVideoSpeedLister();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.removeCallbacks(handlerthread);
            }
            polyvVideoView.destroy();
            if (playBinder != null) {
                // 退出播放器时关闭后台播放服务
                playBinder.stop();
            }
            if (playConnection != null) {
                getActivity().unbindService(playConnection);
                playConnection = null;
            }
            if (details_web != null) {
                // An empty page and cleared history come before removeView and destroy; nulling
                // the fields makes a second call skip them.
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
            activityFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    RefreshLayout refreshLayouts = null;
    NestedScrollView f1_scroll;

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Keeps the layout, increments PageIndex and ends the load-more footer straight away.
        refreshLayouts = refreshlayout;
        PageIndex = PageIndex + 1;
        refreshlayout.finishLoadMore();
    }

    /**
     * 下拉刷新数据
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Ends the pull-to-refresh animation after one second.
        refreshlayout.finishRefresh(1000);
    }

    public void setHorizontalscreen() {
        // Landscape: the host activity hides its views, the back button appears, and every tab
        // underline and content area is hidden.
        mustActivity.viewGone();
        rela_dianbo_back.setVisibility(View.VISIBLE);
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        line_button_four.setVisibility(View.GONE);
        line_list.setVisibility(View.GONE);
        rela_details.setVisibility(View.GONE);
        line_means.setVisibility(View.GONE);
    }

    public void setVerticalscreen() {
        // Portrait: restores the host's views, hides the back button and shows only the tab stored
        // in tablenumber.
        mustActivity.viewVisible();
        rela_dianbo_back.setVisibility(View.GONE);

        if (tablenumber == 1) {
            line_button_one.setVisibility(View.VISIBLE);
            line_list.setVisibility(View.VISIBLE);
        } else if (tablenumber == 2) {
            line_button_two.setVisibility(View.VISIBLE);
            rela_details.setVisibility(View.VISIBLE);
        } else if (tablenumber == 4) {
            line_button_four.setVisibility(View.VISIBLE);
            line_means.setVisibility(View.VISIBLE);
        }
    }

    NewMustActivity mustActivity = null;

    @Override
    public void setIsBuy(BuyResult data) {
        // A null result does nothing; otherwise the answer page opens with the details id and
        // state 1 when bought, 0 when not.
        if (data != null) {
            Intent intent = new Intent(getActivity(), AnswerWebViewActivity.class);
            intent.putExtra("id", id);
            if (data.isData()) {
                intent.putExtra("state", 1);
            } else {
                intent.putExtra("state", 0);
            }
            startActivity(intent);
        }
    }

    @Override
    public void setRecomentDetails(KnowDetailsResult result) {
    }

    /**
     * Kept so cloneActivity can unbind the service that onStart bound.
     */
    private ServiceConnection playConnection;
    private PolyvBackgroundPlayService.PlayBinder playBinder; // 后台播放服务的Binder
}
