/*
 * Connects the recruitment details view to EnlistDetailsModel: each call makes a new OkHttpUtils,
 * has the model start the request, and registers a callback that parses the JSON reply. A code of
 * 200 counts as success; any other code shows the server message as a toast, and transport errors
 * show the error text. Loaded lawyers are appended to a list owned by the presenter, which is
 * handed to the adapter, so the adapter and presenter share that list.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.enlist;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.EnlistDetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.LayersList;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 招募详情
 */

public class EnlistDetailsPresenter extends BasePresenter implements EnlistDetailsContract.EnlistDetailsPresenter {


    /**
     * 底部弹出窗口
     */
    private BottomSheetDialog dialog, jobdialog;
    /**
     * Lives as long as the presenter and is never cleared, so each successful load appends to the
     * earlier results.
     */
    private List<LayersList> lists = new ArrayList<>();
    /**
     * 模型层
     */
    EnlistDetailsModel modle;
    /**
     * context
     */
    Context context;
    /**
     * view
     */
    EnlistDetailsContract.EnlistDetailsView personalview;


    /**
     * The model is created here, so both request methods can be used as soon as the presenter
     * exists.
     */
    public EnlistDetailsPresenter(EnlistDetailsContract.EnlistDetailsView view, Context context) {
        super(view);
        this.personalview = view;
        this.context = context;
        this.modle = new EnlistDetailsModel();
    }

    @Override
    public void getConsoriptedList(final View order_default_layout, final EnlistDetailsAdapter enlistDetailsAdapter, String id) {

        // A new instance per call keeps each request's callback separate.
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        modle.getConsoriptedList(okHttpUtils,id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String succBack) {
                EnlistDetailsBeen enlistDetailsBeen = (EnlistDetailsBeen) JsonUtils.fromJson(succBack, EnlistDetailsBeen.class);
                // An unparseable reply is dropped without any message.
                if (enlistDetailsBeen == null) return;
                try {
                    if (enlistDetailsBeen.getCode() == 200) {
                        // The placeholder is shown first and hidden only when at least one lawyer
                        // arrives, so missing data or an empty list leaves it visible.
                        order_default_layout.setVisibility(View.VISIBLE);
                        if (enlistDetailsBeen.getData() == null) return;
                        if (enlistDetailsBeen.getData().getLayers().size() == 0) return;
                        order_default_layout.setVisibility(View.GONE);
                        /**
                         * 详情
                         */
                        personalview.setIsChooseLaywer(enlistDetailsBeen.getData());
                        /**
                         * 用户列表
                         */
                        lists.addAll(enlistDetailsBeen.getData().getLayers());
                        // The adapter gets the presenter's own list, so later loads change the
                        // list the adapter reads.
                        enlistDetailsAdapter.setLists(lists);
                        enlistDetailsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, enlistDetailsBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions during handling are printed and also shown to the user as text.
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String errBack) {
                ToastUtils.showToast(context, errBack);
            }
        });
    }

    @Override
    public void updateState(String id, int State, boolean isShow, View view) {

        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        // The keys "id" and "State" are sent as the request body fields.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("State", State);
        modle.getUpdateState(okHttpUtils, hashMap, isShow,view);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String succBack) {
                ResultBooleanBeen resultBooleanBeen = (ResultBooleanBeen) JsonUtils.fromJson(succBack, ResultBooleanBeen.class);
                if (resultBooleanBeen == null) return;
                try {
                    if (resultBooleanBeen.getCode() == 200) {
                        // Only a 200 reply reaches the view; other codes show the server message
                        // instead.
                        personalview.setUpdateState(resultBooleanBeen);
                    } else {
                        ToastUtils.showToast(context, resultBooleanBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String errBack) {
                ToastUtils.showToast(context, errBack);
            }
        });
    }
}
