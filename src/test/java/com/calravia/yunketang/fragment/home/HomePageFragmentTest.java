package com.calravia.yunketang.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.activity.more.classify.MoreClassActivity;
import com.calravia.yunketang.activity.search.SearchActivity;
import com.calravia.yunketang.consts.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Ui.waitFor(() -> count(R.id.lubo_rv) > 0 && count(R.id.recy_zhibo) > 0 && count(R.id.lubo_table) > 0));
    }

    private int count(int id) {
        RecyclerView rv = main.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void click(int id) throws InterruptedException {
        Ui.settle(1100); // the home page lets one tap through per second
        main.findViewById(id).performClick();
    }

    @Test
    public void showsTheServersListsAndOpensSearchAndCategories() throws Exception {
        assertEquals(3, count(R.id.lubo_table)); // one per domain in the seed
        click(R.id.rela_main_search);
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.line_more);
        assertEquals(MoreClassActivity.class.getName(), next().getComponent().getClassName());
        RecyclerView table = main.findViewById(R.id.lubo_table);
        Ui.settle(1100);
        table.getChildAt(1).findViewById(R.id.f4_play_record).performClick();
        Intent more = next();
        assertEquals(MoreClassActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("刑事辩护", more.getStringExtra("name"));
    }

    @Test
    public void signInIconAndMessagesNeedLogin() throws Exception {
        View sign = main.findViewById(R.id.image_sign);
        sign.performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.rela_meaagse);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
