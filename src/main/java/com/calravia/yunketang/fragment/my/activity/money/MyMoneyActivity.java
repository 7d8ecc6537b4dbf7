/*
 * Shows a wallet screen: balance figures from a wallet request, a short list of promotion records
 * beneath them, and buttons that open the withdrawal, withdrawal history, full list and share
 * screens. Each onStart and each pull-to-refresh asks MyMoneyPresenter for the wallet and clears
 * the presenter's accumulated list. When the wallet arrives, the presenter calls setMoney, which
 * fills the figures and only then requests page 1 of the promotion list into MyMoneyAdapter. The
 * presenter is created in initView and the adapter in doBusiness, and both must exist before
 * onStart or a refresh uses them.
 */
package com.calravia.yunketang.fragment.my.activity.money;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.share.ShareActvivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.money.more.PromoListActyivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.my.activity.withdraw.WithdrawActivity;
import com.calravia.yunketang.fragment.my.activity.withdraw.hostory.WithdrawHistoryActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyMoneyActivity extends BaseActivity implements OnRefreshListener, OnRecyclerItemClickerListener, MyMoneyContract.MyMoneyView {

    @BindView(R.id.rela_withdraw)
    AutoRelativeLayout rela_withdraw;
    @BindView(R.id.recy_history)
    RecyclerView recy_history;
    @BindView(R.id.line_history)
    AutoLinearLayout line_history;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.text_count)
    TextView text_count;
    @BindView(R.id.text_allmoney)
    TextView text_allmoney;
    @BindView(R.id.text_distnum)
    TextView text_distnum;
    @BindView(R.id.text_withdrawmoney)
    TextView text_withdrawmoney;
    @BindView(R.id.line_share)
    AutoLinearLayout line_share;
    @BindView(R.id.order_default_layout)
    AutoLinearLayout order_default_layout;
    @BindView(R.id.main_SmartRefresh)
    SmartRefreshLayout main_SmartRefresh;

    @BindView(R.id.line_more)
    AutoLinearLayout line_more;

    @BindView(R.id.left_img_view)
    AutoRelativeLayout left_img_view;

    @BindView(R.id.title_bar_text)
    TextView title_bar_text;

    /**
     * Created once in initHistory and handed to the presenter on every list request, which pushes
     * the accumulated rows into it.
     */
    MyMoneyAdapter moneyadapter;

    MyMoneyPresenter mymoneypre;

    /**
     * Last wallet response; it stays null until setMoney runs, which widgetClick checks before
     * opening a withdrawal.
     */
    GoodBeen goodbeen;

    /**
     * This screen only ever asks for page 1; PageSize 4 matches the row count of 4 that the
     * presenter uses to decide whether the more view is shown.
     */
    int PageIndex = 1;
    int PageSize = 4;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // The presenter keeps this view for callbacks and the context for toasts; onStart calls
        // it, so it has to be created here first.
        mymoneypre = new MyMoneyPresenter(this,this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        title_bar_text.setText("100分钱包");
        // Every view given this activity as its click listener has a matching case in widgetClick.
        left_img_view.setOnClickListener(this);
        rela_withdraw = (AutoRelativeLayout) findViewById(R.id.rela_withdraw);
        recy_history = (RecyclerView) findViewById(R.id.recy_history);
        line_history = (AutoLinearLayout) findViewById(R.id.line_history);
        rela_withdraw.setOnClickListener(this);
        line_history.setOnClickListener(this);
        text_money = (TextView) findViewById(R.id.text_money);
        text_count = (TextView) findViewById(R.id.text_count);
        text_allmoney = (TextView) findViewById(R.id.text_allmoney);
        text_distnum = (TextView) findViewById(R.id.text_distnum);
        text_withdrawmoney = (TextView) findViewById(R.id.text_withdrawmoney);
        line_share = (AutoLinearLayout) findViewById(R.id.line_share);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        main_SmartRefresh = (SmartRefreshLayout) findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; further pages are reached through line_more, not by
        // loading more on this screen.
        main_SmartRefresh.setEnableLoadMore(false);

        line_more = (AutoLinearLayout) findViewById(R.id.line_more);
        line_more.setOnClickListener(this);

        line_share.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initHistory();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The wallet request comes first because its success handler, setMoney, is what starts the
        // promotion-list request; clearList empties the presenter's accumulated rows so page 1 is
        // not appended after rows from an earlier visit.
        mymoneypre.getMoney();
        mymoneypre.clearList();
    }

    public void initHistory() {
        // The adapter reports taps on its rows back to this activity's onRecyclerItemClick.
        recy_history.setLayoutManager(new LinearLayoutManager(this));
        recy_history.addItemDecoration(new SpaceItemDecoration(30));
        moneyadapter = new MyMoneyAdapter(this);
        moneyadapter.setOnItemClick(this);
        recy_history.setAdapter(moneyadapter);
    }

    @Override
    public void setMoney(GoodBeen bean) {
        goodbeen = bean;
        text_money.setText(bean.getData().getMoney());
        text_count.setText(bean.getData().getCount() + "位");
        text_allmoney.setText("￥"+bean.getData().getAllMoney());
        text_withdrawmoney.setText("￥"+bean.getData().getWithdrawMoney());
        // The int cast drops any fraction of the rate, so 12.9 shows as 12%.
        int int_num = (int) bean.getData().getDistNum();
        text_distnum.setText(int_num + "%");
        // This runs only after a successful wallet response, so if the wallet call fails the list
        // stays as it was; false with a null progress view means no progress indicator is passed
        // to the request.
        mymoneypre.getPromoList(moneyadapter, PageIndex, PageSize, false, null, order_default_layout, line_more);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rela_withdraw:
                String str_money = text_withdrawmoney.getText().toString();
                // wallet data not loaded yet
                if (goodbeen == null) {
                    break;
                }
                // The amount is taken from the loaded bean, not from text_withdrawmoney, whose
                // text carries a ￥ prefix.
                Bundle bundle = new Bundle();
                bundle.putString("money", goodbeen.getData().getWithdrawMoney());
                startActivity(WithdrawActivity.class, bundle, true);
                break;
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.line_history:
                startActivity(WithdrawHistoryActivity.class, true);
                break;
            case R.id.line_more:
                startActivity(PromoListActyivity.class, true);
                break;
            case R.id.line_share:
                startActivity(ShareActvivity.class, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // These are the same two calls as onStart, in the same order for the same reason.
        mymoneypre.getMoney();
        mymoneypre.clearList();
        // finishRefresh(true) is called straight away, so the spinner closes without waiting for
        // either response.
        refreshlayout.finishRefresh(true);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // The adapter forwards only taps on a row's rela_editor area; the position is ignored
        // because every such tap opens the share screen.
        switch (view.getId()) {
            case R.id.rela_editor:
                startActivity(ShareActvivity.class, true);
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_money;
    }
}
