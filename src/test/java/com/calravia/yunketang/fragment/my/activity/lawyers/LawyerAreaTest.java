package com.calravia.yunketang.fragment.my.activity.lawyers;

import static com.calravia.yunketang.fragment.my.activity.lawyers.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.activity.more.classify.MoreClassActivity;
import com.calravia.yunketang.fragment.my.activity.judje.JudjePrefectureActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.cerfition.LawyerCertificationActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam.ExamMarkActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement.StaementNumberActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch.LawyerWatchHistoryActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.main.LawyerMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lawyer and judge areas, reached from the My tab as MyFragment starts them. */
@RunWith(RobolectricTestRunner.class)
public class LawyerAreaTest {

    @Before
    public void signIn() throws Exception {
        Screens.signIn();
    }

    @Test
    public void nonLawyerSeesTheIntroLayout() {
        Activity a = start(LawyersPrefectureActivity.class, "isLawyer", false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_no_islawyers).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.line_yes_islawyer).getVisibility());
    }

    @Test
    public void judgeAreaShowsCoursesAndOpensACategory() throws Exception {
        Activity a = start(JudjePrefectureActivity.class, "IsJudge", true);
        assertTrue(shows(a, "裁判文书写作规范"));
        tap(a, "行政诉讼");
        Intent next = next();
        assertEquals(MoreClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("FileId"));
    }

    @Test
    public void lawyerMainShowsTheAreaAndTheProfileRows() throws Exception {
        Activity a = start(LawyerMainActivity.class);
        assertTrue(shows(a, "律师执业风险防范"));
        tap(a.findViewById(R.id.up_img_dwtext_layout4));
        assertTrue(shows(a, "张三"));
        tap(a.findViewById(R.id.rela_exam));
        assertEquals(ExamMarkActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void profileRowsDoNotCrashWhenTheProfileFailed() throws Exception {
        String token = Const.TOKEN;
        Const.TOKEN = "";
        try {
            Activity a = start(LawyerMainActivity.class);
            tap(a.findViewById(R.id.up_img_dwtext_layout4));
            assertTrue(Ui.waitFor(() -> "请先登录".equals(Ui.toast())));
            tap(a.findViewById(R.id.rela_exam));
            tap(a.findViewById(R.id.rela_lawyer_history));
        } finally {
            Const.TOKEN = token;
        }
    }

    @Test
    public void watchHistoryListsAPartlyWatchedLawyerCourseAsUnfinished() throws Exception {
        post("/api/Course/v1/submithunvideotime", "{\"CourseId\":\"1092\",\"ViewTime\":60}");
        Activity a = start(LawyerWatchHistoryActivity.class, "ExamType", 0);
        View empty = a.findViewById(R.id.order_default_layout);
        assertTrue(Ui.waitFor(() -> empty.isShown() || find(a.getWindow().getDecorView(), "律师执业风险防范") != null));
        assertNull(find(a.getWindow().getDecorView(), "律师谈判技巧"));
        tap(a.findViewById(R.id.linr_button_two));
        assertTrue(shows(a, "律师谈判技巧"));
    }

    @Test
    public void examRecordsOpenTheScoreStatement() throws Exception {
        Activity a = start(ExamMarkActivity.class, "ExamType", 0);
        tap(a.findViewById(R.id.line_invite));
        assertEquals(StaementNumberActivity.class.getName(), next().getComponent().getClassName());
        Activity s = start(StaementNumberActivity.class);
        assertTrue(shows(s, "张三"));
    }

    @Test
    public void certificateShowsTheMember() throws Exception {
        Activity a = start(LawyerCertificationActivity.class);
        assertTrue(shows(a, "张三"));
    }
}
