/*
 * Holds a reply made of a status code, a message and a boolean Data flag.
 */
package com.calravia.yunketang.fragment.my.activity.message;

public class SyaoutMessageBeen
{

    private int Code;
    private String Msg;
    /**
     * Data is a plain boolean, so isData returns false unless it has been set.
     */
    private boolean Data;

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

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
