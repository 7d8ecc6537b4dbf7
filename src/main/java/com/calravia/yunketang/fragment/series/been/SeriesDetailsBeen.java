/*
 * Holds the details of one series: titles, several image fields, tag, name, two time strings and a
 * list of BannerBeen entries. Every field is a String or list with plain getters and setters and
 * no checks, defaults or derived values, so an unset field reads as null.
 */
package com.calravia.yunketang.fragment.series.been;

import java.util.List;

public class SeriesDetailsBeen {
    /**
     * ImgUrl and ImgPath are separate fields; neither getter falls back to the other when one is
     * unset.
     */
    private String ImgUrl;
    private String Id;
    private String Title;
    private String BodyImg;
    private String MobTopImg;
    private String Name;
    /**
     * CreateTime and ShowCreateTime are set separately; nothing here derives one from the other,
     * so each must be filled on its own.
     */
    private String CreateTime;
    private String ShowCreateTime;
    private String Tag;
    private String FilesTitle;
    private String DetailImg;
    private String ImgPath;
    /**
     * Kept by reference: getBanners returns the same list passed to setBanners, so later changes
     * to it show through, and it stays null when never set.
     */
    private List<BannerBeen> Banners;

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getShowCreateTime() {
        return ShowCreateTime;
    }

    public void setShowCreateTime(String ShowCreateTime) {
        this.ShowCreateTime = ShowCreateTime;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMobTopImg() {
        return MobTopImg;
    }

    public void setMobTopImg(String MobTopImg) {
        this.MobTopImg = MobTopImg;
    }

    public String getDetailImg() {
        return DetailImg;
    }

    /**
     * The parameter name differs from the field, but the value is stored in DetailImg, which is
     * what getDetailImg returns.
     */
    public void setDetailImg(String DetaillImg) {
        this.DetailImg = DetaillImg;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getBodyImg() {
        return BodyImg;
    }

    public void setBodyImg(String BodyImg) {
        this.BodyImg = BodyImg;
    }

    public String getFilesTitle() {
        return FilesTitle;
    }

    public void setFilesTitle(String FilesTitle) {
        this.FilesTitle = FilesTitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public List<BannerBeen> getBanners() {
        return Banners;
    }

    public void setBanners(List<BannerBeen> Banners) {
        this.Banners = Banners;
    }
}
