/*
 * Holds one course id with two integer values, VideoTime and ViewRate, through plain getters and
 * setters. Nothing here checks ranges or units, and both values stay 0 until set.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

public class RateBeen {

    private String CourseId;
    private int VideoTime;
    private int ViewRate;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public int getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(int VideoTime) {
        this.VideoTime = VideoTime;
    }

    public int getViewRate() {
        return ViewRate;
    }

    public void setViewRate(int ViewRate) {
        this.ViewRate = ViewRate;
    }
}
