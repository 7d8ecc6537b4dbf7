package com.calravia.yunketang.fragment.answer.activity.details;

/**
 * 评论，与 CommentDetailBean 相同
 */
public class CommentBean extends CommentDetailBean {
}
