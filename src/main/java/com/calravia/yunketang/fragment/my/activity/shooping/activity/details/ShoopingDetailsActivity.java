package com.calravia.yunketang.fragment.my.activity.shooping.activity.details;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.AffirmOrderActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.PlaySuccessMessage;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the details of one shop item and lets the user go on to order it. initParms takes the item
 * id from the launch Bundle. initView wires the views, the presenter and the EventBus
 * subscription, and onStart asks ShoppingDetailsPresenter for the item, which answers through
 * setShoppingDetails. That callback keeps the data in datailsbeen and fills the cover, price,
 * count, title, description and body image. The isrefresh flag limits fetching to the first start
 * and to starts that follow a PlaySuccessMessage, and the play button hands the kept data, as
 * JSON, to AffirmOrderActivity.
 */
public class ShoopingDetailsActivity extends BaseActivity implements ShoppingDetailsContract.ShoppingDetailsView {
    ShoppingDetailsPresenter detailspre;
    /**
     * Stays empty when the activity starts without a Bundle. If a Bundle has no "id" key,
     * getString returns null, so the request may receive either value.
     */
    String id = "";
    TextView text_price, text_totalnum, text_title, text_content;
    ImageView image_shooping;
    SubsamplingScaleImageView kctx_info_js_img;
    IWebView details_web;
    /**
     * Null until the first successful load, and widgetClick ignores the play button until then.
     */
    ShoppingDetailsBeen datailsbeen;
    Button btn_play;
    /**
     * Starts true so that the first onStart loads the item. onStart clears it, and only a
     * PlaySuccessMessage sets it again.
     */
    boolean isrefresh=true;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            id = parms.getString("id");
        }
    }

    RelativeLayout image_back_shopping;


    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // The presenter uses this activity both as its view, for the result callback, and as the
        // Context for toasts; onStart relies on it being created here.
        detailspre = new ShoppingDetailsPresenter(this, this);
        btn_play = (Button) findViewById(R.id.btn_play);
        image_shooping = (ImageView) findViewById(R.id.image_shooping);
        text_price = (TextView) findViewById(R.id.text_price);
        text_totalnum = (TextView) findViewById(R.id.text_totalnum);
        text_title = (TextView) findViewById(R.id.text_title);
        text_content = (TextView) findViewById(R.id.text_content);
        details_web = (IWebView) view.findViewById(R.id.details_web);
        kctx_info_js_img = (SubsamplingScaleImageView) view.findViewById(R.id.kctx_info_js_img);
        image_back_shopping = (RelativeLayout) findViewById(R.id.image_back_shopping);
        btn_play.setOnClickListener(this);
        image_back_shopping.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so messages keep arriving while the
        // activity is stopped in the background.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage messgae) {
        isrefresh = true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before the request, so later starts, such as coming back from
        // another screen, do not fetch again unless a PlaySuccessMessage has arrived.
        if(isrefresh){
            isrefresh = false;
            detailspre.getShoppingDetails(id);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_play:
                if (datailsbeen == null) return;
                Bundle bundle = new Bundle();
                // The whole bean travels as a Gson JSON string under "details", so the receiving
                // screen has to parse it with the same field names.
                bundle.putString("details", new Gson().toJson(datailsbeen));
                startActivity(AffirmOrderActivity.class, bundle, true);
                break;
            case R.id.image_back_shopping:
                activityFinish(true);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shooping_details;
    }


    /***
     * 给页面赋值
     */
    @Override
    public void setShoppingDetails(GoodBeen beens) {
        datailsbeen = beens.getData();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(this).load(beens.getData().getCoverImg()).apply(options).into(image_shooping);
        // Concatenating a double uses Java's formatting, so a price of 99 shows as "￥99.0".
        text_price.setText("￥" + beens.getData().getPrice());
        text_totalnum.setText("" + beens.getData().getTotalNum());
        text_title.setText(beens.getData().getTitle());
        text_content.setText(beens.getData().getDescription());
        // A null body image leaves both the WebView and the scale image view untouched; otherwise
        // isPad chooses which of the two shows it.
        if (beens.getData().getBodyImg() != null) {
            if (isPad(this)) {
                PingBan(beens.getData().getBodyImg());
            } else {
                handSet(this, beens.getData().getBodyImg(), options);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void PingBan(String url) {
        // A wide viewport with overview mode makes the page open zoomed out to fit the screen
        // width, and the fully transparent background lets the layout behind show around the
        // content.
        WebSettings webSettings = details_web.getSettings();
        webSettings.setUseWideViewPort(true);//设定webview的模式  达到和手机一样的效果
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//把所有内容放大webview等宽的一列中，就是webview适配屏幕显示
        details_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_web.loadUrl(url);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }


    /**
     * The placeholder and error drawables in options are never drawn on the scale view, because
     * this target's onResourceCleared and onLoadFailed do nothing; only a successful load changes
     * what is shown.
     */
    public void handSet(Context context, String path, RequestOptions options) {
        try {
            Glide.with(context).load(path).apply(options)
                    .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // SubsamplingScaleImageView takes an ImageSource, not a Drawable, so
                            // the result is converted to a Bitmap first. A null conversion leaves
                            // the view as it was.
                            Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                            if (bitmap == null) {
                            } else {
                                // Zoom is switched off, so the user cannot pinch-zoom the body
                                // image.
                                kctx_info_js_img.setZoomEnabled(false);
                                kctx_info_js_img.setImage(ImageSource.bitmap(bitmap));
                            }
                        }

                        @Override
                        protected void onResourceCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the screen size bucket with SCREENLAYOUT_SIZE_LARGE: a large (3) or xlarge (4)
     * screen gives true, and a normal phone screen (2) gives false.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
