package com.calravia.yunketang.fragment.my.activity.shooping.activity.details;

import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.ShoppingModell;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

/**
 * Fetches one shop item for the details view and reports the outcome. getShoppingDetails asks
 * ShoppingModell to request the item through OkHttpUtils. It then installs a callback that parses
 * the reply into GoodBeen, passes only successful replies with data on to the view, and shows
 * failures as toasts.
 */
public class ShoppingDetailsPresenter extends BasePresenter implements ShoppingDetailsContract.ShoppingDetailsPresenter {
    private ShoppingDetailsContract.ShoppingDetailsView shoopingview;
    private Context mcontext;

    public ShoppingDetailsPresenter(ShoppingDetailsContract.ShoppingDetailsView shoopingview, Context mcontext) {
        super(shoopingview);
        this.shoopingview = shoopingview;
        this.mcontext = mcontext;
        model = new ShoppingModell();
    }

    ShoppingModell model;

    /***
     * 获取商城详情
     */
    @Override
    public void getShoppingDetails(String id) {
        OkHttpUtils okHttp = OkHttpUtils.getInstance();
        model.getDetails(okHttp, id);
        okHttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String msg) {
                GoodBeen beens = (GoodBeen) JsonUtils.fromJson(msg, GoodBeen.class);
                // A null result from JsonUtils.fromJson is ignored without any message.
                if (beens == null) return;
                try {
                    // Code 200 with non-null Data reaches the view. A 200 without Data is dropped
                    // silently, and any other code shows the server's Msg.
                    if (beens.getCode() == 200) {
                        if(beens.getData()==null)return;
                        shoopingview.setShoppingDetails(beens);
                    } else {
                        ToastUtils.showToast(mcontext, beens.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext,e+"");
                }
            }
            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(mcontext, msg);
            }
        });
    }


}
