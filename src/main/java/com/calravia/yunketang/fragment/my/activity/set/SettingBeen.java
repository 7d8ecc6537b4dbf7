/*
 * Holds a push-message endpoint response. The presenter treats Code 200 as success, shows Msg as a
 * toast otherwise, and the activity stores the Data flag as "IsPushMsg".
 */
package com.calravia.yunketang.fragment.my.activity.set;

/**
 * 功能:是否开启推送消息
 */
public class SettingBeen {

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
