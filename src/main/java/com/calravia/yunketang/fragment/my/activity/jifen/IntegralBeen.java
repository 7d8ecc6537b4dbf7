/*
 * Holds one points-log entry parsed from the server response and shown as one row by
 * IntegralAdapter. The adapter reads Remark, Integral, Type and CreateDate. Type 0 is shown as a
 * gain and type 1 as a loss.
 */
package com.calravia.yunketang.fragment.my.activity.jifen;

public class IntegralBeen {

    private String Id;
    private String MemberId;
    //积分值
    private int Integral;
    //积分类型,0增加,1减少
    private int Type;
    private int From;
    /**
     * Shown as the row's main text.
     */
    private String Remark;
    /**
     * Shown exactly as received, with no date parsing or formatting.
     */
    private String CreateDate;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int integral) {
        Integral = integral;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getFrom() {
        return From;
    }

    public void setFrom(int from) {
        From = from;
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
}
