/*
 * Describes one banner with a type number, an image URL and two separate link strings, Link and
 * PcLink. The getters return whatever was last set, and null by default.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class SeriesBanner {

    /**
     * Reads 0 when never set.
     */
    private int Type;
    private String Link;
    private String ImgUrl;
    private String PcLink;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getPcLink() {
        return PcLink;
    }

    public void setPcLink(String PcLink) {
        this.PcLink = PcLink;
    }
}
