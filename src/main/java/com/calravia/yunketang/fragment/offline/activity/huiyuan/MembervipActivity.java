/*
 * Shows a full-screen web view that loads one fixed remote image under a title bar, and the back
 * area closes the screen. initView binds the views and wires the click handler, doBusiness
 * configures and loads the web view, and widgetClick reacts to taps routed through the base class.
 */
package com.calravia.yunketang.fragment.offline.activity.huiyuan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.utils.IWebView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MembervipActivity extends BaseActivity {
    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    IWebView details_web;
    String Link = "https://cdn.example/file/outline/hyzd.png";
    AutoLinearLayout line_break;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        ///////////////////状态栏//////////////////////////////////
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // details_web is looked up on the activity while the title views come from the passed
        // view. doBusiness dereferences it, so it needs initView to have run first.
        details_web = findViewById(R.id.details_web);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("会员制度");
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        WebSettings mWebSettings = details_web.getSettings();
        // Wide viewport together with overview mode, set at the end, scales the page to the screen
        // width so the image appears whole rather than at native size.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        details_web.setBackgroundColor(Color.parseColor("#ffffff"));
        details_web.loadUrl(Link);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_huiyuan_webview;
    }
}
