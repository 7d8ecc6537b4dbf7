// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the served 3.x kernel's interface under the old name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
