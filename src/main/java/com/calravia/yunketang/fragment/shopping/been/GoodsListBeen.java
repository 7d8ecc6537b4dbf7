/*
 * Holds one goods item as the list responses send it, plus client-side fields that the samples
 * never carry. The server part has an Id, a cover path, a title, a stock count, numeric Price and
 * FreightPrice, and the display strings ShowPrice and ShowFreightPrice. The search screen reads
 * getId from these to open a details page. ShoopingClassBeen.Data and ShoopringListBeen.GoodsList
 * hold lists of this type.
 */
package com.calravia.yunketang.fragment.shopping.been;

public class GoodsListBeen {


    /**
     * Id : 6409e819-9ebf-48b9-bb13-0335d384bcf1
     * CoverImg : upload_dir/164/202002/06/e16ee4dc21d894bbacce705449df337e.jpg
     * Title : 撒旦
     * Stock : 1
     * Price : 49.9
     * ShowPrice : 49.9
     * FreightPrice : 10
     * ShowFreightPrice : 10元
     */

    private String Id;
    private String CoverImg;
    private String Title;
    private int Stock;
    /**
     * A double, and 49.9 is not exact in binary, so a total such as 49.9 times 2 can carry
     * rounding error. ShowPrice already holds the text to display.
     */
    private double Price;
    private String ShowPrice;
    private double FreightPrice;
    /**
     * Display text that need not look like the number: in the sample, a FreightPrice of 0 pairs
     * with a word rather than "0".
     */
    private String ShowFreightPrice;
    /**
     * choosenumber, amount and amountnumber never appear in the sample responses. They are
     * initialised to 0, true and 1.
     */
    private int choosenumber = 0;//控制是否删除
    private boolean amount = true;//控制商品件数是否可以点击增加
    private int amountnumber = 1;//默认件数

    /**
     * TypeId through Typenumbermore are also absent from the sample and stay null until a setter
     * fills them.
     */
    private String TypeId;
    private String TypeName;
    private String Typenumber;
    private String Typenumbermore;


    public boolean isAmount() {
        return amount;
    }

    public void setAmount(boolean amount) {
        this.amount = amount;
    }

    public int getAmountnumber() {
        return amountnumber;
    }

    public void setAmountnumber(int amountnumber) {
        this.amountnumber = amountnumber;
    }

    public int getChoosenumber() {
        return choosenumber;
    }

    public void setChoosenumber(int choosenumber) {
        this.choosenumber = choosenumber;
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

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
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

    public int getStock() {
        return Stock;
    }

    public void setStock(int Stock) {
        this.Stock = Stock;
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

    public double getFreightPrice() {
        return FreightPrice;
    }

    public void setFreightPrice(double FreightPrice) {
        this.FreightPrice = FreightPrice;
    }

    public String getShowFreightPrice() {
        return ShowFreightPrice;
    }

    public void setShowFreightPrice(String ShowFreightPrice) {
        this.ShowFreightPrice = ShowFreightPrice;
    }
}
