/*
 * Holds a response envelope made of an integer code, a message string and a single DataBean
 * payload, each reached through a plain getter and setter.
 */
package com.calravia.yunketang.activity.Llive;

import com.calravia.yunketang.fragment.home.DataBean;

public class CourseBeen {

    private int Code;
    private String Msg;
    private DataBean Data;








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


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

}
