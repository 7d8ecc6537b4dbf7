/*
 * Gathers one payload: a boolean flag, a CurCourseBeen, a TableBeen list, banner and notice lists
 * that share the NoticesBeen type, a DataBean list, a list of CourseListBeen groups, a
 * LiveListBeen list and two row counts. Every list and object stays null until its setter runs.
 */
package com.calravia.yunketang.fragment.home.been;

import com.calravia.yunketang.fragment.home.DataBean;

import java.util.List;

public class MainHomeBeen {

    private boolean BigEvent;//好大的事
    private CurCourseBeen CurCourse;

    private List<TableBeen> Navs;
    /**
     * Stored separately from DomainList; nothing here keeps it equal to that list's size.
     */
    private int DomainRows;
    /**
     * Likewise independent of ExpCourseList's size.
     */
    private int ExpCourseRows;
    private List<NoticesBeen> Banners;
    private List<NoticesBeen> Notices;
    private List<DataBean> ExpCourseList;

    /**
     * Each group carries its own course list, giving two levels: group first, then DataBean items.
     */
    private List<CourseListBeen> DomainList;

    private List<LiveListBeen> LiveList;
    private String[] strings;

    public boolean isBigEvent() {
        return BigEvent;
    }

    public void setBigEvent(boolean bigEvent) {
        BigEvent = bigEvent;
    }

    /**
     * Null until setCurCourse is called, so callers must check it before reading the series
     * fields.
     */
    public CurCourseBeen getCurCourse() {
        return CurCourse;
    }

    public List<TableBeen> getNavs() {
        return Navs;
    }

    public void setNavs(List<TableBeen> navs) {
        Navs = navs;
    }

    public void setCurCourse(CurCourseBeen curCourse) {
        CurCourse = curCourse;
    }

    public int getDomainRows() {
        return DomainRows;
    }

    public void setDomainRows(int domainRows) {
        DomainRows = domainRows;
    }

    public int getExpCourseRows() {
        return ExpCourseRows;
    }

    public void setExpCourseRows(int expCourseRows) {
        ExpCourseRows = expCourseRows;
    }

    public List<NoticesBeen> getBanners() {
        return Banners;
    }

    public void setBanners(List<NoticesBeen> banners) {
        Banners = banners;
    }

    public List<NoticesBeen> getNotices() {
        return Notices;
    }

    public void setNotices(List<NoticesBeen> notices) {
        Notices = notices;
    }

    public List<DataBean> getExpCourseList() {
        return ExpCourseList;
    }

    public void setExpCourseList(List<DataBean> expCourseList) {
        ExpCourseList = expCourseList;
    }

    public List<CourseListBeen> getDomainList() {
        return DomainList;
    }

    public void setDomainList(List<CourseListBeen> domainList) {
        DomainList = domainList;
    }

    public List<LiveListBeen> getLiveList() {
        return LiveList;
    }

    public void setLiveList(List<LiveListBeen> liveList) {
        LiveList = liveList;
    }
}
