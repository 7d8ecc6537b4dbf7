/*
 * Response wrapper that carries a list of WorthListBeen entries in Data, with a Code and a Msg.
 * setData keeps the caller's list reference, so later changes to that list show through getData.
 */
package com.calravia.yunketang.fragment.my.been;

import java.util.List;

public class MyWorthListBeen {

    private int Code;
    private String Msg;
    private List<WorthListBeen> Data;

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

    public List<WorthListBeen> getData() {
        return Data;
    }

    public void setData(List<WorthListBeen> Data) {
        this.Data = Data;
    }
}
