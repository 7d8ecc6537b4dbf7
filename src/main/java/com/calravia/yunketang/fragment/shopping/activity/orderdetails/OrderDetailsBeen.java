/*
 * Holds one details reply: Code 200 marks success, Msg is the server text shown in toasts, and
 * Data carries the order record the activity displays.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderdetails;

public class OrderDetailsBeen {

    private int Code;
    private String Msg;
    private orderBeen Data;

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

    public orderBeen getData() {
        return Data;
    }

    public void setData(orderBeen Data) {
        this.Data = Data;
    }


}
