/*
 * Holds one record type shared by several lists: notice rows, banners, certificates and users all
 * use it, so only some fields are filled for any given record. Every string field stays null until
 * set, and Type stays 0.
 */
package com.calravia.yunketang.fragment.person.been;

public class PersonMainBeen {

    private String Id;
    /**
     * CreateTime and ShowCreateTime are separate strings, both stored as given with no parsing or
     * formatting here.
     */
    private String CreateTime;
    private String ShowCreateTime;
    private String Name;
    private String CompanyName;
    /**
     * Fields, Introduction and DetailImg are plain strings held without any checks.
     */
    private String Fields;
    private String Introduction;
    private String DetailImg;
    /**
     * ImgUrl and Link pair with PcImgUrl and PcLink below; each getter returns only its own field,
     * with no fallback between the two pairs.
     */
    private String ImgUrl;
    private String Link;
    private String PcImgUrl;
    private String PcLink;
    /**
     * A primitive int, so a record whose Type is never set reads as 0 rather than null.
     */
    private int Type;
    private String Title;
    private String Tag;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public String getPcImgUrl() {
        return PcImgUrl;
    }

    public void setPcImgUrl(String PcImgUrl) {
        this.PcImgUrl = PcImgUrl;
    }

    public String getPcLink() {
        return PcLink;
    }

    public void setPcLink(String PcLink) {
        this.PcLink = PcLink;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getShowCreateTime() {
        return ShowCreateTime;
    }

    public void setShowCreateTime(String showCreateTime) {
        ShowCreateTime = showCreateTime;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getFields() {
        return Fields;
    }

    public void setFields(String Fields) {
        this.Fields = Fields;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public String getDetailImg() {
        return DetailImg;
    }

    public void setDetailImg(String detailImg) {
        DetailImg = detailImg;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
