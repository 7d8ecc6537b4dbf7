package com.calravia.yunketang.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.huiyuan.HuiYuanWebViewActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.main.LawyerMainActivity;
import com.calravia.yunketang.fragment.my.activity.message.SysoutMessageActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.heartshooping.HeartShoopingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The My tab (tab 4 of MainActivity): profile header and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    static Activity myTab() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.up_img_dwtext_layout4).performClick();
        Ui.settle(200);
        return main;
    }

    static Intent clickFor(Activity a, int id) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        a.findViewById(id).performClick();
        Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheMembersProfileAndOpensItsEntries() throws Exception {
        My.signIn();
        Activity main = myTab();
        assertTrue(Ui.waitFor(() -> main.findViewById(R.id.mine_user_name_txt).isShown()
                && "张三".equals(Ui.text(main, R.id.mine_user_name_txt))));
        assertEquals("北京某某律师事务所", Ui.text(main, R.id.mine_user_compy));
        assertEquals(SysoutMessageActivity.class.getName(), clickFor(main, R.id.rela_sysout).getComponent().getClassName());
        Intent history = clickFor(main, R.id.f4_order_lookhistory);
        assertEquals(HuiYuanWebViewActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(3, history.getIntExtra("type", 0));
        assertTrue(history.getStringExtra("PersionLink").endsWith("/page/person"));
        // the stand-in gives no shop link: the native shop opens
        assertEquals(HeartShoopingActivity.class.getName(), clickFor(main, R.id.rela_newshooping).getComponent().getClassName());
    }

    @Test
    public void aCertifiedLawyerAndJudgeOpensTheLawyerAreaAndTheJudgesLayout() throws Exception {
        My.signIn("13900000000");
        Activity main = myTab();
        assertTrue(Ui.waitFor(() -> "李四".equals(Ui.text(main, R.id.mine_user_name_txt))));
        assertEquals(LawyerMainActivity.class.getName(), clickFor(main, R.id.line_lawyers).getComponent().getClassName());
        assertTrue(clickFor(main, R.id.line_law).getBooleanExtra("IsJudge", false));
    }

    @Test
    public void signedOutEntriesOpenTheLoginPage() throws Exception {
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        Const.TOKEN = "";
        Activity main = myTab();
        assertEquals("登录发现新世界", Ui.text(main, R.id.mine_user_compy));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_user_login).getVisibility());
        assertEquals(LoginActivity.class.getName(), clickFor(main, R.id.line_my_money).getComponent().getClassName());
    }
}
