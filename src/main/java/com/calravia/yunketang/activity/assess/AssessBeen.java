/*
 * Carries an integer Code, a Msg string and a Data list of ConditionsBeen, the same item type the
 * assessment tag adapter displays; it holds no logic beyond plain getters and setters.
 */
package com.calravia.yunketang.activity.assess;

import com.calravia.yunketang.activity.course.ConditionsBeen;

import java.util.List;

public class AssessBeen {

    private int Code;
    private String Msg;
    private List<ConditionsBeen> Data;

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

    public List<ConditionsBeen> getData() {
        return Data;
    }

    public void setData(List<ConditionsBeen> Data) {
        this.Data = Data;
    }
}
