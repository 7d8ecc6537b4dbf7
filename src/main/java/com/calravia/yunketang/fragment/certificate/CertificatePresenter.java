/*
 * Fetches the certificate screen's data and pushes the results into the view and into the adapters
 * the caller passes in. Each public method builds a fresh OkHttpUtils, hands it to
 * CertificateModel to set up one request, then attaches an OnCallBack to it. On success the
 * callback parses the JSON with JsonUtils, checks the response code and updates the widgets and
 * the CertificateView. On failure it toggles the empty-state views or shows a toast.
 */
package com.calravia.yunketang.fragment.certificate;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.certificate.video.VideoIsOpenResult;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.newseries.been.SeriesBanner;
import com.calravia.yunketang.fragment.newseries.been.SeriesListBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CertificatePresenter extends BasePresenter implements CertificateContract.CertificatePresenter {
    /**
     * Receives every parsed result through setHealthy, setLive and isOpenCheck; the same object is
     * also given to BasePresenter in the constructor.
     */
    CertificateContract.CertificateView personalview;
    Context context;
    CertificateModel modle;
    private BottomSheetDialog dialog;
    private BottomSheetDialog jobdialog;
    /**
     * Holds the certType list from the last successful main-list response, and the same reference
     * is given to the adapter, so both see one list.
     */
    private List<CertificateBean> lists;

    public CertificatePresenter(CertificateContract.CertificateView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new CertificateModel();
    }

    @Override
    public void getHealthy(View nonetwprk, View messageshow) {
        // The loading dialog opened here is closed in both callback branches, so it stays up until
        // one of them runs.
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");
        // Every request gets its own OkHttpUtils, so each callback belongs to that single request
        // only.
        final OkHttpUtils utils = new OkHttpUtils();
        modle.getHealthy(utils);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                // Success hides the no-network view and shows the message view; the error branch
                // below does the reverse.
                AppUtils.isShowNoMessage(nonetwprk, false);
                AppUtils.isShowNoMessage(messageshow, true);
                personalview.setHealthy(data);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }

            @Override
            public void callErrorBack(String data) {
                AppUtils.isShowNoMessage(nonetwprk, true);
                AppUtils.isShowNoMessage(messageshow, false);
                ToastUtils.showToast(context, data);
                // Even on failure setHealthy is called, with a fixed text instead of server data,
                // so the view always gets a string.
                personalview.setHealthy("没有网络");
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }

    @Override
    public void getMainList(final BannerImageAdapter bannerImageAdapter, final ArrayList<DataBean> imageArray, final Banner banner,
                            final CertificateTwoAdapter adapter) {
        OkHttpUtils utils = new OkHttpUtils();
        modle.getHeGuiShiList(utils);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                SeriesListBeen bean = (SeriesListBeen) JsonUtils.fromJson(data, SeriesListBeen.class);
                // A null parse result ends the callback without any toast or view change.
                if (bean == null) {
                    return;
                }
                try {
                    if (bean.getCode() == 200) {
                        if (bean.getData() == null) {
                            return;
                        }
                        // The shared banner list is emptied before refilling, so repeated loads do
                        // not stack banners. It is emptied even when the banner list is empty, and
                        // in that case nothing is added and the banner adapter is told the list is
                        // now empty.
                        clearBannerList(imageArray);
                        if (bean.getData().getBanners() != null) {
                            if (bean.getData().getBanners().size() > 0) {
                                for (int i = 0; i < bean.getData().getBanners().size(); i++) {
                                    // Each banner becomes one DataBean carrying its image URL, its
                                    // index i and its link; for example, three banners give
                                    // entries with indices 0, 1 and 2.
                                    imageArray.add(new DataBean(0, ((SeriesBanner) bean.getData().getBanners().get(i)).getImgUrl(), "", i,
                                            ((SeriesBanner) bean.getData().getBanners().get(i)).getLink()));
                                }
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                                banner.start();
                            } else {
                                bannerImageAdapter.setDatas(imageArray);
                                bannerImageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // With no banner list at all, one placeholder entry is added, with the
                            // fixed text in the image slot and an empty link, so the banner still
                            // has one page.
                            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
                            bannerImageAdapter.setDatas(imageArray);
                            bannerImageAdapter.notifyDataSetChanged();
                            banner.start();
                        }
                        // The whole data object goes to setLive whatever the banner result was.
                        personalview.setLive(bean.getData());
                        if (bean.getData().getCertTypes() != null) {
                            // Only a non-null certType list replaces the stored one; when it is
                            // null the adapter keeps its previous rows.
                            lists = bean.getData().getCertTypes();
                            adapter.setLists(lists);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code only shows the server's message; the banners and list are
                        // left untouched.
                        ToastUtils.showToast(context, bean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while handling the data is reported as a toast of the
                    // exception's toString.
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String data) {
                ToastUtils.showToast(context, data);
            }
        });
    }

    /**
     * Sends id and isselect through getIsTrue. isOpenCheck is called only when the code is 200 and
     * the data flag is true, so the view only ever receives true; a false flag or another code
     * shows the server message instead.
     */
    @Override
    public void isCheck(String id, int isselect) {
        OkHttpUtils utils = new OkHttpUtils();
        modle.getIsTrue(utils, id, isselect);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                VideoIsOpenResult result = (VideoIsOpenResult) JsonUtils.fromJson(data, VideoIsOpenResult.class);
                if (result == null) {
                    return;
                }
                try {
                    if (result.getCode() == 200) {
                        if (result.isData()) {
                            personalview.isOpenCheck(result.isData());
                        } else {
                            ToastUtils.showToast(context, result.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(context, result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String data) {
                ToastUtils.showToast(context, data);
            }
        });
    }

    //清空数据
    public void clearBannerList(ArrayList<DataBean> imageArray) {
        try {
            // Only a non-null, non-empty list is cleared, so null input is ignored.
            if (imageArray != null && imageArray.size() > 0) {
                imageArray.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
