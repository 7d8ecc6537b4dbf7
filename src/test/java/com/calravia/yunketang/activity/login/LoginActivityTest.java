package com.calravia.yunketang.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.bind.BindPhoneActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
    }

    /** Types the phone, asks for a code and types the one the stand-in sent; ticks the agreement. */
    static void phoneAndCode(Activity a, String phone) throws Exception {
        Ui.type(a, R.id.login_phone_et, phone);
        System.clearProperty("backend.code." + phone);
        a.findViewById(R.id.text_checkCode).performClick();
        Ui.settle(300);
        Ui.type(a, R.id.edit_code, Backend.smsCode(phone));
        ((CompoundButton) a.findViewById(R.id.radio_check)).setChecked(true);
    }

    static void tap(Activity a, int id) throws InterruptedException {
        Ui.settle(1100); // one tap per second goes through
        a.findViewById(id).performClick();
    }

    @Test
    public void signsInWithTheSmsCodeTheServerSent() throws Exception {
        Ui.signIn();
        assertSame(Const.LoginStateEnum.LOGIN, Const.LoginState);
        assertNotNull(Const.TOKEN);
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_but).performClick();
        assertEquals("请输入手机号", Ui.toast());
    }

    @Test
    public void wrongCodeGetsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phoneAndCode(login, Ui.PHONE);
        Ui.type(login, R.id.edit_code, "000000".equals(Backend.smsCode(Ui.PHONE)) ? "111111" : "000000");
        tap(login, R.id.login_but);
        assertTrue(Ui.waitFor(() -> "验证码错误".equals(Ui.toast())));
        assertFalse(login.isFinishing());
    }

    @Test
    public void newPhoneFillsNameAndFirmAndBinds() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phoneAndCode(login, "13911112222");
        tap(login, R.id.login_but);
        View bind = login.findViewById(R.id.login_bind);
        assertTrue(Ui.waitFor(() -> bind.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, login.findViewById(R.id.login_but).getVisibility());
        tap(login, R.id.login_bind);
        assertEquals("请输入您的真实姓名", Ui.toast());
        Ui.type(login, R.id.edit_name, "李四");
        Ui.type(login, R.id.edit_companyname, "上海某律所");
        tap(login, R.id.login_bind);
        assertTrue(Ui.waitFor(login::isFinishing));
        assertSame(Const.LoginStateEnum.LOGIN, Const.LoginState);
        assertEquals("13911112222", Const.LoginId);
    }

    /** WeChat answers through the app's entry activity; a new WeChat user binds a phone. */
    @Test
    public void weChatReplyReachesLoginThenBindPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode-" + System.nanoTime();
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        assertTrue(Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("UnionId").startsWith("wx"));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        phoneAndCode(bind, "13922223333");
        tap(bind, R.id.login_but);
        assertTrue(Ui.waitFor(() -> bind.findViewById(R.id.login_bind).getVisibility() == View.VISIBLE));
        Ui.type(bind, R.id.edit_name, "王五");
        Ui.type(bind, R.id.edit_companyname, "广州某律所");
        tap(bind, R.id.login_bind);
        assertTrue(Ui.waitFor(() -> bind.isFinishing() && login.isFinishing()));
        assertSame(Const.LoginStateEnum.LOGIN, Const.LoginState);

        // the same WeChat account now signs straight in
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        assertTrue(Ui.waitFor(again::isFinishing));
        assertEquals("13922223333", Const.LoginId);
    }
}
