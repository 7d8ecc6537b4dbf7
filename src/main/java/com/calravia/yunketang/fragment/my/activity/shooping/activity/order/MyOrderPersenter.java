/*
 * Presenter for the shop order screens: each method builds the request parameters, hands them to
 * MyOrderModel together with an OkHttpUtils instance, then registers an OnCallBack on that same
 * instance to parse the JSON reply. List replies are appended to one of two presenter-owned lists,
 * lists for GoodOrderBeen pages and myorderlists for MyGoodOrderBeen pages, and the whole list is
 * then passed to the caller's adapter. Confirm and delete replies call back into the view through
 * setdelOrder. Server messages, transport errors and parse exceptions are all reported as toasts
 * on mcontext.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.order;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.been.OrderBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodOrderBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.OrderDetailsBeen;
import com.calravia.yunketang.fragment.shopping.activity.orderlist.MyGoodOrderBeen;
import com.calravia.yunketang.fragment.shopping.activity.orderlist.MyOrderBeen;
import com.calravia.yunketang.fragment.shopping.activity.orderlist.MyOrderListAdapter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderPersenter extends BasePresenter implements MyOrderContract.MyorderPresenter{
    /**
     * Kept alongside the reference given to BasePresenter so the confirm and delete callbacks can
     * call setdelOrder on it.
     */
    private MyOrderContract.MyorderView myorderview;

    /**
     * Used only as the context for toasts raised from the response callbacks.
     */
    private Context mcontext;


    /**
     * Builds and sends the actual HTTP requests; created once per presenter in the constructor and
     * reused by every request method.
     */
    MyOrderModel model;

    public MyOrderPersenter(MyOrderContract.MyorderView myorderview, Context mcontext) {
        super(myorderview);
        this.myorderview = myorderview;
        this.mcontext = mcontext;
        model = new MyOrderModel();
    }

    /**
     * Accumulated pages for getOrderListHttp; the same list object is handed to MyOrderAdapter
     * after every page, so the adapter always sees the running total.
     */
    private List<OrderBeen> lists = new ArrayList<>();
    /**
     * Accumulated pages for getTotalOrderListHttp, handed to MyOrderListAdapter in the same way.
     */
    private List<MyOrderBeen> myorderlists = new ArrayList<>();



    /**
     * The lock covers only building and sending the request; the callback bodies below are not
     * synchronized.
     */
    @Override
    public synchronized void getOrderListHttp(final RefreshLayout refreshLayout, final MyOrderAdapter adapter, int type, int payState,final int PageIndex, int pageSize,boolean showLoading, View view, final View order_default_layout) {
        // Re-enables load-more before every request; it is switched off again only when a page
        // comes back as an empty list.
        if (refreshLayout != null)
            refreshLayout.setNoMoreData(false);
        final OkHttpUtils instance = new OkHttpUtils();
        // Type and PayState select which orders are listed, PageIndex and PageSize select the
        // page; all four go to the model as one parameter map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Type",type);
        map.put("PayState",payState);
        map.put("PageIndex",PageIndex);
        map.put("PageSize",pageSize);
        model.postMyOrder(instance,map,showLoading,view);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                GoodOrderBeen mybeen = JsonUtils.fromJson(result, GoodOrderBeen.class);
                try {
                    // A reply that fails to parse produces a toast and leaves the list and layouts
                    // untouched.
                    if (mybeen == null) {
                        ToastUtils.showToast(mcontext, "商城订单列表数据异常");
                        return;
                    }
                    if (mybeen.getCode() == 200) {
                        // On the first page the default layout is shown before the data is
                        // checked, so it stays visible when page 1 is null or empty and is hidden
                        // only by a non-empty page. The adapter is told at once, so rows the
                        // caller's clearList removed do not stay shown.
                        if (PageIndex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                        }
                        // A null data field ends handling without touching noMoreData, unlike an
                        // empty list, which turns load-more off.
                        if (mybeen.getData() == null) {
                            return;
                        } else if (mybeen.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            order_default_layout.setVisibility(View.GONE);
                            // Appends without clearing, even on page 1; earlier pages are removed
                            // only through clearList. Example: after pages 1 and 2 with 10 items
                            // each, lists holds 20 and the adapter is given those 20.
                            lists.addAll(mybeen.getData());
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(mcontext, mybeen.getMsg());
                    }
                } catch (Exception aex) {
                    aex.printStackTrace();
                    ToastUtils.showToast(mcontext, "" + aex);
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(mcontext,errorMsg);
            }
        });

    }

    @Override
    public void getTotalOrderListHttp(final RefreshLayout refreshLayout, final MyOrderListAdapter adapter, int state,final int PageIndex, int pageSize,boolean showLoading, View view, final View order_default_layout) {
        if (refreshLayout != null)
            refreshLayout.setNoMoreData(false);
        // A new OkHttpUtils is created for this request, as for getOrderListHttp, whereas the
        // confirm and delete requests use OkHttpUtils.getInstance().
        final OkHttpUtils instance = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("State",state);
        map.put("PageIndex",PageIndex);
        map.put("PageSize",pageSize);
        model.postMyTotalOrder(instance,map,showLoading,view);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                MyGoodOrderBeen mybeen = JsonUtils.fromJson(result, MyGoodOrderBeen.class);
                // Unlike getOrderListHttp, an unparseable reply is dropped without a toast.
                if( mybeen == null)
                    return;
                try {
                    if (mybeen.getCode() == 200) {
                        if (PageIndex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                            clearList();
                            adapter.setLists(myorderlists);
                            adapter.notifyDataSetChanged();
                        }
                        if (mybeen.getData() == null) {
                            return;
                        } else if (mybeen.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            // Page 1 resets the lists as soon as a successful reply arrives, so an
                            // empty or null first page also clears the previous items.
                            // Example: 20 items loaded, then page 1 returns 10: clearList empties
                            // both lists and myorderlists ends with 10.
                            if (PageIndex == 1) {
                                clearList();

                            }
                            order_default_layout.setVisibility(View.GONE);
                            myorderlists.addAll(mybeen.getData());
                            adapter.setLists(myorderlists);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(mcontext, mybeen.getMsg());
                    }
                } catch (Exception aex) {
                    aex.printStackTrace();
                    ToastUtils.showToast(mcontext, "" + aex);
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(mcontext,errorMsg);
            }
        });

    }



    /**
     * Sends the confirm request for PayCode; on code 200 the view's setdelOrder runs before the
     * server message is toasted, and any other code only toasts the message.
     */
    @Override
    public void getConfirmOrder(String PayCode) {
        final OkHttpUtils instance = OkHttpUtils.getInstance();
        model.getConfirmOrder(instance,PayCode);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                OrderDetailsBeen detailsBeen = JsonUtils.fromJson(result, OrderDetailsBeen.class);
                if( detailsBeen == null)
                    return;
                try {
                    if (detailsBeen.getCode() == 200) {
                        myorderview.setdelOrder();
                        ToastUtils.showToast(mcontext,detailsBeen.getMsg());
                    }else {
                        ToastUtils.showToast(mcontext, detailsBeen.getMsg());
                    }
                } catch (Exception aex) {
                    aex.printStackTrace();
                    ToastUtils.showToast(mcontext, "" + aex);
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(mcontext,errorMsg);
            }
        });
    }

    /**
     * Same flow as getConfirmOrder but through getDelOrder; the failure toasts here also carry the
     * returned code or error text.
     */
    @Override
    public void getdelOrder(String PayCode) {
        final OkHttpUtils instance = OkHttpUtils.getInstance();
        model.getDelOrder(instance,PayCode);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                OrderDetailsBeen detailsBeen = JsonUtils.fromJson(result, OrderDetailsBeen.class);
                if( detailsBeen == null)
                    return;
                try {
                    if (detailsBeen.getCode() == 200) {
                        myorderview.setdelOrder();
                        ToastUtils.showToast(mcontext,detailsBeen.getMsg());
                    }else {
                        ToastUtils.showToast(mcontext, "获取删除订单状态码:" + detailsBeen.getCode() + "，获取删除订单报错信息:" + detailsBeen.getMsg());
                    }
                } catch (Exception aex) {
                    aex.printStackTrace();
                    ToastUtils.showToast(mcontext, "获取删除订单报错信息:" + aex);
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(mcontext,"获取删除订单报错:"+errorMsg);
            }
        });
    }




    /**
     * Empties both accumulated lists, including lists, which getOrderListHttp never clears itself;
     * the null checks matter because the setters accept null.
     */
    public void clearList() {
        try {
            if (lists != null)
                lists.clear();
            if (myorderlists != null)
                myorderlists.clear();
        }catch (Exception aex){
            aex.printStackTrace();
        }
    }

    public List<OrderBeen> getLists() {
        return lists;
    }

    /**
     * Replaces the list that later getOrderListHttp replies append to and pass to the adapter.
     */
    public void setLists(List<OrderBeen> lists) {
        this.lists = lists;
    }

    public List<MyOrderBeen> getMyorderlists() {
        return myorderlists;
    }

    /**
     * Replaces the list that later getTotalOrderListHttp replies append to and pass to the
     * adapter.
     */
    public void setMyorderlists(List<MyOrderBeen> myorderlists) {
        this.myorderlists = myorderlists;
    }
}
