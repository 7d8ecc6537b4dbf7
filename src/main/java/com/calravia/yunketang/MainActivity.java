/*
 * Hosts five bottom-tab fragments inside one frame layout under a shared pull-to-refresh
 * container, and switches between them by hiding the current fragment and showing or adding the
 * chosen one. doBusiness creates the fragments and wires the bottom view and refresh listener.
 * initFragment then rebuilds the first three fragments with a "tag" argument and shows the first.
 * Tab clicks in widgetClick set refresh per tab, update shared Const flags and call showFragment;
 * onRefresh forwards a pull to the current fragment, which reports back through MfinishRefresh.
 * onStart posts a version-update event on every start after the first, and the back key must be
 * pressed twice within two seconds to finish.
 */
package com.calravia.yunketang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.certificate.CertificateFragment;
import com.calravia.yunketang.fragment.home.HomePageFragment;
import com.calravia.yunketang.fragment.my.MyFragment;
import com.calravia.yunketang.fragment.new2series.New2SeriesCourseFragment;
import com.calravia.yunketang.fragment.offline.OffineCombatNewFragment;
import com.calravia.yunketang.view.TopimgDowntextView;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * 1-based number of the selected tab, set by widgetClick for tabs 1 to 4; the fifth tab and
     * showF3 leave it unchanged.
     */
    public int index = 1;
    private FragmentPage fragmentpage = FragmentPage.FRAGMENT1;
    FrameLayout mainFramelayout;
    SmartRefreshLayout mainSmartRefresh;
    TopimgDowntextView MainBottomView;
    public View mainSpinKit;
    private HomePageFragment fragment1;
    private New2SeriesCourseFragment fragment2;
    private OffineCombatNewFragment fragment3;
    private MyFragment fragment4;
    private CertificateFragment fragment5;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private RefreshLayout refreshLayout;
    /**
     * Static, so it is shared by every instance: set true when a refresh or load-more starts and
     * false when either finish method runs.
     */
    public static boolean islodin = true;
    /**
     * Static reference assigned in doBusiness, so it always points at the most recently set up
     * instance.
     */
    public static Activity activity;
    public RefreshType refreshType = RefreshType.Type1;
    /**
     * Starts as a placeholder that is never any of the tab fragments, so the first showFragment
     * call always passes the identity check and runs a transaction.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Stays false until the first onStart, so the initial start posts no update event.
     */
    boolean isUpadate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Does not call super, so this override writes nothing into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Only the default Type1 is ever assigned in this class.
     */
    public enum RefreshType {Type1, Type2}

    /**
     * One value per bottom tab; fragmentpage records the tab last selected.
     */
    private enum FragmentPage {FRAGMENT1, FRAGMENT2, FRAGMENT3, FRAGMENT4, FRAGMENT5}

    @Override
    public void initView(View root) {
        // Binds the annotated view fields, so the bottom view and refresh layout are available
        // before doBusiness uses them.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        getData();
    }

    private void getData() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics with the default display's pixel size and density; the values are kept
        // only in locals.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int with = metrics.widthPixels;

        int heith = metrics.heightPixels;

        float density = metrics.density;

        int densityDpi = metrics.densityDpi;


    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Layout holding the frame layout, refresh container, bottom view and spinner that the
        // view binder looks up by id.
        return R.layout.activity_main;
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        activity = this;
        // initFragment later replaces the first three fragments with new instances that carry
        // arguments; only fragment4 and fragment5 from this block are kept.
        fragment1 = new HomePageFragment();
        fragment2 = new New2SeriesCourseFragment();
        fragment3 = new OffineCombatNewFragment();
        fragment4 = new MyFragment();
        fragment5 = new CertificateFragment();
        MainBottomView.setMyOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        // Keeps the content scrollable while a refresh is running.
        mainSmartRefresh.setDisableContentWhenRefresh(false);
        // 是否在加载的时候禁止内容的第一个视图的滑动事件
        mainSmartRefresh.setDisableContentWhenLoading(true);
        //不开启加载更多
        mainSmartRefresh.setEnableLoadMore(false);
        mainSmartRefresh.setOnRefreshListener(this);
        // Must run after fragmentManager is assigned, because showFragment opens its transactions
        // on it.
        initFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("版本更新", "是否调用onStart()");
        // The first start only arms the flag; every later start, such as returning from another
        // activity, posts an UpdateVersionBeen on the default EventBus.
        if (isUpadate) {
            EventBus.getDefault().post(UpdateVersionBeen.getInstance("版本更新"));
        } else {
            isUpadate = true;
        }

    }

    @Override
    public void widgetClick(View v) {
        // Each branch sets refresh for its tab, marks the selected icon, shows the fragment and
        // sets Const.isLawyerfragment. Refresh is turned off and isLawyerfragment set true only
        // for the third tab.
        if (v.getId() == R.id.up_img_dwtext_layout1) {//首页
            mainSmartRefresh.setEnableRefresh(true);
            mainSmartRefresh.setEnableLoadMore(false);
            fragmentpage = FragmentPage.FRAGMENT1;
            MainBottomView.setDwtextTextImg(1);
            showFragment(fragment1);
            index = 1;
            Const.isLawyerfragment = false;
            // A pending sign flag is consumed once: it is cleared before refurbishSign, so only
            // the first switch to home after the flag is set reloads the sign state.
            if (Const.isSign) {
                Const.isSign = false;
                fragment1.refurbishSign();
            }

        } else if (v.getId() == R.id.up_img_dwtext_layout2) {//系列课程
            mainSmartRefresh.setEnableRefresh(true);
            mainSmartRefresh.setEnableLoadMore(false);
            fragmentpage = FragmentPage.FRAGMENT2;
            MainBottomView.setDwtextTextImg(2);
            showFragment(fragment2);
            Const.isLawyerfragment = false;
            index = 2;
        } else if (v.getId() == R.id.up_img_dwtext_layout3) {//答疑解惑
            mainSmartRefresh.setEnableRefresh(false);
            mainSmartRefresh.setEnableLoadMore(false);
            fragmentpage = FragmentPage.FRAGMENT3;
            MainBottomView.setDwtextTextImg(3);
            showFragment(fragment3);
            Const.isLawyerfragment = true;
            index = 3;

        } else if (v.getId() == R.id.up_img_dwtext_layout4) {//我的
            mainSmartRefresh.setEnableRefresh(true);
            mainSmartRefresh.setEnableLoadMore(false);
            fragmentpage = FragmentPage.FRAGMENT4;
            MainBottomView.setDwtextTextImg(4);
            showFragment(fragment4);
            Const.isLawyerfragment = false;
            index = 4;
            // Same consume-once pattern as the sign flag, calling refurbishView on the profile
            // fragment.
            if (Const.isPerson) {
                Const.isPerson = false;
                fragment4.refurbishView();
            }
        } else if (v.getId() == R.id.up_img_dwtext_layout5) {//证书
            mainSmartRefresh.setEnableRefresh(true);
            mainSmartRefresh.setEnableLoadMore(false);
            fragmentpage = FragmentPage.FRAGMENT5;
            MainBottomView.setDwtextTextImg(5);
            // Copies the bottom view's fifth label into Const before showing. This branch does not
            // touch index or isLawyerfragment, so they keep the values from the previous tab.
            Const.Dw5name = MainBottomView.getDw5name();
            showFragment(fragment5);
        }
    }

    private void initFragment() {
        String[] mDwtextText = new String[]{"英才100分",
                "系列课程"
                , "答疑解惑", "我的"};
        // Hands this activity to the bottom view for its icons; the click listener is set here
        // again as well.
        MainBottomView.setDwtextImg(this);
        MainBottomView.setMyOnClickListener(this);
        // Each of the first three fragments gets a "tag" equal to its tab number. setArguments is
        // called before the fragment is added.
        Bundle b1 = new Bundle();
        b1.putInt("tag", 1);
        fragment1 = new HomePageFragment();
        fragment1.setArguments(b1);
        Bundle b2 = new Bundle();
        b2.putInt("tag", 2);
        fragment2 = new New2SeriesCourseFragment();
        fragment2.setArguments(b2);
        Bundle b3 = new Bundle();
        b3.putInt("tag", 3);
        fragment3 = new OffineCombatNewFragment();
        fragment3.setArguments(b3);
        // Home is the initial content, which matches the defaults fragmentpage FRAGMENT1 and index
        // 1.
        showFragment(fragment1);

    }

    //显示
    private void showFragment(Fragment fragment) {
        // Choosing the current fragment does nothing. Otherwise one transaction hides the previous
        // fragment and either adds the new one to main_framelayout (first time) or only shows it,
        // so every fragment is added once and then kept. Example: home, then profile, then home
        // runs add(1); hide(1)+add(4); hide(4)+show(1).
        if (currentFragment != fragment) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.main_framelayout, fragment)
                        .show(fragment).commit();
            } else {
                fragmentTransaction.show(fragment).commit();
            }

        }

    }

    /**
     * Lets other code switch to the third tab. Unlike the tab click, it leaves refresh settings,
     * index and Const.isLawyerfragment unchanged.
     */
    public void showF3() {
        fragmentpage = FragmentPage.FRAGMENT3;
        MainBottomView.setDwtextTextImg(3);
        showFragment(fragment3);
    }


    /**
     * 跳转到登陆页
     */
    public void startLoginPage() {
        startActivity(LoginActivity.class, true);
    }

    /**
     * 判断会员
     */
    public boolean checkVIP() {
//        验证会员，不需要验证vip
        return true;
    }

    /**
     * 检查登陆
     */
    public boolean checkLogin() {
        // Any state other than LOGIN opens the login page and returns false; callers should stop
        // their action on false.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }


    //RefreshLayout的刷新与加载状态结束方法，如：下拉刷新完毕则调用finishRefresh();
    public void MfinishRefresh(boolean isOk) {
        // Clears the loading flag and ends the refresh on the layout stored by the latest
        // onRefresh. It is a no-op before any pull has happened.
        islodin = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(isOk);
        }
    }

    public void MfinishLoadMore(boolean isOK) {
        // Clears the loading flag and ends the stored layout's refresh state with the given
        // result.
        islodin = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(isOK);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        islodin = true;
        // Stored so that the finish methods can end this pull once the fragment's data arrives.
        this.refreshLayout = refreshLayout;
        // Dispatches by identity to the visible fragment. The third tab has refresh disabled in
        // widgetClick and gets no call.
        if (currentFragment == fragment1) {
            fragment1.OnRefresh(refreshLayout);
        } else if (currentFragment == fragment2) {
            fragment2.OnRefresh(refreshLayout);
        } else if (currentFragment == fragment3) {
        } else if (currentFragment == fragment4) {
            fragment4.OnRefresh(refreshLayout);
        } else if (currentFragment == fragment5) {
            fragment5.OnRefresh(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only records the loading state and layout; no fragment is notified.
        islodin = true;
        this.refreshLayout = refreshLayout;
    }

    public void initGONE() {
        // GONE takes the bottom bar out of the layout; initVISIBLE brings it back.
        MainBottomView.setVisibility(View.GONE);
    }

    public void initVISIBLE() {
        MainBottomView.setVisibility(View.VISIBLE);
    }


    /**
     * True for two seconds after a first back press.
     */
    private boolean isExit;
    /**
     * Taken once when the activity object is constructed.
     */
    BaseApplication app = BaseApplication.getApplication();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press inside the window clears OPENAPP, stops the app's login check and
            // finishes. A first press shows a toast and re-arms the flag, then resets it after
            // 2000 ms. Example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s show the
            // toast twice.
            if (isExit) {
                Const.OPENAPP = "";
                app.stopCheckLogin();
                finish();
            } else {
                android.widget.Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                isExit = true;
                Handler exit = new Handler();
                exit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            // The back key is consumed in both branches, so default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
