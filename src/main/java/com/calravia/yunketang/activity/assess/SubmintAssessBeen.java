/*
 * Holds a decoded reply to the assessment submit: a status code (CourseAssessPresenter treats 200
 * as success), a message and a boolean Data flag.
 */
package com.calravia.yunketang.activity.assess;

public class SubmintAssessBeen {

    private int Code;
    private String Msg;
    private boolean Data;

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

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
