/*
 * Groups the four lists that MustResult carries in Data: banners, navigation items, lives and spec
 * course types. Each is null until its setter runs and is returned as the same list object, not a
 * copy.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

import java.util.List;

public class MustHomeBeen {

    private List<MustBanner> Banners;
    private List<MustNavBeen> Navs;
    private List<MustLiveBeen> Lives;

    public List<MustSpecCourseBeen> getSpecCourseTypes() {
        return SpecCourseTypes;
    }

    public void setSpecCourseTypes(List<MustSpecCourseBeen> specCourseTypes) {
        SpecCourseTypes = specCourseTypes;
    }

    /**
     * MustSpecBeen uses this same element type for its Data list.
     */
    private List<MustSpecCourseBeen> SpecCourseTypes;

    public List<MustLiveBeen> getLives() {
        return Lives;
    }

    public void setLives(List<MustLiveBeen> lives) {
        Lives = lives;
    }

    public List<MustBanner> getBanners() {
        return Banners;
    }

    public void setBanners(List<MustBanner> banners) {
        Banners = banners;
    }

    public List<MustNavBeen> getNavs() {
        return Navs;
    }

    public void setNavs(List<MustNavBeen> navs) {
        Navs = navs;
    }
}
