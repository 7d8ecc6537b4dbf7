/*
 * Shows a paged list of the user's download records, with pull-to-refresh and load-more. initView
 * creates the presenter and finds the views. doBusiness then attaches an adapter to the
 * RecyclerView and asks the presenter for page 1. The presenter fills that adapter and calls
 * setMyUpdate, which switches between the list and the empty-state layout. pageindex is the only
 * paging state here: load-more increments it, and refresh resets it to 1 after the presenter's
 * accumulated list is emptied.
 */
package com.calravia.yunketang.fragment.my.activity.update;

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
import com.calravia.yunketang.fragment.my.been.MyUpdateBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyUpdateActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MyUpdateContract.MyUpdateView {


    TextView title_bar_text;

    RecyclerView recy_answer;

    AutoRelativeLayout left_img_view;

    SmartRefreshLayout main_SmartRefresh;

    AutoLinearLayout order_default_layout;

    /**
     * 1-based page counter passed to the presenter; it only grows through onLoadMore and goes back
     * to 1 in onRefresh.
     */
    int pageindex = 1;
    MyUpdatePresenter myupdatepre;
    MyUpdateAdapter myupdateadapter;
    int pagesize = 10;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_update;
    }


    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // Must be created here, before doBusiness runs, because initCourseList calls it. The
        // activity is both the view that receives setMyUpdate and the context used for toasts.
        myupdatepre = new MyUpdatePresenter(this, MyUpdateActivity.this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        title_bar_text.setText("我的下载");

        // The activity itself is the click listener; widgetClick finishes the screen when this
        // back area is tapped.
        left_img_view.setOnClickListener(this);
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener((OnRefreshListener) this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        //默认文本
        order_default_layout = (AutoLinearLayout) view.findViewById(R.id.order_default_layout);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initCourseList();
    }


    /**
     * The adapter is attached before the request because the presenter's callback writes into this
     * same adapter instance.
     */
    public void initCourseList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        myupdateadapter = new MyUpdateAdapter(this);
        myupdateadapter.setOnItemClick(this);
        recy_answer.setAdapter(myupdateadapter);
        myupdatepre.getMyUpdateListHttp(myupdateadapter, pageindex, pagesize);
    }

    @Override
    public void setMyUpdate(MyUpdateBeen mydownloadbeen) {
        // A null data field means there is nothing to show, so the empty layout replaces the list.
        // Any non-null list, even an empty one, shows the RecyclerView.
        if (mydownloadbeen.getData() == null) {
            order_default_layout.setVisibility(View.VISIBLE);
            recy_answer.setVisibility(View.GONE);
        } else {
            order_default_layout.setVisibility(View.GONE);
            recy_answer.setVisibility(View.VISIBLE);
        }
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
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advance before requesting: after the first load of page 1, this asks for page 2 with
        // size 10, and the presenter appends the result to the pages it already holds.
        pageindex++;
        myupdatepre.getMyUpdateListHttp(myupdateadapter, pageindex, pagesize);
        // Closes the loading indicator after 1000 ms, whether or not the response has arrived.
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Empty the presenter's accumulated list first; otherwise page 1 would be appended after
        // the old pages.
        myupdatepre.clearList();
        pageindex = 1;
        myupdatepre.getMyUpdateListHttp(myupdateadapter, pageindex, pagesize);
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }


}
