/*
 * The shopping center screen shows three two-column grids (books, hot items, gifts) that
 * ShoppingPresenter fills through adapters created in doBusiness. initView creates the presenter,
 * finds the views, wires clicks and registers for EventBus. onStart and pull-to-refresh request
 * only the hot list; the book and gift requests are issued only from sethotShoopring. setNoMessage
 * shows the empty layout when all three lists are empty. Item clicks look up the product in the
 * presenter's list for the clicked section and open the details screen unless the product is sold
 * out.
 */
package com.calravia.yunketang.fragment.my.activity.shooping;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.PlaySuccessMessage;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.details.ShoopingDetailsActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.list.ShoopingListActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.order.MyOrderActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoopingActivity extends BaseActivity implements OnRefreshListener, OnRecyclerItemClickerListener, ShoppingContract.ShoppingView {

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    ImageView image_shooping;//图标
    AutoLinearLayout line_more;//更多
    AutoLinearLayout line_hot_more;//更多
    AutoLinearLayout  line_gift_more;//更多
    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout line_order;//订单

    /**
     * Book, hot and gift grids, in that order; each is set up by its own init method in
     * doBusiness.
     */
    RecyclerView recy_book,sell_like,gift_like;
    private ShoopingBookAdapter bookadapter;
    HotShoopingAdapter hotadapter;
    GiftAdapter giftadapter;
    AutoLinearLayout order_default_layout;//默认商品为空布局  请求三个接口 都没有数据的话 显示
    AutoLinearLayout rela_book;
    AutoLinearLayout rela_hotambitus;
    AutoLinearLayout rela_gift;
    ShoppingPresenter shoppingpre ;
    View spin_kit;
    /**
     * Page values for the book request. The hot and gift requests both use hotPageIndex and
     * hotPageSize, so each asks for page 1 with 4 items.
     */
    int PageIndex =1;
    int PageSize =4;
    int hotPageIndex = 1;
    int hotPageSize =4;
    /**
     * Starts true so the first onStart loads data; a payment-success event sets it back to true.
     */
    boolean isrefresh = true;  //onStart 时是否需要重新请求
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);

        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // The activity is passed both as context and as the view that receives the presenter's
        // callbacks.
        shoppingpre = new ShoppingPresenter(this,this);
        // The title bar views are looked up on the passed view, and the rest on the activity.
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view= (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        image_shooping = findViewById(R.id.image_shooping);
        line_more = findViewById(R.id.line_more);
        line_hot_more = findViewById(R.id.line_hot_more);
        line_gift_more = findViewById(R.id.line_gift_more);
        main_SmartRefresh = findViewById(R.id.main_SmartRefresh);
        line_order = findViewById(R.id.line_order);
        spin_kit = findViewById(R.id.spin_kit);
        order_default_layout = findViewById(R.id.order_default_layout);
        rela_book= findViewById(R.id.rela_book);
        rela_hotambitus = findViewById(R.id.rela_hotambitus);
        rela_gift = findViewById(R.id.rela_gift);

        main_SmartRefresh.setOnRefreshListener( this);
        // Only pull-down refresh is used; each grid shows a fixed page, and more items are reached
        // through the "more" links.
        main_SmartRefresh.setEnableLoadMore(false);
        image_shooping.setVisibility(View.VISIBLE);
        title_bar_text.setText("商城中心");
        left_img_view.setOnClickListener(this);
        image_shooping.setOnClickListener(this);
        line_order.setOnClickListener(this);
        line_more.setOnClickListener(this);
        line_hot_more.setOnClickListener(this);
        line_gift_more.setOnClickListener(this);
        // Registration is needed for messageEventBus to receive PlaySuccessMessage; onDestroy
        // unregisters it.
        EventBus. getDefault().register(this);

    }
    //订阅监听 订单 支付成功 消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage playSuccessMessage){
        // Only sets the flag; the reload happens on the next onStart, for example when returning
        // to this screen after a payment.
        isrefresh = true;
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // The three adapters must exist before the first onStart, which passes hotadapter to the
        // presenter.
        initRecyBook();
        initSellLike();
        initGiftLike();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before the request, so only one reload happens per payment event or
        // initial start.
        if(isrefresh){
            isrefresh = false;
            shoppingpre.getShoopingSellLike(rela_hotambitus,null,spin_kit,hotadapter,hotPageIndex,hotPageSize,2,line_hot_more);

        }
    }

    //初始化图书 适配器
    public void initRecyBook() {
        recy_book= (RecyclerView) findViewById(R.id.recy_book);
        // Two columns; the adapters give any header or footer the full width of both.
        recy_book.setLayoutManager(new GridLayoutManager(this,2));
         bookadapter = new ShoopingBookAdapter(this);
        //关闭焦点与嵌套滑动
        recy_book.setFocusable(false);
        recy_book.setNestedScrollingEnabled(false);

        bookadapter.setOnItemClick(this);
        recy_book.setAdapter(bookadapter);
    }

    // 图书类的 0 是图书  1是礼品  2是推荐热卖
    @Override
    public void sethotShoopring(int typle) {
        // Given 2, it requests the book list (type 0); given 0, it requests the gift list (type
        // 1); other values do nothing. The gift request reuses the hot page values.
        if(typle == 2){
            shoppingpre.getShoopingBook(rela_book,null,bookadapter,PageIndex,PageSize,0,line_more);
        }else if(typle == 0){
            shoppingpre.getGiftSellLike(rela_gift,null,giftadapter,hotPageIndex,hotPageSize,1,line_gift_more);
        }
    }
    // 三个列表都为空（或有列表为 null）时显示 order_default_layout
    @Override
    public void setNoMessage() {
        // The null checks come first so that size() is never called on a missing list; any missing
        // list also shows the empty layout.
        if(shoppingpre.getListgift()==null||shoppingpre.getLists()==null||shoppingpre.getListshot()==null) {
            order_default_layout.setVisibility(View.VISIBLE);

        }else {
            if (shoppingpre.getListgift().size() == 0 && shoppingpre.getLists().size() == 0&&shoppingpre.getListshot().size() == 0) {
                order_default_layout.setVisibility(View.VISIBLE);
            } else {
                order_default_layout.setVisibility(View.GONE);
            }
        }

    }
    //热卖
    public void initSellLike() {
        sell_like = findViewById(R.id.sell_like);
        sell_like.setLayoutManager(new GridLayoutManager(this, 2));
        hotadapter = new HotShoopingAdapter(this);
        //关闭焦点与嵌套滑动
        sell_like.setFocusable(false);
        sell_like.setNestedScrollingEnabled(false);
        hotadapter.setOnItemClick(this);
        sell_like.setAdapter(hotadapter);

    }
    //情意礼品
    public void initGiftLike() {
        gift_like = findViewById(R.id.gift_like);
        gift_like.setLayoutManager(new GridLayoutManager(this, 2));
        giftadapter = new GiftAdapter(this);
        //关闭焦点与嵌套滑动
        gift_like.setFocusable(false);
        gift_like.setNestedScrollingEnabled(false);
        giftadapter.setOnItemClick(this);
        gift_like.setAdapter(giftadapter);

    }

    @Override
    public void widgetClick(View v) {
        // Chooses the action from the clicked view's id. Each "more" link opens
        // ShoopingListActivity with its section's typle value.
        switch (v.getId()) {
            //返回
            case R.id.left_img_view:

                activityFinish(true);
                break;
            //订单
            case R.id.image_shooping:
                // The icon and the order row both open MyOrderActivity.
                startActivity(MyOrderActivity.class, true);
                break;
            //更多 商城
            case R.id.line_more:
                Bundle bundle = new Bundle();
                //0 为商场图书
                bundle.putInt("typle", 0);
                startActivity(ShoopingListActivity.class, bundle, true);
                break;
            case R.id.line_hot_more:
                bundle = new Bundle();
                //2 为 热卖
                bundle.putInt("typle", 2);
                startActivity(ShoopingListActivity.class, bundle, true);
                break;
            case R.id.line_gift_more:
                bundle = new Bundle();
                //1是礼品
                bundle.putInt("typle", 1);
                startActivity(ShoopingListActivity.class, bundle, true);
                break;
            case R.id.line_order:
                startActivity(MyOrderActivity.class, true);
                break;
            default:
                break;
        }

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_shooping;
    }

    @Override
    public void onRecyclerItemClick(View itemView, int positon) {
        // Tells the section apart by the clicked container's id and uses the position as an index
        // into the presenter's list for that section. The adapter passes the list index, so this
        // works only if the presenter's list holds the same items in the same order as the
        // adapter.
        if(itemView.getId()==R.id.rela_shooping_details){
            //<=0 表示库存已空
           if( shoppingpre.getLists().get(positon).getTotalNum()<=0){
               ToastUtils.showToast(this,"该产品已售空");
           }else{
               Bundle bundle = new Bundle();
               bundle.putString("id",shoppingpre.getLists().get(positon).getId());
               startActivity(ShoopingDetailsActivity.class, bundle,true);


           }

        }else if(itemView.getId()==R.id.rela_hot_shooping_details){
            //<=0 表示库存已空
            if( shoppingpre.getListshot().get(positon).getTotalNum()<=0){
                ToastUtils.showToast(this,"该产品已售空");
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("id",shoppingpre.getListshot().get(positon).getId());
                startActivity(ShoopingDetailsActivity.class, bundle,true);


            }
        }else if (itemView.getId()==R.id.rela_gift_shooping_details){
            //<=0 表示库存已空
            if( shoppingpre.getListgift().get(positon).getTotalNum()<=0){
                ToastUtils.showToast(this,"该产品已售空");
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("id",shoppingpre.getListgift().get(positon).getId());
                startActivity(ShoopingDetailsActivity.class, bundle,true);


            }

        }
    }

    @Override
    public void onRecyclerItemLongClick(View itemView, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events are no longer delivered to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The empty layout is hidden before reloading, and setNoMessage decides again whether to
        // show it. finishRefresh is called right after the request is issued, without waiting for
        // the presenter's callbacks.
        order_default_layout.setVisibility(View.GONE);
        shoppingpre.getShoopingSellLike(rela_hotambitus,null,spin_kit,hotadapter,hotPageIndex,hotPageSize,2,line_hot_more);
        refreshLayout.finishRefresh();

    }
}
