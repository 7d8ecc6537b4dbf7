/*
 * Connects the order-list screen to OrderListModel. Each call builds a new OkHttpUtils and
 * parameter map, starts the request through the model, then registers a callback on that same
 * OkHttpUtils. Successful list responses are parsed into LawcaseTypeBeen and merged into one list
 * that the presenter keeps and hands by reference to whichever adapter is passed in. Paging is
 * driven by PageIndex: page 1 starts the list over, and an empty page tells the RefreshLayout
 * there is no more data. State updates pass the parsed result back to the view.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawcaseTypeBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListPresenter extends BasePresenter implements OrderListContract.OrderListPresenter {

    OrderListContract.OrderListView personalview;
    Context context;
    OrderListModel modle;
    private BottomSheetDialog jobdialog;
    private BottomSheetDialog dialog;

    /**
     * Kept between calls so that later pages append to earlier ones. getCaseList and getTakingList
     * both fill this same list, and it is given to the adapters by reference.
     */
    private List<LawCaseTypeDataBeen> lists = new ArrayList<>();


    public OrderListPresenter(OrderListContract.OrderListView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new OrderListModel();
    }

    @Override
    public void getCaseList(RefreshLayout refreshLa, View noull, OrderListFullAdapter adapter, boolean isLoading, View view, int orderTypes, int orderStates, int st, int PageIndex, int pageSizes) {
        // The RefreshLayout is optional. Loading more is re-enabled at the start of every request,
        // and no-more-data is set again only when a page comes back empty.
        if(refreshLa!=null){
            refreshLa.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("OrderType", orderTypes);
        map.put("State", orderStates);
        map.put("From", st);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", pageSizes);

        modle.getCaseList(okHttpUtils, map, isLoading, view);
        // The callback is registered after the model has started the request, on the same
        // OkHttpUtils instance that made it.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                LawcaseTypeBeen been = (LawcaseTypeBeen) JsonUtils.fromJson(string, LawcaseTypeBeen.class);
                if (been == null) {
                    return;
                }
                try{
                    // Only code 200 counts as success. Any other code shows the server message in
                    // a toast and leaves the list and views as they were.
                    if (been.getCode() == 200) {
                        // Page 1 shows the empty-state view and clears the old rows first, and
                        // that view stays visible unless the page has rows. For example, page 1
                        // with 10 rows clears the list, appends 10 and hides the empty view; page
                        // 2 with 0 rows keeps those 10 and sets no-more-data.
                        if(PageIndex == 1){
                            noull.setVisibility(View.VISIBLE);
                            if(lists.size()>0) {
                                lists.clear();
                                adapter.setLists(lists);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        // A null data list ends the call without touching the RefreshLayout,
                        // unlike an empty list.
                        if (been.getData() == null) {
                            return;
                        }
                        if (been.getData().size() == 0) {
                            if(refreshLa!=null){
                                refreshLa.setNoMoreData(true);
                            }
                            return;
                        }else {
                            noull.setVisibility(View.GONE);
                            lists.addAll(been.getData());
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String errString) {
                // A transport error only shows its text. The list, the empty view and the
                // RefreshLayout are left unchanged.
                ToastUtils.showToast(context, errString);

            }
        });
    }

    /**
     * Follows the same flow as getCaseList but calls the conscripted-list request with only State
     * and paging values. It fills the same presenter list and notifies the taking adapter.
     */
    @Override
    public void getTakingList(RefreshLayout refreshLa, View noull, OrderListTakingAdapter takingapter, boolean isLoading, View view, int orderStates, int PageIndex, int pageSizes) {
        if(refreshLa!=null){
            refreshLa.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("State", orderStates);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", pageSizes);

        modle.getTakingList(okHttpUtils, map, isLoading, view);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                LawcaseTypeBeen been = (LawcaseTypeBeen) JsonUtils.fromJson(string, LawcaseTypeBeen.class);
                if (been == null) {
                    return;
                }
                try{
                    if (been.getCode() == 200) {
                        if(PageIndex == 1){
                            noull.setVisibility(View.VISIBLE);
                            if(lists.size()>0) {
                                lists.clear();
                                takingapter.setLists(lists);
                                takingapter.notifyDataSetChanged();
                            }
                        }

                        if (been.getData() == null) {
                            return;
                        }
                        if (been.getData().size() == 0) {
                            if(refreshLa!=null){
                                refreshLa.setNoMoreData(true);
                            }
                            return;
                        }else {
                            noull.setVisibility(View.GONE);
                            lists.addAll(been.getData());
                            takingapter.setLists(lists);
                            takingapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String errString) {
                ToastUtils.showToast(context, errString);

            }
        });
    }

    /**
     * Sends the order id and the new state. On code 200 the parsed ResultBooleanBeen goes to the
     * view's setUpdateState; otherwise the server message is shown. The local list is not changed
     * here.
     */
    @Override
    public void updateState(String id,int states, boolean isLoading, View view) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("State", states);

        modle.getUpdateState(okHttpUtils, map, isLoading, view);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                ResultBooleanBeen been = (ResultBooleanBeen) JsonUtils.fromJson(string, ResultBooleanBeen.class);
                if (been == null) {
                    return;
                }
                try{
                    if (been.getCode() == 200) {
                        personalview.setUpdateState(been);

                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String errString) {
                ToastUtils.showToast(context, errString);

            }
        });
    }

}
