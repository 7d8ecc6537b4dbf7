/*
 * Response envelope that pairs the integer Code and Msg string with a list of PartBeen entries;
 * Data is whatever list was stored and may be null.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

import java.util.List;

public class PartResult {

    private int Code;
    private String Msg;
    private List<PartBeen> Data;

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

    public List<PartBeen> getData() {
        return Data;
    }

    public void setData(List<PartBeen> data) {
        Data = data;
    }
}
