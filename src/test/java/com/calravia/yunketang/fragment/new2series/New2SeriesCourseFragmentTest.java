package com.calravia.yunketang.fragment.new2series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.new2series.activity.item.ItemListActivity;
import com.calravia.yunketang.fragment.new2series.activity.search.SeriesSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class New2SeriesCourseFragmentTest {

    @Before
    public void setUp() throws Exception {
        Play.fresh();
    }

    private MainActivity seriesTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.up_img_dwtext_layout2).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(main, "合同纠纷全流程") != null));
        Play.taps();
        return main;
    }

    @Test
    public void tabListsTheSeriesAndOpensOne() throws Exception {
        MainActivity main = seriesTab();
        assertTrue(Play.withText(main, "婚姻家事律师实务") != null);
        assertTrue(Play.withText(main, "民商事系列") != null);
        assertTrue(Play.withText(main, "公司法修订要点直播") != null);
        ((View) Play.withText(main, "合同纠纷全流程").getParent()).performClick();
        Intent i = Play.next();
        assertEquals(ItemListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(301, i.getIntExtra("Seriesid", 0));
        Play.taps();
        main.findViewById(R.id.image_sousuo).performClick();
        assertEquals(SeriesSearchActivity.class.getName(), Play.nextName());
    }

    @Test
    public void buyingASeriesNeedsLoginThenOpensPayment() throws Exception {
        MainActivity main = seriesTab();
        View row = (View) Play.withText(main, "合同纠纷全流程").getParent();
        assertEquals("￥299", ((android.widget.TextView) row.findViewById(R.id.text_price)).getText().toString());
        row.findViewById(R.id.text_price).performClick();
        assertEquals("com.calravia.yunketang.activity.login.LoginActivity", Play.nextName());
        Play.signIn();
        Play.taps();
        row.findViewById(R.id.text_price).performClick();
        Intent i = Play.next();
        assertEquals("com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity", i.getComponent().getClassName());
        assertEquals(56, i.getIntExtra("style", 0));
    }

    @Test
    public void liveEntryWaitsForTheCountdown() throws Exception {
        Play.signIn();
        MainActivity main = seriesTab();
        main.findViewById(R.id.line_zhibo_in).performClick();
        assertEquals("直播暂未开始~", Ui.toast());
        Ui.settle(3500);
        Play.taps();
        main.findViewById(R.id.line_zhibo_in).performClick();
        Intent i = Play.waitNext();
        assertEquals("com.calravia.yunketang.fragment.mustanswer.activity.zhibowebview.ZhiBoWebviewActivity",
                i.getComponent().getClassName());
        assertTrue(i.getStringExtra("Link").endsWith("/page/live201"));
    }
}
