/*
 * Shows the user's watch history in two tabs, finished and unfinished, which share one
 * RecyclerView inside a SmartRefreshLayout. Each tab switch builds a fresh adapter
 * (LawyerWatchAdapter for finished, LawyerNotWatchAdapter for unfinished) and resets paging. It
 * then asks LawyerNotWatchPresenter.getLawyerLog for the first page, handing it both adapters, the
 * tab's Type, the page numbers and the loading and empty-state views. Pull-to-refresh and
 * load-more call the same method with the current Type and PageIndex. Row taps return through
 * onRecyclerItemClick, which looks the record up in the presenter's list and opens the details
 * player or the practice test.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.details.LawyerDetailsTableActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.NewPracticeTestActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LawyerWatchHistoryActivity extends BaseActivity
        implements OnRefreshListener,
        OnLoadMoreListener,
        OnRecyclerItemClickerListener,
        LawyerNotWatchContract.LawyerNotWatchView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;


    int tablenumber = 1;

    AutoLinearLayout linr_button_one;

    View line_button_one;
    View line_button_two;
    View line_button_three;
    AutoLinearLayout linr_button_two;
    AutoLinearLayout linr_button_three;
    TextView text_button_one;
    TextView text_button_two;
    TextView text_button_three;

    int textblue=0xcc2075f5;
    int textgray=0xcc666666;



    /**
     * Paging state shared by the tab and refresh handlers: PageIndex is the page to request,
     * PageSize stays 10, and Type is 1 on the finished tab and 0 on the unfinished tab.
     */
    int PageIndex = 1;
    int PageSize = 10;
    int Type = 1;

    RecyclerView recy_answer;
    SmartRefreshLayout main_SmartRefresh;
    /**
     * Only one of the two adapters is attached at a time. The other keeps its last value (null
     * until its tab is first opened) and is still passed to the presenter on every call.
     */
    LawyerWatchAdapter lawyerwatchadapter;
    LawyerNotWatchAdapter notWatchadapter;
    /**
     * Stays null until onLoadMore stores the layout it receives; every getLawyerLog call passes
     * this field, so requests made before the first load-more receive null.
     */
    RefreshLayout refreshLayouts = null;
    LawyerNotWatchPresenter  presenter;
    /**
     * Read from the launch bundle and 0 when there is no bundle or no ExamType key; it is
     * forwarded to the presenter and the test screen, and it decides whether a watch-area tap
     * opens the player.
     */
    int  ExamType;


    AutoLinearLayout order_default_layout;

    View spinKit;


    /**
     * Switching to the finished tab: a new LawyerWatchAdapter replaces whatever adapter was
     * attached, and paging restarts at page 1 with Type 1.
     */
    public void initLookList(){
        Type =1;
        PageIndex = 1;
        lawyerwatchadapter = new LawyerWatchAdapter(this);
        lawyerwatchadapter.setOnItemClick(this);
        recy_answer.setAdapter(lawyerwatchadapter);
        presenter.getLawyerLog(ExamType,refreshLayouts,lawyerwatchadapter,notWatchadapter,Type, PageIndex, PageSize,true, spinKit, order_default_layout);
    }
    /**
     * Same steps for the unfinished tab, with Type 0 and a new LawyerNotWatchAdapter.
     */
    public void initNoLookList(){
        Type =0;
        PageIndex = 1;
        notWatchadapter = new LawyerNotWatchAdapter(this);
        notWatchadapter.setOnItemClick(this);
        recy_answer.setAdapter(notWatchadapter);
        presenter.getLawyerLog(ExamType,refreshLayouts,lawyerwatchadapter,notWatchadapter,Type, PageIndex, PageSize,true, spinKit, order_default_layout);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_lawyerwatch;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);


        // Bundle.getInt returns 0 for a missing key, and a null bundle leaves ExamType at its
        // default of 0, so both cases behave as ExamType 0.
        if (parms != null) {
            ExamType = parms.getInt("ExamType");
        }


    }


    @Override
    public void initView(View view) {
        // The presenter is created first because initLookList, at the end of this method, calls
        // into it right away.
        presenter = new LawyerNotWatchPresenter( this,this);

        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        title_bar_text.setText("观看历史");
        // This activity is the click listener for the back button and both tab containers; their
        // ids are dispatched in widgetClick.
        left_img_view.setOnClickListener(this);
        text_button_one = view.findViewById(R.id.text_button_one);
        text_button_one.setText("已完成");
        text_button_two = view.findViewById(R.id.text_button_two);
        text_button_two.setText("未完成");
        line_button_one = view.findViewById(R.id.line_button_one);
        line_button_two = view.findViewById(R.id.line_button_two);
        linr_button_one = view.findViewById(R.id.linr_button_one);
        linr_button_two = view.findViewById(R.id.linr_button_two);
        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        recy_answer = view.findViewById(R.id.recy_answer);
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(3));
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        // Blocks touches on the list while a refresh is running.
        main_SmartRefresh.setDisableContentWhenRefresh(true);
        order_default_layout = findViewById(R.id.order_default_layout);
        spinKit = findViewById(R.id.spin_kit);
        // The finished tab is the one shown first.
        initLookList();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.linr_button_one:
                tablenumber = 1;
                initFinished();
                break;
            case R.id.linr_button_two:
                tablenumber = 3;
                initNotFinished();
                break;
            default:
                break;
        }


    }

    public void initFinished() {
        // Highlights the chosen tab with textblue and its underline; the other tab turns gray and
        // hides its underline.
        text_button_one.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);


        initLookList();


    }

    public void initNotFinished() {
        text_button_two.setTextColor(textblue);
        text_button_one.setTextColor(textgray);
        line_button_two.setVisibility(View.VISIBLE);
        line_button_one.setVisibility(View.GONE);
        initNoLookList();

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // The tap is handled only when BaseApplication.isFastClick() returns true; otherwise it is
        // dropped.
        if (BaseApplication.isFastClick()) {

            if (view.getId() == R.id.line_dianbo) {


                // position is the list index reported by the adapter and is used against the
                // presenter's list, not against the adapter's own.
                String id = presenter.getLists().get(position).getId();

                //播放
                Intent mIntent = new Intent(this, LawyerDetailsTableActivity.class);

                mIntent.putExtra("id", id);
                mIntent.putExtra("From", 1);
                mIntent.putExtra("intype", "2");

                startActivity(mIntent);


            }else if (view.getId() == R.id.line_bag){
                // An already examined record only shows a toast; any other record opens
                // NewPracticeTestActivity with ExamType plus the record's id and vid.
                if (presenter.getLists().get(position).isExamed()){
                    ToastUtils.showLongToast(this,"您已参加过考试");
                }else {
                    Intent intent=new Intent(this, NewPracticeTestActivity.class);
                    intent.putExtra("type", ExamType);
                    intent.putExtra("id", presenter.getLists().get(position).getId());
                    intent.putExtra("vid", presenter.getLists().get(position).getVid());
                    startActivity( intent);
                }
            }
            else if (view.getId() == R.id.line_watch){
                // With any ExamType other than 1, a tap on the watch area does nothing.
                if (ExamType==1){
                    String id = presenter.getLists().get(position).getId();

                    //播放
                    Intent mIntent = new Intent(this, LawyerDetailsTableActivity.class);

                    mIntent.putExtra("id", id);
                    mIntent.putExtra("From", 1);
                    mIntent.putExtra("intype", "2");

                    startActivity(mIntent);
                }

            }

        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        refreshLayouts = refreshlayout;
        // Moves to the next page, e.g. from 1 to 2 after the first page; tab switches and
        // pull-to-refresh set it back to 1.
        PageIndex +=1;
        presenter.getLawyerLog(ExamType,refreshLayouts,lawyerwatchadapter,notWatchadapter,Type, PageIndex, PageSize,true, spinKit, order_default_layout);
        // Ends the load-more animation after 1000 ms whatever the outcome of the request.
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        PageIndex = 1;
        // Passes 1 directly, and PageIndex was reset just above, so the next load-more asks for
        // page 2.
        presenter.getLawyerLog(ExamType,refreshLayouts,lawyerwatchadapter,notWatchadapter,Type, 1, PageSize,true, spinKit, order_default_layout);
        refreshlayout.finishRefresh(1000);
    }


}
