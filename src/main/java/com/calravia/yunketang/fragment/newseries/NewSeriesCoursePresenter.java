/*
 * Presenter for the series-course screen. Each public method starts an HTTP request through the
 * model on a fresh OkHttpUtils, then registers a callback that parses the reply. Results go to the
 * view, or straight into the adapters and banner the caller hands in. getHealthy switches between
 * the no-network view and the content view. isCheckis checks access to a video and ends in setVid,
 * a member prompt or a toast. getSeriesList rebuilds the banner data and the series list, and
 * keeps that list in lists so getLists can return it later.
 */
package com.calravia.yunketang.fragment.newseries;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.new2series.Article2SeriesAdapter;
import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesListBeen;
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

public class NewSeriesCoursePresenter extends BasePresenter implements NewSeriesCourseContract.NewSeriesCoursePresenter {

    Context context;

    NewSeriesCourseModel modle;
    NewSeriesCourseContract.NewSeriesCourseView personalview;
    /**
     * Holds the series list from the most recent successful getSeriesList reply. It is null until
     * then and stays unchanged when a reply carries no series.
     */
    private List<SeriesDianBoBeen> lists;
    private BottomSheetDialog dialog;
    private BottomSheetDialog jobdialog;

    public NewSeriesCoursePresenter(NewSeriesCourseContract.NewSeriesCourseView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new NewSeriesCourseModel();
    }

    @Override
    public synchronized  void getHealthy(final View nonetwprk, final View messageshow) {
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");
        OkHttpUtils utils = new OkHttpUtils();
        modle.getHealthy(utils);

        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AppUtils.isShowNoMessage(nonetwprk,false);
                AppUtils.isShowNoMessage(messageshow,true);
                personalview.setHealthy(result);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }

            @Override
            public void callErrorBack(String error) {
                AppUtils.isShowNoMessage(nonetwprk,true);
                AppUtils.isShowNoMessage(messageshow,false);
                ToastUtils.showToast(context, error);
                personalview.setHealthy("没有网络");
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }

    @Override
    public void isCheckis(String id, final int From, final Activity activity) {
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("From", From);

        modle.postVid(utils, map);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {

                LiveBeen berren = JsonUtils.fromJson(result, LiveBeen.class);
                if (berren == null) return;
                try {
                    if (berren.getCode() == 200) {

                        if (berren.getData() == null) return;

                        if (berren.getData().isTrue()) {

                            personalview.setVid(berren,From);
                        } else {
                            ToastUtils.showToast(context, berren.getMsg());
                        }
                    } else if (berren.getCode() == 10001) {
                        ShowDialog.setDialog(activity, context, "", "你还不是会员，开通会员观看", "取消", "知道了", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        ToastUtils.showToast(context, berren.getMsg());
                    }

                } catch (Exception e) {
                    // Any runtime failure while reading the bean is shown to the user as the
                    // exception's text rather than thrown out of the callback.
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);

            }
        });
    }

    @Override
    public void getSeriesList(final BannerImageAdapter bannerImageAdapter, final ArrayList<DataBean> imageArray, final Banner banner,final Article2SeriesAdapter adapter) {
        OkHttpUtils utils = new OkHttpUtils();

        modle.getSeriesList(utils);

        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {

                SeriesListBeen seriesListBeen = JsonUtils.fromJson(result, SeriesListBeen.class);
                if (seriesListBeen == null) return;

                try {


                    if (seriesListBeen.getCode() == 200) {


                        if (seriesListBeen.getData() == null) return;

                        // Clearing before filling keeps repeated refreshes from appending the same
                        // banners again.
                        clearBannerList(imageArray);

                        if (seriesListBeen.getData().getBanners() != null) {
                            if (seriesListBeen.getData().getBanners().size() > 0) {

                                for (int i = 0; i < seriesListBeen.getData().getBanners().size(); i++) {

                                    // Each banner becomes a DataBean with its image URL, an empty
                                    // third field, its position i and its link. For example, the
                                    // third banner gets index 2.
                                    imageArray.add(new DataBean(0,seriesListBeen.getData().getBanners().get(i).getImgUrl(), "", i,
                                            seriesListBeen.getData().getBanners().get(i).getLink()));
                                }
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                                banner.start();

                            } else {
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // When the reply has no banner list at all, one placeholder entry with
                            // a no-network text and an empty link is shown instead. A present but
                            // empty list adds nothing and only refreshes the adapter.
                            imageArray.add(new DataBean(0,"没有网络", "", 0, ""));
                            bannerImageAdapter.setDatas(imageArray);
                            bannerImageAdapter.notifyDataSetChanged();
                            banner.start();
                        }

                        // The live data is forwarded even when null. The series adapter also gets
                        // the VIP flag from the same reply.
                        personalview.setLive(seriesListBeen.getData().getLive());
                        if (seriesListBeen.getData().getSeries() != null) {
                            lists = seriesListBeen.getData().getSeries();
                            adapter.setLists(lists);
                            adapter.setVip(seriesListBeen.getData().isVip());
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.showToast(context, seriesListBeen.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);

            }
        });
    }

    /**
     * 清空banner的数据
     */
    public void clearBannerList(ArrayList<DataBean> imageArray){
        // Null or already-empty lists are left alone, and any exception while clearing is only
        // logged, so callers never see it.
        try {
            if(imageArray != null && imageArray.size() >0){
                imageArray.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list kept by getSeriesList, or whatever setLists last stored; null before
     * either.
     */
    public List<SeriesDianBoBeen> getLists() {
        return lists;
    }

    public void setLists(List<SeriesDianBoBeen> lists) {
        this.lists = lists;
    }
}
