/*
 * The status bar spacer under its utils name; see view.StatusBarHeightView.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.util.AttributeSet;

public class StatusBarHeightView extends com.calravia.yunketang.view.StatusBarHeightView {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
