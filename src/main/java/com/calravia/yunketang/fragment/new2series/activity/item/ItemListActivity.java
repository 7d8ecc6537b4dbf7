/*
 * Shows one series' course list under a banner, with pull-to-refresh and load-more paging.
 * initParms reads the series id before initView builds the presenter, the banner and the list, and
 * then requests page one. The presenter is handed the adapter, the spinner and the empty-state
 * view, and setBodyImg is the view callback that receives the banner images. PageIndex is the
 * shared paging cursor: onLoadMore advances it and onRefresh resets it. A row click opens
 * NewSeriesCourseDianBoActivity, or, after a login check, PlayMemberActivity with a price.
 * playposition remembers the clicked row so that an EventBus message can later mark that row as
 * bought.
 */
package com.calravia.yunketang.fragment.new2series.activity.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.been.OnMainRecyclerItemClickerListener;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.new2series.activity.been.ExtendedBeen;
import com.calravia.yunketang.fragment.new2series.activity.seriesdetails.NewSeriesCourseDianBoActivity;
import com.calravia.yunketang.fragment.newseries.been.PriceListBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsData;
import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemListActivity extends BaseActivity implements ItemListCourseContract.NewSeriesCourseView, OnRefreshListener, OnLoadMoreListener, OnMainRecyclerItemClickerListener {

    private View spinKit;
    ItemListPresenter presenter;
    SmartRefreshLayout main_SmartRefresh;
    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    Banner banner;
    RecyclerView more_rv;
    ItemListAdapter itemlistadapter;
    /**
     * A one-based page cursor shared by both refresh paths. onLoadMore advances it before each
     * request and onRefresh puts it back to 1, so pages 1, 2, 3 are requested in order.
     */
    int PageIndex = 1;
    int PageSize = 10;
    /**
     * Stays null until the first load-more callback stores the layout; initRecomment and onRefresh
     * pass this field rather than their own argument.
     */
    RefreshLayout refreshLayouts = null;
    /**
     * Backing list for both the banner adapter and banner clicks; setBodyImg keeps it at exactly
     * one entry.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter;
    AutoLinearLayout order_default_layout;
    /**
     * Read from the launch bundle in initParms, it stays 0 when no bundle is given and is sent
     * with every page request.
     */
    int Seriesid;
    /**
     * The list index of the last clicked row, which is -1 until a click happens; onGetMessage uses
     * it to flag that row as bought.
     */
    int playposition = -1;

    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            Seriesid = parms.getInt("Seriesid");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_itemdetails;
    }

    @Override
    public void initView(final View view) {
        // The activity is passed both as context and as the view callback, and the presenter must
        // exist before initRecomment issues the first request.
        presenter = new ItemListPresenter(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("精品系列课程");
        banner = (Banner) view.findViewById(R.id.banner);
        main_SmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        more_rv = (RecyclerView) view.findViewById(R.id.more_rv);
        order_default_layout = (AutoLinearLayout) findViewById(R.id.order_default_no);
        spinKit = findViewById(R.id.spin_kit);

        // The banner must be configured before images arrive through setBodyImg, and the adapter
        // must be attached before the first page request fills it.
        initBanner();
        initRecomment();
        // Registered here and unregistered in onDestroy, so onGetMessage receives events only
        // while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen messageBeen) {
        // Only this message marks a row as bought, namely the row recorded in playposition by the
        // last click, if any. The whole list is then redrawn so that the adapter hides that row's
        // price area.
        if (messageBeen.message.equals("刷新会员") && playposition >= 0) {
            itemlistadapter.getLists().get(playposition).setBuy(true);
            itemlistadapter.notifyDataSetChanged();
        }
    }

    public void initRecomment() {
        // The adapter reports both the course area click and the price click back to
        // onRecyclerItemClick.
        itemlistadapter = new ItemListAdapter(this, this);
        itemlistadapter.setOnItemClick(this);

        //系列课程服务
        more_rv.setLayoutManager(new LinearLayoutManager(this));

        more_rv.setAdapter(itemlistadapter);
        // Requests the first page; the presenter also receives the spinner and the empty-state
        // layout.
        presenter.getSeriesList(refreshLayouts, itemlistadapter, PageIndex, PageSize, Seriesid, true, spinKit, order_default_layout);//系列课程数据
    }


    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    public void initBanner() {
        bannerImageAdapter = new BannerImageAdapter(null, this);
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        // Rounding is applied again in setBannerWH after the size change.
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent it = new Intent(ItemListActivity.this, DetailsActivity.class);
                // DetailsActivity starts only when the list is non-empty and the clicked entry has
                // a non-empty link; otherwise the click does nothing.
                if (imageArray.size() > 0 && !TextUtils.isEmpty(imageArray.get(position).getLink())) {
                    it.putExtra("shakydetails", imageArray.get(position).getLink());
                    it.putExtra("typepage", 1);
                    startActivity(it);
                }
            }
        });
        setBannerWH();
    }

    @Override
    public void setBodyImg(ExtendedBeen extendedBeen) {
        // A null value leaves the current banner untouched.
        if (extendedBeen != null) {
            if (imageArray.size() > 0) {
                // Cleared first so that repeated callbacks replace the single entry instead of
                // stacking entries.
                imageArray.clear();
            }
            // The top image and the body image go into one DataBean, and the other constructor
            // arguments are fixed.
            imageArray.add(new DataBean(0, extendedBeen.getMobTopImg(), "", 0, extendedBeen.getBodyImg()));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            // The banner is started only after its data is set and the adapter is notified.
            banner.start();
        }
    }

    private void setBannerWH() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Sizes are raw pixels, not dp. The two models matched by phoneModel get 682x280 and every
        // other device gets 1023x420, which is the same ratio of about 2.44 to 1.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts = refreshLayout;
        // The cursor is advanced before the request, so the second load-more asks for page 3 with
        // PageSize 10.
        PageIndex += 1;
        presenter.getSeriesList(refreshLayout, itemlistadapter, PageIndex, PageSize, Seriesid, true, spinKit, order_default_layout);
        // The indicator closes after a fixed 1000 ms delay, whether or not the request has
        // returned.
        refreshLayout.finishLoadMore(1000);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The presenter's list is cleared first, then the cursor is reset and page 1 is requested
        // explicitly.
        presenter.clearList();
        PageIndex = 1;
        presenter.getSeriesList(refreshLayouts, itemlistadapter, 1, PageSize, Seriesid, true, spinKit, order_default_layout);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onRecyclerItemClick(View view, int position, int Tag) {
        // When isFastClick returns false, the click is ignored entirely.
        if (BaseApplication.isFastClick()) {
            // Recorded before branching so that a later buy event can find the row.
            playposition = Tag;
            if (view.getId() == R.id.line_dianbo) {
                // Posts a LiveCloseBeen for other EventBus subscribers before opening the course;
                // this activity's own onGetMessage ignores this message.
                EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                Intent Xintent = new Intent(this, NewSeriesCourseDianBoActivity.class);
                Xintent.putExtra("id", presenter.getLists().get(Tag).getId());
                startActivity(Xintent);
            } else if (view.getId() == R.id.rela_price) {
                // The price click needs a login, and when there is none the login page opens and
                // nothing else happens.
                if (!checkLogins()) {
                    return;
                }
                // Builds a SeriesDetailsBeen on the fly for a single course, with series id -1,
                // the course id and title, and a one-element price list holding the course price.
                // It is then passed on as JSON.
                SeriesDetailsBeen bean = new SeriesDetailsBeen();
                SeriesDetailsData data = new SeriesDetailsData();
                data.setSeriesTitle(presenter.getLists().get(Tag).getTitle());
                data.setSeriesId(-1);
                data.setId(presenter.getLists().get(Tag).getId());
                data.setName(presenter.getLists().get(Tag).getTitle());
                List<PriceListBeen> priceListBeenList = new ArrayList<>();
                PriceListBeen priceListBeen = new PriceListBeen();
                priceListBeen.setPrice(presenter.getLists().get(Tag).getPrice());
                priceListBeenList.add(priceListBeen);
                data.setPriceList(priceListBeenList);
                bean.setData(data);

                Intent intent1 = new Intent(ItemListActivity.this, PlayMemberActivity.class);
                intent1.putExtra("style", 55);
                intent1.putExtra("details", new Gson().toJson(bean));
                intent1.putExtra("price", presenter.getLists().get(Tag).getPrice());
                startActivity(intent1);
            }
        }
    }

    public boolean checkLogins() {
        // Any state other than LOGIN sends the user to the login page and returns false.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        }
        return true;
    }

    public void startLoginPage() {
        startActivityForResult(LoginActivity.class, 1002, true);
    }
}
