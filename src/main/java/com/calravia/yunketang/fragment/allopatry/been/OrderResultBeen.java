/*
 * Carries a response whose payload is a single boolean, alongside a status code and a message.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class OrderResultBeen {
    /**
     * Code : 0
     * Msg : null
     * Data : true
     */

    private int Code;
    private String Msg;
    /**
     * Defaults to false, so an unset value cannot be told apart from an explicit false; isData
     * reads it.
     */
    private boolean Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public boolean isData() {
        return Data;
    }

    public void setData(boolean data) {
        Data = data;
    }
}
