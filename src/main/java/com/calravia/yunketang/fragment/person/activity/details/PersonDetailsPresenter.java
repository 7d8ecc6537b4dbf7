/*
 * Fetches one detail record and hands it to the view. Each getIdDetails call creates its own
 * OkHttpUtils and has PersonDetailsModel start the GET. It then registers a callback that parses
 * the JSON and either passes the data to setIdDetails or shows a toast.
 */
package com.calravia.yunketang.fragment.person.activity.details;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.fragment.series.activity.RecordInfo;
import com.calravia.yunketang.fragment.series.been.SeriesCourseDetailsBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonDetailsPresenter extends BasePresenter implements PersonDetailsContract.PersonDetailsPresenter {
    private Context mcontext;
    private PersonDetailsContract.PersonDetailsView seriesview;
    private RecordInfo recordInfo;
    private List<RecommentBeen> lists = new ArrayList<>();
    private PersonDetailsModel detailsmodel;




    public PersonDetailsPresenter(PersonDetailsContract.PersonDetailsView view, Context mcontext) {
        super(view);
        seriesview = view;
        this.mcontext = mcontext;
        detailsmodel = new PersonDetailsModel();
    }







    @Override
    public void getIdDetails(String itemid) {
        // A new client on each call gives overlapping requests separate callbacks.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        detailsmodel.getIdDetails(okHttpUtils, itemid);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // A null parse result, or a code-200 response with null data, is dropped silently;
                // any other code shows the server's msg as a toast.
                SeriesCourseDetailsBeen detailsBeen = JsonUtils.fromJson(result, SeriesCourseDetailsBeen.class);
                if (detailsBeen == null) return;
                if (detailsBeen.getCode() == 200) {
                    if (detailsBeen.getData() == null) return;
                    seriesview.setIdDetails(detailsBeen.getData());
                } else {
                    ToastUtils.showToast(mcontext, detailsBeen.getMsg());
                }
            }

            @Override
            public void callErrorBack(String result) {
                // Transport errors show the raw string that OkHttpUtils gives back.
                ToastUtils.showToast(mcontext, result);
            }
        });

    }
}
