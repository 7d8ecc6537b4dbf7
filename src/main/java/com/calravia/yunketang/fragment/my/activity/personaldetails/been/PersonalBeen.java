/*
 * Reply wrapper for the profile save request, filled from JSON: int Code, message and a boolean
 * Data flag, of which saveMember reads only Code and Msg.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.been;

public class PersonalBeen {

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
