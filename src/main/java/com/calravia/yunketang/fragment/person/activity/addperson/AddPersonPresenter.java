/*
 * Drives the add-person screen: each request method creates a fresh OkHttpUtils, hands it to an
 * AddPersonModel to issue the call, then registers a callback that parses the JSON reply with
 * JsonUtils. A reply that fails to parse is dropped silently, code 200 feeds the view, banner or
 * adapter, and any other code shows the server's msg as a toast; transport errors toast their
 * text. The seriesview and mcontext fields set in the constructor are shared by every callback.
 * showReplyDialog builds a bottom sheet around a NiceSpinnerAdapter and keeps the latest sheet in
 * the dialog field for later dismissal.
 */
package com.calravia.yunketang.fragment.person.activity.addperson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.adapter.BannerImageAdapter;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.fragment.person.been.AddPersonBanner;
import com.calravia.yunketang.fragment.person.been.AddPersonBeen;
import com.calravia.yunketang.fragment.person.been.SeriesCourseType;
import com.calravia.yunketang.fragment.series.activity.RecordInfo;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddPersonPresenter extends BasePresenter implements AddPersonContract.AddPersonPresenter {
    private Context mcontext;
    private AddPersonContract.AddPersonView seriesview;
    private AddPersonModel detailsmodel;
    private BottomSheetDialog dialog;
    private List<RecommentBeen> lists=new ArrayList<>();
    private RecordInfo recordInfo;
    /**
     * The view goes both to BasePresenter and to the typed seriesview field that the callbacks
     * report to; the model is owned by this presenter and reused for every request.
     */
    public AddPersonPresenter(AddPersonContract.AddPersonView view, Context mcontext) {
        super(view);
        this.seriesview=view;
        this.mcontext=mcontext;
        detailsmodel=new AddPersonModel();
    }

    @Override
    public void getBanner(BannerImageAdapter bannerImageAdapter, ArrayList<DataBean> imageArray, Banner banner) {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        detailsmodel.getBanner(okHttpUtils, 7);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AddPersonBanner addPersonBanner=JsonUtils.fromJson(result,AddPersonBanner.class);
                // A reply JsonUtils could not parse ends here with no toast and no view update.
                if (addPersonBanner==null) return;
                if(addPersonBanner.getCode()==200){
                    if(addPersonBanner.getData()!=null){
                        for (int i=0;i<addPersonBanner.getData().size();i++){
                            // Entries are appended after whatever imageArray already holds; each
                            // one keeps only the image URL, with its loop index as the fourth
                            // argument, e.g. the second banner image becomes DataBean(0, url, "",
                            // 1, "").
                            imageArray.add(new DataBean(0,addPersonBanner.getData().get(i).getImgUrl(),"",i,""));
                        }
                        // The banner and the adapter are given the same list object, so both show
                        // identical entries.
                        banner.setDatas(imageArray);
                        banner.start();
                        bannerImageAdapter.setDatas(imageArray);
                        bannerImageAdapter.notifyDataSetChanged();
                    }
                }else{
                    ToastUtils.showToast(mcontext, addPersonBanner.getMsg());
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(mcontext, result);
            }
        });

    }

    /**
     * 获取证件类型
     */
    @Override
    public void setCertType() {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        detailsmodel.getCertType(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                SeriesCourseType courseType=JsonUtils.fromJson(result,SeriesCourseType.class);
                if (courseType==null) return;
                if(courseType.getCode()==200){
                    // A 200 reply with no data is ignored, so the view's getCertType is never
                    // called with null.
                    if (courseType.getData()==null) return;
                   seriesview.getCertType(courseType.getData());

                }else{
                    ToastUtils.showToast(mcontext, courseType.getMsg());
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(mcontext, result);
            }
        });
    }

    @Override
    public void setSubmit(String Name, String Phone, String CertId, boolean openSwitchV, View rl_switch_v) {
        OkHttpUtils okHttpUtils=new OkHttpUtils();
        // The form is sent as a map keyed exactly "Name", "Phone" and "CertId"; the switch state
        // and its view go to the model separately, outside the map.
        HashMap<String, Object> parames=new HashMap<>();
        parames.put("Name", Name);
        parames.put("Phone", Phone);
        parames.put("CertId", CertId);
        detailsmodel.setSubmit(okHttpUtils, parames,openSwitchV, rl_switch_v);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                AddPersonBeen addPersonBeen=JsonUtils.fromJson(result, AddPersonBeen.class);
                if (addPersonBeen==null) return;
                // Any exception thrown while the view handles the result is caught here and shown
                // to the user as the exception's text.
                try {
                    if(addPersonBeen.getCode()==200){
                        seriesview.getSubmitResult(addPersonBeen);
                    }else{
                        ToastUtils.showToast(mcontext, addPersonBeen.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(mcontext,""+e);

                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(mcontext, result);
            }
        });

    }

    /**
     * Each call builds a new BottomSheetDialog and overwrites the dialog field, so getDialog
     * always returns the sheet opened most recently.
     */
    public void showReplyDialog(NiceSpinnerAdapter mAdapter, final List<SeriesDetailsBeen> mBeanRecommentProgramList, final OnDialogChooseClickerListener dislog) {
        dialog = new BottomSheetDialog(mcontext);
        //加载布局
        View view = LayoutInflater.from(mcontext).inflate(R.layout.list_dialog_layout, null);
        AutoLinearLayout line_reply = (AutoLinearLayout) view.findViewById(R.id.line_quxiao);

        RecyclerView recy_series_list=(RecyclerView)view.findViewById(R.id.recy_series_list);
        recy_series_list.setLayoutManager(new LinearLayoutManager(mcontext));
        recy_series_list.setAdapter(mAdapter);
        // The list is assigned to the adapter after it is attached, so notifyDataSetChanged is
        // needed for the rows to appear.
        mAdapter.setLists(mBeanRecommentProgramList);
        mAdapter.notifyDataSetChanged();

        dialog.setContentView(view);

        //设置取消按钮的点击事件
        line_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel area does not dismiss the sheet by itself; it passes the clicked view
                // and the sheet to the listener, which decides what to do.
                dislog.onTakePhoneItemClick(view,dialog);
            }
        });

        dialog.show();




    }


    /**
     * Null until showReplyDialog or setDialog has run.
     */
    public BottomSheetDialog getDialog() {
        return dialog;
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
