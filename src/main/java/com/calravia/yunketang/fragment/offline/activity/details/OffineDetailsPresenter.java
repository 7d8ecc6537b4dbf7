/*
 * Loads one course's details and switches the player container between portrait and landscape
 * sizes. getOffineDetails makes a fresh OkHttpUtils, has the model issue the request on it, then
 * attaches a callback that parses the reply into OffineDetailsResult and either passes its Data to
 * the view or shows a toast. The two orientation methods first switch the activity orientation
 * through a screen utility and then rewrite the container's layout parameters: portrait gives full
 * width by 210 dp, landscape gives full width and height.
 */
package com.calravia.yunketang.fragment.offline.activity.details;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.calravia.yunketang.activity.Llive.xuanting.play.PolyvScreenUtilsNews;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.mustanswer.been.MustSpecCourseBeen;
import com.calravia.yunketang.fragment.offline.activity.bean.OffineDetailsResult;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OffineDetailsPresenter extends BasePresenter implements OffineDetailsContract.OffineDetailsPresenter {
    private OffineDetailsContract.OffineDetailsView scheduling;
    OffineDetailsModel model;
    private Context context;
    Activity activity;
    List<MustSpecCourseBeen> specbeen = new ArrayList<>();

    private boolean homepage = true;

    public OffineDetailsPresenter(OffineDetailsContract.OffineDetailsView scheduling, Context context, Activity activity) {
        super(scheduling);
        this.scheduling = scheduling;
        this.context = context;
        this.activity = activity;
        model = new OffineDetailsModel();
    }

    @Override
    public void getOffineDetails(String Id) {

        // A new client is made on each call, so each request gets its own callback and earlier
        // requests keep theirs.
        OkHttpUtils okHttpUtils = new OkHttpUtils();

        model.getOffineDetails(okHttpUtils, Id);

        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                OffineDetailsResult result = (OffineDetailsResult) JsonUtils.fromJson(json, OffineDetailsResult.class);
                // A null parse result is dropped silently, with no toast.
                if (result == null) {
                    return;
                }

                // Only Code 200 counts as success, and any other code shows the server's Msg. A
                // 200 reply with no Data is ignored without notice.
                if (result.getCode() == 200) {
                    if (result.getData() == null) {
                        return;
                    }
                    if (result.getData() != null) {

                        scheduling.setRecomentDetails(result.getData());
                    }

                } else {  //失败
                    ToastUtils.showToast(context, result.getMsg());
                }
            }

            @Override
            public void callErrorBack(String string) {
                ToastUtils.showToast(context, string);
            }
        });
    }

    public void changeToFullPortscape(Activity activity, RelativeLayout rllSHUPlayer) {
        PolyvScreenUtilsNews.setPortrait(activity);
        initSHUScreenWH(activity, rllSHUPlayer);
    }

    private void initSHUScreenWH(Activity activity, RelativeLayout rllSHUPlayer) {
        // The container must already have layout parameters, or this throws NullPointerException;
        // the existing object is changed in place.
        ViewGroup.LayoutParams layoutPlayer = rllSHUPlayer.getLayoutParams();
        layoutPlayer.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutPlayer.height = dip2px(activity,210);
    }

    //dp转px
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: at density 3.0, 210 dp gives 210 * 3.0 + 0.5 = 630.5, truncated to 630 px; the
        // added 0.5 rounds positive values to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 变成横屏
     */
    public void changeToFullLandscape(Activity activity, RelativeLayout rllSHUPlayer) {
        PolyvScreenUtils.setLandscape(activity);
        initFullScreenWH(rllSHUPlayer);
    }

    private void initFullScreenWH(RelativeLayout rllSHUPlayer) {
        ViewGroup.LayoutParams layoutPlayer = rllSHUPlayer.getLayoutParams();
        layoutPlayer.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutPlayer.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
