/*
 * Keeps a row of indicator dots in the supplied ViewGroup. setViewSwitcherTip rebuilds the row
 * with one ImageView per page, and setCurrent later moves the highlight. currentPos is the state
 * that links the two, so setViewSwitcherTip must run first. A highlighted dot shows the on
 * drawable; every other dot shows the off drawable.
 */
package com.calravia.yunketang.fragment.shopping.activity.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 用于ViewFlipper动画下面for循环点
 */

public class ViewSwitcherHelper {
    private Context mContext;
    private Drawable mPosOn;
    private Drawable mPosOff;
    private ViewGroup viewGroup;
    private int currentPos;

    public ViewSwitcherHelper(Context mContext, ViewGroup viewGroup, Drawable posOn, Drawable posOff) {
        this.mContext = mContext;
        this.viewGroup = viewGroup;
        this.mPosOn = posOn;
        this.mPosOff = posOff;
    }

    public void setViewSwitcherTip(int size, int defaultPosition) {
        this.currentPos = defaultPosition;
        viewGroup.removeAllViews();

        // With zero or one page no dots are added and the group stays empty; setCurrent then
        // returns at once, because any non-negative pos is at least a child count of 0.
        if (size > 1) {
            for (int pos = 0; pos < size; pos++) {
                ImageView pointView = getPositionView(pos == defaultPosition);
                pointView.setTag(pos);
                viewGroup.addView(pointView);
            }
        }
    }

    private ImageView getPositionView(boolean isDefault) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageDrawable(isDefault ? mPosOn : mPosOff);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dip2px(mContext, 2.0f),
                dip2px(mContext, 2.0f),
                dip2px(mContext, 2.0f),
                dip2px(mContext, 4.0f));
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public void setCurrent(int pos) {
        if (pos >= viewGroup.getChildCount())
            return;
        // Replaces views instead of changing their drawables: the old highlighted dot becomes a
        // fresh off dot at the same index, then the dot at pos becomes a fresh on dot. For
        // example, moving from 0 to 2 among three dots leaves off, off, on.
        viewGroup.removeViewAt(currentPos);
        ImageView childAt = getPositionView(false);
        viewGroup.addView(childAt, currentPos);
        currentPos = pos;
        viewGroup.removeViewAt(pos);
        ImageView current = getPositionView(true);
        viewGroup.addView(current, pos);
    }

    /**
     * Converts dp to pixels with rounding: at density 3.0, 2dp gives (int)(6.0 + 0.5) = 6 and 4dp
     * gives 12.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
