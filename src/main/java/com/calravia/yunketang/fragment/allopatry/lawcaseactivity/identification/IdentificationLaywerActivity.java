/*
 * Screen where a lawyer fills in a certification form: firm, licence number, name, phone, job,
 * practice field, city, a portrait and a certificate image. Area data is parsed on a background
 * thread, and handler1 then builds the province/city picker. Each image goes through a
 * camera-permission check and a camera/album dialog, is uploaded at once, and the returned server
 * path is kept in photoimage or gloryimage. chooseImage is set before each pick and decides which
 * preview and which field the upload result fills. Submitting checks every field and the agreement
 * box, then calls the presenter; on success it opens ExamineActivity and closes this screen.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.identification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.allopatry.activity.addlaywer.JobAdapter;
import com.calravia.yunketang.fragment.allopatry.activity.city.JsonBean;
import com.calravia.yunketang.fragment.allopatry.activity.city.LevelsListDate;
import com.calravia.yunketang.fragment.allopatry.activity.examine.ExamineActivity;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field.FieldActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.MyRadioButton;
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
import okhttp3.Response;

public class IdentificationLaywerActivity extends BaseActivity implements IdentificationLaywerContract.IdentificationLaywerView, OnRecyclerItemClickerListener, okhttp3.Callback {
    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    AutoRelativeLayout my_photo;
    CircleImageView image_logo;
    AutoRelativeLayout rela_job_choose;
    TextView nice_job;
    ImageView image_add_glory;
    TextView nice_adress;
    TextView nice_field;
    AutoRelativeLayout rela_adress;

    EditText edit_name;
    EditText edit_phone;
    EditText edit_lvsuo;
    EditText edit_card_number;
    MyRadioButton radio_check;

    IdentificationLaywerPresenter personalper;
    AutoRelativeLayout rela_enroll;
    /**
     * Job titles shown in the job dialog; a clicked row's position indexes into this list, so
     * addjob must fill it before the dialog opens.
     */
    List<String> list = new ArrayList<>();

    /**
     * Server path from the portrait upload; it stays null until an upload answers with type 1
     * while chooseImage is 1, and submitting is blocked until then.
     */
    String photoimage;
    /**
     * Server path from the certificate upload, set only when an upload answers with type 1 while
     * chooseImage is 2.
     */
    String gloryimage;
    /**
     * Province and city names come from the area picker; only city is checked before submitting.
     */
    String Province;
    String city;
    /**
     * Job title taken from list in onRecyclerItemClick.
     */
    String Position;
    /**
     * Value FieldActivity returns under "value"; its label is only shown in nice_field.
     */
    String Domain;
    TextView text_photo_remind;
    AutoLinearLayout line_break;
    private UploadFileUtils uploadFileUtils;
    /**
     * 1 means the portrait and 2 the certificate image; the preview in onActivityResult reads it,
     * and it is copied into uploadingImage when an upload starts.
     */
    int chooseImage = 1;
    /**
     * Value of chooseImage when the current upload started; onResponse reads it.
     */
    private int uploadingImage = 1;
    TextView text_spen;
    /**
     * Local path of the compressed image just picked; it is the one file each upload sends.
     */
    private List<String> listInfos = new ArrayList<>();
    View spin_kit;
    //-----------解析json数据-------------------------------
    private OptionsPickerView pvOptions;
    private ArrayList<JsonBean> jsonBeans;//标题类
    private ArrayList<ArrayList<String>> arrayLists;//第二级
    private ArrayList<ArrayList<ArrayList<String>>> arrayLists1; //第3级
    /**
     * 获取省市镇
     */
    private LevelsListDate levelsListDate;

    @Override
    public int bindLayout() {
        return R.layout.activity_identification_laywer;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

    }

    @Override
    public void initView(View view) {

        // Parses the area JSON off the main thread, then signals handler1. Until that message
        // arrives, pvOptions is null and tapping the address row only hides the keyboard.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    levelsListDate = new LevelsListDate(IdentificationLaywerActivity.this);
                    jsonBeans = levelsListDate.initJsonData("area_format_user.json");
                    arrayLists = levelsListDate.initJsonData1("area_format_user.json");
                    handler1.sendEmptyMessage(1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

        personalper = new IdentificationLaywerPresenter(this, this);
        // This activity is passed as the okhttp Callback, so upload results arrive in onFailure
        // and onResponse below.
        uploadFileUtils = new UploadFileUtils(this, this);
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("律师认证");
        my_photo = (AutoRelativeLayout) view.findViewById(R.id.my_photo);
        image_logo = (CircleImageView) view.findViewById(R.id.image_logo);
        rela_job_choose = (AutoRelativeLayout) view.findViewById(R.id.rela_job_choose);
        nice_job = (TextView) view.findViewById(R.id.nice_job);
        rela_enroll = (AutoRelativeLayout) view.findViewById(R.id.rela_enroll);
        text_spen = (TextView) view.findViewById(R.id.text_spen);

        rela_enroll.setOnClickListener(this);
        my_photo.setOnClickListener(this);
        rela_job_choose.setOnClickListener(this);
        image_add_glory = (ImageView) view.findViewById(R.id.image_add_glory);
        Glide.with(this).load(R.mipmap.addimage).into(image_add_glory);
        rela_adress = (AutoRelativeLayout) view.findViewById(R.id.rela_adress);
        nice_adress = (TextView) view.findViewById(R.id.nice_adress);
        nice_field = (TextView) view.findViewById(R.id.nice_field);
        edit_name = (EditText) view.findViewById(R.id.edit_name);
        edit_phone = (EditText) view.findViewById(R.id.edit_phone);
        edit_lvsuo = (EditText) view.findViewById(R.id.edit_lvsuo);
        text_photo_remind = (TextView) view.findViewById(R.id.text_photo_remind);
        edit_card_number = (EditText) view.findViewById(R.id.edit_card_number);
        radio_check = (MyRadioButton) view.findViewById(R.id.radio_check);
        spin_kit = view.findViewById(R.id.spin_kit);

        image_add_glory.setOnClickListener(this);
        rela_adress.setOnClickListener(this);
        nice_field.setOnClickListener(this);
        // Fills the job list once per screen, before any tap on the job row can open the dialog.
        addjob();

    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            try {
                showHyPickerView();//地区数据加载完成后构建城市选择器
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.my_photo:
                // Set before the permission check because the later activity result and upload
                // response read it to decide which image they belong to.
                chooseImage = 1;
                requestStorage(this);
                // Opens the camera/album dialog at once when CAMERA is already granted; otherwise
                // the answer comes back through onRequestPermissionsResult.
                IdentificationLaywerActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);

                break;
            case R.id.rela_job_choose:
                final JobAdapter jobdapter = new JobAdapter(this);
                jobdapter.setOnItemClick(this);
                personalper.showJobDialog(jobdapter, this, list, new OnDialogChooseClickerListener() {
                    @Override
                    public void onTakePhoneItemClick(View view, BottomSheetDialog sheetDialog) {
                        personalper.openCamera(IdentificationLaywerActivity.this);
                        sheetDialog.dismiss();
                    }

                    @Override
                    public void onPhotoAlbumItemClick(View view, BottomSheetDialog sheetDialog) {
                        personalper.openPicture(IdentificationLaywerActivity.this);
                        sheetDialog.dismiss();
                    }
                });
                break;
            case R.id.image_add_glory:
                chooseImage = 2;
                requestStorage(this);
                IdentificationLaywerActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);

                break;
            case R.id.rela_adress:
                try {
                    if (pvOptions != null) {
                        pvOptions.show();
                    }
                    hideInput();
                } catch (Exception e) {
                    e.printStackTrace();

                }

                break;
            case R.id.nice_field:
                // Started with request 1001; the answer is matched on resultCode 1001 in
                // onActivityResult.
                startActivityForResult(FieldActivity.class, 1001, true);
                break;
            case R.id.rela_enroll:
                // Checks run in this order, and the first empty one shows a toast and stops; text
                // is trimmed, so whitespace alone counts as empty.
                String lvname = edit_lvsuo.getText().toString().trim();

                if (TextUtils.isEmpty(lvname)) {
                    Toast.makeText(this, "律所名称不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String cardnumber = edit_card_number.getText().toString().trim();
                if (TextUtils.isEmpty(cardnumber)) {
                    Toast.makeText(this, "执业证号不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String lawname = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(lawname)) {
                    Toast.makeText(this, "律师姓名不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Domain)) {
                    Toast.makeText(this, "职务不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(gloryimage)) {
                    Toast.makeText(this, "职业证书不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Position)) {
                    Toast.makeText(this, "当前职务不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    Toast.makeText(this, "城市不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(photoimage)) {
                    Toast.makeText(this, "上传图像不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String unionway = edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(unionway)) {
                    Toast.makeText(this, "联系方式不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Even with every field filled, nothing is sent unless the agreement box is
                // checked.
                if (radio_check.isChecked()) {
                    //此处添加认证请求
                    personalper.addLaywer(lawname, photoimage, unionway, lvname, Province, city, Position, cardnumber, gloryimage, Domain, true, spin_kit);
                } else {
                    ToastUtils.showToast(this, "请勾选服务协议");
                }

                break;
            default:
                break;

        }

    }

    @Override
    public void setLaywerResult(ResultBeen resultBeen) {
        // Called by the presenter after the request succeeds; the user moves to ExamineActivity
        // and this form closes.
        startActivity(ExamineActivity.class, true);
        activityFinish(true);

    }

    /**
     * 职业
     */
    public void addjob() {
        // Positions 0 to 3 in the job dialog map to these four titles; calling addjob again would
        // append duplicates.
        list.add("主任");
        list.add("合伙人");
        list.add("律师");
        list.add("其他");
    }

    public void startFaceActivity() {
        try {
            personalper.showReplyDialog("照相", "图库", new OnDialogChooseClickerListener() {
                @Override
                public void onTakePhoneItemClick(View view, BottomSheetDialog sheetDialog) {
                    personalper.openCamera(IdentificationLaywerActivity.this);
                    sheetDialog.dismiss();
                }

                @Override
                public void onPhotoAlbumItemClick(View view, BottomSheetDialog sheetDialog) {
                    personalper.openPicture(IdentificationLaywerActivity.this);
                    sheetDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image results need RESULT_OK, while the field picker answers with resultCode 1001
        // whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMediaS = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used.
                    LocalMedia localMedia = localMediaS.get(0);
                    // Preview and upload happen only for an image that was both cropped and
                    // compressed; any other pick is dropped without a message.
                    if (localMedia.isCut() && localMedia.isCompressed()) {
                        //根据所选图片地址上传图片
                        Log.d("localMedia", "localMedia: " + localMedia.getCompressPath());

                        File imagefile = new File(localMedia.getCompressPath(), "");

                        listInfos.clear();
                        listInfos.add(localMedia.getCompressPath());
                        RoundedCorners roundedCorners = new RoundedCorners(10);

                        // chooseImage 1 shows the portrait with 10-pixel rounded corners and the
                        // updatephoto placeholder, error and fallback image; 2 shows the
                        // certificate as it is.
                        if (chooseImage == 1) {
                            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                            options.placeholder(R.mipmap.updatephoto);
                            options.error(R.mipmap.updatephoto);
                            options.fallback(R.mipmap.updatephoto);
                            Glide.with(this).load(imagefile).apply(options).into(image_logo);
                            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                text_photo_remind.setText("点击修改图像");

                            }

                        } else if (chooseImage == 2) {
                            Glide.with(this).load(imagefile).into(image_add_glory);
                        }
                        HashMap<String, String> map = new HashMap<>();
                        uploadingImage = chooseImage;
                        // Runs asynchronously with an empty parameter map; the result arrives in
                        // onResponse or onFailure on a network thread.
                        uploadFileUtils.sendRecorderFile("https://upload.example/Upload/MultipleFile", map, listInfos);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 1001) {
            // FieldActivity returns "lable" for display and "value", which is stored in Domain for
            // submission.
            if (data != null) {
                String name = data.getStringExtra("lable");
                Domain = data.getStringExtra("value");
                nice_field.setText(name);

            }

        }
    }

    /**
     * Called by the dispatcher when CAMERA is refused and no rationale should be shown any more.
     */
    public void multiNeverAsk() {
        ToastUtils.showToast(this, "请打开权限");
    }

    /**
     * Called when CAMERA is refused but the system may still show a rationale and ask again.
     */
    public void multiDenied() {
        ToastUtils.showToast(this, "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer on, so a grant opens the image dialog and a refusal shows a toast.
        IdentificationLaywerActivityPermissionsDispatcher.onRequestPermissionsResult(IdentificationLaywerActivity.this, requestCode, grantResults);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

        // Acts only on clicks on the row view line_take_phone, and only when
        // BaseApplication.isFastClick() returns true. The title at that position becomes Position
        // and the job dialog is closed.
        if (BaseApplication.isFastClick() && view.getId() == R.id.line_take_phone) {
            Position = list.get(position);
            nice_job.setText(list.get(position));
            personalper.getJobdialog().dismiss();
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onFailure(Call call, final IOException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (e instanceof ConnectException) {
                    ToastUtils.showToast(IdentificationLaywerActivity.this, "请打开网络链接");
                } else if (e instanceof SocketException) {
                    ToastUtils.showToast(IdentificationLaywerActivity.this, "网络异常");
                } else {
                    ToastUtils.showToast(IdentificationLaywerActivity.this, "上传失败");
                }
            }
        });

    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        final String body;
        try {
            body = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                {
                    UploadFileInfo uploadFileInfo = JsonUtils.fromJson(body, UploadFileInfo.class);

                    if (uploadFileInfo == null) {
                        ToastUtils.showToast(IdentificationLaywerActivity.this, "数据异常");
                        return;
                    }
                    if (uploadFileInfo.getType() == 1) {
                        if (uploadingImage == 1) {
                            photoimage = uploadFileInfo.getResultdata().get(0).getPath();
                            Log.d("请求", "photoimage======" + photoimage);
                        } else if (uploadingImage == 2) {
                            gloryimage = uploadFileInfo.getResultdata().get(0).getPath();
                            Log.d("请求", "gloryimage======" + gloryimage);
                        }

                    } else {
                        ToastUtils.showToast(IdentificationLaywerActivity.this, uploadFileInfo.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Runs once the area data is loaded; only two levels go to the picker, and the third is passed
     * as null.
     */
    private void showHyPickerView() {// 构建选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                try {
                    // Shows province-city. If a lookup throws, the catch stores the same Province
                    // and city and shows the same label.
                    nice_adress.setText(jsonBeans.get(options1).getREGION_NAME() + "-" + jsonBeans.get(options1).getCity().get(options2).getREGION_NAME());
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1).getCity().get(options2).getREGION_NAME();
                } catch (Exception e) {
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1).getCity().get(options2).getREGION_NAME();
                    nice_adress.setText(jsonBeans.get(options1).getREGION_NAME() + "-"
                            + jsonBeans.get(options1).getCity().get(options2).getREGION_NAME());
                }

            }
        }).build();
        pvOptions.setPicker(jsonBeans, arrayLists, null);

    }
}
