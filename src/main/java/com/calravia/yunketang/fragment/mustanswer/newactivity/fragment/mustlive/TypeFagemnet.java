/*
 * Shows a two-level category list above a paged course list. Pages are loaded through
 * MustClassPresenter, which answers through the MustClassView callbacks. initView takes name and
 * id from the host activity's intent, binds both RecyclerViews and at once requests page one for
 * id. The first getKown reply fills the category adapter. Category or sub-category taps then
 * change Term or typeid and request again, while pull-to-refresh and load-more reuse whichever
 * filter is current under the mode held in tablenumber. Course taps open MustLiveActivity, and the
 * purchase check started from line_invite returns through setIsBuy to open AnswerWebViewActivity.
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

/**
 * Acts as its own listener for the refresh layout, both adapters and the presenter, so the paging
 * and filter state lives in the mutable fields below and each callback reads and rewrites it.
 */
public class TypeFagemnet extends BaseFragment implements
        OnRefreshAndLoadMoreListener,
        OnRefreshListener,
        OnLoadMoreListener,
        OnRecyclerItemanswertwoListener, MustClassContract.MustClassView {
    /**
     * ARGB values sharing alpha 0xCC, which is 204 of 255, about 80% opacity.
     */
    int textblue = 0xCC2075F5;
    int textgray = 0xCC666666;
    View spinKit;
    AutoLinearLayout line_invite;
    AutoLinearLayout line_knowdianbo;
    RecyclerView more_table;
    RecyclerView more_rv;
    RadiuImageView f1_js_icon_iv;
    AutoLinearLayout line_life;

    TextView SubTitle_one;
    TextView SubTitle_two;
    TextView SubTitle_three;
    TextView text_totletime;
    TextView text_viewcount;
    AutoLinearLayout order_default_layout;
    SmartRefreshLayout main_SmartRefresh;
    MustTabAdapter tabadapter;
    MustTabTwoAdapter twoadapter;
    /**
     * Holds the category list from the first applied getKown reply; the same list object is handed
     * to tabadapter.
     */
    List<MustExtendedBeen> listquanbutable;
    List<ChildExtendedBeen> listtable;
    List<MustExtendedBeen> qishulisttable;
    MustClassPresenter mustclasspresenter;
    NewMustClassAdapter mustclassadapter;
    /**
     * Selects the query mode. With 1, refresh, load-more and child taps filter by Term under the
     * fixed id and pass 2 to getNewCourse (load-more passes 3 while no Term is chosen). With 2,
     * the default, they query by typeid and pass 1 instead.
     */
    int tablenumber = 2;
    private SharedPreferencesUtils sharedPreferencesUtils;
    //各类初始数据参数
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * Category id used in mode 2. initXiLieView starts it at the root id, and a refresh or child
     * tap replaces it with a sub-category id.
     */
    String typeid;
    String Professional = "";
    String KeyWord = "";
    /**
     * Sub-category id used in mode 1. While it is empty, refresh fills it from the first child of
     * the first category.
     */
    String Term;
    int Type = 1;
    String name = "全部";
    /**
     * Filled from the intent's "id" extra and is null when that extra is absent. It serves as the
     * root category for requests, and for search, purchase checks and details whenever inouttype
     * is not 1.
     */
    String id;

    @Override
    public int bindLayout() {
        return R.layout.activity_number_newmustlive;
    }

    /**
     * Set by initView, initCalraViaView, initXiLieView and category taps; the refresh and load-more
     * paths pass literal values rather than this field.
     */
    int from = 0;

    @Override
    public void initView(View view) {
        // Name and id must be read before initXiLieView at the end of this method uses id.
        // getStringExtra returns null for a missing extra, which also replaces the default name.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            id = intent.getStringExtra("id");
        }
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        // The stored flag defaults to true when it was never saved, so the guide flag turns off
        // only after false has been stored.
        Boolean isShowGuideView = (Boolean) sharedPreferencesUtils.getParam("isShowGuideView", true);
        if (!isShowGuideView) {
            this.isShowGuideView = false;
        }
        more_table = (RecyclerView) view.findViewById(R.id.more_table);
        f1_js_icon_iv = (RadiuImageView) view.findViewById(R.id.f1_js_icon_iv);
        line_life = (AutoLinearLayout) view.findViewById(R.id.line_life);
        line_invite = (AutoLinearLayout) view.findViewById(R.id.line_invite);
        // line_invite and line_knowdianbo register this fragment as their click listener; their
        // ids are handled in widgetClick.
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
        // Category taps come back to this fragment through onRecyclerTwoConmmentItemClick.
        tabadapter.setOnItemClick(this);
        more_table.setAdapter(tabadapter);
        // The presenter must exist before initXiLieView below issues the first request.
        mustclasspresenter = new MustClassPresenter(this, getContext());
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        more_rv = (RecyclerView) view.findViewById(R.id.more_rv);
        spinKit = view.findViewById(R.id.spin_kit);
        order_default_layout = (AutoLinearLayout) view.findViewById(R.id.order_default_layout);
        more_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        more_rv.addItemDecoration(new SpaceItemDecoration(0));
        mustclassadapter = new NewMustClassAdapter(getContext());
        mustclassadapter.setOnItemClick(this);
        more_rv.setAdapter(mustclassadapter);
        // initXiLieView immediately overwrites this 3 with 0.
        from = 3;
        initXiLieView();
    }

    /**
     * Restarts mode 1. It resets paging, clears Term and KeyWord, empties the presenter's list,
     * then requests page one for the root id with 3. refreshLayouts is still null if no load-more
     * has happened.
     */
    public void initCalraViaView() {
        PageIndex = 1;
        PageSize = 10;
        from = 3;
        Term = "";
        KeyWord = "";
        mustclasspresenter.clearList();
        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, from, order_default_layout, KeyWord, Term);
    }

    /**
     * Restarts mode 2. It resets paging, clears Term, points typeid back at the root id and
     * requests page one with 0; unlike initCalraViaView it keeps KeyWord.
     */
    public void initXiLieView() {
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
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.linr_button_screen:
                try {
                    Intent intent = new Intent(getActivity(), CourseChooseActivity.class);
                    // been comes from getConditions. If it is still null or has fewer than two
                    // extended entries, the exception is caught below and no screen opens.
                    List<ConditionsBeen> Conditions = been.getExtendedData().get(0).getConditions();
                    List<ConditionsBeen> ConditionsTeacher;
                    // intype starts as an empty string and nothing in this class reassigns it, so
                    // the teacher conditions from entry 1 are the ones sent.
                    if (TextUtils.isEmpty(intype)) {
                        ConditionsTeacher = been.getExtendedData().get(1).getConditions();
                    } else {
                        ConditionsTeacher = new ArrayList<>();
                    }
                    intent.putExtra("Conditions", (Serializable) Conditions);
                    intent.putExtra("ConditionsTeacher", (Serializable) ConditionsTeacher);
                    intent.putExtra("Pro", Professional);
                    intent.putExtra("name", been.getExtendedData().get(1).getShowName());
                    startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linr_button_one:
                // Switching mode clears isclickone so the next getKown reply rebuilds the category
                // list, and moves the tab highlight back to position 0.
                tablenumber = 1;
                isclickone = false;
                tabadapter.setFujiposition(0);
                initCalraViaView();
                break;
            case R.id.linr_button_two:
                tablenumber = 2;
                isclickone = false;
                tabadapter.setFujiposition(0);
                initXiLieView();
                break;
            case R.id.image_sousuo://打开搜索
                Intent intent = new Intent(getActivity(), MustSearchActivity.class);
                // inouttype starts at 1 and this class never reassigns it. The id sent is
                // therefore that of the category at fuleiposition, which is 0 until a category tap
                // changes it.
                if (inouttype == 1) {
                    intent.putExtra("id", tabadapter.getLists().get(fuleiposition).getId());
                } else {
                    intent.putExtra("id", id);
                }
                startActivity(intent);
                break;
            case R.id.line_invite:
                // Stops without a request when checkLogin returns false; otherwise the isBuy reply
                // arrives in setIsBuy.
                if (!BaseApplication.checkLogin()) {
                    return;
                }
                if (inouttype == 1) {
                    mustclasspresenter.isBuy(tabadapter.getLists().get(fuleiposition).getId());
                } else {
                    mustclasspresenter.isBuy(id);
                }
                break;
            case R.id.line_knowdianbo:
                Intent intent1 = new Intent(getActivity(), KnowDetailsActivity.class);
                if (inouttype == 1) {
                    intent1.putExtra("id", tabadapter.getLists().get(fuleiposition).getId());
                } else {
                    intent1.putExtra("id", id);
                }
                startActivity(intent1);
                break;
        }
    }

    /**
     * Always searches under the root id, unlike the image_sousuo branch, which uses the selected
     * category.
     */
    public void openSouSuo() {
        Intent intent = new Intent(getActivity(), MustSearchActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the loading view on every start; the field is null until initView runs, hence the
        // check.
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    boolean isShowGuideView = true;//是否显示向导
    int inouttype = 1;
    boolean isclickdetaisl = true;
    /**
     * Only onLoadMore assigns this field, so requests made before the first load-more pass null to
     * the presenter.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts = refreshLayout;
        PageIndex++;
        if (tablenumber == 1) {
            // With no Term chosen, load-more continues the unfiltered first page of
            // initCalraViaView with request type 3.
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, TextUtils.isEmpty(Term) ? 3 : 2, order_default_layout, KeyWord, Term);
        } else {
            mustclasspresenter.getNewCourse(refreshLayout, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
        }
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageIndex = 1;
        mustclasspresenter.clearList();
        if (tablenumber == 1) {
            if (TextUtils.isEmpty(Term) && tabadapter.getLists().size() > 0 && tabadapter.getLists().get(0).getChilds().size() > 0) {
                Term = tabadapter.getLists().get(0).getChilds().get(0).getId();
            }
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
        } else {
            if (typeid.equals(id) && tabadapter.getLists().size() > 0 && tabadapter.getLists().get(0).getChilds().size() > 0) {
                typeid = tabadapter.getLists().get(0).getChilds().get(0).getId();
            }
            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
        }
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Shared with handler, which starts whichever intent was last stored here; each course tap
     * overwrites it.
     */
    Intent intent = null;
    private String intype = "";

    @Override
    public void onRecyclerItemClick(View v, int fuleiposition) {
        try {
            if (BaseApplication.isFastClick()) {
                switch (v.getId()) {
                    case R.id.vper_item_layout:
                        String phone = (String) sharedPreferencesUtils.getParam("Phone", "");
                        String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
                        // This local id shadows the field and holds the tapped course's id.
                        String id = mustclasspresenter.getLists().get(fuleiposition).getId();
                        EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                        intent = new Intent(getActivity(), MustLiveActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("onlyId", phone);
                        intent.putExtra("viewername", runningText);
                        intent.putExtra("From", 1);
                        intent.putExtra("intype", intype);
                        startActivity(intent);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    /**
     * Index of the last tapped category; it picks the category id for search, details and purchase
     * checks while inouttype is 1.
     */
    int fuleiposition = 0;
    /**
     * Starts the stored intent from a new thread on any message; onDestroy removes pending
     * messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null)
                        startActivity(intent);
                }
            }).start();
        }
    };

    @Override
    public void onRecyclerTwoConmmentItemClick(View v, int fuleiposition, int childPosition) {
        if (BaseApplication.isFastClick()) {
            this.fuleiposition = fuleiposition;
            switch (v.getId()) {
                case R.id.line_bag:
                    isclickone = true;
                    from = 1;
                    PageIndex = 1;
                    // A different category becomes selected and expanded and name takes its label.
                    // If it has children, the child at childPosition is loaded: mode 1 sets Term
                    // and queries the root id with 2, mode 2 sets typeid and queries it with 0.
                    if (tabadapter.getBe_selected_item() != fuleiposition) {
                        tabadapter.setBe_selected_item(fuleiposition);
                        tabadapter.setShowChildsList(true);
                        tabadapter.notifyDataSetChanged();
                        name = tabadapter.getLists().get(fuleiposition).getName();
                        if (tabadapter.getLists().get(fuleiposition).getChilds().size() > 0) {
                            String typeid = tabadapter.getLists().get(fuleiposition).getChilds().get(childPosition).getId();
                            if (tablenumber == 1) {
                                Term = tabadapter.getLists().get(fuleiposition).getChilds().get(childPosition).getId();
                                mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
                            } else {
                                this.typeid = tabadapter.getLists().get(fuleiposition).getChilds().get(childPosition).getId();
                                mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, this.typeid, 0, order_default_layout, KeyWord, Term);
                            }
                        }
                    } else {
                        // Tapping the category that is already selected only toggles whether its
                        // children are shown and sends no request.
                        if (tabadapter.isShowChildsList())
                            tabadapter.setShowChildsList(false);
                        else
                            tabadapter.setShowChildsList(true);
                        tabadapter.notifyDataSetChanged();
                    }

                    break;
                case R.id.line_childs_bag:
                    isclickone = true;
                    tabadapter.notifyDataSetChanged();
                    from = 1;
                    PageIndex = 1;
                    // Unlike a top-level tap, mode 2 here passes 1 rather than 0.
                    if (tablenumber == 1) {
                        Term = tabadapter.getLists().get(fuleiposition).getChilds().get(childPosition).getId();
                        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
                    } else {
                        typeid = tabadapter.getLists().get(fuleiposition).getChilds().get(childPosition).getId();
                        mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
                    }

                    break;
            }

        }
    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View v, int fuleiposition, int childPosition, int titlePosition, String onlycode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued message so the handler cannot start an intent after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void getLiftList(UpdateResult updateResult) {

    }

    HomeZhiBoBeen been = null;

    @Override
    public void getConditions(HomeZhiBoBeen Data) {
        been = Data;
    }

    /**
     * While false, the next getKown reply fills the category list. The mode buttons clear it;
     * getKown itself and category taps set it.
     */
    boolean isclickone = false;

    @Override
    public void getKown(MustClassResult Data) {
        List<MustExtendedBeen> extendedData = Data.getExtendedData();
        if (!isclickone) {
            isclickone = true;
            listquanbutable = extendedData;
            if (listquanbutable != null) {
                line_life.setVisibility(View.VISIBLE);
            } else {
                line_life.setVisibility(View.GONE);
            }
                tabadapter.setLists(listquanbutable);
                tabadapter.setBe_selected_item(0);
                tabadapter.setChildsposition(0);
                tabadapter.setShowChildsList(true);
                tabadapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setIsBuy(BuyResult Data) {//用来判断这个是否购买
        if (Data != null) {
            Intent intent = new Intent(getContext(), AnswerWebViewActivity.class);
            if (inouttype == 1) {
                intent.putExtra("id", tabadapter.getLists().get(fuleiposition).getId());
            } else {
                intent.putExtra("id", id);
            }
            if (Data.isData())
                intent.putExtra("state", 1);
            else
                intent.putExtra("state", 0);
            startActivity(intent);
        }
    }
}
