/*
 * Shows a list of live courses beside a two-level category table, and loads every page of both
 * through MustClassPresenter. The presenter fills mustclassadapter directly and reports back
 * through the MustClassView callbacks: getKown supplies the category table, getConditions the
 * filter data, and setIsBuy the purchase state. Two modes share one list. With tablenumber 1 the
 * host id is filtered by the Term of a chosen child category. With tablenumber 2 typeid itself
 * becomes the chosen child id. Paging, refresh and category taps all rewrite PageIndex, Term or
 * typeid before they call getNewCourse, so those fields together hold the current query.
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

public class NumberFragment extends BaseFragment implements OnRefreshAndLoadMoreListener, OnRefreshListener,
        OnLoadMoreListener, OnRecyclerItemanswertwoListener, MustClassContract.MustClassView {

            int textblue = 0xCC2075F5;
            int textgray = 0xCC666666;


            RadiuImageView f1_js_icon_iv;

            AutoLinearLayout line_life;

            AutoLinearLayout line_invite;

            AutoLinearLayout line_knowdianbo;

            TextView SubTitle_one;

            TextView SubTitle_two;

            TextView SubTitle_three;

            TextView text_totletime;

            TextView text_viewcount;

            SmartRefreshLayout main_SmartRefresh;

            RecyclerView more_rv;

            RecyclerView more_table;

            //直播课程
            NewMustClassAdapter mustclassadapter;

            View spinKit;

            AutoLinearLayout order_default_layout;

            //课程分类的适配器
            MustTabAdapter tabadapter;

            MustTabTwoAdapter twoadapter;

            /**
             * Chooses which fields getNewCourse receives. Mode 1 sends id plus Term with request
             * type 2 (type 3 in initCalraViaView, and in load-more while Term is empty); mode 2
             * sends typeid with type 0 or 1. It is set
             * before initCalraViaView or initXiLieView runs, so the first request uses the new
             * mode.
             */
            int tablenumber = 1;//现在在哪个切换界面，1一个表格的内容，2大系列的内容

            MustClassPresenter mustclasspresenter;

            /**
             * Holds the first category list that getKown accepted; later results do not replace it
             * while isclickone stays true.
             */
            List<MustExtendedBeen> listquanbutable;

            /**
             * One-based: every reset writes 1, and onLoadMore increments it before requesting, so
             * the first load-more asks for page 2.
             */
            int PageIndex = 1;//加载页码
            int PageSize = 10;//加载条数

            /**
             * Comes from the host activity's intent extra "id" and may be null if that extra is
             * missing; it is the root id of both modes and the fallback id for search, purchase
             * and detail screens.
             */
            String id;
            String typeid;
            String Term;
            String Professional = "";
            String KeyWord = "";//搜索词
            int Type = 1;
            String name = "全部";
            private SharedPreferencesUtils sharedPreferencesUtils;

            int from = 0;
            private String intype="";

            /**
             * Null until the presenter calls getConditions; the filter button reads it inside a
             * try block, so a tap before that arrives launches nothing.
             */
            HomeZhiBoBeen been = null;
            boolean isShowGuideView = true;

            /**
             * Nothing in this class assigns it again, so the clicks here always take the branch
             * that uses the selected category's id through fuleiposition.
             */
            int inouttype = 1;

            boolean isclickdetaisl = true;

            /**
             * The layout last passed to onLoadMore. It is null before the first load-more, and
             * getNewCourse receives it on every later request.
             */
            RefreshLayout refreshLayouts = null;

            /**
             * Shared with the handler below, which starts whatever intent onRecyclerItemClick
             * stored last.
             */
            Intent intent = null;
            @Override
            public int bindLayout() {
                return R.layout.activity_number_newmustlive;
            }

            @Override
            public void initView(View viewid) {

                // Reads the extras from the host activity rather than from fragment arguments; if
                // "name" is absent, name becomes null and no longer holds its initial value.
                Intent intentser = getActivity().getIntent();
                if (intentser != null) {
                    name = intentser.getStringExtra("name");
                    id = intentser.getStringExtra("id");
                }

                sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
                // The stored preference is cast straight to boolean; the stored value must be a
                // Boolean, otherwise the cast throws.
                isShowGuideView = (boolean) sharedPreferencesUtils.getParam("isShowGuideView", true);
                if (!isShowGuideView) {
                    isShowGuideView = false;
                }

                more_table = viewid.findViewById(R.id.more_table);

                f1_js_icon_iv = viewid.findViewById(R.id.f1_js_icon_iv);
                line_life = viewid.findViewById(R.id.line_life);
                line_invite = viewid.findViewById(R.id.line_invite);
                line_invite.setOnClickListener(this);

                SubTitle_one = viewid.findViewById(R.id.SubTitle_one);
                SubTitle_two = viewid.findViewById(R.id.SubTitle_two);
                SubTitle_three = viewid.findViewById(R.id.SubTitle_three);

                text_totletime = viewid.findViewById(R.id.text_totletime);
                text_viewcount = viewid.findViewById(R.id.text_viewcount);
                line_knowdianbo = viewid.findViewById(R.id.line_knowdianbo);
                line_knowdianbo.setOnClickListener(this);

                // The category table must get its adapter and item listener before the presenter
                // exists, because getKown fills tabadapter as soon as a response arrives.
                more_table.setLayoutManager(new LinearLayoutManager(getContext()));
                tabadapter = new MustTabAdapter(getContext());
                tabadapter.setOnItemClick(this);
                more_table.setAdapter(tabadapter);

                // Created before the refresh listeners and the first request; every later load
                // path calls this instance.
                mustclasspresenter = new MustClassPresenter(this, getContext());

                // rv  刷新等
                main_SmartRefresh = viewid.findViewById(R.id.main_SmartRefresh);
                main_SmartRefresh.setOnRefreshListener(this);
                main_SmartRefresh.setOnLoadMoreListener(this);
                more_rv = viewid.findViewById(R.id.more_rv);
                spinKit = viewid.findViewById(R.id.spin_kit);
                order_default_layout = viewid.findViewById(R.id.order_default_layout);

                more_rv.setLayoutManager(new LinearLayoutManager(getContext()));
                more_rv.addItemDecoration(new SpaceItemDecoration(0));
                mustclassadapter = new NewMustClassAdapter(getContext());
                mustclassadapter.setOnItemClick(this);
                more_rv.setAdapter(mustclassadapter);

                // initCalraViaView sets from to 3 again, so this value is only a starting default.
                from = 3;
                initCalraViaView();
            }

            public void initCalraViaView() {
                // Resets the pager and clears the presenter's list, so the adapter shows only the
                // first page of the new query. KeyWord and Term are both emptied, which requests
                // the host id unfiltered with request type 3.
                PageIndex = 1;
                PageSize = 10;
                from = 3;
                Term = "";
                KeyWord = "";
                mustclasspresenter.clearList();
                mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, 3, order_default_layout, KeyWord, Term);
            }

            /**
             * Starts series mode with typeid equal to the host id. Unlike initCalraViaView it
             * leaves KeyWord as it is. onRefresh treats typeid equal to id as "no child chosen
             * yet" and then swaps in the first child.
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
                    case R.id.image_sousuo:
                        Intent intentcar = new Intent(getActivity(), MustSearchActivity.class);
                        if (inouttype == 1) {
                            intentcar.putExtra("id",tabadapter.getLists().get(fuleiposition).getId());
                        }else{
                            intentcar.putExtra("id", id);
                        }
                        startActivity(intentcar);
                        break;

                    case R.id.line_invite:
                        // A user who is not logged in leaves here without a request; otherwise
                        // isBuy answers later through setIsBuy, which opens the answer page.
                        if (!BaseApplication.checkLogin()) {
                            return;
                        }
                        if (inouttype == 1) {
                            mustclasspresenter.isBuy(tabadapter.getLists().get(fuleiposition).getId());
                        }else{
                            mustclasspresenter.isBuy(id);
                        }
                        break;

                    case R.id.line_knowdianbo:
                        Intent intentknow = new Intent(getActivity(), KnowDetailsActivity.class);
                        if (inouttype == 1) {
                            intentknow.putExtra("id",tabadapter.getLists().get(fuleiposition).getId());
                        }else{
                            intentknow.putExtra("id", id);
                        }
                        startActivity(intentknow);
                        break;

                    case R.id.linr_button_one:
                        // Clearing isclickone lets the next getKown response rebuild the category
                        // table and reselect its first entry.
                        tablenumber = 1;
                        isclickone = false;
                        tabadapter.setFujiposition(0);
                        initCalraViaView();
                        break;

                    case R.id.linr_button_screen:
                            Intent intent = null;
                            List<ConditionsBeen> cateBeens = null;
                            List<ConditionsBeen> teacherBeens = null;
                        try {
                            // Builds the filter screen from the condition groups of getConditions:
                            // group 0 gives categories, and group 1 gives teachers only while
                            // intype is empty. Any missing group or a null been throws, and the
                            // catch swallows it, so no screen opens.
                            intent = new Intent(getActivity(), CourseChooseActivity.class);
                            cateBeens = been.getExtendedData().get(0).getConditions();

                            teacherBeens = TextUtils.isEmpty(intype)?been.getExtendedData().get(1).getConditions():new ArrayList<>();
                            intent.putExtra("Conditions", (Serializable) cateBeens);
                            intent.putExtra("ConditionsTeacher", (Serializable) teacherBeens);
                            intent.putExtra("Pro", Professional);
                            // The title comes from group 1 even when its teacher list is replaced
                            // by an empty one.
                            intent.putExtra("name", been.getExtendedData().get(1).getShowName());
                            startActivityForResult(intent, 1001);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.linr_button_two:
                        tablenumber = 2;
                        isclickone = false;
                        tabadapter.setFujiposition(0);
                        initXiLieView();
                        break;

                    default:
                        break;
                }
            }

            public void openSouSuo(){
                // Always searches within the host id, unlike the image_sousuo case, which uses the
                // selected category.
                Intent intent = new Intent(getActivity(), MustSearchActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }



            @Override
            public void onStart() {
                super.onStart();
                // Hides the loading spinner each time the fragment starts, so a spinner left over
                // from an unfinished request does not stay on screen.
                if (spinKit != null) {
                    spinKit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Stores the layout so that later requests can pass it on, then advances the page
                // before it asks for more rows.
                refreshLayouts = refreshlayout;
                PageIndex++;
                Boolean isWhat = true;
                if (tablenumber == 1) {
                    // With no Term chosen, load-more continues the unfiltered list with request
                    // type 3, as initCalraViaView requested its first page.
                    int requestType = 2;
                    if (TextUtils.isEmpty(Term)) {
                        requestType = 3;
                    }
                    mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, isWhat, spinKit, id, requestType, order_default_layout, KeyWord, Term);
                } else {
                    mustclasspresenter.getNewCourse(refreshlayout, mustclassadapter, PageIndex, PageSize, isWhat, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
                }
                // Ends the load-more animation after 1000 ms, whether or not the request has
                // finished.
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Returning to page 1 and clearing the presenter list replaces the rows instead of
                // appending duplicates.
                PageIndex = 1;
                Boolean isWhat = true;
                mustclasspresenter.clearList();
                if (tablenumber == 1) {
                    // The category list and its first parent's children are checked before the
                    // first child is read; with an empty table or a childless first parent, Term
                    // stays empty and the request goes out unfiltered.
                    if (TextUtils.isEmpty(Term) && tabadapter.getLists().size() > 0 && tabadapter.getLists().get(0).getChilds().size() > 0) {
                        Term = tabadapter.getLists().get(0).getChilds().get(0).getId();
                    }
                    mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, isWhat, spinKit, id, 2, order_default_layout, KeyWord, Term);
                } else {
                    // In series mode, typeid still equal to the root id means no child has been
                    // picked, so refresh loads the first child of the first category. For example,
                    // with id "A" and a first child "A1", typeid becomes "A1" and type 1 is
                    // requested.
                    if (typeid.equals(id)) {
                        if (tabadapter.getLists().size() > 0 && tabadapter.getLists().get(0).getChilds().size() > 0) {
                            typeid = tabadapter.getLists().get(0).getChilds().get(0).getId();
                        }
                    }
                    mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, isWhat, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
                }
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void LoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void OnRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRecyclerItemClick(View view, int position) {
                try {
                    // isFastClick gates the handler, so a repeated tap inside its window does
                    // nothing.
                    if (BaseApplication.isFastClick()) {
                        if (view.getId() == R.id.vper_item_layout) {
                            // Passes the stored phone and running-text preferences to the live
                            // screen, with an empty string for a value that was never saved.
                            String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
                            String viewername = (String) sharedPreferencesUtils.getParam("runningText", "");
                            // This local id shadows the field: it is the tapped course's id from
                            // the presenter's list, not the host id.
                            String id = mustclasspresenter.getLists().get(position).getId();
                            // Posts the close event before the live screen starts, so a listener
                            // can shut any picture-in-picture window first.
                            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                            intent = new Intent(getActivity(), MustLiveActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("onlyId",onlyId);
                            intent.putExtra("viewername",viewername);
                            intent.putExtra("From",1);

                            intent.putExtra("intype",intype);
                            startActivity(intent);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onRecyclerItemLongClick(View mView, int position) {

            }

            /**
             * Stays false until the first category table is shown. Tabs reset it to false and
             * category taps set it to true, which makes getKown ignore the responses that follow.
             */
            boolean isclickone = false;
            /**
             * Index of the last category row tapped, written before the row type is checked; the
             * search, purchase and detail actions read their id from it.
             */
            int fuleiposition = 0;
            @Override
            public void onRecyclerTwoConmmentItemClick(View view, int position, int secondposition) {
                if (BaseApplication.isFastClick()) {
                    fuleiposition = position;
                    //父布局，控制整体
                    if (view.getId() == R.id.line_bag) {
                        isclickone = true;
                        from = 1;
                        PageIndex = 1;
                        // A tap on a different parent row selects that row, expands it and loads
                        // the child at secondposition. For example, a tap on parent 2 with
                        // secondposition 0 in mode 1 sets Term to the id of child 0 of category 2
                        // and requests page 1 with type 2. A parent with no children only changes
                        // the selection.
                        if (tabadapter.getBe_selected_item() != position) {
                            tabadapter.setBe_selected_item(position);
                            tabadapter.setShowChildsList(true);
                            tabadapter.notifyDataSetChanged();
                            name = tabadapter.getLists().get(position).getName();
                            if (tabadapter.getLists().get(position).getChilds().size() > 0) {
                                String ids = tabadapter.getLists().get(position).getChilds().get(secondposition).getId();
                                if (tablenumber == 1) {
                                    Term = tabadapter.getLists().get(position).getChilds().get(secondposition).getId();
                                    mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
                                } else {
                                    typeid = tabadapter.getLists().get(position).getChilds().get(secondposition).getId();
                                    mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 0, order_default_layout, KeyWord, Term);
                                }
                            }
                        } else {
                            // A second tap on the already selected parent only toggles whether its
                            // children are shown; no request is sent.
                            if (tabadapter.isShowChildsList()) {
                                tabadapter.setShowChildsList(false);
                            } else {
                                tabadapter.setShowChildsList(true);
                            }
                            tabadapter.notifyDataSetChanged();
                        }
                    }
                    //子布局，只控制课表id
                    else if (view.getId() == R.id.line_childs_bag) {
                        // A child tap keeps the selected parent. Mode 1 sends the child id as Term
                        // under the host id; mode 2 sends it as typeid with type 1, while a parent
                        // tap in mode 2 uses type 0.
                        isclickone = true;
                        tabadapter.notifyDataSetChanged();
                        from = 1;
                        PageIndex = 1;
                        if (tablenumber == 1) {
                            Term = tabadapter.getLists().get(position).getChilds().get(secondposition).getId();
                            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, id, 2, order_default_layout, KeyWord, Term);
                        } else {
                            typeid = tabadapter.getLists().get(position).getChilds().get(secondposition).getId();
                            mustclasspresenter.getNewCourse(refreshLayouts, mustclassadapter, PageIndex, PageSize, true, spinKit, typeid, 1, order_default_layout, KeyWord, Term);
                        }
                    }
                }
            }

            @Override
            public void onRecyclerThreeConmmentItemClick(View view, int firstPosition, int secondPosition, int third_Position, String showname) {

            }

            // on any message, opens the pending intent from a worker thread
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    });
                    thread.start();
                }
            };
            @Override
            public void onDestroy() {
                // Clearing every queued callback and message keeps the handler from running after
                // the fragment is destroyed.
                super.onDestroy();
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void getConditions(HomeZhiBoBeen been) {
                // Only stores the filter data; the filter button reads it later.
                this.been = been;
            }

            @Override
            public void getKown(MustClassResult been) {
                List<MustExtendedBeen> listtable = been.getExtendedData();
                // Only the first response after a reset builds the table: it selects category 0
                // and child 0 and expands the children. A null list hides line_life, but the
                // adapter still receives the null.
                if (!isclickone) {
                    isclickone = true;
                    listquanbutable = listtable;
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
            public void setIsBuy(BuyResult been) {

                // A null result opens nothing. Otherwise, state 1 means bought and 0 means not
                // bought, and the id follows the same category-or-host rule as the click handlers.
                if (been != null) {
                    Intent intent = new Intent(getContext(), AnswerWebViewActivity.class);
                    if (inouttype == 1) {
                        intent.putExtra("id", tabadapter.getLists().get(fuleiposition).getId());
                    }else{
                        intent.putExtra("id", id);
                    }
                    if (been.isData()) {
                        intent.putExtra("state", 1);
                    } else {
                        intent.putExtra("state", 0);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void getLiftList(UpdateResult var) {

            }
        }
