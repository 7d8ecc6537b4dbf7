/*
 * Reply wrapper whose Data is a list of LawerBeen entries, next to the int Code and the Msg
 * string. An unset Data is null rather than an empty list.
 */
package com.calravia.yunketang.fragment.allopatry.been;

import java.util.List;

public class LaywerListBeen {

    private int Code;
    private String Msg;
    private List<LawerBeen> Data;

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

    public List<LawerBeen> getData() {
        return Data;
    }

    public void setData(List<LawerBeen> data) {
        Data = data;
    }
}
