/*
 * Product detail screen. On the first onStart it asks the presenter for the item.
 * setShoppingDetails then fills the texts and the cart badge, and shows the body image as a web
 * page on tablets or a decoded bitmap on phones. It also builds the banner pager, with an optional
 * video page first and then image pages. Buttons open the cart, add to the cart or go to order
 * confirmation, and each first requires login. The cart count lives in the shared
 * Config.cartnumber so other screens see it. EventBus is registered in initView and unregistered
 * in onDestroy, and a PlaySuccessMessage closes the screen.
 */
package com.calravia.yunketang.fragment.shopping.activity.details;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Config;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.PlaySuccessMessage;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;
import com.calravia.yunketang.fragment.shopping.activity.cart.ShoopingCartActivity;
import com.calravia.yunketang.fragment.shopping.activity.order.AffirmShoopingOrderActivity;
import com.calravia.yunketang.fragment.shopping.been.GoodsAddCart;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.calravia.yunketang.utils.ShoopingDetailsNumber;
import com.calravia.yunketang.utils.ShoopringAmountView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShooppingBookTotalDetailsActivity extends BaseActivity implements ShooppingBookTotalDetailsContract.ShooppingBookTotalDetailsView{

    /**
     * Item id read from the start bundle's "id" key and sent with every presenter request.
     */
    String id="";
    /**
     * Makes the detail request run only on the first onStart. setShoppingDetails appends to banner
     * and mViewlist, so a second response would duplicate the pages.
     */
    boolean isrefresh=true;
    private List<View> mViewlist=new ArrayList<>();
    ViewPager mViewpager;
    AutoRelativeLayout rela_red;
    //购物车数量
    TextView text_cart_number;
    //立即购买
    AutoRelativeLayout btn_play;
    //价格
    TextView text_price;
    //库存
    TextView text_totalnum;
    //台词名称
    TextView text_title;
    //台词详情
    TextView text_content;
    //继续购物，返回上级页面
    RelativeLayout image_back_shopping;
    AutoRelativeLayout btn_addcart;
    IWebView details_web;
    TextView text_number;    //第几个轮播图
    //商品数量
    ShoopingDetailsNumber amount_view;
    //进入购物车
    AutoLinearLayout line_add_cart;
    //原生套图
    SubsamplingScaleImageView kctx_info_js_img;
    ImageView land_palyer_but_image;
    ShooppingBookTotalDetailsPresenter detailspre;
    ShoppingDetailsBeen datailsbeen;
    JZVideoPlayerStandard videoplayer;
    String videourl="";
    /**
     * Filled in setShoppingDetails: tag "1" marks the video cover entry and tag "2" marks plain
     * images. Its size feeds the "n/total" counter.
     */
    List<Lunbo> banner=new ArrayList<>();
    /**
     * Set to 0 when playback is resumed or started and to 1 when it is paused.
     */
    int tag=0;
    VideoView videoView;
    /**
     * Chosen quantity, starting at 1 and kept in sync by the amount view's listener. It is sent
     * with add-to-cart and passed to order confirmation.
     */
    int goodsnumber=1;

    @Override
    public int bindLayout() {
        return R.layout.activity_shooping_total_details;
    }

    @Override
    public void initParms(Bundle parms) {
        // If the bundle exists but has no "id" key, getString returns null and id becomes null.
        if(parms!=null){
            id=parms.getString("id");
        }

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        // The presenter gets this activity both as its context and as the view it reports results
        // to.
        detailspre=new ShooppingBookTotalDetailsPresenter(this,this);
        btn_play=(AutoRelativeLayout) findViewById(R.id.btn_play);
        mViewpager=(ViewPager)findViewById(R.id.mViewpager);
        text_price=(TextView)findViewById(R.id.text_price);
        text_totalnum=(TextView)findViewById(R.id.text_totalnum);
        text_title=(TextView)findViewById(R.id.text_title);
        text_content=(TextView)findViewById(R.id.text_content);
        details_web=(IWebView)view.findViewById(R.id.details_web);
        kctx_info_js_img=(SubsamplingScaleImageView)view.findViewById(R.id.kctx_info_js_img);
        image_back_shopping=(RelativeLayout)findViewById(R.id.image_back_shopping);
        btn_addcart=(AutoRelativeLayout)findViewById(R.id.btn_addcart);
        text_number=(TextView)findViewById(R.id.text_number);

        amount_view=(ShoopingDetailsNumber)findViewById(R.id.amount_view);
        line_add_cart=(AutoLinearLayout)findViewById(R.id.line_add_cart);
        rela_red=(AutoRelativeLayout)findViewById(R.id.rela_red);
        text_cart_number=(TextView)findViewById(R.id.text_cart_number);
        btn_play.setOnClickListener(this);
        line_add_cart.setOnClickListener(this);
        image_back_shopping.setOnClickListener(this);
        btn_addcart.setOnClickListener(this);
        // Must pair with the unregister in onDestroy, because EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
        // Only a UI cap on the selector; the real stock check happens in the buy-now branch of
        // widgetClick.
        amount_view.setGoods_storage(100000);
        amount_view.setImage(this,goodsnumber);
        // Stores each new amount in goodsnumber and redraws the buttons, so later clicks always
        // send the latest quantity.
        amount_view.setOnAmountChangeListener(new ShoopringAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                goodsnumber=amount;
                amount_view.setImage(ShooppingBookTotalDetailsActivity.this,goodsnumber);
            }

            @Override
            public void deleteBtn(View view) {

            }

            @Override
            public void addBtn(View view) {

            }
        });
    }
    /**
     * Runs on the main thread when a payment-success message is posted, and closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage m) {
        activityFinish(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(isrefresh){
            isrefresh=false;
            // The response arrives later in setShoppingDetails; the badge below is refreshed on
            // every onStart because other screens may have changed Config.cartnumber.
            detailspre.getDetails(id);
        }
        if(Config.cartnumber>0){
            rela_red.setVisibility(View.VISIBLE);
            text_cart_number.setText(Config.cartnumber+"");
        }else{
            rela_red.setVisibility(View.GONE);
        }

    }

    @Override
    public void doBusiness(Context context) {
        initviewpager();

    }

    /**
     * The counter text is 1-based: moving to page index 2 of 4 shows "3/4". Page 0 resumes the
     * video and any other page pauses it. Page 0 is the video only when a cover image was
     * supplied.
     */
    private void initviewpager() {
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               text_number.setText((position+1)+"/"+banner.size());
                if(position==0){
                    JZVideoPlayerStandard.goOnPlayOnResume();
                    tag=0;
                }else{
                    JZVideoPlayerStandard.goOnPlayOnPause();
                    tag=1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates one page per entry: the video layout for tag "1", an image layout otherwise.
     * videoplayer keeps the most recently built video page. The adapter is set only after every
     * view is added, because it fixes its page count at construction.
     */
    protected void setBannerview(List<Lunbo> bannerlist) {
        for(int i=0;i<bannerlist.size();i++){
            if(bannerlist.get(i).getTag().equals("1")){
                final View view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                videoplayer = (JZVideoPlayerStandard) view.findViewById(R.id.videoplayer);
                // Uses videourl, which setShoppingDetails assigns before calling this method.
                // Calling this earlier would set up the player with the empty default.
                videoplayer.setUp(this.videourl, 0, "");
                Glide.with(this).load(bannerlist.get(i).getUrl())
                        .into(videoplayer.thumbImageView);
                // Playback starts at once, and the progress, fullscreen and time widgets are
                // hidden so the page looks like a plain banner.
                videoplayer.startVideo();
                videoplayer. progressBar.setVisibility(View.GONE);
                videoplayer.fullscreenButton.setVisibility(View.GONE);
                videoplayer.currentTimeTextView.setVisibility(View.GONE);
                videoplayer.totalTimeTextView.setVisibility(View.GONE);
                // Replaces the player's own start button handling with this state switch.
                videoplayer.startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 5：已暂停，继续播放
                        if (videoplayer.currentState == 5) {
                             tag = 0;
                            JZVideoPlayerStandard.goOnPlayOnResume();

                        } else {//根据视频状态处理点击事件
                            // 3：正在播放，暂停
                            if (videoplayer.currentState == 3) {
                                tag = 1;
                                JZVideoPlayerStandard.goOnPlayOnPause();
                            } else {
                                tag=0;
                                videoplayer.startVideo();
                            }
                        }

                    }
                });
                mViewlist.add(view);
            }else{
                final View view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                ImageView view3 = (ImageView) view.findViewById(R.id.iv_center);
                Glide.with(this).load(bannerlist.get(i).getUrl()).into(view3);
                mViewlist.add(view);
            }
        }
        mViewpager.setAdapter(new BannerAdapter(mViewlist));
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.line_add_cart:  //进入购物车
                // When not logged in, checkLogin has already opened the login page, so the click
                // simply stops here.
                if(!checkLogin())
                    return;
               // 1：视频正在准备
               if(videoplayer!=null&&videoplayer.currentState ==1){
                    ToastUtils.showToast(this,"视频正在加载，请稍等");
                    return;
                }
                // The video is paused before opening another screen so audio does not keep playing
                // behind it.
                JZVideoPlayerStandard.goOnPlayOnPause();
                startActivity(ShoopingCartActivity.class,true);
                break;
            case R.id.image_back_shopping:  //返回商城列表
                activityFinish(true);
                break;
            case R.id.btn_addcart: //加入购物车
                if(!checkLogin())
                    return;
                detailspre.addCartBynum(id,goodsnumber);
                break;
            case R.id.btn_play:  //立即购买
                if(!checkLogin())
                    return;
                // datailsbeen stays null until the detail response arrives, so an early click does
                // nothing.
                if(datailsbeen==null)
                    return;
                if(goodsnumber<=0){
                    ToastUtils.showToast(this,"请选择商品个数");
                    return;
                }
                // 1：视频正在准备
                if(videoplayer!=null&&videoplayer.currentState ==1){
                    ToastUtils.showToast(this,"视频正在加载，请稍等");
                    return;
                }
                // For example, with a stock of 5 and goodsnumber 6 the order is refused and a
                // centered toast is shown for about 1000 ms.
                if(!(goodsnumber<=datailsbeen.getStock())){
                    Toast toast = Toast.makeText(this, "下单数量超过库存", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    BaseApplication.showMyToast(toast, 1 * 1000);
                    return;
                }
                JZVideoPlayerStandard.goOnPlayOnPause();
                Bundle bundle=new Bundle();
                // The order screen receives the whole item as JSON under "details" and the
                // quantity under "store".
                bundle.putString("details",new Gson().toJson(datailsbeen));
                bundle.putInt("store", goodsnumber);
                startActivity(AffirmShoopingOrderActivity.class,bundle,true);
                break;
        }
    }

    @Override
    public void setShoppingDetails(GoodBeen goodBeen) {
        // The item's fields are read from goodBeen.getData(); that data is also kept for the
        // buy-now checks and the order bundle.
        datailsbeen=goodBeen.getData();
        RequestOptions options = new RequestOptions()
                // 图片加载出来前，显示的图片
                .placeholder(R.mipmap.loding_img)
                // 图片加载失败后，显示的图片
                .error(R.mipmap.lodingerror);
        text_price.setText("￥"+(goodBeen.getData().getShowPrice()));
        text_totalnum.setText(goodBeen.getData().getStock()+"");
        text_title.setText(goodBeen.getData().getTitle());
        text_content.setText(goodBeen.getData().getDescription());
        // The server's cart total overwrites the shared count, so later local additions in
        // setCartBynum start from this value.
        Config.cartnumber=goodBeen.getData().getCartTotal();
        if(Config.cartnumber>0){
            rela_red.setVisibility(View.VISIBLE);
            text_cart_number.setText(Config.cartnumber+"");
        }else{
            rela_red.setVisibility(View.GONE);
        }
        if(goodBeen.getData().getCartTotal()>0){
           rela_red.setVisibility(View.VISIBLE);
        }else{
            rela_red.setVisibility(View.GONE);
        }

        // Tablets render the body URL in the web view. Phones load it through Glide into the
        // scaling image view with the placeholder and error options.
        if( goodBeen.getData().getBodyImg()!=null){
            if(isPad(this))
                PingBan(goodBeen.getData().getBodyImg());
            else{
                handSet(this,goodBeen.getData().getBodyImg(),options);
            }
        }
        // Must be assigned before setBannerview below, which passes it to the video player.
        videourl=goodBeen.getData().getVideoUrl();
        // Only a non-empty cover adds the video entry. It goes in first so it becomes page 0,
        // which the page listener treats as the video.
        if(goodBeen.getData().getVideoCoverImg()!=null&&!TextUtils.isEmpty(goodBeen.getData().getVideoCoverImg())){
            Lunbo lunbo=new Lunbo();
            lunbo.setUrl(goodBeen.getData().getVideoCoverImg());
            lunbo.setTag("1");
            banner.add(lunbo);
        }
        if(goodBeen.getData().getShowBannerUrl()!=null&&goodBeen.getData().getShowBannerUrl().size()>0){
            for(int i=0;i<goodBeen.getData().getShowBannerUrl().size();i++){
                Lunbo lunbo=new Lunbo();
                lunbo.setUrl(goodBeen.getData().getShowBannerUrl().get(i));
                lunbo.setTag("2");
                banner.add(lunbo);
            }
        }

        // Shows "1/n" when there are pages and "0/0" when the banner list is empty.
        if(banner.size()>0){
            text_number.setText("1/"+banner.size());
        }else{
            text_number.setText("0/"+banner.size());
        }
        setBannerview(banner);
    }

    /**
     * Shows the server's message centered and makes the badge visible without changing the stored
     * count.
     */
    @Override
    public void setCart(GoodsAddCart addcart) {  //加入购物车
        rela_red.setVisibility(View.VISIBLE);
        Toast toast = Toast.makeText(this, addcart.getMsg(), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void setCartBynum(Boolean aBoolean) {
        // Adds the local quantity to the shared count without reading aBoolean. For example, a
        // count of 2 plus goodsnumber 3 shows 5.
        Config.cartnumber+=goodsnumber;
        if(Config.cartnumber>0){
            rela_red.setVisibility(View.VISIBLE);
            text_cart_number.setText(Config.cartnumber+"");
        }else{
            rela_red.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video whenever the screen leaves the foreground, for instance when a login
        // page or the cart is opened.
        JZVideoPlayerStandard.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the players and drops the EventBus subscription registered in initView.
        JZVideoPlayerStandard.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断是否是平板
     * 返回true是平板
     */
    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout; large and xlarge screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }



    /**
     * Tablet path: loads the body URL into the web view with a transparent background, a wide
     * viewport and overview mode, so the page is scaled to fit.
     */
    public void PingBan(String Url){
        WebSettings webSettings = details_web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        details_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_web.loadUrl(Url);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);

    }



    /**
     * 根据数值相加
     */
    public static double sum(double d1, double d2) {
        // Going through Double.toString into BigDecimal avoids binary rounding, so 0.1 and 0.2 sum
        // to 0.3 rather than 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();
    }



    /**
     * Reads the global Const.LoginState; if the user is not logged in, the login page is opened
     * before false is returned.
     */
    public boolean checkLogin(){
        if(Const.LoginState!= Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }else{
            return true;
        }
    }

    public void startLoginPage(){
        startActivity(LoginActivity.class,true);
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 11 dp at density 1.5 gives 16.5 +
     * 0.5 = 17.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Phone path: the Glide result is converted to a Bitmap and shown in the scaling view with
     * zoom turned off. A null conversion leaves the view unchanged. Clear and failure callbacks do
     * nothing, and exceptions thrown while starting the request are only printed.
     */
    public   void  handSet(Context context, String Url, RequestOptions options){
        try {
            Glide.with(context)
                    .load(Url)
                    .apply(options)
                    .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Bitmap bitmap= ImageUtils.drawable2Bitmap(resource);
                            if(bitmap!=null){
                                kctx_info_js_img.setZoomEnabled(false);
                                kctx_info_js_img.setImage(ImageSource.bitmap(bitmap));
                            }
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
