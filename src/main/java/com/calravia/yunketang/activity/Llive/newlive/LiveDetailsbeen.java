/*
 * Carries the detail record for one item: purchase, favourite and VIP flags, text and image
 * strings, counts, several prices and two nested lists. It has no logic; every accessor reads or
 * writes one field directly. Until a setter runs, booleans are false, numbers are zero, and
 * Strings and Lists are null. The Courses list has the same KnowCoursesBeen element type that
 * NewLiveOneAdapter renders as its rows.
 */
package com.calravia.yunketang.activity.Llive.newlive;

import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.newseries.been.FileUpdateBeen;

import java.util.List;

public class LiveDetailsbeen {

    /**
     * The accessors for this field are isBuy and setBuy, without the "Is" prefix, so code looking
     * for getIsBuy or setIsBuy will not find them; IsFavorite and IsVip follow the same pattern.
     */
    private boolean IsBuy;
    private String Id;
    private String Title;
    private String CourseBodyHtml;
    private String CourseBodyImg;
    private String VideoCoverImg;
    private String StartTime;
    private int ViewCount;
    private boolean IsFavorite;
    private int FavoriteCount;
    private boolean IsVip;
    /**
     * All price fields are doubles that default to 0.0, so an unset price cannot be told apart
     * from a price of zero.
     */
    private double Price;
    private double ExpPrice;
    private String CoverImg;
    private double VipPrice;
    private double ActivityVipPrice;
    private String VipMark;
    private String OrderMark;
    private String FilesImg;
    private boolean Down;
    /**
     * Starts as null rather than an empty list, so callers must null-check it before iterating.
     */
    private List<FileUpdateBeen> FileList;
    private List<KnowCoursesBeen> Courses;
    /**
     * Returns the stored string unchanged, which is null if setFilesImg was never called.
     */
    public String getFilesImg() {
        return FilesImg;

    }

    public void setFilesImg(String filesImg) {
        FilesImg = filesImg;
    }





    /**
     * Returns the same list instance that is held here, so a caller that changes the list also
     * changes this object's data.
     */
    public List<FileUpdateBeen> getFileList() {
        return FileList;
    }

    /**
     * Keeps the reference that is passed in without copying it, and accepts null.
     */
    public void setFileList(List<FileUpdateBeen> fileList) {
        FileList = fileList;
    }

    public boolean isDown() {
        return Down;
    }

    public void setDown(boolean down) {
        Down = down;
    }



    /**
     * Reads the IsBuy field.
     */
    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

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

    public String getCourseBodyHtml() {
        return CourseBodyHtml;
    }

    public void setCourseBodyHtml(String courseBodyHtml) {
        CourseBodyHtml = courseBodyHtml;
    }

    public String getCourseBodyImg() {
        return CourseBodyImg;
    }

    public void setCourseBodyImg(String courseBodyImg) {
        CourseBodyImg = courseBodyImg;
    }

    public String getVideoCoverImg() {
        return VideoCoverImg;
    }

    public void setVideoCoverImg(String videoCoverImg) {
        VideoCoverImg = videoCoverImg;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    /**
     * Reads the IsFavorite field, which is separate from FavoriteCount; neither setter updates the
     * other.
     */
    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public int getFavoriteCount() {
        return FavoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        FavoriteCount = favoriteCount;
    }

    /**
     * Reads the IsVip field. Nothing here links it to VipPrice or ActivityVipPrice.
     */
    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getExpPrice() {
        return ExpPrice;
    }

    public void setExpPrice(double expPrice) {
        ExpPrice = expPrice;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public double getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(double vipPrice) {
        VipPrice = vipPrice;
    }

    public double getActivityVipPrice() {
        return ActivityVipPrice;
    }

    public void setActivityVipPrice(double activityVipPrice) {
        ActivityVipPrice = activityVipPrice;
    }

    public String getVipMark() {
        return VipMark;
    }

    public void setVipMark(String vipMark) {
        VipMark = vipMark;
    }

    public String getOrderMark() {
        return OrderMark;
    }

    public void setOrderMark(String orderMark) {
        OrderMark = orderMark;
    }

    /**
     * Returns the live list, or null if it was never set; changes made to its elements are visible
     * through this object.
     */
    public List<KnowCoursesBeen> getCourses() {
        return Courses;
    }

    /**
     * Stores the given list by reference and accepts null.
     */
    public void setCourses(List<KnowCoursesBeen> courses) {
        Courses = courses;
    }
}
