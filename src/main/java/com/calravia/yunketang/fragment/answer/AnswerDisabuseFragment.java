/*
 * Runs an answer screen with two header modes: a paged list of posts filtered by tab, backed by
 * AnswerPresenter, and a score ranking. Startup runs a health check, and its success reaches
 * setHealthy, which clears the list and requests page 1. That first response feeds setTable to
 * build the tabs and setRowCount to record the total. Selecting a tab, pulling to refresh, loading
 * more and returning from the editor each reset or advance pageindex, then call getAnsweHttp with
 * the shared From, TypeId and KeyWord fields. Detail screens send counters back under request code
 * 1002, and the matching row is patched in place.
 */
package com.calravia.yunketang.fragment.answer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.fragment.answer.activity.details.AnswerDetailsActivity;
import com.calravia.yunketang.fragment.answer.activity.editor.AnswerEditorActivity;
import com.calravia.yunketang.fragment.answer.activity.search.AnswerSearch;
import com.calravia.yunketang.fragment.answer.been.ContentMainBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AnswerContract.AnswerView, so presenter results arrive through setTable, setRowCount,
 * setRank and setHealthy, while list rows and refresh gestures call back into this same object.
 */
public class AnswerDisabuseFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, AnswerContract.AnswerView {
    ImageView iv_search;
    CircleImageView image_logo_two;
    TextView text_number;
    TextView text_ranknumber;
    TextView text_membername;
    AutoRelativeLayout rela_my_rank;
    SmartRefreshLayout main_SmartRefresh_score;
    TextView text_button_one;
    TextView text_button_two;
    View line_button_one;
    View line_button_two;
    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_button_two;
    private AutoLinearLayout line_help;
    /**
     * ARGB colors with alpha 0xcc: textblue marks the selected header button's text in widgetClick
     * and textgray marks the other one.
     */
    int textblue = 0xcc2075f5;
    int textgray = 0xcc666666;

    AutoRelativeLayout line_ranklist_number;
    private ImageView image_editor;
    private RecyclerView recy_rank_list;

    private AnswerPresenter answerpre;
    private RecyclerView recy_answer;
    private TabLayout tablayout;
    AutoLinearLayout order_default_layout;
    private View spinKit;

    private AnswerAdapter answeradapter;
    private RankListAdapter ranklistadapter;

    /**
     * Tab definitions in tab order; onTabSelected indexes this list by tab position to get TypeId,
     * so it must stay one-to-one with the tabs in tablayout.
     */
    List<ConditionsBeen> table = new ArrayList<>();
    private Boolean firstonClick = true;

    /**
     * One-based page number of the post list, reset to 1 on every full reload and incremented only
     * by onLoadMore; pagesize stays 10 for every request.
     */
    int pageindex = 1;
    int pagesize = 10;

    /**
     * Request filters passed on each load; TypeId stays empty until a tab selection sets it, and
     * From and KeyWord are not reassigned in this class.
     */
    String From = "";
    String TypeId = "";
    /**
     * False until the first automatic tab selection; passed to getAnsweHttp, where false makes the
     * presenter call setTable, so flipping it stops later responses from adding the tabs a second
     * time.
     */
    boolean first = false;
    String KeyWord = "";

    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout linr_button_search;
    AutoLinearLayout line_break;
    private MainActivity activity;
    /**
     * 0 while the help area is shown and 1 while the ranking is shown, set in widgetClick.
     */
    int tablenumber = 0;
    /**
     * Total row count reported with page 1, compared in onLoadMore against the number of posts
     * already loaded.
     */
    int RowCount = 0;

    AutoRelativeLayout rela_no_network;
    AutoRelativeLayout rela_message;

    /**
     * Kept from the first load-more so that a tab change can clear a "no more data" state; it is
     * null until load-more has fired once.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public void initView(View view) {
        // The cast requires the host to be MainActivity, because checkLogin, initVISIBLE and
        // initGONE are called on it later.
        activity = (MainActivity) getActivity();
        // Created before any listener is attached, since every callback below uses answerpre.
        answerpre = new AnswerPresenter(AnswerDisabuseFragment.this, getContext());
        text_button_one = (TextView) view.findViewById(R.id.text_button_one);
        text_button_one.setText("互助专区");
        text_button_two = (TextView) view.findViewById(R.id.text_button_two);
        text_button_two.setText("才值榜单");
        line_button_one = view.findViewById(R.id.line_button_one);
        line_button_two = view.findViewById(R.id.line_button_two);
        linr_button_one = (AutoLinearLayout) view.findViewById(R.id.linr_button_one);
        linr_button_two = (AutoLinearLayout) view.findViewById(R.id.linr_button_two);
        // The header buttons, editor, search and retry views register this fragment as their
        // listener, and their ids are handled in widgetClick.
        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        line_help = (AutoLinearLayout) view.findViewById(R.id.line_help);
        line_ranklist_number = (AutoRelativeLayout) view.findViewById(R.id.line_ranklist_number);
        image_editor = (ImageView) view.findViewById(R.id.image_editor);
        image_editor.setOnClickListener(this);

        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh_score = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh_score);
        rela_my_rank = (AutoRelativeLayout) view.findViewById(R.id.rela_my_rank);
        linr_button_search = (AutoLinearLayout) view.findViewById(R.id.linr_button_search);

        rela_no_network = (AutoRelativeLayout) view.findViewById(R.id.rela_no_network_message);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        rela_message = (AutoRelativeLayout) view.findViewById(R.id.rela_message);

        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        linr_button_search.setOnClickListener(this);
        line_break.setOnClickListener(this);
        // The ranking refresh always asks again for page 1 with 10 entries, and
        // finishRefresh(1000) closes the indicator after 1000 ms whether or not the response has
        // arrived.
        main_SmartRefresh_score.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                answerpre.getScore(ranklistadapter, 1, 10);
                refreshLayout.finishRefresh(1000);
            }
        });
        // The ranking is not paged, so pull-up loading is turned off for it.
        main_SmartRefresh_score.setEnableLoadMore(false);
        tablayout = (TabLayout) view.findViewById(R.id.tablayout);
        recy_answer = (RecyclerView) view.findViewById(R.id.recy_answer);
        order_default_layout = (AutoLinearLayout) view.findViewById(R.id.order_default_layout);
        spinKit = view.findViewById(R.id.spin_kit);

        recy_rank_list = (RecyclerView) view.findViewById(R.id.recy_rank_list);
        text_number = (TextView) view.findViewById(R.id.text_number);
        text_ranknumber = (TextView) view.findViewById(R.id.text_ranknumber);
        text_membername = (TextView) view.findViewById(R.id.text_membername);
        image_logo_two = (CircleImageView) view.findViewById(R.id.image_logo_two);
        iv_search = (ImageView) view.findViewById(R.id.iv_search);

    }

    @Override
    public void doBusiness(Context context) {
        // The adapter and health check start first; the tabs this listener reacts to are added
        // later, by setTable, once page 1 comes back.
        initAnswer();
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // the first selection comes from the tabs being added, not from the user
                if (first == true) {
                    // Load-more may have flagged the previous tab's list as complete, so the flag
                    // is cleared before a new tab starts again from page 1.
                    if (refreshLayouts != null) {
                        refreshLayouts.setNoMoreData(false);
                    }
                    pageindex = 1;
                    int position = tab.getPosition();
                    TypeId = table.get(position).getValue();
                    // Cleared before loading so the new tab's posts replace the old tab's posts
                    // rather than being appended to them.
                    answerpre.clearList(answeradapter);
                    answerpre.getAnsweHttp(answeradapter, pageindex, pagesize, From, TypeId, first, KeyWord, true, spinKit, order_default_layout, rela_no_network);
                }
                // Set after every selection, including the automatic first one, so from here on
                // getAnsweHttp is called with first true and setTable is skipped.
                first = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Installs the post adapter before the health check, whose success leads through setHealthy to
     * the page-1 load that fills this adapter.
     */
    public void initAnswer() {
        recy_answer.setLayoutManager(new LinearLayoutManager(getActivity()));
        answeradapter = new AnswerAdapter(getContext());
        answeradapter.setOnItemClick(this);
        recy_answer.setAdapter(answeradapter);
        answerpre.getHealthy(rela_no_network, rela_message);
    }

    @Override
    public void setTable(List<ConditionsBeen> list) {
        table = list;
        for (int i = 0; i < list.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(list.get(i).getLabel()));
        }
    }

    @Override
    public void setRowCount(ContentMainBeen contentbeen) {
        RowCount = contentbeen.getRowCount();
    }

    @Override
    public void setRank(ContentBean contentbean) {
        if (contentbean == null) {
            rela_my_rank.setVisibility(View.GONE);
            return;
        }
        rela_my_rank.setVisibility(View.VISIBLE);

        text_number.setText("" + contentbean.getIndex());

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(this).load(contentbean.getHeadImgUrl()).apply(options).into(image_logo_two);

        text_membername.setText(contentbean.getMemberName());
        text_ranknumber.setText("" + contentbean.getScore());
    }

    @Override
    public void setHealthy(String jsonData) {
        pageindex = 1;
        answerpre.clearList(answeradapter);
        answerpre.getAnsweHttp(answeradapter, pageindex, pagesize, From, TypeId, first, KeyWord, false, spinKit, order_default_layout, rela_no_network);
    }

    /**
     * Builds a new adapter each time it is called and requests the first 10 ranking entries into
     * it; widgetClick calls it on every switch to the ranking.
     */
    public void initRankList() {
        recy_rank_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        ranklistadapter = new RankListAdapter(getContext());
        ranklistadapter.setOnItemClick(this);
        recy_rank_list.setAdapter(ranklistadapter);

        answerpre.getScore(ranklistadapter, 1, 10);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_answer;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.image_editor:
                // Posting requires login; the result comes back as request code 1001 in
                // onActivityResult.
                if (!activity.checkLogin()) {
                    return;
                }
                startActivityForResult(new Intent(getActivity(), AnswerEditorActivity.class), 1001);
                break;
            case R.id.linr_button_one:
                // Switches to the help area: it highlights button one, shows the posts section,
                // editor and search icon, and hides the ranking section.
                tablenumber = 0;
                activity.initVISIBLE();
                text_button_one.setTextColor(textblue);
                text_button_two.setTextColor(textgray);
                line_button_one.setVisibility(View.VISIBLE);
                line_button_two.setVisibility(View.GONE);
                line_help.setVisibility(View.VISIBLE);
                line_ranklist_number.setVisibility(View.GONE);
                image_editor.setVisibility(View.VISIBLE);
                iv_search.setVisibility(View.VISIBLE);
                break;
            case R.id.linr_button_two:
                // The ranking requires login; without it the screen stays in its current mode and
                // nothing is changed.
                if (!activity.checkLogin()) {
                    return;
                }
                activity.initGONE();
                tablenumber = 1;
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textblue);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.VISIBLE);
                line_help.setVisibility(View.GONE);
                line_ranklist_number.setVisibility(View.VISIBLE);
                image_editor.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                initRankList();

                break;
            case R.id.linr_button_search:
                startActivity(new Intent(getActivity(), AnswerSearch.class));
                break;
            // Retry view: runs the health check again, and its success reloads page 1 through
            // setHealthy.
            case R.id.line_break:
                answerpre.getHealthy(rela_no_network, rela_message);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results that carry data are acted on.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 1001:
                    // A post was made in the editor, so page 1 is reloaded under the current tab
                    // filter, with the spinner flag true.
                    if (data != null) {
                        pageindex = 1;
                        answerpre.clearList(answeradapter);
                        answerpre.getAnsweHttp(answeradapter, pageindex, pagesize, From, TypeId, first, KeyWord, true, spinKit, order_default_layout, rela_no_network);
                    }
                    break;
                case 1002:
                    if (data != null) {
                        // listposition is the position sent with request 1002, so it indexes the
                        // same adapter list. Missing extras fall back to 0 or false.
                        int listposition = data.getIntExtra("listposition", 0);
                        int count = data.getIntExtra("count", 0);
                        boolean Favorite = data.getBooleanExtra("Favorite", false);
                        boolean Agree = data.getBooleanExtra("Agree", false);
                        int Favoritenumber = data.getIntExtra("Favoritenumber", 0);
                        int Agreecount = data.getIntExtra("Agreecount", 0);

                        answeradapter.getLists().get(listposition).setCommentCount(count);
                        answeradapter.getLists().get(listposition).setFavorite(Favorite);
                        answeradapter.getLists().get(listposition).setFavCount(Favoritenumber);
                        answeradapter.getLists().get(listposition).setAgree(Agree);
                        answeradapter.getLists().get(listposition).setAgreeCount(Agreecount);
                        // Rebinds only the row whose comment, favorite and agree values were just
                        // updated.
                        answeradapter.notifyItemChanged(listposition);

                    }
                    break;
            }
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Every row action requires login. The id is read from the presenter's list, which is the
        // same list object the presenter handed to the adapter.
        if (!activity.checkLogin()) {
            return;
        }
        String id = answerpre.getLists().get(position).getId();

        switch (view.getId()) {
            case R.id.linr_answer_button_star:
                // Favorite and agree send Type 1 and do not change the row locally; the presenter
                // only hides the spinner and shows an error if there is one.
                answerpre.addFavorite(id, 1, spinKit);
                break;
            case R.id.linr_answer_button_zan:
                answerpre.addAgree(id, 1, spinKit);
                break;
            case R.id.rela_teacher:
            case R.id.linr_button_comment:
                // The detail screen opens only when isFastClick returns true; it receives the post
                // id and position, and these come back through request 1002.
                if (BaseApplication.isFastClick()) {
                    Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                    intent.putExtra("id", answeradapter.getLists().get(position).getId());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1002);
                }
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back through the health check, whose success clears the list and
        // reloads page 1; the indicator closes after 1000 ms.
        answerpre.getHealthy(rela_no_network, rela_message);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Kept so that a later tab change can clear the no-more-data flag.
        refreshLayouts = refreshLayout;
        // Example: with RowCount 23 and 30 posts loaded, 30 >= 23 marks the list as complete. With
        // 20 loaded the flag is left as it is.
        if (answerpre.getLists().size() >= RowCount) {
            refreshLayout.setNoMoreData(true);
        }
        // Advances from the current page, and the presenter appends the response to the existing
        // list rather than replacing it.
        pageindex++;
        answerpre.getAnsweHttp(answeradapter, pageindex, pagesize, From, TypeId, first, KeyWord, false, spinKit, order_default_layout, rela_no_network);
        refreshLayout.finishLoadMore(1000);
    }


}
