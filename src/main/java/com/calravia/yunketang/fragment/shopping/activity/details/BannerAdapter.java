/*
 * Pager adapter that shows a fixed list of prebuilt views, one per page. Each page's view is
 * picked by position modulo the list size. It is detached from any earlier parent before being
 * added to the pager's container.
 */
package com.calravia.yunketang.fragment.shopping.activity.details;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<View> viewList;
    /**
     * Captured once in the constructor, so getCount keeps returning the original count even if the
     * shared list grows later.
     */
    private int size; //实际上需要显示的view数量
    private final int cacheCount = 3;

    public BannerAdapter(List<View> viewList) {
        this.viewList = viewList;
        size = viewList.size();
    }

    @Override
    public int getCount() {
        return size;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so addView would throw if the view were still attached
        // elsewhere. With 3 views, position 4 maps to view 1.
        ViewParent vp = viewList.get(position % size).getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(viewList.get(position % size));
        }
        container.addView(viewList.get(position % size));
        return viewList.get(position % size);
    }
}
