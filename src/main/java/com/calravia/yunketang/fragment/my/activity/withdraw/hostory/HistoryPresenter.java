/*
 * Loads withdrawal records page by page and keeps every page received so far in lists, which it
 * hands whole to the adapter after page 1 and after each non-empty page. The activity owns the
 * paging: it calls clearList before asking for page 1 of a new tab or a refresh. Load-more
 * requests append to what is already there. The empty-state view is shown whenever page 1 comes
 * back with Code 200, and hidden again as soon as a page carries rows.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw.hostory;

import android.content.Context;
import android.view.View;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.money.MyMoneyBeen;
import com.calravia.yunketang.fragment.my.activity.money.ProMoListBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryPresenter extends BasePresenter implements HistoryContract.HistoryPresenter {


    private Context mcontext;
    private HistoryContract.HistoryView historyview;
    HistoryModel model;

    public HistoryPresenter(HistoryContract.HistoryView historyview, Context mcontext) {
        super(historyview);
        this.historyview = historyview;
        this.mcontext = mcontext;
        model = new HistoryModel();
    }

    /**
     * Rows accumulated across pages for the current tab; they are kept until clearList.
     */
    private List<ProMoListBeen> lists = new ArrayList<>();

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type is sent as State; the activity passes 0, 1 or 2.
     */
    public void getHistoryHttp(WithdrawHistoryAdapter adapter, int type, int PageIndex, int PageSize, boolean isSpin, View spinKit, View default_pager) {
        OkHttpUtils mhttp = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        params.put("State", type);
        model.postHistorylist(mhttp, params, isSpin, spinKit);
        mhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonStr) {
                MyMoneyBeen mybeen = JsonUtils.fromJson(jsonStr, MyMoneyBeen.class);
                if (mybeen != null) {
                    try {
                        if (mybeen.getCode() == 200) {
                            // For page 1 the empty view is made visible up front, and it stays
                            // visible if the data is null or empty, because those cases return
                            // before it is hidden.
                            if (PageIndex == 1) {
                                if (null != default_pager) {
                                    default_pager.setVisibility(View.VISIBLE);
                                }
                                adapter.setLists(lists);
                                adapter.notifyDataSetChanged();
                            }
                            if (mybeen.getData() == null) {
                                return;
                            }
                            // An empty later page also returns early, leaving the list and adapter
                            // untouched.
                            if (mybeen.getData().size() == 0) {
                                return;
                            }
                            if (null != default_pager) {
                                default_pager.setVisibility(View.GONE);
                            }
                            // Example: page 1 with 10 rows and then page 2 with 4 rows leaves 14
                            // rows; the adapter gets the whole list each time, 10 and then 14, not
                            // just the new rows.
                            lists.addAll(mybeen.getData());
                            adapter.setLists(lists);
                            adapter.setType(type);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(mcontext, mybeen.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mcontext, e + "");
                    }
                }
            }

            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(mcontext, message);
            }
        });
    }


    /**
     * Starts a fresh accumulated list and leaves the adapter's current list untouched; the next
     * page-1 response replaces what the adapter shows.
     */
    public void clearList() {
        try {
            if (null != lists)
                lists = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
