/*
 * Holds a parsed order-list response: a numeric code, a message and the list of MyOrderBeen orders
 * that the order-list screen displays.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderlist;

import java.util.List;

public class MyGoodOrderBeen {
    private int Code;
    private String Msg;
    private List<MyOrderBeen> Data;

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

    public List<MyOrderBeen> getData() {
        return Data;
    }

    public void setData(List<MyOrderBeen> data) {
        Data = data;
    }


}
