/*
 * Carries one answer record as plain data: certificate id, question id, answer text, a creation
 * time kept as a string, and an int TimeCount. Unlike the classes in QuestionNewInfo it does not
 * implement Serializable, so Java serialization of it, or of anything that holds it, fails.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util;

public class UserAnswersBeen {

    private String CertificateId;
    private String QuestionId;
    private String UserAnswer;
    private String CreateTime;
    private int TimeCount;

    public String getCertificateId() {
        return CertificateId;
    }

    public void setCertificateId(String CertificateId) {
        this.CertificateId = CertificateId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String QuestionId) {
        this.QuestionId = QuestionId;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String UserAnswer) {
        this.UserAnswer = UserAnswer;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getTimeCount() {
        return TimeCount;
    }

    public void setTimeCount(int TimeCount) {
        this.TimeCount = TimeCount;
    }
}
