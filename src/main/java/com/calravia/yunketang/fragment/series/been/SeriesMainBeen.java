/*
 * Holds a reply of an int code, a message and a list of SeriesBean entries; the list is stored as
 * given, so getData returns the caller's own list or null when never set.
 */
package com.calravia.yunketang.fragment.series.been;

import com.calravia.yunketang.fragment.series.SeriesBean;

import java.util.List;

public class SeriesMainBeen {
    private int Code;
    private String Msg;
    private List<SeriesBean> Data;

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

    public List<SeriesBean> getData() {
        return Data;
    }

    public void setData(List<SeriesBean> mData) {
        Data = mData;
    }
}
