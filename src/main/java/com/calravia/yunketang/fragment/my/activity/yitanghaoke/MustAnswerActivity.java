/*
 * Builds a course home screen with a banner carousel, a category grid, a live-session list and a
 * look-back list, all filled by MustAnswerPresenter through the MustAnswerView callbacks. initView
 * wires the views and adapters first, then asks the presenter for a connectivity check. setHealthy
 * then either shows one offline banner item or asks the presenter to load the main data, and
 * setTable and setLive later fill the grid and the live list. Taps from every adapter reach one
 * onRecyclerItemClick, which dispatches on the tapped view's id. Live entries go through
 * presenter.getVid, and setVid then opens either a native player or a web page.
 */
package com.calravia.yunketang.fragment.my.activity.yitanghaoke;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.been.LiveListBeen;
import com.calravia.yunketang.fragment.home.been.TableBeen;
import com.calravia.yunketang.fragment.mustanswer.MustAnswerContract;
import com.calravia.yunketang.fragment.mustanswer.MustAnswerPresenter;
import com.calravia.yunketang.fragment.mustanswer.activity.mustLive.MustLiveActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.zhibo.MustPolyvzhiboActivity;
import com.calravia.yunketang.fragment.mustanswer.activity.zhibowebview.ZhiBoWebviewActivity;
import com.calravia.yunketang.fragment.mustanswer.adapter.LookBackAdapter;
import com.calravia.yunketang.fragment.mustanswer.adapter.MustTableAdapter;
import com.calravia.yunketang.fragment.mustanswer.adapter.MustZhiBoAdapter;
import com.calravia.yunketang.fragment.mustanswer.been.KnowAuthResult;
import com.calravia.yunketang.fragment.mustanswer.been.MustLiveBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustNavBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustSpecCourseBeen;
import com.calravia.yunketang.fragment.mustanswer.been.WebViewBeen;
import com.calravia.yunketang.fragment.mustanswer.newactivity.NewMustActivity;
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.allclass.AllClassActivity;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.my.been.Info;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MustAnswerActivity extends BaseActivity implements OnLoadMoreListener, OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener, MustAnswerContract.MustAnswerView {
    View spin_kit;
    TextView title_bar_text;
    Banner banner;
    private RecyclerView lubo_table;
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private RecyclerView recy_zhibo, lookback_rv;
    private RefreshLayout refreshLayout;
    AutoRelativeLayout rela_no_message;
    AutoRelativeLayout rela_no_network;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    AutoLinearLayout line_listshow;
    AutoLinearLayout line_more;
    AutoRelativeLayout rela_zhibo;
    SmartRefreshLayout SmartRefresh;
    MustAnswerPresenter presenter;
    MustZhiBoAdapter zhiboadapter = null;
    MustTableAdapter tableadapter;
    List<TableBeen> listtable = new ArrayList<>();
    List<LiveListBeen> listzhibo = new ArrayList<>();
    List<DataBean> lists = new ArrayList<>();
    Intent intent = null;
    LookBackAdapter mustadapter;
    List<MustNavBeen> tableclassbeen = null;
    RefreshLayout refreshLayouts = null;
    /**
     * Page number of the look-back list. OnRefresh resets it to 1, and onLoadMore increases it
     * before each request, so the first load-more asks for page 2.
     */
    int pageindex = 1;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        presenter = new MustAnswerPresenter(this, this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText(Const.threepositionTitle);
        banner = view.findViewById(R.id.banner);
        lubo_table = view.findViewById(R.id.lubo_table);
        recy_zhibo = view.findViewById(R.id.recy_zhibo);
        lookback_rv = view.findViewById(R.id.lookback_rv);
        rela_no_message = view.findViewById(R.id.rela_no_message);
        rela_no_network = view.findViewById(R.id.rela_no_network);
        line_listshow = view.findViewById(R.id.line_listshow);
        rela_zhibo = view.findViewById(R.id.rela_zhibo);
        spin_kit = view.findViewById(R.id.spin_kit);
        line_more = view.findViewById(R.id.line_more);
        line_more.setOnClickListener(this);
        SmartRefresh = view.findViewById(R.id.SmartRefresh);
        SmartRefresh.setOnLoadMoreListener(this);
        // Only pull-up load-more is enabled on this layout, so the gesture it reports is handled
        // by onLoadMore.
        SmartRefresh.setEnableRefresh(false);
        // The adapters must exist before presenter.getHealthy runs, because setHealthy and setLive
        // write into bannerImageAdapter, zhiboadapter and mustadapter.
        initBanner();
        initZhiBo();
        initLookBack();
        presenter.getHealthy(rela_no_network, line_listshow);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                this.activityFinish(true);
                break;
            case R.id.line_more:
                // The "more" entry opens the full class list with an empty id, the all-categories
                // label and inouttype 1.
                Intent allintent = new Intent(this, AllClassActivity.class);
                allintent.putExtra("id", "");
                allintent.putExtra("name", "全部");
                allintent.putExtra("inouttype", 1);
                startActivity(allintent);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mustanswer;
    }

    public void initBanner() {
        // The adapter starts with no data. It is filled later, either by setHealthy's offline item
        // or by presenter.MustMain through the imageArray it receives.
        bannerImageAdapter = new BannerImageAdapter(null, this);
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                if (BaseApplication.isFastClick()) {
                    Intent gointent = new Intent(MustAnswerActivity.this, DetailsActivity.class);
                    // The click is ignored when imageArray is empty or the item has no link.
                    // position indexes imageArray directly, so that list must match what the
                    // adapter shows.
                    if (imageArray.size() > 0 && !TextUtils.isEmpty(imageArray.get(position).getLink())) {
                        gointent.putExtra("shakydetails", imageArray.get(position).getLink());
                        gointent.putExtra("typepage", 1);
                        startActivity(gointent);
                    }
                }
            }
        });
        setBannerWH();
    }


    /**
     * Builds a new adapter and layout manager on every call. With more than 8 entries the grid
     * uses 5 columns, so 9 entries give rows of 5 and 4. With 8 or fewer it uses 4 columns, and
     * with null it uses 5.
     */
    public void initTable(List<MustNavBeen> tabledata) {
        tableadapter = new MustTableAdapter(this, this);
        if (tabledata != null) {
            if (tabledata.size() > 8) {
                //超过八项时设置为五列
                lubo_table.setLayoutManager(new GridLayoutManager(this, 5));
            } else {
                //设置为四列
                lubo_table.setLayoutManager(new GridLayoutManager(this, 4));
            }
        } else {
            //设置为五列
            lubo_table.setLayoutManager(new GridLayoutManager(this, 5));
        }

        tableadapter.setOnItemClick(this);
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);
    }

    public void initZhiBo() {
        zhiboadapter = new MustZhiBoAdapter(this, this);
        zhiboadapter.setOnItemClick(this);
        recy_zhibo.setLayoutManager(new LinearLayoutManager(this));
        recy_zhibo.setAdapter(zhiboadapter);
    }

    public void initLookBack() {
        mustadapter = new LookBackAdapter(this, this);
        mustadapter.setOnItemClick(this);
        lookback_rv.setLayoutManager(new LinearLayoutManager(this));
        lookback_rv.setAdapter(mustadapter);
    }

    /**
     * One handler serves the grid, live and look-back adapters. The list that position indexes
     * depends on the branch: presenter.getSpecbeen() for the class and price views, tableclassbeen
     * for the grid, and zhiboadapter's list for live rows.
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (BaseApplication.isFastClick()) {
            if (view.getId() == R.id.image_wenda_two || view.getId() == R.id.image_wenda_one) {
                //分类跳转
                startClassActivity(position);
            } else if (view.getId() == R.id.rela_live) {
                if (BaseApplication.isFastClick()) {
                    startIntentLive(3, "");
                }
            } else if (view.getId() == R.id.rela_item) {
                //课程预览界面
                startClassActivity(position);
            } else if (view.getId() == R.id.line_main_live) {
                //直播界面
                if (!checkLogin()) {
                    return;
                }
                // A positive getTotalTimes marks the session as not started and only shows a
                // toast. A value of zero or less requests playback data from presenter.getVid,
                // whose answer arrives in setVid.
                if (zhiboadapter.getLists().get(position).getTotalTimes() > 0) {
                    ToastUtils.showToast(this, "直播暂未开始~");
                } else {
                    String onlyid = zhiboadapter.getLists().get(position).getId();
                    String SpecId = zhiboadapter.getLists().get(position).getSpecId();
                    presenter.getVid(onlyid, 1, position, this, SpecId);
                }
            } else if (view.getId() == R.id.f4_play_record) {
                //全部课程
                String typeid = tableclassbeen.get(position).getId();
                Intent allintent;
                if (TextUtils.isEmpty(typeid)) {
                    allintent = new Intent(this, AllClassActivity.class);
                } else {
                    allintent = new Intent(this, NewMustActivity.class);
                    allintent.putExtra("id", typeid);
                    allintent.putExtra("name", tableclassbeen.get(position).getName());
                }
                startActivity(allintent);
            } else if (view.getId() == R.id.rela_show_price) {
                if (!checkLogin()) {
                    return;
                }
                //跳转会员界面
                Intent intent = new Intent(this, MyMemberActivity.class);
                intent.putExtra("type", 3);
                // The member page receives type 3 and the id of the spec entry at the tapped
                // position in presenter.getSpecbeen().
                intent.putExtra("mustid", presenter.getSpecbeen().get(position).getId());
                startActivity(intent);
            }
        }
    }

    /**
     * position must be a valid index into presenter.getSpecbeen(). Both the image and the row
     * branches of onRecyclerItemClick rely on this.
     */
    public void startClassActivity(int position) {
        Intent classintent = new Intent(this, NewMustActivity.class);
        classintent.putExtra("id", presenter.getSpecbeen().get(position).getId());
        classintent.putExtra("name", presenter.getSpecbeen().get(position).getName());
        startActivity(classintent);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int postion) {

    }

    @Override
    public void setHealthy(String healthy) {
        // When the presenter reports the offline marker, one placeholder item is appended to
        // imageArray and the banner starts. No further data is requested in that case.
        if (healthy.equals("没有网络")) {
            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
        } else {
            try {
                // presenter.MustMain loads the banner and the look-back list into the objects
                // passed here. refreshLayouts is still null on this first call, until onLoadMore
                // stores a layout. Exceptions are only printed.
                presenter.MustMain(refreshLayouts, bannerImageAdapter, imageArray, banner, mustadapter, rela_no_message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setInfo(Info info, String statusCode, String accountMessage) {
    }

    @Override
    public void setTable(List<MustNavBeen> table) {
        // The list is kept for the grid branch of onRecyclerItemClick before the grid is sized and
        // filled from it.
        this.tableclassbeen = table;
        initTable(table);
        tableadapter.setLists(table);
        tableadapter.notifyDataSetChanged();
    }

    @Override
    public void setLive(List<MustLiveBeen> lists) {
        // A null or empty list hides the live section. The adapter keeps its earlier rows, but
        // they are no longer visible.
        if (lists != null) {
            if (lists.size() > 0) {
                zhiboadapter.setLists(lists);
                zhiboadapter.notifyDataSetChanged();
                rela_zhibo.setVisibility(View.VISIBLE);
            } else {
                rela_zhibo.setVisibility(View.GONE);
            }
        } else {
            rela_zhibo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSpecCourse(List<MustSpecCourseBeen> lists) {

    }

    @Override
    public void setVid(KnowAuthResult info, int TYPE, String Speccode) {
        //界面跳转
        String userid = (String) sharedPreferencesUtils.getParam("Phone", "");
        String IM = (String) sharedPreferencesUtils.getParam("runningText", "");
        PolyvCloudClassApp.setpmd(IM);
        //去播放界面
        String vid = info.getData().getChannelId();
        String nickname = info.getData().getNickName();
        String http = info.getData().getAvatar();
        boolean IsVip = info.getData().isVip();

        // An empty link opens the native MustPolyvzhiboActivity on the channel id. Any other link
        // opens ZhiBoWebviewActivity, which receives the same fields as a query string, as JSON
        // and with the link itself.
        if (TextUtils.isEmpty(info.getData().getLink())) {
            MustPolyvzhiboActivity.startActivityForLiveWithParticipant("", this, vid, Const.userId, true, false, userid, IM, "", IsVip);
        } else {
            String token = (String) sharedPreferencesUtils.getParam("Token", "");
            // Fields are joined as key=value pairs. For example, token t, user u and channel c
            // give "token=t&userId=u&channelId=c&nickname=…&avatar=…&SpecId=…".
            String posturl = "token=" + token + "&userId=" + userid + "&channelId=" + vid + "&nickname=" + Uri.encode(nickname) + "&avatar=" + Uri.encode(http) + "&SpecId=" + Speccode;
            WebViewBeen webViewBeen = new WebViewBeen();
            webViewBeen.setToken(token);
            webViewBeen.setUserId(userid);
            webViewBeen.setChannelId(vid);
            webViewBeen.setNickname(nickname);
            webViewBeen.setAvatar(http);
            webViewBeen.setSpecId(Speccode);

            Intent zhiboint = new Intent(this, ZhiBoWebviewActivity.class);
            zhiboint.putExtra("ZhiBoPostBeen", posturl);
            zhiboint.putExtra("ZhiBoPostBeenjson", new Gson().toJson(webViewBeen));
            zhiboint.putExtra("Link", info.getData().getLink());
            startActivity(zhiboint);
        }

    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        pageindex = 1;
        presenter.MustMain(refreshLayouts, bannerImageAdapter, imageArray, banner, mustadapter, rela_no_message);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayouts = refreshLayout;
        int currentpage = ++pageindex;
        presenter.PullMustList(refreshLayouts, mustadapter, currentpage, 2, rela_no_message, true, spin_kit);
        refreshLayout.finishLoadMore();
    }


    /**
     * Sets fixed pixel sizes: 682×280 for the two listed models and 1023×420 for all others. Both
     * keep the same ratio, since 1023/420 and 682/280 both equal about 2.436.
     */
    private void setBannerWH() {
        ViewGroup.LayoutParams banners = banner.getLayoutParams();
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")) {
            banners.height = 280;
            banners.width = 682;
        } else {
            banners.height = 420;
            banners.width = 1023;
        }
        banner.setLayoutParams(banners);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    /**
     * Posts a LiveCloseBeen event before opening MustLiveActivity. The extras are id = SpecId
     * (empty when called from the live header), onlyId = the stored phone, From = typePage (3 from
     * that header) and viewername = the running text. Any exception is shown as a toast.
     */
    public void startIntentLive(int typePage, String SpecId) {
        try {
            String ponoid = (String) sharedPreferencesUtils.getParam("Phone", "");
            String pmd=(String) sharedPreferencesUtils.getParam("runningText","");
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            intent = new Intent(this, MustLiveActivity.class);
            intent.putExtra("id", SpecId);
            intent.putExtra("onlyId", ponoid);
            intent.putExtra("From", typePage);
            intent.putExtra("viewername", pmd);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, e.toString());
        }
    }

    public void startFaceActivity(int type) {
    }

    /**
     * 权限被拒绝且不再询问时的提示
     */
    public void multiNeverAsk() {
        ToastUtils.showToast(this, "请打开权限");
    }

    /**
     * The dispatcher calls this when permission is refused but may still be asked for again, and
     * when a pending request is cancelled.
     */
    public void multiDenied() {
        ToastUtils.showToast(this, "请打开权限");
    }

    /**
     * 动态授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to the dispatcher, which handles only its own request code 2 and
        // ignores any other.
        MustAnswerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void startLoginPage() {
        startActivity(LoginActivity.class, true);
    }

    /**
     * Returns true only when Const.LoginState is LOGIN. In any other state it opens the login page
     * and returns false, so callers return early.
     */
    public boolean checkLogin() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }

        return true;
    }
}
