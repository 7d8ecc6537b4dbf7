/*
 * Holds a server reply whose Data is a single boolean result next to Code and Msg. isData reads
 * false when nothing set the flag, since that is the primitive default.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.been;

public class OrderDetailsBeen {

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
