/*
 * Wraps the share config reply: ShareActvivity treats Code 200 as success, shows Msg otherwise,
 * and uses the Data payload.
 */
package com.calravia.yunketang.activity.share;

public class ShareBeen {

    private int Code;
    private String Msg;
    private ShareWXBeen Data;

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

    public ShareWXBeen getData() {
        return Data;
    }

    public void setData(ShareWXBeen Data) {
        this.Data = Data;
    }

}
