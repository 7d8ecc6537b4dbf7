/*
 * Pairs refresh and load-more callbacks; each receives the SmartRefresh RefreshLayout that
 * triggered it.
 */
package com.calravia.yunketang.interfaces;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshAndLoadMoreListener {

    void OnRefresh(RefreshLayout refreshlayout);
    void LoadMore(RefreshLayout refreshlayout);

}
