/*
 * Carries a response whose payload is a single String, which the class comment describes as an id,
 * alongside a code and a message.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class ResultBeen {

    /**
     * Code : 0
     * Msg : null
     * Data : id
     */

    private int Code;
    private String Msg;
    /**
     * Null until set; no format is checked, so any string is kept as given.
     */
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
