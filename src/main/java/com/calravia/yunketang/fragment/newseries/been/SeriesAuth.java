/*
 * Wraps a reply holding a numeric code, a message and one boolean in Data, which reads false until
 * setData(true) is called.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class SeriesAuth {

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
