/*
 * A plain holder that pairs an integer code with a message string, with a getter and setter for
 * each field.
 */
package com.calravia.yunketang.fragment.new2series.activity.been;

public class IsPowerResult {

    private int Code;
    private String Msg;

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
}
