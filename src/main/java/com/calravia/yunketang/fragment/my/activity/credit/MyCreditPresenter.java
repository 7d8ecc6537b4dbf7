/*
 * Fetches the learning-score summary and a history page, parses the JSON, and pushes the results
 * into the view or the adapter. Each request gets an OkHttpUtils from getInstance, goes out
 * through the model, and then has a callback attached that handles code 200 and otherwise shows
 * the server message as a toast. The history data is kept in lists. That same list object is given
 * to the adapter and returned by getLists, which the activity uses to open a tapped course.
 */
package com.calravia.yunketang.fragment.my.activity.credit;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.history.History;
import com.calravia.yunketang.fragment.my.activity.history.LookHistoryBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class MyCreditPresenter extends BasePresenter implements MyCreditContract.MyCreditPresenter {
    private BottomSheetDialog dialog;
    /**
     * This is null until a non-empty page arrives. Because the adapter holds the same reference,
     * clearList also empties the adapter's rows, without notifying it.
     */
    private List<History> lists;
    private MyCreditContract.MyCreditView mycreditview;
    private Context mcontext;
    MyCreditModel model;

    public MyCreditPresenter(MyCreditContract.MyCreditView mycreditview, Context mContext) {
        super(mycreditview);
        this.mycreditview = mycreditview;
        this.mcontext = mContext;
        model = new MyCreditModel();
    }

    @Override
    public void MyCreditHttp(MyCreditAdapter adapter, int pageIndex, int pageSize, boolean isShow, View load, View no_more, View look_history) {
        OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // The keys "PageIndex" and "PageSize" are sent in the POST body.
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        model.postReviewList(httpUtils, map);
        // The callback is attached to the same OkHttpUtils object the request was issued through.
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                LookHistoryBeen historyBeen = (LookHistoryBeen) JsonUtils.fromJson(result, LookHistoryBeen.class);
                // If the response can't be parsed, it is dropped without any message.
                if (historyBeen == null) return;
                try {
                    if (historyBeen.getCode() == 200) {
                        // The empty placeholder is shown first. It stays visible when the data is
                        // null or empty and is hidden below once rows arrive.
                        no_more.setVisibility(View.VISIBLE);
                        if (historyBeen.getData() == null) return;
                        // RowCount is compared with 8 to decide on the "more" link. For example, 8
                        // total rows hide it and 9 show it, because only 8 fit on this page.
                        if (historyBeen.getData().size() == 0) return;
//                        是否展示更多历史记录
                        if(historyBeen.getRowCount()<=8) look_history.setVisibility(View.GONE);
                        else look_history.setVisibility(View.VISIBLE);
                        no_more.setVisibility(View.GONE);
                        // The parsed list replaces any earlier one, and the adapter is then
                        // refreshed in full.
                        lists = historyBeen.getData();
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else ToastUtils.showToast(mcontext, historyBeen.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while updating the views, such as a null view argument, is shown
                    // to the user as the exception's text.
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String errorResult) {
                ToastUtils.showToast(mcontext, errorResult);
            }
        });
    }
    @Override
    public void getMyLearnHttp() {
        OkHttpUtils httpUtils = OkHttpUtils.getInstance();
        model.getMyLearn(httpUtils);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                GoodBeen shoppingHistoryBeen = (GoodBeen) JsonUtils.fromJson(result, GoodBeen.class);
                try {
                    // Unlike the history request, a response that can't be parsed here is reported
                    // with a toast.
                    if (shoppingHistoryBeen == null) {
                        ToastUtils.showToast(mcontext, "获取勋章数据异常");
                        return;
                    }
                    if (shoppingHistoryBeen.getCode() == 200){
                        // If the data is null, nothing is shown, and the history request chained
                        // from setMyLearnHttp never starts.
                        if (shoppingHistoryBeen.getData() == null) return;
                        mycreditview.setMyLearnHttp(shoppingHistoryBeen.getData());
                    }
                    else  ToastUtils.showToast(mcontext, shoppingHistoryBeen.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String errorResult) {
                ToastUtils.showToast(mcontext, errorResult);
            }
        });
    }

    /**
     * Clears the list in place, so the adapter's rows become empty too.
     */
    public void clearList() {
        try {
            if (lists != null)
                lists.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<History> getLists() {
        return lists;
    }

    public void setLists(List<History> lists) {
        this.lists = lists;
    }
}
