/*
 * Reply wrapper for the add-address request: int Code, message and a String Data, which addAdress
 * returns to the caller as the new address id.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

public class AddNewAdressBeen {

    private int Code;
    private String Msg;
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
