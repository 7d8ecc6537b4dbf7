package com.calravia.yunketang.fragment.answer;

import static com.calravia.yunketang.fragment.shopping.Screens.find;
import static com.calravia.yunketang.fragment.shopping.Screens.next;
import static com.calravia.yunketang.fragment.shopping.Screens.post;
import static com.calravia.yunketang.fragment.shopping.Screens.shows;
import static com.calravia.yunketang.fragment.shopping.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.fragment.answer.activity.details.AnswerDetailsActivity;
import com.calravia.yunketang.fragment.answer.activity.editor.AnswerEditorActivity;
import com.calravia.yunketang.fragment.answer.activity.search.AnswerSearch;
import com.calravia.yunketang.fragment.my.activity.answer.AnswerDisabuseActivity;
import com.calravia.yunketang.fragment.my.activity.myanswer.MyAnswerActivity;
import com.calravia.yunketang.fragment.shopping.Screens;
import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnswerJobsTest {

    @Before
    public void setUp() throws Exception {
        Screens.signIn();
    }

    @Test
    public void communityListsQuestionsByFieldAndRanksMembers() throws Exception {
        AnswerDisabuseActivity a = start(AnswerDisabuseActivity.class);
        RecyclerView list = a.findViewById(R.id.recy_answer);
        assertTrue(Ui.waitFor(() -> list.getAdapter().getItemCount() >= 3));
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals("全部", tabs.getTabAt(0).getText());
        tabs.getTabAt(2).select();
        assertTrue(Ui.waitFor(() -> list.getAdapter().getItemCount() == 1 && shows(a, "取保候审的条件有哪些？")));
        a.findViewById(R.id.linr_button_two).performClick();
        assertTrue(Ui.waitFor(() -> find(a, R.id.recy_rank_list, "张三") != null));
    }

    @Test
    public void askingChecksEachFieldThenPostsTheQuestion() throws Exception {
        AnswerEditorActivity a = start(AnswerEditorActivity.class);
        assertTrue(Ui.waitFor(() -> find(a, R.id.btn_text_title, "合同纠纷") != null));
        a.findViewById(R.id.btn_release).performClick();
        assertEquals("输入内容为空！", Ui.toast());
        Ui.type(a, R.id.edit_context, "租房押金不退怎么办？");
        a.findViewById(R.id.btn_release).performClick();
        assertEquals("输入标题为空！", Ui.toast());
        Ui.type(a, R.id.edit_title, "押金纠纷");
        a.findViewById(R.id.btn_release).performClick();
        assertEquals("请选择专业领域！", Ui.toast());
        find(a, R.id.btn_text_title, "合同纠纷").performClick();
        a.findViewById(R.id.btn_release).performClick();
        assertTrue(Ui.waitFor(a::isFinishing));
        assertEquals("提问成功", Ui.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(post("/api/Question/v1/questionlist", "{\"TypeId\":\"1\"}").contains("押金纠纷"));
    }

    @Test
    public void searchFindsPostsAndOpensOne() throws Exception {
        AnswerSearch a = start(AnswerSearch.class);
        Ui.type(a, R.id.edt_search, "取保");
        a.findViewById(R.id.rela_search).performClick();
        assertTrue(Ui.waitFor(() -> shows(a, "取保候审的条件有哪些？")));
        assertFalse(shows(a, "口头合同是否有效？"));
        find(a, R.id.rela_teacher, null).performClick();
        Intent i = next();
        assertEquals(AnswerDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("702", i.getStringExtra("id"));
    }

    @Test
    public void detailsShowCommentsTakeANewOneAndAnAgree() throws Exception {
        AnswerDetailsActivity a = start(AnswerDetailsActivity.class, "id", "701", "position", 0);
        assertTrue(Ui.waitFor(() -> shows(a, "合同可以采用口头形式，聊天记录可作为证据。")));
        assertEquals("口头合同是否有效？", Ui.text(a, R.id.text_title));
        a.findViewById(R.id.dialog_comment_bt).performClick();
        assertEquals("评论内容不能为空", Ui.toast());
        Ui.settle(1000);
        Ui.type(a, R.id.dialog_comment_et, "建议保留转账记录。");
        a.findViewById(R.id.dialog_comment_bt).performClick();
        assertTrue(Ui.waitFor(() -> "全部评论（2）".equals(Ui.text(a, R.id.text_size))));
        assertTrue(Ui.waitFor(() -> find(a, R.id.detail_page_lv_comment, "建议保留转账记录。") != null));
        a.findViewById(R.id.linr_button_zan).performClick();
        assertEquals("1", Ui.text(a, R.id.text_agreeCount));
        Ui.settle(300);
        assertTrue(post("/api/Question/v1/questiondetail?id=701", "{}").contains("\"AgreeCount\": 1"));
    }

    @Test
    public void myQuestionsListOwnPostsAndDeleteOne() throws Exception {
        post("/api/Question/v1/addquestion", "{\"TypeId\":\"3\",\"Title\":\"加班费怎么算\",\"Content\":\"周末加班\"}");
        MyAnswerActivity a = start(MyAnswerActivity.class);
        assertTrue(Ui.waitFor(() -> shows(a, "加班费怎么算")));
        assertFalse(shows(a, "口头合同是否有效？"));
        find(find(a, R.id.line_item_details, "加班费怎么算"), R.id.rela_editor, null).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.line_remove).performClick();
        assertTrue(Ui.waitFor(() -> !shows(a, "加班费怎么算")));
        assertFalse(post("/api/Question/v1/questionlist", "{}").contains("加班费怎么算"));
    }

    @Test
    public void myRepliesShowOnlyMyOwnComments() throws Exception {
        post("/api/Question/v1/addcomment", "{\"QuestionId\":\"703\",\"Content\":\"可要求公司书面说明理由。\"}");
        MyAnswerActivity a = start(MyAnswerActivity.class);
        RecyclerView list = a.findViewById(R.id.recy_answer);
        assertTrue(Ui.waitFor(() -> list.getAdapter().getItemCount() > 0 || a.findViewById(R.id.order_default_layout).isShown()));
        a.findViewById(R.id.linr_button_two).performClick();
        assertTrue(Ui.waitFor(() -> shows(a, "回复：可要求公司书面说明理由。")));
        // 王芳's answer under the same question is not one of mine
        assertFalse(shows(a, "回复：需证明不符合录用条件，并说明理由。"));
    }

    @Test
    public void adoptingAnAnswerToMyQuestionShowsTheServersMessage() throws Exception {
        post("/api/Question/v1/addquestion", "{\"TypeId\":\"3\",\"Title\":\"年假怎么休\",\"Content\":\"入职未满一年\"}");
        String id = post("/api/Question/v1/questionlist", "{\"Keyword\":\"年假怎么休\"}").replaceAll("(?s).*?\"Id\": \"(\\d+)\".*", "$1");
        post("/api/Question/v1/addcomment", "{\"QuestionId\":\"" + id + "\",\"Content\":\"按累计工龄计算。\"}");
        AnswerDetailsActivity a = start(AnswerDetailsActivity.class, "id", id, "position", 0);
        assertTrue(Ui.waitFor(() -> find(a, R.id.line_adopt, null) != null));
        find(a, R.id.line_adopt, null).performClick();
        assertTrue(Ui.waitFor(() -> "已采纳".equals(Ui.toast())));
    }

    @Test
    public void adoptingFromAReplyRowAdoptsTheCommentItIsUnder() throws Exception {
        post("/api/Question/v1/addquestion", "{\"TypeId\":\"3\",\"Title\":\"调岗怎么办\",\"Content\":\"公司单方调岗\"}");
        String id = post("/api/Question/v1/questionlist", "{\"Keyword\":\"调岗怎么办\"}").replaceAll("(?s).*?\"Id\": \"(\\d+)\".*", "$1");
        post("/api/Question/v1/addcomment", "{\"QuestionId\":\"" + id + "\",\"Content\":\"协商一致才可调岗。\"}");
        post("/api/Question/v1/addcomment", "{\"QuestionId\":\"" + id + "\",\"Content\":\"可要求恢复原岗位。\"}");
        String q = "{\"Id\":\"" + id + "\",\"Type\":0}";
        String second = post("/api/Question/v1/getcomment", q).replaceAll("(?s).*\"Id\": \"(\\d+)\"[^{]*可要求恢复原岗位。.*", "$1");
        post("/api/Question/v1/addcomment", "{\"QuestionId\":\"" + id + "\",\"CommentId\":\"" + second + "\",\"Content\":\"同意。\"}");
        AnswerDetailsActivity a = start(AnswerDetailsActivity.class, "id", id, "position", 0);
        assertTrue(Ui.waitFor(() -> find(a, R.id.reply_item_content, "查看全部1条回复") != null));
        // the reply row (here the "show all" row) under the second comment
        ((View) find(a, R.id.reply_item_content, "查看全部1条回复").getParent()).findViewById(R.id.line_adopt).performClick();
        assertTrue(Ui.waitFor(() -> "已采纳".equals(Ui.toast())));
        assertTrue(post("/api/Question/v1/getcomment", q).matches("(?s).*可要求恢复原岗位。[^{]*\"IsAdopt\": true.*"));
    }
}
