/*
 * Plain data holder for a bottom banner entry: two image addresses, two link strings and an
 * integer type, each read and written only through its own getter and setter, with no checks or
 * derived values.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

public class BottomBannerBean {

    private String ImgUrl;
    private String PcImgUrl;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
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
