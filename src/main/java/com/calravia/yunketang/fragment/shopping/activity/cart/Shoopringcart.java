package com.calravia.yunketang.fragment.shopping.activity.cart;

import java.util.List;

/**
 * 购物车分组：名称、是否选中和组内各项
 */
public class Shoopringcart {
    private String text;
    private boolean ischeck;
    private List<cbean> list;

    public String getText() {
        return text;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public List<cbean> getList() {
        return list;
    }
}
