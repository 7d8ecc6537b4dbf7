// Stand-in for the Polyv VOD SDK's PolyvVideoView (com.easefun.polyvsdk): no renderer or media host here, so it
// keeps the vid, play/pause state, position (advancing with the clock at the set speed) and speed of a video
// taken to last DURATION, and calls the prepared / play / pause / info / completion listeners as calls go.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import java.util.HashMap;
import java.util.Map;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    public static final int DURATION = 10 * 60 * 1000;
    private static final int INFO_RENDERING_START = 3, INFO_ACCURATE_SEEK_COMPLETE = 10100;
    private static final Map<String, Integer> LAST_POSITIONS = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::complete;
    private String vid;
    private boolean prepared, playing, completed, rendered, autoStart, autoContinue, openMarquee;
    private int position;
    private long playedFrom;
    private float speed = 1f;
    private View bufferingIndicator;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(final String vid) {
        destroy();
        this.vid = vid;
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(VISIBLE);
        handler.post(() -> {
            if (!vid.equals(this.vid)) return;
            prepared = true;
            Integer last = LAST_POSITIONS.get(vid);
            if (autoContinue && last != null && last < DURATION) position = last;
            if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
            autoStart = true;
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoStart) start();
        });
    }

    public void start() {
        autoStart = false;
        if (!prepared || playing) return;
        if (completed) {
            completed = false;
            position = 0;
        }
        playing = true;
        playedFrom = SystemClock.uptimeMillis();
        schedule();
        if (playPauseListener != null) playPauseListener.onPlay();
        if (!rendered) {
            rendered = true;
            info(INFO_RENDERING_START);
        }
    }

    public void pause() {
        autoStart = false;
        if (!playing) return;
        hold();
        playing = false;
        handler.removeCallbacks(end);
        if (playPauseListener != null) playPauseListener.onPause();
    }

    public void seekTo(long msec) {
        if (!prepared) return;
        hold();
        position = (int) Math.max(0, Math.min(DURATION, msec));
        completed = false;
        if (position >= DURATION) {
            complete();
        } else {
            schedule();
            info(INFO_ACCURATE_SEEK_COMPLETE);
        }
    }

    public void setSpeed(float speed) {
        hold();
        this.speed = speed;
        schedule();
    }

    public int getCurrentPosition() {
        if (!playing) return position;
        return (int) Math.min(DURATION, position + (SystemClock.uptimeMillis() - playedFrom) * speed);
    }

    public int getDuration() {
        return prepared ? DURATION : 0;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isExceptionCompleted() {
        return false;
    }

    public boolean onActivityStop() {
        boolean wasPlaying = playing;
        pause();
        return wasPlaying;
    }

    public void onActivityResume() {
        start();
    }

    public void destroy() {
        pause();
        handler.removeCallbacksAndMessages(null);
        vid = null;
        prepared = completed = rendered = false;
        position = 0;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setPlayerBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOpenMarquee(boolean open) {
        openMarquee = open;
    }

    public void setMarqueeView(PolyvMarqueeView view, PolyvMarqueeItem item) {
        if (openMarquee && view != null) view.show(item);
    }

    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    // Viewer log, seek mode and load timeout belong to the media host, which is not here.
    public void setViewerId(String viewerId) {
    }

    public void setViewerName(String viewerName) {
    }

    public void setViewLogParam3(String param3) {
    }

    public void setSeekType(int seekType) {
    }

    public void setLoadTimeoutSecond(int seconds) {
    }

    private void hold() {
        position = getCurrentPosition();
        playedFrom = SystemClock.uptimeMillis();
        if (vid != null) LAST_POSITIONS.put(vid, position);
    }

    private void schedule() {
        handler.removeCallbacks(end);
        if (playing) handler.postDelayed(end, (long) ((DURATION - position) / speed));
    }

    private void complete() {
        playing = false;
        completed = true;
        position = DURATION;
        if (vid != null) LAST_POSITIONS.remove(vid);
        if (playPauseListener != null) playPauseListener.onCompletion();
        if (completionListener != null) completionListener.onCompletion();
    }

    private void info(int what) {
        if (infoListener != null) infoListener.onInfo(what, 0);
    }
}
