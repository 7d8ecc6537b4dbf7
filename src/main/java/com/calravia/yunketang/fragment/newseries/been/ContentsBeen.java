/*
 * Pairs a cover image with a name. Both start null and are stored and returned as given, with no
 * checks.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class ContentsBeen {
    private String CoverImg;
    private String name;

    public String getCoverImg() {
        return CoverImg;
    }

    public void setCoverImg(String coverImg) {
        CoverImg = coverImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
