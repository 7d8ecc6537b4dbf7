/*
 * Shows a talent certification page with a banner, a notice marquee, two mirrored tab bars and a
 * paged list, and leaves all network work to the presenter. initView binds the views and the
 * scroll listener. doBusiness then sets up the banner, the tab listeners and the list adapter
 * before it asks the presenter for a health check. setHealthy is the callback for that check: it
 * either shows an offline banner or requests the main data that fills the tabs and the list. The
 * fields tablenumber, PageIndex and refreshLayouts carry the current tab, page and refresh layout
 * between the tab listeners, the load-more handler and the presenter calls.
 */
package com.calravia.yunketang.fragment.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.person.activity.details.PersonDetailsActivity;
import com.calravia.yunketang.fragment.person.activity.notify.PersonAnswerActivity;
import com.calravia.yunketang.fragment.person.been.PersonData;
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

public class PersonAttestationFragment extends BaseFragment implements
        OnRecyclerItemClickerListener, OnLoadMoreListener, OnRefreshAndLoadMoreListener, PersonAttestationContract.PersonAttestationView {
    AutoRelativeLayout rela_notify;             //通知点击事件
    AutoRelativeLayout rela_no_network_message; //没有网络
    AutoRelativeLayout left_img_view;           //返回
    AutoLinearLayout line_break;                //返回
    TextView title_bar_text;                    //标题
    AutoLinearLayout line_heard;
    AutoLinearLayout order_default_layout;      //暂无数据
    NestedScrollView f1_scroll;                 //滚动事件
    Banner banner;
    TabLayout tablayout;                        //table
    TabLayout tablayout_two;                    //table
    RecyclerView recy_series_list;              //列表
    MarqueeView mine_message_txt;               //通知
    SmartRefreshLayout SmartRefresh;
    private View spinKit;                       //加载菊花
    View spin_kit;                              //加载菊花
    /**
     * Stays null until the first load-more callback stores the layout, so the tab listener and the
     * offline path check for null before changing its no-more-data state.
     */
    RefreshLayout refreshLayouts = null;
    //是否标准网络
    boolean isNetwork = true;
    //点击头部table事件
    boolean isOclickTable = false;
    PersonAttestationPresenter presenter;
    PersonAttestationAdapter adapter;
    //Banner图片
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    List<ConditionsBeen> table = new ArrayList<>();
    /**
     * Notice texts for the marquee; this list is handed to the presenter together with the marquee
     * when main data is requested.
     */
    List<String> listnotice = new ArrayList<>();
    //table选择
    int tablenumber = 0;
    //List分页
    int PageIndex = 1;
    /**
     * Rows asked for per request; PageIndex counts pages from 1.
     */
    int PageSize = 6;
    //记录滑动高度
    int holdscrollY = 0;

    private boolean isfirst = true;
    //初始化
    BannerImageAdapter bannerImageAdapter = null;
    //true第一加载切换事件
    boolean first = false;
    /**
     * first and firsttwo each skip the first onTabSelected of their bar, so the initial selection
     * neither reloads the list nor moves the other bar.
     */
    boolean firsttwo = false;
    private List<PersonData> lists;



    @Override
    public int bindLayout() {
        return R.layout.activity_personalattestation;
    }

    @Override
    public void initView(View view) {
        // Created before any view lookup because doBusiness and every listener below call into it.
        presenter = new PersonAttestationPresenter(this, getActivity());
        //标题栏和主面布局
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        //返回 布局显示
        left_img_view.setVisibility(View.GONE);
        title_bar_text.setText("企业人才认证");
        //刷新布局
        SmartRefresh = view.findViewById(R.id.SmartRefresh);
        // Pull-to-refresh is turned off, so onLoadMore is the only way the refresh layout asks for
        // more data.
        SmartRefresh.setOnLoadMoreListener(this);
        SmartRefresh.setEnableRefresh(false);
        banner = view.findViewById(R.id.banner);
        tablayout = view.findViewById(R.id.tablayout);
        tablayout_two = view.findViewById(R.id.tablayout_two);
        recy_series_list = view.findViewById(R.id.recy_series_list);
        rela_notify = view.findViewById(R.id.rela_notify);
        mine_message_txt = view.findViewById(R.id.mine_message_txt);
        line_heard = view.findViewById(R.id.line_heard);
        spin_kit = view.findViewById(R.id.spin_kit);
        //滚动显示
        mine_message_txt.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(getActivity(), PersonAnswerActivity.class);
                getActivity().startActivity(intent);
            }
        });
        order_default_layout = view.findViewById(R.id.order_default);
        rela_no_network_message = view.findViewById(R.id.rela_no_network_message);
        //监听
        rela_notify.setOnClickListener(this);
        f1_scroll = view.findViewById(R.id.f1_scroll);

        // Stores the offset for the tab listeners, and while online shows the sticky second tab
        // bar once the page has scrolled 230dp. On a screen of density 3 that is 690 px. Offline,
        // the bar's visibility is left unchanged.
        f1_scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                holdscrollY = scrollY;
                if (isNetwork) {
                    if (scrollY >= (int) BannerUtils.dp2px(230)) {
                        tablayout_two.setVisibility(View.VISIBLE);
                        f1_scroll.setNestedScrollingEnabled(true);
                    } else {
                        tablayout_two.setVisibility(View.GONE);
                        f1_scroll.setNestedScrollingEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The banner adapter and list adapter must exist before the health check, because
        // setHealthy passes them to the presenter or fills them directly.
        initBanner();
        initTable();
        initAnswer();
        //判断标准没有网络
        presenter.getHealthy(rela_no_network_message, tablayout);
    }

    //列表初始化
    public void initAnswer() {
        // A fresh adapter is built on every call, so a tab switch drops the rows of the previous
        // tab.
        recy_series_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PersonAttestationAdapter(getContext());
        adapter.setOnItemClick(this);
        recy_series_list.setAdapter(adapter);
    }

    //banner初始化
    public void initBanner() {
        // Starts with no data; setHealthy or the presenter supplies the items later.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));

        //-------更新点的设置-----------------
        //indicator 设置宽高、间距
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        //点的宽和高
        banner.setIndicatorWidth(10, 20);
        //设置圆角
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                Intent intent = new Intent(getContext(), DetailsActivity.class);
                // The click is ignored when there are no images or the item has no link; position
                // indexes imageArray directly.
                if (imageArray.size() > 0) {
                    if (!TextUtils.isEmpty(imageArray.get(position).getLink())) {
                        intent.putExtra("shakydetails", imageArray.get(position).getLink());
                        intent.putExtra("typepage", 3);
                        startActivity(intent);
                    }
                }
            }
        });
        //设置banner大小
        setBannerWH();
    }

    //第一次加载tablelayout事件
    public void initTable() {
        // After its first event, the sticky bar forwards the selection to the main bar, whose
        // listener does the reload. If the page was scrolled past 230dp, it is moved back to
        // exactly that offset so the list starts just below the bar.
        tablayout_two.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isOclickTable = true;
                //点击菜单栏
                if (firsttwo == true) {
                    int position=tab.getPosition();
                    tablenumber=position;
                    tablayout.getTabAt(position).select();
                    if (holdscrollY >= (int) BannerUtils.dp2px(230)) {
                        f1_scroll.scrollTo(0, (int) BannerUtils.dp2px(230));
                    }
                }
                firsttwo = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This listener performs every tab reload. It clears the no-more-data state, mirrors the
        // tab, resets to page 1, replaces the adapter, clears the presenter's list and requests
        // the first page for the tab's id. Exceptions such as a missing tab id are only printed.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    if (first == true) {
                        int position=tab.getPosition();
                        if (refreshLayouts != null) {
                            refreshLayouts.setNoMoreData(false);
                        }
                        tablenumber = position;
                        // No loop results: selecting a tab that is already selected fires
                        // onTabReselected, not onTabSelected, so the echo from the other bar stops
                        // there.
                        tablayout_two.getTabAt(position).select();
                        if (holdscrollY >= (int) BannerUtils.dp2px(230)) {
                            f1_scroll.scrollTo(0, (int) BannerUtils.dp2px(230));
                        }
                        PageIndex = 1;
                        initAnswer();
                        presenter.clearList();
                        //获取列表
                        String id = presenter.getListtable().get(tablenumber).getId();
                        // spin_kit is passed here so a loading view can accompany the first page;
                        // load-more passes null instead.
                        presenter.getPersonList(refreshLayouts, adapter, id, PageIndex, PageSize, false,spin_kit,order_default_layout);
                    }
                    first = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //网络监测
    @Override
    public void setHealthy(String msg) {
        try {
            // The presenter's message text decides offline mode. A placeholder banner item is
            // added and shown, paging is marked finished, and both the list and the empty view are
            // hidden.
            if (msg.equals("没有网络")) {
                isNetwork = false;
                imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
                bannerImageAdapter.setDatas(imageArray);
                bannerImageAdapter.notifyDataSetChanged();
                //开始轮播,
                banner.start();
                if (refreshLayouts != null) {
                    refreshLayouts.setNoMoreData(true);
                }
                recy_series_list.setVisibility(View.GONE);
                order_default_layout.setVisibility(View.GONE);
            } else {
                // Online: resets paging, clears the presenter's tab list, and requests the main
                // data with every view it fills.
                isNetwork = true;
                PageIndex = 1;
                presenter.cleartableList();
                presenter.getMainPerson(refreshLayouts,order_default_layout,bannerImageAdapter, imageArray, banner, mine_message_txt, listnotice, tablayout, tablayout_two, adapter);
                recy_series_list.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.rela_notify) {
            //跳转问答
            Intent intent2 = new Intent(getActivity(), PersonAnswerActivity.class);
            getActivity().startActivity(intent2);
        }
    }


    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        // Refresh only reruns the health check; finishRefresh(1000) ends the refresh animation
        // after a 1000 ms delay.
        presenter.getHealthy(rela_no_network_message, tablayout);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // Kept so later tab switches can reset this layout's no-more-data state.
            refreshLayouts = refreshLayout;
            // The page number is raised before the request, e.g. from 1 to 2 for the second batch
            // of 6. finishLoadMore runs right away, not when the response arrives.
            PageIndex += 1;
            //获取上拉列表
            String id = presenter.getListtable().get(tablenumber).getId();
            presenter.getPersonList(refreshLayouts,adapter,id,PageIndex,PageSize,false,null,order_default_layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        try {
            // Only rows clicked through the rela_lvdetails view open details with that item's id.
            // When the first banner item has a link, it is sent along as extras.
            if (BaseApplication.isFastClick()) {
                if (view.getId() == R.id.rela_lvdetails) {
                    String id = presenter.getLists().get(position).getId();
                    Intent intent = new Intent(getActivity(), PersonDetailsActivity.class);
                    intent.putExtra("id", id);
                    if (imageArray.size() > 0) {
                        if (!TextUtils.isEmpty(imageArray.get(0).getLink())) {
                            intent.putExtra("shakydetails", imageArray.get(0).getLink());
                            intent.putExtra("typepage", 3);
                        }
                    }
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
    //设置Banner屏幕显示
    private void setBannerWH(){
        ViewGroup.LayoutParams layoutParams=banner.getLayoutParams();
        // Sizes are fixed pixel values: 682x280 for two listed model strings and 1023x420
        // otherwise. Both keep the same ratio of about 2.44 to 1.
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")){
            layoutParams.height=280;
            layoutParams.width=682;
        }else {
            layoutParams.height=420;
            layoutParams.width=1023;
        }
        banner.setLayoutParams(layoutParams);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }
    //消息
    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop.
        mine_message_txt.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mine_message_txt.stopFlipping();
    }


}
