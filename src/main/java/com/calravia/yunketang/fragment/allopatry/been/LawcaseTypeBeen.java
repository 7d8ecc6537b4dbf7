/*
 * Reply wrapper carrying Code, Msg and a list of LawCaseTypeDataBeen records as Data. Data stays
 * null when unset, so any loop over it needs a null check first.
 */
package com.calravia.yunketang.fragment.allopatry.been;

import java.util.List;

public class LawcaseTypeBeen {
    private int Code;
    private String Msg;
    private List<LawCaseTypeDataBeen> Data;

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

    public List<LawCaseTypeDataBeen> getData() {
        return Data;
    }

    public void setData(List<LawCaseTypeDataBeen> data) {
        Data = data;
    }
}
