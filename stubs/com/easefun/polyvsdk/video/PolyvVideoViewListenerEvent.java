// Stand-in for the Polyv VOD SDK's PolyvVideoViewListenerEvent (com.easefun.polyvsdk), public here: holds the
// player's listeners; taps and double taps on the view reach the gesture listeners.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public class PolyvVideoViewListenerEvent extends IjkVideoView {
    protected IPolyvOnPreparedListener2 preparedListener;
    protected IPolyvOnCompletionListener2 completionListener;
    protected IPolyvOnInfoListener2 infoListener;
    protected IPolyvOnPlayPauseListener playPauseListener;
    protected IPolyvOnGestureClickListener gestureClickListener;
    protected IPolyvOnGestureDoubleClickListener gestureDoubleClickListener;
    protected boolean needGestureDetector;
    private final GestureDetector detector;

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (gestureClickListener != null) gestureClickListener.callback(true, true);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureDoubleClickListener != null) gestureDoubleClickListener.callback();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return needGestureDetector ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        completionListener = listener;
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 listener) {
        infoListener = listener;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        playPauseListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        gestureClickListener = listener;
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener listener) {
        gestureDoubleClickListener = listener;
    }
}
