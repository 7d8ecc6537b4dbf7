/*
 * Presenter behind the review screen. submitContent builds the request map and asks the model to
 * post it. A 200 reply with data becomes setSuccessResult, and anything else is toasted.
 * showReplyDialog builds the bottom-sheet chapter picker around the activity's adapter and keeps
 * it in dialog, so the activity can dismiss it after a row is chosen.
 */
package com.calravia.yunketang.fragment.newseries.activity.contents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LableBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation.NiceTypeAdapter;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;

public class ContentsSeriesPresenter extends BasePresenter implements ContentsSeriesContract.ContentsSeriesPresenter {
    Context context;
    ContentsSeriesModel modle;
    ContentsSeriesContract.ContentsSeriesView personalview;
    private BottomSheetDialog dialog;
    private BottomSheetDialog jobdialog;

    public ContentsSeriesPresenter(ContentsSeriesContract.ContentsSeriesView view, Context context) {
        super(view);
        this.personalview = view;
        this.context = context;
        modle = new ContentsSeriesModel();
    }



    @Override
    public void submitContent(int CourseId, int Score, String Remark, boolean show, View spin_kit) {
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String,Object> map=new HashMap<>();
        // The map passed to the model holds exactly these three keys, with the casing shown.
        map.put("CourseId",CourseId);
        map.put("Score",Score);
        map.put("Remark",Remark);

        modle.getPersonList(utils, map, show,spin_kit);

        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {

                ResultBeen berren = JsonUtils.fromJson(result, ResultBeen.class);
                // A reply that fails to parse, or a 200 with null data, is dropped without any
                // message.
                if (berren == null) return;
                try {
                    if (berren.getCode() == 200) {

                        if (berren.getData() == null) return;

                        personalview.setSuccessResult(berren);

                    } else {
                        ToastUtils.showToast(context, berren.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);

            }
        });
    }

    /**
     * 选择章节的弹窗
     */
    public void showReplyDialog(NiceTypeAdapter adapter, List<LableBeen> meanslist, OnDialogChooseClickerListener dislog) {

        // A new sheet replaces the stored one on each call, so getDialog always refers to the most
        // recently opened picker.
        dialog = new BottomSheetDialog(context);
        View commentView = LayoutInflater.from(context).inflate(R.layout.list_dialog_layout, null);
        AutoLinearLayout line_quxiao = commentView.findViewById(R.id.line_quxiao);
        RecyclerView recy_series_list = commentView.findViewById(R.id.recy_series_list);
        // With 8 or more rows the list height is fixed at 350dp, so the sheet stops growing with
        // the list. Shorter lists keep the layout's own height.
        if(meanslist != null && meanslist.size() >= 8){
            recy_series_list.getLayoutParams().height = dip2px(350,context);
        }
        recy_series_list.setLayoutManager(new LinearLayoutManager(context));
        recy_series_list.setAdapter(adapter);
        // The adapter gets the rows after being attached, and notifyDataSetChanged redraws it with
        // the current list.
        adapter.setLists(meanslist);
        adapter.notifyDataSetChanged();
        dialog.setContentView(commentView);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row reports through onTakePhoneItemClick and passes the sheet so the
                // listener can dismiss it.
                dislog.onTakePhoneItemClick(v, dialog);
            }
        });
        dialog.show();


    }

    /**
     * dp和像素转换
     */
    private int dip2px(float dpValue,Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, density 3.0
        // gives 350 × 3 + 0.5 = 1050.5, so 1050 px. Density 2.75 gives 962.5 + 0.5 = 963.0, so 963
        // px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Null until showReplyDialog has run at least once.
     */
    public BottomSheetDialog getDialog() {
        return dialog;
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
