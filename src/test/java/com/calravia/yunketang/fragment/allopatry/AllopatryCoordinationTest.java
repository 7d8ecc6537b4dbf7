package com.calravia.yunketang.fragment.allopatry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.AddLaywerActivity;
import com.calravia.yunketang.fragment.allopatry.activity.lawer.LawterAdapter;
import com.calravia.yunketang.fragment.allopatry.activity.laywerdetails.LaywerDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.activity.message.LaywerMessageActivity;
import com.calravia.yunketang.fragment.allopatry.activity.messagedetails.MessageDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.fragment.allopatryfragment.LawcaseTypeFragment;
import com.calravia.yunketang.fragment.allopatry.fragment.allopatryfragment.LawyerCoordinationFragment;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase.LawcaseTypeAdapter;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order.OrderListActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails.OrderDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.type.BillTypeActivity;
import com.calravia.yunketang.fragment.my.activity.allopatry.AllopatryCoordinationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** 异地协作 from the 我的 tab: the lawyer directory page and the case-order page. */
@RunWith(RobolectricTestRunner.class)
public class AllopatryCoordinationTest {

    private AllopatryCoordinationActivity host;

    @Before
    public void setUp() throws Exception {
        Coord.signIn();
        host = Robolectric.buildActivity(AllopatryCoordinationActivity.class).setup().get();
    }

    private static List<LawerBeen> lawyers(View page) {
        return ((LawterAdapter) ((RecyclerView) page.findViewById(R.id.recy_answer)).getAdapter()).getLists();
    }

    private static List<LawCaseTypeDataBeen> cases(View page) {
        return ((LawcaseTypeAdapter) ((RecyclerView) page.findViewById(R.id.recy_answer)).getAdapter()).getLists();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void lawyerPageListsTheDirectoryFilteredByYearsAndCity() throws Exception {
        View page = Coord.page(host, LawyerCoordinationFragment.class).getView();
        assertTrue(Ui.waitFor(() -> Coord.rows(page, R.id.recy_answer) >= 3));
        assertEquals("陈律师", lawyers(page).get(0).getMemberName());

        page.findViewById(R.id.linr_years_number).performClick();
        Coord.tapPopupRow(R.id.recy_yearlist, 3, R.id.rela_item);
        assertEquals("7年以上", ((TextView) page.findViewById(R.id.text_year_two)).getText().toString());
        assertTrue(Ui.waitFor(() -> lawyers(page).stream().allMatch(l -> l.getYears() >= 7)));
        assertEquals(2, lawyers(page).size());

        page.findViewById(R.id.linr_button_one).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("上海", ((TextView) page.findViewById(R.id.text_city)).getText().toString());
        assertTrue(Ui.waitFor(() -> lawyers(page).size() == 1));
        assertEquals("刘律师", lawyers(page).get(0).getMemberName());
    }

    @Test
    public void lawyerRowsOpenProfileAndChatAndTheEditorOpensMyProfileForm() throws Exception {
        View page = Coord.page(host, LawyerCoordinationFragment.class).getView();
        assertTrue(Ui.waitFor(() -> Coord.rows(page, R.id.recy_answer) >= 3));
        Coord.tapRow(page, R.id.recy_answer, 1, R.id.lubo_item_Iv_car);
        Intent i = next();
        assertEquals(LaywerDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("902", i.getStringExtra("id"));

        Coord.tapRow(page, R.id.recy_answer, 0, R.id.next_zb_tv);
        i = next();
        assertEquals(MessageDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("901", i.getStringExtra("ToLayerId"));
        assertEquals(0, i.getIntExtra("IsLawyer", -1));

        page.findViewById(R.id.image_editor).performClick();
        assertEquals(AddLaywerActivity.class.getName(), next().getComponent().getClassName());
        host.findViewById(R.id.rela_message).performClick();
        assertEquals(LaywerMessageActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void titleMenuSwitchesToCasePageWhichFiltersByTypeAndOpensOrders() throws Exception {
        host.findViewById(R.id.title_bar_text).performClick();
        Coord.tapPopupRow(R.id.recy_yearlist, 1, R.id.rela_item);
        assertEquals("案件协作", Ui.text(host, R.id.title_bar_text));
        assertEquals(View.VISIBLE, host.findViewById(R.id.rela_order).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rela_message).getVisibility());

        View page = Coord.page(host, LawcaseTypeFragment.class).getView();
        assertTrue(Ui.waitFor(() -> Coord.rows(page, R.id.recy_answer) >= 3));
        page.findViewById(R.id.line_field).performClick();
        Coord.tapDialogRow(R.id.recy_yearlist, 1, R.id.line_take_phone);
        assertEquals("异地查档", ((TextView) page.findViewById(R.id.text_screen)).getText().toString());
        assertTrue(Ui.waitFor(() -> cases(page).stream().allMatch(c -> c.getOrderType() == 1)));
        assertTrue(cases(page).stream().anyMatch(c -> "951".equals(c.getId())));

        String id = cases(page).get(0).getId();
        Coord.tapRow(page, R.id.recy_answer, 0, R.id.rela_lvdetails);
        Intent i = next();
        assertEquals(OrderDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));

        page.findViewById(R.id.image_editor).performClick();
        assertEquals(BillTypeActivity.class.getName(), next().getComponent().getClassName());
        host.findViewById(R.id.rela_order).performClick();
        assertEquals(OrderListActivity.class.getName(), next().getComponent().getClassName());
    }
}
