/*
 * Holds one class entry: id, title, remark, cover image, teacher id and name, start time in raw
 * and formatted forms, a view rate, a video length as int and as text, and a new-flag.
 * MustClassResult carries a list of these in Data. Fields and accessors are interleaved in the
 * source, but every field still has exactly one getter and one setter.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class MustClassBeen {

    private String Id;
    private String Title;
    private String Remark;
    private String CoverImg;
    private String TeacherId;
    private String TeacherName;
    private String StartTime;

    public int getViewRate() {
        return ViewRate;
    }

    public void setViewRate(int viewRate) {
        ViewRate = viewRate;
    }

    /**
     * Defaults to 0 until set, and no range is enforced here.
     */
    private int ViewRate;

    public int getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(int videoTime) {
        VideoTime = videoTime;
    }

    /**
     * The int VideoTime and the string ShowVideoTime are set separately, so changing one never
     * updates the other.
     */
    private int VideoTime;
    private String ShowVideoTime;

    public String getShowVideoTime() {
        return ShowVideoTime;
    }

    public void setShowVideoTime(String showVideoTime) {
        ShowVideoTime = showVideoTime;
    }

    /**
     * The accessors keep the same spelling, getFormatSatrtTime and setFormatSatrtTime, and this
     * value is never derived from StartTime.
     */
    private String FormatSatrtTime;
    private boolean IsNew;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getFormatSatrtTime() {
        return FormatSatrtTime;
    }

    public void setFormatSatrtTime(String formatSatrtTime) {
        FormatSatrtTime = formatSatrtTime;
    }

    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }
}
