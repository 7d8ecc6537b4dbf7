/*
 * Response wrapper that carries a list of Update records in Data, together with a Code and a Msg.
 * setData keeps the reference it is given, and getData returns null when no list was set.
 */
package com.calravia.yunketang.fragment.my.been;

import java.util.List;

public class MyUpdateBeen {

    private int Code;
    private String Msg;
    private List<Update> Data;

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

    public List<Update> getData() {
        return Data;
    }

    public void setData(List<Update> Data) {
        this.Data = Data;
    }


}
