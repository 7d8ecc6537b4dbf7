/*
 * Wraps a reply holding one SeriesDetailsData in Data, along with a numeric code and a message.
 * Data is null until setData is called, so callers must check it before reading nested fields.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class SeriesDetailsBeen {

    private int Code;
    private String Msg;
    private SeriesDetailsData Data;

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

    public SeriesDetailsData getData() {
        return Data;
    }

    public void setData(SeriesDetailsData Data) {
        this.Data = Data;
    }

}
