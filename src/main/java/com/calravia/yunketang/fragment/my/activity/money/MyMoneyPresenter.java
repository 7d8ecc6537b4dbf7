/*
 * Runs the wallet and promotion-list requests for MyMoneyActivity and turns their JSON replies
 * into view updates. On Code 200, getMoney parses a GoodBeen and hands it to setMoney.
 * getPromoList parses a MyMoneyBeen, shows or hides the placeholder and more views, appends the
 * page to a list kept across calls, and gives that list to the adapter. clearList empties that
 * list, so callers reloading page 1 must call it to avoid duplicate rows. Any other code, or an
 * exception while handling a reply, is shown as a toast.
 */
package com.calravia.yunketang.fragment.my.activity.money;

import android.content.Context;
import android.view.View;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMoneyPresenter extends BasePresenter implements MyMoneyContract.MyMoneyPresenter {
    MyMoneyModel model;

    private MyMoneyContract.MyMoneyView myview;
    private Context mcontext;

    /**
     * Collects every page received; the adapter is given this same list, so clearing it here also
     * empties the adapter's data.
     */
    private List<ProMoListBeen> lists = new ArrayList<>();

    public MyMoneyPresenter(MyMoneyContract.MyMoneyView view, Context mcontext) {
        super(view);
        this.myview = view;
        this.mcontext = mcontext;
        model = new MyMoneyModel();
    }

    @Override
    public void getMoney() {
        final OkHttpUtils okhttp = OkHttpUtils.getInstance();
        model.getMoney(okhttp);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                GoodBeen bean = (GoodBeen) JsonUtils.fromJson(result, GoodBeen.class);
                // A reply that cannot be parsed is dropped with no toast.
                if (bean == null) {
                    return;
                }
                try {
                    if (bean.getCode() == 200) {
                        // A 200 reply with no data is also ignored, so the view keeps its previous
                        // figures.
                        if (bean.getData() == null) return;
                        myview.setMoney(bean);
                    } else {
                        ToastUtils.showToast(mcontext, bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });
    }

    @Override
    public void getPromoList(final MyMoneyAdapter adapter, final int PageIndex, final int PageSize, boolean isTure, View progressbar, final View order_default_layout, final View line_more) {
        final OkHttpUtils okhttp = OkHttpUtils.getInstance();
        HashMap<String, Object> par = new HashMap<>();
        par.put("PageIndex", PageIndex);
        par.put("PageSize", PageSize);
        model.postPromoList(okhttp, par, isTure, progressbar);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                MyMoneyBeen been = (MyMoneyBeen) JsonUtils.fromJson(result, MyMoneyBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        // On page 1 the placeholder is shown first and hidden below only if
                        // records come back, so a page 1 with no data or an empty list leaves it
                        // visible.
                        if (PageIndex == 1) {
                            if (order_default_layout != null) {
                                order_default_layout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (been.getData() == null) return;
                        if (been.getData().size() == 0) return;
                        if (line_more != null) {
                            // Compared with the literal 4, not with PageSize: RowCount 5 shows the
                            // more view and RowCount 4 hides it.
                            if (been.getRowCount() <= 4) {
                                line_more.setVisibility(View.GONE);
                            } else {
                                line_more.setVisibility(View.VISIBLE);
                            }
                        }
                        if (order_default_layout != null) {
                            order_default_layout.setVisibility(View.GONE);
                        }

                        // Records are appended, not replaced, so two page-1 loads with no
                        // clearList between them list each record twice.
                        lists.addAll(been.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mcontext, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
            }
        });

    }

    /**
     * Does not notify the adapter; the list on screen changes only when the next successful page
     * calls notifyDataSetChanged.
     */
    public void clearList() {
        try {
            if (lists != null) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
