/*
 * Shows a lawyer-area home screen inside a fragment. It holds a one-item banner, a five-column
 * category grid, a live list, a recommended-course list and a long intro image loaded into a
 * subsampling view with zoom off. initView finds the views and builds the three RecyclerView
 * adapters, then hands them with the toggle and empty-state views to LawyersPrefecturePresenter,
 * which fetches and fills the data. The presenter must exist before initMain runs, and the
 * adapters must exist before the first presenter request, so the order of calls in initView
 * matters. Item clicks from all adapters come back to onRecyclerItemClick, which routes by view id
 * to MoreClassActivity or LawyerDetailsTableActivity.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.calravia.yunketang.activity.more.classify.MoreClassActivity;
import com.calravia.yunketang.activity.search.SearchActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.adapter.DirentAdapter;
import com.calravia.yunketang.fragment.home.adapter.LuBoTableAdapter;
import com.calravia.yunketang.fragment.home.adapter.RecommentMoreAdapter;
import com.calravia.yunketang.fragment.home.been.TableBeen;
import com.calravia.yunketang.fragment.my.activity.lawyers.LawyersPrefectureContract;
import com.calravia.yunketang.fragment.my.activity.lawyers.LawyersPrefecturePresenter;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.details.LawyerDetailsTableActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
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

public class LawyerPrefectureFragment extends BaseFragment  implements OnRefreshAndLoadMoreListener, OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener, LawyersPrefectureContract.LawyersPrefectureView {

    /**
     * Sent as the intype extra with banner clicks and detail launches; the other launches in this
     * class put the literal "2" instead.
     */
    String intype="2";
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    SubsamplingScaleImageView kctx_info_js_img;

    boolean isLawyer=false;
    AutoLinearLayout line_no_islawyers;
    AutoLinearLayout line_yes_islawyer;

    //首页
    Banner banner;
    RecyclerView lubo_table;
    RecyclerView lubo_rv;
    View spin_kit;
    AutoRelativeLayout rela_nohot_message;
    RecyclerView zhibo_rv;
    AutoRelativeLayout rela_more;
    AutoRelativeLayout line_monthshow;
    AutoRelativeLayout rela_up;
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    private RecommentMoreAdapter recommentadapter;
    private BannerImageAdapter bannerImageAdapter;
    /**
     * Recommended-course paging state: the index starts at 1 and each load-more increments it
     * before the request, so the first load-more asks for page 2 with a page size of 2.
     */
    int coursepageindex = 1, coursepagesize = 2;
    LuBoTableAdapter tableadapter;
    DirentAdapter direntadapter  = null;
    /**
     * Stays null until the first load-more stores its layout here; initView and setNotice pass
     * whatever it holds to the presenter.
     */
    RefreshLayout refreshLayouts=null;
    ImageView image_sousuo;
    SmartRefreshLayout main_SmartRefresh;
    /**
     * Holders for the intents built by the two startIntentLive overloads; each call overwrites its
     * own field.
     */
    Intent intents = null;
    Intent intent = null;

    private SharedPreferencesUtils sharedPreferencesUtils;
    @Override
    public int bindLayout() {
        return R.layout.activity_lawyers;
    }
    LawyersPrefecturePresenter presenter;
    @Override
    public void initView(View baseView) {
        // Read later in startIntentLive for the Phone and runningText values.
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        // Created before initMain because initMain calls presenter.setBannerWH, and the end of
        // initView calls the presenter with the adapters.
        presenter=new LawyersPrefecturePresenter(this,getActivity());
        kctx_info_js_img = (SubsamplingScaleImageView)baseView.findViewById(R.id.kctx_info_js_img);
        title_bar_text = (TextView)baseView.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) baseView.findViewById(R.id.left_img_view);
        title_bar_text.setText("实习律师专区");
        // The fragment itself is the click listener here and for rela_more, rela_up and
        // image_sousuo; widgetClick dispatches these by view id.
        left_img_view.setOnClickListener(this);
        line_no_islawyers =(AutoLinearLayout)baseView.findViewById(R.id.line_no_islawyers);
        line_yes_islawyer =(AutoLinearLayout)baseView.findViewById(R.id.line_yes_islawyer);
        lubo_table = (RecyclerView)baseView.findViewById(R.id.lubo_table);
        lubo_rv = (RecyclerView)baseView.findViewById(R.id.lubo_rv);
        spin_kit = (View)baseView.findViewById(R.id.spin_kit);
        this.rela_nohot_message = (AutoRelativeLayout)baseView.findViewById(R.id.rela_nohot_message);;
        zhibo_rv = (RecyclerView)baseView.findViewById(R.id.zhibo_rv);
        this.rela_more = (AutoRelativeLayout)baseView.findViewById(R.id.rela_more);
        this.rela_up = (AutoRelativeLayout)baseView.findViewById(R.id.rela_up);
        this.line_monthshow = (AutoRelativeLayout)baseView.findViewById(R.id.line_monthshow);

        rela_more.setOnClickListener(this);
        rela_up.setOnClickListener(this);

        image_sousuo= (ImageView)baseView.findViewById(R.id.image_sousuo);
        image_sousuo.setOnClickListener(this);
        main_SmartRefresh = (SmartRefreshLayout)baseView.findViewById(R.id.main_SmartRefresh);
        // Pull-to-refresh is disabled, so only the load-more gesture reaches this fragment,
        // through onLoadMore.
        main_SmartRefresh.setEnableRefresh(false);
        main_SmartRefresh.setOnLoadMoreListener(this);
        // initMain creates bannerImageAdapter, initTable creates tableadapter and, through
        // initZhiBo, direntadapter, and initRecomment creates recommentadapter; all must run
        // before the adapters are used below.
        initMain(baseView);
        initTable();
        initRecomment();


        image_sousuo.setVisibility(View.VISIBLE);
        // Always shows the lawyer layout and hides the other one; isLawyer is not consulted.
        line_no_islawyers.setVisibility(View.GONE);
        line_yes_islawyer.setVisibility(View.VISIBLE);

        // The banner gets exactly one local entry before the presenter request starts, and
        // banner.start runs on that list.
        imageArray.add(new DataBean(0,"律协专区","",0,""));
        bannerImageAdapter.setDatas(imageArray);
        bannerImageAdapter.notifyDataSetChanged();
        banner.start();
        // refreshLayouts is still null here because no load-more has happened yet; the numbers 2
        // and 4 go to the presenter unchanged.
        presenter.getMainHomePageHttp(refreshLayouts,line_monthshow,rela_more,rela_up,direntadapter,tableadapter,recommentadapter,2,4,rela_nohot_message);
    }

    @Override
    public void setNotice() {
        // Repeats the initial home-page request with the same arguments, now passing the stored
        // load-more layout if one was captured.
        presenter.getMainHomePageHttp(refreshLayouts,line_monthshow,rela_more,rela_up,direntadapter,tableadapter,recommentadapter,2,4,rela_nohot_message);
    }

    @Override
    public void doBusiness(Context mContext) {
        //沉浸式状态栏
        setThisStatusBarTextColor(true);

        try {
            // The image arrives as a Drawable, is converted with ImageUtils.drawable2Bitmap and
            // set as a bitmap source; load failure and clearing do nothing, leaving the view
            // empty.
            Glide.with(this).load("https://cdn.example/lvxie/lvxieshowapp.png").into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                }
                @Override
                protected void onResourceCleared(Drawable drawable) {
                }
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    Bitmap mBitmap =ImageUtils.drawable2Bitmap(resource);
                    if (mBitmap != null) {
                        // Zoom is turned off before the image is set, so the view shows the image
                        // without pinch scaling.
                        kctx_info_js_img.setZoomEnabled(false);
                        kctx_info_js_img.setImage(ImageSource.bitmap(mBitmap));
                    }
                }
            });
        }catch(Exception ex){
            // Any exception thrown while starting the Glide request is printed and the screen
            // continues without the image.
            ex.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                getActivity().finish();
                break;
            case R.id.image_sousuo:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("intype", "2");
                getActivity().startActivity(intent);
                break;
            case R.id.rela_more:
                // The adapter and both toggle views go to the presenter; rela_up calls the
                // companion addDirentTwoValue with the same arguments.
                presenter.addDirentValue(direntadapter,rela_more,rela_up);
                break;
            case R.id.rela_up:
                presenter.addDirentTwoValue(direntadapter,rela_more,rela_up);
                break;
            default:
                break;
        }
    }
    //首页：1、轮播图
    public void initMain(View baseView){
        banner = baseView.findViewById(R.id.banner);
        bannerImageAdapter = new BannerImageAdapter(null,getContext());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getContext()));
        // Sizes are given in dp and converted to pixels with BannerUtils.dp2px, so the 20 dp
        // spacing, 10 dp margins and 5 dp rounding scale with screen density.
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(getContext(), DetailsActivity.class);
                intent.putExtra("intype", intype);
                intent.putExtra("lawyer", "2");
                startActivity(intent);
            }
        });
        presenter.setBannerWH(banner);
    }
    //首页：2、table列表
    public void initTable(){
        tableadapter = new LuBoTableAdapter(getContext(),getActivity());
        tableadapter.setOnItemClick(this);
        // Five columns, so category items wrap onto a new row after every fifth entry.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),5);
        lubo_table.setLayoutManager(gridLayoutManager);
        // Not focusable and without nested scrolling, so the grid neither takes focus nor scrolls
        // separately from the outer layout.
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);
        // The live-list adapter is built from here, so initTable must run before anything uses
        // direntadapter.
        initZhiBo();
    }
    //首页：3、直播 平台、直播
    public void initZhiBo(){
        direntadapter = new DirentAdapter(getContext(),getActivity());
        direntadapter.setOnItemClick(this);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(getActivity());
        zhibo_rv.setLayoutManager(linearLayoutManagers);//这里用线性显示 类似于listview
        zhibo_rv.setAdapter(direntadapter);
    }
    //首页：4、点播 热门推荐
    public void initRecomment(){
        recommentadapter = new RecommentMoreAdapter(getActivity(),getActivity());
        recommentadapter.setOnItemClick(this);
        LinearLayoutManager tailmanager = new LinearLayoutManager(getActivity());//这里用线性显示 类似于listview
        lubo_rv.setLayoutManager(tailmanager);
        lubo_rv.setAdapter(recommentadapter);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Kept so later home-page requests from setNotice receive this layout.
        refreshLayouts=refreshLayout;
        coursepageindex++;
        // The fetched page goes into recommentadapter; rela_nohot_message and spin_kit are handed
        // over with the false flag for the presenter to use.
        presenter.getRecommentHttp(refreshLayout,recommentadapter,coursepageindex,coursepagesize,rela_nohot_message, false,spin_kit);
        // Finishes the load-more animation after a fixed 1000 ms delay whatever the request
        // outcome; coursepageindex is not rolled back on failure.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        try {
            // Each branch checks BaseApplication.isFastClick() and only acts when it returns true.
            if (view.getId() == R.id.line_dianbo) {
                if (BaseApplication.isFastClick()) {
                    // The clicked position becomes the list index and 1 the From value, because
                    // startIntentLive(int,int) reads its first argument as an index into
                    // presenter.getReviewlist().
                    startIntentLive(position, 1);
                }
            } else if (view.getId() == R.id.line_more || view.getId() == R.id.image_tag) {
                if (BaseApplication.isFastClick()) {
                    // The same position indexes presenter.getReviewlist(), whose entries are cast
                    // to DataBean; a wrong type or index throws and is caught below.
                    String lvxieclass = ((DataBean) presenter.getReviewlist().get(position)).getDomainName();
                    String FileId = ((DataBean) presenter.getReviewlist().get(position)).getId();
                    Intent intent = new Intent(getActivity(), MoreClassActivity.class);
                    intent.putExtra("name", lvxieclass);
                    intent.putExtra("FileId", FileId);
                    intent.putExtra("intype", "2");
                    startActivity(intent);
                }

            } else if (view.getId() == R.id.f4_play_record) {
                if (BaseApplication.isFastClick()) {
                    // Category-grid clicks index the table adapter's own TableBeen list rather
                    // than a presenter list.
                    String lvxieclass = ((TableBeen) tableadapter.getLists().get(position)).getDomainName();
                    String FileId = ((TableBeen) tableadapter.getLists().get(position)).getId();
                    Intent intent = new Intent(getActivity(), MoreClassActivity.class);
                    intent.putExtra("name", lvxieclass);
                    intent.putExtra("FileId", FileId);
                    intent.putExtra("intype", "2");
                    startActivity(intent);
                }

            } else if (view.getId() == R.id.line_live) {
                if (BaseApplication.isFastClick()) {
                    // Live items take their id from presenter.getDirentlistone() and always launch
                    // with From set to 1.
                    startIntentLive(1, ((DataBean) presenter.getDirentlistone().get(position)).getId());
                }
            }
        } catch (Exception ex) {
            // Index or cast errors in any branch end here, and the click has no further effect.
            ex.printStackTrace();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
    public void startIntentLive(int type, String id) {
        try {
            // Both values default to an empty string when not stored and are sent as onlyId and
            // viewername.
            String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
            String Nickname = (String) sharedPreferencesUtils.getParam("runningText", "");
            String tag = "画中画关闭";
            // The LiveCloseBeen event is posted before the new activity is started.
            EventBus.getDefault().post(LiveCloseBeen.getInstance(tag));
            //这里同样用eventbus解决
            intents = new Intent(getActivity(), LawyerDetailsTableActivity.class);
            // 直播链接启动直播
            intents.putExtra("id", id);
            // type becomes From and id the detail id; a live item click yields From 1 with that
            // item's id.
            intents.putExtra("From", type);
            intents.putExtra("intype", intype);
            intents.putExtra("onlyId", Phone);
            intents.putExtra("viewername", Nickname);
            startActivity(intents);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures show the exception text in a toast as well as logging it.
            ToastUtils.showToast(getActivity(), ex.toString());
        }
    }
    public void startIntentLive(int type,int position) {
        try {
            // Here type is the list index and position is written as From: a click on recommended
            // item 3 gives the id of getReviewlist() entry 3 with From 1.
            String id = ((DataBean) presenter.getReviewlist().get(type)).getId();
            String tag = "画中画关闭";
            EventBus.getDefault().post(LiveCloseBeen.getInstance(tag));
            //这里同样用eventbus解决
            intent = new Intent(getActivity(), LawyerDetailsTableActivity.class);
            // 直播链接启动直播
            intent.putExtra("id", id);
            // Unlike the String overload, no onlyId or viewername extras are added.
            intent.putExtra("From", position);
            intent.putExtra("intype", intype);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showToast(getActivity(), ex.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        try {
            // Resets paging to page 1 and clears the presenter's lists before reloading banner
            // images into imageArray; finishRefresh(1000) still runs if these throw.
            coursepageindex = 1;
            presenter.clearItemList();
            presenter.getBannerImage(bannerImageAdapter, imageArray, banner);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        //取消刷新，隐藏
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }
}
