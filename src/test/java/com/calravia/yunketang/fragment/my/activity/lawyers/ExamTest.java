package com.calravia.yunketang.fragment.my.activity.lawyers;

import static com.calravia.yunketang.fragment.my.activity.lawyers.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.details.LawyerDetailsTableActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam.ExamMarkActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.NewPracticeTestActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.result.TestSimulateEndActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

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
        Activity a = start(LawyerDetailsTableActivity.class, "id", "108", "From", 1, "intype", "2");
        assertTrue(shows(a, "律师执业风险防范"));
        tap(a.findViewById(R.id.line_invite));
        assertEquals("请先完成听课，才能进行考试", Ui.toast());

        // watch the whole video: the screen uploads the time under the course's id when it ends
        tap(a.findViewById(R.id.land_palyer_but_image));
        PolyvVideoView player = a.findViewById(R.id.polyv_video_view);
        assertTrue(Ui.waitFor(player::isInPlaybackState));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PolyvVideoView.DURATION));
        assertTrue(Ui.waitFor(player::isCompletedState));
        Ui.settle(500);
        tap(a.findViewById(R.id.line_invite));
        Intent next = next();
        assertEquals(NewPracticeTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("108", next.getStringExtra("lawyerId"));
    }

    @Test
    public void unansweredQuestionsBlockSubmitAndTheLogResumes() throws Exception {
        Activity a = exam("108");
        assertTrue(shows(a, "1. 合同成立的一般时间是？"));
        assertEquals("1", Ui.text(a, R.id.practice_number_txt));
        assertEquals("/3", Ui.text(a, R.id.practice_all_number_txt));
        tap(a.findViewById(R.id.practice_submit_txt));
        assertEquals("题目没有答完，请继续答题", Ui.toast());

        tap(a, "B. 承诺生效时");
        assertTrue(Ui.waitFor(() -> "2".equals(Ui.text(a, R.id.practice_number_txt))));
        Ui.settle(500);
        a.finish();

        Activity again = exam("108");
        assertTrue(Ui.waitFor(() -> "2".equals(Ui.text(again, R.id.practice_number_txt))));
        tap(again.findViewById(R.id.practice_submit_txt));
        assertEquals("题目没有答完，请继续答题", Ui.toast());
    }

    @Test
    public void submitAfterTheRefusedPaperDoesNotCrash() throws Exception {
        String token = Const.TOKEN;
        Const.TOKEN = "";
        try {
            Activity a = exam("108");
            assertTrue(Ui.waitFor(() -> "请先登录".equals(Ui.toast())));
            tap(a.findViewById(R.id.practice_submit_txt));
        } finally {
            Const.TOKEN = token;
        }
    }

    @Test
    public void submittedAnswersGiveTheScore() throws Exception {
        Activity a = exam("109");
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
        Activity result = start(TestSimulateEndActivity.class, "LaywerId", "109", "Vid", "vid109", "type", 1);
        assertTrue(shows(result, "100"));

        Activity details = start(LawyerDetailsTableActivity.class, "id", "109", "From", 1, "intype", "2");
        assertTrue(shows(details, "律师谈判技巧"));
        tap(details.findViewById(R.id.line_invite));
        assertEquals("您已参加过考试", Ui.toast());

        // the exam records' unfinished tab (Type 0) no longer lists it
        Activity records = start(ExamMarkActivity.class, "ExamType", 0);
        tap(records.findViewById(R.id.linr_button_two));
        assertTrue(shows(records, "律师执业风险防范"));
        assertNull(find(records.getWindow().getDecorView(), "律师谈判技巧"));
    }

    @Test
    public void leavingTheResultBeforeItsReplyDoesNotCrash() throws Exception {
        // the extras ExamMarkActivity puts for a finished exam's result
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestSimulateEndActivity.class)
                .putExtra("LaywerId", "109").putExtra("Vid", "vid109").putExtra("type", 1);
        // up to resume only: setup()'s visible() runs the main looper, and with it the reply
        ActivityController<TestSimulateEndActivity> controller = Robolectric.buildActivity(TestSimulateEndActivity.class, intent).create().start().resume();
        controller.pause().stop().destroy();
        Ui.settle(800);
    }
}
