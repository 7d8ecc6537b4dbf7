/*
 * An ExpandableListView that takes the full height of its rows, for use inside a scrolling page.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CommentExpandableListView extends ExpandableListView {

    public CommentExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
