/*
 * Shows one order's details, loaded by the id passed in the start Bundle, and lets the user act on
 * it. initParms reads the id and initView binds the views, then asks the presenter for details.
 * setDetais fills the screen according to the order type and, for orders that are not the user's
 * own, the order state. The action button opens the enlist screen for the user's own order. For
 * anyone else's order it asks the presenter to check lawyer status, and setCheckLaywer then either
 * redirects or requests conscript, whose result arrives in setConscript. While open, the activity
 * is registered on EventBus and closes itself on a matching KillMessageBeen.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.orderdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.allopatry.been.KillMessageBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderDetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBooleanBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultIntBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.enlist.EnlistDetailsActivity;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.identification.IdentificationLaywerActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsContract.OrderDetailsView {


    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    TextView text_adress_title;
    TextView title_adress;
    TextView text_type_title;
    TextView text_type;
    AutoLinearLayout line_means;
    TextView text_means;
    AutoLinearLayout line_target;
    TextView text_target;
    AutoLinearLayout line_case;
    TextView text_case;
    TextView text_content;
    CircleImageView f1_js_icon_iv;
    TextView f1_js_name_tv;
    TextView f1_phone;
    TextView f1_time;
    AutoRelativeLayout rela_taking;
    TextView text_taking;
    AutoRelativeLayout rela_enlisted;
    AutoRelativeLayout rela_fail;
    TextView text_finish;
    AutoLinearLayout line_break;


    @Override
    public int bindLayout() {
        return R.layout.activity_law_order_details;
    }

    OrderDetailsPresenter presenter;
    String id;
    /**
     * Stays null until setDetais runs. The rela_taking branch of widgetClick reads it, so that
     * click relies on the details having arrived.
     */
    OrderDetailsBeen beendatsils = null;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // Without parms the id stays null and is still passed to the presenter.
        if (parms != null) {
            id = parms.getString("id");
        }
    }

    @Override
    public void initView(View view) {
        presenter = new OrderDetailsPresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("订单详情");
        text_adress_title = view.findViewById(R.id.text_adress_title);
        title_adress = view.findViewById(R.id.title_adress);
        text_type_title = view.findViewById(R.id.text_type_title);
        text_type = view.findViewById(R.id.text_type);
        line_means = view.findViewById(R.id.line_means);
        text_means = view.findViewById(R.id.text_means);
        line_target = view.findViewById(R.id.line_target);
        text_target = view.findViewById(R.id.text_target);
        line_case = view.findViewById(R.id.line_case);
        text_case = view.findViewById(R.id.text_case);
        text_content = view.findViewById(R.id.text_content);
        f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
        f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
        f1_phone = view.findViewById(R.id.f1_phone);
        f1_time = view.findViewById(R.id.f1_time);
        rela_taking = view.findViewById(R.id.rela_taking);
        text_taking = view.findViewById(R.id.text_taking);
        rela_enlisted = view.findViewById(R.id.rela_enlisted);
        rela_fail = view.findViewById(R.id.rela_fail);
        text_finish = view.findViewById(R.id.text_finish);
        rela_taking.setOnClickListener(this);
        // Requested last because setDetais writes into the views looked up above.
        presenter.getDetails(id);

    }


    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Registered here and unregistered in onDestroy, so events are only received between those
        // two calls.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(KillMessageBeen obj) {
        // obj.message must not be null. Only this exact message closes the screen; others are
        // ignored.
        if (obj.message.equals("撤单")) {
            activityFinish(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void widgetClick(View v) {
        // Handles the two views to which initView gave this activity as click listener.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_taking:
                // Does nothing when checkLogin() returns false.
                if (!BaseApplication.checkLogin()) return;
                // The user's own order: opens the enlist screen with the order id, type 1 and the
                // order data serialised to JSON with Gson.
                if (beendatsils.getData().isSelf()) {//自己的订单
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    Gson gson = new Gson();
                    bundle.putInt("type", 1);
                    bundle.putString("orderdatabeen", gson.toJson(beendatsils.getData()));
                    startActivity(EnlistDetailsActivity.class, bundle, true);
                } else {//别人的订单
                    // Someone else's order: the presenter's answer comes back through
                    // setCheckLaywer, which decides what happens next.
                    presenter.checkLaywer(1);
                }
                break;
        }
    }

    @Override
    public void setDetais(OrderDetailsBeen beendatsils) {
        this.beendatsils = beendatsils;
        // Order type 0, 1 or 2 chooses the labels and which optional rows appear. Any other type
        // leaves the labels and rows as the layout defines them.
        int type = beendatsils.getData().getOrderType();
        if (type == 0) {
            text_adress_title.setText("协作地域：");
            text_type_title.setText("协作类型：");
            text_type.setText(beendatsils.getData().getCollType());
            line_means.setVisibility(View.GONE);
        } else if (type == 1) {
            text_adress_title.setText("查档地域：");
            text_type_title.setText("查档类型：");
            text_type.setText(beendatsils.getData().getArchivesType());
            line_means.setVisibility(View.VISIBLE);
            text_means.setText(beendatsils.getData().getNowFiles());
        } else if (type == 2) {
            text_adress_title.setText("律师地域：");
            text_type_title.setText("案件类型：");
            text_type.setText(beendatsils.getData().getCaseType());
            line_means.setVisibility(View.GONE);
            // The target and case price rows are only made visible for type 2 and are never hidden
            // in the other branches, so their state for other types comes from the layout.
            line_target.setVisibility(View.VISIBLE);
            line_case.setVisibility(View.VISIBLE);
            text_target.setText(beendatsils.getData().getTargetPrice() + "元");
            text_case.setText(beendatsils.getData().getCasePrice() + "元");
        }
        title_adress.setText(beendatsils.getData().getProvince() + "-" + beendatsils.getData().getCity());
        text_content.setText(beendatsils.getData().getContent());
        // Crops the avatar to a circle and uses the default user icon both while loading and when
        // loading fails.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(this).load(beendatsils.getData().getHeadImg()).apply(options).into(f1_js_icon_iv);
        f1_js_name_tv.setText(beendatsils.getData().getContactMember());
        f1_phone.setText(beendatsils.getData().getContactPhone());
        f1_time.setText(beendatsils.getData().getShowCreateDate());
        // Own orders always show the button, relabelled for viewing applicants. Other orders pick
        // a banner or the button from getState().
        if (beendatsils.getData().isSelf()) {
            text_taking.setText("查看应征");
            rela_taking.setVisibility(View.VISIBLE);
        } else {
            // State 1 shows the taking button unless this user has already conscripted. In that
            // case the button is hidden and the cancel flag chooses between the failed and
            // enlisted banners. States 3 and 4 reuse the failed banner with their own text.
            if (beendatsils.getData().getState() == 1) {
                if (beendatsils.getData().isConscripted()) {
                    rela_taking.setVisibility(View.GONE);
                    // This method only ever makes the banners visible, never hides them, so it
                    // relies on the layout starting with them hidden.
                    if (beendatsils.getData().isCancel()) {//撤单了
                        rela_fail.setVisibility(View.VISIBLE);
                    } else {
                        rela_enlisted.setVisibility(View.VISIBLE);
                    }
                } else {
                    rela_taking.setVisibility(View.VISIBLE);

                }

            } else if (beendatsils.getData().getState() == 2) {
                if (beendatsils.getData().isCancel()) {//撤单了
                    rela_fail.setVisibility(View.VISIBLE);
                } else {
                    rela_enlisted.setVisibility(View.VISIBLE);
                }
            } else if (beendatsils.getData().getState() == 3) {
                rela_fail.setVisibility(View.VISIBLE);
                text_finish.setText("订单已完成");
            } else if (beendatsils.getData().getState() == 4) {
                rela_fail.setVisibility(View.VISIBLE);
                text_finish.setText("订单已撤单");
            }
        }


    }

    @Override
    public void setCheckLaywer(ResultIntBeen beendatsils) {
        // Status codes 0 and 3 redirect to the identification screen, 1 goes on to conscript, and
        // 2 shows the server's message. Any other value does nothing.
        int data = beendatsils.getData();
        if (data == 0 || data == 3) {
            startActivity(IdentificationLaywerActivity.class, true);
        } else if (data == 1) {
            // Conscripts on the same order id the screen was opened with.
            presenter.conscript(id);
        } else if (data == 2) {
            ToastUtils.showToast(this, beendatsils.getMsg());

        }
    }

    @Override
    public void setConscript(ResultBooleanBeen beendatsils) {
        // Swaps the taking button for the enlisted banner whenever this callback runs, and shows
        // the server's message.
        rela_taking.setVisibility(View.GONE);
        rela_enlisted.setVisibility(View.VISIBLE);
        ToastUtils.showToast(this, beendatsils.getMsg());
    }
}
