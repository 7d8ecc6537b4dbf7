/*
 * Describes one live entry: a numeric Id, string LiveId and ChannelId values, a title, a subtitle,
 * a cover image, a start time as text and an int TotalTimes. Each accessor reads or writes its
 * field directly.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class SeriesLiveBeen {
    /**
     * Id is an int, while LiveId and ChannelId are strings. The three are set independently, and
     * none is derived from another.
     */
    private int Id;
    private String Title;
    private String SubTitle;
    private String CoverImg;
    /**
     * The start time is stored as text, so any comparison with the current time needs parsing
     * outside this class.
     */
    private String LiveStartTime;
    private int TotalTimes;

    public String getLiveId() {
        return LiveId;
    }

    public void setLiveId(String liveId) {
        LiveId = liveId;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    private String LiveId;
    private String ChannelId;
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getLiveStartTime() {
        return LiveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        LiveStartTime = liveStartTime;
    }

    public int getTotalTimes() {
        return TotalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        TotalTimes = totalTimes;
    }



}
