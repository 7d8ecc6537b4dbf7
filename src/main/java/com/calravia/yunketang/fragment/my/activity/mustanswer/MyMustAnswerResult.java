/*
 * Holds one server reply for must-answer items: a status code, a message, a total row count and
 * the page of MyMustAnswerBeen rows. Each field has only a plain getter and setter.
 */
package com.calravia.yunketang.fragment.my.activity.mustanswer;

import java.util.List;

public class MyMustAnswerResult {

    private int Code;
    private String Msg;
    private int RowCount;
    /**
     * Stays null until setData is called, and getData returns the same list reference that was
     * set.
     */
    private List<MyMustAnswerBeen> Data;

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

    public List<MyMustAnswerBeen> getData() {
        return Data;
    }

    public void setData(List<MyMustAnswerBeen> Data) {
        this.Data = Data;
    }

}
