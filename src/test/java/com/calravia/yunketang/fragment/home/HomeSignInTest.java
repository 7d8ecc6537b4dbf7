package com.calravia.yunketang.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.fragment.my.activity.worth.MyWorthItActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 签到 icon on the Home tab: signs the day once (the points won in a dialog), then opens the points page; the
 * signed-in Home tab also claims a share key found on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSignInTest {

    private static Intent tap(MainActivity main) throws InterruptedException {
        Ui.settle(2500); // the day's sign record has arrived
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.image_sign).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signsTheDayThenOpensThePoints() throws Exception {
        My.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lists = main.findViewById(R.id.lubo_rv);
        assertTrue(Ui.waitFor(() -> lists.getAdapter() != null && lists.getAdapter().getItemCount() > 0));
        Intent in = tap(main);
        if (in == null) { // no earlier test in this run signed the day
            Dialog[] d = new Dialog[1];
            assertTrue(Ui.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(x -> (d[0] = x).findViewById(R.id.text_today) != null)));
            assertTrue(Integer.parseInt(((TextView) d[0].findViewById(R.id.text_today)).getText().toString()) > 0);
            d[0].findViewById(R.id.line_fix).performClick();
            assertFalse(d[0].isShowing());
            in = tap(main);
        }
        assertEquals(MyWorthItActivity.class.getName(), in.getComponent().getClassName());
    }

    @Test
    public void anotherMembersShareKeyOnTheClipboardIsClaimedOnce() throws Exception {
        My.signIn("13900000000");
        String key = (String) new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).getParam("ShareCode", "");
        My.signIn();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("sk", key));
        Robolectric.buildActivity(MainActivity.class).setup();
        // the home page checks the key once the day's sign record is in, and clears the clipboard when it is accepted
        assertTrue(Ui.waitFor(() -> TextUtils.isEmpty(cm.getText())));
        cm.setPrimaryClip(ClipData.newPlainText("sk", key));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Ui.waitFor(() -> "已领取过".equals(Ui.toast())));
    }
}
