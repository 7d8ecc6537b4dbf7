package com.calravia.yunketang.fragment.allopatry.been;

/**
 * 一条聊天消息，IsSelf 为自己发送的
 */
public class MessageDetailsBeen {
    private String Content;
    private String HeadImg;
    private String ShowCreateDate;
    private boolean IsSelf;
    private String chatMessage;
    private boolean meSend;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getShowCreateDate() {
        return ShowCreateDate;
    }

    public void setShowCreateDate(String showCreateDate) {
        ShowCreateDate = showCreateDate;
    }

    public boolean isSelf() {
        return IsSelf;
    }

    public void setSelf(boolean self) {
        IsSelf = self;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public void setMeSend(boolean meSend) {
        this.meSend = meSend;
    }
}
