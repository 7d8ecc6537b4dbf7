/*
 * Loads the record list page by page. getRecordListHttp builds PageIndex, PageSize and From, and
 * PlayRecordModel posts them through the instance from OkHttpUtils.getInstance(). On a successful
 * reply the records are appended to lists, and that same list is handed to the adapter. Because
 * lists accumulates across calls, callers must call clearList before reloading page 1, or the old
 * rows repeat. The no-more-data flag is cleared at the start of each call and set again when a
 * page comes back empty.
 */
package com.calravia.yunketang.fragment.my.activity.playrecord;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayRecordPresenter extends BasePresenter implements PlayRecordContract.PlayRecordPresenter {

    /**
     * After the first page with records, the adapter holds this same list object, so clearList
     * also empties the rows the adapter shows at its next refresh.
     */
    private List<PlayOrderBeen> lists = new ArrayList<>();
    private PlayRecordContract.PlayRecordView recordview;
    Context mcontext;
    PlayRecordModel model;

    public PlayRecordPresenter(PlayRecordContract.PlayRecordView recordview,Context mcontext) {
        super(recordview);
        this.recordview=recordview;
        this.mcontext=mcontext;
        model=new PlayRecordModel();
    }

    @Override
    public void getRecordListHttp(RefreshLayout mRefreshLayout,PlayRecordAdapter adapter,int From, int PageIndex, int pageSize, boolean isview, View view,View v) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();

        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", PageIndex);
        params.put("PageSize", pageSize);
        params.put("From", From);
        model.postPlayRecord(okHttpUtils, params, isview, view);
        // A null parse result returns silently, a non-200 code shows Msg, and any exception during
        // handling is shown as its text in a toast.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                PlayRecordBeen been = (PlayRecordBeen) JsonUtils.fromJson(json, PlayRecordBeen.class);
                if (been == null) return;
                try {
                    if (been.getCode() == 200) {
                        // On page 1, v is shown first and is hidden only when the page has
                        // records, so an empty first page leaves it visible. Example: page 1 with
                        // 0 records keeps v shown and sets no more data; page 2 with 0 records
                        // only sets no more data.
                        if(PageIndex==1){
                            if(v!=null)
                            v.setVisibility(View.VISIBLE);

                        }
                        if(been.getData()==null){//数据为空时
                            return ;
                        }
                        if (been.getData().size() == 0) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        if(v!=null)
                        v.setVisibility(View.GONE);
                        lists.addAll(been.getData());
                        adapter.setLists(lists);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mcontext, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext, e+"");
                }
            }

            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(mcontext, message);
            }
        });
    }



    public void clearList() {
        try {
            if (lists != null) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<PlayOrderBeen> getLists() {
        return lists;
    }

    public void setLists(List<PlayOrderBeen> lists) {
        this.lists = lists;
    }
}
