/*
 * Response envelope that wraps one MainPersonBeen as Data, with a numeric Code and a Msg text in
 * the same layout as the list envelopes.
 */
package com.calravia.yunketang.fragment.person.been;

public class PersonData {

    private int Code;
    private String Msg;
    private MainPersonBeen Data;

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

    public MainPersonBeen getData() {
        return Data;
    }

    public void setData(MainPersonBeen Data) {
        this.Data = Data;
    }

}
