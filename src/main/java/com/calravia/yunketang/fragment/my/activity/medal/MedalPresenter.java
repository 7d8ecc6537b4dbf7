/*
 * Loads the medal data through MedalModel and passes the result to the view. It takes the
 * OkHttpUtils instance, starts the request, and registers a callback that parses the response body
 * as GoodBeen. A code of 200 with data is handed to setMedalHttp. Any other code shows the
 * server's message as a toast, and request errors are toasted as well. An unparsable body or a
 * missing data field is dropped silently.
 */
package com.calravia.yunketang.fragment.my.activity.medal;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

public class MedalPresenter extends BasePresenter implements MedalContract.MedalPresenter {
    private MedalContract.MedalView medalview;
    private Context mcontext;
    MedalModel model;

    public MedalPresenter(MedalContract.MedalView view, Context mcontext) {
        super(view);
        this.medalview = view;
        this.mcontext = mcontext;
        model = new MedalModel();
    }

    @Override
    public void getMedalHttp() {
        OkHttpUtils okhttputils = OkHttpUtils.getInstance();
        model.getMedal(okhttputils);
        // The callback is registered on the same instance that the model just used to send the
        // request.
        okhttputils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                GoodBeen goodbeen = (GoodBeen) JsonUtils.fromJson(data, GoodBeen.class);
                // A body that fails to parse ends here with no toast, so the screen keeps its
                // layout defaults.
                if (goodbeen == null) return;
                try {
                    if (goodbeen.getCode() == 200) {
                        // A success response without data is also ignored without any message.
                        if (goodbeen.getData() == null) return;
                        medalview.setMedalHttp(goodbeen.getData());
                    } else {
                        ToastUtils.showToast(mcontext, goodbeen.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception thrown by the view while filling the screen is caught here and
                    // shown as a toast.
                    ToastUtils.showToast(mcontext, e + "");
                }


            }

            @Override
            public void callErrorBack(String data) {
                // On request failure, the error text is shown to the user as it is.
                ToastUtils.showToast(mcontext, data);
            }
        });
    }
}
