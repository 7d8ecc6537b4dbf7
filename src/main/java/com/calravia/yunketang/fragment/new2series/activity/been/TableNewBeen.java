/*
 * A plain data holder for one domain entry, with a name, an icon string, an integer id and an
 * image URL. Each private field has a matching getter and setter, and nothing is validated, so
 * every field may stay null or zero until it is set.
 */
package com.calravia.yunketang.fragment.new2series.activity.been;

public class TableNewBeen {

    private String DomainName;
    private String DomianIcon;
    private int Id;
    private String ImgUrl;

    public String getDomainName() {
        return DomainName;
    }

    public void setDomainName(String DomainName) {
        this.DomainName = DomainName;
    }

    public String getDomianIcon() {
        return DomianIcon;
    }

    public void setDomianIcon(String DomianIcon) {
        this.DomianIcon = DomianIcon;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }
}
