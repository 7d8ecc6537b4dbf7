/*
 * Holds one server reply for a single shop item: an int status Code, a Msg text and the item
 * itself in Data. ShoppingDetailsPresenter only passes it on when Code is 200 and Data is not
 * null.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.been;

public class GoodBeen {

    private int Code;
    private String Msg;
    private ShoppingDetailsBeen Data;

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

    public ShoppingDetailsBeen getData() {
        return Data;
    }

    public void setData(ShoppingDetailsBeen data) {
        Data = data;
    }

}
