/*
 * Builds a detail screen for one series course: it reads id, type and title from the launch
 * bundle, then lets SeriesCourseDetailsPresenter fetch the data and return it through the
 * SeriesCourseDetailsContract callbacks. The requests run as a chain. doBusiness starts the
 * details and live-list requests, the live-list result or error starts the recorded-video request,
 * and the recorded result starts the course-list request. Live items are split into at most two
 * ViewPager pages, and the visible page index is kept in cutPager so item clicks can find the
 * right list. A tap on a live or recorded item goes through login, a presenter check, an optional
 * face-capture step and finally playTv, which reads the ViewId and channelld that setVid stored.
 */
package com.calravia.yunketang.fragment.series.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberBeen;
import com.calravia.yunketang.fragment.series.activity.dianbo.PolyvDianBoActivity;
import com.calravia.yunketang.fragment.series.activity.zhibo.PolyvzhiboActivity;
import com.calravia.yunketang.fragment.series.been.SeriesCourseDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.DateUtil;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.ImageUtils;
import com.calravia.yunketang.utils.ListUtils;
import com.calravia.yunketang.view.MyViewPager;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 系列课程-详情
 * */
public class SeriesCourseDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnRecyclerItemClickerListener, SeriesCourseDetailsContract.SeriesCourseDetailsView {

    //标题
    TextView title_bar_text;

    //报名直播课程
    Button btn_enlist;

    //直播课程分页
    MyViewPager fragament1_pager;
    /**
     * Indicator image under the live pager; onPageSelected swaps it between R.mipmap.lb1 and
     * R.mipmap.lb2 to mark the current page.
     */
    ImageView lb_img;
    //录播视频列表
    RecyclerView lubo_rv;
    //课程列表
    RecyclerView list_course;
    //无录播视频
    AutoRelativeLayout no_record_layout;
    //按钮-精品系列课程
    AutoLinearLayout linr_button_one;
    //按钮-精品系列详情
    AutoLinearLayout linr_button_two;
    //按钮-课程讲义
    AutoLinearLayout linr_button_three;
    //精品系列课程
    TextView text_button_one;
    //精品系列详情
    TextView text_button_two;
    //课程讲义
    TextView text_button_three;
    //精品系列课程对应的下划线
    View line_button_one;
    //精品系列详情对应的下划线
    View line_button_two;
    //课程讲义对应的下划线
    View line_button_three;
    /**
     * The three content panels switched by the tab buttons in widgetClick: button one shows
     * rela_course_lecture, button two course_details, and button three course_list.
     */
    AutoRelativeLayout rela_course_lecture;
    AutoRelativeLayout course_details;
    AutoRelativeLayout course_list;
    Banner banner;
    /**
     * Large screens show the body image URL in this web view and other screens show it in
     * kctx_info_js_img; see setDetailshttp.
     */
    IWebView details_web;
    SubsamplingScaleImageView kctx_info_js_img;
    /**
     * Container of the page indicator; it is shown only when the live list needs a second page.
     */
    AutoRelativeLayout rela_1b_imag;
    /**
     * ARGB colours for the selected and unselected tab text; the leading 0xcc gives both about 80
     * percent opacity (204 of 255).
     */
    int textblue = 0xcc2075f5;
    int textgray = 0xcc666666;

    // 精品系列详情接口
    SeriesCourseDetailsPresenter seriescoursedetailspresenter;
    //直播列表
    private RecyclerView recyclerView1, recyclerView2;
    /**
     * Both adapters use this activity as their item-click listener, so onRecyclerItemClick relies
     * on cutPager to tell which list a position belongs to.
     */
    private ViewPagerRV1Adapter viewPagerRV1Adapter;
    private ViewPagerRV2Adapter viewPagerRV2Adapter;
    //请求页码
    private int PageIndex = 1;
    //当前viewpage页
    private int cutPager = 0;
    // 直播的2个列表的数据
    private List<LiveInfo.DataBean> arrayList1 = new ArrayList<>();
    // 直播的2个列表的数据
    private List<LiveInfo.DataBean> arrayList2 = new ArrayList<>();
    /**
     * Created anew on each successful live-list response from aList, which holds one or two
     * inflated page views.
     */
    MyPagerAdapter mAdapter;
    //录播列表
    LuboAdapter luboAdapter;
    //课程列表
    CourseListAdapter courselistadapter;
    /**
     * Recorded videos from the last response; playTv indexes it by the clicked position, so it
     * must be loaded before a recorded item can play.
     */
    private List<RecordInfo.DataBean.VideosBean> videosBeans;

    /**
     * Page layouts inflated once in initLivePlay; each holds its own RecyclerView with the id
     * viewPagerRV.
     */
    View view1, view2;
    //跳转参数
    String id = "";
    String type = "";
    String title = "";
    //轮播图
    private ArrayList<DataBean> imageArray = new ArrayList<>();

    /**
     * Static, so it keeps the cover from the last recorded response loaded by any instance of this
     * activity.
     */
    public static String luboImageUrl = "";
    AutoRelativeLayout left_img_view;
    /**
     * Set by setVid from the check response and read later by playTv, so playTv relies on setVid
     * having run first.
     */
    String ViewId;
    String channelld;
    /**
     * The whole recorded-data object; its getId() is sent for every recorded item click, whatever
     * position was tapped.
     */
    private RecordInfo.DataBean dianbovideosBeans;
    /**
     * Holds the stored "timestamp" of the last face capture, plus the "Phone" and "runningText"
     * values read in playTv.
     */
    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    public int bindLayout() {
        return R.layout.activity_series_details;
    }

    /**
     * 初始化传递参数*
     */
    @Override
    public void initParms(Bundle parms) {
        // A missing bundle leaves the empty-string defaults in place.
        if (parms != null) {
            id = parms.getString("id");
            type = parms.getString("type");
            title = parms.getString("title");
        }
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        sharedPreferencesUtils = new SharedPreferencesUtils(SeriesCourseDetailsActivity.this);
        //标题
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        title_bar_text.setText(title);
        left_img_view.setOnClickListener(this);
        // The presenter receives this activity both as context and as the contract view that gets
        // its results.
        seriescoursedetailspresenter = new SeriesCourseDetailsPresenter(this, this);
        //按钮
        text_button_one = findViewById(R.id.text_button_one);
        text_button_one.setText("精品系列课程");
        text_button_two = findViewById(R.id.text_button_two);
        text_button_two.setText("精品系列详情");
        text_button_three = findViewById(R.id.text_button_three);
        text_button_three.setText("课程讲义");
        line_button_one = findViewById(R.id.line_button_one);
        line_button_two = findViewById(R.id.line_button_two);
        line_button_three = findViewById(R.id.line_button_three);
        linr_button_one = findViewById(R.id.linr_button_one);
        linr_button_two = findViewById(R.id.linr_button_two);
        linr_button_three = findViewById(R.id.linr_button_three);
        // The third tab is hidden here, and none of the type checks below shows it again.
        linr_button_three.setVisibility(View.GONE);
        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
        rela_course_lecture = findViewById(R.id.rela_course_lecture);
        course_details = findViewById(R.id.course_details);
        course_list = findViewById(R.id.course_list);
        banner = findViewById(R.id.banner);
        details_web = view.findViewById(R.id.details_web);
        kctx_info_js_img = view.findViewById(R.id.kctx_info_js_img);
        rela_1b_imag = findViewById(R.id.rela_1b_imag);

        btn_enlist = findViewById(R.id.btn_enlist);
        // Only the logged-out case is handled here; for logged-in users the button keeps its
        // layout visibility until setmembercheck sets it from VIP status.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            btn_enlist.setVisibility(View.VISIBLE);
        }
        btn_enlist.setOnClickListener(this);
        // For "未开始" and "已结束" the course tab and its panel are hidden, so only details remain;
        // "进行中" shows both tabs. Any other value leaves the layout defaults.
        if (type.equals("未开始")) {
            linr_button_one.setVisibility(View.GONE);
            linr_button_two.setVisibility(View.VISIBLE);

            rela_course_lecture.setVisibility(View.GONE);
        } else if (type.equals("进行中")) {
            linr_button_one.setVisibility(View.VISIBLE);
            linr_button_two.setVisibility(View.VISIBLE);
        } else if (type.equals("已结束")) {
            linr_button_one.setVisibility(View.GONE);
            linr_button_two.setVisibility(View.VISIBLE);
            rela_course_lecture.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after initView, which builds the presenter that initBanner and initLivePlay both
     * send requests through.
     */
    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);

        //轮播
        initBanner();
        //直播列表
        initLivePlay();

       // This registration pairs with the unregister in onDestroy; without it onGetMessage would
       // receive no events.
       EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread and only sets flags; the actual work waits until onStart reads them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen event) {
        if (event.message.equals("刷新会员")) {

            isRefurbish = true;
        }
        else if(event.message.equals("关闭")){
            isrenavoteValue=true;
        }
    }

    /**
     * 轮播图*
     */
    public void initBanner() {
        // The adapter starts with no data and is handed to the presenter together with id,
        // imageArray and the banner itself.
        BannerImageAdapter adapter = new BannerImageAdapter(null, this);
        banner.setAdapter(adapter);
        banner.setIndicator(new CircleIndicator(this));
        //设置指示器间距 选中和平常的宽度
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        // The indicator width takes the normal and selected widths, 10 and 20.
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        // Sizes the banner in pixels by device model before the details request goes out; see
        // setBannerWH.
        setBannerWH();

        seriescoursedetailspresenter.getDetailshttp(id, adapter, imageArray, banner);
    }

    //直播列表*
    public void initLivePlay() {

        // The pager and both page layouts must exist before getListDataResult, which adds view1
        // and view2 to aList.
        fragament1_pager = (MyViewPager) findViewById(R.id.fragament1_pager);
        //viewPage1的布局
        view1 = View.inflate(this, R.layout.viewpage1, null);
        view2 = View.inflate(this, R.layout.viewpage2, null);

        recyclerView1 = view1.findViewById(R.id.viewPagerRV);
        recyclerView2 = view2.findViewById(R.id.viewPagerRV);
        lb_img = findViewById(R.id.lb_img);
        //viewPage下面的RecyclerView
        recyclerView1.setFocusable(false);
        recyclerView2.setFocusable(false);
        // Focus and nested scrolling are turned off on both lists, so neither list takes focus or
        // handles nested scrolling itself.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);

        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));

        viewPagerRV1Adapter = new ViewPagerRV1Adapter(this);
        viewPagerRV2Adapter = new ViewPagerRV2Adapter(this);
        viewPagerRV1Adapter.setOnItemClick(this);
        viewPagerRV2Adapter.setOnItemClick(this);
        recyclerView1.setAdapter(viewPagerRV1Adapter);
        recyclerView2.setAdapter(viewPagerRV2Adapter);

        //直播
        aList = new ArrayList<>();
        getLayoutInflater();
        //请求直播列表
        seriescoursedetailspresenter.getListDataHttp(PageIndex);
    }

    //详情
    @Override
    public void setDetailshttp(SeriesCourseDetailsBeen bean) {
        // A null bean is ignored. Exceptions from the calls below are caught and printed, so a
        // malformed bean leaves the detail panel unchanged.
        if (bean == null) {
            return;
        }
        try {
            RequestOptions requestOptions = new RequestOptions();
            //等待显示的图标
            requestOptions.placeholder(R.mipmap.loding_img);
            //错误显示图标
            requestOptions.error(R.mipmap.lodingerror);

            // The body image is shown only when the response carries a URL; isPad picks the web
            // view path for large screens and the Glide path for all others.
            if (bean.getData().getBodyImg() != null) {
                String bodyimgurl = bean.getData().getBodyImg();
                if (isPad(this)) {
                    PingBan(bodyimgurl);
                } else {
                    handSet(this, bodyimgurl, requestOptions);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //直播列表返回
    @Override
    public void getListDataResult(LiveInfo bean) {
        try {
            // The recorded-video request starts first, on every path, so it runs even when the
            // live response is null, empty or carries a non-200 code.
            initRecordPlay();
            if (bean == null) {
                ToastUtils.showToast(this, "直播课程数据异常");
                return;
            }
            // Only code 200 counts as success; any other code shows the server message as a toast.
            if (bean.getCode() == 200) {
                if (bean.getData() == null) {
                    return;
                }
                if (bean.getData().size() == 0) {
                    return;
                }
                List<LiveInfo.DataBean> list = bean.getData();
                //每页显示的直播数量
                int restrictionNumber = 4;
                // More than four items are split into chunks of four and only the first two chunks
                // are used: 6 items give pages of 4 and 2, and 11 items give 4 and 4. Four or
                // fewer items make a single page and hide the indicator.
                if (list.size() > restrictionNumber) {
                    List<List<LiveInfo.DataBean>> smallList = ListUtils.partition(list, restrictionNumber);
                    List<LiveInfo.DataBean> smallList1 = smallList.get(0);
                    List<LiveInfo.DataBean> smallList2 = smallList.get(1);

                    // addAll appends to fields that persist across responses instead of replacing
                    // their contents.
                    arrayList1.addAll(smallList1);
                    arrayList2.addAll(smallList2);

                    // The page order in aList matches cutPager: view1 is index 0 and view2 is
                    // index 1.
                    aList.add(view1);
                    aList.add(view2);
                    rela_1b_imag.setVisibility(View.VISIBLE);

                } else {
                    arrayList1.addAll(list);
                    //设置viewpage的数量
                    aList.add(view1);
                    rela_1b_imag.setVisibility(View.GONE);

                }

                //设置数据给两个列表
                viewPagerRV1Adapter.setLists(arrayList1);
                // arrayList2 stays empty in the single-page case, so the second adapter has no
                // rows.
                viewPagerRV2Adapter.setLists(arrayList2);

                //viewPage适配器
                mAdapter = new MyPagerAdapter(aList);
                //添加适配器，显示viewpage的view
                fragament1_pager.setAdapter(mAdapter);
                // This listener keeps cutPager and lb_img in step with the visible page.
                fragament1_pager.addOnPageChangeListener(this);
                mAdapter.notifyDataSetChanged();
                viewPagerRV1Adapter.notifyDataSetChanged();
                viewPagerRV2Adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(this, bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A failed live request still continues the chain to the recorded list.
     */
    @Override
    public void getListDataError(String err) {
        ToastUtils.showToast(this, err);
        initRecordPlay();
    }

    /// 录播视频*
    public void initRecordPlay() {
        // The views and adapter are looked up and created each time this runs, and the recorded
        // request uses the same PageIndex as the live list.
        lubo_rv = findViewById(R.id.lubo_rv);
        no_record_layout = findViewById(R.id.no_record_layout);
        lubo_rv.setLayoutManager(new LinearLayoutManager(this));
        lubo_rv.setFocusable(false);
        lubo_rv.setNestedScrollingEnabled(false);
        luboAdapter = new LuboAdapter(this);
        luboAdapter.setOnItemClick(this);
        lubo_rv.setAdapter(luboAdapter);
        seriescoursedetailspresenter.getRecordPlayhttp(PageIndex);
    }

    //点播返回
    @Override
    public void getRecordPlayResult(RecordInfo bean) {
        // Assigned before the null check, so a response with null data also sets dianbovideosBeans
        // to null.
        dianbovideosBeans = bean.getData();
        try {

            if (bean.getData() == null) {
                initCourseList();
                return;
            }
            // The empty-state layout is hidden only when data exists; with null data it keeps its
            // layout visibility.
            no_record_layout.setVisibility(View.GONE);

            videosBeans = bean.getData().getVideos();
            // The cover goes into the static luboImageUrl and is not passed to the adapter.
            luboImageUrl = bean.getData().getVideoCover();

            luboAdapter.setLists(videosBeans);
            luboAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a caught exception; the early return on null data requests the course
        // list itself before returning.
        initCourseList();

    }

    // 课程列表*
    public void initCourseList() {
        //精品课程数据
        list_course = (RecyclerView) findViewById(R.id.list_course);
        //使用网格布局
        list_course.setLayoutManager(new GridLayoutManager(this, 1));
        // GridLayoutManager with a span count of 1 lays the items out as a single column.
        list_course.setFocusable(false);
        list_course.setNestedScrollingEnabled(false);
        //子系列
        courselistadapter = new CourseListAdapter(this);
        //设置监听
        courselistadapter.setOnItemClick(this);
        //把适配器给列表
        list_course.setAdapter(courselistadapter);
        // The adapter is the only argument the presenter receives for the course-list request.
        seriescoursedetailspresenter.getCourseListhttp(courselistadapter);
    }

    /*
     * 事件点击*
     */
    @Override
    public void widgetClick(View v) {
        // Clicks arrive here through the listeners set in initView. Each tab case colours its own
        // text blue, shows its underline and panel, and hides the other two.
        switch (v.getId()) {
            case R.id.left_img_view:
                finish();
                break;
            case R.id.linr_button_one:  //精品系列课程
                text_button_one.setTextColor(textblue);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.VISIBLE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.GONE);
                rela_course_lecture.setVisibility(View.VISIBLE);
                course_details.setVisibility(View.GONE);
                course_list.setVisibility(View.GONE);
                break;
            case R.id.linr_button_two:  //详情
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textblue);
                text_button_three.setTextColor(textgray);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.VISIBLE);
                line_button_three.setVisibility(View.GONE);
                rela_course_lecture.setVisibility(View.GONE);
                course_details.setVisibility(View.VISIBLE);
                course_list.setVisibility(View.GONE);
                break;
            case R.id.linr_button_three:  //课程讲义
                text_button_one.setTextColor(textgray);
                text_button_two.setTextColor(textgray);
                text_button_three.setTextColor(textblue);
                line_button_one.setVisibility(View.GONE);
                line_button_two.setVisibility(View.GONE);
                line_button_three.setVisibility(View.VISIBLE);
                rela_course_lecture.setVisibility(View.GONE);
                course_details.setVisibility(View.GONE);
                course_list.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_enlist:
                // Users who are not logged in are sent to the login page with request code 1001
                // instead of the member page.
                if (!checkLogin()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                // Opens the member page with type 2, the same value passed to getmembercheck.
                startActivity(MyMemberActivity.class, bundle, true);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {

        // Login is checked before the click gate, so a tap while logged out always opens the login
        // page.
        if (!checkLogin()) {
            return;
        }
        // Item handling goes ahead only when BaseApplication.isFastClick() returns true.
        if (BaseApplication.isFastClick()) {
            String ids = "";
            if (v.getId() == R.id.lubo_item_Iv_layout_p) {

                // A recorded click sends the id of the whole recorded data with code 2; the
                // position travels separately so playTv can pick the video.
                ids = dianbovideosBeans.getId();
                seriescoursedetailspresenter.isCheckis(ids, 2, this, position);
            } else if (v.getId() == R.id.vper_item_layout) {
                // cutPager picks the list for the visible page: on page 1, position 2 reads
                // arrayList2.get(2).
                if (cutPager == 0) {
                    ids = arrayList1.get(position).getId();
                } else {
                    ids = arrayList2.get(position).getId();
                }
                // Code 1 marks a live item; the same 1 and 2 values reach playTv as nodeId.
                seriescoursedetailspresenter.isCheckis(ids, 1, this, position);
            }


        }

    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    /**
     * Stores ViewId and channelld for playTv, then chooses between playing right away and starting
     * face capture first.
     */
    @Override
    public void setVid(LiveBeen bean, int position, int from) {
        ViewId = bean.getData().getViewId();
        channelld = bean.getData().getChannelId();

        if (bean.getData().getIsTrue() == true) {
            if (bean.getData().getIsNeedFaceVerify()) {
                //距上次人脸采集的时间超过采集间隔时，重新采集
                String time = (String) sharedPreferencesUtils.getParam("timestamp", "");
                // An empty stored timestamp falls back to a fixed value, so getDisTime always gets
                // two times to compare.
                if (TextUtils.isEmpty(time)) {
                    time = "2020-12-12 12:00";
                }
                String str = DateUtil.getCurrentTime();
                String Ditime = DateUtil.getDisTime(time, str);
                // The difference comes back as a string, is parsed as an int and is then compared
                // with the server's faceInterval.
                int pandwersize = Integer.parseInt(Ditime);
                int mfindervicerPower = bean.getData().getFaceInterval();

                // Capture is needed when the gap exceeds faceInterval. Within the interval it is
                // still needed when getIsFace() is false, and only otherwise does playback start
                // directly.
                if (pandwersize > mfindervicerPower) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCaiji", bean.getData().getIsFace());
                    bundle.putString("viewid", bean.getData().getViewId());
                    bundle.putInt("position", position);
                    bundle.putInt("From", from);
                    // position and From go into the bundle so the same playback can resume after
                    // capture.
                    SeriesCourseDetailsActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(SeriesCourseDetailsActivity.this, bundle);
                } else {
                    if (!bean.getData().getIsFace()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isCaiji", bean.getData().getIsFace());
                        bundle.putString("viewid", bean.getData().getViewId());
                        bundle.putInt("position", position);
                        bundle.putInt("From", from);
                        SeriesCourseDetailsActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(SeriesCourseDetailsActivity.this, bundle);
                    } else {
                        playTv(position, from);
                    }

                }

            } else {
                playTv(position, from);
            }

        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }

    }

    /**
     * The enlist button is hidden for VIP members and shown for everyone else.
     */
    @Override
    public void setmembercheck(MyMemberBeen bean) {
        if (bean.getData().isVip()) {
            btn_enlist.setVisibility(View.GONE);
        } else {
            btn_enlist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the login request code from startLoginPage, so returning from login refreshes
        // the member check.
        if(requestCode==1001){
            seriescoursedetailspresenter.getmembercheck(2);
        }
        else if (requestCode == 17185 && resultCode == 4369) {
            //人脸采集完成，记录采集时间后播放
            sharedPreferencesUtils.setParam("timestamp", DateUtil.getCurrentTime());

            // The capture time is saved before playing, so the next setVid compares against it;
            // position and From are read from the result intent and default to 0.
            int position = data.getIntExtra("position", 0);
            int froms = data.getIntExtra("From", 0);
            playTv(position, froms);
        }
    }

    /**
     * Flags set by onGetMessage and consumed in onStart.
     */
    boolean isrenavoteValue = false;
    boolean isRefurbish = false;

    @Override
    protected void onStart() {
        super.onStart();

        // The close flag is cleared once used, and it shows the enlist button again for logged-out
        // users.
        if (isrenavoteValue) {
            isrenavoteValue = false;
            if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
                btn_enlist.setVisibility(View.VISIBLE);
            }
        }
        // isRefurbish stays set once true, so each later onStart repeats the member check.
        if(isRefurbish){
            seriescoursedetailspresenter.getmembercheck(2);
        }
    }


    /**
     * Unregistering here matches the EventBus registration made in doBusiness.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    
        EventBus.getDefault().unregister(this);
    }

    /**
     * nodeId 1 opens live playback with ViewId and channelld; nodeId 2 opens recorded playback for
     * videosBeans at position; other values do nothing.
     */
    public void playTv(int position, int nodeId) {
        // The stored "Phone" value serves as both the viewer name and onlyId, and "runningText" is
        // handed to PolyvCloudClassApp before either player starts.
        String usernamestr = (String) sharedPreferencesUtils.getParam("Phone", "");
        String userId = usernamestr;
        String pandmd = (String) sharedPreferencesUtils.getParam("runningText", "");
        PolyvCloudClassApp.setpmd(pandmd);

        if (nodeId == 1) {
            PolyvzhiboActivity.startActivityForLiveWithParticipant(ViewId,
                    SeriesCourseDetailsActivity.this, channelld, Const.userId, true, false, usernamestr, pandmd, "");
        } else if (nodeId == 2) {
            // Posts the "画中画关闭" event before opening the recorded player.
            EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
            Bundle bundle = new Bundle();
            bundle.putString("vid", videosBeans.get(position).getVid());
            bundle.putString("image", videosBeans.get(position).getBodyHtml());
            bundle.putString("title", videosBeans.get(position).getTitle());
            bundle.putString("viewername", pandmd);
            bundle.putString("ViewId", ViewId);
            bundle.putString("onlyId", userId);
            startActivity(PolyvDianBoActivity.class, bundle, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Any page after the first counts as page 1, which matches the two-page limit set in
     * getListDataResult.
     */
    @Override
    public void onPageSelected(int position) {
        if (position > 0) {
            cutPager = 1;
            lb_img.setImageResource(R.mipmap.lb2);
        } else {
            cutPager = 0;
            lb_img.setImageResource(R.mipmap.lb1);
        }

    }

    /**
     * The contract's toast, wait-dialog and finish callbacks have empty bodies, so calls to them
     * change nothing on screen.
     */
    @Override
    public void toast(String msg) {

    }

    /**
     * 设置banner宽高*
     */
    private void setBannerWH() {
        // The sizes are raw pixels. Both pairs keep an aspect ratio of about 2.44, and the larger
        // pair is 1.5 times the smaller (1023 / 682).
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The two listed device models get the smaller size.
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")) {
            params.height = 280;
            params.width = 682;
        } else {
            params.height = 420;
            params.width = 1023;
        }

        banner.setLayoutParams(params);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    /**
     * 判断是否已登录，未登录则跳转登录页
     */
    public boolean checkLogin() {
        // Returns false and opens login when the user is logged out; callers stop when it returns
        // false.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startLoginPage();
            return false;
        } else {
            return true;
        }
    }

    public void startLoginPage() {
        // Request code 1001 is what onActivityResult checks to refresh membership after login.
        startActivityForResult(LoginActivity.class, 1001, true);
    }

    public void startFaceActivity(Bundle bundle) {

    }

    /**
     * Denied and never-ask results both show the same permission prompt.
     */
    public void multiDenied() {

        ToastUtils.showToast(this, "请打开权限");


    }

    public void multiNeverAsk() {

        ToastUtils.showToast(this, "请打开权限");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to SeriesCourseDetailsActivityPermissionsDispatcher so the
        // permission-gated face step started in setVid can finish.
        SeriesCourseDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(SeriesCourseDetailsActivity.this, requestCode, grantResults);
    }

    @Override
    public void activityFinish() {

    }

    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void dismissWaitDialog() {

    }

    /**
     * Loads the body image URL into details_web with a wide viewport, the NARROW_COLUMNS layout
     * and a fully transparent background.
     */
    public void PingBan(String CourseUrl) {
        WebSettings settings = details_web.getSettings();
        //设置适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //透明背景
        details_web.setBackgroundColor(Color.parseColor("#00000000"));

        details_web.loadUrl(CourseUrl);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

    }

    /**
     * SubsamplingScaleImageView takes an ImageSource rather than a Drawable, so Glide loads into a
     * custom target that converts the result to a Bitmap.
     */
    public void handSet(Context context, String CourseUrl, RequestOptions options) {
        try {
            Glide.with(context)
                    .load(CourseUrl)
                    .apply(options)
                    .into(new CustomViewTarget<SubsamplingScaleImageView, Drawable>(kctx_info_js_img) {
                        @Override
                        protected void onResourceCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Drawable drawable = resource;
                            Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                            if (bitmap != null) {
                                // Zoom is turned off before the image is set; a null bitmap leaves
                                // the view unchanged.
                                kctx_info_js_img.setZoomEnabled(false);
                                kctx_info_js_img.setImage(ImageSource.bitmap(bitmap));
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Masks the size bits of screenLayout: LARGE and XLARGE count as a pad, while NORMAL and SMALL
     * do not.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Created in initLivePlay before the first live request and appended to on each successful
     * response.
     */
    ArrayList<View> aList = null;

}
