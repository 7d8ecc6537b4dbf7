/*
 * Runs a shop screen with a banner carousel, a four-column grid of navigation tags and a vertical
 * list of goods grouped by type, inside a layout that only supports load-more. The base class
 * lifecycle calls bindLayout, initParms, initView and then doBusiness. initBanner builds every
 * adapter and then asks the presenter about connectivity; the answer comes back in setHealthy,
 * which either shows an offline banner entry or hands the adapters and the shared imageArray to
 * the presenter to fill. Each onStart refreshes the cart count into Config.cartnumber and a red
 * badge, and item clicks look up data by position to open other screens.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.heartshooping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Config;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.shopping.ShoopingBookTotalOneAdapter;
import com.calravia.yunketang.fragment.shopping.ShoppingContract;
import com.calravia.yunketang.fragment.shopping.ShoppingPresenter;
import com.calravia.yunketang.fragment.shopping.TableAdapter;
import com.calravia.yunketang.fragment.shopping.activity.cart.ShoopingCartActivity;
import com.calravia.yunketang.fragment.shopping.activity.classify.ShoopringClassActivity;
import com.calravia.yunketang.fragment.shopping.activity.details.ShooppingBookTotalDetailsActivity;
import com.calravia.yunketang.fragment.shopping.activity.orderlist.MyOrderListActivity;
import com.calravia.yunketang.fragment.shopping.activity.search.ShoopingSearchActivity;
import com.calravia.yunketang.fragment.shopping.been.ShoopringBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemCommentClickerListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class HeartShoopingActivity extends BaseActivity implements OnRecyclerItemCommentClickerListener, OnLoadMoreListener, OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener, ShoppingContract.ShoppingView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoRelativeLayout rela_red;
    ShoppingPresenter shoppingpresenter;
    TextView text_number;
    RecyclerView lubo_table;
    RecyclerView recy_book;
    ImageView image_top;
    AutoRelativeLayout rela_cart;
    AutoRelativeLayout rela_mesage;
    TextView text_nomessage;
    AutoLinearLayout line_break;
    AutoRelativeLayout rela_no_network;
    TableAdapter tableadapter = null;
    ShoopingBookTotalOneAdapter bookadapter;
    AutoRelativeLayout rela_search;
    /**
     * Page counter for the goods list. OnRefresh resets it to 1, and onLoadMore increments it
     * before requesting, so the first load-more asks for page 2.
     */
    int PageIndex = 1;
    int PageSize = 2;
    int pageindex = 1;
    private BannerImageAdapter bannerImageAdapter;
    /**
     * The same list is given to the presenter and shown by the banner adapter, and the banner
     * click listener indexes it by the clicked position.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    Banner banner;
    SmartRefreshLayout SmartRefresh;
    /**
     * Stays null until the first load-more, so setHealthy passes null to the presenter before any
     * load-more has happened.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_heart_shooping_new;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        /*状态栏一体*/
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏全透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // Created before doBusiness runs, because initBanner calls getHealthy on it right away.
        // The activity serves as both the view and the context.
        shoppingpresenter = new ShoppingPresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("心选商城");
        banner = view.findViewById(R.id.banner);
        lubo_table = view.findViewById(R.id.lubo_table);
        recy_book = view.findViewById(R.id.recy_book);
        image_top = view.findViewById(R.id.image_top);
        rela_red = view.findViewById(R.id.rela_red);
        text_number = view.findViewById(R.id.text_number);
        image_top.setOnClickListener(this);
        rela_no_network = view.findViewById(R.id.rela_no_network);
        rela_mesage = view.findViewById(R.id.rela_mesage);
        text_nomessage = view.findViewById(R.id.text_nomessage);
        rela_search = view.findViewById(R.id.rela_search);
        rela_cart = view.findViewById(R.id.rela_cart);
        SmartRefresh = view.findViewById(R.id.SmartRefresh);
        // Only load-more reaches this activity through the layout, since pull-down refresh is
        // switched off on the next line.
        SmartRefresh.setOnLoadMoreListener(this);
        SmartRefresh.setEnableRefresh(false);
        rela_search.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Has to run after initView, because it uses the banner and recycler views found there.
        initBanner();
    }

    public void initBanner() {
        bannerImageAdapter = new BannerImageAdapter(null, this);
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {//设置点击
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(HeartShoopingActivity.this, DetailsActivity.class);
                // An empty image list or an empty link makes the click do nothing. A non-empty
                // list still assumes the position is a valid index into imageArray.
                if (imageArray.size() > 0) {
                    if (!TextUtils.isEmpty(imageArray.get(position).getLink())) {
                        intent.putExtra("shakydetails", imageArray.get(position).getLink());
                        intent.putExtra("typepage", 1);
                        startActivity(intent);
                    }
                }
            }
        });
        // The table and book adapters must exist before getHealthy. Otherwise setHealthy would
        // pass null adapters to getMainHomePageHttp.
        setBannerWH();
        initTable();
        initBook();
        shoppingpresenter.getHealthy(rela_no_network, rela_mesage);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen comes back to the foreground, for example after returning from
        // the cart, so the badge stays current.
        shoppingpresenter.getMainCartTotal();

    }


    @Override
    public void setMainCartTotal(int totle) {
        // The count is stored globally before display. A count of 3 shows "3", and zero or a
        // negative value hides the badge.
        Config.cartnumber = totle;
        if (Config.cartnumber > 0) {
            rela_red.setVisibility(View.VISIBLE);
            text_number.setText(Config.cartnumber + "");
        } else {
            rela_red.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHealthy(String rela_orders) {
        // Offline is detected by an exact match on this string. The offline branch adds one
        // placeholder DataBean, hides the cart and starts the banner so that entry is shown.
        if (rela_orders.equals("没有网络")) {//没网络
            imageArray.add(new DataBean(0, "没有网络", "",0,""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            rela_cart.setVisibility(View.GONE);
            banner.start();
        } else {
            try {
                pageindex = 1;
                rela_cart.setVisibility(View.VISIBLE);
                // The presenter fills all adapters and the banner list itself. Any exception is
                // only printed, which leaves the views as they were.
                shoppingpresenter.getMainHomePageHttp(refreshLayouts, bannerImageAdapter, imageArray, banner, tableadapter, bookadapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setCartNumber(ShoopringBeen been) {
        // Uses the same badge rule as setMainCartTotal; a zero total hides the badge and also
        // resets the global value.
        if (been.getCartTotal() > 0) {
            rela_red.setVisibility(View.VISIBLE);
            Config.cartnumber = been.getCartTotal();
            text_number.setText(been.getCartTotal() + "");
        } else {
            rela_red.setVisibility(View.GONE);
            Config.cartnumber = 0;
        }
    }

    public void initTable() {
        tableadapter = new TableAdapter(this, this);
        tableadapter.setOnItemClick(this);
        // Four columns, so for example eight tags lay out in two rows. Nested scrolling is off so
        // the outer layout does the scrolling.
        GridLayoutManager g = new GridLayoutManager(this, 4);
        lubo_table.setLayoutManager(g);
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);
    }

    public void initBook() {
        LinearLayoutManager t = new LinearLayoutManager(this);
        recy_book.setLayoutManager(t);
        bookadapter = new ShoopingBookTotalOneAdapter(this);
        recy_book.setFocusable(false);
        recy_book.setNestedScrollingEnabled(false);
        bookadapter.setOnItemClick(this);
        bookadapter.setOnItemTwoClick(this);
        recy_book.setAdapter(bookadapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_search:
                startActivity(new Intent(this, ShoopingSearchActivity.class));
                break;
            case R.id.image_top:
                // Opening the cart requires a logged-in user. checkLogin opens the login page
                // itself when the user is not logged in.
                if (checkLogin()) {
                    startActivity(new Intent(this, ShoopingCartActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Clicks are handled only when BaseApplication.isFastClick() returns true.
        if (BaseApplication.isFastClick()) {
            // A rela_tag click indexes the presenter's goods list. An f4_play_record click indexes
            // the table adapter's list, where the id "myorders" opens the order list and any other
            // id is sent on as the category FileId.
            if (view.getId() == R.id.rela_tag) {
                Intent intent = new Intent(this, ShoopringClassActivity.class);
                intent.putExtra("name", shoppingpresenter.getGoodsList().get(position).getTypeName());
                intent.putExtra("FileId", shoppingpresenter.getGoodsList().get(position).getTypeId());
                startActivity(intent);
            } else if (view.getId() == R.id.f4_play_record) {
                String id = tableadapter.getLists().get(position).getId();
                if (id.equals("myorders")) {//我的订单
                    startActivity(new Intent(this, MyOrderListActivity.class));
                } else {
                    Intent intent = new Intent(this, ShoopringClassActivity.class);
                    intent.putExtra("name", tableadapter.getLists().get(position).getNavName());
                    intent.putExtra("FileId", id);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int innerData1, int innerData2) {
        if (BaseApplication.isFastClick()) {
            if (view.getId() == R.id.rela_shooping_details) {
                Intent intent = new Intent(this, ShooppingBookTotalDetailsActivity.class);
                // innerData1 selects the group in the presenter's goods list and innerData2
                // selects the item inside that group. That item's id is what the details screen
                // receives.
                intent.putExtra("id", shoppingpresenter.getGoodsList().get(innerData1).getGoodsList().get(innerData2).getId());
                startActivity(intent);
            }

        }
    }

    /*设置banner单位*/
    private void setBannerWH() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Sizes are raw pixels, not dp. The two listed model strings get 682x280 and all others
        // get 1023x420, and both sizes keep the same ratio of about 2.44.
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")) {
            layoutParams.height = 280;
            layoutParams.width = 682;
        } else {
            layoutParams.height = 420;
            layoutParams.width = 1023;
        }
        banner.setLayoutParams(layoutParams);
        // The corner radius is set again after new layout params are applied. initBanner has
        // already set it once.
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        // Resets the page, clears the presenter's lists and requests the data again.
        // finishRefresh(1000) closes the indicator after one second even if an exception was
        // caught.
        try {
            PageIndex = 1;
            shoppingpresenter.clearList();
            shoppingpresenter.cleartableList();
            shoppingpresenter.getHealthy(rela_no_network, rela_mesage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayoutss) {
        // The layout is kept so that a later setHealthy can hand it to the presenter.
        refreshLayouts = refreshLayoutss;
        // After two load-mores PageIndex is 3, and the request asks for page 3 with PageSize 2.
        // finishLoadMore is called right after the request is issued, without waiting for a
        // response.
        PageIndex++;
        shoppingpresenter.getShoopingBook(refreshLayoutss, bookadapter, PageIndex, PageSize);
        refreshLayoutss.finishLoadMore();
    }

    public boolean checkLogin() {//检查登录
        // Any state other than LOGIN counts as logged out. In that case the login page is opened
        // and false is returned, so the caller skips its navigation.
        if ((Const.LoginState != Const.LoginStateEnum.LOGIN)) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 进入登陆页
     */
    public void startLoginPage() {
        startActivity(LoginActivity.class, true);
    }

}
