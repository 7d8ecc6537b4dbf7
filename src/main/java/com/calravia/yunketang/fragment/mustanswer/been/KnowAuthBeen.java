/*
 * Holds the payload that KnowAuthResult carries in its Data field: a link, nickname, avatar, VIP
 * flag, encrypt code, running text, channel id and Vid. Each is a plain field behind a getter and
 * setter, with no checks.
 */
package com.calravia.yunketang.fragment.mustanswer.been;

public class KnowAuthBeen {

    private String Link;
    private String NickName;
    private String Avatar;
    /**
     * Java's default false until setVip is called; the getter is isVip and the setter is setVip,
     * neither spelled like the field.
     */
    private boolean IsVip;
    /**
     * Stored and returned as is; nothing here encodes or decodes it.
     */
    private String EncryptCode;
    private String RunningText;
    private String ChannelId;
    private String Vid;

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public String getEncryptCode() {
        return EncryptCode;
    }

    public void setEncryptCode(String encryptCode) {
        EncryptCode = encryptCode;
    }

    public String getRunningText() {
        return RunningText;
    }

    public void setRunningText(String runningText) {
        RunningText = runningText;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        Vid = vid;
    }
}
