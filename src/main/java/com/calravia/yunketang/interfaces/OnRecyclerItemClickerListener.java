/*
 * Click and long-click callbacks for a list item identified by its position.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnRecyclerItemClickerListener {

	void onRecyclerItemClick(View view, int position);

	void onRecyclerItemLongClick(View view, int position);

}
