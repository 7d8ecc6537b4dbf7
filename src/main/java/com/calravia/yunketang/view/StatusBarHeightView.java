/*
 * Keeps its content below the status bar: its top padding is the status bar's height, so an empty
 * one is a spacer of that height.
 */
package com.calravia.yunketang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StatusBarHeightView extends LinearLayout {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setPadding(getPaddingLeft(), id > 0 ? getResources().getDimensionPixelSize(id) : 0, getPaddingRight(), getPaddingBottom());
    }
}
