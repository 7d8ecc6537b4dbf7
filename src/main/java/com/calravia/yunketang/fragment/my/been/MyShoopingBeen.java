/*
 * Response wrapper for a list of ShoopingBeen items: Code and Msg describe the result, Data holds
 * the items, and RowCount is kept as a separate count.
 */
package com.calravia.yunketang.fragment.my.been;

import com.calravia.yunketang.fragment.home.been.ShoopingBeen;

import java.util.List;

public class MyShoopingBeen {

    /**
     * RowCount is stored apart from Data, and nothing here ties it to Data.size(), so the two
     * values can differ.
     */
    private int RowCount;
    private int Code;
    private String Msg;
    private List<ShoopingBeen> Data;

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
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

    public List<ShoopingBeen> getData() {
        return Data;
    }

    public void setData(List<ShoopingBeen> Data) {
        this.Data = Data;
    }

}
