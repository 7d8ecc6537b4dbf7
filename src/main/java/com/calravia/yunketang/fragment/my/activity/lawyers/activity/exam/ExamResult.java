/*
 * Holds one parsed exam-list reply: a Code the presenter treats as success only at 200, a Msg
 * shown otherwise, a RowCount, and the page of records.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam;

import java.util.List;

public class ExamResult {

    private int Code;
    private String Msg;
    private int RowCount;
    private List<ExamBeen> Data;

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

    /**
     * May be null, and the presenter then stops without changing its list. An empty list marks the
     * last page.
     */
    public List<ExamBeen> getData() {
        return Data;
    }

    public void setData(List<ExamBeen> Data) {
        this.Data = Data;
    }


}
