/*
 * Shows a screen that, when the IsJudge extra is true, fills a banner, a five-column category
 * grid, a live-course list and a paged recommendation list, and otherwise only shows an alternate
 * layout. BaseActivity drives the lifecycle through bindLayout, initParms, initView and
 * doBusiness. initView creates the presenter first, then builds every adapter, and only then hands
 * those adapters and views to JudjePrefecturePresenter, which fills them. Pull-to-refresh and
 * load-more share the page counter in coursepageindex. All item clicks go through
 * onRecyclerItemClick, which reads lists by position and starts detail screens tagged with intype.
 */
package com.calravia.yunketang.fragment.my.activity.judje;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.LiveDetailsTableActivity;
import com.calravia.yunketang.activity.more.classify.MoreClassActivity;
import com.calravia.yunketang.activity.search.SearchActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.adapter.DirentAdapter;
import com.calravia.yunketang.fragment.home.adapter.LuBoTableAdapter;
import com.calravia.yunketang.fragment.home.adapter.RecommentMoreAdapter;
import com.calravia.yunketang.fragment.home.been.TableBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.calravia.yunketang.utils.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JudjePrefectureActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, JudjePrefectureContract.JudjePrefectureView {

    SubsamplingScaleImageView kctx_info_js_img;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_no_isjudge;
    AutoLinearLayout line_yes_isjudge;
    RecyclerView lubo_table;
    RecyclerView lubo_rv;
    View spin_kit;
    AutoRelativeLayout rela_nohot_message;
    RecyclerView zhibo_rv;
    AutoRelativeLayout rela_more;
    AutoRelativeLayout rela_up;
    AutoRelativeLayout line_monthshow;
    ImageView image_sousuo;
    SmartRefreshLayout main_SmartRefresh;


    JudjePrefecturePresenter judjepre;
    /**
     * Read from the launching Intent in initParms and false when the extra is absent, which leaves
     * the screen on the line_no_isjudge layout with no data requests.
     */
    boolean IsJudge= false;
    Banner banner;
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter;

    private RecommentMoreAdapter recommentadapter;


    /**
     * One-based page number for the recommendation list: reset to 1 on refresh and incremented
     * before each load-more, so the first load-more after a refresh asks for page 2 with
     * coursepagesize 2 items.
     */
    int coursepageindex =1;
    int coursepagesize = 2;


    LuBoTableAdapter tableadapter;
    /**
     * Passed unchanged to every screen started from here (details, search, class list, live
     * details) and never reassigned in this class.
     */
    String intype = "1";
    DirentAdapter direntadapter = null;
    /**
     * Stays null until the first onLoadMore stores the layout, so the main-page requests from
     * initView and setNotice receive null until then.
     */
    RefreshLayout refreshLayouts = null;
    /**
     * Reused by the String overload of startIntentLive, while intent below is reused by the int
     * overload.
     */
    Intent intents = null;
    Intent intent = null;


    @Override
    public int bindLayout() {
        return R.layout.activity_judje;
    }

    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        Intent getintent = getIntent();
        if (getintent != null) {
            IsJudge = getintent.getBooleanExtra("IsJudge",false);
        }
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before initMain runs, because initMain calls
        // judjepre.setBannerWH; moving this line below initMain would throw a
        // NullPointerException.
        judjepre = new JudjePrefecturePresenter(this,this);
        kctx_info_js_img = view.findViewById(R.id.kctx_info_js_img);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("法院专区");
        left_img_view.setOnClickListener(this);
        line_no_isjudge = findViewById(R.id.line_no_isjudge);
        line_yes_isjudge = findViewById(R.id.line_yes_isjudge);
        lubo_table = findViewById(R.id.lubo_table);
        lubo_rv = findViewById(R.id.lubo_rv);
        spin_kit = view.findViewById(R.id.spin_kit);
        rela_nohot_message = view.findViewById(R.id.rela_nohot_message);
        zhibo_rv = view.findViewById(R.id.zhibo_rv);
        rela_more = view.findViewById(R.id.rela_more);
        rela_up = view.findViewById(R.id.rela_up);
        line_monthshow = view.findViewById(R.id.line_monthshow);
        rela_more.setOnClickListener(this);
        rela_up.setOnClickListener(this);
        image_sousuo = view.findViewById(R.id.image_sousuo);
        image_sousuo.setOnClickListener(this);
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);//监听Refresh下拉刷新
        main_SmartRefresh.setOnLoadMoreListener(this);//监听上拉加载
        // All three adapters are created here, before the IsJudge branch, because that branch
        // fills bannerImageAdapter and passes the other adapters to the presenter.
        initMain();
        initTable();
        initRecomment();
        if (IsJudge) {
            image_sousuo.setVisibility(View.VISIBLE);
            line_no_isjudge.setVisibility(View.GONE);
            line_yes_isjudge.setVisibility(View.VISIBLE);
            // A single locally built DataBean is given to the banner so it has one page to show
            // before any banner request runs.
            imageArray.add(new DataBean(0, "法律专区", "", 0, ""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
            // Requests the main page with 2 and 4 as the exampagesize and reviewpagesize
            // arguments; refreshLayouts is still null at this point.
            judjepre.getMainHomePageHttp(refreshLayouts,line_monthshow,rela_more,rela_up,direntadapter,tableadapter, recommentadapter, 2,4,rela_nohot_message);
        }else {
            line_no_isjudge.setVisibility(View.VISIBLE);
            line_yes_isjudge.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNotice() {
        // Contract callback that repeats the same main-page request as initView, passing whatever
        // refreshLayouts holds by now.
        judjepre.getMainHomePageHttp(refreshLayouts,line_monthshow,rela_more,rela_up,direntadapter,tableadapter, recommentadapter, 2,4,rela_nohot_message);
    }

    /**
     * Also creates the live-course list, so calling initZhiBo again elsewhere would replace
     * direntadapter and detach the one the presenter was given.
     */
    public void initTable() {
        //初始化
        tableadapter = new LuBoTableAdapter(JudjePrefectureActivity.this, this);
        tableadapter.setOnItemClick(this);
        // Five columns; focus and nested scrolling are turned off so the grid scrolls with its
        // parent instead of on its own.
        GridLayoutManager layoutManager=new GridLayoutManager(this, 5);
        lubo_table.setLayoutManager(layoutManager);
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);

        //初始化直播
        initZhiBo();
    }
    public void initZhiBo() {
        //初始化
        direntadapter = new DirentAdapter(JudjePrefectureActivity.this, this);
        direntadapter.setOnItemClick(this);
        LinearLayoutManager manager = new LinearLayoutManager(JudjePrefectureActivity.this);
        zhibo_rv.setLayoutManager(manager);
        zhibo_rv.setAdapter(direntadapter);
    }

    public void initRecomment() {
        //初始化
        recommentadapter = new RecommentMoreAdapter(JudjePrefectureActivity.this, this);
        recommentadapter.setOnItemClick(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(JudjePrefectureActivity.this);
        lubo_rv.setLayoutManager(mLinearLayoutManager);
        lubo_rv.setAdapter(recommentadapter);
    }

    public void initMain() {
        banner = (Banner) findViewById(R.id.banner);
        // Created with null data; initView or getBannerImage supply the items later.
        bannerImageAdapter = new BannerImageAdapter(null, this);
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        // Every banner click opens DetailsActivity with only intype, ignoring the clicked data and
        // position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent i = new Intent(JudjePrefectureActivity.this, DetailsActivity.class);
                i.putExtra("intype", intype);
                startActivity(i);
            }
        });
        judjepre.setBannerWH(banner);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        try {
            // Glide's into(ImageView) does not accept a SubsamplingScaleImageView, so a
            // CustomViewTarget converts the loaded Drawable to a Bitmap itself; load failure and
            // clearing do nothing, leaving the view empty.
            Glide.with(this).load("https://clientcdn.example/fayuan/fayuanShow.png").into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {

                }
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    Bitmap b = ImageUtils.drawable2Bitmap(resource);
                    // drawable2Bitmap may return null, in which case the view is left unchanged.
                    if (b != null) {
                        kctx_info_js_img.setZoomEnabled(false);//不允许手势缩放
                        kctx_info_js_img.setImage(ImageSource.bitmap(b));
                    }
                }
                @Override
                protected void onResourceCleared(Drawable placeholder) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.image_sousuo:
                //跳转搜索页面
                Bundle bundle = new Bundle();
                bundle.putString("intype", intype);
                startActivity(SearchActivity.class, bundle, true);
                break;
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_more:
                // Both buttons go to the presenter together with the live-course adapter so it can
                // update the list and the buttons; rela_up uses the addDirentTwoValue variant.
                judjepre.addDirentValue(direntadapter,rela_more, rela_up);
                break;
            case R.id.rela_up:
                judjepre.addDirentTwoValue(direntadapter,rela_more, rela_up);
                break;
        }
    }


    /**
     * 上拉加载
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        //请求数据并增加到item
        refreshLayouts = refreshlayout;
        coursepageindex++;
        // The index was incremented just above, so after a refresh the first call here asks for
        // page 2.
        judjepre.getRecommentHttp(refreshLayouts, recommentadapter, coursepageindex, coursepagesize, rela_nohot_message, false, spin_kit);
        // The footer closes after 1000 ms whether or not the request has finished, so a slow
        // response can arrive after the spinner is gone.
        refreshlayout.finishLoadMore(1000);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // Resetting to 1 and clearing the presenter's item list first means the next load-more
            // starts from page 2 again on an empty list.
            coursepageindex = 1;
            judjepre.clearItemList();
            judjepre.getBannerImage(bannerImageAdapter, imageArray, banner);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept outside the try so the refresh header always closes, even if clearing or the banner
        // request throws.
        refreshLayout.finishRefresh(1000);//延迟一千毫秒关闭刷新
    }

    /**
     * Dispatches on the clicked child view's id, and each branch runs only when
     * BaseApplication.isFastClick returns true. A pos that is out of range for the list being read
     * throws and is swallowed by the catch.
     */
    @Override
    public void onRecyclerItemClick(View view, int pos) {
        try {
            if (view.getId() == R.id.line_dianbo) {
                //打开点播详情
                if (BaseApplication.isFastClick()) {
                    // Uses the int overload: pos indexes getReviewlist and the literal 1 is sent
                    // as From.
                    startIntentLive(pos, 1);
                }
            } else if (view.getId() == R.id.line_more || view.getId() == R.id.image_tag) {
                if (BaseApplication.isFastClick()) {
                    String name = judjepre.getReviewlist().get(pos).getDomainName();
                    String id = judjepre.getReviewlist().get(pos).getId();
                    Intent intent = new Intent(JudjePrefectureActivity.this, MoreClassActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("FileId", id);
                    intent.putExtra("intype", intype);
                    startActivity(intent);
                }
            } else if (view.getId() == R.id.f4_play_record) {
                if (BaseApplication.isFastClick()) {
                    // The grid branch reads its item from tableadapter's own list, while line_more
                    // and image_tag read from the presenter's review list.
                    String name = tableadapter.getLists().get(pos).getDomainName();
                    String id = tableadapter.getLists().get(pos).getId();
                    Intent intent = new Intent(JudjePrefectureActivity.this, MoreClassActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("FileId", id);
                    intent.putExtra("intype", intype);
                    startActivity(intent);
                }
            } else if (view.getId() == R.id.line_live) {
                //点击的是直播课程
                if (BaseApplication.isFastClick()) {
                    // Uses the String overload: the id comes from getDirentlistone at pos, and the
                    // literal 1 becomes the From extra, not a list position.
                    startIntentLive(1, judjepre.getDirentlistone().get(pos).getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int pos) {

    }


    /**
     * Here pos is written as the From extra and id as id, and an event is posted on the default
     * EventBus before the details screen starts. Any failure is shown to the user as a toast of
     * the exception text.
     */
    public void startIntentLive(int pos, String id) {
        try {
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));//通知画中画关闭
            intents = new Intent(JudjePrefectureActivity.this, LiveDetailsTableActivity.class);
            intents.putExtra("id", id);
            intents.putExtra("From", pos);
            intents.putExtra("intype", intype);
            startActivity(intents);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(JudjePrefectureActivity.this, e.toString());
        }
    }


    /**
     * Here pos selects the review item whose id is sent and index becomes From; an out-of-range
     * pos throws before any event is posted.
     */
    public void startIntentLive(int pos, int index) {
        try {
            String lastid = judjepre.getReviewlist().get(pos).getId();
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));//通知画中画关闭
            intent = new Intent(JudjePrefectureActivity.this, LiveDetailsTableActivity.class);
            intent.putExtra("id", lastid);
            intent.putExtra("From", index);
            intent.putExtra("intype", intype);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(JudjePrefectureActivity.this, e.toString());
        }
    }

}
