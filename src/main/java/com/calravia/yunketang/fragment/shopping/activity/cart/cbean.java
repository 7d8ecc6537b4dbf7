package com.calravia.yunketang.fragment.shopping.activity.cart;

/**
 * 购物车分组中的一项：名称和是否选中
 */
public class cbean {
    private String text;
    private boolean ischeck;

    public String getText() {
        return text;
    }

    public boolean ischeck() {
        return ischeck;
    }
}
