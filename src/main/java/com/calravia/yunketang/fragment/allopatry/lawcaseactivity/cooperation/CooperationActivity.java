/*
 * Hosts the case-cooperation form: the user picks a province and city from a cascading picker,
 * picks a cooperation type from a bottom-sheet list, fills in a description, contact name and
 * phone, then submits. initView starts a background thread that parses the area JSON and then
 * signals handler1, which builds the picker. initView also creates the presenter and asks it for
 * the type list, which comes back through setType. widgetClick checks the fields in order and
 * passes them to presenter.submitOrder; the result comes back through setOrderResult, which posts
 * an event and closes the screen. Province, city and CollType are shared state written by the
 * pickers and read at submit time.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.allopatry.activity.city.JsonBean;
import com.calravia.yunketang.fragment.allopatry.activity.city.LevelsListDate;
import com.calravia.yunketang.fragment.allopatry.been.KillMessageBeen;
import com.calravia.yunketang.fragment.allopatry.been.LableBeen;
import com.calravia.yunketang.fragment.allopatry.been.OptionBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderResultBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the MVP view the presenter calls back into and as the item-click listener of the
 * type-list adapter, so a tap in the dialog list lands in onRecyclerItemClick.
 */
public class CooperationActivity extends BaseActivity implements OnRecyclerItemClickerListener, CooperationContract.CooperationView {
    View spin_kit;
    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    AutoLinearLayout line_break;
    TextView text_adress;
    TextView text_field;
    EditText edit_name;
    EditText edit_context;
    EditText edit_phone;
    AutoRelativeLayout rela_enroll;
    AutoRelativeLayout rela_field;
    AutoRelativeLayout rela_adress;
    /**
     * Shared with the presenter's bottom sheet; its list is replaced each time the type dialog
     * opens.
     */
    NiceTypeAdapter adapter;
    CooperationPresenter presenter;
    /**
     * Type options from the getoption reply; null until setType runs.
     */
    List<LableBeen> beentype;
    /**
     * Province and city are written only by the picker selection; city must be non-empty before
     * submit, while Province is sent as it stands.
     */
    String Province;
    String city;
    /**
     * Cooperation type label chosen in the dialog; required before submit.
     */
    String CollType;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    /**
     * Built only after the area data is parsed and stays null until then, so tapping the address
     * row earlier only hides the keyboard.
     */
    private OptionsPickerView pvOptions;
    //选项1
    private ArrayList<JsonBean> jsonBeans;
    //选项2
    private ArrayList<ArrayList<String>> arrayLists;
    //选项3
    private ArrayList<ArrayList<ArrayList<String>>> arrayLists1;
    private LevelsListDate levelsListDate;
    /**
     * Receives the message sent once the area data is loaded and builds the picker; any exception
     * while building is printed and swallowed, which leaves pvOptions unset.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                showHyPickerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Keeps the root view passed to initView.
     */
    View ViewGroup = null;

    @Override
    public void initView(View view) {
        ViewGroup = view;
        // The area JSON is parsed off the calling thread; jsonBeans and arrayLists are both
        // assigned before the message is sent, so showHyPickerView sees both lists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    levelsListDate = new LevelsListDate(CooperationActivity.this);
                    jsonBeans = levelsListDate.initJsonData("area_format_user.json");
                    arrayLists = levelsListDate.initJsonData1("area_format_user.json");
                    //推送到主线程
                    handler1.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }).start();
        // The presenter must exist before the click listeners can fire and before getType(0) is
        // requested at the end of this method.
        presenter = new CooperationPresenter(this, CooperationActivity.this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("案件协作");
        rela_enroll = view.findViewById(R.id.rela_enroll);
        edit_context = view.findViewById(R.id.edit_context);
        edit_name = view.findViewById(R.id.edit_name);
        edit_phone = view.findViewById(R.id.edit_phone);
        spin_kit = view.findViewById(R.id.spin_kit);
        rela_adress = view.findViewById(R.id.rela_adress);
        text_adress = view.findViewById(R.id.text_adress);
        rela_field = view.findViewById(R.id.rela_field);
        text_field = view.findViewById(R.id.text_field);
        rela_adress.setOnClickListener(this);
        rela_field.setOnClickListener(this);
        rela_enroll.setOnClickListener(this);
        adapter = new NiceTypeAdapter(this);
        // Routes taps in the type list back to onRecyclerItemClick.
        adapter.setOnItemClick(this);
        presenter.getType(0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cooperation;
    }

    @Override
    public void doBusiness(Context context) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void setType(OptionBeen Beens) {
        beentype = Beens.getData();
    }

    @Override
    public void setOrderResult(OrderResultBeen OrderResultBeen) {
        ToastUtils.showToast(this, OrderResultBeen.getMsg());
        // Tells other subscribers the order was sent before this screen finishes.
        EventBus.getDefault().post(KillMessageBeen.getInstance("发送律师成功"));
        activityFinish(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            // Checks run in a fixed order and stop at the first empty value with a toast; if every
            // field is empty, only the region message appears. Description, name and phone are
            // trimmed, so input made only of spaces counts as empty.
            case R.id.rela_enroll:
                if (TextUtils.isEmpty(city)) {
                    Toast.makeText(this, "协作地域不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(CollType)) {
                    Toast.makeText(this, "协作类型不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String context = edit_context.getText().toString().trim();
                if (TextUtils.isEmpty(context)) {
                    Toast.makeText(this, "详情描述您的案件不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String name = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "联系方式不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Order type is always 0 here, and the spinner view is always passed so it shows
                // while the request runs.
                presenter.submitOrder(Province, city, 0, CollType, context, name, phone, true, spin_kit);
                break;
            case R.id.rela_adress:
                try {
                    if (pvOptions != null) {
                        pvOptions.show();
                    }
                    hideInput();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rela_field:
                // Both listener callbacks only dismiss the sheet; the presenter wires its cancel
                // row to onTakePhoneItemClick.
                presenter.showReplyDialog(adapter, beentype, new OnDialogChooseClickerListener() {
                    @Override
                    public void onTakePhoneItemClick(View view, BottomSheetDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPhotoAlbumItemClick(View view, BottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data updates the field label, taken from its lable
        // extra.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String lable = data.getStringExtra("lable");
                text_field.setText(lable);
            }
        }
    }

    /**
     * 三级联动
     */
    private void showHyPickerView() {
        pvOptions = new OptionsPickerBuilder(CooperationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                try {
                    // The label shows province and city, and city is stored from the second
                    // level. If a lookup throws, the catch stores the same values and shows
                    // province-city as well.
                    text_adress.setText(jsonBeans.get(options1).getREGION_NAME() + "-" + jsonBeans.get(options1)
                            .getCity().get(options2).getREGION_NAME());

                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1)
                            .getCity().get(options2).getREGION_NAME();
                } catch (Exception e) {
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1)
                            .getCity().get(options2).getREGION_NAME();
                    text_adress.setText(jsonBeans.get(options1).getREGION_NAME() + "-"
                            + jsonBeans.get(options1).getCity().get(options2).getREGION_NAME());
                }
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The third level is passed as null, so the picker offers only the province and city
        // columns.
        pvOptions.setPicker(jsonBeans, arrayLists, null);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Handled only when BaseApplication.isFastClick() returns true.
        if (BaseApplication.isFastClick())
            switch (view.getId()) {
                case R.id.line_item:
                    // Stores the tapped label as the cooperation type, shows it, and closes the
                    // dialog the presenter opened.
                    CollType = adapter.getLists().get(position).getLable();
                    text_field.setText(adapter.getLists().get(position).getLable());
                    presenter.getDialog().dismiss();
                    break;

            }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
