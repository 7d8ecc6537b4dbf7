/*
 * Screen that shows a paged list of records in a pull-to-refresh RecyclerView. initView creates
 * the presenter and looks up the views, then doBusiness builds the adapter and asks the presenter
 * for the first page. Because doBusiness uses the fields set in initView, initView must run first.
 * Load-more advances PageIndex and requests the next page. Refresh clears the presenter's data,
 * resets PageIndex to 1 and requests again. The presenter fills MyMoneyAdapter and toggles the
 * spinner and the empty-state layout that are passed in.
 */
package com.calravia.yunketang.fragment.my.activity.money.more;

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
import com.calravia.yunketang.activity.share.ShareActvivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.money.MyMoneyAdapter;
import com.calravia.yunketang.fragment.my.activity.money.MyMoneyContract;
import com.calravia.yunketang.fragment.my.activity.money.MyMoneyPresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PromoListActyivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MyMoneyContract.MyMoneyView {

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    SmartRefreshLayout main_SmartRefresh;
    RecyclerView recy_answer;
    MyMoneyPresenter mymoneypre;
    AutoLinearLayout order_default_layout;
    MyMoneyAdapter moneyadapter;
    /**
     * PageIndex is the next page to ask for: it starts at 1, goes to 2 and then 3 after two
     * load-mores, and returns to 1 on refresh.
     */
    int PageIndex = 1;
    int PageSize = 10;
    View spinKit;

    @Override
    public int bindLayout() {
        return R.layout.activity_promolist;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(final View view) {
        // Created before any other step because initHistory, onLoadMore and onRefresh all call
        // through mymoneypre.
        mymoneypre = new MyMoneyPresenter(this, this);

        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        // The refresh layout is looked up on the passed view, while the other views use the
        // activity's findViewById.
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        title_bar_text.setText("邀请记录");
        // The activity is the click target for the back button; widgetClick reacts to this id by
        // closing the screen.
        left_img_view.setOnClickListener(this);
        recy_answer = findViewById(R.id.recy_answer);
        order_default_layout = findViewById(R.id.order_default_layout);
        spinKit = findViewById(R.id.spin_kit);
        recy_answer.addItemDecoration(new SpaceItemDecoration(30));
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initHistory();
    }

    public void initHistory() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        moneyadapter = new MyMoneyAdapter(this);
        moneyadapter.setOnItemClick(this);
        recy_answer.setAdapter(moneyadapter);
        // Only this first request passes true for the fourth argument. Load-more and refresh pass
        // false, so they send the same spinner and empty layout but with that flag off.
        mymoneypre.getPromoList(moneyadapter, PageIndex, PageSize, true, spinKit, order_default_layout, null);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

        if (view.getId() == R.id.rela_editor) {
            // Only a click on the rela_editor view opens ShareActvivity; the position is ignored,
            // so every row leads to the same screen.
            startActivity(ShareActvivity.class, true);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is incremented before the request, so the call asks for the page after the
        // last one loaded.
        PageIndex++;
        mymoneypre.getPromoList(moneyadapter, PageIndex, PageSize, false, spinKit, order_default_layout, null);
        // The load-more indicator stops after a fixed 1000 ms whether or not the request has
        // returned.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The presenter's collected data is cleared before page 1 is fetched again, so the new
        // results do not follow the old ones.
        mymoneypre.clearList();
        PageIndex = 1;
        mymoneypre.getPromoList(moneyadapter, PageIndex, PageSize, false, spinKit, order_default_layout, null);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void setMoney(GoodBeen data) {

    }
}
