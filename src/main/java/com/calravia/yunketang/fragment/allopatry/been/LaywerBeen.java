/*
 * Reply wrapper whose Data is one DataBeen object holding the city and domain lists, next to the
 * int Code and the Msg string.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class LaywerBeen {
    private int Code;
    private String Msg;
    private DataBeen Data;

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

    public DataBeen getData() {
        return Data;
    }

    public void setData(DataBeen data) {
        Data = data;
    }
}
