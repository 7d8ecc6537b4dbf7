/*
 * Describes one series list item with an id, a title, a subtitle, three cover images, a score and
 * star, a teacher, a remark and a total time. It also holds a price, a state and a view count as
 * strings, some with a formatted twin, plus VIP and purchase flags. All accessors read or write
 * one field directly. PriceFormat and ViewCountFormat are not derived from Price or ViewCount
 * here, so both members of each pair must be set by whoever fills the object.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class SeriesDianBoBeen {
    public String getPriceFormat() {
        return PriceFormat;
    }

    public void setPriceFormat(String priceFormat) {
        PriceFormat = priceFormat;
    }

    public String getViewCountFormat() {
        return ViewCountFormat;
    }

    public void setViewCountFormat(String viewCountFormat) {
        ViewCountFormat = viewCountFormat;
    }

    /**
     * These fields are declared after their accessors, and that order does not change behaviour.
     */
    private String PriceFormat;
    private String ViewCountFormat;

    private boolean IsVip;

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    private String TeacherName;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    private String Remark;

    public String getMobCoverImg() {
        return MobCoverImg;
    }

    public void setMobCoverImg(String mobCoverImg) {
        MobCoverImg = mobCoverImg;
    }

    public String getMobCoverImg2() {
        return MobCoverImg2;
    }

    public void setMobCoverImg2(String mobCoverImg2) {
        MobCoverImg2 = mobCoverImg2;
    }

    /**
     * CoverImg, MobCoverImg and MobCoverImg2 are three independent image strings. None falls back
     * to another when it is null.
     */
    private String MobCoverImg;
    private String MobCoverImg2;
    private boolean IsBuy;

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    private int     Id;
    private String  Title;
    private String  SubTitle;
    private String  CoverImg;
    /**
     * Score is a double, and ShowScore is its text form, set separately. Nothing keeps a value
     * such as 4.5 and its text in step.
     */
    private double  Score;
    private String  ShowScore;
    private int     Star;
    /**
     * Price, State and ViewCount are strings here. SeriesDetailsData keeps State as an int, so
     * moving a value between the two needs a conversion.
     */
    private String Price;
    private String State;
    private String  TotalTime;
    private String ViewCount;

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
    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public String getShowScore() {
        return ShowScore;
    }

    public void setShowScore(String showScore) {
        ShowScore = showScore;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }
    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }


    public String getViewCount() {
        return ViewCount;
    }

    public void setViewCount(String viewCount) {
        ViewCount = viewCount;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }
}
