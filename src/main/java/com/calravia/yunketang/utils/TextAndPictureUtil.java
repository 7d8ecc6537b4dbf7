/*
 * Text led by an inline picture.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

public class TextAndPictureUtil {

    public static SpannableString getText(Context context, String text, int drawableId) {
        SpannableString span = new SpannableString("  " + text);
        Drawable d = ContextCompat.getDrawable(context, drawableId);
        if (d != null) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            span.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
