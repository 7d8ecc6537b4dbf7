/*
 * Holds one node of a course tree: Childs and Course both hold further KnowCoursesBeen, so a node
 * can nest to any depth, and KnowDetailsBeen keeps the top-level list in Courses. Next to the
 * course values it carries several boolean flags with set defaults that no method here reads, so
 * any logic that toggles them lives with the callers. Each list getter returns the stored list
 * itself, so changes made through it alter this object.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import java.util.List;

public class KnowCoursesBeen {

    /**
     * Either list may be null when never set, so callers that walk the tree should check before
     * iterating.
     */
    private List<KnowCoursesBeen> Childs;
    private List<KnowCoursesBeen> Course;
    private String CourseId;
    private String CourseTitle;
    private String Vid;
    private int VideoTime;
    private String ShowVideoTime;
    private int ViewRate = 0;
    private boolean IsGuide;
    private boolean isClick = false;
    private boolean isoneClick = false;
    private boolean isShowone = false;
    /**
     * Unlike the other flags, isShowTwo starts true, so a node that is never touched reads as
     * shown for this flag.
     */
    private boolean isShowTwo = true;
    private boolean IsCur = false;
    private int ViewedTime = 0;
    private int Ext = 0;

    /**
     * The getter for isoneClick is isIsoneClick, with a doubled prefix, while the setter is
     * setIsoneClick.
     */
    public boolean isIsoneClick() {
        return isoneClick;
    }

    public void setIsoneClick(boolean isoneClick) {
        this.isoneClick = isoneClick;
    }

    /**
     * Getter and setter drop the Is prefix: isCur and setCur read and write IsCur.
     */
    public boolean isCur() {
        return IsCur;
    }

    public void setCur(boolean cur) {
        IsCur = cur;
    }

    public int getViewedTime() {
        return ViewedTime;
    }

    public void setViewedTime(int viewedTime) {
        ViewedTime = viewedTime;
    }

    public boolean isShowTwo() {
        return isShowTwo;
    }

    public boolean isShowone() {
        return isShowone;
    }

    public void setShowone(boolean showone) {
        isShowone = showone;
    }

    public void setShowTwo(boolean showTwo) {
        isShowTwo = showTwo;
    }

    public List<KnowCoursesBeen> getChilds() {
        return Childs;
    }

    public void setChilds(List<KnowCoursesBeen> childs) {
        Childs = childs;
    }

    public List<KnowCoursesBeen> getCourse() {
        return Course;
    }

    public void setCourse(List<KnowCoursesBeen> course) {
        Course = course;
    }

    public int getExt() {
        return Ext;
    }

    public void setExt(int ext) {
        Ext = ext;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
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
