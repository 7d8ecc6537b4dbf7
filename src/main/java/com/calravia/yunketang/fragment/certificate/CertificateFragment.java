/*
 * Drives the certificate tab: a banner carousel, an optional upcoming live session with a
 * countdown, an optional trial video and a list of certificate categories. initView builds the
 * presenter and list and asks for the network state. setHealthy then either shows an offline
 * banner placeholder or asks the presenter for the main data, which arrives through setLive and
 * the list adapter. The countdown sets isOpenZhibo, which gates the live button; a tap goes to
 * presenter.isCheck and, on a true answer through isOpenCheck, into the live room. Refresh and
 * destroy cancel the running timer.
 */
package com.calravia.yunketang.fragment.certificate;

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
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.certificate.twopage.CertificateTwoLevelActivity;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.newseries.been.CertExpVideoBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesListData;
import com.calravia.yunketang.fragment.newseries.been.SeriesLiveBeen;
import com.calravia.yunketang.fragment.series.activity.dianbo.PolyvDianBoActivity;
import com.calravia.yunketang.fragment.series.activity.zhibo.PolyvzhiboActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRefreshAndLoadMoreListener;
import com.calravia.yunketang.startpage.DetailsActivity;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.PeterTimeCountRefresh;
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
 * Serves as its own list-click listener, refresh listener and contract view, so the presenter and
 * adapter call back into this instance.
 */
public class CertificateFragment extends BaseFragment implements OnRefreshAndLoadMoreListener, OnRecyclerItemClickerListener, CertificateContract.CertificateView {

    AutoRelativeLayout left_img_view;
    TextView title_bar_text;     // 标题
    RecyclerView recy_series_list;            // 系列界面显示
    Banner banner;    //轮播图
    AutoRelativeLayout rela_no_message;                      // 无消息
    AutoLinearLayout line_zhibo;                             //  直播点击
    ImageView item_image;                   // 上期展示图片
    TextView item_content;                  // 上期内容
    TextView item_title;                    //
    TextView text_zhibo;
    AutoLinearLayout line_listshow;
    AutoLinearLayout line_zhibo_in;                              //   直播视频
    AutoRelativeLayout rela_zhiboing;                             //      点击图片
    ImageView image_zhiboing;                   //直播图片
    TextView text_countdown;                    //倒计时文字
    List<CertificateBean> lists = new ArrayList<>();
    private MainActivity activity;
    CertificatePresenter presenter;
    private BannerImageAdapter bannerImageAdapter;
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    AutoLinearLayout line_break;// 断网刷新
    TextView text_name;                                  // 名字显示
    AutoRelativeLayout rela_no_network;           // 断网
    CertificateTwoAdapter adapter;
    AutoLinearLayout line_live;                   // 直播布局
    /**
     * Set by setLive from the live entry and sent to presenter.isCheck when the live button is
     * tapped; stays null until a live entry arrives.
     */
    String LiveId ;                               // 开播直播id
    AutoRelativeLayout rela_certvideo_details;   // 点击进行播放
    ImageView item_video_image;                  // ===图片
    TextView item_video_time;                    // ======时间
    TextView item_video_title;                    // 试听课的 文字展示
    AutoLinearLayout line_shiting;                      // 试听课
    /**
     * Trial-video data from the last setLive; playTv reads its vid, detail image and title.
     */
    CertExpVideoBeen certbeen;
    /**
     * Live channel handed to the live room in isOpenCheck; starts empty and is replaced by each
     * setLive that carries a live entry.
     */
    String channelId = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_certificate;
    }

    @Override
    public void initView(View view) {
        // The presenter must exist before initList runs, because initList calls
        // presenter.getHealthy.
        presenter = new CertificatePresenter(this,getContext());
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        // The cast requires the fragment to be hosted by MainActivity; widgetClick uses it for
        // checkLogin.
        activity = (MainActivity) getActivity();
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setVisibility(View.GONE);
        title_bar_text.setText(Const.Dw5name);
        text_name = view.findViewById(R.id.text_name);
        text_name.setText(Const.Dw5name);

        recy_series_list = view.findViewById(R.id.recy_series_list);    // 列表数据展示
        banner = view.findViewById(R.id.banner);                        // 轮播图
        rela_no_network = view.findViewById(R.id.rela_no_network);     // 断网
        rela_no_message = view.findViewById(R.id.rela_no_message);       // 无消息
        line_listshow = view.findViewById(R.id.line_listshow);          //  列表展示
        line_live = view.findViewById(R.id.line_live);                 //    开播

        item_image = view.findViewById(R.id.item_image);// 上期图片
        item_title = view.findViewById(R.id.item_title); //上期标题
        item_content = view.findViewById(R.id.item_content);                      //上期内容
        text_zhibo = view.findViewById(R.id.text_zhibo);
        text_countdown = view.findViewById(R.id.text_countdown);

        image_zhiboing = view.findViewById(R.id.image_zhiboing);
        rela_zhiboing = view.findViewById(R.id.rela_zhiboing);
        line_zhibo = view.findViewById(R.id.line_zhibo);
        line_zhibo_in = view.findViewById(R.id.line_zhibo_in);             // 正在直播
        // This fragment is the listener for both clickable blocks; widgetClick tells them apart by
        // comparing the view with these fields.
        line_zhibo_in.setOnClickListener(this);

        item_video_image = view.findViewById(R.id.item_video_image);
        item_video_title = view.findViewById(R.id.item_video_title);
        item_video_time = view.findViewById(R.id.item_video_time);
        rela_certvideo_details = view.findViewById(R.id.rela_certvideo_details);
        rela_certvideo_details.setOnClickListener(this);             // 试听课
        line_shiting = view.findViewById(R.id.line_shiting);


        initList();
    }

    /**
     * 初始化列表
     */
    public void initList(){
        recy_series_list.setFocusable(false);//外层嵌套线性布局进行点击
        // With nested scrolling off, the list moves with the outer page instead of scrolling on
        // its own.
        recy_series_list.setNestedScrollingEnabled(false);//顺滑
        adapter = new CertificateTwoAdapter(getContext());
        recy_series_list.setLayoutManager(new LinearLayoutManager(getContext()));
        recy_series_list.setAdapter(adapter);
        adapter.setOnItemClick(this);
        // Starts the network check with the offline layout and the list container; the answer
        // comes back in setHealthy.
        presenter.getHealthy(rela_no_network, line_listshow);
    }


    @Override
    public void doBusiness(Context mContext) {
        initBanner();
    }

    /**
     * 初始化轮播图
     */
    public void initBanner() {
        // Created with no data; setHealthy or presenter.getMainList supply the items later through
        // imageArray.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        // Two indicator widths, 10 and 20, for the normal and the selected dot.
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(getContext(), DetailsActivity.class);
                // An empty imageArray ignores the click, and an entry with an empty link opens
                // nothing.
                if (imageArray.size() > 0) {
                    if (!TextUtils.isEmpty(imageArray.get(position).getLink())) {
                        intent.putExtra("shakydetails", imageArray.get(position).getLink());
                        intent.putExtra("typepage", 1);
                        startActivity(intent);// 跳转到详情界面
                    }
                }
            }
        });
        // Fixed pixel sizes are applied once the banner is configured; see setBannerWH.
        setBannerWH();

    }

    /**
     * True only after the countdown finishes; every tick sets it back to false, and the live
     * button reads it before asking the presenter.
     */
    private boolean isOpenZhibo = false;

    @Override
    public void widgetClick(View v) {
        // Both branches run only when BaseApplication.isFastClick() returns true.
        if (BaseApplication.isFastClick()) {
            if (v == line_zhibo_in) { //开播按钮
                // When checkLogin returns false the click ends with no further action.
                if (!activity.checkLogin()) {
                    return;
                }
                if (isOpenZhibo) {     ///        <==========      直播
                    // 2 is the from code sent with the check; the answer returns through
                    // isOpenCheck.
                    presenter.isCheck(LiveId,2);// 验证

                } else {
                    ToastUtils.showToast(getActivity(), "直播暂未开始~");
                }

            }else if (v == rela_certvideo_details) {                 // 试听课
                if (!activity.checkLogin()) {
                    return;
                }
                playTv();
            }
        }
    }

    @Override
    public void setHealthy(String msg) {
        // Only the exact text 没有网络 selects the offline path; msg must be non-null because equals
        // is called on it.
        if (msg.equals("没有网络")) {        //断网图片
            // The list is cleared first so the placeholder is the only banner item; the adapter is
            // then refreshed and the carousel restarted.
            presenter.clearBannerList(imageArray);
            imageArray.add(new DataBean(0, "没有网络", "", 0, ""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
        } else {
            try {
                // The presenter fills the banner adapter, imageArray, banner and list adapter
                // directly; any exception is caught and printed.
                presenter.getMainList(bannerImageAdapter,imageArray,banner,adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the latest countdown is held here; cloneTimes cancels it.
     */
    private PeterTimeCountRefresh timers;   // 倒计时
    private SharedPreferencesUtils sharedPreferencesUtils;
    @Override
    public void setLive(SeriesListData been) {
        SeriesLiveBeen live = been.getLive();         // 直播
        // 赋值

        if (live!=null){
            // LiveId and channelId come from the same live entry; without one, both keep their
            // earlier values and the live layout is hidden.
            LiveId = live.getLiveId();
            line_live.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);
            options.error(R.mipmap.lodingerror);
            Glide.with(getActivity()).load(live.getCoverImg()).apply(options).into(item_image);
            item_title.setText(live.getTitle());     // 上期题目
            item_content.setText(live.getSubTitle());     // 上期 内容
            // getTotalTimes is multiplied by 1000 to give the countdown length for initText; for
            // example 90 becomes 90000.
            initText(text_countdown, image_zhiboing, rela_zhiboing, line_zhibo, live.getTotalTimes() * 1000L);
            channelId = live.getChannelId();
        }else {
            line_live.setVisibility(View.GONE);
        }
        // The trial-video block is decided separately from the live entry, so either can be shown
        // alone.
        certbeen = been.getCertExpVideo();             // 试听课


        if (certbeen !=null){    // 试听课加载
            Glide.with(getContext()).load(certbeen.getVideoImgUrl()).into(item_video_image);
            item_video_title.setText(certbeen.getVideoTitle());
            item_video_time.setText(certbeen.getVideoDuration());
            line_shiting.setVisibility(View.VISIBLE);
        }else {
            line_shiting.setVisibility(View.GONE);
        }

    }

    // 播放试听课

    public void playTv(){
        // Phone and runningText fall back to empty strings when nothing is stored.
        String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
        String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
        PolyvCloudClassApp. setpmd(runningText);
        // The event is posted before the player starts so subscribers to LiveCloseBeen can react
        // first.
        EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
        Intent intent = new Intent(getContext(), PolyvDianBoActivity.class);
        // Relies on certbeen having been set by setLive; the extras carry the video id, image,
        // title, runningText as viewer name and the stored phone as onlyId.
        intent.putExtra("vid", certbeen.getVid());
        intent.putExtra("image",certbeen.getVideoDetailImg());
        intent.putExtra("title", certbeen.getVideoTitle());
        intent.putExtra("viewername", runningText);
        intent.putExtra("ViewId", "123");
        intent.putExtra("onlyId", Phone);
        startActivity(intent);
    }

    @Override
    public void isOpenCheck(boolean isOpenLive) { // 进入直播间的条件
        // A false answer does nothing; a true one opens the live room with channelId,
        // Const.userId, the stored phone and runningText.
        if (isOpenLive){
            String Phone = (String) sharedPreferencesUtils.getParam("Phone", "");
            String runningText = (String) sharedPreferencesUtils.getParam("runningText", "");
            PolyvCloudClassApp. setpmd(runningText);
            PolyvzhiboActivity.startActivityForLiveWithParticipant("",getActivity(),channelId,Const.userId,true,false, Phone,runningText,"");
        }
    }

    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {
        try {
            // The old countdown is cancelled before refetching, because setLive starts a new timer
            // and overwrites the field.
            cloneTimes();
            presenter.getHealthy(rela_no_network, line_listshow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finishRefresh sits outside the try, so the pull indicator always closes after a 1000 ms
        // delay, even when the reload throws.
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Only taps whose view id is rela_item open the second level; name and id are read from
        // the adapter's list at that position.
        switch (view.getId()){
            case R.id.rela_item:
                Intent intent = new Intent(getContext(),CertificateTwoLevelActivity.class);
                intent.putExtra("name",adapter.getLists().get(position).getName());
                intent.putExtra("id",adapter.getLists().get(position).getId());
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * 设置图片宽高
     */
    private void setBannerWH() {
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // Two device model strings get a smaller fixed size, and both pairs keep the same ratio:
        // 682 × 1.5 = 1023 and 280 × 1.5 = 420. The values are raw pixels, not dp.
        if (BaseApplication.phoneModel.equals("Redmi 8A") ||BaseApplication.phoneModel.equals("AGS-L09") ) {
            lp.height = 280;
            lp.width = 682;
        } else {
            lp.height = 420;
            lp.width = 1023;
        }
        banner.setLayoutParams(lp);
        // Corner rounding is applied again after the size change, with the same 5 dp as
        // initBanner.
        banner.setBannerRound(BannerUtils.dp2px(5));
    }
    // 直播时间
    public void initText(final TextView textcontext, ImageView image_zhiboing, AutoRelativeLayout rela_zhiboing, AutoLinearLayout line_zhibo, long time) {
        // Replaces timers with a new countdown of time milliseconds; a second call without
        // cloneTimes leaves the earlier timer unreferenced here.
        timers = new PeterTimeCountRefresh(time, 1000);
        timers.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long millisUntilFinished) {
                // Each tick redraws the remaining time and holds the countdown state: flag false,
                // live image hidden, countdown row shown, live label hidden.
                String ok = AppUtils.timeConversion(millisUntilFinished);
                setContent(ok, textcontext);
                isOpenZhibo = false;
                rela_zhiboing.setVisibility(View.GONE);
                line_zhibo.setVisibility(View.VISIBLE);
                text_zhibo.setVisibility(View.GONE);
            }
        });
        timers.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                // On finish the flag opens the live button, and the animated image takes the place
                // of the countdown row.
                isOpenZhibo = true;
                rela_zhiboing.setVisibility(View.VISIBLE);
                line_zhibo.setVisibility(View.GONE);
                text_zhibo.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(R.mipmap.zhibodonghua).into(image_zhiboing);
            }
        });
        timers.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching views after the fragment is destroyed.
        cloneTimes();
    }

    /**
     * 清空时间
     */
    public void cloneTimes() {
        // Does nothing when no countdown has been started yet.
        if (timers != null) {
            timers.cancel();
        }
    }

    /**
     * 修改部分字段颜色
     *
     * @param str
     * @param textView
     */
    public void setContent(String str, TextView textView) {

        // Highlights the number parts between unit characters. The string must contain 天, 时, 分 and
        // 秒 in that order, since their indexes go straight into setSpan as range bounds. For
        // 01天02时03分04秒 the markers sit at 2, 5, 8 and 11, giving ranges 0–2, 3–5, 6–8 and 9–11,
        // while the unit characters stay unstyled.
        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        int num_last = str.indexOf("天");
        int num_last1 = str.indexOf("时");
        int num_last2 = str.indexOf("分");
        int num_last3 = str.indexOf("秒");
        //设置不同部分字符串样式
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);
                ds.setUnderlineText(false); //设置无下划线
            }
        };
        builder.setSpan(clickableSpan, 0, num_last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each number range also gets the same light background color as its text span.
        BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));

        builder.setSpan(span, 0, num_last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);
                ds.setUnderlineText(false); //设置无下划线

            }
        };
        builder.setSpan(clickableSpan1, num_last + 1, num_last1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        BackgroundColorSpan span1 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));

        builder.setSpan(span1, num_last + 1, num_last1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);
                ds.setUnderlineText(false); //设置无下划线

            }
        };
        builder.setSpan(clickableSpan2, num_last1 + 1, num_last2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        BackgroundColorSpan span2 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));

        builder.setSpan(span2, num_last1 + 1, num_last2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);
                ds.setUnderlineText(false); //设置无下划线

            }
        };
        builder.setSpan(clickableSpan3, num_last2 + 1, num_last3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        BackgroundColorSpan span3 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));

        builder.setSpan(span3, num_last2 + 1, num_last3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
        // LinkMovementMethod makes the ClickableSpans active on touch, but their clicks do
        // nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /*
        dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
