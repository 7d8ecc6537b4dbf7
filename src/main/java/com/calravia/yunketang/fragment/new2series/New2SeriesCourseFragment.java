/*
 * Runs the series-course tab. initView wires the views and builds the series list, the banner and
 * the five-column table, then asks the presenter for a health check. The answer comes back through
 * setHealthy, which either shows a placeholder banner or has the presenter load the series data.
 * The presenter also calls back setLive, seTable and setVid. setLive starts a countdown whose
 * finish sets isOpenZhibo, which gates the live-entry click. Item clicks record playposition and
 * playclick, so that a later EventBus LiveCloseBeen message can mark the chosen series as bought.
 */
package com.calravia.yunketang.fragment.new2series;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.cloudclassdemo.PolyvCloudClassApp;
import com.google.gson.Gson;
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
import com.calravia.yunketang.fragment.mustanswer.activity.zhibowebview.ZhiBoWebviewActivity;
import com.calravia.yunketang.fragment.mustanswer.been.WebViewBeen;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.new2series.activity.been.TableNewBeen;
import com.calravia.yunketang.fragment.new2series.activity.item.ItemListActivity;
import com.calravia.yunketang.fragment.new2series.activity.search.SeriesSearchActivity;
import com.calravia.yunketang.fragment.newseries.been.PriceListBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsData;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


    /**
     * Implements the contract view so the presenter can push results back, and the click and
     * refresh listener interfaces so both adapters and the refresh layout report to this one
     * object.
     */
    public class New2SeriesCourseFragment extends BaseFragment implements OnRecyclerItemClickerListener,
            OnRefreshAndLoadMoreListener,New2SeriesCourseContract.NewSeriesCourseView {

    private MainActivity activity;
    RecyclerView recy_series_list;
    Article2SeriesAdapter adapter;
    New2SeriesCoursePresenter presenter;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private List<SeriesBeen> lists=new ArrayList<>();
    /**
     * Backing list for the banner, shared with the presenter, which fills it. The banner click
     * handler indexes into it by position.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<DataBean>();
    RecyclerView lubo_table;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view,rela_no_network,rela_zhiboing;
    AutoLinearLayout line_break,line_listshow,line_zhibo,line_live,line_zhibo_in;
    TextView text_countdown;
    ImageView image_zhiboing,image_zhibo,image_sousuo;
    RadiuImageView live_image;
    TextView live_name_tv,text_zhibo;
    Banner banner;
    NewSeriesTableAdapter tableadapter;
    /**
     * Holds the last list passed to seTable. Table clicks read tableadapter.getLists() instead.
     */
    List<TableNewBeen> table;
    List<TableNewBeen> listtable = new ArrayList<>();  // 表格数据
    /**
     * Set from the live response in setLive.
     */
    String channelId = "";
    /**
     * Live id from setLive. It is sent to presenter.isCheckis and reused as the meeting id in
     * setVid.
     */
    String LiveId;
    /**
     * playposition is the index of the last clicked item. playclick is reset to -1 on every click
     * and set to 1 only by the price button; onGetMessage acts only when it is 1.
     */
    int playposition = -1,playclick=-1;
    /**
     * False while the countdown runs, true once it finishes. widgetClick lets the user enter the
     * live session only when it is true.
     */
    private boolean isOpenZhibo = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_new2series_list;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        // Created first because the init calls below and the health check all talk to the
        // presenter.
        presenter = new New2SeriesCoursePresenter(this,getContext());
        activity = (MainActivity)getActivity();
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        title_bar_text =view.findViewById(R.id.title_bar_text);
        left_img_view =view.findViewById(R.id.left_img_view);
        line_break =view.findViewById(R.id.line_break);
        left_img_view.setVisibility(View.GONE);
        title_bar_text.setText("精品系列课程");
        rela_zhiboing =view.findViewById(R.id.rela_zhiboing);
        line_zhibo =view.findViewById(R.id.line_zhibo);
        text_countdown =view.findViewById(R.id.text_countdown);
        image_zhiboing =view.findViewById(R.id.image_zhiboing);
        image_zhibo =view.findViewById(R.id.image_zhibo);
        line_live =view.findViewById(R.id.line_live);
        live_image =view.findViewById(R.id.live_image);
        live_name_tv =view.findViewById(R.id.live_name_tv);
        image_sousuo =view.findViewById(R.id.image_sousuo);
        image_sousuo.setVisibility(View.VISIBLE);
        banner =view.findViewById(R.id.banner);
        line_zhibo_in =view.findViewById(R.id.line_zhibo_in);
        line_zhibo_in.setOnClickListener(this);
        recy_series_list =view.findViewById(R.id.recy_series_list);
        rela_no_network =view.findViewById(R.id.rela_no_network);
        line_listshow =view.findViewById(R.id.line_listshow);
        text_zhibo =view.findViewById(R.id.text_zhibo); // 去观看
        text_zhibo.setOnClickListener(this);
        image_sousuo.setOnClickListener(this);
        lubo_table =view.findViewById(R.id.lubo_table);
        // These three create adapter, bannerImageAdapter and tableadapter. setHealthy later hands
        // the first two to the presenter, so they must exist before getHealthy runs.
        initVideo(); // 系列课程视屏
        initBanner();// 广告轮播
        initTable(); // 录播
        presenter.getHealthy(rela_no_network, line_listshow);// 权限
        // Registration is paired with unregister in onDestroy. Without it, onGetMessage never
        // receives LiveCloseBeen events.
        EventBus.getDefault().register(this);
    }

    /**
     * Handles only the "刷新会员" message. It acts only when the last click was the price button
     * (playclick == 1). It then marks the adapter item at playposition as bought and redraws the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen event) {
        // 接收画中画或者其他事件发出来的刷新会员
        String messageName = event.message;
        if (messageName.equals("刷新会员")){
            if (playclick==1){ // 刷新价格
                ((SeriesDianBoBeen)adapter.getLists().get(playposition)).setBuy(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the table up as a five-column grid. Nested scrolling and focus are turned off so the
     * grid scrolls with its parent instead of on its own.
     */
    public void initTable(){
        tableadapter = new NewSeriesTableAdapter(getContext(),getActivity());
        tableadapter.setOnItemClick(this);
        lubo_table.setLayoutManager(new GridLayoutManager(getActivity(),5));
        lubo_table.setFocusable(false);
        lubo_table.setNestedScrollingEnabled(false);
        lubo_table.setAdapter(tableadapter);
    }

    /**
     * Starts the banner with null data. Content arrives later through setHealthy, either as the
     * no-network placeholder or from the presenter's series load.
     */
    public void initBanner(){
        bannerImageAdapter = new BannerImageAdapter(null,getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        //设置指示器的间距
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20f));
        //设置指示器的margin
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        //设置指示器的radius
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10,20);
        banner.setBannerRound(BannerUtils.dp2px(5f)); // 四个角的圆角
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent(getContext(), DetailsActivity.class);
                // Opens the details page only for entries with a non-empty link. The no-network
                // placeholder has an empty link, so tapping it does nothing.
                if (imageArray.size()>0
                        &&!TextUtils.isEmpty(imageArray.get(position).getLink())){
                    intent.putExtra("shakydetails",imageArray.get(position).getLink());
                    intent.putExtra("typepage",1);
                    startActivity(intent);
                }
            }
        });
        // Applies fixed pixel sizes once the banner is configured.
        setBannerWH();
    }

    /**
     * A null body hides the whole live row. Otherwise it shows the cover and title, stores the
     * ids, and starts the countdown.
     */
    @Override
    public void setLive(SeriesLiveBeen body) {
        if (body!=null){
            LiveId = body.getLiveId();
            line_live.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);
            options.error(R.mipmap.lodingerror);
            Glide.with(getActivity()).load(body.getCoverImg()).apply(options).into(live_image);
            live_name_tv.setText(body.getTitle());
            // Total time is multiplied by 1000 before it reaches the countdown. For example, 3600
            // becomes 3,600,000, counted down in 1000-step ticks.
            initText(text_countdown,image_zhiboing,rela_zhiboing,line_zhibo,body.getTotalTimes()
                    *1000L);
            channelId = body.getChannelId();
        }else {
            line_live.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter reports the health-check result here. "没有网络" replaces the banner contents with
     * a single placeholder entry and starts it. Any other value asks the presenter to fill the
     * banner list, the banner and the series adapter.
     */
    @Override
    public void setHealthy(String type) {
        if (type.equals("没有网络")){
            // 没有网络
            presenter.clearBannerList(imageArray);
            imageArray.add(new DataBean(0, "没有网络","",0,""));
            bannerImageAdapter.setDatas(imageArray);
            bannerImageAdapter.notifyDataSetChanged();
            banner.start();
        }else {
            try {
                // Exceptions from the load are printed and not rethrown, so the tab keeps the
                // state it had.
                presenter.getSeriesList(bannerImageAdapter,imageArray,banner,adapter);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Presenter callback for the access check. If the server says access is not allowed, its
     * message is shown as a toast. Otherwise the user is sent to a web view when a link is
     * present, or to the Polyv live activity when it is not.
     */
    @Override
    public void setVid(LiveBeen body, int onRecyclerItemClick) {
        if (body.getData().getIsTrue()){
            String phone = (String)sharedPreferencesUtils.getParam("Phone", "");
            // Read from preferences and stored as the marquee text. The Polyv branch also passes
            // this stored value, not the runningText from the response.
            String runningtext = (String)sharedPreferencesUtils.getParam("runningText", "");
            // 保存跑马灯语句
            PolyvCloudClassApp.setpmd(runningtext);
            String streamIds = body.getData().getChannelId();
            String niackname = body.getData().getNickName();
            String avater = body.getData().getAvatar();
            String runningText = body.getData().getRunningText();
            boolean showVip = body.getData().isVip();
            String Link = body.getData().getLink();
            if (!TextUtils.isEmpty(Link)){
                String token = (String) sharedPreferencesUtils.getParam("Token", "");
                // Query string built from the token, the phone as userId, the channel, nickname,
                // avatar, SpecId 11 and the running text, each value URL-encoded.
                String Once = "token="+Uri.encode(token)
                        +"&userId="+Uri.encode(phone)+"&channelId="+Uri.encode(streamIds)+"&nickname="+Uri.encode(niackname)+
                        "&avatar="+Uri.encode(avater) +"&SpecId="+11
                        +"&RunningText="+Uri.encode(runningText);
                // Carries most of the same fields as JSON for the web view, plus LiveId as the
                // meeting id.
                WebViewBeen webbody = new WebViewBeen();
                webbody.setToken(token);
                webbody.setUserId(phone);
                webbody.setChannelId(streamIds);
                webbody.setNickname(niackname);
                webbody.setAvatar(avater);
                webbody.setMeetingId(LiveId);
                webbody.setSpecId("11");
                Intent intent = new Intent(getContext(), ZhiBoWebviewActivity.class);
                intent.putExtra("ZhiBoPostBeen", Once);
                intent.putExtra("ZhiBoPostBeenjson", new Gson().toJson(webbody));
                intent.putExtra("Link", Link);
                startActivity(intent);
            }else {
                PolyvzhiboActivity.startActivityForLiveWithParticipant("",getActivity(),
                        streamIds, Const.userId,true,false,
                        phone,runningtext,"");
            }
        }else {
            ToastUtils.showToast(getActivity(),body.getMsg());
        }
    }

    /**
     * Stores the table rows and redraws the grid. Table clicks later index into
     * tableadapter.getLists().
     */
    @Override
    public void seTable(List<TableNewBeen> body) {
        table = body;
        tableadapter.setLists(body);
        tableadapter.notifyDataSetChanged();
    }

    /**
     * Vertical series list with nested scrolling and focus off so it scrolls with its parent. Item
     * clicks come back to onRecyclerItemClick.
     */
    public  void  initVideo(){
        recy_series_list.setFocusable(false);
        recy_series_list.setNestedScrollingEnabled(false);
        adapter = new Article2SeriesAdapter(getContext());
        recy_series_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_series_list.setAdapter(adapter);
        adapter.setOnItemClick(this);
    }

    /**
     * Runs only when BaseApplication.isFastClick() returns true. The live entry needs a login and
     * a finished countdown; otherwise it shows a "not started" toast. The search icon opens the
     * search screen.
     */
    @Override
    public void widgetClick(View v) {
        if (BaseApplication.isFastClick()){
            if (v==line_zhibo_in){
                if(!activity.checkLogin()) {
                    return;
                }
                if (isOpenZhibo){
                    presenter.isCheckis(LiveId,1,getActivity());
                }else {
                    ToastUtils.showToast(getActivity(),"直播暂未开始~");
                }
            }else if (v==image_sousuo){
                startActivity(new Intent(getActivity(), SeriesSearchActivity.class));
            }
        }
    }

    /**
     * Cancels the running countdown before repeating the health check. A fresh setLive creates a
     * new timer, and cancelling first stops the old one from ticking alongside it.
     */
    @Override
    public void OnRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            cloneTimes();
            presenter.getHealthy(rela_no_network, line_listshow);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Closes the refresh indicator after a 1000 ms delay whatever the requests return.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void LoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int onRecyclerItemLongClick) {

    }

    /**
     * The clicked view's id tells the sources apart. item_layout comes from the series list and is
     * read from presenter.getLists(). f4_play_record comes from the table and is read from
     * tableadapter.getLists(). text_price opens the membership purchase screen.
     */
    @Override
    public void onRecyclerItemClick(View view, int onRecyclerItemClick) {
        if (BaseApplication.isFastClick()){
            // 系列
            playposition = onRecyclerItemClick;
            // Cleared on every click so that only a price click arms the purchase refresh in
            // onGetMessage.
            playclick=-1; // 去购买
            if (view.getId()==R.id.item_layout){
                // 关闭画中画
                EventBus.getDefault().post(LiveCloseBeen.getInstance("画中画关闭"));
                Intent intent = new Intent(getContext(), ItemListActivity.class);
                intent.putExtra("Seriesid",((SeriesDianBoBeen)
                        presenter.getLists().get(onRecyclerItemClick)).getId());
                startActivity(intent);
            }else if (view.getId()==R.id.f4_play_record){
                // 录播的
                Intent intent = new Intent(getContext(), ItemListActivity.class);
                intent.putExtra("Seriesid",((TableNewBeen)
                        tableadapter.getLists().get(onRecyclerItemClick)).getId());
                startActivity(intent);
            }else if (view.getId()==R.id.text_price){
                // 价格会员信息
                if(!activity.checkLogin()) {
                    return;
                }
                // Arms onGetMessage to mark the item at playposition as bought when "刷新会员"
                // arrives.
                playclick=1; // 刷新会员
                // Builds a details object with a title, an id and a single price entry. It is
                // serialized to JSON for PlayMemberActivity with style 56.
                SeriesDetailsBeen body = new SeriesDetailsBeen();
                SeriesDetailsData bodydata = new SeriesDetailsData();
                bodydata.setSeriesTitle(((SeriesDianBoBeen)
                        presenter.getLists().get(onRecyclerItemClick)).getTitle());
                bodydata.setSeriesId(((SeriesDianBoBeen)
                        presenter.getLists().get(onRecyclerItemClick)).getId());
                bodydata.setName(((SeriesDianBoBeen)
                        presenter.getLists().get(onRecyclerItemClick)).getTitle());
                List<PriceListBeen> priceListBeens = new ArrayList<>();
                PriceListBeen priceListBeen = new PriceListBeen();
                priceListBeen.setPrice(((SeriesDianBoBeen)
                        presenter.getLists().get(onRecyclerItemClick)).getPrice());
                priceListBeens.add(priceListBeen);
                bodydata.setPriceList(priceListBeens);
                body.setData(bodydata);
                Intent intent = new Intent(getActivity(), PlayMemberActivity.class);
                intent.putExtra("style", 56);
                intent.putExtra("details", new Gson().toJson(body));
                intent.putExtra("price",((SeriesDianBoBeen)
                        presenter.getLists().get(onRecyclerItemClick)).getPrice());
                startActivity(intent);
            }
        }
    }

    /**
     * Makes a new countdown of timesTotal with a 1000L step. Each tick shows the formatted
     * remaining time, keeps the row in countdown mode and clears isOpenZhibo. On finish the row
     * switches to the live layout, shows the go-watch text, plays the animation and sets
     * isOpenZhibo. The view parameters are the same fields that setLive passes in.
     */
    public void initText(final TextView textcontext, final ImageView image_zhiboing ,final
    AutoRelativeLayout rela_zhiboing, final AutoLinearLayout line_zhibo, long timesTotal ){
        timers = new PeterTimeCountRefresh(timesTotal, 1000L);
        timers.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long restTime) {
                String content = AppUtils.timeConversion(restTime);
                setContent(content,textcontext);
                isOpenZhibo = false;
                rela_zhiboing.setVisibility(View.GONE);
                line_zhibo.setVisibility(View.VISIBLE);
                text_zhibo.setVisibility(View.GONE);
            }
        });
        timers.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                isOpenZhibo=true;
                rela_zhiboing.setVisibility(View.VISIBLE);
                line_zhibo.setVisibility(View.GONE);
                text_zhibo.setVisibility(View.VISIBLE);
                Glide.with(New2SeriesCourseFragment.this).load(R.mipmap.zhibodonghua).into(image_zhiboing);
            }
        });
        timers.start();
    }

    /**
     * Stops the countdown and leaves EventBus so neither calls back into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cloneTimes();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null until setLive gets a non-null body. cloneTimes checks for this.
     */
    private PeterTimeCountRefresh timers;
    public void  cloneTimes(){
        if (timers!=null){
            timers.cancel();
        }
    }

    /**
     * Colours the number before each unit character and gives it a pale background. It expects 天,
     * 时, 分 and 秒 to appear in that order. For "1天02时03分04秒", the indexes are 1, 4, 7 and 10, so
     * the spans cover [0,1) "1", [2,4) "02", [5,7) "03" and [8,10) "04".
     */
    public void setContent(String timeConversion,TextView textcontext){
        ClickableSpan clickableSpantian = null;
        ClickableSpan clickableSpanshi = null;
        ClickableSpan clickableSpanfen = null;
        ClickableSpan clickableSpanwu = null;
        SpannableStringBuilder span = new SpannableStringBuilder(timeConversion);
        int Wtian = timeConversion.indexOf("天");
        int Wshi = timeConversion.indexOf("时");
        int Wfen = timeConversion.indexOf("分");
        int Wwu = timeConversion.indexOf("秒");
        clickableSpantian = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        // Span from the start of the text up to 天, so only the day count is coloured.
        span.setSpan(clickableSpantian, 0, Wtian,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new BackgroundColorSpan(Color.parseColor("#FFE6E5")), 0, Wtian,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableSpanshi = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        span.setSpan(clickableSpanshi, Wtian + 1, Wshi,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new BackgroundColorSpan(Color.parseColor("#FFE6E5")), Wtian + 1, Wshi,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickableSpanfen = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        span.setSpan(clickableSpanfen, Wshi + 1, Wfen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new BackgroundColorSpan(Color.parseColor("#FFE6E5")), Wshi + 1, Wfen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickableSpanwu = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B);
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        span.setSpan(clickableSpanwu, Wfen + 1, Wwu,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new BackgroundColorSpan(Color.parseColor("#FFE6E5")), Wfen + 1, Wwu,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textcontext.setText(span);
        // ClickableSpan only reacts with LinkMovementMethod set. The onClick bodies are empty, so
        // the spans serve only for colour and for removing the underline.
        textcontext.setMovementMethod(LinkMovementMethod.getInstance());// 点击的时候必须指定MovementMethod，
    }

    /**
     * Converts dp to pixels and rounds to the nearest whole pixel. For example, 10 dp at density
     * 2.0 gives 10 × 2.0 + 0.5 = 20.5, which becomes 20.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;//得到设备密度
        return (int) (dpValue * scale + 0.5f);
    }

    private BannerImageAdapter bannerImageAdapter;
    /**
     * LayoutParams sizes are raw pixels. The two listed phone models get 682×280, and every other
     * model gets 1023×420.
     */
    private void setBannerWH() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (BaseApplication.phoneModel.equals("Redmi 8A") ||
                BaseApplication.phoneModel.equals("AGS-L09")) {
            layoutParams.height = 280;
            layoutParams.width = 682;
        }else {
            layoutParams.height = 420;
            layoutParams.width = 1023;
        }
        banner.setLayoutParams(layoutParams);
        // Rounding is applied again after the layout change.
        banner.setBannerRound(BannerUtils.dp2px(5f)); // 四个角的圆角
    }
}
