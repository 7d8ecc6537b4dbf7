/*
 * Same callbacks as the cart listener, except that addBtn and deleteBtn take only a position and
 * no group position.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnRecyclerItemStoopingClickerListener {


	void onRecyclerItemClick(View view, int position);
	void OnRecyclerItemStoopingItemClick(View view, int groupPosition, int position);
	void OnRecyclerItemStoopinggroupPositionItemClick(View view, int groupPosition, int position, int zt);
	void addBtn(View view, int position);
	void deleteBtn(View view, int position);





}
