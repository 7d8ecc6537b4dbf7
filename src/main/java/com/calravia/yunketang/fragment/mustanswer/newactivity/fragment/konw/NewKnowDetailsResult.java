/*
 * Wraps one response: an int Code, a Msg text and a KonwDetailsBeen payload. Each has a plain
 * getter and setter with no checks, so any of them may be unset.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

public class NewKnowDetailsResult {

    private int Code;
    private String Msg;
    private KonwDetailsBeen Data;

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

    public KonwDetailsBeen getData() {
        return Data;
    }

    public void setData(KonwDetailsBeen data) {
        Data = data;
    }

}
