package com.calravia.yunketang.fragment.my.activity.personaldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Backend;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MallboxActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.PetNameActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.ReplacePhone;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.ReplacePhoneSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Profile (PersonalDetailsActivity) and its editors. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void signIn() throws Exception {
        My.signIn();
    }

    static PersonalDetailsActivity open() throws InterruptedException {
        PersonalDetailsActivity a = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> Ui.text(a, R.id.text_phone).equals(Ui.PHONE)));
        return a;
    }

    static Intent asked;

    static <T extends Activity> T editor(Activity from, int row, Class<T> cls) {
        from.findViewById(row).performClick();
        Intent in = asked = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    @Test
    public void editedNicknameIsSavedOnBack() throws Exception {
        PersonalDetailsActivity a = open();
        assertEquals("张三", Ui.text(a, R.id.text_name));
        PetNameActivity pet = editor(a, R.id.rela_pet_name, PetNameActivity.class);
        assertEquals("张三", Ui.text(pet, R.id.edit_name));
        Ui.type(pet, R.id.edit_name, "小张");
        pet.findViewById(R.id.title_keep).performClick();
        assertTrue(pet.isFinishing());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
                shadowOf(pet).getResultIntent());
        assertEquals("小张", Ui.text(a, R.id.text_petname));
        a.findViewById(R.id.left_img_view).performClick();
        assertTrue(Ui.waitFor(a::isFinishing));
        PersonalDetailsActivity again = open();
        assertEquals("小张", Ui.text(again, R.id.text_petname));
        ((TextView) again.findViewById(R.id.text_petname)).setText("张三");
        again.savePersonal();
        Ui.waitFor(again::isFinishing);
    }

    @Test
    public void emptyNicknameAndEmailAreRefused() throws Exception {
        PersonalDetailsActivity a = open();
        PetNameActivity pet = editor(a, R.id.rela_pet_name, PetNameActivity.class);
        Ui.type(pet, R.id.edit_name, "  ");
        pet.findViewById(R.id.title_keep).performClick();
        assertFalse(pet.isFinishing());
        MallboxActivity mail = editor(a, R.id.line_mallbox, MallboxActivity.class);
        Ui.type(mail, R.id.edit_name, "");
        mail.findViewById(R.id.title_keep).performClick();
        assertEquals("邮箱为空", Ui.toast());
        assertFalse(mail.isFinishing());
    }

    @Test
    public void signingOutEndsTheSession() throws Exception {
        PersonalDetailsActivity a = open();
        a.findViewById(R.id.rela_back_login).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("退出登录成功", Ui.toast());
        assertEquals(Const.LoginStateEnum.NOLOGIN, Const.LoginState);
        assertTrue(a.isFinishing());
    }

    static ReplacePhone changeTo(String phone, boolean rightCode) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ReplacePhone r = Robolectric.buildActivity(ReplacePhone.class).setup().get();
        Ui.type(r, R.id.edit_name, phone);
        System.clearProperty("backend.code." + phone);
        r.findViewById(R.id.text_checkCode).performClick();
        Ui.settle(300);
        String code = Backend.smsCode(phone);
        Ui.type(r, R.id.edit_code, rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        r.findViewById(R.id.btn_success).performClick();
        return r;
    }

    @Test
    public void phoneIsChangedWithTheSmsCode() throws Exception {
        ReplacePhone r = Robolectric.buildActivity(ReplacePhone.class).setup().get();
        r.findViewById(R.id.btn_success).performClick();
        assertEquals("手机号码或者验证码为空", Ui.toast());
        r = changeTo("13900000009", false);
        assertTrue(Ui.waitFor(() -> "验证码错误".equals(Ui.toast())));
        r = changeTo("13900000009", true);
        assertTrue(Ui.waitFor(r::isFinishing));
        Intent done = shadowOf(r).getNextStartedActivity();
        assertEquals(ReplacePhoneSuccessActivity.class.getName(), done.getComponent().getClassName());
        Activity ok = Robolectric.buildActivity(ReplacePhoneSuccessActivity.class, done).setup().get();
        assertTrue(Ui.text(ok, R.id.text_phone).endsWith("13900000009"));
        assertTrue(Ui.waitFor(changeTo(Ui.PHONE, true)::isFinishing));
    }
}
