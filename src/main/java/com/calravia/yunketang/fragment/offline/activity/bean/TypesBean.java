/*
 * Holds one entry of the Types list in OutLineBeen. Its fields repeat those of
 * CourseSchedulingBeen (titles, prices with formatted text, total time, type, image addresses and
 * Vid) and add an IconUrl. The prices here are primitive doubles rather than boxed values, so a
 * TypesBean cannot carry a missing price: an unset price reads 0.0 and cannot be told apart from a
 * real zero. Every accessor only stores or returns its field.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

public class TypesBean {

    private String Id;
    private String Title;
    private String SubTitle;
    /**
     * Primitive, so getOriginalPrice never returns null; passing a null Double to its setter
     * throws NullPointerException on unboxing.
     */
    private double OriginalPrice;
    /**
     * Formatted text is stored independently; changing OriginalPrice leaves it as it was.
     */
    private String OriginalPriceFormat;
    private double Price;
    private String PriceFormat;
    /**
     * Kept as text, so no unit or numeric range is enforced.
     */
    private String TotalTime;
    /**
     * Type is 0 when never set.
     */
    private int Type;
    private String MobImg;
    private String PcImg;
    private String PqImg;
    private String TeacherImg;
    private String OutlineImg;
    private String SchedulingImg;
    private String TipImg;
    private String Vid;

    /**
     * The only field not present in CourseSchedulingBeen; its accessors come first in the class.
     */
    private String IconUrl;

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getOriginalPriceFormat() {
        return OriginalPriceFormat;
    }

    public void setOriginalPriceFormat(String originalPriceFormat) {
        OriginalPriceFormat = originalPriceFormat;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getPriceFormat() {
        return PriceFormat;
    }

    public void setPriceFormat(String priceFormat) {
        PriceFormat = priceFormat;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getMobImg() {
        return MobImg;
    }

    public void setMobImg(String mobImg) {
        MobImg = mobImg;
    }

    public String getPcImg() {
        return PcImg;
    }

    public void setPcImg(String pcImg) {
        PcImg = pcImg;
    }

    public String getPqImg() {
        return PqImg;
    }

    public void setPqImg(String pqImg) {
        PqImg = pqImg;
    }

    public String getTeacherImg() {
        return TeacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        TeacherImg = teacherImg;
    }

    public String getOutlineImg() {
        return OutlineImg;
    }

    public void setOutlineImg(String outlineImg) {
        OutlineImg = outlineImg;
    }

    public String getSchedulingImg() {
        return SchedulingImg;
    }

    public void setSchedulingImg(String schedulingImg) {
        SchedulingImg = schedulingImg;
    }

    public String getTipImg() {
        return TipImg;
    }

    public void setTipImg(String tipImg) {
        TipImg = tipImg;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }
}
