package com.calravia.yunketang.fragment.shopping;

import static com.calravia.yunketang.fragment.shopping.Screens.find;
import static com.calravia.yunketang.fragment.shopping.Screens.next;
import static com.calravia.yunketang.fragment.shopping.Screens.post;
import static com.calravia.yunketang.fragment.shopping.Screens.shows;
import static com.calravia.yunketang.fragment.shopping.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.activity.shooping.ShoopingActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.AffirmOrderActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.details.ShoopingDetailsActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.list.ShoopingListActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.order.MyOrderActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.orderdetails.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older shop screens, each started from the Intent its (orphan) caller builds. */
@RunWith(RobolectricTestRunner.class)
public class OldShopJobsTest {

    @Before
    public void setUp() throws Exception {
        Screens.signIn();
    }

    @Test
    public void shopCentreShowsBooksAndOpensTheBookList() throws Exception {
        ShoopingActivity a = start(ShoopingActivity.class);
        assertTrue(Ui.waitFor(() -> find(a, R.id.recy_book, "民法典注释本") != null));
        a.findViewById(R.id.line_more).performClick();
        Intent i = next();
        assertEquals(ShoopingListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("typle", -1));
    }

    @Test
    public void bookListShowsBooksOnlyAndOpensDetails() throws Exception {
        ShoopingListActivity a = start(ShoopingListActivity.class, "typle", 0);
        assertTrue(Ui.waitFor(() -> shows(a, "刑事辩护实务指南")));
        assertFalse(shows(a, "律师笔记本"));
        find(a, R.id.rela_shooping_details, "刑事辩护实务指南").performClick();
        assertEquals("802", next().getStringExtra("id"));
    }

    @Test
    public void detailsBuyOpensTheOrderForm() throws Exception {
        ShoopingDetailsActivity a = start(ShoopingDetailsActivity.class, "id", "801");
        assertTrue(Ui.waitFor(() -> "民法典注释本".equals(Ui.text(a, R.id.text_title))));
        a.findViewById(R.id.btn_play).performClick();
        Intent i = next();
        assertEquals(AffirmOrderActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("details").contains("民法典注释本"));
    }

    @Test
    public void orderFormChecksTheReceiverThenCreatesAnUnpaidOrder() throws Exception {
        String details = "{\"Id\":\"802\",\"Title\":\"刑事辩护实务指南\",\"Price\":78.0,\"TotalNum\":60}";
        AffirmOrderActivity a = start(AffirmOrderActivity.class, "details", details);
        a.findViewById(R.id.line_play).performClick();
        assertEquals("收货人姓名为空", Ui.toast());
        Ui.type(a, R.id.edit_name, "张三");
        Ui.type(a, R.id.edit_phone, "1380000");
        a.findViewById(R.id.line_play).performClick();
        assertEquals("请输入正确的手机号码", Ui.toast());
        Ui.type(a, R.id.edit_phone, "13800000000");
        Ui.type(a, R.id.edit_adress, "北京市朝阳区");
        a.findViewById(R.id.line_play).performClick();
        Ui.settle(500);
        assertTrue(post("/api/Order/v2/viprecords", "{\"from\":\"0\"}").contains("刑事辩护实务指南"));
    }

    @Test
    public void paidOrdersListAndAShippedOrderIsConfirmed() throws Exception {
        MyOrderActivity a = start(MyOrderActivity.class);
        assertTrue(Ui.waitFor(() -> find(a, R.id.line_order_details, "民法典注释本") != null));
        find(a, R.id.line_order_details, "民法典注释本").performClick();
        Intent i = next();
        OrderDetailsActivity d = start(OrderDetailsActivity.class, "order", i.getStringExtra("order"));
        assertEquals("待收货", Ui.text(d, R.id.text_state));
        d.findViewById(R.id.text_btn).performClick();
        assertTrue(Ui.waitFor(d::isFinishing));
        assertEquals("已确认收货", Ui.toast());
    }
}
