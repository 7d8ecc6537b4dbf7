/*
 * Runs a category browsing screen for shop goods. A left list shows the categories and a paged
 * list shows the goods, each with plus and minus buttons that change its cart quantity. A bottom
 * bar shows the item count and total price, and a badge shows the cart count. All loading goes
 * through ShoopringClassPresenter.getMainClass, which is given the adapters, the empty-state view,
 * the loading view and the shared listnumber list. Results come back through the view methods
 * getConditions, addCartSuccer and deleteCartSuccer. Before a category is reloaded or refreshed,
 * PageIndex is reset to 1 and the presenter's list is cleared.
 */
package com.calravia.yunketang.fragment.shopping.activity.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Config;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.PlaySuccessMessage;
import com.calravia.yunketang.fragment.shopping.activity.cart.CartInfo;
import com.calravia.yunketang.fragment.shopping.activity.cart.ShoopingCartActivity;
import com.calravia.yunketang.fragment.shopping.activity.details.ShooppingBookTotalDetailsActivity;
import com.calravia.yunketang.fragment.shopping.activity.search.ShoopingSearchActivity;
import com.calravia.yunketang.fragment.shopping.been.ClassBeen;
import com.calravia.yunketang.fragment.shopping.been.GoodsListBeen;
import com.calravia.yunketang.fragment.shopping.been.ShoopingClassBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemStoopingClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类更多列表
 */

public class ShoopringClassActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener,
        OnRecyclerItemStoopingClickerListener, ShoppingClassContract.ShoppingClassView {
    TextView title_bar_text;//标题
    AutoRelativeLayout left_img_view;//返回
    ImageView image_sousuo;//搜索
    RecyclerView more_rv;//商品列表
    RecyclerView more_table;//table
    AutoLinearLayout order_default_layout;//缺省页
    SmartRefreshLayout main_SmartRefresh;//更新控件
    View spin_kit;//加载动画

    TextView cart_num;//文字展示商品数量
    TextView text_number;
    AutoRelativeLayout rela_red;//红色点
    TextView cart_money;//商品总价钱
    ImageView image_red;
    AutoRelativeLayout rela_cart;
    AutoLinearLayout line_add_cart;
    Button cart_shopp_moular;
    /**
     * Page numbers start at 1. The page is reset to 1 on refresh, on a category switch and on
     * return from the cart, and it grows by one on each load-more.
     */
    int PageIndex = 1;
    int PageSize = 10;
    ShoppringClassAdapter shoopringadapter;//列表适配器
    ClassTabAdapter tabadapter;//左边tab适配器

    /**
     * Decides which category is loaded and highlighted, and is replaced when another tab is
     * tapped. Bundle.getString returns null for a missing key, so a bundle without "FileId"
     * replaces the empty default with null.
     */
    String FileId = "";//跳转过来的id
    String name = "";//跳转过来的标题
    /**
     * Cart total known before any changes made on this screen. The badge shows this value plus the
     * quantities in listnumber.
     */
    private int countnum = 0;

    /**
     * Set only when the cart is opened through rela_cart, so that the next onStart reloads the
     * page.
     */
    private boolean iscart = false;    //是否进入购物车
    /**
     * Makes only the first getConditions after a load or a return from the cart copy the server
     * cart total into countnum.
     */
    public boolean first = true;    //默认第一次进入
    /**
     * Sum of the quantities in listnumber, recomputed by clickAddSuccess and clickDelect.
     */
    int goodsnumber = 0;

    /**
     * 购物车数量商品列表
     */
    private List<CartInfo.DataBean.ItemsBean> listnumber = new ArrayList<>();

    List<CartInfo.DataBean> listischeck = new ArrayList<CartInfo.DataBean>();

    ShoopringClassPresenter shoopringclasspre;
    /**
     * Total price of the chosen goods, rounded to two decimals before it is shown.
     */
    double newtotla = 0;

    /**
     * Stays null until the first onLoadMore stores the layout it was given. After that, every
     * getMainClass call passes it along.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_shooping_class;
    }

    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(ShoopringClassActivity.this, false);
        StatusBarUtil.setTranslucentStatus(ShoopringClassActivity.this);
        // Without extras, name and FileId keep their empty defaults, so the title is blank and the
        // request carries an empty category id.
        if (parms != null) {
            name = parms.getString("name");
            FileId = parms.getString("FileId");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in doBusiness, so the event bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        // Created before anything else because the last step of initView already needs the
        // presenter.
        shoopringclasspre = new ShoopringClassPresenter(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        image_sousuo = (ImageView) view.findViewById(R.id.image_sousuo);
        title_bar_text.setText(name);
        image_sousuo.setVisibility(View.VISIBLE);

        more_rv = (RecyclerView) view.findViewById(R.id.more_rv);
        more_table = (RecyclerView) view.findViewById(R.id.more_table);
        order_default_layout = (AutoLinearLayout) view.findViewById(R.id.order_default_layout);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        spin_kit = view.findViewById(R.id.spin_kit);

        cart_num = (TextView) view.findViewById(R.id.cart_num);
        text_number = (TextView) view.findViewById(R.id.text_number);
        rela_red = (AutoRelativeLayout) view.findViewById(R.id.rela_red);
        cart_money = (TextView) view.findViewById(R.id.cart_money);
        image_red = (ImageView) view.findViewById(R.id.image_red);
        rela_cart = (AutoRelativeLayout) view.findViewById(R.id.rela_cart);
        line_add_cart = (AutoLinearLayout) view.findViewById(R.id.line_add_cart);
        cart_shopp_moular = (Button) view.findViewById(R.id.cart_shopp_moular);
        // This activity is the click listener for these views, and widgetClick tells them apart by
        // view id.
        cart_shopp_moular.setOnClickListener(this);
        line_add_cart.setOnClickListener(this);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        more_table.setLayoutManager(new LinearLayoutManager(this));//设置布局
        tabadapter = new ClassTabAdapter(this);//左边适配器
        tabadapter.setOnItemClick(this);
        image_sousuo.setOnClickListener(this);
        left_img_view.setOnClickListener(this);
        rela_cart.setOnClickListener(this);
        more_table.setAdapter(tabadapter);
        // Must run before the first load so that shoopringadapter is already built when it is
        // handed to the presenter.
        initList();
        // Loads page 1 of the current category, using an empty string for the fourth-from-last
        // argument.
        shoopringclasspre.getMainClass(listnumber, refreshLayouts, order_default_layout, tabadapter, shoopringadapter, PageIndex, PageSize, "", FileId, true, spin_kit);//初始化

    }

    @Override
    public void onStart() {
        super.onStart();
        // Returning from the cart reloads from page 1 and clears the local quantities, so the
        // server's cart total becomes the new base through getConditions.
        if (iscart) {   //进入购物车  刷新 数量
            PageIndex = 1;
            iscart = false;
            first = true;
            goodsnumber = 0;
            if (listnumber.size() > 0) {
                listnumber.clear();
            }
            shoopringclasspre.getMainClass(listnumber, refreshLayouts, order_default_layout, tabadapter, shoopringadapter, PageIndex, PageSize, "", FileId, true, spin_kit);//初始化
        } else {
            // Otherwise the shared Config.cartnumber less the local quantities becomes the base,
            // and the badge is hidden when Config.cartnumber is 0.
            countnum = Config.cartnumber - goodsnumber;
            if (Config.cartnumber > 0) {
                rela_red.setVisibility(View.VISIBLE);
                text_number.setText("" + Config.cartnumber);
            } else {
                rela_red.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置列表布局，展示列表等信息。
     */
    public void initList() {
        more_rv.setLayoutManager(new LinearLayoutManager(this));//设置布局
        shoopringadapter = new ShoppringClassAdapter(this);
        shoopringadapter.setOnItemClick(this);
        more_rv.setAdapter(shoopringadapter);
    }

    @Override
    public void doBusiness(Context context) {
        setThisStatusBarTextColor(true);
        // Registers for PlaySuccessMessage events, which are received by messageEventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * 下单成功后，finish掉此 activity。
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage event) {
        // Delivered on the main thread after an order succeeds, and closes this screen.
        activityFinish(true);
    }

    @Override
    public void getConditions(ShoopingClassBeen shoopingCarBeen) {
        // The category list for the left tabs comes from the extended data of the response.
        List<ClassBeen> list = shoopingCarBeen.getExtendedData().getGoodTypes();    //分类列表
        //商品分类

        tabadapter.setLists(list);    //设置左边列表
        if (first) {
            first = false;
            countnum = shoopingCarBeen.getExtendedData().getCartTotal();
        }
        // The server cart total decides the badge and is written to Config.cartnumber, zero
        // included.
        if (shoopingCarBeen.getExtendedData().getCartTotal() == 0) {
            rela_red.setVisibility(View.GONE);
            Config.cartnumber = 0;
        } else {
            rela_red.setVisibility(View.VISIBLE);
            Config.cartnumber = shoopingCarBeen.getExtendedData().getCartTotal();
            text_number.setText("" + shoopingCarBeen.getExtendedData().getCartTotal() + "");
        }
        // Selects the tab whose id equals FileId and scrolls to it, stopping at the first match.
        // If no tab matches, the selection is left as it was.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(FileId)) {
                tabadapter.setBe_selected_item(i);
                more_table.smoothScrollToPosition(i);
                tabadapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**点击事件
     * @param v
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view://返回
                activityFinish(true);
                break;
            case R.id.image_sousuo://点击搜索界面
                Intent intent = new Intent(this, ShoopingSearchActivity.class);//搜索
                startActivity(intent);
                break;
            // Opening the cart requires a login. iscart is set before the cart starts, so onStart
            // reloads this page when the user comes back.
            case R.id.rela_cart://进入购物车
                if (!checkLogin()) {
                    return;
                }
                iscart = true;
                startActivity(new Intent(ShoopringClassActivity.this, ShoopingCartActivity.class));
                break;
            case R.id.line_add_cart://进入购物车
                // This route skips the login check and leaves iscart false, so onStart only
                // refreshes the badge from Config.cartnumber.
                startActivity(ShoopingCartActivity.class,true);
                break;
            case R.id.cart_shopp_moular://购物车展示
                // For each chosen good, finds the loaded good with the same id and copies its
                // quantity, price, cover, id and title into a new ItemsBean. The cost grows with
                // the product of the two list sizes.
                List<CartInfo.DataBean.ItemsBean> listCart = new ArrayList<>();
                List<CartInfo.DataBean.ItemsBean> list = new ArrayList<>();
                if (listnumber.size() > 0) {
                    for (int i = 0; i < listnumber.size(); i++) {
                        for (int j = 0; j < shoopringclasspre.getLists().size(); j++) {
                            String thid = ((GoodsListBeen) shoopringclasspre.getLists().get(j)).getId();
                            if (listnumber.get(i).getId().equals(thid)) {
                                CartInfo.DataBean.ItemsBean bean = new CartInfo.DataBean.ItemsBean();
                                bean.setGoodsNum(listnumber.get(i).getNum());
                                bean.setPrice("" + ((GoodsListBeen) shoopringclasspre.getLists().get(j)).getPrice());
                                bean.setCoverImg(((GoodsListBeen) shoopringclasspre.getLists().get(j)).getCoverImg());
                                bean.setId(((GoodsListBeen) shoopringclasspre.getLists().get(j)).getId());
                                bean.setTitle(((GoodsListBeen) shoopringclasspre.getLists().get(j)).getTitle());
                                list.add(bean);
                            }
                        }

                    }
                } else {
                    // With no chosen goods, a toast is shown instead.
                    ToastUtils.showToast(this, "请选择商品");
                }
                break;
        }

    }

    /**
     * 点击列表事件
     * @param view
     * @param position
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        try {
            // Clicks are handled only when BaseApplication.isFastClick() returns true.
            if (BaseApplication.isFastClick()) {
                if (view.getId() == R.id.line_bag) {   //左边分类列表
                    // Tapping the tab that is already selected does nothing, which avoids a reload
                    // of the same category.
                    if (tabadapter.getBe_selected_item() != position) {
                        tabadapter.setBe_selected_item(position);
                        tabadapter.notifyDataSetChanged();
                        // Takes the new category id and title from the tapped tab before the list
                        // is reloaded with them.
                        FileId = ((ClassBeen) tabadapter.getLists().get(position)).getId();
                        name = ((ClassBeen) tabadapter.getLists().get(position)).getNavName();
                        title_bar_text.setText(name);
                        more_rv.setAdapter(shoopringadapter);
                        getChooseMore();    //点击切换列表
                    }
                } else if (view.getId() == R.id.vper_item_layout) {    //更多列表
                    // Opens the details screen of the tapped good and passes its id as the "id"
                    // extra.
                    String goodid = ((GoodsListBeen) shoopringclasspre.getLists().get(position)).getId();
                    Intent intent = new Intent(this, ShooppingBookTotalDetailsActivity.class);    //跳到商品详情
                    intent.putExtra("id", goodid);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "" + e);
        }

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }


    @Override
    public void OnRecyclerItemStoopingItemClick(View view, int position, int clickposistion) {
        switch (view.getId()) {

            case R.id.rela_btnDecrease:
                break;

        }
    }

    @Override
    public void OnRecyclerItemStoopinggroupPositionItemClick(View view, int position, int childPosition, int clickposistion) {

    }


    @Override
    public void addCartSuccer(int position) {   //增加商品
        // Runs after an add request succeeds. clickItem writes the new quantity into listnumber
        // before clickAddSuccess sums it, and only then is the good's own count raised. For
        // example, a count of 2 becomes 3.
        int num = ((GoodsListBeen) shoopringclasspre.getLists().get(position)).getChoosenumber() + 1;
        clickItem(position, num);
        clickAddSuccess(position);
        ((GoodsListBeen) shoopringclasspre.getLists().get(position)).setChoosenumber(num);
        shoopringadapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCartSuccer(int position) {    //删除
        // Only decrements when the count is above 0, so a good's count never goes below 0.
        if (((GoodsListBeen) shoopringclasspre.getLists().get(position)).getChoosenumber() > 0) {
            int num = ((GoodsListBeen) shoopringclasspre.getLists().get(position)).getChoosenumber() - 1;
            clickItem(position, num);
            clickDelect(position);
            ((GoodsListBeen) shoopringclasspre.getLists().get(position)).setChoosenumber(num);
            shoopringadapter.notifyDataSetChanged();
        }
    }

    /**
     * 减少操作
     * @param view
     * @param position
     */
    @Override
    public void deleteBtn(View view, int position) {
        try {
            // The request is sent only when the decrease button is the source. The displayed count
            // changes later, in deleteCartSuccer.
            if (view.getId() == R.id.rela_btnDecrease) {
                String goodid = ((GoodsListBeen) shoopringclasspre.getLists().get(position)).getId();
                shoopringclasspre.deleteCart(goodid, position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增加操作
     * @param view
     * @param position
     */
    @Override
    public void addBtn(View view, int position) {
        try {
            // Sends the add request for the good at this position. The count rises only in
            // addCartSuccer.
            if (view.getId() == R.id.btnIncrease) {
                String goodid = ((GoodsListBeen) shoopringclasspre.getLists().get(position)).getId();
                shoopringclasspre.addCart(goodid, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择tab类别，刷新相应列表。
     */
    public void getChooseMore() {
        // Resets paging and clears the presenter's list before the new category is requested, then
        // points the adapter at the presenter's list.
        PageIndex = 1;
        shoopringclasspre.clearList();
        shoopringclasspre.getMainClass(listnumber, refreshLayouts, order_default_layout, tabadapter, shoopringadapter, PageIndex, PageSize, "", FileId, true, spin_kit);//初始化
        shoopringadapter.setLists(shoopringclasspre.getLists());
        shoopringadapter.notifyDataSetChanged(); //全部刷新
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshLayouts = refreshlayout;
        // Asks for the next page of the same category. Nothing is cleared, so the presenter can
        // append to what is loaded.
        PageIndex++;
        shoopringclasspre.getMainClass(listnumber, refreshLayouts, order_default_layout, tabadapter, shoopringadapter, PageIndex, PageSize, "", FileId, true, spin_kit);//初始化
        // SmartRefreshLayout closes the footer after a 1000 ms delay, whatever the request
        // returns.
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh starts over at page 1 with an empty presenter list.
        PageIndex = 1;
        shoopringclasspre.clearList();
        shoopringclasspre.getMainClass(listnumber, refreshLayouts, order_default_layout, tabadapter, shoopringadapter, PageIndex, PageSize, "", FileId, true, spin_kit);//初始化
        refreshlayout.finishRefresh(1000);
    }

    /**点击加入购车
     * @param position
     */
    public void clickAddSuccess(int position) {
        if (listnumber.size() > 0) {
            goodsnumber = 0;
            newtotla = 0;
            // Adds up all quantities and multiplies each one by the price stored with that entry.
            // For example, quantities 2 and 1 at price 5.0 give goodsnumber 3 and a total of 15.0.
            for (int i = 0; i < listnumber.size(); i++) {
                goodsnumber = listnumber.get(i).getNum() + goodsnumber;
                double d = Double.parseDouble(listnumber.get(i).getPrice()) * listnumber.get(i).getNum();
                newtotla = newtotla + d;
            }
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, applied to the exact binary value of
            // the double.
            newtotla = new BigDecimal(newtotla).setScale(2, 4).doubleValue();
            cart_num.setText("合计(" + goodsnumber + ")：");
            cart_money.setText("￥" + newtotla + "");
            image_red.setVisibility(View.VISIBLE);
            rela_red.setVisibility(View.VISIBLE);
            // Badge value is the base count plus the local quantities. For example, countnum 4 and
            // goodsnumber 3 show 7.
            Config.cartnumber = countnum + goodsnumber;
            text_number.setText("" + (countnum + goodsnumber) + "");
        }
    }

    /**减少购车
     * @param position
     */
    public void clickDelect(int position) {
        // Same totals as clickAddSuccess. Entries whose quantity has dropped to 0 stay in
        // listnumber and add nothing to the sums.
        if (listnumber.size() > 0) {
            goodsnumber = 0;
            newtotla = 0;
            for (int i = 0; i < listnumber.size(); i++) {
                goodsnumber = listnumber.get(i).getNum() + goodsnumber;
                double d = Double.parseDouble(listnumber.get(i).getPrice()) * listnumber.get(i).getNum();
                newtotla = newtotla + d;
            }
            newtotla = new BigDecimal(newtotla).setScale(2, 4).doubleValue();
            cart_num.setText("合计(" + goodsnumber + ")：");
            cart_money.setText("￥" + newtotla + "");
            Config.cartnumber = countnum + goodsnumber;
            text_number.setText("" + (countnum + goodsnumber) + "");
        }
        // The badge is hidden once base plus local count reaches 0. This check runs even when
        // listnumber is empty.
        if ((countnum + goodsnumber) == 0) {//判断角标问题
            image_red.setVisibility(View.GONE);
            rela_red.setVisibility(View.GONE);
        }
    }

    /**保存数据
     * @param position
     * @param num
     */
    public void clickItem(int position, int num) {
        // When listnumber is empty, a new bean with quantity num is added. Otherwise entries with
        // the same id get num, and the bean is appended when no entry has the same id. The loop
        // then visits the appended bean too.
        String goodid = ((GoodsListBeen) shoopringclasspre.getLists().get(position)).getId();
        CartInfo.DataBean.ItemsBean bean = new CartInfo.DataBean.ItemsBean();
        bean.setNum(num);
        bean.setId(((GoodsListBeen) shoopringclasspre.getLists().get(position)).getId());
        bean.setPrice("" + ((GoodsListBeen) shoopringclasspre.getLists().get(position)).getPrice());
        bean.setCoverImg(((GoodsListBeen) shoopringclasspre.getLists().get(position)).getCoverImg());
        bean.setTitle(((GoodsListBeen) shoopringclasspre.getLists().get(position)).getTitle());
        if (listnumber.size() > 0) {
            boolean found = false;
            for (int i = 0; i < listnumber.size(); i++) {
                if (goodid.equals(listnumber.get(i).getId())) {
                    listnumber.get(i).setNum(num);
                    found = true;
                } else {
                    if (i == listnumber.size() - 1 && !found) {
                        bean.setId(goodid);
                        listnumber.add(bean);
                    }
                }
            }
        } else {
            bean.setId(goodid);
            listnumber.add(bean);
        }
    }

    /**判断是否登陆
     * @return
     */
    public boolean checkLogin() {
        // Any login state other than LOGIN opens the login screen and returns false, which makes
        // callers stop.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }
        return true;
    }

    /**进入登陆界面
     */
    public void startLoginPage() {
        startActivity(LoginActivity.class,true);
    }

    /**
     * Going through Double.toString adds the short decimal forms, so 0.1 and 0.2 give 0.3 rather
     * than 0.30000000000000004.
     */
    public static double sum(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
}
