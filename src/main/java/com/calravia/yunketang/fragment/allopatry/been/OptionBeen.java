/*
 * Carries a response envelope of a status code, a message and a list of LableBeen items, the same
 * shape as MessageListBeen with a different element type.
 */
package com.calravia.yunketang.fragment.allopatry.been;

import java.util.List;

public class OptionBeen {
    /**
     * Code : int
     * Msg : string
     */

    private int Code;
    private String Msg;
    /**
     * Stays null when never assigned; no empty list is created by default.
     */
    private List<LableBeen> Data;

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

    public List<LableBeen> getData() {
        return Data;
    }

    public void setData(List<LableBeen> data) {
        Data = data;
    }
}
