/*
 * Pages through a fixed list of ImageViews. Each page's view is added to the container when the
 * pager creates it and removed when the page is destroyed. The view itself is the page key, so
 * isViewFromObject is an identity check.
 */
package com.calravia.yunketang.fragment.offline.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private List<ImageView> mList;

    public MyViewPagerAdapter(List<ImageView> list) {
        // The list is kept by reference, so the page count follows its current size.
        mList = list;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mList.get(position));
        return mList.get(position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView(mList.get(position));
    }

    public int getCount() {

        return mList.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
