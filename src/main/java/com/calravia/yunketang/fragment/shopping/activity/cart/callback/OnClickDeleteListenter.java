package com.calravia.yunketang.fragment.shopping.activity.cart.callback;

import android.view.View;

/**
 * 删除购物车中的商品
 */
public interface OnClickDeleteListenter {
    void onItemClick(View view, int group, int goods);
}
