/*
 * Wraps a response of code, message, row count, a list of DataBean items and a second list of
 * ExtendedDataBeen entries, each stored and returned as given.
 */
package com.calravia.yunketang.fragment.home.been;

import com.calravia.yunketang.activity.course.ExtendedDataBeen;
import com.calravia.yunketang.fragment.home.DataBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; changing
 * fields changes it, and copies written before then fail to read back. Every object held in the
 * lists must itself be Serializable, or writing throws NotSerializableException.
 */
public class HomeZhiBoBeen implements Serializable{

    private int Code;
    private String Msg;
    private int RowCount;
    private List<DataBean> Data;
    private List<ExtendedDataBeen> ExtendedData;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public List<ExtendedDataBeen> getExtendedData() {
        return ExtendedData;
    }

    public void setExtendedData(List<ExtendedDataBeen> extendedData) {
        ExtendedData = extendedData;
    }

}
