// Stand-in for the Polyv VOD SDK's PolyvMarqueeItem (com.easefun.polyvsdk): the marquee's text, size, colour and
// alpha; the style, timing and stroke settings are taken but not drawn by the stand-in marquee.
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {
    String text = "";
    int size = 16, color = 0xff000000, textAlpha = 100;

    public PolyvMarqueeItem setText(String text) { this.text = text; return this; }

    public PolyvMarqueeItem setSize(int size) { this.size = size; return this; }

    public PolyvMarqueeItem setColor(int color) { this.color = color; return this; }

    public PolyvMarqueeItem setTextAlpha(int alpha) { textAlpha = alpha; return this; }

    public PolyvMarqueeItem setStyle(int style) { return this; }

    public PolyvMarqueeItem setDuration(int duration) { return this; }

    public PolyvMarqueeItem setInterval(int interval) { return this; }

    public PolyvMarqueeItem setLifeTime(int lifeTime) { return this; }

    public PolyvMarqueeItem setTweenTime(int tweenTime) { return this; }

    public PolyvMarqueeItem setReappearTime(int reappearTime) { return this; }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) { return this; }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) { return this; }

    public PolyvMarqueeItem setStrokeWidth(int width) { return this; }

    public PolyvMarqueeItem setStrokeColor(int color) { return this; }

    public PolyvMarqueeItem setStrokeAlpha(int alpha) { return this; }
}
