/*
 * Wraps the avgscore reply as a status code, a message and one AvgBeen. StaementNumberPresenter
 * passes it on only when Code is 200; otherwise it toasts Msg.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement;

public class AvgResult {
    private int Code;
    private String Msg;
    private AvgBeen Data;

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

    public AvgBeen getData() {
        return Data;
    }

    public void setData(AvgBeen data) {
        Data = data;
    }
}
