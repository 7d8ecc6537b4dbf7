/*
 * Mutable holder for one home page item, read by BannerImageAdapter and DirentAdapter. A course or
 * live entry carries ids, prices, times and flags, while a banner entry mainly uses imageUrl,
 * imageRes, Title, viewType and Link. Every field has a plain getter and setter with no checks, so
 * unset String and Integer fields stay null, numbers stay 0 and flags stay false. The
 * five-argument constructor fills only the banner fields, and the no-argument one leaves
 * everything at those defaults.
 */
package com.calravia.yunketang.fragment.home;

/**
 * No equals or hashCode is defined, so two beans with identical fields are still distinct in
 * collections and comparisons.
 */
public class DataBean {


    private String CourseId;
    private boolean State;
    /**
     * DirentAdapter shows this with a strikethrough after a yuan sign, so 199.0 appears as ￥199.0
     * crossed out; ExpPrice is shown plain next to it.
     */
    private double Price;
    private double ExpPrice;
    private String Remark;
    private String CoverImg;
    private String Mark;
    /**
     * DirentAdapter prints this through string concatenation, so an unset value shows as the text
     * null.
     */
    private String TotalTime;
    private String TotalMinute;
    private String TotalHour;
    private String CreateTime;
    private String Tag;
    private String Duration;
    private String StartTime;
    private String EndTime;
    private String ShowTime;
    private boolean IsFree;
    private int DeleteMark;
    private boolean IsReView;

      private String ShowPlayDuration;
    /**
     * PlayDuration and ShowPlayDuration are set independently; nothing here keeps the number and
     * its text in step.
     */
    private int PlayDuration;

    /**
     * When true, DirentAdapter hides the price entry (rela_tixian_price) for the row.
     */
    private boolean IsVip;


    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    private String MemberName;
    private String HeadImg;


    public String getTotalMinute() {
        return TotalMinute;
    }

    public void setTotalMinute(String totalMinute) {
        TotalMinute = totalMinute;
    }

    public String getTotalHour() {
        return TotalHour;
    }

    public void setTotalHour(String totalHour) {
        TotalHour = totalHour;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    private String Link;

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

    public String getTypenumber() {
        return typenumber;
    }

    public void setTypenumber(String typenumber) {
        this.typenumber = typenumber;
    }

    private String typenumber;


    public String getDomainName() {
        return DomainName;
    }

    public void setDomainName(String domainName) {
        DomainName = domainName;
    }

    public String getDomainImgUrl() {
        return DomainImgUrl;
    }

    public void setDomainImgUrl(String domainImgUrl) {
        DomainImgUrl = domainImgUrl;
    }

    private String DomainName;
    private String DomainImgUrl;

    private int StateCode;

    /**
     * Fills the banner fields only, and every course field keeps its default; imageRes may be
     * passed as null because it is an Integer.
     */
    public DataBean(Integer imageRes, String imageUrl, String title, int viewType, String link) {
        this.imageRes = imageRes;
        this.imageUrl = imageUrl;
        Title = title;
        this.viewType = viewType;
        Link = link;
    }

    public DataBean() {
    }

    public int getStateCode() {
        return StateCode;
    }

    public void setStateCode(int stateCode) {
        StateCode = stateCode;
    }

    /**
     * isState and getState read the same field, so either one can be used.
     */
    public boolean isState() {
        return State;
    }

    public int getPlayDuration() {
        return PlayDuration;
    }

    public void setPlayDuration(int playDuration) {
        PlayDuration = playDuration;
    }

    public String getShowPlayDuration() {
        return ShowPlayDuration;
    }

    public void setShowPlayDuration(String showPlayDuration) {
        ShowPlayDuration = showPlayDuration;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getShowCreateTime() {
        return ShowCreateTime;
    }

    public void setShowCreateTime(String showCreateTime) {
        ShowCreateTime = showCreateTime;
    }

    private String Id;
    private int Term;
    private int ViewCount;
    private String Vid;
    private String TeacherPhoto;
    private String ShowCreateTime;


    /*收藏*/
    private String FavTime;

    public String getFavTime() {
        return FavTime;
    }

    public void setFavTime(String favTime) {
        FavTime = favTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * DirentAdapter loads CoverImg through Glide only when it is non-null.
     */
    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    /**
     * Returns null for beans built with the no-argument constructor unless it is set, since an
     * Integer field has no zero default.
     */
    public Integer getImageRes() {
        return imageRes;
    }

    public void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * DirentAdapter shows Title as the row's name text.
     */
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getTerm() {
        return Term;
    }

    public void setTerm(int term) {
        Term = term;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

    public boolean getState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }

    public String getTeacherPhoto() {
        return TeacherPhoto;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        TeacherPhoto = teacherPhoto;
    }

    /**
     * IsFree, IsVip and IsReView drop the Is prefix in their accessor names (isFree/setFree,
     * isVip/setVip, isReView/setReView).
     */
    public boolean isFree() {
        return IsFree;
    }

    public void setFree(boolean free) {
        IsFree = free;
    }

    public int getDeleteMark() {
        return DeleteMark;
    }

    public void setDeleteMark(int deleteMark) {
        DeleteMark = deleteMark;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public boolean isReView() {
        return IsReView;
    }

    public void setReView(boolean reView) {
        IsReView = reView;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    /**
     * These four are public and also have accessors, so a write through either path changes the
     * same value; BannerImageAdapter compares imageUrl against fixed marker strings before loading
     * it.
     */
    public Integer imageRes;
    public String imageUrl;
    public String Title;
    public int viewType;


    private String TeacherName;
}
