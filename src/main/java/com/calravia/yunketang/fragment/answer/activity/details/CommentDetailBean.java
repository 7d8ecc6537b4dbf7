/*
 * Holds one comment for the answer detail list: author, content, time, an optional image id, its
 * reply list and counters, and flags for ownership, adoption and likes. It has no logic, and every
 * field is read and written through plain accessors. Boolean getters use the isX form, and their
 * setters drop the Is prefix, for example isShowAdopt and setShowAdopt.
 */
package com.calravia.yunketang.fragment.answer.activity.details;

import java.util.List;

public class CommentDetailBean {

    private String Id;
    private String MemberName;
    private String MemberPhoto;
    private String CommentContent;
    private String imgId;
    /**
     * replyTotal is a separate count and is not derived from the size of replyList.
     */
    private int replyTotal;
    private String Time;
    /**
     * Has no initializer, so it stays null until setReplyList is called; callers must check for
     * null before iterating.
     */
    private List<ReplyDetailBean> replyList;
    /**
     * All boolean flags default to false until they are set.
     */
    private boolean IsOwner;     //是否本人评论
    private boolean IsAdopt;     //是否采纳
    private boolean IsShowAdopt;     //是否显示采纳
    /**
     * Level is stored as a String rather than a boolean, so any value the server sends is kept as
     * it is.
     */
    private String Level;       //楼主标识
    private int AgreeCount;     //点赞次数
    private boolean IsAgree;     //是否点赞
    private int CommentCount;     //回复次数
    /**
     * Holds an independent count that starts at 0; nothing here ties it to AgreeCount or
     * CommentCount.
     */
    private int savecount;

    public int getSavecount() {
        return savecount;
    }

    public void setSavecount(int savecount) {
        this.savecount = savecount;
    }

    public boolean isShowAdopt() {
        return IsShowAdopt;
    }

    public void setShowAdopt(boolean showAdopt) {
        IsShowAdopt = showAdopt;
    }

    public String getLevel() {
        return Level;
    }

    public boolean isOwner() {
        return IsOwner;
    }

    public void setOwner(boolean owner) {
        IsOwner = owner;
    }

    public boolean isAdopt() {
        return IsAdopt;
    }

    public void setAdopt(boolean adopt) {
        IsAdopt = adopt;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public int getAgreeCount() {
        return AgreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        AgreeCount = agreeCount;
    }

    public boolean isAgree() {
        return IsAgree;
    }

    public void setAgree(boolean agree) {
        IsAgree = agree;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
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

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String CommentContent) {
        this.CommentContent = CommentContent;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String ImgId) {
        this.imgId = ImgId;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }

}
