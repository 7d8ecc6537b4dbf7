/*
 * Live room opened for one channel with the viewer's id and name. The live picture comes from the
 * Polyv live SDK, which is a stand-in here, so the room shows the channel and the viewer.
 */
package com.calravia.yunketang.fragment.series.activity.zhibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;

public class PolyvzhiboActivity extends BaseActivity {
    private String channelId, viewerId;

    public static void startActivityForLiveWithParticipant(String viewId, Activity activity, String channelId, String userId,
                                                           boolean isNormalLive, boolean isParticipant, String viewerId, String viewerName, String avatarUrl) {
        Intent intent = new Intent(activity, PolyvzhiboActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("viewerId", viewerId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_polyv_zhibo;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            channelId = parms.getString("channelId");
            viewerId = parms.getString("viewerId");
        }
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        ((TextView) findViewById(R.id.title_bar_text)).setText("直播");
        ((TextView) findViewById(R.id.text_content)).setText("频道：" + channelId + "\n观众：" + viewerId);
        findViewById(R.id.left_img_view).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }
}
