/*
 * Course rows of MoreActivity and MoreClassActivity: the same list as activity.more.RecommentAdapter
 * (setLists/getLists, setJudje, row and price clicks).
 */
package com.calravia.yunketang.activity.more.classify;

import android.content.Context;

import com.calravia.yunketang.activity.more.RecommentAdapter;

public class MoreClassAdapter extends RecommentAdapter {
    public MoreClassAdapter(Context mContext) {
        super(mContext);
    }
}
