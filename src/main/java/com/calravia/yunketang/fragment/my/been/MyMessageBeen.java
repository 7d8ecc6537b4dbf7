/*
 * Response wrapper whose payload is a single int in Data, next to a Code and a Msg. Unlike the
 * wrappers with object payloads, Data reads 0 rather than null when it was never set.
 */
package com.calravia.yunketang.fragment.my.been;

public class MyMessageBeen {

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
