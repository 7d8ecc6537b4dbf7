/*
 * Shows one shop order's details and lets the user confirm receipt or delete it. The order
 * restored from the saved-state bundle supplies the id that doBusiness sends to
 * MyOrderDetailsPresenter. The presenter calls back setOrderDetails, which caches the record in
 * orderbeen and fills every view. The bottom button then acts on that cached record. After a
 * successful confirm or delete, the presenter calls setdelOrder, which returns a result to the
 * caller and closes the screen.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderdetails;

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
import com.calravia.yunketang.fragment.shopping.activity.orderlist.MyOrderBeen;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyOrderDetailsActivity extends BaseActivity implements MyOrderDetailsContract.MyOrderDetailsView {

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_type;
    TextView text_state;
    TextView text_createdate;
    TextView text_membername;
    TextView text_phone;
    TextView text_adress;
    TextView text_goodtype;
    ImageView image_coverimage;
    TextView f1_title;
    TextView f1_content;
    TextView f1_price;
    TextView text_count;
    TextView text_freightprice;
    TextView text_total_price;
    TextView text_price;
    TextView text_order_number;
    TextView text_trade_number;
    TextView text_express_number;
    AutoRelativeLayout rela_querendingdan;
    TextView text_time;
    TextView text_paytime;
    AutoRelativeLayout rela_paytime;
    AutoRelativeLayout rela_express_number;
    TextView text_btn;
    AutoRelativeLayout line_btn;



    MyOrderDetailsPresenter orderpre;
    /**
     * Only set by parsing the "order" JSON string from the saved-state bundle; doBusiness needs
     * its id.
     */
    MyOrderBeen order;
    /**
     * Last record passed to setOrderDetails; widgetClick reads its state, id and ak, and ignores
     * the bottom button while it is still null.
     */
    orderBeen orderbeen;

    @Override
    public int bindLayout() {
        return R.layout.activity_orderdetails;
    }

    @Override
    public void initParms(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (savedInstanceState != null) {
            order = (MyOrderBeen) JsonUtils.fromJson(savedInstanceState.getString("order"), MyOrderBeen.class);
        }
    }

    @Override
    public void initView(View mainView) {
        // Built before any click can arrive, with this activity serving as both the view and the
        // context for toasts and the loading dialog.
        orderpre = new MyOrderDetailsPresenter(this, this);
        //标题栏初始化
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("订单详情");
        // The activity is the click listener, so clicks on this view and on line_btn both arrive
        // in widgetClick.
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
        line_btn = findViewById(R.id.line_btn);
        line_btn.setOnClickListener(this);
        rela_paytime = findViewById(R.id.rela_paytime);
        rela_express_number = findViewById(R.id.rela_express_number);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Only starts the request; the views keep their layout contents until the presenter calls
        // setOrderDetails.
        orderpre.getOrderDetails(order.getId());
    }

    @Override
    public void setOrderDetails(OrderDetailsBeen orderdetails) {
        orderbeen = orderdetails.getData();

        // The numeric state picks the header background, subtitle and button label: 1 shows a
        // waiting message, 2 the tracking number, 3 the completion time; any other value leaves
        // these views untouched.
        if (orderbeen.getState() == 1) {
            text_state.setText(orderbeen.getShowState());
            line_type.setBackgroundResource(R.mipmap.daifahuo);
            text_createdate.setText("商品正在准备中，请耐心等待~");
            text_btn.setText("确认收货");
            rela_querendingdan.setVisibility(View.GONE);
            // State 1 hides the confirm row and shows the express row; states 2 and 3 only show
            // the confirm row, leaving the express row as the layout set it.
            rela_express_number.setVisibility(View.VISIBLE);
        } else if (orderbeen.getState() == 2) {
            text_state.setText(orderbeen.getShowState());
            line_type.setBackgroundResource(R.mipmap.daishouhuo);
            text_createdate.setText("物流单号：" + orderbeen.getExpressNumber());
            text_btn.setText("确认收货");
            rela_querendingdan.setVisibility(View.VISIBLE);
        } else if (orderbeen.getState() == 3) {
            text_state.setText(orderbeen.getShowState());
            line_type.setBackgroundResource(R.mipmap.yiwancheng);
            text_createdate.setText("完成时间：" + orderbeen.getReceiveDate());
            text_btn.setText("删除订单");
            rela_querendingdan.setVisibility(View.VISIBLE);
        }

        text_membername.setText(orderbeen.getReceiveName());
        text_phone.setText(orderbeen.getReceivePhone());
        text_adress.setText(orderbeen.getReceiveAddress());
        // Glide shows the loading placeholder while the cover downloads and the error image if
        // loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(this)
                .load(orderbeen.getCoverImg())
                .apply(options)
                .into(image_coverimage);
        text_goodtype.setText(orderbeen.getTypeName());
        f1_title.setText(orderbeen.getTitle());
        f1_content.setText(orderbeen.getDescription());
        // Prices come as preformatted strings and only gain a currency sign, e.g. ShowUnivalent
        // "49.90" shows as "￥49.90"; likewise Num 2 shows as "x2".
        f1_price.setText("￥" + orderbeen.getShowUnivalent());

        text_count.setText("x" + orderbeen.getNum());

        // Freight is always ￥0, and both total and paid amount use ShowPrice, so "99.00" shows as
        // "￥99.00" and "实付款： ￥99.00".
        text_freightprice.setText("￥" + "0");
        text_total_price.setText("￥" + orderbeen.getShowPrice());

        text_price.setText("实付款： ￥" + orderbeen.getShowPrice());

        text_order_number.setText(orderbeen.getOrderNum());
        text_trade_number.setText(orderbeen.getTradeNum());
        text_express_number.setText(orderbeen.getExpressNumber());
        text_time.setText(orderbeen.getShowCreateTime());
        text_paytime.setText(orderbeen.getPaytime());
    }

    //点击事件监听
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //标题栏返回键
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.line_btn:

                // Only state 2 confirms receipt, sending the order id; state 1 does nothing, and
                // every other state deletes the order using its ak value.
                if (orderbeen == null) {
                    break;
                }
                if (orderbeen.getState() == 2) {
                    orderpre.getConfirmOrder(orderbeen.getId());
                } else if (orderbeen.getState() != 1) {
                    orderpre.getdelOrder(orderbeen.getAk());
                }

                break;

        }

    }

    @Override
    public void setdelOrder() {

        // RESULT_OK with "ordel" set to "1" tells the launching screen the order changed; the
        // presenter calls this after both a successful confirm and a successful delete.
        Intent intent = new Intent();
        intent.putExtra("ordel", "1");
        setResult(RESULT_OK, intent);

        activityFinish(true);

    }

}
