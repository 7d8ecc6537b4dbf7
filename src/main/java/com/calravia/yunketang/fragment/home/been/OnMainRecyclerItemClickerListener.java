/*
 * Callback taking the clicked view plus a group index and a child index within that group.
 */
package com.calravia.yunketang.fragment.home.been;

import android.view.View;

public interface OnMainRecyclerItemClickerListener {
    void onRecyclerItemClick(View view, int groupPosition, int childPosition);
}
