/*
 * Shows a paged list of the user's collected entries with pull-to-refresh and load-more, and opens
 * a detail screen when an entry is tapped. The activity owns the page counter and the adapter. The
 * presenter fetches each page, appends the results to its own list, and pushes that list into the
 * adapter while it toggles the empty-state layout. Refresh clears the presenter's list and resets
 * the counter to 1, so the next load-more asks for page 2. Taps read entries back from the
 * presenter's list by index, so the adapter and presenter must keep sharing that same list.
 */
package com.calravia.yunketang.fragment.my.activity.collect;

import android.content.Context;
import android.content.Intent;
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
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class MyCollectActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MyCollectContract.MyCollectView {
    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    RecyclerView recy_answer;
    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout order_default_layout;
    private SharedPreferencesUtils sharedPreferencesUtils;
    MyCollectPresenter mycollectpre;
    MyCollectAdapter mycollectadapter;
    View spinKit;
    /**
     * One-based page number sent to the server. The first load and refresh use 1, and each
     * load-more increments it before requesting.
     */
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * Holds the layout last passed to onLoadMore. It is null until the first load-more, so the
     * first fetch passes null and the presenter skips resetting the no-more-data flag.
     */
    RefreshLayout refreshLayouts=null;
    @Override
    public int bindLayout() {
        return R.layout.activity_lookhistory;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // The click handler reads stored values through this helper, so it has to exist before any
        // row can be tapped.
        sharedPreferencesUtils=new SharedPreferencesUtils(this);
        title_bar_text=findViewById(R.id.title_bar_text);
        left_img_view=findViewById(R.id.left_img_view);
        main_SmartRefresh =view.findViewById(R.id.main_SmartRefresh);
        // The activity is both the refresh listener and the load-more listener for the same
        // layout.
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        title_bar_text.setText("我的收藏");
        // widgetClick finishes the activity when it receives this view's id.
        left_img_view.setOnClickListener(this);
        // The presenter must exist before initMyCollect, which issues the first request through
        // it.
        mycollectpre=new MyCollectPresenter(this,this);
        recy_answer=findViewById(R.id.recy_answer);
        order_default_layout=findViewById(R.id.order_default_layout);
        spinKit=findViewById(R.id.spin_kit);
        recy_answer.addItemDecoration(new SpaceItemDecoration(5));
        initMyCollect();
    }

    /**
     * Sets up a vertical linear list and routes item clicks back to this activity. It then
     * requests page 1 with isfirst true, which makes the model hand the loading view to the
     * request.
     */
    public void initMyCollect() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(3));
        recy_answer.addItemDecoration(new SpaceItemDecoration(30));
        mycollectadapter = new MyCollectAdapter(this);
        mycollectadapter.setOnItemClick(this);
        recy_answer.setAdapter(mycollectadapter);
        mycollectpre.getCollectListHttp(refreshLayouts,mycollectadapter,PageIndex,PageSize,true,spinKit,order_default_layout);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        if(v.getId()==R.id.left_img_view){
            activityFinish(true);
        }
    }
    /**
     * The page is advanced before the request, so after the initial page the first load-more asks
     * for page 2.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts=refreshLayout;
        ++PageIndex;
        mycollectpre.getCollectListHttp(refreshLayout,mycollectadapter,PageIndex,PageSize,false,spinKit,order_default_layout);
        // The load-more animation ends after 1000 ms whether or not the response has arrived.
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * Clears the presenter's accumulated entries first so the page-1 response replaces the list
     * instead of being appended to old results.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mycollectpre.clearList();
        PageIndex=1;
        mycollectpre.getCollectListHttp(refreshLayouts,mycollectadapter,PageIndex,PageSize,true,spinKit,order_default_layout);
        // The refresh animation ends after 1000 ms, independent of the request.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Acts only when BaseApplication.isFastClick returns true. The position is the data index the
     * adapter computed, already adjusted for any header, so it indexes the presenter's list
     * directly.
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (BaseApplication.isFastClick()) {
            // Both stored values are forwarded to the detail screen as the "onlyId" and
            // "viewername" extras.
            final String oneId = (String) sharedPreferencesUtils.getParam("Phone", "");
            final String name = (String) sharedPreferencesUtils.getParam("runningText", "");
            switch (view.getId()) {
                case R.id.line_dianbo:
                    String id = mycollectpre.getReviewlist().get(position).getId();
                    // An event is posted on the default EventBus before the detail activity
                    // starts.
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                    Intent intent = new Intent(this, LiveDetailsTableActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("onlyId",oneId);
                    intent.putExtra("From",1);
                    intent.putExtra("viewername",name);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
