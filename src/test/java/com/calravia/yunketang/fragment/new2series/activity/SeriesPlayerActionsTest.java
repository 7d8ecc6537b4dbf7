package com.calravia.yunketang.fragment.new2series.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.new2series.Play;
import com.calravia.yunketang.fragment.new2series.activity.seriesdetails.NewSeriesCourseDianBoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The series player's comment tab, materials by e-mail, buying and the course tree. */
@RunWith(RobolectricTestRunner.class)
public class SeriesPlayerActionsTest {

    @Before
    public void setUp() throws Exception {
        Play.signIn();
    }

    private NewSeriesCourseDianBoActivity open(int id, String title) throws Exception {
        return Play.open(NewSeriesCourseDianBoActivity.class, id, title);
    }

    @Test
    public void commentTabListsReviewsAndLikesOne() throws Exception {
        Comments.post(302, "3021", "案例丰富");
        NewSeriesCourseDianBoActivity a = open(302, "刑事辩护基础班");
        a.findViewById(R.id.linr_button_three).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "案例丰富") != null));
        View row = (View) Play.withText(a, "案例丰富").getParent();
        while (row.findViewById(R.id.linr_answer_button_zan) == null) {
            row = (View) row.getParent();
        }
        Play.taps();
        row.findViewById(R.id.linr_answer_button_zan).performClick();
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.text_commentcount)).getText().toString());
        assertTrue(Ui.waitFor(() -> Comments.list(302).contains("\"AgreeCount\": 1, \"Remark\": \"案例丰富\"")));
    }

    private static void send(NewSeriesCourseDianBoActivity a, String mail) throws Exception {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.edit_company)).setText(mail);
        d.findViewById(R.id.rela_lawcase).performClick();
    }

    @Test
    public void materialsGoToAWellFormedAddress() throws Exception {
        NewSeriesCourseDianBoActivity a = open(302, "刑事辩护基础班");
        a.findViewById(R.id.linr_button_four).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "课程讲义") != null));
        a.findViewById(R.id.image_update).performClick();
        send(a, " ");
        assertEquals("邮箱不能为空", Ui.toast());
        a.findViewById(R.id.image_update).performClick();
        send(a, "lawyer.example");
        assertTrue(Ui.waitFor(() -> "请输入正确的邮箱".equals(Ui.toast())));
        Play.taps();
        a.findViewById(R.id.image_update).performClick();
        send(a, "me@lawyer.example");
        assertTrue(Ui.waitFor(() -> "课件已发送至邮箱".equals(Ui.toast()))); // the presenter toasts the reply's Data
    }

    @Test
    public void notBoughtSeriesSendsNoMaterials() throws Exception {
        NewSeriesCourseDianBoActivity a = open(301, "合同纠纷全流程");
        a.findViewById(R.id.linr_button_four).performClick();
        assertTrue(Ui.waitFor(() -> a.findViewById(R.id.image_update) != null && a.findViewById(R.id.image_update).isShown()));
        a.findViewById(R.id.image_update).performClick();
        assertEquals("您还不是系列课会员，暂时无法下载", Ui.toast());
    }

    @Test
    public void buyingOpensThePaymentAndLeavesTheSeriesUnpaid() throws Exception {
        NewSeriesCourseDianBoActivity a = open(301, "合同纠纷全流程");
        a.findViewById(R.id.line_red_play).performClick();
        Intent i = Play.next();
        assertEquals(PlayMemberActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(56, i.getIntExtra("style", 0));
        PlayMemberActivity p = Robolectric.buildActivity(PlayMemberActivity.class, i).setup().get();
        assertTrue(Play.withText(p, "299") != null);
        Play.taps();
        p.findViewById(R.id.rela_play).performClick();
        Ui.settle(500);
        assertTrue(Play.get("/api/Course/v1/seriesdoc?id=301").contains("\"IsBuy\": false"));
    }

    @Test
    public void treeOpensAFreeLesson() throws Exception {
        NewSeriesCourseDianBoActivity a = open(302, "刑事辩护基础班");
        ((View) Play.withText(a, "课程目录").getParent()).findViewById(R.id.line_bag).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "庭前准备") != null));
        Play.taps();
        View row = Play.withText(a, "庭前准备");
        while (row.getId() != R.id.item_layout) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(Ui.waitFor(() -> ((android.widget.TextView) Play.withText(a, "庭前准备")).getCurrentTextColor() == 0xcc2075f5));
        assertEquals(0xcc333333, ((android.widget.TextView) a.findViewById(R.id.text_video_title)).getCurrentTextColor());
    }
}
