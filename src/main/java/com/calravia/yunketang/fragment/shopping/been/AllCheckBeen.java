/*
 * Holds the Code, Msg and int Data of a response to resetting the selection state of goods.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class AllCheckBeen {


    /**
     * Code : 200
     * Msg : 重置商品的选择状态成功
     * Data : 2
     */

    private int Code;
    private String Msg;
    /**
     * A primitive int, so a missing Data key leaves it at 0 rather than null.
     */
    private int Data;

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

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
