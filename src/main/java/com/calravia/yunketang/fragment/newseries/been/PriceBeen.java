/*
 * Holds one price option: an id, a current price and an original price as doubles, and a unit
 * string.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class PriceBeen {
    private int Id;
    /**
     * Nothing here ties Price to OrgPrice, so a difference taken from them may be zero or
     * negative.
     */
    private double Price;
    private double OrgPrice;
    private String Unit;
    public int getId() {
        return Id;
    }
    public void setId(int id) {
        Id = id;
    }
    public double getPrice() {
        return Price;
    }
    public void setPrice(double price) {
        Price = price;
    }
    public double getOrgPrice() {
        return OrgPrice;
    }
    public void setOrgPrice(double orgPrice) {
        OrgPrice = orgPrice;
    }
    public String getUnit() {
        return Unit;
    }
    public void setUnit(String unit) {
        Unit = unit;
    }
}
