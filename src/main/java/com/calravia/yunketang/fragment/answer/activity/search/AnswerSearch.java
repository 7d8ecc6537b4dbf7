/*
 * Search screen for question-and-answer posts: a keyword typed into the search box is sent through
 * AnswerPresenter, and the results are paged into an AnswerAdapter shown in a RecyclerView.
 * Search, pull-to-refresh and load-more share the keyword, pageindex and pagesize fields. Search
 * and refresh clear the list and return to page 1, while load-more asks for the next page. Every
 * request uses answeradapter, which is only built by initAnswer from doBusiness, so that must run
 * before any of these paths. Item taps need a login, then either open the details screen or send
 * agree or favorite requests, and the details screen's result is written back into the tapped row.
 */
package com.calravia.yunketang.fragment.answer.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.answer.AnswerAdapter;
import com.calravia.yunketang.fragment.answer.AnswerContract;
import com.calravia.yunketang.fragment.answer.AnswerPresenter;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.fragment.answer.activity.details.AnswerDetailsActivity;
import com.calravia.yunketang.fragment.answer.been.ContentMainBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class AnswerSearch extends BaseActivity implements AnswerContract.AnswerView, OnRefreshListener,
        OnLoadMoreListener, OnRecyclerItemClickerListener {


    /**
     * Source of the keyword, which is read and trimmed only when the search button is tapped.
     */
    private EditText edt_search;
    /**
     * Built with this activity as both context and view. Its getLists() is indexed by the same
     * positions as the adapter's list.
     */
    private AnswerPresenter answerpre;
    AutoRelativeLayout rela_search;
    AutoRelativeLayout rela_back;
    RecyclerView recyc_result_list;
    /**
     * Null until initAnswer runs.
     */
    AnswerAdapter answeradapter;
    SmartRefreshLayout main_SmartRefresh;
    /**
     * Stays null until the first search. Refresh and load-more reuse the last searched keyword,
     * not whatever is currently typed in the box.
     */
    String keyword;
    AutoLinearLayout order_default_layout;
    View spinKit;
    AutoRelativeLayout rela_no_network;
    AutoLinearLayout line_no_click;
    AutoLinearLayout line_yes_click;
    /**
     * Page number starting at 1. For example, a search followed by two load-mores requests pages
     * 1, 2 and 3, each with pagesize 10.
     */
    int pageindex = 1;
    int pagesize = 10;
    /**
     * From and TypeId are sent as empty strings on every request; nothing in this class changes
     * them.
     */
    String From = "";
    String TypeId = "";
    /**
     * Passed unchanged to every request and never reassigned here.
     */
    boolean first = true;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_answer_search;
    }

    @Override
    public void initView(final View view) {
        answerpre = new AnswerPresenter(this, this);
        edt_search = (EditText) findViewById(R.id.edt_search);
        // Focuses the box and asks for the keyboard as soon as the screen opens.
        showSoftInputFromWindow(edt_search);
        rela_search = (AutoRelativeLayout) findViewById(R.id.rela_search);
        rela_back = (AutoRelativeLayout) findViewById(R.id.rela_back);
        recyc_result_list = (RecyclerView) findViewById(R.id.recyc_result_list);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_no);
        spinKit = findViewById(R.id.spin_kit);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        rela_no_network = (AutoRelativeLayout) view.findViewById(R.id.rela_no_network);
        // Only rela_back, rela_search and line_no_click get this activity as click listener, and
        // widgetClick's switch handles the first two by id.
        rela_back.setOnClickListener(this);
        rela_search.setOnClickListener(this);
        // Pulling down calls onRefresh and pulling up calls onLoadMore.
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        line_no_click = (AutoLinearLayout) findViewById(R.id.line_no_click);
        line_yes_click = (AutoLinearLayout) findViewById(R.id.line_yes_click);
        line_no_click.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.rela_back:
                activityFinish(true);

                break;
            case R.id.rela_search:
                // Trimming drops surrounding spaces. An empty box still sends a request with an
                // empty keyword.
                keyword = edt_search.getText().toString().trim();
                pageindex = 1;

                // The old results are cleared first so page 1 of the new keyword does not mix with
                // them.
                answerpre.clearList(answeradapter);

                // The true flag is also passed by refresh, while load-more passes false, so it
                // marks page-1 loads as opposed to appended pages.
                answerpre.getAnsweHttp(answeradapter, pageindex, pagesize, From, TypeId, first, keyword
                        , true,
                        spinKit, order_default_layout, rela_no_network);

                hideInput();

                break;
        }

    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initAnswer();
    }


    public void initAnswer() {
        recyc_result_list.setLayoutManager(new LinearLayoutManager(this));
        answeradapter = new AnswerAdapter(this);
        answeradapter.setOnItemClick(this);
        recyc_result_list.setAdapter(answeradapter);
    }

    @Override
    public void onRecyclerItemClick(View v, int postion) {
        // The login check runs first, so a logged-out tap on any control opens the login page and
        // does nothing else.
        if (!checkLogin()) return;
        // The id comes from the presenter's list, but the bean below comes from the adapter's
        // list. Both use the same position, so the two lists must stay in step.
        String id = answerpre.getLists().get(postion).getId();
        if (v.getId() == R.id.rela_teacher || v.getId() == R.id.linr_button_comment) {
            // Details open only when isFastClick() returns true.
            if (BaseApplication.isFastClick()) {
                Intent intent2 = new Intent(AnswerSearch.this, AnswerDetailsActivity.class);
                ContentBean bean = answeradapter.getLists().get(postion);

                // Passes the row as JSON along with its id and position. Request code 1002 routes
                // the reply to onActivityResult.
                intent2.putExtra("ContentBean", new Gson().toJson(bean));
                intent2.putExtra("id", id);
                intent2.putExtra("position", postion);
                startActivityForResult(intent2, 1002);
            }

        } else if (v.getId() == R.id.linr_answer_button_zan) {

            answerpre.addAgree(id, 1, spinKit);
        } else if (v.getId() == R.id.linr_answer_button_star) {

            answerpre.addFavorite(id, 1, spinKit);

        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int postion) {

    }

    @Override
    public void setRowCount(ContentMainBeen data) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is incremented before the request, so the first load-more after a search asks
        // for page 2.
        pageindex += 1;
        answerpre.getAnsweHttp(answeradapter, pageindex, pagesize, From, TypeId,
                first, keyword, false, spinKit, order_default_layout, rela_no_network);
        // The footer animation stops after a fixed 1000 ms delay, no matter when the request
        // returns.
        refreshlayout.finishLoadMore(1000);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageindex = 1;
        answerpre.clearList(answeradapter);
        answerpre.getAnsweHttp(answeradapter, pageindex, pagesize, From, TypeId,
                first, keyword, true, spinKit, order_default_layout, rela_no_network);
        refreshlayout.finishRefresh(1000);


    }

    @Override
    public void setRank(ContentBean bean) {

    }

    @Override
    public void setHealthy(String s) {

    }

    @Override
    public void setTable(List<ConditionsBeen> list) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row is updated only for an OK result to request 1002 that carries non-null data.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                if (data != null) {
                    // Missing extras fall back to 0 or false. For example, a reply without
                    // "listposition" updates row 0.
                    int position = data.getIntExtra("listposition", 0);
                    int count = data.getIntExtra("count", 0);
                    boolean Favorite = data.getBooleanExtra("Favorite", false);
                    boolean Agree = data.getBooleanExtra("Agree", false);
                    int Favoritenumber = data.getIntExtra("Favoritenumber", 0);
                    int Agreecount = data.getIntExtra("Agreecount", 0);

                    // These calls change the adapter's own bean in place, and notifyItemChanged
                    // then redraws just that row.
                    answeradapter.getLists().get(position).setCommentCount(count);
                    answeradapter.getLists().get(position).setFavorite(Favorite);
                    answeradapter.getLists().get(position).setFavCount(Favoritenumber);
                    answeradapter.getLists().get(position).setAgree(Agree);
                    answeradapter.getLists().get(position).setAgreeCount(Agreecount);
                    answeradapter.notifyItemChanged(position);
                }
            }
        }

    }

    /**
     * 判断是否登录，没登录则去登录
     */
    public boolean checkLogin() {
        // Compares against the global Const.LoginState. When it returns false, the login page has
        // already been launched.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }
        return true;
    }


    public void startLoginPage() {
        startActivity(LoginActivity.class, true);
    }


    /**
     * Makes the field focusable and focused, and sets the window's soft input mode to always
     * visible so the keyboard appears.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
