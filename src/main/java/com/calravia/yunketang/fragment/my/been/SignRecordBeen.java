/*
 * Response wrapper whose Data is one Sign object, next to Code and Msg. getData returns null until
 * setData runs, so callers check it before reading the Sign fields.
 */
package com.calravia.yunketang.fragment.my.been;

public class SignRecordBeen {

    private int Code;
    private String Msg;
    private Sign Data;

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

    public Sign getData() {
        return Data;
    }

    public void setData(Sign Data) {
        this.Data = Data;
    }

}
