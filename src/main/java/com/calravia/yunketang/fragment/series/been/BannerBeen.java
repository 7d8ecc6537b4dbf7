/*
 * Plain holder for one banner record with an id, two image fields and a sort value, all kept as
 * Strings with getters and setters and no logic; the Sort value is text, not a number.
 */
package com.calravia.yunketang.fragment.series.been;

public class BannerBeen {
    private String ImgUrl;
    private String Id;
    private String ImgPath;
    private String Sort;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }
}
