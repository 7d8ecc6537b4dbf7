/*
 * Wraps the server's response to the points-log request: a status code, a message, the page of
 * records, and an extra integer.
 */
package com.calravia.yunketang.fragment.my.activity.jifen;

import java.util.List;

public class IntegralResult {

    /**
     * The presenter treats only 200 as success; any other code shows Msg as a toast.
     */
    private int Code;
    private String Msg;
    private int RowCount;
    /**
     * Carries the point total that the presenter passes to setIntegral.
     */
    private int ExtendedData;
    private List<IntegralBeen> Data;

    public int getExtendedData() {
        return ExtendedData;
    }

    public void setExtendedData(int extendedData) {
        ExtendedData = extendedData;
    }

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

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public List<IntegralBeen> getData() {
        return Data;
    }

    public void setData(List<IntegralBeen> data) {
        Data = data;
    }

}
