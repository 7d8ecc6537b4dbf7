/*
 * Describes one case video in the lawyer viewing log: record and video ids, cover, title,
 * description, duration, watched time and completion rate. LawyerNotWatchPresenter collects pages
 * of these into one list, which the adapters display.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch;

public class LawyerHistoryBeen {
    /*
   "Id":记录ID,
"Vid":视频ID,
"CoverImg":视频封面,
"Title":视频名称,
"Remark":视频描述,
"Duration":案例视频时长,
"ViewTime":观看时长,
"FormatAlreadyView":格式化观看时长,
"Rate":完成率
"FormatRate":格式化完成率 0-100 %完成率
"IsExamed":是否参与评估,true:已参与 false:未参与
     */
    private String Id;
    private String Vid;
    private String CoverImg;
    private String Title;
    private String Remark;
    /**
     * Shown verbatim after FormatAlreadyView in the row's watched-of-total text, so both fields
     * must already be display strings.
     */
    private String Duration;
    /**
     * A whole number; rows display FormatAlreadyView rather than this raw value.
     */
    private int ViewTime;
    private String FormatAlreadyView;
    private double Rate;
    /**
     * LawyerNotWatchAdapter parses this with Integer.parseInt for the progress bar, so it must be
     * a whole number such as "45" with no percent sign. The adapter appends the % itself.
     */
    private String FormatRate;
    private boolean IsExamed;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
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

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public int getViewTime() {
        return ViewTime;
    }

    public void setViewTime(int viewTime) {
        ViewTime = viewTime;
    }

    public String getFormatAlreadyView() {
        return FormatAlreadyView;
    }

    public void setFormatAlreadyView(String formatAlreadyView) {
        FormatAlreadyView = formatAlreadyView;
    }

    public double getRate() {
        return Rate;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public String getFormatRate() {
        return FormatRate;
    }

    public void setFormatRate(String formatRate) {
        FormatRate = formatRate;
    }

    public boolean isExamed() {
        return IsExamed;
    }

    public void setExamed(boolean examed) {
        IsExamed = examed;
    }
}
