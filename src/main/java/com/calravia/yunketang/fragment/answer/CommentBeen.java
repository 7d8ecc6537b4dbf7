/*
 * Plain data holder for one comment: an adoption flag, the content text and two time strings, each
 * with a getter and setter.
 */
package com.calravia.yunketang.fragment.answer;

public class CommentBeen {
    private boolean IsAdopt;
    private String Content;
    private String Time;
    /**
     * ShowTime is stored separately from Time; nothing here derives one from the other.
     */
    private String ShowTime;

    public boolean isAdopt() {
        return IsAdopt;
    }

    public void setAdopt(boolean adopt) {
        IsAdopt = adopt;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }
}
