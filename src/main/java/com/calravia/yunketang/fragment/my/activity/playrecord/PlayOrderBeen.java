/*
 * Holds one purchase record as plain mutable fields, each with an unchecked getter and setter, so
 * any String field stays null and any number stays zero until it is set.
 */
package com.calravia.yunketang.fragment.my.activity.playrecord;

public class PlayOrderBeen {

    private int SectionId;
    private String SectionTitle;
    private String Remark;
    /**
     * Kept as a String. PlayRecordActivity compares it with "-1" to detect a course that is
     * offline, and on the series tab it parses it with Integer.parseInt, so there it must be
     * numeric.
     */
    private String Id;
    /**
     * This is the only field MustOrderAdapter shows in each row.
     */
    private String Title;
    private String EndTime;
    private String ShowEndTime;
    private int Type;
    private double Money;
    private String ShowState;
    private String Mark;

    private int From;
    /**
     * The accessors for this flag are isCourse and setCourse, without the "Is" of the field name.
     */
    private boolean IsCourse;

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int SectionId) {
        this.SectionId = SectionId;
    }

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String SectionTitle) {
        this.SectionTitle = SectionTitle;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isCourse() {
        return IsCourse;
    }

    public void setCourse(boolean course) {
        IsCourse = course;
    }

    public int getFrom() {
        return From;
    }

    public void setFrom(int from) {
        From = from;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String Mark) {
        this.Mark = Mark;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getShowEndTime() {
        return ShowEndTime;
    }

    public void setShowEndTime(String ShowEndTime) {
        this.ShowEndTime = ShowEndTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public String getShowState() {
        return ShowState;
    }

    public void setShowState(String ShowState) {
        this.ShowState = ShowState;
    }
}
