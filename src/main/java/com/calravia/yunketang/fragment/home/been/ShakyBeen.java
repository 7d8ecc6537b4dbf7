/*
 * Holds a response envelope with an integer code, a message and one ShakyUrl payload, each read
 * and written only through its plain getter and setter.
 */
package com.calravia.yunketang.fragment.home.been;

public class ShakyBeen {

    private int Code;
    private String Msg;
    private ShakyUrl Data;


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

    public ShakyUrl getData() {
        return Data;
    }

    public void setData(ShakyUrl data) {
        Data = data;
    }
}
