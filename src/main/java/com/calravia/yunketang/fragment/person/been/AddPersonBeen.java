/*
 * Response envelope with a numeric Code, a Msg text and a Boolean Date result.
 */
package com.calravia.yunketang.fragment.person.been;

public class AddPersonBeen {

    private int Code;
    private String Msg;
    /**
     * Starts as false, so getDate gives false rather than null unless setDate is passed null.
     */
    private Boolean Date = false;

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

    public Boolean getDate() {
        return Date;
    }

    public void setDate(Boolean Date) {
        this.Date = Date;
    }
}
