/*
 * Runs the goods-details screen's network actions. Each public method builds a fresh OkHttpUtils,
 * hands it to ShooppingBookTotalDetailsModel to send the request, and then attaches an OnCallBack
 * that parses the JSON reply and routes it. A code of 200 passes the parsed bean to the view given
 * at construction. Other codes show the server message as a toast, and transport errors show the
 * error text. The view and Context are kept for the presenter's lifetime and shared by all three
 * callbacks, and the callback is attached only after the model has started the request.
 */
package com.calravia.yunketang.fragment.shopping.activity.details;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.shopping.been.AddCareNumBeen;
import com.calravia.yunketang.fragment.shopping.been.GoodsAddCart;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

public class ShooppingBookTotalDetailsPresenter extends BasePresenter implements
        ShooppingBookTotalDetailsContract.ShooppingBookTotalDetailsPresenter {
    private ShooppingBookTotalDetailsContract.ShooppingBookTotalDetailsView shoppingview;
    private ShooppingBookTotalDetailsModel model;
    private Context context;

    /**
     * Keeps the view both through BasePresenter and in its own typed field so the callbacks can
     * call contract methods; the model is created once here and reused by every request.
     */
    public ShooppingBookTotalDetailsPresenter(ShooppingBookTotalDetailsContract.ShooppingBookTotalDetailsView view,
                                              Context mContext) {
        super(view);
        this.shoppingview = view;
        this.context = mContext;
        this.model = new ShooppingBookTotalDetailsModel();
    }


    @Override
    public void getDetails(String id) {
        // A new OkHttpUtils for each call gives every request its own listener, so overlapping
        // requests never replace each other's callback.
        OkHttpUtils httpUtils = new OkHttpUtils();
        model.getDetails(httpUtils, id);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                GoodBeen beengood = JsonUtils.fromJson(json, GoodBeen.class);
                // A null result from JsonUtils ends handling silently, with no toast and no view
                // update.
                if (beengood == null) {
                    return;
                }
                try {
                    if (beengood.getCode() == 200) {
                        // A 200 reply without data is dropped without telling the view, so the
                        // screen keeps whatever it showed before.
                        if (beengood.getData() == null) {
                            return;
                        }
                        shoppingview.setShoppingDetails(beengood);
                    } else {
                        ToastUtils.showToast(context, beengood.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e.toString());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context, msg);
            }
        });
    }

    @Override
    public void addCart(String id) {


        OkHttpUtils httpUtils = new OkHttpUtils();
        model.addCart(httpUtils, id);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                GoodsAddCart beengood = JsonUtils.fromJson(json, GoodsAddCart.class);
                if (beengood == null) {
                    return;
                }
                try {
                    // Unlike getDetails, a 200 reply reaches the view even when its data is null.
                    if (beengood.getCode() == 200) {

                        shoppingview.setCart(beengood);
                    } else {

                        // Failure messages here are built by hand so they can be centred on screen
                        // instead of going through ToastUtils.
                        Toast toast = Toast.makeText(context, beengood.getMsg(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e.toString());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context, msg);
            }
        });


    }

    @Override
    public void addCartBynum(String id, int num) {
        OkHttpUtils httpUtils = new OkHttpUtils();
        // The quantity is forwarded to the model along with the goods id, so one request adds num
        // units at once.
        model.addCartNum(httpUtils, id, num);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AddCareNumBeen been = JsonUtils.fromJson(json, AddCareNumBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                         // Here getData() is a boolean: true means the units were added and is
                         // passed to the view; false is reported only as a centred over-stock
                         // toast and the view is not called.
                         if (been.getData()) {
                             shoppingview.setCartBynum(been.getData());
                             Toast toast = Toast.makeText(context, "购物车添" +
                                             "加成功", Toast.LENGTH_SHORT);
                             toast.setGravity(Gravity.CENTER, 0, 0);
                             toast.show();
                             BaseApplication.showMyToast(toast, 1000);
                         } else {
                             Toast toast = Toast.makeText(context, "加入购物车数量超过库存", Toast.LENGTH_SHORT);
                             toast.setGravity(Gravity.CENTER, 0, 0);
                             BaseApplication.showMyToast(toast, 1000);
                         }
                    } else {
                        Toast toast=Toast.makeText(context, been.getMsg(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e.toString());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context, msg);
            }
        });

    }
}
