/*
 * Plain data holder for one record in LawcaseTypeBeen's Data list: type strings, city, content,
 * dates, order and state values, and a Tip. Most values are Strings; only OrderType and State are
 * ints, and both default to 0.
 */
package com.calravia.yunketang.fragment.allopatry.been;

public class LawCaseTypeDataBeen {
    private String ArchivesType;
    private String CaseType;
    private String City;
    private String CollType;
    private String Content;
    /**
     * CreateDate and ShowCreateDate are separate Strings. Nothing here parses or formats them, so
     * each must be set on its own.
     */
    private String CreateDate;
    private String Id;
    private String OrderCaseType;
    /**
     * OrderState is a String while State is an int, and ShowState is a third separate String. None
     * of the setters updates the others, so they can disagree.
     */
    private String OrderState;
    /**
     * ShowOrderType is stored apart from the int OrderType, and setting one does not change the
     * other.
     */
    private int OrderType;
    private String ShowCreateDate;
    private String ShowOrderType;
    private String ShowState;
    private int State;
    private String Tip;

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getShowOrderType() {
        return ShowOrderType;
    }

    public void setShowOrderType(String showOrderType) {
        ShowOrderType = showOrderType;
    }

    public String getOrderCaseType() {
        return OrderCaseType;
    }

    public void setOrderCaseType(String orderCaseType) {
        OrderCaseType = orderCaseType;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCollType() {
        return CollType;
    }

    public void setCollType(String collType) {
        CollType = collType;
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getShowCreateDate() {
        return ShowCreateDate;
    }

    public void setShowCreateDate(String showCreateDate) {
        ShowCreateDate = showCreateDate;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getShowState() {
        return ShowState;
    }

    public void setShowState(String showState) {
        ShowState = showState;
    }

    public String getOrderState() {
        return OrderState;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }
}
