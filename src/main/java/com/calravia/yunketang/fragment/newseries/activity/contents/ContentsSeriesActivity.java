/*
 * Screen where the user rates one chapter of a series and writes a review. The series details
 * arrive as JSON in the launch bundle and fill the header. Through initAdd they also become the
 * label/value rows the chapter picker shows. Picking a row stores the chapter id and closes the
 * presenter's dialog. The release button checks the chosen chapter and the text, then asks the
 * presenter to submit. A successful submission returns result code 1001 to the caller and closes
 * the screen.
 */
package com.calravia.yunketang.fragment.newseries.activity.contents;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.been.LableBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation.NiceTypeAdapter;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.fragment.newseries.been.CoursesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.calravia.yunketang.utils.RatingBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ContentsSeriesActivity extends BaseActivity implements ContentsSeriesContract.ContentsSeriesView, OnRecyclerItemClickerListener {

    NiceTypeAdapter adapter;
    ContentsSeriesPresenter presenter;
    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    AutoLinearLayout line_break;
    AutoRelativeLayout rela_field;
    List<LableBeen> meanslist;
    TextView text_field;

    List<CoursesBeen> courses;
    //课程ID
    int CourseId = -1;
    /**
     * Score sent with the review is twice the star rating. It stays 10 if the user never touches
     * the bar.
     */
    int Score = 10;
    RadiuImageView f1_js_icon_iv;
    TextView f1_js_name_tv;
    TextView text_teacher;
    TextView text_count_time;

    RatingBar rc_rate;
    TextView text_score;
    Button btn_release;

    View spin_kit;

    //意见
    EditText edit_context;

    /**
     * Parsed from the launch bundle in initParms. setDetails and doBusiness read it directly, so
     * both require a details entry to have been supplied.
     */
    SeriesDetailsBeen details;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            String textjson = parms.getString("details");
            details = new Gson().fromJson(textjson, SeriesDetailsBeen.class);
        }
    }

    @Override
    public void initView(View view) {
        // The presenter receives this activity both as its view and as its context.
        presenter = new ContentsSeriesPresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        text_field = view.findViewById(R.id.text_field);

        left_img_view.setOnClickListener(this);
        title_bar_text.setText("课程评价");
        rela_field = view.findViewById(R.id.rela_field);
        rela_field.setOnClickListener(this);
        // One adapter instance is created here and reused every time the chapter dialog opens;
        // this activity receives its row clicks.
        adapter = new NiceTypeAdapter(this);
        adapter.setOnItemClick(this);

        f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
        f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
        text_teacher = view.findViewById(R.id.text_teacher);
        text_count_time = view.findViewById(R.id.text_count_time);

        rc_rate = view.findViewById(R.id.rc_rate);
        text_score = view.findViewById(R.id.text_score);
        btn_release = view.findViewById(R.id.btn_release);
        spin_kit = view.findViewById(R.id.spin_kit);

        //评论内容
        edit_context = view.findViewById(R.id.edit_context);

        btn_release.setOnClickListener(this);

        // Fills the header from details right away, so details must already have been parsed by
        // initParms at this point.
        setDetails();

        rc_rate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The bar reports stars and the score is twice that, truncated to int. For
                // example, 3.5 stars gives 7.0, so Score becomes 7 and the label reads 7.0分.
                float sores = ratingCount * 2;
                Score = (int) sores;
                text_score.setText(sores + "分");

            }
        });

    }

    /**
     * 设置内容
     */
    public void setDetails() {
        // The cover loads asynchronously, showing the loading image meanwhile and the error image
        // if loading fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loding_img);
        requestOptions.error(R.mipmap.lodingerror);
        Glide.with(this).load(details.getData().getCoverImg()).apply(requestOptions).into(f1_js_icon_iv);

        f1_js_name_tv.setText(details.getData().getSeriesTitle());
        text_teacher.setText("讲师：" + details.getData().getTeachers());
        text_count_time.setText(details.getData().getTotalTime());
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);

        // The chapters come from the same details object, and initAdd turns them into picker rows.
        courses = details.getData().getCourses();

        initAdd();
    }


    public void initAdd() {
        // Each row shows the chapter title and keeps the chapter id as a string, which
        // onRecyclerItemClick parses back to an int. A fresh list replaces any earlier one.
        meanslist = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            LableBeen house = new LableBeen();
            house.setLable(courses.get(i).getCourseTitle());
            house.setValue(courses.get(i).getCourseId() + "");

            meanslist.add(house);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_contents_series;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_field:
                // Both dialog callbacks just dismiss the sheet; a chapter is chosen through the
                // adapter row click instead.
                presenter.showReplyDialog(adapter, meanslist, new OnDialogChooseClickerListener() {
                    @Override
                    public void onTakePhoneItemClick(View v, BottomSheetDialog mDialog) {
                        mDialog.dismiss();

                    }

                    @Override
                    public void onPhotoAlbumItemClick(View v, BottomSheetDialog mDialog) {
                        mDialog.dismiss();
                    }
                });

                break;
            case R.id.btn_release:

                // The text is trimmed first, so whitespace-only input counts as empty. The chapter
                // choice is checked before the text.
                String contents = edit_context.getText().toString().trim();
                if (CourseId == -1) {
                    Toast.makeText(this, "章节不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(contents)) {
                    Toast.makeText(this, "您的宝贵意见不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // show is true here, so the spin_kit view is passed along with the request.
                presenter.submitContent(CourseId, Score, contents, true, spin_kit);

                break;
        }
    }


    @Override
    public void onRecyclerItemClick(View view, int position) {
        switch (view.getId()) {
            // position indexes meanslist, the list the adapter was given in showReplyDialog.
            // getDialog returns the sheet created there, so this relies on that dialog having been
            // opened.
            case R.id.line_item:
                text_field.setText(meanslist.get(position).getLable());
                CourseId = Integer.parseInt(meanslist.get(position).getValue());
                presenter.getDialog().dismiss();

                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void setSuccessResult(ResultBeen resultBeen) {

        // The launching intent is handed back with result code 1001 before finishing.
        ToastUtils.showToast(this,resultBeen.getData());
        // 完成之后就关闭Activity
        setResult(1001,getIntent());
        activityFinish(true);
    }
}
