/*
 * Five stars showing a rating in half-star steps. Unless the layout sets android:clickable="false",
 * touching the stars sets the rating and tells the listener.
 */
package com.calravia.yunketang.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calravia.yunketang.R;

public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Drawable on, off;
    private final int gap;
    private float star;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        on = ContextCompat.getDrawable(context, R.mipmap.star_focus);
        off = ContextCompat.getDrawable(context, R.mipmap.star_release);
        gap = dp(4);
        setClickable(attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    /**
     * The rating rounded to whole stars (3.5 -> 4).
     */
    public int getRating() {
        return Math.round(star);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(16);
        setMeasuredDimension(resolveSize(COUNT * size + (COUNT - 1) * gap, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = getHeight();
        for (int i = 0; i < COUNT; i++) {
            int left = i * (size + gap);
            off.setBounds(left, 0, left + size, size);
            off.draw(canvas);
            float fill = Math.min(1, star - i);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                on.setBounds(left, 0, left + size, size);
                on.draw(canvas);
                canvas.restore();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) return super.onTouchEvent(event);
        float value = (float) Math.ceil(event.getX() / (getHeight() + gap) * 2) / 2;
        value = Math.max(0.5f, Math.min(COUNT, value));
        if (value != star) {
            setStar(value);
            if (listener != null) listener.onRatingChange(value);
        }
        return true;
    }
}
