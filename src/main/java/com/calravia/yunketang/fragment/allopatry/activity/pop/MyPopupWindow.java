/*
 * PopupWindow subclass whose drop-down display, on API 24 and above, sets the height to the space
 * below the anchor before delegating to the standard showAsDropDown. Below API 24 it shows with the
 * height given to the constructor.
 */
package com.calravia.yunketang.fragment.allopatry.activity.pop;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {
    public MyPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
    
    @Override
    public   void showAsDropDown(View anchor) {
    if (Build.VERSION.SDK_INT >= 24) {
        Rect rect = new Rect();
        //注意，这里使用的是全局可视矩形
        anchor.getGlobalVisibleRect(rect);
        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        setHeight(h);
    }
    super.showAsDropDown(anchor);
}
}
