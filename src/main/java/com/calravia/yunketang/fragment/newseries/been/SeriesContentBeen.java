/*
 * Wraps a reply whose Data is a list of SeriesContentData entries, next to a numeric code and a
 * message.
 */
package com.calravia.yunketang.fragment.newseries.been;

import java.util.List;

public class SeriesContentBeen {
    private int Code;
 /**
  * The list is stored and returned by reference. It stays null, not empty, until set.
  */
 private List<SeriesContentData> Data;
    private String Msg;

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

    public List<SeriesContentData> getData() {
        return Data;
    }

    public void setData(List<SeriesContentData> data) {
        Data = data;
    }
}
