// Stand-in for NewbieGuide's Controller (com.app.hubert.guide): lays the current page over the screen, once per
// label unless alwaysShow; the page's dismiss ids (or any tap when everywhere-cancelable) go to the next page.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder b;
    private final SharedPreferences prefs;
    private FrameLayout layer;
    private int current = -1;

    Controller(Builder builder) {
        b = builder;
        prefs = b.activity.getSharedPreferences("NewbieGuide", 0);
    }

    void show() {
        if (b.pages.isEmpty() || (!b.alwaysShow && prefs.getBoolean(b.label, false))) return;
        prefs.edit().putBoolean(b.label, true).apply();
        layer = new FrameLayout(b.activity);
        layer.setClickable(true);
        ((ViewGroup) b.activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.guideListener != null) b.guideListener.onShowed(this);
        showPage(0);
    }

    public void showPage(int position) {
        if (layer == null || position < 0 || position >= b.pages.size()) return;
        GuidePage page = b.pages.get(position);
        current = position;
        layer.removeAllViews();
        View view = LayoutInflater.from(b.activity).inflate(page.layoutRes, layer, false);
        layer.addView(view);
        View.OnClickListener next = v -> showNext();
        layer.setOnClickListener(page.everywhereCancelable ? next : null);
        for (int id : page.clickToDismissIds) {
            View target = view.findViewById(id);
            if (target != null) target.setOnClickListener(next);
        }
        if (page.enterAnimation != null) view.startAnimation(page.enterAnimation);
        if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view, this);
        if (b.pageListener != null) b.pageListener.onPageChanged(position);
    }

    private void showNext() {
        if (current < b.pages.size() - 1) showPage(current + 1);
        else remove();
    }

    public void remove() {
        if (layer == null) return;
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) parent.removeView(layer);
        layer = null;
        if (b.guideListener != null) b.guideListener.onRemoved(this);
    }
}
