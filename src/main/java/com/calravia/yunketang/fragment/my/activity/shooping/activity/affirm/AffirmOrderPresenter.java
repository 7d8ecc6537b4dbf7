/*
 * Builds the unified-order request from the confirmed fields and posts it through ShoppingModell
 * on an OkHttpUtils instance. The callback on that same instance parses the response into GoodBeen
 * and forwards it to the view on code 200, or shows the server's message. It also supplies the
 * phone check that the activity runs before requesting.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm;

import android.content.Context;
import android.widget.Toast;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.ShoppingModell;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

import java.util.HashMap;

public class AffirmOrderPresenter extends BasePresenter implements AffirmOrdelContract.AffirmOrdelPresenter {
    private Context mcontext;
    ShoppingModell model;
    private AffirmOrdelContract.AffirmOrdelView shoopingview;

    /**
     * The Context is kept only for showing toasts; the view is stored here as well as passed to
     * the base class, so the callback can reach setUnifiedOrder.
     */
    public AffirmOrderPresenter(AffirmOrdelContract.AffirmOrdelView detailsview, Context mcontext) {
        super(detailsview);
        this.shoopingview = detailsview;
        this.mcontext = mcontext;
        model = new ShoppingModell();
    }

    @Override
    public void getUnifiedOrder(String Id, String ReceiveName, String ReceivePhone, String ReceiveAddress, int Count, int From) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // The map keys are the request's field names, and Count and From are put as ints rather
        // than strings.
        map.put("Id", Id);
        map.put("ReceiveName", ReceiveName);
        map.put("ReceivePhone", ReceivePhone);
        map.put("ReceiveAddress", ReceiveAddress);
        map.put("Count", Count);
        map.put("From", From);


        model.postUnifiedOrder(okHttpUtils,map);
        // The callback is set on the same OkHttpUtils object that was given to the model, which is
        // how this request's response reaches this presenter.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String successdata) {

                GoodBeen orderbeen = JsonUtils.fromJson(successdata, GoodBeen.class);
                try {
                    if (orderbeen == null) {
                        ToastUtils.showToast(mcontext, "数据异常");
                        return;
                    }

                    // A code 200 response with null data is dropped without any toast, so the user
                    // sees no reaction.
                    if (orderbeen.getCode() == 200) {
                        if (orderbeen.getData() == null) {
                            return;
                        }
                        shoopingview.setUnifiedOrder(orderbeen);
                    } else {
                        ToastUtils.showToast(mcontext, orderbeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast shows the exception's toString text.
                    ToastUtils.showToast(mcontext, e + "");
                }
            }

            @Override
            public void callErrorBack(String Errordata) {
                ToastUtils.showToast(mcontext, Errordata);
            }
        });
    }

    /**
     * Only two things are checked: the trimmed text must not be empty, and the untrimmed length
     * must be exactly 11. For example, "13800138000" passes and "1380013800" fails.
     */
    public boolean isNumberPhone(String phone) {
        if (phone.trim().isEmpty()) {
            Toast.makeText(mcontext, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (phone.length() != 11) {
                Toast.makeText(mcontext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
    }


}
