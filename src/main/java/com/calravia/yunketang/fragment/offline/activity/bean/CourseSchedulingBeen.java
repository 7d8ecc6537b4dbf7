/*
 * Holds one course record: identifiers, titles, prices in both numeric and preformatted text form,
 * a total-time string, an integer type, a set of image addresses and a Vid string. Every member is
 * a bare getter or setter with no validation, so the numeric price and its formatted text are
 * stored separately and nothing keeps them in step. OffineDetailsResult carries a single instance
 * and CourseResult a list of them, and the details presenter passes the single instance straight
 * to its view.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

public class CourseSchedulingBeen {

    private String Id;
    private String Title;
    private String SubTitle;
    /**
     * Boxed Double, so the value may be null; unboxing a null into a double, as in double p =
     * getOriginalPrice(), throws NullPointerException.
     */
    private Double OriginalPrice;
    /**
     * Text kept apart from OriginalPrice; setting one never updates the other.
     */
    private String OriginalPriceFormat;
    /**
     * Also boxed and nullable, unlike the primitive double price in TypesBean, which reads 0.0
     * when unset.
     */
    private Double Price;
    private String PriceFormat;
    private String TotalTime;
    /**
     * Primitive int, so it is 0 whenever it is never set.
     */
    private int Type;
    private String MobImg;
    private String PcImg;
    private String PqImg;
    private String TipImg;
    private String Vid;
    private String OutlineImg;
    private String TeacherImg;
    private String SchedulingImg;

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

    public Double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getOriginalPriceFormat() {
        return OriginalPriceFormat;
    }

    public void setOriginalPriceFormat(String originalPriceFormat) {
        OriginalPriceFormat = originalPriceFormat;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double price) {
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
