package com.calravia.yunketang.fragment.shopping.activity.cart.callback;

import android.view.View;

/**
 * 单个商品的选择
 */
public interface OnClickListenterModel {
    void onItemClick(boolean isClicked, View view, int group, int goods);
}
