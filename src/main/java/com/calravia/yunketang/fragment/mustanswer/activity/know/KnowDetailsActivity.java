/*
 * Runs a column detail screen: a video player on top, and below it three tabs for the course list,
 * a details web page and a list of downloadable materials. initParms stores the column id,
 * initView binds views and creates the presenter, and initAnswer/initUpdate ask the presenter for
 * details, which arrive in setRecomentDetails. Tapping a course marks its row and hands its vid to
 * the player, either directly through openVid or after a login check and presenter round trip that
 * ends in setVid. A Handler copies the playback position into the seek bar every stime
 * milliseconds while isStart is true. EventBus messages, picture-in-picture callbacks and a bound
 * background-play service pause, resume, refresh or close the screen.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.know;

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
import android.text.TextUtils;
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
import com.calravia.yunketang.fragment.mustanswer.activity.answer.AnswerWebViewActivity;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowDetailsResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.KonwDetailsBeen;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.RateBeen;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.CommnetListAdapter;
import com.calravia.yunketang.fragment.newseries.been.ContentsBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 必答详细
 */
public class KnowDetailsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2, IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener, KnowDetailsContract.KnowDetailsView {
    AutoLinearLayout line_assess, line_blue_play, line_invite;
    AutoLinearLayout line_share;
    ImageView iv_pip;
    private TextView text_blue_price, text_blue_price_year;
    //必答
    RecyclerView recy_update_list, recy_series_list;
    AutoRelativeLayout rela_details, line_list;
    AutoLinearLayout line_means, line_jianjie, line_open_tv, line_clone_tv;
    AutoLinearLayout linr_button_one, linr_button_two,  linr_button_four;
    /**
     * Static handle to the running instance, set in initView and cleared in onDestroy and
     * cloneActivity; because it is public, other code can reach this screen through it while it is
     * alive.
     */
    public static KnowDetailsActivity knowdianBoActivity;
    View line_button_one, line_button_two,  line_button_four;
    View line_button_three;
    TextView text_button_one, text_button_two, text_button_three, text_button_four;
    private TextView text_title, text_viewcount, text_time;
    TextView land_player_time_tv_stop, landPlayerTimeTv, landPlayerBs;
    SmartRefreshLayout main_SmartRefresh;
    AutoRelativeLayout no_message;
    AutoLinearLayout order_default_layout;

    IWebView details_web;
    SubsamplingScaleImageView kctx_info_js_img;
    IWebView details_means_web;
    SubsamplingScaleImageView kctx_means_js_img;
    ImageView firstStartView;
    private ImageView image_star;
    Thread handlerthread;
    private Activity videoActivity;
    KnowDetailsAdapter contentsadapter;
    CourseAdapter courseadapter;
    CommnetListAdapter commentadapter;
    private AutoRelativeLayout linr_star;
    private TextView text_star;
    KnowDetailsUpdateAdapter updatemeansadapter;
    private List<SeriesBeen> lists = new ArrayList<>();
    private List<ContentsBeen> listcomment = new ArrayList<>();
    //相关内容list缓存
    List<String> switchOverInfoData;
    private boolean isCurrentRunningForeground = true;
    /**
     * isStart is the main "playing" flag: the progress handler only reschedules while it is true.
     * isPlay keeps the value returned by onActivityStop for onResume. controllerIsShow tracks
     * whether the control bar is visible. isFullScreen tracks the landscape layout.
     */
    private boolean isPlay = false, controllerIsShow = false, isStart = false, isFullScreen = false;
    ImageView land_palyer_but_image;
    TextView landOneBsText, landTwoBsText, landThreeBsText, landOneAgainBsText;
    LinearLayout landPlayerContainerLayout, landBeisuLayout;
    ImageView land_player_speed, land_player_fast_reverse, landPalyerBut, landPalyerSciv, polyv_player_first_start_image;
    // 跑马灯
    private PolyvMarqueeItem marqueeItem = null;
    private PolyvPPTView pptView;
    PolyvVideoView polyvVideoView;
    /**
     * vid starts empty, so initPlayTv only hands it to the player if it was filled earlier; id is
     * the column id read from the launch bundle.
     */
    private String vid = "", id;
    private String image = null;
    SeekBar landPlayerSeek;
    /**
     * Interval in milliseconds between progress-bar ticks posted to handler.
     */
    private int stime = 1000;
    /**
     * True while the user drags the seek bar, so the handler stops overwriting the thumb position
     * mid-drag.
     */
    private boolean isTuoDong = false;
    PolyvMarqueeView polyvMarqueeView;
    /**
     * ARGB colours with 0xcc alpha: the first is used for the selected tab label, the second for
     * unselected labels.
     */
    int  textblue = 0xcc333333;
    int  textgray = 0xcc666666;
    RelativeLayout viewLayout, controller_player, rela_dianbo_back, rela_dianbovideo_back;
    /**
     * PageIndex starts at 1 and is only advanced by onLoadMore; PageSize is fixed at 10.
     */
    int PageIndex = 1, PageSize = 10;
    /**
     * Millisecond position computed by onProgressChanged from the seek-bar progress.
     */
    private int newPosition;
    BaseApplication app = BaseApplication.getApplication();
    /**
     * When true, the next onStart fetches the details again; it is set by EventBus messages and a
     * successful activity result, and cleared in setRecomentDetails.
     */
    boolean isRefurbish = false;
    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            id = parms.getString("id");
            SeriesIdtime = id;
        }
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_knowdetails_dianbo;
    }

    @Override
    public void initView(final View view) {
        // ButterKnife is bound first, but every view used below is still looked up by hand with
        // findViewById.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        knowdianBoActivity = this;
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // The presenter has to exist before initAnswer runs, because initUpdate immediately calls
        // livepre.getRecommentDetails.
        livepre = new KnowDetailsPresenter(this, this);
        recy_series_list = (RecyclerView) view.findViewById(R.id.recy_series_list);
        rela_details = (AutoRelativeLayout) view.findViewById(R.id.rela_details);
        line_list = (AutoRelativeLayout) view.findViewById(R.id.line_list);
        linr_star = (AutoRelativeLayout) view.findViewById(R.id.linr_star);
        linr_star.setOnClickListener(this);
        line_means = (AutoLinearLayout) view.findViewById(R.id.line_means);
        details_web = (IWebView) view.findViewById(R.id.details_web);
        kctx_info_js_img = (SubsamplingScaleImageView) view.findViewById(R.id.kctx_info_js_img);
        line_invite = (AutoLinearLayout) view.findViewById(R.id.line_invite);
        line_invite.setOnClickListener(this);
        recy_update_list = (RecyclerView) view.findViewById(R.id.recy_update_list);
        kctx_means_js_img = (SubsamplingScaleImageView) view.findViewById(R.id.kctx_means_js_img);
        details_means_web = (IWebView) view.findViewById(R.id.details_means_web);
        rela_dianbovideo_back = (RelativeLayout) view.findViewById(R.id.rela_dianbovideo_back);
        rela_dianbo_back = (RelativeLayout) view.findViewById(R.id.rela_dianbo_back);
        line_blue_play = (AutoLinearLayout) view.findViewById(R.id.line_blue_play);
        line_blue_play.setOnClickListener(this);
        rela_dianbovideo_back.setOnClickListener(this);
        rela_dianbo_back.setOnClickListener(this);
        // Looked up on the activity rather than on the passed view; initPlayTv later binds the
        // player to it, so it must be assigned here first.
        loadingLayout = (PolyvLoadingLayout) findViewById(R.id.loading_layout);
        text_title = (TextView) view.findViewById(R.id.text_title);
        text_viewcount = (TextView) view.findViewById(R.id.text_viewcount);
        text_star = (TextView) view.findViewById(R.id.text_star);
        text_blue_price_year = (TextView) view.findViewById(R.id.text_blue_price_year);
        text_blue_price = (TextView) view.findViewById(R.id.text_blue_price);
        no_message = (AutoRelativeLayout) view.findViewById(R.id.no_message);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        // Called last because it needs recy_series_list, recy_update_list and no_message, which
        // are assigned above.
        initAnswer();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The tab views and player views are bound here, after initView. EventBus is registered
        // last, so no message reaches onGetMessage before polyvVideoView, landPalyerBut and
        // loadingLayout exist.
        initTable();
        initPlayTv();
        EventBus.getDefault().register(this);
    }



    /**
     * 关闭直播间广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen stellar) {
        // The message must be non-null because equals is called on it. "关闭" and "画中画" both pause
        // playback, show the play icon and mark the page for reload in onStart. "画中画" is also
        // posted by this activity itself when it enters picture-in-picture, so this instance
        // receives its own post.
        if (stellar.message.equals("关闭")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (stellar.message.equals("画中画")) {
            loadingLayout.setVisibility(View.GONE);
            isStart = false;
            isRefurbish = true;
            polyvVideoView.pause();
            landPalyerBut.setSelected(true);
        } else if (stellar.message.equals("刷新会员")) {
            isRefurbish = true;
        } else if (stellar.message.equals("100分课程") || stellar.message.equals("画中画关闭")) {
            // Either message hands off to activityFinish(true) from the base class.
            activityFinish(true);
        }else if(stellar.message.equals("更新播放进度条")){
            // getCurrentPosition is in milliseconds, so integer division gives whole seconds:
            // 95,400 ms is reported as 95. It is sent together with the course id last chosen in
            // openVid or setRecomentDetails.
            int seconds = polyvVideoView.getCurrentPosition() / 1000;
            Log.e("请求", "上传参数----------------" + seconds);
            ViewTime = seconds;
            livepre.videoTime(CourseIdtime, ViewTime);
        }
    }

    /**
     * An empty or null vid is ignored and leaves the player and toggles untouched. Otherwise the
     * vid goes to the player, line_open_tv is shown and line_clone_tv hidden, and isStart is set.
     * Those two layouts are assigned in initPlayTv, so this must not run before doBusiness.
     */
    public void playTv(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        polyvVideoView.setVid(vid);
        line_open_tv.setVisibility(View.VISIBLE);
        line_clone_tv.setVisibility(View.GONE);
        isStart = true;
    }
    /**
     * Latest details result. isVip, the line_blue_play click and the materials download branch all
     * dereference it, so they rely on setRecomentDetails having run at least once.
     */
    KnowDetailsResult livebeens = null;
    private List<KnowCoursesBeen> Coursesdetails = null;

    @Override
    public void setRecomentDetails(KnowDetailsResult livebeens) {
        //展示大图
        this.livebeens = livebeens;
        Coursesdetails=livebeens.getData().getCourses();
        isRefurbish = false;
        text_title.setText(livebeens.getData().getName());
        text_viewcount.setText("时长：" + livebeens.getData().getTotalTime());
        // One-shot guard. Only the first result sets the reported course id from course 0 and
        // loads the body and materials pages. Later reloads triggered by isRefurbish skip this
        // step, so the web views are not reloaded. The course list must not be empty here, because
        // get(0) is called.
        if(finistimage) {
            finistimage = false;
            CourseIdtime = livebeens.getData().getCourses().get(0).getCourseId();
            initDetails(livebeens.getData().getBodyImg(), details_web, kctx_info_js_img);
            initDetails(livebeens.getData().getFilesImg(), details_means_web, kctx_means_js_img);
        }
        livebeens.getData().getPrice();
        // A bought column hides both price labels. Otherwise only the yearly label is filled; for
        // example, price 199 gives "￥199/专栏". text_blue_price is hidden in both cases.
        if (livebeens.getData().isBuy()) {
            text_blue_price.setVisibility(View.GONE);
            text_blue_price_year.setVisibility(View.GONE);
        } else {
            text_blue_price_year.setText("￥" + livebeens.getData().getPrice() + "/专栏");
            text_blue_price.setVisibility(View.GONE);
        }
        isVip();
        // Stops at the first course whose guide flag is set and marks the adapter row with the
        // same index, so the adapter list must line up with getCourses index by index. If no
        // course is a guide, no row is marked and no vid is set.
        for (int n = 0; n < livebeens.getData().getCourses().size(); n++) {
            boolean isGuid =livebeens.getData().getCourses().get(n).isGuide();
            if(isGuid){
                contentsadapter.getLists().get(n).setClick(true);
                playTv(livebeens.getData().getCourses().get(n).getVid());
                contentsadapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void setNewRecomentDetails(KonwDetailsBeen newlivebeens) {

    }

    @Override
    public void setRate(List<RateBeen> rate, String message, int single, int many, int sentence, int correct) {

    }

    @Override
    public void setVid(KnowAuthResult authbeen, int type, int vote, int voteposition) {
        // 设置vid
        openVid(type);
    }

    /**
     * A logged-out user always sees the member/purchase bar. A logged-in user sees it only when
     * the column is not bought, which requires livebeens to be loaded.
     */
    public void isVip() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            line_blue_play.setVisibility(View.VISIBLE);
        } else {
            if (livebeens.getData().isBuy()) {
                line_blue_play.setVisibility(View.GONE);
            } else {
                line_blue_play.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 资料下载到邮箱
     */
    public void updateEmaill(int fileups, String sclTypeId) {
        livepre.setUpdateDialog(fileups, KnowDetailsActivity.this, this, sclTypeId, "下载到邮箱", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View view, AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Last progress value, in whole seconds, sent to the presenter with videoTime.
     */
    int ViewTime = 0;
    boolean finistimage = true;
    boolean handlerclone = true;

    @Override
    public void widgetClick(View v) {
        if (v == landPalyerBut) {
            // A selected play icon means paused. Starting playback schedules the first progress
            // tick and then calls playTv with the vid of the last tapped row, which is row 0 until
            // a row is tapped.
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
        } else if (v == land_palyer_but_image) {

        } else if (v == viewLayout) {
            // Tapping the video area shows or hides the control bar.
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
            } else {
                controller_player.setVisibility(View.GONE);
                controllerIsShow = false;
            }
        } else if (v == landPalyerSciv) {
            Log.d("切换横竖屏", "切换横竖屏");
            // Going back to portrait re-runs isVip to decide on the purchase bar and restores the
            // remembered tab through setVerticalscreen. Going to landscape hides the purchase bar,
            // the invite bar and every tab panel.
            if (isFullScreen) {
                livepre.changeToFullPortscape(KnowDetailsActivity.this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                line_invite.setVisibility(View.GONE);
                isVip();
                setVerticalscreen();
            } else {
                livepre.changeToFullLandscape(KnowDetailsActivity.this, viewLayout);
                isFullScreen = true;
                landPalyerSciv.setSelected(true);
                line_blue_play.setVisibility(View.GONE);
                line_invite.setVisibility(View.GONE);
                setHorizontalscreen();
            }
        } else if (v == line_blue_play) {
            // Requires login, then opens the member page with type 3 and this column's id.
            if (!BaseApplication.checkLogin()) {
                return;
            }
            Bundle bandles = new Bundle();
            bandles.putInt("type", 3);
            bandles.putString("mustid", livebeens.getData().getId());
            startActivity(MyMemberActivity.class, bandles, true);

        } else if (v == line_invite) {
            if (!BaseApplication.checkLogin()) {
                return;
            }
            // The presenter answers in setIsBuy, which opens the answer page.
            livepre.isBuy(id);
        }else if (v == rela_dianbo_back) {
            // In portrait, back pauses playback and closes the screen. In fullscreen, it only
            // returns to portrait and keeps the screen open.
            if (!isFullScreen) {
                isStart = false;
                polyvVideoView.pause();
                landPalyerBut.setSelected(true);
                cloneActivity();
            } else {
                livepre.changeToFullPortscape(KnowDetailsActivity.this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                isVip();
                line_invite.setVisibility(View.GONE);
                setVerticalscreen();
            }
        } else if (v == rela_dianbovideo_back) {
            cloneActivity();
        } else if (v == land_player_speed) {
            // Skips 15 s forward or back with no clamping here; at 10,000 ms, rewinding passes
            // -5,000 to seekTo.
            int speed = polyvVideoView.getCurrentPosition();
            polyvVideoView.seekTo(speed + 15000);
        } else if (v == land_player_fast_reverse) {
            int speed = polyvVideoView.getCurrentPosition();
            polyvVideoView.seekTo(speed - 15000);
        } else if (v == landPlayerBs) {
            landBeisuLayout.setVisibility(View.VISIBLE);
        } else if (v == landOneBsText) {
            // Each speed entry closes the speed menu, sets the playback rate and shows the
            // matching label on landPlayerBs.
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
            polyvVideoView.setSpeed(2);
            landPlayerBs.setText("2x");
        } else if (v == iv_pip) {
            // Picture-in-picture needs API 26. pipBuilder is only created on API 26 and above in
            // initPlayTv, so this early return also keeps pipBuilder from being used while null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }

            try {
                // On success, the PPT view is moved out of the small slot, the vice layout's
                // visibility is remembered for the exit path and the layout is hidden, and then
                // "画中画" is posted. On failure, a toast asks for permission and the system
                // picture-in-picture settings for this package open with request code 3.
                if (enterPictureInPictureMode(pipBuilder.build())) {
                    if (viceScreenLayout != null) {
                        if (viceScreenLayout.isPPTInMinScreen()) {
                            viceScreenLayout.switchLocation(false);
                        }
                        isViceHideInPipMode = viceScreenLayout.isVisibible();
                        viceScreenLayout.hide();

                    }
                    livepre.changeToFullMixPortscape(KnowDetailsActivity.this, viewLayout);
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));
                } else {
                    Toast.makeText(this, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == linr_button_one) {
            // tablenumber records the chosen tab (1, 2 or 4) so setVerticalscreen can restore it
            // after fullscreen. Each branch highlights one label and its underline and shows only
            // its own panel.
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
            isVisition = false;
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
            isVisition = false;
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
            isVisition = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                startVideoSpeedLister();
            }
            String phone = (String) sharedPreferencesUtils.getParam("Phone", "");
            String name = (String) sharedPreferencesUtils.getParam("runningText", "");
            if (polyvVideoView != null) {
                polyvVideoView.setMarqueeView(polyvMarqueeView,
                        marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(10000).setText(name).setSize(16).setColor(0xccdfdfdf) // 设置跑马灯view的颜色
                                .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true).setBlurStroke(true)
                                .setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000).setStrokeAlpha(70));
                polyvVideoView.setViewerId(phone);
                polyvVideoView.setViewerName(name);
                isRefurbish = true;
            }
        }
    }

    /**
     * 判断用户是否登陆
     */
    public boolean checkLogins() {
        // Returns true when logged in. Otherwise it opens the login page for result 1002 and
        // returns false so the caller stops. The login outcome comes back through
        // onActivityResult.
        boolean loginState = true;
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            loginState = false;
        }
        return loginState;
    }

    /**
     * 启动登录页
     */
    public void startLoginPage() {
        // 如果用户没有登陆，则跳转到登陆页
        startActivityForResult(LoginActivity.class, 1002, true);
    }

    /**
     * Binds the four tab labels and underlines, but only three tab containers get click listeners;
     * their tablenumber values match the branches in setVerticalscreen.
     */
    public void initTable() {
        text_button_one = (TextView) findViewById(R.id.text_button_one);
        text_button_two = (TextView) findViewById(R.id.text_button_two);
        text_button_three = (TextView) findViewById(R.id.text_button_three);
        text_button_four = (TextView) findViewById(R.id.text_button_four);

        line_button_one = findViewById(R.id.line_button_one);
        line_button_two = findViewById(R.id.line_button_two);
        line_button_three = findViewById(R.id.line_button_three);
        line_button_four = findViewById(R.id.line_button_four);

        linr_button_one = (AutoLinearLayout) findViewById(R.id.linr_button_one);
        linr_button_two = (AutoLinearLayout) findViewById(R.id.linr_button_two);

        linr_button_four = (AutoLinearLayout) findViewById(R.id.linr_button_four);
        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_four.setOnClickListener(this);

    }

    /**
     * Course-list taps go to onRecyclerItemClick on this activity; initUpdate then sets up the
     * second list and starts the first fetch.
     */
    public void initAnswer() {
        recy_series_list.setLayoutManager(new LinearLayoutManager(this));
        contentsadapter = new KnowDetailsAdapter(this);
        contentsadapter.setOnItemClick(this);
        recy_series_list.setAdapter(contentsadapter);
        initUpdate();
    }

    /**
     * The materials list shares the same click listener, so onRecyclerItemClick tells the two
     * lists apart by the clicked view id. The presenter fills both adapters and uses no_message
     * for the empty state.
     */
    public void initUpdate() {
        recy_update_list.setLayoutManager(new LinearLayoutManager(this));
        updatemeansadapter = new KnowDetailsUpdateAdapter(this);
        updatemeansadapter.setOnItemClick(this);
        recy_update_list.setAdapter(updatemeansadapter);
        livepre.getRecommentDetails(no_message, updatemeansadapter, contentsadapter, id);
    }

    /**
     * An empty or null URL leaves both views as they are. Otherwise the URL is loaded into the web
     * view, which is shown, and the image view is hidden.
     */
    public void initDetails(String imghx, WebView details_web, SubsamplingScaleImageView imgjs) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        if (!TextUtils.isEmpty(imghx)) {
            PingBan(imghx, details_web);
            PingBan(imghx, details_web);
            details_web.setVisibility(View.VISIBLE);
            imgjs.setVisibility(View.GONE);
        }

    }

    /**
     * Index of the last tapped course row. The play toggles use it to pick the vid, and
     * setVideoTime uses it to credit progress.
     */
    private int positionclick = 0;

    @Override
    public void onRecyclerItemClick(View v, int position) {
        if (!BaseApplication.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.item_layout) {
            positionclick = position;
            // Row 0 opens without a login check. Any other row needs login and goes through the
            // presenter's getVid, whose answer arrives in setVid.
            if(position==0){
                isStart = true;
                openVid(position);
            }else{
                if (!checkLogins()) {
                    return;
                }
                isStart = true;
                String couserid=livepre.getLists().get(position).getCourseId();
                livepre.getVid(couserid, 2, position, position, position);
            }
        } else if (v.getId() == R.id.linr_answer_button_zan) {
            // The like button posts the id from the presenter's content list at the same position.
            livepre.addAgree(livepre.getListcontent().get(position).getId());

        } else if (v.getId() == R.id.image_update) {
            if (!checkLogins()) {
                return;
            }
            // The download branch needs login and the column's isDown flag. It reads the type id
            // from the details file list and the type from the materials adapter at the same
            // position, so both lists must line up.
            if (livebeens.getData().isDown()) {
                String sclTypeId=livebeens.getData().getFileList().get(position).getSclTypeId();
                updateEmaill(updatemeansadapter.getLists().get(position).getType(), sclTypeId);
            }else{
                ToastUtils.showToast(this, "您还不是会员，暂时无法下载");
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void setSeriesBuy(int code, String message) {
        ShowDialog.setDialog(this, this, "", message, "取消", "知道了", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View view, AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }
    public void startVideoSpeedLister() {

    }

    public void stopVideoSpeedLister() {

    }

    Thread threadspeed;
    boolean first = false;

    /**
     * Each message starts a worker thread that reads the playback position in seconds. A position
     * of 0 calls startVideoSpeedLister. Otherwise the thread gets its own message queue before
     * calling the presenter, and Looper.loop keeps that thread servicing the queue until it is
     * quit.
     */
    private Handler handlerspeed = new Handler() {
        public void handleMessage(Message msg) {
            threadspeed = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                            Log.e("请求", "上传参数----------------" + polyvVideoView.getCurrentPosition() / 1000);
                            ViewTime = polyvVideoView.getCurrentPosition() / 1000;
                            if (ViewTime == 0) {
                                startVideoSpeedLister();
                            } else {
                                // 在子线程中提交观看进度
                                Looper.prepare();
                                livepre.videoTime(CourseIdtime, ViewTime);
                                Looper.loop();
                            }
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
    public void setVideoTime(String datas, AnswerEditorBeen stepresult) {
        if (stepresult != null) {
            if (stepresult.getData() != null) {
                speedbeen = stepresult;
                if (!speedbeen.getData().equals("stop")) {
                    int time = Integer.parseInt(speedbeen.getData());
                    int progress=contentsadapter.getLists().get(positionclick).getViewRate();
                    if(time>progress){
                        contentsadapter.getLists().get(positionclick).setViewRate(time);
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

    AnswerEditorBeen speedbeen = null;
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);

    /**
     * Marks only the given row as clicked and clears every pending progress tick so old ticks
     * stop. It resets the seek bar and play icon, records the course id and vid used for progress
     * reports, and loads the vid. position must be valid in both the adapter list and the
     * presenter list.
     */
    public void openVid(int position) {
        for (int n = 0; n < contentsadapter.getLists().size(); n++) {
            if (n == position) {
                contentsadapter.getLists().get(position).setClick(true);
            } else {
                contentsadapter.getLists().get(n).setClick(false);
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(handlerthread);
        }
        landPalyerBut.setSelected(false);
        landPlayerSeek.setProgress(0);
        CourseIdtime=livepre.getLists().get(position).getCourseId();
        Vidtime=livepre.getLists().get(position).getVid();
        playTv(livepre.getLists().get(position).getVid());
        contentsadapter.notifyDataSetChanged();
    }
    /**
     * Set when entering picture-in-picture; the exit path reads it to decide whether to show the
     * vice layout again.
     */
    private boolean isViceHideInPipMode;// 是否是小窗画中画时隐藏了副屏，仅供退出小窗时用于判断
    /**
     * Added on entering picture-in-picture and removed on leaving it; every layout pass in between
     * re-checks the video height.
     */
    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // 还原小窗画面
            resetVideoHeight();
        }
    };

    /**
     * Binds the player and its controls, sets the player options and listeners, and attaches the
     * loading indicator and marquee; the vid itself normally arrives later through playTv.
     */
    public void initPlayTv() {
        // 设置窗口标志
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //设置播放器最小高度（高度16:9）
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
        // 设置拖动类型为1拖动到本地已经缓存的部分\2可以拖动任意位置
        polyvVideoView.setSeekType(1);
        polyvVideoView.setOnGestureClickListener(this);
        polyvVideoView.setPadding(0, 0, 0, 0);
        // Automatic continue, gesture detection (needed for the single- and double-tap callbacks)
        // and a 25-second load timeout.
        polyvVideoView.setAutoContinue(true);
        polyvVideoView.setNeedGestureDetector(true);
        polyvVideoView.setLoadTimeoutSecond(25);
        polyvVideoView.setOnPreparedListener(this);
        polyvVideoView.setOnCompletionListener(this);
        // 添加小屏布局
        addViceScreenLayout(polyvVideoView);
        // The picture-in-picture builder is only created on API 26 and above, but the pip button
        // is hidden in both branches, so the iv_pip click path is not reachable from this layout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }
        // Double-tapping the video runs the same play/pause toggle as landPalyerBut.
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
            public boolean onVideoPlayError(IjkVideoView.ErrorReason reason) {
                // Only NETWORK_DENIED is handled here: it shows a toast and pauses with the play
                // icon showing. Other error types get no handling in this listener.
                if (reason.getType().equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)) {
                    ToastUtils.showToast(KnowDetailsActivity.this, "网络异常，请检查网络");
                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                }
                return false;
            }
        });
        // 禁止截屏
        polyvVideoView.disableScreenCAP(this, true);
        polyvVideoView.setOpenMarquee(true);// 开启跑马灯
        String phone = (String) sharedPreferencesUtils.getParam("Phone", "");
        String name = (String) sharedPreferencesUtils.getParam("runningText", "");
        // The marquee is attached only when a marquee text is stored; the viewer id and name are
        // set either way, possibly to empty strings.
        if (!TextUtils.isEmpty(name)) {
            polyvVideoView.setMarqueeView(polyvMarqueeView,
                    marqueeItem = new PolyvMarqueeItem().setStyle(1).setDuration(10000).setText(name).setSize(16).setColor(0xccdfdfdf) // 设置跑马灯view的颜色
                            .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(true).setBlurStroke(true)
                            .setStrokeWidth(3).setStrokeColor(0xccdfdfdf).setReappearTime(3000).setStrokeAlpha(70));
        }
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }
        polyvVideoView.setViewerId(phone);
        polyvVideoView.setViewerName(name);

        // The loading layout and the player are bound in both directions so the layout reacts to
        // buffering.
        polyvVideoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(polyvVideoView);
        // 视频进度条拖动监听
        landPlayerSeek.setOnSeekBarChangeListener(this);
    }

    private PolyvLoadingLayout loadingLayout = null;

    /**
     * 添加左下角的PPT以及摄像头小境动布局
     */
    private void addViceScreenLayout(final PolyvVideoView videoView) {
        // Posting defers the call until after layout so getBottom returns the real bottom edge.
        // viceScreenLayout stays null until then, which is why its callers check for null.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout.addViceLayoutInWindow(KnowDetailsActivity.this, polyvVideoView.getBottom());
            }
        });
    }

    /**
     * A wide viewport with overview mode scales the page to the view width, and the transparent
     * background lets the layout behind show through.
     */
    public void PingBan(String url, WebView mWebView) {

        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.setBackgroundColor(Color.parseColor("#00000000"));
        mWebView.loadUrl(url);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Glide loads the URL as a Drawable, which is converted to a Bitmap and given to the
     * subsampling view with zoom turned off. A null bitmap, a cleared resource and a failed load
     * all leave the view unchanged, and exceptions thrown while starting the load are only
     * printed.
     */
    public void handSet(Context context, String url, RequestOptions options, final SubsamplingScaleImageView headImage) {
        try {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(headImage) {
                        @Override
                        protected void onResourceCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                            if (bitmap != null) {
                                headImage.setZoomEnabled(false);
                                headImage.setImage(ImageSource.bitmap(bitmap));
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是普通手机还是平板
     */
    public static boolean isPad(Context context) {
        // Masks the size bits of screenLayout and compares them with LARGE. LARGE (3) and XLARGE
        // (4) return true; NORMAL (2) and SMALL (1) return false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否处于画中画模式时隐藏了副屏（用于退出小窗时判断）
     */
    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    /**
     * Mirrors the last picture-in-picture callback; onStop reads it to decide about background
     * play.
     */
    private boolean isInPictureInPictureMode;
    private boolean isInDialog = false;
    private boolean isVisition = false;

    /*************************** 播放服务相关 *******************************/
    private ServiceConnection playConnection;
    private PolyvBackgroundPlayService.PlayBinder playBinder;// 播放Service的Binder
    private BroadcastReceiver pipReceiver;
    /**
     * Set to false on the first onStart so the play service is bound only once per instance.
     */
    public boolean creatservice = true;// 是否需要绑定播放服务

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // 开启画中画时
            pipReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !"media_control".equals(intent.getAction())
                            || !(polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted())) {
                        return;
                    }
                    // 1：播放，2：暂停
                    switch (intent.getIntExtra("control_type", 0)) {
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
            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
            registerReceiver(pipReceiver, new IntentFilter("media_control"));
            // activity进入画中画时，后台播放也开启
            if (null != playBinder) {
                playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
            }
            landPlayerContainerLayout.setVisibility(View.GONE);
            rela_dianbo_back.setVisibility(View.GONE);
            isInDialog = true;
            isStart = true;
            polyvVideoView.start();
            handler.sendEmptyMessageDelayed(0, stime);
            landPalyerBut.setSelected(false);
        } else {// 退出画中画时
            // On exit, the receiver is unregistered and nulled so it is never unregistered twice.
            if (pipReceiver != null) {
                unregisterReceiver(pipReceiver);
                pipReceiver = null;
            }
            if (isViceHideInPipMode()) {
                viceScreenLayout.show();
            }
            // 关闭画中画时，后台播放也关闭
            if (null != playBinder) {
                playBinder.stop();
            }
            // 还原小窗画面
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
            }
            livepre.changeToFullPortscape(KnowDetailsActivity.this, viewLayout);
            landPlayerContainerLayout.setVisibility(View.VISIBLE);
            rela_dianbo_back.setVisibility(View.VISIBLE);
            isInDialog = false;
            // After leaving picture-in-picture, playback resumes or stays paused according to
            // isStart.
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
     * 画中画模式使用同一个播放器窗口，没有重新创建播放器，播放器高宽需要重新适配
     */
    private void resetVideoHeight() {
        // Acts only while in picture-in-picture and while the container still has its 16:9
        // portrait height; switching to MATCH_PARENT lets the video fill the small window. The
        // cast assumes viewLayout sits in a LinearLayout.
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * 是否在画中画模式
     */
    private boolean isInPipMode() {
        // Below API 26 this always reports false, so onResume and onStop treat those devices as
        // never being in picture-in-picture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isInPictureInPictureMode();
        } else {
            return false;
        }
    }

    /**
     * Each message starts a thread. While playing and not dragging, it copies the position into
     * the seek bar, clears queued messages so only one tick stays pending, and schedules the next
     * tick in stime ms. Once isStart is false or a drag begins, the chain stops until a play
     * action or onStopTrackingTouch sends a new message.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            handlerthread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isStart && !isTuoDong) {
                        if (polyvVideoView != null) {
                            int position = (int) polyvVideoView.getCurrentPosition();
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

        ;
    };

    /**
     * 视频进度条拖动监听
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int duration = (int) polyvVideoView.getDuration();
        // The product is computed as a long because it can exceed the int range. With duration
        // 600,000 ms and max 600,000, the product is 3.6×10^11. Since onPrepared sets max to the
        // duration, current equals progress: progress 120,000 gives 120,000 ms.
        int current = (int) ((long) duration * progress / seekBar.getMax());// 计算进度（毫秒）
        newPosition = current;
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(current));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses progress updates from the handler while the finger is on the thumb.
        isTuoDong = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTuoDong = false;
        int progress = seekBar.getProgress();
        // Progress is used directly as milliseconds, which holds because the seek bar's max is the
        // duration in milliseconds.
        polyvVideoView.seekTo(progress);
        handler.sendEmptyMessageDelayed(0, stime);
    }

    @Override
    public void callback(boolean b, boolean b1) {
        // Taps count only while the player is in playback or exception-completed state. Showing
        // the controls drops FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; hiding them sets both
        // again.
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
            if (!controllerIsShow) {
                controller_player.setVisibility(View.VISIBLE);
                controllerIsShow = true;
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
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
        isStart = true;
        handler.sendEmptyMessageDelayed(0, stime);
        landPlayerSeek.setMax((int) polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime((int) polyvVideoView.getDuration()));
    }

    @Override
    public void onCompletion() {
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);
    }

    @Override
    public boolean onVideoPlayError(int errorCode) {
        return false;
    }

    @Override
    public void onSeekComplete() {
    }


    /************************************* 生命周期管理 *************************************/
    private PolyvViceScreenLayout viceScreenLayout;// 副屏布局，里面包含PPTView以及前置摄像头视图。
    /**
     * While this is true, onResume stops background play and onStop starts it, unless the activity
     * is in picture-in-picture or the user is signed out.
     */
    private boolean isBackgroundPlay = true;

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("切换横竖屏", "切换横竖屏onStartonStartonStartonStartonStart");
        // Reloads the details when an event or login result flagged the page as stale.
        if (isRefurbish) {
            livepre.getRecommentDetails(no_message, updatemeansadapter, contentsadapter, id);
        }
        if (creatservice) {
            creatservice = false;
            // 开启播放服务
            playConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    playBinder = (PolyvBackgroundPlayService.PlayBinder) service;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            PolyvBackgroundPlayService.bindService(KnowDetailsActivity.this, playConnection);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("切换横竖屏", "切换横竖屏onResumeonResume");
        // Skipped in picture-in-picture, where the notification started on entry should keep
        // running.
        if (!isInPipMode()) {
            if (!isBackgroundPlay || Const.LoginState != Const.LoginStateEnum.LOGIN) {// 不允许后台播放时
                if (isPlay) {
                    polyvVideoView.onActivityResume();// 继续播放视频
                }
            } else {// 允许后台播放时
                // 关闭后台播放
                if (null != playBinder) {
                    playBinder.stop();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("切换横竖屏", "切换横竖屏onStoponStoponStop");
        // Outside picture-in-picture, a logged-in user gets the background-play notification. In
        // the other branch, the player's stop result is kept in isPlay for onResume.
        if (!isInPipMode()) {
            if (isBackgroundPlay && !isInPictureInPictureMode && Const.LoginState == Const.LoginStateEnum.LOGIN) {// 如果允许后台播放，且不处于画中画模式，且已登录，则开启后台播放。
                if (null != playBinder) {
                    playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
                }
            } else {
                // 不允许后台播放
                isPlay = polyvVideoView.onActivityStop();
            }
        }
        // 不开启画中画时将任务栈移到后台
        PolyvScreenUtils.removePIPSingleInstanceTask(this, LiveDetailsTableActivity.class.getName(), isInPictureInPictureMode);
    }

    //PictureInPictureParams是画中画模式参数的构建者
    private PictureInPictureParams.Builder pipBuilder;

    @Override
    protected void onDestroy() {
        // Stops progress ticks, destroys the player, clears the static handle, unbinds the play
        // service and unregisters from EventBus.
        super.onDestroy();
        isStart = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (polyvVideoView != null) {
            polyvVideoView.destroy();
        }
        if (knowdianBoActivity != null) {
            knowdianBoActivity = null;
        }
        if (playConnection != null) {
            unbindService(playConnection);
            playConnection = null;
        }
        EventBus.getDefault().unregister(this);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. In fullscreen it returns to portrait; otherwise it pauses and
        // closes the screen through cloneActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isFullScreen){
                livepre.changeToFullPortscape(KnowDetailsActivity.this, viewLayout);
                isFullScreen = false;
                landPalyerSciv.setSelected(false);
                isVip();
                line_invite.setVisibility(View.GONE);
                setVerticalscreen();
            }else{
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
     * CourseIdtime is the course id sent with progress reports, Vidtime the vid last opened, and
     * SeriesIdtime a copy of the column id.
     */
    String CourseIdtime ,Vidtime, SeriesIdtime;

    /**
     * Public way to pause playback; the player's stop result is kept in isPlay the same way onStop
     * keeps it.
     */
    public void stopLive() {
        isStart = false;
        polyvVideoView.pause();
        landPalyerBut.setSelected(true);
        isPlay = polyvVideoView.onActivityStop();
        Log.d("测试点击跳转到详情", "暂停播放=");
    }

    KnowDetailsPresenter livepre;

    /**
     * Tears down in order: progress ticks, the player, background play, the static handle, the
     * service binding, both web views (blanked, history cleared, detached from the parent,
     * destroyed), EventBus, and finally finish. Any exception is printed, and the remaining steps,
     * finish included, are skipped.
     */
    public void cloneActivity() {
        try {
            stopVideoSpeedLister();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.removeCallbacks(handlerthread);
            }
            polyvVideoView.destroy();
            // 关闭后台播放
            if (null != playBinder) {
                playBinder.stop();
            }
            if (knowdianBoActivity != null) {
                knowdianBoActivity = null;
            }
            if (playConnection != null) {
                unbindService(playConnection);
                playConnection = null;
            }

            // 释放WebView
            if (details_web != null) {
                details_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                details_web.clearHistory();
                ((ViewGroup) details_web.getParent()).removeView(details_web);
                details_web.destroy();
                details_web = null;
            }
            // 释放WebView
            if (details_means_web != null) {
                details_means_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                details_means_web.clearHistory();
                ((ViewGroup) details_means_web.getParent()).removeView(details_means_web);
                details_means_web.destroy();
                details_means_web = null;
            }
            EventBus.getDefault().unregister(this);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    RefreshLayout refreshLayouts = null;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayouts = refreshLayout;
        PageIndex++;
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only ends the refresh spinner after a 1000 ms delay; no data is fetched.
        refreshLayout.finishRefresh(1000);
    }




    /**
     * Hides every tab underline and panel for landscape, leaving only the player visible.
     */
    public void setHorizontalscreen() {
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        line_button_four.setVisibility(View.GONE);
        line_list.setVisibility(View.GONE);
        rela_details.setVisibility(View.GONE);
        line_means.setVisibility(View.GONE);
    }

    int tablenumber = 1;


    /**
     * Shows only the underline and panel of the remembered tab; the others stay hidden from
     * setHorizontalscreen. For example, tablenumber 2 shows the second underline and rela_details.
     */
    public void setVerticalscreen() {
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
    @Override
    public void setIsBuy(BuyResult result) {
        if(result!=null){
            Intent  intent = new Intent(KnowDetailsActivity.this, AnswerWebViewActivity.class);
            intent.putExtra("id", id);
            if(result.isData()){
                intent.putExtra("state", 1);
            }else {
                intent.putExtra("state", 0);
            }
            startActivity(intent);
        }
    }
}
