/*
 * Response wrapper with an int payload in Data next to Code and Msg, the same shape as
 * MyMessageBeen. All three fields read 0 or null until they are set.
 */
package com.calravia.yunketang.fragment.my.been;

public class ShowShooping {

    private int Code;
    private String Msg;
    private int Data;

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

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
