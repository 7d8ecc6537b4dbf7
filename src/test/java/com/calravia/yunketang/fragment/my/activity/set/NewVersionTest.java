package com.calravia.yunketang.fragment.my.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.My;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import update.UpdateAppActivity;

/** An installed version older than the server's latest (1.0 in the seed) is offered the update with its notes. */
@RunWith(RobolectricTestRunner.class)
public class NewVersionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void olderApp() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
    }

    private void showsTheUpdate() throws InterruptedException {
        Intent[] in = new Intent[1];
        assertTrue(Ui.waitFor(() -> (in[0] = shadowOf(app).getNextStartedActivity()) != null
                && UpdateAppActivity.class.getName().equals(in[0].getComponent().getClassName())));
        Activity u = Robolectric.buildActivity(UpdateAppActivity.class, in[0]).setup().get();
        assertEquals("版本更新", Ui.text(u, R.id.tv_update_title));
        assertEquals("课程播放更流畅，修复已知问题", Ui.text(u, R.id.tv_update_content));
        assertEquals(View.VISIBLE, u.findViewById(R.id.btn_update_cancel).getVisibility()); // not forced
    }

    @Test
    public void homeOffersItOnStart() throws Exception {
        Backend.start();
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        Robolectric.buildActivity(MainActivity.class).setup();
        showsTheUpdate();
    }

    @Test
    public void settingsMarkItAndOfferItOnTap() throws Exception {
        My.signIn();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> a.findViewById(R.id.image_newupdate).getVisibility() == View.VISIBLE));
        shadowOf(app).clearNextStartedActivities();
        a.findViewById(R.id.rela_updateapp).performClick();
        showsTheUpdate();
    }
}
