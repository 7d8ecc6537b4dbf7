package com.calravia.yunketang.fragment.allopatry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.enlist.EnlistDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.killoeder.KillOrderActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order.OrderListActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order.OrderListFullAdapter;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order.OrderListTakingAdapter;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails.OrderDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.ordertaking.OrderTakingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** 订单管理 and a case order's life: taken by a lawyer, the owner's view of who took it, change, finish, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class CaseOrdersTest {

    /** The seed lawyer 陈律师 (id 901), a certified member. */
    private static final String CHEN = "13800000001";
    private String me;

    @Before
    public void setUp() throws Exception {
        Coord.signIn();
        me = Const.TOKEN;
    }

    @After
    public void tearDown() {
        Const.TOKEN = me;
    }

    private static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static OrderDetailsActivity details(String id) throws Exception {
        OrderDetailsActivity d = open(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", id));
        assertTrue(Ui.waitFor(() -> !Ui.text(d, R.id.text_content).isEmpty()));
        return d;
    }

    /** My order's details, then its 查看应征 button, as the owner meets them. */
    private static EnlistDetailsActivity applicants(String id, int rows) throws Exception {
        OrderDetailsActivity d = details(id);
        assertEquals("查看应征", Ui.text(d, R.id.text_taking));
        d.findViewById(R.id.rela_taking).performClick();
        Intent i = next();
        assertEquals(1, i.getIntExtra("type", -1));
        EnlistDetailsActivity e = open(EnlistDetailsActivity.class, i);
        assertTrue(Ui.waitFor(() -> Coord.rows(root(e), R.id.recy_answer) == rows));
        return e;
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static List<String> shown(Activity a) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.recy_answer)).getAdapter();
        List<LawCaseTypeDataBeen> l = ad instanceof OrderListFullAdapter ? ((OrderListFullAdapter) ad).getLists()
                : ((OrderListTakingAdapter) ad).getLists();
        List<String> ids = new ArrayList<>();
        for (int i = 0; l != null && i < l.size(); i++) {
            ids.add(l.get(i).getId());
        }
        return ids;
    }

    /** A tab's reply has come (rows, or the empty note); tabs share one list, so a later tap waits for it. */
    private static boolean loaded(Activity a) {
        return !shown(a).isEmpty() || a.findViewById(R.id.order_default_layout).isShown();
    }

    private static int rowOf(Activity a, String id) throws Exception {
        assertTrue(Ui.waitFor(() -> shown(a).contains(id)));
        return shown(a).indexOf(id);
    }

    @Test
    public void myOrdersListOpenOnesWithWithdrawButtonAndOpenTheirApplicants() throws Exception {
        LawCaseTypeDataBeen o = Coord.publish("律师会见" + System.nanoTime());
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertEquals("订单管理", Ui.text(a, R.id.title_bar_text));
        int row = rowOf(a, o.getId());
        View r = Coord.row(root(a), R.id.recy_answer, row);
        assertEquals("案件协作-会见当事人", Coord.rowText(root(a), R.id.recy_answer, row, R.id.f1_js_name_tv));
        assertEquals(View.VISIBLE, r.findViewById(R.id.rela_full).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.rela_bottom_finish).getVisibility());

        Coord.tapRow(root(a), R.id.recy_answer, row, R.id.rela_lvdetails);
        ShadowActivity.IntentForResult i = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(o.getId(), i.intent.getStringExtra("id"));
        EnlistDetailsActivity e = open(EnlistDetailsActivity.class, i.intent);
        assertEquals("案件协作-会见当事人", Ui.text(e, R.id.f1_js_name_tv));
        assertEquals("进行中", Ui.text(e, R.id.text_finish));
        assertEquals(View.VISIBLE, e.findViewById(R.id.rela_kill_order).getVisibility());
        assertTrue(Ui.waitFor(() -> e.findViewById(R.id.order_default_layout).getVisibility() == View.VISIBLE));

        a.findViewById(R.id.line_my_taking).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.line_full).getVisibility());
        assertTrue(Ui.waitFor(() -> a.findViewById(R.id.order_default_layout).getVisibility() == View.VISIBLE));
        assertEquals(0, Coord.rows(root(a), R.id.recy_answer));
    }

    @Test
    public void withdrawingNeedsAReasonThenTheOrderMovesToFinished() throws Exception {
        LawCaseTypeDataBeen o = Coord.publish("撤单" + System.nanoTime());
        OrderDetailsActivity d = details(o.getId());
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Coord.tapRow(root(a), R.id.recy_answer, rowOf(a, o.getId()), R.id.rela_full);
        ShadowActivity.IntentForResult k = shadowOf(a).getNextStartedActivityForResult();
        KillOrderActivity kill = open(KillOrderActivity.class, k.intent);
        assertEquals("撤单原因", Ui.text(kill, R.id.title_bar_text));
        assertEquals(5, Coord.rows(root(kill), R.id.recy_answer));
        kill.findViewById(R.id.rela_kill_order).performClick();
        assertTrue(Ui.waitFor(() -> "请选择或填写撤单原因".equals(Ui.toast())));

        Coord.tapRow(root(kill), R.id.recy_answer, 3, R.id.rela_item);
        assertTrue(((CheckBox) Coord.row(root(kill), R.id.recy_answer, 3).findViewById(R.id.radio_check)).isChecked());
        kill.findViewById(R.id.rela_kill_order).performClick();
        assertTrue(Ui.waitFor(kill::isFinishing));
        assertEquals("撤单成功", Ui.toast());
        assertTrue(d.isFinishing());
        shadowOf(a).receiveResult(k.intent, shadowOf(kill).getResultCode(), shadowOf(kill).getResultIntent());
        assertTrue(Ui.waitFor(() -> loaded(a)));
        assertTrue(!shown(a).contains(o.getId()));
        a.findViewById(R.id.line_finish).performClick();
        assertEquals("已撤单", Coord.rowText(root(a), R.id.recy_answer, rowOf(a, o.getId()), R.id.text_finish));
    }

    @Test
    public void aLawyerTakesAnOpenOrderWhichThenShowsInTheirTakings() throws Exception {
        LawCaseTypeDataBeen o = Coord.publish("需要会见当事人" + System.nanoTime());
        Const.TOKEN = Coord.token(CHEN);
        OrderDetailsActivity d = details(o.getId());
        assertEquals("订单详情", Ui.text(d, R.id.title_bar_text));
        assertEquals("协作地域：", Ui.text(d, R.id.text_adress_title));
        assertEquals("北京市-北京市", Ui.text(d, R.id.title_adress));
        assertEquals("会见当事人", Ui.text(d, R.id.text_type));
        assertEquals("张三", Ui.text(d, R.id.f1_js_name_tv));
        d.findViewById(R.id.rela_taking).performClick();
        assertTrue(Ui.waitFor(() -> d.findViewById(R.id.rela_enlisted).getVisibility() == View.VISIBLE));
        assertEquals("接单成功", Ui.toast());
        assertEquals(View.GONE, d.findViewById(R.id.rela_taking).getVisibility());

        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> loaded(a)));
        a.findViewById(R.id.line_my_taking).performClick();
        Coord.tapRow(root(a), R.id.recy_answer, rowOf(a, o.getId()), R.id.taking_item_layout);
        Intent i = next();
        assertEquals(OrderDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(o.getId(), i.getStringExtra("id"));
    }

    @Test
    public void theOwnerSeesWhoTookTheOrderCallsThemAndFinishesIt() throws Exception {
        LawCaseTypeDataBeen o = Coord.publish("完成" + System.nanoTime());
        Coord.post(Coord.token(CHEN), "/api/Work/v1/conscript?id=" + o.getId(), "{}");
        EnlistDetailsActivity e = applicants(o.getId(), 1);
        assertEquals("应征满", Ui.text(e, R.id.text_finish));
        assertEquals(View.VISIBLE, e.findViewById(R.id.line_two_btn).getVisibility());
        assertEquals("陈律师", Coord.rowText(root(e), R.id.recy_answer, 0, R.id.f1_js_name_tv));
        assertEquals("公司法务", Coord.rowText(root(e), R.id.recy_answer, 0, R.id.btn_tag_two));

        Coord.tapRow(root(e), R.id.recy_answer, 0, R.id.rela_item_layout);
        OrderTakingActivity t = open(OrderTakingActivity.class, next());
        assertTrue(Ui.waitFor(() -> "陈律师".equals(Ui.text(t, R.id.text_name))));
        assertEquals("北京市 | 13800000001", Ui.text(t, R.id.text_adress_phone));
        assertEquals("11101200000001", Ui.text(t, R.id.text_number_card));
        assertEquals("合伙人", Ui.text(t, R.id.text_job));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        t.findViewById(R.id.rela_phone).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        e.findViewById(R.id.rela_two_finish).performClick();
        confirm();
        assertTrue(Ui.waitFor(e::isFinishing));
        assertEquals("订单已完成", Ui.toast());
        assertEquals(1002, shadowOf(e).getResultCode());
    }

    @Test
    public void theLawyerCanBeChangedOnceAndTheDismissedOneSeesTheOrderLost() throws Exception {
        LawCaseTypeDataBeen o = Coord.publish("更换" + System.nanoTime());
        String chen = Coord.token(CHEN);
        Coord.post(chen, "/api/Work/v1/conscript?id=" + o.getId(), "{}");
        EnlistDetailsActivity e = applicants(o.getId(), 1);
        e.findViewById(R.id.rela_change).performClick();
        confirm();
        assertTrue(Ui.waitFor(e::isFinishing));
        assertEquals("已更换，订单重新开放接单", Ui.toast());

        Const.TOKEN = chen;
        OrderDetailsActivity d = details(o.getId());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rela_fail).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rela_taking).getVisibility());

        Const.TOKEN = me;
        Coord.post(Coord.token("13800000002"), "/api/Work/v1/conscript?id=" + o.getId(), "{}");
        EnlistDetailsActivity again = applicants(o.getId(), 2);
        again.findViewById(R.id.rela_change).performClick();
        assertEquals("每单只能更换一次，已经达到上限", Ui.toast());
    }
}
