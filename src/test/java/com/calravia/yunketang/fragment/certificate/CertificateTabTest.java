package com.calravia.yunketang.fragment.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.certificate.twopage.CertificateTwoLevelActivity;
import com.calravia.yunketang.fragment.series.activity.dianbo.PolyvDianBoActivity;
import com.calravia.yunketang.fragment.series.activity.zhibo.PolyvzhiboActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Tab 5 (certificates) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTabTest {

    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        resetTapGuard();
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
    }

    private void openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.up_img_dwtext_layout5).performClick();
        Ui.settle(200);
        for (Fragment fr : main.getSupportFragmentManager().getFragments()) {
            if (fr instanceof CertificateFragment) {
                tab = fr.getView();
            }
        }
        while (next() != null) {
            // drop screens started so far
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app's tap guard and SMS countdown are static: they outlive a test, while the clock restarts. */
    static void resetTapGuard() throws Exception {
        BaseApplication.isstop = true;
        Ui.forgetTaps();
    }

    /** Taps as a user would, more than a second after the last tap. */
    private void tap(int id) throws Exception {
        resetTapGuard();
        tab.findViewById(id).performClick();
    }

    @Test
    public void showsCategoriesLiveAndTrialVideoAndOpensThem() throws Exception {
        openTab();
        RecyclerView list = tab.findViewById(R.id.recy_series_list);
        assertTrue(Ui.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0));
        assertEquals("公司法修订要点直播", ((android.widget.TextView) tab.findViewById(R.id.item_title)).getText().toString());
        assertEquals("合规基础第一讲", ((android.widget.TextView) tab.findViewById(R.id.item_video_title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.rela_item).performClick();
        Intent two = next();
        assertEquals(CertificateTwoLevelActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("501", two.getStringExtra("id"));

        Const.LoginState = Const.LoginStateEnum.LOGIN;
        tap(R.id.rela_certvideo_details);
        Intent video = next();
        assertEquals(PolyvDianBoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid531", video.getStringExtra("vid"));
    }

    @Test
    public void liveRoomOpensOnlyAfterTheCountdownAndTheServersCheck() throws Exception {
        Ui.signIn();
        openTab();
        assertTrue(Ui.waitFor(() -> tab.findViewById(R.id.line_live).getVisibility() == View.VISIBLE));
        tap(R.id.line_zhibo_in);
        assertEquals("直播暂未开始~", Ui.toast());
        assertTrue(Ui.waitFor(() -> tab.findViewById(R.id.text_zhibo).getVisibility() == View.VISIBLE));
        tap(R.id.line_zhibo_in);
        assertTrue(Ui.waitFor(() -> {
            Intent i = next();
            return i != null && PolyvzhiboActivity.class.getName().equals(i.getComponent().getClassName())
                    && "ch201".equals(i.getStringExtra("channelId"));
        }));
    }

    @Test
    public void liveAndTrialVideoNeedLogin() throws Exception {
        openTab();
        tap(R.id.line_zhibo_in);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        tap(R.id.rela_certvideo_details);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
