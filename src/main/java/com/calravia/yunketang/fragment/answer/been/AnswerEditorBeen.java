/*
 * Response envelope with Code and Msg whose Data payload is a plain String instead of an object.
 * Its fields stay 0 or null until set.
 */
package com.calravia.yunketang.fragment.answer.been;

public class AnswerEditorBeen {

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
