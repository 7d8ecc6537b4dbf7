/*
 * Series list of the old series tab; the same rows as new2series.Article2SeriesAdapter.
 */
package com.calravia.yunketang.fragment.newseries;

import android.content.Context;

import com.calravia.yunketang.fragment.new2series.Article2SeriesAdapter;

public class ArticleSeriesAdapter extends Article2SeriesAdapter {
    public ArticleSeriesAdapter(Context mContext) {
        super(mContext);
    }
}
