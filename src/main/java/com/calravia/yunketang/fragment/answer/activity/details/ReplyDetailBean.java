package com.calravia.yunketang.fragment.answer.activity.details;

/**
 * 一条回复：回复者昵称和内容
 */
public class ReplyDetailBean {
    private String nickName;
    private String content;

    public ReplyDetailBean(String nickName, String content) {
        this.nickName = nickName;
        this.content = content;
    }
}
