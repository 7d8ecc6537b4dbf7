/*
 * Shows and edits the signed-in member's profile. On start, doBusiness asks the presenter for the
 * profile, which comes back through setInfo. Each row then either opens a child editor, whose
 * result lands in onActivityResult, or changes a label in place. The labels themselves are the
 * working state: savePersonal reads them back, together with photoimage and WechatNumber, and
 * sends everything in one call when the user goes back. A new avatar is picked through the picture
 * selector and uploaded by UploadFileUtils with this activity as the OkHttp callback, and the
 * returned server path replaces photoimage for the next save.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.LawFirmActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MallboxActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MyAdressActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.MyPhoneActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.revise.PetNameActivity;
import com.calravia.yunketang.fragment.my.been.Info;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.calravia.yunketang.utils.UploadFileInfo;
import com.calravia.yunketang.utils.UploadFileUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PersonalDetailsActivity extends BaseActivity implements PersonalContract.PersonalView, Callback {
    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Created in initView; it runs the network calls and also builds the two-option bottom sheets
     * used for the avatar source and for the sex choice.
     */
    Personalpresenter personalper;

    TextView title_bar_text;
    AutoRelativeLayout left_img_view;

    AutoRelativeLayout rela_back_login;

    AutoRelativeLayout my_photo;
    CircleImageView image_logo;
    TextView text_name;
    AutoRelativeLayout rela_pet_name;
    TextView text_petname;
    AutoRelativeLayout rela_my_adress;
    AutoRelativeLayout rela_myadress;
    AutoRelativeLayout rela_phone;
    TextView text_phone;
    AutoRelativeLayout rela_lawfirm;
    TextView text_compy;
    AutoLinearLayout line_mallbox;
    TextView text_email;
    AutoRelativeLayout rela_sex;
    TextView text_sex;
    /**
     * Paths handed to the uploader; cleared before each pick, so exactly one file is sent. It is
     * created in doBusiness, which must therefore run before any picker result arrives.
     */
    private List<String> listInfos;
    private UploadFileUtils uploadFileUtils;

    /**
     * Avatar path that savePersonal sends: first the server value from setInfo, then the path
     * returned by a successful upload. It keeps its initial value when the profile has no photo.
     */
    String photoimage = "";
    /**
     * Not shown or edited on this screen; it is kept from setInfo only so that savePersonal can
     * send it back unchanged.
     */
    String WechatNumber = "";

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

    }

    @Override
    public void initView(View view) {
        // The presenter and preferences are created before anything else because the click
        // handlers and doBusiness both depend on them.
        personalper = new Personalpresenter(this, this);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);

        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);

        title_bar_text.setText("个人信息");

        left_img_view.setOnClickListener(this);

        //头像
        my_photo = findViewById(R.id.my_photo);
        image_logo = findViewById(R.id.image_logo);
        //姓名
        text_name = findViewById(R.id.text_name);
        //昵称
        rela_pet_name = findViewById(R.id.rela_pet_name);
        text_petname = findViewById(R.id.text_petname);
        //手机号
        rela_my_adress = findViewById(R.id.rela_my_adress);
        rela_phone = findViewById(R.id.rela_phone);
        text_phone = findViewById(R.id.text_phone);
        //律所
        rela_lawfirm = findViewById(R.id.rela_lawfirm);
        text_compy = findViewById(R.id.text_compy);
        //邮箱
        line_mallbox = findViewById(R.id.line_mallbox);
        text_email = findViewById(R.id.text_email);
        //性别
        rela_sex = findViewById(R.id.rela_sex);
        text_sex = findViewById(R.id.text_sex);

        rela_myadress = findViewById(R.id.rela_myadress);

        rela_back_login = findViewById(R.id.rela_back_login);
        // Every clickable row registers this activity as its listener, and each id registered here
        // has a matching case in widgetClick.
        my_photo.setOnClickListener(this);
        rela_back_login.setOnClickListener(this);
        rela_pet_name.setOnClickListener(this);
        rela_my_adress.setOnClickListener(this);
        rela_phone.setOnClickListener(this);
        rela_lawfirm.setOnClickListener(this);
        line_mallbox.setOnClickListener(this);
        rela_sex.setOnClickListener(this);
        rela_myadress.setOnClickListener(this);

        // This activity is the OkHttp Callback for uploads, so the upload result arrives in
        // onFailure and onResponse below rather than in the presenter.
        uploadFileUtils = new UploadFileUtils(this, this);

        // Colors the email row by the text it holds at this point, which is the layout's own text
        // because the profile has not loaded yet. The placeholder 去填写 gets 0xCCFE6867 and anything
        // else gets 0xCC999999.
        if (!"去填写".equals(text_email.getText().toString().trim())) {
            text_email.setTextColor(0xCC999999);
        } else {
            text_email.setTextColor(0xCCFE6867);
        }


    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        listInfos = new ArrayList<>();
        // Starts the profile request; the answer arrives through setInfo.
        personalper.getPersonalHttp();
    }

    @Override
    public void setInfo(Info info) {
        // The avatar is loaded only when the server sent a photo. Glide then crops it to a circle
        // and shows the default icon while it loads or if loading fails.
        if (null != info.getPhoto()) {
            photoimage = info.getPhoto();
            RequestOptions radius = RequestOptions.bitmapTransform(new CircleCrop());
            radius.placeholder(R.mipmap.user_defult_icon);
            radius.error(R.mipmap.user_defult_icon);
            Glide.with(this).load(info.getPhoto()).apply(radius).into(image_logo);
        }
        text_name.setText(info.getMemberName());
        text_petname.setText(info.getNickName());
        text_phone.setText(info.getPhone());

        text_compy.setText(info.getCompanyName());
        // An empty email leaves the layout text, normally the placeholder, in place, and
        // savePersonal later recognizes that placeholder and sends an empty email.
        if (!TextUtils.isEmpty(info.getEmail())) {
            text_email.setText(info.getEmail());
            text_email.setTextColor(0xCC999999);
        }

        String sext = "";
        // Only 2 shows 女; any other code, for example 0, shows 男 and is therefore saved back as
        // "1" by savePersonal.
        if (info.getSexType() == 2) {
            sext = "女";
        } else {
            sext = "男";
        }
        text_sex.setText(sext);
        WechatNumber = info.getWechatNumber();
    }

    @Override
    public void setReplacePhone(String Phone) {
        // The message is ignored; whatever the presenter reports here simply closes the screen.
        activityFinish(true);
    }

    /**
     * Collects the whole profile from the on-screen labels and passes it to the presenter's
     * saveMember. Both the title-bar back button and the hardware back key call it.
     */
    public void savePersonal() {
        String nickName = text_petname.getText().toString().trim();
        String companyName = text_compy.getText().toString().trim();
        String email = "";
        // The placeholder is not a real address, so it is sent as an empty email.
        if (!text_email.getText().toString().equals("去填写")) {
            email = text_email.getText().toString().trim();
        }

        String sexType = "";
        // Reverses setInfo's mapping: the label 男 becomes "1", and any other label becomes "2".
        if (text_sex.getText().toString().trim().equals("男")) {
            sexType = "1";
        } else {
            sexType = "2";
        }

        // The server may have sent no WeChat number; normalizing it keeps a null out of the
        // request.
        if (TextUtils.isEmpty(WechatNumber)) {
            WechatNumber = "";
        }
        personalper.saveMember(photoimage, nickName, sexType, companyName, WechatNumber, email);

    }

    /**
     * Reached only once CAMERA is granted, through the permissions dispatcher. It shows a
     * two-option sheet that opens the camera or the gallery, and the picked image returns in
     * onActivityResult.
     */
    public void startFaceActivity() {
        try {
            personalper.showReplyDialog("照相", "图库", new OnDialogChooseClickerListener() {
                @Override
                public void onTakePhoneItemClick(View v, BottomSheetDialog dialog) {
                    personalper.openCamera(PersonalDetailsActivity.this);
                    dialog.dismiss();
                }

                @Override
                public void onPhotoAlbumItemClick(View v, BottomSheetDialog dialog) {
                    personalper.openPicture(PersonalDetailsActivity.this);
                    dialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View v) {
        // One bundle serves whichever child editor is opened. Each editor receives its field's
        // current text so it can prefill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The title-bar back only triggers the save; it does not finish the activity itself.
            case R.id.left_img_view:
                savePersonal();
                break;
            case R.id.my_photo:
                requestStorage(this);
                // The dispatcher calls startFaceActivity immediately if CAMERA is already granted,
                // or after the system permission dialog is answered.
                PersonalDetailsActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);
                break;
            case R.id.rela_back_login:
                // Logout confirmation: the left button performs the logout, and the right button
                // only closes the dialog.
                ShowDialog.setDialog(this, this, "", "退出登录后，您将无法继续学习", "残忍退出", "保持登录", new OnDialogClickerListener() {
                    @Override
                    public void onRightclerItemClick(View v, AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {

                        // Blanks every stored session key ("IsPushMsg", which SettingActivity
                        // reads as a boolean, is reset to false), then resets the in-memory
                        // session in Const so that it ends in NOLOGIN, and then closes the screen.
                        sharedPreferencesUtils.setParam("loginJson", "");
                        sharedPreferencesUtils.setParam("timestamp", "");
                        sharedPreferencesUtils.setParam("Token", "");
                        sharedPreferencesUtils.setParam("Phone", "");
                        sharedPreferencesUtils.setParam("onlyId", "");
                        sharedPreferencesUtils.setParam("viewername", "");
                        sharedPreferencesUtils.setParam("runningText", "");
                        sharedPreferencesUtils.setParam("IsPushMsg", false);
                        sharedPreferencesUtils.setParam("ShareCode", "");
                        sharedPreferencesUtils.setParam("timestamp", "");
                        sharedPreferencesUtils.setParam("LoginId", "");
                        sharedPreferencesUtils.setParam("loginJson", "");
                        sharedPreferencesUtils.setParam("id", "");

                        Const.TOKEN = "";
                        Const.LoginState = Const.LoginStateEnum.LOGIN;
                        Const.loginInfo = null;
                        Const.TOKEN = "";
                        Const.LoginId = "";
                        Const.LoginState = Const.LoginStateEnum.NOLOGIN;
                        ToastUtils.showToast(PersonalDetailsActivity.this, "退出登录成功");
                        activityFinish(true);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rela_pet_name:
                //伴友昵称
                bundle.putString("petname", text_petname.getText().toString().trim());
                // Request codes 1001 to 1004 pair each editor with its case in onActivityResult.
                // The extra key sent here is the same key read back there.
                startActivityForResult(PetNameActivity.class, bundle, 1001, true);
                break;
            case R.id.rela_phone:
                bundle.putString("phone", text_phone.getText().toString().trim());
                startActivityForResult(MyPhoneActivity.class, bundle, 1002, true);
                break;
            case R.id.rela_lawfirm:
                //律所归属以及部门
                bundle.putString("compy", text_compy.getText().toString().trim());
                startActivityForResult(LawFirmActivity.class, bundle, 1003, true);
                break;
            case R.id.line_mallbox:
                //邮箱
                bundle.putString("email", text_email.getText().toString().trim());
                startActivityForResult(MallboxActivity.class, bundle, 1004, true);
                break;
            case R.id.rela_sex:
                //性别
                personalper.showReplyDialog("男", "女", new OnDialogChooseClickerListener() {
                    @Override
                    public void onTakePhoneItemClick(View v, BottomSheetDialog dialog) {
                        text_sex.setText("男");
                        dialog.dismiss();
                    }

                    @Override
                    public void onPhotoAlbumItemClick(View v, BottomSheetDialog dialog) {
                        text_sex.setText("女");
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.rela_my_adress:
                startActivity(MyAdressActivity.class, true);
                break;
            // Both address rows open MyAdressActivity, but only this one passes type 1.
            case R.id.rela_myadress:
                Intent intent = new Intent(this, MyAdressActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped for every request code, including the picture picks.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                //昵称
                if (data == null) {
                    return;
                }
                text_petname.setText(data.getStringExtra("petname"));

                break;
            case 1002://手机号
                if (data == null) {
                    return;
                }

                text_phone.setText(data.getStringExtra("phone"));
                break;
            case 1003:
                //律所
                if (data == null) {
                    return;
                }
                text_compy.setText(data.getStringExtra("compy"));
                break;
            case 1004:
                //邮箱
                if (data == null) {
                    return;
                }
                text_email.setText(data.getStringExtra("email"));
                // A filled-in email switches to the 0xCC999999 color so it no longer looks like
                // the placeholder.
                text_email.setTextColor(0xCC999999);
                break;
            // Album and camera results share one path, and only the first selected item is used.
            case 188:
                //打开相册
            case 909:
                //打开照相
                listInfos.clear();
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                // Only a cropped and compressed pick is used; any other result is neither
                // previewed nor uploaded.
                if (localMedia.isCut() && localMedia.isCompressed()) {


                    Log.d("localMedia", "localMedia: " + localMedia.getCompressPath());
                    File file = new File(localMedia.getCompressPath(), "");
                    listInfos.add(localMedia.getCompressPath());
                    // The local file is previewed immediately with rounded corners. photoimage
                    // changes only when onResponse succeeds, so a save made before that point
                    // still sends the previous path.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    requestOptions.placeholder(R.mipmap.photo);
                    requestOptions.error(R.mipmap.photo);
                    requestOptions.fallback(R.mipmap.photo);
                    Glide.with(this).load(file).apply(requestOptions).into(image_logo);
                    // No extra form fields are sent; the list holds just the one compressed path.
                    HashMap<String, String> otherParams = new HashMap<>();
                    uploadFileUtils.sendRecorderFile("http://files.example/Upload/MultipleFile", otherParams, listInfos);

                }
                break;

            default:
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this off the main thread, so the toast is posted through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ConnectException is a subclass of SocketException, so it has to be tested first.
                // If the branches were swapped, a failed connection would show the generic network
                // message instead.
                if (e instanceof ConnectException) {
                    ToastUtils.showToast(PersonalDetailsActivity.this, "请打开网络链接");
                } else if (e instanceof SocketException) {
                    ToastUtils.showToast(PersonalDetailsActivity.this, "网络异常");
                } else {
                    ToastUtils.showToast(PersonalDetailsActivity.this, "上传失败");
                }
            }
        });

    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The body is read once and parsed into UploadFileInfo; if parsing yields
                    // null, a data-error toast is shown and nothing else happens.
                    UploadFileInfo uploadFileInfo = JsonUtils.fromJson(response.body().string(), UploadFileInfo.class);
                    if (null == uploadFileInfo) {
                        ToastUtils.showToast(PersonalDetailsActivity.this, "数据异常");
                        return;
                    }
                    int type = uploadFileInfo.getType();
                    // Type 1 marks a successful upload: the first result's path becomes photoimage
                    // for the next savePersonal. Any other type shows the server's message
                    // instead.
                    if (type == 1) {

                        photoimage = uploadFileInfo.getResultdata().get(0).getPath();
                    } else {
                        ToastUtils.showToast(PersonalDetailsActivity.this, uploadFileInfo.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(PersonalDetailsActivity.this, "上传失败");
                        }
                    });
                }
            }
        }).start();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the default finish never runs. The save is sent
        // instead, and the activity stays open until something calls activityFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            savePersonal();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_personal;
    }

    /**
     * Called by the dispatcher when CAMERA is refused but the system may still ask again.
     */
    public void multiDenied() {
        ToastUtils.showToast(this, "请打开权限");
    }

    /**
     * Called when CAMERA is refused and the user chose not to be asked again; it shows the same
     * toast as multiDenied.
     */
    public void multiNeverAsk() {
        ToastUtils.showToast(this, "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its own request code and continue on to
        // startFaceActivity.
        PersonalDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
