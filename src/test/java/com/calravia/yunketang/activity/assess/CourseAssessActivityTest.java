package com.calravia.yunketang.activity.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.new2series.Play;
import com.calravia.yunketang.utils.RatingBar;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseAssessActivityTest {

    /** Opened as the course detail opens it: the detail's data as JSON and style 1. */
    @Test
    public void reviewNeedsStarsAndWordsThenReachesTheServer() throws Exception {
        Play.signIn();
        String details = JsonParser.parseString(Play.get("/api/Course/v1/coursedetail?id=101"))
                .getAsJsonObject().get("Data").toString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseAssessActivity.class)
                .putExtra("details", details).putExtra("style", 1);
        CourseAssessActivity a = Robolectric.buildActivity(CourseAssessActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> Play.withText(a, "案例丰富") != null));
        ((View) Play.withText(a, "案例丰富").getParent()).performClick();
        a.findViewById(R.id.btn_release).performClick();
        assertEquals("请选择评价分数", Ui.toast());
        ((RatingBar) a.findViewById(R.id.rc_rate)).setStar(4);
        a.findViewById(R.id.btn_release).performClick();
        assertEquals("请留下你的宝贵意见", Ui.toast());
        Ui.type(a, R.id.edit_context, "案例很实用");
        a.findViewById(R.id.btn_release).performClick();
        assertTrue(Ui.waitFor(() -> "评价成功".equals(Ui.toast())));
        assertTrue(a.isFinishing());
    }
}
