/*
 * Holds one entry with an id, a title, a score, a star count, an agree count, a remark, a member
 * name, a head image, raw and display creation dates, and an agree flag. Each accessor touches one
 * field only, so AgreeCount and IsAgree are not kept in step here. Setting one leaves the other
 * unchanged.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class SeriesContentData {
    private int Id;
    private int Score;
    private int Star;
    private int AgreeCount;
    private String Remark;
    /**
     * CreateDate and ShowCreateDate are separate strings, and neither is computed from the other.
     */
    private String CreateDate;
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * These fields are declared after the first accessors but behave like the rest and default to
     * null.
     */
    private String MemberName;
    private String HeadImg;
    private String ShowCreateDate;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public int getAgreeCount() {
        return AgreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        AgreeCount = agreeCount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getShowCreateDate() {
        return ShowCreateDate;
    }

    public void setShowCreateDate(String showCreateDate) {
        ShowCreateDate = showCreateDate;
    }

    /**
     * The accessors isAgree and setAgree name this bean property agree. It reads false until set.
     */
    private boolean IsAgree;

    public boolean isAgree() {
        return IsAgree;
    }

    public void setAgree(boolean agree) {
        IsAgree = agree;
    }

}
