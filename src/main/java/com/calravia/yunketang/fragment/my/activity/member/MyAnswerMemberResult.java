/*
 * Wraps a result as a Code, a Msg text and a Data list of MyAnswerMemberBeen rows, which is the
 * list type that MyAnswerAdapter.setLists takes; nothing is checked here.
 */
package com.calravia.yunketang.fragment.my.activity.member;

import java.util.List;

public class MyAnswerMemberResult {
    /**
     * Code
     */
    private int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    /**
     * Msg
     */
    private String Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Data
     */
    private List<MyAnswerMemberBeen> Data;

    public List<MyAnswerMemberBeen> getData() {
        return Data;
    }

    public void setData(List<MyAnswerMemberBeen> data) {
        Data = data;
    }


}
