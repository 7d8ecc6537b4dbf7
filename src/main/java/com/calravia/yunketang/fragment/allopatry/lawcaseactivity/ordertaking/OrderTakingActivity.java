/*
 * Shows the profile of the person who took an order and lets the user open the dialer with their
 * phone number. initParms reads the order id from the launch Bundle. initView binds the widgets
 * and then asks OrderTakingPresenter for the details. When the reply arrives, setLaywerDetails
 * fills the avatar and text fields and keeps the bean for later use. Tapping the phone row goes
 * through OrderTakingActivityPermissionsDispatcher, which calls startFaceActivity once
 * READ_PHONE_STATE is granted, or one of the two denial handlers if it is not.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.ordertaking;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.been.DetailsBeen;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;

public class OrderTakingActivity extends BaseActivity implements OrderTakingContract.OrderTakingView {

    TextView title_bar_text;//标题
    AutoRelativeLayout left_img_view;//返回
    AutoLinearLayout line_break;

    CircleImageView f1_js_icon_iv;//头像
    TextView text_name;//姓名
    TextView text_adress_phone;//地址手机号
    TextView text_Company, text_domain, text_number_card, text_job;
    AutoRelativeLayout rela_phone;

    /**
     * Stays null until setLaywerDetails runs; startFaceActivity reads the phone number from it.
     */
    DetailsBeen detailsbeen = null;//律师详情
    OrderTakingPresenter presenter;

    /**
     * Order id from the launch Bundle; stays null when no Bundle is given, and is passed to the
     * presenter unchanged.
     */
    String id;

    @Override
    public int bindLayout() {
        return R.layout.activity_ordertaking;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        //透明状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        // initParms may receive no Bundle, so the id is read only when one exists.
        if (parms != null) {
            id = parms.getString("id");
        }
    }

    @Override
    public void initView(View view) {
        // The activity acts as both the view and the Context for the presenter, which uses the
        // Context for toasts.
        presenter = new OrderTakingPresenter(this, this);

        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        // The activity itself is the click listener for the back button and for the phone row
        // below.
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("接单人信息");

        f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
        text_name = view.findViewById(R.id.text_name);
        text_adress_phone = view.findViewById(R.id.text_adress_phone);
        text_Company = view.findViewById(R.id.text_Company);
        text_domain = view.findViewById(R.id.text_domain);
        text_number_card = view.findViewById(R.id.text_number_card);
        text_job = view.findViewById(R.id.text_job);
        rela_phone = view.findViewById(R.id.rela_phone);
        rela_phone.setOnClickListener(this);

        // The request goes out last, after every widget is bound, because the reply writes
        // straight into these fields.
        presenter.getLaywerDetails(id);
    }

    @Override
    public void setLaywerDetails(DetailsBeen bean) {
        detailsbeen = bean;
        // The avatar is cropped to a circle, and the default user icon serves both as placeholder
        // and as the image shown when loading fails.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(this)
                .load(bean.getHeadImg())
                .apply(options)
                .into(f1_js_icon_iv);
        text_name.setText(bean.getMemberName());
        // City and phone are joined with a bar, so "A" and "123" give "A | 123"; string
        // concatenation turns a null value into the text null.
        text_adress_phone.setText(bean.getCity() + " | " + bean.getAuthPhone());
        text_Company.setText(bean.getCompany());
        text_domain.setText(bean.getDomain());
        text_number_card.setText(bean.getLicenseNumber());
        text_job.setText(bean.getPosition());
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        // Dispatches on the id of the clicked view.
        switch (v.getId()) {
            //左侧返回
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_phone:
                // Does not dial right away. The dispatcher checks READ_PHONE_STATE first and may
                // show the system prompt, in which case the flow continues in
                // onRequestPermissionsResult.
                OrderTakingActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);
                break;
        }
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void startFaceActivity() {
        if (detailsbeen == null) {
            ToastUtils.showToast(this, "信息加载中，请稍后再试");
            return;
        }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + detailsbeen.getAuthPhone());
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure to build or start the intent is only logged, with no message to the
            // user.
            e.printStackTrace();
        }
    }

    @SuppressLint("NoDelegate")
    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    public void multiDenied() {
        // Called when the permission is refused but may still be asked again; shows the same toast
        // as multiNeverAsk.
        ToastUtils.showToast(this, "请打开权限");
    }

    @SuppressLint("NoDelegate")
    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    public void multiNeverAsk() {
        // Called when the user has blocked further prompts, so only the toast is left as feedback.
        ToastUtils.showToast(this, "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result on is required; without it a grant from the prompt would never start
        // the dial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 调用对应的处理方法
        OrderTakingActivityPermissionsDispatcher.onRequestPermissionsResult(OrderTakingActivity.this, requestCode, grantResults);
    }

}
