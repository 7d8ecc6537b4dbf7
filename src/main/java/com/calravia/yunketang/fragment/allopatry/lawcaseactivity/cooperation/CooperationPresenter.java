/*
 * Turns view requests into HTTP calls and parses the JSON replies into view callbacks. submitOrder
 * and getType each create a fresh OkHttpUtils, start the request through CooperationModel and
 * attach an OnCallBack. A code of 200 is forwarded to the view, any other code shows the server
 * message as a toast, and error replies show their raw text. It also builds the bottom-sheet pick
 * lists; showReplyDialog keeps its dialog in a field so the activity can dismiss it through
 * getDialog after an item is tapped.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.JobAdapter;
import com.calravia.yunketang.fragment.allopatry.been.LableBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.OptionBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderResultBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 案件协作
 */
public class CooperationPresenter extends BasePresenter implements CooperationContract.CooperationPresenter {
    /**
     * View to notify; the same object is also passed to the base class.
     */
    CooperationContract.CooperationView personalview;
    CooperationModel modle;
    Context context;
    RecyclerView recy_yearlist;
    private BottomSheetDialog jobdialog;
    private List<LawCaseTypeDataBeen> lists = new ArrayList<>();
    /**
     * Most recent type dialog; replaced on each showReplyDialog call, so getDialog returns the
     * latest one and returns null before the first call.
     */
    private BottomSheetDialog dialog;

    /**
     * context is used for toasts, for inflating the dialog layouts and for the density lookup.
     */
    public CooperationPresenter(CooperationContract.CooperationView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new CooperationModel();
    }

    @Override
    public void submitOrder(String province, String city, int type, String collType, String content, String name, String phone, boolean ispin, View spin_kit) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        // Keys are the field names sent to the submit endpoint; null province or city values are
        // put into the map as they are.
        HashMap<String, Object> Params = new HashMap<>();
        Params.put("Province", province);
        Params.put("City", city);
        Params.put("OrderType", type);
        Params.put("CollType", collType);
        Params.put("Content", content);
        Params.put("ContactMember", name);
        Params.put("ContactPhone", phone);
        modle.submitOrder(okHttpUtils, Params, ispin, spin_kit);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                // A reply that parses to null is dropped without any message.
                OrderResultBeen orderresult = JsonUtils.fromJson(json, OrderResultBeen.class);
                if (orderresult == null)
                    return;
                try {
                    if (orderresult.getCode() == 200) {
                        //订单提交成功
                        personalview.setOrderResult(orderresult);
                    } else {
                        ToastUtils.showToast(context, orderresult.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown while handling the result, including those from the view
                    // callback, are shown as toast text.
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context, json);
            }
        });
    }

    @Override
    public void getType(int from) {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        modle.getOption(okHttpUtils, from);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                OptionBeen Beens = JsonUtils.fromJson(json, OptionBeen.class);
                if (Beens == null)
                    return;
                try {
                    if (Beens.getCode() == 200) {
                        // A 200 reply without data is ignored, so the view's type list stays as it
                        // was.
                        if (Beens.getData() == null)
                            return;
                        personalview.setType(Beens);
                    } else ToastUtils.showToast(context, Beens.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e+"");
                }
            }

            @Override
            public void callErrorBack(String json) {
                ToastUtils.showToast(context, json);
            }
        });
    }

    /**
     * Fills the given adapter with the strings and shows them in a job bottom sheet whose cancel
     * row dismisses it.
     */
    public void showJobDialog(JobAdapter adapter, Context context, List<String> strings, OnDialogChooseClickerListener listener) {
        jobdialog = new BottomSheetDialog(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.job_dialog_layout, null);
        AutoLinearLayout line_take_phone = rootView.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao = rootView.findViewById(R.id.line_quxiao);
        recy_yearlist = rootView.findViewById(R.id.recy_yearlist);
        recy_yearlist.setLayoutManager(new LinearLayoutManager(context));
        adapter.setLists(strings);
        recy_yearlist.setAdapter(adapter);
        jobdialog.setContentView(rootView);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jobdialog.dismiss();
            }
        });
        jobdialog.show();
    }

    public void showReplyDialog(NiceTypeAdapter adapter, List<LableBeen> strings, OnDialogChooseClickerListener listener) {
        dialog = new BottomSheetDialog(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.list_dialog_layout, null);
        AutoLinearLayout line_quxiao = rootView.findViewById(R.id.line_quxiao);
        RecyclerView recy_series_list = rootView.findViewById(R.id.recy_series_list);
        // Eight or more entries cap the list at 350dp, converted to pixels, so the sheet stops
        // growing with the list; shorter lists keep the height set by the layout.
        if (strings.size() >= 8) {
            ViewGroup.LayoutParams layoutParams = recy_series_list.getLayoutParams();
            layoutParams.height = dip2px(350, context);
        }
        recy_series_list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached first, then given the new list and told to redraw.
        recy_series_list.setAdapter(adapter);
        adapter.setLists(strings);
        adapter.notifyDataSetChanged();
        dialog.setContentView(rootView);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel is delegated to the caller's listener along with this dialog, instead of
                // being dismissed here.
                listener.onTakePhoneItemClick(view, dialog);
            }
        });
        dialog.show();
    }

    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before truncating: at density 3.0,
     * 350dp gives 350*3+0.5 = 1050.5, which is cast to 1050.
     */
    private int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Used by the activity to close the type dialog after a selection; null if showReplyDialog has
     * not run.
     */
    public BottomSheetDialog getDialog() {
        return dialog;
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
