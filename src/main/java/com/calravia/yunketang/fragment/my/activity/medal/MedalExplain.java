/*
 * Static screen that explains the medals. It sets the header title and status-bar style, and its
 * only action is the back button, which closes the screen. It loads no data.
 */
package com.calravia.yunketang.fragment.my.activity.medal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class MedalExplain extends BaseActivity {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        // The title is set in code because the header layout is shared with other screens.
        title_bar_text.setText("勋章说明");
        left_img_view.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        // The back button is the only view given this click listener, so it is the only case
        // handled.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_explain;
    }
}
