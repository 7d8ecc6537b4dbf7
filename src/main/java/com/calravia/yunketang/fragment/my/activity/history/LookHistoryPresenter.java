/*
 * Fetches pages of viewing history and keeps all the records received so far in one list shared
 * with the adapter. getLookHistoryHttp sends PageIndex and PageSize through LookHistoryModel using
 * the OkHttpUtils instance. It then registers a callback on that instance, which parses the reply
 * into LookHistoryBeen and appends its Data to the list. Because the callback only appends,
 * clearList must run before page 1 is requested again.
 */
package com.calravia.yunketang.fragment.my.activity.history;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LookHistoryPresenter extends BasePresenter implements LookHistoryContract.LookHistoryPresenter{
    private LookHistoryContract.LookHistoryView lookview;
    private Context mcontext;
    LookHistoryModel model;
    private  BottomSheetDialog dialog;//弹出菜单
    private List<History> lists= new ArrayList<>();
    public LookHistoryPresenter(LookHistoryContract.LookHistoryView view, Context context) {
        super(view);
        this.lookview=view;
        this.mcontext=context;
        model = new LookHistoryModel();
    }
    @Override
    public void getLookHistoryHttp(RefreshLayout refreshlayout,LookHistoreAdapter lookhistoreadapter, int Pageindex, int PageSize, boolean isshow, View spinKit, View order_default_layout) {
        // Cleared on every request so that an earlier end-of-data flag doesn't block load-more;
        // skipped when the caller passed null.
        if(refreshlayout!=null)refreshlayout.setNoMoreData(false);
        //从网络获取数据
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex",Pageindex);
        map.put("PageSize",PageSize);
        model.postReviewList(okHttpUtils,map,isshow,spinKit);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                final LookHistoryBeen historybeen =(LookHistoryBeen) JsonUtils.fromJson(json,LookHistoryBeen.class);
                // A reply that can't be parsed is dropped without any message.
                if(historybeen==null)return;
                try {
                    if(historybeen.getCode()==200) {
                        // On page 1 the empty-state layout is shown first and hidden only if
                        // records arrive, so an empty first page leaves it visible.
                        if(Pageindex==1)order_default_layout.setVisibility(View.VISIBLE);
                        if(historybeen.getData() == null)return;
                        // An empty page marks the end; for example, with 20 records in pages of
                        // 10, page 3 comes back empty and sets this flag.
                        if(historybeen.getData().size()==0) {
                            if(refreshlayout!=null)refreshlayout.setNoMoreData(true);
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        lists.addAll(historybeen.getData());
                        // The same list object is passed every time, so the adapter and getLists
                        // always index identical data.
                        lookhistoreadapter.setLists(lists);
                        lookhistoreadapter.notifyDataSetChanged();
                    }else { ToastUtils.showToast(mcontext, historybeen.getMsg());}
                }catch (Exception e){
                    e.printStackTrace();
                    // Any exception while applying the reply is printed and shown as a toast.
                    ToastUtils.showToast(mcontext,e+"");
                }
            }
            @Override
            public void callErrorBack(String erro) {  ToastUtils.showToast(mcontext,erro); }
        });

    }

    /**
     * Empties the shared list in place rather than replacing it, so the adapter's reference stays
     * valid.
     */
    public void clearList(){
        try {
            if(lists!=null){
                lists.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The activity reads this list to turn a clicked index into a course.
     */
    public List<History> getLists() {
        return lists;
    }

    public void setLists(List<History> lists) {
        this.lists = lists;
    }

}
