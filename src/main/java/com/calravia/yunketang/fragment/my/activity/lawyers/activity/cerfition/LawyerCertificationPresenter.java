/*
 * Builds the StartTime and EndTime parameters, sends them through LawyerCertificationModel, and
 * handles the JSON reply on a fresh OkHttpUtils for each call. A code of 200 with non-null data
 * reaches the view's setLearnToatl. Any other code shows its message, and transport errors show
 * their error code as a toast.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.cerfition;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.credentials.MyCredentiatsBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;

public class LawyerCertificationPresenter extends BasePresenter implements LawyerCertificationContract.LawyerCertificationPresenter {
    private LawyerCertificationContract.LawyerCertificationContractView mycredentialsview;
    LawyerCertificationModel model;
    private BottomSheetDialog dialog;
    private Context mcontext;

    public LawyerCertificationPresenter(LawyerCertificationContract.LawyerCertificationContractView mycredentialsview, Context mcontext) {
        super(mycredentialsview);
        this.mycredentialsview = mycredentialsview;
        this.mcontext = mcontext;
        model = new LawyerCertificationModel();
    }

    @Override
    public void getLearnToatal(String startTime, String endTime) {
        // A new client is made on every call, so each request has its own callback.
        final OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("StartTime", startTime);
        params.put("EndTime", endTime);
        model.postCredentials(okHttpUtils,params);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                // An unparsable reply gives a null bean and is dropped without any message.
                MyCredentiatsBeen bean = (MyCredentiatsBeen) JsonUtils.fromJson(json,MyCredentiatsBeen.class);
                if (bean ==null)return;
                try {
                    if (bean.getCode()==200){
                        // A 200 reply with no data is also dropped without a message, so the view
                        // keeps its previous content.
                        if (bean.getData() ==null)return;
                        mycredentialsview.setLearnToatl(bean);
                    }else {
                        ToastUtils.showToast(mcontext,bean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Exceptions thrown while handling the reply, including those from
                    // setLearnToatl, are shown to the user as their toString text.
                    ToastUtils.showToast(mcontext,e+"");
                }
            }

            @Override
            public void callErrorBack(String errorCode) {
                ToastUtils.showToast(mcontext,errorCode);
            }
        });
    }
}
