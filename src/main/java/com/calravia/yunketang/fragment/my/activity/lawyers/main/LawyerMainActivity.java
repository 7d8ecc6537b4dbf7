/*
 * Hosts the lawyer section: a bottom bar with two tabs swaps a home fragment and a profile
 * fragment inside one frame, and a SmartRefreshLayout around the frame forwards pull-to-refresh to
 * whichever fragment is showing. initView binds the views through ButterKnife and sets the status
 * bar, while doBusiness builds the fragments, wires the bar and refresh listeners, and shows the
 * home tab. showFragment keeps both fragments added and only hides or shows them, so each keeps
 * its views across tab switches.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.lawyers.fragment.LawyerPrefectureFragment;
import com.calravia.yunketang.fragment.my.activity.lawyers.fragment.lawyermy.LawyerMyFragment;
import com.calravia.yunketang.fragment.my.activity.lawyers.util.TopimgTwoDowntextView;

public class LawyerMainActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    FrameLayout mainFramelayout;
    SmartRefreshLayout mainSmartRefresh;
    TopimgTwoDowntextView MainBottomView;
    public View mainSpinKit;

    private RefreshLayout refreshLayout;

    private FragmentManager fragmentManager;

    private LawyerPrefectureFragment fragment1;
    private LawyerMyFragment fragment4;

    public int index = 1;

    private FragmentPage fragmentpage = FragmentPage.FRAGMENT1;
    
    private enum FragmentPage {
        FRAGMENT1,FRAGMENT2,FRAGMENT3,FRAGMENT4,FRAGMENT5
    }

    public RefreshType refreshType = RefreshType.Type1;

    /**
     * A never-added placeholder, so the first showFragment call has something to hide; no real
     * fragment equals it, so that first call always runs a transaction.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * Set true when a refresh or load-more starts and false when MfinishRefresh or MfinishLoadMore
     * ends it; being static, it is shared by every instance.
     */
    public static boolean islodin=true;

    public enum RefreshType {
        Type1, Type2
    }

    public static Activity activity;

    private FragmentTransaction fragmentTransaction;

    boolean isUpadate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_main_lawyer;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Fills mainFramelayout, mainSmartRefresh, MainBottomView and mainSpinKit from the layout;
        // doBusiness uses them, so this binding must already have happened.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        getData();
    }

    private void  getData(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        activity=this;

        fragment1 = new LawyerPrefectureFragment();
        // The fragment1 made here is replaced in initFragment by an instance carrying arguments,
        // so only fragment4 from this pair is kept.
        fragment4 = new LawyerMyFragment();

        MainBottomView.setMyOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        // Content stays usable during a refresh and is blocked during load-more, and load-more is
        // switched off, so only pull-down refresh is offered.
        mainSmartRefresh.setDisableContentWhenRefresh(false);
        mainSmartRefresh.setDisableContentWhenLoading(true);
        mainSmartRefresh.setEnableLoadMore(false);
        mainSmartRefresh.setOnRefreshListener(this);
        initFragment();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void widgetClick(View v) {
        // Each tab re-enables refresh, keeps load-more off, records the page, highlights the tab
        // by number and swaps the fragment; the second tab also clears Const.isLawyerfragment.
        if (v.getId() == R.id.up_img_dwtext_layout1) {
            mainSmartRefresh.setEnableRefresh(true);
            mainSmartRefresh.setEnableLoadMore(false);
            fragmentpage = FragmentPage.FRAGMENT1;
            MainBottomView.setDwtextTextImg(1);
            showFragment(fragment1);

        } else if (v.getId() == R.id.up_img_dwtext_layout4) {
            mainSmartRefresh.setEnableRefresh(true);
            mainSmartRefresh.setEnableLoadMore(false);
            fragmentpage = FragmentPage.FRAGMENT4;
            MainBottomView.setDwtextTextImg(4);
            showFragment(fragment4);
            Const.isLawyerfragment = false;
        }
    }

    private void initFragment() {
        String[] title = {"首页", "学习中心"};
        MainBottomView.setDwtextTextImg(title);
        MainBottomView.setMyOnClickListener(this);
        // The home fragment receives tag 1 as an argument before it is first shown.
        Bundle b = new Bundle();
        b.putInt("tag", 1);
        fragment1 = new LawyerPrefectureFragment();
        fragment1.setArguments(b);
        showFragment(fragment1);
    }

    /**
     * Example: with the placeholder current, showing fragment1 hides it and adds fragment1 to
     * main_framelayout; fragment4 then hides fragment1 and is added; going back hides fragment4
     * and only shows fragment1. Passing the current fragment does nothing.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()){
                fragmentTransaction.add(R.id.main_framelayout, fragment).show(fragment).commit();
            }else {
                fragmentTransaction.show(fragment).commit();
            }

        }

    }

    public void showF3() {
        fragmentpage = FragmentPage.FRAGMENT3;
        MainBottomView.setDwtextTextImg(4);
        showFragment(fragment4);
    }

    public void startLoginPage() {
        startActivity(LoginActivity.class, true);
    }

    /**
     * True only when Const.LoginState is LOGIN; otherwise it starts the login page and returns
     * false.
     */
    public boolean checkLogin() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }
        return true;
    }

    public boolean checkVIP() {
        return true;
    }

    /**
     * Clears islodin and ends the spinner of the layout last stored by onRefresh or onLoadMore;
     * before either runs, refreshLayout is null and only the flag changes.
     */
    public void MfinishRefresh(boolean complete) {
        islodin=false;
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(complete);
        }
    }

    public void MfinishLoadMore(boolean complete) {
        islodin=false;
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore(complete);
        }
    }

    /**
     * Remembers the layout for later MfinishRefresh calls and forwards the pull to the visible
     * fragment; with any other fragment current, nothing reloads.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        islodin=true;
        this.refreshLayout = refreshLayout;
        if (currentFragment == fragment1) {
            fragment1.OnRefresh(refreshLayout);
        } else if (currentFragment == fragment4) {
            fragment4.OnRefresh(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        islodin=true;
        this.refreshLayout = refreshlayout;
    }

    public void initGONE() {
        MainBottomView.setVisibility(View.GONE);
    }

    public void initVISIBLE() {
        MainBottomView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

}
