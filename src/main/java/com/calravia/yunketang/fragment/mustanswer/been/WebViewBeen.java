/*
 * The sign-in fields handed to the web live room as JSON (ZhiBoWebviewActivity extra ZhiBoPostBeenjson);
 * keys as in the query string the callers build.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class WebViewBeen {
    private String token;
    private String userId;
    private String channelId;
    private String nickname;
    private String avatar;
    private String SpecId;
    private String meetingId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSpecId(String specId) {
        SpecId = specId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
