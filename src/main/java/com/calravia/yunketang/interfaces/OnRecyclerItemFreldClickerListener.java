/*
 * Single callback for a nested item addressed by group position and position.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnRecyclerItemFreldClickerListener {


    void onRecyclerTwoConmmentItemClick(View view, int groupPosition, int position);


}
