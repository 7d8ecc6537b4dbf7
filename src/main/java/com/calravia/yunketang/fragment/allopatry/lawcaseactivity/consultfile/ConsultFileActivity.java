/*
 * Collects a remote file-lookup request and submits it through the presenter. The request holds a
 * region from a two-column picker, a type and a means chosen from server-supplied bottom-sheet
 * lists, a description, a contact name and a phone number. initView loads the area data on a
 * background thread, then posts to handler1 so the picker is built on the main thread. It also
 * starts a chained fetch of the two option lists; setType fills the type list first and the means
 * list next. The shared clickbtn field tells onRecyclerItemClick which field a tapped row sets. A successful
 * submit shows a toast, posts an EventBus event and closes the screen.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.consultfile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation.NiceTypeAdapter;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//异地查档
public class ConsultFileActivity extends BaseActivity implements OnRecyclerItemClickerListener, ConsultFileContract.ConsultFileView {


    //接口的实现类
    ConsultFilePresenter presenter;
    @BindView(R.id.title_bar_text)
    TextView title_bar_text;
    @BindView(R.id.left_img_view)
    AutoRelativeLayout left_img_view;
    @BindView(R.id.line_break)
    AutoLinearLayout line_break;


    @BindView(R.id.rela_adress)
    AutoRelativeLayout rela_adress;
    @BindView(R.id.text_adress)
    TextView text_adress;

    @BindView(R.id.rela_field)
    AutoRelativeLayout rela_field;
    @BindView(R.id.text_field)
    TextView text_field;

    @BindView(R.id.rela_means)
    AutoRelativeLayout rela_means;
    @BindView(R.id.text_means)
    TextView text_means;

    @BindView(R.id.rela_enroll)
    AutoRelativeLayout rela_enroll;

    @BindView(R.id.edit_context)
    EditText edit_context;


    NiceTypeAdapter adapter;

    private LevelsListDate levelsListDate;
    private ArrayList<JsonBean> jsonBeans;
    private ArrayList<ArrayList<String>> arrayLists;
    private ArrayList<ArrayList<ArrayList<String>>> arrayLists1;
    private OptionsPickerView pvOptions;

    /**
     * Province and city are set only by the picker, and ArchivesType and NowFiles only by list
     * rows. All four stay null until chosen, which is what the submit checks test.
     */
    String Province;
    String city;
    String ArchivesType;
    String NowFiles;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;

    /**
     * Both lists stay null until setType stores the matching server response.
     */
    List<LableBeen> beentype;
    List<LableBeen> meanslist;
    /**
     * Holds 1 while the type list is the target and 0 while the means list is. It only decides which
     * field a tapped row sets.
     */
    int clickbtn = 1;//默认的为1类型选择，类型为0，手段选择
    @BindView(R.id.spin_kit)
    View spin_kit;

    @Override
    public void initParms(Bundle parms) {
        // Binds the annotated fields; initView later reassigns the same fields with findViewById
        // on the view it is given.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // 设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_consultfile;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView(View view) {
        // Reads the area JSON off the main thread. If loading throws, no message is sent, so
        // pvOptions stays null and the region row does nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    levelsListDate = new LevelsListDate(ConsultFileActivity.this);
                    jsonBeans = levelsListDate.initJsonData("area_format_user.json");
                    arrayLists = levelsListDate.initJsonData1("area_format_user.json");
                    // Switches to the main thread through handler1, because the picker must be
                    // built there.
                    handler1.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        presenter = new ConsultFilePresenter(this, this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);

        left_img_view.setOnClickListener(this);
        title_bar_text.setText("异地查档");

        rela_adress = view.findViewById(R.id.rela_adress);
        text_adress = view.findViewById(R.id.text_adress);

        rela_field = view.findViewById(R.id.rela_field);
        text_field = view.findViewById(R.id.text_field);

        rela_means = view.findViewById(R.id.rela_means);
        text_means = view.findViewById(R.id.text_means);


        rela_adress.setOnClickListener(this);
        rela_field.setOnClickListener(this);
        rela_means.setOnClickListener(this);
        // One adapter serves both dialogs. showReplyDialog swaps in the list being shown, so
        // adapter.getLists() always matches the open dialog.
        adapter = new NiceTypeAdapter(this);
        adapter.setOnItemClick(this);
        // Starts the chain: the response reaches setType while beentype is null, which stores it and then
        // asks for list 3.
        presenter.getType(1);

        rela_enroll = view.findViewById(R.id.rela_enroll);
        edit_context = view.findViewById(R.id.edit_context);
        edit_name = view.findViewById(R.id.edit_name);
        edit_phone = view.findViewById(R.id.edit_phone);
        spin_kit = view.findViewById(R.id.spin_kit);

        rela_enroll.setOnClickListener(this);
    }


    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void setType(OptionBeen beentt) {
        if (beentype == null) {
            beentype = beentt.getData();
            presenter.getType(3);
        } else {
            meanslist = beentt.getData();
        }
    }

    @Override
    public void setOrderResult(OrderResultBeen orderResultBeen) {
        ToastUtils.showToast(this, orderResultBeen.getMsg());
        EventBus.getDefault().post(KillMessageBeen.getInstance("发送律师成功"));
        activityFinish(true);
    }


    @SuppressLint("CheckResult")
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_adress:
                try {

                    // pvOptions is null until handler1 has built it.
                    if (pvOptions != null) pvOptions.show();
                    hideInput();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rela_field:
                // Set before the dialog opens so that a tapped row is stored as the type rather
                // than the means.
                clickbtn = 1;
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
            case R.id.rela_means:
                clickbtn = 0;
                presenter.showReplyDialog(adapter, meanslist, new OnDialogChooseClickerListener() {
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
            case R.id.rela_enroll:
                // Checks run in order and stop at the first empty value with a toast. Province is
                // not checked on its own because the picker always sets it together with city.
                if (TextUtils.isEmpty(city)) {
                    Toast.makeText(this, "查档地域不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ArchivesType)) {
                    Toast.makeText(this, "查档类型不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ArchivesType)) {
                    Toast.makeText(this, "查档类型不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(NowFiles)) {
                    Toast.makeText(this, "现有资料不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Trimmed before the check, so input made only of spaces counts as empty.
                String edtContext = edit_context.getText().toString().trim();
                if (TextUtils.isEmpty(edtContext)) {
                    Toast.makeText(this, "详情描述您的案件不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String Marme = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(Marme)) {
                    Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                String number = edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    Toast.makeText(this, "联系方式不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The order type is always 1. Passing true makes the model hand spin_kit to the
                // HTTP helper.
                presenter.submitOrder(Province, city, 1, ArchivesType, NowFiles, edtContext, Marme, number, true, spin_kit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Handles the row only when BaseApplication.isFastClick() returns true.
        if (BaseApplication.isFastClick()) {
            switch (view.getId()) {
                case R.id.line_item:

                    if (clickbtn == 0) {
                        // The stored value comes from meanslist and the label from the adapter.
                        // These match because the adapter was last given meanslist.
                        NowFiles = meanslist.get(position).getLable();
                        text_means.setText(adapter.getLists().get(position).getLable());
                    } else if (clickbtn == 1) {
                        ArchivesType = beentype.get(position).getLable();
                        text_field.setText(adapter.getLists().get(position).getLable());
                    }
                    // Closes the dialog that showReplyDialog created most recently.
                    presenter.getDialog().dismiss();
                    break;

            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @SuppressLint("HandlerLeak")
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
     * 地区选择
     */

    private void showHyPickerView() {
        // The two picker columns come from jsonBeans (first level) and arrayLists (second level);
        // the third column is null.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                try {
                    // Shows "first-level name - city name". If any lookup throws, the catch sets
                    // the same Province and city and shows the same label.
                    text_adress.setText(jsonBeans.get(options1).getREGION_NAME()+"-"+jsonBeans.get(options1).getCity().get(option2).getREGION_NAME());
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    // For example, options1=0 and option2=2 set city to the REGION_NAME of
                    // jsonBeans[0].getCity()[2].
                    city = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();
                } catch (Exception e) {
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();
                    text_adress.setText(jsonBeans.get(options1).getREGION_NAME()+"-"+jsonBeans.get(options1).getCity().get(option2).getREGION_NAME());
                }
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Builds the picker's columns from the lists the background thread loaded.
        pvOptions.setPicker(jsonBeans, arrayLists, null);
    }

}
