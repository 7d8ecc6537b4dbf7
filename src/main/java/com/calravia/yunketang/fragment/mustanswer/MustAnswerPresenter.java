/*
 * Presenter for the must-answer screen: it sends requests through MustAnswerModel, each on its own
 * OkHttpUtils instance, and an OnCallBack on that instance passes the parsed reply to the view, to
 * adapters or to toasts. MustMain fills the banner list, the nav and live sections and refills the
 * shared specbeen list, while PullMustList appends later pages to that same list. getHealthy opens
 * the loading dialog only on its first call; MustMain's callbacks or getHealthy's error path close
 * it. getMemberCenter and getVid send member info and video permission results to the view.
 */
package com.calravia.yunketang.fragment.mustanswer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.mustanswer.adapter.LookBackAdapter;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustBanner;
import com.calravia.yunketang.fragment.mustanswer.been.MustResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustSpecBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustSpecCourseBeen;
import com.calravia.yunketang.fragment.my.been.InfoBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MustAnswerPresenter extends BasePresenter implements MustAnswerContract.MustAnswerPresenter {
    private MustAnswerContract.MustAnswerView mustanswerview;
    private Context context;
    private MustAnswerModel model;
    Activity activity;
    /**
     * True until getHealthy first runs, so the loading dialog appears only for the first load.
     */
    private boolean homepage=true;
    /**
     * Shared list given to the LookBackAdapter: MustMain replaces its contents with the first-page
     * course types, PullMustList appends later pages, and getSpecbeen hands out this same
     * instance.
     */
    List<MustSpecCourseBeen>specbeen=new ArrayList<>();
    /**
     * Running offset kept by PullMustList and reset by MustMain; it grows only for pages after
     * the first.
     */
    int position=0;

    public MustAnswerPresenter(MustAnswerContract.MustAnswerView mustanswerview, Context context, Activity activity){
        super(mustanswerview);
        this.mustanswerview=mustanswerview;
        this.context=context;
        this.activity=activity;
        model=new MustAnswerModel();
    }

    //身心健康
    @Override
    public synchronized void getHealthy(View nonetwprk,View messageshow) {
        //判断是否是第一次加载，第一次加载时显示加载对话框。
        if(homepage){
            homepage=false;
            LoadingDialogUtil.getInstance().showLoadingDialog(context,"Loading...");
        }
        // The model issues the request with this instance, and the callback is attached to the
        // same instance so the reply reaches this presenter.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getHealthy(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String text) {
                // On success the no-network view is hidden and the content view shown; the error
                // path swaps both.
                AppUtils.isShowNoMessage(nonetwprk,false);
                AppUtils.isShowNoMessage(messageshow,true);
                mustanswerview.setHealthy(text);
            }

            @Override
            public void callErrorBack(String errorText) {
                AppUtils.isShowNoMessage(nonetwprk,true);
                AppUtils.isShowNoMessage(messageshow,false);
                ToastUtils.showToast(context,errorText);
                // The view gets a fixed no-network text in place of the health content when the
                // request fails.
                mustanswerview.setHealthy("没有网络");
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }

    //轮播图广告 和一些目录
    @Override
    public void MustMain(RefreshLayout refreshLayout,BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner mBanner, LookBackAdapter mustadapter, View message) {
        // Resets the no-more-data flag so a refresh can page again after PullMustList marked the
        // end.
        if(refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getMustAnswerPage(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String text) {
                // A null parse result closes the loading dialog and returns at once.
                MustResult result = JsonUtils.fromJson(text, MustResult.class);
                if(result==null){
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    return;
                }
                try {
                    if (result.getCode() == 200) {
                        if(result.getData()==null){
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            return;
                        }
                        // The banner list is cleared before it is refilled, so a refresh replaces
                        // the banners.
                        clearBannerList(imageArray);
                        if(result.getData().getBanners()!=null){
                            // If the banner list is present but empty, nothing is added and the
                            // adapter is not notified, so the banner keeps its old data.
                            if (result.getData().getBanners().size() > 0) {
                                for (int i = 0; i < result.getData().getBanners().size(); i++) {
                                    // Each banner becomes a DataBean carrying its image URL, its
                                    // index i and its link; for example, the third banner gets
                                    // index 2.
                                    imageArray.add(new DataBean(0, result.getData().getBanners().get(i).getImgUrl(), "", i, result.getData().getBanners().get(i).getLink()));
                                }
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                                mBanner.start();
                            }
                        }else{
                            // When the server sends no banner list, one placeholder entry with the
                            // no-network text is shown.
                            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
                            bannerImageAdapter.setDatas(imageArray);
                            bannerImageAdapter.notifyDataSetChanged();
                            mBanner.start();
                        }
                        if(result.getData().getNavs()!=null){
                            mustanswerview.setTable(result.getData().getNavs());
                        }
                        // Lives are passed on even when null; only navs are null-checked.
                        mustanswerview.setLive(result.getData().getLives());
                        if(result.getData().getSpecCourseTypes()!=null&&result.getData().getSpecCourseTypes().size()>0){
                            // specbeen is emptied before the new course types are added, so the
                            // first page does not pile up across refreshes.
                            if(specbeen.size()>0){
                                specbeen.clear();
                            }
                            position=0;
                            specbeen.addAll(result.getData().getSpecCourseTypes());
                            mustadapter.setLists(specbeen);
                            mustadapter.notifyDataSetChanged();

                        }

                    } else {
                        // Any code other than 200 shows the server message and updates nothing.
                        ToastUtils.showToast(context, result.getMsg());

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Exceptions from the response handling are caught and shown as a toast, and
                    // the dialog is still closed below.
                    ToastUtils.showToast(context,""+e);
                }
                LoadingDialogUtil.getInstance().closeLoadingDialog();

            }

            @Override
            public void callErrorBack(String errorText) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(context, errorText);
            }
        });
    }

    //获取会员信息
    @Override
    public synchronized void getMemberCenter(String channelId, String SpecId) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getInfo(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String text) {
                InfoBeen infobeen = JsonUtils.fromJson(text, InfoBeen.class);
                if(infobeen==null){
                    return;
                }
                try {
                    if (infobeen.getCode() == 200) {
                        // A 200 reply without data is dropped silently.
                        if(infobeen.getData()==null){
                            return;
                        }
                        mustanswerview.setInfo(infobeen.getData(),channelId,SpecId);

                    } else {
                        ToastUtils.showToast(context, infobeen.getMsg());

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }

            }

            @Override
            public void callErrorBack(String errorText) {
                ToastUtils.showToast(context, errorText);
            }
        });
    }

    //分页加载列表
    @Override
    public void PullMustList(RefreshLayout refreshLayout,LookBackAdapter mustadapter,int currentIndex, int pageSize, View message, boolean showLoading, View loadingHint) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String,Object> map=new HashMap<>();
        // Keys PageIndex and PageSize name the request fields; currentIndex 1 is the first page.
        map.put("PageIndex",currentIndex);
        map.put("PageSize",pageSize);

        model.postReviewList(okHttpUtils,map,showLoading,loadingHint);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String text) {
                MustSpecBeen mustspeclitbeenbeen = JsonUtils.fromJson(text, MustSpecBeen.class);
                // For the first page the message view is shown before parsing, and it stays
                // visible if the page turns out empty.
                if (currentIndex == 1) {
                    AppUtils.isShowNoMessage(message, true);
                }
                if(mustspeclitbeenbeen==null){
                    return;
                }
                try {
                    if (mustspeclitbeenbeen.getCode() == 200) {
                        if(mustspeclitbeenbeen.getData()==null){
                            return;
                        }

                        // An empty page marks the end for the refresh layout and leaves the list
                        // unchanged.
                        if(mustspeclitbeenbeen.getData()!=null&&mustspeclitbeenbeen.getData().size()==0){
                            if(refreshLayout!=null){
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }
                        AppUtils.isShowNoMessage(message, false);
                        // Only later pages move position: with 0 at the start, a second page of 10
                        // items sets it to 10 and a third page of 10 sets it to 20.
                        if(mustspeclitbeenbeen.getData().size()>0&&currentIndex>1){
                            position = position + mustspeclitbeenbeen.getData().size();//加载更多页时累加位置
                        }
                        if(mustspeclitbeenbeen.getData()!=null&&mustspeclitbeenbeen.getData().size()>0){
                            specbeen.addAll(mustspeclitbeenbeen.getData());
                        }
                        // The adapter is handed the same specbeen instance again and told to
                        // redraw its data.
                        mustadapter.setLists(specbeen);
                        mustadapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(context, mustspeclitbeenbeen.getMsg());

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }


            }

            @Override
            public void callErrorBack(String errorText) {
               ToastUtils.showToast(context, errorText);
                // On error the loading hint is hidden, since no reply will arrive to hide it.
                if (loadingHint != null) {
                    loadingHint.setVisibility(View.GONE);
                }

            }
        });
    }

    //视频是否可以播放
    @Override
    public void getVid(String courseid,int itemid,int position,Activity activity,String SpecId) {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.getSeriesauth(okHttpUtils,courseid,itemid);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String text) {
                KnowAuthResult knowauthresult= JsonUtils.fromJson(text, KnowAuthResult.class);

                try {
                    // A null parse result gets its own toast and stops here.
                    if (knowauthresult == null) {
                        ToastUtils.showToast(context,"检验是否是会员数据异常");
                        return;
                    }
                    if (knowauthresult.getCode() == 200) {
                        mustanswerview.setVid(knowauthresult,position,SpecId);
                    } else if (knowauthresult.getCode() == 10001) {
                            ShowDialog.setDialog(activity, context, "", knowauthresult.getMsg(), "取消", "知道了", new OnDialogClickerListener() {
                                @Override
                                public void onRightclerItemClick(View view, AlertDialog clerDialog) {
                                    clerDialog.dismiss();
                                }

                                @Override
                                public void onLeftRecyclerItemClick(View view, AlertDialog clerDialog) {
                                    clerDialog.dismiss();
                                }
                            });
                    } else {
                        // Other codes show the server message as a toast.
                        ToastUtils.showToast(context, knowauthresult.getMsg());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,""+e);
                }
            }

            @Override
            public void callErrorBack(String errorText) {
                ToastUtils.showToast(context,errorText);
            }
        });
    }

    //清除轮播图
    public void clearBannerList(ArrayList<DataBean> imageArray){
        try {
            if(imageArray!=null&&imageArray.size()>0){
                imageArray.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public List<MustSpecCourseBeen> getSpecbeen() {
        return specbeen;
    }

    /**
     * Replaces the shared list, so later PullMustList pages append to the new list.
     */
    public void setSpecbeen(List<MustSpecCourseBeen> specbeen) {
        this.specbeen = specbeen;
    }
}
