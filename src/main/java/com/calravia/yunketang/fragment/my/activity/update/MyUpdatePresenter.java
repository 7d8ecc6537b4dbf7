/*
 * Fetches one page of download records at a time and gathers every page into a single list.
 * getMyUpdateListHttp builds the PageIndex/PageSize map, has the model post it, and registers a
 * callback on the shared OkHttpUtils instance that parses the JSON into MyUpdateBeen. On code 200
 * it informs the view, appends the page to lists and hands that list to the adapter. Otherwise it
 * shows the server message in a toast. clearList empties the accumulated list so that a refresh
 * starts again from page 1.
 */
package com.calravia.yunketang.fragment.my.activity.update;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.been.MyUpdateBeen;
import com.calravia.yunketang.fragment.my.been.Update;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyUpdatePresenter extends BasePresenter implements MyUpdateContract.MyUpdatePresenter {
    Context context;
    MyUpdateModel model;
    private MyUpdateContract.MyUpdateView myupdateview;
    /**
     * Holds every page loaded since the last clearList. After the first success the adapter holds
     * this same list object, so clearing it also empties the adapter's data.
     */
    private List<Update> lists = new ArrayList<>();

    public MyUpdatePresenter(MyUpdateContract.MyUpdateView view, Context context) {
        super(view);
        this.myupdateview = view;
        this.context = context;
        model = new MyUpdateModel();
    }


    @Override
    public void getMyUpdateListHttp(final MyUpdateAdapter myupdateadapter, int pageindex, int pagesize) {
        OkHttpUtils http = OkHttpUtils.getInstance();
        HashMap<String, Object> par = new HashMap<>();
        par.put("PageIndex", pageindex);
        par.put("PageSize", pagesize);
        model.postDownlog(http, par);
        // Registered on the shared instance right after the post. The adapter is captured so the
        // response can fill it directly.
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                MyUpdateBeen mydownloadbeen = (MyUpdateBeen) JsonUtils.fromJson(json, MyUpdateBeen.class);
                // A null parse result is dropped without any toast.
                if (mydownloadbeen == null) return;
                try {
                    if (mydownloadbeen.getCode() == 200) {
                        // The view is told first, so a null data list still switches to the empty
                        // layout. addAll then throws on it, and the catch below shows the
                        // exception text in a toast.
                        myupdateview.setMyUpdate(mydownloadbeen);
                        lists.addAll(mydownloadbeen.getData());
                        // Passes the accumulated list, so the adapter shows page 1 through the
                        // latest page, for example 20 rows after two pages of 10.
                        myupdateadapter.setLists(lists);
                        myupdateadapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, mydownloadbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e+"");
                }


            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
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
}
