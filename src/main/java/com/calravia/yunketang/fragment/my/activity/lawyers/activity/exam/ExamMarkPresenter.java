/*
 * Loads paged exam-course records and an average score from the server, then pushes them into list
 * adapters and the view. Each request is issued through ExamMarkModel on the OkHttpUtils instance,
 * and the result callback is set on that same instance afterwards; the callback parses the JSON
 * reply into ExamResult or AvgResult. Pages accumulate in one list field that is handed to
 * whichever adapter matches the request type, so presenter and adapter share the same list object,
 * and page 1 clears it first.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement.AvgResult;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamMarkPresenter extends BasePresenter implements ExamMarkContract.ExamMarkPresenter {

    private Context mcontext;
    /**
     * Accumulates every page since the last page-1 load or clearList call. Clearing it also
     * empties what an adapter holding it shows, but setLists swaps in a list the adapters do not
     * see until it is passed to them again.
     */
    private List<ExamBeen> lists = new ArrayList<>();
    private ExamMarkContract.ExamMarkView lookview;
    private BottomSheetDialog dialog;

    ExamMarkModel model;

    public ExamMarkPresenter(ExamMarkContract.ExamMarkView view, Context context) {
        super(view);
        lookview = view;
        mcontext = context;
        model = new ExamMarkModel();
    }

    /**
     * Type selects the adapter: 0 fills notmarkadapter and also gives it Examtype, 1 fills
     * exammarkadapter, and any other value only updates the list.
     */
    @Override
    public void getLawyerLog(int Examtype, final RefreshLayout refreshLayout, final ExamMarkAdapter exammarkadapter, final ExamNotMarkAdapter notmarkadapter, final int Type, final int PageIndex, int pageSize, boolean isProgreess, View progress_layout, View order_default_layout) {
        // Resets the end-of-data flag before every load, so paging works again after an earlier
        // empty page.
        if (refreshLayout != null) refreshLayout.setNoMoreData(false);
        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", pageSize);
        map.put("Type", Type);
        model.postReviewList(okHttpUtils, map, isProgreess, progress_layout);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                final ExamResult result = JsonUtils.fromJson(s, ExamResult.class);
                if (result == null) return;
                try {
                    if (result.getCode() == 200) {
                        // Page 1 starts a fresh list and shows the empty-state layout, which is
                        // hidden only when records arrive; a first page with null or no data
                        // leaves it visible.
                        if (PageIndex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                            if (lists.size() > 0) lists.clear();
                            if (Type == 0) {
                                notmarkadapter.setLists(lists);
                                notmarkadapter.notifyDataSetChanged();
                            } else if (Type == 1) {
                                exammarkadapter.setLists(lists);
                                exammarkadapter.notifyDataSetChanged();
                            }
                        }
                        if (result.getData() == null) return;

                        // An empty page marks the end. For example, if page 1 brought 10 items and
                        // PageIndex 2 returns 0, no-more-data is set and the 10 stay; a second
                        // page of 10 would instead be appended for 20 in total.
                        if (result.getData().size() == 0) {
                            if (refreshLayout != null)
                                refreshLayout.setNoMoreData(true);
                        } else {
                            order_default_layout.setVisibility(View.GONE);
                            lists.addAll(result.getData());
                            if (Type == 0) {
                                notmarkadapter.setLists(lists);
                                notmarkadapter.setExamtype(Examtype);
                                notmarkadapter.notifyDataSetChanged();
                            } else if (Type == 1) {
                                exammarkadapter.setLists(lists);
                                exammarkadapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Any code other than 200 shows the server message and leaves the list
                        // unchanged.
                        ToastUtils.showToast(mcontext, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }

            }

            @Override
            public void callErrorBack(String s) {
                ToastUtils.showToast(mcontext, s);
            }
        });
    }

    @Override
    public void getAvgscore() {
        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getAvg(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                AvgResult result = JsonUtils.fromJson(s, AvgResult.class);
                if (result == null) return;
                try {
                    if (result.getCode() == 200) {
                        lookview.setAvgscore(result);
                    } else {
                        ToastUtils.showToast(mcontext, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String s) {
                ToastUtils.showToast(mcontext, s);
            }
        });
    }

    public void clearList() {//清数据
        try {

            if (lists != null) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List<ExamBeen> getLists() {
        return lists;
    }

    public void setLists(List<ExamBeen> lists) {
        this.lists = lists;
    }


}
