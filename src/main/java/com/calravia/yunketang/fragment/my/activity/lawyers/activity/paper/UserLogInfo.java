/*
 * Reply of Course/v1/PostUserExamLog (one saved answer): Code and Message.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper;

public class UserLogInfo extends PublicInfo {
}
