package com.calravia.yunketang.fragment.my.activity.personaldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.LawFirmActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MallboxActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MyPhoneActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.ReplacePhone;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.ReplacePhoneSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile's firm, e-mail and phone editors hand their value back to the profile (saved on leaving it). */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {

    @Before
    public void signIn() throws Exception {
        My.signIn();
    }

    static void keep(Activity profile, Activity editor, int button) {
        editor.findViewById(button).performClick();
        assertTrue(editor.isFinishing());
        shadowOf(profile).receiveResult(ProfileTest.asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void firmEditReachesTheProfileAndBackDropsIt() throws Exception {
        PersonalDetailsActivity a = ProfileTest.open();
        LawFirmActivity f = ProfileTest.editor(a, R.id.rela_lawfirm, LawFirmActivity.class);
        assertEquals("所在律所", Ui.text(f, R.id.title_bar_text));
        assertEquals("北京某某律师事务所", Ui.text(f, R.id.edit_name));
        Ui.type(f, R.id.edit_name, " 上海某某律师事务所 ");
        keep(a, f, R.id.title_keep);
        assertEquals("上海某某律师事务所", Ui.text(a, R.id.text_compy));
        f = ProfileTest.editor(a, R.id.rela_lawfirm, LawFirmActivity.class);
        Ui.type(f, R.id.edit_name, "别的律所");
        keep(a, f, R.id.left_img_view);
        assertEquals("上海某某律师事务所", Ui.text(a, R.id.text_compy));
    }

    @Test
    public void emailStartsEmptyOverThePlaceholderAndIsKept() throws Exception {
        PersonalDetailsActivity a = ProfileTest.open();
        assertEquals("去填写", Ui.text(a, R.id.text_email));
        MallboxActivity m = ProfileTest.editor(a, R.id.line_mallbox, MallboxActivity.class);
        assertEquals("", Ui.text(m, R.id.edit_name));
        Ui.type(m, R.id.edit_name, "zhang@example.cn");
        keep(a, m, R.id.title_keep);
        assertEquals("zhang@example.cn", Ui.text(a, R.id.text_email));
    }

    @Test
    public void phonePageShowsTheNumberAndTakesTheReplacedOne() throws Exception {
        PersonalDetailsActivity a = ProfileTest.open();
        MyPhoneActivity p = ProfileTest.editor(a, R.id.rela_phone, MyPhoneActivity.class);
        assertEquals(Ui.PHONE, Ui.text(p, R.id.text_phone));
        p.findViewById(R.id.line_replace).performClick();
        assertEquals(ReplacePhone.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // what ReplacePhone starts once the server took the new number
        Intent done = new Intent(p, ReplacePhoneSuccessActivity.class).putExtra("phone", "13900000008");
        Robolectric.buildActivity(ReplacePhoneSuccessActivity.class, done).setup().get().findViewById(R.id.btn_success).performClick();
        assertEquals("13900000008", Ui.text(p, R.id.text_phone));
        keep(a, p, R.id.left_img_view);
        assertEquals("13900000008", Ui.text(a, R.id.text_phone));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(p);
    }
}
