package com.calravia.yunketang.fragment.mustanswer;

import static com.calravia.yunketang.fragment.my.activity.lawyers.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.mustanswer.activity.answer.AnswerWebViewActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.know.KnowDetailsActivity;
import com.calravia.yunketang.fragment.mustanswer.adapter.UpdateMustMeansAdapter;
import com.calravia.yunketang.fragment.mustanswer.newactivity.KnowTabTest;
import com.calravia.yunketang.fragment.mustanswer.activity.mustLive.MustLiveActivity;
import com.calravia.yunketang.fragment.mustanswer.newactivity.NewMustActivity;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive.NewMustLiveViewPageFragment;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive.NumberFragment;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive.TypeFagemnet;
import com.calravia.yunketang.fragment.my.activity.lawyers.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The column's knowledge detail screen and the pages of its course tab (by term, by type, materials). */
@RunWith(RobolectricTestRunner.class)
public class ColumnPagesTest {

    @Before
    public void signIn() throws Exception {
        Screens.signIn();
    }

    private static boolean playing(Activity a, String t) {
        return KnowTabTest.lesson(a, t).findViewById(R.id.image_zhibo_image).isShown();
    }

    @Test
    public void knowDetailsRefusesAPaidLessonAndPlaysAFreeOne() throws Exception {
        Activity paid = start(KnowDetailsActivity.class, "id", "601");
        tap(KnowTabTest.lesson(paid, "物权编"));
        assertEquals("该课程需购买后才能观看", KnowTabTest.dialog());
        assertTrue(!playing(paid, "物权编"));

        Activity free = start(KnowDetailsActivity.class, "id", "602");
        tap(KnowTabTest.lesson(free, "经济补偿计算")); // not the first row, so it goes through the server's check
        assertTrue(Ui.waitFor(() -> playing(free, "经济补偿计算")));
    }

    private static Activity materials(String id, String name) throws InterruptedException {
        Activity a = start(NewMustActivity.class, "id", id, "name", name);
        tap(a.findViewById(R.id.up_img_dwtext_layout2));
        assertTrue(Ui.waitFor(() -> a.findViewById(R.id.linr_button_update) != null));
        tap(a.findViewById(R.id.linr_button_update));
        return a;
    }

    /** The materials list of UpdateFragment (the pages and their host reuse the id more_rv). */
    private static View shown(View v, int id) {
        if (v instanceof RecyclerView && v.getId() == id
                && ((RecyclerView) v).getAdapter() instanceof UpdateMustMeansAdapter) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static ViewGroup mailDialog(Activity a) throws InterruptedException {
        assertTrue(Ui.waitFor(() -> shown(a.getWindow().getDecorView(), R.id.more_rv) != null
                && ((RecyclerView) shown(a.getWindow().getDecorView(), R.id.more_rv)).getChildCount() > 0));
        RecyclerView files = (RecyclerView) shown(a.getWindow().getDecorView(), R.id.more_rv);
        assertTrue(shows(a, "课程讲义"));
        tap(files.getChildAt(0).findViewById(R.id.image_update));
        assertTrue(Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        return (ViewGroup) ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    /** Types mail into the dialog, sends it, and waits for the toast expected. */
    private static void send(ViewGroup box, String mail, String expected) throws InterruptedException {
        ((EditText) box.findViewById(R.id.edit_company)).setText(mail);
        box.findViewById(R.id.rela_lawcase).performClick();
        Ui.waitFor(() -> expected.equals(Ui.toast()));
        assertEquals(expected, Ui.toast());
    }

    @Test
    public void materialsPageMailsTheFilesOfAFreeColumn() throws Exception {
        Activity a = materials("602", "劳动争议专栏");
        assertTrue(shows(a, "第一期"));
        ViewGroup box = mailDialog(a);
        box.findViewById(R.id.rela_lawcase).performClick();
        assertEquals("邮箱不能为空", Ui.toast());
        send(box, "not-a-mail", "请输入正确的邮箱");
        box = mailDialog(a);
        send(box, "me@mail.example", "课件已发送至邮箱");
    }

    @Test
    public void materialsOfAPaidColumnStayLocked() throws Exception {
        Activity a = materials("601", "民法典专栏");
        send(mailDialog(a), "me@mail.example", "购买后才能下载课件");
    }

    /** The view of the page fragment of class c, found among the screen's nested fragments. */
    private static View page(Activity a, Class<?> c) throws InterruptedException {
        View[] v = new View[1];
        Ui.waitFor(() -> (v[0] = page(((FragmentActivity) a).getSupportFragmentManager(), c)) != null);
        assertTrue(c.getSimpleName(), v[0] != null);
        return v[0];
    }

    private static View page(FragmentManager fm, Class<?> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
            View v = f.isAdded() ? page(f.getChildFragmentManager(), c) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps the first lesson of a page's course list and returns the screen it starts. */
    private static Intent openFirstLesson(View page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.more_rv);
        assertTrue(Ui.waitFor(() -> list.getChildCount() > 0));
        tap(list.getChildAt(0).findViewById(R.id.vper_item_layout));
        return next();
    }

    @Test
    public void coursesByTermAndByTypeOpenTheLessonVideo() throws Exception {
        Activity a = start(NewMustActivity.class, "id", "601", "name", "民法典专栏");
        tap(a.findViewById(R.id.up_img_dwtext_layout2));
        View byTerm = page(a, NumberFragment.class);
        assertTrue(shows(a, "第二期"));
        Intent video = openFirstLesson(byTerm);
        assertEquals(MustLiveActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("id").startsWith("601"));
        assertEquals(1, video.getIntExtra("From", 0));

        assertTrue(Ui.waitFor(() -> a.findViewById(R.id.linr_button_two) != null));
        tap(a.findViewById(R.id.linr_button_two));
        View byType = page(a, TypeFagemnet.class);
        Intent video2 = openFirstLesson(byType);
        assertEquals(MustLiveActivity.class.getName(), video2.getComponent().getClassName());
        assertTrue(video2.getStringExtra("id").startsWith("60"));
    }

    @Test
    public void coursePageHeaderOpensTheColumnRightAfterOpening() throws Exception {
        Activity a = start(NewMustActivity.class, "id", "601", "name", "民法典专栏");
        tap(a.findViewById(R.id.up_img_dwtext_layout2));
        View head = page(a, NewMustLiveViewPageFragment.class);
        RecyclerView columns = head.findViewById(R.id.more_table);
        assertTrue(Ui.waitFor(() -> columns.getChildCount() > 0));
        tap(head.findViewById(R.id.line_knowdianbo));
        Intent know = next();
        assertEquals(KnowDetailsActivity.class.getName(), know.getComponent().getClassName());
        assertEquals("601", know.getStringExtra("id"));
        tap(head.findViewById(R.id.line_invite));
        Intent invite = next();
        assertEquals(AnswerWebViewActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("601", invite.getStringExtra("id"));
    }

    @Test
    public void coursePageRefreshesByTypeBeforeATypeIsPicked() throws Exception {
        Activity a = start(NewMustActivity.class, "id", "601", "name", "民法典专栏");
        tap(a.findViewById(R.id.up_img_dwtext_layout2));
        View head = page(a, NewMustLiveViewPageFragment.class);
        assertTrue(Ui.waitFor(() -> ((RecyclerView) head.findViewById(R.id.more_table)).getChildCount() > 0));
        tap(head.findViewById(R.id.linr_button_two));
        ((SmartRefreshLayout) head.findViewById(R.id.main_SmartRefresh)).autoRefresh();
        Ui.settle(2000);
        assertTrue(head.findViewById(R.id.more_table).isShown());
    }
}
