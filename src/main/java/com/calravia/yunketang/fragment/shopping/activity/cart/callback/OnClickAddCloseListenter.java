package com.calravia.yunketang.fragment.shopping.activity.cart.callback;

import android.view.View;

/**
 * 商品数量加减，type 为 1 时减少
 */
public interface OnClickAddCloseListenter {
    void onItemClick(View view, int type, int group, int position, int count);
}
