package com.calravia.yunketang.fragment.my.activity.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.fragment.my.activity.money.more.PromoListActyivity;
import com.calravia.yunketang.fragment.my.activity.withdraw.WithdrawActivity;
import com.calravia.yunketang.fragment.my.activity.withdraw.hostory.WithdrawHistoryActivity;
import com.calravia.yunketang.fragment.shopping.Screens;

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
        assertTrue(Ui.waitFor(() -> !Ui.text(wallet, R.id.text_money).isEmpty()));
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

    static int rows(Activity a) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.recy_answer)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    @Test
    public void walletOpensItsRecordsAndHistory() throws Exception {
        // the seed member earned 298.00 + 36.50 + 29.90 from the members brought in; one registered only
        assertEquals("￥364.40", Ui.text(wallet, R.id.text_allmoney));
        assertEquals("4位", Ui.text(wallet, R.id.text_count));
        PromoListActyivity promo = next(R.id.line_more, PromoListActyivity.class);
        assertTrue(Ui.waitFor(() -> rows(promo) == 4));
        WithdrawHistoryActivity h = next(R.id.line_history, WithdrawHistoryActivity.class);
        assertEquals("提现成功", Ui.text(h, R.id.text_button_one));
        assertTrue(Ui.waitFor(() -> rows(h) == 1 && Screens.shows(h, "-100.0")));
        h.findViewById(R.id.linr_button_three).performClick();
        assertTrue(Ui.waitFor(() -> Screens.shows(h, "银行卡号与持卡人不符")));
    }

    @Test
    public void withdrawalIsCheckedThenStoredPendingAndLowersTheBalance() throws Exception {
        String before = Ui.text(wallet, R.id.text_withdrawmoney);
        WithdrawActivity w = next(R.id.rela_withdraw, WithdrawActivity.class);
        assertEquals(before, Ui.text(w, R.id.text_withdraw_money));
        Ui.settle(1100);
        withdraw(w, "", "1");
        assertEquals("请输入持卡人姓名", Ui.toast());
        Ui.settle(1100);
        withdraw(w, "张三", "100000");
        assertEquals("请输入正确的提现金额", Ui.toast());
        Ui.settle(1100);
        withdraw(w, "张三", "0");
        assertEquals("请输入正确的提现金额", Ui.toast());
        assertFalse(w.isFinishing());
        Ui.settle(1100);
        withdraw(w, "张三", "12.5");
        assertTrue(Ui.waitFor(w::isFinishing));
        Intent in = shadowOf(w).getNextStartedActivity();
        WithdrawHistoryActivity h = Robolectric.buildActivity(WithdrawHistoryActivity.class, in).setup().get();
        assertTrue(Ui.waitFor(() -> Screens.shows(h, "-12.5")));
        MyMoneyActivity again = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        double left = Double.parseDouble(before.substring(1)) - 12.5;
        assertTrue(Ui.waitFor(() -> String.format("%.2f", left).equals(Ui.text(again, R.id.text_money))));
    }
}
