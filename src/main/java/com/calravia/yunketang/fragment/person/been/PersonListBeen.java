/*
 * Response envelope for a page of notices: PersonAnswerPresenter treats Code 200 as success, shows
 * Msg otherwise, and appends the Data rows to its list.
 */
package com.calravia.yunketang.fragment.person.been;

import java.util.List;

public class PersonListBeen {

    private int Code;
    private String Msg;
    private List<PersonMainBeen> Data;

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

    public List<PersonMainBeen> getData() {
        return Data;
    }

    public void setData(List<PersonMainBeen> Data) {
        this.Data = Data;
    }
}
