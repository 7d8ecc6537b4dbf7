/*
 * Holds the details of one order as flat fields: location, type codes, files and content text, two
 * prices, status flags, a state, and the owner's and contact's names, phones and image. It has no
 * logic or validation. Each getter returns the value last passed to its setter, and fields never
 * set keep Java defaults of null, 0, 0.0 or false. OrderDetailsBeen wraps one instance as its
 * Data.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class OrderDataBeen {

    private String Id;
    private String Province;
    private String City;
    /**
     * OrderType and State are bare ints with no range check here, so any value passes through and
     * an unset one reads as 0.
     */
    private int OrderType;
    private String ArchivesType;
    private String CaseType;
    private String NowFiles;
    /**
     * Prices are doubles, so amounts such as 0.1 are stored as binary approximations; an unset
     * price reads as 0.0, the same as a real zero.
     */
    private double TargetPrice;
    private String Content;
    private String CollType;
    /**
     * Stored as a String exactly as given; nothing here formats or parses it.
     */
    private String ShowCreateDate;

    public String getShowCreateDate() {
        return ShowCreateDate;
    }

    public void setShowCreateDate(String showCreateDate) {
        ShowCreateDate = showCreateDate;
    }

    /**
     * The three flags are independent booleans and no combination is enforced, so for example
     * IsCancel and IsConscripted can both be true.
     */
    private boolean IsSelf;
    private boolean IsConscripted;
    private boolean IsCancel;
    private int State;
    private double CasePrice;
    private String MemberId;
    private String ContactMember;
    private String ContactPhone;
    private String MemberName;
    private String HeadImg;
    /**
     * Kept apart from ContactPhone; neither setter touches the other field.
     */
    private String AuthPhone;

    public String getCollType() {
        return CollType;
    }

    public void setCollType(String collType) {
        CollType = collType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getArchivesType() {
        return ArchivesType;
    }

    public void setArchivesType(String archivesType) {
        ArchivesType = archivesType;
    }

    public String getCaseType() {
        return CaseType;
    }

    public void setCaseType(String caseType) {
        CaseType = caseType;
    }

    public String getNowFiles() {
        return NowFiles;
    }

    public void setNowFiles(String nowFiles) {
        NowFiles = nowFiles;
    }

    public double getTargetPrice() {
        return TargetPrice;
    }

    public void setTargetPrice(double targetPrice) {
        TargetPrice = targetPrice;
    }

    public double getCasePrice() {
        return CasePrice;
    }

    public void setCasePrice(double casePrice) {
        CasePrice = casePrice;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getContactMember() {
        return ContactMember;
    }

    public void setContactMember(String contactMember) {
        ContactMember = contactMember;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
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

    public String getAuthPhone() {
        return AuthPhone;
    }

    public void setAuthPhone(String authPhone) {
        AuthPhone = authPhone;
    }

    /**
     * The boolean accessors drop the Is prefix: isSelf and setSelf map to IsSelf, and likewise for
     * IsConscripted and IsCancel.
     */
    public boolean isSelf() {
        return IsSelf;
    }

    public void setSelf(boolean self) {
        IsSelf = self;
    }

    public boolean isConscripted() {
        return IsConscripted;
    }

    public void setConscripted(boolean conscripted) {
        IsConscripted = conscripted;
    }

    public boolean isCancel() {
        return IsCancel;
    }

    public void setCancel(boolean cancel) {
        IsCancel = cancel;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }
}
