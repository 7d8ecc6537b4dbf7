/*
 * Shows the user's yearly study summary. initView finds the views, applies two bundled fonts,
 * labels the page with last year and this year, and starts a GET request whose callback fills in
 * study time, video count, month count, name and a round avatar. Tapping the back view finishes
 * the activity. Tapping the keep button goes through YearBriefActivityPermissionsDispatcher, which
 * calls startFaceActivity to save a screenshot of rela_bagphoto once storage permissions are held.
 * Permission results come back through onRequestPermissionsResult to the dispatcher, which then
 * calls startFaceActivity, multiDenied or multiNeverAsk.
 */
package com.calravia.yunketang.fragment.my.activity.yearbrief;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.ScreenshotUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

public class YearBriefActivity extends BaseActivity {

    TextView title_bar_text;

    AutoRelativeLayout left_img_view;

    TextView text_number;

    TextView text_time;

    TextView text_time2;
    TextView text_time3;
    TextView text_xueshi;
    TextView text_video;
    TextView text_month;
    TextView text_username;
    CircleImageView image_photo;

    /**
     * Holds whichever typeface was loaded last; initView reassigns it, and views styled before the
     * reassignment keep their font.
     */
    protected Typeface tfRegular;
    RelativeLayout rela_bagphoto;
    Button btn_keep;

    @Override
    public int bindLayout() {
        return R.layout.activity_yeaebrief;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }


    @Override
    public void initView(View view) {
        title_bar_text = findViewById(R.id.title_bar_text);

        left_img_view = findViewById(R.id.left_img_view);
        title_bar_text.setText("年度总结");
        // Both left_img_view and btn_keep send clicks to this activity, and widgetClick tells them
        // apart by view id.
        left_img_view.setOnClickListener(this);

        text_number = findViewById(R.id.text_number);
        text_time = findViewById(R.id.text_time);

        text_time2 = findViewById(R.id.text_time2);
        text_time3 = findViewById(R.id.text_time3);
        text_xueshi = findViewById(R.id.text_xueshi);
        text_video = findViewById(R.id.text_video);
        text_month = findViewById(R.id.text_month);

        text_username = findViewById(R.id.text_username);
        rela_bagphoto = findViewById(R.id.rela_bagphoto);
        image_photo = findViewById(R.id.image_photo);
        btn_keep = findViewById(R.id.btn_keep);

        tfRegular = Typeface.createFromAsset(getAssets(), "fonts/SourceHanSansCN-Bold.otf");
        text_number.setTypeface(tfRegular);


        // Reassigning tfRegular does not change text_number, which already has the bold font; only
        // the three statistic views get this one.
        tfRegular = Typeface.createFromAsset(getAssets(), "fonts/DIN-BLACK.OTF");
        text_xueshi.setTypeface(tfRegular);
        text_video.setTypeface(tfRegular);
        text_month.setTypeface(tfRegular);
        btn_keep.setOnClickListener(this);


        // The year labels below do not depend on the response, so they are set at once whether or
        // not the request succeeds.
        getIsCheckUpdate();

        Calendar calendar = Calendar.getInstance();
        int nowTime = calendar.get(Calendar.YEAR);
        // If Calendar reports year Y, text_number, text_time and text_time3 show Y-1 and
        // text_time2 shows Y, so the summary always covers the previous calendar year.
        int getTime = nowTime - 1;
        text_number.setText(getTime + "");
        text_time.setText("的" + getTime);
        text_time2.setText(nowTime + "为你助力！");
        text_time3.setText(getTime + "年即将过去");
    }

    @Override
    public void doBusiness(Context mContext) {
        // 所有文字为黑色
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.btn_keep:
                // The keep button does not take the screenshot itself; the dispatcher first checks
                // the storage permissions, or requests them.
                YearBriefActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);
                break;
            default:
                break;
        }
    }


    /**
     * Starts the request on the shared OkHttpUtils instance and then registers the callback on it.
     * On failure, the error string is shown in a toast as it is.
     */
    public void getIsCheckUpdate() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Course/v1/yearshow"));
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                YearResult findClassResult = (YearResult) JsonUtils.fromJson(result, YearResult.class);
                // A response that cannot be parsed shows a toast. A Code other than 200, or
                // missing Data, leaves the views unchanged without telling the user.
                if (null == findClassResult) {
                    ToastUtils.showToast(YearBriefActivity.this, "数据异常");
                    return;
                }
                if (findClassResult.getCode() == 200) {
                    if (findClassResult.getData() == null) {
                        return;
                    }
                    // TotalTime is already a String. The int fields get "" appended so that
                    // setText receives text and not an int, which TextView would treat as a string
                    // resource id.
                    text_xueshi.setText(findClassResult.getData().getTotalTime());
                    text_video.setText(findClassResult.getData().getTotalVideo() + "");
                    text_month.setText(findClassResult.getData().getMonth() + "");
                    text_username.setText(findClassResult.getData().getMemberName() + "");

                    // CircleCrop makes the avatar round. year_logo is shown while the image loads
                    // and also when the load fails.
                    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());

                    options.placeholder(R.mipmap.year_logo);
                    options.error(R.mipmap.year_logo);
                    Glide.with(YearBriefActivity.this).load(findClassResult.getData().getHeadImgUrl())
                            .apply(options).into(image_photo);

                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(YearBriefActivity.this, error);
            }
        });
    }

    /**
     * Reached only through the dispatcher after both storage permissions are granted. It captures
     * the rela_bagphoto layout, not the whole window.
     */
    public void startFaceActivity() {
        ScreenshotUtil.saveScreenshotFromView(rela_bagphoto, this);
    }

    /**
     * multiDenied and multiNeverAsk show the same prompt; the dispatcher picks one by whether a
     * rationale can still be shown.
     */
    public void multiDenied() {
        ToastUtils.showToast(this, "请打开权限");
    }

    public void multiNeverAsk() {
        ToastUtils.showToast(this, "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result on so the dispatcher can match its own request code and continue or
        // report the denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YearBriefActivityPermissionsDispatcher.onRequestPermissionsResult(
                YearBriefActivity.this, requestCode, grantResults);
    }
}
