/*
 * Builds the lawyer identification request and reports its result, and drives the dialogs and
 * image picker that collect the form's inputs. addLaywer copies the form fields into a map, has
 * the model post it, and sends the parsed reply to the view. The two bottom-sheet dialogs are kept
 * in fields so that click handlers and getJobdialog reach the current instance. Each show call
 * replaces the previous instance. openPicture and openCamera start the picture library with
 * different request codes, so the caller can tell their results apart.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.identification;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.JobAdapter;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.GlideEngine;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the identification screen; it holds the view and the Context that the network
 * callbacks use for toasts.
 */
public class IdentificationLaywerPresenter extends BasePresenter implements IdentificationLaywerContract.IdentificationLaywerPresenter {
    IdentificationLaywerContract.IdentificationLaywerView personalview;
    IdentificationLaywerModel modle;
    Context context;
    /**
     * Reassigned on every showJobDialog call, so it always points at the list inside the most
     * recently built job sheet.
     */
    RecyclerView recy_yearlist;
    private BottomSheetDialog dialog;
    private BottomSheetDialog jobdialog;


    public IdentificationLaywerPresenter(IdentificationLaywerContract.IdentificationLaywerView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new IdentificationLaywerModel();
    }



    /**
     * The map keys are the exact field names sent to the server. isLoading and spk are passed
     * through to the model unchanged.
     */
    @Override
    public void addLaywer(String MemberName, String HeadImg, String AuthPhone, String Company, String Province,String City,String Position,String LicenseNumber, String LicenseUrl, String Domain, boolean isLoading, View spk) {
        OkHttpUtils okhttp = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("MemberName", MemberName);
        params.put("HeadImg", HeadImg);
        params.put("AuthPhone", AuthPhone);
        params.put("Company", Company);
        params.put("Province", Province);
        params.put("City", City);
        params.put("Position", Position);
        params.put("LicenseNumber", LicenseNumber);
        params.put("LicenseUrl", LicenseUrl);
        params.put("Domain", Domain);
        modle.getPersonList(okhttp, params, isLoading, spk);
        okhttp.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // If the reply cannot be parsed into a ResultBeen, the callback ends without a
                // toast or a view call.
                ResultBeen been = (ResultBeen) JsonUtils.fromJson(result, ResultBeen.class);
                if (been == null) return;
                try {
                    if (been.getCode() == 200) {
                        // A 200 reply whose data is null is dropped silently; the view is told
                        // only when data is present.
                        if (been.getData() == null) return;
                        personalview.setLaywerResult(been);
                    } else {
                        // Any code other than 200 shows the server's own message to the user.
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the view while handling the result are printed and
                    // shown as a toast, so they don't escape the callback.
                    e.printStackTrace();
                    ToastUtils.showToast(context, "" + e);
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }


    /**
     * Shows a list sheet from the caller's adapter. The list is set on the adapter before the
     * adapter is attached, so the first layout already has the rows. Only the cancel row is wired
     * here; item taps go through the adapter, and the caller can close the sheet through
     * getJobdialog.
     */
    public void showJobDialog(JobAdapter adapter, Context mContext, List<String> lists, final OnDialogChooseClickerListener dislog) {
        jobdialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.job_dialog_layout, null);
        AutoLinearLayout line_take_phone = view.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao = view.findViewById(R.id.line_quxiao);
        recy_yearlist = view.findViewById(R.id.recy_yearlist);
        recy_yearlist.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setLists(lists);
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


    /**
     * Shows a two-action sheet whose row labels are str and strType. It inflates with the
     * presenter's own context rather than a passed one. Both action rows hand the dialog to the
     * listener, so the listener decides whether to dismiss it; only cancel dismisses it here.
     */
    public void showReplyDialog(String str, String strType, final OnDialogChooseClickerListener dislog) {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.editor_dialog_layout, null);
        AutoLinearLayout line_take_phone = view.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao = view.findViewById(R.id.line_quxiao);
        AutoLinearLayout line_remove = view.findViewById(R.id.line_remove);
        TextView text_xiangji = view.findViewById(R.id.text_xiangji);
        TextView text_xiangce = view.findViewById(R.id.text_xiangce);
        text_xiangji.setText(str);
        text_xiangce.setText(strType);
        dialog.setContentView(view);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        line_take_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                dislog.onTakePhoneItemClick(v, dialog);
            }
        });
        line_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dislog.onPhotoAlbumItemClick(v, dialog);
            }
        });
        dialog.show();
    }

    /**
     * 打开图片选择器
     */
    public void openPicture(Activity activity) {
        // Opens the gallery for a single image with no camera tile, crops it to a fixed 1:1 square
        // and compresses it. The result comes back under request code 188.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .withAspectRatio(1, 1)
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
     * 打开相机拍照
     */
    public void openCamera(Activity activity) {
        // Takes a photo with the same fixed square crop and compression as the gallery path. It
        // uses request code 909 so the result can be told apart from a gallery pick.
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
     * Gives callers the job sheet currently shown, so they can dismiss it after an item is chosen.
     */
    public BottomSheetDialog getJobdialog() {
        return jobdialog;
    }

    public void setJobdialog(BottomSheetDialog jobdialog) {
        this.jobdialog = jobdialog;
    }
}
