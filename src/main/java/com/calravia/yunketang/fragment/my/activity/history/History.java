/*
 * One viewing-history record, as parsed inside LookHistoryBeen.Data from the server reply. The
 * adapter displays Title, ShowCreateTime and ShowPlayDuration, while ViewType, VideoType and
 * CourseId decide whether and how LookHistoryActivity opens the course.
 */
package com.calravia.yunketang.fragment.my.activity.history;

public class History {
    /**
     * A value of 1 makes the activity add the extra intype "1" when opening the course, and any
     * other value leaves the extra out.
     */
    private int VideoType;
    private String Title;//课程标题
    /**
     * Only 0 is opened; any other value shows the toast saying series videos can't be played.
     */
    private int ViewType;
    /**
     * The raw value is not displayed; the list shows ShowPlayDuration instead.
     */
    private int PlayDuration;
    private String ShowPlayDuration;
    /**
     * The list shows ShowCreateTime, not this raw value.
     */
    private String CreateTime;
    private String ShowCreateTime;
    private String Link;
    /**
     * When this is null, clicking the item shows an expired toast instead of opening anything.
     */
    private String CourseId;//直播课程id(进入直播间参数）
    public int getVideoType() {
        return VideoType;
    }

    public void setVideoType(int videoType) {
        VideoType = videoType;
    }
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int viewType) {
        ViewType = viewType;
    }

    public int getPlayDuration() {
        return PlayDuration;
    }

    public void setPlayDuration(int playDuration) {
        PlayDuration = playDuration;
    }

    public String getShowPlayDuration() {
        return ShowPlayDuration;
    }

    public void setShowPlayDuration(String showPlayDuration) {
        ShowPlayDuration = showPlayDuration;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getShowCreateTime() {
        return ShowCreateTime;
    }

    public void setShowCreateTime(String showCreateTime) {
        ShowCreateTime = showCreateTime;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }
}
