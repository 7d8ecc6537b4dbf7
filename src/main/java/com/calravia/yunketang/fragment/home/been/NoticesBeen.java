/*
 * Holds one entry of a type that several lists share: text fields such as content, name, title,
 * type and tag, icon and image URLs, a sort number, link strings, time strings and a set of
 * company fields. Every field is stored as given with no checks, and any field not set stays null,
 * or 0 for Sort.
 */
package com.calravia.yunketang.fragment.home.been;

public class NoticesBeen {

    private String Content;
    private String Name;
    /**
     * SelectIconUrl and DefaultIconUrl are two independent strings; this class holds no selected
     * state to choose between them.
     */
    private String SelectIconUrl;
    private String DefaultIconUrl;
    /**
     * ImgPath and ImgUrl are separate fields with separate accessors; nothing here fills one from
     * the other.
     */
    private String ImgPath;
    /**
     * Primitive int, so an unset value reads 0, the same as an explicit 0; nothing in this class
     * sorts by it.
     */
    private int Sort;
    private String ImgUrl;
    private String Type;
    private String Title;
    /**
     * CreateTime and ShowCreateTime are separate strings, and setting one never updates the other;
     * Time is a third, unrelated field.
     */
    private String CreateTime;
    private String Id;
    private String Time;
    private String ShowCreateTime;
    /**
     * Link and PcLink, like ImgUrl and PcImgUrl, are independent pairs; each getter returns only
     * its own field.
     */
    private String Link;

    /**
     * Accessor placed above its field, which Java permits because field order does not affect
     * access.
     */
    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    private String CompanyName;//基地名称
    private String Fields;//基地领域
    private String Introduction;//基地简介
    private String DetailImg;//基地大图片
    /**
     * No fallback exists: if PcImgUrl is unset, getPcImgUrl returns null even when ImgUrl holds a
     * value.
     */
    private String PcImgUrl;

    public String getFields() {
        return Fields;
    }

    public void setFields(String fields) {
        Fields = fields;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getDetailImg() {
        return DetailImg;
    }

    public void setDetailImg(String detailImg) {
        DetailImg = detailImg;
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

    private String PcLink;
    private String Tag;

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

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSelectIconUrl() {
        return SelectIconUrl;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        SelectIconUrl = selectIconUrl;
    }

    public String getDefaultIconUrl() {
        return DefaultIconUrl;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        DefaultIconUrl = defaultIconUrl;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
