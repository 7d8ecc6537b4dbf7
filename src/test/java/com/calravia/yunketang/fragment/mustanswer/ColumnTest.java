package com.calravia.yunketang.fragment.mustanswer;

import static com.calravia.yunketang.fragment.my.activity.lawyers.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.mustanswer.activity.answer.AnswerWebViewActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.know.KnowDetailsActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.mustLive.MustLiveActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustClassActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.search.MustSearchActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.zhibo.MustPolyvzhiboActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.zhibowebview.ZhiBoWebviewActivity;
import com.calravia.yunketang.fragment.mustanswer.newactivity.NewMustActivity;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.allclass.AllClassActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.Screens;
import com.calravia.yunketang.fragment.my.activity.yitanghaoke.MustAnswerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The special column: home, its three tabs, search, knowledge and course videos, web answers, live rooms. */
@RunWith(RobolectricTestRunner.class)
public class ColumnTest {

    @Before
    public void signIn() throws Exception {
        Screens.signIn();
    }

    private static void tapRow(Activity a, int list, int row, int id) throws InterruptedException {
        RecyclerView rv = a.findViewById(list);
        assertTrue(Ui.waitFor(() -> rv.getChildCount() > row));
        tap(rv.getChildAt(row).findViewById(id));
    }

    private static String page(Activity a) throws InterruptedException {
        Ui.waitFor(() -> a.findViewById(R.id.help_web) != null && shadowOf((WebView) a.findViewById(R.id.help_web)).getLastLoadedUrl() != null);
        return shadowOf((WebView) a.findViewById(R.id.help_web)).getLastLoadedUrl();
    }

    @Test
    public void homeShowsColumnsAndOpensOne() throws Exception {
        Activity a = start(MustAnswerActivity.class);
        assertTrue(shows(a, "民法典百科"));
        tapRow(a, R.id.lubo_table, 1, R.id.f4_play_record);
        Intent next = next();
        assertEquals(NewMustActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("602", next.getStringExtra("id"));
        tap(a.findViewById(R.id.line_more));
        assertEquals(AllClassActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void liveRoomOpensOnlyAfterTheMemberCheck() throws Exception {
        Activity a = start(MustAnswerActivity.class);
        tapRow(a, R.id.recy_zhibo, 1, R.id.line_main_live);
        assertTrue(Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "该课程需购买后才能观看".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        tapRow(a, R.id.recy_zhibo, 0, R.id.line_main_live);
        Intent room = next();
        assertEquals(ZhiBoWebviewActivity.class.getName(), room.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(ZhiBoWebviewActivity.class, room).setup().get();
        assertTrue(page(web).contains("/page/live201?token="));
    }

    @Test
    public void nativeLiveRoomStartsOnTheChannel() throws Exception {
        Activity a = start(MustAnswerActivity.class);
        MustPolyvzhiboActivity.startActivityForLiveWithParticipant("", a, "ch201", "", true, false, Ui.PHONE, "张三", "", false);
        Intent room = next();
        assertEquals("ch201", room.getStringExtra("channelId"));
        Robolectric.buildActivity(Class.forName(room.getComponent().getClassName()).asSubclass(Activity.class), room).setup();
    }

    @Test
    public void columnTabsShowVideosCoursesAndAnswers() throws Exception {
        Activity a = start(NewMustActivity.class, "id", "601", "name", "民法典专栏");
        RecyclerView catalogue = a.findViewById(R.id.recy_series_list);
        assertTrue(Ui.waitFor(() -> catalogue.getChildCount() > 0)); // the knowledge tab's catalogue
        assertTrue(shows(a, "￥399.0/专栏"));
        tap(a.findViewById(R.id.up_img_dwtext_layout2));
        assertTrue(shows(a, "第二期"));
        tap(a.findViewById(R.id.up_img_dwtext_layout4));
        assertTrue(page(a).contains("id=601&&state=0"));

        Activity free = start(NewMustActivity.class, "id", "602", "name", "劳动争议专栏");
        RecyclerView freeCatalogue = free.findViewById(R.id.recy_series_list);
        assertTrue(Ui.waitFor(() -> freeCatalogue.getChildCount() > 0));
        tap(free.findViewById(R.id.up_img_dwtext_layout4));
        assertTrue(page(free).contains("id=602&&state=1"));
    }

    @Test
    public void searchFindsColumnLessons() throws Exception {
        Activity a = start(MustSearchActivity.class, "id", "601");
        assertTrue(a.findViewById(R.id.edt_search).getWidth() > 0 && a.findViewById(R.id.rela_search).getGlobalVisibleRect(new Rect()));
        Ui.type(a, R.id.edt_search, "总则");
        tap(a.findViewById(R.id.rela_search));
        assertTrue(shows(a, "总则编"));
    }

    @Test
    public void videoAndAnswerPagesLoad() throws Exception {
        assertTrue(shows(start(KnowDetailsActivity.class, "id", "601"), "民法典专栏第二期讲义.pdf"));
        assertTrue(shows(start(MustLiveActivity.class, "id", "6011", "onlyId", Ui.PHONE, "viewername", "张三", "From", 1, "intype", ""), "民法典专栏"));
        assertTrue(page(start(AnswerWebViewActivity.class, "id", "601", "state", 0)).contains("id=601&&state=0"));
        assertTrue(shows(start(AllClassActivity.class, "id", "", "name", "全部", "inouttype", 1), "第一期"));
        assertEquals("全部", Ui.text(start(MustClassActivity.class, "id", "", "name", "全部", "inouttype", 1), R.id.title_bar_text));
    }

    @Test
    public void olderCourseCentreListsTheColumnsLessons() throws Exception {
        Activity a = start(MustClassActivity.class, "id", "601", "name", "民法典专栏", "inouttype", 1);
        assertTrue(shows(a, "物权编")); // its third lesson row
    }
}
