/*
 * Wraps a reply whose Data is a single SeriesListData, next to a numeric code and a message. Data
 * stays null until setData is called.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class SeriesListBeen {

    private int Code;
    private String Msg;
    private SeriesListData Data;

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

    public SeriesListData getData() {
        return Data;
    }

    public void setData(SeriesListData Data) {
        this.Data = Data;
    }
}
