/*
 * Drives the offline tab screen. initView finds the views, configures the top banner and the tab
 * grid, and starts the presenter's reachability check. If the result is the presenter's marker
 * string, setHealthy shows a placeholder banner entry; otherwise it fetches the index page, whose
 * callbacks land in setTable and setBottomBanner. setTable sizes the tab grid by tab count and
 * builds an image ViewPager that a Handler advances every three seconds; page changes keep the tab
 * highlight, tableid and the image_table picture in step. tableid is the shared state that the
 * detail, banner and pager click paths pass on as the "tableid" extra.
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

public class OfflineCombatTwoFragment extends BaseFragment implements OnRefreshListener, OnRecyclerItemClickerListener, OfflineCombatContract.OfflineCombatView {
    OfflineCombatPresenter presenter;
    AutoLinearLayout line_xianxiakedetails;
    private BannerImageAdapter bannerImageAdapter;
    /**
     * Shared by reference with the presenter and the banner adapter; the presenter clears and
     * refills it, and setHealthy appends the offline placeholder to it.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<DataBean>();
    private MainActivity activity;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    Banner banner;
    View spin_kit;
    SmartRefreshLayout main_SmartRefresh;
    AutoLinearLayout line_listshow;

    RecyclerView more_table;
    TabAdapter tabadapter;

    /**
     * Set by setTable; tab clicks and page selection both look up entries in it by position.
     */
    List<TypesBean> listtable;

    AutoRelativeLayout rela_no_network;
    /**
     * Null until setTable receives tabs and sets it to the first tab's id; tab clicks and pager
     * page selection update it. Every detail or scheduling intent sends whatever value it holds at click time.
     */
    String tableid;
   RecyclerView lubo_table;
    AutoLinearLayout line_zhibo_top;
    ImageView image_bottom;
    ImageView image_table;
    ImageView image_zhidu;
    private int [] images;
    ViewPager mVp;
    /**
     * One ImageView per tab. The pager adapter shows these views, and the Handler uses the list's
     * size to wrap around.
     */
    private List<ImageView> list = new ArrayList<>();
    private int prevPosition = 0;
    @Override
    public int bindLayout() {
        return R.layout.offlinecombat2;
    }
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(final View view) {
        // The cast requires the host activity to be a MainActivity.
        activity = (MainActivity) getActivity();
        presenter=new OfflineCombatPresenter(this,getContext(),getActivity());
        title_bar_text=view.findViewById(R.id.title_bar_text);
        left_img_view=view.findViewById(R.id.left_img_view);
        left_img_view.setVisibility(View.GONE);
        title_bar_text.setText(Const.threepositionTitle);
        line_listshow=view.findViewById(R.id.line_listshow);
        rela_no_network=view.findViewById(R.id.rela_no_network);
        banner=view.findViewById(R.id.banner);
        spin_kit=view.findViewById(R.id.spin_kit);


        more_table=view.findViewById(R.id.more_table);

        image_table=view.findViewById(R.id.image_table);

        line_zhibo_top=view.findViewById(R.id.line_zhibo_top);
        image_bottom=view.findViewById(R.id.image_bottom);
        lubo_table=view.findViewById(R.id.lubo_table);
        image_zhidu=view.findViewById(R.id.image_zhidu);
        mVp = (ViewPager) view.findViewById(R.id.mVp);

        main_SmartRefresh=view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        line_xianxiakedetails=view.findViewById(R.id.line_xianxiakedetails);
        line_xianxiakedetails.setOnClickListener(this);
        // initBanner must run before getHealthy, because the setHealthy callback writes into
        // bannerImageAdapter and calls banner.start.
        initBanner();
        presenter.getHealthy(rela_no_network, line_listshow);
        initTable();
        // The listener's body is empty, so clicks on this view do nothing.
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
    public void widgetClick(View v) {
        // Opens the detail screen with the current tableid, which may still be null if no tab has
        // been chosen.
        switch (v.getId()) {
            case R.id.line_xianxiakedetails:
                Intent intent=new Intent(getContext(), OffineDetailsActivity.class);
                intent.putExtra("tableid",tableid);
               startActivity(intent);
                break;
        }
    }
    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Only clicks on the line_bag child react. They record the tapped tab's id in tableid
        // before opening the detail screen, so later banner and pager clicks also carry that id.
        if (v.getId() == R.id.line_bag) {
            this.prevPosition=position;
            tableid=listtable.get(position).getId();
            Intent intent=new Intent(getContext(), OffineDetailsActivity.class);
            intent.putExtra("tableid",tableid);
            startActivity(intent);
        }
    }


    public void initBanner() {
        // The adapter starts with no data; setHealthy or the presenter supplies imageArray later
        // through setDatas.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        //设置indicator 的四周的间距
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        //设置indicator 的圆点大小
        banner.setIndicatorRadius(0);
        //设置indicator 选中状态的宽和未选中状态的宽度
        banner.setIndicatorWidth(10, 20);

        //设置圆角半径
        banner.setBannerRound(BannerUtils.dp2px(5));
        // isFastClick gates rapid repeat taps. The scheduling screen receives the current tableid
        // plus type 1, whichever banner position was tapped.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (BaseApplication.isFastClick()) {
                    Intent intent=new Intent(getContext(), SchedulingActivity.class);
                    intent.putExtra("tableid",tableid);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            }
        });
        setBannerWH();
    }

    public void initTable(){
        tabadapter=new TabAdapter(getContext());
        tabadapter.setOnItemClick(this);
        // Turning off focus and nested scrolling lets the grid move with its surrounding scroll
        // container instead of scrolling or taking focus on its own.
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tabadapter);
    }
    @Override
    public void setHealthy(String result) {
        // An exact match with the marker string means the reachability call failed. That same
        // string also becomes the image field of the placeholder entry shown in the banner.
        if(result.equals("\u6ca1\u6709\u7f51\u7edc")){
            imageArray.clear();
            imageArray.add(new DataBean(0,"\u6ca1\u6709\u7f51\u7edc","",0,""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
        }else{
            try {
                // Requests page 1 with page size 1; any exception thrown while starting the
                // request is printed and swallowed.
                presenter.getOutLineIndex(bannerImageAdapter, 1, 1, imageArray, banner);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTable(List<TypesBean> data) {
        listtable=data;
        // The column count equals the tab count for 1 to 4 tabs and is capped at 5 from five tabs
        // up. For example, 7 tabs give 5 columns over two rows (5 + 2). With 0 tabs no layout
        // manager is set here.
        if(data.size()==3){
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }else if(data.size()==2){
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }else if(data.size()==1){
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        }else if(data.size()==4) {
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        }else if(data.size()>=5) {
            lubo_table.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        }
        tabadapter.setLists(listtable);
        // The first tab is highlighted, and tableid takes its id.
        tabadapter.setBe_selected_item(0);
        if (!listtable.isEmpty()) {
            tableid = listtable.get(0).getId();
        }
        tabadapter.notifyDataSetChanged();
        initLunBo(listtable);
    }

    public void initLunBo(List<TypesBean> data){
        // Each tab gets its own ImageView, loaded through Glide from getMobImg and added to list
        // in tab order, so pager page i matches tab i.
        list.clear();
        for (int i = 0; i < data.size(); i++) {
            ImageView v = new ImageView(getContext());
            Glide.with(getContext()).load(data.get(i).getMobImg()).into(v);
            list.add(v);

            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            // COMPLEX_UNIT_PX returns the value unchanged, so both sizes come out as 30, giving a
            // 30×30 layout with a left margin of 5.
            int intValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30, mDisplayMetrics);
            int intValue2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30, mDisplayMetrics);
            params.width = intValue;
            params.height = intValue2;
            params.leftMargin = 5;
            // The click reads tableid when the tap happens, not this item's own id, so it opens
            // whichever type was last selected.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getContext(), OffineDetailsActivity.class);
                    intent.putExtra("tableid",tableid);
                    startActivity(intent);
                }
            });
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(list);
        mVp.setAdapter(adapter);

        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                prevPosition=position;
                try {
                    // State is updated only when the page differs from the highlighted tab: the
                    // highlight moves, tableid takes that tab's id and image_table loads its
                    // picture. An exception here is printed, and the timer below is still reset.
                    if(tabadapter.getBe_selected_item()!=position){
                        tabadapter.setBe_selected_item(position);
                        tabadapter.notifyDataSetChanged();
                        tableid=listtable.get(position).getId();
                        Glide.with(getContext()).load(listtable.get(position).getMobImg()).into(image_table);
                    }
                }catch ( Exception e){
                    e.printStackTrace();
                }
                // Clearing and re-posting restarts the three-second countdown after every page
                // change, manual or automatic. Because setCurrentItem in the Handler lands here,
                // each step schedules the next one.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(0, 3000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Schedules the first automatic advance three seconds after the pager is filled.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }


    // Advances the page carousel one step, wrapping around at the end
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The list.size() check avoids a modulo by zero before any tabs arrive. With 3 pages
            // at item 2, 2 + 1 = 3 and 3 % 3 = 0, so the pager returns to the first page.
            if (msg.what == 0 && list.size() > 0) {
                int item = mVp.getCurrentItem() + 1;
                mVp.setCurrentItem(item % list.size());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops the pager from advancing after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void setBottomBanner(BottomBannerBean bottomBanner) {
        // With a null banner, image_bottom keeps its previous picture.
        if(bottomBanner!=null) {
            Glide.with(getContext()).load(bottomBanner.getImgUrl()).into(image_bottom);
        }
    }

    /**
     * Repeats the reachability check and index load without touching the refresh layout's
     * indicator.
     */
    public void OnRefresh() {
        presenter.getHealthy(rela_no_network, line_listshow);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getHealthy(rela_no_network, line_listshow);
        // The indicator is dismissed after a fixed 1000 ms, whether or not the request has
        // finished.
        refreshlayout.finishRefresh(1000);
    }

    private void setBannerWH() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Two specific device model strings get a smaller fixed pixel size. 682×280 and 1023×420
        // share the same ratio (about 2.44), the smaller being two thirds of the larger.
        if(BaseApplication.phoneModel.equals("Redmi 8A")||BaseApplication.phoneModel.equals("AGS-L09")){
            layoutParams.height = 280;
            layoutParams.width =682;
        }else{
            layoutParams.height = 420;
            layoutParams.width =1023;
        }
        banner.setLayoutParams(layoutParams);
        //设置圆角半径
        banner.setBannerRound(BannerUtils.dp2px(5));
    }
    public boolean checkLogin() {
        // Any state other than LOGIN opens the login screen and returns false, so callers can stop
        // their action.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }

    public void startLoginPage() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

}
