/*
 * Shows a list of required-course live videos with a filter panel. The panel can be switched
 * between grouping by term and grouping by category, and a third tab holds downloads. initView
 * reads the category id from the host activity, wires up both RecyclerViews, the
 * SmartRefreshLayout and a three-page ViewPager, and creates a MustClassPresenter that does all
 * network work. The presenter calls back into this view: getKown fills the category list,
 * getConditions stores filter data, and setIsBuy opens the answer page. tablenumber, Term, typeid,
 * PageIndex and isclickone are shared state that decide which query each refresh, load-more or
 * category tap sends. A course row tap closes any picture-in-picture player through EventBus and
 * then opens MustLiveActivity.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.fragment.allopatry.fragment.BottomAdapter;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.activity.answer.AnswerWebViewActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.know.KnowDetailsActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.mustLive.MustLiveActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustClassContract;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustClassPresenter;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustTabAdapter;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustTabTwoAdapter;
import com.calravia.yunketang.fragment.mustanswer.activity.search.MustSearchActivity;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.ChildExtendedBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustExtendedBeen;
import com.calravia.yunketang.fragment.mustanswer.been.UpdateResult;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/* 必修课直播的视频列表 */
public class NewMustLiveViewPageFragment extends BaseFragment implements OnRefreshAndLoadMoreListener, OnRefreshListener, OnLoadMoreListener , OnRecyclerItemanswertwoListener,
        MustClassContract.MustClassView{
    AutoLinearLayout linr_button_two ;
    AutoLinearLayout linr_button_one ;
    AutoLinearLayout linr_button_update ;
    TextView text_button_one ;
    TextView text_button_two ;
    TextView text_button_update ;
    View line_button_one ;
    View line_button_two ;
    View line_button_update;
    /**
     * ARGB colour ints for the selected and unselected tab labels; both use 0xCC as the alpha
     * byte.
     */
    int textblue = 0xCC2075F5;
    int textgray = 0xCC666666 ;
    /**
     * Active filter mode: 1 is by term, 2 is by category and 3 is download, matching the three
     * buttons and pager pages; load, refresh and category taps send no course query when it is 3.
     */
    int tablenumber =1;
    ViewPager mVp ;//ViewPager分页
    /**
     * PageIndex is 1-based; onRefresh and every category tap reset it to 1, and onLoadMore
     * advances it before requesting the next PageSize rows.
     */
    int PageIndex =1 ;
    int PageSize = 10;
    String Professional = "";
    /**
     * Always sent as the keyword of course queries; nothing shown here changes it from the empty
     * string.
     */
    String KeyWord = "";
    RecyclerView more_table = null ;
    RecyclerView more_rv = null ;
    SmartRefreshLayout main_SmartRefresh =null ;
    //网络请求
    MustClassPresenter mustclasspresenter;
    String id ;////必修课分类id
    String typeid;//筛选的必修课分类id
    /**
     * tabadapter drives the category list, and its list is replaced whenever getKown repopulates
     * it; mustclassadapter is handed to the presenter, which fills it with course rows.
     */
    MustTabAdapter tabadapter ;
    NewMustClassAdapter mustclassadapter;
    MustTabTwoAdapter twoadapter ;
    String Term;//期数id
    /**
     * qishulisttable and listquanbutable keep the last category lists received for by-term and
     * by-category mode; getKown also uses listquanbutable to decide whether line_life is shown.
     */
    List<ChildExtendedBeen> listtable;
    List<MustExtendedBeen> listquanbutable;
    List<MustExtendedBeen> qishulisttable;
    int Type = 1;
    String name = "全部";
    int from = 0 ;
    private String intype= "";
    private SharedPreferencesUtils sharedPreferencesUtils;
    HomeZhiBoBeen been = null ;
    /**
     * Starts true and becomes false only when the stored isShowGuideView preference is false.
     */
    boolean isShowGuideView = true ;
    int inouttype = 1 ;
    /**
     * adapter
     */
    BottomAdapter mAdapter;

    TextView SubTitle_one ;
    TextView SubTitle_two ;
    TextView SubTitle_three ;
    TextView text_totletime;
    TextView text_viewcount ;
    View spinKit=null;
    AutoLinearLayout order_default_layout  = null  ;
    /**
     * Index of the pager page last reported by onPageSelected.
     */
    int mCurrentIndex =0 ;

    RadiuImageView f1_js_icon_iv ;
    AutoLinearLayout line_invite ;
    boolean isclickdetaisl = true ;
    AutoLinearLayout line_knowdianbo;
    AutoLinearLayout line_life ;


    /**
     * Set only by onLoadMore from the layout it receives; until that has run it is still null when
     * refresh and category taps pass it to the presenter.
     */
    RefreshLayout refreshLayouts = null ;
    /**
     * Must run before any click, refresh or presenter callback, because every handler dereferences
     * the views and adapters assigned here; name and id are overwritten by the host intent's
     * extras, so a missing extra makes them null.
     */
    @Override
    public void initView(View view) {
        Intent intent = getActivity().getIntent();
       if(intent != null){
           name =intent.getStringExtra("name");
           id =intent.getStringExtra("id");
       }
        text_button_one = (TextView) view.findViewById(R.id.text_button_one);
        text_button_one.setText("按期数");
        text_button_two = (TextView) view.findViewById(R.id.text_button_two);
        text_button_two .setText("按类别");
        text_button_update = (TextView) view.findViewById(R.id.text_button_update);
        text_button_update .setText("下载");
        line_button_one= view.findViewById(R.id.line_button_one);
        line_button_two = view.findViewById(R.id.line_button_two);
        line_button_update = view.findViewById(R.id.line_button_update);
        linr_button_two =(AutoLinearLayout) view.findViewById(R.id.linr_button_two);
        linr_button_one =(AutoLinearLayout) view.findViewById(R.id.linr_button_one);
        linr_button_update =(AutoLinearLayout) view.findViewById(R.id.linr_button_update);
        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        linr_button_update.setOnClickListener(this);
        mVp =(ViewPager) view.findViewById(R.id.viewpager);
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        // The preference defaults to true, so only an explicit stored false turns the guide flag
        // off.
        boolean isShowGuideViews = (boolean) sharedPreferencesUtils.getParam("isShowGuideView", true);
        if (!isShowGuideViews) {
            isShowGuideView = false;
        }
        more_table = (RecyclerView) view.findViewById(R.id.more_table);
        f1_js_icon_iv = (RadiuImageView) view.findViewById(R.id.f1_js_icon_iv);
        line_life =(AutoLinearLayout) view.findViewById(R.id.line_life);
        line_invite =(AutoLinearLayout) view.findViewById(R.id.line_invite);
        line_invite.setOnClickListener(this);
        SubTitle_one = view.findViewById(R.id.SubTitle_one);
        SubTitle_two = view.findViewById(R.id.SubTitle_two);
        SubTitle_three = view.findViewById(R.id.SubTitle_three);
        text_totletime = (TextView) view.findViewById(R.id.text_totletime);
        text_viewcount = (TextView) view.findViewById(R.id.text_viewcount);
        line_knowdianbo = (AutoLinearLayout) view.findViewById(R.id.line_knowdianbo);
        line_knowdianbo.setOnClickListener(this);
        more_table.setLayoutManager(new LinearLayoutManager(getContext()));
        tabadapter = new MustTabAdapter(getContext());
        tabadapter.setOnItemClick(this);
        more_table.setAdapter(tabadapter);

        // The presenter keeps a reference to this fragment and reports results through the
        // MustClassView callbacks further down.
        mustclasspresenter = new MustClassPresenter(this , getContext());
        //网络加载
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        main_SmartRefresh.autoRefresh();
        //适配控件
        more_rv = (RecyclerView) view.findViewById(R.id.more_rv);
        spinKit = (View) view.findViewById(R.id.spin_kit);
        order_default_layout = (AutoLinearLayout) view.findViewById(R.id.order_default_layout);
        more_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        more_rv.addItemDecoration(new SpaceItemDecoration(0));
        mustclassadapter =new NewMustClassAdapter(getContext());
        mustclassadapter.setOnItemClick(this);
        more_rv.setAdapter(mustclassadapter);

        from = 3;
        // Child fragments go through getChildFragmentManager so they belong to this fragment's
        // lifecycle and not to the activity's.
        mAdapter = new BottomAdapter(getChildFragmentManager());

        mAdapter.addFragment(new NumberFragment());
        mAdapter.addFragment(new TypeFagemnet());
        mAdapter.addFragment(new UpdateFragment());
        mVp.setAdapter(mAdapter);
        // With three pages, a limit of 3 is at least pages minus one, so all three child fragments
        // stay created while the user swipes.
        mVp.setOffscreenPageLimit(3);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {    }
            // Gives the label of the selected page the blue colour and shows only its underline;
            // swiping and the button handlers below produce the same styling.
            @Override
            public void onPageSelected(final int position) {
                mCurrentIndex = position;
                if(position == 0){
                    text_button_one.setTextColor(textblue);
                    text_button_two.setTextColor(textgray);
                    text_button_update.setTextColor(textgray);
                    line_button_one.setVisibility(View.VISIBLE);
                    line_button_two.setVisibility(View.GONE);
                    line_button_update.setVisibility(View.GONE);
                }else if(position == 1){
                    text_button_one.setTextColor(textgray);
                    text_button_two.setTextColor(textblue);
                    text_button_update.setTextColor(textgray);
                    line_button_one.setVisibility(View.GONE);
                    line_button_two.setVisibility(View.VISIBLE);
                    line_button_update.setVisibility(View.GONE);
                }else if(position == 2){
                    text_button_one.setTextColor(textgray);
                    text_button_two.setTextColor(textgray);
                    text_button_update.setTextColor(textblue);
                    line_button_one.setVisibility(View.GONE);
                    line_button_two.setVisibility(View.GONE);
                    line_button_update.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onPageScrollStateChanged(int i) {   }
        });

    }
    /**
     * The label and underline are styled directly before the jump, so the tab looks right even
     * when page 0 is already current and the pager reports no page change; false skips the scroll
     * animation.
     */
    public void initCalraViaView(){
        text_button_one.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        text_button_update.setTextColor(textgray);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        line_button_update.setVisibility(View.GONE);
        mVp.setCurrentItem(0,false);
    }
    /**
     * Same pattern as initCalraViaView for page 1, the by-category tab.
     */
    public void initXiLieView(){
        text_button_one.setTextColor(textgray);
        text_button_two.setTextColor(textblue);
        text_button_update.setTextColor(textgray);
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        line_button_update.setVisibility(View.GONE);
        mVp.setCurrentItem(1,false);
    }
    /**
     * Same pattern for page 2, the download tab.
     */
    public void initUpdate(){
        text_button_one.setTextColor(textgray);
        text_button_two.setTextColor(textgray);
        text_button_update.setTextColor(textblue);
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        line_button_update.setVisibility(View.VISIBLE);
        mVp.setCurrentItem(2,false);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }
    /**
     * Parent row last tapped in the category list; the search, detail and purchase-check branches
     * read the category id at this index when inouttype is 1.
     */
    int fuleiposition = 0 ;
    /**
     * Handles every view that was registered with this fragment as its click listener; the
     * branches open other screens, switch filter mode or start a purchase check.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            // been stays null until the presenter delivers it through getConditions, and the lists
            // are indexed at 0 and 1; any exception in building the intent is caught and printed,
            // so the tap then does nothing.
            case R.id.linr_button_screen:
                try {
                    Intent intent = new Intent(getActivity(), CourseChooseActivity.class);
                    List<ConditionsBeen> Conditions   = ((ExtendedDataBeen) been.getExtendedData().get(0)).getConditions();
                    List<ConditionsBeen> ConditionsTeacher = new ArrayList<>();
                    // If intype is not empty, the teacher conditions stay as an empty list, but
                    // the name extra is still read from entry 1.
                    if(TextUtils.isEmpty(intype)){
                        ConditionsTeacher  = ((ExtendedDataBeen) been.getExtendedData().get(1)).getConditions();
                    }
                    intent.putExtra("Conditions", (Serializable) Conditions);
                    intent.putExtra("ConditionsTeacher",(Serializable) ConditionsTeacher);
                    intent.putExtra("Pro", Professional);
                    intent.putExtra("name",((ExtendedDataBeen) been.getExtendedData().get(1)).getShowName());
                    startActivityForResult(intent, 1001);
                }catch (Exception e ){
                    e.printStackTrace();
                }
                break;
            case R.id.image_sousuo:
                Intent intent = new Intent(getActivity(), MustSearchActivity.class);
                if(inouttype == 1){
                    intent.putExtra("id", ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getId());
                }else {
                    intent.putExtra("id", id);
                }
                startActivity(intent);
                break;
            // Switching mode clears isclickone so the next getKown replaces the category list for
            // the new mode, and resets the adapter's parent position to 0.
            case R.id.linr_button_one:   //期数
                tablenumber = 1;
                isclickone = false ;
                tabadapter.setFujiposition(0);
                initCalraViaView();
                break;
            case R.id.linr_button_two:
                tablenumber = 2;
                isclickone = false ;
                tabadapter.setFujiposition(0);
                initXiLieView();
                break;
            case R.id.linr_button_update:
                tablenumber = 3;
                isclickone = false ;
                tabadapter.setFujiposition(0);
                initUpdate();
                break;
            case R.id.line_knowdianbo:
                Intent intentknow = new Intent(getActivity(), KnowDetailsActivity.class);
                if(inouttype == 1){
                    intentknow.putExtra("id", ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getId());
                }else {
                    intentknow.putExtra("id", id);
                }
                startActivity(intentknow);
                break;
            // Login is checked first and the method returns when it fails; otherwise the id goes
            // to presenter.isBuy and the answer arrives later in setIsBuy.
            case R.id.line_invite:
                if(!BaseApplication.checkLogin()){
                    return;
                }
                if(inouttype == 1){
                    mustclasspresenter.isBuy(((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getId());
                }else {
                    mustclasspresenter.isBuy(id);
                }
                break;
        }
    }
    /**
     * Unlike the search-icon branch, this always sends the fragment's category id and ignores the
     * selected parent row.
     */
    public void openSouSuo(){
        Intent intent = new Intent(getActivity(), MustSearchActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Hides the loading spinner each time the fragment becomes visible; spinKit is null only
     * before initView has run.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (spinKit != null){
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {

    }
    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Load-more reuses the current Term or typeid and only advances the page, so the course filter
     * is unchanged.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshLayouts = refreshlayout;
        // The index is incremented even in download mode, where no request is sent.
        ++PageIndex;
        if(tablenumber == 1){
            // If no term has been chosen yet, the first child of the first parent category becomes
            // the term; for example, with parents [A(children a1,a2), B] Term becomes a1's id.
            if(TextUtils.isEmpty(Term) && tabadapter.getLists().size()>0
                    && ((MustExtendedBeen) tabadapter.getLists().get(0)).getChilds().size()>0){
                Term = ((ChildExtendedBeen) ((MustExtendedBeen) tabadapter.getLists().get(0)).getChilds().get(0)).getId();
            }
            // By-term mode queries under the fragment's own category id with type 2 and filters by
            // Term; by-category mode queries under typeid with type 1.
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex,
                    PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
        }else if(tablenumber == 2){
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex,
                    PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
        }
        // Stops the load-more animation after 1000 ms whatever the request outcome, so the
        // indicator never waits on the presenter.
        refreshlayout.finishLoadMore(1000);
    }
    /**
     * Restarts at page 1 and clears the presenter's list first, so the new first page replaces the
     * rows instead of being appended.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        PageIndex =1;
        mustclasspresenter.clearList();
        if(tablenumber == 1){
            // Same lazy default as onLoadMore: an empty Term becomes the id of the first child of
            // the first parent.
            if(TextUtils.isEmpty(Term)){
                if(tabadapter.getLists().size()>0
                        && ((MustExtendedBeen) tabadapter.getLists().get(0)).getChilds().size()>0){
                    Term = ((ChildExtendedBeen) ((MustExtendedBeen) tabadapter.getLists().get(0)).getChilds().get(0)).getId();
                }
            }
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex,
                    PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
        }else if(tablenumber == 2){
            // When typeid still equals the top-level id, it is swapped for the first child id so
            // the query targets a real sub-category; if the category list is empty it keeps the
            // parent id.
            if(TextUtils.isEmpty(typeid) || typeid.equals(id)){
                if(tabadapter.getLists().size()>0
                        && ((MustExtendedBeen) tabadapter.getLists().get(0)).getChilds().size()>0){
                    typeid = ((ChildExtendedBeen) ((MustExtendedBeen) tabadapter.getLists().get(0)).getChilds().get(0)).getId();
                }
            }
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex,
                    PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
        }
        // Like load-more, the refresh animation is ended on a fixed 1000 ms delay.
        refreshlayout.finishRefresh(1000);
    }

    /*     * 直播和点播的适配器点击效果     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        // The fast-click guard drops repeated taps, and any exception while building the intent is
        // caught and printed.
        try {
            if(BaseApplication.isFastClick()){
                switch (view.getId()) {
                    case R.id.vper_item_layout:
                        String OnlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
                        String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
                        // The course id comes from the presenter's own list at the tapped
                        // position, so the adapter rows must match that list; this local id
                        // shadows the category-id field. Before the player opens, a close event
                        // for picture-in-picture is posted so any floating player is shut first.
                        String id = ((MustClassBeen) mustclasspresenter.getLists().get(position)).getId();
                        //发射事件
                        EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                        // The intent is stored in the field and not in a local variable, so the
                        // handler below can start the same intent later.
                        intent = new Intent(getActivity(), MustLiveActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("onlyId", OnlyId);
                        intent.putExtra("viewername", runningText);
                        intent.putExtra("From", 1);
                        intent.putExtra("intype", intype);
                        startActivity(intent);
                        break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Last intent built for the live player; the handler reads it.
     */
    Intent intent = null;
    /**
     * Each message starts the stored intent from a new background thread, and nothing happens
     * while no intent has been built; onDestroy clears any pending messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(intent != null) {
                        startActivity(intent);
                    }
                }
            }).start();
        }
    };
    boolean isclickone = false ;//为false时getKown重新填充分类列表
    /**
     * 分类列表点击
     * @param view
     * @param fuleiposition 父类的位置
     * @param childPosition 子类位置
     */
    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int fuleiposition, int childPosition) {
        // Parent and child taps both set isclickone, so the category list answer that follows a
        // course query does not overwrite the list the user is browsing.
        if(BaseApplication.isFastClick()){
            this.fuleiposition = fuleiposition ;
            if (view.getId() == R.id.line_bag) {
                isclickone = true ;
                from = 1;
                PageIndex = 1;
                // Tapping a different parent selects and expands it, updates name and loads its
                // child at childPosition; tapping the selected parent again only toggles its child
                // list and sends no request.
                if (tabadapter.getBe_selected_item() != fuleiposition) {
                    tabadapter.setBe_selected_item(fuleiposition);
                    tabadapter.setShowChildsList(true);
                    tabadapter.notifyDataSetChanged();
                    name = ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getName();
                    // A parent with no children is only selected, and no course query is sent.
                    if (((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getChilds().size() > 0) {
                        ((ChildExtendedBeen) ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getChilds().get(childPosition)).getId();
                        if(tablenumber == 1){
                            Term = ((ChildExtendedBeen) ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getChilds().get(childPosition)).getId();
                            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex,
                                    PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
                        }else if(tablenumber == 2){
                            typeid = ((ChildExtendedBeen) ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getChilds().get(childPosition)).getId();
                            // This by-category request from a parent tap passes type 0, while a
                            // child tap and refresh pass type 1 for the same kind of query.
                            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex,
                                    PageSize, true, spinKit, typeid, 0, order_default_layout, KeyWord, Term);
                        }
                    }
                } else {
                    // The toggle flips the expanded state of the child list under the already
                    // selected parent.
                    if (tabadapter.isShowChildsList()) {
                        tabadapter.setShowChildsList(false);
                    } else {
                        tabadapter.setShowChildsList(true);
                    }
                    tabadapter.notifyDataSetChanged();
                }
            } else if (view.getId() == R.id.line_childs_bag) {
                // A child tap always reloads page 1 for that child: its id becomes Term in by-term
                // mode or typeid in by-category mode.
                isclickone = true ;
                tabadapter.notifyDataSetChanged();
                from = 1;
                PageIndex = 1;
                if(tablenumber == 1){
                    Term = ((ChildExtendedBeen) ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getChilds().get(childPosition)).getId();
                    mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex,
                            PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
                }else if(tablenumber == 2){
                    typeid = ((ChildExtendedBeen) ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getChilds().get(childPosition)).getId();
                    mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex,
                            PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
                }

            }
        }
    }
    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int position, int outPosition, int index, String deptId) {    }
    @Override
    public void onRecyclerItemLongClick(View v, int position) {   }
    /**
     * Removes every pending callback and message from the handler so no queued start of the player
     * runs after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stores the filter conditions that the screen-filter branch of widgetClick reads; until this
     * runs, that branch fails inside its try block.
     */
    @Override
    public void getConditions(HomeZhiBoBeen conditions) {
        this.been = conditions;
    }

    @Override
    public void getLiftList(UpdateResult lists) {

    }

    /**
     * The category list is rebuilt only while isclickone is false, which means after a mode switch
     * or on the first answer; later answers are ignored so the user's current selection survives.
     */
    @Override
    public void getKown(MustClassResult lists) {
        List<MustExtendedBeen> extendedData = lists.getExtendedData();
        // isclickone is set at once, so only the first answer after a reset is applied.
        if(!isclickone){
            isclickone =true;
            // The check runs before listquanbutable is assigned below, so it reflects an earlier
            // by-category answer: the first by-category fill hides line_life and a later
            // repopulation shows it.
            if(listquanbutable !=null ){
                line_life.setVisibility(View.VISIBLE);
            }else {
                line_life.setVisibility(View.GONE);
            }
            // In download mode neither list is stored and the adapter keeps its old list, but the
            // selection reset below still runs.
            if(tablenumber == 1 ){
                qishulisttable = extendedData;
                tabadapter.setLists(extendedData);
            }else if(tablenumber == 2){
                listquanbutable  = extendedData;
                tabadapter.setLists(extendedData);
            }
            // Resets to the first parent and first child, expanded, which matches the default Term
            // and typeid that onRefresh and onLoadMore derive.
            tabadapter.setBe_selected_item(0);
            tabadapter.setChildsposition(0);
            tabadapter.setShowChildsList(true);
            tabadapter.notifyDataSetChanged();
        }
    }

    /**
     * A null result does nothing; otherwise the answer page opens with the same id choice as the
     * purchase-check request.
     */
    @Override
    public void setIsBuy(BuyResult lists) {
        if(lists != null ){
            Intent intent = new Intent(getContext(), AnswerWebViewActivity.class);
            if(inouttype == 1){
                intent.putExtra("id", ((MustExtendedBeen) tabadapter.getLists().get(fuleiposition)).getId());
            }else {
                intent.putExtra("id", id);
            }
            // state 1 is sent when the result's data flag is true, and state 0 otherwise.
            if(lists.isData()){
                intent.putExtra("state", 1);
            }else {
                intent.putExtra("state", 0);
            }
            startActivity(intent);
        }
    }

    /**
     * Every view id that initView looks up must exist in this layout, or findViewById returns null
     * and the first use of that view throws.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_newmustlive;
    }
}
