/*
 * Holds the Code and Msg of a response to adding a shipping address. It has getters and setters
 * only, and its field names repeat the keys in the sample.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class AddAdressBeen {


    /**
     * Code : 200
     * Msg : 添加商品收货地址成功
     */

    private int Code;
    private String Msg;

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
}
