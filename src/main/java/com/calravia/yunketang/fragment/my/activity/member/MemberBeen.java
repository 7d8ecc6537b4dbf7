/*
 * Plain holder for one membership record: a remark, deducted and paid amounts, a VIP flag, a
 * balance, a title, two integer type codes, a display string for the server type, and an end time
 * with its display text. Each value is read and written only through its getter and setter, with
 * no checks, defaults or derived values.
 */
package com.calravia.yunketang.fragment.my.activity.member;

public class MemberBeen {
    /**
     *备注
     */
    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    private double DeductMoney;


    public double getDeductMoney() {
        return DeductMoney;
    }

    public void setDeductMoney(double deductMoney) {
        DeductMoney = deductMoney;
    }

    private double PayMoney;

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    /**
     * 是否是vip
     */
    private boolean IsVip;

    /**
     * The VIP accessors drop the field's "Is" prefix, so callers use isVip and setVip rather than
     * getIsVip.
     */
    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    /**
     * 余额
     */
    private double Money;

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    /**
     * 标题
     */
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Type and ServerType are independent integers, and nothing in this class maps them to
     * ShowServerType.
     */
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * 类型
     */
    private int Type;


    public int getServerType() {
        return ServerType;
    }

    public void setServerType(int serverType) {
        ServerType = serverType;
    }

    /**
     * ServerType类型
     */
    private int ServerType;

    /**
     * ShowServerType
     */
    private String ShowServerType;

    public String getShowServerType() {
        return ShowServerType;
    }

    public void setShowServerType(String showServerType) {
        ShowServerType = showServerType;
    }

    /**
    EndTime
     */
    private String EndTime;

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * ShowEndTime is stored separately from EndTime, and neither is computed from the other here.
     */
    public String getShowEndTime() {
        return ShowEndTime;
    }

    public void setShowEndTime(String showEndTime) {
        ShowEndTime = showEndTime;
    }

    /**
     * ShowEndTime
     */
    private String ShowEndTime;
}
