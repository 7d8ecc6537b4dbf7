/*
 * Holds only the cart row id returned when goods are added to the cart. It is the Data of
 * GoodsAddCart.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class AddCartBeen {


    /**
     * CartId : 57b155fb-6963-496c-f4e6-08d77a439bd6
     */

    private String CartId;

    public String getCartId() {
        return CartId;
    }

    public void setCartId(String CartId) {
        this.CartId = CartId;
    }
}
