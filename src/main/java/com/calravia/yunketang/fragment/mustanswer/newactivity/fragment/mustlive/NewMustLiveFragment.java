/*
 * Shows a course list with a side list of parent and child tabs, and three modes chosen by the top
 * buttons: by term, by category and download. initView wires the views, builds MustTabAdapter for
 * the side tabs and NewMustClassAdapter for the course rows, then sends a first getNewCourse
 * request through MustClassPresenter with the host activity's id. Mode buttons, tab clicks,
 * pull-to-refresh and load-more all change the shared paging and filter fields (PageIndex, Term,
 * typeid, tablenumber) and then call getNewCourse again with them. The MustClassView callbacks
 * getKown, setIsBuy and getConditions receive the presenter's data: side tabs, purchase state and
 * filter conditions.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.course.CourseChooseActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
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

//课程必播
public class NewMustLiveFragment extends BaseFragment implements OnRefreshAndLoadMoreListener, OnRefreshListener, OnLoadMoreListener, OnRecyclerItemanswertwoListener, MustClassContract.MustClassView {
    View spinKit;

    RadiuImageView f1_js_icon_iv;

    TextView text_button_two, text_button_update, text_button_one;
    View line_button_one, line_button_two, line_button_update;
    AutoLinearLayout linr_button_two, linr_button_one, linr_button_update;
    AutoLinearLayout order_default_layout;
    AutoLinearLayout line_invite, line_knowdianbo, line_life;
    /**
     * Highlight and dim colours for the mode buttons, as ARGB with alpha 0xCC. Each init method
     * gives the active button textblue and the other two textgray.
     */
    int textblue = 0xCC2075F5;
    int textgray = 0xCC666666;
    /**
     * Decides whether refresh, load-more and tab clicks filter by Term (value 1) or by typeid
     * (values 2 and 3).
     */
    int tablenumber = 1;//1按期数 2按类别 3下载
    List<MustExtendedBeen> listquanbutable;
    List<ChildExtendedBeen> listtable;
    SmartRefreshLayout main_SmartRefresh;
    RecyclerView more_rv, more_table;
    /**
     * Paging state shared by every getNewCourse call. Mode switches, tab clicks and refresh reset
     * PageIndex to 1, and onLoadMore increments it, so the second load-more after a reset asks for
     * page 3 of 10 rows.
     */
    int PageIndex = 1, PageSize = 10;
    NewMustClassAdapter mustclassadapter;
    String Professional = "", KeyWord = "";
    MustClassPresenter mustclasspresenter;

    int Type = 1;
    TextView SubTitle_one, SubTitle_two, SubTitle_three, text_totletime, text_viewcount;
    String name = "全部";
    /**
     * Id read from the host activity's intent. Term mode uses it as the course id, and category
     * and download modes use it as the starting typeid.
     */
    String id;
    String typeid;
    MustTabAdapter tabadapter;
    MustTabTwoAdapter twoadapter;
    String Term;
    /**
     * Only initView and the three init methods pass this field as the from argument. Refresh,
     * load-more and tab clicks pass literal values instead.
     */
    int from = 0;
    private String intype = "";

    HomeZhiBoBeen been = null;
    boolean isShowGuideView = true;
    /**
     * Starts at 1, so the search, purchase, knowledge and buy-result paths use the id of the
     * parent tab at fuleiposition rather than this.id unless this field is reassigned.
     */
    int inouttype = 1;
    boolean isclickdetaisl = true;

    /**
     * Holds the last detail intent built by onRecyclerItemClick, which the handler reuses.
     */
    Intent intent = null;

    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    public void initView(View view) {
        // getStringExtra yields null for a missing extra. That null overwrites the default name
        // and leaves id null for the first request.
        Intent intent1 = getActivity().getIntent();
        if (intent1 != null) {
            name = intent1.getStringExtra("name");
            id = intent1.getStringExtra("id");
        }
        text_button_one = (TextView) view.findViewById(R.id.text_button_one);
        text_button_one.setText("按期数");
        text_button_two = (TextView) view.findViewById(R.id.text_button_two);
        text_button_two.setText("按类别");
        text_button_update = (TextView) view.findViewById(R.id.text_button_update);
        text_button_update.setText("下载");
        line_button_one = (View) view.findViewById(R.id.line_button_one);
        line_button_two = (View) view.findViewById(R.id.line_button_two);
        line_button_update = (View) view.findViewById(R.id.line_button_update);

        linr_button_two = (AutoLinearLayout) view.findViewById(R.id.linr_button_two);
        linr_button_one = (AutoLinearLayout) view.findViewById(R.id.linr_button_one);
        linr_button_update = (AutoLinearLayout) view.findViewById(R.id.linr_button_update);


        // The fragment is the click listener for the three mode buttons, and widgetClick handles
        // their ids.
        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        linr_button_update.setOnClickListener(this);

        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());

        // getParam returns an Object that is cast to boolean; when nothing is stored, the default
        // true applies.
        if ((boolean) sharedPreferencesUtils.getParam("isShowGuideView", true)) {
            isShowGuideView = true;

        } else {
            isShowGuideView = false;
        }


        more_table = (RecyclerView) view.findViewById(R.id.more_table);
        f1_js_icon_iv = (RadiuImageView) view.findViewById(R.id.f1_js_icon_iv);
        line_life = (AutoLinearLayout) view.findViewById(R.id.line_life);
        line_invite = (AutoLinearLayout) view.findViewById(R.id.line_invite);
        line_invite.setOnClickListener(this);
        SubTitle_one = (TextView) view.findViewById(R.id.SubTitle_one);
        SubTitle_two = (TextView) view.findViewById(R.id.SubTitle_two);
        SubTitle_three = (TextView) view.findViewById(R.id.SubTitle_three);
        text_totletime = (TextView) view.findViewById(R.id.text_totletime);
        text_viewcount = (TextView) view.findViewById(R.id.text_viewcount);


        line_knowdianbo = (AutoLinearLayout) view.findViewById(R.id.line_knowdianbo);
        line_knowdianbo.setOnClickListener(this);

        more_table.setLayoutManager(new LinearLayoutManager(getContext()));
        tabadapter = new MustTabAdapter(getContext());
        tabadapter.setOnItemClick(this);
        more_table.setAdapter(tabadapter);
        // The presenter receives this fragment as its MustClassView, whose callbacks getKown,
        // getConditions, setIsBuy and getLiftList are implemented below.
        mustclasspresenter = new MustClassPresenter(this, getContext());


        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        more_rv = view.findViewById(R.id.more_rv);
        spinKit = view.findViewById(R.id.spin_kit);
        order_default_layout = view.findViewById(R.id.order_default_layout);
        more_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        more_rv.addItemDecoration(new SpaceItemDecoration(0));
        mustclassadapter = new NewMustClassAdapter(getContext());
        mustclassadapter.setOnItemClick(this);
        more_rv.setAdapter(mustclassadapter);
        // The initial load uses term-mode defaults: from 3, an empty KeyWord and a Term that is
        // still null. refreshLayouts is also still null, because only onLoadMore assigns it.
        from = 3;
        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, from, order_default_layout, KeyWord, Term);
    }

    public void initCalraViaView() {
        // Switches to term mode: it highlights the first button, shows only its underline, resets
        // paging, Term and KeyWord, clears the presenter's list and repeats the initial page-1
        // request with from 3 and this.id.
        text_button_one.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        text_button_update.setTextColor(textgray);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        line_button_update.setVisibility(View.GONE);
        PageIndex = 1;
        PageSize = 10;
        from = 3;
        Term = "";
        KeyWord = "";
        mustclasspresenter.clearList();
        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, from, order_default_layout, KeyWord, Term);
    }

    //第二栏目
    public void initXiLieView() {
        // Category mode starts with typeid equal to this.id, so it lists the host id itself until
        // a child tab click or a refresh replaces typeid with a child id.
        text_button_one.setTextColor(textgray);
        text_button_two.setTextColor(textblue);
        text_button_update.setTextColor(textgray);
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        line_button_update.setVisibility(View.GONE);
        PageIndex = 1;
        PageSize = 10;
        from = 0;
        Term = "";
        typeid = id;
        mustclasspresenter.clearList();
        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, from, order_default_layout, KeyWord, Term);
    }

    public void initUpdate() {
        // Download mode sends the same request as category mode, with from 0 and typeid reset to
        // id. Only the highlighted button and the tablenumber set in widgetClick differ.
        text_button_one.setTextColor(textgray);
        text_button_two.setTextColor(textgray);
        text_button_update.setTextColor(textblue);
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        line_button_update.setVisibility(View.VISIBLE);
        PageIndex = 1;
        PageSize = 10;
        from = 0;
        Term = "";
        typeid = id;
        mustclasspresenter.clearList();
        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, from, order_default_layout, KeyWord, Term);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Asks the base fragment for status bar text colouring with true.
        super.setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View view) {
        // Dispatches on the clicked view's id. Several branches pick the parent tab at
        // fuleiposition, so they depend on the tab list that getKown has filled.
        switch (view.getId()) {
            case R.id.image_sousuo://搜索按钮
                Intent sous = new Intent(getActivity(), MustSearchActivity.class);
                if (this.inouttype == 1) {
                    sous.putExtra("id", tabadapter.getLists().get(fuleiposition).getId());
                } else {
                    sous.putExtra("id", this.id);
                }

                startActivity(sous);

                break;
            case R.id.line_invite://购买信息
                // The purchase state is requested only when checkLogin returns true. setIsBuy is
                // the callback that turns a BuyResult into the answer page.
                if (BaseApplication.checkLogin()) {
                    if (this.inouttype == 1) {
                        mustclasspresenter.isBuy(tabadapter.getLists().get(fuleiposition).getId());
                    } else {
                        mustclasspresenter.isBuy(this.id);
                    }

                }
                break;
            case R.id.line_knowdianbo://知识点解
                Intent knowdianbo = new Intent(getActivity(), KnowDetailsActivity.class);
                if (this.inouttype == 1) {

                    knowdianbo.putExtra("id", tabadapter.getLists().get(fuleiposition).getId());
                } else {
                    knowdianbo.putExtra("id", this.id);
                }
                startActivity(knowdianbo);
                break;
            case R.id.linr_button_one://按期数
                tablenumber = 1;
                // Resetting isclickone lets the next getKown response replace the side tabs for
                // the new mode. setFujiposition(0) points the tab adapter back at the first row
                // before the reload.
                isclickone = false;
                tabadapter.setFujiposition(0);
                initCalraViaView();
                break;
            case R.id.linr_button_screen://筛选
                try {
                    // Builds the filter screen from the data kept by getConditions, reading
                    // extended entries 0 and 1. Any exception thrown here, including one from a
                    // missing entry, is caught and printed, and the click then opens nothing.
                    Intent intent = new Intent(getActivity(), CourseChooseActivity.class);
                    List<ConditionsBeen> Conditions = been.getExtendedData().get(0).getConditions();
                    // Teacher conditions come from entry 1 only while intype is empty; otherwise
                    // an empty list is sent.
                    List<ConditionsBeen> Conditions2 = TextUtils.isEmpty(intype)
                            ? been.getExtendedData().get(1).getConditions() : new ArrayList<>();
                    intent.putExtra("Conditions", (Serializable) Conditions);
                    intent.putExtra("ConditionsTeacher", (Serializable) Conditions2);
                    intent.putExtra("Pro", Professional);
                    intent.putExtra("name", been.getExtendedData().get(1).getShowName());
                    startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.linr_button_two://按类别
                tablenumber = 2;
                isclickone = false;
                tabadapter.setFujiposition(0);
                initXiLieView();
                break;
            case R.id.linr_button_update://下载
                tablenumber = 3;
                isclickone = false;
                tabadapter.setFujiposition(0);
                initUpdate();
                break;


        }
    }

    public void openSouSuo() {
        // Opens search with the host id directly, whatever inouttype and the selected tab are.
        Intent sous = new Intent(getActivity(), MustSearchActivity.class);
        sous.putExtra("id", this.id);
        startActivity(sous);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_newmustlive;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Hides the loading view each time the fragment starts. The null check covers the field
        // being unset, since only initView assigns it.
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Refresh layout passed to later getNewCourse calls. Only onLoadMore assigns it, so it stays
     * null until the first load-more.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayouts = refreshLayout;
        // Each load-more asks for the next page. For example, PageIndex 1 becomes 2, which
        // requests rows 11 to 20 at PageSize 10.
        PageIndex++;

        if (tablenumber == 1) {
            // Term mode sends this.id with from 2, or from 3 while no term is chosen, continuing
            // the unfiltered first page; the other modes send typeid with from 1.
            mustclasspresenter.getNewCourse(this.refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, TextUtils.isEmpty(Term) ? 3 : 2, order_default_layout, KeyWord, Term);
        } else {
            mustclasspresenter.getNewCourse(refreshLayout, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);

        }
        // SmartRefreshLayout ends the load-more animation after a 1000 ms delay, whether or not
        // the request has finished by then.
        refreshLayout.finishLoadMore(1000);

    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and clears the presenter's list before asking again.
        PageIndex = 1;
        mustclasspresenter.clearList();

        if (tablenumber == 1) {
            if (TextUtils.isEmpty(Term) && tabadapter.getLists().size() > 0 && tabadapter.getLists().get(0).getChilds().size() > 0) {
                Term = tabadapter.getLists().get(0).getChilds().get(0).getId();
            }
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
        } else {
            // typeid still equals id only straight after a category or download switch. It is then
            // narrowed to the first child of the first parent; for example, a host id 5 whose
            // first child is 12 makes typeid 12.
            if (typeid.equals(id)) {
                if (tabadapter.getLists().size() > 0 && tabadapter.getLists().get(0).getChilds().size() > 0) {
                    typeid = tabadapter.getLists().get(0).getChilds().get(0).getId();
                }
            }
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
        }

        // The refresh indicator closes after 1000 ms, independent of the request.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void getLiftList(UpdateResult t) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        try {
            // The switch runs only when isFastClick returns true. Exceptions from the lookup or
            // launch are caught and printed.
            if (BaseApplication.isFastClick())
                switch (view.getId()) {
                    case R.id.vper_item_layout://必播详情
                        // The phone and runningText preferences go to the detail page as onlyId
                        // and viewername, with "" when unset.
                        String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
                        String viewername = (String) sharedPreferencesUtils.getParam("runningText", "");
                        // The row position indexes the presenter's list, so that list must hold
                        // the same rows, in the same order, as the adapter shows.
                        String ids = mustclasspresenter.getLists().get(position).getId();
                        //终止上个视频播放
                        EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                        // The intent is also stored in the field so the handler can start it
                        // again. From is always 1 when sent from this screen.
                        intent = new Intent(getActivity(), MustLiveActivity.class);
                        intent.putExtra("id", ids);
                        intent.putExtra("onlyId", onlyId);
                        intent.putExtra("viewername", viewername);
                        intent.putExtra("From", 1);
                        intent.putExtra("intype", intype);
                        startActivity(intent);
                        break;
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * Parent tab last tapped. Search, purchase and knowledge clicks read their id from this row.
     */
    int fuleiposition = 0;

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int position, int childposition) {
        // Tab clicks count only when isFastClick returns true. The tapped position is recorded
        // before the switch, even when the tap only toggles the child list.
        if (BaseApplication.isFastClick()) {
            fuleiposition = position;
            switch (view.getId()) {
                case R.id.line_bag://父节点
                    // Tapping a different parent selects and expands it and stores its name; if it
                    // has children, the child at childposition is loaded. Tapping the already
                    // selected parent only toggles its child list and sends no request.
                    isclickone = true;

                    from = 1;
                    PageIndex = 1;
                    int be_selected_item = tabadapter.getBe_selected_item();
                    if (be_selected_item != position) {
                        tabadapter.setBe_selected_item(position);
                        tabadapter.setShowChildsList(true);
                        tabadapter.notifyDataSetChanged();
                        name = tabadapter.getLists().get(position).getName();
                        if (tabadapter.getLists().get(position).getChilds().size() > 0) {
                            // This local shadows the field, which is why the term request below
                            // names this.id explicitly.
                            String id = tabadapter.getLists().get(position).getChilds().get(childposition).getId();

                            if (tablenumber == 1) {

                                Term = tabadapter.getLists().get(position).getChilds().get(childposition).getId();
                                mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, this.id, 2, order_default_layout, KeyWord, Term);
                            } else {
                                typeid = tabadapter.getLists().get(position).getChilds().get(childposition).getId();
                                // A category request after a parent click uses from 0, while a
                                // child click below uses 1.
                                mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 0, order_default_layout, KeyWord, Term);
                            }
                        }
                    } else {
                        if (tabadapter.isShowChildsList()) {
                            tabadapter.setShowChildsList(false);
                        } else {
                            tabadapter.setShowChildsList(true);
                        }

                        tabadapter.notifyDataSetChanged();
                    }

                    break;
                case R.id.line_childs_bag://子节点
                    // A child tap always reloads page 1. It sets Term in term mode and typeid in
                    // the other modes.
                    isclickone = true;
                    tabadapter.notifyDataSetChanged();
                    from = 1;
                    PageIndex = 1;


                    if (tablenumber == 1) {
                        Term = tabadapter.getLists().get(position).getChilds().get(childposition).getId();
                        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, this.id, 2, order_default_layout, KeyWord, Term);
                    } else {
                        typeid = tabadapter.getLists().get(position).getChilds().get(childposition).getId();
                        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int position, int childposition, int childsposition, String typeid) {

    }

    /**
     * Any message starts a new thread that relaunches the intent last stored by
     * onRecyclerItemClick, if there is one.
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
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending message and callback so none of them runs after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }


    @Override
    public void getConditions(HomeZhiBoBeen been) {
        // Keeps the condition data that the filter branch of widgetClick reads.
        this.been = been;
    }

    @Override
    public void getKown(MustClassResult been) {
        List<MustExtendedBeen> extendedData = been.getExtendedData();
        // The tab list is filled only while isclickone is false, which is at start or after a mode
        // button press. The flag is then set to true, so later responses for paging or tab clicks
        // leave the tabs and the selection alone.
        if (!isclickone) {
            isclickone = true;
            listquanbutable = extendedData;

            // A null extended list hides the tab section; an empty but non-null list still shows
            // it.
            if (listquanbutable != null) {
                line_life.setVisibility(View.VISIBLE);
            } else {
                line_life.setVisibility(View.GONE);
            }
            tabadapter.setLists(listquanbutable);
            fuleiposition = 0;
            // Selects the first parent and its first child with the child list expanded. This
            // matches the defaults that onRefresh picks when Term or typeid is unset.
            tabadapter.setBe_selected_item(0);
            tabadapter.setChildsposition(0);
            tabadapter.setShowChildsList(true);
            tabadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setIsBuy(BuyResult Result) {

        // A null result opens nothing. Otherwise the answer page gets the same id choice as
        // widgetClick, plus state 1 when isData is true and 0 when it is false.
        if (Result != null) {
            Intent knowdianbo = new Intent(getContext(), AnswerWebViewActivity.class);
            if (this.inouttype == 1) {
                knowdianbo.putExtra("id", tabadapter.getLists().get(fuleiposition).getId());
            } else {
                knowdianbo.putExtra("id", this.id);
            }
            if (Result.isData()) {
                knowdianbo.putExtra("state", 1);
            } else {
                knowdianbo.putExtra("state", 0);
            }

            startActivity(knowdianbo);
        }
    }

    /**
     * Gate for getKown. Mode buttons set it to false, and getKown and tab clicks set it back to
     * true.
     */
    boolean isclickone = false;

}
