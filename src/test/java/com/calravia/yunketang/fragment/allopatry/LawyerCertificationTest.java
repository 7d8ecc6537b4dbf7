package com.calravia.yunketang.fragment.allopatry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.AddLaywerActivity;
import com.calravia.yunketang.fragment.allopatry.activity.examine.ExamineActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field.FieldActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.identification.IdentificationLaywerActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails.OrderDetailsActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** 律师认证 (reached by taking another's case order uncertified), 审核中 after it, and the field picker's answer. */
@RunWith(RobolectricTestRunner.class)
public class LawyerCertificationTest {

    @Before
    public void setUp() throws Exception {
        Coord.signIn();
    }

    private static View chip(Activity picker, int group, int child) {
        View row = Coord.row(picker.findViewById(android.R.id.content), R.id.recy_choosefield, group);
        return ((ViewGroup) row.findViewById(R.id.history_fl)).getChildAt(child);
    }

    /** Runs the field picker the caller started, taps the given chips (group, child, ...), saves, hands back its answer. */
    private static void pickFields(Activity caller, int... chips) throws Exception {
        ShadowActivity.IntentForResult f = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(FieldActivity.class.getName(), f.intent.getComponent().getClassName());
        FieldActivity p = Robolectric.buildActivity(FieldActivity.class, f.intent).setup().get();
        assertTrue(Ui.waitFor(() -> Coord.rows(p.findViewById(android.R.id.content), R.id.recy_choosefield) == 3));
        for (int i = 0; i < chips.length; i += 2) {
            chip(p, chips[i], chips[i + 1]).performClick();
        }
        ViewGroup picked = p.findViewById(R.id.history_fl);
        assertEquals(chips.length / 2, picked.getChildCount());
        if (picked.getChildCount() > 1) {
            picked.getChildAt(0).findViewById(R.id.line_clone).performClick();
            assertEquals(chips.length / 2 - 1, picked.getChildCount());
        }
        p.findViewById(R.id.title_keep).performClick();
        assertEquals(1001, shadowOf(p).getResultCode());
        shadowOf(caller).receiveResult(f.intent, 1001, shadowOf(p).getResultIntent());
    }

    /** Picks a photo (its own bytes) from the album for the tapped image row, as AddLaywerActivityTest does; it
     *  uploads at once. */
    private static byte[] photo(Activity a, int id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_remove).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), ("\u0089PNG" + f.getName()).getBytes(StandardCharsets.ISO_8859_1));
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCut(true);
        m.setCompressed(true);
        m.setCompressPath(f.getPath());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        Ui.settle(500);
        return Files.readAllBytes(f.toPath());
    }

    private static void submitExpecting(Activity a, String toast) {
        a.findViewById(R.id.rela_enroll).performClick();
        assertEquals(toast, Ui.toast());
    }

    @Test
    public void fieldPickerReturnsTheTickedFieldsToMyProfileForm() throws Exception {
        AddLaywerActivity a = Robolectric.buildActivity(AddLaywerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddLaywerActivity.class).putExtra("type", 0)).setup().get();
        a.findViewById(R.id.nice_field).performClick();
        pickFields(a, 0, 1, 1, 0, 2, 0);
        assertEquals("刑事辩护,劳动争议", Ui.text(a, R.id.nice_field));
    }

    @Test
    public void uncertifiedMemberTakingAnOrderIsCertifiedThenToldItIsUnderReview() throws Exception {
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", "951")).setup().get();
        assertTrue(Ui.waitFor(() -> d.findViewById(R.id.rela_taking).isShown()));
        d.findViewById(R.id.rela_taking).performClick();
        assertTrue(Ui.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null));
        IdentificationLaywerActivity a = Robolectric.buildActivity(IdentificationLaywerActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals("律师认证", Ui.text(a, R.id.title_bar_text));
        submitExpecting(a, "律所名称不能为空！");
        Ui.type(a, R.id.edit_lvsuo, "北京某某律师事务所");
        submitExpecting(a, "执业证号不能为空！");
        Ui.type(a, R.id.edit_card_number, "11101200000009");
        submitExpecting(a, "律师姓名不能为空！");
        Ui.type(a, R.id.edit_name, "张三");
        submitExpecting(a, "职务不能为空！");
        a.findViewById(R.id.nice_field).performClick();
        pickFields(a, 0, 0);
        assertEquals("合同纠纷", Ui.text(a, R.id.nice_field));
        submitExpecting(a, "职业证书不能为空！");
        photo(a, R.id.image_add_glory);
        submitExpecting(a, "当前职务不能为空！");
        a.findViewById(R.id.rela_job_choose).performClick();
        Coord.tapDialogRow(R.id.recy_yearlist, 2, R.id.line_take_phone);
        assertEquals("律师", Ui.text(a, R.id.nice_job));
        submitExpecting(a, "城市不能为空！");
        Coord.pickFirst(a, R.id.rela_adress);
        submitExpecting(a, "上传图像不能为空！");
        byte[] portrait = photo(a, R.id.my_photo);
        assertEquals("点击修改图像", Ui.text(a, R.id.text_photo_remind));
        submitExpecting(a, "联系方式不能为空！");
        Field head = IdentificationLaywerActivity.class.getDeclaredField("photoimage");
        head.setAccessible(true);
        try (InputStream in = new URL((String) head.get(a)).openStream()) {
            assertArrayEquals(portrait, in.readAllBytes());
        }
        Ui.type(a, R.id.edit_phone, Ui.PHONE);
        submitExpecting(a, "请勾选服务协议");
        a.findViewById(R.id.radio_check).performClick();
        a.findViewById(R.id.rela_enroll).performClick();
        assertTrue(Ui.waitFor(a::isFinishing));

        ExamineActivity e = Robolectric.buildActivity(ExamineActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("律师认证", Ui.text(e, R.id.title_bar_text));
        e.findViewById(R.id.rela_enroll).performClick();
        assertTrue(e.isFinishing());
        d.findViewById(R.id.rela_taking).performClick();
        assertTrue(Ui.waitFor(() -> "律师认证审核中，请耐心等待".equals(Ui.toast())));
    }
}
