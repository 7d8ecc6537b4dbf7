/*
 * Holds one search reply as parsed by JsonUtils: a status Code, a message, a row count and one
 * page of SeriesDianBoBeen items.
 */
package com.calravia.yunketang.fragment.new2series.activity.search;

import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;

import java.util.List;

public class SeriesSearchResult {

    /**
     * SeriesSearchPresenter treats 200 as success and otherwise shows Msg in a toast.
     */
    private int Code;

    private String Msg;

    private int RowCount;


    /**
     * May be null or empty; the presenter stops on either case without touching the adapter.
     */
    private List<SeriesDianBoBeen> Data;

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

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public List<SeriesDianBoBeen> getData() {
        return Data;
    }

    public void setData(List<SeriesDianBoBeen> Data) {
        this.Data = Data;
    }

}
