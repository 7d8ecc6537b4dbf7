/*
 * Shows a paged list of message threads with pull-to-refresh and load-more. The presenter fetches
 * each page into LaywerMessageAdapter and keeps the rows, which this activity reads back through
 * getLists when a row is tapped. Tapping opens MessageDetailsActivity for that thread and clears
 * its unread count locally, so the adapter hides the marker.
 */
package com.calravia.yunketang.fragment.allopatry.activity.message;

import android.content.Context;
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
import com.calravia.yunketang.fragment.allopatry.activity.messagedetails.MessageDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.been.LaywerMessageBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class LaywerMessageActivity extends BaseActivity implements LaywerMessageContract.LaywerMessageView, OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    RecyclerView recy_answer;
    LaywerMessageAdapter messageadapter;
    SmartRefreshLayout main_SmartRefresh;

    /**
     * One-based page number. getFirstList resets it to 1 and onLoadMore increments it before
     * requesting, so the first load-more asks for page 2 with PageSize 10 rows.
     */
    int PageIndex=1;
    int PageSize=10;

    View spinKit;
    TextView text_nomessage;
    AutoLinearLayout order_default_layout;
    TextView title_brawk;

    /**
     * Last layout seen by onLoadMore; null until the first load-more, and getFirstList passes
     * whatever it holds.
     */
    RefreshLayout refreshLayouts=null;

    private LaywerMessagePresenter presenter;
    private List<LaywerMessageBeen> list;


    @Override
    public int bindLayout() {
        return R.layout.activity_laywer_message;
    }

    @Override
    public void initParms(Bundle paras) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // Created before any list request, since doBusiness later reaches getFirstList through
        // initAnswer.
        presenter = new LaywerMessagePresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        title_brawk = view.findViewById(R.id.title_brawk);

        left_img_view.setOnClickListener(this);
        title_bar_text.setText("消息");

        // This title-bar item is made visible here and reloads the first page when clicked.
        title_brawk.setVisibility(View.VISIBLE);
        title_brawk.setOnClickListener(this);

        recy_answer = findViewById(R.id.recy_answer);
        order_default_layout = findViewById(R.id.order_default_layout);
        spinKit = findViewById(R.id.spin_kit);
        text_nomessage = findViewById(R.id.text_nomessage);

        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Needs initView to have bound recy_answer and created the presenter.
        initAnswer();
    }

    public void initAnswer() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        messageadapter = new LaywerMessageAdapter(this);
        // Row clicks come back to onRecyclerItemClick with an index into the data, already
        // adjusted for any header.
        messageadapter.setOnItemClick(this);
        recy_answer.setAdapter(messageadapter);

        getFirstList();

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.title_brawk:
                getFirstList();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayouts=refreshLayout;
        presenter.getMessageList(refreshLayout, order_default_layout, messageadapter, true, spinKit, ++PageIndex, PageSize);
        // The load-more indicator is closed right after the request is issued, without waiting for
        // the reply.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getFirstList();
        // Refresh restarts at page 1 and closes the indicator after a fixed 1000 ms delay.
        refreshLayout.finishRefresh(1000);
    }

    public void getFirstList() {
        PageIndex = 1;
        presenter.getMessageList(refreshLayouts, order_default_layout, messageadapter, true, spinKit, PageIndex, PageSize);
    }

    @Override
    public void onRecyclerItemClick(View view, int mposition) {
        switch (view.getId()) {
            case R.id.rela_lvdetails:
                int isLawyer = 1;
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                // Rows where isLawyer is true send IsLawyer 0 and the JSON of getToMemberInfo as
                // layerdetails. Other rows send IsLawyer 1 and only the name string, so the
                // details screen receives two different formats under one key.
                if (presenter.getLists().get(mposition).isLawyer()) {
                    isLawyer = 0;
                    bundle.putString("layerdetails", gson.toJson(presenter.getLists().get(mposition).getToMemberInfo()));
                } else {
                    bundle.putString("layerdetails", presenter.getLists().get(mposition).getMemeberName());
                }
                bundle.putString("ToLayerId", presenter.getLists().get(mposition).getToOrFromUserId());
                bundle.putInt("IsLawyer", isLawyer);
                startActivity(MessageDetailsActivity.class, bundle, true);

                // Zeroing the count makes the adapter hide image_notmeaage for this row on the
                // next bind; the full notify redraws every row.
                presenter.getLists().get(mposition).setMsgCount(0);
                messageadapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Long presses have no action.
     */
    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

}
