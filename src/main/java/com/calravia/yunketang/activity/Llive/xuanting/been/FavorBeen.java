/*
 * Holds one reply as a status Code, a message and a Data string, each read and written by a plain
 * getter and setter with no checks.
 */
package com.calravia.yunketang.activity.Llive.xuanting.been;

public class FavorBeen {
    private int Code;
    private String Msg;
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
