/*
 * Holds a response with an integer code, a message and a boolean payload, each read and written
 * only through its own getter and setter pair.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class BuyResult {

    private int Code;
    private String Msg;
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
