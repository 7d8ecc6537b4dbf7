/*
 * Turns view requests into HTTP calls. Each request gets a fresh OkHttpUtils, the model starts it,
 * and an OnCallBack on the same instance parses the reply with JsonUtils. A code of 200 is passed
 * to the view through setType or setOrderResult. Any other code shows the server msg as a toast,
 * and transport errors show the raw error string. A bottom-sheet list dialog is also built here
 * and kept in the dialog field.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.procuration;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LableBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderResultBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation.NiceTypeAdapter;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.typedialog.OptionTypeBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;

public class ProcurationPresenter extends BasePresenter implements ProcurationContract.ProcurationPresenter {
    private BottomSheetDialog jobdialog;
    /**
     * personalview is the same object handed to the base class, and context is used for toasts and
     * dialog inflation.
     */
    ProcurationContract.ProcurationView personalview;
    Context context;
    ProcurationModel modle;

    public ProcurationPresenter(ProcurationContract.ProcurationView procurationView, Context context) {
        super(procurationView);
        this.personalview = procurationView;
        this.context = context;
        modle = new ProcurationModel();
    }

    private BottomSheetDialog dialog;

    @Override
    public void getType(int type) {
        OkHttpUtils httpUtils = new OkHttpUtils();
        // The callback is attached right after the model starts the request, on the same
        // OkHttpUtils instance.
        modle.getOption(httpUtils, type);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String stringJson) {
                OptionTypeBeen optionTypeBeen = (OptionTypeBeen) JsonUtils.fromJson(stringJson, OptionTypeBeen.class);
                // An unparseable reply, or code 200 with null data, ends silently with no toast,
                // and setType is never called.
                if (optionTypeBeen == null) {
                    return;
                }
                try {
                    if (optionTypeBeen.getCode() == 200) {
                        if (optionTypeBeen.getData() == null) {
                            return;
                        }
                        personalview.setType(optionTypeBeen);
                    } else {
                        ToastUtils.showToast(context, optionTypeBeen.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception thrown while the reply is handled, including one from the
                    // view's setType, is shown to the user as its toString text.
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String stringJson) {
                ToastUtils.showToast(context, stringJson);
            }
        });
    }

    @Override
    public void submitOrder(String province, String city, int ordertype, String CaseType, double targetprice,
                            double caseprice, String des, String unitname, String unitetime, boolean state, View spint) {
        OkHttpUtils httpUtils = new OkHttpUtils();
        // The keys are the field names the submitorder endpoint receives. The amounts are boxed as
        // Double, e.g. 1000.0, and ContactPhone comes from unitetime.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Province", province);
        map.put("City", city);
        map.put("OrderType", ordertype);
        map.put("CaseType", CaseType);
        map.put("TargetPrice", targetprice);
        map.put("CasePrice", caseprice);
        map.put("Content", des);
        map.put("ContactMember", unitname);
        map.put("ContactPhone", unitetime);
        modle.submitOrder(httpUtils, map, state, spint);
        httpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String stringJson) {
                OrderResultBeen orderResultBeen = (OrderResultBeen) JsonUtils.fromJson(stringJson, OrderResultBeen.class);
                if (orderResultBeen == null) {
                    return;
                }
                try {
                    if (orderResultBeen.getCode() == 200) {
                        // Only code 200 reaches the view, which then closes the screen. Other
                        // codes leave the form open and show the server message.
                        personalview.setOrderResult(orderResultBeen);
                    } else {
                        ToastUtils.showToast(context, orderResultBeen.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String stringJson) {
                ToastUtils.showToast(context, stringJson);
            }
        });
    }

    public void showReplyDialog(NiceTypeAdapter m_mAdapter, List<LableBeen> areaid, OnDialogChooseClickerListener takePhoneItemClickListener) {
        //新建 Dialog 并绑定底部弹出式布局
        dialog = new BottomSheetDialog(context);
        View viewq = LayoutInflater.from(context).inflate(R.layout.list_dialog_layout, null);
        AutoLinearLayout line_quxiao = viewq.findViewById(R.id.line_quxiao);
        RecyclerView recy_series_list = viewq.findViewById(R.id.recy_series_list);
        // With 8 or more items the list height is set to 350dp so it scrolls inside the sheet;
        // shorter lists keep the layout's height. dip2px rounds to the nearest pixel, so 350dp at
        // density 3.0 gives 1050.5, which is truncated to 1050.
        if (areaid.size() >= 8) {
            recy_series_list.getLayoutParams().height = dip2px(350, context);
        }
        recy_series_list.setLayoutManager(new LinearLayoutManager(context));
        recy_series_list.setAdapter(m_mAdapter);
        // The items are set after the adapter is attached, and notifyDataSetChanged makes the list
        // redraw with them.
        m_mAdapter.setLists(areaid);
        m_mAdapter.notifyDataSetChanged();
        dialog.setContentView(viewq);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @ Override
            public void onClick(View v) {
                // The cancel row does not dismiss the dialog by itself; the listener receives the
                // dialog and decides.
                takePhoneItemClickListener.onTakePhoneItemClick(v, dialog);
            }
        });
        dialog.show();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dip2px(float dpValue, Context context) {
        //获取上下文的属性信息
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //PS：根据密度  计算得到px
        return (int) (dpValue * dm.density + 0.5f);
    }

    /**
     * Null until showReplyDialog first runs; otherwise it returns whatever showReplyDialog or
     * setDialog stored last.
     */
    public BottomSheetDialog getDialog() {
        return dialog;
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
