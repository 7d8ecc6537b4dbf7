/*
 * A compound LinearLayout that inflates activity_livedetails_two and shows an image URL either as
 * a web page or as a decoded bitmap, depending on screen size. setImage loads the URL into
 * details_web through PingBan. On tablet-sized screens it shows that WebView and hides
 * kctx_info_js_img. On other screens handSet loads the URL with Glide, converts the result to a
 * Bitmap and passes it to the SubsamplingScaleImageView, which is shown instead. init runs from
 * every constructor and looks up both views, so it must run before setImage.
 */
package com.calravia.yunketang.activity.Llive.xuanting;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.calravia.yunketang.R;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;

import java.util.Random;

public class AnchorViewTwo extends LinearLayout {

    private TextView text_name;

    private TextView text_content;
    IWebView details_web;
    ImageView iv_big;
    SubsamplingScaleImageView kctx_info_js_img;
    public AnchorViewTwo(Context context) {
        this(context, null);
    }

    public AnchorViewTwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_livedetails_two, this, true);
        details_web=(IWebView) view.findViewById(R.id.details_web);
        kctx_info_js_img=(SubsamplingScaleImageView) view.findViewById(R.id.kctx_info_js_img);
        Random random = new Random();
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
    }

    public void setImage(String url, Activity mContext){
        // These options are built for handSet; the WebView path does not use them.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // A null or empty URL leaves both views unchanged.
        if (!TextUtils.isEmpty(url)){
            PingBan(url);
            // Visibility is set on every call with a URL, so after any such call only one of the
            // two views is visible.
            if (isPad(mContext)){
                PingBan(url);
                details_web.setVisibility(View.VISIBLE);
                kctx_info_js_img.setVisibility(View.GONE);
            }else{
                handSet(mContext,url,options);
                details_web.setVisibility(View.GONE);
                kctx_info_js_img.setVisibility(View.VISIBLE);
            }

        }
    }

    public void PingBan(String url){
        // A wide viewport with overview mode fits the page to the view's width. The transparent
        // background lets the layout show through behind the page.
        WebSettings mWebSettings = details_web.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置背景透明
        details_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_web.loadUrl(url);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
    }
    public void handSet(Context mContext, String url, RequestOptions options) {
        try {
            // Loads through a CustomViewTarget bound to kctx_info_js_img instead of an ImageView
            // target, because SubsamplingScaleImageView takes its content as an ImageSource rather
            // than a Drawable.
            Glide.with(mContext).
                    load(url).apply(options).
                    into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The drawable is converted to a Bitmap for ImageSource.bitmap, and a
                            // null result leaves the view unchanged. Zoom is turned off so the
                            // user cannot pinch-zoom the image.
                            Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                            if (bitmap != null) {
                                kctx_info_js_img.setZoomEnabled(false);
                                kctx_info_js_img.setImage(ImageSource.bitmap(bitmap));
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {

                        }

                        @Override
                        protected void onResourceCleared(Drawable placeholder) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isPad(Context context) {
        // Masks screenLayout to its size bits and treats SCREENLAYOUT_SIZE_LARGE and above as a
        // tablet, the same test that AnchorViewOne.isPad uses.
        if((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        } else {
            return false;
        }
    }
}
