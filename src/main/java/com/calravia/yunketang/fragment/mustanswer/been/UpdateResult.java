/*
 * Holds the same code, message and list envelope as the other result class, but its list carries
 * MustExtendedBeen items; accessors do no checks, so an unset Data reads as null and an unset Code
 * as 0.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import java.util.List;

/**
 * 类描述：更新
 */
public class UpdateResult {
    private int Code;
    private String Msg;
    private List<MustExtendedBeen> Data;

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

    public List<MustExtendedBeen> getData() {
        return Data;
    }

    public void setData(List<MustExtendedBeen> data) {
        Data = data;
    }
}
