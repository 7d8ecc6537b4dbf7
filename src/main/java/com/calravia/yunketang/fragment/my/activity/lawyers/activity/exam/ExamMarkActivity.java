/*
 * Shows the user's exam records in two tabs, finished and unfinished, with pull-to-refresh and
 * paging. Switching tabs builds a new adapter, resets Type and PageIndex, and asks
 * ExamMarkPresenter to load the first page. The presenter receives both adapters, the refresh
 * layout, the loading spinner and the empty-state layout, and fills the list from the server
 * reply. Item clicks open the result, test, details or class-list screen, chosen by ExamType and
 * the row's Examed flag. The average-score button sends a request whose reply comes back through
 * setAvgscore, which opens the statistics screen.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.more.classify.MoreClassActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.my.activity.history.History;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.details.LawyerDetailsTableActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.NewPracticeTestActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.result.TestSimulateEndActivity;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement.AvgResult;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.staement.StaementNumberActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamMarkActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener, OnRecyclerItemClickerListener, ExamMarkContract.ExamMarkView {
    SmartRefreshLayout main_SmartRefresh;
    RecyclerView recy_answer;
    AutoLinearLayout line_invite;
    View line_button_one,line_button_two,line_button_three;
    AutoLinearLayout linr_button_one,linr_button_two,linr_button_three;
    TextView text_button_one,text_button_two,text_button_three;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    int tablenumber =1;
    /**
     * ARGB colours with alpha 0xCC: blue marks the selected tab label and gray the other one.
     */
    int textblue= 0xCC2075F5;
    int textgray= 0xCC666666;
    ExamMarkPresenter presenter;
    ExamMarkAdapter exammarkadapter;
    ExamNotMarkAdapter examnotadapter;
    /**
     * One-based page number. It is reset to 1 on a tab switch or refresh and raised by one on each
     * load-more, so the third page is requested after two load-mores.
     */
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * 1 for the finished tab and 0 for the unfinished one. It is sent with every list request and
     * also decides whether setAvgscore opens the statistics screen.
     */
    int Type = 1;
    List<History> lists = new ArrayList<>();
    List<History> listnos = new ArrayList<>();
    ImageView image_exam;
    /**
     * Stays 0 when no bundle arrives, because Java's int default is 0.
     */
    int ExamType;
    View spinKit;
    AutoLinearLayout order_default_layout;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        // A null bundle leaves ExamType at 0, which selects the image and click branches meant for
        // type 0.
        if(parms !=null){
            ExamType = parms.getInt("ExamType");
        }
    }

    @Override
    public void initView(final View view) {
        // The presenter must exist before initLookList runs further down, because that method
        // calls it straight away.
        presenter = new ExamMarkPresenter(this,this);
        title_bar_text = (TextView)view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        title_bar_text.setText("考试记录");
        left_img_view.setOnClickListener(this);
        text_button_one = view.findViewById(R.id.text_button_one);
        text_button_one.setText("已完成");
        text_button_two = view.findViewById(R.id.text_button_two);
        text_button_two.setText("未完成");
        image_exam = view.findViewById(R.id.image_exam);
        line_invite = view.findViewById(R.id.line_invite);
        line_invite.setOnClickListener(this);
        line_button_one = view.findViewById(R.id.line_button_one);
        line_button_two = view.findViewById(R.id.line_button_two);
        linr_button_one = view.findViewById(R.id.linr_button_one);
        linr_button_two = view.findViewById(R.id.linr_button_two);
        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        recy_answer = (RecyclerView)view.findViewById(R.id.recy_answer);
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        recy_answer.addItemDecoration(new SpaceItemDecoration(3));

        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        main_SmartRefresh.setDisableContentWhenRefresh(true);
        order_default_layout = findViewById(R.id.order_default_layout);
        spinKit = (View) findViewById(R.id.spin_kit);
        // The finished tab is the first one loaded, which matches the initial Type of 1 and the
        // blue colour of the first tab.
        initLookList();
        if(ExamType == 0){
            Glide.with(this).load(R.mipmap.tongji_yes).into(image_exam);
        }
    }

    /**
     * Builds a fresh adapter each time, so rows from the other tab or from earlier pages are
     * dropped before page 1 is loaded again.
     */
    public void  initLookList(){
        Type = 1;
        PageIndex = 1;
        exammarkadapter = new ExamMarkAdapter(this);
        exammarkadapter.setOnItemClick(this);
        recy_answer.setAdapter(exammarkadapter);
        // refreshLayouts is still null here until the first load-more sets it. examnotadapter
        // stays null until the unfinished tab has been opened once.
        presenter.getLawyerLog(ExamType,refreshLayouts,exammarkadapter,examnotadapter,Type,PageIndex,PageSize,true, spinKit,
                order_default_layout);
        if(ExamType == 0){
            Glide.with(this).load(R.mipmap.tongji_yes).into(image_exam);
        }
    }
    /**
     * Does the same as initLookList for the unfinished tab, with Type 0 and a different status
     * image.
     */
    public void  initNoLookList() {
        Type = 0;
        PageIndex = 1;
        examnotadapter = new    ExamNotMarkAdapter(this);
        examnotadapter.setOnItemClick(this);
        recy_answer.setAdapter(examnotadapter);
        presenter.getLawyerLog(ExamType,refreshLayouts,exammarkadapter,examnotadapter,Type,PageIndex,PageSize,true, spinKit,order_default_layout);
        if(ExamType == 0){
            Glide.with(this).load(R.mipmap.tongji_no).into(image_exam);
        }
    }




    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exammark;
    }

    /**
     * Routes clicks by view id: back closes the screen, the invite row asks for the average score,
     * and the two tab rows switch lists.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case  R.id.line_invite:
                // The answer arrives later in setAvgscore, not as a return value.
                presenter.getAvgscore();
                break;
            case  R.id.linr_button_one:
                tablenumber = 1;
                initFinished();
                break;
            case R.id.linr_button_two:
                tablenumber = 3;
                initNotFinished();
                break;
        }
    }
    /**
     * Only code 200 on the finished tab (Type 1) opens the statistics screen. Code 200 on the
     * unfinished tab does nothing, and any other code shows the server message as a toast.
     */
    @Override
    public void setAvgscore(AvgResult result) {
        if (result.getCode() == 200){
            if (Type == 1){
                Intent intent = new Intent(ExamMarkActivity.this, StaementNumberActivity.class);
                startActivity(intent);
            }
        }else {
            ToastUtils.showLongToast(this,result.getMsg());
        }
    }
    /**
     * Marks tab one as selected, with a blue label and a visible underline, then reloads its list
     * from page 1.
     */
    public void  initFinished(){
        text_button_one.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        initLookList();
    }
    public void  initNotFinished(){
        text_button_two.setTextColor(textblue);
        text_button_one.setTextColor(textgray);
        line_button_two.setVisibility(View.VISIBLE);
        line_button_one.setVisibility(View.GONE);
        initNoLookList();
    }
    /**
     * Everything here runs only when BaseApplication.isFastClick() returns true. The position is
     * the data index that the adapter reported.
     */
    @Override
    public void onRecyclerItemClick(View v, int position) {
        if(BaseApplication.isFastClick()) {
            // Only ExamMarkAdapter binds next_result_tv, so the row is read from exammarkadapter's
            // list.
            if (v.getId() == R.id.next_result_tv){
                Bundle bundle = new Bundle();
                bundle.putString("Vid",exammarkadapter.getLists().get(position).getVid());
                bundle.putString("LaywerId",exammarkadapter.getLists().get(position).getLaywerId());
                bundle.putInt("type",ExamType);
                startActivity(TestSimulateEndActivity.class,bundle,true);
            } else if(v.getId() == R.id.image_bag){
                if(ExamType ==0){
                    if(examnotadapter.getLists().get(position).getExamed() == 1){
                        Intent i = new Intent(ExamMarkActivity.this, NewPracticeTestActivity.class);
                        i.putExtra("type",ExamType);
                        i.putExtra("id",presenter.getLists().get(position).getId());
                        i.putExtra("vid",presenter.getLists().get(position).getVid());
                        this.startActivity(i);
                    } else {
                        String fileid = presenter.getLists().get(position).getId();
                        Intent i = new Intent(ExamMarkActivity.this, LawyerDetailsTableActivity.class);
                        i.putExtra("id",fileid);
                        i.putExtra("From",1);
                        i.putExtra("intype","2");
                        this.startActivity(i);
                    }
                }
            }else if (v.getId() == R.id.vper_item_layout){
                if(ExamType ==1){
                    int mexamed = examnotadapter.getLists().get(position).getExamed();
                    ExamBeen been = examnotadapter.getLists().get(position);
                    if(mexamed == 0){
                        Intent i = new Intent(ExamMarkActivity.this, NewPracticeTestActivity.class);
                        i.putExtra("type",1);
                        i.putExtra("id",been.getId());
                        i.putExtra("lawyerId",been.getLaywerId());
                        i.putExtra("vid",been.getVid());
                        this.startActivity(i);
                    } else {
                        Intent i = new Intent(ExamMarkActivity.this, MoreClassActivity.class);
                        i.putExtra("name","全部");
                        i.putExtra("FileId","");
                        i.putExtra("intype","2");
                        this.startActivity(i);
                    }
                }
            }
        }
     }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }
    /**
     * Set only in onLoadMore, then passed on to every later presenter call, refresh included.
     */
    RefreshLayout refreshLayouts = null;
    /**
     * Asks for the next page of the current tab: after the first page, PageIndex goes to 2 and
     * PageSize stays 10. The footer is closed after a 1000 ms delay, separately from when the
     * request finishes.
     */
    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        refreshLayouts = refreshlayout;
        PageIndex = PageIndex + 1;
        presenter.getLawyerLog(ExamType,refreshLayouts,exammarkadapter,examnotadapter,Type,PageIndex,PageSize,true, spinKit,
                order_default_layout);
        refreshlayout.finishLoadMore(1000);
    }

    /**
     * Reloads page 1 of the current tab but keeps the current adapter. The header closes after
     * 1000 ms, separately from the request.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        PageIndex = 1;
        presenter.getLawyerLog(ExamType,refreshLayouts,exammarkadapter,examnotadapter,Type,PageIndex,PageSize,true, spinKit,
                order_default_layout);
        refreshlayout.finishRefresh(1000);
    }
}
