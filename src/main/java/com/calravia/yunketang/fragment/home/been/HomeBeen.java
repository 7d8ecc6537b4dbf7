/*
 * Wraps a status code, a message and one MainHomeBeen payload; the payload stays null until
 * setData is called, and Code reads 0 until set.
 */
package com.calravia.yunketang.fragment.home.been;

public class HomeBeen {

    private int Code;
    private String Msg;
    private MainHomeBeen Data;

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

    public MainHomeBeen getData() {
        return Data;
    }

    public void setData(MainHomeBeen Data) {
        this.Data = Data;
    }

}
