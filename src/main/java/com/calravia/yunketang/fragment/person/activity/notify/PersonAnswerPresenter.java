/*
 * Loads notices for a paged list and the details of a single notice. Requests go through
 * PersonAnswerModel, and the replies arrive in callbacks registered on the same OkHttpUtils
 * instance. Each list reply is parsed into PersonListBeen and merged into the one lists field,
 * which is then handed to the caller's NotifyAdapter, so successive pages accumulate until page 1
 * or clearList resets it. A details reply is parsed and its data passed to the view's
 * setIdDetails. Non-200 codes and transport errors end as toasts on mcontext.
 */
package com.calravia.yunketang.fragment.person.activity.notify;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.person.been.PersonListBeen;
import com.calravia.yunketang.fragment.person.been.PersonMainBeen;
import com.calravia.yunketang.fragment.series.activity.RecordInfo;
import com.calravia.yunketang.fragment.series.been.SeriesCourseDetailsBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonAnswerPresenter extends BasePresenter implements PersonAnswerContract.PersonAnswerPresenter {

    private Context mcontext;

    /**
     * Accumulates rows across pages: page 1 clears it before appending and later pages append.
     * setLists swaps in another list, which the following pages then fill.
     */
    private List<PersonMainBeen> lists = new ArrayList<>();

    private PersonAnswerContract.PersonAnswerView seriesview;

    private PersonAnswerModel detailsmodel;

    private RecordInfo recordInfo;


    public PersonAnswerPresenter(PersonAnswerContract.PersonAnswerView seriesview,Context mcontext) {
        super(seriesview);
        this.seriesview = seriesview;
        this.mcontext =mcontext;
        detailsmodel = new PersonAnswerModel();
    }

    @Override
    public void getNoticeList(RefreshLayout refreshLayout,int PageIndex,int pageSize, NotifyAdapter adapter,boolean showLoading, View loadingView,View order_default_layout) {
        // The model gets this utils object and the map, and the callback set below on that same
        // object receives the reply.
        final OkHttpUtils utils = new OkHttpUtils();
        final HashMap<String,Object> map = new HashMap<>();
        // Both keys are sent under these exact names; PageIndex also decides below whether the
        // list is reset.
        map.put("PageIndex",PageIndex);
        map.put("PageSize",pageSize);
        detailsmodel.getNoticeList(utils,map,showLoading, loadingView);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                final PersonListBeen been = (PersonListBeen) JsonUtils.fromJson(string,PersonListBeen.class);
                if(been == null){
                    return;
                }

                try{
                    if(been.getCode() ==200){
                        // On the first page the default layout is shown first and hidden only once
                        // rows arrive, so a null or empty first page leaves it visible.
                        if (PageIndex == 1) {
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if(been.getData() == null){
                            return;
                        }
                        // An empty page means paging has ended; on the first page the list is also
                        // emptied, and if refreshLayout is null no no-more-data flag is set.
                        if(been.getData().size() == 0){
                            if(PageIndex==1 && lists !=null){
                                lists.clear();
                                adapter.setLists(lists);
                                adapter.notifyDataSetChanged();
                            }
                            if(refreshLayout != null)
                                refreshLayout.setNoMoreData(true);
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        if(been.getData()!=null&&been.getData().size()>0){
                            // For example, page 1 with 10 rows replaces the list with those 10,
                            // and page 2 with 10 more makes 20 before the adapter is refreshed.
                            if(PageIndex==1 && lists !=null)
                                lists.clear();

                            lists.addAll(been.getData());
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showToast(mcontext,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Any exception while applying the result is shown as its toString text.
                    ToastUtils.showToast(mcontext, e+"");
                }
            }

            @Override
            public void callErrorBack(String string) {
                ToastUtils.showToast(mcontext, string);
            }
        });
    }

    @Override
    public void getNoticeDetails(String id) {
        OkHttpUtils utils = new OkHttpUtils();
        detailsmodel.getIdDetails(utils,id);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                SeriesCourseDetailsBeen been =(SeriesCourseDetailsBeen) JsonUtils.fromJson(string,SeriesCourseDetailsBeen.class);
                if(been == null){
                    return;
                }
                if(been.getCode() ==200){
                    if(been.getData()==null){
                        return;
                    }
                    seriesview.setIdDetails(been.getData());
                }else {
                    ToastUtils.showToast(mcontext,been.getMsg());
                }
            }

            @Override
            public void callErrorBack(String string) {
                ToastUtils.showToast(mcontext, string);
            }
        });

    }

    public void clearList(){
        try{
            if(lists!=null){
                lists.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<PersonMainBeen> getLists() {
        return lists;
    }

    public void setLists(List<PersonMainBeen> lists) {
        this.lists = lists;
    }

}
