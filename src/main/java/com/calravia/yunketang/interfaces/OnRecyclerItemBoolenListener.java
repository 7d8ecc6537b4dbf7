/*
 * Item click by position, plus a grouped click carrying a group position and a boolean flag.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnRecyclerItemBoolenListener {

	void onRecyclerItemClick(View view, int position);
	void onRecyclerItemBoolenClick(View view, int groupPosition, boolean child);


}
