/*
 * Response envelope whose Data is a single OutLineBeen beside the integer Code and Msg string;
 * Code reads 0 and Data null when the fields are never set.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

public class OutLineResult {

    private int Code;
    private String Msg;
    private OutLineBeen Data;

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

    public OutLineBeen getData() {
        return Data;
    }

    public void setData(OutLineBeen data) {
        Data = data;
    }
}
