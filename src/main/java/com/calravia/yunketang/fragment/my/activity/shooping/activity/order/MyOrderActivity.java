/*
 * Shows an order list in a pull-to-refresh, paged RecyclerView and opens an order's detail screen
 * when a row is tapped. initView looks up the views and creates the presenter. doBusiness then
 * builds the adapter and asks MyOrderPersenter for page 1. Each request hands the presenter the
 * adapter, the refresh layout, the loading view and the empty-state layout, so the presenter owns
 * the list data. PageIndex is the only paging state kept here: a refresh or a returning detail
 * screen resets it to 1 and clears the presenter's list, and load-more increments it.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.home.been.OrderBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.orderdetails.OrderDetailsActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * <p>
 * 作用：我的订单
 */
public class MyOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MyOrderContract.MyorderView {
    //    初始化参数、
    int PageIndex = 1;   //   第一次默认为——1;
    int PageSize = 10;   //   一页请求数据条数为10条；
    /**
     * Holds the layout last passed to onLoadMore; it stays null until the first load-more, so
     * before then every request hands the presenter null here.
     */
    RefreshLayout refreshLayouts = null;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    RecyclerView recy_answer;
    SmartRefreshLayout main_SmartRefresh;
    //    初始化数据；
    MyOrderAdapter myorderadapter;
    MyOrderPersenter myorderper;
    //    ToolsView
    private View spinKit;
    AutoLinearLayout order_default_layout;

    @Override
    public int bindLayout() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before initSysoutMessage issues the first request; it receives
        // this activity both as context and as the MyorderView.
        myorderper = new MyOrderPersenter(this, this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("我的订单");
        // Clicks on the back area are handled by id in widgetClick.
        left_img_view.setOnClickListener(this);

        recy_answer = findViewById(R.id.recy_answer);
        order_default_layout = (AutoLinearLayout) view.findViewById(R.id.order_default_layout);

        spinKit = view.findViewById(R.id.spin_kit);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        // This activity is both the refresh and the load-more listener, so paging state changes
        // only in onRefresh and onLoadMore.
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initSysoutMessage();
    }

    //    初始化数据；
    public void initSysoutMessage() {
        // The adapter is attached and set as click target before the first request, so results
        // have somewhere to appear; the request asks for PageIndex 1 with TotalPage 0, orderType 1
        // and showProgress false, and passes spinKit as the presenter's permission view.
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(20));
        myorderadapter = new MyOrderAdapter(this);
        myorderadapter.setOnItemClick(this);
        recy_answer.setAdapter(myorderadapter);
//       请求数据；
        myorderper.getOrderListHttp(refreshLayouts, myorderadapter, 0, 1, PageIndex,
                PageSize, false, spinKit, order_default_layout);
    }

    //    控件点击事件；
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            default:
                break;
        }
    }

    //    RecyclerView点击事件；
    @Override
    public void onRecyclerItemClick(View itemView, int position) {
        switch (itemView.getId()) {
            case R.id.line_order_details:
                // The position comes from the adapter already adjusted for a header, so it indexes
                // the presenter's list directly; navigation happens only when
                // BaseApplication.isFastClick() returns true.
                if (BaseApplication.isFastClick()) {
                    OrderBeen orderBeen = myorderper.getLists().get(position);
                    Bundle bundle = new Bundle();
                    // The order goes to OrderDetailsActivity as a JSON string under the key
                    // "order", and request code 1001 is matched again in onActivityResult.
                    bundle.putString("order", new Gson().toJson(orderBeen));
                    startActivityForResult(OrderDetailsActivity.class, bundle, 1001, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View itemView, int position) {

    }

    //    onActivityResult;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only for request 1001 with RESULT_OK and a non-null Intent; it then
        // restarts at page 1 after clearing the presenter's list, so old rows are not kept next to
        // the new page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    PageIndex = 1;
                    myorderper.clearList();
//         刷新当前界面
                    myorderper.getOrderListHttp(refreshLayouts, myorderadapter, 0, 1, PageIndex, PageSize, false, spinKit, order_default_layout);
                }
            }
        }
    }

    //    上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts = refreshLayout;
        // The page is advanced before it is requested, e.g. from 1 to 2, so this call asks for the
        // second block of PageSize 10.
        PageIndex++;
        myorderper.getOrderListHttp(refreshLayout, myorderadapter, 0, 1, PageIndex, PageSize, false, spinKit, order_default_layout);
        // finishLoadMore(1000) closes the footer after a 1000 ms delay, which is set regardless of
        // when the request answers.
        refreshLayout.finishLoadMore(1000);
    }

    //    下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging and clears the presenter's list, so page 1 replaces the rows
        // already shown instead of being appended after them.
        PageIndex = 1;
        myorderper.clearList();
        myorderper.getOrderListHttp(refreshLayouts, myorderadapter, 0, 1,
                PageIndex, PageSize, false, spinKit, order_default_layout);
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Required by MyorderView; this screen does nothing when it is called.
     */
    @Override
    public void setdelOrder() {
    }
}
