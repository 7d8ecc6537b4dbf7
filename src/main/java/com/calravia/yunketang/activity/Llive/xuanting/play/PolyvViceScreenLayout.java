/*
 * Small second-screen window laid over the activity just under the player, for the live class's
 * slides or camera. It starts hidden; switchLocation swaps which of the two is shown small.
 */
package com.calravia.yunketang.activity.Llive.xuanting.play;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PolyvViceScreenLayout extends FrameLayout {
    private boolean pptInMinScreen = true;

    public PolyvViceScreenLayout(Context context) {
        super(context);
    }

    public static PolyvViceScreenLayout addViceLayoutInWindow(Activity activity, int top) {
        PolyvViceScreenLayout layout = new PolyvViceScreenLayout(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (144 * density), (int) (81 * density), Gravity.END | Gravity.TOP);
        lp.topMargin = top;
        layout.setVisibility(View.GONE);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout, lp);
        return layout;
    }

    public boolean isPPTInMinScreen() {
        return pptInMinScreen;
    }

    public void switchLocation(boolean pptInMinScreen) {
        this.pptInMinScreen = pptInMinScreen;
    }

    public boolean isVisibible() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
