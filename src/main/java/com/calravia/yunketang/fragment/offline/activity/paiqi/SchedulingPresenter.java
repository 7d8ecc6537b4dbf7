/*
 * Fetches course schedules and hands them to the view. Each getCoursearrange call creates its own
 * OkHttpUtils, has SchedulingModel issue the GET, and attaches a callback that parses the JSON
 * into CourseResult. On success with code 200, the data list goes to setTable; other codes and
 * transport errors show up as toasts.
 */
package com.calravia.yunketang.fragment.offline.activity.paiqi;

import android.app.Activity;
import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.mustanswer.been.MustSpecCourseBeen;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseResult;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SchedulingPresenter extends BasePresenter implements SchedulingContract.SchedulingPresenter {
    List<MustSpecCourseBeen> specbeen = new ArrayList<>();
    private boolean homepage = true;
    private SchedulingContract.SchedulingCombatView scheduling;
    SchedulingModel model;
    private Context context;
    Activity activity;

    public SchedulingPresenter(SchedulingContract.SchedulingCombatView scheduling, Context context, Activity activity) {
        super(scheduling);
        this.scheduling = scheduling;
        this.context = context;
        this.activity = activity;
        model = new SchedulingModel();
    }

    @Override
    public void getCoursearrange(int IsOnLine, int pageindex) {

        // A new client is created on every call, so each request is paired with the callback set
        // on it below.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        model.getCoursearrange(okHttpUtils, IsOnLine, pageindex);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                CourseResult baseBeen = (CourseResult) JsonUtils.fromJson(result, CourseResult.class);
                // A null parse result ends handling silently, with no toast.
                if (baseBeen == null) {
                    return;
                }
                if (baseBeen.getCode() == 200) {
                    // A 200 response with no data also ends silently and leaves the view's tabs
                    // untouched.
                    if (baseBeen.getData() == null) {
                        return;
                    }
                    if(baseBeen.getData() != null){
                        scheduling.setTable(baseBeen.getData());
                    }
                } else {
                    // Any code other than 200 shows the server's msg text.
                    ToastUtils.showToast(context, baseBeen.getMsg());
                }
            }

            @Override
            public void callErrorBack(String result) {
                // The error string from OkHttpUtils is shown as it is.
                ToastUtils.showToast(context, result);
            }
        });
    }

}
