/*
 * Carries a response envelope of a status code, a message, a row count and a list of
 * MessageDetailsBeen rows.
 */
package com.calravia.yunketang.fragment.allopatry.been;

import java.util.List;

public class MessageDetailsDataBeen {
    /**
     * RowCount : int
     * Code : int
     * Msg : string
     */

    private int RowCount;
    private int Code;
    private String Msg;
    /**
     * Null until set; RowCount is stored independently and is never checked against this list's
     * size, so the two can disagree.
     */
    private List<MessageDetailsBeen> Data;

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

    public List<MessageDetailsBeen> getData() {
        return Data;
    }

    public void setData(List<MessageDetailsBeen> data) {
        Data = data;
    }
}
