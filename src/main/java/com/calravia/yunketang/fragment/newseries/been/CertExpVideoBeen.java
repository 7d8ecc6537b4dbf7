/*
 * Holds one video record: an id, a cover image, a detail image, a duration and a title. All five
 * are strings with plain getters and setters, and nothing is checked.
 */
package com.calravia.yunketang.fragment.newseries.been;

public class CertExpVideoBeen {

    private String Vid;
    private String VideoImgUrl;
    private String VideoDetailImg;
    /**
     * The duration is text, not a number, so a caller must parse it before doing any arithmetic.
     * It stays null until setVideoDuration is called.
     */
    private String VideoDuration;
    private String VideoTitle;

    public String getVid() {
        return Vid;
    }

    public void setVid(String Vid) {
        this.Vid = Vid;
    }

    public String getVideoImgUrl() {
        return VideoImgUrl;
    }

    public void setVideoImgUrl(String VideoImgUrl) {
        this.VideoImgUrl = VideoImgUrl;
    }

    public String getVideoDetailImg() {
        return VideoDetailImg;
    }

    public void setVideoDetailImg(String VideoDetailImg) {
        this.VideoDetailImg = VideoDetailImg;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String VideoTitle) {
        this.VideoTitle = VideoTitle;
    }

    public String getVideoDuration() {
        return VideoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        VideoDuration = videoDuration;
    }
}
