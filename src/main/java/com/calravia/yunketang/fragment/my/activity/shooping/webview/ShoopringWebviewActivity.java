/*
 * The web shop (MyFragment, when Tools/v1/loadurl answers a link): loads the extra "Link".
 */
package com.calravia.yunketang.fragment.my.activity.shooping.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;

public class ShoopringWebviewActivity extends BaseActivity {
    WebView details_web;
    protected TextView title_bar_text;
    protected String Link = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_huiyuan_webview;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null && parms.getString("Link") != null) {
            Link = parms.getString("Link");
        }
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        title_bar_text.setText("商城");
        view.findViewById(R.id.left_img_view).setOnClickListener(this);
        details_web = view.findViewById(R.id.details_web);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        details_web.getSettings().setJavaScriptEnabled(true);
        details_web.getSettings().setDomStorageEnabled(true);
        details_web.setWebViewClient(new WebViewClient());
        details_web.loadUrl(Link);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            if (details_web.canGoBack()) {
                details_web.goBack();
            } else {
                activityFinish(true);
            }
        }
    }
}
