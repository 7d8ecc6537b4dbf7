package com.calravia.yunketang.fragment.my;

import com.calravia.yunketang.Ui;
import com.calravia.yunketang.application.BaseApplication;

/**
 * Signs in for the My tab's tests. What a former test left in BaseApplication's statics is cleared
 * first: a running SMS countdown, and the last tap time (the clock starts again in every test).
 */
public final class My {

    private My() {
    }

    public static void signIn() throws Exception {
        signIn(Ui.PHONE);
    }

    public static void signIn(String phone) throws Exception {
        BaseApplication.stopTime(false);
        Ui.forgetTaps();
        Ui.signIn(phone);
    }
}
