/*
 * Reply of the hot-search request: code, message and the hot tags as label/value conditions.
 */
package com.calravia.yunketang.activity.search;

import com.calravia.yunketang.activity.course.ConditionsBeen;

import java.util.List;

public class HotBeen {
    private int Code;
    private String Msg;
    private List<ConditionsBeen> Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ConditionsBeen> getData() {
        return Data;
    }
}
