/*
 * Shows one item's detail image. The item id and forwarding extras are read from the launch
 * bundle, PersonDetailsPresenter is asked to fetch the record, and the image is drawn when the
 * presenter calls setIdDetails. doBusiness needs the id from initParms and the presenter built in
 * initView, so those must run first. Large screens load the image URL into a WebView; other
 * screens decode it with Glide into a SubsamplingScaleImageView.
 */
package com.calravia.yunketang.fragment.person.activity.details;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PersonDetailsActivity extends BaseActivity implements PersonDetailsContract.PersonDetailsView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view, rela_zhibo_in;
    AutoLinearLayout line_break;
    IWebView details_web, teacher_details_web;
    SubsamplingScaleImageView kctx_info_js_img;
    PersonDetailsPresenter persondetails;
    /**
     * Passed unchanged to DetailsActivity; when it is null or empty, neither it nor typepage is
     * sent.
     */
    String shakydetails;
    private String itemid;
    /**
     * The default of 3 holds only when no bundle arrives; a bundle without "typepage" makes getInt
     * return 0.
     */
    int typepage = 3;

    @Override
    public int bindLayout() {
        return R.layout.activity_persondetails;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // Without a bundle, itemid stays null and the model's string concatenation puts the text
        // "null" in the request URL.
        if (parms != null) {
            itemid = parms.getString("id");
            shakydetails = parms.getString("shakydetails");
            typepage = parms.getInt("typepage");
        }
    }

    @Override
    public void initView(View view) {
        // This activity is both the view and the Context, so the presenter's toasts and callbacks
        // go back to this screen.
        persondetails = new PersonDetailsPresenter(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("律师详情");
        rela_zhibo_in = (AutoRelativeLayout) view.findViewById(R.id.rela_zhibo_in);
        details_web = (IWebView) view.findViewById(R.id.details_web);
        teacher_details_web = (IWebView) view.findViewById(R.id.teacher_details_web);
        kctx_info_js_img = (SubsamplingScaleImageView) view.findViewById(R.id.kctx_info_js_img);
        rela_zhibo_in.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Asynchronous: nothing is drawn until setIdDetails runs, and a failed request only shows
        // a toast.
        persondetails.getIdDetails(itemid);
    }

    @Override
    public void setIdDetails(SeriesDetailsBeen data) {
        // The placeholder and error images are used only on the Glide path; the WebView path
        // ignores them.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        if (isPad(this)) {
            //如果是pad
            PingBan(data.getDetailImg(), details_web);
        } else {
            handSet(data.getDetailImg(), options);
        }

    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.left_img_view) {
            activityFinish(true);
        } else if (id == R.id.rela_zhibo_in) {
            // DetailsActivity is started even when shakydetails is empty, just without extras.
            Intent intent = new Intent(this, DetailsActivity.class);
            if (!TextUtils.isEmpty(shakydetails)) {
                intent.putExtra("shakydetails", shakydetails);
                intent.putExtra("typepage", typepage);
            }
            startActivity(intent);
        }
    }

    /**
     * Loads the URL as a page with a wide viewport and overview mode, so the content is scaled to
     * the view's width; the fully transparent background lets the layout behind show through.
     */
    public void PingBan(String detailurl, IWebView web) {
        WebSettings webSettings = web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        web.setBackgroundColor(Color.parseColor("#00000000"));
        web.loadUrl(detailurl);
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * SubsamplingScaleImageView is not an ImageView, so a CustomViewTarget receives the decoded
     * drawable, turns it into a Bitmap and passes it to setImage.
     */
    public void handSet(String url, RequestOptions options) {
        try {
            Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {

                        // Left empty, so the placeholder and error drawables never reach the view;
                        // it stays blank until onResourceReady runs.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Bitmap bitmap = null;
                            bitmap = ImageUtils.drawable2Bitmap(resource);
                            // If the conversion gives null, the view is left unchanged.
                            if (bitmap != null) {
                                kctx_info_js_img.setZoomEnabled(false);
                                kctx_info_js_img.setImage(ImageSource.bitmap(bitmap));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Masks screenLayout down to its size bits and counts LARGE or XLARGE as a pad. Example:
     * NORMAL (2) is below LARGE (3), so handSet is used; XLARGE (4) is not, so PingBan is used.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
