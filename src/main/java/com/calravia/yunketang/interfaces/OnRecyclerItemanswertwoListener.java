/*
 * Click and long-click by position, a two-index callback for nested items, and a deeper callback
 * that adds a third index, positions, and a String bh.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnRecyclerItemanswertwoListener {


    void onRecyclerItemClick(View view, int position);

    void onRecyclerItemLongClick(View view, int position);


    void onRecyclerTwoConmmentItemClick(View view, int groupPosition, int position);

    void onRecyclerThreeConmmentItemClick(View view, int groupPosition, int position, int positions, String bh);



}
