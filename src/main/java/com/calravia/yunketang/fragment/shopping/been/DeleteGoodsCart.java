/*
 * Holds the Code, Msg and boolean Data of a response to removing goods from the cart.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class DeleteGoodsCart {


    /**
     * Code : 200
     * Msg : 删除商品到购物车成功
     * Data : true
     */

    private int Code;
    private String Msg;
    /**
     * A primitive boolean read through isData. A missing key gives false, unlike the nullable
     * Boolean in AddCareNumBeen.
     */
    private boolean Data;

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

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
