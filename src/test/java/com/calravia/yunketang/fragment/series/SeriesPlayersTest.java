package com.calravia.yunketang.fragment.series;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.new2series.Play;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.SeriesCourseDianBoActivity;
import com.calravia.yunketang.fragment.series.activity.SeriesCourseDetailsActivity;
import com.calravia.yunketang.fragment.series.activity.dianbo.PolyvDianBoActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The series detail (from home), the single-video player and the older series player (from its Intent). */
@RunWith(RobolectricTestRunner.class)
public class SeriesPlayersTest {

    @Before
    public void setUp() throws Exception {
        Play.signIn();
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    @Test
    public void seriesDetailListsItsLives() throws Exception {
        SeriesCourseDetailsActivity a = start(SeriesCourseDetailsActivity.class,
                new Intent().putExtra("id", "301").putExtra("type", "进行中").putExtra("title", "合同纠纷全流程"));
        assertTrue(Ui.waitFor(() -> Play.withText(a, "公司法修订要点直播") != null));
        assertTrue(Ui.waitFor(() -> a.findViewById(R.id.lubo_rv) != null && ((RecyclerView) a.findViewById(R.id.lubo_rv)).getChildCount() > 1));
        Play.taps();
        ((RecyclerView) a.findViewById(R.id.lubo_rv)).getChildAt(1).findViewById(R.id.lubo_item_Iv_layout_p).performClick();
        assertTrue(Ui.waitFor(() -> PolyvDianBoActivity.class.getName().equals(Play.nextName()))); // a free live's replay
    }

    @Test
    public void singleVideoPlays() throws Exception {
        PolyvDianBoActivity a = start(PolyvDianBoActivity.class, new Intent().putExtra("vid", "vid201")
                .putExtra("image", "<p>x</p>").putExtra("title", "公司法修订要点直播").putExtra("viewername", "张三")
                .putExtra("onlyId", Ui.PHONE));
        PolyvVideoView video = a.findViewById(R.id.polyv_video_view);
        assertTrue(Ui.waitFor(() -> video.getCurrentPosition() > 0));
    }

    @Test
    public void olderSeriesPlayerLoadsItsLessons() throws Exception {
        SeriesCourseDianBoActivity a = start(SeriesCourseDianBoActivity.class, new Intent().putExtra("id", 302));
        assertTrue(Ui.waitFor(() -> Play.withText(a, "会见与阅卷") != null));
    }
}
