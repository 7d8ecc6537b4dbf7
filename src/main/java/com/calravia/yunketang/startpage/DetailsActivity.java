/*
 * Shows a details page whose title, enlist button and content source come from launch extras.
 * initParms reads shakydetails, typepage, intype and lawyer. initView then picks the title and
 * button, and setImage shows the content either in the web view on tablets or, on phones, in a
 * non-zoomable scale image view loaded by Glide. The enlist button routes by typepage and checks
 * the global login state before opening the member page.
 */
package com.calravia.yunketang.startpage;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.person.activity.addperson.AddPersonActivity;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class DetailsActivity  extends BaseActivity {
     TextView title_bar_text;
     AutoRelativeLayout left_img_view;
     IWebView details_web;
     Button btn_enlist;
     SubsamplingScaleImageView kctx_info_js_img;
     /**
      * The default 1 applies only when no extras arrive; with a Bundle lacking typepage, getInt
      * gives 0 and none of the button branches run.
      */
     int typepage =1;
     /**
      * Empty selects the first title and button path; any non-empty value hides the button.
      */
     String intype ="";
     String lawyer ="";
     ImageView iv_big;
     String shakydetails;
      @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            shakydetails = parms.getString("shakydetails");
             typepage = parms.getInt("typepage");
            intype = parms.getString("intype");
            lawyer = parms.getString("lawyer");
        }
     }

    /**
     * All five ids must exist in bindLayout's layout; a missing one leaves a null field, and the
     * setOnClickListener calls then fail.
     */
    @Override
    public void initView(View view) {
        details_web =(IWebView) view.findViewById(R.id.details_web);
        btn_enlist =(Button)view.findViewById(R.id.btn_enlist);
        kctx_info_js_img =(SubsamplingScaleImageView)view.findViewById(R.id.kctx_info_js_img);
        title_bar_text =(TextView)findViewById(R.id.title_bar_text);
        left_img_view =(AutoRelativeLayout)findViewById(R.id.left_img_view);
        left_img_view.setOnClickListener(this);
        btn_enlist.setOnClickListener(this);
      // Example: intype empty and typepage 2 sets the first title, the xiliebaoming background and
      // a visible button, then calls setImage with an empty type.
      if (TextUtils.isEmpty(intype)){
          title_bar_text.setText("活动详情");
          if(typepage==1){
              btn_enlist.setBackgroundResource(R.mipmap.fenbaoming);
              btn_enlist.setVisibility(View.VISIBLE);

          }else if(typepage ==2){
              btn_enlist.setBackgroundResource(R.mipmap.xiliebaoming);
              btn_enlist.setVisibility(View.VISIBLE);

          }else if(typepage ==3) {
              btn_enlist.setBackgroundResource(R.mipmap.fenbaoming);
              btn_enlist.setVisibility(View.VISIBLE);
          }
          setImage(shakydetails, this,intype);

      }else{
          title_bar_text.setText("法官专区详情");
          btn_enlist.setVisibility(View.GONE);
          setImage(shakydetails, this,intype);

      }
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);

    }

    @Override
    public void widgetClick(View v) {
         switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.btn_enlist:

                // Types 1 and 2 need login; checkLogin opens the login page and returns false, so
                // the return stops here. Type 3 skips the check.
                if(typepage==1){
                    if(!checkLogin())return;
                    startActivity(new Intent(this, MyMemberActivity.class));
                }else if (typepage ==2){
                    if(!checkLogin())return;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2);
                    startActivity(MyMemberActivity.class,bundle,true);
                }else if (typepage==3){
                    startActivity(new Intent(this, AddPersonActivity.class));
                }
                break;
        }
    }

    /**
     * 检查是否登录
     *
     * @return
     */
    public boolean checkLogin() {
        // 检测是否已登录
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            // 跳转登录页面
            startLoginPage();
            return false;
        }
        return true;
    }

    /**
     * 打开登陆界面
     */
    public void startLoginPage() {
        // Starts login with request code 1001; any result handling must use the same code.
        startActivityForResult(LoginActivity.class, 1001, true);
    }

    /**
     * A non-empty url goes to the web view on tablets or to handSet on phones. With no url, a
     * non-empty type loads a fixed image into the web view, and a non-empty lawyer also changes
     * the title and loads a second image that replaces the first. With both url and type empty,
     * nothing is loaded. The Glide options matter only on the handSet path.
     */
    public  void setImage(String url, Activity activity, String type){
        RequestOptions options = new RequestOptions();
        options.placeholder( R.mipmap.loding_img );
        options.error( R.mipmap.lodingerror );
        if(!TextUtils.isEmpty(url)) {

        if(isPad(activity)){
            PingBan(url);

        }else{
            handSet(activity, url, options);

        }}else if (!TextUtils.isEmpty(type)){
                 PingBan("https://cdn.example/fayuan/fayuanzhuanquinfo.png");
                if(!TextUtils.isEmpty(lawyer)){
                    title_bar_text.setText("实习律师详情");
                    PingBan("https://cdn.example/banner/infoShiXi.jpg");
                }
        }
    }
        /**
         * Loads url into the web view with a wide viewport, overview mode and a fully transparent
         * background, so the page fits the screen width over the layout behind it.
         */
        public void PingBan(String url){
        WebSettings settings =details_web.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        details_web.setBackgroundColor(Color.parseColor("#00000000"));
        details_web.loadUrl(url);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
    /**
     * Glide decodes url into a Drawable; onResourceReady converts it to a Bitmap and shows it with
     * zoom off, skipping a null conversion. The failure and clear callbacks are empty, so the view
     * keeps its previous content and the error drawable is never shown. The catch only sees
     * exceptions thrown while the request starts, such as Glide.with on a destroyed activity.
     */
    public void handSet(Context context, String url, RequestOptions options)  {
        try {
           Glide.with( context ).load(url).apply(options).into( new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }
                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                }
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                    if (bitmap != null) {
                        kctx_info_js_img.setZoomEnabled(false);
                        kctx_info_js_img.setImage(ImageSource.bitmap(bitmap));
                    }
                }
            } );
        }catch (Exception e){
          e.printStackTrace();
        }
    }
    /**
     * Same flow as handSet, but always loads one fixed image address.
     */
    public void handSetMipmap(Context context, RequestOptions options)  {
        try {
            Glide.with( context ).load("https://cdn.example/fayuan/fayuanzhuanquinfo.png").apply(options).into( new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }
                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                }
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                    if (bitmap != null) {
                        kctx_info_js_img.setZoomEnabled(false);
                        kctx_info_js_img.setImage(ImageSource.bitmap(bitmap));
                    }
                }
            } );
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 判断是否为平板设备
     * @param context
     * @return true:平板,false:手机
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_loading_details;
    }
}
