/*
 * Holds the parsed reply of the learntotal request. The presenter treats Code 200 as success,
 * shows Msg otherwise, and passes Data on to the view.
 */
package com.calravia.yunketang.fragment.my.activity.credentials;

import com.calravia.yunketang.fragment.home.DataBean;

public class MyCredentiatsBeen {
   private int Code;
   private String Msg;
   private int RowCount;
   /**
    * Data supplies the avatar URL, member name, text template and total minutes and hours that
    * setLearnToatl reads.
    */
   private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }
}
