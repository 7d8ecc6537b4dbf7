/*
 * Response body of the promotion-list request: Code 200 means success and Msg is shown otherwise.
 * Data holds one page of records, and RowCount is the total that the presenter compares with 4 to
 * show or hide the more view.
 */
package com.calravia.yunketang.fragment.my.activity.money;

import java.util.List;

public class MyMoneyBeen {
    private int Code;
    private String Msg;
    private List<ProMoListBeen> Data;
    private int RowCount;

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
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

    public List<ProMoListBeen> getData() {
        return Data;
    }

    public void setData(List<ProMoListBeen> data) {
        Data = data;
    }
}
