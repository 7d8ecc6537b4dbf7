/*
 * Sits between the part views and PartModel. Each call gets an OkHttpUtils, starts a request
 * through the model and registers an OnCallBack. The callback parses the JSON, acts only on code
 * 200 and sends other codes or errors to toasts. getCourse and getMyCourseLog append every page to
 * the shared listjulus list and give that list to the adapter. Only clearList empties it, so
 * reloading page 1 without it stacks new rows onto old ones.
 */
package com.calravia.yunketang.fragment.offline.activity.part;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseResult;
import com.calravia.yunketang.fragment.offline.activity.bean.PartBeen;
import com.calravia.yunketang.fragment.offline.activity.bean.PartResult;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartPresenter extends BasePresenter implements PartContract.PartPresenter{
    PartModel model;
    Activity activity;
    private PartContract.PartView scheduling;
    private Context context;
    private boolean homepage = true;

    /**
     * One list shared by both paging calls; adapters receive this same reference, not a copy.
     */
    List<PartBeen> listjulus = new ArrayList<>();
    public PartPresenter(PartContract.PartView partView , Context context, Activity activity){
        super(partView);
        this.scheduling = partView;
        this.context = context;
        this.activity = activity;
        model = new PartModel();
    }

    @Override
    public void getCoursearrange(int year , int VIPTYPE) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getCoursearrange(okHttpUtils,year,VIPTYPE);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                CourseResult coursearrangResult = JsonUtils.fromJson(s, CourseResult.class);
                if (coursearrangResult==null){
                    return;
                }
                // A null body and null data are both dropped silently; only a non-200 code shows
                // the server message.
                if (coursearrangResult.getCode() == 200) {
                    if (coursearrangResult.getData() == null){
                        return;
                    }
                    if (coursearrangResult.getData() != null) {
                        scheduling.setTable(coursearrangResult.getData());
                    }
                } else {
                    ToastUtils.showToast(context,coursearrangResult.getMsg());
                }

            }

            @Override
            public void callErrorBack(String s) {
                ToastUtils.showToast(context,s);
            }
        });
    }

    @Override
    public void getCourse(RefreshLayout refreshLayout,PartListAdapter adapter, int page, int size, Boolean defult , View layout,
                               String Id,View logo) {
        // Cleared before each request so a refresh can load more pages after an earlier end of
        // data.
        if (refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        // Page numbers start at 1 here: page 1 decides whether the empty-state logo is shown.
        map.put("PageIndex", page);
        map.put("PageSize", size);
        map.put("Id", Id);
        model.postOutCourseList(okHttpUtils,map,defult,layout);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                PartResult result = JsonUtils.fromJson(s, PartResult.class);
                if (result==null){
                    return;
                }
                try {
                    if (result.getCode() == 200) {
                        // The logo is shown on every first page and hidden again only when rows
                        // arrive, so an empty first page leaves it visible.
                        if (page == 1) {
                            logo.setVisibility(View.VISIBLE);
                        }
                        if (result.getData() == null) {
                            return;
                        }
                        // An empty page marks the end of data; on page 1 the (possibly already
                        // cleared) list is still handed over so the adapter redraws empty.
                        if (result.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            if (page == 1) {
                                adapter.setLists(listjulus);
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        logo.setVisibility(View.GONE);
                        // Appends the page and rebinds everything; with 10 rows held and a 10-row
                        // page, the adapter then shows 20.
                        listjulus.addAll(result.getData());
                        adapter.setLists(listjulus);
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.showToast(context, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }


            @Override
            public void callErrorBack(String s) {
                ToastUtils.showToast(context, "" + s);
            }
        });
    }

    /**
     * Same paging flow as getCourse, but against the record endpoint with no Id in the body,
     * filling a PartRecordAdapter.
     */
    @Override
    public void getMyCourseLog(RefreshLayout refreshLayout,PartRecordAdapter adapter, int page, int size, Boolean defult , View layout,
                                  String Id,View logo) {
        if (refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", page);
        map.put("PageSize", size);
        model.postMyOutCourseList(okHttpUtils,map,defult,layout);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                PartResult result = JsonUtils.fromJson(s, PartResult.class);
                if (result==null){
                    return;
                }
                try {
                    if (result.getCode() == 200) {
                        if (page == 1) {
                            logo.setVisibility(View.VISIBLE);
                        }
                        if (result.getData() == null) {
                            return;
                        }
                        if (result.getData().size() == 0) {
                            if (refreshLayout != null) {
                                refreshLayout.setNoMoreData(true);
                            }
                            if (page == 1) {
                                adapter.setLists(listjulus);
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        logo.setVisibility(View.GONE);
                        listjulus.addAll(result.getData());
                        adapter.setLists(listjulus);
                        if (listjulus.size()>0){
                            adapter.notifyDataSetChanged();
                        }else {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.showToast(context, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }


            @Override
            public void callErrorBack(String s) {
                ToastUtils.showToast(context, "" + s);
            }
        });
    }

    @Override
    public void getOffinePlay(String id) {
        // Uses the shared OkHttpUtils.getInstance() rather than a new instance as the paging calls
        // do.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getOffinePlay(okHttpUtils,id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String s) {
                GoodBeen goodBeen = JsonUtils.fromJson(s,GoodBeen.class);
                if (goodBeen==null){
                    return;
                }
                try {
                    // Only a 200 response with non-null data reaches setOffinePlay; other codes
                    // are shown with both code and message.
                    if (goodBeen.getCode()==200){
                        if (goodBeen.getData()==null){
                            return;
                        }
                        scheduling.setOffinePlay(goodBeen);
                    }else {
                        ToastUtils.showToast(context,"获取线下课下单状态码:"+goodBeen.getCode()+"，获取线下课下单报错信息:"+goodBeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,"获取线下课下单报错信息:"+e);
                }
            }

            @Override
            public void callErrorBack(String s) {
                ToastUtils.showToast(context,"获取线下课下单报错:"+s);
            }
        });
    }

    /**
     * Empties the shared list in place; adapters holding the reference see it empty after their
     * next notify.
     */
    public void clearList(){
        try {
            if (listjulus != null) {
                listjulus.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
