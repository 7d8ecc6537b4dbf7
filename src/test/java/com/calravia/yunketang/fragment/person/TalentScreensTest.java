package com.calravia.yunketang.fragment.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.person.activity.addperson.AddPersonActivity;
import com.calravia.yunketang.fragment.person.activity.details.PersonDetailsActivity;
import com.calravia.yunketang.fragment.person.activity.notify.PersonAnswerActivity;
import com.calravia.yunketang.fragment.person.activity.notifydetails.NotifyDetailsActivity;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Talent enrolment and the talent screens nothing in the app starts now, each from its Intent. */
@RunWith(RobolectricTestRunner.class)
public class TalentScreensTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // the app's tap guard is static and outlives a test, while the clock restarts
        Ui.forgetTaps();
        while (next() != null) {
            // drop screens earlier tests started
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AddPersonActivity enrolPage() throws Exception {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, new Intent()
                .putExtra("shakydetails", "/page/person").putExtra("typepage", 3)).setup().get();
        details.findViewById(R.id.btn_enlist).performClick();
        Intent i = next();
        assertEquals(AddPersonActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(AddPersonActivity.class, i).setup().get();
    }

    private static void pickFirstCertType(AddPersonActivity a) throws Exception {
        a.findViewById(R.id.nice_spinner).performClick();
        BottomSheetDialog d = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView types = d.findViewById(R.id.recy_series_list);
        assertTrue(Ui.waitFor(() -> types.getChildCount() == 2));
        types.getChildAt(0).findViewById(R.id.line_item).performClick();
    }

    @Test
    public void enrolsForATalentCertificate() throws Exception {
        AddPersonActivity a = enrolPage();
        Ui.settle(300);
        pickFirstCertType(a);
        assertEquals("企业合规师", Ui.text(a, R.id.nice_spinner));
        Ui.type(a, R.id.edit_name, "王五");
        Ui.type(a, R.id.edit_phone, "13900000001");
        a.findViewById(R.id.rela_enroll).performClick();
        assertTrue(Ui.waitFor(a::isFinishing));
        assertEquals("提交成功", Ui.toast());
    }

    @Test
    public void enrolmentRefusesMissingOrWrongFields() throws Exception {
        AddPersonActivity a = enrolPage();
        View send = a.findViewById(R.id.rela_enroll);
        send.performClick();
        assertEquals("请输入姓名", Ui.toast());
        Ui.type(a, R.id.edit_name, "王五");
        send.performClick();
        assertEquals("请输入手机号", Ui.toast());
        Ui.type(a, R.id.edit_phone, "1390000000");
        send.performClick();
        assertEquals("请输入正确的手机号码", Ui.toast());
        Ui.type(a, R.id.edit_phone, "13900000001");
        send.performClick();
        assertEquals("请选择意向证书", Ui.toast());
    }

    @Test
    public void talentDetailShowsItsImageAndLeadsToEnrolment() throws Exception {
        PersonDetailsActivity a = Robolectric.buildActivity(PersonDetailsActivity.class, new Intent()
                .putExtra("id", "1").putExtra("shakydetails", "/page/person").putExtra("typepage", 3)).setup().get();
        SubsamplingScaleImageView img = a.findViewById(R.id.kctx_info_js_img);
        assertTrue(Ui.waitFor(img::hasImage));
        a.findViewById(R.id.rela_zhibo_in).performClick();
        Intent i = next();
        assertEquals(DetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("typepage", 0));
    }

    @Test
    public void noticesListOpensANoticeWithItsTitleAndDate() throws Exception {
        PersonAnswerActivity a = Robolectric.buildActivity(PersonAnswerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recy_answer);
        assertTrue(Ui.waitFor(() -> list.getChildCount() == 2));
        list.getChildAt(1).findViewById(R.id.line_item).performClick();
        Intent i = next();
        assertEquals("3", i.getStringExtra("id"));
        NotifyDetailsActivity n = Robolectric.buildActivity(NotifyDetailsActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> "第二期人才培训班招募".equals(Ui.text(n, R.id.text_term))));
        assertEquals("2024-04-20", Ui.text(n, R.id.text_time));
    }
}
