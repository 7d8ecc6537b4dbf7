/*
 * Wraps a response code and message with two lists, Data of MustClassBeen and ExtendedData of
 * MustExtendedBeen; each list is null until its setter runs.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import java.util.List;

public class MustClassResult {

    private int Code;
    private String Msg;
    private List<MustClassBeen> Data;
    /**
     * Set independently of Data, so its size need not match that list.
     */
    private List<MustExtendedBeen> ExtendedData;

    public List<MustExtendedBeen> getExtendedData() {
        return ExtendedData;
    }

    public void setExtendedData(List<MustExtendedBeen> extendedData) {
        ExtendedData = extendedData;
    }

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

    public List<MustClassBeen> getData() {
        return Data;
    }

    public void setData(List<MustClassBeen> data) {
        Data = data;
    }

}
