/*
 * Holds a server reply whose payload is a list of OrderBeen entries, next to the same Code and Msg
 * pair that the other reply wrappers here use.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.been;

import com.calravia.yunketang.fragment.home.been.OrderBeen;

import java.util.List;

public class GoodOrderBeen {

    private int Code;
    private String Msg;
    private List<OrderBeen> Data;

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

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it affect this
     * object; it is null if nothing was ever assigned.
     */
    public List<OrderBeen> getData() {
        return Data;
    }

    public void setData(List<OrderBeen> data) {
        Data = data;
    }
}
