/*
 * Shows the user's law-case orders in one list that switches between two modes, the orders the
 * user opened and the orders the user took, each filtered by a status tab. Mode and tab clicks set
 * type, typetaking and ischoosetaking. Then preferenc, initAnswer or initTaking attach a fresh
 * adapter and reload page 1 through OrderListPresenter. Pull-to-refresh reloads page 1, and
 * load-more asks for the next PageIndex. Row clicks open detail screens; a result code of 1002
 * from them, or a state update reported back through setUpdateState, reloads the current tab.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.enlist.EnlistDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.killoeder.KillOrderActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails.OrderDetailsActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class OrderListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, OrderListContract.OrderListView {
    /**
     * Text colour for the selected tab or mode; grayChoose below is the unselected one.
     */
    int biuechoose = 0xCC2075F5;
    int grayChoose = 0xCC666666;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    TextView text_my_bill;
    ImageView image_my_bill;
    AutoLinearLayout line_my_bill;
    TextView text_my_taking;
    ImageView image_my_taking;
    AutoLinearLayout line_my_taking;
    TextView text_ongoing;
    AutoRelativeLayout rela_ongoing;
    TextView text_full;
    AutoRelativeLayout rela_full;
    TextView text_finish;
    AutoRelativeLayout rela_finish;

    AutoLinearLayout line_ongoing;
    AutoLinearLayout line_full;
    AutoLinearLayout line_finish;

    RecyclerView recy_answer;
    SmartRefreshLayout main_SmartRefresh;
    OrderListFullAdapter fulladapter;
    OrderListTakingAdapter takingadapter;
    OrderListPresenter presenter;
    /**
     * False shows the opened-orders list with fulladapter, true shows the taken-orders list with
     * takingadapter; every reload and load-more branches on it.
     */
    private boolean ischoosetaking = false;
    AutoLinearLayout order_default_layout;
    View spinKit;
    int type = 1;//状态 1全部 2已经抢完 3已完成
    int typetaking = 0;//状态 0:进行中 1：已完成
    /**
     * The page last requested; reset to 1 by every full reload and raised by one on each
     * load-more.
     */
    int PageIndex = 1;
    int PageSize = 10;
    TextView text_nomessage;
    /**
     * Null until the first load-more; after that, page-1 reloads pass this saved layout to the
     * presenter too.
     */
    RefreshLayout refreshLayouts = null;
    private List<LawerBeen> list;

    @Override
    public int bindLayout() {
        return R.layout.activity_law_order;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // Created before the views so that the initAnswer call at the end of this method can
        // already request data.
        presenter = new OrderListPresenter(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("订单管理");

        line_my_bill = (AutoLinearLayout) view.findViewById(R.id.line_my_bill);
        text_my_bill = (TextView) view.findViewById(R.id.text_my_bill);
        image_my_bill = (ImageView) view.findViewById(R.id.image_my_bill);
        image_my_bill.setVisibility(View.VISIBLE);

        line_my_taking = (AutoLinearLayout) view.findViewById(R.id.line_my_taking);
        text_my_taking = (TextView) view.findViewById(R.id.text_my_taking);
        image_my_taking = (ImageView) view.findViewById(R.id.image_my_taking);

        line_my_bill.setOnClickListener(this);
        line_my_taking.setOnClickListener(this);

        line_ongoing = (AutoLinearLayout) view.findViewById(R.id.line_ongoing);
        line_full = (AutoLinearLayout) view.findViewById(R.id.line_full);
        line_finish = (AutoLinearLayout) view.findViewById(R.id.line_finish);

        text_ongoing = (TextView) view.findViewById(R.id.text_ongoing);
        text_full = (TextView) view.findViewById(R.id.text_full);
        text_finish = (TextView) view.findViewById(R.id.text_finish);
        rela_ongoing = (AutoRelativeLayout) view.findViewById(R.id.rela_ongoing);
        rela_full = (AutoRelativeLayout) view.findViewById(R.id.rela_full);
        rela_finish = (AutoRelativeLayout) view.findViewById(R.id.rela_finish);

        line_ongoing.setOnClickListener(this);
        line_full.setOnClickListener(this);
        line_finish.setOnClickListener(this);

        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);

        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        spinKit = (View) findViewById(R.id.spin_kit);
        text_nomessage = (TextView) findViewById(R.id.text_nomessage);

        // Starts in opened-orders mode on the ongoing tab, matching the starting values of type
        // and ischoosetaking and the bill marker made visible above.
        initAnswer();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    /**
     * Attaches a new opened-orders adapter and reloads page 1; because the new adapter replaces
     * the old one, later row clicks read from the freshly loaded list.
     */
    public void initAnswer() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        fulladapter = new OrderListFullAdapter(this);
        fulladapter.setOnItemClick(this);
        recy_answer.setAdapter(fulladapter);
        getFirstList();
    }

    /**
     * Same as initAnswer for taken orders: a new takingadapter, then page 1 through
     * getMyTakingList with typetaking as the status.
     */
    public void initTaking() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        takingadapter = new OrderListTakingAdapter(this);
        takingadapter.setOnItemClick(this);
        recy_answer.setAdapter(takingadapter);
        getMyTakingList();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view://返回
                activityFinish(true);
                break;
            case R.id.line_ongoing://进行中
                // The ongoing tab maps to type 1 for opened orders and to typetaking 0 for taken
                // orders, so one click sets both.
                type = 1;
                typetaking = 0;
                preferenc();
                break;
            case R.id.line_full:
                // The full tab is hidden in taken-orders mode by the line_my_taking case, so this
                // case always reloads the opened list and leaves typetaking unchanged.
                type = 2;

                rela_full.setBackgroundResource(R.drawable.blue_line);
                rela_ongoing.setBackgroundResource(R.drawable.gray_line);
                rela_finish.setBackgroundResource(R.drawable.gray_line);

                text_ongoing.setTextColor(grayChoose);
                text_full.setTextColor(biuechoose);
                text_finish.setTextColor(grayChoose);
                initAnswer();
                break;
            case R.id.line_finish://已完成
                type = 3;
                typetaking = 1;

                // preferenc has no branch for type 3, so the finish highlight is set here and
                // stays in place when preferenc later reloads this tab.
                rela_finish.setBackgroundResource(R.drawable.blue_line);
                rela_ongoing.setBackgroundResource(R.drawable.gray_line);
                rela_full.setBackgroundResource(R.drawable.gray_line);

                text_ongoing.setTextColor(grayChoose);
                text_full.setTextColor(grayChoose);
                text_finish.setTextColor(biuechoose);
                if (ischoosetaking) {
                    initTaking();
                } else {
                    initAnswer();
                }
                break;

            //我的开单
            case R.id.line_my_bill:
                // Switching mode goes back to the ongoing tab; typetaking is left as it was
                // because the opened-orders requests never read it.
                text_my_bill.setTextColor(biuechoose);
                text_my_taking.setTextColor(grayChoose);
                image_my_bill.setVisibility(View.VISIBLE);
                image_my_taking.setVisibility(View.GONE);
                line_full.setVisibility(View.VISIBLE);
                ischoosetaking = false;
                type = 1;
                preferenc();
                break;
            //我的接单
            case R.id.line_my_taking:
                text_my_taking.setTextColor(biuechoose);
                text_my_bill.setTextColor(grayChoose);
                image_my_taking.setVisibility(View.VISIBLE);
                image_my_bill.setVisibility(View.GONE);
                // The full tab is hidden in this mode; typetaking is reset as well because the
                // taken-orders request uses it as the status.
                line_full.setVisibility(View.GONE);
                ischoosetaking = true;
                type = 1;
                typetaking = 0;
                preferenc();
                break;
        }
    }

    /**
     * Re-applies the tab highlight for types 1 and 2, leaves it untouched for type 3, then
     * rebuilds the adapter for the current mode and reloads page 1. For example, on returning from
     * a detail screen while the finish tab is open with type 3, only the reload happens.
     */
    public void preferenc() {
        if (type == 1) {
            rela_ongoing.setBackgroundResource(R.drawable.blue_line);
            rela_full.setBackgroundResource(R.drawable.gray_line);
            rela_finish.setBackgroundResource(R.drawable.gray_line);
            text_ongoing.setTextColor(biuechoose);
            text_full.setTextColor(grayChoose);
            text_finish.setTextColor(grayChoose);
        } else if (type == 2) {
            rela_full.setBackgroundResource(R.drawable.blue_line);
            rela_ongoing.setBackgroundResource(R.drawable.gray_line);
            rela_finish.setBackgroundResource(R.drawable.gray_line);
            text_ongoing.setTextColor(grayChoose);
            text_full.setTextColor(biuechoose);
            text_finish.setTextColor(grayChoose);
        }
        if (ischoosetaking) {
            initTaking();
        } else {
            initAnswer();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Detail screens are started with request code 1002, but this checks the result code: only
        // a screen that finishes with result 1002 triggers a reload of the current tab.
        if (resultCode == 1002) {
            preferenc();
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Dispatches on the id of the clicked view inside a row; position indexes the list of
        // whichever adapter that branch reads, so each branch assumes the matching mode is
        // showing.
        if (v.getId() == R.id.rela_lvdetails) {
            Bundle bundle = new Bundle();
            bundle.putString("id", fulladapter.getLists().get(position).getId());
            Gson gson = new Gson();
            bundle.putInt("type", 0);
            // The enlist screen gets the row both as its id and as the whole row serialised with
            // Gson under orderdatabeen, plus a type of 0.
            bundle.putString("orderdatabeen", gson.toJson(fulladapter.getLists().get(position)));
            startActivityForResult(EnlistDetailsActivity.class, bundle, 1002, true);
        } else if (v.getId() == R.id.taking_item_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("id", takingadapter.getLists().get(position).getId());
            // Opened without request code 1002, unlike the other detail screens here.
            startActivity(OrderDetailsActivity.class, bundle, true);
        } else if (v.getId() == R.id.rela_full) {
            Bundle bundle = new Bundle();
            bundle.putString("id", fulladapter.getLists().get(position).getId());
            startActivityForResult(KillOrderActivity.class, bundle, 1002, true);
        } else if (v.getId() == R.id.rela_bottom_finish) {
            ShowDialog.setDialog(OrderListActivity.this, OrderListActivity.this, "温馨提示", "确认完成该订单？", "取消", "确认", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View v, AlertDialog alertDialog) {
                    // Asks the presenter to set this order's state to 3, matching the completed
                    // status in type; the list reloads when setUpdateState is called back.
                    presenter.updateState(fulladapter.getLists().get(position).getId(), 3, true, spinKit);
                    alertDialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View v, AlertDialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Saved so that later page-1 reloads hand this same layout to the presenter.
        refreshLayouts = refreshLayout;

        if (ischoosetaking) {//我的接单
            PageIndex++;
            presenter.getTakingList(refreshLayout, order_default_layout, takingadapter, true, spinKit, typetaking, PageIndex, PageSize);
        } else {
            PageIndex++;
            // Opened-orders paging always sends -1 as city and 1 as from, with type passed as the
            // order type.
            presenter.getCaseList(refreshLayout, order_default_layout, fulladapter, true, spinKit, -1, type, 1, PageIndex, PageSize);
        }

        // The load-more indicator is closed at once, not when the reply arrives.
        refreshLayout.finishLoadMore();//结束刷新
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (ischoosetaking) {
            getMyTakingList();
        } else {
            getFirstList();
        }
        // Closes the refresh indicator after a 1000 ms delay instead of waiting for the reply.
        refreshLayout.finishRefresh(1000);
    }

    public void getFirstList() {
        // Every full reload starts from page 1, so a later load-more asks for page 2.
        PageIndex = 1;
        presenter.getCaseList(refreshLayouts, order_default_layout, fulladapter, true, spinKit, -1, type, 1, PageIndex, PageSize);

    }

    public void getMyTakingList() {
        PageIndex = 1;
        presenter.getTakingList(refreshLayouts, order_default_layout, takingadapter, true, spinKit, typetaking, PageIndex, PageSize);
    }

    @Override
    public void setUpdateState(ResultBooleanBeen been) {
        preferenc();
    }
}
