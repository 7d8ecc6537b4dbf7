/*
 * Holds one group of courses: an id, a name, an image URL string and a list of DataBean entries.
 * Fields are only stored and returned, with no checks.
 */
package com.calravia.yunketang.fragment.home.been;

import com.calravia.yunketang.fragment.home.DataBean;

import java.util.List;

public class CourseListBeen {

    private String Id;
    private String DomainName;
    private String DomainImgUrl;
    /**
     * Null until setCourseList runs; the getter hands back the very list object that was set, so
     * changes made to it through either side show up here.
     */
    private List<DataBean> CourseList;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDomainName() {
        return DomainName;
    }

    public void setDomainName(String domainName) {
        DomainName = domainName;
    }

    public String getDomainImgUrl() {
        return DomainImgUrl;
    }

    public void setDomainImgUrl(String domainImgUrl) {
        DomainImgUrl = domainImgUrl;
    }

    public List<DataBean> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<DataBean> courseList) {
        CourseList = courseList;
    }

}
