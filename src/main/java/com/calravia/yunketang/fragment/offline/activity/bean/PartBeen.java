/*
 * Describes one entry with its own id, the id and name of the type it belongs to, a title, a
 * price, a sign flag, a start time in raw and formatted form, and an integer state. All members
 * simply store or return a field, and PartResult carries a list of them.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

public class PartBeen {

    private String Id;
    private String TypeId;
    private String TypeName;
    private String Title;
    /**
     * Price is a String here, not a number, so any arithmetic on it needs parsing first.
     */
    private String Price;
    private String PriceFormat;
    private boolean IsSign;
    private String StartTime;
    private String StartTimeFormat;
    private int State;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPriceFormat() {
        return PriceFormat;
    }

    public void setPriceFormat(String priceFormat) {
        PriceFormat = priceFormat;
    }

    /**
     * The accessor pair for IsSign is named isSign and setSign, while the field keeps its
     * capitalized name.
     */
    public boolean isSign() {
        return IsSign;
    }

    public void setSign(boolean sign) {
        IsSign = sign;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getStartTimeFormat() {
        return StartTimeFormat;
    }

    public void setStartTimeFormat(String startTimeFormat) {
        StartTimeFormat = startTimeFormat;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }
}
