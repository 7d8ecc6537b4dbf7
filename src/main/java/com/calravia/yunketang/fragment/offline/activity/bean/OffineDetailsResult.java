/*
 * Response envelope for one course: Code, Msg and a single CourseSchedulingBeen as Data. The
 * details presenter treats Code 200 as success and then forwards Data only when it is non-null.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

public class OffineDetailsResult {

    private int Code;
    private String Msg;
    private CourseSchedulingBeen Data;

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

    public CourseSchedulingBeen getData() {
        return Data;
    }

    public void setData(CourseSchedulingBeen data) {
        Data = data;
    }
}
