/*
 * Order-confirmation screen for goods bought either straight from a details page (style 0: one
 * item whose quantity is store) or from the cart (style 1: a ShoopingCartBeen with item count
 * num). initParms reads these extras and registers with EventBus. initView binds the views and
 * asks the presenter for the delivery address, and doBusiness then fills the goods list and
 * totals. Tapping pay turns lists into Goods entries and asks for a unified order; the reply opens
 * a WeChat mini program for payment, and a later PlaySuccessMessage event sends the user to the
 * order list.
 */
package com.calravia.yunketang.fragment.shopping.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.AddMyAdressActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MyAdressActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.AffirmOrderPresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.AmountView;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.PlaySuccessMessage;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;
import com.calravia.yunketang.fragment.shopping.activity.cart.CartInfo;
import com.calravia.yunketang.fragment.shopping.activity.orderlist.MyOrderListActivity;
import com.calravia.yunketang.fragment.shopping.been.AddressJsonBeen;
import com.calravia.yunketang.fragment.shopping.been.ShoopingCartBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AffirmShoopingOrderActivity extends BaseActivity implements
        OnRecyclerItemClickerListener, AffirmShoopingOrderContract.AffirmShoopingOrdeView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AffirmOrderPresenter orderpre;
    EditText edit_name, edit_phone, edit_adress;
    TextView f1_title, f1_content, f1_price, text_freightprice, text_total, text_total_bottom;
    private AmountView mAmountView;
    AutoLinearLayout line_play;//立即支付
    TextView text_membername, text_phone, text_adress;
    /**
     * The groups the adapter shows, and the source the pay loop reads; filled in addList.
     */
    private List<CartInfo.DataBean> lists;
    TextView cart_num;
    int goodsnumber = 1;
    AffirmShoopringAdapter affirmadapter;
    RecyclerView recy_shoopinglist;
    AutoRelativeLayout line_add_adress, rela_my_adress;//地址
    //Activity传递过来的
    ShoppingDetailsBeen datailsbeen;
    private IWXAPI api;
    View spin_kit;
    AffirmShoopingOrderPresenter affirmshoopinrpre;
    int store = 0; //商品数量
    int style = 0;//0代表商品的提交，1代表从购物车提交
    TextView text_count, text_type;
    ImageView image_coverimage;
    int num = 0;
    /**
     * Cart payload for style 1; stays null for style 0.
     */
    ShoopingCartBeen Data = null;

    AddressJsonBeen been = null;
    /**
     * Empty means no address is chosen, and pay is refused until setAdress or onActivityResult
     * fills it.
     */
    String addressid = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_affirm_shooping_order;
    }


    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        // style decides how the shared "details" extra is parsed: as a ShoppingDetailsBeen plus
        // store for 0, or as a ShoopingCartBeen plus num otherwise.
        if (parms != null) {
            style = parms.getInt("style");
            if (style == 0) {
                datailsbeen = JsonUtils.fromJson(parms.getString("details"), ShoppingDetailsBeen.class);
                store = parms.getInt("store");
            } else {
                Data = JsonUtils.fromJson(parms.getString("details"), ShoopingCartBeen.class);
                num = parms.getInt("num");
            }

        }
        // Paired with the unregister in onDestroy; messageEventBus fires only while this screen is
        // registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it starts an activity: a payment-success event opens the
     * order list and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage messge) {
        startActivity(MyOrderListActivity.class, true);
        activityFinish(true);
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before initList runs, because initList calls getAdress on it.
        affirmshoopinrpre = new AffirmShoopingOrderPresenter(this, this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        text_type = (TextView) findViewById(R.id.text_type);
        image_coverimage = (ImageView) findViewById(R.id.image_coverimage);
        f1_title = (TextView) findViewById(R.id.f1_title);
        f1_content = (TextView) findViewById(R.id.f1_content);
        f1_price = (TextView) findViewById(R.id.f1_price);
        text_freightprice = (TextView) findViewById(R.id.text_freightprice);
        text_total = (TextView) findViewById(R.id.text_total);
        text_total_bottom = (TextView) findViewById(R.id.text_total_bottom);
        line_play = (AutoLinearLayout) findViewById(R.id.line_play);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_adress = (EditText) findViewById(R.id.edit_adress);
        text_count = (TextView) findViewById(R.id.text_count);
        spin_kit = findViewById(R.id.spin_kit);
        recy_shoopinglist = (RecyclerView) view.findViewById(R.id.recy_shoopinglist);
        line_add_adress = (AutoRelativeLayout) findViewById(R.id.line_add_adress);
        rela_my_adress = (AutoRelativeLayout) findViewById(R.id.rela_my_adress);
        text_membername = (TextView) findViewById(R.id.text_membername);
        text_phone = (TextView) findViewById(R.id.text_phone);
        text_adress = (TextView) findViewById(R.id.text_adress);
        cart_num = (TextView) findViewById(R.id.cart_num);

        title_bar_text.setText("确认订单");
        left_img_view.setOnClickListener(this);
        line_play.setOnClickListener(this);
        line_add_adress.setOnClickListener(this);
        rela_my_adress.setOnClickListener(this);
        initList();

    }

    public void initList() {
        recy_shoopinglist.setLayoutManager(new LinearLayoutManager(this));
        affirmadapter = new AffirmShoopringAdapter(this);
        // Focus and nested scrolling are turned off so the list does not take focus or scroll on
        // its own inside its parent.
        recy_shoopinglist.setFocusable(false);
        recy_shoopinglist.setNestedScrollingEnabled(false);
        affirmadapter.setOnItemClick(this);
        recy_shoopinglist.setAdapter(affirmadapter);
        // Asks for the address list with type 1; the reply arrives in setAdress.
        affirmshoopinrpre.getAdress(1);
    }

    public void addList() {
        // A direct purchase is wrapped in the cart's group and item shape, so the same adapter and
        // the same pay loop handle both sources.
        if (style == 0) {  //商品提交的订单包装
            lists = new ArrayList<>();
            CartInfo.DataBean bean = new CartInfo.DataBean();
            bean.setTypeName(datailsbeen.getTypeName());
            List<CartInfo.DataBean.ItemsBean> listitem = new ArrayList<>();
            CartInfo.DataBean.ItemsBean bbbb = new CartInfo.DataBean.ItemsBean();
            bbbb.setId(datailsbeen.getId());
            bbbb.setCoverImg(datailsbeen.getCoverImg());
            bbbb.setTitle(datailsbeen.getTitle());
            bbbb.setPrice(datailsbeen.getPrice() + "");
            bbbb.setGoodsNum(store);// 设置商品的数据

            listitem.add(bbbb);
            bean.setGoodsList(listitem);

            lists.add(bean);

            // The total is price times store, multiplied through BigDecimal: a price of 12.5 with
            // store 2 shows ￥25.0 in both total fields.
            double total = new BigDecimal(Double.toString(datailsbeen.getPrice()))
                    .multiply(BigDecimal.valueOf(store)).doubleValue();
            text_total.setText("￥" + total);
            text_total_bottom.setText("￥" + total);
            cart_num.setText("合计(" + store + "): ");

        } else {   //购物车提交的商品
            // For cart orders the totals come already formatted from getCountprice; if Data or its
            // data is null, lists keeps its previous value.
            if (Data != null) {
                if (Data.getData() != null) {
                    lists = Data.getData();
                    text_total.setText(Data.getCountprice());
                    cart_num.setText("合计(" + num + "): ");
                    text_total_bottom.setText(Data.getCountprice());
                }
            }
        }

        // Runs from doBusiness, after initView has created the adapter.
        affirmadapter.setLists(lists);
        affirmadapter.notifyDataSetChanged();

    }

    /**
     * Adds through BigDecimal values built from each double's decimal string, so 0.1 + 0.2 returns
     * 0.3 rather than 0.30000000000000004.
     */
    public static double sum(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // This api registers the app with WeChat at start-up; pay does not use it and creates its
        // own instance with the app id from the order reply.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);   // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        addList();
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Both address screens use request code 1001, so onActivityResult treats their results
            // the same way.
            case R.id.line_add_adress:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 0);
                startActivityForResult(AddMyAdressActivity.class, bundle4, 1001, true);
                break;
            case R.id.line_play:
                // An empty addressid stops payment before any goods are collected.
                if (TextUtils.isEmpty(addressid)) {
                    ToastUtils.showToast(AffirmShoopingOrderActivity.this, "请选择配送地址");
                    return;
                }
                // Flattens every group's goods into one Goods list, one entry per item with its
                // goods id and quantity.
                List<Goods> goods = new ArrayList<>();
                for (int i = 0; i < lists.size(); i++) {
                    for (int j = 0; j < lists.get(i).getGoodsList().size(); j++) {
                        Goods s = new Goods();
                        // Only cart orders send a cart id, parsed from its string form; a
                        // non-numeric id throws NumberFormatException here.
                        if (style != 0) {
                            s.setCartId(Integer.parseInt(lists.get(i).getGoodsList().get(j).getCartId()));

                        }
                        s.setGoodId(lists.get(i).getGoodsList().get(j).getId());
                        s.setNum(lists.get(i).getGoodsList().get(j).getGoodsNum());
                        goods.add(s);
                    }
                }

                // The order request is sent only when WeChat is installed, since payment continues
                // inside WeChat; spin_kit is handed to the presenter along with the request.
                if (AppUtils.isWeixinAvilible(AffirmShoopingOrderActivity.this) == true) {
                    affirmshoopinrpre.getUnifiedOrder(addressid, goods, spin_kit);
                } else {
                    ToastUtils.showToast(AffirmShoopingOrderActivity.this, "请安装微信");
                }
                break;
            case R.id.rela_my_adress://我的地址修改
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 0);
                startActivityForResult(MyAdressActivity.class, bundle5, 1001, true);
                break;

            case R.id.left_img_view://返回
                backDialog();
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View itemview, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View itemview, int position) {

    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // Only RESULT_OK for request 1001 with a non-null intent updates the address; a cancelled
        // pick keeps the current one.
        if (arg1 == RESULT_OK) {
            //回传地址名称
            if (arg0 == 1001) {
                if (arg2 != null) {
                    String namee = arg2.getStringExtra("name");
                    String adress = arg2.getStringExtra("adress");
                    String phone = arg2.getStringExtra("phone");
                    // addressid is overwritten even when the intent has no id; a null id then
                    // makes TextUtils.isEmpty block payment.
                    addressid = arg2.getStringExtra("id");
                    // An empty name shows the add-address row in place of the address card.
                    if (TextUtils.isEmpty(namee)) {
                        line_add_adress.setVisibility(View.VISIBLE);
                        rela_my_adress.setVisibility(View.GONE);
                    } else {
                        line_add_adress.setVisibility(View.GONE);
                        rela_my_adress.setVisibility(View.VISIBLE);
                    }
                    text_membername.setText(namee);
                    text_phone.setText(phone);
                    text_adress.setText(adress);
                }
            }
        }

    }

    @Override
    public void setAdress(AddressJsonBeen been) {
        this.been = been;
        // A null list leaves both rows as they are and addressid unchanged.
        if (been.getData() == null) {
            return;
        }
        if (been.getData().size() == 0) {
            line_add_adress.setVisibility(View.VISIBLE);
            rela_my_adress.setVisibility(View.GONE);

        } else {
            // The first address in the reply becomes the delivery address.
            addressid = been.getData().get(0).getId();
            line_add_adress.setVisibility(View.GONE);
            rela_my_adress.setVisibility(View.VISIBLE);
            text_membername.setText(been.getData().get(0).getMemberName());
            text_phone.setText(been.getData().get(0).getPhone());
            text_adress.setText(been.getData().get(0).getFullAddress());
        }

    }

    @Override
    public void setUnifiedOrder(GoodBeen been) {
        pay(been);


    }

    /**
     * 调用微信支付
     */
    public void pay(GoodBeen been) {

        // Creates an API bound to the app id from the order reply, then asks WeChat to open the
        // mini program named by userName at a payment page path that carries the trade number,
        // attach value and service type from the same reply.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, been.getData().getAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = been.getData().getUserName(); // 填小程序原始id
        req.path = "pages/payment/payment?OutTradeNo=" + been.getData().getOutTradeNo() + "&Attach=" + been.getData().getAttach() + "&ServerType=" + been.getData().getServiceType() + "&From=0";////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event opens the leave dialog; repeats from a held key go to
        // super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            backDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backDialog() {
        // The left button dismisses the dialog and finishes the screen; the right button only
        // dismisses it, so the user stays on the page to pay.
        ShowDialog.setDialog(AffirmShoopingOrderActivity.this, this, "", "离开页面后，您将无法继续支付", "残忍退出", "继续支付", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View itemview, AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View itemview, AlertDialog dialog) {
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
