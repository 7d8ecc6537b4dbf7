/*
 * Holds the ExtendedData block of ShoopingClassBeen: the list of categories and the cart item
 * total.
 */
package com.calravia.yunketang.fragment.shopping.been;

import java.util.List;

/**
 * tab分类和额外过来的商品
 */
public class ExtenedBeen {

    private List<ClassBeen> GoodTypes;
    /**
     * A primitive int, so it is 0 when the key is absent.
     */
    private int CartTotal;

    public List<ClassBeen> getGoodTypes() {
        return GoodTypes;
    }

    public void setGoodTypes(List<ClassBeen> goodTypes) {
        GoodTypes = goodTypes;
    }

    public int getCartTotal() {
        return CartTotal;
    }

    public void setCartTotal(int cartTotal) {
        CartTotal = cartTotal;
    }
}
