/*
 * Holds a reply made of an int code, a message and a data payload that is a plain String, so any
 * structure inside Data is left for callers to parse.
 */
package com.calravia.yunketang.fragment.series.been;

public class FaceDataInfo {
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
