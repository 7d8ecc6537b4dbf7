/*
 * Plays a single on-demand video by its vid in a player view and shows a web page under it, with a
 * custom controller offering play/pause, ±15 s skips, a seek bar, speed choices and
 * portrait/landscape switching. initParms stores the extras, initView finds the views and binds
 * the background-play service, and doBusiness wires the listeners, the marquee and the vid.
 * isStart is the shared play flag: the play button, onPrepared, onCompletion, EventBus messages
 * and picture-in-picture changes set it, and the handler's refresh loop reads it. onStop/onResume
 * hand playback to the service's notification and take it back, and picture-in-picture swaps the
 * layout, registers a media-control receiver and restarts the progress loop.
 */
package com.calravia.yunketang.fragment.series.activity.dianbo;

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
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easefun.polyv.foundationsdk.utils.PolyvTimeUtils;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvLoadingLayout;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvScreenUtilsNews;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvViceScreenLayout;
import com.calravia.yunketang.activity.Llive.xuanting.play.util.PolyvScreenUtils;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.view.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class PolyvDianBoActivity extends BaseActivity implements IPolyvOnSeekCompleteListener2, IPolyvOnPreparedListener2,
        IPolyvOnCompletionListener2, IPolyvOnVideoPlayErrorListener2, SeekBar.OnSeekBarChangeListener, IPolyvOnGestureClickListener {

    LinearLayout landPlayerContainerLayout;
    TitleView titleBarView;

    private static final int SAVE_PROGRESS = 30;
    //视频的id
    private String vid = null;
    private String image = null;
    private String onlyId = null;
    private String viewername = null;
    private String ViewId = null;

	private String title = "";

    // 跑马灯
    private PolyvMarqueeItem marqueeItem = null;
    private boolean controllerIsShow = false;
    //是不是全屏
    private boolean isFullScreen = false;
    //视频是不是开始了
    private boolean isStart = false;

    /**
     * Set while the user drags the seek bar, so the refresh loop stops writing the playback
     * position over the thumb being dragged.
     */
    private boolean isTuoDong = false;
    //定时器取的变量
    private int stime = 500;
    ImageView land_player_fast_reverse;
    //快进按钮
    ImageView land_player_speed;
    ImageView landPalyerBut, landPalyerSciv, landVideoBack;
    TextView land_player_time_tv_stop, landPlayerTimeTv;
    TextView landPlayerBs, landOneBsText;
    TextView landOneAgainBsText, landTwoBsText, landThreeBsText;
    LinearLayout landBeisuLayout;
    SeekBar landPlayerSeek;
    //是不是开启后台播放
    private boolean isBackgroundPlay = true;
    /**
     * Filled in only once the service connection reports connected, so every use below checks it
     * for null first.
     */
    private PolyvBackgroundDianBoPlayService.PlayBinder playBinder;
    private ServiceConnection playConnection;
    /**
     * True only between entering and leaving picture-in-picture; while it is set, a "画中画" event
     * does not pause this player.
     */
    private boolean isInDialog = false;

    //网页
    IWebView details_web;

    private PolyvLoadingLayout loadingLayout = null;
    RelativeLayout viewLayout, land_nei_layout;
    RelativeLayout controller_player,landLayout;

    private int newPosition;
    PolyvVideoView polyvVideoView;
    PolyvMarqueeView polyvMarqueeView;

    private int m_scaleW;
    private int m_scaleH;

    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy.
     */
    public static PolyvDianBoActivity polydianboactivity;
    private boolean isInPictureInPictureMode;
    private boolean isViceHideInPipMode;
    private PolyvViceScreenLayout viceScreenLayout;


    //Android8.0画中画记录变量
    private PictureInPictureParams.Builder pipBuilder;
    private BroadcastReceiver pipReceiver;
    ImageView iv_pip;

    BaseApplication app = BaseApplication.getApplication();
    private SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);
    private boolean isCurrentRunningForeground = true;

    /**
     * Returns the playback position in milliseconds, clamped to the duration rounded down to whole
     * seconds: with a duration of 125430 the cap is 125000. A completed player, or a position past
     * that cap, reports the cap unless the player ended with an exception; returns 0 when there is
     * no video view.
     */
    private int getPosition() {
        int result = 0;
        if (polyvVideoView != null) {
            int currentPosition = polyvVideoView.getCurrentPosition();
            result = currentPosition;
            int duration = polyvVideoView.getDuration() / 1000 * 1000;
            if (polyvVideoView.isExceptionCompleted() ||
                    (!polyvVideoView.isCompletedState() && currentPosition <= duration)) {

            } else {
                result = duration;
            }
        }
        return result;
    }

    public boolean isViceHideInPipMode() {
        return isViceHideInPipMode;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_polyv_dian_bo;
    }

    /**
     * Reads the launch extras; each missing key leaves its field null, and doBusiness later calls
     * vid.isEmpty().
     */
    @Override
    public void initParms(Bundle parms) {
        vid = parms.getString("vid");
        image = parms.getString("image");
        onlyId = parms.getString("onlyId");
        viewername = parms.getString("viewername");
        ViewId = parms.getString("ViewId");
		title = parms.getString("title");
    }


    /**
     * Binds all views and starts the background-play service binding; it must run before
     * doBusiness, which uses every field found here.
     */
    @Override
    public void initView(View view) {
        polydianboactivity = this;

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        PolyvDianBoActivity.this.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);

        titleBarView = view.findViewById(R.id.titleBarView);

        landVideoBack = view.findViewById(R.id.land_video_back);
        details_web = view.findViewById(R.id.detailsweb);
        polyvVideoView = view.findViewById(R.id.polyv_video_view);
        polyvMarqueeView = view.findViewById(R.id.polyv_marquee_view);
        viewLayout = view.findViewById(R.id.view_layout);
		controller_player = view.findViewById(R.id.controller_player);
		iv_pip = view.findViewById(R.id.iv_pip);

		landPlayerSeek = controller_player.findViewById(R.id.land_player_seek);
		landPalyerBut = controller_player.findViewById(R.id.land_palyer_but);
		land_player_time_tv_stop = controller_player.findViewById(R.id.land_player_time_tv_stop);
		land_player_fast_reverse = controller_player.findViewById(R.id.land_player_fast_reverse);
		land_player_speed = controller_player.findViewById(R.id.land_player_speed);
		landPlayerTimeTv = controller_player.findViewById(R.id.land_player_time_tv);
		landPlayerBs = controller_player.findViewById(R.id.land_player_bs);
		landPalyerSciv = controller_player.findViewById(R.id.land_palyer_sciv);
		landPlayerContainerLayout = controller_player.findViewById(R.id.land_player_container_layout);
		landOneBsText = controller_player.findViewById(R.id.land_one_bs_text);
		landOneAgainBsText = controller_player.findViewById(R.id.land_one_again_bs_text);
		landTwoBsText = controller_player.findViewById(R.id.land_two_bs_text);
		landThreeBsText = controller_player.findViewById(R.id.land_three_bs_text);
		landBeisuLayout = controller_player.findViewById(R.id.land_beisu_layout);
		land_nei_layout = controller_player.findViewById(R.id.land_nei_layout);
		landLayout = controller_player.findViewById(R.id.land_layout);

        loadingLayout = findViewById(R.id.loading_layout);

		// The binder is stored only on connect; a disconnect leaves the old reference in place.
		playConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
				playBinder = (PolyvBackgroundDianBoPlayService.PlayBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
		PolyvBackgroundDianBoPlayService.bindService(this, playConnection);

        addViceScreenLayout(polyvVideoView);

        // Both branches hide the picture-in-picture button; only the creation of pipBuilder
        // depends on API 26, so a click on iv_pip on older systems returns early.
        if (Build.VERSION.SDK_INT >= 26) {
            pipBuilder = new PictureInPictureParams.Builder();
            iv_pip.setVisibility(View.GONE);
        } else {
            iv_pip.setVisibility(View.GONE);
        }
    }


    /**
     * Posting to the view's queue delays the lookup until after layout, so getBottom() returns the
     * laid-out bottom edge instead of 0.
     */
    private void addViceScreenLayout(PolyvVideoView videoView) {
        videoView.post(new Runnable() {
            @Override
            public void run() {
                viceScreenLayout = PolyvViceScreenLayout
                        .addViceLayoutInWindow(PolyvDianBoActivity.this, polyvVideoView.getBottom());
            }
        });
    }

    /**
     * Configures the player and controller after initView; the listeners registered here are why
     * onPrepared, onCompletion and the seek-bar callbacks below fire.
     */
    @Override
    public void doBusiness(Context mContext) {
		setThisStatusBarTextColor(true);
        PolyvScreenUtils.generateHeight16_9(this);

		titleBarView.setTitleBarText(title);
		titleBarView.setLeftImageOnClickListerner(this);

        viewLayout.setOnClickListener(this);
        landPalyerSciv.setOnClickListener(this);
        landVideoBack.setOnClickListener(this);
		landPlayerBs.setOnClickListener(this);
		landOneBsText.setOnClickListener(this);
		landOneAgainBsText.setOnClickListener(this);
		landTwoBsText.setOnClickListener(this);
		landThreeBsText.setOnClickListener(this);
		landPalyerBut.setOnClickListener(this);
		iv_pip.setOnClickListener(this);
        land_player_speed.setOnClickListener(this);
        land_player_fast_reverse.setOnClickListener(this);

        // Seek, gesture, auto-continue and 25-second load timeout settings must be set before
        // setVid starts loading further down.
        polyvVideoView.setSeekType(1);
        polyvVideoView.setOnGestureClickListener(this);
        polyvVideoView.setPadding(0,0,0,0);
        polyvVideoView.setAutoContinue(true);
        polyvVideoView.setNeedGestureDetector(true);
        polyvVideoView.setLoadTimeoutSecond(25);
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnPreparedListener(this);
        ((PolyvVideoViewListenerEvent) polyvVideoView).setOnCompletionListener(this);
        polyvVideoView.setPlayerBufferingIndicator(loadingLayout);
        loadingLayout.bindVideoView(polyvVideoView);

        playOpenState();
        // Only a NETWORK_DENIED error changes state: it shows a toast, pauses and switches the
        // button to its paused look. Returning false leaves every error type to the player's
        // default handling.
        polyvVideoView.setOnVideoPlayErrorListener(new IjkVideoView.OnVideoPlayErrorLisener() {
            @Override
            public boolean onVideoPlayError(IjkVideoView.ErrorReason errorReason) {
                if (errorReason.getType().equals(IjkVideoView.ErrorReason.ErrorType.NETWORK_DENIED)) {


                    ToastUtils.showToast(PolyvDianBoActivity.this, "网络异常，请检查网络");

                    isStart = false;
                    polyvVideoView.pause();
                    landPalyerBut.setSelected(true);
                }
                return false;
            }
        });
        // Second call to block screen capture, this time through the player.
        polyvVideoView.disableScreenCAP(this, true);

        polyvVideoView.setOpenMarquee(true);
        // Both values come from shared preferences with "" as default; the "runningText" value is
        // used as the marquee text and, further down, as the viewer name.
        String Phone = (String) sharedPreferencesUtils.getParam("Phone","");
        String chaoshiTime = (String) sharedPreferencesUtils.getParam("runningText","");
        marqueeItem = new PolyvMarqueeItem().setStyle(1)        //跑马灯滚动样式
                .setDuration(10000)                //跑马灯一轮滚动时间（单位毫秒）
                .setText(chaoshiTime)                //跑马灯内容
                .setSize(16)                        //文字大小
                .setColor(0xccDFDFDF)                //文字颜色
                .setTextAlpha(70)                //文字透明度
                .setInterval(1000)                //重新调整位置间隔
                .setLifeTime(1000)                //出现到消失时间
                .setTweenTime(1000)                //淡入淡出时间
                .setHasStroke(true)                //文字描边
                .setBlurStroke(true)                //文字描边模糊
                .setStrokeWidth(3)                //描边宽度
                .setStrokeColor(0xccDFDFDF)        //描边颜色
                .setReappearTime(3000)            //跑马灯重现时间
                .setStrokeAlpha(70);            //描边透明度

        polyvVideoView.setMarqueeView(polyvMarqueeView, marqueeItem);

        // Playback is requested only for a non-empty vid.
        if (!vid.isEmpty()) {
            polyvVideoView.setVid(vid);
        }

        polyvVideoView.setViewerId(Phone);
        polyvVideoView.setViewerName(chaoshiTime);

        // 快进快退
        landPlayerSeek.setOnSeekBarChangeListener(this);
        PingBan(image);
        // Registration here pairs with the unregister in onDestroy; onGetMessage receives nothing
        // before doBusiness runs.
        EventBus.getDefault().register(this);

    }


    // 在主线程接收画中画及关闭事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen messageEvent) {
		// Three message texts are handled: "画中画" pauses unless this instance is in
		// picture-in-picture, "关闭" always pauses, and "画中画关闭" finishes the activity; any other
		// text is ignored.
		if (messageEvent.message.equals("画中画")) {
			if (!isInDialog) {
				isStart = false;
				polyvVideoView.pause();
				landPalyerBut.setSelected(true);
			}
		} else if (messageEvent.message.equals("关闭")) {
			isStart = false;
			polyvVideoView.pause();
			landPalyerBut.setSelected(true);
		} else if (messageEvent.message.equals("画中画关闭")) {
			activityFinish(true);
		}
    }

    /**
     * Treats the image extra as a URL and loads it into the web view, wide viewport and overview
     * mode letting the page fit the screen width.
     */
    public void PingBan(String image) {

        WebSettings settings = details_web.getSettings();

        settings.setUseWideViewPort(true);//设定支持viewport
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Fully transparent background so the layout behind shows through until the page draws.
        details_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_web.loadUrl(image);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


    }

    /**
     * Single click dispatcher for every view registered in doBusiness; the branch is chosen by
     * view identity, except the title bar's left image, which is matched by id.
     */
    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            polyvVideoView.destroy();
            finish();
        } else if (v == land_player_speed) {
            // Skips relative to the current position in milliseconds: at 40000 the forward button
            // seeks to 55000 and the reverse button to 25000. The offset is not clamped to 0 or to
            // the duration here.
            int i = polyvVideoView.getCurrentPosition();
            polyvVideoView.seekTo(i + 15000);
        } else if (v == land_player_fast_reverse) {
            int i = polyvVideoView.getCurrentPosition();
            polyvVideoView.seekTo(i - 15000);
        } else if (v == landVideoBack) {
			landVideoBack.setVisibility(View.GONE);
            changeToFullPortscape();
            landPalyerSciv.setSelected(false);
        } else if (v == landPalyerSciv) {
            if (isFullScreen) {
				landVideoBack.setVisibility(View.GONE);
                changeToFullPortscape();
                landPalyerSciv.setSelected(false);
            } else {
				landVideoBack.setVisibility(View.VISIBLE);
                changeToFullLandscape();
                landPalyerSciv.setSelected(true);
            }


        } else if (v == viewLayout) {
			// Toggles the controller overlay; controllerIsShow must stay in step with the
			// visibility because callback flips the same pair.
			if (!controllerIsShow) {
				controller_player.setVisibility(View.VISIBLE);
				controllerIsShow = true;
            } else {
				controller_player.setVisibility(View.GONE);
				controllerIsShow = false;
            }
        } else if (v == landPlayerBs) {
            // Opens the speed menu; each speed option closes it, sets the rate and writes the
            // matching label back on landPlayerBs.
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
        } else if (v == landPalyerBut) {
            // Playing or pausing needs a login; without one the login page opens and the click is
            // dropped.
            if (!checkLogin()) {

                return;
            }

            if (!isStart) {
                isStart = true;
                polyvVideoView.start();
				// Starting playback also restarts the progress-refresh loop, which stopped when
				// isStart last went false.
				handler.sendEmptyMessageDelayed(0, stime);
				landPalyerBut.setSelected(false);
			} else {
				isStart = false;
				polyvVideoView.pause();
				landPalyerBut.setSelected(true);
			}
		} else if (v == iv_pip) {
			if (Build.VERSION.SDK_INT < 26) {
				return;
			}
			try {
				// A false return from enterPictureInPictureMode shows a toast and opens the system
				// picture-in-picture settings for this package with request code 3.
				if (!this.enterPictureInPictureMode(pipBuilder.build())) {
					Toast.makeText(this, "请允许画中画权限后重试！", Toast.LENGTH_LONG).show();
					Intent intent1 = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
					intent1.setData(Uri.fromParts("package", this.getPackageName(), null));
					startActivityForResult(intent1, 3);
				} else {
					// Moves a minimised PPT back before hiding the vice screen, and remembers
					// whether it was visible so that leaving picture-in-picture can show it again.
					if (viceScreenLayout != null) {
						if (viceScreenLayout.isPPTInMinScreen()) {
							viceScreenLayout.switchLocation(false);
						}
						isViceHideInPipMode = viceScreenLayout.isVisibible();
						viceScreenLayout.hide();
					}
					// Shrinks the video area to 160dp portrait and hides the title and controller
					// container, so the small window shows only the video.
					changeToFullMixPortscape(PolyvDianBoActivity.this, viewLayout);
					titleBarView.setVisibility(View.GONE);
					landPlayerContainerLayout.setVisibility(View.GONE);
					// Broadcasts "画中画" to every EventBus subscriber, this activity included;
					// onGetMessage here pauses only while isInDialog is false.
					EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


    /**
     * 定时刷新进度条
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Each tick starts a new thread that checks isStart and isTuoDong, copies the current
            // position into the seek bar and schedules the next tick 500 ms later. The chain stops
            // as soon as playback stops or a drag begins, and every caller that resumes playback
            // sends a new first message.
            new Thread(new Runnable() {
                public void run() {
                    if (isStart) {
                        //定时器  如果处于拖动的状态就不把视频在控制条上更新视频的时间；
                        if (!isTuoDong) {
                            //设置进度条
                            if (polyvVideoView != null) {
                                int currentPosition = polyvVideoView.getCurrentPosition();
                                landPlayerSeek.setProgress(currentPosition);
                            }
							handler.sendEmptyMessageDelayed(0, stime);
						}

                    }


                }
            }).start();
        }

    };

    /**
     * Sets the seek bar's max to the duration in milliseconds, so from here on progress values
     * equal positions; also sets isStart and starts the refresh loop.
     */
    @Override
    public void onPrepared() {
        isStart = true;
        handler.sendEmptyMessageDelayed(0, stime);
        landPlayerSeek.setMax(polyvVideoView.getDuration());
        land_player_time_tv_stop.setText(PolyvTimeUtils.generateTime((long) polyvVideoView.getDuration()));
    }

    @Override
    public void onSeekComplete() {
    }

    /**
     * Resets the seek bar and shows the play icon; with isStart false the refresh loop ends on its
     * next tick.
     */
    @Override
    public void onCompletion() {
        isStart = false;
        landPlayerSeek.setProgress(0);
        landPalyerBut.setSelected(true);
    }

    @Override
    public boolean onVideoPlayError(int what) {
        return false;
    }

    /**
     * Maps the bar's progress to a time as duration × progress / max, widened to long so the
     * product cannot overflow int. After onPrepared max equals the duration, so for a 120000 ms
     * video progress 30000 gives 30000; before it the bar's default max applies.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        newPosition = (int) (polyvVideoView.getDuration() * ((long) progress) / (long) seekBar.getMax());
        landPlayerTimeTv.setText(PolyvTimeUtils.generateTime(newPosition));
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTuoDong = true;
    }

    /**
     * Seeks to the raw progress, which is a position in milliseconds once onPrepared has set the
     * max, then restarts the refresh loop that the drag stopped.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTuoDong = false;
        polyvVideoView.seekTo(seekBar.getProgress());
        handler.sendEmptyMessageDelayed(0, stime);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Outside picture-in-picture, returning to the foreground either stops the background-play
     * notification or, without background play, resumes the player only if onStop saw it playing.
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
				if (playBinder != null) {
					playBinder.stop();
				}
            }
        }
    }

    /**
     * Result of polyvVideoView.onActivityStop(), recorded in onStop and read in onResume.
     */
    private boolean isPlay = false;

    @Override
    protected void onStop() {
        super.onStop();
		if (!isInPipMode()) {
			if (isBackgroundPlay && !isInPictureInPictureMode) {
				if (playBinder != null) {
					playBinder.start("正在后台播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
				}
			} else {
				isPlay = polyvVideoView.onActivityStop();
			}
		}

        // Called on every stop with the current picture-in-picture flag.
        PolyvScreenUtils.removePIPSingleInstanceTask(this, PolyvDianBoActivity.class.getName(), isInPictureInPictureMode);

    }

    /**
     * Releases the player, clears the static instance, stops and unbinds the background service
     * and unregisters from EventBus, the counterparts of the setup in initView and doBusiness.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStart = false;
        handler.removeCallbacksAndMessages(null);
		if (polyvVideoView != null) {
			polyvVideoView.destroy();

		}
        if (polydianboactivity != null) {
            polydianboactivity = null;
        }
		if (playBinder != null) {
			playBinder.stop();
		}
		if (playConnection != null) {
			unbindService(playConnection);
		}
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports whether this app's process is among the running processes with foreground
     * importance, logging the result either way.
     */
    public boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {

            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                    Log.d("PolyvDianBo", "EntryActivity isRunningForeGround");
                    return true;
                }
            }
        }
        Log.d("PolyvDianBo", "EntryActivity isRunningBackGround");
        return false;
    }

    //切换到全屏
    public void changeToFullLandscape() {
        PolyvScreenUtils.setLandscape(this);
        PolyvScreenUtils.hideStatusBar(this);

        initFullScreenWH();

    }

    //切换到竖屏
    public void changeToFullPortscape() {
        PolyvScreenUtils.setPortrait(this);
        initSHUScreenWH();

    }

    /**
     * Full screen sets isFullScreen, hides the title bar and sizes the video area to match its
     * parent in both directions.
     */
    private void initFullScreenWH() {
        isFullScreen = true;
        showtitle(View.GONE);
        ViewGroup.LayoutParams lp = viewLayout.getLayoutParams(); //取视频区域当前的布局参数
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }


    /**
     * Portrait mode restores the title bar and gives the video area the full width and a height of
     * 200dp.
     */
    private void initSHUScreenWH() {
        isFullScreen = false;
        showtitle(View.VISIBLE);
        ViewGroup.LayoutParams lp = viewLayout.getLayoutParams(); //取视频区域当前的布局参数
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = dip2px(this, 200f);
    }

    /**
     * Converts dp to pixels, rounding to nearest: at density 3.0, 200dp gives 600.5, which
     * truncates to 600.
     */
    public static int dip2px(Context context, float dip) {
        float v = context.getResources().getDisplayMetrics().density;
        return (int) (dip * v + 0.5f);
    }

    /**
     * Back leaves landscape first and finishes the activity only from portrait; the key is
     * consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                changeToFullPortscape();
                landPalyerSciv.setSelected(false);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showtitle(int vis) {
        titleBarView.setVisibility(vis);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeScale();
    }

    //按4:3计算缩放宽高
    public void changeScale() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();

        int m_scrW = d.getWidth();
        int m_scrH = d.getHeight();

        int f_scrH = m_scrH;
        int f_scrW = (f_scrH / 3) * 4;

        if (f_scrW < m_scrW) {
            m_scaleH = f_scrH;
            m_scaleW = f_scrW;
        } else {
            m_scaleW = m_scrW;
            m_scaleH = (m_scaleW / 4) * 3;
        }
    }

    /**
     * Gesture taps toggle the controller only while the player is playing back or ended with an
     * exception.
     */
    @Override
    public void callback(boolean open, boolean isAnimation) {
        if (polyvVideoView.isInPlaybackState() || polyvVideoView.isExceptionCompleted()) {
			if (!controllerIsShow) {
				controller_player.setVisibility(View.VISIBLE);
				controllerIsShow = true;
            } else {
				controller_player.setVisibility(View.GONE);
				controllerIsShow = false;
            }
        }
    }





    /**
     * Guards the API 26 call so older systems always report false.
     */
    private boolean isInPipMode() {
        return Build.VERSION.SDK_INT >= 26 && isInPictureInPictureMode();
    }



	/**
	 * Installs an info listener that returns false for every event.
	 */
	public void playOpenState() {
		((PolyvVideoViewListenerEvent) polyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
			@Override
			public boolean onInfo(int arg1, int arg2) {
				return false;
			}
		});
    }


	/**
	 * Portrait layout used on entering picture-in-picture, with a 160dp video area instead of the
	 * usual 200dp.
	 */
	public void changeToFullMixPortscape(Activity context, RelativeLayout relativeLayout) {
        PolyvScreenUtilsNews.setPortrait(context);
        initSHUScreenMixWH(context, relativeLayout);

    }
    private void initSHUScreenMixWH(Activity context, RelativeLayout relativeLayout) {
        ViewGroup.LayoutParams lp = relativeLayout.getLayoutParams(); //取视频区域当前的布局参数
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = dip2px(context, 160f);
    }
    /**
     * Only in picture-in-picture, and only when the video area still has the 16:9 height computed
     * in doBusiness, it is switched to fill its parent. The cast assumes viewLayout sits in a
     * LinearLayout.
     */
    private void resetVideoHeight() {
        if (viewLayout.getHeight() == PolyvScreenUtils.getHeight16_9() && isInPipMode()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            viewLayout.setLayoutParams(layoutParams);
        }
    }
    /**
     * Attached to the video area's layout passes only while in picture-in-picture, and removed
     * again when the mode is left.
     */
    ViewTreeObserver.OnGlobalLayoutListener videoviewChange = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resetVideoHeight();
        }
    };

    /**
     * On entering picture-in-picture it registers the media-control receiver, shows the
     * small-window notification, marks isInDialog and resumes playback with the refresh loop. On
     * leaving it undoes each of those and restores the portrait layout and title bar.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            pipReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Ignores broadcasts with another action and any control while the player is
                    // neither playing back nor ended with an exception.
                    if (intent == null || !"media_control".equals(intent.getAction())
                            || (!polyvVideoView.isInPlaybackState() && !polyvVideoView.isExceptionCompleted())) {
                        return;
                    }
                    // 1 播放，2 暂停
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

            viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(videoviewChange);
            // Registered only while in picture-in-picture; the leaving branch unregisters it and
            // clears the field, so a second exit does not unregister twice.
            registerReceiver(pipReceiver, new IntentFilter("media_control"));
			if (playBinder != null) {
				playBinder.start("正在小窗播放视频", "点击进入播放页面", R.mipmap.ycyf_logo);
			}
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
			// removeOnGlobalLayoutListener exists only from API 16, hence the guard.
			if (Build.VERSION.SDK_INT >= 16) {
				viewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(videoviewChange);
			}
			changeToFullPortscape();
			titleBarView.setVisibility(View.VISIBLE);
			landPlayerContainerLayout.setVisibility(View.VISIBLE);
			isInDialog = false;
            // Restores the player to match isStart, so whatever play state the small window ended
            // in carries over to the full page, with the refresh loop restarted when playing.
            if (!isStart) {
				isStart = false;
				polyvVideoView.pause();
				landPalyerBut.setSelected(true);
			} else {
				isStart = true;
				polyvVideoView.start();
				handler.sendEmptyMessageDelayed(0, stime);
				landPalyerBut.setSelected(false);
			}
        }

    }

    //检测用户是否登录
    public boolean checkLogin() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            // 返回 false 表示用户没有登录
            startLoginPage();
            return false;
        }
        return true;
    }

    /**
     * Request code 1001 identifies the login result when it comes back.
     */
    public void startLoginPage() {
        startActivityForResult(LoginActivity.class, 1001, true);
    }
}
