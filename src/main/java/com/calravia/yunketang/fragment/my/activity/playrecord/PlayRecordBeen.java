/*
 * Holds a parsed record-list response; the presenter treats Code 200 as success, shows Msg as a
 * toast otherwise, and appends the PlayOrderBeen records in Data to its list.
 */
package com.calravia.yunketang.fragment.my.activity.playrecord;

import java.util.List;

/**
 * 赠送记录bean
 */

public class PlayRecordBeen {

    private int Code;
    private String Msg;
    private List<PlayOrderBeen> Data;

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

    public List<PlayOrderBeen> getData() {
        return Data;
    }

    public void setData(List<PlayOrderBeen> Data) {
        this.Data = Data;
    }


}
