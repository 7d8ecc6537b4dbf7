/*
 * Wraps one page of the viewing-log reply: status code, message, a row count and the page's
 * records. LawyerNotWatchPresenter treats a null Data as nothing to show and an empty Data as the
 * end of paging.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch;

import java.util.List;

public class LawyerHistoryResult {
    private int Code;
    private String Msg;
    private int RowCount;
    private List<LawyerHistoryBeen> Data;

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

    public List<LawyerHistoryBeen> getData() {
        return Data;
    }

    public void setData(List<LawyerHistoryBeen> data) {
        Data = data;
    }
}
