/*
 * Envelope for one history response. The presenter treats Code 200 as success, shows Msg as a
 * toast for any other code, and appends the Data records; an empty Data list marks that there are
 * no more pages.
 */
package com.calravia.yunketang.fragment.my.activity.history;

import java.util.List;

public class LookHistoryBeen {
    private int Code;
    private String Msg;
    private int RowCount;
    private List<History> Data;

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

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public List<History> getData() {
        return Data;
    }

    public void setData(List<History> data) {
        Data = data;
    }
}
