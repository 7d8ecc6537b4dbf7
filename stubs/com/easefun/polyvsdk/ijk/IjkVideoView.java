// Stand-in for the Polyv VOD SDK's IjkVideoView (com.easefun.polyvsdk): base view of the player, with the
// play-error listener and its reason types.
package com.easefun.polyvsdk.ijk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    protected OnVideoPlayErrorLisener playErrorListener;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoPlayErrorListener(OnVideoPlayErrorLisener listener) {
        playErrorListener = listener;
    }

    public interface OnVideoPlayErrorLisener {
        boolean onVideoPlayError(ErrorReason errorReason);
    }

    public static class ErrorReason {
        public enum ErrorType { NETWORK_DENIED, VID_ERROR }

        private final ErrorType type;

        public ErrorReason(ErrorType type) {
            this.type = type;
        }

        public ErrorType getType() {
            return type;
        }
    }
}
