package com.calravia.yunketang.fragment.my.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.my.activity.playrecord.PlayRecordActivity;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.SeriesCourseDianBoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Member centre: agreement tick, then the order handed to WeChat stays unpaid in the purchase records, which open what was bought. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Test
    public void membershipIsOrderedOnlyWithTheAgreementTickedAndStaysUnpaid() throws Exception {
        My.signIn();
        MyMemberActivity m = Robolectric.buildActivity(MyMemberActivity.class).setup().get();
        m.findViewById(R.id.linr_button_one).performClick();
        assertTrue(Ui.waitFor(() -> "百强服务".equals(Ui.text(m, R.id.text_title))));
        m.findViewById(R.id.btn_dredge).performClick();
        assertEquals("请勾选服务协议", Ui.toast());
        assertNull(shadowOf(m).getNextStartedActivity());
        ((CompoundButton) m.findViewById(R.id.radio_check)).setChecked(true);
        m.findViewById(R.id.btn_dredge).performClick();
        Intent pay = shadowOf(m).getNextStartedActivity();
        assertEquals(PlayMemberActivity.class.getName(), pay.getComponent().getClassName());

        PlayMemberActivity p = Robolectric.buildActivity(PlayMemberActivity.class, pay).setup().get();
        assertEquals("支付999.0元", Ui.text(p, R.id.text_play_number));
        Ui.settle(1100);
        p.findViewById(R.id.rela_play).performClick();
        assertEquals("请安装微信", Ui.toast());
        pay(p);

        // the order is made for the price the member centre showed, and stays unpaid
        PlayRecordActivity r = records(1);
        assertEquals("999.0元/未支付", Ui.text(r, R.id.text_money));
    }

    @Test
    public void aBoughtSeriesRecordOpensTheSeries() throws Exception {
        My.signIn();
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), PlayMemberActivity.class).putExtra("style", 4)
                .putExtra("details", "{\"Data\":{\"SeriesId\":303,\"SeriesTitle\":\"婚姻家事律师实务\",\"ShowPrice\":[{\"Id\":303,\"Price\":199.0}]}}");
        pay(Robolectric.buildActivity(PlayMemberActivity.class, buy).setup().get());
        PlayRecordActivity r = records(2);
        assertEquals("婚姻家事律师实务", Ui.text(r, R.id.text_title));
        Ui.settle(1100);
        ((RecyclerView) r.findViewById(R.id.recy_answer)).getChildAt(0).findViewById(R.id.rela_xilie).performClick();
        Intent open = shadowOf(r).getNextStartedActivity();
        assertEquals(SeriesCourseDianBoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(303, open.getIntExtra("id", 0));
    }

    @Test
    public void anAnswerLiveServiceIsOrderedFromItsTab() throws Exception {
        My.signIn();
        MyMemberActivity m = Robolectric.buildActivity(MyMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMemberActivity.class).putExtra("type", 3)).setup().get();
        RecyclerView rows = m.findViewById(R.id.answer_table);
        assertTrue(Ui.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        m.radio_check.setChecked(true);
        rows.getChildAt(1).findViewById(R.id.rela_play_xilie).performClick();
        pay(Robolectric.buildActivity(PlayMemberActivity.class, shadowOf(m).getNextStartedActivity()).setup().get());
        assertEquals("答疑服务", Ui.text(records(6), R.id.text_title));
        assertNotEquals("请选择要购买的专题", Ui.toast());
    }

    /** Taps pay with WeChat installed: the order is made and handed to WeChat, which never pays. */
    private static void pay(PlayMemberActivity p) throws InterruptedException {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(p.getPackageManager()).installPackage(wechat);
        Ui.settle(1100);
        p.findViewById(R.id.rela_play).performClick();
        Ui.settle(500);
    }

    /** The purchase records on the given tab (style), laid out, once the order placed last has arrived. */
    private static PlayRecordActivity records(int style) throws InterruptedException {
        // the records list loads once: open it again until the order placed above has arrived
        Intent records = new Intent(RuntimeEnvironment.getApplication(), PlayRecordActivity.class).putExtra("style", style);
        PlayRecordActivity r = null;
        RecyclerView list = null;
        for (int i = 0; i < 5 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            r = Robolectric.buildActivity(PlayRecordActivity.class, records).setup().get();
            RecyclerView l = list = r.findViewById(R.id.recy_answer);
            Ui.waitFor(() -> l.getAdapter() != null && l.getAdapter().getItemCount() >= 1);
        }
        assertTrue(list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return r;
    }
}
