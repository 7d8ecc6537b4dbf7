/*
 * Drives the series course details screen. Each public method gets an OkHttpUtils, has
 * SeriesCourseDetailsModel send the request, then attaches a callback. That callback parses the
 * JSON with JsonUtils and either hands the bean to the view or shows a toast. Loading replays
 * always chains into a membership lookup with From 2, on success and on error alike. The detail
 * request fills the caller's banner list, banner and adapter before it notifies the view. The
 * course list is built locally from five placeholder rows rather than fetched.
 */
package com.calravia.yunketang.fragment.series.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberBeen;
import com.calravia.yunketang.fragment.series.been.SeriesCourseDetailsBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeriesCourseDetailsPresenter extends BasePresenter implements SeriesCourseDetailsContract.SeriesCourseDetailsPresenter {

    /**
     * Used for every toast and as the dialog context in isCheckis.
     */
    private Context mcontext;
    private SeriesCourseDetailsContract.SeriesCourseDetailsView seriesview;
    /**
     * Kept for the presenter's lifetime and never cleared, so each getCourseListhttp call appends
     * to what earlier calls added.
     */
    private List<RecommentBeen> lists=new ArrayList<>();
    private SeriesCourseDetailsModel detailsmodel;
    /**
     * Overwritten by each replay success callback, including with null when parsing yields
     * nothing.
     */
    private RecordInfo recordInfo;


    public SeriesCourseDetailsPresenter(SeriesCourseDetailsContract.SeriesCourseDetailsView view, Context mcontext) {
        super(view);
        this.seriesview = view;
        this.mcontext = mcontext;
        detailsmodel=new SeriesCourseDetailsModel();
    }

    /*获取直播列表*/
    @Override
    public synchronized void getListDataHttp(int pageIndex) {
        // A new instance per call, unlike isCheckis, which uses the shared getInstance().
        OkHttpUtils instance=new OkHttpUtils();

        HashMap<String, Object> map=new HashMap<>();
        map.put("PageIndex",pageIndex);
        detailsmodel.getLiveHttp(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String info) {
                LiveInfo liveInfo=JsonUtils.fromJson(info, LiveInfo.class);
                // Forwarded with no null or code check, so the view must cope with both.
                seriesview.getListDataResult(liveInfo);
            }

            @Override
            public void callErrorBack(String info) {
                seriesview.getListDataError(info);
            }
        });
    }

    /*获取回放数据*/
    @Override
    public void getRecordPlayhttp(int PageIndex) {
        OkHttpUtils instance=new OkHttpUtils();
        HashMap<String, Object> map=new HashMap<>();
        map.put("PageIndex",PageIndex);
        detailsmodel.getRecordPlayHttp(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String info) {
                recordInfo=JsonUtils.fromJson(info,RecordInfo.class);
                // Runs before the null check, so the membership lookup happens even when the body
                // does not parse; getmembercheck itself does nothing while logged out.
                getmembercheck(2);
                if(recordInfo==null)return;
                // Only code 200 reaches the view; any other code shows the server message, and the
                // view is not told.
                if(recordInfo.getCode()==200){
                    seriesview.getRecordPlayResult(recordInfo);
                }else{
                    ToastUtils.showToast(mcontext,recordInfo.getMsg());
                }
            }

            @Override
            public void callErrorBack(String info) {
                ToastUtils.showToast(mcontext,info);
                getmembercheck(2);
            }
        });
    }

    /*获取详情界面信息*/
    @Override
    public synchronized void getDetailshttp(String id, BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner) {
        OkHttpUtils instance=new OkHttpUtils();
        detailsmodel.getDetails(instance, id);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String info) {
                SeriesCourseDetailsBeen been = JsonUtils.fromJson(info, SeriesCourseDetailsBeen.class);
                if(been==null)return;
                if(been.getCode()==200){
                    if(been.getData()==null)return;
                    if(been.getData().getBanners()!=null){
                        for (int i = 0; i < been.getData().getBanners().size(); i++) {
                            // Each banner becomes a DataBean with its image path and its loop
                            // index; for example, three banners add entries 0, 1 and 2 after
                            // whatever imageArray already holds, since the list is not cleared
                            // first.
                            imageArray.add(new DataBean(Integer.valueOf(0),
                                    been.getData().getBanners().get(i).getImgPath(), "", i, ""));
                        }
                        // Banner and adapter are given the same list, and both are updated only
                        // when the response has a banners list.
                        banner.setDatas(imageArray);
                        //开始轮播 Banner
                        banner.start();

                        bannerImageAdapter.setDatas(imageArray);
                        bannerImageAdapter.notifyDataSetChanged();
                    }
                    // Reached whether or not banners were present.
                    seriesview.setDetailshttp(been);
                }else {
                    ToastUtils.showToast(mcontext,been.getMsg());
                    // Null tells the view the load failed, the same signal the error path sends.
                    seriesview.setDetailshttp(null);
                }
            }

            @Override
            public void callErrorBack(String info) {
                ToastUtils.showToast(mcontext,info);
                seriesview.setDetailshttp(null);
            }
        });
    }

    /*判断是否开通了会员*/
    @Override
    public void isCheckis(String vid, int From, Activity m, int postion) {
        // The shared instance, so its callback is the one most recently set by any caller of
        // getInstance().
        OkHttpUtils instance=OkHttpUtils.getInstance();
        HashMap<String, Object> map=new HashMap<>();
        map.put("id",vid);
        map.put("From",From);
        detailsmodel.postVid(instance, map);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String info) {
                LiveBeen data = JsonUtils.fromJson(info, LiveBeen.class);
                if(data==null)return;
                try {
                    if(data.getCode()==200){
                        if(data.getData()==null)return;
                        // A 200 response whose data is not true shows the server message and
                        // stops, so only true reaches setVid.
                        if(!data.getData().isTrue()){
                            ToastUtils.showToast(mcontext,data.getMsg());
                            return;
                        }
                        seriesview.setVid(data,postion,From);
                    }else if(data.getCode()==10001){
                        //未购买开通会员 弹框提示
                        ShowDialog.setDialog(m,mcontext,"","你还不是会员，开通会员观看","取消", "知道了", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View view,AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }else {
                        ToastUtils.showToast(mcontext,data.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext,e+"");
                }

            }

            @Override
            public void callErrorBack(String info) {
                ToastUtils.showToast(mcontext,info);
            }
        });
    }

    /*获取会员信息*/
    @Override
    public synchronized void getmembercheck(int From) {
        //未登录时不请求
        if(Const.LoginState!=Const.LoginStateEnum.LOGIN)return;
        // Reached only when logged in.
        OkHttpUtils instance=new OkHttpUtils();
        detailsmodel.getMemberCheck(instance, From);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String info) {
                MyMemberBeen been = JsonUtils.fromJson(info, MyMemberBeen.class);
                if(been==null)return;
                try {
                    // The view is called only with a 200 response carrying non-null data; any
                    // other code shows the server message.
                    if(been.getCode()==200){
                        if(been.getData()==null)return;
                        seriesview.setmembercheck(been);
                    }else {
                        ToastUtils.showToast(mcontext,been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext,e+"");
                }
            }

            @Override
            public void callErrorBack(String info) {
                ToastUtils.showToast(mcontext,info);
            }
        });

    }

    /*系列课程列表 数据*/
    @Override
    public void getCourseListhttp(CourseListAdapter adapter) {
        // Five identical placeholder rows per call; for example, two calls leave ten rows in
        // lists, and the adapter receives all of them.
        for (int i = 0; i < 5; i++) {
            RecommentBeen recentDeails=new RecommentBeen();
            DataBean data=new DataBean();
            data.setTitle("合同案件诉讼指导--以民法典、九以民法典");
            recentDeails.setData(data);
            lists.add(recentDeails);
        }
        // The adapter is given the presenter's own list, so later appends also change what the
        // adapter holds.
        adapter.setLists(lists);
        adapter.notifyDataSetChanged();
    }
}
