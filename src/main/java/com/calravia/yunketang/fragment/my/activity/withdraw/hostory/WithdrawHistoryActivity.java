/*
 * Withdrawal history screen with three tabs, each mapped to a State value that the presenter sends
 * with the list request. Tab clicks, pull-to-refresh and load-more all share tablenumber,
 * PageIndex and PageSize. Switching tab or refreshing clears the presenter's list and asks for
 * page 1, while load-more raises PageIndex and appends. The launching bundle's "type" picks the
 * first tab shown, and the withdraw screen passes 1 so that a new request lands on the
 * under-review tab.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw.hostory;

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

/**
 * 描述：提现记录
 */
public class WithdrawHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, HistoryContract.HistoryView {


    AutoRelativeLayout left_img_view;
    TextView title_bar_text;

    RecyclerView recy_answer;
    HistoryPresenter historypre;
    WithdrawHistoryAdapter historyadapter;

    TextView text_button_one;
    TextView text_button_two;
    TextView text_button_three;

    View line_button_one;
    View line_button_two;
    View line_button_three;


    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_button_two;
    AutoLinearLayout linr_button_three;


    AutoLinearLayout order_default_layout;

    /**
     * ARGB colors for the selected and unselected tab labels.
     */
    int textblue = 0xCC2075F5;
    int textgray = 0xCC666666;


    /**
     * Current page for the selected tab; it starts at 1 and only load-more raises it.
     */
    int PageIndex = 1;
    int PageSize = 10;

    /**
     * State sent for the selected tab: tab one is 1, tab two is 0 and tab three is 2, following
     * the mapping noted in widgetClick.
     */
    int tablenumber = 1;


    SmartRefreshLayout main_SmartRefresh;


    /**
     * Launch mode read from the bundle: 0 or absent opens tab one, and any other value opens tab
     * two.
     */
    public int type = 0;
    /**
     * Loading view handed to the presenter on every request, since all calls pass isSpin true.
     */
    View spinKit;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            type = parms.getInt("type");
        }
    }

    @Override
    public void initView(View view) {
        historypre = new HistoryPresenter(this, WithdrawHistoryActivity.this);

        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("提现记录");


        recy_answer = findViewById(R.id.recy_answer);


        text_button_one = findViewById(R.id.text_button_one);
        text_button_one.setText("提现成功");
        text_button_two = findViewById(R.id.text_button_two);
        text_button_two.setText("审核中");
        text_button_three = findViewById(R.id.text_button_three);
        text_button_three.setText("已拒绝");

        line_button_one = findViewById(R.id.line_button_one);
        line_button_two = findViewById(R.id.line_button_two);
        line_button_three = findViewById(R.id.line_button_three);


        linr_button_one = findViewById(R.id.linr_button_one);
        linr_button_two = findViewById(R.id.linr_button_two);
        linr_button_three = findViewById(R.id.linr_button_three);


        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
        left_img_view.setOnClickListener(this);


        // Unlike the other views, this one is looked up on the inflated root view passed in; it
        // sends both refresh and load-more callbacks to this activity.
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);


        recy_answer = findViewById(R.id.recy_answer);
        order_default_layout = findViewById(R.id.order_default_layout);

        spinKit = findViewById(R.id.spin_kit);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initHistory();
    }

    /**
     * Needs historypre and the views from initView; the adapter is created and attached before the
     * first request, so page 1 has an adapter to land in.
     */
    public void initHistory() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(10));
        historyadapter = new WithdrawHistoryAdapter(this);
        historyadapter.setOnItemClick(this);
        recy_answer.setAdapter(historyadapter);

        // Type 0 requests State 1 while tablenumber is already 1, so later paging stays on tab one
        // without restyling the tabs.
        if (type == 0) {
            historypre.getHistoryHttp(historyadapter, 1, PageIndex, PageSize, true, spinKit, order_default_layout);
        } else {
            // Any other type restyles the tabs to select tab two and requests State 0.
            tablenumber = 0;
            text_button_one.setTextColor(textgray);
            text_button_two.setTextColor(textblue);
            text_button_three.setTextColor(textgray);

            line_button_one.setVisibility(View.GONE);
            line_button_two.setVisibility(View.VISIBLE);
            line_button_three.setVisibility(View.GONE);

            historypre.getHistoryHttp(historyadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);

        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                this.activityFinish(true);
                break;
            // Each tab follows the same order: set the state, restyle labels and underlines, reset
            // paging, clear the old rows, then request page 1. Clearing first stops the new page
            // from being appended to the previous tab's rows.
            case R.id.linr_button_one:
                //0待审核 1审核通过 2审核拒绝

                tablenumber = 1;

                text_button_one.setTextColor(textblue);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.VISIBLE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.GONE);

                PageIndex = 1;
                PageSize = 10;
                historypre.clearList();
                historypre.getHistoryHttp(historyadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);

                break;
            case R.id.linr_button_two:
                // Tab two maps to State 0, so the states are not in the same order as the tabs.
                tablenumber = 0;
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textblue);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.VISIBLE);
                line_button_three.setVisibility(View.GONE);


                PageIndex = 1;
                PageSize = 10;

                historypre.clearList();
                historypre.getHistoryHttp(historyadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);

                break;
            case R.id.linr_button_three:
                tablenumber = 2;
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textblue);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.VISIBLE);

                PageIndex = 1;
                PageSize = 10;

                historypre.clearList();
                historypre.getHistoryHttp(historyadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);
                break;

        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the next page of the current tab; the presenter appends it to the rows it
        // already holds.
        PageIndex += 1;
        historypre.getHistoryHttp(historyadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);
        // Closes the load-more footer after a fixed 1000 ms delay, whenever the response actually
        // arrives.
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears before resetting to page 1 so the refreshed page replaces the list instead of
        // extending it; PageSize is kept.
        historypre.clearList();
        PageIndex = 1;
        historypre.getHistoryHttp(historyadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);
        // As with load-more, the refresh header closes after 1000 ms whatever the response.
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

}
