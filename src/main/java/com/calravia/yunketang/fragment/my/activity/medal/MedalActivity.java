/*
 * Screen showing the member's learning-hour medals. It builds a MedalPresenter, and doBusiness
 * asks it to load the medal data; the presenter later calls back setMedalHttp with the parsed
 * result. That method fills in the score, rate, avatar and name, and sets the five rank badges
 * from the current level. Because the presenter is created in initView and used in doBusiness,
 * initView must run first. The header's back button closes the screen and the editor area opens
 * MedalExplain.
 */
package com.calravia.yunketang.fragment.my.activity.medal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedalActivity extends BaseActivity implements MedalContract.MedalView {
    TextView title_bar_text;

    AutoRelativeLayout left_img_view, rela_editor;

    TextView text_learnscore, text_rate;//学分.达成率

    /**
     * The five rank badges, lowest to highest rank.
     */
    ImageView image_tongsheng, image_xiucai, image_juren, image_gongsi, image_jinshi;

    CircleImageView image_logo_two;
    TextView text_membername;

    MedalPresenter medalpre;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // The presenter keeps this activity as its view and as the Context it uses for toasts.
        medalpre = new MedalPresenter(this, this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        rela_editor = (AutoRelativeLayout) findViewById(R.id.rela_editor);
        title_bar_text.setText("学时勋章");
        left_img_view.setOnClickListener(this);
        rela_editor.setOnClickListener(this);

        text_learnscore = (TextView) findViewById(R.id.text_learnscore);
        text_rate = (TextView) findViewById(R.id.text_rate);

        image_tongsheng = (ImageView) findViewById(R.id.image_tongsheng);
        image_xiucai = (ImageView) findViewById(R.id.image_xiucai);
        image_juren = (ImageView) findViewById(R.id.image_juren);
        image_gongsi = (ImageView) findViewById(R.id.image_gongsi);
        image_jinshi = (ImageView) findViewById(R.id.image_jinshi);
        image_logo_two = (CircleImageView) findViewById(R.id.image_logo_two);
        text_membername = (TextView) findViewById(R.id.text_membername);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The load starts once the views exist, because the callback writes straight into them.
        setThisStatusBarTextColor(true);
        medalpre.getMedalHttp();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            // This area opens the medal explanation screen.
            case R.id.rela_editor:
                startActivity(MedalExplain.class, true);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_medal;
    }

    @Override
    public void setMedalHttp(ShoppingDetailsBeen data) {
        // Appending an empty string turns the score into text before setText.
        text_learnscore.setText(data.getShowLearnScore() + "");
        text_rate.setText(data.getRate());

        //图片加载设置
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(this).load(data.getHeadImgUrl())
                .apply(options)
                .into(image_logo_two);

        text_membername.setText(data.getMemberName());
        // Resource ids for the unearned badges, reused by several level branches below.
        Integer ticons_nos = R.mipmap.xiucai_no;
        Integer juren_nos = R.mipmap.juren_no;
        Integer gongshi_nos = R.mipmap.gongshi_no;
        Integer jingshis_nos = R.mipmap.jinshi_no;
        Integer tongshengs = R.mipmap.tongsheng_yes;
        // The badges fill up cumulatively: level n lights the first n badges and greys the rest.
        // For example, level 3 lights tongsheng, xiucai and juren and greys gongsi and jinshi.
        if (data.getNowLevel() == 1) {//童生
            Glide.with(this).load(tongshengs).into(image_tongsheng);
            Glide.with(this).load(ticons_nos).into(image_xiucai);
            Glide.with(this).load(juren_nos).into(image_juren);
            Glide.with(this).load(gongshi_nos).into(image_gongsi);
            Glide.with(this).load(jingshis_nos).into(image_jinshi);

        } else if (data.getNowLevel() == 2) {//秀才
            Glide.with(this).load(tongshengs).into(image_tongsheng);
            Glide.with(this).load(R.mipmap.xiucai_yes).into(image_xiucai);
            Glide.with(this).load(juren_nos).into(image_juren);
            Glide.with(this).load(gongshi_nos).into(image_gongsi);
            Glide.with(this).load(jingshis_nos).into(image_jinshi);

        } else if (data.getNowLevel() == 3) {//举人
            Glide.with(this).load(tongshengs).into(image_tongsheng);
            Glide.with(this).load(R.mipmap.xiucai_yes).into(image_xiucai);
            Glide.with(this).load(R.mipmap.juren_yes).into(image_juren);
            Glide.with(this).load(gongshi_nos).into(image_gongsi);
            Glide.with(this).load(jingshis_nos).into(image_jinshi);

        } else if (data.getNowLevel() == 4) {//贡士
            Glide.with(this).load(tongshengs).into(image_tongsheng);
            Glide.with(this).load(R.mipmap.xiucai_yes).into(image_xiucai);
            Glide.with(this).load(R.mipmap.juren_yes).into(image_juren);
            Glide.with(this).load(R.mipmap.gongshi_yes).into(image_gongsi);
            Glide.with(this).load(jingshis_nos).into(image_jinshi);

        } else if (data.getNowLevel() == 5) {//进士
            Glide.with(this).load(tongshengs).into(image_tongsheng);
            Glide.with(this).load(R.mipmap.xiucai_yes).into(image_xiucai);
            Glide.with(this).load(R.mipmap.juren_yes).into(image_juren);
            Glide.with(this).load(R.mipmap.gongshi_yes).into(image_gongsi);
            Glide.with(this).load(R.mipmap.jinshi_yes).into(image_jinshi);
        } else {//未达到任何等级
            Glide.with(this).load(R.mipmap.tongsheng_no).into(image_tongsheng);
            Glide.with(this).load(ticons_nos).into(image_xiucai);
            Glide.with(this).load(juren_nos).into(image_juren);
            Glide.with(this).load(gongshi_nos).into(image_gongsi);
            Glide.with(this).load(jingshis_nos).into(image_jinshi);

        }


    }
}
