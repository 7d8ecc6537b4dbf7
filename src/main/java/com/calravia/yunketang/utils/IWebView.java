/*
 * The WebView the detail pages show course text and pages in, with JavaScript and DOM storage on.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class IWebView extends WebView {

    public IWebView(Context context) {
        this(context, null);
    }

    public IWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
