/*
 * Reply of Course/v1/GetExamLogResponse: the answers saved so far, newest first (entry 0 holds the
 * remaining seconds).
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper;

import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util.UserAnswersBeen;

import java.util.List;

public class ExamLogInfo extends PublicInfo {
    private List<UserAnswersBeen> Data;

    public List<UserAnswersBeen> getData() {
        return Data;
    }
}
