/*
 * Wraps one SeriesDetailsBeen with an int code and a message; getData returns null until setData
 * is called, so callers check it before reading the series fields.
 */
package com.calravia.yunketang.fragment.series.been;

public class SeriesCourseDetailsBeen {
    private int Code;
    private String Msg;
    private SeriesDetailsBeen Data;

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

    public SeriesDetailsBeen getData() {
        return Data;
    }

    public void setData(SeriesDetailsBeen Data) {
        this.Data = Data;
    }
}
