package com.calravia.yunketang.fragment.my.activity.worth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.fragment.my.activity.credentials.MyCredentialsActivity;
import com.calravia.yunketang.fragment.my.activity.credentials.newpage.NewMyCredentialsActivity;
import com.calravia.yunketang.fragment.my.activity.jifen.IntegralActivity;
import com.calravia.yunketang.fragment.my.activity.worth.list.MyWorthListActivity;
import com.calravia.yunketang.fragment.my.activity.yearbrief.YearBriefActivity;
import com.calravia.yunketang.fragment.shopping.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Daily sign-in and points, study-hour certificates and the year review. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    @Before
    public void signIn() throws Exception {
        My.signIn();
    }

    static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    @Test
    public void signingInEarnsPointsShownInTheLogs() throws Exception {
        MyWorthItActivity a = Robolectric.buildActivity(MyWorthItActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> rows(a, R.id.recy_answer) == 7));
        a.findViewById(R.id.image_sign).performClick();
        assertTrue(Ui.waitFor(() -> a.todaySign));
        String score = Ui.text(a, R.id.text_score);
        assertTrue(Integer.parseInt(score) >= 5);
        a.findViewById(R.id.rela_list).performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        MyWorthListActivity list = Robolectric.buildActivity(MyWorthListActivity.class, in).setup().get();
        // the seed member's three earlier records and today's sign-in
        assertTrue(Ui.waitFor(() -> rows(list, R.id.more_rv) >= 4));
        IntegralActivity log = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> score.equals(Ui.text(log, R.id.text_count))));
        assertTrue(rows(log, R.id.recy_answer) >= 4);
        // points earned show as earned
        assertTrue(Ui.text(log, R.id.text_playduration).startsWith("+"));
    }

    /** Opens the date picker behind the given row and picks the date, as a user does. */
    static void pick(Activity a, int row, Calendar day) {
        a.findViewById(row).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void certificatesShowTheMembersStudyHours() throws Exception {
        Screens.post("/api/Course/v3/submitvideotime", "{\"CourseId\":\"104\",\"ViewTime\":3900}");
        for (Class<? extends Activity> c : new Class[]{NewMyCredentialsActivity.class, MyCredentialsActivity.class}) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            assertTrue(c.getSimpleName(), Ui.waitFor(() -> "张三".equals(Ui.text(a, R.id.text_name))));
            // this month's hours: at least the 65 minutes just watched
            assertTrue(Ui.waitFor(() -> Ui.text(a, R.id.text_content).matches("(?s).*共计：[1-9]\\d*小时\\d+分钟。")));
        }
        NewMyCredentialsActivity a = Robolectric.buildActivity(NewMyCredentialsActivity.class).setup().get();
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.DATE, -1);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.YEAR, -1);
        pick(a, R.id.ll_date, start);
        pick(a, R.id.ll_time, end);
        // a range that ended before this month holds none of it
        assertTrue(Ui.waitFor(() -> Ui.text(a, R.id.text_content).endsWith("共计：0小时0分钟。")));
        a.findViewById(R.id.linr_button_two).performClick();
        assertTrue(Ui.waitFor(() -> "张三".equals(Ui.text(a, R.id.text_name))));
    }

    @Test
    public void yearReviewShowsTheSummaryAndSavesAPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        YearBriefActivity a = Robolectric.buildActivity(YearBriefActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> "张三".equals(Ui.text(a, R.id.text_username))));
        assertTrue(Ui.text(a, R.id.text_xueshi).endsWith("分钟"));
        // no gallery under Robolectric: the picture of the card reaches the content resolver's insert
        a.findViewById(R.id.btn_keep).performClick();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
