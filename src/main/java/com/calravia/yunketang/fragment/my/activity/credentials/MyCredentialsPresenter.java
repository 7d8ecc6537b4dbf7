/*
 * Turns a date range into a POST of StartTime, EndTime and From through MyCredentialsModel, then
 * parses the reply into MyCredentiatsBeen and passes it to the view. Only code 200 with non-null
 * Data reaches setLearnToatl. Other codes show the server message as a toast, and transport errors
 * show the error string.
 */
package com.calravia.yunketang.fragment.my.activity.credentials;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;

public class MyCredentialsPresenter extends BasePresenter implements MyCredentialsContract.MyCredentialsContractPresenter {
    private MyCredentialsContract.MyCredentialsContractView mycredentialsview;
    private BottomSheetDialog dialog ;
    private Context mcontext;
    MyCredentialsModel model;
    public MyCredentialsPresenter(MyCredentialsContract.MyCredentialsContractView view, Context mcontext) {
        super(view);
        this.mycredentialsview =  view;
        this.mcontext=mcontext;
        model = new MyCredentialsModel();
    }
    @Override
    public void getLearnToatal(String startTime, String endTime, int from) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
      HashMap<String,Object> hashMap  = new HashMap<>();
      hashMap.put("StartTime",startTime);
        hashMap.put("EndTime",endTime);
        hashMap.put("From",from);
     model.postCredentials(okHttpUtils,hashMap);

        // The listener goes on the same OkHttpUtils instance the model posted with. Each call
        // builds a fresh instance, so separate requests never share a listener.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String responseStr) {
                MyCredentiatsBeen bean = (MyCredentiatsBeen) JsonUtils.fromJson(responseStr,MyCredentiatsBeen.class);
                // An unparseable reply gives null and is dropped without any message.
                if (bean==null ){
                    return;
                }
                try {
                    if (bean.getCode()==200){
                        if (bean  .getData()==null){
                            return;
                        }

                       mycredentialsview.setLearnToatl(bean);
                    }else{
                        ToastUtils.showToast(mcontext,bean.getMsg());
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                    // Exceptions thrown while handling the reply, including those from the view,
                    // are shown as a toast of their text.
                    ToastUtils.showToast(mcontext,""+e);
                }

            }

            @Override
            public void callErrorBack(String errorStr) {
                ToastUtils.showToast(mcontext,errorStr);
            }
        });
    }
}
