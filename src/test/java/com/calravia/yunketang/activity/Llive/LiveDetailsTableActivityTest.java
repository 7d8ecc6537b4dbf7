package com.calravia.yunketang.activity.Llive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.assess.CourseAssessActivity;
import com.calravia.yunketang.fragment.new2series.Play;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveDetailsTableActivityTest {

    @Before
    public void setUp() throws Exception {
        Play.signIn();
    }

    /** Opened as the home tab opens it: id, viewer extras and From. */
    private LiveDetailsTableActivity open(String id, String title) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsTableActivity.class)
                .putExtra("id", id).putExtra("onlyId", Ui.PHONE).putExtra("viewername", "张三").putExtra("From", 1);
        LiveDetailsTableActivity a = Robolectric.buildActivity(LiveDetailsTableActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> title.equals(Ui.text(a, R.id.text_title)) && Play.withText(a, "讲师：") != null));
        Play.taps();
        return a;
    }

    private static boolean favourite(String id) {
        try {
            return Play.get("/api/Course/v1/coursedetail?id=" + id).contains("\"IsFavorite\": true");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void freeCoursePlaysFavouriteTogglesAndReviewOpens() throws Exception {
        LiveDetailsTableActivity a = open("101", "合同审查实务入门");
        a.findViewById(R.id.land_palyer_but_image).performClick();
        PolyvVideoView video = a.findViewById(R.id.polyv_video_view);
        assertTrue(Ui.waitFor(() -> video.getCurrentPosition() > 0));
        a.findViewById(R.id.linr_star).performClick();
        assertEquals("已收藏", Ui.text(a, R.id.text_star));
        assertTrue(Ui.waitFor(() -> favourite("101")));
        Play.taps();
        a.findViewById(R.id.linr_star).performClick();
        assertEquals("收藏", Ui.text(a, R.id.text_star));
        assertTrue(Ui.waitFor(() -> !favourite("101")));
        Play.taps();
        a.findViewById(R.id.line_assess).performClick();
        Intent next = Play.next();
        assertEquals(CourseAssessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("style", 0));
    }

    @Test
    public void paidCourseIsRefusedWithTheServersMessageAndNotReviewable() throws Exception {
        LiveDetailsTableActivity a = open("102", "民间借贷纠纷办案指引");
        a.findViewById(R.id.land_palyer_but_image).performClick();
        assertTrue(Ui.waitFor(() -> "该课程需购买后才能观看".equals(Play.dialog())));
        Play.taps();
        a.findViewById(R.id.line_assess).performClick();
        assertEquals("观看该课程后即可评价~", Ui.toast());
    }
}
