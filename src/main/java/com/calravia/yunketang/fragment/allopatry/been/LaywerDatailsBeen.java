/*
 * Reply wrapper pairing Code and Msg with one DetailsBeen as Data. Data is null until set, and
 * Code defaults to 0.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class LaywerDatailsBeen {
    private int Code;
    private String Msg;
    private DetailsBeen Data;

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

    public DetailsBeen getData() {
        return Data;
    }

    public void setData(DetailsBeen data) {
        Data = data;
    }
}
