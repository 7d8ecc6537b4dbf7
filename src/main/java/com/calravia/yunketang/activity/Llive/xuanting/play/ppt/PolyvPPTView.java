/*
 * Slot for the live class's slide view; the slides come from the Polyv player, which is a stand-in
 * here, so the view stays empty.
 */
package com.calravia.yunketang.activity.Llive.xuanting.play.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPPTView extends FrameLayout {
    public PolyvPPTView(Context context) {
        super(context);
    }

    public PolyvPPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
