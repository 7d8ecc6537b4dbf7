package com.calravia.yunketang.fragment.shopping;

import static com.calravia.yunketang.fragment.shopping.Screens.find;
import static com.calravia.yunketang.fragment.shopping.Screens.next;
import static com.calravia.yunketang.fragment.shopping.Screens.post;
import static com.calravia.yunketang.fragment.shopping.Screens.shows;
import static com.calravia.yunketang.fragment.shopping.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.activity.shooping.heartshooping.HeartShoopingActivity;
import com.calravia.yunketang.fragment.shopping.activity.cart.ShoopingCartActivity;
import com.calravia.yunketang.fragment.shopping.activity.classify.ShoopringClassActivity;
import com.calravia.yunketang.fragment.shopping.activity.details.ShooppingBookTotalDetailsActivity;
import com.calravia.yunketang.fragment.shopping.activity.order.AffirmShoopingOrderActivity;
import com.calravia.yunketang.fragment.shopping.activity.orderdetails.MyOrderDetailsActivity;
import com.calravia.yunketang.fragment.shopping.activity.orderlist.MyOrderListActivity;
import com.calravia.yunketang.fragment.shopping.activity.search.ShoopingSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void setUp() throws Exception {
        Screens.signIn();
        post("/api/Goods/v1/delcart", "{\"ids\":\"801,802,803,804\"}");
    }

    private static void click(View v) throws InterruptedException {
        v.performClick();
        Ui.settle(300);
    }

    /** v, asserted to show on screen, so that a user could tap it. */
    private static View onScreen(View v) {
        assertTrue("not on screen", v.getGlobalVisibleRect(new Rect()));
        return v;
    }

    @Test
    public void shopHomeShowsGoodsGroupsAndOpensCategoryAndOrders() throws Exception {
        HeartShoopingActivity a = start(HeartShoopingActivity.class);
        assertTrue(Ui.waitFor(() -> shows(a, "民法典注释本") && shows(a, "律师笔记本")));
        click(find(a, R.id.f4_play_record, "法律图书"));
        Intent i = next();
        assertEquals(ShoopringClassActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("FileId"));
        Ui.settle(1000);
        click(find(a, R.id.f4_play_record, "我的订单"));
        assertEquals(MyOrderListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void categoryShowsItsGoodsAndPlusPutsOneInTheCart() throws Exception {
        ShoopringClassActivity a = start(ShoopringClassActivity.class, "name", "法律图书", "FileId", "1");
        assertTrue(Ui.waitFor(() -> shows(a, "民法典注释本")));
        assertFalse(shows(a, "律师笔记本"));
        View item = find(a, R.id.vper_item_layout, "民法典注释本");
        click(find(item, R.id.btnIncrease, null));
        assertTrue(Ui.waitFor(() -> "合计(1)：".equals(Ui.text(a, R.id.cart_num))));
        assertTrue(post("/api/Goods/v1/cartlist", "{}").contains("\"GoodsNum\": 1"));
    }

    @Test
    public void searchFindsGoodsByTitle() throws Exception {
        ShoopingSearchActivity a = start(ShoopingSearchActivity.class);
        Ui.type(a, R.id.edt_search, "笔记本");
        click(a.findViewById(R.id.rela_search));
        assertTrue(Ui.waitFor(() -> shows(a, "律师笔记本")));
        assertFalse(shows(a, "民法典注释本"));
    }

    @Test
    public void goodsDetailAddsToCartAndBuyNowOpensTheOrder() throws Exception {
        ShooppingBookTotalDetailsActivity a = start(ShooppingBookTotalDetailsActivity.class, "id", "801");
        assertTrue(Ui.waitFor(() -> "民法典注释本".equals(Ui.text(a, R.id.text_title))));
        assertEquals("￥58.00", Ui.text(a, R.id.text_price));
        click(a.findViewById(R.id.btn_addcart));
        assertTrue(Ui.waitFor(() -> "1".equals(Ui.text(a, R.id.text_cart_number))));
        Ui.settle(1000);
        click(a.findViewById(R.id.btn_play));
        Intent i = next();
        assertEquals(AffirmShoopingOrderActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("store", 0));
    }

    @Test
    public void cartQuantitiesSelectionAndTotals() throws Exception {
        post("/api/Goods/v1/addcart", "{\"id\":\"801\"}");
        post("/api/Goods/v1/addcart", "{\"id\":\"804\"}");
        ShoopingCartActivity a = start(ShoopingCartActivity.class);
        assertTrue(Ui.waitFor(() -> "¥ 83.0".equals(Ui.text(a, R.id.cart_money))));
        click(onScreen(find(a, R.id.btnIncrease, null)));
        assertTrue(Ui.waitFor(() -> "¥ 141.0".equals(Ui.text(a, R.id.cart_money))));
        assertEquals("合计(3)：", Ui.text(a, R.id.cart_num));
        click(onScreen(find(a, R.id.rela_btnDecrease, null)));
        assertTrue(Ui.waitFor(() -> "¥ 83.0".equals(Ui.text(a, R.id.cart_money))));
        click(find(a, R.id.item_chlid_check, null));
        assertEquals("¥ 0.0", Ui.text(a, R.id.cart_money));
        click(a.findViewById(R.id.cart_shopp_moular));
        assertEquals("请先勾选商品", Ui.toast());
        click(onScreen(find(a, R.id.title_del, null)));
        assertTrue(Ui.waitFor(() -> !shows(a, "民法典注释本") && shows(a, "律师笔记本")));
    }

    @Test
    public void orderNeedsAnAddressThenIsSubmittedUnpaid() throws Exception {
        Matcher m = Pattern.compile("\"Id\": \"(\\d+)\"").matcher(post("/api/Goods/v1/addresslist", "{}"));
        while (m.find()) {
            post("/api/Goods/v1/deladdress", "{\"id\":\"" + m.group(1) + "\"}");
        }
        String details = "{\"Id\":\"804\",\"Title\":\"律师笔记本\",\"Price\":25.0,\"Stock\":500,\"TypeName\":\"办公用品\"}";
        AffirmShoopingOrderActivity a = start(AffirmShoopingOrderActivity.class, "details", details, "store", 2);
        Ui.settle(500);
        assertEquals("￥50.0", Ui.text(a, R.id.text_total_bottom));
        click(a.findViewById(R.id.line_play));
        assertEquals("请选择配送地址", Ui.toast());

        post("/api/Goods/v2/addaddress", "{\"MemberName\":\"张三\",\"Phone\":\"13800000000\",\"FullAddress\":\"北京市朝阳区\"}");
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[] {new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        AffirmShoopingOrderActivity b = start(AffirmShoopingOrderActivity.class, "details", details, "store", 2);
        assertTrue(Ui.waitFor(() -> "北京市朝阳区".equals(Ui.text(b, R.id.text_adress))));
        click(b.findViewById(R.id.line_play));
        assertTrue(post("/api/Order/v2/viprecords", "{\"from\":\"5\"}").contains("律师笔记本"));
    }

    @Test
    public void myOrderDetailConfirmsReceiptOfAShippedOrder() throws Exception {
        MyOrderListActivity list = start(MyOrderListActivity.class);
        // the first tab's reply lands before the tab changes, as a user sees it load first
        assertTrue(Ui.waitFor(() -> shows(list, "律师笔记本")));
        click(list.findViewById(R.id.linr_button_three));
        assertTrue(Ui.waitFor(() -> shows(list, "刑事辩护实务指南")));
        assertFalse(shows(list, "律师笔记本"));
        Ui.settle(1000);
        click(find(list, R.id.line_order_details, "刑事辩护实务指南"));
        Intent i = next();
        assertEquals(MyOrderDetailsActivity.class.getName(), i.getComponent().getClassName());
        MyOrderDetailsActivity d = start(MyOrderDetailsActivity.class, "order", i.getStringExtra("order"));
        assertTrue(Ui.waitFor(() -> "确认收货".equals(Ui.text(d, R.id.text_btn))));
        assertEquals("北京市朝阳区建国路1号", Ui.text(d, R.id.text_adress));
        click(d.findViewById(R.id.line_btn));
        MyOrderDetailsActivity again = start(MyOrderDetailsActivity.class, "order", i.getStringExtra("order"));
        assertTrue(Ui.waitFor(() -> "删除订单".equals(Ui.text(again, R.id.text_btn))));
    }

    @Test
    public void orderAwaitingShipmentSurvivesTapsOnItsButton() throws Exception {
        MyOrderDetailsActivity d = start(MyOrderDetailsActivity.class, "order", "{\"Id\":\"9002\"}");
        click(d.findViewById(R.id.line_btn));
        assertTrue(Ui.waitFor(() -> "确认收货".equals(Ui.text(d, R.id.text_btn))));
        click(d.findViewById(R.id.line_btn));
        Ui.settle(500);
        assertTrue(post("/api/order/v2/detail", "{\"id\":\"9002\"}").contains("\"Code\": 200"));
    }

    @Test
    public void cartEmptiedElsewhereDropsItsGoodsOnReturn() throws Exception {
        post("/api/Goods/v1/addcart", "{\"id\":\"801\"}");
        ActivityController<ShoopingCartActivity> c = Robolectric.buildActivity(ShoopingCartActivity.class).setup();
        assertTrue(Ui.waitFor(() -> shows(c.get(), "民法典注释本")));
        c.pause().stop();
        post("/api/Goods/v1/delcart", "{\"ids\":\"801\"}");
        c.restart().start().resume();
        assertTrue(Ui.waitFor(() -> !shows(c.get(), "民法典注释本")));
    }
}
