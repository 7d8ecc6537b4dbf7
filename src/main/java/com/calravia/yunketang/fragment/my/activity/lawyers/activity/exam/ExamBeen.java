/*
 * Holds one exam record that the exam-record list shows and routes on, as plain fields with a
 * getter and setter each. The fields keep their capitalised spelling, LaywerId included, and the
 * accessor names follow it. ExamMarkActivity reads Id, Vid, LaywerId and Examed to fill the extras
 * of the screens it opens. ExamMarkAdapter reads Title, CoverImg and Remark for each row. Nothing
 * here checks values, so any field may be null or zero until it is set.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam;

public class ExamBeen {

    /**
     * Read by the activity and sent as the "LaywerId" extra to the result screen, or as "lawyerId"
     * to the test screen.
     */
    private String LaywerId;
    private String Id;
    /**
     * Sent to the result screen as "Vid" and to the test screen as "vid".
     */
    private String Vid;
    private String CoverImg;
    private String Title;
    private String Remark;
    private String Duration;
    private int ViewTime;
    private String FormatAlreadyView;
    /**
     * Rate is numeric and FormatRate is a separate string, so setting one does not update the
     * other.
     */
    private double Rate;
    private String FormatRate;
    private String Already;
    private String Total;
    /**
     * The activity branches on this flag. With ExamType 0, a value of 1 opens the test screen and
     * any other value opens the details screen. With ExamType 1, a value of 0 opens the test
     * screen and any other value opens the class list.
     */
    private int Examed;

    public String getLaywerId() {
        return LaywerId;
    }

    public void setLaywerId(String laywerId) {
        LaywerId = laywerId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public int getViewTime() {
        return ViewTime;
    }

    public void setViewTime(int viewTime) {
        ViewTime = viewTime;
    }

    public String getFormatAlreadyView() {
        return FormatAlreadyView;
    }

    public void setFormatAlreadyView(String formatAlreadyView) {
        FormatAlreadyView = formatAlreadyView;
    }

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public String getFormatRate() {
        return FormatRate;
    }

    public void setFormatRate(String formatRate) {
        FormatRate = formatRate;
    }

    public String getAlready() {
        return Already;
    }

    public void setAlready(String already) {
        Already = already;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public int getExamed() {
        return Examed;
    }

    public void setExamed(int examed) {
        Examed = examed;
    }
}
