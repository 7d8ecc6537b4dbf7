/*
 * Wraps the MustHomeBeen payload with an integer code and a message; Data stays null until setData
 * runs, so callers should check it first.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class MustResult {

    private int Code;
    private String Msg;
    private MustHomeBeen Data;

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

    public MustHomeBeen getData() {
        return Data;
    }

    public void setData(MustHomeBeen data) {
        Data = data;
    }

}
