/*
 * Wraps the yearshow response. YearBriefActivity fills its views only when Code is 200 and Data is
 * non-null, and it never reads Msg.
 */
package com.calravia.yunketang.fragment.my.activity.yearbrief;

public class YearResult {
    private int Code;
    private String Msg;
    private YearBriefBeen Data;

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

    public YearBriefBeen getData() {
        return Data;
    }

    public void setData(YearBriefBeen data) {
        Data = data;
    }
}
