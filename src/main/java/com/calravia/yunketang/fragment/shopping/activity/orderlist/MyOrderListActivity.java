/*
 * Shows the user's orders in a paged, pull-to-refresh list filtered by three tabs, and opens an
 * order's details on tap. Data flows through MyOrderPersenter: every load calls
 * getTotalOrderListHttp with the adapter, the current State filter, PageIndex and PageSize, and
 * the presenter owns the order list that item clicks read back by position. Switching tab or
 * refreshing resets PageIndex to 1 and clears the presenter's list first, while load-more
 * increments PageIndex. The presenter is created in initView, and initSysoutMessage then builds
 * the adapter and issues the first request.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderlist;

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
import com.calravia.yunketang.fragment.my.activity.shooping.activity.order.MyOrderContract;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.order.MyOrderPersenter;
import com.calravia.yunketang.fragment.shopping.activity.orderdetails.MyOrderDetailsActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/*
 *用户订单列表，点击条目进入订单详情
 */
public class MyOrderListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
        OnRecyclerItemClickerListener , MyOrderContract.MyorderView {
    RecyclerView recy_answer;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    private View spinKit;
    AutoLinearLayout order_default_layout;
    SmartRefreshLayout main_SmartRefresh;
    /**
     * Page numbers start at 1; load-more increments this before sending, so after the first page
     * the next request asks for page 2.
     */
    int PageIndex = 1;
    int PageSize = 10;
    MyOrderListAdapter myorderadapter;
    MyOrderPersenter myorderper;
    //订单状态 全部 待发货 待收货
    TextView text_button_one,text_button_two,text_button_three;
    View line_button_one,line_button_two,line_button_three;
    //默认显示全部数据
    int State = 0;
    /**
     * ARGB text colors for the selected and the unselected tab labels.
     */
    int textblue=0XCC2075F5,textgray=0XCC666666;
    AutoLinearLayout linr_button_one,linr_button_two,linr_button_three;
    /**
     * Assigned only in onLoadMore, so every request made before the first load-more passes null
     * here to the presenter.
     */
    RefreshLayout refreshLayouts = null;
    @Override
    public void setdelOrder() {

    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_myorder_table;
    }

    @Override
    public void initView(View view) {
        myorderper=new MyOrderPersenter(this,this);
        title_bar_text=(TextView)findViewById(R.id.title_bar_text);
        left_img_view=(AutoRelativeLayout)findViewById(R.id.left_img_view);
        title_bar_text.setText("我的订单");
        // The back area and the three tab containers register this activity as their click
        // listener; their ids are the cases handled in widgetClick.
        left_img_view.setOnClickListener(this);
        recy_answer=findViewById(R.id.recy_answer);
        order_default_layout=(AutoLinearLayout)view.findViewById(R.id.order_default_layout);
        spinKit=(View)view.findViewById(R.id.spin_kit);
        main_SmartRefresh=(SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        text_button_one=(TextView)findViewById(R.id.text_button_one);
        text_button_one.setText("全部订单");
        text_button_two=(TextView)findViewById(R.id.text_button_two);
        text_button_two.setText("待发货");
        text_button_three=(TextView)findViewById(R.id.text_button_three);
        text_button_three.setText("待收货");
        line_button_one=(View)findViewById(R.id.line_button_one);
        line_button_two=(View)findViewById(R.id.line_button_two);
        line_button_three=(View)findViewById(R.id.line_button_three);
        linr_button_one=(AutoLinearLayout)findViewById(R.id.linr_button_one);
        linr_button_two=(AutoLinearLayout)findViewById(R.id.linr_button_two);
        linr_button_three=(AutoLinearLayout)findViewById(R.id.linr_button_three);

        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initSysoutMessage();
    }

    /*
    控件的监听事件
     */
    @Override
    public void widgetClick(View view) {
        // Each tab case recolors the labels and shows only its own underline. It then resets
        // State, PageIndex and the presenter's list before reattaching the adapter and requesting
        // page 1, so results from the previous filter are not mixed in.
        switch (view.getId()){
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.linr_button_one:
                text_button_one.setTextColor(textblue);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.VISIBLE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.GONE);
                State=0;
                PageIndex=1;
                myorderper.clearList();
                recy_answer.setAdapter(myorderadapter);
                myorderper.getTotalOrderListHttp(refreshLayouts,myorderadapter,State,PageIndex,PageSize,false,spinKit,order_default_layout);
                break;
            case R.id.linr_button_three:
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textblue);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.VISIBLE);
                State=2;
                PageIndex=1;
                myorderper.clearList();
                recy_answer.setAdapter(myorderadapter);
                myorderper.getTotalOrderListHttp(refreshLayouts,myorderadapter,State,PageIndex,PageSize,false,spinKit,order_default_layout);
                break;
            case R.id.linr_button_two:
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textblue);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.VISIBLE);
                line_button_three.setVisibility(View.GONE);
                State=1;
                PageIndex=1;
                myorderper.clearList();
                recy_answer.setAdapter(myorderadapter);
                myorderper.getTotalOrderListHttp(refreshLayouts,myorderadapter,State,PageIndex,PageSize,false,spinKit,order_default_layout);
                break;
        }
    }
    /*
    初始化界面的信息
     */
    public void initSysoutMessage() {
        // Sets up the list once: a linear layout, item spacing and a single adapter whose clicks
        // come back to onRecyclerItemClick, followed by the first request for State 0, page 1.
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(20));
        myorderadapter = new MyOrderListAdapter(this);
        myorderadapter.setOnItemClick(this);
        recy_answer.setAdapter(myorderadapter);
        myorderper.getTotalOrderListHttp(refreshLayouts,myorderadapter,State,PageIndex,PageSize,false,spinKit,order_default_layout);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

        switch (view.getId()) {
            case R.id.line_order_details:
                // The position comes from the adapter with any header offset already removed, so
                // it indexes the presenter's list directly; this relies on the presenter's list
                // matching what the adapter shows.
                if (BaseApplication.isFastClick()) { //点击订单明细
                    MyOrderBeen myorderlists = (MyOrderBeen) myorderper.getMyorderlists().get(position);
                    Bundle bundle = new Bundle();
                    // The whole order goes to the details screen as Gson JSON under the key order;
                    // request code 1001 ties the result back to onActivityResult.
                    bundle.putString("order", new Gson().toJson(myorderlists));
                    startActivityForResult(MyOrderDetailsActivity.class, bundle, 1001,true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Long clicks do nothing; the adapter registers only short clicks on the details area.
     */
    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //当结果码为确定，并且请求码为1001，说明 在此处理相应的回调
        if (resultCode == RESULT_OK && requestCode == 1001&&data!=null) {
            PageIndex=1;
            myorderper.getTotalOrderListHttp(refreshLayouts, myorderadapter, State, PageIndex, PageSize, false,spinKit,order_default_layout);
        }
    }

    /*
上啦加载更多
 */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        this.refreshLayouts = refreshlayout;
        // Example: with 10 orders shown from page 1, ++PageIndex makes this request page 2 with a
        // page size of 10.
        myorderper.getTotalOrderListHttp(refreshLayouts, myorderadapter, State, ++PageIndex, PageSize, false,spinKit,order_default_layout);
        // The loading indicator closes after 1000 ms whether or not the request has finished.
        refreshlayout.finishLoadMore(1000);
    }
    /*
    下啦刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh starts over from page 1 with an emptied list and keeps the current State
        // filter.
        PageIndex=1;
        myorderper.clearList();
        myorderper.getTotalOrderListHttp(refreshLayouts, myorderadapter, State, PageIndex, PageSize, false,spinKit,order_default_layout);
        //SmartRefreshLayout调用finishRefresh方法用于关闭视图
        refreshlayout.finishRefresh(1000);
    }
}
