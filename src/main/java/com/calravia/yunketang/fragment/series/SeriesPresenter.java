/*
 * Loads the series list and the banner for SeriesContract.SeriesView, parsing each JSON response
 * with JsonUtils. On any successful list response it first shows the no-message placeholder, hides
 * the no-network one and starts the banner request. It then fills the adapter and hides the
 * placeholder only for code 200 with a non-empty list. A failed list request shows the no-network
 * view, shows the error as a toast and asks the view for its fallback banner. Each request uses
 * its own OkHttpUtils.
 */
package com.calravia.yunketang.fragment.series;

import android.content.Context;
import android.view.View;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.fragment.series.been.SeriesMainBeen;
import com.calravia.yunketang.httpinfo.BannerInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SeriesPresenter extends BasePresenter implements SeriesContract.SeriesPresenter {
    private Context context;
    private List<RecommentBeen> lists=new ArrayList<RecommentBeen>();
    private SeriesContract.SeriesView seriesview;
    SeriesModel model;

    public SeriesPresenter(SeriesContract.SeriesView seriesview, Context context) {
        super(seriesview);
        this.seriesview=seriesview;
        this.context=context;
        model=new SeriesModel();
    }

    @Override
    public void getSeriesHttp(SeriesAdapter seriesadapter, View rela_no_message, View rela_no_network) {
        // A fresh OkHttpUtils per call, so each refresh has its own callback.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getSeroes(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                SeriesMainBeen been = JsonUtils.fromJson(result, SeriesMainBeen.class);
                // The placeholder is shown up front and stays visible for a null parse, a non-200
                // code or an empty list; it is hidden only once data arrives.
                AppUtils.isShowNoMessage(rela_no_message, true);
                AppUtils.isShowNoMessage(rela_no_network, false);
                // The banner is requested on every successful list response, even one that fails
                // to parse.
                getBannerImage();
                if (been == null) {
                    return;
                }
                try {
                    // Any code other than 200 shows the server's message as a toast and leaves the
                    // list unchanged.
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        if (been.getData().size() == 0) {
                            return;
                        } else {
                            AppUtils.isShowNoMessage(rela_no_message, false);
                            // Swaps in the new list and redraws everything; the adapter adds its
                            // header offset itself.
                            seriesadapter.setLists(been.getData());
                            seriesadapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors while parsing or binding are shown to the user as the exception's
                    // text.
                    ToastUtils.showToast(context, e + "");
                }
            }
            @Override
            public void callErrorBack(String error) {
                // Only this placeholder is changed here; the no-message view keeps its last state.
                AppUtils.isShowNoMessage(rela_no_network, true);
                ToastUtils.showToast(context, error);
                // No banner request follows a failed list request, so the view is asked to show
                // its bundled banner.
                seriesview.setNetwork();

            }

        });
    }
    @Override
    public void getBannerImage() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getBanner(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                BannerInfo bannerInfodetails = JsonUtils.fromJson(result, BannerInfo.class);
                if (bannerInfodetails == null) {
                    return;
                }
                try {
                    // Uses the same checks as the list: the view receives banners only for code
                    // 200 with at least one entry.
                    if (bannerInfodetails.getCode() == 200) {
                        if (bannerInfodetails.getData() == null) {
                            return;
                        }
                        if (bannerInfodetails.getData().size() == 0) {
                            return;
                        } else {
                            seriesview.setBannerImage(bannerInfodetails);
                        }
                    } else {
                        ToastUtils.showToast(context, bannerInfodetails.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }
            @Override
            public void callErrorBack(String error) {
                // A failed banner request only shows a toast, and the banner keeps whatever it
                // showed before.
                ToastUtils.showToast(context, error);

            }

        });
    }
    public List<RecommentBeen> getLists() {
        return lists;
    }

    public void setLists(List<RecommentBeen> lists) {
        this.lists = lists;
    }
}
