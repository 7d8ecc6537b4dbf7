/*
 * Shows a paged list of courses for one category. The user can switch between three sort types,
 * pick another category from a tab list, or open a filter screen whose result replaces the
 * category and title. Launch extras set the category id, the title and intype; intype decides
 * `from` and which detail screen a course row opens. Every load goes through
 * MorePresenter.getCourse with the current FileId, Professional, KeyWord, Type and from, and the
 * rows land in the shared MoreClassAdapter. The presenter calls back getConditions, which stores
 * the condition data that the tab list and the filter screen both read. An EventBus subscription
 * marks a row as VIP after a purchase that was started from that row's price button.
 */
package com.calravia.yunketang.activity.more.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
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
import com.calravia.yunketang.activity.course.CourseChooseActivity;
import com.calravia.yunketang.activity.course.ExtendedDataBeen;
import com.calravia.yunketang.activity.more.MoreContract;
import com.calravia.yunketang.activity.more.MorePresenter;
import com.calravia.yunketang.activity.search.SearchActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.home.been.MainSign;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.details.LawyerDetailsTableActivity;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, load-more and item-click listener and as the presenter's view, so one
 * onRecyclerItemClick serves both adapters and tells the clicks apart by the id of the clicked
 * view.
 */
public class MoreClassActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MoreContract.MoreView {

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    ImageView image_sousuo;
    RecyclerView more_table;

    SmartRefreshLayout main_SmartRefresh;
    TextView text_button_one;
    TextView text_button_two;
    TextView text_button_three;
    TextView text_screen; // 筛选
    View line_button_one;
    View line_button_two;
    View line_button_three;
    View view_screen; // 筛选
    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_button_two;
    AutoLinearLayout linr_button_three;
    AutoLinearLayout linr_button_screen; // 筛选
    RecyclerView more_rv;
    View spinKit;

    AutoLinearLayout order_default_layout;

    private SharedPreferencesUtils sharedPreferencesUtils;

    /**
     * Packed ARGB colours with alpha 0xCC. The three sort labels and the filter label swap between
     * them to show which one is active.
     */
    int textblue = 0xCC2075F5;
    int textgray = 0xCC666666;
    FragTabAdapter tabadapter;
    MorePresenter morepresenter;
    MoreClassAdapter recommentadapter;
    /**
     * PageIndex is 1-based. It goes back to 1 on every fresh query and only load-more increases
     * it.
     */
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * FileId, Professional and KeyWord are sent as query filters with every getCourse call.
     * KeyWord is never reassigned in this class, so it always stays empty here.
     */
    String FileId = "";
    String Professional = "";
    String KeyWord = "";
    /**
     * Sort selector that the three buttons set to 1, 2 or 3 before reloading.
     */
    int Type = 1;
    String name = "全部";
    /**
     * Stays 0 when no intype was passed, becomes 1 when intype is "1", and becomes 2 for any other
     * non-empty intype.
     */
    int from = 0;
    private String intype ="";

    /**
     * Only getConditions assigns this, so it stays null until the presenter delivers it. The
     * filter button and the category-tab click both dereference it.
     */
    HomeZhiBoBeen been = null;
    /**
     * Loaded from preferences in initView and passed to the guide's alwaysShow.
     */
    boolean isShowGuideView = true;
    boolean isclickdetaisl = true;
    /**
     * Null until the first load-more stores the layout. The initial load, refresh and filter
     * reloads pass whatever was last stored here, not the layout that fired the event.
     */
    RefreshLayout refreshLayouts = null;
    Intent intent = null;
    /**
     * Together these remember the last clicked row and whether that click was on the price button
     * (playclick 1). onReceiveMsg uses them to flag that row as VIP.
     */
    int playposition = -1;
    int playclick = -1;

    @Override
    public int bindLayout() {
        return R.layout.activity_moreclass;
    }

    @Override
    public void initParms( Bundle parms) {
        // With no extras the defaults remain. Bundle.getString returns null for a missing key, so
        // name, FileId or intype can become null when only some keys are present.
        if ( parms!=null){
            name = parms.getString("name");
            FileId = parms.getString("FileId") ;
            intype = parms.getString("intype");
            // Worked cases: intype "1" gives from 1, "2" gives from 2, and null or "" leaves from
            // 0.
            if ( !TextUtils.isEmpty(intype)){
                if ( intype.equals("1")){
                    from = 1;
                }else {
                    from = 2;
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        // The guide preference defaults to true. Only a stored false, written by the guide's hint
        // button, turns isShowGuideView off.
        if ( !(Boolean) sharedPreferencesUtils.getParam("isShowGuideView",true)){
            isShowGuideView = false;
        }
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        image_sousuo = findViewById(R.id.image_sousuo);
        more_table = findViewById(R.id.more_table);
        // more_table holds the category tabs. The line_bag branch of onRecyclerItemClick reads and
        // changes tabadapter's selected item.
        more_table.setLayoutManager(new LinearLayoutManager(this));

        tabadapter = new FragTabAdapter(this);
        tabadapter.setOnItemClick(this);

        more_table.setAdapter(tabadapter);

        image_sousuo.setVisibility(View.VISIBLE);
        title_bar_text.setText(name);
        image_sousuo.setOnClickListener(this);
        left_img_view.setOnClickListener(this);

        morepresenter = new MorePresenter(this, this);

        text_button_one = findViewById(R.id.text_button_one);
        text_button_two = findViewById(R.id.text_button_two);
        text_button_three = findViewById(R.id.text_button_three);
        text_screen = findViewById(R.id.text_screen); // 筛选
        line_button_one  = findViewById(R.id.line_button_one);
        line_button_two  = findViewById(R.id.line_button_two);
        line_button_three  = findViewById(R.id.line_button_three);
        view_screen   = findViewById(R.id.view_screen); // 筛选
        linr_button_one = findViewById(R.id.linr_button_one);
        linr_button_two = findViewById(R.id.linr_button_two);
        linr_button_three = findViewById(R.id.linr_button_three);
        linr_button_screen = findViewById(R.id.linr_button_screen);  // 筛选

        // Unlike the other views, this one is looked up on the root view passed in rather than
        // through the activity.
        main_SmartRefresh  = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);


        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
        linr_button_screen.setOnClickListener(this);             // 筛选

        more_rv = findViewById(R.id.more_rv);
        spinKit =  findViewById(R.id.spin_kit);

        order_default_layout = findViewById(R.id.order_default_layout);

        more_rv.setLayoutManager(new LinearLayoutManager(this));
        more_rv.addItemDecoration(new SpaceItemDecoration(0));
        recommentadapter = new MoreClassAdapter(this);
        recommentadapter.setOnItemClick(this);

        more_rv.setAdapter(recommentadapter);
        // First load of page 1. The boolean is true here and in getChooseMore, and false for
        // pull-to-refresh and load-more. refreshLayouts is still null at this point.
        morepresenter.getCourse(refreshLayouts, recommentadapter,  PageIndex, PageSize ,true, spinKit, FileId, Professional, KeyWord, Type, from, order_default_layout);

        setGuideView();
        EventBus.getDefault().register(this);


    }
    // 刷新会员状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MainSign msg) {
        // Only this exact message text has an effect, and only when the last accepted row click
        // was a price click. playposition indexes the adapter's current list.
        if ( msg.getHuiyuan().equals("刷新会员")){
            if ( playclick==1){
                DataBean been = (DataBean) recommentadapter.getLists().get(playposition);
                been.setVip(true);
                recommentadapter.notifyDataSetChanged();
            }
        }

    }
    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);

    }

    @Override
    public void widgetClick(View v) {
        // Each sort button recolours the labels, sets Type and then reloads from page 1 through
        // getChooseMore. Only the third button makes its underline visible.
        switch (v.getId()){
            case R.id.linr_button_one:
                text_button_one.setTextColor(textblue);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.GONE);
                text_screen.setTextColor(textgray);
                view_screen.setVisibility(View.GONE);
                Type = 1;
                getChooseMore();
                break;
            case R.id.linr_button_two:
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textblue);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.GONE);
                text_screen.setTextColor(textgray);
                view_screen.setVisibility(View.GONE);
                Type = 2;
                getChooseMore();
                break;
            case R.id.linr_button_three:
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textblue);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.VISIBLE);
                text_screen.setTextColor(textgray);
                view_screen.setVisibility(View.GONE);
                Type = 3;
                getChooseMore();
                break;
            case R.id.linr_button_screen:
                // The current title travels to the filter screen as its name.
                String namechoes = title_bar_text.getText().toString().trim();
                try {
                    Intent intent = new Intent(MoreClassActivity.this, CourseChooseActivity.class);
                    // Category conditions come from the first extended-data entry. Teacher
                    // conditions come from the second entry only when intype is empty; otherwise
                    // an empty list is sent. Any exception here, for example when been is still
                    // null, is caught and printed, and no screen opens.
                    List conditions = ((ExtendedDataBeen) (been.getExtendedData().get(0))).getConditions();
                    List teacherConditions = new ArrayList();
                    if (TextUtils.isEmpty(intype)){
                        teacherConditions = ((ExtendedDataBeen) (been.getExtendedData().get(1))).getConditions();
                    }
                    intent.putExtra("Conditions", ((Serializable) conditions));
                    intent.putExtra("ConditionsTeacher", ((Serializable) (teacherConditions)));
                    intent.putExtra("FileId", FileId);
                    intent.putExtra("Pro", Professional);
                    intent.putExtra("name", namechoes);
                    // Request code 1001 is matched in onActivityResult.
                    startActivityForResult(intent, 1001);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case R.id.image_sousuo:
                Bundle bundle = new Bundle();
                bundle.putString("intype",intype);
                startActivity(SearchActivity.class,bundle,true);
                break;
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }

    }

    /**
     * 筛选回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled filter leaves the query unchanged. Request code
        // 188 is handled the same way and reads the same extras.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1001:
                case 188:
                    if (data != null) {
                        // The result uses the key "FileIds", while the launch extra is "FileId".
                        FileId = data.getStringExtra("FileIds");
                        Professional = data.getStringExtra("Pro");
                        name = data.getStringExtra("name");
                        title_bar_text.setText(name);
                        getChooseMore();
                    }
                    break;
            }
        }
    }
    public void getChooseMore() {
        // Clears the presenter's list and resets to page 1 so the new query starts from scratch.
        // After starting the request, it points the adapter at the presenter's list and redraws,
        // so the cleared list replaces the old rows at once.
        morepresenter.clearList();
        PageIndex = 1;
        morepresenter.getCourse(refreshLayouts,recommentadapter, PageIndex, PageSize ,true, spinKit, FileId, Professional, KeyWord, Type,from, order_default_layout);
        recommentadapter.setLists(morepresenter.getLists());
        recommentadapter.notifyDataSetChanged();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Hides the loading view whenever the screen becomes visible again. The null check guards
        // a start before initView has assigned spinKit.
        if ( spinKit!=null){
            spinKit.setVisibility(View.GONE);
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page 1 into a cleared list. finishRefresh(1000) closes the header after 1000 ms
        // whether or not the response has arrived.
        PageIndex = 1;
        morepresenter.clearList();
        morepresenter.getCourse(refreshLayouts,recommentadapter, PageIndex, PageSize ,false,  spinKit, FileId, Professional, KeyWord,Type, from, order_default_layout);
        refreshLayout.finishRefresh(1000);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stores the layout for later calls, then asks for the next page. For example, with
        // PageIndex 1 and PageSize 10 it requests page 2 of 10 rows, and the footer closes after
        // 1000 ms.
        this.refreshLayouts = refreshLayout;
        PageIndex = PageIndex + 1;
        morepresenter.getCourse(refreshLayout,recommentadapter, PageIndex, PageSize ,false, spinKit, FileId, Professional, KeyWord, Type, from, order_default_layout);

        refreshLayout.finishLoadMore(1000);
    }


    @Override
    public void onRecyclerItemClick(View view, final int position) {
        try {
           // Nothing runs unless BaseApplication.isFastClick() returns true. Every exception
           // inside is caught and printed.
           if ( BaseApplication.isFastClick()){
               playposition = position;
               // Resets playclick on every accepted click, so only a price click followed by the
               // refresh message sets VIP.
               playclick = -1;
               String sessionid = (String) sharedPreferencesUtils.getParam("Phone", "");
               String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
               if (view.getId() == R.id.line_dianbo ) {
                   // Course rows are read from the presenter's list here, while the price branch
                   // reads the adapter's list.
                   DataBean been = (DataBean) morepresenter.getLists().get(position);
                   String productId = been.getId();
                   // Posts a close event before opening the detail screen.
                   EventBus.getDefault().post( LiveCloseBeen.getInstance("画中画关闭"));

                   // Picks the detail screen: intype "2" opens the lawyer detail screen, any other
                   // non-empty intype opens LiveDetailsTableActivity, and an empty or null intype
                   // opens NewLiveDetailsTableActivity. The intent is kept in the field.
                   if ( !TextUtils.isEmpty(intype)) {
                       if (intype.equals("2")) {
                           intent = new Intent(this, LawyerDetailsTableActivity.class);
                       } else {
                           intent = new Intent(this, LiveDetailsTableActivity.class);
                       }
                   }else {
                       intent = new Intent(this, NewLiveDetailsTableActivity.class);
                   }
                   intent.putExtra("id", productId);
                   intent.putExtra("onlyId", sessionid);
                   intent.putExtra("viewername", runningText);
                   intent.putExtra("From", 1);
                   intent.putExtra("intype",intype);
                   startActivity(intent);
               } else if (view.getId() == R.id.line_bag) {
                   // A tab click acts only when it selects a different tab. It takes FileId and
                   // title from the condition at the same position in the list that getConditions
                   // gave to tabadapter, then reloads.
                   int position1 = tabadapter.getBe_selected_item();
                   if(position1 != position) {
                       tabadapter.setBe_selected_item(position);
                       tabadapter.notifyDataSetChanged();
                       List<ConditionsBeen> conditions = ((ExtendedDataBeen) (been.getExtendedData().get(0))).getConditions();
                       FileId = conditions.get(position).getValue();
                       name = conditions.get(position).getLabel();
                       title_bar_text.setText(name);
                       getChooseMore();
                   }
               }else if (view.getId() == R.id.rela_price) {
                   // When not logged in it returns early, leaving playclick at -1, so a later
                   // purchase message changes no row.
                   if (!BaseApplication.checkLogin()) {
                       return;
                   }
                   playclick = 1;
                   DataBean  been = (DataBean) recommentadapter.getLists().get(position);
                   // Builds a minimal details object holding only price, id and title, and sends
                   // it as a Gson JSON string with style 33.
                   LiveBeen.DetailsBeen beens   = new LiveBeen.DetailsBeen();
                   beens.setPrice(been.getPrice());
                   beens.setId(been.getId());
                   beens.setTitle(been.getTitle());
                   Intent intent = new Intent(this, PlayMemberActivity.class);
                   intent.putExtra("style", 33);
                   intent.putExtra("details", new Gson().toJson(beens));
                   startActivity(intent);
               }
           }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * Builds a one-page guide with 600 ms alpha fade-in and fade-out.
     * setEverywhereCancelable(false) means only the two buttons dismiss it. The close button hides
     * it for now, while the hint button also stores false so the next launch reads isShowGuideView
     * as false.
     */
    private void setGuideView() {
        final Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);

        final Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        NewbieGuide.with(this)
                .setLabel("more")
                 .alwaysShow( isShowGuideView)
                .addGuidePage(GuidePage
                        .newInstance()
                        .setLayoutRes(R.layout.view_guide_more, R.id.image_two)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                ImageView navButtons = view.findViewById(R.id.image_tishi);
                                ImageView image_clone = view.findViewById(R.id.image_clone);
                                image_clone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                navButtons.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sharedPreferencesUtils.setParam("isShowGuideView", false);
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending messages so none are delivered to a destroyed activity.
        if ( handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Presenter callback. It stores the data, fills the tabs from the first extended-data entry,
     * then selects, scrolls to and redraws the first tab whose value equals FileId. For example,
     * if FileId matches the third condition, item 2 is selected; with no match the selection is
     * unchanged.
     */
    @Override
    public void getConditions(HomeZhiBoBeen been) {
        this.been = been;
        List<ConditionsBeen> conditions = ((ExtendedDataBeen) (been.getExtendedData().get(0))).getConditions();
        tabadapter.setLists(conditions);
        for ( int i =0; i <conditions.size(); i++){
            ConditionsBeen beens = conditions.get(i);
            String fileId = beens.getValue();
            if (fileId.equals(FileId)) {
                tabadapter.setBe_selected_item(i);
                more_table.smoothScrollToPosition(i);
                tabadapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * On any message it starts a new thread that launches the stored intent, if one is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if ( intent!=null){
                        startActivity(intent);
                    }
                }
            }).start();
        }
    };

}
