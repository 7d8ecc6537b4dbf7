/*
 * Help and feedback ("帮助与反馈", MyFragment rela_help): the help web page in a WebView.
 */
package com.calravia.yunketang.fragment.my.activity.tick;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;

public class TickingWebActivity extends BaseActivity {
    WebView help_web;
    protected String title = "帮助与反馈";
    protected String url = "https://web.example/mob/#/help";

    @Override
    public int bindLayout() {
        return R.layout.activity_tick;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        ((TextView) view.findViewById(R.id.title_bar_text)).setText(title);
        view.findViewById(R.id.left_img_view).setOnClickListener(this);
        help_web = view.findViewById(R.id.help_web);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        help_web.getSettings().setJavaScriptEnabled(true);
        help_web.setWebViewClient(new WebViewClient());
        help_web.loadUrl(url);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }
}
