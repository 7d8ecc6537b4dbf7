/*
 * Response envelope whose Data is a list of SeriesDetailsBeen from the series package, wrapped
 * with a numeric Code and a Msg text in the same layout as the person envelopes.
 */
package com.calravia.yunketang.fragment.person.been;

import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;

import java.util.List;

public class SeriesCourseType {

    private int Code;
    private String Msg;
    private List<SeriesDetailsBeen> Data;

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

    public List<SeriesDetailsBeen> getData() {
        return Data;
    }

    public void setData(List<SeriesDetailsBeen> Data) {
        this.Data = Data;
    }

}
