/*
 * Shows a member's averaged test result: avatar, name, score, date and a level badge. initView
 * looks up the views and builds a StaementNumberPresenter bound to this screen. It then asks the
 * presenter for the score, and the presenter calls setAvgscore when the server answers with code
 * 200. Clicking the title bar's back view closes the screen.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement;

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
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 统计
 */

public class StaementNumberActivity extends BaseActivity implements StaementNumberContract.StaementNumberView {

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    StaementNumberPresenter presenter;
    ImageView mine_user_header_img;
    TextView text_name;
    TextView test_score;
    ImageView image_scoreLevel;
    TextView test_time_txt;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        presenter = new StaementNumberPresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        title_bar_text.setText("统计");
        left_img_view.setOnClickListener(this);
        mine_user_header_img = view.findViewById(R.id.mine_user_header_img);
        text_name = view.findViewById(R.id.text_name);
        test_score = view.findViewById(R.id.test_score);
        test_time_txt = view.findViewById(R.id.test_time_txt);
        image_scoreLevel = view.findViewById(R.id.image_scoreLevel);
        // The request is sent only after every view field is assigned, because setAvgscore writes
        // to all of them.
        presenter.getAvgscore();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Only the back view's id is handled here; activityFinish(true) closes this screen.
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_staementnumber;
    }

    @Override
    public void setAvgscore(AvgResult result) {
        // One circle-crop option set, with the default header image on load failure, is reused for
        // both the avatar and the level badge.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.error(R.mipmap.icon_default_header);
        Glide.with(StaementNumberActivity.this).load(result.getData().getHeadImgUrl()).apply(options).into(mine_user_header_img);
        text_name.setText(result.getData().getMemberName());
        // Concatenating with an empty string turns a null score into the text null instead of
        // throwing.
        test_score.setText("" + result.getData().getScore());
        test_time_txt.setText(result.getData().getFormatTime());

        // Levels 0 to 4 each load their own local badge image; any other level loads nothing, so
        // the view keeps its previous image.
        if (result.getData().getScoreLevel() == 0) {
            Glide.with(StaementNumberActivity.this).load(R.mipmap.bujige).apply(options).into(image_scoreLevel);
        } else if (result.getData().getScoreLevel() == 1) {
            Glide.with(StaementNumberActivity.this).load(R.mipmap.exam_cha).apply(options).into(image_scoreLevel);
        } else if (result.getData().getScoreLevel() == 2) {
            Glide.with(StaementNumberActivity.this).load(R.mipmap.exam_zhong).apply(options).into(image_scoreLevel);
        } else if (result.getData().getScoreLevel() == 3) {
            Glide.with(StaementNumberActivity.this).load(R.mipmap.exam_liang).apply(options).into(image_scoreLevel);
        } else if (result.getData().getScoreLevel() == 4) {
            Glide.with(StaementNumberActivity.this).load(R.mipmap.exam_you).apply(options).into(image_scoreLevel);
        }
    }
}
