/*
 * The web live room, opened when a live item has a Link: loads Link with the sign-in fields
 * (extra ZhiBoPostBeen, "token=..&userId=..") as its query; the page can read the same fields as
 * JSON (extra ZhiBoPostBeenjson) through AndroidView.getZhiBoPostBeen().
 */
package com.calravia.yunketang.fragment.mustanswer.activity.zhibowebview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;

public class ZhiBoWebviewActivity extends BaseActivity {
    WebView help_web;
    String Link = "";
    String ZhiBoPostBeen = "";
    String ZhiBoPostBeenjson = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_tick;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            Link = parms.getString("Link", "");
            ZhiBoPostBeen = parms.getString("ZhiBoPostBeen", "");
            ZhiBoPostBeenjson = parms.getString("ZhiBoPostBeenjson", "");
        }
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        ((TextView) view.findViewById(R.id.title_bar_text)).setText("直播");
        view.findViewById(R.id.left_img_view).setOnClickListener(this);
        help_web = view.findViewById(R.id.help_web);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        help_web.getSettings().setJavaScriptEnabled(true);
        help_web.getSettings().setDomStorageEnabled(true);
        help_web.getSettings().setMediaPlaybackRequiresUserGesture(false);
        help_web.setWebViewClient(new WebViewClient());
        help_web.addJavascriptInterface(this, "AndroidView");
        help_web.loadUrl(Link + (Link.contains("?") ? "&" : "?") + ZhiBoPostBeen);
    }

    @JavascriptInterface
    public String getZhiBoPostBeen() {
        return ZhiBoPostBeenjson;
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (help_web != null) {
            help_web.destroy();
        }
    }
}
