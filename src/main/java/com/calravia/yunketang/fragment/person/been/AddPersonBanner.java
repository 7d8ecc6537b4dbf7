/*
 * Response envelope whose Data is a list of PersonMainBeen records, alongside a numeric Code and a
 * Msg text; Code stays 0 and Msg stays null until set.
 */
package com.calravia.yunketang.fragment.person.been;

import java.util.List;

public class AddPersonBanner {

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
