/*
 * Groups a list of TypesBean entries with one top and one bottom banner; the getters return the
 * stored list and objects themselves, so changes made through them are seen by every holder of
 * this instance.
 */
package com.calravia.yunketang.fragment.offline.activity.bean;

import java.util.List;

public class OutLineBeen {

    private List<TypesBean> Types;
    private TopBannerBean TopBanner;
    private BottomBannerBean BottomBanner;

    public List<TypesBean> getTypes() {
        return Types;
    }

    public void setTypes(List<TypesBean> types) {
        Types = types;
    }

    public TopBannerBean getTopBanner() {
        return TopBanner;
    }

    public void setTopBanner(TopBannerBean topBanner) {
        TopBanner = topBanner;
    }

    public BottomBannerBean getBottomBanner() {
        return BottomBanner;
    }

    public void setBottomBanner(BottomBannerBean bottomBanner) {
        BottomBanner = bottomBanner;
    }
}
