package com.calravia.yunketang.fragment.mustanswer.newactivity;

import static com.calravia.yunketang.fragment.my.activity.lawyers.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.lawyers.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** The column's knowledge-videos tab: catalogue, play checks, progress upload, materials by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class KnowTabTest {

    @Before
    public void signIn() throws Exception {
        Screens.signIn();
    }

    /** The lesson row titled t in the opened catalogue. */
    public static View lesson(Activity a, String t) {
        View list = a.findViewById(R.id.recy_series_list);
        try { assertTrue(Ui.waitFor(() -> find(list, t) != null)); } catch (InterruptedException e) { throw new AssertionError(e); }
        View v = find(list, t);
        while (v.getId() != R.id.item_layout) v = (View) v.getParent();
        return v;
    }

    public static String dialog() throws InterruptedException {
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String m = String.valueOf(shadowOf(d).getMessage());
        d.dismiss();
        return m;
    }

    static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
        c.setRequestProperty("Token", Const.TOKEN);
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void paidLessonRefusedFreeOnePlaysAndItsProgressIsUploaded() throws Exception {
        Activity a = start(NewMustActivity.class, "id", "601", "name", "民法典专栏");
        RecyclerView list = a.findViewById(R.id.recy_series_list);
        assertTrue(Ui.waitFor(() -> list.getChildCount() > 0));
        tap(list.getChildAt(0).findViewById(R.id.line_bag));
        tap(lesson(a, "物权编"));
        assertEquals("该课程需购买后才能观看", dialog());
        View free = lesson(a, "导学");
        tap(free);
        assertTrue(Ui.waitFor(() -> lesson(a, "导学").findViewById(R.id.image_zhibo_image).isShown()));
        assertTrue(Ui.waitFor(() -> {
            try {
                return !get("/api/Spec/v1/getrate?sectionId=601").contains("\"CourseId\": \"6011\", \"VideoTime\": 0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void materialsGoByMailOnlyWhenTheColumnAllowsIt() throws Exception {
        Activity paid = start(NewMustActivity.class, "id", "601", "name", "民法典专栏");
        tap(paid.findViewById(R.id.linr_button_four));
        RecyclerView files = paid.findViewById(R.id.recy_update_list);
        assertTrue(Ui.waitFor(() -> files.getChildCount() > 0));
        tap(files.getChildAt(0).findViewById(R.id.image_update));
        assertEquals("您还不是会员，暂时无法下载", Ui.toast());

        Activity free = start(NewMustActivity.class, "id", "602", "name", "劳动争议专栏");
        tap(free.findViewById(R.id.linr_button_four));
        RecyclerView list = free.findViewById(R.id.recy_update_list);
        assertTrue(Ui.waitFor(() -> list.getChildCount() > 0));
        tap(list.getChildAt(0).findViewById(R.id.image_update));
        assertTrue(Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ViewGroup box = (ViewGroup) ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        box.findViewById(R.id.rela_lawcase).performClick();
        assertEquals("邮箱不能为空", Ui.toast());
        ((EditText) box.findViewById(R.id.edit_company)).setText("me@mail.example");
        box.findViewById(R.id.rela_lawcase).performClick();
        // this presenter toasts the reply's Data; a refusal would toast its Msg
        assertTrue(Ui.waitFor(() -> "课件已发送至邮箱".equals(Ui.toast())));
    }
}
