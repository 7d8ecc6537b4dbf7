/*
 * Shows a paged list of offline courses for one table id, lets the user pick one, and starts
 * payment for it through a WeChat mini program. initParms reads the "tableid" extra. initView
 * wires the views and calls initList, which asks PartPresenter to load page 1 into
 * PartListAdapter. A row selection comes back through onRecyclerItemBoolenClick, which stores
 * partid and shows the price. The pay button then calls presenter.getOffinePlay, and its result
 * arrives in setOffinePlay. Pull-to-refresh and load-more keep PageIndex in step with the pages
 * requested.
 */
package com.calravia.yunketang.fragment.offline.activity.playoffine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.calravia.yunketang.fragment.offline.activity.part.PartContract;
import com.calravia.yunketang.fragment.offline.activity.part.PartListAdapter;
import com.calravia.yunketang.fragment.offline.activity.part.PartPresenter;
import com.calravia.yunketang.fragment.offline.activity.part.PartRecordAdapter;
import com.calravia.yunketang.interfaces.OnRecyclerItemBoolenListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.MyRadioButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class PlayOffineActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
        OnRecyclerItemClickerListener, OnRecyclerItemBoolenListener, PartContract.PartView {

    @Override
    public int bindLayout() {
        return R.layout.activity_play_danqi;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // tableid is passed to every getCourse call. Bundle.getString returns null when the key is
        // absent, and that null would then be sent as the table id.
        tableid = parms.getString("tableid");
    }

    PartPresenter presenter;

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout order_default_layout;
    MyRadioButton radio_check;

    RelativeLayout my_huiyuan;
    TextView text_xufei;

    SmartRefreshLayout main_SmartRefresh;

    PartRecordAdapter recordadapter;

    RecyclerView more_list;

    PartListAdapter partListAdapter;

    AutoRelativeLayout btn_dredge;

    /**
     * Starts empty and is overwritten from the launch bundle in initParms.
     */
    String tableid = "";

    /**
     * Page numbers are 1-based. initList and onRefresh reset PageIndex to 1, and each load-more
     * adds one. For example, after two load-mores the request is for page 3, which with PageSize
     * 10 covers items 21 to 30.
     */
    int PageIndex = 1;
    int PageSize = 10;

    /**
     * An empty partid means no course is chosen yet, and the pay button only shows a prompt in
     * that case. It is set when a row is selected.
     */
    String partid = "";
    /**
     * Stays null until the first load-more, which stores the refresh layout the library hands in.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public void initView(View mRootView) {
        presenter = new PartPresenter(this, this, this);
        title_bar_text = mRootView.findViewById(R.id.title_bar_text);
        left_img_view = mRootView.findViewById(R.id.left_img_view);

        title_bar_text.setText("线下实战课");

        // Back and pay clicks are told apart by view id in widgetClick.
        left_img_view.setOnClickListener(this);

        my_huiyuan = findViewById(R.id.my_huiyuan);
        text_xufei = findViewById(R.id.text_xufei);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        more_list = mRootView.findViewById(R.id.more_list);
        main_SmartRefresh = mRootView.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        order_default_layout = mRootView.findViewById(R.id.order_default_layout);
        radio_check = mRootView.findViewById(R.id.radio_check);
        btn_dredge = mRootView.findViewById(R.id.btn_dredge);
        btn_dredge.setOnClickListener(this);
        initList();
    }

    @Override
    public void setTable(List<CourseSchedulingBeen> lists) {

    }

    @Override
    public void setOffinePlay(GoodBeen been) {
        // The app id, mini program user name and payment fields all come from the GoodBeen the
        // presenter returns. The request opens the release build of the mini program at its
        // payment page with OutTradeNo, Attach, ServiceType (sent as ServerType) and From=0 as
        // query parameters.
        IWXAPI api = WXAPIFactory.createWXAPI(this, been.getData().getAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = been.getData().getUserName(); // 填小程序原始id
        req.path = "pages/payment/payment?OutTradeNo=" + been.getData()
                .getOutTradeNo() + "&Attach=" + been.getData().getAttach()
                + "&ServerType=" + been.getData().getServiceType() + "&From=0";  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void initList() {
        // Uses a vertical LinearLayoutManager for the course list.
        more_list.setLayoutManager(new LinearLayoutManager(this));
        partListAdapter = new PartListAdapter(this);
        partListAdapter.setOnItemClick(this);
        more_list.setAdapter(partListAdapter);
        PageIndex = 1;
        // The presenter's list is cleared before page 1 is requested, the same order onRefresh
        // uses, so the first page starts from an empty list.
        presenter.clearList();
        presenter.getCourse(refreshLayouts, partListAdapter, PageIndex, PageSize, false, null, tableid, order_default_layout);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.btn_dredge:
                // Course choice is checked before the agreement checkbox. The payment request is
                // sent only when a course is chosen and the box is ticked; otherwise a toast names
                // the missing step.
                if (!TextUtils.isEmpty(partid)) {
                    if (radio_check.isChecked()) {
                        presenter.getOffinePlay(partid);
                    } else {
                        ToastUtils.showToast(this, "请勾选会员服务协议");
                    }
                } else {
                    ToastUtils.showLongToast(this, "请选择一个课程");
                }
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemBoolenClick(View view, int position, boolean b) {
        // Only taps on the yellow_line or radio_check views count. Tapping the row that is already
        // selected changes nothing, so a selection can be moved but not cleared.
        if (view.getId() == R.id.yellow_line || view.getId() == R.id.radio_check) {
            if (partListAdapter.getBe_selected_item() != position) {
                // Example: tapping position 2 sets the adapter's selected index to 2, redraws all
                // rows, stores that course's id, and shows "支付" + its price + "元" on the pay bar.
                partListAdapter.setBe_selected_item(position);
                partListAdapter.notifyDataSetChanged();
                // Adapter items are cast to PartBeen to read the course id and formatted price.
                partid = ((PartBeen) partListAdapter.getLists().get(position)).getId();
                String priceFormat = ((PartBeen) partListAdapter.getLists().get(position)).getPriceFormat();
                text_xufei.setText("支付" + priceFormat + "元");
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts = refreshLayout;
        // The page number is raised before the request, so the presenter gets the next page.
        PageIndex++;
        presenter.getCourse(refreshLayout, partListAdapter, PageIndex, PageSize, false, null, tableid, order_default_layout);
        // The load-more footer is closed after a 1000 ms delay, however long the presenter's
        // request takes.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts over at page 1 and clears the presenter's list before requesting it.
        PageIndex = 1;
        presenter.clearList();
        presenter.getCourse(refreshLayouts, partListAdapter, PageIndex, PageSize, false, null, tableid, order_default_layout);
        refreshLayout.finishRefresh(1000);
    }
}
