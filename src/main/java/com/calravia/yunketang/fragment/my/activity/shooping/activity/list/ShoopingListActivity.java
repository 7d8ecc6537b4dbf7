/*
 * Shows one paged, two-column grid of shop items, and the "typle" bundle value picks which kind: 0
 * books, 1 hot-selling goods, 2 gift packs. initParms reads the type and initView binds the views,
 * creates the presenter and registers with EventBus. doBusiness then builds the matching adapter
 * and asks ShoppingListPresenter for page 1. Pull-to-refresh resets to page 1 and clears the
 * presenter's lists, while load-more raises PageIndex and appends the next page. Tapping an item
 * opens the details screen with the item's id and remembers its position, so a later
 * PlaySuccessMessage can lower that item's stock count by one.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.GiftAdapter;
import com.calravia.yunketang.fragment.my.activity.shooping.HotShoopingAdapter;
import com.calravia.yunketang.fragment.my.activity.shooping.ShoopingBookAdapter;
import com.calravia.yunketang.fragment.my.activity.shooping.ShoppingContract;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.PlaySuccessMessage;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.details.ShoopingDetailsActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoopingListActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener, OnRecyclerItemClickerListener, ShoppingContract.ShoppingView {
    RecyclerView recy_answer;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    HotShoopingAdapter hotadapter;
    /**
     * Selects the title, the adapter and the presenter list used everywhere below; a value other
     * than 0, 1 or 2 leaves the title unset and creates no adapter.
     */
    int typle = 0;
    /**
     * PageIndex starts at 1, and PageSize 10 is sent with every request.
     */
    int PageIndex = 1, PageSize = 10;
    /**
     * Index of the last tapped item; messageEventBus uses it to find the item whose stock to
     * lower, and it stays 0 until a tap happens.
     */
    int mposition = 0;
    GiftAdapter giftadapter;
    private ShoopingBookAdapter bookadapter;
    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout order_default_layout;
    private View spinKit;
    /**
     * Set only in onLoadMore, so it is null until the first load-more; initSysoutMessage and
     * onRefresh pass this field, and the presenter skips its no-more-data calls while it is null.
     */
    RefreshLayout refreshLayouts=null;//刷新对象
    ShoppingListPresenter shoppingpre;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);//设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // Without a bundle, typle stays 0 and the book list is shown.
        if (parms != null) {
            typle = parms.getInt("typle");
        }
    }

    @Override
    public void initView(View view) {
        // Created before any fetch because the presenter owns the lists that the adapters display
        // and that the click and event handlers index into.
        shoppingpre = new ShoppingListPresenter(this, this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        if (typle == 0) {
            title_bar_text.setText("推荐好书");
        } else if (typle == 1) {
            title_bar_text.setText("热卖周边");
        } else if (typle == 2) {
            title_bar_text.setText("实用礼包");
        }

        left_img_view.setOnClickListener(this);
        recy_answer = findViewById(R.id.recy_answer);
        order_default_layout = view.findViewById(R.id.order_default_layout);//异常默认页面
        spinKit = view.findViewById(R.id.spin_kit);//显示等待框
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        // Paired with the unregister call in onDestroy; the two must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage message) {
        if (typle == 0) {
            int num = shoppingpre.getLists().get(mposition).getTotalNum() - 1;
            shoppingpre.getLists().get(mposition).setTotalNum(num);
            bookadapter.notifyDataSetChanged();
        } else if (typle == 1) {
            int num = shoppingpre.getListshot().get(mposition).getTotalNum() - 1;
            shoppingpre.getListshot().get(mposition).setTotalNum(num);
            hotadapter.notifyDataSetChanged();
        } else if (typle == 2) {
            int num = shoppingpre.getListgift().get(mposition).getTotalNum() - 1;
            shoppingpre.getListgift().get(mposition).setTotalNum(num);
            giftadapter.notifyDataSetChanged();
        }

    }

    public void initSysoutMessage() {

        // Two items per row for all three types.
        recy_answer.setLayoutManager(new GridLayoutManager(this, 2));
        recy_answer.setFocusable(false);
        if (typle == 0) {
            bookadapter = new ShoopingBookAdapter(this);
            bookadapter.setOnItemClick(this);
            recy_answer.setAdapter(bookadapter);
            // Null view and rela_more arguments make the presenter skip its "more" button handling
            // for this screen.
            shoppingpre.getShoopingBook(null, refreshLayouts, bookadapter, PageIndex, PageSize, typle, null);
        } else if (typle == 1) {

            hotadapter = new HotShoopingAdapter(this);
            hotadapter.setOnItemClick(this);
            recy_answer.setAdapter(hotadapter);
            shoppingpre.getShoopingSellLike(null, refreshLayouts, null, hotadapter, PageIndex, PageSize, typle, null);
        } else if (typle == 2) {
            giftadapter = new GiftAdapter(this);
            giftadapter.setOnItemClick(this);
            recy_answer.setAdapter(giftadapter);
            shoppingpre.getGiftSellLike(null, refreshLayouts, giftadapter, PageIndex, PageSize, typle, null);
        }
    }

    @Override
    public int bindLayout() {

        return R.layout.activity_list;
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initSysoutMessage();

    }

    @Override
    public void widgetClick(View v) {
        // Only the back view is handled, because left_img_view is the only view given this
        // activity as its click listener.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View itemView, int position) {
        mposition = position;
        Bundle bundle = null;
        if (itemView.getId() == R.id.rela_shooping_details) {
            if (shoppingpre.getLists().get(position).getTotalNum() <= 0) {
                ToastUtils.showToast(this, "该产品已售空");
                return;
            }
           bundle = new Bundle();
            // The details screen receives only the item id under the key "id".
            bundle.putString("id", shoppingpre.getLists().get(position).getId());
            startActivity(ShoopingDetailsActivity.class, bundle, true);
        } else if (itemView.getId() == R.id.rela_hot_shooping_details) {
            if (shoppingpre.getListshot().get(position).getTotalNum() <= 0) {
                ToastUtils.showToast(this, "该产品已售空");
                return;
            }
           bundle = new Bundle();
            bundle.putString("id", shoppingpre.getListshot().get(position).getId());
            startActivity(ShoopingDetailsActivity.class, bundle, true);
        } else if (itemView.getId() == R.id.rela_gift_shooping_details) {
            if (shoppingpre.getListgift().get(position).getTotalNum() <= 0) {
                ToastUtils.showToast(this, "该产品已售空");
                return;
            }
           bundle = new Bundle();
            bundle.putString("id", shoppingpre.getListgift().get(position).getId());
            startActivity(ShoopingDetailsActivity.class, bundle, true);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View itemView, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts=refreshLayout;
        PageIndex++;
        if (typle == 0) {
            shoppingpre.getShoopingBook(null, refreshLayout, bookadapter, PageIndex, PageSize, typle, null);
        } else if (typle == 1) {
            shoppingpre.getShoopingSellLike(null, refreshLayout, null, hotadapter, PageIndex, PageSize, typle, null);
        } else if (typle == 2) {
            shoppingpre.getGiftSellLike(null, refreshLayout, giftadapter, PageIndex, PageSize, typle, null);
        }
        // Ends the loading spinner after 1000 ms whether or not the response has arrived.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // clearList empties all three lists before page 1 is requested, so the new results replace
        // the old ones instead of being appended.
        PageIndex = 1;
        shoppingpre.clearList();
        if (typle == 0) {
            // Passes the stored refreshLayouts field, not the refreshlayout parameter, so the
            // no-more-data reset here depends on an earlier load-more having set it.
            shoppingpre.getShoopingBook(null, refreshLayouts, bookadapter, PageIndex, PageSize, typle, null);
        } else if (typle == 1) {
            shoppingpre.getShoopingSellLike(null, refreshLayouts, null, hotadapter, PageIndex, PageSize, typle, null);
        } else if (typle == 2) {
            shoppingpre.getGiftSellLike(null, refreshLayouts, giftadapter, PageIndex, PageSize, typle, null);
        }
        // Ends the refresh animation after 1000 ms regardless of the request outcome.
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void setNoMessage() {

    }

    @Override
    public void sethotShoopring(int type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no PlaySuccessMessage reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
