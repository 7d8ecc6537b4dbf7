/*
 * Runs a search screen for courses. A typed keyword, a hot-search tag or a saved history tag
 * becomes a request, which SearchPresenter pages into RecommentAdapter. Fields keyword, FileId and
 * PageIndex hold the current query, and every entry point (search button, tag clicks, refresh,
 * load-more) writes them before calling getResultList. History is stored twice: labels and values
 * in SPUtils feed the flow layout, and a SQLite "records" table feeds the grid. initView must run
 * first because it creates the presenter and the DB helper that later calls use.
 */
package com.calravia.yunketang.activity.search;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.newlive.NewLiveDetailsTableActivity;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.activity.more.RecommentAdapter;
import com.calravia.yunketang.activity.search.db.RecordSQLiteOpenHelper;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.MainSign;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.details.LawyerDetailsTableActivity;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SPUtils;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.calravia.yunketang.utils.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One listener object serves the refresh and load-more gestures, the clicks from all three
 * adapters and the presenter's view callbacks, so each handler tells its source apart by view id
 * or by method.
 */
public class SearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, SearchContract.SearchView {
    SmartRefreshLayout main_SmartRefresh;
    AutoRelativeLayout rela_back;
    AutoRelativeLayout rela_search;
    RecyclerView recy_history;
    RecyclerView recyc_hot_search;
    ImageView image_details;
    EditText edt_search;
    AutoLinearLayout line_history;
    ZFlowLayout historyFl;
    AutoLinearLayout order_default_layout;
    View spinKit;
    AutoLinearLayout line_result;
    RecyclerView recyc_result_list;
    AutoLinearLayout line_yes_click;
    AutoLinearLayout line_no_click;

    /**
     * These are the two search criteria sent to the presenter. Typed text sets keyword and leaves
     * FileId empty. A history tag whose stored value is not the manual-input marker sets FileId
     * and clears keyword.
     */
    String keyword = "", FileId = "";
    /**
     * PageIndex counts pages from 1. A new search or a refresh sets it back to 1, and each
     * load-more adds 1. Every request asks for PageSize (10) items.
     */
    int PageIndex = 1, PageSize = 10;
    SearchAdapter searchadapter;
    HotSearchAdapter hotadapter;
    RecommentAdapter recommentadapter,recomadapter;
    SearchPresenter searchpre;
    private SQLiteDatabase db;
    private RecordSQLiteOpenHelper helper;
    /**
     * historylist is rebuilt from the SQLite table on every queryData call and then handed to
     * searchadapter.
     */
    private List<ConditionsBeen> HistoryList, historylist;
    /**
     * Comes from the launch bundle. It selects both the request category (from) and which detail
     * activity a course click opens.
     */
    private String intype = "";
    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Stays 0 when intype is absent or empty. It becomes 1 for intype "1" and 2 for any other
     * non-empty value, and is passed with both the hot-search and the result requests.
     */
    int from = 0;
    /**
     * Written by the course-click branch. It is also the Intent the handler starts when it
     * receives a message.
     */
    Intent intent = null;
    /**
     * Holds the position of the last clicked item in any adapter, and starts at -1. The buy branch
     * and onReceiveMsg use it to index recommentadapter's list.
     */
    int playposition = -1;
    /**
     * For any message it starts a new thread that launches the current intent field when that
     * field is non-null. onDestroy removes its pending messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }).start();
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_main_search;
    }


    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            intype = parms.getString("intype");
            if (!TextUtils.isEmpty(intype)) {
                if (intype.equals("1")) {
                    from = 1;
                } else {
                    from = 2;
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        edt_search = (EditText) findViewById(R.id.edt_search);
        showSoftInputFromWindow(edt_search);
        edt_search.setOnClickListener(this);
        rela_search = (AutoRelativeLayout) findViewById(R.id.rela_search);
        rela_back = (AutoRelativeLayout) findViewById(R.id.rela_back);
        line_history = (AutoLinearLayout) findViewById(R.id.line_history);
        historyFl = (ZFlowLayout) findViewById(R.id.history_fl);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_no);
        spinKit = findViewById(R.id.spin_kit);
        line_result = (AutoLinearLayout) findViewById(R.id.line_result);
        image_details = (ImageView) findViewById(R.id.image_details);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        rela_back.setOnClickListener(this);
        rela_search.setOnClickListener(this);
        image_details.setOnClickListener(this);

        searchpre = new SearchPresenter(this, this);
        recy_history = (RecyclerView) findViewById(R.id.recy_history);
        // Three-column grid for the SQLite history records. Nested scrolling is off so the outer
        // layout scrolls instead.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy_history.setLayoutManager(manager);
        recy_history.setFocusable(false);
        recy_history.setNestedScrollingEnabled(false);
        initCourse();
        //热搜列表，一行三列
        recyc_hot_search = (RecyclerView) findViewById(R.id.recyc_hot_search);
        GridLayoutManager managers = new GridLayoutManager(this, 3);
        recyc_hot_search.setLayoutManager(managers);
        recyc_hot_search.setFocusable(false);
        recyc_hot_search.setNestedScrollingEnabled(false);
        initHotSearch();
        //内容列表

        recyc_result_list = (RecyclerView) findViewById(R.id.recyc_result_list);
        // Adds a 30-unit gap between result rows.
        recyc_result_list.addItemDecoration(new SpaceItemDecoration(30));
        LinearLayoutManager mLayoutManagers = new LinearLayoutManager(this);
        recyc_result_list.setLayoutManager(mLayoutManagers);
        recyc_result_list.setFocusable(false);
        recyc_result_list.setNestedScrollingEnabled(false);
        initResult();

        line_no_click = (AutoLinearLayout) findViewById(R.id.line_no_click);
        line_yes_click = (AutoLinearLayout) findViewById(R.id.line_yes_click);
        line_no_click.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MainSign signn) {
        if (signn.getHuiyuan().equals("刷新会员")) {
            recommentadapter.getLists().get(playposition).setVip(true);
            recommentadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initHistory();
        sharedPreferencesUtils = new SharedPreferencesUtils(SearchActivity.this);
    }

    /**
     * Sets up the history grid. searchadapter routes clicks back to this activity, and queryData
     * fills it from the records table.
     */
    public void initCourse() {
        HistoryList = new ArrayList<>();
        searchadapter = new SearchAdapter(this);
        searchadapter.setOnItemClick(this);
        recy_history.setAdapter(searchadapter);
        //初始化HelperDb对象：
        helper = new RecordSQLiteOpenHelper(this);
        queryData("");
    }

    public void initHotSearch() {
        hotadapter = new HotSearchAdapter(this);
        hotadapter.setOnItemClick(this);
        recyc_hot_search.setAdapter(hotadapter);
        // The presenter fills hotadapter and keeps its own conditions list. The hot-tag click
        // branch later reads that list by position.
        searchpre.getRecommentHttp(hotadapter, from);

    }

    public void initResult() {
        recommentadapter = new RecommentAdapter(this);
        recommentadapter.setOnItemClick(this);
        recyc_result_list.setAdapter(recommentadapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rela_back:
                activityFinish(true);
                break;
            case R.id.edt_search:
                showSoftInputFromWindow(edt_search);
                showInput(edt_search);
                break;
            case R.id.image_details://清理历史记录
                // Clears the SPUtils history, then rebuilds the flow layout, which now has no
                // tags.
                SPUtils.getInstance(this).cleanHistory();
                initHistory();
                break;
            case R.id.line_no_click:
                // Swaps the collapsed view for the expanded one. Nothing here swaps it back.
                line_no_click.setVisibility(View.GONE);
                line_yes_click.setVisibility(View.VISIBLE);
                break;
            case R.id.rela_search:
                // The trimmed text is saved with the manual-input marker as its value, so a later
                // tap on that history tag searches by keyword rather than by FileId.
                keyword = edt_search.getText().toString().trim();
                FileId = "";
                if (!TextUtils.isEmpty(keyword)) {
                    SPUtils.getInstance(this).save(keyword, "手动输入");
                }
                // Clears the presenter's old results and starts over at page 1, so a new search
                // never appends to the previous list.
                searchpre.clearList();
                PageIndex = 1;
                searchpre.getResultList(refreshLayouts, recommentadapter, PageIndex, PageSize, keyword, FileId, true, spinKit, order_default_layout, from);
                recommentadapter.notifyDataSetChanged();
                // Hides the history panel, shows the results panel and hides the keyboard.
                line_history.setVisibility(View.GONE);
                line_result.setVisibility(View.VISIBLE);
                hideInput();
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        playposition = position;
        if (view.getId() == R.id.btn_text_lessiom) {//热搜标签
            // Highlights the chosen hot tag. The tag is inserted into SQLite only when no row has
            // the same label, but SPUtils is updated on every tap.
            hotadapter.setSelectedId(position);
            hotadapter.notifyDataSetChanged();
            if (!hasData(searchpre.getConditions().get(position).getLabel())) {
                insertData(searchpre.getConditions().get(position).getLabel(), searchpre.getConditions().get(position).getValue());
            }
            SPUtils.getInstance(this).save(searchpre.getConditions().get(position).getLabel(), searchpre.getConditions().get(position).getValue());
            // keyword is read before the field is overwritten with the tag label. It therefore
            // holds what was typed, and FileId carries the tag's value.
            keyword = edt_search.getText().toString().trim();
            if (position == -1) {
                FileId = "";
            } else {
                FileId = searchpre.getConditions().get(position).getValue();
            }
            edt_search.setText(searchpre.getConditions().get(position).getLabel());
            edt_search.setSelection(searchpre.getConditions().get(position).getLabel().length());
            searchpre.clearList();
            PageIndex = 1;
            searchpre.getResultList(refreshLayouts, recommentadapter, PageIndex, PageSize, keyword, FileId, true, spinKit, order_default_layout, from);
            line_history.setVisibility(View.GONE);
            line_result.setVisibility(View.VISIBLE);
            hideInput();
        } else if (view.getId() == R.id.btn_text_title) {

        } else if (view.getId() == R.id.rela_price) {//购买
            // checkLogin opens the login page itself when the user is not logged in, so this
            // branch just stops.
            boolean isLogin = checkLogin();
            if (!isLogin) {
                return;
            }
            // Copies price, id and title of the clicked result into a DetailsBeen. It is passed as
            // JSON under "details", along with style 33, to the member purchase screen.
            DataBean bean = recommentadapter.getLists().get(playposition);
            LiveBeen.DetailsBeen been = new LiveBeen.DetailsBeen();
            been.setPrice(bean.getPrice());
            been.setId(bean.getId());
            been.setTitle(bean.getTitle());
            Intent intent = new Intent(this, PlayMemberActivity.class);
            intent.putExtra("style", 33);
            intent.putExtra("details", new Gson().toJson(been));
            startActivity(intent);
        } else if (view.getId() == R.id.line_dianbo) {//点击课程，跳转到详情页
            try {
                // Work proceeds only when BaseApplication.isFastClick() returns true. Any
                // exception in the branch is caught and printed, so a failed launch leaves the
                // screen as it was.
                if (BaseApplication.isFastClick()) {
                    String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
                    String viewername = (String) sharedPreferencesUtils.getParam("runningText", "");
                    // The id comes from the presenter's list, not the adapter's, so the two lists
                    // must stay in the same order.
                    String id = searchpre.getLists().get(playposition).getId();
                    // A close event is posted before the detail screen opens.
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                    // intype "2" opens the lawyer details screen, any other non-empty intype opens
                    // LiveDetailsTableActivity, and an empty intype opens
                    // NewLiveDetailsTableActivity.
                    if (!TextUtils.isEmpty(intype)) {
                        if (intype.equals("2")) {
                            //法律
                            intent = new Intent(this, LawyerDetailsTableActivity.class);
                        } else {
                            intent = new Intent(this, LiveDetailsTableActivity.class);
                        }
                    } else {
                        intent = new Intent(this, NewLiveDetailsTableActivity.class);
                    }
                    // The detail screen receives the course id, the stored Phone and runningText
                    // values, From=1 and intype.
                    intent.putExtra("id", id);
                    intent.putExtra("onlyId", onlyId);
                    intent.putExtra("viewername", viewername);
                    intent.putExtra("From", 1);
                    intent.putExtra("intype", intype);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Makes the input box unfocusable when the user returns to this screen. A tap on it
        // restores focus through showSoftInputFromWindow.
        noSoftInputFromWindow(edt_search);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Drops any queued messages so the handler cannot start an activity after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void initHistory() {
        // SPUtils returns two parallel arrays, and index i of data pairs with index i of
        // datavalue.
        final String[] data = SPUtils.getInstance(this).getHistoryList();
        final String[] datavalue = SPUtils.getInstance(this).getHistoryValueList();
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Each tag gets margins of 20, 10, 20 and 20 pixels (left, top, right, bottom).
        margin.setMargins(20, 10, 20, 20);
        // Removes the old tags so that a rebuild, for example after clearing, does not duplicate
        // them.
        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            //遇到空记录即停止
            if (TextUtils.isEmpty(data[i])) {
                // Returns rather than continues. For labels ["a","","b"] only "a" is shown.
                return;
            }
            View view = getLayoutInflater().inflate(R.layout.adapter_home_search_keyword, null);
            TextView item_name = (TextView) view.findViewById(R.id.tv_content);
            item_name.setText(data[i]);
            item_name.setBackgroundResource(R.drawable.corner_view);
            historyFl.addView(view, margin);
            // A final copy of i is needed so the anonymous listener can capture the index.
            final int j = i;
            //标签点击事件监听
            item_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A value equal to the manual-input marker means the user typed the entry,
                        // so keyword is searched. Any other value is sent as FileId.
                        if (datavalue[j].equals("手动输入")) {
                            keyword = data[j];
                            FileId = "";
                        } else {
                            keyword = "";
                            FileId = datavalue[j];
                        }
                        edt_search.setText(data[j]);
                        //将光标定位在内容后，方便编辑
                        edt_search.setSelection(data[j].length());
                        searchpre.clearList();
                        PageIndex = 1;
                        searchpre.getResultList(refreshLayouts, recommentadapter, PageIndex, PageSize, keyword, FileId, true, spinKit, order_default_layout, from);
                        line_history.setVisibility(View.GONE);
                        line_result.setVisibility(View.VISIBLE);
                        hideInput();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //检测是否有Emoji表情
    public static boolean hasEmoji(String content) {
        // find() succeeds on a match anywhere in content, so a single qualifying character makes
        // the result true.
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Stays null until the first onLoadMore stores the layout. The search, tag and refresh calls
     * pass this field to the presenter.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts = refreshLayout;
        // Advances the page, for example from 1 to 2, and requests it with the append flag false.
        // The spinner closes after 1000 ms whether or not the response has arrived.
        PageIndex++;
        searchpre.getResultList(refreshLayout, recommentadapter, PageIndex, PageSize, keyword, FileId, false, spinKit, order_default_layout, from);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the results and restarts at page 1. It passes the stored refreshLayouts, not the
        // callback argument, and the refresh indicator is closed after 1000 ms.
        searchpre.clearList();
        PageIndex = 1;
        searchpre.getResultList(refreshLayouts, recommentadapter, PageIndex, PageSize, keyword, FileId, false, spinKit, order_default_layout, from);
        refreshlayout.finishRefresh(1000);
    }

    private void queryData(String tempName) {
        // A new list is created on each call, so an empty table hands the adapter an empty list.
        historylist = new ArrayList<>();
        //1.获取可读的数据库对象：
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        //2.调用rawQuery方法进行查询：
        Cursor query = sqLiteDatabase.rawQuery("select * from  records", null);
        // moveToFirst reads the first row, and the while loop then reads each remaining row with
        // the same Label/Value mapping.
        if (query.moveToFirst()) {
            //读取第一条数据：
            String label1 = query.getString(query.getColumnIndex("Label"));
            String value1 = query.getString(query.getColumnIndex("Value"));
            ConditionsBeen beendian = new ConditionsBeen();
            beendian.setLabel(label1);
            beendian.setValue(value1);
            historylist.add(beendian);
            while (query.moveToNext()) {//向下移动指针，读取数据：
                String label = query.getString(query.getColumnIndex("Label"));
                String value = query.getString(query.getColumnIndex("Value"));
                ConditionsBeen been = new ConditionsBeen();
                been.setLabel(label);
                been.setValue(value);
                historylist.add(been);
            }
        }
        //关闭Cursor
        query.close();
        // Replaces the grid's data with the rows just read, in the table's stored order.
        searchadapter.setLists(historylist);
        searchadapter.notifyDataSetChanged();
    }

    /**
     * 删除数据库中的全部记录
     */
    private void deleteData() {
        //1.获取可写的数据库对象：
        db = helper.getWritableDatabase();
        //2.直接调用execSQL删除数据：
        db.execSQL("delete from records");
        //3.释放资源：
        db.close();
    }

    /**
     * 检测是否有该数据
     *
     * @param tempName 标签名
     * @return 是否有该数据
     */
    private boolean hasData(String tempName) {
        //1.获取可读的数据库对象：
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        //2.调用rawQuery方法进行查询：
        Cursor query = sqLiteDatabase.rawQuery("select id as _id,Label from records where Label =?", new String[]{tempName});
        //向下移动指针，读取数据：
        boolean exists = query.moveToNext();
        query.close();
        return exists;
    }

    /**
     * 向数据库中插入新的一条数据
     *
     * @param label 标签名
     * @param value 标签值
     */
    private void insertData(String label, String value) {
        //1.获取可写的数据库对象：
        db = helper.getWritableDatabase();
        //2.直接调用execSQL方法插入数据：
        db.execSQL("insert into records(Label,Value) values(?,?)", new Object[]{label, value});
        //3.释放资源：
        db.close();
    }

    //显示软键盘
    public void showSoftInputFromWindow(EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        // Makes the box focusable by touch, gives it focus and sets the window's soft-input mode
        // to always visible.
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Takes focusability away from the box before requestFocus, so the box cannot take focus,
     * and keeps the soft keyboard hidden.
     */
    public void noSoftInputFromWindow(EditText editText) {
        //设置不可获得焦点
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Compares the global login state. When it is not LOGIN, it opens the login screen and returns
     * false so callers can abort.
     */
    public static boolean checkLogin() {
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            return true;
        } else {
            startLoginPage();
            return false;
        }
    }

    public static void startLoginPage() {
        // Launches LoginActivity through the static BaseApplication.baseActivity reference rather
        // than this activity, which is why both methods can be static.
        BaseApplication.baseActivity.startActivity(LoginActivity.class, true);
    }

}
