/*
 * Holds one banner item with an image URL, a type string, a link and separate Pc image and link
 * values; MustHomeBeen keeps a list of these in Banners.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class MustBanner {

    private String ImgUrl;
    /**
     * Type is a String here, unlike the int Type in FileUpdateKnowBeen.
     */
    private String Type;
    private String PcImgUrl;
    private String PcLink;
    private String Link;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPcImgUrl() {
        return PcImgUrl;
    }

    public void setPcImgUrl(String pcImgUrl) {
        PcImgUrl = pcImgUrl;
    }

    public String getPcLink() {
        return PcLink;
    }

    public void setPcLink(String pcLink) {
        PcLink = pcLink;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
