/*
 * Runs the series search screen: saved history chips, a text box and a paged result list backed by
 * SeriesSearchPresenter. A search starts from the search button, a history chip or a label click.
 * Each of these sets keyword and FileId, calls getResultList, then swaps the history area for the
 * results. Pull-to-refresh clears the presenter list and restarts at page 1, while load-more asks
 * for the next page. Clicking an item opens the series page, or the purchase page after a login
 * check; an EventBus event marks the last clicked row as VIP.
 */
package com.calravia.yunketang.fragment.new2series.activity.search;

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
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.activity.more.RecommentAdapter;
import com.calravia.yunketang.activity.search.HotSearchAdapter;
import com.calravia.yunketang.activity.search.SearchAdapter;
import com.calravia.yunketang.activity.search.db.RecordSQLiteOpenHelper;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.been.MainSign;
import com.calravia.yunketang.fragment.home.been.OnMainRecyclerItemClickerListener;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.new2series.activity.item.ItemListAdapter;
import com.calravia.yunketang.fragment.new2series.activity.search.util.SPSeriesUtils;
import com.calravia.yunketang.fragment.new2series.activity.seriesdetails.NewSeriesCourseDianBoActivity;
import com.calravia.yunketang.fragment.newseries.been.PriceListBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsData;
import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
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
 * 系列搜索
 */

public class SeriesSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
                                                                  OnRecyclerItemClickerListener,
                                                                  OnMainRecyclerItemClickerListener,
        SeriesSearchContract.SearchView {
    EditText edt_search;
    AutoRelativeLayout rela_search, rela_back;
    AutoLinearLayout line_history;
    RecyclerView recy_history;
    RecyclerView recyc_hot_search;
    ZFlowLayout historyFl;
    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout order_default_layout, line_result, line_no_click, line_yes_click;
    View spinKit;
    RecyclerView recyc_result_list;

    ImageView image_details;

    SeriesSearchPresenter searchpre;

    SearchAdapter searchadapter;
    RecommentAdapter recomadapter;
    HotSearchAdapter hotadapter;
    ItemListAdapter itemlistadapter;
    private List<ConditionsBeen> historylist;

    RefreshLayout refreshLayouts;

    /**
     * keyword searches by typed text and FileId by a chosen label's value. Every request sends
     * both, and history chips set one and clear the other.
     */
    String keyword = "", FileId = "";//搜索关键词
    /**
     * PageIndex is the page last requested: after two load-more calls it is 3, so page 3 of size
     * 10 is asked for.
     */
    int PageIndex = 1, PageSize = 10;

    private List<ConditionsBeen> HistoryList;
    private RecordSQLiteOpenHelper helper;
    private SQLiteDatabase db;

    Intent intent = null;


    /**
     * Position of the last clicked row; it is -1 until a click, and onReceiveMsg later reads it to
     * flag that row.
     */
    int playposition = -1;

    @Override
    public int bindLayout() {
        return R.layout.activity_seriessearch;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        edt_search = findViewById(R.id.edt_search);
        showSoftInputFromWindow(edt_search);
        edt_search.setOnClickListener(this);

        rela_search = findViewById(R.id.rela_search);
        rela_back = findViewById(R.id.rela_back);
        line_history = findViewById(R.id.line_history);
        historyFl = (ZFlowLayout) findViewById(R.id.history_fl);
        order_default_layout = findViewById(R.id.order_default_no);
        spinKit = findViewById(R.id.spin_kit);
        line_result = findViewById(R.id.line_result);
        image_details = findViewById(R.id.image_details);


        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        // The activity itself handles both the refresh and the load-more gestures.
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);

        rela_back.setOnClickListener(this);
        rela_search.setOnClickListener(this);
        image_details.setOnClickListener(this);
        searchpre = new SeriesSearchPresenter(this, this);
        recy_history = findViewById(R.id.recy_history);

        recy_history.setLayoutManager(new GridLayoutManager(this, 3));
        recy_history.setFocusable(false);
        recy_history.setNestedScrollingEnabled(false);

        recyc_result_list = (RecyclerView) findViewById(R.id.recyc_result_list);
        recyc_result_list.addItemDecoration(new SpaceItemDecoration(30));
        recyc_result_list.setLayoutManager(new LinearLayoutManager(this));
        recyc_result_list.setFocusable(false);
        recyc_result_list.setNestedScrollingEnabled(false);
        // Must run after recyc_result_list gets its layout manager and before any search, since
        // every getResultList call passes itemlistadapter.
        initResult();

        line_no_click = findViewById(R.id.line_no_click);
        line_yes_click = findViewById(R.id.line_yes_click);
        line_no_click.setOnClickListener(this);
        // Registration lets onReceiveMsg receive MainSign events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MainSign mainSign) {
        // Only the "刷新会员" signal counts. It sets the row at playposition to VIP and redraws, so it
        // needs an earlier row click that left playposition inside the adapter list.
        if (mainSign.getHuiyuan().equals("刷新会员") && playposition >= 0) {
            ((SeriesDianBoBeen) itemlistadapter.getLists().get(playposition)).setVip(true);
            itemlistadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);


        // The history chips are built before sharedPreferencesUtils exists; item clicks that read
        // it rely on this method having finished.
        initHistory();
        sharedPreferencesUtils = new SharedPreferencesUtils(this);

    }

    /**
     * Sets up the history adapter backed by SQLite and loads every stored row into historylist
     * through queryData.
     */
    public void initCourse() {
        HistoryList = new ArrayList<>();
        searchadapter = new SearchAdapter(this);

        searchadapter.setOnItemClick(this);
        recy_history.setAdapter(searchadapter);

        helper = new RecordSQLiteOpenHelper(this);
        queryData("");
    }

    public void initResult() {
        itemlistadapter = new ItemListAdapter(this, SeriesSearchActivity.this);
        itemlistadapter.setOnItemClick(this);
        recyc_result_list.setAdapter(itemlistadapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.edt_search:
                showSoftInputFromWindow(edt_search);
                showInput(edt_search);
                break;
            case R.id.rela_back:
                activityFinish(true);
                break;
            case R.id.rela_search:
                try {
                    // A blank keyword is still searched but not saved. Typed keywords are stored
                    // with the value "手动输入", which initHistory later reads as a text search.
                    // FileId keeps whatever an earlier label or chip left.
                    keyword = edt_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        SPSeriesUtils.getInstance(this).save(keyword, "手动输入");
                    }
                    // Clears the presenter list and resets paging so the new search starts from
                    // page 1.
                    searchpre.clearList();
                    PageIndex = 1;
                    searchpre.getResultList(refreshLayouts, itemlistadapter, 1, PageSize, keyword, FileId, true,
                            spinKit, order_default_layout);
                    itemlistadapter.notifyDataSetChanged();
                    line_history.setVisibility(View.GONE);
                    line_result.setVisibility(View.VISIBLE);

                    hideInput();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.image_details:
                // Wipes the stored history, then rebuilds the chips from the now empty store.
                SPSeriesUtils.getInstance(this).cleanHistory();
                initHistory();
                break;
            case R.id.line_no_click:
                // Swaps line_no_click for line_yes_click.
                line_no_click.setVisibility(View.GONE);
                line_yes_click.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onRecyclerItemClick(View view, final int position) {
        // Recorded for every click kind, including label rows, so onReceiveMsg uses whichever row
        // was clicked last.
        playposition = position;
        if (view.getId() == R.id.btn_text_title) {
        } else if (view.getId() == R.id.btn_text_lessiom) {
            hotadapter.setSelectedId(position);
            hotadapter.notifyDataSetChanged();
            // The label goes into the SQLite series table only when no row with the same Label
            // exists. It is also saved to SPSeriesUtils with its value, which initHistory treats
            // as a FileId search.
            if (!hasData(((ConditionsBeen) searchpre.getConditions().get(position)).getLabel())) {
                insertData(((ConditionsBeen) searchpre.getConditions().get(position)).getLabel(), ((ConditionsBeen) searchpre.getConditions().get(position)).getValue());
            }


            SPSeriesUtils.getInstance(this).save(((ConditionsBeen) searchpre.getConditions().get(position)).getLabel(), ((ConditionsBeen) searchpre.getConditions().get(position)).getValue());
            // keyword is read before the box is overwritten below, so the request carries the
            // previously typed text together with the label's FileId. The list and PageIndex are
            // reset, as for any new search.
            keyword = edt_search.getText().toString().trim();
            if (position == -1) {
                FileId = "";
            } else {
                FileId = ((ConditionsBeen) searchpre.getConditions().get(position)).getValue();
            }
            edt_search.setText(((ConditionsBeen) searchpre.getConditions().get(position)).getLabel());
            edt_search.setSelection(((ConditionsBeen) searchpre.getConditions().get(position)).getLabel().length());
            searchpre.clearList();
            PageIndex = 1;
            searchpre.getResultList(refreshLayouts, itemlistadapter, 1, PageSize, keyword, FileId, true,
                    spinKit, order_default_layout);
            line_history.setVisibility(View.GONE);
            line_result.setVisibility(View.VISIBLE);

            hideInput();// 隐藏键盘
        } else if (view.getId() == R.id.line_dianbo) {
            try {
                // A false result from isFastClick ends the click here.
                if (!BaseApplication.isFastClick()) {
                    return;
                }
                String name = (String) sharedPreferencesUtils.getParam("Phone", "");
                String code = (String) sharedPreferencesUtils.getParam("runningText", "");

                searchpre.getLists();
                // Sends the "画中画关闭" signal to EventBus subscribers.
                EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Takes focusability away from the search box when the screen comes back.
        noSoftInputFromWindow(edt_search);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending messages so handleMessage cannot start intent after the activity is
        // destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    private void initHistory() {

        // data holds the chip labels and datavalue their values at the same index; a typed keyword
        // has the value "手动输入".
        final String[] data = SPSeriesUtils.getInstance(SeriesSearchActivity.this).getHistoryList();
        final String[] datavalue = SPSeriesUtils.getInstance(SeriesSearchActivity.this).getHistoryValueList();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 10, 20, 20);
        // Removing the old chips first makes repeated calls, such as after clearing history,
        // rebuild the chips rather than append to them.
        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // The first empty label ends the whole method, so later entries are never shown, and
            // an all-empty store yields no chips.
            if (TextUtils.isEmpty(data[i]))
                return;
            View view = getLayoutInflater().inflate(R.layout.adapter_home_search_keyword, null);
            final TextView tv = view.findViewById(R.id.tv_content);
            tv.setText(data[i]);
            tv.setBackgroundResource(R.drawable.corner_view);
            historyFl.addView(view, layoutParams);
            // j keeps the index for the click listener, which runs long after the loop has moved
            // on.
            final int j = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A "手动输入" value searches by text with FileId cleared; any other value
                        // searches by FileId with an empty keyword. Example: a chip "java" saved
                        // from the search box sends keyword "java" and FileId "".
                        if (datavalue[j].equals("手动输入")) {
                            keyword = data[j];
                            FileId = "";
                        } else {
                            keyword = "";
                            FileId = datavalue[j];
                        }

                        edt_search.setText(data[j]);
                        edt_search.setSelection(data[j].length());
                        searchpre.clearList();
                        PageIndex = 1;
                        searchpre.getResultList(refreshLayouts, itemlistadapter, 1, PageSize, keyword, FileId, true,
                                spinKit, order_default_layout);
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

    //检测是否含有emoji
    public static boolean hasEmoji(String content) {
        // Returns true as soon as any character in the listed ranges appears anywhere in content;
        // the pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find())
            return true;

        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Keeps this layout so later searches can pass it to the presenter; refreshLayouts stays
        // null until the first load-more.
        refreshLayouts = refreshlayout;
        // Pages advance one at a time: after page 1, the first load-more asks for page 2 with the
        // same PageSize and without the progress view.
        PageIndex++;
        searchpre.getResultList(refreshlayout, itemlistadapter, PageIndex, PageSize, keyword, FileId, false, spinKit, order_default_layout);
        // The indicator closes after 1000 ms, whatever the reply does.
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the presenter list and restarts at page 1, keeping the current keyword and
        // FileId.
        searchpre.clearList();
        PageIndex = 1;
        searchpre.getResultList(refreshLayouts, itemlistadapter, 1, PageSize, keyword, FileId, false, spinKit, order_default_layout);
        refreshlayout.finishRefresh(1000);
    }

    // 获取搜索记录
    private void queryData(String sear) {
        // Rebuilds historylist from every row of the series table, keeping Label and Value for
        // each row.
        historylist = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        ConditionsBeen his;
        Cursor cursor = db.rawQuery("select * from  series", null);
        // moveToFirst reads the first row and the loop reads the rest; an empty table leaves
        // historylist empty.
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("Label"));
            String value = cursor.getString(cursor.getColumnIndex("Value"));
            his = new ConditionsBeen();
            his.setLabel(name);
            his.setValue(value);
            historylist.add(his);

            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex("Label"));
                value = cursor.getString(cursor.getColumnIndex("Value"));
                his = new ConditionsBeen();
                his.setLabel(name);
                his.setValue(value);
                historylist.add(his);
            }
        }
        cursor.close();// 关闭游标

    }

    /**
     * 清空搜索历史
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every stored row, then closes the database.
        db.execSQL("delete from series");
        db.close();
    }

    /**
     * 根据关键字查询，实现对搜索记录的去重
     */
    private boolean hasData(String tempName) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Exact match on Label: the result is true when at least one row has it, so the check in
        // onRecyclerItemClick inserts each label at most once.
        Cursor cursor = db.rawQuery("select id as _id,Label from series where Label =?", new String[]{tempName});
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }

    /**
     * 插入数据库数据
     */
    private void insertData(String tempName, String value) {
        db = helper.getWritableDatabase();
        // Bound arguments keep the label text out of the SQL string.
        db.execSQL("insert into series(Label,Value) values(?,?)", new Object[]{tempName, value});
        db.close();
    }

    //获取焦点
    public void showSoftInputFromWindow(EditText editText) {
        // Makes the box focusable again, gives it focus and asks the window to keep the keyboard
        // visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    //失去焦点
    public void noSoftInputFromWindow(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * On any message, starts intent if one was set, doing so from a new thread.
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


    /**
     * 跳转到登录页面
     */
    public static void startLoginPage() {
        // Goes through BaseApplication.baseActivity, so it works from static code but needs that
        // field to be set.
        BaseApplication.baseActivity.startActivity(LoginActivity.class, true);

    }

    /**
     * 检查登录状态,返回是否登录成功
     */
    public static boolean checkLogin() {
        // Any state other than LOGIN opens the login page and returns false.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }
        return true;

    }
    @Override
    public void onRecyclerItemClick(View view, int parent, int position) {
        // Every click through this overload is dropped when isFastClick returns false.
        if (!BaseApplication.isFastClick()) {
            return;
        }

        this.playposition = position;
        if (view.getId() == R.id.line_dianbo) {
            //查看系列
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            Intent intent = new Intent(this, NewSeriesCourseDianBoActivity.class);
            // position indexes searchpre.getLists(); the detail page receives that row's id under
            // "id".
            intent.putExtra("id", ((SeriesDianBoBeen) searchpre.getLists().get(position)).getId());
            startActivity(intent);
        } else if (view.getId() == R.id.rela_price) {

            // Purchase needs a login, and checkLogin has already opened the login page when it
            // returns false.
            if (!checkLogin()) {
                return;
            }

            // Builds a minimal details object for the purchase page: the row's title as both
            // series title and name, its id, seriesId -1 and a price list holding the row's single
            // price. It is sent as JSON under "details", along with style 55 and the price itself.
            SeriesDetailsBeen been = new SeriesDetailsBeen();
            SeriesDetailsData data = new SeriesDetailsData();
            data.setSeriesTitle(((SeriesDianBoBeen) searchpre.getLists().get(position)).getTitle());
            data.setSeriesId(-1);
            data.setId(((SeriesDianBoBeen) searchpre.getLists().get(position)).getId());
            data.setName(((SeriesDianBoBeen) searchpre.getLists().get(position)).getTitle());

            List<PriceListBeen> listBeens = new ArrayList<>();
            PriceListBeen priceListBeen = new PriceListBeen();
            priceListBeen.setPrice(((SeriesDianBoBeen) searchpre.getLists().get(position)).getPrice());
            listBeens.add(priceListBeen);

            data.setPriceList(listBeens);

            been.setData(data);

            Intent intent = new Intent(this, PlayMemberActivity.class);
            intent.putExtra("style", 55);
            intent.putExtra("details", new Gson().toJson(been));
            intent.putExtra("price", ((SeriesDianBoBeen) searchpre.getLists().get(position)).getPrice());

            startActivity(intent);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

}
