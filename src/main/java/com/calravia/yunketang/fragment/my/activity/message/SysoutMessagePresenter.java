/*
 * Drives the message screen. Each public method builds the request parameters, hands them to
 * SysoutMessageModel, and registers an OnCallBack on its own OkHttpUtils instance to parse the
 * JSON reply. Notice and message pages are appended to one list held by the presenter and passed
 * to the adapter, so pages pile up until clearList empties it. After a non-empty notice page, it
 * fetches the unread count and, if that is above zero, marks every notice read, chaining three
 * requests, each on its own instance. Non-200 codes and errors show as toasts.
 */
package com.calravia.yunketang.fragment.my.activity.message;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.been.MyMessageBeen;
import com.calravia.yunketang.httpinfo.BannerInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SysoutMessagePresenter extends BasePresenter implements SysoutMessageContract.SysoutMessagePresenter {
    private SysoutMessageContract.SysoutMessageView sysoutview;
    private Context mcontext;
    SysoutMessageModel model;
    /**
     * Shared by getNotice and getMyMessage and handed to adapters by reference, so any adapter
     * given it sees later appends and clearList.
     */
    private List<BannerInfo.DataBean> lists = new ArrayList<>();

    public SysoutMessagePresenter(SysoutMessageContract.SysoutMessageView view, Context context) {
        super(view);
        this.sysoutview = view;
        this.mcontext = context;
        model = new SysoutMessageModel();
    }

    @Override
    public void getNotice(final RefreshLayout refreshLayout, final SysoutMessageAdapter adapter, final int PageIndex, int PageSize, boolean showView, final View errorview, final View order_default_layout) {
        // Clears the no-more-data flag before each request so that loading more is allowed again.
        if (refreshLayout != null)
            refreshLayout.setNoMoreData(false);
        final OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // PageIndex is also captured by the callback, which uses it to tell whether this is the
        // first page.
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        model.postNotice(instance, map, showView, errorview);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                BannerInfo beans = (BannerInfo) JsonUtils.fromJson(s, BannerInfo.class);
                // A reply that cannot be parsed is dropped without a toast, and the refresh state
                // stays as it was.
                if (beans == null) return;
                try {
                    if (beans.getCode() == 200) {
                        // On page 1 the empty-state layout is shown first and hidden only if data
                        // arrives, so an empty first page leaves it visible. Later pages never
                        // show it.
                        if (PageIndex == 1) order_default_layout.setVisibility(View.VISIBLE);//默认页面
                        if (beans.getData() == null)
                            return;

                        // An empty page marks the end of the data. For example, page 3 returning
                        // no items sets no-more-data while the rows already loaded stay.
                        if (beans.getData().size() == 0) {
                            if (refreshLayout != null)
                                refreshLayout.setNoMoreData(true);//没有新数据
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);//默认页面
                        // Appends rather than replaces, so the list only grows between clearList
                        // calls.
                        lists.addAll(beans.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                        // Starts the unread-count request, which may in turn call getUpdateAll.
                        getMyNoticecount();
                    } else {
                        ToastUtils.showToast(mcontext, beans.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the reply is printed and shown as a toast with
                    // its text, not passed on.
                    ToastUtils.showToast(mcontext, e + "");
                }

            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, msg);
            }
        });
    }

    /**
     * Follows the same flow as getNotice but uses the personal-message endpoint. It appends into
     * the same list and makes no unread-count follow-up.
     */
    @Override
    public void getMyMessage(final RefreshLayout refreshLayout, final MyMessageAdapter adapter, final int PageIndex, int PageSize, boolean showView, final View errorview, final View order_default_layout) {
        if (refreshLayout != null)
            refreshLayout.setNoMoreData(false);
        final OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        model.postMyMessage(instance, map, showView, errorview);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                BannerInfo beans = (BannerInfo) JsonUtils.fromJson(s, BannerInfo.class);
                if (beans == null) return;
                try {
                    if (beans.getCode() == 200) {
                        if (PageIndex == 1) order_default_layout.setVisibility(View.VISIBLE);//默认页面
                        if (beans.getData() == null)
                            return;
                        if (beans.getData().size() == 0) {
                            if (refreshLayout != null)
                                refreshLayout.setNoMoreData(true);//没有新数据
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);//默认页面
                        lists.addAll(beans.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mcontext, beans.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, msg);
            }
        });
    }

    @Override
    public void getUpdateAll() {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        model.getUpdate(instance);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                SyaoutMessageBeen beans = (SyaoutMessageBeen) JsonUtils.fromJson(s, SyaoutMessageBeen.class);
                if (beans == null) return;
                try {
                    // Only a non-200 code gives feedback; success is silent.
                    if (beans.getCode() != 200) {
                        ToastUtils.showToast(mcontext, beans.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }

            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, msg);
            }
        });
    }

    @Override
    public void getMyNoticecount() {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        model.getNoticecount(instance);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                MyMessageBeen beans = (MyMessageBeen) JsonUtils.fromJson(s, MyMessageBeen.class);
                if (beans == null) return;
                try {
                    if (beans.getCode() == 200) {
                        // Here getData is a number. With 5 unread notices, getUpdateAll is called
                        // once; with 0, the chain ends here.
                        if (beans.getData() > 0) {
                            getUpdateAll();//全部消息设置已读
                        }
                    } else {
                        ToastUtils.showToast(mcontext, beans.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, msg);
            }
        });
    }

    /**
     * Empties the shared list in place, so adapters holding it show no rows after their next
     * refresh.
     */
    public void clearList() {
        try {
            if (lists != null)
                lists.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
