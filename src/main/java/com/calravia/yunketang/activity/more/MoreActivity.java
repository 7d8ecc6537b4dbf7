/*
 * Shows a paged list of courses with three ordering tabs, a filter screen, a search button and a
 * one-time guide overlay. Filter state (FileId, Professional, KeyWord, Type, from) and the page
 * number live here and are passed to MorePresenter.getCourse on every request. The presenter owns
 * the row list, fills the adapter, and hands back the first page's response through getConditions.
 * The filter screen is built from that response. A tab change, a filter result or a
 * pull-to-refresh resets to page 1 and clears the list, while load-more asks for the next page.
 * Tapping a row opens LiveDetailsTableActivity with the id of that row from the presenter's list.
 */
package com.calravia.yunketang.activity.more;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.course.CourseChooseActivity;
import com.calravia.yunketang.activity.course.ExtendedDataBeen;
import com.calravia.yunketang.activity.more.classify.MoreClassAdapter;
import com.calravia.yunketang.activity.search.SearchActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 更多
* */

public class MoreActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, MoreContract.MoreView {

    /**
     * Filled by ButterKnife.bind in initView, then assigned again there by findViewById with the
     * same id.
     */
    @BindView(R.id.more_rv)
    public RecyclerView more_rv;
   private TextView title_bar_text;
   private AutoRelativeLayout left_img_view;
   private ImageView image_sousuo;

    //其他布局
    private TextView text_button_one,text_button_two,text_button_three,text_screen;
    private View line_button_one,line_button_two,line_button_three,view_screen;
    private AutoLinearLayout linr_button_one,linr_button_two,linr_button_three,linr_button_screen;
    /**
     * ARGB colour ints, both with alpha 0xCC, for the selected and unselected tab text.
     */
    private int textblue = 0xCC2075F5,textgray=0xCC666666;
    private MorePresenter morepresenter;
    /**
     * PageIndex is 1-based. It is reset to 1 by a tab change, a filter result or a refresh, and
     * raised by one on each load-more. Each request asks for PageSize rows.
     */
    private int PageIndex=1,PageSize=10;
    /**
     * Sent with every request. FileId and Professional are replaced by the filter screen's result.
     * KeyWord keeps its initial value in this class.
     */
    private String FileId="",Professional="",KeyWord="";
    /**
     * Type is set by the tabs: 2 for the first tab (the default), 1 for the second, 3 for the
     * third. from is 0, or 1 when an intype extra was given. The presenter uses from to choose the
     * FileId or NavId key and the endpoint.
     */
    private int Type=2,from=0;
    /**
     * Title text, replaced by the start extras and by the filter result.
     */
    private String name="全部";
    @BindView(R.id.main_SmartRefresh)
    public SmartRefreshLayout main_SmartRefresh;
    private MoreClassAdapter recommentadapter;
    @BindView(R.id.spin_kit)
    public View  spinKit;
    @BindView(R.id.order_default_layout)
    public AutoLinearLayout order_default_layout;
    /**
     * A non-empty value switches from to 1, leaves out the teacher conditions on the filter
     * screen, and is passed on to search and to the detail screen.
     */
    private String intype="";
    /**
     * Latest first-page response stored by getConditions; null until one arrives. A filter tap
     * before that throws inside the try in widgetClick and is absorbed, so nothing opens.
     */
    HomeZhiBoBeen been=null;
    SharedPreferencesUtils sharedPreferencesUtils = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_more;
    }

    @Override
    public void initParms(Bundle parms) {
        // With no extras the field defaults stay. A missing key makes Bundle.getString return
        // null, which overwrites the default for that field.
        if(parms!=null){
            name = parms.getString("name");
            FileId=parms.getString("FileId");
            intype=parms.getString("intype");
            if(!TextUtils.isEmpty(intype)){
                from=1;
            }
        }

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        // Defaults to true on first run. It becomes false only after the guide's image_tishi
        // button is tapped, and it is passed to the guide's alwaysShow.
        isShowGuideView = (boolean) sharedPreferencesUtils.getParam("isShowGuideView", true);
        title_bar_text=findViewById(R.id.title_bar_text);
        left_img_view=findViewById(R.id.left_img_view);
        image_sousuo=findViewById(R.id.image_sousuo);
        image_sousuo.setVisibility(View.VISIBLE);
        title_bar_text.setText(name);
        image_sousuo.setOnClickListener(this);
        left_img_view.setOnClickListener(this);
        // The activity is both the MoreView and the Context for toasts.
        morepresenter=new MorePresenter(this,this);
        //筛选布局
        text_button_one=findViewById(R.id.text_button_one);
        text_button_two=findViewById(R.id.text_button_two);
        text_button_three=findViewById(R.id.text_button_three);
        text_screen=findViewById(R.id.text_screen);
        line_button_one=findViewById(R.id.line_button_one);
        line_button_two=findViewById(R.id.line_button_two);
        line_button_three=findViewById(R.id.line_button_three);
        view_screen=findViewById(R.id.view_screen);
        linr_button_one=findViewById(R.id.linr_button_one);
        linr_button_two=findViewById(R.id.linr_button_two);
        linr_button_three=findViewById(R.id.linr_button_three);
        linr_button_screen=findViewById(R.id.linr_button_screen);
        // Looked up from the root view passed in, which holds the same layout.
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
        linr_button_screen.setOnClickListener(this);
        more_rv = findViewById(R.id.more_rv);
        spinKit = findViewById(R.id.spin_kit);
        order_default_layout = findViewById(R.id.order_default_layout);
        more_rv.setLayoutManager(new LinearLayoutManager(this));
        more_rv.addItemDecoration(new SpaceItemDecoration(30));
        recommentadapter = new MoreClassAdapter(this);
        recommentadapter.setOnItemClick(this);
        more_rv.setAdapter(recommentadapter);
        // First load: page 1 with the spinner shown (true). refreshLayouts is still null, so the
        // presenter does not touch the no-more-data flag.
        morepresenter.getCourse(refreshLayouts,recommentadapter,PageIndex, PageSize,true,spinKit,FileId, Professional, KeyWord, Type, from,order_default_layout);
        setGuideView();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }
    /**
     * Null until the first load-more stores its layout here. Requests made before that pass null,
     * and the presenter then skips the setNoMoreData calls.
     */
    private RefreshLayout refreshLayouts=null;
    @Override
    public void widgetClick(View v) {
        // Handles the views whose click listener was set to this activity in initView.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            // Each tab turns its own text blue and shows its underline, greys the other tabs and
            // the filter label, sets Type, then reloads from page 1.
            case R.id.linr_button_one:
                text_button_one.setTextColor(textblue);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.VISIBLE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.GONE);
                text_screen.setTextColor(textgray);
                view_screen.setVisibility(View.GONE);
                Type=2;
                getChooseMore();
                break;
            case R.id.linr_button_two:
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textblue);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.VISIBLE);
                line_button_three.setVisibility(View.GONE);
                text_screen.setTextColor(textgray);
                view_screen.setVisibility(View.GONE);
                Type=1;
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
                Type=3;
                getChooseMore();
                break;
            case R.id.linr_button_screen:
                // The current title is passed as name, so the filter screen can show the selection
                // in effect.
                String title_name=title_bar_text.getText().toString().trim();
                Intent intent=null;
                try {
                     intent = new Intent(this, CourseChooseActivity.class);
                    // Filter options come from the first ExtendedDataBeen of the stored response.
                    // Teacher options come from the second one only when intype is empty;
                    // otherwise an empty list is sent. A missing response or too few entries
                    // throws, and the catch skips opening the screen.
                    List<ConditionsBeen> Conditions=((ExtendedDataBeen) been.getExtendedData().get(0)).getConditions();
                    List<ConditionsBeen> Conditions_Teacher=new ArrayList<>();
                    if(TextUtils.isEmpty(intype)){
                        Conditions_Teacher=((ExtendedDataBeen) been.getExtendedData().get(1)).getConditions();
                    }
                    // The lists are cast to Serializable to fit putExtra; the runtime list type
                    // must implement it.
                    intent.putExtra("Conditions", (Serializable) Conditions);
                    intent.putExtra("ConditionsTeacher", (Serializable) Conditions_Teacher);
                    intent.putExtra("FileId", FileId);
                    intent.putExtra("Pro", Professional);
                    intent.putExtra("name", title_name);
                    // Request code 1001 is one of the two codes onActivityResult accepts.
                    startActivityForResult(intent, 1001);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.image_sousuo:
                Bundle bundle=new Bundle();
                bundle.putString("intype",intype);
                startActivity(SearchActivity.class,bundle,true);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applied only for RESULT_OK with code 188 or 1001 and non-null data. The filter ids come
        // back under "FileIds", not "FileId". A missing extra becomes null. The title is updated
        // and the list reloads from page 1.
        if (resultCode == RESULT_OK) {
            if(requestCode==188||requestCode==1001){
                if(data!=null){
                    FileId=data.getStringExtra("FileIds");
                    Professional=data.getStringExtra("Pro");
                    name=data.getStringExtra("name");
                    title_bar_text.setText(name);
                    getChooseMore();
                }
            }
        }
    }
    /**
     * Clears the presenter's list in place and restarts at page 1 with the spinner. It then hands
     * the adapter the same, now empty, list and redraws before the response arrives, so the old
     * rows go away.
     */
    public void getChooseMore(){
        morepresenter.clearList();
        PageIndex=1;
        morepresenter.getCourse(refreshLayouts,recommentadapter,PageIndex, PageSize,true,spinKit,FileId, Professional, KeyWord, Type, from,order_default_layout);
        recommentadapter.setLists(morepresenter.getLists());
        recommentadapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(spinKit!=null){
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
       refreshLayouts=refreshlayout;
        PageIndex++;
        morepresenter.getCourse(refreshLayouts,recommentadapter,PageIndex, PageSize,false,spinKit,FileId, Professional, KeyWord, Type, from,order_default_layout);
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        PageIndex = 1;
        morepresenter.clearList();
        morepresenter.getCourse(refreshLayouts,recommentadapter,PageIndex,PageSize, false,spinKit,FileId, Professional, KeyWord, Type, from,order_default_layout);
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        try{
            if (!BaseApplication.isFastClick()) return;
            // Both values default to an empty string when not stored, and are passed on as onlyId
            // and viewername.
            String onlyId=(String) sharedPreferencesUtils.getParam("Phone","");
            String viewername=(String) sharedPreferencesUtils.getParam("runningText","");
            if (view.getId()==R.id.line_dianbo) {
                String urlStr=morepresenter.getLists().get(position).getId();
                // The close event is posted on the default EventBus before the detail screen
                // starts.
                EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                intent=new Intent(this, LiveDetailsTableActivity.class);
                intent.putExtra("id",urlStr);
                intent.putExtra("onlyId",onlyId);
                intent.putExtra("viewername",viewername);
                intent.putExtra("From",1);
                intent.putExtra("intype",intype);
                startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Last detail intent built by onRecyclerItemClick. The handler below also reads it.
     */
    Intent intent=null;
    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
    private boolean isShowGuideView=true;
    /**
     * Fade-in and fade-out alpha animations of 600 ms each, with fillAfter so the end alpha is
     * kept.
     */
    private void setGuideView(){
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);
        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        // The guide uses view_guide_more and is always shown while the stored flag is true.
        // Because setEverywhereCancelable(false) is set, a tap outside does not close it; only the
        // two buttons below do.
        NewbieGuide.with(this)
                .setLabel("more")
                .alwaysShow(isShowGuideView)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_more,R.id.image_two)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                ImageView image_tishi=view.findViewById(R.id.image_tishi);
                                ImageView image_clone=view.findViewById(R.id.image_clone);
                                // image_clone closes the guide for now only, so it shows again
                                // next time.
                                image_clone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                                image_tishi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // image_tishi also stores false, so the next initView
                                        // reads false into alwaysShow.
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
        // Drops any queued messages, so none is handled after the activity is destroyed.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Bound to the looper of the thread that creates the activity. For any message, it starts a
     * new thread that launches the stored intent if one exists.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                   if(intent!=null){
                       startActivity(intent);
                   }
                }
            }).start();
        }
    };

    @Override
    public void getConditions(HomeZhiBoBeen home) {
        been=home;
    }
}
