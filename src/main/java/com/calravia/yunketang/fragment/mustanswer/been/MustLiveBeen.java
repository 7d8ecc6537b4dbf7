/*
 * Holds one live entry for the Lives list in MustHomeBeen; the setters and getters store and
 * return each field as is, with no checks.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class MustLiveBeen {

    private String Id; // 直播间ID
    private String SpecId; // 专题Id
    private String Title;     //直播标题
    private String CoverImg; //直播间的封面图片
    /**
     * An int that defaults to 0 until setTotalTimes runs; nothing here stops a negative value.
     */
    private int TotalTimes;  //直播次数
    /**
     * Kept as a String, so any parsing or formatting of the time happens in the callers.
     */
    private String LiveStartTime; //直播开始时间

    public String getSpecId() {
        return SpecId;
    }

    public void setSpecId(String specId) {
        SpecId = specId;
    }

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

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public int getTotalTimes() {
        return TotalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        TotalTimes = totalTimes;
    }

    public String getLiveStartTime() {
        return LiveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        LiveStartTime = liveStartTime;
    }
}
