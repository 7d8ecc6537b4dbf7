package com.calravia.yunketang.fragment.new2series.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.new2series.Play;
import com.calravia.yunketang.fragment.new2series.activity.seriesdetails.NewSeriesCourseDianBoActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewSeriesCourseDianBoActivityTest {

    @Before
    public void setUp() throws Exception {
        Play.signIn();
    }

    private NewSeriesCourseDianBoActivity open(int id, String title) throws Exception {
        return Play.open(NewSeriesCourseDianBoActivity.class, id, title);
    }

    @Test
    public void showsTheSeriesPlaysItsGuideAndUploadsProgress() throws Exception {
        NewSeriesCourseDianBoActivity a = open(301, "合同纠纷全流程");
        assertEquals("导学：课程介绍", Ui.text(a, R.id.text_video_title));
        assertEquals("￥299/系列", Ui.text(a, R.id.text_red_price_year));
        PolyvVideoView video = a.findViewById(R.id.polyv_video_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(video.getCurrentPosition() >= 15000);
        assertTrue(Ui.waitFor(() -> {
            try {
                return Play.get("/api/Course/v1/seriesvideorate?sectionId=301").matches("(?s).*\"3011\", \"VideoTime\": 1[5-9],.*");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void paidLessonIsRefusedWithTheServersMessage() throws Exception {
        NewSeriesCourseDianBoActivity a = open(301, "合同纠纷全流程");
        ((View) Play.withText(a, "课程目录").getParent()).findViewById(R.id.line_bag).performClick();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "违约责任") != null));
        ((View) Play.withText(a, "合同起草").getParent()).performClick();
        assertTrue(Ui.waitFor(() -> "该课程需购买后才能观看".equals(Play.dialog())));
    }
}
