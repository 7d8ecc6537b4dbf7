/*
 * Shows one notice: the id from the launch bundle goes to PersonAnswerPresenter.getNoticeDetails,
 * and the presenter calls back setIdDetails with the loaded data. That callback sets a tag image,
 * the time and the title, then shows the notice image. Large screens get it in an IWebView and
 * smaller ones get it through Glide in a SubsamplingScaleImageView. The presenter is built in
 * initView and used in doBusiness, and itemid comes from initParms, so doBusiness relies on both
 * having run first.
 */
package com.calravia.yunketang.fragment.person.activity.notifydetails;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.calravia.yunketang.fragment.person.activity.notify.PersonAnswerContract;
import com.calravia.yunketang.fragment.person.activity.notify.PersonAnswerPresenter;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class NotifyDetailsActivity extends BaseActivity implements PersonAnswerContract.PersonAnswerView {

    AutoRelativeLayout left_img_view;

    TextView title_bar_text;

    IWebView details_web;

    PersonAnswerPresenter presenter;

    ImageView text_content;

    TextView text_term,text_time;

    String itemid;

    SubsamplingScaleImageView kctx_info_js_img;

    AutoLinearLayout line_break;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // Without a bundle itemid stays null and is still passed on to the details request.
        if (parms != null) {
            itemid  = parms.getString("id");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_notifydetails;
    }

    @Override
    public void initView(View view) {
        // The activity serves as both the view for callbacks and the Context for toasts.
        presenter = new PersonAnswerPresenter(this,this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        // Clicks on the back area reach widgetClick through the activity's listener.
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("通知详情");
        details_web =(IWebView) view.findViewById(R.id.details_web);
        text_term = (TextView) view.findViewById(R.id.text_term);
        text_content = (ImageView) view.findViewById(R.id.text_content);
        text_time = (TextView) view.findViewById(R.id.text_time);
        kctx_info_js_img = (SubsamplingScaleImageView) view.findViewById(R.id.kctx_info_js_img);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        presenter.getNoticeDetails(itemid);
    }

    @Override
    public void widgetClick(View v) {
        if(v.getId() == R.id.left_img_view){
            activityFinish(true);
        }

    }

    @Override
    public void setIdDetails(SeriesDetailsBeen been) {
        // The tag is compared with a fixed literal; every other value gets the mingdantag image
        // instead.
        if(been.getTag().equals("通知")){
            Glide.with(this).load(R.mipmap.tongzhitag).into(text_content);
        }else {
            Glide.with(this).load(R.mipmap.mingdantag).into(text_content);
        }
        text_time.setText(been.getShowCreateTime());
        text_term.setText(been.getTitle());
        // The placeholder and error images apply only to the Glide path; the web path does not
        // take these options.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // isPad decides which of the two image views receives the picture.
        if (isPad(this)) {
            PingBan(been.getImgPath());
        } else {
            handSet(been.getImgPath(),options);
        }

    }

    public void PingBan(String url){
        WebSettings setting = details_web.getSettings();
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A fully transparent ARGB colour, so whatever is behind the web view shows through.
        details_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_web.loadUrl(url);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
    }

    public void handSet(String url,RequestOptions options) {
        try {
            Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                        // The clearing and failure callbacks do nothing, so the view keeps
                        // whatever it last showed.
                        @Override
                        protected void onResourceCleared(Drawable placeholder) {
                        }
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }
                        @Override
                        public void onResourceReady(Drawable resource,  Transition<? super Drawable> transition) {
                            // The scale view takes an ImageSource rather than a Drawable, so the
                            // result is turned into a Bitmap; a null conversion leaves the view
                            // unchanged, and zoom is switched off before the image is set.
                            final Bitmap drawable2Bitmap = ImageUtils.drawable2Bitmap(resource);
                            if(drawable2Bitmap != null){
                                kctx_info_js_img.setZoomEnabled(false);
                                kctx_info_js_img.setImage(ImageSource.bitmap(drawable2Bitmap));
                            }
                        }
                    });

        } catch (Exception e) {
            // Exceptions raised while starting the load are only logged.
            e.printStackTrace();
        }
    }

    // Large or extra-large screen layouts are treated as tablets
    public static boolean isPad(Context context) {
        int screenLayOut = context.getResources().getConfiguration().screenLayout;
        // Masking keeps just the size bits: small (1) and normal (2) give false, and large (3) and
        // xlarge (4) give true.
        return (screenLayOut & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
