/*
 * Holds the yearly statistics taken from the Data object of the yearshow response: avatar URL,
 * member name, total study time as ready-made text, and video count and month count as ints.
 * YearBriefActivity turns the ints into text before showing them.
 */
package com.calravia.yunketang.fragment.my.activity.yearbrief;

public class YearBriefBeen {
    private String HeadImgUrl;
    private String MemberName;

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    private String TotalTime;
    private int TotalVideo;

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public int getTotalVideo() {
        return TotalVideo;
    }

    public void setTotalVideo(int totalVideo) {
        TotalVideo = totalVideo;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    private int Month;

}
