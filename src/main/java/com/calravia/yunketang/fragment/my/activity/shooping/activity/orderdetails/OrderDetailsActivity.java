/*
 * Shows one shop order passed in as JSON and lets the user confirm receipt or delete it. initParms
 * parses the order extra, initView looks up the widgets and creates a MyOrderPersenter, and
 * doBusiness fills the widgets from the order, so doBusiness needs both order and the widgets to
 * be set first. The bottom button sends a confirm or delete request through the presenter, whose
 * success path calls setdelOrder to return a result and close the screen.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.orderdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.home.been.OrderBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.order.MyOrderContract;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.order.MyOrderPersenter;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderDetailsActivity extends BaseActivity implements MyOrderContract.MyorderView{

    AutoLinearLayout line_type;
    TextView text_state;
    TextView text_createdate,text_membername,text_phone,text_adress;
    TextView text_goodtype,f1_title,f1_content,f1_price,text_count,text_freightprice;
    TextView text_total_price,text_price,text_order_number,text_trade_number,text_express_number,text_time,text_paytime;
    TextView text_btn;

    ImageView image_coverimage;
    OrderBeen order;
    /**
     * Used here only for its confirm and delete requests; its list methods are not called from
     * this activity.
     */
    MyOrderPersenter orderpre;


    //title_bar统一抬头
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;

    /**
     * Rows whose visibility doBusiness sets according to the delivery state.
     */
    AutoRelativeLayout rela_querendingdan,rela_paytime,rela_express_number;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // order is set only when extras are present; doBusiness and widgetClick read it without
        // checks, so the launching code must pass an "order" JSON string.
        if (parms != null) {
            order = JsonUtils.fromJson(parms.getString("order"), OrderBeen.class);

        }

    }

    @Override
    public void initView(View contentView) {
        // Passing this twice makes the activity both the view that receives setdelOrder and the
        // context for the presenter's toasts.
        orderpre = new MyOrderPersenter(this,this);

        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("订单详情");
        // this is the click listener for the back view and for text_btn; widgetClick switches on
        // these two ids.
        left_img_view.setOnClickListener(this);

        line_type = findViewById(R.id.line_type);

        text_state = findViewById(R.id.text_state);
        text_createdate = findViewById(R.id.text_createdate);
        text_membername = findViewById(R.id.text_membername);
        text_phone = findViewById(R.id.text_phone);
        text_adress = findViewById(R.id.text_adress);
        text_goodtype = findViewById(R.id.text_goodtype);
        image_coverimage = findViewById(R.id.image_coverimage);
        f1_title = findViewById(R.id.f1_title);
        f1_content = findViewById(R.id.f1_content);
        f1_price = findViewById(R.id.f1_price);
        text_count = findViewById(R.id.text_count);
        text_freightprice = findViewById(R.id.text_freightprice);
        text_total_price = findViewById(R.id.text_total_price);
        text_price = findViewById(R.id.text_price);
        text_order_number = findViewById(R.id.text_order_number);
        text_trade_number = findViewById(R.id.text_trade_number);
        text_express_number = findViewById(R.id.text_express_number);
        rela_querendingdan = findViewById(R.id.rela_querendingdan);
        text_time = findViewById(R.id.text_time);
        text_paytime = findViewById(R.id.text_paytime);
        text_btn = findViewById(R.id.text_btn);
        text_btn.setOnClickListener(this);
        rela_paytime  =  findViewById(R.id.rela_paytime);
        rela_express_number = findViewById(R.id.rela_express_number);

    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // DeliveryState picks the header text, background, subtitle line and button label; only 0,
        // 1 and 2 are handled, and any other value leaves those widgets as the layout defines
        // them. State 0 also shows the express number row, while states 1 and 2 leave that row at
        // its layout visibility.
        if (order.getDeliveryState() == 0) {
            text_state.setText(order.getShowDeliveryState());
            line_type.setBackgroundResource(R.mipmap.daifahuo);
            text_createdate.setText("商品正在准备中，请耐心等待~");
            text_btn.setText("确认收货");
            rela_querendingdan.setVisibility(View.GONE);
            rela_express_number.setVisibility(View.VISIBLE);
        }else if (order.getDeliveryState() == 1) {
            text_state.setText(order.getShowDeliveryState());
            line_type.setBackgroundResource(R.mipmap.daishouhuo);
            text_createdate.setText("物流单号：" + order.getExpressNumber());
            text_btn.setText("确认收货");
            rela_querendingdan.setVisibility(View.VISIBLE);
        }else if (order.getDeliveryState() == 2) {
            text_state.setText(order.getShowDeliveryState());
            line_type.setBackgroundResource(R.mipmap.yiwancheng);
            text_createdate.setText("完成时间：" + order.getReceiveDate());
            text_btn.setText("删除订单");
            rela_querendingdan.setVisibility(View.VISIBLE);
        }

        text_membername.setText(order.getReceiveName());
        text_phone.setText(order.getReceivePhone());
        text_adress.setText(order.getReceiveAddress());

        // Glide shows loding_img while the cover loads and lodingerror if loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(order.getCoverImg()).apply(options).into(image_coverimage);

        // GoodType 0, 1 and 2 map to fixed category labels; any other value leaves text_goodtype
        // unchanged.
        if (order.getGoodType() == 0) {
            text_goodtype.setText("推荐好书");
        }else if (order.getGoodType() == 1) {
            text_goodtype.setText("实用礼包");
        }else if (order.getGoodType() == 2) {
            text_goodtype.setText("热卖周边");
        }
        f1_title.setText(order.getGoodTitle());
        f1_content.setText(order.getDescription());
        // Each getter's value is concatenated as it is after the currency sign, with no number
        // formatting.
        f1_price.setText("￥"+order.getGoodPrice());
        text_count.setText("x"+order.getCount());
        text_freightprice.setText("￥"+order.getFreightPrice());
        text_total_price.setText("￥"+order.getPrice());
        // text_total_price and text_price both show getPrice rather than summing goods price and
        // freight here.
        text_price.setText("实付款： ￥"+order.getPrice());
        text_order_number.setText(order.getOrderNumer());
        text_trade_number.setText(order.getTradeNumber());
        text_express_number.setText(order.getExpressNumber());
        text_time.setText(order.getCreateDate());
        text_paytime.setText(order.getPayTime());

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.text_btn:
                // States 0 and 1 send a confirm request; every other state sends a delete request,
                // both keyed by the order's PayCode.
                if (order.getDeliveryState() == 0 || order.getDeliveryState() == 1) {
                    orderpre.getConfirmOrder(order.getPayCode());
                }else {
                    orderpre.getdelOrder(order.getPayCode());
                }
                break;
            default:
                break;

        }
    }

    /**
     * Runs after a confirm or delete reply with code 200; it returns RESULT_OK with the extra
     * ordel set to "1" to the launching activity and then finishes this one.
     */
    @Override
    public void setdelOrder() {
        Intent intent = new Intent();
        intent.putExtra("ordel","1");
        setResult(Activity.RESULT_OK,intent);
        activityFinish(true);
    }

    /**
     * Layout inflated for this screen; every id looked up in initView must exist in it.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_orderdetails;
    }


}
