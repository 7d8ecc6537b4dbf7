/*
 * Holds four strings for one item: an image URL, a domain name, an icon and an id, each with a
 * plain getter and setter.
 */
package com.calravia.yunketang.fragment.home.been;

public class TableBeen {

    private String ImgUrl;
    private String DomainName;
    /**
     * The field and its accessors are spelled DomianIcon, so any code or mapping that reads this
     * value must use that exact spelling.
     */
    private String DomianIcon;
    private String Id;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getDomainName() {
        return DomainName;
    }

    public void setDomainName(String domainName) {
        DomainName = domainName;
    }

    public String getDomianIcon() {
        return DomianIcon;
    }

    public void setDomianIcon(String domianIcon) {
        DomianIcon = domianIcon;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
