package com.calravia.yunketang.fragment.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.fragment.my.activity.collect.MyCollectActivity;
import com.calravia.yunketang.fragment.my.activity.consult.ConsultActivity;
import com.calravia.yunketang.fragment.my.activity.credit.MyCreditActivity;
import com.calravia.yunketang.fragment.my.activity.history.LookHistoryActivity;
import com.calravia.yunketang.fragment.my.activity.huiyuan.HuiYuanWebViewActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.Screens;
import com.calravia.yunketang.fragment.my.activity.medal.MedalActivity;
import com.calravia.yunketang.fragment.my.activity.medal.MedalExplain;
import com.calravia.yunketang.fragment.my.activity.message.SysoutMessageActivity;
import com.calravia.yunketang.fragment.my.activity.mustanswer.MyMustAnswerActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.PersonalDetailsActivity;
import com.calravia.yunketang.fragment.my.activity.set.SettingActivity;
import com.calravia.yunketang.fragment.my.activity.tick.TickingWebActivity;
import com.calravia.yunketang.fragment.my.activity.update.MyUpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Messages, settings, learning hours and medals, the web pages, and the screens nothing starts now. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    @Before
    public void signIn() throws Exception {
        My.signIn();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static <T extends Activity> T next(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        Intent in = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    @Test
    public void messagesShowNoticesAndMyMessages() throws Exception {
        SysoutMessageActivity a = start(SysoutMessageActivity.class);
        assertTrue(Ui.waitFor(() -> rows(a, R.id.recy_answer) == 3));
        a.findViewById(R.id.linr_button_three).performClick();
        assertTrue(Ui.waitFor(() -> rows(a, R.id.recy_answer) >= 1));
    }

    @Test
    public void settingsTogglePushAndCheckTheVersion() throws Exception {
        SettingActivity a = start(SettingActivity.class);
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(a);
        Switch push = a.findViewById(R.id.switch_push);
        boolean was = (boolean) prefs.getParam("IsPushMsg", false);
        push.setChecked(!push.isChecked());
        assertTrue(Ui.waitFor(() -> (boolean) prefs.getParam("IsPushMsg", was) != was));
        push.setChecked(!push.isChecked());
        assertTrue(Ui.waitFor(() -> (boolean) prefs.getParam("IsPushMsg", !was) == was));
        Ui.settle(200);
        a.findViewById(R.id.rela_updateapp).performClick();
        assertEquals("已经是最新版本", Ui.toast());
    }

    @Test
    public void settingsOpenAgainAfterSigningOut() throws Exception {
        for (Class<? extends Activity> c : new Class[]{SettingActivity.class, PersonalDetailsActivity.class}) {
            My.signIn();
            start(c).findViewById(R.id.rela_back_login).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertEquals("退出登录成功", Ui.toast());
            start(SettingActivity.class); // reads the stored "IsPushMsg" as a boolean
        }
    }

    @Test
    public void learningHoursLeadToHistoryAndMedals() throws Exception {
        MyCreditActivity a = start(MyCreditActivity.class);
        // one of the five levels the medals page draws
        assertTrue(Ui.waitFor(() -> Ui.text(a, R.id.text_level).matches("当前勋章等级：(童生|秀才|举人|贡士|进士)")));
        LookHistoryActivity h = next(a, R.id.line_more, LookHistoryActivity.class);
        // the history loaded: what this member watched in earlier tests, or the empty notice
        RecyclerView seen = h.findViewById(R.id.recy_answer);
        assertTrue(Ui.waitFor(() -> h.findViewById(R.id.order_default_layout).getVisibility() == View.VISIBLE
                || seen.getAdapter() != null && seen.getAdapter().getItemCount() > 0));
        MedalActivity m = next(a, R.id.image_level_btn, MedalActivity.class);
        assertTrue(Ui.waitFor(() -> "张三".equals(Ui.text(m, R.id.text_membername))));
        MedalExplain e = next(m, R.id.rela_editor, MedalExplain.class);
        assertEquals("勋章说明", Ui.text(e, R.id.title_bar_text));
        for (String medal : new String[]{"童生", "秀才", "举人", "贡士", "进士"}) {
            assertTrue(medal, Screens.shows(e, medal));
        }
    }

    @Test
    public void webPagesLoadTheirAddresses() {
        Intent in = new Intent().putExtra("PersionLink", "http://h/page/person").putExtra("type", 1);
        HuiYuanWebViewActivity h = Robolectric.buildActivity(HuiYuanWebViewActivity.class,
                in.setClass(org.robolectric.RuntimeEnvironment.getApplication(), HuiYuanWebViewActivity.class)).setup().get();
        assertEquals("购买记录", Ui.text(h, R.id.title_bar_text));
        assertEquals("http://h/page/person?type=1", shadowOf((WebView) h.findViewById(R.id.details_web)).getLastLoadedUrl());
        assertEquals("联系我们", Ui.text(start(ConsultActivity.class), R.id.title_bar_text));
        assertNotEquals(null, shadowOf((WebView) start(TickingWebActivity.class).findViewById(R.id.help_web)).getLastLoadedUrl());
    }

    @Test
    public void formerEntriesStillLoad() throws Exception {
        for (Class<? extends Activity> c : new Class[]{MyCollectActivity.class, MyMustAnswerActivity.class}) {
            Activity a = start(c);
            assertTrue(c.getSimpleName(), Ui.waitFor(() -> a.findViewById(R.id.order_default_layout).getVisibility() == View.VISIBLE));
        }
        assertEquals("我的下载", Ui.text(start(MyUpdateActivity.class), R.id.title_bar_text));
    }
}
