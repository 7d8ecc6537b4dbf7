/*
 * Drives the case-type list screen and its bottom-sheet pickers. getCaseList and checkLaywer build
 * request parameters and hand an OkHttpUtils instance to LawcaseTypeModel to send. They then
 * attach a callback to that same instance, which parses the JSON reply and updates the adapter,
 * the view or a toast. Paged rows pile up in one list that only a page-1 reply clears, so callers
 * must request PageIndex 1 before later pages. showJobDialog and showReplyDialog each build a
 * fresh BottomSheetDialog, keep it in a field and show it.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.JobAdapter;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawcaseTypeBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultIntBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LawcaseTypePresenter extends BasePresenter implements LawcaseTypeContract.LawcaseTypePresenter{
    LawcaseTypeContract.LawcaseTypeView personalview;
    LawcaseTypeModel modle;
    Context context;
    /**
     * Rows shown by the adapter across all loaded pages; cleared only when a page-1 reply with
     * code 200 arrives, then added to by every non-empty page.
     */
    private List<LawCaseTypeDataBeen> lists = new ArrayList<>();

    private BottomSheetDialog dialog;
    /**
     * Holds the job dialog most recently built by showJobDialog; it is replaced on each call and
     * is null before the first one.
     */
    private BottomSheetDialog jobdialog;
    RecyclerView recy_yearlist;


    public LawcaseTypePresenter(LawcaseTypeContract.LawcaseTypeView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;

        modle = new LawcaseTypeModel();
    }

    @Override
    public void getCaseList(RefreshLayout refreshLayout, View order_default_layout, LawcaseTypeAdapter lawcasetypedapter, boolean isShow, View spinKit, String city, int orderType, int from, int PageIndex, int PageSize) {
        // Clears any earlier end-of-data state so load-more works again; the flag is set back only
        // when a reply carries an empty page.
        if (refreshLayout!=null){
            refreshLayout.setNoMoreData(false);
        }
        OkHttpUtils utils = new OkHttpUtils();
        HashMap<String,Object> map = new HashMap<>();
        map.put("City",city);
        map.put("OrderType",orderType);
        map.put("From",from);
        map.put("PageIndex",PageIndex);
        map.put("PageSize",PageSize);

        // The model sends the request through this instance, and the callback set just below on
        // the same instance receives the reply.
        modle.getCaseList(utils,map,isShow,spinKit);
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String arg0) {
                LawcaseTypeBeen been = (LawcaseTypeBeen) JsonUtils.fromJson(arg0,LawcaseTypeBeen.class);
                // A reply that cannot be parsed is dropped silently, with no toast and no change
                // to the list.
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode()==200){
                        // On the first page the empty-state layout is shown and old rows are
                        // cleared before the data is checked, so a page-1 reply with null or empty
                        // data leaves the empty state visible and the list empty.
                        if (PageIndex==1){
                            order_default_layout.setVisibility(View.VISIBLE);
                            if (lists.size()>0){
                                lists.clear();
                                lawcasetypedapter.notifyDataSetChanged();
                            }
                        }

                        if (been.getData()==null){
                            return;
                        }
                        // An empty page ends paging: with PageSize 10 and 23 rows, pages 1 to 3
                        // add 10, 10 and 3 rows, and page 4 returns none, which sets no-more-data.
                        if (been.getData().size()==0){
                            if (refreshLayout!=null){
                                refreshLayout.setNoMoreData(true);
                            }
                            return;
                        }

                        // Only a non-empty page hides the empty state, and the whole accumulated
                        // list, not just the new page, is handed to the adapter.
                        order_default_layout.setVisibility(View.GONE);
                        lists.addAll(been.getData());
                        lawcasetypedapter.setLists(lists);
                        lawcasetypedapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context, e+"");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * Builds and shows a bottom sheet that lists the given strings through the supplied adapter;
     * only the cancel row gets a listener here, and it dismisses the sheet.
     */
    public void showJobDialog( JobAdapter adapter, Context context, List<String> list, OnDialogChooseClickerListener dislog) {
        jobdialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.job_dialog_layout, null);
        AutoLinearLayout line_take_phone = (AutoLinearLayout) view.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao = (AutoLinearLayout) view.findViewById(R.id.line_quxiao);
        recy_yearlist = (RecyclerView) view.findViewById(R.id.recy_yearlist);
        recy_yearlist.setLayoutManager(new LinearLayoutManager(context));
        adapter.setLists(list);
        recy_yearlist.setAdapter(adapter);
        jobdialog.setContentView(view);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobdialog.dismiss();
            }
        });
        jobdialog.show();
    }

    @Override
    public void checkLaywer(int type) {
        OkHttpUtils okpphttp = new OkHttpUtils();
        modle.getCheckLaywer(okpphttp,type);
        okpphttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String arg0) {
                ResultIntBeen been = (ResultIntBeen) JsonUtils. fromJson(arg0,ResultIntBeen.class);
                if (been==null){
                    return;
                }
                try {
                    if (been.getCode()==200){
                        personalview.setCheckLaywer(been.getData());
                    }else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context, e+"");
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**********************************************************回显选择dialog******************************************************************/
    public void showReplyDialog(String text_apta, String text_apta2, OnDialogChooseClickerListener dislog) {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.editor_dialog_layout, null);
        AutoLinearLayout line_take_phone = (AutoLinearLayout) view.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao = (AutoLinearLayout) view.findViewById(R.id.line_quxiao);
        AutoLinearLayout line_remove = (AutoLinearLayout) view.findViewById(R.id.line_remove);
        TextView text_xiangji = (TextView) view.findViewById(R.id.text_xiangji);
        TextView text_xiangce = (TextView) view.findViewById(R.id.text_xiangce);
        text_xiangji.setText(text_apta);
        text_xiangce.setText(text_apta2);
        dialog.setContentView(view);
        //取消
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //相机
        line_take_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is not dismissed here; it is passed to the listener along with the
                // clicked view.
                dislog.onTakePhoneItemClick(v, dialog);
            }
        });
        //相册
        line_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dislog.onPhotoAlbumItemClick(v, dialog);
            }
        });
        dialog.show();
    }

    public BottomSheetDialog getJobdialog() {
        return jobdialog;
    }

    /**
     * Replaces the stored job dialog; getJobdialog then returns this one until showJobDialog runs
     * again.
     */
    public void setJobdialog(BottomSheetDialog jobdialog) {
        this.jobdialog = jobdialog;
    }
}
