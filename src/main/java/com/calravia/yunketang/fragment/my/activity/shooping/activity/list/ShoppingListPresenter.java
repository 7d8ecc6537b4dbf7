/*
 * Fetches paged shop items for the list screen and keeps them in three growing lists, one per
 * product type. Each fetch method first clears the refresh layout's no-more-data flag. It then
 * posts PageIndex, PageSize and Type through ShoppingModell and handles the JSON reply in a
 * callback. On code 200 with items it appends them to its list and hands the whole list to the
 * adapter; an empty page marks that there is no more data, and any other code shows the server
 * message. clearList empties all three lists before a fresh page 1, and the getters let the
 * activity read and edit the same item objects.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.list;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.been.ShoopingBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.GiftAdapter;
import com.calravia.yunketang.fragment.my.activity.shooping.HotShoopingAdapter;
import com.calravia.yunketang.fragment.my.activity.shooping.ShoopingBookAdapter;
import com.calravia.yunketang.fragment.my.activity.shooping.ShoppingContract;
import com.calravia.yunketang.fragment.my.activity.shooping.ShoppingModell;
import com.calravia.yunketang.fragment.my.been.MyShoopingBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingListPresenter extends BasePresenter implements ShoppingContract.ShoppingPresenter {

    private Context mcontext;

    /**
     * Notified through sethotShoopring with the requested type after book and hot-item replies and
     * after errors.
     */
    private ShoppingContract.ShoppingView shoopingview;
    ShoppingModell model;
    private BottomSheetDialog dialog;

    public ShoppingListPresenter(ShoppingContract.ShoppingView shopping, Context mcontext) {
        super(shopping);
        this.shoopingview = shopping;
        this.mcontext = mcontext;
        model = new ShoppingModell();
    }

    /**
     * Each list grows by addAll on every successful page and shrinks only through clearList or a
     * setter; lists holds books, listshot hot-selling goods and listgift gift packs.
     */
    private List<ShoopingBeen> listshot = new ArrayList<>();
    private List<ShoopingBeen> lists = new ArrayList<>();
    private List<ShoopingBeen> listgift = new ArrayList<>();


    @Override
    public synchronized void getShoopingBook(View view, RefreshLayout refreshLayout, ShoopingBookAdapter bookadapter, int PageIndex, int PageNum, int Type, View rela_more) {

        // Turns loading-more back on before each request, so a list marked as finished can load
        // again after a refresh.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtilsinfo = OkHttpUtils.getInstance();
        // Request body: 1-based page number, items per page and the product type code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);//第几页
        map.put("PageSize", PageNum);//每页条数
        map.put("Type", Type);//商品类型
        model.postShopping(okHttpUtilsinfo, map);
        okHttpUtilsinfo.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String info) {
                // A null parse result ends handling with no message; sethotShoopring is called
                // before any checks, so the view is notified even when the reply is later
                // rejected.
                MyShoopingBeen restt = JsonUtils.fromJson(info, MyShoopingBeen.class);
              shoopingview.sethotShoopring(Type);
                if (restt == null) {
                    return;
                }
                try {
                    if (restt.getCode() == 200) {
                        if (restt.getData() == null) {
                            return;
                        }
                        // An empty page means the request went past the last page; for example, 10
                        // items in total with PageSize 10 make page 2 return 0 items, and
                        // load-more is disabled.
                        if (restt.getData().size() == 0) {
                            if (refreshLayout != null) {//禁止加载更多
                                refreshLayout.setNoMoreData(true);
                            }

                        } else {
                            if (rela_more != null) {
                                // The "more" view is shown only when the page holds more than 4
                                // items, so 5 shows it and 4 hides it; the list activity passes
                                // null, so this is skipped there.
                                if (restt.getData().size() > 4) {//大于4显示
                                    rela_more.setVisibility(View.VISIBLE);
                                } else {
                                    rela_more.setVisibility(View.GONE);
                                }
                            }
                            // Appends the new page and passes the whole accumulated list to the
                            // adapter, so after two full pages of 10 the adapter holds 20 items.
                            lists.addAll(restt.getData());
                            bookadapter.setLists(lists);
                            bookadapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(mcontext, restt.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");

                }
            }

            @Override
            public void callErrorBack(String error) {
                // A transport error shows its text and still notifies the view so it can react for
                // this type.
                ToastUtils.showToast(mcontext, error);
                shoopingview.sethotShoopring(Type);
            }

        });
    }

    /*热卖周边商品*/
    @Override
    public synchronized void getShoopingSellLike(View view, RefreshLayout refreshLayout, View rela_hot_more, HotShoopingAdapter hotadapter, int PageIndex, int PageNum, int Type, View rela_more) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtilsinfo = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);//第几页
        map.put("PageSize", PageNum);//每页条数
        map.put("Type", Type);//商品类型
        model.postShopping(okHttpUtilsinfo, map);
        okHttpUtilsinfo.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String info) {
                MyShoopingBeen restt = JsonUtils.fromJson(info, MyShoopingBeen.class);
                shoopingview.sethotShoopring(Type);
                if (restt == null) {
                    return;
                }
                try {
                    if (restt.getCode() == 200) {
                        if (restt.getData() == null) {
                            return;
                        }
                        if (restt.getData().size() == 0) {
                            if (refreshLayout != null) {//禁止加载更多
                                refreshLayout.setNoMoreData(true);
                            }

                        } else {
                            if (rela_more != null) {
                                if (restt.getData().size() > 4) {//大于4显示
                                    rela_more.setVisibility(View.VISIBLE);
                                } else {
                                    rela_more.setVisibility(View.GONE);
                                }
                            }

                            listshot.addAll(restt.getData());
                            hotadapter.setLists(listshot);
                            hotadapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.showToast(mcontext, restt.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(mcontext, error);
                shoopingview.sethotShoopring(Type);
            }

        });
    }

    /*实用礼包*/
    @Override
    public synchronized void getGiftSellLike(View view, RefreshLayout refreshLayout, GiftAdapter giftadapter, int PageIndex, int PageNum, int typpe, View rela_more) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtilsinfo = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);//第几页
        map.put("PageSize", PageNum);//每页条数
        map.put("Type", typpe);//商品类型
        model.postShopping(okHttpUtilsinfo, map);
        okHttpUtilsinfo.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String info) {
                MyShoopingBeen restt = JsonUtils.fromJson(info, MyShoopingBeen.class);
                if (restt == null) {
                    return;
                }
                try {
                    if (restt.getCode() == 200) {
                        if (restt.getData() == null) {
                            return;
                        }
                        if (restt.getData().size() == 0) {
                            if (refreshLayout != null) {//禁止加载更多
                                refreshLayout.setNoMoreData(true);
                            }

                        } else {
                            if (rela_more != null) {
                                if (restt.getData().size() > 4) {//大于4显示
                                    rela_more.setVisibility(View.VISIBLE);
                                } else {
                                    rela_more.setVisibility(View.GONE);
                                }
                            }

                            listgift.addAll(restt.getData());
                            giftadapter.setLists(listgift);
                            giftadapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(mcontext, restt.getMsg());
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
     * Clears all three lists whatever type is on screen; the null checks are needed because the
     * setters accept any reference, and any exception is only printed.
     */
    public void clearList() {
        try {
            if (lists != null) {
                lists.clear();
            }
            if (listgift != null) {
                listgift.clear();
            }
            if (listshot != null) {
                listshot.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ShoopingBeen> getListshot() {
        return listshot;
    }

    /**
     * Replaces the list reference; later pages are appended to the new list and handed to the
     * adapter on the next successful fetch.
     */
    public void setListshot(List<ShoopingBeen> listshot) {
        this.listshot = listshot;
    }

    public List<ShoopingBeen> getLists() {
        return lists;
    }

    public void setLists(List<ShoopingBeen> lists) {
        this.lists = lists;
    }

    public List<ShoopingBeen> getListgift() {
        return listgift;
    }

    public void setListgift(List<ShoopingBeen> listgift) {
        this.listgift = listgift;
    }
}
