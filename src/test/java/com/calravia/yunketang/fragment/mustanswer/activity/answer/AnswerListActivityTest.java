package com.calravia.yunketang.fragment.mustanswer.activity.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The answer list (started from its manifest entry; nothing in the app opens it): Volley JSON from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerListActivityTest {

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static boolean step(DrawerLayout dl) {
        dl.computeScroll();
        return true;
    }

    @Test
    public void showsAnswersAndTheTypeTreeInTheDrawer() throws Exception {
        Backend.start();
        AnswerListActivity a = Robolectric.buildActivity(AnswerListActivity.class).setup().get();
        RecyclerView answers = a.findViewById(R.id.jiexi_rv);
        assertTrue(Ui.waitFor(() -> texts(answers).contains("合同纠纷|口头合同是否有效？|合同可以采用口头形式，聊天记录可作为证据。")));
        RecyclerView tree = a.findViewById(R.id.lv_drawer_left);
        assertTrue(Ui.waitFor(() -> texts(tree).contains("劳动争议|试用期可以随意辞退吗？")));
        assertEquals("打开左边侧滑", Ui.text(a, R.id.btn_drawer_left));
        a.findViewById(R.id.line_invite).performClick();
        DrawerLayout dl = a.findViewById(R.id.dl_layout);
        // the drawer slides on drawing frames, which Robolectric doesn't draw: step it as a frame would
        assertTrue(Ui.waitFor(() -> step(dl) && dl.isDrawerOpen(tree) && "关闭左边侧滑".equals(Ui.text(a, R.id.btn_drawer_left))));
        a.findViewById(R.id.line_invite).performClick();
        assertTrue(Ui.waitFor(() -> step(dl) && !dl.isDrawerOpen(tree) && "打开左边侧滑".equals(Ui.text(a, R.id.btn_drawer_left))));
    }
}
