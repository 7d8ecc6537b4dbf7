/*
 * Holds a response envelope of a numeric code, a message string and a LiveDetailsbeen payload,
 * each in a field with a plain getter and setter that apply no checks.
 */
package com.calravia.yunketang.activity.Llive.newlive;

public class LiveDetailsResult {

    private int Code;
    private String Msg;
    private LiveDetailsbeen Data;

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

    public LiveDetailsbeen getData() {
        return Data;
    }

    public void setData(LiveDetailsbeen data) {
        Data = data;
    }
}
