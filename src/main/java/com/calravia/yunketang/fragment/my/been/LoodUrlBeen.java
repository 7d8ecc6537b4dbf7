/*
 * Response wrapper that holds a numeric Code, a Msg string and a single String payload in Data. It
 * has no logic, and each field stays null or 0 until its setter runs.
 */
package com.calravia.yunketang.fragment.my.been;

public class LoodUrlBeen {

    private int Code;
    private String Msg;
    private String Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
