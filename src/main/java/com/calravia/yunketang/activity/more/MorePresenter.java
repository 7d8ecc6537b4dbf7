/*
 * Turns the screen's filter state into a request map, sends it through MoreModel, and parses each
 * JSON reply into HomeZhiBoBeen. Rows from each page are appended to a list this presenter owns.
 * The adapter gets that list, and the activity reads it for row clicks. clearList must run before
 * a page-1 request, or the new rows are appended after the old ones. The first page's response
 * goes back to the view through getConditions for the filter screen. The empty-state layout is
 * shown on page 1 and hidden once rows arrive.
 */
package com.calravia.yunketang.activity.more;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.more.classify.MoreClassAdapter;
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

/*
 * p(presenter)业务逻辑实体
 * */

public class MorePresenter extends BasePresenter implements MoreContract.MorePresenter {
    MoreModel model;
    /**
     * Shared by reference with the adapter and the activity. It is cleared in place by clearList,
     * so those references stay valid.
     */
    private List<DataBean> lists=new ArrayList<>();
    private Context context;
    private MoreContract.MoreView moreview;
    private List<ConditionsBeen> Conditions,ConditionsTeacher;
    public MorePresenter(MoreContract.MoreView moreview, Context context){
        super(moreview);
        this.moreview=moreview;
        this.context=context;
        model = new MoreModel();
    }
    /**
     * IsRefresh only decides whether the spinner view goes to the request. The callback's
     * PageIndex and from are the values captured for this call.
     */
    public void getCourse(RefreshLayout refreshlayout, MoreClassAdapter recommentadapter, int PageIndex, int PageSize, Boolean IsRefresh, View spinKit, String FileId, String Professional, String KeyWord, int Type, int from, View order_default_layout) {
        // Clears a "no more data" flag left by an earlier empty page, so load-more works again
        // after a reset.
        if(refreshlayout!=null){
            refreshlayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("PageIndex", PageIndex);
        parms.put("PageSize", PageSize);
        // The same value is sent as FileId when from is 0 and as NavId otherwise. from also picks
        // the endpoint in MoreModel.
        if(from==0){
            parms.put("FileId", FileId);
        }else {
            parms.put("NavId", FileId);
        }
        parms.put("Professional",Professional);
        parms.put("KeyWord",KeyWord);
        parms.put("Type",Type);
        parms.put("From",from);
        model.postReviewList(okHttpUtils,parms,IsRefresh,spinKit,from);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                HomeZhiBoBeen been= (HomeZhiBoBeen) JsonUtils.fromJson(result, HomeZhiBoBeen.class);
                // A reply that does not parse is dropped without a toast.
                if(been==null){
                    return ;
                }
                try{
                    if(been.getCode()==200){
                        // Page 1 shows the empty-state layout first; it is hidden below only once
                        // rows arrive. If page 1 has null extended data, the method returns before
                        // any rows are added.
                        if(PageIndex==1){
                            order_default_layout.setVisibility(View.VISIBLE);
                        }
                        if(PageIndex==1){
                            if(been.getExtendedData()==null){
                                return;
                            }
                            moreview.getConditions(been);
                        }
                        if(been.getData()==null) return;
                        // An empty page stops here. On page 1 this leaves the empty state visible.
                        // If a layout was given, it is marked as having no more data.
                        if(been.getData().size()==0){
                            if(refreshlayout!=null){
                                refreshlayout.setNoMoreData(true);
                            }
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        // Example: the list holds 10 rows from page 1, and page 2 adds up to 10
                        // more, giving 20.
                        lists.addAll(been.getData());
                        recommentadapter.setLists(lists);
                        // from 1 and 2 set the adapter's judje value; from 0 leaves it unchanged.
                        if(from==1){
                            recommentadapter.setJudje("1");
                        }else if(from==2){
                            recommentadapter.setJudje("2");
                        }
                        // Later pages report the appended range; page 1 refreshes the whole list.
                        if(PageIndex > 1){
                            recommentadapter.notifyItemRangeInserted(lists.size() - been.getData().size(), been.getData().size());
                        }else {
                            recommentadapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code shows the server's message as a toast.
                        ToastUtils.showToast(context,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }

            }
            @Override
            public void callErrorBack(String result) {
                // A request failure shows the raw error text as a toast.
                ToastUtils.showToast(context,""+result);
            }
        });
    }

    /***
     * 清理list集合
     */
    public void clearList() {
        try {
            // Clears in place rather than replacing the list, so the adapter and activity keep
            // seeing the same object.
            if(lists != null) lists.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<DataBean> getLists() {
        return lists;
    }

    public void setLists(List<DataBean> lists) {
        // Replaces the reference. An adapter still holding the old list does not see the new one
        // until it is passed to the adapter.
        this.lists = lists;
    }
}
