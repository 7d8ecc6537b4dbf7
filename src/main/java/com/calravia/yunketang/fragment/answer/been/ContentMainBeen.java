/*
 * Response envelope for a page of topics: Code and Msg, the page rows as ContentBean items in
 * Data, a RowCount kept apart from that list, and a ConditionsBeen list in ExtendedData.
 * AnswerSearch's setRowCount and setTable receive this type and its ConditionsBeen type but ignore
 * them.
 */
package com.calravia.yunketang.fragment.answer.been;

import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.fragment.answer.ContentBean;

import java.util.List;

public class ContentMainBeen {

    private int Code;
    private String Msg;
    private int RowCount;
    private List<ContentBean> Data;
    private List<ConditionsBeen> ExtendedData;

    /**
     * Returns the stored list itself, so changes a caller makes to it are also seen through this
     * bean.
     */
    public List<ConditionsBeen> getExtendedData() {
        return ExtendedData;
    }

    public void setExtendedData(List<ConditionsBeen> extendedData) {
        ExtendedData = extendedData;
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

    public List<ContentBean> getData() {
        return Data;
    }

    public void setData(List<ContentBean> Data) {
        this.Data = Data;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

}
