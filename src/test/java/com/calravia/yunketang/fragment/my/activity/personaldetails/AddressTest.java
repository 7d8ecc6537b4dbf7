package com.calravia.yunketang.fragment.my.activity.personaldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.my.My;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.AddMyAdressActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MyAdressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** Shipping addresses: list, add (fields checked, region picker), pick for an order, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    static void fill(Activity a, String name, String phone, String mail, String address) {
        Ui.type(a, R.id.edit_name, name);
        Ui.type(a, R.id.edit_phone, phone);
        Ui.type(a, R.id.edit_emall, mail);
        Ui.type(a, R.id.edit_adress, address);
        a.findViewById(R.id.btn_addcart).performClick();
    }

    /** The row that shows this name (other tests may have stored addresses too), or null. */
    static View row(RecyclerView list, String name, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i).findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void addressIsAddedPickedAndDeleted() throws Exception {
        My.signIn();
        Activity list = Robolectric.buildActivity(MyAdressActivity.class).setup().get();
        list.findViewById(R.id.image_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddMyAdressActivity a = Robolectric.buildActivity(AddMyAdressActivity.class, add).setup().get();
        assertEquals("添加地址", Ui.text(a, R.id.title_bar_text));
        a.findViewById(R.id.rela_city).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle(100);
        assertEquals("北京市-东城区", Ui.text(a, R.id.text_address));
        fill(a, "李四", "13911112222", "li@example.com", "东城区某街1号");
        assertTrue(Ui.waitFor(a::isFinishing));
        assertEquals("保存成功", Ui.toast());
        Intent back = shadowOf(a).getResultIntent();
        assertEquals("东城区某街1号", back.getStringExtra("adress"));
        assertEquals("13911112222", back.getStringExtra("phone"));

        // picked for an order (type 0, as the order screen starts it): the row answers with its fields
        MyAdressActivity pick = Robolectric.buildActivity(MyAdressActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        RecyclerView rows = pick.findViewById(R.id.recy_adress);
        assertTrue(Ui.waitFor(() -> row(rows, "李四", R.id.line_editadress) != null));
        row(rows, "李四", R.id.line_editadress).performClick();
        assertTrue(pick.isFinishing());
        assertEquals("李四", shadowOf(pick).getResultIntent().getStringExtra("name"));
        assertEquals("东城区某街1号", shadowOf(pick).getResultIntent().getStringExtra("adress"));

        // edited, then deleted
        MyAdressActivity mine = Robolectric.buildActivity(MyAdressActivity.class).setup().get();
        RecyclerView mineRows = mine.findViewById(R.id.recy_adress);
        assertTrue(Ui.waitFor(() -> row(mineRows, "李四", R.id.line_editor) != null));
        row(mineRows, "李四", R.id.line_editor).performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        AddMyAdressActivity e = Robolectric.buildActivity(AddMyAdressActivity.class, edit).setup().get();
        assertEquals("李四", Ui.text(e, R.id.edit_name));
        e.findViewById(R.id.title_del).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Ui.waitFor(e::isFinishing));
        MyAdressActivity empty = Robolectric.buildActivity(MyAdressActivity.class).setup().get();
        RecyclerView left = empty.findViewById(R.id.recy_adress);
        Ui.settle(500);
        assertNull(row(left, "李四", R.id.line_editor));
    }

    @Test
    public void addressFieldsAreChecked() throws Exception {
        AddMyAdressActivity a = Robolectric.buildActivity(AddMyAdressActivity.class).setup().get();
        fill(a, "", "13911112222", "li@example.com", "某街");
        assertEquals("请输入收货人", Ui.toast());
        fill(a, "李四", "1391111", "li@example.com", "某街");
        assertEquals("请输入正确的手机号码", Ui.toast());
        fill(a, "李四", "13911112222", "li-example.com", "某街");
        assertEquals("邮箱格式错误", Ui.toast());
        fill(a, "李四", "13911112222", "li@example.com", "");
        assertEquals("请输入详细地址", Ui.toast());
        assertFalse(a.isFinishing());
    }
}
