/*
 * Runs the "my worth" screen: a seven-column grid of daily scores, sign-in totals, a sign-in
 * button and a link to the score list. It creates a MyWorthPresenter, which loads the sign record
 * into SignAdapter and calls back through setSignValue. Tapping the sign-in image asks the
 * presenter to sign in only while todaySign is false. On success the presenter calls
 * setSignDialog, which broadcasts a MainSign event and reloads the record.
 */
package com.calravia.yunketang.fragment.my.activity.worth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.home.been.MainSign;
import com.calravia.yunketang.fragment.my.activity.worth.list.MyWorthListActivity;
import com.calravia.yunketang.fragment.my.been.Sign;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class MyWorthItActivity extends BaseActivity implements MyWorthContract.MyWorthView, OnRecyclerItemClickerListener {
    RecyclerView recy_answer;
    SignAdapter signadapter;
    ImageView image_sign;
    RelativeLayout left_img_view;
    TextView title_bar_text, text_signnum, text_nextscore, text_score;
    AutoRelativeLayout rela_list;
    /**
     * Mirrors the server's today-sign flag from setSignValue. It blocks repeat sign-in requests
     * and chooses which sign image to show.
     */
    boolean todaySign = false;
    MyWorthPresenter myworthpre;

    @Override
    public void onRecyclerItemClick(View view, int position) {
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // initSignList uses this presenter, so initView must have run before doBusiness.
        myworthpre = new MyWorthPresenter(this, this);

        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (RelativeLayout) view.findViewById(R.id.left_img_view);
        title_bar_text.setText("我的才值");
        left_img_view.setOnClickListener(this);

        recy_answer = findViewById(R.id.recy_answer);
        image_sign = findViewById(R.id.image_sign);
        text_signnum = findViewById(R.id.text_signnum);
        text_nextscore = findViewById(R.id.text_nextscore);
        text_score = findViewById(R.id.text_score);
        rela_list = findViewById(R.id.rela_list);

        image_sign.setOnClickListener(this);
        rela_list.setOnClickListener(this);

        // On the first call todaySign still holds its initial false. The not-yet-signed image
        // shows until setSignValue reports the real state.
        if (todaySign) {
            Glide.with(MyWorthItActivity.this).load(R.mipmap.yiiqandao).into(image_sign);
        } else {
            Glide.with(MyWorthItActivity.this).load(R.mipmap.immediately).into(image_sign);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_myworthit;
    }

    @Override
    public void doBusiness(Context mContext) {
        initSignList();
    }

    public void initSignList() {
        // Seven columns give one cell per day of the score grid. The list turns off its own focus
        // and nested scrolling.
        recy_answer.setLayoutManager(new GridLayoutManager(this, 7));
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        signadapter = new SignAdapter(this);
        signadapter.setOnItemClick(this);
        recy_answer.setAdapter(signadapter);
        // Passing 1 makes the presenter replace the adapter's list with the fetched daily scores.
        myworthpre.getMyWorthHttp(signadapter, 1);
    }


    @Override
    public void setSignValue(Sign sign) {
        text_signnum.setText(sign.getSignNum() + "天");
        text_nextscore.setText(sign.getNextScore() + "才值");
        text_score.setText(sign.getScore() + "");
        if (sign.isTodaySign()) {
            todaySign = true;
            Glide.with(MyWorthItActivity.this).load(R.mipmap.yiiqandao).into(image_sign);
        } else {
            todaySign = false;
            Glide.with(MyWorthItActivity.this).load(R.mipmap.immediately).into(image_sign);
        }
    }

    @Override
    public void setSignDialog() {
        // Broadcasts that the user has signed in, then refetches so the totals, the image and the
        // day grid reflect the new sign-in.
        MainSign ms = new MainSign();
        ms.setIssign(true);
        EventBus.getDefault().post(ms);
        myworthpre.getMyWorthHttp(signadapter, 1);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.image_sign:
                // Already-signed taps do nothing, so no second sign-in request is sent.
                if (!todaySign) {
                    myworthpre.Sign(MyWorthItActivity.this);
                }
                break;
            case R.id.rela_list:
                startActivity(MyWorthListActivity.class, true);
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
