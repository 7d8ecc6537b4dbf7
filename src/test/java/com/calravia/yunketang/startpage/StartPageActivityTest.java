package com.calravia.yunketang.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.aliservice.PrivacyServiceActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.consts.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the launcher and waits for its consent dialog (first launch) or its next screen. */
    private static StartPageActivity launch() throws Exception {
        StartPageActivity a = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> a.isFinishing() || a.getWindow().getDecorView().findViewById(R.id.confirm_text) != null));
        return a;
    }

    @Test
    public void firstLaunchAsksConsentThenGuideLeadsToMain() throws Exception {
        StartPageActivity a = launch();
        a.getWindow().getDecorView().findViewById(R.id.confirm_text).performClick();
        Intent guide = next();
        assertEquals(BotoPageActivity.class.getName(), guide.getComponent().getClassName());
        assertFalse((Boolean) new SharedPreferencesUtils(a).getParam("firstLaunch", true));
        assertTrue(a.isFinishing());

        BotoPageActivity boto = Robolectric.buildActivity(BotoPageActivity.class, guide).setup().get();
        ViewPager pager = boto.findViewById(R.id.bootpage);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        Ui.settle(100);
        boto.findViewById(R.id.start_image_03).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void consentLinksOpenTheTextsAndDeclineCloses() throws Exception {
        StartPageActivity a = launch();
        TextView msg = a.getWindow().getDecorView().findViewById(R.id.msg_text);
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        links[0].onClick(msg);
        assertEquals(2, next().getExtras().getInt("type"));
        links[1].onClick(msg);
        Intent privacy = next();
        assertEquals(PrivacyServiceActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getExtras().getInt("type"));
        a.getWindow().getDecorView().findViewById(R.id.cancel_text).performClick();
        assertTrue(a.isFinishing());
        assertTrue((Boolean) new SharedPreferencesUtils(a).getParam("firstLaunch", true));
    }

    @Test
    public void laterLaunchRestoresLoginAndOpensMain() throws Exception {
        Ui.signIn();
        String token = Const.TOKEN;
        Const.TOKEN = "";
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).setParam("firstLaunch", false);
        StartPageActivity a = launch();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(token, Const.TOKEN);
        assertEquals(Const.LoginStateEnum.LOGIN, Const.LoginState);
        // the menu the start page saved names the bottom tabs
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("线下实战课", Ui.text(main, R.id.dw_text_tv3));
        assertEquals("证书", Ui.text(main, R.id.dw_text_tv5));
    }

    @Test
    public void tappedAdOpensItsDetailsOverMain() throws Exception {
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).setParam("firstLaunch", false);
        StartPageActivity a = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        View ad = a.findViewById(R.id.reladetails);
        assertTrue(Ui.waitFor(() -> ad.getVisibility() == View.VISIBLE));
        a.findViewById(R.id.rela_loading_details).performClick();
        Intent details = next(); // the latest started comes first: the details over MainActivity
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("shakydetails").endsWith("/img/addetail.png"));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void launcherIconCanSwitchToTheAlias() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).get();
        start.pmTest(true);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.calravia.yunketang.HomeActivity2")));
        assertFalse(Robolectric.buildActivity(newsLuncherActivity.class).setup().get().isFinishing());
    }
}
