/*
 * Runs the offline practical course screen. It shows a horizontal strip of schedule tabs loaded
 * through PartPresenter.getCoursearrange, a paged course list for the selected schedule, and a
 * second top tab with the user's course records. setTable receives the schedules, makes the first
 * one tableid and reloads whichever list tablenumber selects. Tab clicks and refresh reset
 * PageIndex and call the presenter again with the current tableid; load-more advances PageIndex
 * instead. Choosing a course stores partid and shows its price. Once the agreement radio is
 * checked, the pay button asks the presenter for an order, and setOffinePlay opens the WeChat mini
 * program payment page with it.
 */
package com.calravia.yunketang.fragment.offline.activity.part;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseSchedulingBeen;
import com.calravia.yunketang.fragment.offline.activity.bean.PartBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemBoolenListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.MyRadioButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class PartActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, OnRecyclerItemBoolenListener, PartContract.PartView {

    RecyclerView more_jilulist, more_list, more_table;
    SmartRefreshLayout main_SmartRefresh, main_SmartRefresh1;
    PartTableAdapter tabadapter;
    PartListAdapter partListAdapter;
    PartRecordAdapter recordadapter;
    PartPresenter presenter;
    TextView title_bar_text, text_button_one, text_button_two, text_buttoncourse_one, text_buttoncourse_two, text_xufei;
    AutoRelativeLayout left_img_view, btn_dredge;
    AutoLinearLayout linr_button_two, linr_button_one, linr_buttoncourse_two, linr_buttoncourse_one, line_course;
    ImageView line_buttoncourse_one, line_buttoncourse_two, line_button_two, line_button_one;
    RelativeLayout my_huiyuan, my_jilu;

    /**
     * Selects the active top tab: 0 is the course list backed by partListAdapter, 1 is the record
     * list backed by recordadapter. setTable, onLoadMore and onRefresh branch on it.
     */
    int tablenumber = 0;
    /**
     * ARGB label colours for the selected and unselected tab, shared by both tab rows.
     */
    int textblue = 0xCC2075F5;
    int textgray = 0xCC666666;

    /**
     * Id of the selected schedule, sent as the CourseId of every list request. It keeps its
     * previous value when setTable receives a null or empty list.
     */
    String tableid = "";
    /**
     * Page number starting at 1. Every fresh load resets it to 1 and calls presenter.clearList()
     * first; only onLoadMore increments it.
     */
    int PageIndex = 1;
    int PageSize = 10;

    AutoLinearLayout order_default_layout, order_default_layout1;
    List<CourseSchedulingBeen> listtable;
    MyRadioButton radio_check;
    /**
     * Id of the chosen course. Empty means nothing is chosen, which blocks the pay button. It is
     * cleared whenever another schedule tab is picked.
     */
    String partid = "";
    /**
     * Stays null until the first load-more stores its layout. After that, every request, including
     * refreshes, passes this stored layout to the presenter.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_offine_play;
    }

    @Override
    public void initView(View view) {
        // The presenter gets this activity as both its context and its PartView, so its results
        // come back through setTable and setOffinePlay.
        presenter = new PartPresenter(this, this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        title_bar_text.setText("线下实战课");
        left_img_view.setOnClickListener(this);
        line_button_one = (ImageView) findViewById(R.id.line_button_one);
        line_button_two = (ImageView) findViewById(R.id.line_button_two);
        text_button_one = (TextView) findViewById(R.id.text_button_one);
        text_button_two = (TextView) findViewById(R.id.text_button_two);
        linr_button_one = (AutoLinearLayout) findViewById(R.id.linr_button_one);
        linr_button_two = (AutoLinearLayout) findViewById(R.id.linr_button_two);
        line_buttoncourse_one = (ImageView) findViewById(R.id.line_buttoncourse_one);
        line_buttoncourse_two = (ImageView) findViewById(R.id.line_buttoncourse_two);
        text_buttoncourse_one = (TextView) findViewById(R.id.text_buttoncourse_one);
        text_buttoncourse_two = (TextView) findViewById(R.id.text_buttoncourse_two);
        linr_buttoncourse_one = (AutoLinearLayout) findViewById(R.id.linr_buttoncourse_one);
        linr_buttoncourse_two = (AutoLinearLayout) findViewById(R.id.linr_buttoncourse_two);
        line_course = (AutoLinearLayout) findViewById(R.id.line_course);
        linr_buttoncourse_two.setOnClickListener(this);
        linr_buttoncourse_one.setOnClickListener(this);
        my_huiyuan = (RelativeLayout) findViewById(R.id.my_huiyuan);
        my_jilu = (RelativeLayout) findViewById(R.id.my_jilu);
        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        more_table = (RecyclerView) view.findViewById(R.id.more_table);
        text_xufei = (TextView)findViewById(R.id.text_xufei);
        // The schedule tabs scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        more_table.setLayoutManager(linearLayoutManager);
        tabadapter = new PartTableAdapter(this);
        tabadapter.setOnItemClick(this);
        more_table.setAdapter(tabadapter);
        more_list = (RecyclerView) view.findViewById(R.id.more_list);
        more_jilulist = (RecyclerView) view.findViewById(R.id.more_jilulist);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        main_SmartRefresh1 = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh1);
        main_SmartRefresh1.setOnRefreshListener(this);
        main_SmartRefresh1.setOnLoadMoreListener(this);
        order_default_layout = (AutoLinearLayout) view.findViewById(R.id.order_default_layout);
        order_default_layout1 = (AutoLinearLayout) view.findViewById(R.id.order_default_layout1);
        btn_dredge = (AutoRelativeLayout)view.findViewById(R.id.btn_dredge);
        radio_check = (MyRadioButton)view.findViewById(R.id.radio_check);
        btn_dredge.setOnClickListener(this);
        // Loads schedule group 0. setTable later uses partListAdapter and recordadapter, which
        // initList and initJiLuList create just below.
        presenter.getCoursearrange(0,1);
        initList();
        initJiLuList();
    }

    @Override
    public void setTable(List<CourseSchedulingBeen> list) {
        // Preselects the first schedule and makes its id tableid, then restarts the active list at
        // page 1. For example, with tablenumber 1 the record list is reloaded for that schedule
        // instead of the course list.
        listtable = list;
        partid = "";
        text_xufei.setText("支付");
        partListAdapter.setBe_selected_item(-1);
        if (listtable != null && listtable.size() > 0) {
            tableid = listtable.get(0).getId();
            tabadapter.setLists(listtable);
            tabadapter.setBe_selected_item(0);
            tabadapter.notifyDataSetChanged();
        }
        PageIndex = 1;
        presenter.clearList();
        if (tablenumber == 0)
            presenter.getCourse(refreshLayouts,partListAdapter,PageIndex,PageSize,false,null,tableid,order_default_layout);
        else if (tablenumber == 1)
            presenter.getMyCourseLog(refreshLayouts,recordadapter,PageIndex,PageSize,false,null,tableid,order_default_layout1);
    }

    @Override
    public void setOffinePlay(GoodBeen good) {
        // The app id from the order response selects the WeChat registration. The path passes the
        // order number, attach and service type as query parameters to the mini program's payment
        // page.
        IWXAPI api = WXAPIFactory.createWXAPI(this, good.getData().getAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = good.getData().getUserName(); // 填小程序原始id
        req.path = "pages/payment/payment?OutTradeNo=" + good.getData().getOutTradeNo() +
                "&Attach=" + good.getData().getAttach() +
                "&ServerType=" + good.getData().getServiceType() +
                "&From=0";      //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void initList() {
        // The course rows report taps through onRecyclerItemBoolenClick, which is where a course
        // is selected.
        more_list.setLayoutManager(new LinearLayoutManager(this));
        partListAdapter = new PartListAdapter(this);
        partListAdapter.setOnItemClick(this);
        more_list.setAdapter(partListAdapter);
    }

    public void initJiLuList() {
        // The record list uses its own adapter and empty-state layout (order_default_layout1), so
        // it keeps its data separate from the course list.
        more_jilulist.setLayoutManager(new LinearLayoutManager(this));
        recordadapter = new PartRecordAdapter(this);
        recordadapter.setOnItemClick(this);
        more_jilulist.setAdapter(recordadapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View view) {
        // One handler serves the back button, both top tabs, both schedule sub-tabs and the pay
        // button.
        switch (view.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            // Switching to the course tab shows the schedule strip and the membership panel, hides
            // the record panel, and reloads courses from page 1 for the current tableid.
            case R.id.linr_button_one:
                tablenumber = 0;
                line_course.setVisibility(View.VISIBLE);
                text_button_one.setTextColor(textblue);
                text_button_two.setTextColor(textgray);
                line_button_one.setVisibility(View.VISIBLE);
                line_button_two.setVisibility(View.GONE);
                my_huiyuan.setVisibility(View.VISIBLE);
                my_jilu.setVisibility(View.GONE);
                PageIndex = 1;
                presenter.clearList();
                presenter.getCourse(refreshLayouts,partListAdapter,PageIndex,PageSize,false,null,tableid,order_default_layout);
                break;
            // The record tab hides the schedule strip but still filters by the last tableid.
            case R.id.linr_button_two:
                tablenumber = 1;
                line_course.setVisibility(View.GONE);
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textblue);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.VISIBLE);
                my_huiyuan.setVisibility(View.GONE);
                my_jilu.setVisibility(View.VISIBLE);
                PageIndex = 1;
                presenter.clearList();
                presenter.getMyCourseLog(refreshLayouts,recordadapter,PageIndex,PageSize,false,null,tableid,order_default_layout1);
                break;
            // These two sub-tabs reload only the schedules, with state 0 or 1. The lists are
            // refreshed afterwards when the result reaches setTable.
            case R.id.linr_buttoncourse_one:
                text_buttoncourse_one.setTextColor(textblue);
                text_buttoncourse_two.setTextColor(textgray);
                line_buttoncourse_one.setVisibility(View.VISIBLE);
                line_buttoncourse_two.setVisibility(View.GONE);
                presenter.getCoursearrange(0,1);
                break;
            case R.id.linr_buttoncourse_two:
                text_buttoncourse_one.setTextColor(textgray);
                text_buttoncourse_two.setTextColor(textblue);
                line_buttoncourse_one.setVisibility(View.GONE);
                line_buttoncourse_two.setVisibility(View.VISIBLE);
                presenter.getCoursearrange(1,1);
                break;
            // Payment needs a chosen course and a checked agreement radio. Otherwise a toast is
            // shown and no order is requested.
            case R.id.btn_dredge:
                if(!TextUtils.isEmpty(partid)){
                    if(radio_check.isChecked()){
                        presenter.getOffinePlay(partid);
                    }else{
                        ToastUtils.showToast(this,"请勾选会员服务协议");
                    }
                }else{
                    ToastUtils.showLongToast(this,"请选择一个课程");
                }
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Only a tap on a different schedule tab has any effect. It clears the chosen course and
        // its price, then loads courses for the new schedule from page 1.
        if (v.getId() == R.id.line_bag) {
            if (listtable != null && position < listtable.size() && tabadapter.getBe_selected_item() != position) {
                tabadapter.setBe_selected_item(position);
                tabadapter.notifyDataSetChanged();
                tableid = listtable.get(position).getId();
                partid = "";
                text_xufei.setText("支付");
                partListAdapter.setBe_selected_item(-1);
                PageIndex = 1;
                presenter.clearList();
                presenter.getCourse(refreshLayouts,partListAdapter,PageIndex,PageSize,false,null,tableid,order_default_layout);
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void onRecyclerItemBoolenClick(View v, int position, boolean onoff) {
        // Taps on a course row or its radio select that course; the onoff flag is ignored. A
        // repeated tap on the selected row changes nothing. Selecting stores the course id and
        // shows its formatted price on the pay button, so a price string "99.00" gives the label
        // "支付99.00元".
        if (v.getId() == R.id.yellow_line || v.getId() == R.id.radio_check) {
            if (partListAdapter.getBe_selected_item() != position) {
                partListAdapter.setBe_selected_item(position);
                partListAdapter.notifyDataSetChanged();
                partid = ((PartBeen) partListAdapter.getLists().get(position)).getId();
                String price = ((PartBeen) partListAdapter.getLists().get(position)).getPriceFormat();
                text_xufei.setText("支付"+price+"元");
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the layout for later requests, then fetches the next page. For example, PageIndex
        // 1 becomes 2 and the page size stays 10.
        refreshLayouts = refreshLayout;
        PageIndex++;
        if (tablenumber == 0)
            presenter.getCourse(refreshLayouts,partListAdapter,PageIndex,PageSize,false,null,tableid,order_default_layout);
        else
            presenter.getMyCourseLog(refreshLayouts,recordadapter,PageIndex,PageSize,false,null,tableid,order_default_layout1);
        // Closes the load-more indicator after 1000 ms, whether or not the response has arrived.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1 with the list emptied, for the same tab and schedule.
        PageIndex = 1;
        presenter.clearList();
        if (tablenumber == 0)
            presenter.getCourse(refreshLayouts,partListAdapter,PageIndex,PageSize,false,null,tableid,order_default_layout);
        else
            presenter.getMyCourseLog(refreshLayouts,recordadapter,PageIndex,PageSize,false,null,tableid,order_default_layout1);
        // Closes the refresh indicator after 1000 ms, without waiting for the request.
        refreshLayout.finishRefresh(1000);
    }
}
