package com.calravia.yunketang.fragment.my.activity.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.fragment.my.activity.money.more.PromoListActyivity;
import com.calravia.yunketang.fragment.my.activity.withdraw.WithdrawActivity;
import com.calravia.yunketang.fragment.my.activity.withdraw.hostory.WithdrawHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet: balance, promotion records, withdrawal and its history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    MyMoneyActivity wallet;

    @Before
    public void open() throws Exception {
        My.signIn();
        wallet = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> "0.00".equals(Ui.text(wallet, R.id.text_money))));
    }

    <T extends Activity> T next(int id, Class<T> cls) {
        wallet.findViewById(id).performClick();
        Intent in = shadowOf(wallet).getNextStartedActivity();
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    static void withdraw(Activity a, String name, String money) {
        Ui.type(a, R.id.edit_name, name);
        Ui.type(a, R.id.edit_bank, "工商银行");
        Ui.type(a, R.id.edit_bank_card, "6222000000000000");
        Ui.type(a, R.id.edit_money, money);
        a.findViewById(R.id.btn_withdraw).performClick();
    }

    @Test
    public void walletOpensItsRecordsAndHistory() throws Exception {
        assertEquals("￥0.00", Ui.text(wallet, R.id.text_withdrawmoney));
        PromoListActyivity promo = next(R.id.line_more, PromoListActyivity.class);
        assertTrue(Ui.waitFor(() -> promo.findViewById(R.id.order_default_layout).getVisibility() == View.VISIBLE));
        WithdrawHistoryActivity h = next(R.id.line_history, WithdrawHistoryActivity.class);
        assertEquals("提现成功", Ui.text(h, R.id.text_button_one));
        assertTrue(Ui.waitFor(() -> h.findViewById(R.id.order_default_layout).getVisibility() == View.VISIBLE));
    }

    @Test
    public void withdrawalIsCheckedThenRefusedWithTheServersMessage() throws Exception {
        WithdrawActivity w = next(R.id.rela_withdraw, WithdrawActivity.class);
        assertEquals("￥0.00", Ui.text(w, R.id.text_withdraw_money));
        Ui.settle(1100);
        withdraw(w, "", "1");
        assertEquals("请输入持卡人姓名", Ui.toast());
        Ui.settle(1100);
        withdraw(w, "张三", "5");
        assertEquals("请输入正确的提现金额", Ui.toast());
        Ui.settle(1100);
        withdraw(w, "张三", "0");
        assertTrue(Ui.waitFor(() -> "请输入提现金额".equals(Ui.toast())));
        assertFalse(w.isFinishing());
    }
}
