/*
 * Connects the offline page's view to OffineModel, and every request follows the same pattern:
 * build a fresh OkHttpUtils, let the model issue the call on it, then attach a callback that turns
 * the response into view updates. getHealthy is the first request. It toggles the no-network and
 * content views and hands the view either the raw response or a fixed marker string. The fragment
 * then calls getOutLineIndex, which parses an OutLineResult and fills the banner list the fragment
 * owns, the type tabs and the bottom banner. The loading dialog appears only on the first
 * getHealthy call of each presenter.
 */
package com.calravia.yunketang.fragment.offline;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.mustanswer.been.MustSpecCourseBeen;
import com.calravia.yunketang.fragment.offline.activity.bean.OutLineResult;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class OfflineCombatPresenter extends BasePresenter implements OfflineCombatContract.OfflineCombatPresenter {
    private Context context;
    Activity activity;
    private OfflineCombatContract.OfflineCombatView offlineview;
    OffineModel model;
    /**
     * Starts true and is cleared on the first getHealthy call, so only that first call shows the
     * loading dialog; later pull-to-refresh calls run without it.
     */
    private boolean homepage = true;
    public OfflineCombatPresenter(OfflineCombatContract.OfflineCombatView offlineview, Context context, Activity activity) {
        super(offlineview);
        this.offlineview = offlineview;
        this.context = context;
        this.activity=activity;
        model=new OffineModel();
    }



    @Override
    public synchronized void getHealthy(View nonetwprk, View messageshow) {
        if(homepage){
            homepage=false;
            LoadingDialogUtil.getInstance().showLoadingDialog(context, "Loading...");
        }
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.getHealthy(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // On success the no-network view is hidden and the content view is shown before
                // the raw response goes to the view. The dialog is closed in both branches, so a
                // dialog shown by the first call never stays open.
                AppUtils.isShowNoMessage(nonetwprk,false);
                AppUtils.isShowNoMessage(messageshow,true);
                offlineview.setHealthy(result);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
            @Override
            public void callErrorBack(String result) {
                AppUtils.isShowNoMessage(nonetwprk,true);
                AppUtils.isShowNoMessage(messageshow,false);
                ToastUtils.showToast(context, result);
                // On error the view gets the fixed marker string instead of the error text.
                // setHealthy compares against this exact string to choose the offline placeholder
                // path.
                offlineview.setHealthy("\u6ca1\u6709\u7f51\u7edc");
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }
        });
    }


    @Override
    public void getOutLineIndex(BannerImageAdapter bannerImageAdapter, int pageNum, int pageSize,ArrayList<DataBean> imageArray,Banner banner) {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        model.getMainPerson(okHttpUtils,pageNum,pageSize);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // If parsing yields null, the callback stops without a toast and leaves every view
                // unchanged.
                OutLineResult outLineResult= (OutLineResult) JsonUtils.fromJson(result,OutLineResult.class);
                if(outLineResult==null){
                    return;
                }
                // Only code 200 updates views; any other code just shows the server's msg as a
                // toast.
                if(outLineResult.getCode()==200){
                    if(outLineResult.getData()==null){
                        return;
                    }
                    if(outLineResult.getData().getTopBanner()!=null){
                        // imageArray is the fragment's own list, also held by the banner adapter.
                        // It is emptied and refilled with exactly one entry built from the top
                        // banner: id 0, its image URL, an empty string, 0 and its link.
                        if(imageArray.size()>0){
                            imageArray.clear();
                        }
                        imageArray.add(new DataBean(0,outLineResult.getData().getTopBanner().getImgUrl(),"",0
                                ,outLineResult.getData().getTopBanner().getLink()));
                        // The banner and its adapter are both pointed at the same refilled list,
                        // and the adapter is told to redraw.
                        banner.setDatas(imageArray);
                        banner.start();
                        bannerImageAdapter.setDatas(imageArray);
                        bannerImageAdapter.notifyDataSetChanged();
                    }
                    // Types and bottom banner are checked independently, so a missing part leaves
                    // only its own view untouched.
                    if(outLineResult.getData().getTypes()!=null){
                      offlineview.setTable(outLineResult.getData().getTypes());
                    }

                    if(outLineResult.getData().getBottomBanner()!=null){
                        offlineview.setBottomBanner(outLineResult.getData().getBottomBanner());
                    }

                }else{
                    ToastUtils.showToast(context, outLineResult.getMsg());
                }
            }

            @Override
            public void callErrorBack(String result) {
                // Request failures only toast the error text; the banner, tabs and bottom image
                // keep what they showed before.
                ToastUtils.showToast(context, result);
            }
        });

    }


    /**
     * A null or empty list is left alone, and any exception from clearing is printed rather than
     * thrown.
     */
    public void clearBannerList(ArrayList<com.calravia.yunketang.fragment.home.DataBean> imageArray) {
        try {
            if (imageArray != null && imageArray.size() > 0) {
                imageArray.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    List<MustSpecCourseBeen> specbeen=new ArrayList<>();


    public List<MustSpecCourseBeen> getSpecbeen() {
        return specbeen;
    }

    /**
     * Replaces the held list reference rather than copying its elements.
     */
    public void setSpecbeen(List<MustSpecCourseBeen> specbeen) {
        this.specbeen = specbeen;
    }

}
