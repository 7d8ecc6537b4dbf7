/*
 * Wraps a status code, a message and a single boolean result.
 */
package com.calravia.yunketang.fragment.home.been;

public class IsIconBeen {

    private int Code;
    private String Msg;
    /**
     * Primitive boolean, so an unset result reads false, the same as a real false.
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
