package com.calravia.yunketang.fragment.shopping.activity.cart.callback;

import android.view.View;

/**
 * 商品分组的选择
 */
public interface OnViewItemClickListener {
    void onItemClick(boolean isClicked, View view, int group);
}
