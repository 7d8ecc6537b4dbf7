/*
 * Shows a member's study-hours certificate for a chosen date range and one of three categories. It
 * fetches the totals through MyCredentialsPresenter and renders the result that comes back through
 * setLearnToatl. initView builds two date pickers preset to the first and last day of the current
 * month, and doBusiness sends the first request. Each tab click resets both pickers to that month
 * and requests again with its own type, and each picker callback requests again once the range
 * passes getTimeHttp. Picker setup shares the cal field, so getDay must run before initDatePicker,
 * and initDatePicker before initDatePickerTime.
 */
package com.calravia.yunketang.fragment.my.activity.credentials.newpage;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.calravia.yunketang.fragment.my.activity.credentials.MyCredentialsContract;
import com.calravia.yunketang.fragment.my.activity.credentials.MyCredentialsPresenter;
import com.calravia.yunketang.fragment.my.activity.credentials.MyCredentiatsBeen;
import com.calravia.yunketang.utils.CustomDatePicker;
import com.calravia.yunketang.utils.DateFormatUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 学时证书
 */

public class NewMyCredentialsActivity extends BaseActivity implements MyCredentialsContract.MyCredentialsContractView {

    /**
     * Tab label colors in ARGB, both at alpha 0xcc (80% opacity): textg for the unselected tabs,
     * textw for the selected one.
     */
    int textg =0xcc333333;
    int textw =0xccffffff;
    ImageView mine_user_header_img;
    TextView text_content;
    TextView text_name;
    TextView text_time;
    AutoLinearLayout ll_date;
    AutoLinearLayout ll_time;
    AutoRelativeLayout linr_button_one;
    AutoRelativeLayout linr_button_two;
    AutoRelativeLayout linr_button_three;
    TextView text_button_one;
    TextView text_button_two;
    TextView text_button_three;
    ImageView image_one;
    ImageView image_two;
    ImageView image_three;
    TextView mTvSelectedDate;
    TextView mTvSelectedTime;

    /**
     * Created in initView with this activity as both context and view, so its results arrive
     * through setLearnToatl.
     */
    MyCredentialsPresenter presenter;
    /**
     * Only ever "" or "0". Since "0".endsWith("") is also true, getTimeHttp's warning condition
     * holds for both values.
     */
    String time="" ;
    /**
     * Range sent to the presenter as yyyy-MM-dd strings, taken from the two date text views or
     * from the picker callbacks.
     */
    String startdate="";
    String enddate="";
    SimpleDateFormat dateFormater;
    /**
     * Shared by initDatePicker and initDatePickerTime. getDay leaves it at day 1 and
     * initDatePicker moves it to the month's last day, so getDay must run again before the pickers
     * are rebuilt.
     */
    Calendar cal;
    /**
     * Category sent with each request: 0, 1 or 2 for the first, second or third tab.
     */
    int type =0;

    /**
     * The same range in the yyyy年MM月dd日 format of dateFormaterTwo.
     */
    String contentstartdate="";
    String contentenddate="";
    SimpleDateFormat dateFormaterTwo;
    /**
     * Left at the month's last day after doBusiness or a tab click, so getDayTwo must reset it
     * before its next use.
     */
    Calendar calTwo ;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;

    @Override
    public int bindLayout() {
        return R.layout.activity_mycredentials;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        presenter=new MyCredentialsPresenter(this,this);
        title_bar_text =   findViewById(R.id.title_bar_text);
        left_img_view=findViewById(R.id.left_img_view);
        title_bar_text.setText("学时证书");
        mTvSelectedDate =   findViewById(R.id.mTvSelectedDate);
        mTvSelectedTime =   findViewById(R.id.mTvSelectedTime);
        mine_user_header_img =   findViewById(R.id.mine_user_header_img);
        text_content =   findViewById(R.id.text_content);
        text_name =   findViewById(R.id.text_name);
        text_time =   findViewById(R.id.text_time);
        ll_date =   findViewById(R.id.ll_date);
        ll_time =   findViewById(R.id.ll_time);
        linr_button_one =   findViewById(R.id.linr_button_one);
        linr_button_two =   findViewById(R.id.linr_button_two);
        linr_button_three =   findViewById(R.id.linr_button_three);
        text_button_one =   findViewById(R.id.text_button_one);
        text_button_two =   findViewById(R.id.text_button_two);
        text_button_three =   findViewById(R.id.text_button_three);
        image_one =   findViewById(R.id.image_one);
        image_two =   findViewById(R.id.image_two);
        image_three =   findViewById(R.id.image_three);

        linr_button_one.setOnClickListener(this);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
        ll_date.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        left_img_view.setOnClickListener(this);

        // Order matters: getDay and getDayTwo put both calendars at day 1, initDatePicker writes
        // day 1 into the start field and then moves cal to the month end, and initDatePickerTime
        // writes that end date.
        getDay();
        getDayTwo();
        initDatePicker();
        initDatePickerTime();

        text_time =   findViewById(R.id.text_time);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Both values come from text the pickers just preset, so the first request covers the
        // whole current month. It always passes getTimeHttp because day 1 is earlier than any
        // month's last day.
        startdate=mTvSelectedDate.getText().toString().trim();
        enddate =mTvSelectedTime.getText().toString().trim();
        if (getTimeHttp()){
            // contentstartdate and contentenddate become the first and last day of the month.
            // calTwo is advanced to the month end here, which is why each tab click calls
            // getDayTwo again.
            contentstartdate=""+dateFormaterTwo.format(calTwo.getTime());
            calTwo.set(Calendar.DATE, calTwo.getActualMaximum(Calendar.DATE));
            contentenddate=dateFormaterTwo.format(calTwo.getTime());

            presenter.getLearnToatal(startdate,enddate,type);
        }

    }

    @Override
    public void setLearnToatl(MyCredentiatsBeen beans) {
        // Any failure here, such as null data or a span out of range in setContent, is printed and
        // the views keep their previous content.
        try {
            // The avatar is cropped to a circle, with the default user icon shown while loading
            // and on error.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            options.placeholder(R.mipmap.user_defult_icon);
            options.error(R.mipmap.user_defult_icon);
            Glide.with(NewMyCredentialsActivity.this).load(beans.getData().getHeadImg())
                    .apply(options)
                    .into(mine_user_header_img);
            text_name.setText(beans.getData().getMemberName());
            // totalHour is concatenated with "" so any type reaches setContent as a String; its
            // length sets how many characters are highlighted.
            setContent(beans.getData().getMark(),beans.getData().getTotalMinute(),beans.getData().getTotalHour()+"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.linr_button_one:
                // Each tab sets its type, then destroys the old pickers before initDatePicker and
                // initDatePickerTime replace them. This resets the range to the current month; the
                // tab is then restyled and the data requested again.
                type =0;
                if (mDatePicker!=null){
                    mDatePicker.onDestroy();
                }
                if (mTimerPicker!=null){
                    mTimerPicker.onDestroy();
                }
                getDay();
                getDayTwo();
                initDatePicker();
                initDatePickerTime();
                text_button_one.setTextColor(textw);
                text_button_two.setTextColor(textg);
                text_button_three.setTextColor(textg);
                image_one.setVisibility(View.VISIBLE);
                image_two.setVisibility(View.GONE);
                image_three.setVisibility(View.GONE);
                // Same validation and request path as doBusiness, now sent with the new type.
                startdate=mTvSelectedDate.getText().toString().trim();
                enddate =mTvSelectedTime.getText().toString().trim();
                if (getTimeHttp()){
                    contentstartdate=""+dateFormaterTwo.format(calTwo.getTime());
                    calTwo.set(Calendar.DATE, calTwo.getActualMaximum(Calendar.DATE));
                    contentenddate=dateFormaterTwo.format(calTwo.getTime());

                    presenter.getLearnToatal(startdate,enddate,type);
                }


                break;
            case R.id.linr_button_two:
                // Same steps as the first tab, with type 1 and the second tab highlighted.
                type =1;

                if (mDatePicker!=null){
                    mDatePicker.onDestroy();
                }
                if (mTimerPicker!=null){
                    mTimerPicker.onDestroy();
                }
                getDay();
                getDayTwo();
                initDatePicker();
                initDatePickerTime();
                text_button_one.setTextColor(textg);
                text_button_two.setTextColor(textw);
                text_button_three.setTextColor(textg);
                image_one.setVisibility(View.GONE);
                image_two.setVisibility(View.VISIBLE);
                image_three.setVisibility(View.GONE);
                startdate=mTvSelectedDate.getText().toString().trim();
                enddate =mTvSelectedTime.getText().toString().trim();
                if (getTimeHttp()){
                    contentstartdate=""+dateFormaterTwo.format(calTwo.getTime());
                    calTwo.set(Calendar.DATE, calTwo.getActualMaximum(Calendar.DATE));
                    contentenddate=dateFormaterTwo.format(calTwo.getTime());

                    presenter.getLearnToatal(startdate,enddate,type);
                }
                break;
            case R.id.linr_button_three:
                type =2;

                if (mDatePicker!=null){
                    mDatePicker.onDestroy();
                }
                if (mTimerPicker!=null){
                    mTimerPicker.onDestroy();
                }
                getDay();
                getDayTwo();
                initDatePicker();
                initDatePickerTime();
                text_button_one.setTextColor(textg);
                text_button_two.setTextColor(textg);
                text_button_three.setTextColor(textw);
                image_one.setVisibility(View.GONE);
                image_two.setVisibility(View.GONE);
                image_three.setVisibility(View.VISIBLE);
                startdate=mTvSelectedDate.getText().toString().trim();
                enddate =mTvSelectedTime.getText().toString().trim();
                if (getTimeHttp()){
                    contentstartdate=""+dateFormaterTwo.format(calTwo.getTime());
                    calTwo.set(Calendar.DATE, calTwo.getActualMaximum(Calendar.DATE));
                    contentenddate=dateFormaterTwo.format(calTwo.getTime());

                    presenter.getLearnToatal(startdate,enddate,type);
                }
                break;
            case R.id.ll_date:// 开始时间
                // The picker opens at the date currently shown; its callback validates the range
                // and sends the request.
                mDatePicker.show(mTvSelectedDate.getText().toString());
                // Setting time to "0" keeps the warning condition in getTimeHttp true for later
                // picks.
                time="0";
                break;
            case R.id.ll_time:
                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time="0";
                break;
        }
    }

    private CustomDatePicker mDatePicker ;
    private void initDatePicker() {
        // The selectable range runs from the fixed start string to endTimestamps, the last day of
        // the current month.
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();
        // This must read cal before the next line moves it to the month end, so the start field
        // shows day 1.
        mTvSelectedDate.setText(""+dateFormater.format(cal.getTime()));
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        long endTimestamps = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Both formats are stored before the range is checked against enddate. Only a
                // passing range updates the text and sends the request.
                contentstartdate=DateFormatUtils.long2Str(timestamp, true);
                startdate =DateFormatUtils.long2Str(timestamp, false);;
                boolean go =getTimeHttp();
                if (go){
                    mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
                    presenter.getLearnToatal(startdate,enddate,type);
                }
            }
        }, beginTimestamp, endTimestamps);
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    private CustomDatePicker mTimerPicker ;
    private void initDatePickerTime() {
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamps = System.currentTimeMillis();

        // cal is already at the month end after initDatePicker, so setting it again gives the same
        // day. That day becomes both the shown end date and the picker's upper limit.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        mTvSelectedTime.setText(dateFormater.format(cal.getTime()));
        long endTimestamp = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);
        // text_time shows the current moment, formatted with long2Str's true flag.
        text_time.setText(DateFormatUtils.long2Str(endTimestamps, true));
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The start is reread from the text view, which holds the last accepted start
                // date.
                startdate =mTvSelectedDate.getText().toString();
                enddate =DateFormatUtils.long2Str(timestamp, false);
                boolean go =getTimeHttp();
                if (go){
                    // The end text and the Chinese-format end change only when the range passes;
                    // otherwise enddate goes back to the end date shown.
                    contentenddate=DateFormatUtils.long2Str(timestamp, true);
                    mTvSelectedTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    presenter.getLearnToatal(startdate,enddate,type);

                } else {
                    enddate =mTvSelectedTime.getText().toString();
                }
            }
        }, beginTimestamp, endTimestamp);
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pickers are non-null here because initView always creates them.
        mDatePicker.onDestroy();
        mTimerPicker.onDestroy();
    }

    /***
     * 时间比较
     * @param DATE1
     * @param DATE2
     * @return 1 第一个日期大于第二个  2 等于 3 小于
     */
    public static int timeCompare(String DATE1, String DATE2) {
        // A new formatter is built on each call. A null or unparsable input lands in the catch and
        // returns 0. For example, the first day of a month compared against its last day gives 3.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = sdf.parse(DATE1);
            Date dt2 = sdf.parse(DATE2);
            if (dt2.getTime() < dt1.getTime()) {
                return 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                return 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                return 3;
            }
        } catch (Exception exception) {
        }
        return 0;
    }

    private void showToast(String nr) {
        Toast.makeText(NewMyCredentialsActivity.this, nr, Toast.LENGTH_SHORT).show();
    }

    public void setContent(String mark,String totalminute ,String totalhour) {

       // Six carriage returns are prepended, then both placeholders are replaced. replaceAll
       // treats them as regex patterns, and '#' has no special meaning there.
       String contentstr="\r\r\r\r\r\r" +
               mark.replaceAll("#TotalMinute#", totalminute).replaceAll("#TotalHour#",totalhour);
        SpannableStringBuilder spanText = new SpannableStringBuilder(contentstr);
        // The highlight starts two characters past the first "计". If it sits at index 10 and
        // totalhour is "35", indices 12 to 13 are styled. With no "计", indexOf gives -1 and the
        // span starts at 1. A span running past the end of the text throws, and setLearnToatl
        // catches it.
        int firstStart = contentstr.indexOf("计") + 2;
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View arg0) {

            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);

                // The highlighted hours are drawn in opaque blue at 18dp, converted to pixels.
                paint.setColor(0xff2075f5);
                paint.setTextSize(dip2px(NewMyCredentialsActivity.this, 18));
                //下划线
                paint.setUnderlineText(false);
            }

        }, firstStart, firstStart + totalhour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置TextView可点击
        text_content.setText(spanText);
        // LinkMovementMethod lets the ClickableSpan receive touches; its onClick is empty, so the
        // span only changes how the text is styled.
        text_content.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 18dp at density 2.75 gives
        // 49.5, plus 0.5 is 50.
        return (int) (dpValue * scale + 0.5f);
    }
    public void getDay(){
        // A new formatter and calendar are made on each call, so cal restarts from today before
        // its day is set to 1. getTime makes the calendar recompute its fields after the set.
        dateFormater =new SimpleDateFormat("yyyy-MM-dd");
        cal = Calendar.getInstance();
        cal.set(Calendar.DATE,1);
        cal.getTime();
    }
    public void getDayTwo(){
        // The Chinese-format counterpart to getDay, resetting calTwo to day 1 of the current
        // month.
        dateFormaterTwo =new SimpleDateFormat("yyyy年MM月dd日");
        calTwo  =Calendar.getInstance();
        calTwo.set(Calendar.DATE,1);
        calTwo.getTime();
    }
    private String getFieldValueByFieldName(String fieldName, Object object) {
        try {
            // getField finds only public fields, inherited ones included. A missing field, a
            // non-String value or an access failure returns null.
            Field field = object.getClass().getField(fieldName);
            return (String)field.get(object);

        } catch (Exception e) {
            return null;
        }
    }
    public boolean getTimeHttp(){
        // Returns false with a toast only when the start is after or equal to the end (compare
        // gives 1 or 2). A result of 3, or 0 from unparsable input, lets the request proceed.
        int timeCompare =timeCompare(startdate,enddate);

        if (timeCompare==1){
            if ("0".endsWith(time)){
                showToast("开始时间大于结束时间，请重新选择");
                return false;
            }
        }else if (timeCompare==2){
            if ("0".endsWith(time)){
                showToast("开始时间等于结束时间，请重新选择");
                return false;
            }
        }
        return true;
    }
}
