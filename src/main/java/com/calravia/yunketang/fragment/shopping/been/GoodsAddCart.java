/*
 * Envelope for an add-to-cart response whose Data is an AddCartBeen object holding the new CartId.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class GoodsAddCart {


    /**
     * Code : 200
     * Msg : 添加商品到购物车成功
     * Data : {"CartId":"57b155fb-6963-496c-f4e6-08d77a439bd6"}
     */

    private int Code;
    private String Msg;
    /**
     * Null when the key is missing, so getData().getCartId() would then throw
     * NullPointerException.
     */
    private AddCartBeen Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public AddCartBeen getData() {
        return Data;
    }

    public void setData(AddCartBeen Data) {
        this.Data = Data;
    }


}
