/*
 * Holds one price row with a type number plus a price, a line price, a remark and a formatted
 * price, all as strings.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class PriceListBeen {

    private int Type;
    /**
     * Price and LinePrice are strings, so callers must parse them before comparing. FormatPrice is
     * a separate field and is not derived from Price here.
     */
    private String Price;
    private String LinePrice;
    private String Remark;
    private String FormatPrice;

    public String getFormatPrice() {
        return FormatPrice;
    }

    public void setFormatPrice(String formatPrice) {
        FormatPrice = formatPrice;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getLinePrice() {
        return LinePrice;
    }

    public void setLinePrice(String linePrice) {
        LinePrice = linePrice;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
