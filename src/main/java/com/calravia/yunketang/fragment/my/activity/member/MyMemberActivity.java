/*
 * Shows the member centre as three tabs and leads the user into payment. type picks the tab (1, 2
 * or 3). initParms reads the starting tab and mustid, initView binds the views and creates the
 * presenter with this activity as its view, and onStart draws the current tab. Each tab's draw
 * method asks the presenter for data, which comes back through setmembercheck or
 * setAnswermembercheck and fills memberbeen or myanswerbeen. Purchase clicks are gated by the
 * agreement checkbox radio_check; they send the chosen bean as Gson JSON to PlayMemberActivity.
 * setUnifiedOrder and setOrder100 turn server order data into a WeChat PayReq sent through api.
 */
package com.calravia.yunketang.fragment.my.activity.member;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.aliservice.PrivacyServiceActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.play.PlayMemberActivity;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.ShoppingDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemBoolenListener;
import com.calravia.yunketang.utils.MyRadioButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的会员
 */
public class MyMemberActivity extends BaseActivity implements MyMemberContract.MyMemberView, OnRecyclerItemBoolenListener {
    TextView title_bar_text;
    RelativeLayout left_img_view;
    AutoRelativeLayout rela_member_bg, rela_play_calravia100, rela_play_xilie, btn_dredge, rela_editor, rela_editor_vip, rela_lijian;
    TextView text_spen, text_xufei, text_title, text_content, text_money, text_endtime, text_money_vip, text_endtime_vip;
    TextView text_title_vip, text_content_vip, text_price_lijian;
    View line_button_one, line_button_two, line_button_three;
    AutoLinearLayout linr_button_one, linr_button_two, linr_button_three;
    TextView text_button_one, text_button_two, text_button_three;
    AutoLinearLayout line_member_table, line_blue_three_table, line_red_table, line_yell_table;
    /**
     * Tab and link text colours: textw marks the active tab label and textg the inactive ones,
     * while blue, red and yellow tint the agreement link text_spen for tabs 1, 2 and 3.
     */
    int textg = 0xCCFFE6E6;
    int textw = 0xCCFFFFFF;
    int textblue = 0xCC2075F5;
    int textred = 0xCCFE6867;
    int textyellow = 0xCCC47D1A;
    AutoLinearLayout line_endtime, line_endtime_vip;
    AutoLinearLayout line_money, line_money_vip;
    AutoLinearLayout line_play;
    RecyclerView answer_table;
    MyAnswerAdapter myansweradapter;//答疑adapter
    MyMemberpresenter mymemberpre;//试听中心p
    MyRadioButton radio_check;

    /**
     * Created in doBusiness; setUnifiedOrder and setOrder100 dereference it, so they depend on
     * doBusiness having run first.
     */
    private IWXAPI api;//微信api

    private int type = 1;//1：印采100，2：系列课  3：答疑直播
    List<MemberBeen> lists = new ArrayList<MemberBeen>();
    /**
     * Last payload from setmembercheck, and null until the first reply arrives. A purchase click
     * before then serializes null, and Gson writes the string null into the bundle.
     */
    MemberBeen memberbeen = null;
    /**
     * False once an answer-live row is chosen for purchase. btn_dredge on tab 3 opens payment only
     * while this is false. It starts true, so nothing is chosen until a row click or a mustid
     * match.
     */
    boolean isbuy = true;//选中的哪个
    /**
     * Read from the launch bundle only when the starting tab is 3. setAnswermembercheck compares
     * it with each item id to preselect a row.
     */
    String mustid;
    /**
     * Answer-live item to buy, set by a mustid match or by any row click, and serialized for
     * payment style 6.
     */
    MyAnswerMemberBeen myanswerbeen = null;

    @Override
    public void initParms(Bundle parms) {
        // With no bundle, type stays 1 and mustid stays null, so the first tab opens and no answer
        // row is preselected.
        if (parms != null) {
            type = parms.getInt("type");
            if (type == 3) {
                mustid = parms.getString("mustid");
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_member;
    }

    @Override
    public void initView(final View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // The presenter gets this activity as both context and view. It must exist before onStart,
        // because every tab draw method calls it.
        mymemberpre = new MyMemberpresenter(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (RelativeLayout) view.findViewById(R.id.left_img_view);
        title_bar_text.setText("我的会员");
        left_img_view.setOnClickListener(this);

        rela_member_bg = (AutoRelativeLayout) findViewById(R.id.rela_member_bg);
        rela_play_calravia100 = (AutoRelativeLayout) findViewById(R.id.rela_play_calravia100);//会员购买
        rela_play_xilie = (AutoRelativeLayout) findViewById(R.id.rela_play_xilie);//会员购买
        btn_dredge = (AutoRelativeLayout) findViewById(R.id.btn_dredge);
        text_spen = (TextView) findViewById(R.id.text_spen);
        rela_lijian = (AutoRelativeLayout) findViewById(R.id.rela_lijian);//立即减免
        text_xufei = (TextView) findViewById(R.id.text_xufei);
        text_price_lijian = (TextView) findViewById(R.id.text_price_lijian);

        line_member_table = (AutoLinearLayout) findViewById(R.id.line_member_table);

        line_blue_three_table = (AutoLinearLayout) findViewById(R.id.line_blue_three_table);
        line_red_table = (AutoLinearLayout) findViewById(R.id.line_red_table);
        line_yell_table = (AutoLinearLayout) findViewById(R.id.line_yell_table);

        text_button_one = (TextView) findViewById(R.id.text_button_one);
        text_button_two = (TextView) findViewById(R.id.text_button_two);
        text_button_three = (TextView) findViewById(R.id.text_button_three);
        line_button_one = findViewById(R.id.line_button_one);
        line_button_two = findViewById(R.id.line_button_two);
        line_button_three = findViewById(R.id.line_button_three);
        linr_button_one = (AutoLinearLayout) findViewById(R.id.linr_button_one);
        linr_button_two = (AutoLinearLayout) findViewById(R.id.linr_button_two);
        linr_button_three = (AutoLinearLayout) findViewById(R.id.linr_button_three);

        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);

        rela_play_calravia100.setOnClickListener(this);
        rela_play_xilie.setOnClickListener(this);
        btn_dredge.setOnClickListener(this);

        radio_check = (MyRadioButton) findViewById(R.id.radio_check);
        //印采100
        text_title = (TextView) findViewById(R.id.text_title);
        rela_editor = (AutoRelativeLayout) findViewById(R.id.rela_editor);
        text_content = (TextView) findViewById(R.id.text_content);
        text_money = (TextView) findViewById(R.id.text_money);

        line_play = (AutoLinearLayout) findViewById(R.id.line_play);
        line_money = (AutoLinearLayout) findViewById(R.id.line_money);
        line_endtime = (AutoLinearLayout) findViewById(R.id.line_endtime);
        text_endtime = (TextView) findViewById(R.id.text_endtime);
        //系列课会员
        text_title_vip = (TextView) findViewById(R.id.text_title_vip);
        rela_editor_vip = (AutoRelativeLayout) findViewById(R.id.rela_editor_vip);
        text_content_vip = (TextView) findViewById(R.id.text_content_vip);
        text_money_vip = (TextView) findViewById(R.id.text_money_vip);

        line_endtime_vip = (AutoLinearLayout) findViewById(R.id.line_endtime_vip);
        line_money_vip = (AutoLinearLayout) findViewById(R.id.line_money_vip);
        text_endtime_vip = (TextView) findViewById(R.id.text_endtime_vip);

        answer_table = (RecyclerView) findViewById(R.id.answer_table);

        text_spen.setOnClickListener(this);
        // The adapter has to be attached before any setAnswermembercheck reply, since that
        // callback calls methods on myansweradapter.
        initAnswer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, so coming back from PlayMemberActivity
        // redraws the tab and fetches member state again. For example, launching with type 3 goes
        // to initAnswerView.
        if (type == 1) {
            initCalraViaView();
        } else {
            if (type == 3) {//答疑直播
                initAnswerView();
            } else {
                initXilieView();
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The WeChat API object is created and the app is registered here. The PayReq objects
        // built later are sent through this api.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false); // 初始化微信api
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER"); // 注册appid
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view://返回键
                activityFinish(true);
                break;
            case R.id.linr_button_one://印采100
                type = 1;
                initCalraViaView();
                break;
            case R.id.linr_button_two://系列课
                type = 2;
                initXilieView();
                break;
            case R.id.linr_button_three://答疑直播
                type = 3;
                initAnswerView();
                break;
            case R.id.rela_play_calravia100://印采100
                // The style is the current type, whereas rela_play_xilie below always sends 2.
                // Both are refused with a toast while the agreement box is unchecked.
                if (radio_check.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("style", type);
                    bundle.putString("memberbeen", new Gson().toJson(memberbeen));
                    startActivity(PlayMemberActivity.class, bundle, true);
                } else {
                    ToastUtils.showToast(this, "请勾选服务协议");
                }
                break;
            case R.id.rela_play_xilie://系列课
                if (radio_check.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("style", 2);
                    bundle.putString("memberbeen", new Gson().toJson(memberbeen));
                    startActivity(PlayMemberActivity.class, bundle, true);
                } else {
                    ToastUtils.showToast(this, "请勾选服务协议");
                }
                break;
            case R.id.text_spen://协议
                // Selects the agreement page: tab 1 passes type 3, and tabs 2 and 3 both pass type
                // 4.
                Bundle bundle = new Bundle();
                if (type == 1) {
                    bundle.putInt("type", 3);
                } else {
                    if (type == 2) {
                        bundle.putInt("type", 4);
                    } else {
                        bundle.putInt("type", 4);//答疑直播
                    }

                }
                startActivity(PrivacyServiceActivity.class, bundle, true);
                break;
            case R.id.btn_dredge:
                // Tabs 1 and 2 behave like the two buy buttons above. On tab 3 payment opens with
                // style 6 only if isbuy is false, meaning a row was selected; otherwise the click
                // does nothing.
                if (radio_check.isChecked()) {

                    if (type == 1) {//印采100
                        Bundle calravia = new Bundle();
                        calravia.putInt("style", type);
                        calravia.putString("memberbeen", new Gson().toJson(memberbeen));
                        startActivity(PlayMemberActivity.class, calravia, true);

                    } else if (type == 2) {//系列课
                        Bundle calravia = new Bundle();
                        calravia.putInt("style", 2);
                        calravia.putString("memberbeen", new Gson().toJson(memberbeen));
                        startActivity(PlayMemberActivity.class, calravia, true);
                    } else if (type == 3) {//答疑直播
                        if (!isbuy) {
                            Bundle answer = new Bundle();
                            answer.putInt("style", 6);
                            answer.putString("memberbeen", new Gson().toJson(myanswerbeen));
                            startActivity(PlayMemberActivity.class, answer, true);
                        }
                    }
                } else {
                    ToastUtils.showToast(this, "请勾选服务协议");
                }
                break;
        }
    }

    /**
     * 答疑直播
     */
    public void initAnswer() {
        // The adapter is created once with this activity as its item listener, so row clicks reach
        // onRecyclerItemBoolenClick.
        myansweradapter = new MyAnswerAdapter(this);
        myansweradapter.setOnItemClick(this);
        answer_table.setLayoutManager(new LinearLayoutManager(this));
        answer_table.setAdapter(myansweradapter);
    }

    /**
     * 印采100
     */
    public void initCalraViaView() {
        // Each of the three tab draw methods lights up one label and underline, swaps backgrounds,
        // shows one table and then requests that tab's data. They only write view state, so
        // switching between tabs can be repeated freely.
        text_button_one.setTextColor(textw);
        text_button_two.setTextColor(textg);
        text_button_three.setTextColor(textg);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        line_button_three.setVisibility(View.GONE);

        rela_member_bg.setBackgroundResource(R.mipmap.member_bag);
        line_member_table.setBackgroundResource(R.mipmap.member_two_bag);
        line_blue_three_table.setVisibility(View.VISIBLE);
        line_red_table.setVisibility(View.GONE);
        line_yell_table.setVisibility(View.GONE);
        btn_dredge.setBackgroundResource(R.mipmap.play_blue);
        text_spen.setTextColor(textblue);
        // Requests data for tab 1; the reply arrives in setmembercheck.
        mymemberpre.getmembercheck(1);
    }

    /**
     * 系列课
     */
    public void initXilieView() {
        text_button_one.setTextColor(textg);
        text_button_two.setTextColor(textw);
        text_button_three.setTextColor(textg);
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        line_button_three.setVisibility(View.GONE);

        rela_member_bg.setBackgroundResource(R.mipmap.member_red_bg);
        line_member_table.setBackgroundResource(R.mipmap.member_two_red_bag);
        line_blue_three_table.setVisibility(View.GONE);
        line_red_table.setVisibility(View.VISIBLE);
        line_yell_table.setVisibility(View.GONE);
        btn_dredge.setBackgroundResource(R.mipmap.member_two_red_bag);
        text_spen.setTextColor(textred);
        // Requests data for tab 2; the reply also arrives in setmembercheck, which tells the two
        // tabs apart by the payload's type.
        mymemberpre.getmembercheck(2);
    }

    /**
     * 答疑直播
     */
    public void initAnswerView() {
        text_button_one.setTextColor(textg);
        text_button_two.setTextColor(textg);
        text_button_three.setTextColor(textw);
        line_button_one.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        line_button_three.setVisibility(View.VISIBLE);

        rela_member_bg.setBackgroundResource(R.mipmap.youwenbida_bag_vip);
        line_member_table.setBackgroundResource(R.mipmap.youwenbida_btn_vip);
        line_blue_three_table.setVisibility(View.GONE);
        line_red_table.setVisibility(View.GONE);
        line_yell_table.setVisibility(View.VISIBLE);
        // Until the list reply arrives, the button look follows the previously chosen item. An
        // item not yet bought gets the active look, while a bought item or no item gets the
        // unselected look.
        if (myanswerbeen != null) {
            if (!myanswerbeen.isBuy()) {
                btn_dredge.setBackgroundResource(R.mipmap.youwenbida_btn_vip);
            } else {
                btn_dredge.setBackgroundResource(R.mipmap.weixuanzhong_answer);
            }
        } else {
            btn_dredge.setBackgroundResource(R.mipmap.weixuanzhong_answer);
        }

        text_spen.setTextColor(textyellow);
        // The list is fetched every time this tab is shown. setAnswermembercheck may then change
        // the button and label again.
        mymemberpre.getAnswermembercheck();//答疑直播
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {

    }

    /**
     * 印采100，系列课会员返回数据
     */
    @Override
    public void setmembercheck(MyMemberBeen mymemberbeen) {
        // The payload's own type chooses which half of the screen is filled, not the current tab.
        // So a reply with type 2 fills the *_vip views and hides rela_lijian even if tab 1 is
        // showing.
        memberbeen = mymemberbeen.getData();
        if (memberbeen.getType() == 1) {//1:印采100
            text_title.setText(memberbeen.getShowServerType());
            rela_lijian.setVisibility(View.GONE);
            // Members see an expiry date and a renew label with the buy button hidden. Non-members
            // see the price and the buy button.
            if (memberbeen.isVip()) {
                line_endtime.setVisibility(View.VISIBLE);
                rela_play_calravia100.setVisibility(View.GONE);
                line_play.setVisibility(View.VISIBLE);
                line_money.setVisibility(View.GONE);
                text_xufei.setText("立即续费");
                text_endtime.setText("到期时间：" + memberbeen.getShowEndTime());
                text_content.setText(memberbeen.getRemark());
            } else {
                rela_play_calravia100.setVisibility(View.VISIBLE);
                line_endtime.setVisibility(View.GONE);
                line_play.setVisibility(View.VISIBLE);
                line_money.setVisibility(View.VISIBLE);
                text_money.setText(memberbeen.getMoney() + "");
                text_content.setText(memberbeen.getRemark());
                // The reduction banner is shown only for a positive deduction. For example, a
                // deductMoney of 20 shows 立减￥20.
                if (memberbeen.getDeductMoney() > 0) {
                    rela_lijian.setVisibility(View.VISIBLE);
                    text_price_lijian.setText("立减￥" + memberbeen.getDeductMoney());
                }
                text_xufei.setText("开通");
            }
        } else {//系列课会员
            text_title_vip.setText(memberbeen.getShowServerType());
            rela_lijian.setVisibility(View.GONE);
            if (memberbeen.isVip()) {
                line_endtime_vip.setVisibility(View.VISIBLE);
                rela_play_xilie.setVisibility(View.GONE);
                line_play.setVisibility(View.VISIBLE);
                line_money_vip.setVisibility(View.GONE);
                text_endtime_vip.setText("到期时间：" + memberbeen.getShowEndTime());
                text_content_vip.setText(memberbeen.getRemark());
                text_xufei.setText("立即续费");
            } else {
                rela_play_xilie.setVisibility(View.VISIBLE);
                line_endtime_vip.setVisibility(View.GONE);
                line_play.setVisibility(View.VISIBLE);
                line_money_vip.setVisibility(View.VISIBLE);
                text_content_vip.setText(memberbeen.getRemark());
                text_money_vip.setText(memberbeen.getMoney() + "");
                text_xufei.setText("开通");
            }
        }
    }

    /**
     * 答疑直播
     *
     * @param answerm
     */
    @Override
    public void setAnswermembercheck(List<MyAnswerMemberBeen> answerm) {
        // Scans for the item whose id equals mustid. On a match at index i, that row is selected,
        // the list is scrolled to it and the loop stops. For example, with three items and a match
        // at index 1, row 1 is selected. A null or empty list changes nothing, and the adapter
        // keeps its old rows.
        if (answerm != null && answerm.size() > 0) {
            for (int i = 0; i < answerm.size(); i++) {
                if (answerm.get(i).getId().equals(mustid)) {
                    isbuy = false;
                    myanswerbeen = answerm.get(i);
                    myansweradapter.setBe_selected_item(i);
                    myansweradapter.setLists(answerm);
                    answer_table.scrollToPosition(i);
                    myansweradapter.notifyDataSetChanged();
                    text_xufei.setText("立即开通");
                    btn_dredge.setBackgroundResource(R.mipmap.youwenbida_btn_vip);
                    break;
                } else {
                    // On the last index with no match, the list is shown with no preselection, so
                    // every reply still reaches the adapter.
                    if (i == (answerm.size() - 1)) {
                        myansweradapter.setLists(answerm);
                        myansweradapter.notifyDataSetChanged();
                        text_xufei.setText("立即开通");
                    }
                }
            }
        }
    }

    /**
     * 讲师团
     */

    @Override
    public void setSmallRou(ShoppingDetailsBeen appmodelbeen) {

    }

    /**
     * 系列课会员
     *
     * @param unified
     */
    @Override
    public void setUnifiedOrder(GoodBeen unified) {
        // Copies the server's order fields into a WeChat PayReq. The sign is taken as given from
        // the server and not computed here, and the package value is the fixed string the WeChat
        // app-pay SDK expects.
        PayReq req = new PayReq();
        req.appId = unified.getData().getAppid();
        req.partnerId = unified.getData().getPartnerid();
        req.prepayId = unified.getData().getPrepayid();
        req.nonceStr = unified.getData().getNoncestr();
        req.timeStamp = unified.getData().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = unified.getData().getSign();
        api.sendReq(req);
    }

    /**
     * 印采100会员
     *
     * @param unified
     */
    @Override
    public void setOrder100(GoodBeen unified) {
        // Builds the same request as setUnifiedOrder, field for field.
        PayReq req = new PayReq();
        req.appId = unified.getData().getAppid();
        req.partnerId = unified.getData().getPartnerid();
        req.prepayId = unified.getData().getPrepayid();
        req.nonceStr = unified.getData().getNoncestr();
        req.timeStamp = unified.getData().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = unified.getData().getSign();
        api.sendReq(req);
    }

    /**
     * 答疑直播会员条目点击
     *
     * @param view
     * @param position
     * @param check
     */
    @Override
    public void onRecyclerItemBoolenClick(View view, int position, boolean check) {
        // The item is read before any branch, so myanswerbeen follows the last clicked row even
        // when the clicked view matches neither id below.
        myanswerbeen = (MyAnswerMemberBeen) myansweradapter.getLists().get(position);
        if (view.getId() == R.id.yellow_line || view.getId() == R.id.radio_check) {
            isbuy = false;//false选中，
            // The list is redrawn only when the selection actually moves to another row.
            if (myansweradapter.getBe_selected_item() != position) {
                myansweradapter.setBe_selected_item(position);
                myansweradapter.notifyDataSetChanged();
                btn_dredge.setBackgroundResource(R.mipmap.youwenbida_btn_vip);
            }
        } else if (view.getId() == R.id.rela_play_xilie) {//开通会员
            // The buy control inside a row sets isbuy to true and gives btn_dredge the unselected
            // look. It then goes straight to payment with style 6, but only while the activity's
            // agreement box is checked.
            if (radio_check.isChecked()) {
                isbuy = true;//false选中，
                if (myansweradapter.getBe_selected_item() != position) {
                    myansweradapter.setBe_selected_item(position);
                    myansweradapter.notifyDataSetChanged();
                    btn_dredge.setBackgroundResource(R.mipmap.weixuanzhong_answer);
                }
                Bundle answer = new Bundle();
                answer.putInt("style", 6);
                answer.putString("memberbeen", new Gson().toJson(myanswerbeen));
                startActivity(PlayMemberActivity.class, answer, true);
            } else {
                ToastUtils.showToast(this, "请勾选服务协议");
            }
        }

    }


}
