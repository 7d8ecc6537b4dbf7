/*
 * Screen where a user registers interest in a certificate. initView looks up the views and creates
 * the presenter, and doBusiness then loads the banner and the certificate types. Tapping the
 * certificate field opens a bottom-sheet list through the presenter; picking a row stores its id
 * in typeid and closes the sheet. The enroll button checks the name, an 11-character phone and a
 * chosen certificate before submitting. The submit reply clears the form and closes the screen.
 */
package com.calravia.yunketang.fragment.person.activity.addperson;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.fragment.person.been.AddPersonBeen;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class AddPersonActivity extends BaseActivity implements OnRecyclerItemClickerListener, AddPersonContract.AddPersonView {

    AddPersonPresenter presenter;
    Banner banner;
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    TextView nice_spinner;
    /**
     * Adapter for the certificate choice sheet; this activity receives its item clicks.
     */
    NiceSpinnerAdapter adapter;
    AutoRelativeLayout rela_enroll;
    View spin_kit;
    EditText edit_name;
    EditText edit_phone;
    List<NiceData> lists = new ArrayList<>();
    /**
     * Certificate types from getCertType, passed unchanged to showReplyDialog; null until the
     * presenter delivers them.
     */
    List<SeriesDetailsBeen> beentype;
    /**
     * Id of the chosen certificate. Empty means nothing is chosen yet, which blocks submission.
     */
    String typeid = "";
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    private TextView niceSpinner;
    AutoLinearLayout line_break;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_person;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        presenter = new AddPersonPresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("报名意向证书");
        banner = view.findViewById(R.id.banner);
        niceSpinner = view.findViewById(R.id.nice_spinner);
        rela_enroll = findViewById(R.id.rela_enroll);
        spin_kit = findViewById(R.id.spin_kit);
        edit_name = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);
        // niceSpinner and nice_spinner are both looked up from R.id.nice_spinner, so they are the
        // same view.
        nice_spinner = findViewById(R.id.nice_spinner);
        niceSpinner.setOnClickListener(this);
        rela_enroll.setOnClickListener(this);
        // The adapter must exist before the first tap on the certificate field, because
        // widgetClick passes it to the presenter.
        initMyCollect();
    }

    public void initMyCollect() {
        adapter = new NiceSpinnerAdapter(this);
        adapter.setOnItemClick(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);

        initBanner();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.nice_spinner:
                presenter.showReplyDialog(adapter, beentype, new OnDialogChooseClickerListener() {
                    @Override
                    public void onTakePhoneItemClick(View view, BottomSheetDialog materialDialog) {
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onPhotoAlbumItemClick(View view, BottomSheetDialog materialDialog) {
                        materialDialog.dismiss();
                    }
                });
                break;
            case R.id.rela_enroll:
                // Checks run in the order name, phone, certificate, and the first failure stops
                // the submit with its own toast. isNumberPhone shows its own message.
                String name = edit_name.getText().toString().trim();
                String phone = edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "请输入姓名");
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (!isNumberPhone(phone)) {
                    return;
                }

                if (TextUtils.isEmpty(typeid)) {
                    ToastUtils.showToast(this, "请选择意向证书");
                    return;
                }
                presenter.setSubmit(name, phone, typeid, true, spin_kit);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Item clicks take effect only when isFastClick returns true.
        if (BaseApplication.isFastClick()) {
            switch (view.getId()) {
                case R.id.line_item:
                    // position indexes adapter.getLists(), so the stored id and the label shown
                    // come from the same row. The sheet is then closed through the dialog the
                    // presenter holds.
                    typeid = adapter.getLists().get(position).getId();
                    nice_spinner.setText(adapter.getLists().get(position).getName());
                    presenter.getDialog().dismiss();
                    break;
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * Sets up the banner indicator and rounded corners, sizes the banner, then starts both loads.
     * The image adapter is created with null and gets imageArray later through getBanner.
     */
    public void initBanner() {
        BannerImageAdapter imageAdapter = new BannerImageAdapter(null, this);
        banner.setAdapter(imageAdapter);
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        setBannerWH();
        presenter.getBanner(imageAdapter, imageArray, banner);
        presenter.setCertType();
    }

    private void setBannerWH() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();

        // Two models matched on BaseApplication.phoneModel get a smaller fixed pixel size,
        // 682×280, and every other device gets 1023×420. Both sizes keep about the same 2.44
        // width-to-height ratio.
        if(BaseApplication.phoneModel.equals("Redmi 8A")||BaseApplication.phoneModel.equals("AGS-L09")){
            layoutParams.height = 280;
            layoutParams.width = 682;
        }else{
            layoutParams.height = 420;
            layoutParams.width = 1023;
        }
        banner.setLayoutParams(layoutParams);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }



    @Override
    public void getCertType(List<SeriesDetailsBeen> beentype) {
        this.beentype = beentype;
    }

    @Override
    public void getSubmitResult(AddPersonBeen subitemsagebeen) {
        // Every reply delivered here resets the form, including typeid, toasts the server message
        // and closes the screen, whatever the message says.
        typeid = "";
        edit_name.setText("");
        edit_phone.setText("");
        nice_spinner.setText("");
        ToastUtils.showToast(this, subitemsagebeen.getMsg());
        activityFinish(true);
    }

    /**
     * Checks only that the text is not blank and is exactly 11 characters long, without checking
     * for digits. For example, a 10-character entry fails while any 11 characters pass. The caller
     * trims the text before this check.
     */
    public boolean isNumberPhone(String UserPhone) {
        String useripone = UserPhone;
        if (useripone.trim().isEmpty()) {
            Toast.makeText(AddPersonActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (useripone.length() != 11) {
            Toast.makeText(AddPersonActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();

            return false;
        }
        return true;
    }

}
