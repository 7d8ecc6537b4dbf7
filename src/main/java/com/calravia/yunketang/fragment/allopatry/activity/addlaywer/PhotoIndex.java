package com.calravia.yunketang.fragment.allopatry.activity.addlaywer;

/**
 * 荣誉图片的位置和已上传的地址
 */
public class PhotoIndex {
    private int index;
    private String name;

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
