/*
 * Collects a case-agency order and sends it through the presenter. Two pickers feed the form.
 * Region data is parsed on a worker thread from a bundled JSON asset. Case-type data is fetched by
 * the presenter and then parsed on another worker thread. Each thread posts a message to handler1,
 * so each picker is built on the main thread. Picker selections fill Province, city and CaseType.
 * The enroll button checks every field in turn before calling submitOrder with order type 2. A
 * successful result shows the server message, posts a KillMessageBeen event and closes the screen.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.procuration;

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

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.activity.city.JsonBean;
import com.calravia.yunketang.fragment.allopatry.activity.city.LevelsListDate;
import com.calravia.yunketang.fragment.allopatry.been.KillMessageBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderResultBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog.LevelsListtypeDate;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog.NewJsonTypebean;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog.OptionTypeBeen;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProcurationActivity extends BaseActivity implements ProcurationContract.ProcurationView {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    AutoRelativeLayout rela_adress;
    AutoRelativeLayout rela_enroll;
    TextView text_adress;
    EditText edit_context;
    EditText edit_name;
    EditText edit_phone;
    View spin_kit;
    AutoRelativeLayout rela_field;
    TextView text_field;
    EditText edit_targetprice;
    EditText edit_caseprice;
    ProcurationPresenter presenter;
    /**
     * First picker level (provinces) and the second level (city name lists per province). Both are
     * written by the region-parsing thread and read only after message 1 arrives.
     */
    private ArrayList<JsonBean> jsonBeans;
    private ArrayList<ArrayList<String>> arrayLists;
    /**
     * Null until message 1 is handled, so a tap on the region row before parsing ends shows
     * nothing.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province and city are set together by the region picker's listener and stay null until the
     * first selection. Only city is checked before submit, which also covers Province.
     */
    String Province;
    String city;
    /**
     * Holds the second-level case-type text chosen in the type picker; it is null until a choice
     * is made.
     */
    String CaseType;
    String CollType;
    private LevelsListDate levelsListDate;
    LevelsListtypeDate typeDate;
    /**
     * Built by a field initializer, so it is tied to the looper of the thread that constructs the
     * activity (the main thread), and the picker builders run there. what 1 builds the region
     * picker and what 2 builds the type picker. An exception is only printed, which leaves that
     * picker null.
     */
    private Handler handler1 = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            try {
                // 1：地区数据已解析完成；2：案件类型数据已解析完成
                if (msg.what == 1) {
                    showHyPickerView();
                } else if (msg.what == 2) {
                    showTypeView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private OptionsPickerView pvtypeOptions;
    /**
     * jsontypeBeans holds the first-level type names and arraytypeLists the second-level names per
     * group. Both are filled by setType's thread before message 2 is sent.
     */
    private ArrayList<String> jsontypeBeans;
    private ArrayList<ArrayList<ArrayList<String>>> arrayLists1;
    private ArrayList<ArrayList<String>> arraytypeLists;
    /**
     * Last parsed target amount and case fee. They keep their values between clicks, so a later
     * failed check leaves them updated but unsent.
     */
    double doubleprice = 0;
    double doublccase = 0;

    @Override
    public void initParms(Bundle parms) {
        // ButterKnife is bound here, but the views are still looked up one by one in initView.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_procuration;
    }

    @Override
    public void initView(View view) {
        // Region parsing runs off the main thread, and its results are handed over by message 1
        // rather than used here. If parsing throws, no message is sent and the region picker is
        // never built.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //解析地区数据
                    levelsListDate = new LevelsListDate(ProcurationActivity.this);
                    jsonBeans = levelsListDate.initJsonData("area_format_user.json");//区域解析
                    arrayLists = levelsListDate.initJsonData1("area_format_user.json");//地级市解析
                    handler1.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The presenter takes this activity both as its view callbacks and as the Context for its
        // toasts and dialogs.
        presenter = new ProcurationPresenter(this, ProcurationActivity.this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("案件代理");
        rela_adress = view.findViewById(R.id.rela_adress);
        text_adress = view.findViewById(R.id.text_adress);
        rela_field = view.findViewById(R.id.rela_field);
        text_field = view.findViewById(R.id.text_field);
        rela_adress.setOnClickListener(this);
        rela_field.setOnClickListener(this);
        // Requests case types with from=2. The type picker exists only after the server answers
        // and setType's parsing finishes, so early taps on rela_field do nothing.
        presenter.getType(2);
        rela_enroll = view.findViewById(R.id.rela_enroll);
        rela_enroll.setOnClickListener(this);
        edit_context = view.findViewById(R.id.edit_context);
        edit_name = view.findViewById(R.id.edit_name);
        edit_phone = view.findViewById(R.id.edit_phone);
        spin_kit = view.findViewById(R.id.spin_kit);
        edit_targetprice = view.findViewById(R.id.edit_targetprice);
        edit_caseprice = view.findViewById(R.id.edit_caseprice);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void setType(OptionTypeBeen optionTypeBeen) {
        // Called from the presenter's success callback, which passes only non-null data. Parsing
        // moves to a worker thread, and the result reaches the main thread through message 2.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //解析案件类型数据
                    typeDate = new LevelsListtypeDate(ProcurationActivity.this);
                    List<NewJsonTypebean> list = optionTypeBeen.getData();
                    jsontypeBeans = typeDate.initJsonData1(list);
                    arraytypeLists = typeDate.initJsonData2(list);
                    handler1.sendEmptyMessage(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void setOrderResult(OrderResultBeen orderResultBeen) {
        ToastUtils.showToast(this, orderResultBeen.getMsg());
        // Reached only after a code-200 reply. The event tells other subscribers that the order
        // was sent, and the screen then closes itself.
        EventBus.getDefault().post(KillMessageBeen.getInstance("发送律师成功"));
        activityFinish(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_adress:
                try {
                    // The picker is built asynchronously, hence the null check. The soft keyboard
                    // is hidden either way so it does not cover the picker.
                    if (pvOptions != null) {
                        pvOptions.show();
                    }
                    hideInput();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rela_field:
                try {
                    if (pvtypeOptions != null) {
                        pvtypeOptions.show();
                    }
                    hideInput();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rela_enroll:
                // Fields are checked in screen order, and the first empty one shows its own toast
                // and stops the submit. Only city is tested because Province is always set in the
                // same selection.
                if (TextUtils.isEmpty(city)) {
                    Toast.makeText(this, "律师地域不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(CaseType)) {
                    Toast.makeText(this, "案件类型不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String targetprice = edit_targetprice.getText().toString().trim();
                if (!TextUtils.isEmpty(targetprice)) {
                    // The trimmed text is parsed as a double, so an input of "1000" gives 1000.0.
                    try {
                        doubleprice = Double.parseDouble(targetprice);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "标的金额格式不正确！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(this, "标的金额不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String caseprice = edit_caseprice.getText().toString().trim();
                if (!TextUtils.isEmpty(caseprice)) {
                    try {
                        doublccase = Double.parseDouble(caseprice);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "案源费格式不正确！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(this, "案源费不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String details = edit_context.getText().toString().trim();
                if (TextUtils.isEmpty(details)) {
                    Toast.makeText(this, "详情描述您的案件不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String unitname = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(unitname)) {
                    Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String unittel = edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(unittel)) {
                    Toast.makeText(this, "联系方式不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Order type 2 and state true are fixed here, so the spin_kit view is always
                // handed to the HTTP layer.
                presenter.submitOrder(Province, city, 2, CaseType, doubleprice, doublccase, details, unitname, unittel, true, spin_kit);
                break;
        }

    }

    private void showHyPickerView() {
        // Two-level picker: the third list passed to setPicker is null, so selections come from
        // provinces and their city lists.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                try {
                    // Shows "province-city", e.g. "A-B"; when a lookup throws, the catch shows the
                    // same. In both paths Province and city get the first- and second-level
                    // names, never the third.
                    String tx = jsonBeans.get(options1).getREGION_NAME()
                            + "-" + jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();
                    text_adress.setText(tx);
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();
                } catch (Exception e) {
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();
                    String tx = jsonBeans.get(options1).getREGION_NAME()
                            + "-" + jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();
                    text_adress.setText(tx);
                }
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        // This runs only after message 1, which the thread sends after it has finished writing
        // both lists.
        pvOptions.setPicker(jsonBeans, arrayLists, null);
    }

    private void showTypeView() {
        pvtypeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                try {
                    // CaseType takes the second-level name; the first level only groups the
                    // choices. Both branches do the same work, so an exception that repeats in the
                    // catch propagates out of the listener.
                    text_field.setText(arraytypeLists.get(options1).get(option2));
                    CaseType = arraytypeLists.get(options1).get(option2);
                } catch (Exception e) {
                    CaseType = arraytypeLists.get(options1).get(option2);
                    text_field.setText(arraytypeLists.get(options1).get(option2));
                }
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();

        pvtypeOptions.setPicker(jsontypeBeans, arraytypeLists, null);
    }
}
