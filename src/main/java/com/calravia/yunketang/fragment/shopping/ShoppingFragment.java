/*
 * Shows the shop home screen: a banner carousel, a four-column grid of navigation entries, a list
 * of goods groups and a cart badge. initView finds the views, then doBusiness builds the banner
 * and both adapters before asking the presenter for a health check. The presenter answers through
 * setHealthy, which either shows a placeholder banner or loads the home page into the adapters
 * this fragment hands over. Load-more requests further goods pages into the presenter's shared
 * goods list, and onStart re-reads the cart count each time the fragment starts. Clicks are routed
 * by view id to the cart, search, category, order list and goods detail screens.
 */
package com.calravia.yunketang.fragment.shopping;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Config;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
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
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * 商城页面
 */

public class ShoppingFragment extends BaseFragment implements OnRecyclerItemCommentClickerListener, OnLoadMoreListener,
        OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener, ShoppingContract.ShoppingView {
    /**
     * Cast from getActivity() in initView; its checkLogin gates the cart and order-list screens.
     */
    MainActivity activity;
    Banner banner;
    private BannerImageAdapter bannerImageAdapter;
    RecyclerView lubo_table;
    RecyclerView recy_book;
    ImageView image_top;
    AutoRelativeLayout rela_red;
    TextView text_number;
    AutoRelativeLayout rela_no_network;
    AutoRelativeLayout rela_mesage;
    TextView text_nomessage;
    AutoRelativeLayout rela_search;
    AutoRelativeLayout rela_cart;
    /**
     * Banner entries shared with the presenter, which clears and refills this same list, so click
     * positions index into what the banner currently shows.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    TableAdapter tableadapter = null;
    ShoopingBookTotalOneAdapter bookadapter;
    SmartRefreshLayout SmartRefresh;
    ShoppingPresenter shoppingpresenter;
    /**
     * Load-more page counter: reset to 1 on refresh and incremented before each request, so the
     * first load-more asks for page 2.
     */
    int PageIndex = 1;
    /**
     * Goods groups requested per load-more page.
     */
    int PageSize = 2;
    /**
     * Reset to 1 in setHealthy; no other code here reads it.
     */
    int pageindex = 1;
    /**
     * Null until the first load-more, after which the presenter uses it to clear the no-more-data
     * flag when the home page reloads.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_shooping_new;
    }

    @Override
    public void initView(View rootView) {
        activity = (MainActivity) getActivity();
        // Created before any view lookups because initBanner and onStart call into it.
        shoppingpresenter = new ShoppingPresenter(this, getContext());
        banner = (Banner) rootView.findViewById(R.id.banner);
        lubo_table = (RecyclerView) rootView.findViewById(R.id.lubo_table);
        recy_book = (RecyclerView) rootView.findViewById(R.id.recy_book);
        image_top = (ImageView) rootView.findViewById(R.id.image_top);
        rela_red = (AutoRelativeLayout) rootView.findViewById(R.id.rela_red);
        text_number = (TextView) rootView.findViewById(R.id.text_number);
        image_top.setOnClickListener(this);
        rela_no_network = (AutoRelativeLayout) rootView.findViewById(R.id.rela_no_network);
        rela_mesage = (AutoRelativeLayout) rootView.findViewById(R.id.rela_mesage);
        text_nomessage = (TextView) rootView.findViewById(R.id.text_nomessage);
        rela_search = (AutoRelativeLayout) rootView.findViewById(R.id.rela_search);
        rela_cart = (AutoRelativeLayout) rootView.findViewById(R.id.rela_cart);
        SmartRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.SmartRefresh);
        SmartRefresh.setOnLoadMoreListener(this);
        // Only load-more is enabled on the refresh layout; this fragment is registered for
        // load-more alone.
        SmartRefresh.setEnableRefresh(false);
        rela_search.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context context) {
        initBanner();
    }

    /**
     * 初始化 轮播图
     */
    public void initBanner() {
        // 创建Adapter对象
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        // 设置Adapter对象并进行相关配置
        banner.setAdapter(bannerImageAdapter)
                // 设置指示器
                .setIndicator(new CircleIndicator(getActivity()))
                // 设置指示器与轮播图的间距
                .setIndicatorSpace((int) BannerUtils.dp2px(20))
                // 设置指示器左右边距
                .setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)))
                // 设置指示器的半径
                .setIndicatorRadius(0)
                // 设置指示器的宽度
                .setIndicatorWidth(10, 20)
                // 设置轮播图圆角
                .setBannerRound(BannerUtils.dp2px(5));
        // 设置轮播图的点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            // Placeholder entries carry an empty link, so tapping the no-network banner opens
            // nothing; an entry with a link opens DetailsActivity with typepage 1.
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(getContext(), DetailsActivity.class);
                if (imageArray.size() > 0) {
                    if (!TextUtils.isEmpty(imageArray.get(position).getLink()))
                    {
                        intent.putExtra("shakydetails", imageArray.get(position).getLink().toString());
                        intent.putExtra("typepage", 1);
                        startActivity(intent);
                    }
                }
            }
        });
        // The adapters must exist before getHealthy runs, because the home-page callback receives
        // tableadapter and bookadapter as arguments and fills them.
        setBannerWH();
        //初始化 横向的table
        initTable();
        //初始化图书
        initBook();
        //先接口 后去拿数据
        shoppingpresenter.getHealthy(rela_no_network,rela_mesage);
    }

    /**
     * 获取购物车数量
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the badge is refreshed after returning from the cart or a detail
        // screen.
        shoppingpresenter.getMainCartTotal();
    }

    @Override
    public void setMainCartTotal(int cartTotal) {
        // Writes the global cart count even when it is zero, then shows the badge only for a
        // positive count.
        Config.cartnumber = cartTotal;
        if (Config.cartnumber > 0) {
            rela_red.setVisibility(View.VISIBLE);
            text_number.setText("" + Config.cartnumber);
        } else {
            rela_red.setVisibility(View.GONE);
        }
    }

    /**
     * 获取轮播图
     *
     * @param code
     */
    @Override
    public void setHealthy(String code) {
        // The presenter passes this exact string on a failed health check; any other response
        // body, including an error message, takes the home-page branch.
        if (code.equals("没有网络")) {
            // Adds a placeholder entry whose image field holds the no-network text and whose link
            // is empty.
            imageArray.add(new DataBean(0, code, "", 0, ""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            rela_cart.setVisibility(View.GONE);
            banner.start();
        } else {
            try {
                pageindex=1;
                rela_cart.setVisibility(View.VISIBLE);
                // Also closes the loading dialog that getHealthy opened, once the home-page
                // response is handled.
                shoppingpresenter.getMainHomePageHttp(refreshLayouts,bannerImageAdapter, imageArray,
                        banner, tableadapter, bookadapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setCartNumber(ShoopringBeen been) {
        // Like setMainCartTotal, a zero total hides the badge and also resets Config.cartnumber.
        if (been.getCartTotal() > 0) {
            rela_red.setVisibility(View.VISIBLE);
            Config.cartnumber = been.getCartTotal();
            text_number.setText("" + Config.cartnumber);
        } else {
            rela_red.setVisibility(View.GONE);
            Config.cartnumber = 0;
        }
    }

    /**
     * 横向的 表格
     */
    public void initTable() {
        tableadapter = new TableAdapter(getContext(), getActivity());
        tableadapter.setOnItemClick(this);
        // Four navigation entries per row; nested scrolling is turned off so the grid scrolls with
        // its parent instead of on its own.
        lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);
    }

    /**
     * 初始化界面
     */
    public void initBook() {
        recy_book.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookadapter = new ShoopingBookTotalOneAdapter(getActivity());
        recy_book.setFocusable(false);
        recy_book.setNestedScrollingEnabled(false);
        // The same fragment receives both group clicks and clicks on single goods inside a group.
        bookadapter.setOnItemClick(this);
        bookadapter.setOnItemTwoClick(this);
        //绑定适配器
        recy_book.setAdapter(bookadapter);
    }

    /**
     * 点击事件
     *
     * @param widget
     */
    @Override
    public void widgetClick(View widget) {
        switch (widget.getId()) {
            case R.id.image_top:
                // Stops here when checkLogin returns false.
                if (!activity.checkLogin()) {
                    return;
                }
                Intent intent = new Intent(getContext(), ShoopingCartActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_search:
                Intent intentsearch = new Intent(getContext(), ShoopingSearchActivity.class);
                startActivity(intentsearch);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Every item click is ignored unless isFastClick returns true.
        if (BaseApplication.isFastClick()) {
            // A group header: name and id come from the presenter's goods list at the clicked
            // position.
            if (view.getId() == R.id.rela_tag) {
                Intent intent = new Intent(getContext(), ShoopringClassActivity.class);
                intent.putExtra("name", shoppingpresenter.getGoodsList().get(position).getTypeName());
                intent.putExtra("FileId", shoppingpresenter.getGoodsList().get(position).getTypeId());
                startActivity(intent);
            } else if (view.getId() == R.id.f4_play_record) {
                String id = tableadapter.getLists().get(position).getId();
                // The nav entry with id "myorders" needs a login and opens the order list; every
                // other entry opens the category screen with its own id.
                if(id.equals("myorders")){
                    if (!activity.checkLogin()) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), MyOrderListActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), ShoopringClassActivity.class);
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
    public void onRecyclerTwoConmmentItemClick(View v, int position, int items) {
        //商品点击详情
        if (BaseApplication.isFastClick()) {
            // position picks the group in the presenter's goods list and items picks the goods
            // inside it, e.g. position 1, items 0 opens the first goods of the second group.
            if (v.getId() == R.id.rela_shooping_details) {
                Intent intent = new Intent(getContext(), ShooppingBookTotalDetailsActivity.class);
                intent.putExtra("id", shoppingpresenter.getGoodsList().get(position).getGoodsList().get(items).getId());
                startActivity(intent);
            }
        }

    }

    /**
     * 设置banner图
     */
    private void setBannerWH() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Two specific device model strings get a 280 by 682 pixel banner; all other devices get
        // 420 by 1023, the same 2:3 height-to-width ratio scaled by 1.5.
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")) {
            layoutParams.height = 280;
            layoutParams.width = 682;
        } else {
            layoutParams.height = 420;
            layoutParams.width = 1023;
        }
        banner.setLayoutParams(layoutParams);
        // Corner rounding is applied again after the layout params are replaced.
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    /**
     * 跟新数据
     *
     * @param refreshLayout
     */
    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        try {
            // Both presenter lists are emptied first because the home-page response appends goods
            // with addAll; without clearing, a reload would show every group twice.
            PageIndex = 1;
            shoppingpresenter.clearList();
            shoppingpresenter.cleartableList();
            {
                shoppingpresenter.getHealthy(rela_no_network, rela_mesage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finishes the refresh animation after a 1000 ms delay, independent of when the requests
        // answer.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Kept so a later home-page reload can reset this layout's no-more-data state.
        this.refreshLayouts=refreshLayout;
        PageIndex++;
        shoppingpresenter.getShoopingBook(refreshLayout, bookadapter, PageIndex,PageSize);
        // Called right after the request is issued, so the footer closes before the page arrives;
        // an empty page later marks it as having no more data.
        refreshLayout.finishLoadMore();
    }

}
