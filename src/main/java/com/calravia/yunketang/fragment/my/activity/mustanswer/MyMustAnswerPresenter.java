/*
 * Loads pages of questions and merges them into one list that the adapter displays. Each call
 * builds a PageIndex and PageSize map and sends it through the model. On success it appends the
 * returned rows and notifies the adapter, and on a non-200 code or an error it shows a toast. An
 * empty page marks the refresh layout as having no more data, and page 1 also controls whether the
 * empty-state layout is shown. clearList must be called before page 1 is requested again, or the
 * new rows are added after the old ones.
 */
package com.calravia.yunketang.fragment.my.activity.mustanswer;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMustAnswerPresenter extends BasePresenter implements MyMustAnswerContract.MyMustAnswerPresenter {
    private MyMustAnswerContract.MyMustAnswerView lookview;
    MyMustAnswerModel model;
    private Context mcontext;
    private BottomSheetDialog dialog;
    /**
     * lists collects every page and is handed to the adapter by reference, so the two share one
     * object.
     */
    private List<MyMustAnswerBeen> lists = new ArrayList<>();

    public MyMustAnswerPresenter(MyMustAnswerContract.MyMustAnswerView userCouponsView, Context mcontext) {
        super(userCouponsView);
        this.lookview = userCouponsView;
        this.mcontext = mcontext;
        model = new MyMustAnswerModel();
    }

    @Override
    public void getMyMustAnswerHttp(final RefreshLayout refreshLayout, final MyMustAnswerAdapter adapter, final int page, int pageSize, boolean isFirst, View spinkit, final View order_default_layout) {
        if (refreshLayout != null) {
            // Load-more is switched back on before each request, and only an empty reply switches
            // it off again.
            refreshLayout.setNoMoreData(false);
        }
        final OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", page);
        map.put("PageSize", pageSize);
        model.postReviewList(okhttp, map,isFirst, spinkit);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String responseInfo) {
                MyMustAnswerResult result = JsonUtils.fromJson(responseInfo, MyMustAnswerResult.class);
                // A reply that cannot be parsed is dropped with no message, and the UI is left
                // unchanged.
                if (result == null) return;
                try {
                    if (result.getCode() == 200) {
                        if (page == 1) {
                            // For page 1, the empty-state layout is shown first and is hidden only
                            // when rows arrive. A first page with zero rows leaves it visible.
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if (result.getData() == null) return;

                        // An empty page returns before the adapter is touched, so the rows already
                        // shown stay.
                        if (result.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }

                            return;
                        } else {
                            order_default_layout.setVisibility(View.GONE);
                        }
                        lists.addAll(result.getData());
                        // The same list object is passed on every call; notifyDataSetChanged then
                        // redraws every row, not only the new ones.
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mcontext, result.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception's toString text is shown to the user as a toast.
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });
    }


    public void clearList() {
        // Only the contents are removed, and the list object itself is kept. The adapter still
        // holds it and shows nothing after its next notify.
        try {
            if (lists != null) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<MyMustAnswerBeen> getLists() {
        return lists;
    }

    public void setLists(List<MyMustAnswerBeen> lists) {
        this.lists = lists;
    }
}
