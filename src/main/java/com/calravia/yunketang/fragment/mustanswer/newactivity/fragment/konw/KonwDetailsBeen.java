/*
 * Plain data holder for a detail record: identity, name and title, total time, visit count, two
 * image fields, a number price plus a formatted price, purchase and download flags, a file list, a
 * guide video and two course lists. Its methods only store and return fields, with no checks or
 * defaults, so every object and list reads as null until its setter is called. CourseList holds
 * KnowCoursesBeen items, while Courses holds nested KonwDetailsOneBeen entries, each with its own
 * fields.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

import com.calravia.yunketang.fragment.mustanswer.been.FileUpdateKnowBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;

import java.util.List;

public class KonwDetailsBeen {
    private String Id;

    private String Name;

    private String title;

    private String TotalTime;

    private int VisiteCount;

    private String FilesImg;

    private String BodyImg;

    /**
     * Price and FormatPrice are stored separately; setting one never updates the other.
     */
    private double Price;

    private String FormatPrice;

    /**
     * Read through isBuy and written through setBuy.
     */
    private boolean IsBuy;

    /**
     * Read through isDown and written through setDown.
     */
    private boolean Down;

    private List<FileUpdateKnowBeen> FileList;

    /**
     * Holds a single KnowCoursesBeen rather than a list, unlike CourseList.
     */
    private KnowCoursesBeen GuidVideo;

    private List<KnowCoursesBeen> CourseList;

    private List<KonwDetailsOneBeen> Courses;

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<KnowCoursesBeen> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<KnowCoursesBeen> courseList) {
        CourseList = courseList;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public int getVisiteCount() {
        return VisiteCount;
    }

    public void setVisiteCount(int visiteCount) {
        VisiteCount = visiteCount;
    }

    public String getFilesImg() {
        return FilesImg;
    }

    public void setFilesImg(String filesImg) {
        FilesImg = filesImg;
    }

    public String getBodyImg() {
        return BodyImg;
    }

    public void setBodyImg(String bodyImg) {
        BodyImg = bodyImg;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getFormatPrice() {
        return FormatPrice;
    }

    public void setFormatPrice(String formatPrice) {
        FormatPrice = formatPrice;
    }

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public boolean isDown() {
        return Down;
    }

    public void setDown(boolean down) {
        Down = down;
    }

    public List<FileUpdateKnowBeen> getFileList() {
        return FileList;
    }

    public void setFileList(List<FileUpdateKnowBeen> fileList) {
        FileList = fileList;
    }

    public KnowCoursesBeen getGuidVideo() {
        return GuidVideo;
    }

    public void setGuidVideo(KnowCoursesBeen guidVideo) {
        GuidVideo = guidVideo;
    }

    public List<KonwDetailsOneBeen> getCourses() {
        return Courses;
    }

    public void setCourses(List<KonwDetailsOneBeen> courses) {
        Courses = courses;
    }
}
