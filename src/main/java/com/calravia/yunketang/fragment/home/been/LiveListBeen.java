/*
 * Holds one entry's display data: id, title, remark, cover image, teacher, tag, two prices, a
 * count, two flags, a channel id, start and end times, an HTML body and a separate display end
 * time. All values are stored as given, and the times are plain strings with no parsing.
 */
package com.calravia.yunketang.fragment.home.been;

public class LiveListBeen {


    private String Id;
    private String Title;
    private String Remark;
    private String CoverImg;
    private String TeacherName;
    private String Tag;
    /**
     * Doubles cannot hold most decimal fractions exactly, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004, so round before showing or comparing Price and ExpPrice.
     */
    private double Price;
    private double ExpPrice;
    private int TotalTimes;
    /**
     * The accessors are isVip/setVip and isLive/setLive, so JavaBeans introspection sees
     * properties named vip and live while the fields are named IsVip and IsLive.
     */
    private boolean IsVip;
    private boolean IsLive;
    private String ChannelId;
    private String StartTime;
    private String EndTime;
    /**
     * Kept as a raw string; this class does not parse or alter it.
     */
    private String BodyHtml;

    public String getBodyHtml() {
        return BodyHtml;
    }

    public void setBodyHtml(String bodyHtml) {
        BodyHtml = bodyHtml;
    }

    public String getShowEndTime() {
        return ShowEndTime;
    }

    public void setShowEndTime(String showEndTime) {
        ShowEndTime = showEndTime;
    }

    /**
     * Declared after its accessors, which Java allows; it is separate from EndTime, and setting
     * one never changes the other.
     */
    private String ShowEndTime;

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

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getExpPrice() {
        return ExpPrice;
    }

    public void setExpPrice(double expPrice) {
        ExpPrice = expPrice;
    }

    public int getTotalTimes() {
        return TotalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        TotalTimes = totalTimes;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public boolean isLive() {
        return IsLive;
    }

    public void setLive(boolean live) {
        IsLive = live;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

}
