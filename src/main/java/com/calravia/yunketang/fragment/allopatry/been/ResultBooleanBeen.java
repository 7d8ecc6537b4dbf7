/*
 * Carries a code, a message and a boolean payload; its fields and accessors match OrderResultBeen
 * exactly.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class ResultBooleanBeen {

    /**
     * Code : int
     * Msg : string
     * Data : boolean
     */

    private int Code;
    private String Msg;
    /**
     * Reads as false when unset, the same as an explicit false result.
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
