/*
 * Holds one member's averaged test statistics from the avgscore reply: name, avatar address, tip,
 * score, score level and result date. StaementNumberActivity reads it through AvgResult.getData()
 * and shows each field. It also picks a badge image from ScoreLevel.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement;

public class AvgBeen {
    /*
    MemberName:实名名称
HeadImgUrl:头像地址
Tip:提示
Score:真实分数
ScoreLevel:分数的专业评价
0:不及格
1:及格
2:中等
3:良好
4:优秀
FormatTime:评测结果日期
     */
    private String MemberName;
    private String HeadImgUrl;
    private String Tip;
    /**
     * Kept as a String, so the screen prints it exactly as received, with no number formatting.
     */
    private String Score;
    /**
     * Only 0 through 4 map to a badge in StaementNumberActivity.setAvgscore; any other value
     * leaves the badge image as it was.
     */
    private int ScoreLevel;
    private String FormatTime;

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

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public int getScoreLevel() {
        return ScoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        ScoreLevel = scoreLevel;
    }

    public String getFormatTime() {
        return FormatTime;
    }

    public void setFormatTime(String formatTime) {
        FormatTime = formatTime;
    }
}
