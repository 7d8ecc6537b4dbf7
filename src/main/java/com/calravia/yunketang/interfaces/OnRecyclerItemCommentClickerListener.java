/*
 * Position-based click and long-click, plus a callback that addresses a nested item by group
 * position and position.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnRecyclerItemCommentClickerListener {

	void onRecyclerItemClick(View view, int position);

	void onRecyclerItemLongClick(View view, int position);


	void onRecyclerTwoConmmentItemClick(View view, int groupPosition, int position);



}
