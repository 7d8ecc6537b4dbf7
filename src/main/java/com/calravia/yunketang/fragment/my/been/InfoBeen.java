/*
 * Response wrapper that pairs a numeric Code and a Msg string with one Info profile in Data. Data
 * stays null until it is set, so callers check it before reading the profile.
 */
package com.calravia.yunketang.fragment.my.been;

public class InfoBeen {

    private int Code;
    private String Msg;
    private Info Data;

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

    public Info getData() {
        return Data;
    }

    public void setData(Info Data) {
        this.Data = Data;
    }
}
