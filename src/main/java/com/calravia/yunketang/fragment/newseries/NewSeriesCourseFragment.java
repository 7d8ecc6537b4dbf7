/*
 * Shows the series-course page: a banner, an optional upcoming-live card with a countdown, and a
 * list of on-demand courses, all filled by NewSeriesCoursePresenter through the
 * NewSeriesCourseView callbacks. initView wires the views and adapters, then asks the presenter
 * for the health check; the presenter reports back through setHealthy, setLive and setVid. setLive
 * starts a PeterTimeCountRefresh whose tick and finish listeners flip isOpenZhibo and swap the
 * countdown row for the live-now row, and widgetClick reads that flag before it lets the user
 * enter the live. Pull-to-refresh and onDestroy cancel the running countdown.
 */
package com.calravia.yunketang.fragment.newseries;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.MainActivity;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.newseries.activity.dianbo.SeriesCourseDianBoActivity;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesLiveBeen;
import com.calravia.yunketang.fragment.series.activity.zhibo.PolyvzhiboActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.PeterTimeCountRefresh;
import com.calravia.yunketang.utils.RadiuImageView;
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

public class NewSeriesCourseFragment extends BaseFragment implements OnRecyclerItemClickerListener,OnRefreshAndLoadMoreListener,NewSeriesCourseContract.NewSeriesCourseView {

    /**
     * Created first in initView; it also owns the course list that onRecyclerItemClick indexes
     * into.
     */
    NewSeriesCoursePresenter presenter;
    ArticleSeriesAdapter adapter;
    RecyclerView recy_series_list;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoRelativeLayout rela_no_network;
    AutoLinearLayout line_break,line_zhibo,line_live,line_listshow,line_zhibo_in;
    private List<SeriesBeen> lists = new ArrayList<>();
    private MainActivity activity;
    Banner banner;
    private BannerImageAdapter bannerImageAdapter;
    private ArrayList<DataBean> imageArray = new ArrayList<>();

    AutoRelativeLayout rela_zhiboing;
    ImageView image_zhibo;
    ImageView image_zhiboing;
    TextView text_countdown;
    /**
     * Countdown created anew by every setLive call; only the latest instance is kept here, so
     * cloneTimes can cancel only that one.
     */
    private PeterTimeCountRefresh timers;

    RadiuImageView live_image;
    TextView live_name_tv;
    /**
     * Set by the last non-null setLive and sent to presenter.isCheckis; it stays null until
     * setLive has run.
     */
    String LiveId;
    /**
     * Starts empty so setVid passes a non-null channel even if setLive never delivered one.
     */
    String channelId = "";
    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * False while the countdown ticks and true once it finishes; widgetClick starts the live entry
     * check only when it is true.
     */
    private boolean isOpenZhibo = false;
    TextView text_zhibo;
    @Override
    public int bindLayout() {
        return R.layout.activity_newseries_list;
    }

    @Override
    public void initView(View rootView) {
        // The presenter must exist before initVideo, initBanner and getHealthy below, because all
        // of them or their callbacks go through it.
        presenter = new NewSeriesCoursePresenter(this,getContext());
        activity = (MainActivity)getActivity();
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        title_bar_text = (TextView) rootView.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) rootView.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) rootView.findViewById(R.id.line_break);
        left_img_view.setVisibility(View.GONE);
        title_bar_text.setText("精品系列课程");

        rela_zhiboing = (AutoRelativeLayout) rootView.findViewById(R.id.rela_zhiboing);
        line_zhibo = (AutoLinearLayout) rootView.findViewById(R.id.line_zhibo);
        text_countdown = (TextView)rootView.findViewById(R.id.text_countdown);
        image_zhiboing = (ImageView)rootView.findViewById(R.id.image_zhiboing);
        image_zhibo = (ImageView)rootView.findViewById(R.id.image_zhibo);
        line_live = (AutoLinearLayout)rootView.findViewById(R.id.line_live);
        live_image = (RadiuImageView)rootView.findViewById(R.id.live_image);
        live_name_tv = (TextView)rootView.findViewById(R.id.live_name_tv);
        banner = (Banner) rootView.findViewById(R.id.banner);
        line_zhibo_in = rootView.findViewById(R.id.line_zhibo_in);
        line_zhibo_in.setOnClickListener(this);
        recy_series_list = (RecyclerView)rootView.findViewById(R.id.recy_series_list);
        rela_no_network = (AutoRelativeLayout)rootView.findViewById(R.id.rela_no_network);
        line_listshow = (AutoLinearLayout)rootView.findViewById(R.id.line_listshow);
        text_zhibo = (TextView)rootView.findViewById(R.id.text_zhibo);
        text_zhibo.setOnClickListener(this);
        // Both adapters are built before presenter.getHealthy, so the view callbacks that fill the
        // banner and list find them ready.
        initVideo();
        initBanner();
        presenter.getHealthy(rela_no_network,line_listshow);
    }
    public void initBanner() {
        // Starts with no data; setHealthy supplies items later through setDatas.
        bannerImageAdapter = new BannerImageAdapter(null,getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                Intent mainActivity = new Intent(getContext(), DetailsActivity.class);
                // The tapped position is used as an index into imageArray, so the banner items
                // must stay in the same order as that list; an empty list or an empty link means
                // the tap does nothing.
                if(imageArray.size() > 0 && !TextUtils.isEmpty(imageArray.get(position).getLink())){
                    mainActivity.putExtra("shakydetails",imageArray.get(position).getLink());
                    mainActivity.putExtra("typepage",1);
                    startActivity(mainActivity);
                }

            }
        });

        setBannerWH();

    }
    @Override
    public void setLive(SeriesLiveBeen seriesLiveBeen) {
        // A null live hides the whole live card and leaves LiveId and channelId as they were.
        if(seriesLiveBeen != null){
            LiveId = seriesLiveBeen.getLiveId();
            line_live.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);
            options.error(R.mipmap.lodingerror);
            Glide.with(getActivity()).load(seriesLiveBeen.getCoverImg())
                    .apply(options).into(live_image);

            live_name_tv.setText(seriesLiveBeen.getTitle());
            // The live's total time is multiplied by 1000 before it becomes the countdown length,
            // e.g. 90 becomes 90000, matching the 1000 tick interval used in initText.
            initText(text_countdown,image_zhiboing,rela_zhiboing,line_zhibo,seriesLiveBeen.getTotalTimes() * 1000);
            // Kept for setVid, which opens the live room on this channel.
            channelId = seriesLiveBeen.getChannelId();
        }else {
            line_live.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHealthy(String nonetWork) {
        // The argument must be non-null because equals is called on it; only the offline marker
        // string changes the banner, and any other value leaves it untouched.
        if(nonetWork.equals("没有网络")){
            // The list is cleared before the single placeholder is added, so repeated offline
            // reports never stack placeholders.
            presenter.clearBannerList(imageArray);
            imageArray.add(new DataBean(0,"没有网络","",0,""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
        }
    }

    @Override
    public void setVid(LiveBeen liveBeen,int enterid) {
        // A positive check opens the live room on the channelId from setLive, with the phone and
        // running text read from shared preferences; a negative one only shows the server message.
        if(liveBeen.getData().getIsTrue()){
            String Phone = (String)sharedPreferencesUtils.getParam("Phone", "");
            String runningText = (String)sharedPreferencesUtils.getParam("runningText", "");
            // The running text is handed to PolyvCloudClassApp before the live activity starts, so
            // it is already set when the room opens.
            PolyvCloudClassApp.setpmd(runningText);
            PolyvzhiboActivity.startActivityForLiveWithParticipant("",getActivity(), channelId, Const.userId, true, false, Phone, runningText, "");
        }else {
            ToastUtils.showToast(getActivity(), liveBeen.getMsg());
        }

    }

    public void initVideo() {
        recy_series_list.setFocusable(false);//让整个页面只从顶部开始滑动
        recy_series_list.setNestedScrollingEnabled(false);//禁用嵌套滑动
        adapter = new ArticleSeriesAdapter(getContext());
        recy_series_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_series_list.setAdapter(adapter);
        adapter.setOnItemClick(this);
    }
    @Override
    public void widgetClick(View v) {
        // Clicks are handled only when BaseApplication.isFastClick() returns true.
        if (BaseApplication.isFastClick()){
            if (v == line_zhibo_in || v == text_zhibo){
                // When checkLogin returns false, nothing is requested.
                if(!activity.checkLogin()){
                    return;
                }
                // Before the countdown has finished, the user only gets a toast and no request is
                // sent.
                if(isOpenZhibo){
                    presenter.isCheckis(LiveId,1,getActivity());
                }else {
                    ToastUtils.showToast(getActivity(), "直播暂未开始~");

                }

            }
        }
    }


    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (BaseApplication.isFastClick()){
            if (view.getId() == R.id.item_layout){
                // The close event is posted before the course page opens, so any
                // picture-in-picture listener can react first.
                EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                Intent intent = new Intent(getContext(), SeriesCourseDianBoActivity.class);
                // The position indexes presenter.getLists(), not the lists field, and that entry
                // must be a SeriesDianBoBeen or the cast throws.
                intent.putExtra("id",((SeriesDianBoBeen)presenter.getLists().get(position)).getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }
    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        try {
            // The old countdown is cancelled before reloading, so it stops ticking before a new
            // setLive creates another timer.
            cloneTimes();
            presenter.getHealthy(rela_no_network,line_listshow);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Called outside the try, so the refresh indicator always ends after 1000 even when the
        // reload throws.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {
    }



    /**
     * floor is the countdown length handed to PeterTimeCountRefresh with a 1000 tick; each tick
     * re-renders the remaining time through setContent, and the finish callback switches the card
     * to its live-now state.
     */
    public void initText(TextView textcontext, ImageView image_zhiboing, AutoRelativeLayout rela_zhiboing, AutoLinearLayout line_zhibo, int floor) {
        timers = new PeterTimeCountRefresh(floor, 1000);
        timers.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long millisUntilFinished) {
                String s = AppUtils.timeConversion(millisUntilFinished);
                setContent(s,textcontext);
                // Every tick re-asserts the countdown state, so the live-now views stay hidden
                // while time remains.
                isOpenZhibo = false;
                rela_zhiboing.setVisibility(View.GONE);
                line_zhibo.setVisibility(View.VISIBLE);
                text_zhibo.setVisibility(View.GONE);
            }
        });
        timers.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                isOpenZhibo = true;
                rela_zhiboing.setVisibility(View.VISIBLE);
                line_zhibo.setVisibility(View.GONE);
                text_zhibo.setVisibility(View.VISIBLE);
                // Glide is bound to this fragment, so the animation request follows the fragment's
                // lifecycle.
                Glide.with(NewSeriesCourseFragment.this).load(R.mipmap.zhibodonghua).into(image_zhiboing);

            }
        });
        timers.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cloneTimes();
    }

    public void cloneTimes() {
        // The null check covers a page where setLive never received data, so no timer was created.
        if (timers != null) {
            timers.cancel();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Colours the numbers between the unit characters; e.g. "1天02时03分04秒" gives end1=1, end2=4,
     * end3=7, end4=10, so the spans cover 0..1 "1", 2..4 "02", 5..7 "03" and 8..10 "04", while the
     * unit characters keep the default style.
     */
    public void setContent(String timecontent, TextView content) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(timecontent);
        // Precondition: all four unit characters must be present and in this order; a missing one
        // makes indexOf return -1, and setSpan rejects the resulting reversed range.
        int end1 = timecontent.indexOf("天");
        int end2 = timecontent.indexOf("时");
        int end3 = timecontent.indexOf("分");
        int end4 = timecontent.indexOf("秒");
        // The ClickableSpan is used for its updateDrawState colouring and its removed underline;
        // its onClick does nothing.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线

            }

            @Override
            public void onClick(View widget) {
            }
        };
        spannableString.setSpan(clickableSpan1, 0, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));
        spannableString.setSpan(backgroundColorSpan, 0, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线

            }

            @Override
            public void onClick(View widget) {

            }
        };
        spannableString.setSpan(clickableSpan2, end1 + 1, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        BackgroundColorSpan backgroundColorSpan2 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));
        spannableString.setSpan(backgroundColorSpan2, end1 + 1, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线

            }

            @Override
            public void onClick(View widget) {
            }
        };
        spannableString.setSpan(clickableSpan3, end2 + 1, end3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        BackgroundColorSpan backgroundColorSpan3 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));
        spannableString.setSpan(backgroundColorSpan3, end2 + 1, end3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线

            }

            @Override
            public void onClick(View widget) {

            }
        };
        spannableString.setSpan(clickableSpan4, end3 + 1, end4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        BackgroundColorSpan backgroundColorSpan4 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));
        spannableString.setSpan(backgroundColorSpan4, end3 + 1, end4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        content.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpans, whose onClick bodies are empty.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Rounds to the nearest pixel with +0.5f before truncation, e.g. at density 1.5, 15dp gives
     * 22.5 + 0.5 = 23.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Sets fixed pixel sizes, not density-scaled ones; both pairs keep the same shape, since
     * 682×280 is two thirds of 1023×420.
     */
    private void setBannerWH(){
        ViewGroup.LayoutParams para2 = banner.getLayoutParams();
        // BaseApplication.phoneModel must be non-null because equals is called on it; only the two
        // listed model strings get the smaller size.
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")){
            para2.height = 280;
            para2.width = 682;
        }else {
            para2.height = 420;
            para2.width = 1023;
        }
        banner.setLayoutParams(para2);
        // The corner rounding is applied again after the new layout params are set.
        banner.setBannerRound(BannerUtils.dp2px(5));
    }
}
