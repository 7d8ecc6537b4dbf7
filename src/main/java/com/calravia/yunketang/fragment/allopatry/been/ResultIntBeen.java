/*
 * Carries a code, a message and an int payload, in the same envelope shape as the other result
 * classes here.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class ResultIntBeen {
    /**
     * Code : int
     * Msg : string
     * Data : int
     */

    private int Code;
    private String Msg;
    /**
     * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    private int Data;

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

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }
}
