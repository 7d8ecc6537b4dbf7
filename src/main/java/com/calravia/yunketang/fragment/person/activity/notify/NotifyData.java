package com.calravia.yunketang.fragment.person.activity.notify;

/**
 * 人才公告
 */
public class NotifyData {
}
