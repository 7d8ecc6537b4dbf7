/*
 * Holds one item's data as plain fields: images, text, prices, scores, stock and status values,
 * each reached through its own getter and setter. Nothing is computed or validated, so any value a
 * caller or mapper sets is returned unchanged. Two constructors exist: one that fills only
 * worthnumber and one that fills nothing.
 */
package com.calravia.yunketang.fragment.home.been;

public class ShoopingBeen {

    private String BodyImg;
    private String CoverImg;
    /**
     * DeleteMark and IsHead are stored as strings, not booleans, so callers must compare the
     * stored text themselves.
     */
    private String DeleteMark;
    private int DeductScore;
    private String Description;
    private int FreightPrice;
    private String Id;
    /**
     * Read through isDeduct() and written through setDeduct(), so accessor-based property naming
     * yields deduct, while the field itself stays IsDeduct.
     */
    private boolean IsDeduct;
    private String IsHead;
    /**
     * Price and VipPrice are doubles while FreightPrice is an int, so freight holds no fractional
     * part; DeductScore, Score and VipScore are ints as well.
     */
    private double Price;
    private int Score;
    private int ShelfStatus;
    private String Title;
    private int TotalNum;
    private String Type;
    private double VipPrice;
    private int VipScore;
    /**
     * Typenumber, Typenumbermore and worthnumber are plain strings with no parsing here;
     * worthnumber, unlike the capitalised fields, is the only one a constructor sets.
     */
    private String Typenumber;
    private String Typenumbermore;
    private String  worthnumber;
    /**
     * Sets only worthnumber; every other field keeps its Java default: null for strings, 0 or 0.0
     * for numbers, false for IsDeduct.
     */
    public ShoopingBeen(String worthnumber)
    {
        this.worthnumber = worthnumber;
    }
    /**
     * Leaves every field at its default, including worthnumber, which stays null until
     * setWorthnumber is called.
     */
    public ShoopingBeen()
    {

    }
    public String getTypenumber() {
        return Typenumber;
    }

    public void setTypenumber(String typenumber) {
        Typenumber = typenumber;
    }

    public String getTypenumbermore() {
        return Typenumbermore;
    }

    public void setTypenumbermore(String typenumbermore) {
        Typenumbermore = typenumbermore;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDeleteMark() {
        return DeleteMark;
    }

    public void setDeleteMark(String deleteMark) {
        DeleteMark = deleteMark;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public double getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.VipPrice = vipPrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        this.Price = price;
    }

    public int getVipScore() {
        return VipScore;
    }

    public void setVipScore(int vipScore) {
        VipScore = vipScore;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getBodyImg() {
        return BodyImg;
    }

    public void setBodyImg(String bodyImg) {
        BodyImg = bodyImg;
    }

    public String getIsHead() {
        return IsHead;
    }

    public void setIsHead(String isHead) {
        IsHead = isHead;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public boolean isDeduct() {
        return IsDeduct;
    }

    public void setDeduct(boolean deduct) {
        IsDeduct = deduct;
    }

    public int getDeductScore() {
        return DeductScore;
    }

    public void setDeductScore(int deductScore) {
        DeductScore = deductScore;
    }

    public int getShelfStatus() {
        return ShelfStatus;
    }

    public void setShelfStatus(int shelfStatus) {
        ShelfStatus = shelfStatus;
    }

    public int getFreightPrice() {
        return FreightPrice;
    }

    public void setFreightPrice(int freightPrice) {
        FreightPrice = freightPrice;
    }

    public String getWorthnumber() {
        return worthnumber;
    }

    public void setWorthnumber(String worthnumber) {
        this.worthnumber = worthnumber;
    }
}
