package com.calravia.yunketang.fragment.new2series.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.new2series.Play;
import com.calravia.yunketang.fragment.new2series.activity.item.ItemListActivity;
import com.calravia.yunketang.fragment.new2series.activity.search.SeriesSearchActivity;
import com.calravia.yunketang.fragment.new2series.activity.seriesdetails.NewSeriesCourseDianBoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A series' course list (from the tab's category table) and the series search. */
@RunWith(RobolectricTestRunner.class)
public class SeriesListsTest {

    @Before
    public void setUp() throws Exception {
        Play.fresh();
    }

    private static View row(Activity a, String title) {
        View v = Play.withText(a, title);
        while (v.findViewById(R.id.line_dianbo) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void categoryListsItsSeriesOpensOneAndBuyingNeedsLogin() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ItemListActivity.class).putExtra("Seriesid", 1);
        ItemListActivity a = Robolectric.buildActivity(ItemListActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "合同纠纷全流程") != null));
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.more_rv)).getAdapter().getItemCount());
        Play.taps();
        row(a, "合同纠纷全流程").findViewById(R.id.line_dianbo).performClick();
        Intent next = Play.next();
        assertEquals(NewSeriesCourseDianBoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301, next.getIntExtra("id", 0));
        Play.taps();
        row(a, "合同纠纷全流程").findViewById(R.id.rela_price).performClick();
        assertEquals("com.calravia.yunketang.activity.login.LoginActivity", Play.nextName());
    }

    @Test
    public void searchFindsSeriesAndKeepsTheWordInHistory() throws Exception {
        SeriesSearchActivity a = Robolectric.buildActivity(SeriesSearchActivity.class).setup().get();
        Ui.type(a, R.id.edt_search, "刑事");
        a.findViewById(R.id.rela_search).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "刑事辩护基础班") != null));
        assertTrue(Play.withText(a, "合同纠纷全流程") == null);
        Play.taps();
        row(a, "刑事辩护基础班").findViewById(R.id.line_dianbo).performClick();
        assertEquals(302, Play.next().getIntExtra("id", 0));
        SeriesSearchActivity again = Robolectric.buildActivity(SeriesSearchActivity.class).setup().get();
        assertTrue(Play.withText(again.findViewById(R.id.history_fl), "刑事") != null);
    }
}
