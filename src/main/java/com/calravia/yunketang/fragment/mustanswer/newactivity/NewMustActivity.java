/*
 * Runs a column screen whose bottom bar has three tabs, each swapping the main frame to one of
 * three fragments. initParms reads the title, initView binds the views and wires the back and
 * search buttons, and doBusiness builds the fragments, turns off pull-to-refresh and load-more,
 * and shows the first tab through initFragment. showFragment hides the fragment held in
 * currentFragment and adds or shows the next one. Static fields expose the live instance and a
 * shared loading flag, and refresh callbacks are handed to whichever fragment is showing.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.answer.NewAnswerWebviewFragment;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.NewKnowAnswerFragment;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.mustlive.NewMustLiveViewPageFragment;
import com.calravia.yunketang.fragment.my.activity.lawyers.main.LawyerMainActivity;
import com.calravia.yunketang.view.StatusBarHeightView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 专栏页面
 * 包含三个碎片
 */
public class NewMustActivity extends BaseActivity implements OnRefreshLoadMoreListener{
    //专栏页面下面的tabbbar的点击枚举
    private enum FragmentPage {
        /**
         * FRAGMENT3 and FRAGMENT5 have no tab of their own; FRAGMENT3 is set only by showF3, which
         * shows the same fragment as the fourth tab.
         */
        FRAGMENT1, FRAGMENT2, FRAGMENT3, FRAGMENT4,FRAGMENT5,
    }

    public enum RefreshType {
        Type1, Type2
    }

    /**变量*/
    public int index =1;
    private String name;//标题
    private FragmentPage fragmentpage=FragmentPage.FRAGMENT1;//当前窗口位置
    public LawyerMainActivity.RefreshType refreshType=LawyerMainActivity.RefreshType.Type1;

    /**组件*/
    FrameLayout mainFramelayout;
    SmartRefreshLayout mainSmartRefresh;
    TopimgThreeDowntextView MainBottomView;//底部窗口
    public View mainSpinKit;

    TextView title_bar_text;
    AutoRelativeLayout rela_title;
    ImageView image_sousuo;


    AutoLinearLayout Main_Bottom_layout;
    StatusBarHeightView main_StatusBarHeightView;

    /**
     * Starts as a bare placeholder Fragment, so the first showFragment call always sees a
     * different fragment and runs a transaction.
     */
    private Fragment currentFragment=new Fragment();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private NewKnowAnswerFragment fragment1;
    private NewMustLiveViewPageFragment fragment2;
    private NewAnswerWebviewFragment fragment4;
    boolean isUpadate=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main_lawyer;
    }

    @Override
    public void initParms(Bundle parms) {
        if(parms!=null){
            name=parms.getString("name");
        }
    }
    /**
     * Static loading flag: set true when a refresh or load-more starts and false once
     * MfinishRefresh or MfinishLoadMore runs; being static, all instances share it.
     */
    public static boolean islodin=true;
    @Override
    public void initView(View contentView) {
        // Publishes this instance through a static field so other classes can reach it; onDestroy
        // clears it again.
        newmustactivity =this;
        // Fills the view fields through the generated ViewBinder; this must run before
        // title_bar_text and image_sousuo are used a few lines below.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        getData();
        title_bar_text.setText(name);
        // left_img_view is absent from the generated binder, so it is looked up by hand here.
        left_img_view = (AutoRelativeLayout) contentView.findViewById(R.id.left_img_view);
        left_img_view.setOnClickListener(this);
        image_sousuo.setOnClickListener(this);
    }

    private void getData() {
        //获取宽高
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         
        int height = dm.heightPixels;        
        float density = dm.density;        
        int densityDpi = dm.densityDpi;   
    }

    @Override
    public void doBusiness(Context context) {
        setThisStatusBarTextColor(true);
        activity=this;
        // The tab 2 and tab 4 instances made here are kept; fragment1 is replaced in initFragment
        // by an instance that carries arguments.
        fragment1 = new NewKnowAnswerFragment();
        fragment2 = new NewMustLiveViewPageFragment();
        fragment4 = new NewAnswerWebviewFragment();
        MainBottomView.setMyOnClickListener(this);
        // fragmentManager must be set before initFragment, because showFragment begins its
        // transaction on it.
        fragmentManager = getSupportFragmentManager();
        mainSmartRefresh.setDisableContentWhenRefresh(false);
        mainSmartRefresh.setDisableContentWhenLoading(true);
        mainSmartRefresh.setEnableRefresh(false);
        mainSmartRefresh.setEnableLoadMore(false);//禁止上拉刷新
        initFragment();


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void widgetClick(View v) {
        // Every tab branch keeps the same order: disable refreshing, record the page, highlight
        // the label, swap the fragment, then set the search icon, which only the tab 2 branch
        // makes visible.
        if (v.getId() == R.id.up_img_dwtext_layout1) {
            mainSmartRefresh.setEnableRefresh(false);
            mainSmartRefresh.setEnableLoadMore(false);//禁止上拉刷新
            fragmentpage= FragmentPage.FRAGMENT1;
            MainBottomView.setDwtextTextImg(1);
            showFragment(fragment1);
            image_sousuo.setVisibility(View.GONE);
        } else if (v.getId() == R.id.up_img_dwtext_layout2) {
            // Tabs 2 and 4 switch only while Const.isplaychange is true; otherwise the tap is
            // ignored and the current tab stays.
            if(Const.isplaychange){
                mainSmartRefresh.setEnableRefresh(false);
                mainSmartRefresh.setEnableLoadMore(false);//禁止上拉刷新
                fragmentpage = FragmentPage.FRAGMENT2;
                MainBottomView.setDwtextTextImg(2);
                showFragment(fragment2);
                Const.isLawyerfragment=false;
                image_sousuo.setVisibility(View.VISIBLE);
                // Posts a LiveCloseBeen carrying "暂停" on the default EventBus, so subscribers get
                // that message whenever the user switches to this tab.
                EventBus.getDefault().post(LiveCloseBeen.getInstance("暂停"));
            }
        }
        else if (v.getId() == R.id.up_img_dwtext_layout4) {
            if(Const.isplaychange){
                // Tab 4 also requires login: checkLogin opens the login screen and the switch is
                // abandoned when the user is not logged in.
                if (!checkLogin()) {
                    return;
                }
                mainSmartRefresh.setEnableRefresh(false);
                mainSmartRefresh.setEnableLoadMore(false);//禁止上拉刷新
                fragmentpage = FragmentPage.FRAGMENT4;
                MainBottomView.setDwtextTextImg(4);
                showFragment(fragment4);
                Const.isLawyerfragment=false;
                image_sousuo.setVisibility(View.GONE);
                EventBus.getDefault().post(LiveCloseBeen.getInstance("暂停"));
            }
        } else if (v.getId() == R.id.left_img_view) {
            finish();
        }else if (v.getId() == R.id.image_sousuo) {
            fragment2.openSouSuo();

        }
    }

    private void initFragment() {

        // Cuts the title at the first "专栏", so name must be non-null and contain it; otherwise
        // indexOf gives -1 and substring throws. Example: "法律专栏" gives "法律".
        String nameinfo1=name.substring(0,name.indexOf("专栏"));
        // The third label drops the first two characters only for "建工造价专栏": "建工造价" becomes "造价",
        // giving "造价百科"; any other title keeps its whole prefix, e.g. "法律百科".
        String[] nameinfo={"精品课程","每周一讲",""+(name.equals("建工造价专栏")?(nameinfo1.substring(2,nameinfo1.length())):nameinfo1)+"百科"};
        // Setting the labels also highlights tab 1, matching the fragment shown below.
        MainBottomView.setDwtextTextImg(nameinfo);
        MainBottomView.setMyOnClickListener(this);
        Bundle bundleone1 = new Bundle();
        bundleone1.putInt("tag", 1);
        fragment1=new NewKnowAnswerFragment();
        fragment1.setArguments(bundleone1);
        showFragment(fragment1);
    }

    private void showFragment(Fragment fragment) {

        // Compares by identity, so tapping the tab already shown commits no transaction.
        if (currentFragment != fragment) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            currentFragment = fragment;
            // A fragment is added to the container only once; after that it is only shown again,
            // so it keeps its state while hidden.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.main_framelayout, fragment).show(fragment).commit();
            } else {
                fragmentTransaction.show(fragment).commit();
            }
        }

    }

    public void showF3() {
        fragmentpage = FragmentPage.FRAGMENT3;
        // setDwtextTextImg has no case for 3, so every label turns to the unselected colour while
        // fragment4 is shown.
        MainBottomView.setDwtextTextImg(3);
        showFragment(fragment4);
    }

    /**
     * 跳转到登录页面
     */
    public void startLoginPage() {
        startActivity(LoginActivity.class, true);
    }

    /**
     * 操作前验证用户是否登录
     *
     * @return true 登录成功可以操作<br>
     * false 登录失败，跳转到登录页面
     */
    public boolean checkLogin() {
        // Any state other than Const.LoginStateEnum.LOGIN counts as logged out and opens the login
        // screen, so callers should stop when this returns false.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }




    /**
     * Ends the refresh through the layout that onRefresh stored; if none was stored it does
     * nothing, though it still clears islodin.
     */
    public   void MfinishRefresh(boolean success){
        islodin=false;
        if(refreshLayout!=null){
            refreshLayout.finishRefresh(success);
        }
    }

    public   void MfinishLoadMore(boolean success){
        islodin=false;
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore(success);
        }
    }
    private RefreshLayout refreshLayout;
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        islodin=true;
        refreshLayout = refreshlayout;
        // Refresh goes only to the tab 2 or tab 4 fragment; while tab 1 is showing nothing handles
        // it, so the indicator stays until MfinishRefresh is called.
        if(currentFragment!= fragment1){
            if(currentFragment==fragment2){
                fragment2.OnRefresh(refreshlayout);
            }else if(currentFragment==fragment4){
                fragment4.OnRefresh(refreshlayout);
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        islodin=true;
        // Load-more is only recorded here and no fragment is told, so ending it depends on a later
        // MfinishLoadMore call.
        refreshLayout =refreshlayout;
    }

    public void initGONE(){
        MainBottomView.setVisibility(View.GONE);
    }
    public void initVISIBLE(){
        MainBottomView.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // Back first lets fragment1 react, then closes the activity whatever tab is showing,
            // and consumes the key.
            fragment1.onKeyDown();
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //设置标题组件的显示和各脚组件的显示隐藏
    AutoRelativeLayout left_img_view;
    /**
     * Unlike initVISIBLE and initGONE, which toggle only the tab bar, these toggle the title bar,
     * the bottom layout and the status-bar spacer together.
     */
    public  void viewVisible(){
        rela_title.setVisibility(View.VISIBLE);
        Main_Bottom_layout.setVisibility(View.VISIBLE);
        main_StatusBarHeightView.setVisibility(View.VISIBLE);
    }

    public  void viewGone(){
        rela_title.setVisibility(View.GONE);
        Main_Bottom_layout.setVisibility(View.GONE);
        main_StatusBarHeightView.setVisibility(View.GONE);
    }
    public static Activity activity;

    public static NewMustActivity newmustactivity;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(newmustactivity!=null){
            newmustactivity=null;
        }
        if(activity==this){
            activity=null;
        }
    }

    /**
     * Always returns true; no membership check is made here.
     */
    public boolean checkVIP() {
        return  true;

    }
}
