/*
 * Screen that lists the user's score records page by page. initView wires the views, builds the
 * presenter and adapter, and asks the presenter for page 1. Pull-to-refresh clears the presenter's
 * list and requests page 1 again. Load-more requests the next page, and the presenter appends its
 * rows to the same list. PageIndex is the only paging state and lives here, while the accumulated
 * rows live in the presenter.
 */
package com.calravia.yunketang.fragment.my.activity.worth.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyWorthListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MyWorthListContract.MyWorthListView {
    SmartRefreshLayout main_SmartRefresh;
    TextView title_bar_text;
    RecyclerView more_rv;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout order_default_layout;
    View spinKit;

    MyWorthListPresenter mylistpre;
    MyWorthListAdapter mycreditadapter;
    /**
     * Current page number, starting at 1; load-more advances it and refresh resets it.
     */
    int PageIndex = 1;
    /**
     * Rows requested per page.
     */
    int PageSize = 20;



    @Override
    public int bindLayout() {
        return R.layout.activity_my_list;
    }

    @Override
    public void initParms(Bundle bundle) {
        // Binds with ButterKnife; initView still looks up each view by hand.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // The presenter is created first, and each request hands it the adapter to fill.
        mylistpre = new MyWorthListPresenter(this,this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        title_bar_text.setText("才值明细");
        left_img_view.setOnClickListener(this);
        more_rv = (RecyclerView) findViewById(R.id.more_rv);
        spinKit = (View) findViewById(R.id.spin_kit);
        // Looked up on the passed root view rather than on the activity, unlike the other views.
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        more_rv.setLayoutManager(new LinearLayoutManager(this));
        more_rv.addItemDecoration(new SpaceItemDecoration(5));
        mycreditadapter = new MyWorthListAdapter(this);
        mycreditadapter.setOnItemClick(this);
        more_rv.setAdapter(mycreditadapter);
        // true marks the first load and is passed to the model along with the spinner view; later
        // requests pass false.
        mylistpre.getScorerecord(mycreditadapter, PageIndex, PageSize,true,spinKit, order_default_layout);

    }

    @Override
    public void doBusiness(Context context) {
        setThisStatusBarTextColor(true); //是否将状态栏文字设置为深灰色为黑色

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request so that the next page is fetched, e.g. from 1 to 2 after the
        // first page.
        PageIndex++;
        mylistpre.getScorerecord(mycreditadapter, PageIndex, PageSize,false,spinKit, order_default_layout);
        // Closes the load-more indicator after 1000 ms without waiting for the response.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the list the adapter shares with the presenter before page 1 is fetched again,
        // so rows are not duplicated.
        mylistpre.clearList();
        PageIndex = 1;
        mylistpre.getScorerecord(mycreditadapter, PageIndex, PageSize,false,spinKit, order_default_layout);
        refreshLayout.finishRefresh(1000);
    }


}
