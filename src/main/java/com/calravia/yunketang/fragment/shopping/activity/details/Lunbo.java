package com.calravia.yunketang.fragment.shopping.activity.details;

/**
 * 商品详情轮播的一项：tag 为 "1" 是视频封面，"2" 是图片
 */
public class Lunbo {
    private String tag;
    private String url;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
