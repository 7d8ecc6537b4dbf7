/*
 * Shows the user's shopping cart as an expandable list: groups of goods, each with its own goods.
 * Loading starts in onStart, onRefresh or onLoadMore, which ask ShoopingCartPresenter for a page.
 * The presenter answers through setCartList and the other view callbacks. Loaded groups live in
 * the shared `lists` field, and showExpandData builds a new adapter and listeners over it. Every
 * selection or quantity change ends in showCommodityCalculation, which refreshes the `price` and
 * `num` totals that checkout reads. The activity registers with EventBus in doBusiness and
 * unregisters in onDestroy; a PlaySuccessMessage closes it.
 */
package com.calravia.yunketang.fragment.shopping.activity.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Config;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.PlaySuccessMessage;
import com.calravia.yunketang.fragment.shopping.activity.cart.callback.OnClickAddCloseListenter;
import com.calravia.yunketang.fragment.shopping.activity.cart.callback.OnClickDeleteListenter;
import com.calravia.yunketang.fragment.shopping.activity.cart.callback.OnClickListenterModel;
import com.calravia.yunketang.fragment.shopping.activity.cart.callback.OnViewItemClickListener;
import com.calravia.yunketang.fragment.shopping.activity.details.ShooppingBookTotalDetailsActivity;
import com.calravia.yunketang.fragment.shopping.activity.order.AffirmShoopingOrderActivity;
import com.calravia.yunketang.fragment.shopping.been.ShoopingCartBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemStoopingCartClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoopingCartActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener,
        ShoopingCartContract.ShoopingCartView,
        OnRecyclerItemStoopingCartClickerListener {//列表点击事件
    /**
     * PageIndex is 1-based. onStart and onRefresh reset it to 1, and onLoadMore increments it.
     * setCartList clears `lists` only when it is 1, so later pages are appended to earlier ones.
     */
    int PageIndex = 1, PageSize = 10;
    SmartRefreshLayout main_SmartRefresh;
    CartExpandAdapter cartExpandAdapter;
    ShoopingCartPresenter shoopingcartpre;
    TextView title_bar_text;
    ImageView image_shooping;
    AutoRelativeLayout left_img_view;
    ShoopingCartAdapter shooppingadapter;
    Button cartShoppMoular, cart_shopp_moular;
    TextView cartNum, cartMoney;
    View spin_kit;
    private ExpandableListView cartExpandablelistview;
    CheckBox item_chlid_check;
    List<cbean> list;
    AutoLinearLayout order_default_layout;
    LinearLayout line_bottom_count;
    private CheckBox checkBox;
    //实例化一个购物车列表总类
    private List<Shoopringcart> cbeanList;
    //创建一个List列表保存商品goodslist
    private List<CartInfo.DataBean> lists = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_shooping_cart;
    }

    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        shoopingcartpre = new ShoopingCartPresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        title_bar_text.setText("购物车");
        left_img_view.setOnClickListener(this);

        checkBox = view.findViewById(R.id.item_chlid_check);
        cartExpandablelistview = (ExpandableListView) findViewById(R.id.cart_expandablelistview);
        item_chlid_check = (CheckBox) findViewById(R.id.item_chlid_check);
        cartNum = (TextView) findViewById(R.id.cart_num);
        cartMoney = (TextView) findViewById(R.id.cart_money);


        spin_kit = findViewById(R.id.spin_kit);
        order_default_layout = findViewById(R.id.order_default_layout);
        cartShoppMoular = (Button) findViewById(R.id.cart_shopp_moular);
        cart_shopp_moular = (Button) findViewById(R.id.cart_shopp_moular);
        line_bottom_count = findViewById(R.id.line_bottom_count);

        cartExpandablelistview.setGroupIndicator(null);  //去掉默认带的箭头
        cartExpandablelistview.setNestedScrollingEnabled(false);
        //刷新控件
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        // The activity itself receives both pull-to-refresh and load-more, and both go to the
        // presenter with the current PageIndex.
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        // The click cases for this button and left_img_view are handled by view id in widgetClick.
        cart_shopp_moular.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the user is not logged in, no request is made and whatever `lists` already holds
        // stays on screen.
        if (!checkLogin())
            return;
        PageIndex = 1;
        // Each time the screen becomes visible, page 1 is reloaded. refreshLayouts is still null
        // here until onLoadMore has run once.
        shoopingcartpre.gerCartList(refreshLayouts, order_default_layout, line_bottom_count, 1, PageSize, cartExpandAdapter, true, spin_kit);
    }

    @Override
    public void doBusiness(Context self) {
        setThisStatusBarTextColor(true);
        // Registering here must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage msg) {

        // A successful payment, posted as a PlaySuccessMessage and delivered on the main thread,
        // closes the cart.
        activityFinish(true);
    }

    /**
     * Holds the most recent response passed to setCartList.
     */
    ShoopingCartBeen Data = null;

    @Override
    public void setCartList(ShoopingCartBeen data) {
        Data = data;
        // The unit count is rebuilt over all loaded pages, not just this one. For example, goods
        // counts 2 and 3 give 5.0.
        Config.cartnumber = 0;
        //有商品的时候
        if (data.getData() != null && data.getData().size() > 0) {
            // Page 1 replaces the list, while any later page is added after the groups already
            // shown.
            if (PageIndex == 1) {
                clearList();
            }
            //把数据添加到list列表中
            lists.addAll(data.getData());
            // The select-all box ends up checked only if every group is checked. The loop stops at
            // the first unchecked group.
            for (int i = 0; i < lists.size(); i++) {
                //如果有数据并且数据都全选了
                if (!lists.get(i).ischeck()) {
                    item_chlid_check.setChecked(false);
                    break;
                } else {
                    if (i == lists.size() - 1)
                        item_chlid_check.setChecked(true);
                }
            }
            for (int i = 0; i < lists.size(); i++) {
                for (int m = 0; m < lists.get(i).getGoodsList().size(); m++) {
                    Config.cartnumber += Double.valueOf(lists.get(i).getGoodsList().get(m).getGoodsNum());
                }
            }

            // Rebuilds the adapter and listeners over the new contents and recomputes the totals.
            showExpandData();
        } else {
            //不然重新刷新一下
            if (PageIndex == 1) {
                clearList();
                showExpandData();
            }
            try {
                // An empty page 1 empties the list; any empty page then refreshes the current
                // adapter. The adapter is created in showExpandData, so it may be null here, and
                // the catch absorbs that case.
                cartExpandAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 删除购物车成功后数据处理
     */
    @Override
    public void delCartSuccess() {
        // The empty-cart layout shows when `lists` is empty; otherwise the bottom totals bar
        // shows.
        if (lists.size() > 0) {
            order_default_layout.setVisibility(View.GONE);
            line_bottom_count.setVisibility(View.VISIBLE);
        } else {
            order_default_layout.setVisibility(View.VISIBLE);
            line_bottom_count.setVisibility(View.GONE);
        }
        // Select-all is cleared if any group is unchecked and set otherwise, which includes an
        // empty list. Both paths rebuild the display.
        for (int i = 0; i < lists.size(); i++) {
            if (!lists.get(i).ischeck()) {
                item_chlid_check.setChecked(false);
                showExpandData();
                return;
            }
        }
        item_chlid_check.setChecked(true);
        showExpandData();
    }

    /**
     * 添加购物车成功
     */
    @Override
    public void addCartSuccer(int group, int position) {
        // The count goes up by one, e.g. 2 becomes 3. clickItem stores it and recomputes totals,
        // and its delete branch cannot run because the count is at least 1.
        int Num = lists.get(group).getGoodsList().get(position).getGoodsNum() + 1;
        clickItem(group, position, Num);
        lists.get(group).getGoodsList().get(position).setGoodsNum(Num);
        cartExpandAdapter.setList(lists);
        cartExpandAdapter.notifyDataSetChanged();
    }

    /**
     * 减少购物车成功
     */
    @Override
    public void deleteCartSuccer(int group, int position) {
        // The count only drops while it is above 1, so it stops at 1. The zero-count delete in
        // clickItem is never reached from here.
        if (lists.get(group).getGoodsList().get(position).getGoodsNum() > 1) {
            int Num = lists.get(group).getGoodsList().get(position).getGoodsNum() - 1;
            clickItem(group, position, Num);
            lists.get(group).getGoodsList().get(position).setGoodsNum(Num);
            cartExpandAdapter.setList(lists);
            cartExpandAdapter.notifyDataSetChanged();
        }
    }

    //按当前页码重新加载购物车列表
    private void showData() {
        shoopingcartpre.gerCartList(refreshLayouts, order_default_layout, line_bottom_count, PageIndex, PageSize, cartExpandAdapter, true, spin_kit);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.cart_shopp_moular:
                // Builds the order contents. A fully checked group is copied whole. A partly
                // checked group becomes a new DataBean with only its checked goods plus the
                // group's type name and id. Groups with nothing checked are left out.
                List<CartInfo.DataBean> list = new ArrayList<>();
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).ischeck()) {
                        list.add(lists.get(i));
                    } else {
                        List<CartInfo.DataBean.ItemsBean> list1 = new ArrayList<>();
                        for (int m = 0; m < lists.get(i).getGoodsList().size(); m++) {
                            if (lists.get(i).getGoodsList().get(m).isIscheck()) {
                                list1.add(lists.get(i).getGoodsList().get(m));
                            }
                        }
                        if (list1.size() > 0) {
                            CartInfo.DataBean bean = new CartInfo.DataBean();
                            bean.setGoodsList(list1);
                            bean.setTypeName(lists.get(i).getTypeName());
                            bean.setTypeId(lists.get(i).getTypeId());
                            list.add(bean);
                        }

                    }
                }
                Bundle bundle = new Bundle();
                ShoopingCartBeen cartlist = new ShoopingCartBeen();
                // `num` is the total from the last showCommodityCalculation. When it is 0, a toast
                // is shown and the order screen is not opened, even though the bundle was already
                // filled.
                cartNum.setText("合计(" + num + ")：");
                cartlist.setData(list);
                // The total price is taken from the displayed text, so it carries the currency
                // prefix set by showCommodityCalculation.
                cartlist.setCountprice(cartMoney.getText().toString().trim());
                // The order screen receives the selection as Gson JSON under "details", together
                // with style 1 and the unit count.
                String details = new Gson().toJson(cartlist);
                bundle.putString("details", details);
                bundle.putInt("style", 1);
                bundle.putInt("num", num);
                if (num == 0) {
                    Toast toast = Toast.makeText(ShoopingCartActivity.this, "请先勾选商品", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                startActivity(AffirmShoopingOrderActivity.class, bundle, true);
                break;
        }
    }

    @Override
    public void OnRecyclerItemStoopingItemClick(View view, int group, int position) {
        // The switch runs only when BaseApplication.isFastClick returns true. Both ids open the
        // same details screen for the goods' id.
        if (BaseApplication.isFastClick())
            switch (view.getId()) {
                case R.id.id_front:
                    String id = lists.get(group).getGoodsList().get(position).getId();
                    Intent Intent = new Intent(this, ShooppingBookTotalDetailsActivity.class);
                    Intent.putExtra("id", id);
                    startActivity(Intent);
                    break;
                case R.id.rela_title_onclick:
                    String id1 = lists.get(group).getGoodsList().get(position).getId();
                    Intent Intent1 = new Intent(this, ShooppingBookTotalDetailsActivity.class);
                    Intent1.putExtra("id", id1);
                    startActivity(Intent1);
                    break;

            }
    }

    @Override
    public void OnRecyclerItemStoopinggroupPositionItemClick(View view, int group, int item_position, int position) {
        switch (view.getId()) {
        }
    }

    @Override
    public void deleteBtn(View view, int group, int position) {
        switch (view.getId()) {
            case R.id.rela_btnDecrease:
                // Sends the goods' id, not its cart id, along with the positions, so that
                // deleteCartSuccer can update the same row.
                String id = lists.get(group).getGoodsList().get(position).getId();
                shoopingcartpre.deleteCart(id, group, position);
                break;
        }
    }

    @Override
    public void addBtn(View view, int group, int position) {
        switch (view.getId()) {
            case R.id.btnIncrease:
                // Same pattern as deleteBtn: on success the presenter calls addCartSuccer with
                // these positions.
                String id = lists.get(group).getGoodsList().get(position).getId();
                shoopingcartpre.addCart(id, group, position);
                break;
        }
    }

    /**
     * Totals over checked goods only. showCommodityCalculation recomputes both from zero each
     * time, and checkout reads `num`.
     */
    double price = 0;
    int num = 0;

    /**
     * Stores the new count and recomputes totals. A count of 0 asks the presenter to delete that
     * cart entry by its cart id.
     */
    public void clickItem(int groupPosition, int childPosition, int num) {
        lists.get(groupPosition).getGoodsList().get(childPosition).setGoodsNum(num);
        //更新金额
        showCommodityCalculation();
        //判断添加数量为0的情况，删除物品
        if (num == 0) {
            String cartId = lists.get(groupPosition).getGoodsList().get(childPosition).getCartId();
            shoopingcartpre.delCart(cartId, cartExpandAdapter, lists, groupPosition, childPosition);
        }

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    RefreshLayout refreshLayouts = null;

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Kept so that later page requests from onStart, onRefresh and showData pass a layout to
        // the presenter. It stays null until the first load-more.
        this.refreshLayouts = refreshLayout;

        PageIndex++;

        shoopingcartpre.gerCartList(refreshLayout, order_default_layout, line_bottom_count, PageIndex, PageSize, cartExpandAdapter, true, spin_kit);

        // Ends the loading animation after 1000 ms, whether or not the request has answered.
        refreshLayout.finishLoadMore(1000);
    }


    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        PageIndex = 1;
        // Clears at once so stale groups are not kept if the reload fails; setCartList clears
        // again for page 1.
        clearList();

        shoopingcartpre.gerCartList(refreshLayouts, order_default_layout, line_bottom_count, PageIndex, PageSize, cartExpandAdapter, true, spin_kit);
        refreshLayout.finishRefresh(1000);
    }

    private void showExpandData() {


        // Every call creates a new adapter and registers all listeners again, so the listeners
        // always work on the current `lists`.
        cartExpandAdapter = new CartExpandAdapter(this, cartExpandablelistview);
        cartExpandAdapter.setOnItemClick(this);
        cartExpandablelistview.setAdapter(cartExpandAdapter);


        cartExpandAdapter.setList(lists);
        cartExpandAdapter.notifyDataSetChanged();

        //显示商品
        int groupCount = cartExpandablelistview.getCount();
        // groupCount is read before any group is expanded, when the new adapter's flat count
        // equals the number of groups.
        for (int i = 0; i < groupCount; i++) {
            cartExpandablelistview.expandGroup(i);
        }
        //点击全选
        item_chlid_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*状态判断*/
                if (item_chlid_check.isChecked()) {
                    // The presenter is told first; then the local state is set to match the box.
                    shoopingcartpre.allCheckCart();
                } else {
                    shoopingcartpre.allUnCheckCart();
                }
                // Every group and each of its goods takes the box's state. The notify and
                // recalculation run once per group.
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setIscheck(item_chlid_check.isChecked());
                    int size = lists.get(i).getGoodsList().size();
                    for (int m = 0; m < size; m++) {
                        lists.get(i).getGoodsList().get(m).setIscheck(item_chlid_check.isChecked());
                    }
                    cartExpandAdapter.notifyDataSetChanged();
                    //对应团队价格重新计算价格
                    showCommodityCalculation();
                }

            }
        });
        /**
         * 组商品选择监听
         */
        cartExpandAdapter.setOnItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemClick(boolean isClicked, View view, int group) {
                //数据局改变对应团队的选择状态
                lists.get(group).setIscheck(isClicked);
                // Reads each good's state before overwriting it. Checked cart ids collect in `id`,
                // unchecked ones in `data`, each new id put in front. For example, A checked and
                // B, C unchecked give data "C,B".
                int size = lists.get(group).getGoodsList().size();
                String data = "";
                String id = "";
                for (int i = 0; i < size; i++) {
                    if (lists.get(group).getGoodsList().get(i).isIscheck()) {
                        if (TextUtils.isEmpty(id)) {
                            id = lists.get(group).getGoodsList().get(i).getCartId();
                        } else {
                            id = lists.get(group).getGoodsList().get(i).getCartId() + "," + id;
                        }

                    } else {
                        if (TextUtils.isEmpty(data)) {
                            data = lists.get(group).getGoodsList().get(i).getCartId();
                        } else {
                            data = lists.get(group).getGoodsList().get(i).getCartId() + "," + data;
                        }

                    }
                    //数据局改变商品的选择状态
                    lists.get(group).getGoodsList().get(i).setIscheck(isClicked);
                }
                // If every good was already checked, the checked ids are sent; otherwise only the
                // previously unchecked ids are sent.
                if (TextUtils.isEmpty(data)) {
                    shoopingcartpre.CheckCartGoods(id);
                } else {
                    shoopingcartpre.CheckCartGoods(data);
                }
                cartExpandAdapter.notifyDataSetChanged();
                //对应团队价格重新计算价格
                showCommodityCalculation();
                //小组内全部类目的选择状态
                for (int i = 0; i < lists.size(); i++) {
                    // Select-all is cleared if any group is unchecked; otherwise it takes the
                    // state just clicked.
                    if (!lists.get(i).ischeck()) {
                        item_chlid_check.setChecked(false);
                        return;
                    }
                }
                item_chlid_check.setChecked(isClicked);

            }
        });
        /**
         * 单个商品选择监听
         */
        cartExpandAdapter.setOnClickListenterModel(new OnClickListenterModel() {
            @Override
            public void onItemClick(boolean isClicked, View view, int group, int goods) {
                // The presenter is told about this cart id before the local state changes.
                shoopingcartpre.CheckCartGoods(lists.get(group).getGoodsList().get(goods).getCartId());

                //数据局改变商品的选择状态
                lists.get(group).getGoodsList().get(goods).setIscheck(isClicked);
                //数据局改变对应团队的选择状态
                int size = lists.get(group).getGoodsList().size();
                // At the first unchecked good, an uncheck clears the group and select-all, then
                // the method refreshes and returns. If every good is checked, the group is set at
                // the last index. For example, checking the last unchecked of 3 goods checks the
                // group.
                for (int i = 0; i < size; i++) {
                    if (!lists.get(group).getGoodsList().get(i).isIscheck()) {
                        if (!isClicked) {
                            lists.get(group).setIscheck(isClicked);
                            item_chlid_check.setChecked(isClicked);
                        }

                        cartExpandAdapter.notifyDataSetChanged();
                        //对应团队价格重新计算价格
                        showCommodityCalculation();
                        return;
                    } else {
                        if (i == size - 1) {
                            lists.get(group).setIscheck(isClicked);
                            cartExpandAdapter.notifyDataSetChanged();
                        }
                    }
                }
                //对应团队价格重新计算价格
                showCommodityCalculation();
                //小组内全部类目的选择状态
                for (int i = 0; i < lists.size(); i++) {
                    // Select-all is only set when every group is checked.
                    if (!lists.get(i).ischeck()) {
                        return;
                    }
                }
                item_chlid_check.setChecked(isClicked);
            }
        });
        /**
         * 删除商品
         */
        cartExpandAdapter.setOnClickDeleteListenter(new OnClickDeleteListenter() {
            @Override
            public void onItemClick(View view, int group, int goods) {
                //购物车条目id
                String cartId = lists.get(group).getGoodsList().get(goods).getCartId();

                // Deletion goes through the presenter with the cart id, the adapter, the list and
                // both positions.
                shoopingcartpre.delCart(cartId, cartExpandAdapter, lists, group, goods);

            }
        });

        /**
         * 加减监听
         */
        cartExpandAdapter.setOnClickAddCloseListenter(new OnClickAddCloseListenter() {
            @Override
            public void onItemClick(View view, int type, int group, int position, int count) {
                // Type 1 decreases and stops at 1; any other type increases.
                if (type == 1)//减少
                {
                    if (count > 1) {
                        lists.get(group).getGoodsList().get(position).setNum(count - 1);
                        cartExpandAdapter.notifyDataSetChanged();
                    }
                } else//增加
                {
                    lists.get(group).getGoodsList().get(position).setNum(count + 1);
                    cartExpandAdapter.notifyDataSetChanged();
                }
                //对应团队价格重新计算价格
                showCommodityCalculation();
            }
        });
        //对应团队价格重新计算价格
        showCommodityCalculation();

    }

    /**
     * 计算商品价格 重新计算价格
     */
    private void showCommodityCalculation() {
        // Sums count times price over checked goods, with price parsed from its string. For
        // example, 2 × "9.5" + 1 × "3" gives price 22.0 and num 3.
        price = 0;
        num = 0;
        for (int i = 0; i < lists.size(); i++) {
            for (int m = 0; m < lists.get(i).getGoodsList().size(); m++) {
                if (lists.get(i).getGoodsList().get(m).isIscheck()) {
                    price += (lists.get(i).getGoodsList().get(m).getGoodsNum() * Double.valueOf(lists.get(i).getGoodsList().get(m).getPrice()));
                    num += lists.get(i).getGoodsList().get(m).getGoodsNum();
                }
            }

        }
        // A zero total shows fixed zero text in both views.
        if (price == 0) {
            cartNum.setText("合计(0)：");
            cartMoney.setText("¥ 0" + ".0");

        } else {

            try {

                String pr = String.valueOf(price);
                cartNum.setText("合计(" + num + ")：");
                // Truncates the decimal string to at most two digits after the point, without
                // rounding. 12.345 shows as "12.34", and 12.5 has a fraction ".5" of length 2, so
                // it stays "12.5".
                if (pr.substring(pr.indexOf("."), pr.length()).length() > 2) {
                    cartMoney.setText("¥ " + pr.substring(0, pr.indexOf(".") + 3));

                } else {
                    cartMoney.setText("¥ " + pr.substring(0, pr.indexOf(".") + 2));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the debounced listener that the view binder attaches to the checkout button.
     */
    public void onClick() {
        Toast.makeText(this, "提交订单:  " + cartMoney.getText().toString() + "元", Toast.LENGTH_LONG).show();
    }

    public void clearList() {
        try {
            // Tolerates a null or already empty list.
            if (lists != null && lists.size() > 0) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public boolean checkLogin() {
        // True only when the shared login state equals LOGIN.
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {//已经有登录
            return true;
        } else
            return false;
    }
}
