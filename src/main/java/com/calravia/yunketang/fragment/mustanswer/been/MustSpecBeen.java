/*
 * Holds a code, a message and a Data list of MustSpecCourseBeen, the element type MustHomeBeen
 * also uses for SpecCourseTypes; the list is null until setData runs.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import java.util.List;

public class MustSpecBeen {

    private int Code;
    private String Msg;
    private List<MustSpecCourseBeen> Data;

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

    public List<MustSpecCourseBeen> getData() {
        return Data;
    }

    public void setData(List<MustSpecCourseBeen> data) {
        Data = data;
    }

}
