/*
 * Buffering indicator over the player: a centred spinner, shown and hidden by the player screens
 * (the Polyv player itself is a stand-in).
 */
package com.calravia.yunketang.activity.Llive.xuanting.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.video.PolyvVideoView;

public class PolyvLoadingLayout extends FrameLayout {
    private PolyvVideoView videoView;

    public PolyvLoadingLayout(Context context) {
        this(context, null);
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void bindVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }
}
