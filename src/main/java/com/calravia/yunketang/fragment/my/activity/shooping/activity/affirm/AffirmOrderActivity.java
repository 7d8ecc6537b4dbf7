/*
 * Confirms the purchase of one shop item and starts WeChat Pay for it. The item arrives as JSON in
 * the "details" extra and is shown with a quantity picker and a running total. On submit, the
 * recipient's name, phone and address are checked, and AffirmOrderPresenter asks the server for a
 * prepay order. The presenter hands the result back through setUnifiedOrder, and pay() sends it to
 * the WeChat SDK. The screen leaves only when a PlaySuccessMessage arrives over EventBus, which
 * opens MyOrderActivity, or when the user confirms the exit dialog.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.order.MyOrderActivity;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AffirmOrderActivity extends BaseActivity implements AffirmOrdelContract.AffirmOrdelView {
    AutoRelativeLayout left_img_view;


    TextView title_bar_text;
    TextView text_type;
    TextView f1_price;
    TextView f1_title;
    TextView f1_content;
    TextView text_freightprice;
    TextView text_total;
    TextView text_total_bottom;


    ImageView image_coverimage;

    EditText edit_name;
    EditText edit_phone;
    EditText edit_adress;

    AutoLinearLayout line_play;
    TextView text_count;

    /**
     * Set only in initParms from the "details" extra; it supplies the price, freight, stock, type
     * and id used for display, totals and the order request.
     */
    ShoppingDetailsBeen datailsbeen;
    AffirmOrderPresenter orderpre;
    private IWXAPI api;

    private AmountView mAmountView;
    /**
     * Starts at 1 so that it matches the single-unit total shown in doBusiness; the amount
     * listener updates it, and it is used for the stock check and as the order Count.
     */
    int goodsnumber = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_affirm_order;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            // If the bundle is null, datailsbeen stays null, yet doBusiness and the amount
            // listener dereference it.
            datailsbeen = JsonUtils.fromJson(parms.getString("details"), ShoppingDetailsBeen.class);
        }

        // Registration lets messageEventBus receive events; onDestroy unregisters so the finished
        // activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * The MAIN thread mode runs the navigation on the UI thread whichever thread posts the event;
     * the message's success text is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage meg){
        startActivity(MyOrderActivity.class,true);
        activityFinish(true);
    }

    @Override
    public void initView(View view) {
        // The activity is passed both as the view that receives setUnifiedOrder and as the Context
        // used for the presenter's toasts.
        orderpre = new AffirmOrderPresenter(this, this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        text_type = findViewById(R.id.text_type);
        image_coverimage = findViewById(R.id.image_coverimage);
        f1_title = findViewById(R.id.f1_title);
        f1_content = findViewById(R.id.f1_content);
        f1_price = findViewById(R.id.f1_price);
        text_freightprice = findViewById(R.id.text_freightprice);

        text_total = findViewById(R.id.text_total);
        text_total_bottom = findViewById(R.id.text_total_bottom);
        line_play = findViewById(R.id.line_play);

        edit_name = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);
        edit_adress = findViewById(R.id.edit_adress);
        text_count = findViewById(R.id.text_count);

        title_bar_text.setText("确认订单");


        // The activity itself is the click listener, and widgetClick dispatches on the view id.
        left_img_view.setOnClickListener(this);
        line_play.setOnClickListener(this);


        mAmountView = findViewById(R.id.amount_view);
        //设置限制的库存
        mAmountView.setGoods_storage(100000);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                goodsnumber = amount;
                // Example: a price of 12.5, an amount of 2 and a freight of 6 give sum(25.0, 6.0)
                // = 31.0, shown as "￥31.0", because doubleValue drops the two-place scale.
                double suns = sum(datailsbeen.getPrice() * goodsnumber, datailsbeen.getFreightPrice());
                BigDecimal b = new BigDecimal(suns);
                // HALF_UP at two places turns a value like 31.005 into 31.01 before it is shown in
                // both total labels.
                double sum = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                text_total.setText("￥" + sum);
                text_total_bottom.setText("￥" + sum);
            }
        });
    }

    //提供精确的加法运算
    public static double sum(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // The api must be created here before pay() runs, because pay() sends through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        // Only the types 0, 1 and 2 set a label; any other value leaves the label's text as it is
        // in the layout.
        if (datailsbeen.getType() == 0) {
            text_type.setText("推荐好书");
        } else if (datailsbeen.getType() == 1) {
            text_type.setText("实用礼包");
        } else if (datailsbeen.getType() == 2) {
            text_type.setText("热卖周边");
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loding_img);
        requestOptions.error(R.mipmap.lodingerror);

        Glide.with(this).load(datailsbeen.getCoverImg()).apply(requestOptions).into(image_coverimage);
        f1_price.setText("￥" + datailsbeen.getPrice());
        f1_title.setText(datailsbeen.getTitle());
        f1_content.setText(datailsbeen.getDescription());
        text_count.setText("库存：" + datailsbeen.getTotalNum());
        text_freightprice.setText("￥" + datailsbeen.getFreightPrice());
        // The initial total covers one unit, matching goodsnumber's starting value, until the
        // picker changes it.
        double suns = new BigDecimal(sum(datailsbeen.getPrice(), datailsbeen.getFreightPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        text_total.setText("￥" + suns);
        text_total_bottom.setText("￥" + suns);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                backDialog();
                break;
            // The checks run in order, and the first failure shows a toast and returns, so the
            // request is sent only when every check passes.
            case R.id.line_play:
                edit_name = findViewById(R.id.edit_name);
                edit_phone = findViewById(R.id.edit_phone);
                edit_adress = findViewById(R.id.edit_adress);

                String editname = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(editname)) {
                    ToastUtils.showToast(this, "收货人姓名为空");
                    return;
                }
                String editphone = edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(editphone)) {
                    ToastUtils.showToast(this, "收货人手机号码为空");
                    return;
                }

                // isNumberPhone shows its own toast when the phone fails, so no message is needed
                // here.
                if (!orderpre.isNumberPhone(editphone)) {
                    return;
                }

                String editadress = edit_adress.getText().toString().trim();
                if (TextUtils.isEmpty(editadress)) {
                    ToastUtils.showToast(this, "收货地址为空");
                    return;
                }


                // This is where the real stock limit applies, since the picker allows up to
                // 100000.
                if (datailsbeen.getTotalNum() < goodsnumber) {
                    ToastUtils.showToast(this, "已超出库存");
                    return;
                }

                orderpre.getUnifiedOrder(datailsbeen.getId(), editname, editphone, editadress, goodsnumber, 0);

                break;
        }
    }

    @Override
    public void setUnifiedOrder(GoodBeen order) {
        // The presenter calls this only for a response with code 200 and non-null data.
        pay(order);
    }

    public void pay(GoodBeen order) {
        PayReq payRequest = new PayReq();
        //填充请求信息
        payRequest.appId = order.getData().getAppid();
        payRequest.partnerId = order.getData().getPartnerid();
        payRequest.prepayId = order.getData().getPrepayid();
        payRequest.nonceStr = order.getData().getNoncestr();
        payRequest.timeStamp = order.getData().getTimestamp();
        // The WeChat SDK expects the fixed value "Sign=WXPay" for app payments; every other field,
        // including the sign, is copied from the server's prepay data.
        payRequest.packageValue = "Sign=WXPay";
        payRequest.sign = order.getData().getSign();
        //发送请求
        api.sendReq(payRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) opens the dialog, so holding the key does not
        // stack dialogs, and returning true keeps the default back action from finishing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 付款弹出dialog
     */
    public void backDialog() {
        // The left button closes the dialog and finishes the activity; the right button only
        // dismisses the dialog and keeps the payment screen open.
        ShowDialog.setDialog(this, this, "", "离开页面后，您将无法继续支付", "残忍退出",
                "继续支付", new OnDialogClickerListener() {
                    @Override
                    public void onRightclerItemClick(View view, AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                        dialog.dismiss();
                        activityFinish(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
