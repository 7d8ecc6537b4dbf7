/*
 * The web live room, opened when a live item has a Link: loads Link with the sign-in fields
 * (extra ZhiBoPostBeen, "token=..&userId=..") as its query; a page of Link's origin (scheme, host
 * and port) can read the same fields as JSON (extra ZhiBoPostBeenjson) through
 * AndroidView.getZhiBoPostBeen(), and a page navigated to elsewhere gets "".
 */
package com.calravia.yunketang.fragment.mustanswer.activity.zhibowebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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
    private volatile String pageUrl = "";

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
        help_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url == null ? "" : url;
                super.onPageStarted(view, url, favicon);
            }
        });
        help_web.addJavascriptInterface(this, "AndroidView");
        help_web.loadUrl(Link + (Link.contains("?") ? "&" : "?") + ZhiBoPostBeen);
    }

    @JavascriptInterface
    public String getZhiBoPostBeen() {
        if (!sameOrigin(pageUrl, Link)) {
            return "";
        }
        return ZhiBoPostBeenjson;
    }

    private static boolean sameOrigin(String a, String b) {
        Uri x = Uri.parse(a);
        Uri y = Uri.parse(b);
        return x.getScheme() != null && x.getScheme().equalsIgnoreCase(y.getScheme())
                && x.getHost() != null && x.getHost().equalsIgnoreCase(y.getHost())
                && x.getPort() == y.getPort();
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
