/*
 * Carries a response envelope of a status code, a message and a list of LaywerMessageBeen entries.
 */
package com.calravia.yunketang.fragment.allopatry.been;

import java.util.List;

public class MessageListBeen {

    /**
     * Code : int
     * Msg : string
     */

    private int Code;
    private String Msg;
    /**
     * Null until set, so callers that iterate it need a null check as well as an empty check.
     */
    private List<LaywerMessageBeen> Data;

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

    public List<LaywerMessageBeen> getData() {
        return Data;
    }

    public void setData(List<LaywerMessageBeen> data) {
        Data = data;
    }
}
