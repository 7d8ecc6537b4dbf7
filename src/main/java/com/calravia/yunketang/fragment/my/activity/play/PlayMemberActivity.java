/*
 * A payment confirmation screen that shows one of several order summaries and starts a WeChat
 * mini-program payment. initParms reads an int "style" from the Bundle and uses Gson to parse a
 * JSON string into exactly one model field (memberbeen, details, seriesdetails or myanswerbeen).
 * initView, which must run afterwards, fills the matching panel from that model. A click on the
 * pay button asks MyMemberpresenter for an order, with arguments chosen by style. The presenter
 * answers through setOrder100, setUnifiedOrder or setSmallRou, which launch the mini program with
 * the order data. EventBus registration is made in initView and released in onDestroy.
 */
package com.calravia.yunketang.fragment.my.activity.play;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.been.LiveBeen;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.my.activity.member.MemberBeen;
import com.calravia.yunketang.fragment.my.activity.member.MyAnswerMemberBeen;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberBeen;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberContract;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberpresenter;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.affirm.PlaySuccessMessage;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.utils.AppUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayMemberActivity extends BaseActivity implements MyMemberContract.MyMemberView {
    /**
     * Index into seriesdetails.getData().getCourses(). Only style 5 sets it; otherwise it stays 0
     * and is unused.
     */
    int position = 0;

    @Override
    public void setAnswermembercheck(List<MyAnswerMemberBeen> list) {

    }

    @Override
    public void setmembercheck(MyMemberBeen beens) {

    }

    /**
     * 确认支付页面
     * style==1 VIP花费 style==2系列课花费
     */
    TextView title_bar_text;
    /**
     * Order id passed to getOrder100. Styles 3 and 33 copy it from details just before sending the
     * request.
     */
    String id;
    AutoRelativeLayout left_img_view;
    TextView text_deductmoney;
    AutoRelativeLayout rela_play;

    /**
     * Chooses which Bundle key is parsed, which panel initView shows and which presenter call
     * widgetClick makes. Handled values are 1, 2, 3, 33, 4, 5, 6, 55 and 56. A Bundle without a
     * "style" key gives getInt's default 0, which matches no branch.
     */
    private int style = 1;
    /**
     * Parsed only for styles 1 and 2. Both read the same "memberbeen" key and differ only in
     * display and order call.
     */
    MemberBeen memberbeen;
    AutoLinearLayout line_play_calravia100;
    AutoLinearLayout line_play_xielie;
    /**
     * Parsed for styles 3 and 33 from the "details" key.
     */
    LiveBeen.DetailsBeen details;
    AutoLinearLayout yellow_line;
    TextView text_wx;

    TextView text_title_vip;
    TextView text_remark_vip;
    TextView text_money_vip;
    TextView text_content_vip;
    AutoRelativeLayout rela_no_price;
    TextView text_price;
    /**
     * 系列课
     */
    SeriesDetailsBeen seriesdetails;
    /**
     * 参加vip的
     */
    MyAnswerMemberBeen myanswerbeen;
    /**
     * Amount string taken from the Bundle for styles 55 and 56 and shown without change. It is not
     * derived from seriesdetails.
     */
    private String price;
    /**
     * Built in initView with this activity as its view, so its results come back through the
     * MyMemberView callbacks below.
     */
    MyMemberpresenter mymemberpre;
    /**
     * Created and registered in initView. The payment callbacks build their own IWXAPI instances
     * instead of using this field.
     */
    private IWXAPI api;
    TextView text_series_term;
    TextView text_play_number;
    TextView text_xilieke_price;
    TextView text_price_number;
    TextView text_term;
    AutoLinearLayout line_exclusive;
    TextView text_content;
    TextView text_year;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            style = parms.getInt("style");
            //style==1花100  为2系列课花钱
            if (style == 1 || style == 2) {
                // Gson.fromJson returns null when the string is null, so a missing key leaves the
                // model null for the later branches that read it.
                String trim = parms.getString("memberbeen");
                memberbeen = new Gson().fromJson(trim, MemberBeen.class);
            } else if (style == 3) {
                String trim = parms.getString("details");
                details = new Gson().fromJson(trim, LiveBeen.DetailsBeen.class);
            } else if (style == 33) {
                String trim = parms.getString("details");
                details = new Gson().fromJson(trim, LiveBeen.DetailsBeen.class);
            } else if (style == 4) {
                //开通系列
                String trim = parms.getString("details");
                seriesdetails = new Gson().fromJson(trim, SeriesDetailsBeen.class);
            } else if (style == 5) {
                //购买系列中单个系列
                String trim = parms.getString("details");
                // Must be a valid index into the series' course list, because initView and
                // widgetClick call get(position) on that list.
                position = parms.getInt("position");
                seriesdetails = new Gson().fromJson(trim, SeriesDetailsBeen.class);
            } else if (style == 6) {
                //答疑vip
                String trim = parms.getString("memberbeen");
                myanswerbeen = new Gson().fromJson(trim, MyAnswerMemberBeen.class);
            } else if (style == 55) {
                //单单开通系列
                String trim = parms.getString("details");
                seriesdetails = new Gson().fromJson(trim, SeriesDetailsBeen.class);
                // Styles 55 and 56 parse the same way. They differ only in the order request: 55
                // sends type 2 with the data's getId(), while 56 sends type 1 with -1.
                price = parms.getString("price");
            } else if (style == 56) {
                //单单开通系列
                String trim = parms.getString("details");
                seriesdetails = new Gson().fromJson(trim, SeriesDetailsBeen.class);
                price = parms.getString("price");
            }
        }
    }

    @Override
    public void initView(View view) {
        // Created before any click can reach widgetClick, which depends on it.
        mymemberpre = new MyMemberpresenter(this, this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        rela_play = (AutoRelativeLayout) findViewById(R.id.rela_play);
        line_play_calravia100 = (AutoLinearLayout) findViewById(R.id.line_play_calravia100);
        line_play_xielie = (AutoLinearLayout) findViewById(R.id.line_play_xielie);
        rela_no_price = (AutoRelativeLayout) findViewById(R.id.rela_no_price);
        line_exclusive = (AutoLinearLayout) findViewById(R.id.line_exclusive);
        text_play_number = (TextView) findViewById(R.id.text_play_number);
        text_price_number = (TextView) findViewById(R.id.text_price_number);
        text_deductmoney = (TextView) findViewById(R.id.text_deductmoney);
        text_xilieke_price = (TextView) findViewById(R.id.text_xilieke_price);
        text_title_vip = (TextView) findViewById(R.id.text_title_vip);
        text_remark_vip = (TextView) findViewById(R.id.text_remark_vip);
        text_money_vip = (TextView) findViewById(R.id.text_money_vip);
        yellow_line = (AutoLinearLayout) findViewById(R.id.yellow_line);
        text_wx = (TextView) findViewById(R.id.text_wx);
        text_wx.setOnClickListener(this);
        text_content_vip = (TextView) findViewById(R.id.text_content_vip);
        text_price = (TextView) findViewById(R.id.text_price);
        text_series_term = (TextView) findViewById(R.id.text_series_term);
        text_term = (TextView) findViewById(R.id.text_term);
        text_content = (TextView) findViewById(R.id.text_content);
        text_year = (TextView) findViewById(R.id.text_year);
        title_bar_text.setText("购买VIP");
        left_img_view.setOnClickListener(this);
        rela_play.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Each branch shows one panel: line_play_calravia100 for 1/3/33, line_play_xielie for
        // 2/4/5/55/56, yellow_line for 6. It hides the rest and fills the text views from that
        // style's model.
        if (style == 1) {
            //style==1花100
            line_play_calravia100.setVisibility(View.VISIBLE);
            line_play_calravia100.setBackgroundResource(R.mipmap.bg_100);
            line_play_xielie.setVisibility(View.GONE);
            rela_no_price.setVisibility(View.GONE);
            yellow_line.setVisibility(View.GONE);
            // The discount row shows only for a positive deduction. For example, 0 hides it, yet
            // text_deductmoney is still set to "-￥0".
            if (memberbeen.getDeductMoney() > 0) {
                line_exclusive.setVisibility(View.VISIBLE);
            } else {
                line_exclusive.setVisibility(View.GONE);

            }
            text_year.setVisibility(View.VISIBLE);
            // Appending "" turns the number into a String, so setText(CharSequence) is called
            // rather than the setText(int) overload that treats its argument as a resource id.
            text_price_number.setText(memberbeen.getMoney() + "");
            text_play_number.setText("支付" + memberbeen.getPayMoney() + "元");
            text_deductmoney.setText("-￥" + memberbeen.getDeductMoney());
            text_term.setText("英才100分VIP");
            text_content.setText(memberbeen.getRemark());
        } else if (style == 2) {
            //系列类
            line_play_calravia100.setVisibility(View.GONE);
            line_play_xielie.setVisibility(View.VISIBLE);
            yellow_line.setVisibility(View.GONE);
            rela_no_price.setVisibility(View.GONE);
            line_exclusive.setVisibility(View.GONE);
            text_xilieke_price.setText(memberbeen.getMoney() + "");
            text_play_number.setText("支付" + memberbeen.getMoney() + "元");
            text_content_vip.setText(memberbeen.getRemark());
        } else if (style == 3) {
            // Trial-course order: the experience price is what is charged, and the normal price is
            // shown struck through beside it.
            line_play_calravia100.setVisibility(View.VISIBLE);
            yellow_line.setVisibility(View.GONE);
            line_play_calravia100.setBackgroundResource(R.mipmap.tiyan_bag);
            line_play_xielie.setVisibility(View.GONE);
            rela_no_price.setVisibility(View.VISIBLE);
            line_exclusive.setVisibility(View.GONE);
            text_year.setVisibility(View.GONE);
            text_price_number.setText(details.getExpPrice() + "");
            // The span covers the whole string. For a price of 199 the text is "￥199" and the span
            // runs from 0 to 4, so the currency sign is struck as well.
            SpannableString spannableString = new SpannableString("￥" + details.getPrice());
            try {
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ed) {
                ed.printStackTrace();
            }
            text_price.setText(spannableString);
            text_play_number.setText("支付" + details.getExpPrice() + "元");
            text_term.setText("英才100分体验好课");
            text_content.setText(details.getOrderMark());
            title_bar_text.setText("确认订单");
        } else if (style == 33) {
            line_play_calravia100.setVisibility(View.VISIBLE);
            yellow_line.setVisibility(View.GONE);
            line_play_calravia100.setBackgroundResource(R.mipmap.tiyan_bag);
            line_play_xielie.setVisibility(View.GONE);
            rela_no_price.setVisibility(View.VISIBLE);
            line_exclusive.setVisibility(View.GONE);
            // Unlike style 3, the struck price is hidden, the full getPrice() is charged and the
            // term line uses the course title.
            text_price.setVisibility(View.GONE);
            text_year.setVisibility(View.GONE);
            text_price_number.setText(details.getPrice() + "");
            text_term.setText(details.getTitle());
            text_play_number.setText("支付" + details.getPrice() + "元");
            text_content.setText(details.getOrderMark());
            title_bar_text.setText("确认订单");
        } else if (style == 4) {

            line_play_calravia100.setVisibility(View.GONE);
            line_play_xielie.setVisibility(View.VISIBLE);
            yellow_line.setVisibility(View.GONE);
            rela_no_price.setVisibility(View.GONE);
            line_exclusive.setVisibility(View.GONE);
            text_series_term.setText(seriesdetails.getData().getSeriesTitle());
            // Shows and charges the first ShowPrice entry. An empty list throws here.
            text_xilieke_price.setText(seriesdetails.getData().getShowPrice().get(0).getPrice() + "");
            text_play_number.setText("支付" + seriesdetails.getData().getShowPrice().get(0).getPrice() + "元");
            text_content_vip.setText("开通系列年卡，解锁系列好课");
        } else if (style == 5) {
            line_play_calravia100.setVisibility(View.GONE);
            line_play_xielie.setVisibility(View.VISIBLE);
            rela_no_price.setVisibility(View.GONE);
            line_exclusive.setVisibility(View.GONE);
            yellow_line.setVisibility(View.GONE);
            text_series_term.setText(seriesdetails.getData().getSeriesTitle());
            // The course at position supplies the shown price, the charged amount and the
            // description line.
            text_xilieke_price.setText(seriesdetails.getData().getCourses().get(position).getPrice() + "");
            text_play_number.setText("支付" + seriesdetails.getData().getCourses().get(position).getPrice() + "元");
            text_content_vip.setText(seriesdetails.getData().getCourses().get(position).getCourseTitle());
        } else if (style == 6) {
            //答疑vip
            line_play_calravia100.setVisibility(View.GONE);
            line_play_xielie.setVisibility(View.GONE);
            yellow_line.setVisibility(View.VISIBLE);
            rela_no_price.setVisibility(View.GONE);
            line_exclusive.setVisibility(View.GONE);
            text_title_vip.setText(myanswerbeen.getName());
            // Style 6 shows getFormatPrice() as given, with no conversion to a number.
            text_money_vip.setText(myanswerbeen.getFormatPrice());
            text_play_number.setText("支付" + myanswerbeen.getFormatPrice() + "元");
            text_remark_vip.setText(myanswerbeen.getRemark());
        } else if (style == 55) {
            line_play_calravia100.setVisibility(View.GONE);
            line_play_xielie.setVisibility(View.VISIBLE);
            rela_no_price.setVisibility(View.GONE);
            line_exclusive.setVisibility(View.GONE);
            yellow_line.setVisibility(View.GONE);
            // Styles 55 and 56 hide the description line and show only the series name and the
            // passed-in price.
            text_content_vip.setVisibility(View.GONE);
            text_series_term.setText(seriesdetails.getData().getName());
            text_xilieke_price.setText(price);
            text_play_number.setText("支付" + price + "元");
        } else if (style == 56) {
            //单单开通系列
            line_play_calravia100.setVisibility(View.GONE);
            line_play_xielie.setVisibility(View.VISIBLE);
            rela_no_price.setVisibility(View.GONE);
            line_exclusive.setVisibility(View.GONE);
            yellow_line.setVisibility(View.GONE);
            text_content_vip.setVisibility(View.GONE);
            text_series_term.setText(seriesdetails.getData().getName());
            text_xilieke_price.setText(price);
            text_play_number.setText("支付" + price + "元");
        }
        // Registers at the end of setup; onDestroy pairs it with an unregister. EventBus rejects
        // registration of a class with no @Subscribe method, which messageEventBus provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        //状态栏字体变黑
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        // Only the back button and the pay row are dispatched here.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_play:
                // An order is requested only when isFastClick returns true and WeChat is
                // installed, because payment happens inside a WeChat mini program.
                if (BaseApplication.isFastClick()) {
                    if (AppUtils.isWeixinAvilible(this)) {
                        if (style == 1) {
                            //请求支付接口
                            mymemberpre.getOrder100(1, id);
                        } else if (style == 2) {
                            //系列课
                            mymemberpre.getOrderSeries(0, -1, -1, 3);
                        } else if (style == 3) {
                            id = details.getId();
                            mymemberpre.getOrder100(3, id);
                        } else if (style == 33) {
                            id = details.getId();
                            mymemberpre.getOrder100(3, id);
                        } else if (style == 4) {
                            int seriesId = seriesdetails.getData().getSeriesId();
                            mymemberpre.getOrderSeries(1, seriesId, -1, this.style);
                        } else if (style == 5) {
                            // Style 5 sends both the series id and the selected course's id. Style
                            // 4 sends -1 for the course.
                            int seriesId = seriesdetails.getData().getSeriesId();
                            int courseId = seriesdetails.getData().getCourses().get(position).getCourseId();
                            mymemberpre.getOrderSeries(1, seriesId, courseId, this.style);
                        } else if (style == 6) {
                            // This local id shadows the field and is passed only to getPlayAnswer.
                            String id = myanswerbeen.getId();
                            mymemberpre.getPlayAnswer(id);
                        } else if (style == 55) {
                            int seriesId = seriesdetails.getData().getSeriesId();
                            int Id = seriesdetails.getData().getId();
                            mymemberpre.getOrderSeries(2, seriesId, Id, this.style);
                        } else if (style == 56) {
                            int seriesId = seriesdetails.getData().getSeriesId();
                            mymemberpre.getOrderSeries(1, seriesId, -1, this.style);
                        }
                    } else {
                        ToastUtils.showToast(this, "请安装微信");
                    }
                }
                break;
        }
    }

    @Override
    public void setUnifiedOrder(GoodBeen goodbeen) {
        //唤起微信小程序支付
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(this, goodbeen.getData().getAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = goodbeen.getData().getUserName();//小程序原始id
        // Order fields are joined into a query string without encoding. For OutTradeNo A1, Attach
        // x and ServiceType 2 the path is
        // "pages/payment/payment?OutTradeNo=A1&Attach=x&ServerType=2&From=0".
        req.path = "pages/payment/payment" + "?OutTradeNo=" + goodbeen.getData().getOutTradeNo() + "&Attach=" + goodbeen.getData().getAttach() + "&ServerType=" + goodbeen.getData().getServiceType() + "&From=" + "" + 0;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        mWXApi.sendReq(req);
    }

    @Override
    public void setOrder100(GoodBeen goodbeen) {
        //唤起微信小程序支付
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(this, goodbeen.getData().getAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = goodbeen.getData().getUserName();//小程序原始id
        req.path = "pages/payment/payment"+ "?OutTradeNo=" + goodbeen.getData().getOutTradeNo() + "&Attach=" + goodbeen.getData().getAttach() + "&ServerType=" + goodbeen.getData().getServiceType() + "&From=" + "" + 0;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        mWXApi.sendReq(req);
    }

    @Override
    public void setSmallRou(ShoppingDetailsBeen goodbeen) {
        // Here the IWXAPI uses a fixed app id, the response's getAppId() becomes the mini-program
        // user name, and the path carries only the trade number with no page.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(this, "WX_SHOP_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = goodbeen.getAppId();//小程序原始id
        req.path = "?OutTradeNo=" + goodbeen.getOutTradeNo();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        mWXApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed activity receives no further
        // posts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int bindLayout() {
        // Layout for this screen. Every id looked up in initView must exist in it, or findViewById
        // returns null.
        return R.layout.activity_play_member;
    }

    /**
     * Receives PlaySuccessMessage posts on the main thread. The body does nothing, but the method
     * lets EventBus registration succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PlaySuccessMessage id) {
    }
}
