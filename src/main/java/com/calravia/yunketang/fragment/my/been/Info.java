/*
 * Mutable data holder for a member's profile: contact details, nickname, sex as both text and a
 * number, member type, photo, company, learning and forum scores, links, exam values and a set of
 * boolean flags. It has no logic. Each private field is exposed through a plain getter and setter,
 * and InfoBeen carries one instance as its payload next to a code and a message.
 */
package com.calravia.yunketang.fragment.my.been;

public class Info {

    private String NickName;
    private String Sex;
    private String WechatNumber;
    private String Email;
    /**
     * The int fields (MemberTypeId, LearnScore, SexType, BbsScore, ExamType) hold 0 until they are
     * set, and the String fields hold null, so readers must handle both when a value never
     * arrived.
     */
    private int MemberTypeId;
    private String MemberName;
    private String Phone;
    private String Photo;
    private String CompanyName;
    private int LearnScore;
    private boolean IsSharer;
    /**
     * SexType is kept apart from the String Sex, and nothing here keeps the two consistent with
     * each other.
     */
    private int SexType;
    private int BbsScore;
    private String Link;
    private String PersionLink;
    /**
     * ExamType is an int, while ExamCount and ExamShow are Strings, so ExamCount must be parsed
     * before it can be used as a number.
     */
    private int ExamType;
    private String ExamCount;
    private String ExamShow;
    private boolean YearShow;
    private boolean IsSpec;
    /**
     * IsLawyer and IsJudge start false explicitly. The other boolean flags also start false by
     * Java default, so these initializers do not change behaviour.
     */
    private boolean IsLawyer = false;
    private boolean IsHundred;
    private boolean IsSeries;
    private boolean IsJudge = false;
    private String ShowHours;

    public boolean isYearShow() {
        return YearShow;
    }

    public void setYearShow(boolean yearShow) {
        YearShow = yearShow;
    }

    public String getPersionLink() {
        return PersionLink;
    }

    public void setPersionLink(String persionLink) {
        PersionLink = persionLink;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public int getExamType() {
        return ExamType;
    }

    public void setExamType(int examType) {
        ExamType = examType;
    }

    public String getExamCount() {
        return ExamCount;
    }

    public void setExamCount(String examCount) {
        ExamCount = examCount;
    }

    public String getExamShow() {
        return ExamShow;
    }

    public void setExamShow(String examShow) {
        ExamShow = examShow;
    }

    /**
     * The accessors for the Is-prefixed flags drop the prefix: isSpec and setSpec read and write
     * IsSpec. The same pattern covers Lawyer, Judge, Sharer, Hundred and Series.
     */
    public boolean isSpec() {
        return IsSpec;
    }

    public void setSpec(boolean spec) {
        IsSpec = spec;
    }

    public boolean isLawyer() {
        return IsLawyer;
    }

    public void setLawyer(boolean lawyer) {
        IsLawyer = lawyer;
    }

    public boolean isJudge() {
        return IsJudge;
    }

    public void setJudge(boolean judge) {
        IsJudge = judge;
    }

    public boolean isSharer() {
        return IsSharer;
    }

    public void setSharer(boolean sharer) {
        IsSharer = sharer;
    }

    public int getSexType() {
        return SexType;
    }

    public void setSexType(int sexType) {
        SexType = sexType;
    }

    public String getWechatNumber() {
        return WechatNumber;
    }

    /**
     * The ShowHours accessors sit between the WechatNumber getter and setter; the order of members
     * here carries no meaning.
     */
    public String getShowHours() {
        return ShowHours;
    }

    public void setShowHours(String showHours) {
        ShowHours = showHours;
    }

    public void setWechatNumber(String wechatNumber) {
        WechatNumber = wechatNumber;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public int getMemberTypeId() {
        return MemberTypeId;
    }

    public void setMemberTypeId(int MemberTypeId) {
        this.MemberTypeId = MemberTypeId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public int getLearnScore() {
        return LearnScore;
    }

    public void setLearnScore(int LearnScore) {
        this.LearnScore = LearnScore;
    }

    public int getBbsScore() {
        return BbsScore;
    }

    public void setBbsScore(int bbsScore) {
        BbsScore = bbsScore;
    }

    public boolean isHundred() {
        return IsHundred;
    }

    public void setHundred(boolean hundred) {
        IsHundred = hundred;
    }

    public boolean isSeries() {
        return IsSeries;
    }

    public void setSeries(boolean series) {
        IsSeries = series;
    }
}
