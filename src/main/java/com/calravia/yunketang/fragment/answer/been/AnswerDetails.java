/*
 * Plain data holder for one question topic: its poster (member id, names, photo, level), its type,
 * title and content, counts of comments, agrees, favorites and views, the agree, favorite and
 * owner flags, and two time strings. There is no logic beyond getters and setters.
 */
package com.calravia.yunketang.fragment.answer.been;

/**
 * 描述： 问答话题详情--明细
 */

public class AnswerDetails {

    /**
     * Only id is lowercase; every other field keeps a capitalized name, and the accessors map to
     * these exact names.
     */
    private String id;
    private String MemberId;
    private String MemberRealName;
    private String MemberName;
    private String MemberPhoto;
    private String Level;
    private String QuestionType;
    private String Title;
    private String QuestionContent;
    /**
     * Counts default to 0 and strings to null when they are never set.
     */
    private int CommentCount;
    private int AgreeCount;
    private int FavCount;
    /**
     * IsAgree, IsFavorite and IsOwner are read through isAgree, isFavorite and isOwner and written
     * through setAgree, setFavorite and setOwner. The property names drop the Is prefix even
     * though the fields keep it.
     */
    private boolean IsAgree;
    private boolean IsFavorite;
    private int ViewCount;
    /**
     * CreateTime and Time are kept as raw strings. Nothing here parses or compares them.
     */
    private String CreateTime;
    private String Time;
    private boolean IsOwner;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getMemberRealName() {
        return MemberRealName;
    }

    public void setMemberRealName(String MemberRealName) {
        this.MemberRealName = MemberRealName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getMemberPhoto() {
        return MemberPhoto;
    }

    public void setMemberPhoto(String MemberPhoto) {
        this.MemberPhoto = MemberPhoto;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String QuestionType) {
        this.QuestionType = QuestionType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String QuestionContent) {
        this.QuestionContent = QuestionContent;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getAgreeCount() {
        return AgreeCount;
    }

    public void setAgreeCount(int AgreeCount) {
        this.AgreeCount = AgreeCount;
    }

    public int getFavCount() {
        return FavCount;
    }

    public void setFavCount(int FavCount) {
        this.FavCount = FavCount;
    }

    public boolean isAgree() {
        return IsAgree;
    }

    public void setAgree(boolean Agree) {
        IsAgree = Agree;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean Favorite) {
        IsFavorite = Favorite;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public boolean isOwner() {
        return IsOwner;
    }

    public void setOwner(boolean Owner) {
        IsOwner = Owner;
    }
}
