/*
 * Data of Course/v1/getmocks: the exam time in seconds and its questions.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util;

import java.io.Serializable;
import java.util.List;

public class QuestionBeen implements Serializable {
    private int TimeCount;
    private List<QuestionNewInfo.DataBean> Questions;

    public int getTimeCount() {
        return TimeCount;
    }

    public List<QuestionNewInfo.DataBean> getQuestions() {
        return Questions;
    }
}
