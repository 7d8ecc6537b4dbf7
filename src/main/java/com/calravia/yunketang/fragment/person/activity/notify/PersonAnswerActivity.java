/*
 * Shows a paged list of notices with pull-to-refresh and load-more. doBusiness puts a
 * NotifyAdapter in the RecyclerView and asks PersonAnswerPresenter for page 1. Each request passes
 * the adapter, the spinner and the empty-state layout, so the presenter fills them itself. Paging
 * state lives in PageIndex and PageSize, and tapping a row opens NotifyDetailsActivity with that
 * notice's id.
 */
package com.calravia.yunketang.fragment.person.activity.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calravia.yunketang.fragment.person.activity.notifydetails.NotifyDetailsActivity;
import com.calravia.yunketang.fragment.person.been.PersonMainBeen;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonAnswerActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, PersonAnswerContract.PersonAnswerView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    SmartRefreshLayout main_SmartRefresh;
    RecyclerView recy_answer;
    NotifyAdapter adapter;
    AutoLinearLayout order_default_layout;
    View spinKit;
    TextView text_nomessage;
    private List<NotifyData> lists = new ArrayList<>();
    PersonAnswerPresenter presenter;
    /**
     * PageIndex starts at 1. onRefresh resets it to 1, and onLoadMore increments it before
     * requesting, so the first load-more asks for page 2.
     */
    int PageIndex = 1, PageSize = 10;
    /**
     * Null until onLoadMore first runs and stores its layout; the first load and each refresh pass
     * this field.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_personanswer;
    }


    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // Built before doBusiness runs, because initMyCollect uses it straight away.
        presenter = new PersonAnswerPresenter(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("通知");
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        spinKit = findViewById(R.id.spin_kit);
        text_nomessage = (TextView) findViewById(R.id.text_nomessage);
    }

    public void initMyCollect() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotifyAdapter(this);
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);
        // First page request; refreshLayouts is still null at this point.
        presenter.getNoticeList(refreshLayouts, PageIndex, PageSize, adapter, true, spinKit, order_default_layout);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initMyCollect();
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    /**
     * Required by the contract; this screen's list is drawn through the adapter passed to
     * getNoticeList.
     */
    @Override
    public void setIdDetails(SeriesDetailsBeen data) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

        // Only clicks on the row's line_item container open details; this screen adds no header,
        // so the position equals the list index.
        if (view.getId() == R.id.line_item) {
            // Reads the id from the presenter's list, cast to PersonMainBeen, so that list must
            // hold the same records at the same indices as the adapter.
            String linkid = ((PersonMainBeen) presenter.getLists().get(position)).getId();
            Intent intent = new Intent(this,NotifyDetailsActivity.class);
            intent.putExtra("id",linkid);
            startActivity(intent);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
            // Kept so that later refreshes pass this layout to the presenter.
            this.refreshLayouts = refreshLayout;
            PageIndex++;
            presenter.getNoticeList(refreshLayout, PageIndex, PageSize, adapter, true, spinKit, order_default_layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if starting the request threw, so the load-more indicator is always closed.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1, so the next load-more continues from page 2.
        PageIndex = 1;
        presenter.getNoticeList(refreshLayouts, PageIndex, PageSize, adapter, true, spinKit, order_default_layout);
        // The refresh indicator closes after a fixed 1000 ms, whether or not the response has come
        // back.
        refreshLayout.finishRefresh(1000);
    }

}
