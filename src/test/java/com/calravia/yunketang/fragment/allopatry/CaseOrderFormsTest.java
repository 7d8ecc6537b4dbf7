package com.calravia.yunketang.fragment.allopatry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.allopatry.fragment.allopatryfragment.LawcaseTypeFragment;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.consultfile.ConsultFileActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation.CooperationActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.procuration.ProcurationActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.type.BillTypeActivity;
import com.calravia.yunketang.fragment.my.activity.allopatry.AllopatryCoordinationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 发单类型 and the three case-order forms: what each refuses, and a published order closing the chooser. */
@RunWith(RobolectricTestRunner.class)
public class CaseOrderFormsTest {

    private BillTypeActivity bill;

    @Before
    public void setUp() throws Exception {
        Coord.signIn();
        bill = Robolectric.buildActivity(BillTypeActivity.class).setup().get();
    }

    private <T extends Activity> T form(int row, Class<T> cls) {
        bill.findViewById(row).performClick();
        return Robolectric.buildActivity(cls, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get();
    }

    private static void submitExpecting(Activity a, String toast) {
        a.findViewById(R.id.rela_enroll).performClick();
        assertEquals(toast, Ui.toast());
    }

    private static void contact(Activity a) {
        Ui.type(a, R.id.edit_context, "需要当地律师协助");
        Ui.type(a, R.id.edit_name, "张先生");
        Ui.type(a, R.id.edit_phone, "13900000000");
    }

    private void publishes(Activity a) throws Exception {
        a.findViewById(R.id.rela_enroll).performClick();
        assertTrue(Ui.waitFor(a::isFinishing));
        assertEquals("发布成功", Ui.toast());
        assertTrue(bill.isFinishing());
    }

    @Test
    public void fileLookupRefusesMissingChoicesThenPublishes() throws Exception {
        ConsultFileActivity a = form(R.id.rela_consultfile, ConsultFileActivity.class);
        assertEquals("异地查档", Ui.text(a, R.id.title_bar_text));
        submitExpecting(a, "查档地域不能为空！");
        Coord.pickFirst(a, R.id.rela_adress);
        submitExpecting(a, "查档类型不能为空！");
        a.findViewById(R.id.rela_field).performClick();
        Coord.tapDialogRow(R.id.recy_series_list, 0, R.id.line_item);
        assertEquals("判决书", Ui.text(a, R.id.text_field));
        submitExpecting(a, "现有资料不能为空！");
        a.findViewById(R.id.rela_means).performClick();
        Coord.tapDialogRow(R.id.recy_series_list, 1, R.id.line_item);
        assertEquals("当事人身份信息", Ui.text(a, R.id.text_means));
        submitExpecting(a, "详情描述您的案件不能为空！");
        Ui.type(a, R.id.edit_context, "调取判决书");
        submitExpecting(a, "联系人不能为空！");
        Ui.type(a, R.id.edit_name, "张先生");
        submitExpecting(a, "联系方式不能为空！");
        Ui.type(a, R.id.edit_phone, "13900000000");
        publishes(a);
    }

    @Test
    public void cooperationNeedsItsTypeThenPublishesOntoTheCaseBoard() throws Exception {
        ActivityController<AllopatryCoordinationActivity> host =
                Robolectric.buildActivity(AllopatryCoordinationActivity.class).setup();
        CooperationActivity a = form(R.id.cooperation_item_layout, CooperationActivity.class);
        assertEquals("案件协作", Ui.text(a, R.id.title_bar_text));
        Coord.pickFirst(a, R.id.rela_adress);
        contact(a);
        submitExpecting(a, "协作类型不能为空！");
        a.findViewById(R.id.rela_field).performClick();
        Coord.tapDialogRow(R.id.recy_series_list, 2, R.id.line_item);
        assertEquals("调查取证", Ui.text(a, R.id.text_field));
        publishes(a);
        host.pause().stop().restart().start().resume();
        View board = Coord.page(host.get(), LawcaseTypeFragment.class).getView();
        assertTrue(Ui.waitFor(() -> Coord.rowText(board, R.id.recy_answer, 0, R.id.f1_js_name_tv).equals("案件协作-调查取证")));
    }

    @Test
    public void agencyNeedsCaseTypeAndAmountsThenPublishes() throws Exception {
        ProcurationActivity a = form(R.id.rela_procuration, ProcurationActivity.class);
        assertEquals("案件代理", Ui.text(a, R.id.title_bar_text));
        Coord.pickFirst(a, R.id.rela_adress);
        submitExpecting(a, "案件类型不能为空！");
        Coord.pickFirst(a, R.id.rela_field);
        assertEquals("合同纠纷", Ui.text(a, R.id.text_field));
        submitExpecting(a, "标的金额不能为空！");
        Ui.type(a, R.id.edit_targetprice, "20000");
        submitExpecting(a, "案源费不能为空！");
        Ui.type(a, R.id.edit_caseprice, "2000");
        contact(a);
        publishes(a);
    }

    @Test
    public void agencyShowsTheChosenCityAndRefusesAnAmountThatIsNoNumber() throws Exception {
        ProcurationActivity a = form(R.id.rela_procuration, ProcurationActivity.class);
        Coord.pickFirst(a, R.id.rela_adress);
        assertEquals("北京市-北京市", Ui.text(a, R.id.text_adress));
        Coord.pickFirst(a, R.id.rela_field);
        Ui.type(a, R.id.edit_targetprice, ".");
        submitExpecting(a, "标的金额格式不正确！");
    }
}
