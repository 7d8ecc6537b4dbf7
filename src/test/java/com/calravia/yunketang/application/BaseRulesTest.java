package com.calravia.yunketang.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.aliservice.PrivacyServiceActivity;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.LoginInfo;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.DateFormatUtils;
import com.calravia.yunketang.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules of the base classes that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void secondTapWithinASecondIsRefused() {
        assertTrue(BaseApplication.isFastClick());
        assertFalse(BaseApplication.isFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(BaseApplication.isFastClick());
    }

    @Test
    public void signedOutCheckOpensLogin() {
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        Robolectric.buildActivity(PrivacyServiceActivity.class,
                new Intent().putExtra("type", 1)).setup();
        assertFalse(BaseApplication.checkLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void smsCountdownEndsAfterSixtySeconds() {
        final List<String> heard = new ArrayList<>();
        BaseApplication.checkCode = new BaseApplication.CheckCode() {
            public void getcode(int second) {
                heard.add("" + second);
            }

            public void suc() {
                heard.add("suc");
            }

            public void cel() {
                heard.add("cel");
            }
        };
        BaseApplication.startTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("60", heard.get(0));
        assertEquals("suc", heard.get(heard.size() - 1));
        assertTrue(BaseApplication.isstop);
    }

    @Test
    public void unreadableReplyParsesToNull() {
        assertNull(JsonUtils.fromJson("<html>502</html>", LoginInfo.class));
    }

    @Test
    public void serverErrorReachesErrorCallback() throws Exception {
        final String[] got = new String[2];
        OkHttpUtils http = new OkHttpUtils();
        http.requestDataFromeGet(Backend.start() + "/api/no/such/path");
        http.setOnCallBack(new OnCallBack() {
            public void callSuccessBack(String data) {
                got[0] = data;
            }

            public void callErrorBack(String message) {
                got[1] = message;
            }
        });
        assertTrue(Ui.waitFor(() -> got[0] != null || got[1] != null));
        assertNull(got[0]);
        assertTrue(got[1], got[1].startsWith("404"));
    }

    @Test
    public void datesRoundTrip() {
        long t = DateFormatUtils.str2Long("2026-12-18 09:30", true);
        assertEquals("2026-12-18 09:30", DateFormatUtils.long2Str(t, true));
        assertEquals("2026-12-18", DateFormatUtils.long2Str(t, false));
        assertEquals(0, DateFormatUtils.str2Long("not a date", false));
    }
}
