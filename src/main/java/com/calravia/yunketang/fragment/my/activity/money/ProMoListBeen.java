/*
 * Plain data holder for one record, with a getter and setter pair for each field and no logic of
 * its own. Several values come in two forms, a raw value and a Show string (Money and ShowMoney,
 * EndTime and ShowEndTime, State and ShowState). The class never derives one form from the other,
 * so a caller must fill both. The fields keep capitalised names while the accessors use camel
 * case, so anything that maps by field name sees the capitalised names.
 */
package com.calravia.yunketang.fragment.my.activity.money;

public class ProMoListBeen {
    private String Title;
    private String EndTime;
    private String ShowEndTime;
    /**
     * Unset numeric fields read as 0.0 or 0, and unset String fields read as null.
     */
    private double AccountMoney;
    private String Type;
    /**
     * Money is a double, while MemberMoney below is a String, so the two cannot be compared or
     * summed without parsing.
     */
    private double Money;
    private String ShowMoney;
    private String ShowState;
    private String CheckRemark;
    private String HeadImg;
    private String MemberName;
    private String CreateDate;
    private String ShowTime;
    private String MemberMoney;
    /**
     * State is an int code, and ShowState is the text for display; setting one leaves the other
     * unchanged.
     */
    private int State;
    /**
     * DistNum and NowDistNum are stored independently; nothing here checks how they relate.
     */
    private double DistNum;
    private double NowDistNum;


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getShowEndTime() {
        return ShowEndTime;
    }

    public void setShowEndTime(String showEndTime) {
        ShowEndTime = showEndTime;
    }

    public double getAccountMoney() {
        return AccountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        AccountMoney = accountMoney;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public String getShowMoney() {
        return ShowMoney;
    }

    public void setShowMoney(String showMoney) {
        ShowMoney = showMoney;
    }

    public String getShowState() {
        return ShowState;
    }

    public void setShowState(String showState) {
        ShowState = showState;
    }

    public String getCheckRemark() {
        return CheckRemark;
    }

    public void setCheckRemark(String checkRemark) {
        CheckRemark = checkRemark;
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public void setShowTime(String showTime) {
        ShowTime = showTime;
    }

    public String getMemberMoney() {
        return MemberMoney;
    }

    public void setMemberMoney(String memberMoney) {
        MemberMoney = memberMoney;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public double getDistNum() {
        return DistNum;
    }

    public void setDistNum(double distNum) {
        DistNum = distNum;
    }

    public double getNowDistNum() {
        return NowDistNum;
    }

    public void setNowDistNum(double nowDistNum) {
        NowDistNum = nowDistNum;
    }
}
