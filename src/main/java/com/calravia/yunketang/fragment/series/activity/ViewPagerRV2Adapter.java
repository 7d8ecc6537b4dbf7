/*
 * Lives of the second page of the series detail's live pager; same rows as ViewPagerRV1Adapter.
 */
package com.calravia.yunketang.fragment.series.activity;

import android.content.Context;

public class ViewPagerRV2Adapter extends ViewPagerRV1Adapter {
    public ViewPagerRV2Adapter(Context mContext) {
        super(mContext);
    }
}
