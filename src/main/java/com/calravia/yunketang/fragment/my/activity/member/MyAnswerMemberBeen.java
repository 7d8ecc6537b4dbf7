/*
 * Holds one purchasable member option: its id, name, remark, raw price and preformatted price
 * text, a bought flag, and a raw and formatted end time. The shown adapter reads only Name,
 * Remark, FormatPrice, IsBuy and FormatEndTime. Id, Price and EndTime are carried along without
 * being read there, and nothing here keeps the formatted strings in step with the raw values.
 */
package com.calravia.yunketang.fragment.my.activity.member;

public class MyAnswerMemberBeen {
    /**
     * Id
     */
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Name
     */
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Remark
     */
    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Price
     */
    private double Price;

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    /**
     * FormatPrice
     */
    private String FormatPrice;

    public String getFormatPrice() {
        return FormatPrice;
    }

    public void setFormatPrice(String formatPrice) {
        FormatPrice = formatPrice;
    }

    /**
     * IsBuy
     */
    private boolean IsBuy;

    /**
     * Chooses which of the two row areas the adapter shows, rela_play_xilie when true and
     * rela_play_radio when false.
     */
    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    /**
     * EndTime
     */
    private String EndTime;

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * FormatEndTime
     */
    private String FormatEndTime;

    /**
     * The adapter prefixes this value with the end-time label only when it is non-empty.
     */
    public String getFormatEndTime() {
        return FormatEndTime;
    }

    public void setFormatEndTime(String formatEndTime) {
        FormatEndTime = formatEndTime;
    }


}
