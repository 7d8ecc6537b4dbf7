/*
 * Holds one page of a series-course list result: a code, a message, a row count, the list of
 * SeriesDianBoBeen rows, and an ExtendedBeen carrying the banner images. Nothing is validated, so
 * any field may stay null or zero until it is set.
 */
package com.calravia.yunketang.fragment.new2series.activity.been;

import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;

import java.util.List;

public class ItemResult {

    /**
     * This is the same type that ItemListActivity.setBodyImg accepts, and that method ignores a
     * null value.
     */
    private ExtendedBeen ExtendedData;
    private int Code;
    private String Msg;
    private int RowCount;

    private List<SeriesDianBoBeen> Data;

    public ExtendedBeen getExtendedData() {
        return ExtendedData;
    }

    public void setExtendedData(ExtendedBeen ExtendedData) {
        this.ExtendedData = ExtendedData;
    }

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
