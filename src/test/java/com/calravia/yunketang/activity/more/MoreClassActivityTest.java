package com.calravia.yunketang.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.Llive.newlive.NewLiveDetailsTableActivity;
import com.calravia.yunketang.activity.course.CourseChooseActivity;
import com.calravia.yunketang.activity.more.classify.MoreClassActivity;
import com.calravia.yunketang.activity.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreClassActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView.Adapter<?> list(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.more_rv)).getAdapter();
    }

    /** The first row's course name, null while the list has no row laid out. */
    private static String first(Activity a) {
        View row = ((RecyclerView) a.findViewById(R.id.more_rv)).getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.f1_js_name_tv)).getText().toString();
    }

    /** Opened from a Home domain: that domain's courses; the filter narrows them by teacher. */
    @Test
    public void categoryListFiltersThroughCourseChoose() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MoreClassActivity.class)
                .putExtra("name", "民商事").putExtra("FileId", "1");
        MoreClassActivity more = Robolectric.buildActivity(MoreClassActivity.class, start).setup().get();
        assertTrue(Ui.waitFor(() -> list(more).getItemCount() == 2));
        assertEquals("民商事", Ui.text(more, R.id.title_bar_text));
        assertTrue(Ui.waitFor(() -> first(more) != null));
        String newest = first(more);
        more.findViewById(R.id.linr_button_three).performClick(); // 价格最低 after 最新: another order
        assertTrue(Ui.waitFor(() -> first(more) != null && !first(more).equals(newest)));
        Ui.settle(1100);

        more.findViewById(R.id.linr_button_screen).performClick();
        Intent choose = next();
        assertEquals(CourseChooseActivity.class.getName(), choose.getComponent().getClassName());
        CourseChooseActivity filter = Robolectric.buildActivity(CourseChooseActivity.class, choose).setup().get();
        RecyclerView teachers = filter.findViewById(R.id.recyc_give_lessons);
        assertTrue(teachers.getAdapter().getItemCount() > 1);
        filter.onRecyclerItemClick(filter.findViewById(R.id.btn_text_lessiom), 3); // 王芳, sorted by name
        filter.findViewById(R.id.btn_define).performClick();
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("1", result.getStringExtra("FileIds"));
        assertEquals("王芳", result.getStringExtra("Pro"));

        shadowOf(more).receiveResult(choose, Activity.RESULT_OK, result);
        assertTrue(Ui.waitFor(() -> list(more).getItemCount() == 1));
        Ui.settle(1100);
        RecyclerView rv = more.findViewById(R.id.more_rv);
        rv.getChildAt(0).findViewById(R.id.line_dianbo).performClick();
        Intent detail = next();
        assertEquals(NewLiveDetailsTableActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("id"));
        more.findViewById(R.id.image_sousuo).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void filterResetMeansAll() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MoreClassActivity.class)
                .putExtra("name", "民商事").putExtra("FileId", "1");
        MoreClassActivity more = Robolectric.buildActivity(MoreClassActivity.class, start).setup().get();
        assertTrue(Ui.waitFor(() -> list(more).getItemCount() == 2));
        more.findViewById(R.id.linr_button_screen).performClick();
        CourseChooseActivity filter = Robolectric.buildActivity(CourseChooseActivity.class, next()).setup().get();
        filter.findViewById(R.id.btn_resetting).performClick();
        filter.findViewById(R.id.btn_define).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("", result.getStringExtra("FileIds"));
        assertEquals("全部", result.getStringExtra("name"));
    }

    @Test
    public void moreListShowsAllCourses() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> list(more).getItemCount() == 5));
    }
}
