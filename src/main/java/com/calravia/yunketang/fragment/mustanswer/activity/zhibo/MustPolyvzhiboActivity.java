/*
 * The column's live room: the same room as the series one (PolyvzhiboActivity); the column passes
 * the member flag as the last argument.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.zhibo;

import android.app.Activity;

import com.calravia.yunketang.fragment.series.activity.zhibo.PolyvzhiboActivity;

public class MustPolyvzhiboActivity extends PolyvzhiboActivity {
    public static void startActivityForLiveWithParticipant(String viewId, Activity activity, String channelId, String userId,
            boolean isNormalLive, boolean isParticipant, String viewerId, String viewerName, String avatar, boolean isVip) {
        PolyvzhiboActivity.startActivityForLiveWithParticipant(viewId, activity, channelId, userId, isNormalLive, isParticipant, viewerId, viewerName, avatar);
    }
}
