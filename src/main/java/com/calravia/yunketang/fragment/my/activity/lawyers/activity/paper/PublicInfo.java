/*
 * Reply of Course/v1/PostExamRec: Code and Message.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper;

public class PublicInfo {
    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
