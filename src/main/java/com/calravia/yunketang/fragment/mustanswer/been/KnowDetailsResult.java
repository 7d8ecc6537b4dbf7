/*
 * Wraps a KnowDetailsBeen with an integer code and a message; Data is null until setData is
 * called, so callers should check it before reading details.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class KnowDetailsResult {

    private int Code;
    private String Msg;
    private KnowDetailsBeen Data;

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

    public KnowDetailsBeen getData() {
        return Data;
    }

    public void setData(KnowDetailsBeen data) {
        Data = data;
    }

}
