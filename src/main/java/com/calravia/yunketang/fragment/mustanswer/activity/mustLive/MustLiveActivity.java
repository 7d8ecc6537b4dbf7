/*
 * Shows one required-course video page: a player with custom controls, seek bar, speed menu and
 * picture-in-picture, above a tabbed, scrollable pair of detail panels and a list of related
 * courses. Parameters come in through initParms, initView and its helpers build the views, and the
 * presenter's answers return through the MustLiveView callbacks (details, related courses, vid,
 * purchase state). A small set of shared flags links the play button, the once-per-second progress
 * loop, the player listeners, picture-in-picture and the background-play service binding: chiefly
 * isStart, playVideoState, playvideo, isTuoDong and isFullScreen. EventBus messages from other
 * screens can pause playback, close the page or trigger a watch-time upload.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustLive;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.CourseAdapter;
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
import com.calravia.yunketang.fragment.mustanswer.activity.answer.AnswerWebViewActivity;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 必修课直播
 */
public class MustLiveActivity extends BaseActivity implements OnRecyclerItemClickerListener , IPolyvOnSeekCompleteListener2 , IPolyvOnPreparedListener2 , IPolyvOnCompletionListener2 , IPolyvOnVideoPlayErrorListener2 , SeekBar.OnSeekBarChangeListener , IPolyvOnGestureClickListener , MustLiveContract.MustLiveView {


    /**
     * ButterKnife fills these four fields and controller_player, and initPlayTv looks the same ids
     * up again with findViewById, so both routes end on the same view objects.
     */
    @BindView(R.id.polyv_player_first_start_view)
    ImageView firstStartView;
    @BindView(R.id.land_palyer_but)
    ImageView landPalyerBut;
    @BindView(R.id.land_player_seek)
    SeekBar landPlayerSeek;
    @BindView(R.id.polyv_marquee_view)
    PolyvMarqueeView polyvMarqueeView;
    @BindView(R.id.controller_player)
    RelativeLayout controller_player;
    /**
     * Null until the background service connects after the bind in onStart, which is why every use
     * checks for null first.
     */
    private PolyvBackgroundPlayService.PlayBinder playBinder;
    /**
     * Built once in onStart while creatservice is true; cloneActivity and intentLiveDetails unbind
     * with it.
     */
    private ServiceConnection playConnection;
    /**
     * The length of this array sets how many tabs are added and the range of the reverse scans in
     * the scroll callback, so it has to match anchorList, which initTable fills with exactly two
     * anchors.
     */
    private String[] tabTxt = {"讲师简介", "课程介绍"};
    private TextView text_title;
    private TextView text_time;
    private TextView text_viewcount;
    AutoLinearLayout line_jianjie;
    View spin_kit;
    private AutoLinearLayout line_invite;
    RelativeLayout rela_dianbo_back;
    AutoLinearLayout line_red_play;
    AutoLinearLayout line_play;
    RelativeLayout rela_dianbovideo_back;
    private List<LinearLayout> anchorList;
    private TabLayout tabLayout;
    private CustomScrollView scrollView;
    /**
     * Goes true when a finger touches the scroll view and false when a tab is picked, so smooth
     * scrolls started by a tab tap do not move the tab indicator back.
     */
    private boolean isScroll = false;
    private LinearLayout container;
    /**
     * Stays 0 until the first tab tap or user scroll; while it is 0, every scroll change also
     * updates the selected tab.
     */
    private int scrollViewfirst = 0;
    private int lastPos;
    private boolean isCurrentRunningForeground = true;
    /**
     * Holds the return value of polyvVideoView.onActivityStop(), which onResume reads when
     * background play is off.
     */
    private boolean isPlay = false;
    private boolean controllerIsShow = false;
    AutoLinearLayout line_blue_play;
    /**
     * The main playing flag: while it is true the handler loop keeps polling the position. The
     * play button, onPrepared, setVid and picture-in-picture entry set it; the pause paths and
     * onCompletion clear it.
     */
    private boolean isStart = false;
    private boolean isFullScreen = false;
    private TextView text_blue_price_year;
    private TextView text_blue_price;
    AutoLinearLayout line_tiyan_bag;
    private TextView text_red_price_year;
    private TextView text_red_price;
    private PolyvMarqueeItem marqueeItem = null;
    /**
     * Set to this instance in initView and cleared in onDestroy and cloneActivity, so the static
     * field points at the page only while it is alive.
     */
    public static MustLiveActivity mustliveactivity;
    private String vid = "";
    private String id = "";
    private String viewername = "";
    private String image = null;
    private String onlyId = null;

    /**
     * Delay in milliseconds between progress polls: 1000 gives one seek-bar update per second.
     */
    private int stime = 1000;
    /**
     * True while the user drags the seek bar. The poll loop then stops rescheduling itself so it
     * does not overwrite the drag, and onStopTrackingTouch starts it again.
     */
    private boolean isTuoDong = false;
    BaseApplication app = BaseApplication.getApplication();

    /**
     * Replaced by the "From" extra in initParms. Bundle.getInt returns 0 when that key is missing,
     * so this default of 2 holds only when no bundle arrives.
     */
    public int from = 2;
    public int firstfrom = 1;//首次进入为1，onStart后置为2

    /**
     * Set when another screen pauses this page or membership changes. A later onStart then fetches
     * the details again, and setRecomentDetails clears it.
     */
    boolean isRefurbish = false;

    LinearLayout landPlayerContainerLayout;
    TextView land_player_time_tv_stop;
    TextView landPlayerTimeTv;

    ImageView landPalyerSciv;
    ImageView land_player_fast_reverse;
    ImageView land_player_speed;
    TextView landPlayerBs;
    LinearLayout landBeisuLayout;
    TextView landOneBsText;
    TextView landOneAgainBsText;
    TextView landTwoBsText;
    TextView landThreeBsText;
    ImageView iv_pip;

    /**
     * Becomes true only once setSameCourse has delivered the related list; related-course taps are
     * ignored before that.
     */
    private Boolean clickButton = false;
    /**
     * Tracks whether playback is considered active. It is written by the play button, setVid, the
     * PiP paths and the player's play/pause/info callbacks, and it decides whether a
     * related-course tap navigates at once.
     */
    private Boolean playVideoState = false;
    /**
     * Written only by the player's own callbacks, so it shows what the player last reported; a
     * related-course tap asks for confirmation only while it is true.
     */
    private Boolean playvideo = false;
    private Boolean firstImage = true;
    ImageView polyv_player_first_start_image;

    CourseAdapter courseadapter;
    AnchorViewOne onepage;
    AnchorViewTwo twopage;
    AnchorViewThree threepage;

    LiveBeen.DetailsBeen details;
    List<DataBean> lists;
    MustLivePresenter livepre;
    KnowAuthBeen been;

    RelativeLayout viewLayout;
    PolyvVideoView polyvVideoView;
    /**
     * Starts true and no code in this class assigns it, so onStop takes the notification branch
     * and onResume stops that notification.
     */
    private boolean isBackgroundPlay = true; //是否允许后台播放
    /**
     * Remembers whether the vice screen was visible just before picture-in-picture, so leaving
     * picture-in-picture shows it again only if it had been shown.
     */
    private boolean isViceHideInPipMode;
    ImageView land_palyer_but_image;
    private String intype = "";
    AutoLinearLayout line_open_tv;
    AutoLinearLayout line_clone_tv;
    private PolyvLoadingLayout loadingLayout = null;

    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    private PolyvPPTView pptView;
    private PolyvViceScreenLayout viceScreenLayout;

    /**
     * Copied from each onPictureInPictureModeChanged call; onStop reads it to decide between
     * pausing the player and starting the notification.
     */
    private boolean isInPictureInPictureMode;
    private boolean isInDialog = false;
    private PictureInPictureParams.Builder pipBuilder;
    private BroadcastReceiver pipReceiver;
    private Activity videoActivity;
    private int ViewTime = 0;//视频播放时间
    /**
     * Each message runs its check on the main thread. If playback is on and no drag is in
     * progress, it copies the current position into the seek bar and posts the next message stime
     * milliseconds later, so the loop keeps itself going.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            /*更新数据，这个可以实现每隔1秒执行更新播放进度*/
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // When isStart is false or a drag is running, no new message is posted and the
                    // loop stops until something calls sendEmptyMessageDelayed again.
                    if (isStart) {
                        if (isTuoDong == false) {
                            if (polyvVideoView != null) {
                                int position = polyvVideoView.getCurrentPosition();
                                landPlayerSeek.setProgress(position);
                            }
                            handler.sendEmptyMessageDelayed(0, stime);
                        }
                    }
                }
            }).run();
        }
    };
    /*是否已收藏*/
    boolean flag = false;
    /**
     * Starts at 1 and becomes 2 on the first detail response, so the two anchor images are loaded
     * only once even when the details are fetched again.
     */
    int Details = 1;
    /**
     * Guards the service binding in onStart so it happens once. intentLiveDetails sets it back to
     * true after unbinding, so the next onStart binds again.
     */
    public boolean creatservice = true;

    @Override
    public void initParms(Bundle parms) {
        // With a null bundle every field keeps its default: id "", from 2, intype "".
        if (parms != null) {
            this.id = parms.getString("id");
            this.onlyId = parms.getString("onlyId");
            this.viewername = parms.getString("viewername");
            this.from = parms.getInt("From");
            this.intype = parms.getString("intype");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_must_live;
    }

    @Override
    public void initView(View view) {
        // Posted before this instance registers with EventBus at the end of initView, so the
        // message reaches other pages but not this one.
        EventBus.getDefault().post(LiveCloseBeen.getInstance("暂停"));
        videoActivity = this;
        mustliveactivity = this;
        // Binding comes before the findViewById calls so both point at the same inflated
        // hierarchy.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        livepre = new MustLivePresenter(this, this);

        text_title = (TextView) findViewById(R.id.text_title);
        text_time = (TextView) findViewById(R.id.text_time);
        text_viewcount = (TextView) findViewById(R.id.text_viewcount);
        line_jianjie = (AutoLinearLayout) findViewById(R.id.line_jianjie);
        spin_kit = (View) findViewById(R.id.spin_kit);
        line_invite = (AutoLinearLayout) findViewById(R.id.line_invite);
        // The invite entry starts hidden, and every later code path that touches it sets it to
        // GONE again.
        line_invite.setVisibility(View.GONE);
        rela_dianbo_back = (RelativeLayout) findViewById(R.id.rela_dianbo_back);//返回
        line_red_play = (AutoLinearLayout) findViewById(R.id.line_red_play);//红色背景button
        line_play = (AutoLinearLayout) findViewById(R.id.line_play);//白色背景布局
        rela_dianbovideo_back = (RelativeLayout) findViewById(R.id.rela_dianbovideo_back);
        line_blue_play = (AutoLinearLayout) findViewById(R.id.line_blue_play);//蓝色背景按钮
        text_blue_price_year = (TextView) findViewById(R.id.text_blue_price_year);
        text_blue_price = (TextView) findViewById(R.id.text_blue_price);
        line_tiyan_bag = (AutoLinearLayout) findViewById(R.id.line_tiyan_bag);//体验包
        text_red_price_year = (TextView) findViewById(R.id.text_red_price_year);
        text_red_price = (TextView) findViewById(R.id.text_red_price);
        rela_dianbo_back.setOnClickListener(this);
        rela_dianbovideo_back.setOnClickListener(this);
        line_blue_play.setOnClickListener(this);
        line_invite.setOnClickListener(this);
        loadingLayout = (PolyvLoadingLayout) findViewById(R.id.loading_layout);
        // initTable must run first, because it creates onepage and twopage, which
        // setRecomentDetails fills in; initPlayTv then creates polyvVideoView, which almost every
        // other method uses.
        initTable();
        initPlayTv();
        EventBus.getDefault().register(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Puts the info and play/pause listeners on polyvVideoView, so it needs the player view
        // that initPlayTv assigned.
        playOpenState();
    }

    /**
     * 处理页面间的播放控制消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen mustLiveCloseBeen) {
        // "关闭" and "画中画" lead to the same pause: the poll loop stops, the button shows the paused
        // state, and isRefurbish makes the next onStart fetch the details again.
        if (mustLiveCloseBeen.message.equals("关闭")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            playVideoState = false;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (mustLiveCloseBeen.message.equals("画中画")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            playVideoState = false;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (mustLiveCloseBeen.message.equals("刷新会员")) {
            isRefurbish = true;
        } else if (mustLiveCloseBeen.message.equals("100分课程") || mustLiveCloseBeen.message.equals("画中画关闭")) {
            // Either message closes the page through BaseActivity.activityFinish(true).
            activityFinish(true);
        } else if (mustLiveCloseBeen.message.equals("问答频道同步数据")) {
            // Converts the player position from milliseconds to whole seconds, for example 95 500
            // ms becomes 95, and uploads it under the current detail id; this needs details
            // already set by setRecomentDetails.
            Log.e("请求", "上传参数问答频道----------------" + polyvVideoView.getCurrentPosition() / 1000);
            ViewTime = (int) (polyvVideoView.getCurrentPosition() / 1000);
            livepre.videoTime(details.getId(), ViewTime);
        }
    }

    /**
     * 同步播放时间
     */
    public void postViewTime() {
        // Posts only while isStart is true. This page is registered too, so the same message comes
        // back to onGetMessage, which performs the upload.
        try {
            if (isStart) {
                EventBus.getDefault().post(LiveCloseBeen.getInstance("问答频道同步数据"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加内容适配器
     */
    public void initCourse() {
        // Routes item clicks from the related-course adapter to onRecyclerItemClick and hands the
        // adapter to threepage for display.
        courseadapter = new CourseAdapter(this);
        courseadapter.setOnItemClick(this);
        threepage.setAnchorTxt(courseadapter);
    }


    /**
     * 设置详情数据
     */
    @Override
    public void setRecomentDetails(LiveBeen liveBeen) {
        // Stores the detail record that line_invite, line_blue_play, setIsBuy and the time sync
        // later read. Any exception while filling the views is printed and ends the update early.
        try {
            details = liveBeen.getData();
            isRefurbish = false;
            if (Details == 1) {
                Details = 2;
                onepage.setImage(details.getTecherImgRemark(), this);
                twopage.setImage(details.getCourseBodyImg(), this);
            }
            text_title.setText(details.getTitle());//标题
            // The cover is loaded only when a URL is present; Glide shows the loading image until
            // it arrives and the error image if the load fails.
            if (!TextUtils.isEmpty(details.getVideoCoverImg())) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.loding_img);
                options.error(R.mipmap.lodingerror);
                Glide.with(this).load(details.getVideoCoverImg()).apply(options).into(polyv_player_first_start_image);
            }
            text_time.setText("上线时间：" + details.getFormatSatrtTime());//时间
            text_viewcount.setText(details.getViewCount());//人数
            flag = details.isFavorite();
            // A purchased course hides the buy button and both prices. Otherwise the button shows
            // the column price, so a price of 99 reads "￥99/专栏".
            if (liveBeen.getData().isBuy()) {
                line_blue_play.setVisibility(View.GONE);
                text_blue_price.setVisibility(View.GONE);
                text_blue_price_year.setVisibility(View.GONE);
            } else {
                line_blue_play.setVisibility(View.VISIBLE);
                text_blue_price_year.setText("￥" + liveBeen.getData().getPrice() + "/专栏");
                text_blue_price.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 相同的课程
     */
    @Override
    public void setSameCourse(HomeZhiBoBeen homeZhiBoBeen) {
        // Replaces the adapter's list, turns on related-course clicks and hides the spinner once
        // the list has arrived.
        lists = homeZhiBoBeen.getData();
        if (courseadapter != null) {
            courseadapter.setLists(lists);
            courseadapter.notifyDataSetChanged();
        }
        clickButton = true;
        spin_kit.setVisibility(View.GONE);
    }

    /**
     * Source of the "Phone" and "runningText" values used as viewer id, viewer name and marquee
     * text here, in intentLiveDetails and after login.
     */
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);

    @Override
    public void setVid(KnowAuthResult knowAuthResult, int whether) {
        // Every call records the auth data and marks playback active. Only whether == 0 applies
        // the vid to the player (skipped when the vid is empty), swaps the open and close
        // indicators, hides the buy button and sets isStart.
        try {
            playVideoState = true;
            been = knowAuthResult.getData();
            vid = been.getVid();
            if (whether == 0) {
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

    @Override
    public void setFirstVid() {
        // Shows the buy button again and stops the spinner.
        line_blue_play.setVisibility(View.VISIBLE);
        spin_kit.setVisibility(View.GONE);
    }

    AnswerEditorBeen speedbeen = null;

    @Override
    public void widgetClick(View v) {
        // The play/pause toggle needs a login. Starting sets the flags, starts the player and the
        // poll loop, and asks the presenter for the vid. Pausing hides both loading indicators and
        // stops the loop by clearing isStart.
        if (v == landPalyerBut) {
            if (!checkLogin()) {
                return;
            } else if (!isStart) {
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
                livepre.getVid(id, 0, this, 1);
            } else {
                spin_kit.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                isStart = false;
                playVideoState = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
            }
        } else if (v == land_palyer_but_image) {
            // The overlay play image only asks the presenter for the vid; the player itself is
            // started later through setVid and its listeners.
            if (!checkLogin()) {
                return;
            }
            livepre.getVid(id, 0, this, 0);
        } else if (v == viewLayout) {
            // A tap on the video area shows or hides the control bar and keeps controllerIsShow in
            // step with it.
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        } else if (v == line_invite) {
            if (!checkLogin()) {
                return;
            }
            // Asks the presenter whether the parent column has been bought; the answer arrives in
            // setIsBuy, which opens the answer page.
            livepre.isBuy(details.getParentId());
        } else if (v == landPalyerSciv) {
            // Switches between full landscape and portrait through the presenter; the selected
            // state of the button follows isFullScreen.
            if (isFullScreen) {
                livepre.changeToFullPortscape(this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.GONE);
            } else {
                livepre.changeToFullLandscape(this, viewLayout);
                isFullScreen = true;
                landPalyerSciv.setSelected(true);
                line_invite.setVisibility(View.GONE);
            }
        } else if (v == line_blue_play) {
            if (!checkLogin()) {
                return;
            }
            // Opens the membership page with type 3 and the parent column id, which needs details
            // from setRecomentDetails.
            Bundle bundle = new Bundle();
            bundle.putInt("type",3);
            bundle.putString("mustid",details.getParentId());
            startActivity(MyMemberActivity.class,bundle,true);
        } else if (v == rela_dianbo_back) {
            // Outside full screen the back control pauses and closes the page; in full screen it
            // only goes back to portrait.
            if (!isFullScreen) {
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
                cloneActivity();
            } else {
                livepre.changeToFullPortscape(this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.GONE);
            }
        } else if (v == rela_dianbovideo_back) {
            cloneActivity();
        } else if (v == land_player_speed) {
            // Jumps 15 seconds forward, for example from 40 000 ms to 55 000 ms; the rewind branch
            // below moves back the same amount.
            long a = polyvVideoView.getCurrentPosition() + 15 * 1000;
            polyvVideoView.seekTo((int) a);
        } else if (v == land_player_fast_reverse) {
            long b = polyvVideoView.getCurrentPosition() - 15 * 1000;
            polyvVideoView.seekTo((int) b);
        } else if (v == landPlayerBs) {
            // Opens the speed menu. Each choice below hides the menu, sets the player speed and
            // writes the matching label on the button.
            landBeisuLayout.setVisibility(View.VISIBLE);
        } else if (v == landOneBsText) {
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(1);
            landPlayerBs.setText("1x");
        } else if (v == landOneAgainBsText) {
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed((float) 1.25);
            landPlayerBs.setText("1.25x");
        } else if (v == landTwoBsText) {
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed((float) 1.5);
            landPlayerBs.setText("1.5x");
        } else if (v == landThreeBsText) {
            landBeisuLayout.setVisibility(View.GONE);
            polyvVideoView.setSpeed(2);
            landPlayerBs.setText("2x");
        } else if (v == iv_pip) {
            // Picture-in-picture needs API 26; on older versions the tap does nothing, and
            // pipBuilder is only created on API 26 and up.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Android 8.0以上才支持画中画
                return;
            }
            try {
                boolean enterSucc = enterPictureInPictureMode(pipBuilder.build());
                // 如果画中画启动失败，则通过画中画权限设置页引导用户开启画中画权限
                if (!enterSucc) {
                    Toast.makeText(this, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
                    // Opens the system picture-in-picture settings for this package with request
                    // code 3. onActivityResult acts only on 1001, so coming back from there does
                    // nothing.
                    Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 3 /* requestCode */);
                } else {
                    // 画中画启动成功后，还原并隐藏副屏
                    if (viceScreenLayout != null) {
                        // A PPT shown in the small window is swapped back first, so the video is
                        // in the main view before the vice screen is hidden.
                        if (viceScreenLayout.isPPTInMinScreen()) {
                            viceScreenLayout.switchLocation(false);
                        }
                        isViceHideInPipMode = viceScreenLayout.isVisibible();
                        viceScreenLayout.hide();
                    }
                    line_invite.setVisibility(View.GONE);
                    livepre.changeToFullMixPortscape(this, viewLayout);
                    // This page is itself registered, so this post also reaches its own
                    // onGetMessage and pauses the player. onPictureInPictureModeChanged is what
                    // starts playback in the small window.
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 画中画开启的生命周期方法，开启、关闭都有回调
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Entering picture-in-picture registers a receiver for the small window's play and pause
        // actions, starts the foreground notification, hides the controls and forces playback on.
        // Leaving undoes each of these and then resumes or pauses depending on isStart.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // 小窗监听暂停、继续事件
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only "media_control" intents count. The player must be in a playback state
                    // or exception-completed, and control_type 1 starts while 2 pauses; any other
                    // value is ignored.
                    if (intent == null || !"media_control".equals(intent.getAction())) {
                        return;
                    }
                    // 如果播放器不处于播放状态，或处于正常播放完成的状态，那么点击无效
                    if (!polyvVideoView.isInPlaybackState() && !polyvVideoView.isExceptionCompleted()) {
                        return;
                    }
                    int controlType = intent.getIntExtra("control_type", 0);
                    switch (controlType) {
                        case 1:
                            // 继续
                            polyvVideoView.start();
                            break;
                        case 2:
                            // 暂停
                            polyvVideoView.pause();
                            break;
                    }
                }
            };
            // Layout changes resize the video while in the small window; the exit branch removes
            // this listener again.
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
            livepre.getVid(id, 0, this, 1);
        } else {
            // The receiver is unregistered and set to null, so a second exit event cannot
            // unregister it twice.
            if (pipReceiver != null) {
                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }
            // 退出画中画后，恢复副屏
            if (isViceHideInPipMode()) {
                viceScreenLayout.show();
            }
            if (playBinder != null) {
                playBinder.stop();
            }
            // removeOnGlobalLayoutListener exists only from API 16, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }
            line_invite.setVisibility(View.GONE);
            livepre.changeToFullPortscape(this, viewLayout);
            landPlayerContainerLayout.setVisibility(View.VISIBLE);
            rela_dianbo_back.setVisibility(View.VISIBLE);
            isInDialog = false;
            // isStart was set during picture-in-picture and may have been cleared by a pause, so
            // its value decides whether playback continues in the full page.
            if (isStart) {
                spin_kit.setVisibility(View.VISIBLE);
                isStart = true;
                playVideoState = true;
                polyvVideoView.start();
                handler.sendEmptyMessageDelayed(0, stime);
                landPalyerBut.setSelected(false);
                livepre.getVid(id, 0, this, 1);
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
     * 布局变化时重置视频高度
     */
    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Registered only while in picture-in-picture, so ordinary layouts never run
        // resetVideoHeight.
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };

    /**
     * 重置播放视频宽高
     */
    private void resetVideoHeight() {
        // Acts only in picture-in-picture and only while the view still has the 16:9 height
        // computed in initPlayTv. It then sets MATCH_PARENT so the video fills the small window.
        // The cast assumes the parent is a LinearLayout.
        if (viewLayout.getHeight() != PolyvScreenUtils.getHeight16_9() || !isInPipMode()) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        viewLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置TabLayout 的滚动位置
     *
     * @param pos (第几个)
     */
    private void setScrollPos(int pos) {
        // Moves the tab indicator only when the index changes, so repeated scroll events for the
        // same section cause no extra tab calls.
        if (lastPos != pos) {
            tabLayout.setScrollPosition(pos, 0, true);
        }
        lastPos = pos;
    }

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /*状态栏高度*/
    public int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name and returns 0 when the resource is missing.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void initPlayTv() {

        // Computes the 16:9 height that resetVideoHeight later compares against, so it must run
        // before the player is shown.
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

        // Basic player setup: seek mode, the gesture callback that callback() receives,
        // auto-continue and a 25-second load timeout. onPrepared and onCompletion are wired just
        // below.
        polyvVideoView.setSeekType(1);//设置拖动方式
        polyvVideoView.setOnGestureClickListener(this);//点击空白的回调
        polyvVideoView.setPadding(0, 0, 0, 0);
        polyvVideoView.setAutoContinue(true);//自动续播
        polyvVideoView.setNeedGestureDetector(true);//控制界面手势
        polyvVideoView.setLoadTimeoutSecond(25);
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnPreparedListener(this);
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnCompletionListener(this);

        addViceScreenLayout(polyvVideoView);


        // The builder is created only where picture-in-picture exists, matching the version check
        // in the iv_pip branch; the button is hidden on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 适配画中画
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }

        polyvVideoView.setOnVideoPlayErrorListener(new IjkVideoView.OnVideoPlayErrorLisener() {
            @Override
            public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {
                IjkVideoView.ErrorReason.ErrorType type = errorReason.getType();
                errorReason.getType();
                // Only a network-denied error gets special handling: a toast, a pause, a
                // paused-state button and no spinner.
                if (type.equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)) {
                    ToastUtils.showToast(MustLiveActivity.this, "网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                    spin_kit.setVisibility(View.GONE);
                }
                return false;
            }
        });

        polyvVideoView.disableScreenCAP(this, true);//禁止录屏

        // The marquee shows the stored running text over the video. onActivityResult rebuilds it
        // after login so it matches the new user.
        polyvVideoView.setOpenMarquee(true);//开启暗文
        String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
        String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
        polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(1000 * 10).setText
                (runningText).setSize(16).setColor(0xccdfdfdf).setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000).setStrokeAlpha(70));
        // vid is still "" on first creation, so this is normally skipped and setVid supplies the
        // vid later.
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }
        polyvVideoView.setViewerId(Phone);//id
        polyvVideoView.setViewerName(runningText);//名字
        // The loading layout is registered as the buffering indicator and also bound to the view,
        // which lets the pause paths hide it directly.
        polyvVideoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(polyvVideoView);
        landPlayerSeek.setOnSeekBarChangeListener(this);
    }

    /**
     * 初始化副屏布局
     */
    private void addViceScreenLayout(PolyvVideoView polyvVideoView) {
        // Posted so it runs after layout, when getBottom() gives the real position; until then
        // viceScreenLayout stays null, which is why the PiP code checks it.
        polyvVideoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(MustLiveActivity.this, polyvVideoView.getBottom());
            }
        });
    }

    //tab标签所对应的布局container
    public void initTable() {
        // Anchors go into the container in tab order, so tab index i always maps to
        // anchorList.get(i) in both the tab listener and the scroll callback.
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        container = (LinearLayout) findViewById(R.id.container);

        anchorList = new ArrayList<>();
        onepage = new AnchorViewOne(this);
        anchorList.add(onepage);
        container.addView(onepage);
        twopage = new AnchorViewTwo(this);
        anchorList.add(twopage);
        container.addView(twopage);

        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }

        container.getViewTreeObserver().addOnGlobalLayoutListener(this.listener);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turning off isScroll and setting scrollViewfirst to 1 keeps the scroll callback
                // from re-choosing a tab during the smooth scroll that the tap starts.
                isScroll = false;
                scrollViewfirst = 1;
                int i = tab.getPosition();
                LinearLayout anchor = anchorList.get(i);
                int top = anchor.getTop();
                scrollView.smoothScrollTo(0, top);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //设置监听
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false after marking isScroll leaves the touch to the scroll view, so
                // normal scrolling still works.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Scans from the last anchor down and picks the first one with t greater than its
                // top minus 10. With tops 0 and 800, t = 795 selects tab 1 and t = 500 selects tab
                // 0.
                if (scrollViewfirst == 0) {
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        LinearLayout anchor = anchorList.get(i);
                        int top = anchor.getTop();
                        if (t > top - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
                if (isScroll) {
                    scrollViewfirst = 1;
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        LinearLayout anchor = anchorList.get(i);
                        int top = anchor.getTop();
                        if (t > top - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
            }
        });

    }

    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removes itself on its first call, so this runs only once, on the container's first
            // layout.
            int scrollViewHeight = getScreenHeight() - getStatusBarHeight(MustLiveActivity.this) - tabLayout.getHeight();
            LinearLayout threeAnchor = anchorList.get(anchorList.size() - 1);
            //防止重复调用
            container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps seek-bar progress to a time in proportion to the bar's maximum. The long cast
        // prevents int overflow: 600 000 × 300 000 exceeds the int range. Since onPrepared sets
        // the maximum to the duration, the result equals progress.
        newPosition = (int) ((long) polyvVideoView.getDuration() * progress / seekBar.getMax());
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the poll loop from rescheduling while the user drags.
        isTuoDong = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the raw progress value, which is in milliseconds because the maximum equals the
        // duration, then starts the poll loop again.
        isTuoDong = false;
        polyvVideoView.seekTo(seekBar.getProgress());
        handler.sendEmptyMessageDelayed(0, stime);
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onCompletion() {
        // Clearing isStart ends the poll loop; the bar goes back to 0 and the button shows the
        // paused state.
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);
    }

    private int newPosition;

    @Override
    public boolean onVideoPlayError(int i) {
        return false;
    }

    @Override
    public void callback(boolean isShowing, boolean isLocked) {
        // Acts only while playing or exception-completed. Showing the controls clears
        // FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS so the status bar returns; hiding them sets
        // both flags again.
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if (controllerIsShow == false) {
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

    @Override
    public void onPrepared() {
        // Sets the seek-bar maximum to the duration in milliseconds, which makes progress values
        // direct seek targets, and starts the poll loop.
        isStart = true;
        handler.sendEmptyMessageDelayed(0, stime);
        landPlayerSeek.setMax(polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime(polyvVideoView.getDuration()));
    }

    /**
     * 首次进入或需要刷新时请求详情数据，并绑定后台播放服务
     */
    @Override
    protected void onStart() {
        // On the first start firstfrom is still 1, so the refresh check is skipped and the last
        // block does the single fetch. Later starts fetch again only when isRefurbish was set.
        super.onStart();
        if (firstfrom == 2) {
            if (isRefurbish) {
                livepre.getRecommentDetails(spin_kit, true, courseadapter, id, 0, intype);
            }
        }
        // The binder arrives asynchronously in onServiceConnected; until then every playBinder use
        // is skipped by its null check.
        if (creatservice) {
            creatservice = false;
            playConnection = new ServiceConnection() {

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
                }
            };
            PolyvBackgroundPlayService.bindService(this, playConnection);
        }
        if (firstfrom == 1) {
            firstfrom = 2;
            livepre.getRecommentDetails(spin_kit, true, courseadapter, id, 0, intype);
        }
    }

    @Override
    protected void onResume() {
        // Outside picture-in-picture, with background play enabled, coming back removes the
        // notification that onStop started.
        super.onResume();
        if (!isInPipMode()) {
            if (!isBackgroundPlay) {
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
        // Outside picture-in-picture the notification starts only for a logged-in user and only
        // once the binder has connected.
        if (!isInPipMode()) {
            if (!isBackgroundPlay || isInPictureInPictureMode) {
                isPlay = polyvVideoView.onActivityStop();
            } else {
                if (playBinder != null && Const.LoginState == Const.LoginStateEnum.LOGIN) {
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
                }
            }
        }
        PolyvScreenUtils.removePIPSingleInstanceTask(this, LiveDetailsTableActivity.class.getName(), isInPictureInPictureMode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here as well as in cloneActivity, so any other way of leaving the
        // page also frees it.
        isStart = false;
        handler.removeCallbacksAndMessages(null);
        if (!creatservice && playConnection != null) {
            unbindService(playConnection);
            creatservice = true;
        }
        polyvVideoView.destroy();
        if (mustliveactivity != null) {
            mustliveactivity = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 释放播放器并关闭当前页面
     */
    public void cloneActivity() {
        // Releases the player, clears the static reference, stops the notification, unbinds the
        // service and unregisters from EventBus before finishing; an exception is printed and the
        // remaining steps are skipped.
        try {
            polyvVideoView.destroy();
            if (mustliveactivity != null) {
                mustliveactivity = null;
            }
            if (playBinder != null) {
                playBinder.stop();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: in full screen it returns to portrait, otherwise it pauses and
        // closes through cloneActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                livepre.changeToFullPortscape(this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.GONE);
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

    public boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        // Returns true only when a process with foreground importance has this app's process name;
        // an empty list gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(getApplicationInfo().processName)) {
                Log.d("PolyvDianBo", "EntryActivity isRunningForeGround");
                return true;
            }
        }
        Log.d("PolyvDianBo", "EntryActivity isRunningBackGround");
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.changeScale();
    }

    private int m_scaleW;
    private int m_scaleH;

    public void changeScale() {

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int w_screen = display.getWidth();
        int h_screen = display.getHeight();

        // 按4:3等比例压缩
        int w = h_screen / 3 * 4;
        // Fits a 4:3 box into the display. For 1920×1080, w = 1080/3×4 = 1440 < 1920, giving
        // 1440×1080. For 1080×1920, w = 2560, so the box is 1080 wide and 1080/4×3 = 810 high
        // (integer division comes before the multiplication).
        if (w < w_screen) {
            m_scaleW = w;
            m_scaleH = h_screen;
        } else {
            m_scaleW = w_screen;
            m_scaleH = w_screen / 4 * 3;
        }

    }

    @Override
    public void onRecyclerItemClick(View view, final int position) {
        // Only taps on the item root count, and only after isFastClick() allows it and the list
        // has loaded. When nothing is playing it navigates at once; when the player reports
        // playing it asks first. If playVideoState is true while playvideo is false, the tap does
        // nothing.
        if (view.getId() == R.id.lubo_item_RL) {
            if (BaseApplication.isFastClick()) {
                if (clickButton) {
                    if (!playVideoState) {
                        intentLiveDetails(position);
                    } else if (playvideo) {
                        ShowDialog.setDialog(this, this, "", "是否暂停当前视频播放", "取消", "确定", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog alertDialog) {
                                // Confirming pauses playback before navigating; cancelling only
                                // closes the dialog.
                                LiveToDetails(position);
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View view, AlertDialog alertDialog) {
                                alertDialog.dismiss();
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

    /**
     * 点击跳转至具体的直播详情
     */
    public void intentLiveDetails(int position) {
        // Stops the notification and unbinds the service, resetting creatservice so the next
        // onStart binds again. It then opens the chosen course with the stored viewer data and
        // From 1.
        try {
            if (!checkLogin()) {
                return;
            }
            if (playBinder != null) {
                playBinder.stop();
            }
            if (playConnection != null) {
                unbindService(playConnection);
                creatservice = true;
            }
            String idd = lists.get(position).getId();
            String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
            String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");

            Intent intent = new Intent(this, LiveDetailsTableActivity.class);
            intent.putExtra("id", idd);
            intent.putExtra("onlyId", Phone);
            intent.putExtra("viewername", runningText);
            intent.putExtra("From", 1);
            intent.putExtra("intype", intype);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停当前播放
     */
    public void stopLive() {
        // Pauses, stops the poll loop and records onActivityStop's result in isPlay, the value
        // onResume reads when background play is off.
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }

    /**
     * 暂停当前播放并跳转至详情
     */
    public void LiveToDetails(int position) {
        // Does the same pause as stopLive, also hides the spinner, then navigates;
        // intentLiveDetails still checks the login first.
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        spin_kit.setVisibility(View.GONE);
        intentLiveDetails(position);
        Log.d("测试点击跳转到详情", "暂停播放=" + playVideoState);
    }

    /**
     * 判断视频开启的状态
     */
    public void playOpenState() {
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Info code 10100 is treated as a start of playback: both play flags are set, the
                // loading indicators hide and firstImage becomes false.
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
        polyvVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                // Play and pause events from the player keep playVideoState and playvideo in step
                // with what it actually does, whichever control caused the change.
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

    public boolean checkLogin() {
        // When not logged in, opens the login page for result 1001 and returns false, so every
        // caller returns without acting.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }
        return true;
    }

    public void startLoginPage() {
        startActivityForResult(LoginActivity.class, 1001, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login reply is handled: it fetches the details again and rebuilds the
        // marquee and viewer id and name from the newly stored values.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            livepre.getRecommentDetails(spin_kit, true, courseadapter, id, 0, intype);
            String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
            String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
            if (polyvVideoView != null) {
                polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(1000 * 10).setText
                        (runningText).setSize(16).setColor(0xccdfdfdf).setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true).setBlurStroke(true).setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000).setStrokeAlpha(70));
                polyvVideoView.setViewerId(Phone);//id
                polyvVideoView.setViewerName(runningText);//名字
            }
        }
    }

    private boolean isInPipMode() {
        // isInPictureInPictureMode() exists only from API 26; older versions always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return  isInPictureInPictureMode();
        }
        return false;
    }

    @Override
    public void setIsBuy(BuyResult buyResult) {
        // A null result is ignored. Otherwise the answer page opens for the parent column with
        // state 1 when the data flag is true and 0 when it is false.
        if (buyResult != null) {
            Intent intent = new Intent(this, AnswerWebViewActivity.class);
            intent.putExtra("id", details.getParentId());
            if (buyResult.isData()) {
                intent.putExtra("state", 1);
            }else{
                intent.putExtra("state", 0);
            }
            startActivity(intent);
        }
    }

    @Override
    public void setVideoTime(AnswerEditorBeen answerEditorBeen) {
        // Reads the reply's data without using it; nothing on the page changes after a time
        // upload.
        if(answerEditorBeen!=null){
            answerEditorBeen.getData();
        }
    }
}
