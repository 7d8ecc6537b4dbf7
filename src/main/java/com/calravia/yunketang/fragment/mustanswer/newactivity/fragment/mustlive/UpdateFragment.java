/*
 * Shows a two-pane course-update screen: a left category list with expandable children, and a
 * right list of materials for the chosen child term. The category id comes from the host
 * activity's intent and scopes every presenter request. The getLiftList callback fills the left
 * list on its first result only, selects the first child and asks the presenter for the matching
 * right list. Tapping a category or child updates Term and requests that list again. Tapping a
 * right-side row opens a live page or offers a download to mailbox, and the filter button passes
 * the conditions stored by getConditions to a chooser screen.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.course.CourseChooseActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.fragment.home.been.HomeZhiBoBeen;
import com.calravia.yunketang.fragment.mustanswer.activity.know.KnowDetailsActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.mustLive.MustLiveActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustClassContract;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustClassPresenter;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustTabAdapter;
import com.calravia.yunketang.fragment.mustanswer.activity.mustclass.MustTabTwoAdapter;
import com.calravia.yunketang.fragment.mustanswer.activity.search.MustSearchActivity;
import com.calravia.yunketang.fragment.mustanswer.adapter.UpdateMustMeansAdapter;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustExtendedBeen;
import com.calravia.yunketang.fragment.mustanswer.been.UpdateResult;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for MustClassPresenter and as the click listener for both adapters; the refresh
 * and load-more callbacks are left empty, so no paging happens here.
 */
public class UpdateFragment extends BaseFragment implements OnRefreshAndLoadMoreListener, OnRecyclerItemClickerListener, OnRecyclerItemanswertwoListener, MustClassContract.MustClassView {

    AutoLinearLayout line_life;
    AutoLinearLayout line_invite;
    AutoLinearLayout line_knowdianbo;

    TextView SubTitle_one,SubTitle_two,SubTitle_three;
    TextView text_totletime;
    TextView text_viewcount;
    RadiuImageView f1_js_icon_iv;

    int textblue=0xcc2075f5,textgray=0xcc666666;


    List<MustExtendedBeen> listquanbutable;
    RecyclerView more_table;
    MustClassPresenter mustclasspresenter;
    MustTabAdapter tabadapter;//左边分类框

    MustTabTwoAdapter twoadapter;
    RecyclerView more_rv;

    AutoLinearLayout order_default_layout;
    View spinKit;


    int tablenumber=1;
    /**
     * Reset to 1 whenever a category or child is tapped, so a new term always starts from the
     * first page.
     */
    int PageIndex=1;
    int PageSize=10;
    /**
     * Term holds the child id last sent to getUpdateRightList; Professional is passed to the
     * filter screen as "Pro".
     */
    String Term,Professional="",KeyWord="";
    int Type=1;
    String name="全部";
    String id;
    /**
     * Set to 1 on every left-list click; stays 0 until the user picks a category.
     */
    int from=0;
    int inouttype=1;
    /**
     * Shared between the live-row click, which builds and starts it, and the handler, which starts
     * it again if a message arrives.
     */
    Intent intent=null;

    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    public int bindLayout() {
        return R.layout.activity_update_list;
    }
    /**
     * Stays an empty string here, which makes the filter include teacher conditions; it is also
     * forwarded to the live page as "intype".
     */
    private String intype="";
    @Override
    public void initView(View view) {
        // getStringExtra returns null for a missing key, so name can lose its "全部" default here;
        // id scopes both the term list and the right-list requests.
        Intent intent1 = getActivity().getIntent();
        if(intent1!=null){
            name = intent1.getStringExtra("name");
            id = intent1.getStringExtra("id");
        }
        line_life=view.findViewById(R.id.line_life);
        order_default_layout=view.findViewById(R.id.order_default_layout);

        mustclasspresenter=new MustClassPresenter(this,getContext());
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());

        more_table=view.findViewById(R.id.more_table);
        more_table.setLayoutManager(new LinearLayoutManager(getContext()));
        tabadapter=new MustTabAdapter(getContext());
        tabadapter.setOnItemClick(this);
        more_table.setAdapter(tabadapter);
        // Asks the presenter for this category's term list; the left list stays empty until
        // getLiftList fills it.
        mustclasspresenter.getUpdateTermList(id);




        more_rv=view.findViewById(R.id.more_rv);
        more_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        more_rv.addItemDecoration(new SpaceItemDecoration(0));
        updatemeansadapter=new UpdateMustMeansAdapter(getContext());
        updatemeansadapter.setOnItemClick(this);
        more_rv.setAdapter(updatemeansadapter);

    }

    /**
     * Set only by getConditions; the filter click reads entry 0 as subject conditions and entry 1
     * as teacher conditions and their title.
     */
    HomeZhiBoBeen been=null;
    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {
    }
    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            case R.id.line_knowdianbo://知识点播
                startActivity(new Intent(getActivity(), KnowDetailsActivity.class));
                break;
            case R.id.line_invite:
                // Stops here when checkLogin fails; after a successful check this branch does
                // nothing else.
                if(!BaseApplication.checkLogin()){
                    return;
                }
                break;
            case R.id.image_sousuo://搜索
                Intent intent1=new Intent(getActivity(), MustSearchActivity.class);


                startActivity(intent1);
                break;
            case R.id.linr_button_screen://打开筛选

                    try{
                        Intent intent = new Intent(getActivity(),CourseChooseActivity.class);

                        //学科分类
                        List<ConditionsBeen> conditionsBeenList = been.getExtendedData().get(0).getConditions();
                        //老师分类
                        List<ConditionsBeen> ConditionsTeacher = new ArrayList<>();
                        // Teacher conditions are copied only while intype is empty; otherwise the
                        // chooser gets an empty list.
                        if(TextUtils.isEmpty(intype)){
                            ConditionsTeacher = been.getExtendedData().get(1).getConditions();
                        }
                        intent.putExtra("Conditions", (Serializable) conditionsBeenList);
                        intent.putExtra("ConditionsTeacher", (Serializable) ConditionsTeacher);
                        intent.putExtra("Pro",Professional);
                        intent.putExtra("name",been.getExtendedData().get(1).getShowName());
                        // Request code 1001, so a result handler can tell this chooser apart from
                        // other screens.
                        startActivityForResult(intent, 1000 + 1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                break;
        }
    }

    boolean isShowGuideView = true;
    public void openSouSuo(){
        // Unlike the image_sousuo click, this search launch carries the category id.
        Intent intent1=new Intent(getActivity(), MustSearchActivity.class);
        intent1.putExtra("id",id);

        startActivity(intent1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // spinKit is optional; when set, it is hidden each time the fragment becomes visible.
        if( spinKit!=null){
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecyclerItemClick(View itemView, int position) {
        try{
            // Clicks go through only when BaseApplication.isFastClick() returns true.
            if(BaseApplication.isFastClick()){
                if (itemView.getId()==R.id.vper_item_layout) {
                    // Reads the stored phone and running-text values, which are passed to the live
                    // page as onlyId and viewername.
                    String userId= (String) sharedPreferencesUtils.getParam("Phone","");
                    String viewername = (String) sharedPreferencesUtils.getParam("runningText", "");
                    // The row id is read from the presenter's list by position, not from
                    // updatemeansadapter.
                    String id=mustclasspresenter.getLists().get(position).getId();
                    EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));//进入直播前关闭画中画
                    intent = new Intent(getActivity(), MustLiveActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("onlyId",userId);
                    intent.putExtra("viewername", viewername);
                    // From=1 tells MustLiveActivity which entry point opened it.
                    intent.putExtra("From",1);
                    intent.putExtra("intype",intype);

                    startActivity(intent);
                }else if(itemView.getId()==R.id.image_update){
                    if(!BaseApplication.checkLogin()){
                        return;
                    }
                    // Only rows marked isDown open the mailbox dialog; other rows show a toast
                    // saying the user is not yet a series member.
                    if(updatemeansadapter.getLists().get(position).isDown()){
                        updateEmaill(updatemeansadapter.getLists().get(position).getId());
                    }else {
                        ToastUtils.showToast(getContext(),"您还不是系列课会员，暂时无法下载");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View itemView, int position) {

    }


    int fuleiposition=0;

    @Override
    public void onRecyclerTwoConmmentItemClick(View itemView, int parentithdex, int groupPosition) {
        if(BaseApplication.isFastClick()){
            // Remembers the parent index of the last left-list click, even when the click only
            // toggles a row.
            fuleiposition=parentithdex;
            if (itemView.getId()==R.id.line_bag) {
                isclickone=true;
                from=1;
                PageIndex=1;
                // Example: category 0 is selected and the user taps category 2; selection moves to
                // 2, children are shown, name becomes that category's name and the child at
                // groupPosition is loaded. Tapping category 2 again only expands or collapses its
                // children.
                if(tabadapter.getBe_selected_item()!=parentithdex){
                    tabadapter.setBe_selected_item(parentithdex);
                    tabadapter.setShowChildsList(true);
                    tabadapter.notifyDataSetChanged();
                    name=tabadapter.getLists().get(parentithdex).getName();
                    // Categories with no children change the selection but load no new right list.
                    if(tabadapter.getLists().get(parentithdex).getChilds().size()>0){
                        String id=tabadapter.getLists().get(parentithdex).getChilds().get(groupPosition).getId();
                        Term=tabadapter.getLists().get(parentithdex).getChilds().get(groupPosition).getId();
                        mustclasspresenter.getUpdateRightList(this.id,Term,order_default_layout,updatemeansadapter);
                    }

                }else {
                    //再次点击同一分类时展开或收起子列表
                    if(tabadapter.isShowChildsList()){
                        tabadapter.setShowChildsList(false);
                    }else {
                        tabadapter.setShowChildsList(true);
                    }
                    tabadapter.notifyDataSetChanged();
                }
            }else if (itemView.getId()==R.id.line_childs_bag) {
                isclickone=true;
                tabadapter.notifyDataSetChanged();
                from=1;
                PageIndex=1;
                Term=tabadapter.getLists().get(parentithdex).getChilds().get(groupPosition).getId();
                mustclasspresenter.getUpdateRightList(this.id,Term,order_default_layout,updatemeansadapter);

            }
        }



    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View itemView, int parentithdex, int groupPosition, int childPosition, String parent_name) {

    }

    /**
     * Any message starts the shared intent from a new thread, as long as one has been built.
     */
    private Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(intent!=null){
                        startActivity(intent);
                    }
                }
            }).start();

        }};
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Dropping pending messages with a null token keeps the handler from starting an
            // activity after the fragment is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    boolean isclickone=false;

    @Override
    public void getLiftList(UpdateResult UpdateResult) {

        List<MustExtendedBeen> listbeen=UpdateResult.getData();
        // Only the first result fills the left list; once any click or earlier result sets
        // isclickone, later term lists are ignored.
        if(!isclickone){
            isclickone=true;
            listquanbutable=listbeen;

            // The left panel is shown when the result has data and hidden when getData returns
            // null or an empty list.
            if( listquanbutable!=null && !listquanbutable.isEmpty()){

                line_life.setVisibility(View.VISIBLE);
            }else {
                line_life.setVisibility(View.GONE);
                return;
            }
            tabadapter.setLists(listquanbutable);
            // Starts with the first category selected, its first child marked and its children
            // expanded.
            tabadapter.setBe_selected_item(0);
            tabadapter.setChildsposition(0);
            tabadapter.setShowChildsList(true);
            tabadapter.notifyDataSetChanged();
            // When the first category has at least one child, that child's id becomes the
            // first Term.
            if(tabadapter.getLists().get(0).getChilds().size()>0){
                Term=tabadapter.getLists().get(0).getChilds().get(0).getId();

                // Loads the right list for the default term, using the same category id as the initial
                // request.
                mustclasspresenter.getUpdateRightList(id,Term,order_default_layout,updatemeansadapter);
            }
        }
    }

    @Override
    public void getKown(MustClassResult value) {

    }

    UpdateMustMeansAdapter updatemeansadapter;

    @Override
    public void getConditions(HomeZhiBoBeen value) {
        // Stores the filter conditions for the filter click; nothing is shown until the user taps
        // the filter.
        this.been = value;
    }

    @Override
    public void setIsBuy(BuyResult value) {

    }

    public void updateEmaill(String id){
        // Both dialog buttons only dismiss the dialog here; anything else the download does
        // depends on how setUpdateDialog uses the id.
        mustclasspresenter.setUpdateDialog(getActivity(),getActivity(),id,"下载到邮箱", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View itemView, AlertDialog alertDialog) {
                alertDialog.dismiss();
            }

            @Override
            public void onLeftRecyclerItemClick(View itemView, AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });

    }
}
