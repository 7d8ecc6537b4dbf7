/*
 * Builds a screen from a banner, a grid of category entries, a list filled by setLive and a paged
 * list backed by LookBackAdapter, and sends taps from all of them to other activities. initView
 * wires the views and creates the adapters, then starts a health check through
 * MustAnswerPresenter. The presenter gets this fragment as its MustAnswerView, and the callbacks
 * setHealthy, setLive, setTable and setVid fill the adapters built here. Pull-up loading goes
 * through onLoadMore, which advances pageindex and calls presenter.PullMustList. Click handlers
 * read imageArray, tableclassbeen and presenter.getSpecbeen() at the tapped position, so those
 * lists must line up with what the adapters show.
 */
package com.calravia.yunketang.fragment.mustanswer;

import android.net.Uri;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.been.LiveListBeen;
import com.calravia.yunketang.fragment.home.been.TableBeen;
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

/**
 * 好必多必答界面
 */
public class MustAnswerFragment extends BaseFragment implements OnLoadMoreListener, OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener, MustAnswerContract.MustAnswerView {
    /**
     * Banner entries. This same list is passed to presenter.MustMain, and the banner click reads
     * it at the tapped position, so its indexes must match the banner pages. setHealthy adds a
     * placeholder entry to it when it is told there is no network.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    TextView title_bar_text;
    AutoRelativeLayout left_img_view, rela_no_message, rela_zhibo, rela_no_network;
    private RecyclerView lookback_rv, recy_zhibo, lubo_table;
    AutoLinearLayout line_break, line_more, line_listshow;
    private MainActivity activity;
    SmartRefreshLayout SmartRefresh;
    MustTableAdapter tableadapter;
    List<TableBeen> listtable = new ArrayList<>();
    MustZhiBoAdapter zhiboadapter = null;
    List<LiveListBeen> listzhibo = new ArrayList<>();
    List<DataBean> lists = new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter;
    Banner banner;
    MustAnswerPresenter presenter;
    LookBackAdapter mustadapter;
    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Only startIntentLive assigns this field. Every other launch path uses a local Intent.
     */
    Intent intent = null;
    View spin_kit;
    /**
     * Stays null until setTable runs. The f4_play_record click reads it by position.
     */
    List<MustNavBeen> tableclassbeen = null;
    /**
     * Only onLoadMore assigns this. setHealthy and OnRefresh pass it to presenter.MustMain, so it
     * is still null if no load-more has happened yet.
     */
    RefreshLayout refreshLayouts = null;
    /**
     * Page 1 counts as the initial load. The first load-more asks for page 2 and the next for page
     * 3. OnRefresh resets it to 1.
     */
    int pageindex = 1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_mustanswer;
    }

    @Override
    public void initView(View view) {
        // The host must be a MainActivity or this cast throws. The field is later used for
        // checkLogin before the live and member screens open.
        activity = (MainActivity) getActivity();
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        // The presenter is created first and gets this fragment as its view, so the callbacks
        // below can run once requests complete.
        presenter = new MustAnswerPresenter(this, getContext(), getActivity());
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setVisibility(View.GONE);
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
        // The fragment itself is the click listener. The line_more case lives in widgetClick.
        line_more.setOnClickListener(this);
        SmartRefresh = view.findViewById(R.id.SmartRefresh);
        SmartRefresh.setOnLoadMoreListener(this);
        // Pull-down refresh is switched off, so this layout only reports load-more, which reaches
        // onLoadMore.
        SmartRefresh.setEnableRefresh(false);
        // All three adapters must exist before getHealthy runs, because setHealthy and setLive use
        // bannerImageAdapter, mustadapter and zhiboadapter without null checks.
        initBanner();
        initZhiBo();
        initLookBack();
        // The outcome reaches setHealthy as a string, and setHealthy chooses between the offline
        // placeholder and the full load through presenter.MustMain.
        presenter.getHealthy(rela_no_network, line_listshow);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.line_more:
                // Opens the full listing with an empty id and inouttype 1. The f4_play_record path
                // opens the same activity with no extras at all.
                Intent intent = new Intent(getActivity(), AllClassActivity.class);//全部
                intent.putExtra("id", "");
                intent.putExtra("name", "全部");
                intent.putExtra("inouttype", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    public void initBanner() {
        // The adapter starts with no data. setHealthy or presenter.MustMain supplies the entries
        // later.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A tap counts only when BaseApplication.isFastClick() returns true.
                // onRecyclerItemClick uses the same guard.
                if (BaseApplication.isFastClick()) {
                    Intent intent1 = new Intent(getContext(), DetailsActivity.class);
                    // The tap is ignored when imageArray is empty or the entry at that position
                    // has no link. Otherwise the link opens in DetailsActivity with typepage 1.
                    if (imageArray.size() > 0) {
                        if (imageArray.get(position).getLink() != null && !TextUtils.isEmpty(imageArray.get(position).getLink())) {
                            intent1.putExtra("shakydetails", imageArray.get(position).getLink());//web连接
                            intent1.putExtra("typepage", 1);
                            startActivity(intent1);
                        }
                    }
                }
            }
        });
        // Runs last, so the fixed size set there replaces whatever size the layout gave the
        // banner.
        setBannerWH();
    }

    /**
     * Called from setTable every time a category list arrives, so a new adapter and layout manager
     * replace the old ones each time.
     */
    public void initTable(List<MustNavBeen> list) {
        tableadapter = new MustTableAdapter(getContext(), getActivity());
        if (list != null) {
            // More than 8 entries use 5 columns, otherwise 4 are used; a null list also gets 5.
            // For example, 9 entries fill a row of 5 and a row of 4, and 8 entries fill two rows
            // of 4.
            if (list.size() > 8) {
                lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            } else {
                lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }
        } else {
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        }
        tableadapter.setOnItemClick(this);
        // The grid takes no focus and does not join nested scrolling, so a parent that scrolls
        // does not hand scroll events to it.
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);
    }

    /**
     * The adapter is filled later by setLive. Its row taps come back to onRecyclerItemClick like
     * every other list on this screen.
     */
    public void initZhiBo() {
        zhiboadapter = new MustZhiBoAdapter(getContext(), getActivity());
        zhiboadapter.setOnItemClick(this);
        recy_zhibo.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_zhibo.setAdapter(zhiboadapter);
    }

    /**
     * The same adapter is handed to presenter.MustMain and presenter.PullMustList, which load its
     * pages.
     */
    public void initLookBack() {
        mustadapter = new LookBackAdapter(getContext(), getActivity());
        mustadapter.setOnItemClick(this);
        lookback_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lookback_rv.setAdapter(mustadapter);
    }

    /**
     * A single handler serves the grid, the banner-less lists and their item views. The id of the
     * tapped view, not the adapter, decides what opens, and the whole handler runs only when
     * BaseApplication.isFastClick() is true.
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (BaseApplication.isFastClick()) {
            if (view.getId() == R.id.image_wenda_two || view.getId() == R.id.image_wenda_one) {
                //精品
                startClassActivity(position);
            } else if (view.getId() == R.id.rela_live) {
                if (BaseApplication.isFastClick()) {
                    startIntentLive(3, "");
                }
            } else if (view.getId() == R.id.rela_item) {
                //精品
                startClassActivity(position);
            } else if (view.getId() == R.id.line_main_live) {
                //跳转直播
                if (!activity.checkLogin()) {
                    return;
                }
                // A getTotalTimes value above zero counts as not started yet and only shows a
                // toast. For example, 120 shows the toast, while 0 or less fetches the stream data
                // through presenter.getVid.
                int startWatching = zhiboadapter.getLists().get(position).getTotalTimes();
                if (startWatching > 0) {
                    ToastUtils.showToast(getActivity(), "直播暂未开始~");
                } else {
                    String id = zhiboadapter.getLists().get(position).getId();
                    String SpecCourseId = zhiboadapter.getLists().get(position).getSpecId();
                    // The position and SpecCourseId given here come back as parameters of setVid,
                    // which opens the chosen screen.
                    presenter.getVid(id, 1, position, getActivity(), SpecCourseId);
                }
            } else if (view.getId() == R.id.f4_play_record) {//点击栏目分类
                // An entry with an empty id opens the full listing with no extras. Any other id
                // opens NewMustActivity with that entry's id and name.
                String id = tableclassbeen.get(position).getId();
                Intent intent;
                if (TextUtils.isEmpty(id)) {
                    intent = new Intent(getActivity(), AllClassActivity.class);//全部
                } else {
                    intent = new Intent(getActivity(), NewMustActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("name", tableclassbeen.get(position).getName());
                }
                startActivity(intent);
            } else if (view.getId() == R.id.rela_show_price) {
                if (!activity.checkLogin()) {
                    return;
                }
                Intent intent7 = new Intent(getActivity(), MyMemberActivity.class);
                intent7.putExtra("type", 3);
                // The id comes from presenter.getSpecbeen(), not from the tapped adapter, so
                // position must index that list.
                intent7.putExtra("mustid", presenter.getSpecbeen().get(position).getId());
                startActivity(intent7);
            }
        }
    }

    public void startFaceActivity(int position) {
    }

    /**
     * Reads id and name from presenter.getSpecbeen() at position. An index past its end throws.
     */
    public void startClassActivity(int position) {
        Intent intent = new Intent(getActivity(), NewMustActivity.class);
        intent.putExtra("id", presenter.getSpecbeen().get(position).getId());
        intent.putExtra("name", presenter.getSpecbeen().get(position).getName());
        startActivity(intent);
    }

    /**
     * from goes out as the "From" extra and id as "id". The rela_live tap passes 3 and an empty
     * id.
     */
    public void startIntentLive(int from, String id) {
        try {
            final String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
            final String text = (String) sharedPreferencesUtils.getParam("runningText", "");
            // The event is posted before the new activity starts, so subscribers receive it first.
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            intent = new Intent(getActivity(), MustLiveActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("onlyId", onlyId);
            intent.putExtra("From", from);
            intent.putExtra("viewername", text);
            startActivity(intent);

        } catch (Exception e) {
            // Any failure while reading preferences or starting the activity is printed and shown
            // as a toast with the exception text instead of crashing the screen.
            e.printStackTrace();
            ToastUtils.showToast(getContext(), e.toString());
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }


    /**
     * Sizes are in raw pixels. The two listed models get 280 by 682, everyone else 420 by 1023.
     * Both keep the same width-to-height ratio of about 2.44, and the smaller size is two thirds
     * of the larger.
     */
    private void setBannerWH() {
        ViewGroup.LayoutParams banner_lp = banner.getLayoutParams();
        // BaseApplication.phoneModel must be non-null, or equals throws here.
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")) {
            banner_lp.height = 280;
            banner_lp.width = 682;
        } else {
            banner_lp.height = 420;
            banner_lp.width = 1023;
        }
        banner.setLayoutParams(banner_lp);
        // The rounded corners are applied again after the new layout params are set.
        banner.setBannerRound(BannerUtils.dp2px(5));
    }


    @Override
    public void setHealthy(String s) {
        // s must be non-null. Only this exact string takes the offline path; any other value
        // starts the full page load.
        if (s.equals("没有网络")) {
            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
        } else {
            try {
                // Exceptions from the full load are printed and swallowed, so the screen keeps
                // whatever it already shows.
                presenter.MustMain(refreshLayouts, bannerImageAdapter, imageArray, banner, mustadapter, rela_no_message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null or empty list hides the whole rela_zhibo section. Any entries replace the adapter's
     * list and make the section visible.
     */
    @Override
    public void setLive(List<MustLiveBeen> mustLiveBeens) {
        if (mustLiveBeens != null) {
            if (mustLiveBeens.size() > 0) {
                zhiboadapter.setLists(mustLiveBeens);
                zhiboadapter.notifyDataSetChanged();
                rela_zhibo.setVisibility(View.VISIBLE);
            } else {
                rela_zhibo.setVisibility(View.GONE);
            }
        } else {
            rela_zhibo.setVisibility(View.GONE);
        }
    }

    /**
     * knowAuthResult.getData() must be non-null, because every field below is read from it without
     * a check.
     */
    @Override
    public void setVid(KnowAuthResult knowAuthResult, int position, String SpecCourseId) {
        // Both preference values default to an empty string when they are missing.
        final String onlyId = (String) sharedPreferencesUtils.getParam("Phone", "");
        final String text = (String) sharedPreferencesUtils.getParam("runningText", "");
        PolyvCloudClassApp.setpmd(text);
        String channelId = knowAuthResult.getData().getChannelId();//直播频道Id
        String nickName = knowAuthResult.getData().getNickName();//用户昵称
        String avatar = knowAuthResult.getData().getAvatar();//头像地址
        boolean isVip = knowAuthResult.getData().isVip();
        String link = knowAuthResult.getData().getLink();//第三方直播地址
        // A non-empty link opens ZhiBoWebviewActivity, which gets the same fields twice: once as a
        // query-style string and once as WebViewBeen JSON. An empty link opens
        // MustPolyvzhiboActivity with the channel id instead.
        if (!TextUtils.isEmpty(link)) {
            String Token = (String) sharedPreferencesUtils.getParam("Token", "");
            // For example, token t1, userId 139, channelId c7, nickName n, avatar a and
            // SpecCourseId s9 give
            // "token=t1&userId=139&channelId=c7&nickname=n&avatar=a&SpecId=s9".
            String ZhiBoPostBeen2 = "token=" + Token + "&userId=" + onlyId + "&channelId=" + channelId + "&nickname=" + Uri.encode(nickName) + "&avatar=" + Uri.encode(avatar) + "&SpecId=" + SpecCourseId;
            WebViewBeen webViewBeen = new WebViewBeen();
            webViewBeen.setToken(Token);
            webViewBeen.setUserId(onlyId);
            webViewBeen.setChannelId(channelId);
            webViewBeen.setNickname(nickName);
            webViewBeen.setAvatar(avatar);
            webViewBeen.setSpecId(SpecCourseId);
            Intent intent2 = new Intent(getContext(), ZhiBoWebviewActivity.class);
            intent2.putExtra("ZhiBoPostBeen", ZhiBoPostBeen2);
            intent2.putExtra("ZhiBoPostBeenjson", new Gson().toJson(webViewBeen));
            intent2.putExtra("Link", link);
            startActivity(intent2);
        } else {
            // This call passes both Const.userId and the stored Phone value (onlyId), along with
            // isVip and the runningText preference.
            MustPolyvzhiboActivity.startActivityForLiveWithParticipant("", getActivity(), channelId, Const.userId, true, false, onlyId, text, "", isVip);
        }
    }

    private RefreshLayout refreshLayout = null;

    /**
     * Resets paging to 1 and reloads the whole page through presenter.MustMain.
     */
    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        pageindex = 1;
        presenter.MustMain(refreshLayouts, bannerImageAdapter, imageArray, banner, mustadapter, rela_no_message);
        // The refresh animation is scheduled to close after 1000 ms, whether or not the reload has
        // finished.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Receives every load-more from SmartRefresh and keeps its layout in refreshLayouts for later
     * presenter.MustMain calls.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayouts) {
        this.refreshLayouts = refreshLayouts;
        // The page number is raised before the request, so a load that fails still leaves it
        // advanced.
        pageindex += 1;
        presenter.PullMustList(refreshLayouts, mustadapter, pageindex, 2, rela_no_message, true, spin_kit);
        // Load-more is closed right after PullMustList returns, without using its result.
        refreshLayouts.finishLoadMore();
    }

    @Override
    public void setInfo(Info info, String id, String name) {
    }

    /**
     * The list is stored first so f4_play_record clicks can look it up. initTable then builds a
     * fresh adapter sized to the list before the list is set on that adapter.
     */
    @Override
    public void setTable(List<MustNavBeen> lists) {
        tableclassbeen = lists;
        initTable(lists);
        tableadapter.setLists(lists);
        tableadapter.notifyDataSetChanged();
    }

    @Override
    public void setSpecCourse(List<MustSpecCourseBeen> lists) {
    }


    /**
     * The permission dispatcher calls this when the user refuses but the system would still show a
     * rationale. multiNeverAsk shows the same toast.
     */
    public void multiDenied() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }

    public void multiNeverAsk() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the dispatcher's own request code is acted on there. Other codes pass through
        // without effect.
        MustAnswerFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);


    }


}
