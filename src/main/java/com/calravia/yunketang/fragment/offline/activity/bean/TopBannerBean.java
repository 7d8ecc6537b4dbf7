/*
 * Plain data holder for a top banner, field for field the same shape as BottomBannerBean: two
 * image addresses, two link strings and an integer type, with no checks in any accessor.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

public class TopBannerBean {

    private String ImgUrl;
    private String PcImgUrl;
    /**
     * Primitive int, so it is 0 when never set.
     */
    private int Type;
    private String Link;
    private String PcLink;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getPcImgUrl() {
        return PcImgUrl;
    }

    public void setPcImgUrl(String pcImgUrl) {
        PcImgUrl = pcImgUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getPcLink() {
        return PcLink;
    }

    public void setPcLink(String pcLink) {
        PcLink = pcLink;
    }
}
