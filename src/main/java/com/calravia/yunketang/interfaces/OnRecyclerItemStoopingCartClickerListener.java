/*
 * Grouped-list listener: a flat click by position, plus item, zt-carrying, add and delete
 * callbacks, all addressed by group position and position.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnRecyclerItemStoopingCartClickerListener {


	void onRecyclerItemClick(View view, int position);
	void OnRecyclerItemStoopingItemClick(View view, int groupPosition, int position);
	void OnRecyclerItemStoopinggroupPositionItemClick(View view, int groupPosition, int position, int zt);
	void addBtn(View view, int groupPosition, int position);
	void deleteBtn(View view, int groupPosition, int position);





}
