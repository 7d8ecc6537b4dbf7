// Stand-in for SmartRefreshLayout 1.x OnLoadMoreListener (old package; SmartRefreshLayout wraps it for the 3.x kernel).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
