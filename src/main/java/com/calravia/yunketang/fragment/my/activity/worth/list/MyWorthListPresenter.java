/*
 * Fetches one page of score records and appends it to a list kept across calls. getScorerecord
 * hands the page parameters to MyWorthModel on the OkHttpUtils instance and registers a callback
 * there that parses the JSON reply into MyWorthListBeen. On code 200 with rows, the rows are added
 * to the list, that same list is set on the adapter, and the adapter is notified. clearList
 * empties the list before a refresh.
 */
package com.calravia.yunketang.fragment.my.activity.worth.list;

import android.content.Context;
import android.view.View;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.worth.MyWorthModel;
import com.calravia.yunketang.fragment.my.been.MyWorthListBeen;
import com.calravia.yunketang.fragment.my.been.WorthListBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyWorthListPresenter extends BasePresenter implements MyWorthListContract.MyWorthListPresenter {
    /**
     * The list handed to the adapter: each successful page appends to it, and only clearList
     * empties it.
     */
    private List<WorthListBeen> lists = new ArrayList<>();
    private Context context;
    private int Score, NextScore;
    private MyWorthListContract.MyWorthListView myworthview;
    MyWorthModel model;
    public MyWorthListPresenter(MyWorthListContract.MyWorthListView IBaseView,Context context) {
        super(IBaseView);
        myworthview = IBaseView;
        this.context =context;
        model = new MyWorthModel();
    }

    @Override
    public void getScorerecord(final MyWorthListAdapter mycreditadapter, final int PageIndex, final int PageSize, Boolean isFirstLoad, View spin_kit, final View order_default_layout) {
        final OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        // Page number and page size, sent as the request parameters.
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        model.postWOrthList(instance, params, isFirstLoad, spin_kit);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                MyWorthListBeen been = (MyWorthListBeen) JsonUtils.fromJson(result, MyWorthListBeen.class);
                // A reply that fails to parse is ignored without any message.
                if (been == null) return;
                try {

                    if (been.getCode() == 200) {
                        // On page 1 the empty-state view is shown first and hidden below only if
                        // rows arrive, so an empty first page leaves it visible.
                        if (PageIndex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if(been.getData()==null)return;
                        // A later page with no rows changes nothing, so the list and views stay as
                        // they were.
                        if(been.getData().size()==0)return;
                        order_default_layout.setVisibility(View.GONE);
                        lists.addAll(been.getData());
                        // Passes the shared list, so the adapter sees every row loaded so far,
                        // e.g. 40 rows after two pages of 20.
                        mycreditadapter.setLists(lists);
                        mycreditadapter.notifyDataSetChanged();

                    } else {
                        // Any code other than 200 shows the code and message in a toast.
                        ToastUtils.showToast(context, "获取热门推荐状态码:" + been.getCode() + "，获取热门推荐报错信息:" + been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "获取热门推荐报错信息:" + e);
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(context, "获取热门推荐报错:" + result);
            }
        });

    }
    public void clearList(){
        try{
        // Clearing also empties the adapter's list, since both hold the same reference; the
        // adapter is notified only when the next page arrives.
        if(lists!=null){
            lists.clear();
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
