/*
 * Holds the payload of the shop home response, which ShoopringMainBeen wraps as Data. It gathers
 * the category tabs (Navs), goods grouped by category (GoodList), banners, notices, two course
 * lists with their row counts, a current course, the cart total and a string array. Every field is
 * null or 0 until set. CurCourse, CartTotal, strings, DomainRows and DomainList do not appear in
 * the sample at all, so code that reads them must expect the default value.
 */
package com.calravia.yunketang.fragment.shopping.been;

import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.CourseListBeen;
import com.calravia.yunketang.fragment.home.been.CurCourseBeen;
import com.calravia.yunketang.fragment.home.been.NoticesBeen;

import java.util.List;

public class ShoopringBeen {

    /**
     * Navs : [{"Id":"a0194286-4af6-41d0-9fab-0b674c1259f7","NavName":"书籍","IconUrl":"nav_pic/dc1360cf053df465692749199cb12eeb"},{"Id":"04450c2b-20f7-40c6-8025-b4e71b1748f3","NavName":"教辅","IconUrl":"nav_pic/7e7e246b89a83c5d2fcace1d203291de"},{"Id":"c7753538-6852-4e6c-b30c-dacf2e52fc97","NavName":"教学","IconUrl":"nav_pic/f31397d688b254967f0933e0f4453323"},{"Id":"a6053d88-ed6d-4f18-8a20-10268723c7aa","NavName":"电子","IconUrl":"nav_pic/b4bef70e012410a3aa969aea67d98343"}]
     * GoodList : [{"TypeId":"2a325a5e-5fde-43e2-8b1b-23cbf07e8d33","TypeName":"测试分类1","GoodsList":[{"Id":"7c01a588-0faa-45b2-cd1d-08d77a4f1fa4","CoverImg":"test.png","Title":"test1","Stock":1,"Price":12.12,"ShowPrice":"12.12","FreightPrice":1.23,"ShowFreightPrice":"1.23元"},{"Id":null,"CoverImg":null,"Title":null,"Stock":0,"Price":0,"ShowPrice":"","FreightPrice":0,"ShowFreightPrice":""}],"morenumber":""},{"TypeId":"639bfe48-a464-4d1a-f50b-08d75eb9df00","TypeName":"测试分类2","GoodsList":[{"Id":"6409e819-9ebf-48b9-bb13-0335d384bcf1","CoverImg":"upload_dir/164/202002/06/e16ee4dc21d894bbacce705449df337e.jpg","Title":"撒旦","Stock":1,"Price":49.9,"ShowPrice":"49.9","FreightPrice":10,"ShowFreightPrice":"10元"},{"Id":"366b664d-2c86-4c59-8fc6-086f115dc7fd","CoverImg":"/upload_dir/168/202001/22/85f73f8bf1cbecd55101f644bdeec774.jpg","Title":"jgjfj","Stock":1000,"Price":100,"ShowPrice":"100","FreightPrice":0,"ShowFreightPrice":"包邮"}],"morenumber":""}]
     * ExpCourseList : []
     * ExpCourseRows : 0
     * Banners : [{"Id":"04dca158-e0d8-4c72-1cda-08d77a435c48","BannerUrl":"banner/26b96e8c20b53545b7c7a6eba0ac9e33","Uri":"http://www.baidu.com/","TypeId":2,"PId":"31af0d1a-a257-4564-bfd9-ffea93b6004e","Pitle":"111"},{"Id":"55a940d8-eff3-4ae3-1cdb-08d77a435c48","BannerUrl":"banner/e75a33c8aa1b31e9e1b t8b6a6v13ef9e","Uri":"http://www.baidu.com/","TypeId":1,"PId":"31af0d1a-a257-4564-bfd9-ffea93b6004e","Pitle":"112"},{"Id":"5b2662d1-6a27-4925-1cdc-08d77a435c48","BannerUrl":"banner/48caa8302321b99189c42906d3d19629","Uri":"http://www.baidu.com/","TypeId":1,"PId":"31af0d1a-a257-4564-bfd9-ffea93b6004e","Pitle":"113"}]
     * Notices : []
     */

    private List<TableShoopringBeen> Navs;
    private CurCourseBeen CurCourse;
    /**
     * A group's GoodsList can contain an entry whose Id, CoverImg and Title are all null, as the
     * sample shows, so readers of getId must handle null.
     */
    private List<ShoopringListBeen> GoodList;
    private int CartTotal;
    /**
     * getStrings returns this array itself, and setStrings keeps the caller's array, so a change
     * made on either side is seen by both.
     */
    private String[] strings;
    private int DomainRows;
    /**
     * Row count sent alongside ExpCourseList. It is a separate int and is not computed from the
     * list's size, so the two can differ.
     */
    private int ExpCourseRows;
    /**
     * Notices and Banners share the element type NoticesBeen but come from different keys.
     */
    private List<NoticesBeen> Notices;
    private List<DataBean> ExpCourseList;
    private List<CourseListBeen> DomainList;

    public int getCartTotal() {
        return CartTotal;
    }

    public void setCartTotal(int cartTotal) {
        CartTotal = cartTotal;
    }

    public String[] getStrings() {
        return strings;
    }

    public void setStrings(String[] strings) {
        this.strings = strings;
    }

    public List<ShoopringListBeen> getGoodList() {
        return GoodList;
    }

    public void setGoodList(List<ShoopringListBeen> goodList) {
        GoodList = goodList;
    }

    public CurCourseBeen getCurCourse() {
        return CurCourse;
    }

    public List<TableShoopringBeen> getNavs() {
        return Navs;
    }

    public void setNavs(List<TableShoopringBeen> navs) {
        Navs = navs;
    }

    public void setCurCourse(CurCourseBeen curCourse) {
        this.CurCourse = curCourse;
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

    /**
     * Returns the list field itself rather than a copy, as every getter here does.
     */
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

    /**
     * Declared after the methods, which changes nothing in Java. It is an ordinary instance field,
     * null until setBanners runs or the response fills it.
     */
    private List<NoticesBeen> Banners;


}
