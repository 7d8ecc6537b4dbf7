/*
 * Reply wrapper with the same Code, Msg and Data shape as the other wrappers in this package. Here
 * Data is a single EnListDataBeen object, not a list.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class EnlistDetailsBeen {
    private int Code;
    private String Msg;

    private EnListDataBeen Data;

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

    public EnListDataBeen getData() {
        return Data;
    }

    public void setData(EnListDataBeen data) {
        Data = data;
    }
}
