/*
 * Wraps a KnowAuthBeen with an integer code and a message; Data stays null and Code stays 0 until
 * their setters are called.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class KnowAuthResult {

    private int Code;
    private String Msg;
    private KnowAuthBeen Data;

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

    public KnowAuthBeen getData() {
        return Data;
    }

    public void setData(KnowAuthBeen data) {
        Data = data;
    }


}
