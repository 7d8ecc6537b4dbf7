/*
 * Drives the new series course screen: each request method builds a fresh OkHttpUtils, hands it to
 * New2SeriesCourseModel to issue the call, and registers an OnCallBack on that same instance to
 * receive the JSON. Successful responses are parsed with JsonUtils into bean classes and pushed to
 * the view contract, the banner adapter or the series adapter. Failures and non-200 codes are
 * shown as toasts. The series list from the last successful getSeriesList response is kept in a
 * field so callers can read it back through getLists.
 */
package com.calravia.yunketang.fragment.new2series;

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

public class New2SeriesCoursePresenter extends BasePresenter implements New2SeriesCourseContract.NewSeriesCoursePresenter {
    New2SeriesCourseContract.NewSeriesCourseView personalview;
    Context context;
    New2SeriesCourseModel modle;
    private BottomSheetDialog dialog;
    private BottomSheetDialog jobdialog;

    /**
     * Series entries from the most recent getSeriesList response whose series array was non-null;
     * null until then, and replaceable from outside through setLists.
     */
    private List<SeriesDianBoBeen> lists;


    /**
     * Creates its own model instance; the view goes both to BasePresenter and to this class's
     * field, which the callbacks below use.
     */
    public New2SeriesCoursePresenter(New2SeriesCourseContract.NewSeriesCourseView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle=new New2SeriesCourseModel();
    }

    /**
     * Shows the shared loading dialog before the request and closes it in both callback branches,
     * so every outcome dismisses it. On success the no-network view is hidden, the message view
     * shown and the raw JSON handed to setHealthy. On error the visibilities flip, the error text
     * is toasted and setHealthy receives a fixed no-network string instead of JSON.
     */
    @Override
    public synchronized void getHealthy(View nonetwprk, View messageshow) {
        //设置loding加载框
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");
        OkHttpUtils utils = new OkHttpUtils();
        modle.getHealthy(utils);
        // Responses arrive only through this callback, registered on the same utils object the
        // model call received.
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AppUtils.isShowNoMessage(nonetwprk, false);
                AppUtils.isShowNoMessage(messageshow, true);
                personalview.setHealthy(json);
                //关闭loding加载框
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }

            @Override
            public void callErrorBack(String json) {
                AppUtils.isShowNoMessage(nonetwprk, true);
                AppUtils.isShowNoMessage(messageshow, false);
                ToastUtils.showToast(context, json);
                personalview.setHealthy("没有网络");
                //关闭loding加载框
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }


    /**
     * Posts the video id and the From value as the id and From parameters. A 200 response whose
     * data reports true forwards the whole bean plus From to setVid, and data reporting false
     * shows the server message. Code 10001 opens a dialog saying membership is required, where
     * both buttons only dismiss it, and any other code toasts the message. A null parse result or
     * null data ends silently.
     */
    @Override
    public void isCheckis(String vid, int From, Activity activity) {
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", vid);
        map.put("From", From);
        modle.postVid(utils, map);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                LiveBeen been = (LiveBeen) JsonUtils.fromJson(json, LiveBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        if (!been.getData().isTrue()) {
                            ToastUtils.showToast(context, been.getMsg());
                        } else {
                            personalview.setVid(been, From);
                        }
                    } else if (been.getCode() == 10001) {
                        ShowDialog.setDialog(activity, context, "", "你还不是会员，开通会员观看", "取消", "知道了", new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View view, AlertDialog alertDialog) {
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View view, AlertDialog alertDialog) {
                                alertDialog.dismiss();
                            }

                        });
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context, json);
            }
        });
    }


    /**
     * On a 200 response, rebuilds the banner list, then sends navs and live data to the view and
     * refreshes the series adapter. imageArray is cleared and refilled in place rather than
     * replaced, so any holder of the same list sees the new entries.
     */
    @Override
    public void getSeriesList(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner, Article2SeriesAdapter adapter) {
        OkHttpUtils utils = new OkHttpUtils();
        modle.getSeriesList(utils);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                SeriesListBeen been = (SeriesListBeen) JsonUtils.fromJson(json, SeriesListBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        // Cleared before any banner check, so an empty banners array leaves
                        // imageArray empty and only refreshes the adapter.
                        clearBannerList(imageArray);
                        if (been.getData().getBanners() != null) {
                            if (been.getData().getBanners().size() > 0) {
                                for (int i = 0; i < been.getData().getBanners().size(); i++) {
                                    // Each banner becomes a DataBean with its image URL, its loop
                                    // index and its link; with three banners the indices are 0, 1
                                    // and 2.
                                    imageArray.add(new DataBean(0, been.getData().getBanners().get(i).getImgUrl(), "", i, been.getData().getBanners().get(i).getLink()));
                                }
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                                banner.start();
                            } else {
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // When banners is null, a single placeholder entry with a no-network
                            // text and an empty link is shown instead, so the banner still has one
                            // page to start with.
                            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
                            bannerImageAdapter.setDatas(imageArray);
                            bannerImageAdapter.notifyDataSetChanged();
                            banner.start();
                        }

                        // Navs and live data are passed on even when null; only the series list is
                        // guarded.
                        personalview.seTable(been.getData().getNavs());
                        //直播
                        personalview.setLive(been.getData().getLive());
                        if (been.getData().getSeries() != null) {
                            // Kept in the field as well as given to the adapter, so getLists
                            // returns the same list the adapter displays, set together with the
                            // vip flag.
                            lists = been.getData().getSeries();
                            adapter.setLists(lists);
                            adapter.setVip(been.getData().isVip());
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context, json);
            }
        });
    }

    /**
     * A null or already empty list is left untouched, and any exception from clear is printed
     * instead of thrown.
     */
    public void clearBannerList(ArrayList<DataBean> imageArray) {
        //清除
        try {
            if (imageArray != null) {
                if (imageArray.size() > 0) {
                    imageArray.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<SeriesDianBoBeen> getLists() {
        return lists;

    }

    public void setLists(List<SeriesDianBoBeen> lists) {
        this.lists = lists;
    }
}
