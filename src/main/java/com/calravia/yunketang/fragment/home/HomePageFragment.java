/*
 * Builds and drives the home screen: a banner, a notice marquee, several course lists and a daily
 * sign-in button. HomePagePresenter and MyWorthPresenter fill them and call back through the
 * HomePageView and MyWorthView methods here. initView binds the views and registers for EventBus.
 * doBusiness then sets the player SDK credentials, creates the adapters and asks the presenter for
 * network health; setHealthy starts the main page request, whose result reaches setMainSigin,
 * where buttons are toggled, updates are checked and the guide is shown. Item clicks are routed by
 * view id and the clicked list and position are remembered, so a later EventBus message can mark
 * that item as VIP.
 */
package com.calravia.yunketang.fragment.home;

import android.net.Uri;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.UpdateVersionBeen;
import com.calravia.yunketang.activity.Llive.newlive.NewLiveDetailsTableActivity;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.more.classify.MoreClassActivity;
import com.calravia.yunketang.activity.search.SearchActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.adapter.DirentAdapter;
import com.calravia.yunketang.fragment.home.adapter.LuBoTableAdapter;
import com.calravia.yunketang.fragment.home.adapter.RecommentMoreAdapter;
import com.calravia.yunketang.fragment.home.adapter.ZhiBoAdapter;
import com.calravia.yunketang.fragment.home.been.HomeBeen;
import com.calravia.yunketang.fragment.home.been.LiveListBeen;
import com.calravia.yunketang.fragment.home.been.MainSign;
import com.calravia.yunketang.fragment.home.been.TableBeen;
import com.calravia.yunketang.fragment.mustanswer.activity.zhibowebview.ZhiBoWebviewActivity;
import com.calravia.yunketang.fragment.mustanswer.been.WebViewBeen;
import com.calravia.yunketang.fragment.my.activity.message.SysoutMessageActivity;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.my.activity.worth.MyWorthContract;
import com.calravia.yunketang.fragment.my.activity.worth.MyWorthItActivity;
import com.calravia.yunketang.fragment.my.activity.worth.MyWorthPresenter;
import com.calravia.yunketang.fragment.my.activity.worth.SignAdapter;
import com.calravia.yunketang.fragment.my.been.Sign;
import com.calravia.yunketang.fragment.series.activity.SeriesCourseDetailsActivity;
import com.calravia.yunketang.fragment.series.activity.dianbo.PolyvDianBoActivity;
import com.calravia.yunketang.fragment.series.activity.zhibo.PolyvzhiboActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnLoadMoreListener, OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener, HomePageContract.HomePageView, MyWorthContract.MyWorthView {

    /**
     * Carousel fed by bannerImageAdapter; its click listener reads imageArray by the same
     * position, so both must hold items in the same order.
     */
    Banner banner;
    private RecyclerView lubo_table;
    private RecyclerView zhibo_rv;
    private AutoLinearLayout line_more;
    AutoRelativeLayout rela_main_search;
    NestedScrollView f1_scroll;
    AutoRelativeLayout rela_more;
    AutoRelativeLayout rela_up;

    /**
     * Pull-down is switched off in initView, so this component only ever fires onLoadMore.
     */
    SmartRefreshLayout SmartRefresh;//下拉刷新组件

    AutoRelativeLayout rela_meaagse;

    /**
     * Marquee filled from listString by the presenter; it flips only between onStart and onStop,
     * and tapping any item opens the system message screen once logged in.
     */
    MarqueeView mine_message_txt;

    AutoRelativeLayout rela_no_message;

    AutoRelativeLayout rela_nohot_message;

    ImageView image_top;

    ImageView image_clone;

    AutoRelativeLayout rela_no_login;

    ImageView image_sign;

    ImageView image_login;

    AutoRelativeLayout rela_tuijian;

    AutoRelativeLayout rela_no_network;

    AutoLinearLayout line_listshow;

    /**
     * Loading view handed to every presenter request so it can be shown while loading; onStart
     * hides it again.
     */
    View spin_kit;

    private DirentAdapter direntadapter;

    private RecommentMoreAdapter recommentadapter;

    private RecyclerView recy_zhibo;

    ImageView image_zhibo_image;

    ImageView image_in_series;

    AutoRelativeLayout rela_zhibo_in;

    TextView text_nomessage;

    private BannerImageAdapter bannerImageAdapter;

    LuBoTableAdapter tableadapter;

    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Banner items shared with the presenter, which gets this same list in getMainHomePageHttp;
     * the no-network path appends a placeholder item to it and never clears it first.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<>();

    /**
     * Notice texts the presenter fills for the marquee in getNotice.
     */
    private List<String> listString = new ArrayList<>();

    private RecyclerView lubo_rv;
    SignAdapter signadapter;
    /**
     * Mirrors whether today's sign-in is done; MainSign events and setSignValue set it, and it
     * picks both the sign icon and whether tapping it signs in or opens MyWorthItActivity.
     */
    private boolean todaySign = false;
    private MainActivity activity;

    //首页的presenter对象
    private HomePagePresenter homepagepresenter;

    TextView zhibo;

    /**
     * Page number for the dirent list: rela_more adds one, while rela_up, OnRefresh and setHealthy
     * reset it to 1.
     */
    int pageindex = 1;
    MyWorthPresenter myworthpre;

    /**
     * Self reference handed to HomePagePresenter as its view.
     */
    HomePageFragment homepagefragemnt = null;

    int coursepageindex = 1; //热门推荐页面的数据的分页加载
    /**
     * With a page size of 2, each load-more asks for two more items; after two load-mores, page 3
     * is requested.
     */
    int coursepagesize = 2;
    /**
     * Set by setVid for any type other than 1 and read by playTv's type 2 branch as the extra for
     * PolyvDianBoActivity.
     */
    private String vid = "";
    //直播的channelId
    private String channelId = "";
    /**
     * Set from getDomainRows on each main page result in setMainSigin.
     */
    int DomainRows = 0;

    /**
     * Last main page result; image_in_series reads its current course from here, and asks the user
     * to refresh while it is still null.
     */
    HomeBeen homeInfoseries = null;


    @Override
    public int bindLayout() {
        return R.layout.homepage;
    }

    @Override
    public void initView(View view) {
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity(), "Loading...");
        // The host must be MainActivity; checkLogin and startLoginPage are called on it all
        // through this class.
        activity = (MainActivity) getActivity();
        homepagefragemnt = HomePageFragment.this;
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        homepagepresenter = new HomePagePresenter(homepagefragemnt, getContext(), getActivity());
        myworthpre = new MyWorthPresenter(this, getContext());

        zhibo = view.findViewById(R.id.zhibo);
        banner = view.findViewById(R.id.banner);
        f1_scroll = view.findViewById(R.id.f1_scroll);
        lubo_rv = view.findViewById(R.id.lubo_rv);
        zhibo_rv = view.findViewById(R.id.zhibo_rv);
        line_more = view.findViewById(R.id.line_more);
        rela_main_search = view.findViewById(R.id.rela_main_search);
        mine_message_txt = view.findViewById(R.id.mine_message_txt);
        rela_meaagse = view.findViewById(R.id.rela_meaagse);
        rela_more = view.findViewById(R.id.rela_more);
        image_top = view.findViewById(R.id.image_top);
        image_zhibo_image = view.findViewById(R.id.image_zhibo_image);
        Glide.with(getContext()).load(R.mipmap.zhibo_image).into(image_zhibo_image);
        rela_more.setVisibility(View.GONE);//更多隐藏
        image_sign = view.findViewById(R.id.image_sign);
        rela_no_login = view.findViewById(R.id.rela_no_login);
        image_clone = view.findViewById(R.id.image_clone);
        image_login = view.findViewById(R.id.image_login);
        rela_tuijian = view.findViewById(R.id.rela_tuijian);
        rela_up = view.findViewById(R.id.rela_up);
        line_listshow = view.findViewById(R.id.line_listshow);
        rela_no_network = view.findViewById(R.id.rela_no_network);
        rela_no_message = view.findViewById(R.id.rela_no_message);
        rela_nohot_message = view.findViewById(R.id.rela_nohot_message);
        spin_kit = view.findViewById(R.id.spin_kit);

        recy_zhibo = view.findViewById(R.id.recy_zhibo);
        image_in_series = view.findViewById(R.id.image_in_series);
        text_nomessage = view.findViewById(R.id.text_nomessage);
        lubo_table = view.findViewById(R.id.lubo_table);
        SmartRefresh = view.findViewById(R.id.SmartRefresh);
        rela_zhibo_in = view.findViewById(R.id.rela_zhibo_in);


        SmartRefresh.setOnLoadMoreListener(this);// 加载更多监听
        rela_zhibo_in.setOnClickListener(this);

        // Only load-more stays active; OnRefresh is reached through the
        // OnRefreshAndLoadMoreListener callback, not by pulling.
        SmartRefresh.setEnableRefresh(false);

        image_top.setOnClickListener(this);
        rela_up.setOnClickListener(this);
        image_clone.setOnClickListener(this);
        rela_main_search.setOnClickListener(this);
        image_sign.setOnClickListener(this);
        line_more.setOnClickListener(this);
        image_in_series.setOnClickListener(this);
        zhibo.setOnClickListener(this);
        rela_more.setOnClickListener(this);
        rela_meaagse.setOnClickListener(this);
        image_login.setOnClickListener(this);

        //注册EventBus
        EventBus.getDefault().register(this);
        // On a fresh instance todaySign is still false, so the not-signed icon shows until a
        // MainSign event or setSignValue changes it.
        if (todaySign) {
            Glide.with(this).load(R.mipmap.qiandaosuccess).into(image_sign);
        } else {
            Glide.with(this).load(R.mipmap.qiandao).into(image_sign);
        }
        mine_message_txt.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // When checkLogin returns false, the marquee tap does nothing more here.
                if (!activity.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SysoutMessageActivity.class));
            }
        });
        // Must run after f1_scroll is bound, since it installs the listener on it.
        onScorllListener();//滑动监听，控制置顶按钮

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(MainSign sign) {
        // The assignment stores the event's flag in todaySign, and the icon follows the stored
        // value.
        if (todaySign = sign.isIssign()) {
            Glide.with(this).load(R.mipmap.qiandaosuccess).into(image_sign);
        } else {
            Glide.with(this).load(R.mipmap.qiandao).into(image_sign);
        }
        // A login flag first resets Const.LoginState to NOLOGIN so later checkLogin calls see the
        // user as logged out, then opens the login page.
        if (sign.isIslogin()) {
            Const.LoginState = Const.LoginStateEnum.NOLOGIN;
            activity.startLoginPage();
        }
        //开通会员后刷新列表中的会员状态
        if (sign.getHuiyuan().equals("刷新会员")) {
            // cliclnumber 2 comes from a rela_tixian_price tap (dirent list) and playclick 1 from
            // a rela_price tap (recommend list). Tapping the price of dirent item 3 sets
            // cliclnumber 2 and playposition 3, so a later 刷新会员 event flags item 3 as VIP and
            // redraws that list.
            if (cliclnumber == 2) {
                DataBean bean = (DataBean) direntadapter.getLists().get(playposition);
                bean.setVip(true);
                direntadapter.notifyDataSetChanged();
            } else {
                if (playclick == 1) {
                    DataBean bean = (DataBean) recommentadapter.getLists().get(playposition);
                    bean.setVip(true);
                    recommentadapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(UpdateVersionBeen been) {
        if (been.message.equals("版本更新")) {
            homepagepresenter.getIsCheckUpdate(getActivity());
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.image_clone:
                rela_no_login.setVisibility(View.GONE);
                break;
            case R.id.image_in_series:
                // Any exception while reading the nested current course is caught and turned into
                // the not-started toast instead of a crash.
                try {
                    if (homeInfoseries != null) {
                        int seriesId = homeInfoseries.getData().getCurCourse().getSeriesID();
                        String seriesTitle = homeInfoseries.getData().getCurCourse().getSeriesTitle();
                        Intent intent = new Intent(getActivity(), SeriesCourseDetailsActivity.class);
                        // The int series id is sent as a String extra, together with a fixed 进行中
                        // type.
                        intent.putExtra("id", seriesId + "");
                        intent.putExtra("type", "进行中");
                        intent.putExtra("title", seriesTitle);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getContext(), "请下拉刷新下数据，再点击");
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(getContext(), "直播还没开始，请耐心等待！");
                }

                break;
            case R.id.image_login:
                if (!activity.checkLogin()) {
                    return;
                }
            case R.id.image_top:
                // Scrolls to the top, hides the button and collapses the live entry, matching what
                // fangdaDingbu does for offsets under 200.
                f1_scroll.scrollTo(0, 0);
                image_top.setVisibility(View.GONE);
                homepagepresenter.collapse(rela_zhibo_in, getContext());
                break;
            case R.id.image_sign:
                if (!activity.checkLogin()) {
                    return;
                }
                // An unsigned tap only calls the sign API; the icon changes later, when
                // setSignValue or a MainSign event brings the new state.
                if (!todaySign) {
                    myworthpre.Sign(getActivity());
                    //-------刷新签到数据
                } else {
                    startActivity(new Intent(getActivity(), MyWorthItActivity.class));
                }
                break;
            case R.id.line_more:
                startActivity(new Intent(getActivity(), MoreClassActivity.class));
                break;
            case R.id.rela_main_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.rela_meaagse:
                if (!activity.checkLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SysoutMessageActivity.class));
                break;
            case R.id.rela_more:
                // Appends the next page of two dirent rows; starting from pageindex 1, the first
                // tap asks for page 2.
                pageindex += 1;
                //直播巅峰
                homepagepresenter.getLearnVideoHttp(direntadapter, pageindex, 2, rela_no_message, true, spin_kit);
                break;
            case R.id.rela_up:
                // Goes back to page 1 and clears the presenter's list before loading, so only the
                // first two rows remain.
                pageindex = 1;
                homepagepresenter.clearList();
                //直播巅峰
                homepagepresenter.getLearnVideoHttp(direntadapter, pageindex, 2, rela_no_message, true, spin_kit);
                break;
            default:
                break;
        }

    }


    @Override
    public void setMainSigin(HomeBeen homeInfo) {
        homeInfoseries = homeInfo;
        if (homeInfo != null) {
            // A colour matrix with zero saturation, applied as a hardware layer paint on the decor
            // view, draws the whole window in grayscale; nothing here turns it off again.
            if (homeInfo.getData().isBigEvent()) {
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                getActivity().getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }
        //   ====特训营====
        if (homepagepresenter.getTiyanlist() != null) {
            // Fewer dirent rows than getExpCourseRows means more can be loaded; more shows only
            // when the live list is null or empty. With 2 of 5 rows loaded and an empty live list,
            // more shows and up hides.
            if (homepagepresenter.getDirentlist().size() < homepagepresenter.getTiyanlist().getData().getExpCourseRows()) {
                //按钮让其显示
                if (homeInfo.getData().getLiveList() != null) {
                    if (homeInfo.getData().getLiveList().size() == 0) {
                        rela_more.setVisibility(View.VISIBLE);
                        rela_up.setVisibility(View.GONE);
                    }

                } else {
                    rela_more.setVisibility(View.VISIBLE);
                    rela_up.setVisibility(View.GONE);
                }

            } else {
                // Every row is loaded: up shows only when more than the first page of 2 rows is on
                // screen, and with 2 or fewer both buttons hide.
                if (homepagepresenter.getDirentlist() != null && homepagepresenter.getDirentlist().size() > 2) {
                    rela_up.setVisibility(View.VISIBLE);
                    rela_more.setVisibility(View.GONE);
                } else {
                    rela_up.setVisibility(View.GONE);
                    rela_more.setVisibility(View.GONE);
                }
            }
        }
        // The live entry strip shows only while the result carries a current course.
        if (homeInfo.getData().getCurCourse() != null) {
            rela_zhibo_in.setVisibility(View.VISIBLE);
        } else {
            rela_zhibo_in.setVisibility(View.GONE);
        }


        //课程分页的总数
        DomainRows = homeInfo.getData().getDomainRows();
        //检查是否有更新
        homepagepresenter.getIsCheckUpdate(getActivity());
        //检查是否首次登陆APP，是显示指示层
        setGuideView();
    }

    @Override
    public void setNotice() {
        homepagepresenter.getNotice(mine_message_txt, listString);
    }

    @Override
    public void setLearnVideoHttp() {
        //直播巅峰
        homepagepresenter.getLearnVideoHttp(direntadapter, 1, 2, rela_no_message, true, spin_kit);

    }

    @Override
    public void setHotVideoHttp() {
        if (homepagepresenter.getTiyanlist() != null) {
            if (homepagepresenter.getDirentlist().size() < homepagepresenter.getTiyanlist().getData().getExpCourseRows()) {
                //按钮让其显示
                rela_more.setVisibility(View.VISIBLE);
                rela_up.setVisibility(View.GONE);
            } else {
                if (homepagepresenter.getDirentlist() != null && homepagepresenter.getDirentlist().size() > 2) {
                    rela_up.setVisibility(View.VISIBLE);
                    rela_more.setVisibility(View.GONE);
                } else {
                    rela_up.setVisibility(View.GONE);
                    rela_more.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void setIsCheckUpdate() {
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            signadapter = new SignAdapter(getContext());
            myworthpre.getMyWorthHttp(signadapter, 0);
        }
    }

    @Override
    public void IsUpList(int isUpNewLiveList) {
        zhibo.setText("每月上新");
        if (isUpNewLiveList == 2) {
            rela_more.setVisibility(View.GONE);
            rela_up.setVisibility(View.VISIBLE);
        } else if (isUpNewLiveList == 3) {
            zhibo.setText("100分直播");
            rela_more.setVisibility(View.GONE);
            rela_up.setVisibility(View.GONE);
        } else {
            rela_more.setVisibility(View.VISIBLE);
            rela_up.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHealthy(String text) {
        if (text.equals("没有网络")) {
            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
        } else {
            try {
                pageindex = 1;
                // refreshLayouts is still null until the first load-more; any exception from the
                // request is printed and the page stays as it was.
                homepagepresenter.getMainHomePageHttp(refreshLayouts, tableadapter, bannerImageAdapter, imageArray, banner, mine_message_txt,
                        listString, recommentadapter, direntadapter, zhiboadapter, 2, 4, null, null,
                        spin_kit, rela_no_message, rela_nohot_message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setSignValue(Sign sign) {
        if (todaySign = sign.isTodaySign()) {
            Glide.with(this).load(R.mipmap.qiandaosuccess).into(image_sign);
        } else {
            Glide.with(this).load(R.mipmap.qiandao).into(image_sign);
        }
        getClipboardContent(getContext());
    }

    @Override
    public void setSignDialog() {
        if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
            myworthpre.getMyWorthHttp(signadapter, 0);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // 设置许可
        PolyvLinkMicClient.getInstance().setAppIdSecret(Const.appId, Const.appSecert);
        PolyvLiveSDKClient.getInstance().setAppIdSecret(Const.appId, Const.appSecert);
        PolyvVodSDKClient.getInstance().initConfig(Const.appId, Const.appSecert);
        // Starts with no data; setHealthy or the presenter's main page request supplies the items
        // later.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        //设置banner
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(getContext(), DetailsActivity.class);
                // The position indexes imageArray directly; items with an empty link ignore the
                // tap.
                if (imageArray.size() > 0) {
                    if (!TextUtils.isEmpty(imageArray.get(position).getLink())) {
                        intent.putExtra("shakydetails", imageArray.get(position).getLink());
                        intent.putExtra("typepage", 1);
                        startActivity(intent);
                    }
                }

            }
        });

        setBannerWH();//设置不同型号的高度
        initDirent();//学习中心（直播巅峰）
        initRecomment();//热门推荐
        initZhiBo();//每月上新
        initTable();//录播 vip专享课程
        //请求APP网络状况
        homepagepresenter.getHealthy(rela_no_network, line_listshow);
    }


    public void initDirent() {
        // Dirent list in a vertical layout; its item clicks come back to onRecyclerItemClick.
        direntadapter = new DirentAdapter(getContext(), getActivity());
        direntadapter.setOnItemClick(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        zhibo_rv.setLayoutManager(manager);
        zhibo_rv.setAdapter(direntadapter);
    }

    ZhiBoAdapter zhiboadapter = null;

    public void initZhiBo() {
        // List for the monthly new courses; its cloneTimes is called on refresh and in onDestroy.
        zhiboadapter = new ZhiBoAdapter(getContext(), getActivity());
        zhiboadapter.setOnItemClick(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy_zhibo.setLayoutManager(manager);
        recy_zhibo.setAdapter(zhiboadapter);
    }

    public void initTable() {
        tableadapter = new LuBoTableAdapter(getContext(), getActivity());
        tableadapter.setOnItemClick(this);
        // 设置布局管理器
        GridLayoutManager firstMgr2 = new GridLayoutManager(getActivity(), 5);
        lubo_table.setLayoutManager(firstMgr2);
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);
    }

    public void initRecomment() {
        // Recommend list, paged by onLoadMore with coursepageindex and coursepagesize.
        recommentadapter = new RecommentMoreAdapter(getContext(), getActivity());
        recommentadapter.setOnItemClick(this);
        // 设置布局管理器
        LinearLayoutManager firstMgr = new LinearLayoutManager(getActivity());
        lubo_rv.setLayoutManager(firstMgr);

        lubo_rv.setAdapter(recommentadapter);
    }


    private void setBannerWH() {
        // Two listed phoneModel values get 682×280 pixels and all others 1023×420; both keep the
        // same shape, since 1023/682 and 420/280 are both 1.5.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")) {
            layoutParams.height = 280;
            layoutParams.width = 682;
        } else {
            layoutParams.height = 420;
            layoutParams.width = 1023;
        }
        banner.setLayoutParams(layoutParams);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    /**
     * Last layout passed to OnRefresh or LoadMore.
     */
    private RefreshLayout refreshLayout;

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        try {
            pageindex = 1;
            //最热推荐
            coursepageindex = 1;

            homepagepresenter.clearList();
            homepagepresenter.clearliveList();//单个直播状态
            zhiboadapter.cloneTimes();
            homepagepresenter.clearItemList();
            homepagepresenter.getHealthy(rela_no_network, line_listshow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    //位置
    int playposition = -1;
    //点击切换菜单
    int cliclnumber = -1;
    //列表点击的类型
    int playclick = -1;

    // item按钮监听
    @Override
    public void onRecyclerItemClick(View v, int position) {

        try {
            playposition = position;
            playclick = -1;
            //点击的是直播播放按钮
            if (v.getId() == R.id.line_live) {
                // Each guarded action runs only when BaseApplication.isFastClick returns true.
                if (com.calravia.yunketang.application.BaseApplication.isFastClick()) {
                    // From is 3 for a live item and 1 for a line_dianbo item.
                    startIntentLive(3, homepagepresenter.getDirentlist().get(position).getId());
                }
            } else if (v.getId() == R.id.line_dianbo) {//点击的是回放
                if (com.calravia.yunketang.application.BaseApplication.isFastClick()) {
                    startIntentLive(1, homepagepresenter.getReviewlist().get(position).getId());
                }
            } else if (v.getId() == R.id.line_more || v.getId() == R.id.image_tag) {//点击更多
                if (com.calravia.yunketang.application.BaseApplication.isFastClick()) {
                    String name = homepagepresenter.getReviewlist().get(position).getDomainName();
                    String FileId = homepagepresenter.getReviewlist().get(position).getId();
                    Intent intent = new Intent(getActivity(), MoreClassActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("FileId", FileId);
                    startActivity(intent);
                }
            } else if (v.getId() == R.id.f4_play_record) {
                if (com.calravia.yunketang.application.BaseApplication.isFastClick()) {
                    String name = ((TableBeen) tableadapter.getLists().get(position)).getDomainName();
                    String FileId = ((TableBeen) tableadapter.getLists().get(position)).getId();
                    Intent intent = new Intent(getActivity(), MoreClassActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("FileId", FileId);
                    startActivity(intent);
                }
            } else if (v.getId() == R.id.line_main_live) {
                //VIP专享课程的启动直播
                if (com.calravia.yunketang.application.BaseApplication.isFastClick()) {
                    // A live item needs login, a TotalTimes of 0 and an end time not yet passed
                    // before getVid runs; items that are not live open their detail screen with
                    // From 3.
                    String id = homepagepresenter.getLivelist().get(position).getId();
                    if (homepagepresenter.getLivelist().get(position).isLive()) {
                        if (!activity.checkLogin()) {
                            return;
                        }
                        //如果直播没开始无法观看
                        if (!(homepagepresenter.getLivelist().get(position).getTotalTimes() == 0)) {
                            Toast toast = Toast.makeText(getActivity(), "直播暂未开始", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        //获取时间结束字段，跟当前系统时间比较
                        Date date = new Date();
                        // The current time is formatted with a trailing space and passed to the
                        // presenter's compare with the item's end time; a negative result is
                        // treated as ended.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                        String time = sdf.format(date);

                        //比较两个时间的大小
                        int state = homepagepresenter.compare(homepagepresenter.getLivelist().get(position).getShowEndTime(), time);

                        if (state < 0) { //直播结束
                            Toast toast = Toast.makeText(getActivity(), "当前直播已结束", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        // The presenter answers through setVid with the same type 1 and position.
                        homepagepresenter.getVid(id, 1, position);

                    } else {
                        startIntentLive(3, id);
                    }
                }
            } else if (v.getId() == R.id.rela_price) {//VIP专享课程开通价格
                if (!activity.checkLogin()) {
                    return;
                }
                // Marks the recommend list as the source for a later VIP refresh.
                cliclnumber = 1;
                playclick = 1;
                DataBean bean = (DataBean) recommentadapter.getLists().get(position);
                LiveBeen.DetailsBeen detailBeen = new LiveBeen.DetailsBeen();
                detailBeen.setPrice(bean.getPrice());
                detailBeen.setId(bean.getId());
                detailBeen.setTitle(bean.getTitle());
                Intent intent = new Intent(getContext(), PlayMemberActivity.class);
                // Style 33 tags a recommend purchase and 3 a dirent purchase; details carries a
                // DetailsBeen as Gson JSON.
                intent.putExtra("style", 33);
                String changes = new Gson().toJson(detailBeen);
                intent.putExtra("details", changes);
                startActivity(intent);
            } else if (v.getId() == R.id.rela_tixian_price) {//直播巅峰
                if (!activity.checkLogin()) {
                    return;
                }
                cliclnumber = 2;
                DataBean bean = (DataBean) direntadapter.getLists().get(position);
                LiveBeen.DetailsBeen detailBeen = new LiveBeen.DetailsBeen();
                detailBeen.setPrice(bean.getPrice());
                // Only the dirent purchase also sends ExpPrice.
                detailBeen.setExpPrice(bean.getExpPrice());
                detailBeen.setId(bean.getId());
                detailBeen.setTitle(bean.getTitle());
                Intent intent = new Intent(getContext(), PlayMemberActivity.class);
                intent.putExtra("style", 3);
                String changes = new Gson().toJson(detailBeen);
                intent.putExtra("details", changes);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //播放直播
    @Override
    public void setVid(LiveBeen liveBeen, int type, int position) {
        try {
            if (type == 1) {
                channelId = liveBeen.getData().getChannelId();
                if (!channelId.isEmpty()) {
                    playTv(liveBeen, position, type);
                }
            } else {
                vid = liveBeen.getData().getVid();
                playTv(liveBeen, position, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the player for a getVid result, using the saved Phone as viewer id and runningText as
     * viewer name.
     */
    public void playTv(LiveBeen liveBean, int position, int type) {
        String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
        String ViewerName = (String) sharedPreferencesUtils.getParam("runningText", "");
        // The viewer name is set on PolyvCloudClassApp before any player screen opens.
        PolyvCloudClassApp.setpmd(ViewerName);

        String channelId = liveBean.getData().getChannelId();

        String nickName = liveBean.getData().getNickName();
        String avatar = liveBean.getData().getAvatar();
        String RunningText = liveBean.getData().getRunningText();
        boolean isVip = liveBean.getData().isVip();
        String Link = liveBean.getData().getLink();
        if (type == 1) {
            // An empty Link opens the native live player with the channel and Const.userId; a
            // non-empty Link opens the web view instead.
            if (TextUtils.isEmpty(Link)) {
                PolyvzhiboActivity.startActivityForLiveWithParticipant(
                        "", getActivity(),
                        channelId, Const.userId, true, false,
                        Phone, ViewerName,
                        "");
            } else {
                String token = (String) sharedPreferencesUtils.getParam("Token", "");
                // The token, phone, channel, nickname, avatar and running text are joined as
                // key=value pairs, with SpecId fixed at 11; the same data also goes as WebViewBeen
                // JSON.
                String ZhiBoPostBeen = "token=" + token + "&userId=" + Phone + "&channelId=" + channelId + "&nickname=" + Uri.encode(nickName) + "&avatar=" + Uri.encode(avatar) + "&SpecId=11&RunningText=" + Uri.encode(RunningText) + "";
                WebViewBeen webViewBeen = new WebViewBeen();
                webViewBeen.setToken(token);
                webViewBeen.setUserId(Phone);
                webViewBeen.setChannelId(channelId);
                webViewBeen.setNickname(nickName);
                webViewBeen.setAvatar(avatar);
                webViewBeen.setSpecId("11");
                Intent intent = new Intent(getContext(), ZhiBoWebviewActivity.class);
                intent.putExtra("ZhiBoPostBeen", ZhiBoPostBeen);
                intent.putExtra("ZhiBoPostBeenjson", new Gson().toJson(webViewBeen));
                intent.putExtra("Link", Link);
                startActivity(intent);
            }
        } else if (type == 2) {
            // The replay player gets the stored vid, and the image and title from the getLivelist
            // item at position, so that position must still be valid there.
            Intent intent = new Intent(getActivity(), PolyvDianBoActivity.class);
            intent.putExtra("vid", vid);
            intent.putExtra("image", homepagepresenter.getLivelist().get(position).getBodyHtml());
            intent.putExtra("title", homepagepresenter.getLivelist().get(position).getTitle());
            intent.putExtra("viewername", ViewerName);
            intent.putExtra("onlyId", Phone);
            startActivity(intent);
        }
    }

    //收到消息后在子线程中启动已保存的intent
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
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

    /**
     * Holds the last intent built by startIntentLive, which the handler reuses.
     */
    Intent intent = null;

    /**
     * @param recommesed 点击的是每月上星/回放/直播
     * @param id         确定播放的session
     */
    public void startIntentLive(int recommesed, String id) {
        try {
            String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
            String viewername = (String) sharedPreferencesUtils.getParam("runningText", "");
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            intent = new Intent(getActivity(), NewLiveDetailsTableActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("onlyId", onlyId);
            intent.putExtra("From", recommesed);
            intent.putExtra("viewername", viewername);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getContext(), e.toString());
        }
    }

    /**
     * Requests sign data when logged in, reusing signadapter and creating it only when it is still
     * null; exceptions are printed.
     */
    public void refurbishSign() {
        try {
            if (Const.LoginState == Const.LoginStateEnum.LOGIN) {
                if (signadapter == null) {
                    signadapter = new SignAdapter(getContext());
                }
                myworthpre.getMyWorthHttp(signadapter, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param recommesed   点击的是每月上星/回放/直播
     * @param position     对象
     * @param cliclenumber 传给详情页的来源
     */
    public void startGiredIntentLive(int recommesed, int position, int cliclenumber) {
        try {

            String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
            String viewername = (String) sharedPreferencesUtils.getParam("runningText", "");
            DataBean bean = null;

            String id = bean.getId();
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            Intent intent = new Intent(getActivity(), LiveDetailsTableActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("onlyId", onlyId);
            intent.putExtra("From", cliclenumber);
            intent.putExtra("viewername", viewername);

            startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getContext(), e.toString());
        }

    }

    //检查是否第一次登陆APP
    private void setGuideView() {
        //显示动画
        Animation mShowAction = new AlphaAnimation(0, 1.0f);
        // 600 ms fades in and out; fillAfter keeps the end alpha after each animation.
        mShowAction.setDuration(600);
        mShowAction.setFillAfter(true);
        //隐藏动画
        Animation mHiddenAction = new AlphaAnimation(1, 0);
        mHiddenAction.setDuration(600);
        mHiddenAction.setFillAfter(true);

        NewbieGuide.with(this)
                .setLabel("page")//设置引导层标示，以便于保存显示顺序等用
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        if (page > 0) {
                            int[] location = new int[2];
                            // 获取某个控件的位置
                            rela_tuijian.getLocationInWindow(location);
                            int x = location[0];
                            int y = location[1] / 2;
                            System.out.println("x:" + x + "y:" + y);
                            f1_scroll.scrollTo(x, 1300 + y);
                        } else if (page == 0) {
                            int[] location = new int[2];
                            // 获取某个控件的位置
                            rela_tuijian.getLocationInWindow(location);
                            int x = location[0];
                            int y = location[1] / 2;
                            System.out.println("x:" + x + "y:" + y);
                            f1_scroll.scrollTo(x, 100 + y);
                        }
                    }
                })
                .alwaysShow(false)//设置引导层是否一直显示
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_rv1)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                ImageView iv_1 = view.findViewById(R.id.image_one);
                                iv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //next page
                                        controller.showPage(1);
                                    }
                                });

                            }
                        })
                        .setEverywhereCancelable(false)//是否点击任意地方跳转到下一页
                        .setEnterAnimation(mShowAction)//进入动画
                        .setExitAnimation(mHiddenAction))
                //选择最热推荐
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_rv2, R.id.image_two)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {

                            }
                        })
                        .setEverywhereCancelable(false)//是否点击任意地方跳转到下一页
                        .setEnterAnimation(mShowAction)//进入动画
                        .setExitAnimation(mHiddenAction))
                .show();
    }

    /**
     * Reads the first clip item as text. Text of 10 to 49 characters is saved as sk and checked by
     * the presenter: 12 characters is saved, 8 is returned but not saved. Returns null when there
     * is no clipboard, clip, item or text.
     */
    public String getClipboardContent(Context context) {
        cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clipData = cm.getPrimaryClip();
            if (clipData != null) {
                int count = clipData.getItemCount();
                if (count > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        CharSequence text = item.coerceToText(context);
                        if (text != null) {
                            if (text.toString().length() < 50) {
                                if (text.toString().length() > 9) {
                                    sharedPreferencesUtils.setParam("sk", text.toString());
                                    // Logs a masked marker rather than the clipboard text.
                                    Log.d("请求信息", "sk==***");
                                    homepagepresenter.getCheckSK(sharedPreferencesUtils, cm);
                                }
                            }
                            return text.toString();
                        }
                    }
                }
            }
        }
        return null;
    }

    // 创建ClipboardManager
    ClipboardManager cm;

    @Override
    public void onStart() {
        super.onStart();
        mine_message_txt.startFlipping();
        if (spin_kit != null) {
            spin_kit.setVisibility(View.GONE);
        }
        Log.d("版本更新", "home是否调用onStart()");
    }


    @Override
    public void onStop() {
        super.onStop();
        mine_message_txt.stopFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        zhiboadapter.cloneTimes();
    }

    /**
     * Null until the first load-more; setHealthy passes it to the main page request.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        refreshLayouts = refreshlayout;
        coursepageindex += 1;
        homepagepresenter.getRecommentHttp(refreshLayouts, recommentadapter, coursepageindex, coursepagesize, rela_nohot_message, false, spin_kit);
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }


    //滑动事件监听
    public void onScorllListener() {

        f1_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                fangdaDingbu(oldScrollY);
            }
        });

    }

    /**
     * 根据滑动位置显示置顶按钮并展开或收起直播入口
     *
     * @param scrollY
     */
    private void fangdaDingbu(int scrollY) {
        if (scrollY >= 1500) {
            image_top.setVisibility(View.VISIBLE);
        } else {
            if (scrollY >= 200) {
                homepagepresenter.expand(rela_zhibo_in, getContext());
            } else {

                image_top.setVisibility(View.GONE);
                homepagepresenter.collapse(rela_zhibo_in, getContext());
            }
        }
    }

}
