/*
 * Loads pages of the lawyer viewing log and feeds them to one of two list adapters. getLawyerLog
 * builds the paging map, sends it through the model, and registers a callback that parses a
 * LawyerHistoryResult. The callback appends the page to a list kept by this presenter and gives
 * that list to the adapter matching the type. Page 1 clears the list first, so pages must be
 * requested in order from 1 after any refresh.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch;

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

public class LawyerNotWatchPresenter extends BasePresenter implements LawyerNotWatchContract.LawyerNotWatchPresenter {
    private LawyerNotWatchContract.LawyerNotWatchView lookview;
    private Context mcontext;
    private BottomSheetDialog dialog;
    LawyerNotWatchModel model;

    public LawyerNotWatchPresenter(LawyerNotWatchContract.LawyerNotWatchView lookview, Context mcontext) {
        super(lookview);
        this.lookview = lookview;
        this.mcontext = mcontext;
        model = new LawyerNotWatchModel();
    }

    @Override
    public void getLawyerLog(int Examtype, RefreshLayout mylooprefreshlayout, LawyerWatchAdapter Watchadapter, LawyerNotWatchAdapter Notwatchadapter, int Istest, int PageIndex, int PageSize, boolean isFirstLoading, View loadView, View hint_layout) {
        if (mylooprefreshlayout != null) {
            mylooprefreshlayout.setNoMoreData(false);//刚刚重置一下上拉加载状态
        }
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("PageIndex", PageIndex);
        hashMap.put("PageSize", PageSize);
        // The Istest argument is sent as Type. When the reply arrives, 0 selects the not-watched
        // adapter and 1 the watched adapter.
        hashMap.put("Type", Istest);
        model.postReviewList(okHttpUtils, hashMap, isFirstLoading, loadView);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonstr) {
                LawyerHistoryResult result = (LawyerHistoryResult) JsonUtils.fromJson(jsonstr, LawyerHistoryResult.class);

                if (null == result) {
                    return;
                }
                try {
                    if (result.getCode() == 200) {

                        // A first page shows hint_layout and empties the list before appending.
                        // The hint is hidden again only when the page has records, so an empty
                        // first page leaves it visible.
                        if (PageIndex == 1) {
                            hint_layout.setVisibility(View.VISIBLE);
                            if (lists.size() > 0) {
                                lists.clear();
                            }
                            if (Istest == 0) {
                                Notwatchadapter.setLists(lists);
                                Notwatchadapter.notifyDataSetChanged();
                            } else if (Istest == 1) {
                                Watchadapter.setLists(lists);
                                Watchadapter.notifyDataSetChanged();
                            }
                        }
                        // A null Data stops here without touching the refresh layout. An empty
                        // Data also stops, but first marks that there is no more data to load.
                        if (null == result.getData()) {
                            return;
                        }
                        if (result.getData().size() == 0) {
                            if (mylooprefreshlayout != null)
                                mylooprefreshlayout.setNoMoreData(true);
                            return;
                        }
                        hint_layout.setVisibility(View.GONE);
                        // Pages accumulate: page 1 with 10 records followed by page 2 with 4
                        // leaves 14 in the list.
                        lists.addAll(result.getData());
                        // A type other than 0 or 1 still adds the records to the list but notifies
                        // no adapter.
                        if (Istest == 0) {
                            Notwatchadapter.setLists(lists);
                            Notwatchadapter.notifyDataSetChanged();
                        } else if (Istest == 1) {
                            Watchadapter.setLists(lists);
                            Watchadapter.setExamtype(Examtype);
                            Watchadapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(mcontext, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, "" + e);
                }
            }

            @Override
            public void callErrorBack(String e) {
                ToastUtils.showToast(mcontext, e);
            }
        });
    }
    /**
     * Shared by every getLawyerLog call on this presenter. It is handed out by reference through
     * the adapters and getLists, so clearList affects what they hold.
     */
    private List<LawyerHistoryBeen> lists = new ArrayList<>();

    public void clearList() {
        try {
            if (null != lists) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public List<LawyerHistoryBeen> getLists(){
        return lists;
    }
    public void setLists(List<LawyerHistoryBeen> lists){
        this.lists=lists;
    }

}
