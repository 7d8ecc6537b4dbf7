/*
 * Links the activity to the model. Each request creates a new OkHttpUtils, starts the call through
 * the model and sets a callback. That callback parses the JSON, passes code-200 results to the
 * view and shows a toast for anything else. The presenter also builds the bottom-sheet list
 * dialog. It keeps the latest dialog in a field so the activity can close it after a row is
 * picked.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.consultfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LableBeen;
import com.calravia.yunketang.fragment.allopatry.been.OptionBeen;
import com.calravia.yunketang.fragment.allopatry.been.OrderResultBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation.NiceTypeAdapter;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;

public class ConsultFilePresenter extends BasePresenter implements ConsultFileContract.ConsultFilePresenter {

    //view
    ConsultFileContract.ConsultFileView personalview;
    /**
     * Used for toasts, for inflating the dialog layout and for the dp-to-pixel conversion.
     */
    Context context;
    //实现Model
    ConsultFileModel modle;

    //菜单栏
    private BottomSheetDialog dialog;

    private BottomSheetDialog jobdialog;

    public ConsultFilePresenter(ConsultFileContract.ConsultFileView viewInter, Context mContext) {
        // Passes the view to BasePresenter and keeps its own typed copy for callbacks.
        super(viewInter);
        this.personalview = viewInter;
        this.context = mContext;
        modle = new ConsultFileModel();
    }

    @Override
    public void getType(int from) {
        OkHttpUtils okHttpUtil = new OkHttpUtils();
        modle.getOption(okHttpUtil, from);
        okHttpUtil.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String results) {
                // A response that fails to parse returns null and is dropped with no message.
                OptionBeen been = JsonUtils.fromJson(results, OptionBeen.class);
                if (been == null)
                    return;
                try {
                    if (been.getCode() == 200) {
                        // A success with null data is also dropped, so setType never receives null
                        // data.
                        if (been.getData() == null)
                            return;
                        personalview.setType(been);
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors thrown inside the view's setType are shown as a toast of the
                    // exception text.
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    @Override
    public void submitOrder(String Province, String city, int orderType, String archivesType, String nowFiles, String Content, String ContactMember, String ContactPhon, boolean isRecal, View v) {
        OkHttpUtils okHttpUtil = new OkHttpUtils();
        // Values are stored as given, nulls included; OrderType goes in as an Integer.
        HashMap<String,Object> map=new HashMap<>();
        map.put("Province",Province);
        map.put("City",city);
        map.put("OrderType",orderType);
        map.put("ArchivesType",archivesType);
        map.put("NowFiles",nowFiles);
        map.put("Content",Content);
        map.put("ContactMember",ContactMember);
        map.put("ContactPhone",ContactPhon);
        modle.submitOrder(okHttpUtil, map, isRecal, v);
        okHttpUtil.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String results) {
                OrderResultBeen been = JsonUtils.fromJson(results, OrderResultBeen.class);
                if (been == null)
                    return;
                try {
                    // Only code 200 reaches setOrderResult; any other code shows the server's msg
                    // instead.
                    if (been.getCode() == 200) {
                        personalview.setOrderResult(been);
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }


    public void showReplyDialog(NiceTypeAdapter lawListAdapter, List<LableBeen> listDate, OnDialogChooseClickerListener poster) {

        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.list_dialog_layout, null);
        AutoLinearLayout line_quxiao = view.findViewById(R.id.line_quxiao);

        RecyclerView recy_series_list = view.findViewById(R.id.recy_series_list);

        //8个及以上时高度限制为350dp
        if (listDate.size() >= 8)
            recy_series_list.getLayoutParams().height = dip2px(350, context);
        recy_series_list.setLayoutManager(new LinearLayoutManager(context));
        recy_series_list.setAdapter(lawListAdapter);
        // Replaces the shared adapter's rows and refreshes them before the dialog is shown.
        lawListAdapter.setLists(listDate);
        lawListAdapter.notifyDataSetChanged();

        dialog.setContentView(view);

        // Only the cancel row is wired here, and it calls onTakePhoneItemClick. The activity's
        // listener dismisses the dialog in that method.
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                poster.onTakePhoneItemClick(view, dialog);
            }
        });
        dialog.show();
    }


    private int dip2px(float f, Context it2) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 350 dp at
        // density 3.0 gives 1050.5, stored as 1050.
        return (int) ((f * it2.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public BottomSheetDialog getDialog() {
        // Null until showReplyDialog has been called once.
        return dialog;
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

}
