/*
 * Presenter for the personal details screen: it loads the profile, changes the bound phone, saves
 * profile edits and opens image pickers and a bottom-sheet chooser for the avatar. Each request
 * method builds a parameter map and passes it with an OkHttpUtils instance to a
 * PersonalPresenterModel call. It then attaches an OnCallBack to that same instance. Replies are
 * parsed with JsonUtils and either pushed to the PersonalView or shown as toasts through the
 * constructor's Context, which also hosts the dialog.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.answer.been.AnswerEditorBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.been.PersonalBeen;
import com.calravia.yunketang.fragment.my.been.InfoBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.GlideEngine;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

public class Personalpresenter extends BasePresenter implements PersonalContract.PersonalPresenter {
    /**
     * Model that each request method hands its OkHttpUtils instance and parameters to; created
     * once in the constructor and reused.
     */
    PersonalPresenterModel modle;
    PersonalContract.PersonalView personalview;
    Context context;
    /**
     * Latest bottom sheet built by showReplyDialog; each call replaces it.
     */
    private BottomSheetDialog dialog;

    public Personalpresenter(PersonalContract.PersonalView personalview, Context context) {
        super(personalview);
        this.personalview = personalview;
        this.context = context;
        modle = new PersonalPresenterModel();
    }

    /**
     * Loads the profile with an empty parameter map. On code 200 with non-null data it hands
     * InfoBeen's data to the view's setInfo. A null parse result or null data ends silently, and
     * other codes toast the server message.
     */
    @Override
    public void getPersonalHttp() {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        modle.postPersonal(instance,params);
        // The reply handler goes on the same instance the model was given; neither path retries,
        // they only update the view or toast.
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                InfoBeen info= (InfoBeen) JsonUtils.fromJson(json,InfoBeen.class);
                if (info==null){
                    return;
                }
                try {
                    if (info.getCode()==200){
                        if (info.getData()==null){
                            return;
                        }
                        personalview.setInfo(info.getData());
                    }else {
                        ToastUtils.showToast(context,info.getMsg());
                    }
                }catch (Exception e){
                    // Any exception while reading the reply or updating the view is printed and
                    // shown to the user as its toString text.
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context,msg);
            }
        });
    }

    /**
     * Posts the new number as Mobile and the verification code as Code. On code 200 with non-null
     * data the view gets the number the caller passed in, not a value from the reply, and the
     * message is toasted. Code 200 with null data gives no feedback.
     */
    @Override
    public void ReplacePhone(String phone, String code) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Mobile",phone);
        params.put("Code",code);
        modle.postPhone(instance,params);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AnswerEditorBeen info= (AnswerEditorBeen) JsonUtils.fromJson(json,AnswerEditorBeen.class);
                if (info==null){
                    return;
                }
                try {
                    if (info.getCode()==200){
                        if (info.getData()==null){
                            return;
                        }
                        personalview.setReplacePhone(phone);
                        ToastUtils.showToast(context,info.getMsg());
                    }else {
                        ToastUtils.showToast(context,info.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(context,msg);
            }
        });
    }

    /**
     * Puts each argument unchanged into the map under the key the server reads, then posts it
     * through the model's postSave.
     */
    @Override
    public void saveMember(String headImg, String nikeName, String sex, String companyName, String wechatNumber, String email) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("HeadImg",headImg);
        params.put("NikeName",nikeName);
        params.put("Sex",sex);
        params.put("CompanyName",companyName);
        params.put("WechatNumber",wechatNumber);
        params.put("Email",email);
        modle.postSave(instance,params);
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                PersonalBeen info= (PersonalBeen) JsonUtils.fromJson(json,PersonalBeen.class);
                // The view's setReplacePhone gets an empty string on every reply, before the parse
                // result is checked, and the error path does the same, so the view hears back
                // however the request ends.
                personalview.setReplacePhone("");
                if (info==null){
                    return;
                }
                try {
                    // Code 200 gives no feedback here; only other codes toast the server message.
                    if (info.getCode()==200){

                    }else {
                        ToastUtils.showToast(context,info.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(context,e+"");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                personalview.setReplacePhone("");
                ToastUtils.showToast(context,msg);
            }
        });
    }

    /**
     * Shows a bottom sheet whose two labels come from text and count. The take-photo and remove
     * rows forward the click together with the dialog to the listener, which then decides whether
     * to dismiss it. The cancel row dismisses it directly.
     */
    public void showReplyDialog(String text, String count, OnDialogChooseClickerListener dislog) {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.editor_dialog_layout,null);
        AutoLinearLayout line_click, line_EttitTwo;
        AutoLinearLayout line_quxiao;
        TextView text_xiangce,text_xiangji;
        line_click = view.findViewById(R.id.line_take_phone);
        line_quxiao=view.findViewById(R.id.line_quxiao);
        line_EttitTwo = view.findViewById(R.id.line_remove);
        text_xiangce=view.findViewById(R.id.text_xiangji);
        text_xiangji=view.findViewById(R.id.text_xiangce);
        text_xiangce.setText(text);
        text_xiangji.setText(count);
        dialog.setContentView(view);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dialog.dismiss();
            }
        });
        line_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dislog.onTakePhoneItemClick(v,dialog);
            }
        });
        line_EttitTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
         dislog.onPhotoAlbumItemClick(v,dialog);
            }
        });
        dialog.show();

    }


    /**
     * Opens the gallery for one image (selectionMode 1) with a fixed 1:1 crop frame and
     * compression, and with the in-picker camera off. The result returns to activity with request
     * code 188, which its result handler must match to tell it from the camera path.
     */
    public void openPicture(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)
                .compress(true)
                .isDragFrame(false)
                .forResult(188);
    }

    /**
     * Camera counterpart of openPicture with the same square crop and compression; its result
     * returns with request code 909.
     */
    public void openCamera(Activity activity){
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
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
}
