/*
 * Carries one order as a plain bean. Raw values (State, CreateTime, Price) sit beside preformatted
 * display strings (the Show fields), which the list adapter prints directly. The order-list
 * activity also turns a whole instance into JSON with Gson to pass it to the details screen, so
 * the field names shape that JSON.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderlist;

public class MyOrderBeen {
    private String Id;
    private String Ak;
    /**
     * The adapter labels 1 as awaiting shipment, 2 as awaiting receipt and 3 as completed; any
     * other value gets no label of its own.
     */
    private int State;
    private String CreateTime;
    private String Title;
    private String CoverImg;
    private double Price;
    private String TypeName;
    private String ShowState;
    private String ShowCreateTime;
    /**
     * The adapter shows ShowPrice as the amount actually paid and ShowUnivalent as the unit price,
     * each with a yuan sign in front; Price itself is not read there.
     */
    private String ShowPrice;
    private String ShowUnivalent;
    /**
     * Quantity, which the adapter shows as x followed by the number, for example x2.
     */
    private int Num;


    public String getShowUnivalent() {
        return ShowUnivalent;
    }

    public void setShowUnivalent(String showUnivalent) {
        ShowUnivalent = showUnivalent;
    }

    public String getAk() {
        return Ak;
    }

    public void setAk(String ak) {
        Ak = ak;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String CoverImg) {
        this.CoverImg = CoverImg;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getShowState() {
        return ShowState;
    }

    public void setShowState(String ShowState) {
        this.ShowState = ShowState;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getShowCreateTime() {
        return ShowCreateTime;
    }

    public void setShowCreateTime(String ShowCreateTime) {
        this.ShowCreateTime = ShowCreateTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getShowPrice() {
        return ShowPrice;
    }

    public void setShowPrice(String ShowPrice) {
        this.ShowPrice = ShowPrice;
    }


    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }
}
