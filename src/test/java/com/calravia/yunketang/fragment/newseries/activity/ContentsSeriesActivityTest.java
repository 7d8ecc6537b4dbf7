package com.calravia.yunketang.fragment.newseries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.new2series.Play;
import com.calravia.yunketang.fragment.new2series.activity.seriesdetails.NewSeriesCourseDianBoActivity;
import com.calravia.yunketang.fragment.newseries.activity.contents.ContentsSeriesActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Reviews are written from the series player's review tab; only a bought series may be reviewed. */
@RunWith(RobolectricTestRunner.class)
public class ContentsSeriesActivityTest {

    @Before
    public void setUp() throws Exception {
        Play.signIn();
    }

    private NewSeriesCourseDianBoActivity player(int id, String title) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewSeriesCourseDianBoActivity.class).putExtra("id", id);
        NewSeriesCourseDianBoActivity a = Robolectric.buildActivity(NewSeriesCourseDianBoActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> title.equals(Ui.text(a, R.id.text_title))));
        Play.taps();
        a.findViewById(R.id.linr_button_three).performClick();
        Play.taps();
        a.findViewById(R.id.line_invite).performClick();
        return a;
    }

    @Test
    public void reviewOfAChapterReachesTheSeriesComments() throws Exception {
        player(302, "刑事辩护基础班");
        Intent i = Play.next();
        assertEquals(ContentsSeriesActivity.class.getName(), i.getComponent().getClassName());
        ContentsSeriesActivity c = Robolectric.buildActivity(ContentsSeriesActivity.class, i).setup().get();
        assertEquals("刑事辩护基础班", Ui.text(c, R.id.f1_js_name_tv));
        c.findViewById(R.id.btn_release).performClick();
        assertEquals("章节不能为空！", Ui.toast());
        c.findViewById(R.id.rela_field).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        Ui.settle(200);
        ((View) Play.withText(sheet.getWindow().getDecorView(), "庭前准备").getParent()).performClick();
        assertEquals("庭前准备", Ui.text(c, R.id.text_field));
        c.findViewById(R.id.btn_release).performClick();
        assertEquals("您的宝贵意见不能为空！", Ui.toast());
        Ui.type(c, R.id.edit_context, "讲得清楚");
        c.findViewById(R.id.btn_release).performClick();
        assertTrue(Ui.waitFor(() -> "评价成功".equals(Ui.toast())));
        assertTrue(Play.get("/api/Course/v1/appraiselist?SeriesId=302").contains("讲得清楚"));
    }

    @Test
    public void notBoughtSeriesCannotBeReviewed() throws Exception {
        player(301, "合同纠纷全流程");
        assertEquals("您还不是会员，无法进行评论", Ui.toast());
        assertEquals(null, Play.next());
    }
}
