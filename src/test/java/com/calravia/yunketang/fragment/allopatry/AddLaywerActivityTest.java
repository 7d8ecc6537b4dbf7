package com.calravia.yunketang.fragment.allopatry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.AddLaywerActivity;
import com.calravia.yunketang.fragment.allopatry.activity.lawer.LawterAdapter;
import com.calravia.yunketang.fragment.allopatry.activity.laywerdetails.LaywerDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.fragment.allopatry.fragment.allopatryfragment.LawyerCoordinationFragment;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field.FieldActivity;
import com.calravia.yunketang.fragment.my.activity.allopatry.AllopatryCoordinationActivity;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** 律师入库: my lawyer profile form (region picker, field, photo upload) and what saving it changes. */
@RunWith(RobolectricTestRunner.class)
public class AddLaywerActivityTest {

    @Before
    public void setUp() throws Exception {
        Coord.signIn();
    }

    private static AddLaywerActivity open(int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddLaywerActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AddLaywerActivity.class, i).setup().get();
    }

    private static void submitExpecting(Activity a, String toast) {
        a.findViewById(R.id.rela_enroll).performClick();
        assertEquals(toast, Ui.toast());
    }

    @Test
    public void emptyFieldsAreRefusedInFormOrder() throws Exception {
        AddLaywerActivity a = open(0);
        submitExpecting(a, "律师姓名不能为空！");
        Ui.type(a, R.id.edit_name, "测试律师");
        submitExpecting(a, "律师格言不能为空！");
        Ui.type(a, R.id.edit_maxim, "尽职尽责");
        submitExpecting(a, "业务地域不能为空！");
        Coord.pickFirst(a, R.id.rela_adress);
        submitExpecting(a, "所在律所不能为空！");
        Ui.type(a, R.id.edit_company, "测试律师事务所");
        submitExpecting(a, "执业年限不能为空！");
        Ui.type(a, R.id.edit_year, "2");
        submitExpecting(a, "擅长领域不能为空！");
    }

    @Test
    public void jobRowOpensTheJobListAndTheChosenJobShows() throws Exception {
        AddLaywerActivity a = open(0);
        a.findViewById(R.id.rela_job_choose).performClick();
        Coord.tapDialogRow(R.id.recy_yearlist, 2, R.id.line_take_phone);
        assertEquals("律师", Ui.text(a, R.id.nice_job));
    }

    @Test
    public void savedProfileWithUploadedPhotoJoinsTheDirectoryAsMine() throws Exception {
        AddLaywerActivity a = open(0);
        ShadowActivity sa = shadowOf(a);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.my_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_remove).performClick();
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia m = new LocalMedia();
        m.setPath(face.getPath());
        m.setCut(true);
        m.setCompressed(true);
        m.setCompressPath(face.getPath());
        sa.receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        assertEquals("点击修改图像", Ui.text(a, R.id.text_photo_remind));
        Ui.settle(500);

        Ui.type(a, R.id.edit_name, "测试律师");
        Ui.type(a, R.id.edit_maxim, "尽职尽责");
        Coord.pickFirst(a, R.id.rela_adress);
        assertTrue(Ui.text(a, R.id.nice_adress).contains("-"));
        Ui.type(a, R.id.edit_company, "测试律师事务所");
        Ui.type(a, R.id.edit_year, "2");
        a.findViewById(R.id.nice_field).performClick();
        ShadowActivity.IntentForResult field = sa.getNextStartedActivityForResult();
        assertEquals(FieldActivity.class.getName(), field.intent.getComponent().getClassName());
        sa.receiveResult(field.intent, 1001, new Intent().putExtra("lable", "合同纠纷").putExtra("value", "11"));
        assertEquals("合同纠纷", Ui.text(a, R.id.nice_field));
        a.findViewById(R.id.rela_enroll).performClick();
        assertTrue(Ui.waitFor(a::isFinishing));
        assertEquals("保存成功", Ui.toast());
        assertEquals(1001, sa.getResultCode());

        AllopatryCoordinationActivity host = Robolectric.buildActivity(AllopatryCoordinationActivity.class).setup().get();
        View page = Coord.page(host, LawyerCoordinationFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.recy_answer);
        assertTrue(Ui.waitFor(() -> rv.getAdapter().getItemCount() > 3));
        int mine = -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (((LawterAdapter) rv.getAdapter()).getLists().get(i).getIsSelf()) {
                mine = i;
            }
        }
        LawerBeen me = ((LawterAdapter) rv.getAdapter()).getLists().get(mine);
        assertEquals("测试律师", me.getMemberName());
        assertEquals("合同纠纷", me.getDomain());
        assertTrue(me.getHeadImg().contains("/files/"));
        Coord.tapRow(page, R.id.recy_answer, mine, R.id.next_zb_tv);
        assertEquals("无法和自己打招呼", Ui.toast());

        page.findViewById(R.id.image_editor).performClick();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("type", -1));
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), LaywerDetailsActivity.class).putExtra("id", me.getId());
        LaywerDetailsActivity d = Robolectric.buildActivity(LaywerDetailsActivity.class, profile).setup().get();
        assertTrue(Ui.waitFor(() -> d.findViewById(R.id.rela_revise_message).getVisibility() == View.VISIBLE));
        d.findViewById(R.id.rela_revise_message).performClick();
        Intent edit = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(1, edit.getIntExtra("type", -1));
        AddLaywerActivity form = Robolectric.buildActivity(AddLaywerActivity.class, edit).setup().get();
        assertTrue(Ui.waitFor(() -> "测试律师".equals(Ui.text(form, R.id.edit_name))));
        assertEquals(View.VISIBLE, form.findViewById(R.id.line_revise).getVisibility());
        assertEquals("2", ((TextView) form.findViewById(R.id.edit_year)).getText().toString());
    }
}
