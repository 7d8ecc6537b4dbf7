/*
 * Response envelope that pairs an integer Code and a Msg string with a list of
 * CourseSchedulingBeen records as Data; nothing here checks them, so callers must handle a null or
 * empty list themselves.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

import java.util.List;

public class CourseResult {

    private int Code;
    private String Msg;
    private List<CourseSchedulingBeen> Data;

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

    public List<CourseSchedulingBeen> getData() {
        return Data;
    }

    public void setData(List<CourseSchedulingBeen> data) {
        Data = data;
    }
}
