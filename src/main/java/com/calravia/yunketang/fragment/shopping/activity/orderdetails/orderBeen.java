/*
 * Holds a single order as sent by the server and read by the details screen. Most values arrive as
 * display strings already formatted by the server, so the screen prints them with at most a
 * prefix. State is the one number that drives layout and button choices. Each field has a plain
 * getter and setter, and nothing checks or converts values.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderdetails;

public class orderBeen {

    /**
     * Sent to the confirm endpoint when the user confirms receipt.
     */
    private String Id;
    /**
     * Ak, not Id, is what the delete request sends.
     */
    private String Ak;
    private String CreateTime;
    private String Paytime;
    /**
     * The values 1, 2 and 3 each select a header style in the activity; 2 also makes the bottom
     * button confirm receipt, and any other value makes it delete.
     */
    private int State;
    private String ShowState;
    private String ReceiveName;
    private String ReceivePhone;
    private String ReceiveAddress;
    /**
     * Shown both in the state-2 subtitle and in the express-number row.
     */
    private String ExpressNumber;
    /**
     * Printed raw after the completion label when State is 3.
     */
    private String ReceiveDate;
    /**
     * TradeNum and OrderNum are shown as-is in their own rows.
     */
    private String TradeNum;
    private String OrderNum;
    /**
     * Handed to Glide as the image source for the cover view.
     */
    private String CoverImg;
    private String Title;
    private String Description;
    /**
     * Printed after "x" as the quantity.
     */
    private int Num;
    private double Price;
    private String ShowPaytime;
    private String ShowCreateTime;
    /**
     * Fills both the total and the paid amount, so a value of "99.00" appears twice, once as
     * "￥99.00" and once after "实付款： ￥".
     */
    private String ShowPrice;
    private String ShowReceiveDate;
    /**
     * Unit price shown beside the item, prefixed with ￥.
     */
    private String ShowUnivalent;
    private String ShowGoodPrice;
    private String TypeName;
    public String getShowUnivalent() {
        return ShowUnivalent;
    }

    public void setShowUnivalent(String showUnivalent) {
        ShowUnivalent = showUnivalent;
    }

    public String getShowGoodPrice() {
        return ShowGoodPrice;
    }

    public void setShowGoodPrice(String showGoodPrice) {
        ShowGoodPrice = showGoodPrice;
    }



    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getOrderNum() {
        return this.OrderNum;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getAk() {
        return this.Ak;
    }

    public void setAk(String Ak) {
        this.Ak = Ak;
    }

    public String getExpressNumber() {
        return this.ExpressNumber;
    }

    public void setExpressNumber(String ExpressNumber) {
        this.ExpressNumber = ExpressNumber;
    }

    public String getReceiveDate() {
        return this.ReceiveDate;
    }

    public void setReceiveDate(String ReceiveDate) {
        this.ReceiveDate = ReceiveDate;
    }

    public String getShowReceiveDate() {return this.ShowReceiveDate;}
    public void setShowReceiveDate(String showReceiveDate) {ShowReceiveDate = showReceiveDate;}

    public String getReceiveName() {
        return this.ReceiveName;
    }

    public void setReceiveName(String ReceiveName) {
        this.ReceiveName = ReceiveName;
    }

    public String getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        ReceivePhone = receivePhone;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public String getTradeNum() {
        return this.TradeNum;
    }

    public void setTradeNum(String TradeNum) {
        this.TradeNum = TradeNum;
    }

    /**
     * Paytime is shown raw in the pay-time row, whereas the creation-time row takes the display
     * string ShowCreateTime.
     */
    public String getPaytime() {
        return this.Paytime;
    }

    public void setPaytime(String Paytime) {
        this.Paytime = Paytime;
    }

    public String getShowPaytime() {
        return ShowPaytime;
    }

    public void setShowPaytime(String showPaytime) {
        ShowPaytime = showPaytime;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
    public String getTypeName() {
        return this.TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getCoverImg() {
        return this.CoverImg;
    }

    public void setCoverImg(String CoverImg) {
        this.CoverImg = CoverImg;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getState() {
        return this.State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getShowState() {
        return ShowState;
    }

    public void setShowState(String showState) {
        ShowState = showState;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getShowCreateTime() {
        return ShowCreateTime;
    }

    public void setShowCreateTime(String showCreateTime) {
        ShowCreateTime = showCreateTime;
    }

    public double getPrice() {
        return this.Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getShowPrice() {
        return ShowPrice;
    }

    public void setShowPrice(String showPrice) {
        ShowPrice = showPrice;
    }

    public int getNum() {
        return this.Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }
}
