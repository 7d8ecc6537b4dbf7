package com.calravia.yunketang.fragment.allopatry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.allopatry.activity.laywerdetails.LaywerDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.activity.message.LaywerMessageActivity;
import com.calravia.yunketang.fragment.allopatry.activity.messagedetails.MessageDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A lawyer's profile, the chat with them and my message threads. */
@RunWith(RobolectricTestRunner.class)
public class LawyerChatTest {

    @Before
    public void setUp() throws Exception {
        Coord.signIn();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static MessageDetailsActivity chatWith(String id) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LaywerDetailsActivity.class).putExtra("id", id);
        LaywerDetailsActivity d = Robolectric.buildActivity(LaywerDetailsActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> d.findViewById(R.id.rela_call_message).getVisibility() == View.VISIBLE));
        d.findViewById(R.id.rela_call_message).performClick();
        return Robolectric.buildActivity(MessageDetailsActivity.class, next()).setup().get();
    }

    private static String lastMessage(MessageDetailsActivity c) {
        View root = c.findViewById(android.R.id.content);
        return Coord.rowText(root, R.id.recy_answer, Coord.rows(root, R.id.recy_answer) - 1, R.id.message_right);
    }

    @Test
    public void profileShowsTheLawyerAndOffersAChat() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LaywerDetailsActivity.class).putExtra("id", "902");
        LaywerDetailsActivity d = Robolectric.buildActivity(LaywerDetailsActivity.class, i).setup().get();
        assertTrue(Ui.waitFor(() -> "刘律师".equals(Ui.text(d, R.id.text_name))));
        assertEquals("上海某某律师事务所", Ui.text(d, R.id.text_company));
        assertEquals("12年", Ui.text(d, R.id.text_year));
        assertEquals("代表案例：某诈骗案无罪辩护", Ui.text(d, R.id.text_deputycases));
        assertEquals(View.GONE, d.findViewById(R.id.rela_revise_message).getVisibility());
        d.findViewById(R.id.rela_call_message).performClick();
        Intent chat = next();
        assertEquals(MessageDetailsActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("902", chat.getStringExtra("ToLayerId"));
        assertEquals(0, chat.getIntExtra("IsLawyer", -1));
    }

    @Test
    public void sentMessageShowsInTheChatAndItsThreadInMyMessages() throws Exception {
        MessageDetailsActivity c = chatWith("903");
        assertEquals("周律师", Ui.text(c, R.id.title_bar_text));
        assertEquals("执业3年", Ui.text(c, R.id.text_year));
        Ui.type(c, R.id.edit_message, "您好，想咨询劳动仲裁");
        c.findViewById(R.id.rela_send).performClick();
        assertTrue(Ui.waitFor(() -> "发送成功".equals(Ui.toast())));
        assertTrue(Ui.waitFor(() -> ((RecyclerView) c.findViewById(R.id.recy_answer)).getAdapter().getItemCount() > 0));
        assertEquals("您好，想咨询劳动仲裁", lastMessage(c));
        assertEquals("", Ui.text(c, R.id.edit_message));

        LaywerMessageActivity m = Robolectric.buildActivity(LaywerMessageActivity.class).setup().get();
        View root = m.findViewById(android.R.id.content);
        assertTrue(Ui.waitFor(() -> Coord.rows(root, R.id.recy_answer) > 0));
        int row = 0;
        while (!"周律师".equals(Coord.rowText(root, R.id.recy_answer, row, R.id.f1_js_name_tv))) {
            row++;
        }
        assertEquals("您好，想咨询劳动仲裁", Coord.rowText(root, R.id.recy_answer, row, R.id.f1_introduction));
        Coord.tapRow(root, R.id.recy_answer, row, R.id.rela_lvdetails);
        Intent thread = next();
        assertEquals("903", thread.getStringExtra("ToLayerId"));
        MessageDetailsActivity again = Robolectric.buildActivity(MessageDetailsActivity.class, thread).setup().get();
        assertEquals("周律师", Ui.text(again, R.id.title_bar_text));
        assertTrue(Ui.waitFor(() -> ((RecyclerView) again.findViewById(R.id.recy_answer)).getAdapter().getItemCount() > 0));
        assertEquals("您好，想咨询劳动仲裁", lastMessage(again));
    }

    @Test
    public void emptyMessageIsRefused() throws Exception {
        MessageDetailsActivity c = chatWith("901");
        c.findViewById(R.id.rela_send).performClick();
        assertTrue(Ui.waitFor(() -> "消息内容不能为空".equals(Ui.toast())));
    }
}
