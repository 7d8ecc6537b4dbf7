/*
 * Loads three shop sections: books and stationery, hot items, and gifts. Each load posts
 * PageIndex, PageSize and Type through ShoppingModell and parses the JSON reply as MyShoopingBeen
 * in an OnCallBack registered on the instance from OkHttpUtils.getInstance. A code-200 reply with
 * a non-empty list shows the section view, shows the "more" view when getRowCount exceeds 4, and
 * stores the page in that section's list field. It then passes the same list to the adapter and
 * notifies it. Other codes, exceptions and request errors show a toast. The book and hot loads
 * report to the view through sethotShoopring(type); the gift load reports an empty page through
 * setNoMessage.
 */
package com.calravia.yunketang.fragment.my.activity.shooping;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.been.ShoopingBeen;
import com.calravia.yunketang.fragment.my.been.MyShoopingBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingPresenter extends BasePresenter implements ShoppingContract.ShoppingPresenter {
    /**
     * Only the first getShoopingSellLike call on this presenter shows spin_kit; later reloads skip
     * the spinner.
     */
    boolean first = true;
    private ShoppingContract.ShoppingView shoopingview;
    private Context mcontext;
    ShoppingModell model;

    private BottomSheetDialog dialog;

    /**
     * Each list holds the last page received for its section. The same object is handed to that
     * section's adapter, so changing it in place changes what the adapter shows after the next
     * notify.
     */
    private List<ShoopingBeen> listshot = new ArrayList<>();
    private List<ShoopingBeen> listgift = new ArrayList<>();
    private List<ShoopingBeen> lists = new ArrayList<>();


    public ShoppingPresenter(ShoppingContract.ShoppingView shoopingview, Context mcontext) {
        super(shoopingview);
        this.shoopingview = shoopingview;
        this.mcontext = mcontext;
        model = new ShoppingModell();

    }

    //获取书本文具
    @Override
    public synchronized void getShoopingBook(final View rela_book, RefreshLayout layout, final ShoopingBookAdapter shoopingbookadapter, int pageindex, int pagesize, final int type, final View rela_more) {
        // synchronized only covers sending the request. The callback runs later, outside the lock.
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageindex);
        map.put("PageSize", pagesize);
        map.put("Type", type);
        model.postShopping(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                MyShoopingBeen myshoopingbeen = (MyShoopingBeen) JsonUtils.fromJson(s, MyShoopingBeen.class);
                // Called before any parsing, so the view hears about the reply even when it is
                // empty or cannot be parsed.
                shoopingview.sethotShoopring(type);
                // The section is hidden first and shown again only for a non-empty page. An
                // unparsable, empty or failed reply leaves it hidden.
                if (rela_book != null) {
                    rela_book.setVisibility(View.GONE);
                }
                if (null == myshoopingbeen) {
                    return;
                }
                try {
                    if (myshoopingbeen.getCode() == 200) {
                        if (myshoopingbeen.getData() == null) {
                            return;
                        }
                        if (myshoopingbeen.getData().size() == 0) {
                            return;
                        }
                        if (rela_book != null) {
                            rela_book.setVisibility(View.VISIBLE);
                        }
                        if (rela_more != null) {
                            // Example: a row count of 10 shows "more" and a row count of 4 hides
                            // it. The limit is 4 whatever the pagesize is.
                            if (myshoopingbeen.getRowCount() > 4) {
                                rela_more.setVisibility(View.VISIBLE);
                            } else {
                                rela_more.setVisibility(View.GONE);
                            }
                        }
                        // The new page replaces the list rather than being appended, so a later
                        // pageindex shows only that page's items.
                        lists = myshoopingbeen.getData();
                        shoopingbookadapter.setLists(lists);
                        shoopingbookadapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mcontext, myshoopingbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }

            }

            @Override
            public void callErrorBack(String s) {
                ToastUtils.showToast(mcontext, s);
                shoopingview.sethotShoopring(type);
            }
        });
    }

    //获取热门商圈
    @Override
    public synchronized void getShoopingSellLike(final View rela_hotambitus, RefreshLayout layout, final View spin_kit, final HotShoopingAdapter shoopingadapter, int pageindex, int pagesize, final int type, final View rela_more) {
        if (first) {
            first = false;
            if (spin_kit != null) {
                spin_kit.setVisibility(View.VISIBLE);

            }
        }
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageindex);
        map.put("PageSize", pagesize);
        map.put("Type", type);
        model.postShopping(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                // The spinner is hidden on every outcome: at the start of success, in the catch
                // block, and in callErrorBack.
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }
                if (rela_hotambitus != null) {
                    rela_hotambitus.setVisibility(View.GONE);
                }
                MyShoopingBeen myshoopingbeen = (MyShoopingBeen) JsonUtils.fromJson(s, MyShoopingBeen.class);
                shoopingview.sethotShoopring(type);
                if (null == myshoopingbeen) {
                    return;
                }
                try {
                    if (myshoopingbeen.getCode() == 200) {
                        if (myshoopingbeen.getData() == null) {
                            return;
                        }
                        if (myshoopingbeen.getData().size() == 0) {
                            return;
                        }
                        if (rela_hotambitus != null) {
                            rela_hotambitus.setVisibility(View.VISIBLE);

                        }
                        if (rela_more != null) {
                            if (myshoopingbeen.getRowCount() > 4) {
                                rela_more.setVisibility(View.VISIBLE);
                            } else {
                                rela_more.setVisibility(View.GONE);
                            }
                        }
                        // Replaced wholesale just like the book list; the hot adapter receives
                        // this same object.
                        listshot = myshoopingbeen.getData();
                        shoopingadapter.setLists(listshot);
                        shoopingadapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mcontext, myshoopingbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (spin_kit != null) {
                        spin_kit.setVisibility(View.GONE);
                    }
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String s) {
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }

                ToastUtils.showToast(mcontext, s);
                shoopingview.sethotShoopring(type);
            }
        });
    }

    //获取礼品
    @Override
    public synchronized void getGiftSellLike(final View rela_gift, RefreshLayout layout, final GiftAdapter shoopingadapter, int pageindex, int pagesize, final int type, final View rela_more) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageindex);
        map.put("PageSize", pagesize);
        map.put("Type", type);
        model.postShopping(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                // Unlike the other two loads, this one never calls sethotShoopring. A null data
                // field returns silently, while an empty page calls setNoMessage.
                MyShoopingBeen myshoopingbeen = (MyShoopingBeen) JsonUtils.fromJson(s, MyShoopingBeen.class);
                if (rela_gift != null) {
                    rela_gift.setVisibility(View.GONE);
                }
                if (null == myshoopingbeen) {
                    return;
                }
                try {
                    if (myshoopingbeen.getCode() == 200) {
                        if (myshoopingbeen.getData() == null) {
                            return;
                        }
                        if (myshoopingbeen.getData().size() == 0) {
                            shoopingview.setNoMessage();
                            return;
                        }
                        if (rela_gift != null) {
                            rela_gift.setVisibility(View.VISIBLE);
                        }
                        if (rela_more != null) {
                            if (myshoopingbeen.getRowCount() > 4) {
                                rela_more.setVisibility(View.VISIBLE);
                            } else {
                                rela_more.setVisibility(View.GONE);
                            }
                        }
                        // The gift adapter receives this same list object.
                        listgift = myshoopingbeen.getData();
                        shoopingadapter.setLists(listgift);
                        shoopingadapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mcontext, myshoopingbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String s) {
                // A request error only shows a toast. rela_gift was not touched before the reply,
                // so it keeps whatever visibility it had.
                ToastUtils.showToast(mcontext, s);
            }
        });
    }


    /**
     * Empties the book list in place. The book adapter holds the same object, so after its next
     * notify it shows only its header and footer. The hot and gift lists are left as they are. Any
     * exception is printed and swallowed.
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


    public List<ShoopingBeen> getListshot() {
        return listshot;
    }

    /**
     * The setters swap references without notifying any adapter, so the adapters keep the lists
     * they were last given.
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
