/*
 * Fetches pages of collected entries and accumulates them in one list that it shares with the
 * adapter. Each call builds a PageIndex/PageSize map and sends it through the model. It then
 * registers a callback on the singleton OkHttpUtils that parses the response, toggles the
 * empty-state view and appends the data. clearList empties that list before a refresh, and
 * getReviewlist exposes it so the activity can resolve a tapped index.
 */
package com.calravia.yunketang.fragment.my.activity.collect;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectPresenter extends BasePresenter implements MyCollectContract.MyCollectPresenter {
    private MyCollectContract.MyCollectView mycollectview;
    MyCollectModel model;
    /**
     * Holds every loaded page in request order and is handed by reference to the adapter.
     */
    private List<DataBean> reviewlist = new ArrayList<>();
    private List<RecommentBeen> listrank = new ArrayList<>();
    private Context mcontext;
    private BottomSheetDialog dialog;

    public MyCollectPresenter(MyCollectContract.MyCollectView view, Context context) {
        super(view);
        this.mycollectview = view;
        this.mcontext = context;
        model = new MyCollectModel();
    }

    @Override
    public void getCollectListHttp(final RefreshLayout refreshLayout,final MyCollectAdapter mycollectadapter,
                                   final int PageIndex, final int PageSize, boolean isfirst, final View spinKit,final View order_default_layout) {
        // Re-enables load-more at the start of each fetch. This is skipped when the caller passes
        // null.
        if(refreshLayout!=null)refreshLayout.setNoMoreData(false);//是否可以加载更多
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        model.postReviewList(instance,map,isfirst,spinKit);
        // The callback is registered on the same singleton instance right after the request call.
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                HomeZhiBoBeen homeZhiBoBeen = (HomeZhiBoBeen) JsonUtils.fromJson(response, HomeZhiBoBeen.class);
                // A response that fails to parse is reported with a toast.
                if(homeZhiBoBeen==null) {
                    ToastUtils.showToast(mcontext, "数据解析失败");
                    return;
                }
                try{
                    if (homeZhiBoBeen.getCode() == 200) {
                        // On page 1 the empty-state layout is shown first and is hidden again only
                        // when non-empty data arrives, so an empty first page leaves it visible.
                        if(PageIndex==1) order_default_layout.setVisibility(View.VISIBLE);
                        if(homeZhiBoBeen.getData()==null) return;
                        // Only an empty page marks the end. For example, 23 entries at size 10
                        // load as 10, 10 and 3, and then an empty page 4 stops load-more.
                        if (homeZhiBoBeen.getData().size() == 0) {
                            if(refreshLayout!=null)refreshLayout.setNoMoreData(true);//是否可以加载更多
                            return;
                        }
                        order_default_layout.setVisibility(View.GONE);
                        // Appends rather than replaces, so each page follows the previous ones.
                        // The adapter then receives the same list and redraws everything.
                        reviewlist.addAll(homeZhiBoBeen.getData());
                        mycollectadapter.setLists(reviewlist);
                        mycollectadapter.notifyDataSetChanged();
                    } else ToastUtils.showToast(mcontext, homeZhiBoBeen.getMsg());
                }catch (Exception e){
                    e.printStackTrace();
                    // Any exception while applying the response is shown as a toast with its text.
                    ToastUtils.showToast(mcontext, e+"");
                }
            }
            @Override
            public void callErrorBack(String error) { ToastUtils.showToast(mcontext, error); }
        });
    }

    /**
     * Empties the list in place, so the adapter still holds the same list object.
     */
    public void clearList() {
        try {
            if (reviewlist != null)
                reviewlist.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<DataBean> getReviewlist() {
        return reviewlist;
    }
    /**
     * Swaps the reference. The adapter keeps the old list until the next non-empty response calls
     * setLists with this one.
     */
    public void setReviewlist(List<DataBean> reviewlist) {
        this.reviewlist = reviewlist;
    }
}
