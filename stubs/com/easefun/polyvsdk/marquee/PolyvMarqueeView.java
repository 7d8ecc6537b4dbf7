// Stand-in for the Polyv VOD SDK's PolyvMarqueeView (com.easefun.polyvsdk): a scrolling one-line text.
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class PolyvMarqueeView extends TextView {
    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void show(PolyvMarqueeItem item) {
        setText(item.text);
        setTextSize(item.size);
        setTextColor(item.color);
        setAlpha(item.textAlpha / 100f);
        setSelected(true);
    }
}
