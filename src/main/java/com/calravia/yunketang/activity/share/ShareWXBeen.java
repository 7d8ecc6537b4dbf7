/*
 * Holds the share settings from the config reply. ShareActvivity builds the shared link from
 * LinkUrl and ShareCode, uses Title and Content as the message title and description, and
 * downloads ImgUrl to make the thumbnail.
 */
package com.calravia.yunketang.activity.share;

public class ShareWXBeen {
    /**
     * Added to LinkUrl as the memberId query value.
     */
    private String ShareCode;
    private String AppId;
    private String Secret;
    private String Title;
    private String Content;
    /**
     * Fetched by Task; the decoded image becomes the share thumbnail.
     */
    private String ImgUrl;
    private String LinkUrl;

    public String getShareCode() {
        return ShareCode;
    }

    public void setShareCode(String shareCode) {
        ShareCode = shareCode;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getSecret() {
        return Secret;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }


}
