/*
 * Holds one question entry. SclTypeName, UserQuestion and Answer fill the adapter's title,
 * question and answer views, and an empty or null Answer hides the answer row. CreateTime and
 * FormatCreateTime are carried alongside the other fields.
 */
package com.calravia.yunketang.fragment.my.activity.mustanswer;

public class MyMustAnswerBeen {
    private String SclTypeName;
    private String UserQuestion;
    private String Answer;
    private String CreateTime;
    private String FormatCreateTime;

    public String getSclTypeName() {
        return SclTypeName;
    }

    public void setSclTypeName(String sclTypeName) {
        SclTypeName = sclTypeName;
    }

    public String getUserQuestion() {
        return UserQuestion;
    }

    public void setUserQuestion(String userQuestion) {
        UserQuestion = userQuestion;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getFormatCreateTime() {
        return FormatCreateTime;
    }

    public void setFormatCreateTime(String formatCreateTime) {
        FormatCreateTime = formatCreateTime;
    }
}
