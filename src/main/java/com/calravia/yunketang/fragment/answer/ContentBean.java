/*
 * Holds one content entry as a plain mutable bean: every private field has a getter and setter
 * that read or write it directly, with no checks, defaults or copying. RankListAdapter reads
 * HeadImgUrl, MemberName and Score from each entry to fill a rank row. The replyList field lets an
 * entry hold further ContentBean entries, so entries can nest. Instances share no state, and no
 * call order is needed beyond setting a field before reading it, because unset strings and lists
 * stay null.
 */
package com.calravia.yunketang.fragment.answer;

import java.util.List;

public class ContentBean {
    private String  Content;
    private String  ShowTime;
    private String  QuestionId;
    private String  ToMemberName;
    private boolean IsShowAdopt;
    private String  CommentContent;
    private String  CreateTime;
    private boolean IsOwner;
    private boolean IsAdopt;
    private int     Score;
    private int     FavCount;
    private int     Index;
    /**
     * HeadImgUrl, MemberName and Score are the only fields RankListAdapter reads: the URL becomes
     * a circle-cropped avatar, the name is shown as text and the int score is turned into its
     * decimal string, so an unset score shows as "0".
     */
    private String  HeadImgUrl;
    private String  QuestionContent;
    private String  Id;
    private String  MemberId;
    private String  MemberName;
    private String  MemberPhoto;
    private String  MemberRealName;
    private String  Level;
    private String  QuestionType;
    private String  QueType;
    private String  Title;
    private int     CommentCount;
    private int     AgreeCount;
    /**
     * IsAgree and IsFavorite are boxed Boolean objects that start as false, so their getters
     * return non-null unless a caller passes null to the setter; unboxing that null into a boolean
     * then throws NullPointerException.
     */
    private Boolean IsAgree = false;
    private Boolean IsFavorite = false;
    private int     ViewCount;
    private String  termname;
    private int     savecount;
    /**
     * The shoucan and zan fields start at false and 0 and are independent of AgreeCount, FavCount
     * and savecount; nothing in this class keeps any of these counts in step, so callers must
     * update each one themselves.
     */
    private boolean shoucanFocus = false;
    private int     shoucanNum;

    private boolean zanFocus = false;
    private int     zanNum;
    //排行字段
    private String ranknumber;

    private String Time;
    private List<CommentBeen>   Comments;
    /**
     * Self-typed, so an entry can carry nested ContentBean replies to any depth; it is null until
     * setReplyList is called.
     */
    private List<ContentBean> replyList;
    /**
     * Leaves every String and List null, primitive booleans false, ints 0, and the two boxed flags
     * false.
     */
    public ContentBean() {
    }

    /**
     * Sets only MemberName, CommentContent and Time; every other field keeps the defaults listed
     * above.
     */
    public ContentBean(String memberName, String commentContent, String time) {
        MemberName = memberName;
        CommentContent = commentContent;
        Time = time;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

    public String getQuestionId() {
        return QuestionId;
    }
    public String getQueType() {
        return QueType;
    }
    public void setQueType(String queType) {
        QueType = queType;
    }
    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getToMemberName() {
        return ToMemberName;
    }

    public void setToMemberName(String toMemberName) {
        ToMemberName = toMemberName;
    }

    public boolean isShowAdopt() {
        return IsShowAdopt;
    }

    public void setShowAdopt(boolean showAdopt) {
        IsShowAdopt = showAdopt;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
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

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public int getFavCount() {
        return FavCount;
    }

    public void setFavCount(int favCount) {
        FavCount = favCount;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String questionContent) {
        QuestionContent = questionContent;
    }

    public String getId() {
        return Id;
    }

    public void setId(String ids) {
        Id = ids;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getMemberRealName() {
        return MemberRealName;
    }

    public void setMemberRealName(String memberRealName) {
        MemberRealName = memberRealName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMemberPhoto() {
        return MemberPhoto;
    }

    public void setMemberPhoto(String memberPhoto) {
        MemberPhoto = memberPhoto;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getAgreeCount() {
        return AgreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        AgreeCount = agreeCount;
    }


    /**
     * Returns the Boolean object itself, so a null stored through setAgree reaches the caller
     * unchanged.
     */
    public Boolean getAgree() {
        return IsAgree;
    }

    public void setAgree(Boolean agree) {
        IsAgree = agree;
    }

    public Boolean getFavorite() {
        return IsFavorite;
    }

    public void setFavorite(Boolean agree) {
        IsFavorite = agree;
    }


    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getTermname() {
        return termname;
    }

    public void setTermname(String termname) {
        this.termname = termname;
    }

    public boolean isShoucanFocus() {
        return shoucanFocus;
    }

    public void setShoucanFocus(boolean shoucanFocus) {
        this.shoucanFocus = shoucanFocus;
    }

    public int getShoucanNum() {
        return shoucanNum;
    }

    public void setShoucanNum(int shoucanNum) {
        this.shoucanNum = shoucanNum;
    }

    public boolean isZanFocus() {
        return zanFocus;
    }

    public void setZanFocus(boolean zanFocus) {
        this.zanFocus = zanFocus;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }


    public String getRanknumber() {
        return ranknumber;
    }

    public void setRanknumber(String ranknumber) {
        this.ranknumber = ranknumber;
    }
    /**
     * Returns the same list object that was passed to setComments, so changes made through either
     * reference are seen by both.
     */
    public List<CommentBeen> getComments() {
        return Comments;
    }

    public void setComments(List<CommentBeen> comments) {
        Comments = comments;
    }
    /**
     * Like getComments, hands back the stored list itself rather than a copy.
     */
    public List<ContentBean> getReplyList() {
        return replyList;
    }
    public void setReplyList(List<ContentBean> replyList) {
        this.replyList = replyList;
    }

    public int getSavecount() {
        return savecount;
    }

    public void setSavecount(int savecount) {
        this.savecount = savecount;
    }
}
