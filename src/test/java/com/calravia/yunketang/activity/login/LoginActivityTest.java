package com.calravia.yunketang.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.consts.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
}
