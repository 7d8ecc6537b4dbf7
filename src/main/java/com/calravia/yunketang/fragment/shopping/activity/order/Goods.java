/*
 * Plain holder for one line of an order request, a cart id, a goods id kept as a string and a
 * quantity, which getUnifiedOrder sends as a list under the Goods key.
 */
package com.calravia.yunketang.fragment.shopping.activity.order;

public class Goods {
    private int CartId;
    private String GoodId;
    private int Num;

    public int getCartId() {
        return CartId;
    }

    public void setCartId(int cartId) {
        CartId = cartId;
    }

    public String getGoodId() {
        return GoodId;
    }

    public void setGoodId(String goodId) {
        this.GoodId = goodId;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        this.Num = num;
    }

}
