package com.calravia.yunketang.fragment.allopatry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.allopatry.activity.field.FieldScreenActivity;
import com.calravia.yunketang.fragment.allopatry.activity.lawer.LawyerCoordinationActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field.FieldSingleActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase.LawcaseTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens nothing starts any more, opened from their manifest entries: the old activity twins and the two field pickers
 *  with built-in fields. */
@RunWith(RobolectricTestRunner.class)
public class OldCoordinationScreensTest {

    @Before
    public void setUp() throws Exception {
        Coord.signIn();
    }

    private static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    @Test
    public void oldLawyerAndCaseListsLoad() throws Exception {
        LawyerCoordinationActivity l = Robolectric.buildActivity(LawyerCoordinationActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> Coord.rows(root(l), R.id.recy_answer) >= 3));
        assertEquals("陈律师", Coord.rowText(root(l), R.id.recy_answer, 0, R.id.f1_js_name_tv));
        LawcaseTypeActivity c = Robolectric.buildActivity(LawcaseTypeActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> Coord.rows(root(c), R.id.recy_answer) >= 3));
        assertTrue(Coord.rowText(root(c), R.id.recy_answer, 0, R.id.f1_js_name_tv).contains("-"));
    }

    private static View chip(Activity a, int group, int child) {
        return ((ViewGroup) Coord.row(root(a), R.id.recy_choosefield, group).findViewById(R.id.history_fl)).getChildAt(child);
    }

    @Test
    public void multiChoicePickerCollectsTappedFields() throws Exception {
        FieldScreenActivity a = Robolectric.buildActivity(FieldScreenActivity.class).setup().get();
        assertEquals(3, Coord.rows(root(a), R.id.recy_choosefield));
        Coord.tapRow(root(a), R.id.recy_choosefield, 1, R.id.line_bag);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.history_fl)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.text_prompt).getVisibility());
        chip(a, 1, 2).performClick();
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.history_fl)).getChildCount());
        assertEquals("婚姻家事纠纷", ((TextView) chip(a, 1, 2).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(0xFF2075F5, ((TextView) chip(a, 1, 2).findViewById(R.id.tv_content)).getCurrentTextColor());
    }

    @Test
    public void singleChoicePickerKeepsTheLastTappedFieldAndReturnsIt() throws Exception {
        FieldSingleActivity a = Robolectric.buildActivity(FieldSingleActivity.class).setup().get();
        assertEquals(3, Coord.rows(root(a), R.id.recy_choosefield));
        assertEquals("婚姻家事", Coord.rowText(root(a), R.id.recy_choosefield, 0, R.id.field_title));
        chip(a, 0, 0).performClick();
        chip(a, 2, 2).performClick();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.history_fl)).getChildCount());
        assertEquals(0xFF2075F5, ((TextView) chip(a, 2, 2).findViewById(R.id.tv_content)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) chip(a, 0, 0).findViewById(R.id.tv_content)).getCurrentTextColor());
        a.findViewById(R.id.title_keep).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("婚姻家事纠纷", shadowOf(a).getResultIntent().getStringExtra("lable"));
    }
}
