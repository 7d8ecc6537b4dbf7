/*
 * Runs the search screen's two loads, hot-search terms and a paged result list. Each load is sent
 * through SearchModel, and its reply is parsed in a callback set on the same OkHttpUtils that sent
 * the request. Results build up in lists across pages, so a new search should call clearList
 * before asking for page 1. Hot terms are kept in Conditions and handed to the HotSearchAdapter. A
 * code other than 200, a parse exception or a transport error is shown as a toast.
 */
package com.calravia.yunketang.activity.search;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.more.RecommentAdapter;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchPresenter extends BasePresenter implements SearchContract.SearchPresenter{

    private SearchContract.SearchView searchview;
    private Context context;
    SearchModel model ;
    /**
     * Used only for result-list requests; getRecommentHttp sends through OkHttpUtils.getInstance()
     * and sets its callback there.
     */
    OkHttpUtils okHttpUtils  = new OkHttpUtils();
    /**
     * Latest non-empty hot-search list; null until the first successful getRecommentHttp.
     */
    private List<ConditionsBeen> Conditions;
    /**
     * Results of every page loaded since the last clearList; this same list object is handed to
     * the RecommentAdapter.
     */
    private List<DataBean> lists = new ArrayList<>();

    public SearchPresenter(SearchContract.SearchView searchview, Context context) {
        super(searchview);
        this.searchview = searchview;
        this.context = context;
        model = new SearchModel();
    }



    public List<ConditionsBeen> getConditions() {
        return Conditions;
    }

    public void setConditions(List<ConditionsBeen> conditions) {
        Conditions = conditions;
    }

    @Override
    public void getResultList(final RefreshLayout refreshLayout, final RecommentAdapter adapter, final int pageindex, int pagesize, String keyword, String fileid, boolean useView, View v, final View order_default_layout, final int from) {
        //置空上拉的数据
        if(refreshLayout != null){
            // Reopens paging for this request; it is set back to true when a page comes back
            // empty.
            refreshLayout.setNoMoreData(false);
        }
        HashMap<String,Object> hashmap = new HashMap<>();
        hashmap.put("PageIndex" ,pageindex);
        hashmap.put("PageSize" , pagesize);
        hashmap.put("KeyWord" , keyword);
        // from 0 filters by FileId and sends From 0. Any other from sends fileid as NavId and
        // always From 1, even for from 2, while the endpoint still follows from.
        if(from  == 0){
            hashmap.put("FileId" , fileid);
            hashmap.put("From", from);
        }else{
            hashmap.put("NavId", fileid);
            hashmap.put("From", 1);
        }
        model.postReviewListHttp(okHttpUtils ,hashmap, useView, v ,from);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                HomeZhiBoBeen  homeZhiBoBeen = JsonUtils.fromJson(json ,HomeZhiBoBeen.class);
                // JSON that cannot be parsed ends the callback with no toast.
                if(homeZhiBoBeen == null){
                    return;
                }
                try {
                    if(homeZhiBoBeen.getCode() == 200){
                        // On page 1 the empty-state layout is shown first and hidden below only
                        // when rows arrive, so an empty first page leaves it visible.
                        if(pageindex == 1){
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if(homeZhiBoBeen.getData() == null){
                            return;
                        }
                        // An empty page marks the end of paging; rows from earlier pages stay in
                        // lists.
                        if(homeZhiBoBeen.getData().size()  == 0){
                            if(refreshLayout != null){
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        // Rows are appended rather than replaced, e.g. two pages of 10 give 20
                        // rows.
                        lists.addAll(homeZhiBoBeen.getData());
                        adapter.setLists(lists);
                        // Tells the adapter which source the rows came from; from 0 sets nothing.
                        if(from == 1){
                            adapter.setJudje("1");
                        }else if(from == 2){
                            adapter.setJudje("2");
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showToast(context, homeZhiBoBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context , ""+e);
                }

            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context , ""+json);
            }
        });
    }

    @Override
    public void getRecommentHttp(final HotSearchAdapter adapter ,int from) {
        // Hot-search requests go through the shared instance, not the okHttpUtils field.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String ,Object> hashMap = new HashMap<>();
        model.getReviewList(okHttpUtils ,from);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                HotBeen homeZhiBoBeen = JsonUtils.fromJson(json ,HotBeen.class);
                if(homeZhiBoBeen == null){
                    return;
                }
                try {
                    if(homeZhiBoBeen.getCode()  == 200){
                        if(homeZhiBoBeen.getData() == null){
                            return;
                        }
                        // A null or empty reply keeps the previous Conditions and adapter
                        // contents.
                        if(homeZhiBoBeen.getData().size()  == 0){
                            return;
                        }
                        Conditions = homeZhiBoBeen.getData();
                        adapter.setLists(Conditions);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showToast(context, homeZhiBoBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context , ""+e);
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context ,json);
            }
        });

    }


    /**
     * Empties the shared results in place, so the adapter holding the same list also shows it
     * empty after its next refresh.
     */
    public void clearList(){
        try {
            if (lists != null) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public List<DataBean> getLists() {
        return lists;
    }

    /**
     * Replaces the page store; later pages are appended to the new list.
     */
    public void setLists(List<DataBean> lists) {
        this.lists = lists;
    }
}
