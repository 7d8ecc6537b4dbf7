/*
 * A compound LinearLayout that inflates activity_livedetails_one into itself and shows one image
 * URL in one of two ways. setImage decides by screen size. On tablet-sized screens,
 * PingBan(String) loads the URL into the details_web IWebView. On other screens, PingBan(String,
 * Context) loads it with Glide into ycyf_img1. All constructors lead to init, which looks up those
 * views and so must run before setImage.
 */
package com.calravia.yunketang.activity.Llive.xuanting;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ResizableImageView;

import java.util.Random;

public class AnchorViewOne extends LinearLayout {
    private TextView text_name;
    private TextView text_content;
    private ResizableImageView ycyf_img1;
    IWebView details_web;

    public AnchorViewOne(Context context) {
        this(context, null);
    }

    public AnchorViewOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorViewOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // The third argument, true, attaches the inflated layout to this view, so the looked-up
        // children belong to this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_livedetails_one, this, true);
        text_name = (TextView) view.findViewById(R.id.text_name);
        text_content = (TextView) view.findViewById(R.id.text_content);
        ycyf_img1=(ResizableImageView)view.findViewById(R.id.ycyf_img1);
        details_web=(IWebView) view.findViewById(R.id.details_web);
        Random random = new Random();
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
    }

    public void setImage(String url,Context mContext){
        // A null or empty URL does nothing and leaves both views as they were.
        if (!TextUtils.isEmpty(url)){
            if (isPad(mContext)){
                PingBan(url);
            }else{
                PingBan(url,mContext);
            }

        }
    }

    public void PingBan(String url){
        // A wide viewport with overview mode fits the page to the WebView's width. The transparent
        // background lets the layout behind the page show through.
        WebSettings mWebSettings = details_web.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置背景透明
        details_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_web.loadUrl(url);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
    }

    public void PingBan(String url,Context mContext){
        // Shows loding_img while the image loads and lodingerror if the load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(ycyf_img1);
    }

    // Treats large and xlarge screens as tablets
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
    }
}
