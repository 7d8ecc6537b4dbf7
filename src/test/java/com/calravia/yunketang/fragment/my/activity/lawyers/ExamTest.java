package com.calravia.yunketang.fragment.my.activity.lawyers;

import static com.calravia.yunketang.fragment.my.activity.lawyers.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.details.LawyerDetailsTableActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.NewPracticeTestActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.result.TestSimulateEndActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A lawyer course's exam: unlocked by watching, answered page by page, resumed from the saved log, submitted. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Before
    public void signIn() throws Exception {
        Screens.signIn();
    }

    /** Starts the exam of a lawyer course with the extras LawyerDetailsTableActivity puts. */
    private static Activity exam(String course) {
        return start(NewPracticeTestActivity.class, "type", 1, "id", course, "lawyerId", course, "vid", "vid" + course);
    }

    @Test
    public void examUnlocksOnlyAfterWatching() throws Exception {
        Activity a = start(LawyerDetailsTableActivity.class, "id", "109", "From", 1, "intype", "2");
        assertTrue(shows(a, "律师谈判技巧"));
        tap(a.findViewById(R.id.line_invite));
        assertEquals("请先完成听课，才能进行考试", Ui.toast());

        post("/api/Course/v1/submithunvideotime", "{\"CourseId\":\"1091\",\"ViewTime\":1800}");
        a = start(LawyerDetailsTableActivity.class, "id", "109", "From", 1, "intype", "2");
        assertTrue(shows(a, "律师谈判技巧"));
        Ui.settle(500);
        tap(a.findViewById(R.id.line_invite));
        Intent next = next();
        assertEquals(NewPracticeTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("109", next.getStringExtra("lawyerId"));
    }

    @Test
    public void unansweredQuestionsBlockSubmitAndTheLogResumes() throws Exception {
        Activity a = exam("109");
        assertTrue(shows(a, "1. 合同成立的一般时间是？"));
        assertEquals("1", Ui.text(a, R.id.practice_number_txt));
        assertEquals("/3", Ui.text(a, R.id.practice_all_number_txt));
        tap(a.findViewById(R.id.practice_submit_txt));
        assertEquals("题目没有答完，请继续答题", Ui.toast());

        tap(a, "B. 承诺生效时");
        assertTrue(Ui.waitFor(() -> "2".equals(Ui.text(a, R.id.practice_number_txt))));
        Ui.settle(500);
        a.finish();

        Activity again = exam("109");
        assertTrue(Ui.waitFor(() -> "2".equals(Ui.text(again, R.id.practice_number_txt))));
        tap(again.findViewById(R.id.practice_submit_txt));
        assertEquals("题目没有答完，请继续答题", Ui.toast());
    }

    @Test
    public void submittedAnswersGiveTheScore() throws Exception {
        Activity a = exam("108");
        tap(a, "B. 承诺生效时");
        tap(a, "A. 省级司法行政部门");
        tap(a, "A. 保守执业秘密");
        tap(a, "B. 利益冲突回避");
        tap(a, "确定");
        Ui.settle(800);
        tap(a.findViewById(R.id.practice_submit_txt));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent next = next();
        assertEquals(TestSimulateEndActivity.class.getName(), next.getComponent().getClassName());
        Activity result = start(TestSimulateEndActivity.class, "LaywerId", "108", "Vid", "vid108", "type", 1);
        assertTrue(shows(result, "100"));

        Activity details = start(LawyerDetailsTableActivity.class, "id", "108", "From", 1, "intype", "2");
        assertTrue(shows(details, "律师执业风险防范"));
        tap(details.findViewById(R.id.line_invite));
        assertEquals("您已参加过考试", Ui.toast());
    }
}
