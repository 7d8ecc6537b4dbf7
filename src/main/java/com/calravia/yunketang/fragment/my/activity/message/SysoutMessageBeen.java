/*
 * The message-list reply under the spelling RecommentBeen uses; same shape as SyaoutMessageBeen.
 */
package com.calravia.yunketang.fragment.my.activity.message;

public class SysoutMessageBeen extends SyaoutMessageBeen {
}
