package com.calravia.yunketang.startpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.person.activity.addperson.AddPersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    private static String enlist(int typepage) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("shakydetails", "http://127.0.0.1/img/addetail.png").putExtra("typepage", typepage);
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, i).setup().get();
        assertEquals("活动详情", Ui.text(d, R.id.title_bar_text));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_enlist).getVisibility());
        d.findViewById(R.id.btn_enlist).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void enlistOpensMembershipAfterLoginOrTheTalentForm() {
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        assertEquals(LoginActivity.class.getName(), enlist(1));
        assertEquals(AddPersonActivity.class.getName(), enlist(3));
        Const.LoginState = Const.LoginStateEnum.LOGIN;
        assertEquals(MyMemberActivity.class.getName(), enlist(2));
    }
}
