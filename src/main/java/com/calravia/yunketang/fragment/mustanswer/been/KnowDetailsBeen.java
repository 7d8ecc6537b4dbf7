/*
 * Holds the detail record that KnowDetailsResult carries: text values, a visit count, a price both
 * as a double and as a ready string, purchase and Down flags, a list of FileUpdateKnowBeen files
 * and a tree of KnowCoursesBeen courses. Price and FormatPrice are separate fields, so setting
 * Price never updates FormatPrice and callers must keep the two consistent.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import java.util.List;

public class KnowDetailsBeen {

    private String Id;
    private String Name;
    private String TotalTime;
    private int VisiteCount;
    private String FilesImg;
    /**
     * Null until setFileList is called; the getter hands back the same list object, not a copy.
     */
    private List<FileUpdateKnowBeen> FileList;
    private String BodyImg;
    /**
     * A double, so amounts such as 0.1 are held only approximately; FormatPrice holds the text
     * form.
     */
    private double Price;
    private String FormatPrice;
    private boolean IsBuy;
    private boolean Down;
    /**
     * Top level of the course tree; each entry may hold more levels in its own Childs or Course
     * lists.
     */
    private List<KnowCoursesBeen> Courses;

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

    public List<FileUpdateKnowBeen> getFileList() {
        return FileList;
    }

    public void setFileList(List<FileUpdateKnowBeen> fileList) {
        FileList = fileList;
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

    public List<KnowCoursesBeen> getCourses() {
        return Courses;
    }

    public void setCourses(List<KnowCoursesBeen> courses) {
        Courses = courses;
    }
}
