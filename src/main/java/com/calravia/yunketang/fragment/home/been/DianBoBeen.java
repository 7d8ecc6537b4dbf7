/*
 * Wraps a response of status code, message, row count and a list of CourseListBeen groups, each of
 * which carries its own DataBean list.
 */
package com.calravia.yunketang.fragment.home.been;

import java.util.List;

public class DianBoBeen {

    private int Code;
    private String Msg;
    /**
     * Stored as given; nothing here ties it to the size of Data, so it may differ from
     * getData().size().
     */
    private int RowCount;
    private List<CourseListBeen> Data;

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

    public List<CourseListBeen> getData() {
        return Data;
    }

    public void setData(List<CourseListBeen> data) {
        Data = data;
    }

}
