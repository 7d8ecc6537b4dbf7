package com.calravia.yunketang.fragment.my.activity.mustanswer;

import android.content.Context;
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
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Screen listing the user's questions and their answers, 10 per page, in a pull-to-refresh
 * RecyclerView. initView wires the views and at once calls initMyList, which attaches
 * MyMustAnswerAdapter and fetches page 1 through the presenter. The presenter appends each page to
 * one list that it shares with the adapter. Load-more increments PageIndex, and refresh clears
 * that list and restarts at page 1. refreshLayouts is the only way the presenter can reach the
 * refresh layout to turn its no-more-data flag on or off.
 */
public class MyMustAnswerActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MyMustAnswerContract.MyMustAnswerView {
    TextView title_bar_text;
    MyMustAnswerPresenter presenter;
    AutoRelativeLayout left_img_view;
    RecyclerView recy_answer;
    MyMustAnswerAdapter adapter;
    AutoLinearLayout order_default_layout;
    SmartRefreshLayout main_SmartRefresh;
    View spinKit;
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * refreshLayouts stays null until the first load-more stores its layout. The initial load
     * gives the presenter no refresh layout and so leaves the no-more-data flag alone.
     */
    RefreshLayout refreshLayouts=null;

    @Override
    public int bindLayout() {
        return R.layout.activity_mymust_answer;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

    }

    @Override
    public void initView(final View view) {
        presenter = new MyMustAnswerPresenter(this, this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("我的问答");
        left_img_view.setOnClickListener(this);
        recy_answer = findViewById(R.id.recy_answer);
        // RecyclerView keeps every added decoration. With the SpaceItemDecoration(3) added in
        // initMyList, both spacings apply to each item.
        recy_answer.addItemDecoration(new SpaceItemDecoration(5));
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        // Touches on the list are blocked while a refresh runs, so rows are not tapped while the
        // list is cleared and refilled.
        main_SmartRefresh.setDisableContentWhenRefresh(true);

        order_default_layout = findViewById(R.id.order_default_layout);
        spinKit = findViewById(R.id.spin_kit);
        // The first request starts here, as soon as the views are bound, rather than in
        // doBusiness.
        initMyList();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    public void initMyList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(3));
        adapter = new MyMustAnswerAdapter(this);
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);
        // refreshLayouts is still null at this point, so the first page never changes the
        // no-more-data flag.
        presenter.getMyMustAnswerHttp(refreshLayouts, adapter, PageIndex, PageSize, true, spinKit, order_default_layout);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }


    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The layout is stored so that a later refresh can pass it to the presenter.
        refreshLayouts=refreshLayout;
        PageIndex++;
        // The fifth argument is true on load-more as well, so the spinner is handed to the request
        // every time.
        presenter.getMyMustAnswerHttp(refreshLayout, adapter, PageIndex, PageSize, true, spinKit, order_default_layout);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Emptying the presenter's list also empties what the adapter shows, because the presenter
        // passes the adapter the same list object.
        presenter.clearList();
        PageIndex = 1;
        // onRefresh passes its own argument, so the presenter can set or reset the no-more-data
        // flag even before any load-more has happened.
        presenter.getMyMustAnswerHttp(refreshLayout, adapter, PageIndex, PageSize, true, spinKit, order_default_layout);
        refreshLayout.finishRefresh(1000);
    }
}
