/*
 * Describes one course entry: ids, a video reference, raw and display video time, a view rate, a
 * price, purchase and guide flags, and a click flag. Every accessor reads or writes one field
 * directly, with no checks and no derived values. Nothing ties VideoTime to ShowVideoTime, so the
 * two can disagree unless whoever fills the object keeps them in step.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class CoursesBeen {
    private int CourseId;
    private String CourseTitle;
    private int SectionId;
    private String Vid;
    private int VideoTime;
    private String ShowVideoTime;
    private int ViewRate;
    /**
     * Starts false, the same as the Java default. Unlike the other fields, its name begins with a
     * lowercase letter, and setClick is its only writer.
     */
    private boolean isClick = false;
    /**
     * The accessors isBuy and setBuy expose this as the bean property buy, not IsBuy.
     */
    private boolean IsBuy;
    /**
     * Held as a double, so amounts summed from it carry binary rounding. For example, 0.1 plus 0.2
     * gives 0.30000000000000004.
     */
    private double Price;
    private String MeetingId;
    //判断是不是引导视频
    private boolean IsGuide;
    public boolean isBuy() {
        return IsBuy;
    }
    public void setBuy(boolean buy) {
        IsBuy = buy;
    }
    public double getPrice() {
        return Price;
    }
    public void setPrice(double price) {
        Price = price;
    }
    public String getMeetingId() {
        return MeetingId;
    }
    public void setMeetingId(String meetingId) {
        MeetingId = meetingId;
    }
    public boolean isClick() {
        return isClick;
    }
    public void setClick(boolean click) {
        isClick = click;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }

    public int getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(int videoTime) {
        VideoTime = videoTime;
    }

    public String getShowVideoTime() {
        return ShowVideoTime;
    }

    public void setShowVideoTime(String showVideoTime) {
        ShowVideoTime = showVideoTime;
    }

    public int getViewRate() {
        return ViewRate;
    }

    public void setViewRate(int viewRate) {
        ViewRate = viewRate;
    }

    public boolean isGuide() {
        return IsGuide;
    }

    public void setGuide(boolean guide) {
        IsGuide = guide;
    }
}
