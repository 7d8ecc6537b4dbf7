package com.calravia.yunketang.fragment.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.offline.activity.details.OffineDetailsActivity;
import com.calravia.yunketang.fragment.offline.activity.huiyuan.MembervipActivity;
import com.calravia.yunketang.fragment.offline.activity.paiqi.SchedulingActivity;
import com.calravia.yunketang.fragment.offline.activity.part.PartActivity;
import com.calravia.yunketang.fragment.offline.activity.playoffine.PlayOffineActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** Tab 3 (offline courses) and the screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCoursesTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        resetTapGuard();
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        while (next() != null) {
            // drop screens earlier tests started
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i == null ? new Intent() : i).setup().get();
    }

    static View row(RecyclerView rv, int pos, int id) throws InterruptedException {
        rv.scrollToPosition(pos);
        Ui.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** The app's tap guard and SMS countdown are static: they outlive a test, while the clock restarts. */
    static void resetTapGuard() throws Exception {
        BaseApplication.isstop = true;
        Ui.forgetTaps();
    }

    static String rowText(RecyclerView rv, int pos, int id) throws InterruptedException {
        return ((TextView) row(rv, pos, id)).getText().toString();
    }

    static boolean rows(RecyclerView rv, int n) throws InterruptedException {
        return Ui.waitFor(() -> rv.getAdapter().getItemCount() == n);
    }

    static View page(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Opens the offline tab from the main screen's bottom bar. */
    static OffineCombatNewFragment openTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.up_img_dwtext_layout3).performClick();
        Ui.settle(200);
        OffineCombatNewFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OffineCombatNewFragment) {
                tab = (OffineCombatNewFragment) f;
            }
        }
        return tab;
    }

    @Test
    public void tabShowsCourseTypesOpensACourseAndTheMembershipRules() throws Exception {
        OffineCombatNewFragment tab = openTab();
        Fragment compulsory = tab.getChildFragmentManager().getFragments().get(0);
        Fragment elective = tab.getChildFragmentManager().getFragments().get(1);
        RecyclerView types = (RecyclerView) page(compulsory, R.id.lubo_table);
        assertTrue(rows(types, 2));
        assertEquals("律师实训营", rowText(types, 0, R.id.text_name));
        assertTrue(rows((RecyclerView) page(elective, R.id.lubo_table), 1));
        assertEquals("线上集训", rowText((RecyclerView) page(elective, R.id.lubo_table), 0, R.id.text_name));

        row(types, 1, R.id.line_bag).performClick();
        Intent details = next();
        assertEquals(OffineDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("tableid"));
        page(compulsory, R.id.image_zhidu).performClick();
        Intent rules = next();
        assertEquals(MembervipActivity.class.getName(), rules.getComponent().getClassName());

        tab.getView().findViewById(R.id.linr_button_two).performClick();
        assertEquals(1, ((ViewPager) tab.getView().findViewById(R.id.viewpager)).getCurrentItem());

        MembervipActivity vip = start(MembervipActivity.class, rules);
        assertEquals("会员制度", Ui.text(vip, R.id.title_bar_text));
        assertTrue(shadowOf((android.webkit.WebView) vip.findViewById(R.id.details_web)).getLastLoadedUrl().endsWith("hyzd.png"));
    }

    @Test
    public void refreshKeepsOnePagePerTypeAndDetailsOpenTheFirstType() throws Exception {
        OfflineCombatFragment f = (OfflineCombatFragment) openTab().getChildFragmentManager().getFragments().get(0);
        ViewPager pager = (ViewPager) page(f, R.id.mVp);
        assertTrue(Ui.waitFor(() -> pager.getAdapter() != null));
        Object first = pager.getAdapter();
        f.OnRefresh();
        assertTrue(Ui.waitFor(() -> pager.getAdapter() != first));
        assertEquals(2, pager.getAdapter().getCount());
        page(f, R.id.line_xianxiakedetails).performClick();
        assertEquals("1", next().getStringExtra("tableid"));
    }

    @Test
    public void detailsShowTheCourseAndSignUpNeedsLogin() throws Exception {
        OffineDetailsActivity a = start(OffineDetailsActivity.class, new Intent().putExtra("tableid", "1"));
        assertTrue(Ui.waitFor(() -> "三天两夜封闭训练".equals(Ui.text(a, R.id.text_title))));
        assertEquals("￥2980.00", Ui.text(a, R.id.text_price));
        a.findViewById(R.id.line_blue_play).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        Const.LoginState = Const.LoginStateEnum.LOGIN;
        a.findViewById(R.id.line_blue_play).performClick();
        Intent play = next();
        assertEquals(PlayOffineActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("401", play.getStringExtra("tableid"));
    }

    @Test
    public void signedOutLeavingTheDetailsStopsTheVideoAndComingBackPlaysIt() throws Exception {
        ActivityController<OffineDetailsActivity> c = Robolectric.buildActivity(OffineDetailsActivity.class,
                new Intent().putExtra("tableid", "1")).setup();
        PolyvVideoView video = c.get().findViewById(R.id.polyv_video_view);
        assertTrue(Ui.waitFor(() -> video.getCurrentPosition() > 0));
        c.pause().stop();
        int at = video.getCurrentPosition();
        Ui.settle(300);
        assertEquals(at, video.getCurrentPosition());
        c.restart().start().resume();
        assertTrue(Ui.waitFor(() -> video.getCurrentPosition() > at));
    }

    @Test
    public void timetableListsTheSchedulesAndOpensTheChosenOne() throws Exception {
        SchedulingActivity a = start(SchedulingActivity.class, new Intent().putExtra("type", 0));
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertTrue(Ui.waitFor(() -> tabs.getTabCount() == 2));
        assertEquals("公司法务研修班", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        a.findViewById(R.id.line_blue_play).performClick();
        assertEquals("402", next().getStringExtra("tableid"));

        SchedulingActivity online = start(SchedulingActivity.class, new Intent().putExtra("type", 1));
        TabLayout onlineTabs = online.findViewById(R.id.tablayout);
        assertTrue(Ui.waitFor(() -> onlineTabs.getTabCount() == 1));
        assertEquals("线上文书集训", onlineTabs.getTabAt(0).getText());
    }

    /** Picks row pos, ticks the agreement and pays; then the sign-up shows among "my course records". */
    private static void payAndFindInRecords(Activity a, int pos, String title) throws Exception {
        RecyclerView list = a.findViewById(R.id.more_list);
        assertTrue(rows(list, 2));
        row(list, pos, R.id.yellow_line).performClick();
        assertEquals("支付2980.00元", Ui.text(a, R.id.text_xufei));
        ((CompoundButton) ((View) a.findViewById(R.id.text_xufei).getParent()).findViewById(R.id.radio_check)).setChecked(true);
        a.findViewById(R.id.btn_dredge).performClick();
        Ui.settle(500);

        PartActivity part = start(PartActivity.class, null);
        assertTrue(rows((RecyclerView) part.findViewById(R.id.more_list), 2));
        part.findViewById(R.id.linr_button_two).performClick();
        RecyclerView records = part.findViewById(R.id.more_jilulist);
        assertTrue(Ui.waitFor(() -> {
            for (int i = 0; i < records.getChildCount(); i++) {
                View r = records.getChildAt(i);
                if (title.equals(((TextView) r.findViewById(R.id.text_title)).getText().toString())) {
                    // the order stays unpaid, so the row is not marked signed up
                    return r.findViewById(R.id.line_sign_no).getVisibility() == View.VISIBLE;
                }
            }
            return false;
        }));
    }

    @Test
    public void practicalCoursesSignUpAndPayLeavesAnUnpaidRecord() throws Exception {
        Ui.signIn();
        PartActivity a = start(PartActivity.class, null);
        RecyclerView schedules = a.findViewById(R.id.more_table);
        assertTrue(rows(schedules, 2));
        assertEquals("北京站 第一期", rowText((RecyclerView) a.findViewById(R.id.more_list), 0, R.id.text_title));
        payAndFindInRecords(a, 0, "北京站 第一期");
    }

    @Test
    public void playOffinePaysForTheChosenScheduleOfTheCourse() throws Exception {
        Ui.signIn();
        PlayOffineActivity a = start(PlayOffineActivity.class, new Intent().putExtra("type", 3).putExtra("tableid", "401"));
        payAndFindInRecords(a, 1, "北京站 第二期");
    }

    @Test
    public void payingNeedsAChosenCourseAndTheAgreementTick() throws Exception {
        Ui.signIn();
        PlayOffineActivity a = start(PlayOffineActivity.class, new Intent().putExtra("type", 3).putExtra("tableid", "401"));
        RecyclerView list = a.findViewById(R.id.more_list);
        assertTrue(rows(list, 2));
        a.findViewById(R.id.btn_dredge).performClick();
        assertEquals("请选择一个课程", Ui.toast());
        row(list, 0, R.id.yellow_line).performClick();
        a.findViewById(R.id.btn_dredge).performClick();
        assertEquals("请勾选会员服务协议", Ui.toast());
    }
}
