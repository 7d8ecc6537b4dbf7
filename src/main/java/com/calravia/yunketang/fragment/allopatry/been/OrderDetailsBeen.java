/*
 * Wraps a single OrderDataBeen, not a list, together with a status code and a message.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class OrderDetailsBeen {
    /**
     * Code : int
     * Msg : string
     */

    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public OrderDataBeen getData() {
        return Data;
    }

    public void setData(OrderDataBeen data) {
        Data = data;
    }

    /**
     * Declared after its accessors; until setData runs, getData returns null, so callers must
     * check it before reading order fields.
     */
    private OrderDataBeen Data;
}
