/*
 * Builds the offline-course home screen: a top image banner, a grid of course-type tabs, a
 * ViewPager carousel of tab images and a bottom image. initView wires the views, creates the
 * presenter and starts a health check. The presenter answers through setHealthy, which either
 * shows a no-network banner slide or requests the outline index; those results arrive through
 * setTable and setBottomBanner. The shared tableid field is written when the carousel page or a
 * tab changes, and it is read by every click that opens the details or scheduling screens. A
 * Handler advances the carousel every three seconds for as long as pages keep being selected.
 */
package com.calravia.yunketang.fragment.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.offline.activity.bean.BottomBannerBean;
import com.calravia.yunketang.fragment.offline.activity.bean.TypesBean;
import com.calravia.yunketang.fragment.offline.activity.details.OffineDetailsActivity;
import com.calravia.yunketang.fragment.offline.activity.huiyuan.MembervipActivity;
import com.calravia.yunketang.fragment.offline.activity.paiqi.SchedulingActivity;
import com.calravia.yunketang.fragment.offline.adapter.MyViewPagerAdapter;
import com.calravia.yunketang.fragment.offline.adapter.TabAdapter;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class OfflineCombatFragment extends BaseFragment implements OnRefreshListener, OnRecyclerItemClickerListener, OfflineCombatContract.OfflineCombatView {


    Banner banner;
    AutoLinearLayout line_xianxiakedetails,line_listshow;
    private BannerImageAdapter bannerImageAdapter;
    OfflineCombatPresenter presenter;
    TextView title_bar_text;
    AutoRelativeLayout rela_no_network,rela_no_message,left_img_view;
    /**
     * Slide data for the top banner; setHealthy adds to this list, and the same list is also
     * handed to getOutLineIndex.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    View spin_kit;
    private MainActivity activity;
    RecyclerView more_table;
    ImageView image_table,image_bottom,image_zhidu;
    AutoLinearLayout line_zhibo_top;
    /**
     * Tab list from the last setTable call; its indexes match tab grid positions and carousel
     * pages.
     */
    List<TypesBean> listtable;
    RecyclerView lubo_table;
    TabAdapter tabadapter;
    /**
     * Id of the current tab, sent as the tableid extra. It is set to the first tab's id when tabs
     * load, and changes when a tab is tapped or the carousel selects another page.
     */
    String tableid;
    /**
     * Carousel pages, one ImageView per tab; the Handler reads the list's size to wrap the
     * auto-scroll.
     */
    private List<ImageView> list = new ArrayList<>();
    ViewPager mVp;
    private int[] images;
    private int prevPosition = 0; //上一页面的位置
    SmartRefreshLayout main_SmartRefresh;
    @Override
    public int bindLayout() {
        return R.layout.offlinecombat;
    }

    @Override
    public void initView(View view) {
        activity = (MainActivity) getActivity();
        // The fragment is passed in as the OfflineCombatView that receives setHealthy, setTable
        // and setBottomBanner.
        presenter = new OfflineCombatPresenter(this, getContext(), getActivity());
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        left_img_view.setVisibility(View.GONE);
        title_bar_text.setText(Const.threepositionTitle);
        line_listshow = view.findViewById(R.id.line_listshow);
        rela_no_network = view.findViewById(R.id.rela_no_network);
        banner = view.findViewById(R.id.banner);
        spin_kit = view.findViewById(R.id.spin_kit);
        more_table = view.findViewById(R.id.more_table);
        image_table = view.findViewById(R.id.image_table);
        line_zhibo_top = view.findViewById(R.id.line_zhibo_top);
        image_bottom = view.findViewById(R.id.image_bottom);
        lubo_table = view.findViewById(R.id.lubo_table);
        image_zhidu = view.findViewById(R.id.image_zhidu);
        mVp = view.findViewById(R.id.mVp);
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        line_xianxiakedetails = view.findViewById(R.id.line_xianxiakedetails);
        line_xianxiakedetails.setOnClickListener(this);
        // initBanner runs before the health check because setHealthy uses bannerImageAdapter
        // directly.
        initBanner();
        presenter.getHealthy(rela_no_network,line_listshow);
        initTable();
        line_zhibo_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        image_zhidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MembervipActivity.class));
            }
        });
    }



    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Only the details row routes its clicks here; it opens the details screen for the current
        // tableid.
        switch (v.getId()) {
            case R.id.line_xianxiakedetails:
                Intent intent = new Intent(getContext(), OffineDetailsActivity.class);
                intent.putExtra("tableid", tableid);
                startActivity(intent);
                break;
        }

    }

    public void initBanner() {
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        // dp2px converts density-independent sizes to pixels: 20 dp between indicator dots, 10 dp
        // margins and 5 dp corner rounding.
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The scheduling screen opens only when isFastClick returns true. Every slide
                // opens it with the current tableid and type 0, whichever slide was tapped.
                if (BaseApplication.isFastClick()) {
                    Intent intent = new Intent(getContext(), SchedulingActivity.class);
                    intent.putExtra("tableid", tableid);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        });
        setBannerWH();
    }
    public void initTable() {
        tabadapter = new TabAdapter(getContext());
        tabadapter.setOnItemClick(this);
        // Turning off focus and nested scrolling makes the grid scroll with its parent instead of
        // on its own.
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tabadapter);
    }

    @Override
    public void setHealthy(String body) {
        // The presenter reports a failed health check with the literal text for "no network". In
        // that case one placeholder slide is added and the banner is started, so the banner is not
        // left empty.
        if (body.equals("没有网络")) {
            imageArray.clear();
            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
        } else {
            try {
                // Otherwise the presenter is asked for the outline index and fills the banner
                // adapter, imageArray and banner directly; any exception thrown while starting
                // that request is printed and dropped.
                presenter.getOutLineIndex(bannerImageAdapter, 0, 1, imageArray, banner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTable(List<TypesBean> listtable) {
        this.listtable = listtable;
        // The grid gets one column per tab up to five, so 3 tabs give 3 columns and 8 tabs wrap
        // into rows of 5. An empty list sets no layout manager.
        if (this.listtable.size() == 3) {
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else if (this.listtable.size() == 2) {
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else if (this.listtable.size() == 1) {
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        } else if (this.listtable.size() == 4) {
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        } else if (this.listtable.size() >= 5) {
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        }
        tabadapter.setLists(this.listtable);
        // Marks the first tab selected before the carousel is built, so page 0 matches the
        // highlighted tab.
        tabadapter.setBe_selected_item(0);
        if (!this.listtable.isEmpty()) {
            tableid = this.listtable.get(0).getId();
        }
        tabadapter.notifyDataSetChanged();
        initLunBo(this.listtable);
    }

    public void initLunBo(List<TypesBean> mdata) {
        list.clear();
        for (int i = 0; i < mdata.size(); i++) {
            // Each tab becomes one carousel page showing its mobile image, which Glide loads
            // asynchronously. Tapping any page opens details with whatever tableid is current, not
            // with the tapped page's id.
            ImageView iv = new ImageView(getContext());
            Glide.with(getContext()).load(mdata.get(i).getMobImg()).into(iv);
            list.add(iv);
            DisplayMetrics dm = new DisplayMetrics();
            float y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30, dm);
            float x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30, dm);
            LinearLayout.LayoutParams pms = new LinearLayout.LayoutParams((int) x, (int) y);
            pms.leftMargin = 5;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), OffineDetailsActivity.class);
                    intent.putExtra("tableid", tableid);
                    startActivity(intent);
                }
            });

        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(list);
        mVp.setAdapter(adapter);

        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 将下方对应的图片点亮
                prevPosition = position;
                // The body runs only when the page differs from the highlighted tab, so selecting
                // the already highlighted page changes neither tableid nor image_table. Errors,
                // such as a position past the end of listtable, are printed and ignored.
                try {
                    //                        判断position 和点击的是不是不同 不同添加
                    if (tabadapter.getBe_selected_item() != position) {
                        tabadapter.setBe_selected_item(position);
                        tabadapter.notifyDataSetChanged();
                        tableid = listtable.get(position).getId();
                        Glide.with(getContext()).load(listtable.get(position).getMobImg()).into(image_table);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every selection cancels pending ticks and schedules a new one 3000 ms later.
                // This is what keeps the auto-scroll going, since handleMessage never reschedules
                // itself.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(0, 3 * 1000);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Schedules the first tick once the carousel is built.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 3 * 1000);
        }
    }

    /**
     * Auto-scroll tick: moves one page forward and wraps to the first page. For example, with 3
     * pages, item 2 becomes (2+1) % 3 = 0. The resulting onPageSelected schedules the next tick;
     * with a single page the item stays 0, the selection does not change, and scrolling stops.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The empty check avoids a modulo by zero before any pages exist.
            if (msg.what == 0 && !list.isEmpty()) {
                //使viewpager中图片滑动
                int currentItem = mVp.getCurrentItem();
                currentItem++;
                mVp.setCurrentItem(currentItem % list.size());
            }
        }
    };

    @Override
    public void onDestroy() {
        // After the superclass call, queued ticks are dropped so they cannot scroll mVp once the
        // fragment is destroyed.
        super.onDestroy();
        //取消消息
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setBottomBanner(BottomBannerBean body) {
        // A null bottom banner leaves image_bottom unchanged.
        if (body != null) {
            Glide.with(getContext()).load(body.getImgUrl()).into(image_bottom);
        }
    }

    /**
     * Runs the same health-check reload as pull-to-refresh, without a refresh layout to finish.
     */
    public void OnRefresh() {
        presenter.getHealthy(rela_no_network,line_listshow);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getHealthy(rela_no_network,line_listshow);
        // The refresh indicator closes after 1000 ms, whatever the request's outcome.
        refreshLayout.finishRefresh(1000);
    }

    private void setBannerWH() {
        // Uses fixed pixel sizes: two phone models read from BaseApplication.phoneModel get
        // 682x280, and all others get 1023x420. Both sizes keep the same ratio, since 1023/420 and
        // 682/280 are both about 2.44.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (BaseApplication.phoneModel.equals("Redmi 8A")||BaseApplication.phoneModel.equals("AGS-L09")){
            layoutParams.height = 280;
            layoutParams.width = 682;
        } else {
            layoutParams.height = 420;
            layoutParams.width = 1023;
        }
        banner.setLayoutParams(layoutParams);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Only taps on the line_bag view react: they store the tapped tab's id in tableid and open
        // its details screen.
        switch (v.getId()) {
            case R.id.line_bag:
                prevPosition = position;
                tableid = listtable.get(prevPosition).getId();
                Intent intent = new Intent(getContext(), OffineDetailsActivity.class);
                intent.putExtra("tableid", tableid);
                startActivity(intent);
                break;

        }
    }
    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }
    public boolean checkLogin() {
        // Returns true only in the LOGIN state; otherwise it opens the login screen first and
        // returns false, so callers should stop their action.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }
    public void startLoginPage() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }
}
