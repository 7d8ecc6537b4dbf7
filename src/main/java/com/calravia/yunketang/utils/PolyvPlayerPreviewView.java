/*
 * The image shown over the player before playback first starts.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PolyvPlayerPreviewView extends ImageView {

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
