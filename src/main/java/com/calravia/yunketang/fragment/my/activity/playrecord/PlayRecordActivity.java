/*
 * Shows the user's purchase records in three tabs, one paged list at a time, and opens the
 * matching course screen when a record is tapped. initParms reads the starting tab from the
 * "style" extra, initView finds the views and wires the click and refresh listeners, and
 * doBusiness builds the list and loads the first tab; doBusiness relies on initView having created
 * the presenter. All tabs share one RecyclerView and one PlayRecordAdapter. The loaded records
 * live in PlayRecordPresenter, which a tab switch or pull-to-refresh clears before requesting page
 * 1, while load-more appends the next page. tablenumber and PageIndex are the state that every
 * request reads.
 */
package com.calravia.yunketang.fragment.my.activity.playrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.SeriesCourseDianBoActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class PlayRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, PlayRecordContract.PlayRecordView {

    TextView text_button_one, text_button_three, text_button_two, title_bar_text;
    View line_button_one, line_button_three, line_button_two;
    AutoLinearLayout linr_button_one, order_default_layout, linr_button_three, linr_button_two;
    AutoRelativeLayout left_img_view;
    RecyclerView recy_answer;
    SmartRefreshLayout main_SmartRefresh;
    View spinKit;
    /**
     * The selected tab's label gets textblue and the other two labels get textgray.
     */
    int textgray = 0xCC666666, textblue = 0xCC2075F5;
    PlayRecordPresenter playrecordpresenter;
    PlayRecordAdapter playrecordadapter;
    MustOrderAdapter mustorderadapter;
    /**
     * PageIndex counts from 1. It resets to 1 on every tab switch and refresh and rises by one on
     * each load-more.
     */
    int PageIndex = 1, PageSize = 10;
    /**
     * Selects the tab and the record kind requested from the presenter: 1 is the first tab, 2 is
     * the series tab, and 3 is the tab behind linr_button_two.
     */
    int tablenumber = 1;
    /**
     * Stays null until the first load-more stores the layout that fired it; after that every
     * request passes the stored layout.
     */
    RefreshLayout refreshLayouts = null;
    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    public void initParms(Bundle parms) {

        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms!=null){

            // The "style" extra can also carry 3, 4 or 6, which doBusiness folds into the three
            // tab numbers.
            tablenumber = parms.getInt("style");
        }
        // Posts an event to EventBus subscribers as soon as the screen is created.
        EventBus.getDefault().post(LiveCloseBeen.getInstance("刷新会员"));
    }

    @Override
    public void initView(View view) {

        sharedPreferencesUtils = new SharedPreferencesUtils(PlayRecordActivity.this);
        playrecordpresenter = new PlayRecordPresenter(this, PlayRecordActivity.this);

        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);

        title_bar_text.setText("购买记录");
        left_img_view.setOnClickListener(this);
        text_button_one = view.findViewById(R.id.text_button_one);
        text_button_one.setText("英才100分");

        text_button_three = view.findViewById(R.id.text_button_three);
        text_button_three.setText("系列课程");

        text_button_two = view.findViewById(R.id.text_button_two);
        text_button_two.setText("一堂好课");

        line_button_one = view.findViewById(R.id.line_button_one);
        line_button_two = view.findViewById(R.id.line_button_two);
        line_button_three = view.findViewById(R.id.line_button_three);

        linr_button_one = view.findViewById(R.id.linr_button_one);
        linr_button_two = view.findViewById(R.id.linr_button_two);
        linr_button_three = view.findViewById(R.id.linr_button_three);

        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);

        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        recy_answer = view.findViewById(R.id.recy_answer);
        order_default_layout = view.findViewById(R.id.order_default_layout);
        spinKit = view.findViewById(R.id.spin_kit);
    }

    @Override
    public void doBusiness(Context mContext) {

        setThisStatusBarTextColor(true);
        initCourseList();

        // Maps style to tab: 1 or 3 opens tab 1, 2 or 4 opens tab 2, and 6 opens tab 3. Any other
        // value loads no tab.
        if (tablenumber == 1 || tablenumber == 3) {

            tablenumber = 1;
            initCalraViaView();
        } else if (tablenumber == 2 || tablenumber == 4) {

            tablenumber = 2;
            initXiLieView();
        }else if (tablenumber == 6) {

            tablenumber = 3;
            initMustAnswrView();
        }
    }

    public void initCourseList() {

        // Adds a 20-unit item decoration. Because doBusiness runs this once, the decoration is
        // added only once.
        recy_answer.addItemDecoration(new SpaceItemDecoration(20));
        recy_answer.setLayoutManager(new LinearLayoutManager(PlayRecordActivity.this));
        playrecordadapter = new PlayRecordAdapter(PlayRecordActivity.this);
        playrecordadapter.setOnItemClick(this);
        recy_answer.setAdapter(playrecordadapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_playrecord;
    }

    @Override
    public void widgetClick(View v) {

        // The tab containers are not in label order: linr_button_three selects tab 2 and
        // linr_button_two selects tab 3.
        switch (v.getId()) {

            case R.id.left_img_view:

                activityFinish(true);
                break;

            case R.id.linr_button_one:

                tablenumber = 1;
                initCalraViaView();
                break;

            case R.id.linr_button_three:

                tablenumber = 2;
                initXiLieView();
                break;

            case R.id.linr_button_two:

                tablenumber = 3;
                initMustAnswrView();
                break;
        }
    }

    public void initCalraViaView() {

        text_button_one.setTextColor(textblue);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textgray);

        line_button_one.setVisibility(View.VISIBLE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);

        PageIndex = 1;
        PageSize = 10;
        // Clears the previous tab's records before asking for page 1, so two tabs never mix in one
        // list.
        playrecordpresenter.clearList();
        // Tab switches pass true as the sixth argument, while refresh and load-more pass false.
        playrecordpresenter.getRecordListHttp(refreshLayouts, playrecordadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);
    }

    public void initXiLieView() {

        text_button_one.setTextColor(textgray);
        text_button_three.setTextColor(textblue);
        text_button_two.setTextColor(textgray);

        line_button_one.setVisibility(View.GONE);
        line_button_three.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);

        PageIndex = 1;
        PageSize = 10;
        playrecordpresenter.clearList();
        playrecordpresenter.getRecordListHttp(refreshLayouts, playrecordadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);
    }

    public void initMustAnswrView() {

        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textblue);
        text_button_one.setTextColor(textgray);

        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        line_button_one.setVisibility(View.GONE);

        PageIndex = 1;
        PageSize = 10;
        playrecordpresenter.clearList();
        playrecordpresenter.getRecordListHttp(refreshLayouts, playrecordadapter, tablenumber, PageIndex, PageSize, true, spinKit, order_default_layout);
    }

    @Override
    public void onLoadMore(RefreshLayout myRefreshLayouts) {

        // Keeps this layout so that later requests, including refresh, hand the same instance to
        // the presenter.
        refreshLayouts = myRefreshLayouts;
        PageIndex++;
        playrecordpresenter.getRecordListHttp(refreshLayouts, playrecordadapter, tablenumber, PageIndex, PageSize, false, spinKit, order_default_layout);
        refreshLayouts.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Goes back to page 1 but keeps the current PageSize and tab.
        PageIndex = 1;
        playrecordpresenter.clearList();
        playrecordpresenter.getRecordListHttp(refreshLayouts, playrecordadapter, tablenumber, PageIndex, PageSize, false, spinKit, order_default_layout);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

        // The phone number and the name stored as "runningText" are read on every click,
        // defaulting to empty strings, and are only passed on for tab 1 and tab 3.
        String onlyUserId = (String) sharedPreferencesUtils.getParam("Phone", "");
        //用户名称
        String userName = (String) sharedPreferencesUtils.getParam("runningText", "");
        // Only taps on these two row views open a course; other clickable views in a row do
        // nothing here.
        if (view.getId() == R.id.rela_calravia100 || view.getId() == R.id.rela_xilie) {

            // position indexes the presenter's list directly, so it must follow the same order as
            // the rows the adapter shows.
            String Id = ((PlayOrderBeen) playrecordpresenter.getLists().get(position)).getId();
            if (tablenumber == 1 || tablenumber == 3) {

                // An Id of "-1" marks a purchased course that is offline, so a toast is shown
                // instead of opening the course.
                if (Id.equals("-1")){

                    ToastUtils.showToast(this, "您购买的课程已下线，请联系您的课程顾问。");
                }else {

                    // Posts a second event before the course screen starts.
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                    Intent intent = new Intent(PlayRecordActivity.this, LiveDetailsTableActivity.class);
                    intent.putExtra("id", Id);
                    intent.putExtra("onlyId", onlyUserId);
                    intent.putExtra("viewername", userName);
                    intent.putExtra("From", 3);
                    startActivity(intent);
                }
            } else if (tablenumber == 2 || tablenumber == 4) {

                if (Id.equals("-1")){

                    ToastUtils.showToast(this, "您购买的课程已下线，请联系您的课程顾问。");
                }else {

                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                    Intent intent = new Intent(PlayRecordActivity.this, SeriesCourseDianBoActivity.class);
                    // The series screen takes the id as an int, so Id is parsed here and must be
                    // numeric.
                    intent.putExtra("id", Integer.parseInt(Id));
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
