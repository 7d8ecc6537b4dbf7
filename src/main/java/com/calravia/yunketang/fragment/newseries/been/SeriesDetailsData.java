/*
 * Gathers everything held for one series. This covers ids, names and titles, teachers, and cover,
 * body and files images. It also covers the visit count, total time, score and star data,
 * purchase, VIP and state flags, a guide video in two forms, two course lists, two price lists and
 * a file list. Every accessor reads or writes one field directly, and nothing is derived, checked
 * or copied. A list handed to a setter is the same object the getter later returns. Some fields
 * are declared after the accessors, which has no effect on behaviour.
 */
package com.calravia.yunketang.fragment.newseries.been;

import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;

import java.util.List;

public class SeriesDetailsData {

    /**
     * Id, CourseId and SeriesId are three separate ints that all default to 0. No code here links
     * them.
     */
    private int Id;
    private String Name;
    /**
     * The visit count is kept as a string, not a number.
     */
    private String VisiteCount;
    private boolean IsBuy;
    /**
     * GuidVideo holds a full KnowCoursesBeen, while GuideVideo and GuideVideoTime below hold a
     * string and an int. The two are filled independently.
     */
    private KnowCoursesBeen GuidVideo;
    /**
     * CourseList holds KnowCoursesBeen items and Courses holds CoursesBeen items, so they are
     * distinct lists of distinct types.
     */
    private List<KnowCoursesBeen> CourseList;
    /**
     * PriceList uses PriceListBeen with string prices, while ShowPrice uses PriceBeen with double
     * prices.
     */
    private List<PriceListBeen> PriceList;
    /**
     * This flag belongs to the whole series and is separate from the Down flag on each
     * FileUpdateBeen in FileList.
     */
    private boolean Down;
    private List<FileUpdateBeen> FileList;
    private int CourseId;

    public String getVisiteCount() {
        return VisiteCount;
    }

    public void setVisiteCount(String visiteCount) {
        VisiteCount = visiteCount;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }
    private String SeriesTitle;
    private String Teachers;
    private String TotalTime;
    private int SeriesId;
    private String CoverImg;

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public KnowCoursesBeen getGuidVideo() {
        return GuidVideo;
    }

    public void setGuidVideo(KnowCoursesBeen guidVideo) {
        GuidVideo = guidVideo;
    }

    public List<KnowCoursesBeen> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<KnowCoursesBeen> courseList) {
        CourseList = courseList;
    }

    public List<PriceListBeen> getPriceList() {
        return PriceList;
    }

    public void setPriceList(List<PriceListBeen> priceList) {
        PriceList = priceList;
    }

    public boolean isDown() {
        return Down;
    }

    public void setDown(boolean down) {
        Down = down;
    }

    public List<FileUpdateBeen> getFileList() {
        return FileList;
    }

    public void setFileList(List<FileUpdateBeen> fileList) {
        FileList = fileList;
    }
    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getTeachers() {
        return Teachers;
    }

    public void setTeachers(String teachers) {
        Teachers = teachers;
    }

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public int getSeriesId() {
        return SeriesId;
    }

    public void setSeriesId(int seriesId) {
        SeriesId = seriesId;
    }

    public String getSeriesTitle() {
        return SeriesTitle;
    }

    public void setSeriesTitle(String seriesTitle) {
        SeriesTitle = seriesTitle;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public String getBodyImg() {
        return BodyImg;
    }

    public void setBodyImg(String bodyImg) {
        BodyImg = bodyImg;
    }

    public String getFilesImg() {
        return FilesImg;
    }

    public void setFilesImg(String filesImg) {
        FilesImg = filesImg;
    }

    public List<PriceBeen> getShowPrice() {
        return ShowPrice;
    }

    public void setShowPrice(List<PriceBeen> showPrice) {
        ShowPrice = showPrice;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    /**
     * The getter and setter name this bean property byThisCourse, which is distinct from the buy
     * property exposed by isBuy.
     */
    public boolean isByThisCourse() {
        return IsByThisCourse;
    }

    public void setByThisCourse(boolean byThisCourse) {
        IsByThisCourse = byThisCourse;
    }

    /**
     * Score is a double and Star an int, each set separately from the ShowScore text. For example,
     * Score 4.5 and Star 4 can coexist, since no rounding rule applies here.
     */
    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public String getShowScore() {
        return ShowScore;
    }

    public void setShowScore(String showScore) {
        ShowScore = showScore;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public int getAppraiseCount() {
        return AppraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        AppraiseCount = appraiseCount;
    }

    public String getGuideVideo() {
        return GuideVideo;
    }

    public void setGuideVideo(String guideVideo) {
        GuideVideo = guideVideo;
    }

    public int getGuideVideoTime() {
        return GuideVideoTime;
    }

    public void setGuideVideoTime(int guideVideoTime) {
        GuideVideoTime = guideVideoTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public List<CoursesBeen> getCourses() {
        return Courses;
    }

    public void setCourses(List<CoursesBeen> courses) {
        Courses = courses;
    }

    private String FilesImg;
    private List<PriceBeen> ShowPrice;
    private boolean IsVip;
    private boolean IsByThisCourse;
    private double Score;
    private String ShowScore;
    private int Star;
    private int AppraiseCount;
    private String GuideVideo;
    private int GuideVideoTime;
    private String BodyImg;

    /**
     * Defaults to 0, and this class gives its values no meaning.
     */
    private int State;
    private List<CoursesBeen> Courses;


}
