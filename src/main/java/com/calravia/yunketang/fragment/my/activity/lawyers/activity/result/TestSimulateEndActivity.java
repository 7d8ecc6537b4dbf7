/*
 * Shows the result screen after a simulated exam. initParms reads the request keys from the extras
 * Bundle, and initView binds views and sets up the title bar. doBusiness then wires the finish
 * button and starts the request, so it relies on initView having run first, because testOverTxt is
 * only assigned by ButterKnife.bind there. getTestEndData registers a callback on OkHttpUtils,
 * then issues a GET to the exam-result path with a vid or lawyerId query chosen by type. On a 200
 * reply it fills the avatar, name, score, time and level badge.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.result;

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
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class TestSimulateEndActivity extends BaseActivity {

    /**
     * Fields without a findViewById call are filled by ButterKnife.bind through the view binder.
     * title_bar_text and left_img_view are looked up by hand in initView.
     */
    TextView testName;
    TextView testGrade;
    TextView testTimeTxt;
    TextView testOverTxt;
    ImageView testEndHeader;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;

    String lawyerId;
    int type;
    String vid;
    ImageView imagelevel;
    TextView textwenben;

    private String AnswerJson;
    private int QuesCount;
    private String certificateId;
    private int examDuration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sim_test_end;
    }

    @Override
    public void initParms(Bundle parms) {
        // Without extras all three stay at their defaults, so type is 0 and the URL is built with
        // vid null, which concatenates as the text "null".
        if (parms != null) {
            // The key spelled "LaywerId" must match the key the caller put into the Bundle
            // character for character.
            lawyerId = parms.getString("LaywerId");
            vid = parms.getString("Vid");
            type = parms.getInt("type");
        }
    }

    @Override
    public void initView(View view) {
        // Assigns testName, testGrade, testTimeTxt, testOverTxt, testEndHeader, imagelevel and
        // textwenben from the layout before doBusiness uses them.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        title_bar_text.setText("在线考试");
        // The activity itself is passed as the listener. widgetClick matches this view by its id.
        left_img_view.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        testOverTxt.setOnClickListener(this);
        getTestEndData();
    }

    private void getTestEndData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is attached before requestDataFromeGet is called, so it is in place when
        // the reply arrives.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String responseInfo) {
                if (isDestroyed()) return;
                TestSimEndInfo testEndInfo = (TestSimEndInfo) JsonUtils.fromJson(responseInfo, TestSimEndInfo.class);
                // Only code 200 updates the screen. Any other code is dropped silently with no
                // toast, while transport errors reach callErrorBack.
                if (testEndInfo.getCode() == 200) {
                    // One RequestOptions with CircleCrop and a default-header error image is
                    // reused for the badge loads below, so the badges are cropped to circles too.
                    RequestOptions opt = RequestOptions.bitmapTransform(new CircleCrop());
                    opt.error(R.mipmap.icon_default_header);
                    // getData() is dereferenced without a null check, so a 200 reply without Data
                    // throws a NullPointerException here.
                    Glide.with(TestSimulateEndActivity.this).load(testEndInfo.getData().getHeadImgUrl()).apply(opt).into(testEndHeader);
                    testName.setText(testEndInfo.getData().getMemberName());
                    // Score is an int, and appending "" turns it into text, because setText(int)
                    // would treat the number as a string resource id.
                    testGrade.setText(testEndInfo.getData().getScore()+"");
                    testTimeTxt.setText(testEndInfo.getData().getExamTime());
                    // Levels 0 to 4 pick bujige, exam_cha, exam_zhong, exam_liang and exam_you in
                    // that order, so level 3 loads exam_liang. A level of 5 or -1 matches no
                    // branch, and imagelevel keeps whatever the layout showed.
                    if(testEndInfo.getData().getScoreLevel() == 0){
                        Glide.with(TestSimulateEndActivity.this).load(R.mipmap.bujige).apply(opt).into(imagelevel);

                    }else if(testEndInfo.getData().getScoreLevel() == 1){
                        Glide.with(TestSimulateEndActivity.this).load(R.mipmap.exam_cha).apply(opt).into(imagelevel);

                    }else if(testEndInfo.getData().getScoreLevel() == 2){
                        Glide.with(TestSimulateEndActivity.this).load(R.mipmap.exam_zhong).apply(opt).into(imagelevel);

                    }else if(testEndInfo.getData().getScoreLevel() == 3){
                        Glide.with(TestSimulateEndActivity.this).load(R.mipmap.exam_liang).apply(opt).into(imagelevel);

                    }else if(testEndInfo.getData().getScoreLevel() == 4){
                        Glide.with(TestSimulateEndActivity.this).load(R.mipmap.exam_you).apply(opt).into(imagelevel);

                    }

                }
            }

            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(TestSimulateEndActivity.this, message);
            }
        });
        // Type 0, which is also the value when no extras arrived, queries by vid. Any other type
        // queries by lawyerId against the same getexamresult path.
        if (type == 0) {
            okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/getexamresult") + "?vid=" + vid);
        } else {
            okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/getexamresult") + "?lawyerId=" + lawyerId);
        }


    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (v == testOverTxt) {
            activityFinish(true);
        }
    }
}
