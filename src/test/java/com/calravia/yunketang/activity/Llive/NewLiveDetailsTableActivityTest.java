package com.calravia.yunketang.activity.Llive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.Llive.newlive.NewLiveDetailsTableActivity;
import com.calravia.yunketang.fragment.new2series.Play;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewLiveDetailsTableActivityTest {

    @Before
    public void setUp() throws Exception {
        Play.signIn();
    }

    private NewLiveDetailsTableActivity open(String id, String title) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewLiveDetailsTableActivity.class)
                .putExtra("id", id).putExtra("onlyId", Ui.PHONE).putExtra("viewername", "张三").putExtra("From", 1);
        NewLiveDetailsTableActivity a = Robolectric.buildActivity(NewLiveDetailsTableActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> Play.withText(a, title) != null));
        Play.taps();
        return a;
    }

    @Test
    public void videoEndingBeforeAnyLessonIsPickedPlaysTheFirstLesson() throws Exception {
        NewLiveDetailsTableActivity a = open("101", "合同审查实务入门");
        a.onCompletion();
        PolyvVideoView video = a.findViewById(R.id.polyv_video_view);
        assertTrue(Ui.waitFor(() -> video.getCurrentPosition() > 0));
    }

    @Test
    public void firstLessonPlaysAndItsProgressIsUploaded() throws Exception {
        NewLiveDetailsTableActivity a = open("101", "合同审查实务入门");
        a.findViewById(R.id.land_palyer_but_image).performClick();
        PolyvVideoView video = a.findViewById(R.id.polyv_video_view);
        assertTrue(Ui.waitFor(() -> video.getCurrentPosition() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(Ui.waitFor(() -> {
            try {
                return Play.get("/api/Course/v1/getrate?sectionId=101").matches("(?s).*\"1011\", \"VideoTime\": [1-9].*");
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
