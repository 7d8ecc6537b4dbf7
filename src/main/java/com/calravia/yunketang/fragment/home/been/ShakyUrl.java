/*
 * Holds two strings, an image URL and a jump link, as the payload ShakyBeen carries; nothing here
 * checks or changes either value.
 */
package com.calravia.yunketang.fragment.home.been;

public class ShakyUrl {

    private String ImgUrl;
    private String JumpLink;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getJumpLink() {
        return JumpLink;
    }

    public void setJumpLink(String jumpLink) {
        JumpLink = jumpLink;
    }
}
