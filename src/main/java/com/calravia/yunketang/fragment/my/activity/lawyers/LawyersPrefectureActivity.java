/*
 * Builds the intern-lawyer area screen. The launching intent's flag picks one of two layouts, and
 * only the lawyer layout gets data: a one-item banner, a five-column category grid, a live list
 * and a paged review list. The base activity's hooks do the setup: initParms reads the flag,
 * initView binds views and creates the presenter and adapters, and doBusiness loads a fixed header
 * picture. Adapters, the refresh layout and the toggle views are handed to the presenter, which
 * fills them. Pull-to-refresh resets paging and reloads the banner, load-more asks for the next
 * review page, and clicks open search, category or live-detail screens.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers;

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

//实习律师专区
public class LawyersPrefectureActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, LawyersPrefectureContract.LawyersPrefectureView {
    /**
     * Header picture view; doBusiness loads one remote image into it with zoom turned off.
     */
    SubsamplingScaleImageView kctx_info_js_img;

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;

    AutoLinearLayout line_no_islawyers;
    AutoLinearLayout line_yes_islawyer;


    LuBoTableAdapter tableadapter;//直播分类

    RecyclerView lubo_table;
    RecyclerView lubo_rv;
    View spin_kit;
    AutoRelativeLayout rela_nohot_message;


    private RecommentMoreAdapter recommentadapter;//推荐更多
    RecyclerView zhibo_rv;

    AutoRelativeLayout rela_more;
    AutoRelativeLayout rela_up;
    AutoRelativeLayout line_monthshow;



    ImageView image_sousuo;

    private BannerImageAdapter bannerImageAdapter;

    Banner banner;
    SmartRefreshLayout main_SmartRefresh;
    LawyersPrefecturePresenter presenter;
    /**
     * Sent as the "intype" extra on banner and live-detail intents; the search and category
     * intents put a literal "2" instead.
     */
    String intype = "2";
    /**
     * Chooses which layout is shown and whether any request is made; it stays false when the
     * intent lacks the extra.
     */
    boolean isLawyer=false;


    private ArrayList<DataBean> imageArray = new ArrayList<DataBean>();


    /**
     * Review paging starts at page 1 and is incremented before each load-more, so the first
     * load-more asks for page 2 with 2 items.
     */
    int coursepageindex = 1;
    int coursepagesize = 2;


    DirentAdapter direntadapter = null;

    /**
     * Stays null until the first load-more, so the home-page requests made from initView pass a
     * null refresh layout.
     */
    RefreshLayout refreshLayouts = null;

    /**
     * Reused by the two startIntentLive overloads; each call builds a new Intent into its own
     * field.
     */
    Intent intents = null;
    Intent intent = null;

    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        Intent     in=  getIntent();
        if (in!=null){
            // initView reads isLawyer, so this flag must be set before views are built.
            isLawyer=  in.getBooleanExtra("isLawyer",false);
        }
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before initMain runs, because initMain calls
        // presenter.setBannerWH.
        presenter = new LawyersPrefecturePresenter(this, this);
        kctx_info_js_img = view.findViewById(R.id.kctx_info_js_img);

        title_bar_text = findViewById(R.id.title_bar_text);

        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("实习律师专区");
        left_img_view.setOnClickListener(this);

        line_no_islawyers=findViewById(R.id.line_no_islawyers);
        line_yes_islawyer=findViewById(R.id.line_yes_islawyer);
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
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        // These three calls create the banner, category, live and review adapters; the presenter
        // request below receives them, so it must come after.
        initMain();

        initTable();
        initRecomment();
        if (isLawyer){
            image_sousuo.setVisibility(View.VISIBLE);
            line_no_islawyers.setVisibility(View.GONE);
            line_yes_islawyer.setVisibility(View.VISIBLE);
            // A single placeholder entry with empty strings, enough to show one slide; banner
            // clicks ignore the entry's data.
            imageArray.add(new DataBean(0, "律协专区", "", 0, ""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();

            // The 2 and 4 arrive as isPerTop and domainNumTop, which the model sends as expTop and
            // domainTop.
            presenter.getMainHomePageHttp(refreshLayouts, line_monthshow, rela_more, rela_up, direntadapter, tableadapter, recommentadapter, 2, 4, rela_nohot_message);

        }else {
            // Non-lawyers get no banner data and no request, and the search icon keeps its layout
            // default.
            line_no_islawyers.setVisibility(View.VISIBLE);
            line_yes_islawyer.setVisibility(View.GONE);

        }

    }

    @Override
    public void setNotice() {
        // Repeats the exact home-page request from initView; after a load-more it carries the
        // stored refresh layout instead of null.
        presenter.getMainHomePageHttp(refreshLayouts, line_monthshow, rela_more, rela_up, direntadapter, tableadapter, recommentadapter, 2, 4, rela_nohot_message);
    }


    @Override
    public void doBusiness(Context mContext) {

        setThisStatusBarTextColor(true);

        try {
            // Glide cannot draw straight into SubsamplingScaleImageView, so a custom target takes
            // the drawable and converts it to a bitmap for ImageSource.
            Glide.with(this)
                    .load("https://clientcdn.example/lvxie/lvxieshowapp.png")
                    .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Bitmap bmp = ImageUtils.drawable2Bitmap(resource);
                            // A null conversion leaves the view empty. Failure and clear callbacks
                            // do nothing, so a failed load shows no error.
                            if (bmp != null) {
                                kctx_info_js_img.setZoomEnabled(false);
                                kctx_info_js_img.setImage(ImageSource.bitmap(bmp));
                            }
                        }

                        @Override
                        protected void onResourceCleared(Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here; a failed download goes
            // to onLoadFailed.
            e.printStackTrace();
        }


    }

    @Override
    public void widgetClick(View v) {
        // Dispatches clicks for the back button, search icon and the two live-list toggles
        // registered in initView.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;

            case R.id.image_sousuo:
                Bundle bundle = new Bundle();
                bundle.putString("intype","2");
                startActivity(SearchActivity.class,bundle,true);
                break;
            //更多直播
            case R.id.rela_more:
                // Hands the live adapter and both toggle views to the presenter, which decides the
                // list contents and which toggle is visible.
                presenter.addDirentValue(direntadapter, rela_more, rela_up);
                break;
            case R.id.rela_up:
                presenter.addDirentTwoValue(direntadapter, rela_more, rela_up);
                break;
        }

    }
    @Override
    public int bindLayout() {
        return R.layout.activity_lawyers;
    }





    public void initMain() {

        banner = findViewById(R.id.banner);

        // Starts with no data; it is filled by setDatas in initView or by getBannerImage on
        // refresh.
        bannerImageAdapter = new BannerImageAdapter(null, this);
        banner.setAdapter(bannerImageAdapter);

        //创建指示器
        CircleIndicator indicator = new CircleIndicator(this);
        banner.setIndicator(indicator);
        //设置指示器间距。
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);//设置指示器圆角大小。
        banner.setIndicatorWidth(10, 20);//指示器宽高
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent   intent=new Intent(LawyersPrefectureActivity.this, DetailsActivity.class);
                intent.putExtra("intype",intype);
                intent.putExtra("lawyer", "2");
                startActivity(intent);
            }
        });
        // Banner width and height are left to the presenter.
        presenter.setBannerWH(banner);
    }


    public void initTable() {
        tableadapter = new LuBoTableAdapter(this, this);
        tableadapter.setOnItemClick(this);
        // Five categories per row; nested scrolling is disabled so the grid does not take part in
        // nested scroll dispatch.
        lubo_table.setLayoutManager(new GridLayoutManager(this, 5));
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);

        lubo_table.setAdapter(tableadapter);

        // The live adapter is created here, so direntadapter is null until initTable has run.
        initZhiBo();
    }

    public void initZhiBo() {
        direntadapter = new DirentAdapter(this, this);
        direntadapter.setOnItemClick(this);
        zhibo_rv.setLayoutManager(new LinearLayoutManager(this));
        zhibo_rv.setAdapter(direntadapter);


    }

    public void initRecomment() {
        recommentadapter = new RecommentMoreAdapter(this, this);
        recommentadapter.setOnItemClick(this);
        lubo_rv.setLayoutManager(new LinearLayoutManager(this));
        lubo_rv.setAdapter(recommentadapter);

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the refresh layout so later setNotice calls pass it to the presenter.
        refreshLayouts = refreshLayout;
        coursepageindex++;
        // isDinwei is false, so the model sends null instead of spin_kit with the request.
        presenter.getRecommentHttp(refreshLayout, recommentadapter, coursepageindex, coursepagesize, rela_nohot_message, false, spin_kit);
        // Closes the footer after a fixed 1000 ms, whether or not the response has arrived.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            coursepageindex = 1;
            // Clears the presenter's lists and reloads only the banner; the home-page request is
            // not repeated here.
            presenter.clearItemList();
            presenter.getBannerImage(bannerImageAdapter, imageArray, banner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the banner reload threw, so the header always closes after 1000 ms.
        refreshLayout.finishRefresh(1000);
    }


    @Override
    public void onRecyclerItemClick(View view, int postion) {
        try {

            //课程回顾回放
            if (view.getId() == R.id.line_dianbo) {
                if (BaseApplication.isFastClick()) {
                    // Calls the (int, int) overload, so postion is the review index and 1 is the
                    // Comefrom value.
                    startIntentLive(postion, 1);//课程点播
                }

            } else if (view.getId() == R.id.line_more || view.getId() == R.id.image_tag) {//课程回顾更多
                if (BaseApplication.isFastClick()) {
                    // Domain name and id of the review item at this position are forwarded to
                    // MoreClassActivity.
                    String domainname = presenter.getReviewlist().get(postion).getDomainName();
                    String id = presenter.getReviewlist().get(postion).getId();
                    Intent intent = new Intent(LawyersPrefectureActivity.this, MoreClassActivity.class);
                    intent.putExtra("name", domainname);
                    intent.putExtra("FileId", id);
                    intent.putExtra("intype", "2");
                    startActivity(intent);
                }
            } else if (view.getId() == R.id.f4_play_record) {//课程分类
                if (BaseApplication.isFastClick()) {
                    // Category clicks read from the grid adapter's own list rather than from the
                    // presenter.
                    String domainname = tableadapter.getLists().get(postion).getDomainName();
                    String id = tableadapter.getLists().get(postion).getId();
                    Intent intent = new Intent(LawyersPrefectureActivity.this, MoreClassActivity.class);
                    intent.putExtra("name", domainname);
                    intent.putExtra("FileId", id);
                    intent.putExtra("intype", "2");
                    startActivity(intent);
                }
            } else if (view.getId() == R.id.line_live) {//课程直播
                if (BaseApplication.isFastClick()) {
                    // Calls the (int, String) overload: 1 is Comefrom and the course id comes from
                    // the presenter's live list.
                    startIntentLive(1, presenter.getDirentlistone().get(postion).getId());
                }
            }
        } catch (Exception e) {
            // An out-of-range position or an empty list ends up here and is only printed, so the
            // click does nothing.
            e.printStackTrace();
        }

    }

    @Override
    public void onRecyclerItemLongClick(View view, int postion) {

    }

    public void startIntentLive(int Comefrom, String courseID) {
        try {
            // Posts the "画中画关闭" event on the default EventBus before the live-detail screen
            // starts.
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            intents = new Intent(this, LiveDetailsTableActivity.class);
            intents.putExtra("id", courseID);
            intents.putExtra("From", Comefrom);
            intents.putExtra("intype", intype);
            startActivity(intents);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start is shown to the user as a toast with the exception text.
            ToastUtils.showToast(this, e.toString());
        }

    }

    public void startIntentLive(int postion, int Comefrom) {
        try {
            // The id is read first, so a bad position throws before the event is posted or any
            // screen starts.
            String id = presenter.getReviewlist().get(postion).getId();
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            intent = new Intent(LawyersPrefectureActivity.this, LiveDetailsTableActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("From", Comefrom);
            intent.putExtra("intype", intype);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, e.toString());
        }
    }

}
