/*
 * Holds two image strings, a top image and a body image, that ItemListActivity.setBodyImg copies
 * into one banner entry.
 */
package com.calravia.yunketang.fragment.new2series.activity.been;

public class ExtendedBeen {

    private String MobTopImg;

    private String BodyImg;

    public String getMobTopImg() {
        return MobTopImg;
    }

    public void setMobTopImg(String MobTopImg) {
        this.MobTopImg = MobTopImg;
    }

    public String getBodyImg() {
        return BodyImg;
    }

    public void setBodyImg(String BodyImg) {
        this.BodyImg = BodyImg;
    }
}
