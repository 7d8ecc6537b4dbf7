/*
 * Fetches the average score and routes the reply to the statistics screen. getAvgscore sends the
 * request through the model, then registers a callback on the same OkHttpUtils instance. The
 * callback parses the JSON into AvgResult and hands it to the view on code 200; otherwise it shows
 * the server message as a toast. Network errors are also shown as toasts.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

public class StaementNumberPresenter extends BasePresenter implements StaementNumberContract.StaementNumberPresenter{
    private StaementNumberContract.StaementNumberView mycredentialsview;
    private Context mcontext;
    private BottomSheetDialog dialog;
    StaementNumberModel model;
    public StaementNumberPresenter(StaementNumberContract.StaementNumberView mycredentialsview,Context mcontext) {
        super(mycredentialsview);
        this.mycredentialsview=mycredentialsview;
        this.mcontext=mcontext;
        model=new StaementNumberModel();
    }

    @Override
    public void getAvgscore() {
        OkHttpUtils okHttpUtils=OkHttpUtils.getInstance();
        model.getAvg(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonstr) {
                // A reply that does not parse gives null and is dropped without any message to the
                // user.
                AvgResult result= (AvgResult) JsonUtils.fromJson(jsonstr,AvgResult.class);
                if (null==result){
                    return;
                }
                // The catch also covers exceptions thrown inside the view's setAvgscore, so they
                // become toasts instead of crashing the screen.
                try{
                    if (result.getCode()==200){
                        mycredentialsview.setAvgscore(result);
                    }else{
                        ToastUtils.showToast(mcontext,result.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext,""+e);
                }
            }

            @Override
            public void callErrorBack(String e) {
                ToastUtils.showToast(mcontext,e);
            }
        });
    }
}
