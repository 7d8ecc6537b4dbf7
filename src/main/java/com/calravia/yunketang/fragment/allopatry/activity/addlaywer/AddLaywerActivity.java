/*
 * Collects and submits a profile form made of text fields, a province and city from a cascading
 * picker, a domain chosen in FieldActivity, a head photo and up to three honour images. Each photo
 * is picked, previewed and then uploaded through UploadFileUtils, with this activity acting as the
 * okhttp3 callback that stores the returned path. Where that path goes depends on chooseImage and
 * chooseimageglory as they were when the upload started, copied into uploadingImage and
 * uploadingGlory.
 * The mode in type decides whether the form starts empty or is filled by setLaywerDetails. Enroll
 * and keep both validate the same fields and pass everything to AddLaywerPresenter.addLaywer,
 * whose outcome reaches setLaywerResult.
 */
package com.calravia.yunketang.fragment.allopatry.activity.addlaywer;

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

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.allopatry.activity.city.JsonBean;
import com.calravia.yunketang.fragment.allopatry.activity.city.LevelsListDate;
import com.calravia.yunketang.fragment.allopatry.been.DetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.ResultBeen;
import com.calravia.yunketang.fragment.allopatry.lawcaseactivity.field.FieldActivity;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.JsonUtils;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Serves as the presenter's view, as the item listener for the job dialog list and as the upload
 * callback, so all three kinds of result change fields of this one instance.
 */
public class AddLaywerActivity extends BaseActivity implements AddLaywerContract.AddLaywerView, OnRecyclerItemClickerListener, Callback {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    AutoLinearLayout line_break;
    AutoRelativeLayout my_photo;
    CircleImageView image_logo;
    TextView nice_job;
    AutoRelativeLayout rela_enroll;
    TextView text_spen;
    AutoRelativeLayout rela_remove;
    AutoRelativeLayout rela_keep;
    ImageView image_add_glory;
    ImageView image_add_two;
    ImageView image_add_three;

    EditText edit_name;
    EditText edit_maxim;
    AutoRelativeLayout rela_adress;
    TextView nice_adress;
    EditText edit_company;
    EditText edit_year;
    TextView nice_field;
    EditText rdit_deputycases;
    View spin_kit;
    AutoLinearLayout line_revise;
    TextView text_photo_remind;
    AddLaywerPresenter personalper;
    /**
     * Job titles shown by the job dialog. addjob fills it in initView, and onRecyclerItemClick
     * indexes it by the clicked position.
     */
    List<String> list = new ArrayList<>();
    /**
     * Head photo path sent with addLaywer. It is set from the upload response when uploadingImage is
     * 1, or from getHeadImg in edit mode, and it stays null in new mode until an upload succeeds.
     */
    String photoimage;
    /**
     * Paths handed to sendRecorderFile. The list is cleared before each pick, so every upload
     * carries exactly one file.
     */
    private List<String> listInfos = new ArrayList<>();
    /**
     * Raw comma-separated honours string from the details. The slots in resultphoto, not this
     * field, are what gets submitted.
     */
    String gloryimage = "";
    /**
     * Says which image a pick is for: 1 is the head photo and 2 is an honour slot chosen by
     * chooseimageglory. It is read when the picker returns and copied when the upload starts.
     */
    int chooseImage = 1;
    /**
     * chooseImage and chooseimageglory as they were when the current upload started; onResponse
     * reads them.
     */
    private int uploadingImage = 1, uploadingGlory = 0;
    private UploadFileUtils uploadFileUtils;

    /**
     * Province entries parsed from area_format_user.json on a worker thread. The field is null
     * until that thread finishes.
     */
    private ArrayList<JsonBean> jsonBeans;// 省
    /**
     * Second-level names per province, paired with jsonBeans in setPicker.
     */
    private ArrayList<ArrayList<String>> arrayLists;// 市

    /**
     * Province and city are always set together, by the picker or by setLaywerDetails. Only city
     * is checked before submitting.
     */
    String Province;
    String city;
    /**
     * Holds the value extra returned by FieldActivity, or getDomainIds in edit mode. The matching
     * label lives only in nice_field's text.
     */
    String Domain;// id集合
    private ArrayList<ArrayList<ArrayList<String>>> arrayLists1;
    /**
     * Built only after the area data has loaded, so a tap on the region row before then finds it
     * null and shows nothing.
     */
    private OptionsPickerView pvOptions;
    private LevelsListDate levelsListDate;

    /**
     * Created on the main thread, so its messages run there. The loader thread posts to it so the
     * picker is built on the UI thread after jsonBeans and arrayLists are set.
     */
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                showHyPickerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 0 starts a new entry with the enroll button; 1 shows the revise bar and loads existing
     * details.
     */
    int type = 0;
    /**
     * Three honour slots, indexes 0 to 2, each holding an uploaded or loaded path as its name.
     * Submission reads all three indexes, so the slots must exist before enroll or keep is tapped.
     * They are created in initView for type 0 and in setLaywerDetails for type 1.
     */
    List<PhotoIndex> resultphoto = new ArrayList<>();
    /**
     * Honour slot 0, 1 or 2 targeted by the current pick. It only matters while chooseImage is 2.
     */
    private int chooseimageglory = 0;

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        setThisStatusBarTextColor(true);
        if (parms != null) {
            // Bundle.getInt gives 0 for a missing key, so a caller that passes no type gets
            // new-entry mode, the same as with a null bundle.
            type = parms.getInt("type");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_laywer;
    }

    @Override
    public void initView(View view) {
        // Parses the area file off the main thread. A parse failure is only printed, which leaves
        // pvOptions null and the region row inert.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    levelsListDate = new LevelsListDate(AddLaywerActivity.this);
                    jsonBeans = levelsListDate.initJsonData("area_format_user.json");
                    arrayLists = levelsListDate.initJsonData1("area_format_user.json");
                    // The message's what value is never read; any message builds the picker.
                    handler1.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Both receive this activity, which implements the view contract and okhttp3.Callback.
        // That is why onFailure and onResponse are declared here.
        personalper = new AddLaywerPresenter(this, this);
        uploadFileUtils = new UploadFileUtils(this, this);
        //初始化布局
        title_bar_text = (TextView) view.findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) view.findViewById(R.id.left_img_view);
        line_break = (AutoLinearLayout) view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        title_bar_text.setText("律师入库");

        my_photo = (AutoRelativeLayout) view.findViewById(R.id.my_photo);
        image_logo = (CircleImageView) view.findViewById(R.id.image_logo);

        nice_job = (TextView) view.findViewById(R.id.nice_job);
        rela_enroll = (AutoRelativeLayout) view.findViewById(R.id.rela_enroll);
        text_spen = (TextView) view.findViewById(R.id.text_spen);

        image_add_glory = (ImageView) view.findViewById(R.id.image_add_glory);
        image_add_two = (ImageView) view.findViewById(R.id.image_add_two);
        image_add_three = (ImageView) view.findViewById(R.id.image_add_three);

        // All three honour images start with the add placeholder, which picked or loaded images
        // later replace.
        Glide.with(this).load(R.mipmap.addimage).into(image_add_glory);
        Glide.with(this).load(R.mipmap.addimage).into(image_add_two);
        Glide.with(this).load(R.mipmap.addimage).into(image_add_three);

        edit_name = (EditText) view.findViewById(R.id.edit_name);
        edit_maxim = (EditText) view.findViewById(R.id.edit_maxim);
        rela_adress = (AutoRelativeLayout) view.findViewById(R.id.rela_adress);
        nice_adress = (TextView) view.findViewById(R.id.nice_adress);
        edit_company = (EditText) view.findViewById(R.id.edit_company);
        edit_year = (EditText) view.findViewById(R.id.edit_year);
        nice_field = (TextView) view.findViewById(R.id.nice_field);
        rdit_deputycases = (EditText) view.findViewById(R.id.rdit_deputycases);
        spin_kit = view.findViewById(R.id.spin_kit);

        line_revise = (AutoLinearLayout) view.findViewById(R.id.line_revise);
        rela_remove = (AutoRelativeLayout) view.findViewById(R.id.rela_remove);
        rela_keep = (AutoRelativeLayout) view.findViewById(R.id.rela_keep);
        text_photo_remind = (TextView) view.findViewById(R.id.text_photo_remind);

        nice_field.setOnClickListener(this);
        rela_adress.setOnClickListener(this);
        image_add_glory.setOnClickListener(this);
        image_add_two.setOnClickListener(this);
        image_add_three.setOnClickListener(this);
        rela_enroll.setOnClickListener(this);
        my_photo.setOnClickListener(this);
        rela_keep.setOnClickListener(this);
        rela_remove.setOnClickListener(this);
        view.findViewById(R.id.rela_job_choose).setOnClickListener(this);

        // Runs before any job dialog can open, so the dialog's list is never empty.
        addjob();
        if (type == 0) {
            line_revise.setVisibility(View.GONE);
            rela_enroll.setVisibility(View.VISIBLE);
            //初始化荣誉表
            for (int i = 0; i < 3; i++) {
                PhotoIndex photoIndex = new PhotoIndex();
                photoIndex.setIndex(i);
                resultphoto.add(photoIndex);
            }

        } else if (type == 1) {
            line_revise.setVisibility(View.VISIBLE);
            rela_enroll.setVisibility(View.GONE);
            // The details are delivered to setLaywerDetails, which also creates the honour slots
            // for this mode.
            personalper.getLaywerDetails("111");
            text_photo_remind.setText("点击修改图像");

        }
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);

    }

    @Override
    public void widgetClick(View view) {
        // Dispatches clicks on the views registered in initView, keyed by view id.
        switch (view.getId()) {
            case R.id.rela_adress:
                try {
                    if (pvOptions != null) {
                        pvOptions.show();
                    }
                    // The keyboard is hidden even when the picker is not built yet.
                    hideInput();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.my_photo:
                // Marks the pick as the head photo before selection starts, since onActivityResult
                // and onResponse both branch on it.
                chooseImage = 1;
                requestStorage(this);
                // Photo selection starts through AddLaywerActivityPermissionsDispatcher rather
                // than by a direct call to startFaceActivity.
                AddLaywerActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);
                break;
            case R.id.rela_job_choose:
                // Builds the job dialog from list. A row click lands in onRecyclerItemClick, while
                // the sheet's two buttons open the camera or the album as the photo dialog does.
                JobAdapter jobAdapter = new JobAdapter(this);
                jobAdapter.setOnItemClick(this);
                personalper.showJobDialog(jobAdapter, this, list, new OnDialogChooseClickerListener() {
                    @Override
                    public void onTakePhoneItemClick(View v, BottomSheetDialog bottomSheetDialog) {
                        personalper.openCamera(AddLaywerActivity.this);
                        bottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onPhotoAlbumItemClick(View v, BottomSheetDialog bottomSheetDialog) {
                        personalper.openPicture(AddLaywerActivity.this);
                        bottomSheetDialog.dismiss();
                    }
                });
                break;
            // Checks the required fields in form order and stops at the first empty one with a
            // toast. Deputy cases and honours are optional.
            case R.id.rela_enroll://入驻
                //姓名
                String name = edit_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "律师姓名不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String maxim = edit_maxim.getText().toString();
                if (TextUtils.isEmpty(maxim)) {
                    Toast.makeText(this, "律师格言不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The region requirement is tested on city, which only the picker or the details
                // set, not on the text shown in nice_adress.
                if (TextUtils.isEmpty(city)) {
                    Toast.makeText(this, "业务地域不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String company = edit_company.getText().toString();
                if (TextUtils.isEmpty(company)) {
                    Toast.makeText(this, "所在律所不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String s = edit_year.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(this, "执业年限不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Domain)) {
                    Toast.makeText(this, "擅长领域不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String deputyCases = rdit_deputycases.getText().toString();//代理案件
                int year = Integer.parseInt(s);
//                荣誉图片
                String honours = "";
                // Joins the non-empty honour paths with commas and skips gaps: slots a, empty, c
                // give "a,c", and three empty slots give an empty string.
                for (int i = 0; i < 3; i++) {
                    if (!TextUtils.isEmpty(resultphoto.get(i).getName())) {
                        if (TextUtils.isEmpty(honours)) {
                            honours = resultphoto.get(i).getName();
                        } else {
                            honours = honours + "," + resultphoto.get(i).getName();
                        }
                    }
                }
                // Submits the last stored head path, which in new mode stays null unless a head
                // upload succeeded. spin_kit is passed through to the presenter.
                personalper.addLaywer(name, photoimage, year, maxim, Province, city, Domain, deputyCases, honours, company, true, spin_kit);
                break;
            case R.id.left_img_view:
            case R.id.rela_remove:
                // The back arrow and the remove row both close the screen without setting a
                // result.
                activityFinish(true);
                break;
            case R.id.image_add_glory:
                // Each honour image sets chooseImage to 2 plus its own slot index, then starts
                // selection the same way as the head photo.
                chooseImage = 2;
                chooseimageglory = 0;
                requestStorage(this);
                AddLaywerActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);
                break;
            case R.id.image_add_two:
                chooseImage = 2;
                chooseimageglory = 1;
                requestStorage(this);
                AddLaywerActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);
                break;
            case R.id.image_add_three:
                chooseImage = 2;
                chooseimageglory = 2;
                requestStorage(this);
                AddLaywerActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);
                break;
            case R.id.nice_field:
                // Request code 1001. The chosen domain comes back through the resultCode 1001
                // branch of onActivityResult.
                startActivityForResult(FieldActivity.class, 1001, true);
                break;
            // Edit mode's save row repeats the enroll validation and makes the same addLaywer
            // call, including the true flag, so both paths submit identical data.
            case R.id.rela_keep:
                //姓名
                String name1 = edit_name.getText().toString();
                if (TextUtils.isEmpty(name1)) {
                    Toast.makeText(this, "律师姓名不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String maxim1 = edit_maxim.getText().toString();
                if (TextUtils.isEmpty(maxim1)) {
                    Toast.makeText(this, "律师格言不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    Toast.makeText(this, "业务地域不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String company1 = edit_company.getText().toString();
                if (TextUtils.isEmpty(company1)) {
                    Toast.makeText(this, "所在律所不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String s1 = edit_year.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    Toast.makeText(this, "执业年限不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(Domain)) {
                    Toast.makeText(this, "擅长领域不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String deputyCases1 = rdit_deputycases.getText().toString();//代理案件
                int year1 = Integer.parseInt(s1);
//                荣誉图片
                String honours1 = "";
                for (int i = 0; i < resultphoto.size(); i++) {
                    if (!TextUtils.isEmpty(resultphoto.get(i).getName())) {
                        if (TextUtils.isEmpty(honours1)) {
                            honours1 = resultphoto.get(i).getName();
                        } else {
                            honours1 = honours1 + "," + resultphoto.get(i).getName();
                        }
                    }
                }
                personalper.addLaywer(name1, photoimage, year1, maxim1, Province, city, Domain, deputyCases1, honours1, company1, true, spin_kit);

                break;
        }
    }

    @Override
    public void setLaywerResult(ResultBeen laywerData) {
        // Shows the response's data text, then returns result code 1001 with the starting intent
        // before closing.
        ToastUtils.showToast(this, laywerData.getData());
        setResult(1001, getIntent());
        activityFinish(true);
    }

    @Override
    public void setLaywerDetails(DetailsBeen lawDetails) {

        // Fills the form and also restores Province, city, Domain and photoimage, so saving works
        // without re-picking any of them.
        edit_name.setText(lawDetails.getMemberName());
        edit_maxim.setText(lawDetails.getMaxim());
        nice_adress.setText(lawDetails.getProvince() + "-" + lawDetails.getCity());

        Province = lawDetails.getProvince();
        city = lawDetails.getCity();

        edit_company.setText(lawDetails.getCompany());
        edit_year.setText(lawDetails.getYears() + "");
        rdit_deputycases.setText(lawDetails.getDeputyCases());
        nice_field.setText(lawDetails.getDomain());//擅长领域
        Domain = lawDetails.getDomainIds();

        //图像
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        requestOptions.placeholder(R.mipmap.updatephoto);
        requestOptions.error(R.mipmap.updatephoto);
        requestOptions.fallback(R.mipmap.updatephoto);
        Glide.with(this).load(lawDetails.getHeadImg()).apply(requestOptions).into(image_logo);
        photoimage = lawDetails.getHeadImg();

        RequestOptions optionsglory = new RequestOptions();
        optionsglory.placeholder(R.mipmap.addimage);
        optionsglory.error(R.mipmap.addimage);

        gloryimage = lawDetails.getHonours();
        if (!TextUtils.isEmpty(gloryimage)) {
            // Slot i takes entry i of the split when one exists. For example "x,y" fills slots 0
            // and 1 and leaves slot 2 empty, and any entries past the third are dropped.
            List<String> stringList = Arrays.asList(gloryimage.split(","));
            //初始化荣誉表
            for (int i = 0; i < 3; i++) {
                PhotoIndex photoIndex = new PhotoIndex();
                photoIndex.setIndex(i);
                if (i < stringList.size()) {
                    photoIndex.setName(stringList.get(i));
                }
                resultphoto.add(photoIndex);
            }
            if (resultphoto != null) {
                // Only named slots load an image; empty ones keep the add placeholder set in
                // initView.
                if (!TextUtils.isEmpty(resultphoto.get(0).getName())) {
                    Glide.with(this).load(resultphoto.get(0).getName()).apply(optionsglory).into(image_add_glory);
                }
                if (!TextUtils.isEmpty(resultphoto.get(1).getName())) {
                    Glide.with(this).load(resultphoto.get(1).getName()).apply(optionsglory).into(image_add_two);
                }
                if (!TextUtils.isEmpty(resultphoto.get(2).getName())) {
                    Glide.with(this).load(resultphoto.get(2).getName()).apply(optionsglory).into(image_add_three);
                }
            }
        } else {
            //初始化荣誉表
            for (int i = 0; i < 3; i++) {
                PhotoIndex photoIndex = new PhotoIndex();
                photoIndex.setIndex(i);
                resultphoto.add(photoIndex);
            }
        }
    }

    /**
     * Appends four fixed job titles. A second call would list each title twice.
     */
    public void addjob() {
        list.add("主任");
        list.add("合伙人");
        list.add("律师");
        list.add("其他");
    }

    /**
     * 弹出拍照/图库选择框
     */
    public void startFaceActivity() {
        try {
            personalper.showReplyDialog("照相", "图库", new OnDialogChooseClickerListener() {
                @Override
                public void onTakePhoneItemClick(View v, BottomSheetDialog bottomSheetDialog) {
                    //拍照
                    personalper.openCamera(AddLaywerActivity.this);
                    bottomSheetDialog.dismiss();
                }

                @Override
                public void onPhotoAlbumItemClick(View v, BottomSheetDialog bottomSheetDialog) {
                    //图库
                    personalper.openPicture(AddLaywerActivity.this);
                    bottomSheetDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results are photo picks, with request codes 188 and 909 handled alike. A
        // result code of 1001 carries the domain choice whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    listInfos.clear();

                    // Only the first selected item is used. An item that is not both cropped and
                    // compressed is dropped silently, with no preview and no upload.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    if (localMedia.isCut() && localMedia.isCompressed()) {
                        Log.d("localMedia", "localMedia: " + localMedia.getCompressPath());
                        // The preview loads from the compressed path, and that same path is the
                        // one uploaded.
                        File file = new File(localMedia.getCompressPath(), "");
                        listInfos.add(localMedia.getCompressPath());

                        RoundedCorners roundedCorners = new RoundedCorners(10);
                        // The preview target follows chooseImage and chooseimageglory as set by
                        // the click that started the pick.
                        if (chooseImage == 1) {
                            RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
                            requestOptions.placeholder(R.mipmap.updatephoto);
                            requestOptions.error(R.mipmap.updatephoto);
                            requestOptions.fallback(R.mipmap.updatephoto);
                            Glide.with(this).load(file).apply(requestOptions).into(image_logo);

                            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                text_photo_remind.setText("点击修改图像");
                            }
                        } else if (chooseImage == 2) {
                            if (chooseimageglory == 0) {
                                Glide.with(this).load(file).into(image_add_glory);
                            } else if (chooseimageglory == 1) {
                                Glide.with(this).load(file).into(image_add_two);
                            } else if (chooseimageglory == 2) {
                                Glide.with(this).load(file).into(image_add_three);
                            }
                        }
                        // Sends an empty parameter map with the single path in listInfos. The
                        // answer arrives in onResponse or onFailure.
                        HashMap<String, String> map = new HashMap<>();
                        uploadingImage = chooseImage;
                        uploadingGlory = chooseimageglory;
                        uploadFileUtils.sendRecorderFile("https://upload.example/Upload/MultipleFile", map, listInfos);
                    }
                    break;
            }
        } else if (resultCode == 1001) {
            // "lable" holds the display text, and "value" holds what Domain submits.
            if (data != null) {
                String stringExtra = data.getStringExtra("lable");
                Domain = data.getStringExtra("value");
                nice_field.setText(stringExtra);
            }
        }
    }


    /**
     * Both denial paths show the same prompt to enable the permission.
     */
    public void multiDenied() {
        ToastUtils.showToast(this, "请打开权限");
    }

    public void multiNeverAsk() {
        ToastUtils.showToast(this, "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        AddLaywerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Acts only when BaseApplication.isFastClick() returns true; otherwise the tap is ignored.
        if (BaseApplication.isFastClick()) {
            switch (v.getId()) {
                case R.id.line_take_phone:
                    // position indexes list, which matches the rows only because the dialog was
                    // built from this same list.
                    nice_job.setText(list.get(position));
                    personalper.getJobdialog().dismiss();
                    break;
            }

        }

    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }


    @Override
    public void onFailure(Call call, final IOException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (e instanceof ConnectException) {
                    ToastUtils.showToast(AddLaywerActivity.this, "请打开网络链接");
                } else if (e instanceof SocketException) {
                    ToastUtils.showToast(AddLaywerActivity.this, "网络异常");
                } else {
                    ToastUtils.showToast(AddLaywerActivity.this, "上传失败");
                }
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        try {
            final String body = response.body().string();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UploadFileInfo uploadFileInfo = JsonUtils.fromJson(body, UploadFileInfo.class);
                    if (uploadFileInfo == null) {
                        ToastUtils.showToast(AddLaywerActivity.this, "数据异常");
                        return;
                    }
                    if (uploadFileInfo.getType() == 1) {
                        if (uploadingImage == 1) {
                            photoimage = uploadFileInfo.getResultdata().get(0).getPath();
                            Log.d("请求", "photoimage======" + photoimage);
                        } else if (uploadingImage == 2) {
                            if (uploadingGlory == 0) {
                                resultphoto.get(0).setName(uploadFileInfo.getResultdata().get(0).getPath());
                            } else if (uploadingGlory == 1) {
                                resultphoto.get(1).setName(uploadFileInfo.getResultdata().get(0).getPath());
                            } else if (uploadingGlory == 2) {
                                resultphoto.get(2).setName(uploadFileInfo.getResultdata().get(0).getPath());
                            }
                            Log.d("请求", "gloryimage======" + gloryimage);
                        }
                    } else {
                        ToastUtils.showToast(AddLaywerActivity.this, uploadFileInfo.getMessage());
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    // 地址——级联
    private void showHyPickerView() {// 弹出选择器
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                try {
                    // Shows "province-city" text from the first- and second-level names. If the
                    // nested lookup throws, the fallback shows the same text. Either way, Province
                    // and city end up as the first- and second-level names.
                    String tx = jsonBeans.get(options1).getREGION_NAME()
                            + "-"
                            + jsonBeans.get(options1).getCity().get(options2)
                            .getREGION_NAME();
                    nice_adress.setText(tx);
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1).getCity().get(options2).getREGION_NAME();
                } catch (Exception e) {
                    Province = jsonBeans.get(options1).getREGION_NAME();
                    city = jsonBeans.get(options1).getCity().get(options2).getREGION_NAME();
                    nice_adress.setText(jsonBeans.get(options1).getREGION_NAME()
                            + "-"
                            + jsonBeans.get(options1).getCity().get(options2).getREGION_NAME());
                }
            }
        });
        pvOptions = optionsPickerBuilder.build();
        // Passing null as the third level means only province and city columns are offered.
        pvOptions.setPicker(jsonBeans, arrayLists, null);
    }


}
