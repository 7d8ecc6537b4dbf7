package com.calravia.yunketang.fragment.newseries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.new2series.Play;
import com.calravia.yunketang.fragment.new2series.activity.Comments;
import com.calravia.yunketang.fragment.newseries.activity.contents.ContentsSeriesActivity;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.SeriesCourseDianBoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older series player, started from its Intent: comments, likes and buying. */
@RunWith(RobolectricTestRunner.class)
public class SeriesCourseDianBoActivityTest {

    @Before
    public void setUp() throws Exception {
        Play.signIn();
    }

    private SeriesCourseDianBoActivity open(int id, String title) throws Exception {
        SeriesCourseDianBoActivity a = Play.open(SeriesCourseDianBoActivity.class, id, title);
        a.findViewById(R.id.linr_button_three).performClick();
        Play.taps();
        return a;
    }

    @Test
    public void commentsListLikeAndOpenTheReviewEditor() throws Exception {
        Comments.post(302, "3022", "讲得好");
        SeriesCourseDianBoActivity a = open(302, "刑事辩护基础班");
        assertTrue(Ui.waitFor(() -> Play.withText(a, "讲得好") != null));
        View row = Play.withText(a, "讲得好");
        while (row.findViewById(R.id.linr_answer_button_zan) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.linr_answer_button_zan).performClick();
        assertEquals("1", ((TextView) row.findViewById(R.id.text_commentcount)).getText().toString());
        assertTrue(Ui.waitFor(() -> Comments.list(302).contains("\"AgreeCount\": 1, \"Remark\": \"讲得好\"")));
        Play.taps();
        a.findViewById(R.id.line_invite).performClick();
        assertEquals(ContentsSeriesActivity.class.getName(), Play.nextName());
    }

    @Test
    public void notBoughtSeriesIsNotReviewedAndBuyingLeavesItUnpaid() throws Exception {
        SeriesCourseDianBoActivity a = open(301, "合同纠纷全流程");
        a.findViewById(R.id.line_invite).performClick();
        assertEquals("您还不是会员，无法进行评论", Ui.toast());
        Play.taps();
        a.findViewById(R.id.line_red_play).performClick();
        Intent i = Play.next();
        assertEquals(4, i.getIntExtra("style", 0));
        PlayMemberActivity p = Robolectric.buildActivity(PlayMemberActivity.class, i).setup().get();
        Play.taps();
        p.findViewById(R.id.rela_play).performClick();
        Ui.settle(500);
        assertTrue(Play.get("/api/Course/v1/seriesdoc?id=301").contains("\"IsBuy\": false"));
    }
}
