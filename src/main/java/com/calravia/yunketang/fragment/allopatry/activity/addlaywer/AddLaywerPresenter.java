/*
 * Presenter for the AddLaywer screen that turns form fields into a request map and has
 * AddLaywerModel send it or fetch details. Each JSON reply is parsed into a bean, and its data
 * reaches the view only on code 200 with non-null data. It also builds two bottom-sheet dialogs: a
 * list picker fed by a JobAdapter, and a two-choice sheet whose rows call back an
 * OnDialogChooseClickerListener. Its image pickers launch PictureSelector for a cropped square
 * image from gallery or camera, with results returning to the passed activity under request codes
 * 188 and 909.
 */
package com.calravia.yunketang.fragment.allopatry.activity.addlaywer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.been.LaywerDatailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.GlideEngine;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;

public class AddLaywerPresenter extends BasePresenter implements AddLaywerContract.AddLaywerPresenter {

    /**
     * View that receives parsed results; the same object is also given to BasePresenter.
     */
    AddLaywerContract.AddLaywerView personalview;
    RecyclerView recy_yearlist;
    /**
     * Context used for toasts and for building the reply dialog.
     */
    Context context;
    AddLaywerModel modle;
    /**
     * Latest dialogs built by showJobDialog and showReplyDialog; each call replaces the field, so
     * only the newest sheet is reachable here.
     */
    private BottomSheetDialog jobdialog ;
    private BottomSheetDialog dialog ;

    public AddLaywerPresenter(AddLaywerContract.AddLaywerView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new AddLaywerModel();

    }

    /**
     * Maps each argument to its server field name, sends the map through the model, then attaches
     * a callback that parses the reply as ResultBeen.
     */
    @Override
    public void addLaywer(String memberName , String headImg , int years , String maxim,
                          String province, String city , String domain,
                          String deputyCases, String honours , String company , boolean istrue , View view) {
        // A fresh helper per call keeps this request's callback from being replaced by another
        // request's setOnCallBack.
        OkHttpUtils OkHttpUtil = new OkHttpUtils();
        HashMap<String,Object> info = new HashMap<>();
        info.put("MemberName", memberName);
        info.put("HeadImg", headImg);
        info.put("Years", years);
        info.put("Maxim", maxim);
        info.put("Province", province);
        info.put("City", city);
        info.put("Domain", domain);
        info.put("DeputyCases", deputyCases);
        info.put("Honours", honours);
        info.put("Company", company);

        modle.getPersonList(OkHttpUtil,info,istrue,view);
        OkHttpUtil.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                ResultBeen been = (ResultBeen) JsonUtils.fromJson(json, ResultBeen.class);
                // A reply that does not parse is dropped without any toast.
                if(been == null ){
                    return;
                }

                try {
                    // Only code 200 with non-null data reaches the view; other codes show the
                    // server message, and 200 with null data does nothing.
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }
                        personalview.setLaywerResult(been);
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context,e + "");
                }
            }

            @Override
            public void callErrorBack(String e) {
                // Transport errors arrive as a string and are only toasted.
                ToastUtils.showToast(context,e);
            }
        });
    }

    @Override
    public void getLaywerDetails(String id) {
        OkHttpUtils OkHttpUtil = new OkHttpUtils();
        // Same flow as addLaywer, but the reply is parsed as LaywerDatailsBeen and only its data
        // object is given to the view.
        modle.getDetails(OkHttpUtil,id);
        OkHttpUtil.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                LaywerDatailsBeen been = (LaywerDatailsBeen) JsonUtils.fromJson(json, LaywerDatailsBeen.class);
                if(been == null ){
                    return;
                }

                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }

                        personalview.setLaywerDetails(been.getData());

                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context,e + "");
                }
            }

            @Override
            public void callErrorBack(String e) {
                ToastUtils.showToast(context,e);
            }
        });
    }

    /***
     * 展示屏幕点击出现的Dialog
     */
    public void showJobDialog(JobAdapter mAdapter, Context mContext, List<String> lists, OnDialogChooseClickerListener OncilickListener) {
        // Builds a new sheet on every call and keeps it in jobdialog, so code holding the
        // presenter can dismiss it through getJobdialog after an item is chosen.
        jobdialog = new BottomSheetDialog(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.job_dialog_layout, null);
        AutoLinearLayout line_take_phone   = (AutoLinearLayout) inflate.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao   = (AutoLinearLayout) inflate.findViewById(R.id.line_quxiao);
        recy_yearlist = (RecyclerView) inflate.findViewById(R.id.recy_yearlist);
        recy_yearlist.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets its list before it is attached, so the first layout already shows every
        // entry.
        mAdapter.setLists(lists);
        recy_yearlist.setAdapter(mAdapter);
        jobdialog.setContentView(inflate);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel row only closes the sheet.
                jobdialog.dismiss();
            }
        });
        jobdialog.show();
    }


    /***
     * 展示屏幕点击出现的Dialog
     */
    public void showReplyDialog( String takeText, String albumText,OnDialogChooseClickerListener OncilickListener) {
        // Uses the context given at construction rather than a passed one.
        dialog = new BottomSheetDialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.editor_dialog_layout, null);
        AutoLinearLayout line_take_phone   = (AutoLinearLayout) inflate.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao   = (AutoLinearLayout) inflate.findViewById(R.id.line_quxiao);
        AutoLinearLayout line_remove   = (AutoLinearLayout) inflate.findViewById(R.id.line_remove);
        TextView text_xiangji = (TextView) inflate.findViewById(R.id.text_xiangji);
        TextView text_xiangce = (TextView) inflate.findViewById(R.id.text_xiangce);
        // The two row labels come from the caller, so the same sheet can serve different pairs of
        // choices.
        text_xiangji.setText(takeText);
        text_xiangce.setText(albumText);
        dialog.setContentView(inflate);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        line_take_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is passed along so the listener decides when to dismiss it; tapping a
                // choice does not close the sheet by itself.
                OncilickListener.onTakePhoneItemClick(view,dialog);
            }
        });

        line_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The line_remove row is the one mapped to the album callback.
                OncilickListener.onPhotoAlbumItemClick(view,dialog);
            }
        });
        dialog.show();
    }



    /**
     * Opens the gallery for one image (selection mode 1) with the camera entry off, crops it to a
     * fixed 1:1 frame of 300 by 300 and compresses it. The result comes back to the activity's
     * onActivityResult with request code 188.
     */
    public void openPicture(Activity activity){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .cropImageWideHigh(300,300)
                .withAspectRatio(1,1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(false)
                .compress(true)
                .isDragFrame(false)
                .forResult(188);
    }

    /**
     * Takes a photo and applies the same square crop and compression; request code 909 lets
     * onActivityResult tell it apart from the gallery result.
     */
    public void openCamera(Activity activity){
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }



    /**
     * Exposes the latest list sheet so its owner can dismiss it.
     */
    public BottomSheetDialog getJobdialog() {
        return jobdialog;
    }

    public void setJobdialog(BottomSheetDialog jobdialog) {
        this.jobdialog = jobdialog;
    }
}
