/*
 * Runs a course-centre screen with three areas: a left category list, a right list of classes, and
 * a header card showing an image, three subtitles, total time and view count. The launch extra
 * inouttype picks the left list's mode. A value of 1 uses MustTabAdapter, whose parents expand to
 * show children. Any other value uses a flat MustTabTwoAdapter built from the children of the
 * first returned entry. MustClassPresenter answers through the MustClassView callbacks:
 * getConditions keeps the filter data, getKown fills the header and left list, and setIsBuy opens
 * the answer page. Category clicks update the shared fields fuleiposition, classidRefresh and
 * PageIndex, and the search, knowledge and invite buttons later read fuleiposition or id.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustclass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.course.CourseChooseActivity;
import com.calravia.yunketang.activity.course.ExtendedDataBeen;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.activity.answer.AnswerWebViewActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.know.KnowDetailsActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.mustLive.MustLiveActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.search.MustSearchActivity;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.ChildExtendedBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustExtendedBeen;
import com.calravia.yunketang.fragment.mustanswer.been.UpdateResult;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive.NewMustClassAdapter;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//课程中心主页面
public class MustClassActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener, OnRecyclerItemanswertwoListener
        , MustClassContract.MustClassView {
    TextView text_viewcount;
    TextView title_bar_text;
    private SharedPreferencesUtils sharedPreferencesUtils;
    //右侧数据
    SmartRefreshLayout main_SmartRefresh;
    RecyclerView more_rv;
    View spinKit;
    MustClassPresenter mustclasspresenter;
    NewMustClassAdapter mustclassadapter;
    //左侧目录
    RecyclerView more_table;
    MustTabAdapter tabadapter;
    MustTabTwoAdapter twoadapter;

    /**
     * Packed ARGB colour ints whose alpha byte is 0xcc.
     */
    int textblue = 0xcc2075F5;
    int textgray = 0xcc666666;

    /**
     * The page counter starts at 1. It goes back to 1 on refresh, after a filter result and on any
     * category click, and onLoadMore raises it by one.
     */
    int PageIndex = 1;
    int PageSize = 10;
    String FileId = "";//脚标
    /**
     * In second-level mode this starts as the id passed in. Otherwise it is taken from the child
     * chosen under the selected parent.
     */
    String classidRefresh;//要填充的classid
    String Professional = "";//专业
    String KeyWord = "";//查询条件
    int Type = 1;
    /**
     * This shows in the title bar until initParms, a parent click or a filter result replaces it.
     */
    String name = "全部";
    AutoRelativeLayout left_img_view;
    String id;

    /**
     * Every category click sets this to 1, and nothing resets it to 0.
     */
    int from = 0;//是不是点击的一级项
    TextView SubTitle_one;
    TextView SubTitle_two;
    TextView SubTitle_three;
    TextView text_totletime;
    RadiuImageView f1_js_icon_iv;
    AutoLinearLayout line_life;//二级列表显示与否
    /**
     * Any non-empty value makes the filter screen receive an empty teacher-condition list.
     */
    private String intype = "";//是否报名进入专属（屏蔽筛选条件）传值Teacher或者Class
    /**
     * Stays null until the presenter calls getConditions. The filter button reads index 0 of its
     * extended data for course conditions and index 1 for teacher conditions.
     */
    HomeZhiBoBeen been = null;//初始进入时的专业筛选条件
    boolean isShowGuideView = true;
    ImageView image_sousuo;
    AutoLinearLayout line_invite;
    /**
     * Chosen once in initView, so the adapter type is fixed for the activity's life. Every later
     * branch on this value assumes the matching adapter exists: tabadapter for 1, twoadapter
     * otherwise.
     */
    int inouttype = 1;//1代表外部的分类   2代表里面分类
    boolean isclickdetaisl = true;//默认是不是已经点击过
    RefreshLayout refreshLayouts = null;
    AutoLinearLayout line_knowdianbo;//进入知识点播
    /**
     * The handler starts this intent. onRecyclerItemClick also assigns it before starting the live
     * page directly.
     */
    Intent intent = null;
    /**
     * Snapshot of the top-level list taken on the first getKown, before any parent has been
     * clicked.
     */
    List<MustExtendedBeen> listquanbutable;
    /**
     * Children of the first extended entry, filled in second-level mode. Clicks on line_two_bag
     * index into it.
     */
    List<ChildExtendedBeen> listtable;
    /**
     * Index of the selected parent in tabadapter's list, 0 by default. Search, knowledge playback,
     * invite and setIsBuy read it to get the id they send.
     */
    int fuleiposition = 0;//记录父级的坐标
    AutoLinearLayout order_default_layout;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });
            t.start();
        }
    };

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            name = parms.getString("name");
            FileId = parms.getString("FileId");
            intype = parms.getString("intype");
            inouttype = parms.getInt("inouttype");
            id = parms.getString("id");
        }
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        // getParam returns an Object, which is cast to Boolean; a missing key falls back to true.
        Boolean temp = (Boolean) sharedPreferencesUtils.getParam("isShowGuideView", true);
        if (temp) {
            isShowGuideView = true;
        } else {
            isShowGuideView = false;
        }
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        image_sousuo = (ImageView) findViewById(R.id.image_sousuo);
        //图文直播科目目录
        more_table = (RecyclerView) findViewById(R.id.more_table);
        f1_js_icon_iv = (RadiuImageView) findViewById(R.id.f1_js_icon_iv);
        line_life = (AutoLinearLayout) findViewById(R.id.line_life);
        line_invite = (AutoLinearLayout) findViewById(R.id.line_invite);
        line_invite.setOnClickListener(this);
        SubTitle_one = (TextView) findViewById(R.id.SubTitle_one);
        SubTitle_two = (TextView) findViewById(R.id.SubTitle_two);
        SubTitle_three = (TextView) findViewById(R.id.SubTitle_three);
        text_totletime = (TextView) findViewById(R.id.text_totletime);
        text_viewcount = (TextView) findViewById(R.id.text_viewcount);
        line_knowdianbo = (AutoLinearLayout) findViewById(R.id.line_knowdianbo);
        line_knowdianbo.setOnClickListener(this);
        more_table.setLayoutManager(new LinearLayoutManager(this));
        // Mode 1 builds the expandable parent/child tab list. Any other mode builds the flat list
        // and seeds classidRefresh from id.
        if (inouttype == 1) {
            tabadapter = new MustTabAdapter(this);
            tabadapter.setOnItemClick(this);
            more_table.setAdapter(tabadapter);
        } else {
            classidRefresh = id;
            twoadapter = new MustTabTwoAdapter(this);
            twoadapter.setOnItemClick(this);
            more_table.setAdapter(twoadapter);
        }
        // The search icon is hidden, but it still gets a click listener, so widgetClick can handle
        // it if it is shown later.
        image_sousuo.setVisibility(View.GONE);
        title_bar_text.setText(name);
        image_sousuo.setOnClickListener(this);
        left_img_view.setOnClickListener(this);
        mustclasspresenter = new MustClassPresenter(this, this);
        // This view is looked up through the view passed in, while the others are found on the
        // activity itself.
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);//刷新
        main_SmartRefresh.setOnLoadMoreListener(this);//加载更多
        more_rv = (RecyclerView) findViewById(R.id.more_rv);
        spinKit = findViewById(R.id.spin_kit);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_layout);
        more_rv.setLayoutManager(new LinearLayoutManager(this));
        more_rv.addItemDecoration(new SpaceItemDecoration(0));
        mustclassadapter = new NewMustClassAdapter(this);
        mustclassadapter.setOnItemClick(this);
        more_rv.setAdapter(mustclassadapter);
        loadPage(refreshLayouts);
    }

    /** Asks the presenter for page PageIndex of the chosen class (the opening id until one is picked). */
    private void loadPage(RefreshLayout layout) {
        mustclasspresenter.getNewCourse(layout, mustclassadapter, PageIndex, PageSize, true, spinKit,
                TextUtils.isEmpty(classidRefresh) ? id : classidRefresh, from, order_default_layout, KeyWord, "");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_must_class;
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
            case R.id.image_sousuo:
                Bundle bundle1 = new Bundle();
                if (inouttype == 1) {
                    // In mode 1 the id comes from the selected parent. This needs the tab list to
                    // have been filled by getKown first, or get(fuleiposition) throws.
                    bundle1.putString("id", tabadapter.getLists().get(fuleiposition).getId());
                } else {
                    bundle1.putString("id", id);
                }
                startActivity(MustSearchActivity.class, bundle1, true);
                break;
            // Opens the filter screen with the current conditions. If been is still null or has
            // fewer than two extended entries, the exception is caught and printed, and nothing
            // opens.
            case R.id.linr_button_screen:
                String mustname = title_bar_text.getText().toString().trim();
                try {
                    Intent intent = new Intent(MustClassActivity.this, CourseChooseActivity.class);
                    List<ConditionsBeen> Conditions = been.getExtendedData().get(0).getConditions();
                    List<ConditionsBeen> ConditionsTeacher;
                    if (!TextUtils.isEmpty(intype)) {
                        ConditionsTeacher = new ArrayList();
                    } else {
                        ConditionsTeacher = been.getExtendedData().get(1).getConditions();
                    }
                    intent.putExtra("Conditions", (Serializable) Conditions);
                    intent.putExtra("ConditionsTeacher", (Serializable) ConditionsTeacher);
                    intent.putExtra("FileId", FileId);
                    intent.putExtra("Pro", Professional);
                    intent.putExtra("name", mustname);
                    // Request code 1001 is one of the two codes that onActivityResult accepts.
                    startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.line_knowdianbo://知识点播
                Bundle bundle = new Bundle();
                if (inouttype == 1) {
                    bundle.putString("id", tabadapter.getLists().get(fuleiposition).getId());
                } else {
                    bundle.putString("id", id);
                }
                startActivity(KnowDetailsActivity.class, bundle, true);
                break;
            case R.id.line_invite:
                // Stops here when the login check fails, so isBuy is not requested.
                if (!BaseApplication.checkLogin()) {
                    return;
                }
                if (inouttype == 1) {
                    // The presenter replies through setIsBuy, which opens the answer page with the
                    // same id.
                    mustclasspresenter.isBuy(tabadapter.getLists().get(fuleiposition).getId());
                } else {
                    mustclasspresenter.isBuy(id);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result for request 188 or 1001 with non-null data is used. The extra read
            // back is "FileIds", while the launch intent sends "FileId".
            if ((requestCode == 188 || requestCode == 1001) && data != null) {
                FileId = data.getStringExtra("FileIds");
                Professional = data.getStringExtra("Pro");
                name = data.getStringExtra("name");
                title_bar_text.setText(name);
                getChooseMore();
            }
        }
    }

    //筛选后刷新
    public void getChooseMore() {
        mustclasspresenter.clearList();
        PageIndex = 1;
        mustclassadapter.setLists(mustclasspresenter.getLists());
        mustclassadapter.notifyDataSetChanged();
        loadPage(refreshLayouts);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the layout for later use, advances the page, loads it, and tells the layout to stop its
     * loading animation after a 1000 ms delay.
     */
    @Override
    public void onLoadMore(RefreshLayout layout) {
        refreshLayouts = layout;
        PageIndex++;
        loadPage(refreshLayouts);
        layout.finishLoadMore(1000);
    }

    /**
     * Resets to page 1, clears the presenter's list, loads page 1 again and ends the refresh
     * animation after 1000 ms.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        PageIndex = 1;
        mustclasspresenter.clearList();
        loadPage(layout);
        layout.finishRefresh(1000);
    }

    @Override
    public void onRecyclerItemClick(View v, int postion) {
        try {
            if (BaseApplication.isFastClick()) {
                if (v.getId() == R.id.vper_item_layout) {
                    String phone = (String) sharedPreferencesUtils.getParam("Phone", "");
                    String vname = (String) sharedPreferencesUtils.getParam("runningText", "");
                    // This local id shadows the field id, so the live page gets the clicked
                    // class's id.
                    String id = mustclasspresenter.getLists().get(postion).getId();
                    // Posts a close event for picture-in-picture before the live page opens.
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                    intent = new Intent(MustClassActivity.this, MustLiveActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("onlyId", phone);
                    intent.putExtra("viewername", vname);
                    intent.putExtra("From", 1);
                    intent.putExtra("intype",intype);
                    startActivity(intent);
               
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int postion) {

    }

    /**
     * Handles three click sources. A parent row either selects a new parent or, when it is already
     * selected, toggles its child list. A child row picks a child's class id. A second-level row
     * selects an entry in listtable. The parameter fuleiposition shadows the field, and only the
     * parent branch copies it into the field.
     */
    @Override
    public void onRecyclerTwoConmmentItemClick(View v, int fuleiposition, int childposition) {
        if (BaseApplication.isFastClick()) {
            if (v.getId() == R.id.line_bag) {//点击父级
                // Once set, this stops later getKown calls from replacing the mode-1 tab list.
                isclickone = true;
                from = 1;
                PageIndex = 1;
                this.fuleiposition = fuleiposition;
                if (tabadapter.getBe_selected_item() != fuleiposition) {
                    tabadapter.setBe_selected_item(fuleiposition);
                    tabadapter.setShowChildsList(true);
                    tabadapter.notifyDataSetChanged();
                    name = tabadapter.getLists().get(fuleiposition).getName();
                    title_bar_text.setText(name);
                    //填充二级菜单
                    if (tabadapter.getLists().get(fuleiposition).getChilds().size() > 0) {
                        // Picks the child at childposition as the class to load. Parents with no
                        // children leave classidRefresh unchanged.
                        classidRefresh = tabadapter.getLists().get(fuleiposition).getChilds().get(childposition).getId();
                    }
                    tabadapter.getLists().get(fuleiposition).getId();
                    getChooseMore();
                } else {
                    // A click on the already-selected parent only flips whether its children are
                    // shown.
                    if (tabadapter.isShowChildsList()) {
                        tabadapter.setShowChildsList(false);
                    } else {
                        tabadapter.setShowChildsList(true);
                    }
                    tabadapter.notifyDataSetChanged();
                }
            }else if (v.getId() == R.id.line_childs_bag) {//点击子级
                tabadapter.notifyDataSetChanged();
                from = 1;
                PageIndex = 1;
                // Uses the parameter fuleiposition, not the field, to find the parent of the
                // clicked child.
                classidRefresh = tabadapter.getLists().get(fuleiposition).getChilds().get(childposition).getId();
                getChooseMore();
            } else if (v.getId() == R.id.line_two_bag) {//二级菜单点击
                // A click on the row that is already selected in second-level mode does nothing.
                if (twoadapter.getBe_selected_item() != fuleiposition) {
                    twoadapter.setBe_selected_item(fuleiposition);
                    twoadapter.notifyDataSetChanged();
                    from = 1;
                    PageIndex = 1;
                    //填充二级菜单
                    classidRefresh = listtable.get(fuleiposition).getId();
                    getChooseMore();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void getConditions(HomeZhiBoBeen been) {
        // Keeps the filter conditions for the filter button to use later.
        this.been = been;
    }

    boolean isclickone = false;

    @Override
    public void getKown(MustClassResult result) {
        if (result != null) {
            if (result.getExtendedData() != null) {
                if (result.getExtendedData().size() > 0) {
                    List<MustExtendedBeen> listtemp = result.getExtendedData();
                    if (listtemp.get(0).getImgUrl() != null) {
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.loding_img);
                        options.error(R.mipmap.lodingerror);
                        Glide.with(this).load(listtemp.get(0).getImgUrl()).apply(options).into(f1_js_icon_iv);
                    }
                    String StrTitle = listtemp.get(0).getKnowLadgeTitle();
                    if (!TextUtils.isEmpty(StrTitle)) {
                        // Splits the title on commas and shows the first three pieces. For
                        // example, "A,B,C" puts A, B and C in the three subtitles.
                        List<String> list1 = Arrays.asList(StrTitle.split(","));
                        SubTitle_one.setText(list1.get(0));
                        SubTitle_two.setText(list1.size() > 1 ? list1.get(1) : "");
                        SubTitle_three.setText(list1.size() > 2 ? list1.get(2) : "");
                    }
                    text_totletime.setText(listtemp.get(0).getTotalTime());
                    // Adding the empty string turns the count into a String, so the text overload
                    // of setText is the one called.
                    text_viewcount.setText(listtemp.get(0).getVisiteCount()+"");
                    if (inouttype == 1) {
                        // The mode-1 list is filled and its first row selected only until a parent
                        // is clicked.
                        if (!isclickone) {
                            listquanbutable = listtemp;
                            tabadapter.setLists(listtemp);
                            tabadapter.setBe_selected_item(0);
                            tabadapter.notifyDataSetChanged();
                        }
                    } else {
                        // In second-level mode the left list shows the first entry's children.
                        // When there are none, the line_life container is hidden.
                        listtable=listtemp.get(0).getChilds();
                        if(listtable.size()>0){
                            line_life.setVisibility(View.VISIBLE);
                            twoadapter.setLists(listtable);
                            twoadapter.setBe_selected_item(0);
                            more_table.smoothScrollToPosition(0);
                            twoadapter.notifyDataSetChanged();
                        }else{
                            line_life.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getLiftList(UpdateResult result) {

    }

    @Override
    public void setIsBuy(BuyResult buyResult) {
        if (buyResult != null) {
            Intent intent = new Intent(this, AnswerWebViewActivity.class);
            if (inouttype == 1) {
                intent.putExtra("id", tabadapter.getLists().get(fuleiposition).getId());
            } else {
                intent.putExtra("id", id);
            }
            if(buyResult.isData()){
                intent.putExtra("state", 1);
            }else{
                intent.putExtra("state", 0);
            }

            startActivity(intent);
        }

    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View v, int fuleiposition, int childPosition, int ChildTwoPostion, String name) {

    }
}
