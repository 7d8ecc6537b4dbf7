/*
 * Response envelope for a topic's detail: a numeric Code, a Msg text, and the topic itself as a
 * ContentBean in Data, which stays null until set.
 */
package com.calravia.yunketang.fragment.answer.been;

import com.calravia.yunketang.fragment.answer.ContentBean;

/**
 * 描述： 问答话题明细
 */

public class AnswerDetailsBeen {

    private int Code;
    private String Msg;
    private ContentBean Data;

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

    public ContentBean getData() {
        return Data;
    }

    public void setData(ContentBean Data) {
        this.Data = Data;
    }
}
