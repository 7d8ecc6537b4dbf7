/*
 * Shows a certificate-style screen for a signed-in member with a start and end date range,
 * requesting learning totals for that range through LawyerCertificationPresenter and rendering the
 * returned avatar, name and message. Two Calendars hold the current month: cal feeds the
 * yyyy-MM-dd labels and picker bounds, and calTwo feeds the contentstartdate and contentenddate
 * strings. Every date change passes through getTimeHttp before a request is made. The time flag,
 * set when a picker is tapped, decides whether an out-of-order range shows a toast and blocks the
 * request.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.cerfition;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.credentials.MyCredentiatsBeen;
import com.calravia.yunketang.utils.CustomDatePicker;
import com.calravia.yunketang.utils.DateFormatUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LawyerCertificationActivity extends BaseActivity implements LawyerCertificationContract.LawyerCertificationContractView {
    TextView title_bar_text;
    ImageView mine_user_header_img;
    AutoRelativeLayout left_img_view;//返回键
    TextView text_content, text_name, text_time;
    AutoLinearLayout ll_date, ll_time;
    TextView mTvSelectedDate, mTvSelectedTime;
    SimpleDateFormat dateFormater;
    Calendar cal;
    SimpleDateFormat dateFormaterTwo;
    Calendar calTwo;
    /**
     * Set to "0" whenever either picker is opened; getTimeHttp tests it with "0".endsWith(time).
     */
    String time = "";
    String startdate = "", enddate = "", contentstartdate = "", contentenddate = "";
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mTimerPicker;

    LawyerCertificationPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_mylaywercredentials;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        // The presenter is created before any picker callback or doBusiness can call
        // getLearnToatal.
        presenter = new LawyerCertificationPresenter(this, this);
        title_bar_text = (TextView) findViewById(R.id.title_bar_text);
        left_img_view = (AutoRelativeLayout) findViewById(R.id.left_img_view);
        title_bar_text.setText("学时证书");
        mTvSelectedDate = (TextView) findViewById(R.id.mTvSelectedDate);
        mTvSelectedTime = (TextView) findViewById(R.id.mTvSelectedTime);
        mine_user_header_img = (ImageView) findViewById(R.id.mine_user_header_img);
        text_content = (TextView) findViewById(R.id.text_content);
        text_name = (TextView) findViewById(R.id.text_name);
        text_time = (TextView) findViewById(R.id.text_time);
        ll_date = (AutoLinearLayout) findViewById(R.id.ll_date);
        ll_time = (AutoLinearLayout) findViewById(R.id.ll_time);

        ll_date.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        left_img_view.setOnClickListener(this);
        // Order matters: getDay and getDayTwo must create the formatters and Calendars first.
        // initDatePickerTwo must write the start label while cal is still on day 1, before it
        // moves cal to month end, and initDatePickerTimeTwo then reads cal at month end.
        getDay();
        getDayTwo();
        initDatePickerTwo();
        initDatePickerTimeTwo();
        text_time = (TextView) findViewById(R.id.text_time);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // The labels hold the first and last day of the current month here, so timeCompare returns
        // 3 and the first request goes out.
        startdate = mTvSelectedDate.getText().toString().trim();
        enddate = mTvSelectedTime.getText().toString().trim();
        if (getTimeHttp()) {
            // calTwo is moved from day 1 to month end between the two reads, so the two strings
            // cover the whole current month.
            contentstartdate = "" + dateFormaterTwo.format(calTwo.getTime());
            calTwo.set(Calendar.DAY_OF_MONTH, calTwo.getActualMaximum(Calendar.DAY_OF_MONTH)); // 将日期设为月末
            contentenddate = dateFormaterTwo.format(calTwo.getTime());
            presenter.getLearnToatal(startdate, enddate);
        }
    }

    @Override
    public void setLearnToatl(MyCredentiatsBeen bean) {
        try {
            // Crops the avatar to a circle and uses the default icon while loading and on failure.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            options.placeholder(R.mipmap.user_defult_icon);
            options.error(R.mipmap.user_defult_icon);
            Glide.with(this).load(bean.getData().getHeadImg()).apply(options).
                    into(mine_user_header_img);
            text_name.setText(bean.getData().getMemberName());
            setContent(bean.getData().getMark(), bean.getData().getTotalMinute(), bean.getData().getTotalHour()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date: {
                // Opens the picker preset to the date already in the label.
                mDatePicker.show(mTvSelectedDate.getText().toString());
                time = "0";
            }
            break;
            case R.id.ll_time: {
                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time = "0";
            }
            break;
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    private void initDatePickerTwo() {
        // Both pickers are bounded from the start of 2015 to the last day of the current month.
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();
        // Writes the start label while cal is still on the first of the month; the next line moves
        // cal to month end, and that moved value is also used by initDatePickerTimeTwo.
        mTvSelectedDate.setText("" + dateFormater.format(cal.getTime()));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH)); // 将日期设为月末
        endTimestamp = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Both start strings are assigned before validation, so a rejected choice still
                // replaces them while the label keeps the old date.
                contentstartdate = DateFormatUtils.long2Str(timestamp, true);
                startdate = DateFormatUtils.long2Str(timestamp, false);
                enddate = mTvSelectedTime.getText().toString();
                if (getTimeHttp()) {
                    mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
                    // Sends the new start with the current end date.
                    presenter.getLearnToatal(startdate, enddate);
                }
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private void initDatePickerTimeTwo() {
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();
        // Kept before endTimestamp is replaced, so text_time shows the moment the screen was
        // built.
        long currentTimestamp = endTimestamp;
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH)); // 将日期设为月末
        mTvSelectedTime.setText(dateFormater.format(cal.getTime()));
        endTimestamp = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);
        text_time.setText(DateFormatUtils.long2Str(currentTimestamp, true));
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Re-reads the start from the label, which holds only accepted choices, so a start
                // that was rejected earlier is not sent.
                startdate = mTvSelectedDate.getText().toString();
                enddate = DateFormatUtils.long2Str(timestamp, false);
                if (getTimeHttp()) {
                    contentenddate = DateFormatUtils.long2Str(timestamp, true);
                    mTvSelectedTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    presenter.getLearnToatal(startdate, enddate);
                }
            }

        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 防止泄漏
        mDatePicker.onDestroy();
        mTimerPicker.onDestroy();
    }

    /**
     * Returns 1 when the end date is before the start, 2 when they are equal, 3 when the end is
     * later, and 0 when either string fails to parse as yyyy-MM-dd. For example, the first and
     * last day of the same month give 3.
     */
    public static int timeCompare(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = sdf.parse(startTime);
            Date dt2 = sdf.parse(endTime);
            if (dt2.getTime() < dt1.getTime()) {
                i = 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                i = 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                i = 3;
            }
        } catch (Exception e) {
        }
        return i;
    }

    private void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Callers pass the total minutes as the second argument and the total hours as the third.
     */
    public void setContent(String Mark, String TotalMinuteDesc, String TotalHourDesc) {
        // Fills the #TotalMinute# and #TotalHour# placeholders. replaceAll treats the values as
        // regex replacements, so a $ or backslash in them has special meaning. Six carriage
        // returns are put in front of the text.
        String content = "\r\r\r\r\r\r" + Mark.replaceAll("#TotalMinute#", TotalMinuteDesc).replaceAll("#TotalHour#", TotalHourDesc);//内容
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The highlighted span starts two characters after the first 计 and runs for the length of
        // the hour string. For example, with 计 at index 10 and hours "12", it covers indices 12 to
        // 14. With no 计 the start becomes 1. A span past the end of the text makes setSpan throw,
        // which setLearnToatl catches.
        int star = content.indexOf("计") + 2;
        int endInt = TotalHourDesc.length() + star;
        //将此监听首先添加到 TextView 中，点击事件才会生效
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(0xff2075f5);
                //设置文字大小
                ds.setTextSize(dip2px(LawyerCertificationActivity.this, 18));
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };
        builder.setSpan(clickableSpan, star, endInt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_content.setText(builder);
        //必须要加 ,否则点击没反应
        text_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void getDay() {
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        cal = Calendar.getInstance();
        // Leaves cal on day 1 of the current month; initDatePickerTwo later moves it to month end.
        cal.set(Calendar.DAY_OF_MONTH, 1); // 将日期设为月初
        cal.getTime();
    }

    public void getDayTwo() {
        dateFormaterTwo = new SimpleDateFormat("yyyy年MM月dd日");
        calTwo = Calendar.getInstance();
        calTwo.set(Calendar.DAY_OF_MONTH, 1); // 将日期设为月初
        calTwo.getTime();
    }

    /**
     * Returns false and shows a toast only when the range is reversed or empty (timeCompare gives
     * 1 or 2) and the time flag passes the "0".endsWith(time) test. A parse failure (0) or a later
     * end date (3) always returns true.
     */
    public boolean getTimeHttp() {
        int num = timeCompare(startdate, enddate);
        if (num == 1) {
            if ("0".endsWith(time)) {
                showToast("开始时间大于结束时间，请重新选择");
                return false;
            }
        } else if (num == 2) {
            if ("0".endsWith(time)) {
                showToast("开始时间等于结束时间，请重新选择");
                return false;
            }
        }
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 3.0, 18 dp gives
        // (int) 54.5, which is 54.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * getField finds only public fields, including inherited ones. Any failure, including a field
     * that is not a String, returns null.
     */
    private String getFieldValueByFieldName(String fieldName, Object object) {
        try {
            Field field = object.getClass().getField(fieldName);
            return (String) field.get(object);
        } catch (Exception e) {
        }
        return null;
    }
}
