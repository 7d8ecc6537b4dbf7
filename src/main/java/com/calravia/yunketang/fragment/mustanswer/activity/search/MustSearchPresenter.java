/*
 * Runs the search requests for MustSearchActivity and keeps their results. Course pages accumulate
 * in lists, and navigation tags are stored in Conditions. Each query builds a parameter map, has
 * MustSearchModel send it, then installs an OnCallBack that parses the JSON. On code 200 the
 * callback updates the adapter and the empty-state view; on any other code it shows a toast. The
 * activity reads lists and Conditions back by position on item clicks, and it must call clearList
 * before asking for page 1 so a new search does not add to old results.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.search;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustNavBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustResult;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索页Presenter 类
 */
public class MustSearchPresenter extends BasePresenter implements MustSearchContract.MustSearchPresenter {
    private Context context;
    /**
     * Shared by every result query; each call installs its callback on this client after the
     * request is sent.
     */
    OkHttpUtils okHttpUtils = new OkHttpUtils();
    private MustSearchContract.MustSearchView searchview;
    MustSearchModel model;
    /**
     * Grows by one page per successful reply; the adapter is given this same object, so clearList
     * also empties what the adapter shows.
     */
    private  List<MustClassBeen>  lists= new ArrayList<>();
    public MustSearchPresenter(MustSearchContract.MustSearchView view,Context context ) {
        super(view);
        this.searchview = view;
        this.context    = context;
        model           = new MustSearchModel();
    }

    /**
     * Clears the no-more-data flag first, so a list that had reached its end can load again, then
     * sends PageIndex, PageSize, KeyWord, Id and From.
     */
    @Override
    public void getResultList(final RefreshLayout refreshLayout, final MustClassSearchAdapter adapter, final int pageindex, int mPageSize, String keyword, String mustid, boolean isDynamic, View spinKit, final View order_default_layout, int from) {
        if (null != refreshLayout) {
            refreshLayout.setNoMoreData(false);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageindex);
        map.put("PageSize",mPageSize);
        map.put("KeyWord",keyword);
        map.put("Id",mustid);
        map.put("From",from);
        model.postReviewListHttp (okHttpUtils,map,isDynamic,spinKit,from);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {

                MustClassResult result = (MustClassResult) JsonUtils.fromJson(data, MustClassResult.class);
                if (null == result) {
                    return;
                }

                try {
                    if (result.getCode() == 200) {

                        // On page 1 the empty-state view is shown first and hidden only if rows
                        // arrive, so a search with no hits leaves it visible. On later pages an
                        // empty reply only sets no-more-data.
                        if (pageindex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                        }

                        if (null == result.getData()) {
                            return;
                        }
                        if (result.getData().size() == 0) {
                            if (null != refreshLayout) {
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        // Appends rather than replaces: a second page of 10 rows after a first
                        // page of 10 gives the adapter 20.
                        lists.addAll(result.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A code other than 200 shows the server's message and leaves the list
                        // unchanged.
                        ToastUtils.showToast(context, result.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while updating the views is printed and shown as a toast with
                    // its text.
                    e.printStackTrace();
                    ToastUtils.showToast(context,e + "");
                }
            }
            @Override
            public void callErrorBack(String erro) {
                ToastUtils.showToast(context,erro + "");
            }
        });

    }
    /**
     * Null until the navigation reply succeeds; after that it holds the server's navs list, which
     * the activity indexes by tag position.
     */
    private List<MustNavBeen> Conditions;
    /**
     * Uses the client from OkHttpUtils.getInstance instead of the field, and on success gives the
     * adapter both the tags and the mustid passed in.
     */
    @Override
    public void getRecommentHttp(final MustHotSearchAdapter hotadapter,int from,final String mustid) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String,Object> map =new HashMap<>();
        model.getReviewList(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                MustResult result = (MustResult) JsonUtils.fromJson(data, MustResult.class);
                if (null == result) {
                    return;
                }
                try {
                    if (result.getCode() == 200) {

                        if (null == result.getData()) {
                            return;
                        }
                        Conditions = result.getData().getNavs();
                        hotadapter.setLists(Conditions);
                        hotadapter.setMustid(mustid);
                        hotadapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.showToast(context, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context,e + "");
                }
            }
            @Override
            public void callErrorBack(String erro) {
                ToastUtils.showToast(context,erro);
            }
        });

    }

    public List<MustNavBeen> getConditions() {
        return Conditions;
    }

    public void setConditions(List<MustNavBeen> conditions) {
        Conditions = conditions;
    }

    /**
     * Empties the accumulated results in place; an exception is only printed.
     */
    public void clearList() {
        try {
            if(null != lists){
                lists.clear();
            }
        }catch (Exception e ){
            e.printStackTrace();
        }

    }

    public List<MustClassBeen> getLists() {
        return lists;
    }

    /**
     * Replaces the list object itself; the adapter keeps the list it was last given until the next
     * successful reply hands it this one.
     */
    public void setLists(List<MustClassBeen> lists) {
        this.lists = lists;
    }
}
