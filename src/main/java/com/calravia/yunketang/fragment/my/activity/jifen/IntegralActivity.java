/*
 * Shows a paged points log with pull-to-refresh and load-more, and hands all fetching to
 * IntegralPresenter. initView creates the presenter, finds the views and then calls initLookList,
 * which wires the adapter and requests page 1. The presenter appends each page to a list it shares
 * with the adapter and reports the point total back through setIntegral. PageIndex is the one
 * piece of paging state: onRefresh resets it to 1 and onLoadMore advances it.
 */
package com.calravia.yunketang.fragment.my.activity.jifen;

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

public class IntegralActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener,
        IntegralContract.IntegralView {
    TextView title_bar_text, text_count;
    AutoRelativeLayout left_img_view;
    RecyclerView recy_answer;
    View spinKit;
    IntegralAdapter adapter;
    IntegralPresenter integralPresenter;

    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout order_default_layout;


    /**
     * 1-based page number sent to the server; with PageSize 10, page 3 asks for rows 21 to 30.
     */
    int PageIndex = 1;

    int PageSize = 10;

    /**
     * Holds the layout last passed to onLoadMore; it stays null until the first load-more, and the
     * presenter skips its no-more-data reset while it is null.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_integral;
    }

    @Override
    public void initParms(Bundle bundle) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // Created before initLookList runs at the end of this method, because that call uses the
        // presenter straight away.
        integralPresenter = new IntegralPresenter(this, this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("积分明细");
        left_img_view.setOnClickListener(this);

        recy_answer = findViewById(R.id.recy_answer);

        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        main_SmartRefresh.setDisableContentWhenRefresh(true);

        order_default_layout = findViewById(R.id.order_default_layout);

        spinKit = findViewById(R.id.spin_kit);

        text_count = findViewById(R.id.text_count);

        // Runs last so that spinKit and order_default_layout are already found when the first
        // request needs them.
        initLookList();

    }

    public void initLookList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(3));
        adapter = new IntegralAdapter(this);
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);

        // first=true is the only call that lets the model pass spinKit to the request; later pages
        // send null instead.
        integralPresenter.getIntegralHttp(refreshLayouts, adapter, PageIndex, PageSize, true, spinKit, order_default_layout);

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
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {

    }


    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void setIntegral(int count) {
        // Appending "" turns the int into text; passing the int to setText would make it look up a
        // string resource id.
        text_count.setText(count + "");
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayouts) {
        this.refreshLayouts = refreshLayouts;
        // Advanced before the request, so after page 1 the next call asks for page 2.
        PageIndex++;

        integralPresenter.getIntegralHttp(refreshLayouts, adapter, PageIndex, PageSize, false, spinKit, order_default_layout);


        // Ends the load-more animation after 1000 ms whether or not the response has arrived.
        refreshLayouts.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // The adapter holds this same list object after setLists, so clearing it empties both
        // before page 1 is fetched again, and the new rows replace the old ones instead of being
        // appended.
        integralPresenter.clearList();

        PageIndex = 1;
        // first=false, so no spinKit is shown during a pull-to-refresh.
        integralPresenter.getIntegralHttp(refreshLayouts, adapter, PageIndex, PageSize, false, spinKit, order_default_layout);
        refreshLayout.finishRefresh(1000);
    }
}
