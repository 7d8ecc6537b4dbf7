/*
 * Response envelope for the member check: a Code and a Msg, with the member details in Data, which
 * setmembercheck unwraps through getData.
 */
package com.calravia.yunketang.fragment.my.activity.member;

public class MyMemberBeen {
    private int Code;
    private String Msg;
    private MemberBeen Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public MemberBeen getData() {
        return Data;
    }

    public void setData(MemberBeen data) {
        Data = data;
    }
}
