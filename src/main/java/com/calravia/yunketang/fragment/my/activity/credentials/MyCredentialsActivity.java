/*
 * Shows a member's total learning time for a chosen date range. initView builds two calendars and
 * two date pickers, which set the start label to the first day and the end label to the last day
 * of the current month. doBusiness then asks MyCredentialsPresenter for totals, and the reply
 * comes back through setLearnToatl to fill the avatar, name and highlighted text. Each picker
 * callback checks the range with getTimeHttp before it sends a new request. The fields startdate,
 * enddate and time are shared by all these paths.
 */
package com.calravia.yunketang.fragment.my.activity.credentials;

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
import com.calravia.yunketang.utils.CustomDatePicker;
import com.calravia.yunketang.utils.DateFormatUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*学时证书*/

public class MyCredentialsActivity extends BaseActivity implements MyCredentialsContract.MyCredentialsContractView {
    MyCredentialsPresenter presenter ;
    TextView mTvSelectedDate;
    TextView mTvSelectedTime;
    AutoRelativeLayout left_img_view;
//日期
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mTimerPicker;
    TextView text_content;
    TextView title_bar_text;
    TextView text_name;
    ImageView mine_user_header_img;
    AutoLinearLayout ll_date;
    AutoLinearLayout ll_time;
TextView text_time;

    /**
     * Set to "0" once the user opens either picker. getTimeHttp rejects a bad range only when time
     * is "0" or still empty, because "0".endsWith("") is also true.
     */
    String time="";
    String startdate="";
    String enddate="";
    String contentstartdate="";
    String contentenddate="";
    /**
     * cal and calTwo both start on day 1 of the current month. The picker setup moves cal to the
     * month's last day, and doBusiness does the same to calTwo.
     */
    Calendar cal;
    Calendar calTwo;
    /**
     * dateFormater gives the yyyy-MM-dd strings that are sent to the server and compared by
     * timeCompare. dateFormaterTwo gives the year-month-day form stored in contentstartdate and
     * contentenddate.
     */
    SimpleDateFormat dateFormater;
    SimpleDateFormat dateFormaterTwo;
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mycredentials;
    }

    @Override
    public void initView(View view) {
        // Created before the pickers, because their callbacks call presenter.getLearnToatal.
        presenter = new MyCredentialsPresenter(this,this);
        title_bar_text=(TextView)findViewById(R.id.title_bar_text);
        left_img_view=(AutoRelativeLayout)findViewById(R.id.left_img_view);
        title_bar_text.setText("学时证书");
      mTvSelectedDate = (TextView) findViewById(R.id.mTvSelectedDate);
      mTvSelectedTime=(TextView)findViewById(R.id.mTvSelectedTime);
        mine_user_header_img=(ImageView)findViewById(R.id.mine_user_header_img);
        text_content=(TextView)findViewById(R.id.text_content);
        text_name=(TextView)findViewById(R.id.text_name);
        text_time=(TextView)findViewById(R.id.text_time);
        ll_date = (AutoLinearLayout)findViewById(R.id.ll_date);
        ll_time = (AutoLinearLayout)findViewById(R.id.ll_time);
        ll_date.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        left_img_view.setOnClickListener(this);
        // getDay and getDayTwo must run before the picker setup, which reads cal and dateFormater.
        // initDatePicker must run before initDatePickerTime because it writes the first-day label
        // before moving cal to the month's end.
        getDay();
        getDayTwo();
        initDatePicker();
        initDatePickerTime();
        text_time=(TextView)findViewById(R.id.text_time);


    }


    @Override
    public void doBusiness(Context mContext) {
     setThisStatusBarTextColor(true);
        // Reads back the first-of-month and last-of-month labels written in initView, so the first
        // request covers the whole current month.
        startdate=mTvSelectedDate.getText().toString().trim();
        enddate=mTvSelectedTime.getText().toString().trim();
        // time is still empty here, but the first day is earlier than the last day, so timeCompare
        // gives 3 and the check passes.
        if (getTimeHttp()){
        // calTwo is still on day 1 at this point, so this gives the month's first day before the
        // next line moves calTwo to the last day.
        contentstartdate =""+ dateFormaterTwo.format(calTwo.getTime());
        calTwo.set(Calendar.DAY_OF_MONTH, calTwo.getActualMaximum(Calendar.DAY_OF_MONTH));//获取当前月最后一天
        contentenddate=dateFormaterTwo.format(calTwo.getTime());
        // Every request from this screen passes -1 as From.
        presenter.getLearnToatal(startdate,enddate,-1);
        }

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                mDatePicker.show(mTvSelectedDate.getText().toString());
                // Marks that the user has started editing, so later invalid picks show a warning
                // toast and are rejected.
                time="0";
                break;
            case R.id.ll_time:
                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time="0";
                break;
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    @Override
    public void setLearnToatl(MyCredentiatsBeen bean) {
     try {

         // Circle-crops the avatar and shows the default icon while it loads or if loading fails.
         RequestOptions options= RequestOptions.bitmapTransform(new CircleCrop());
         options.placeholder(R.mipmap.user_defult_icon);
         options.error(R.mipmap.user_defult_icon);
         Glide.with(this).load(bean.getData().getHeadImg()).apply(options).into(mine_user_header_img);
         text_name.setText(bean.getData().getMemberName());
         setContent(bean.getData().getMark(),bean.getData().getTotalMinute(),bean.getData().getTotalHour()+"");
     }catch ( Exception e ){
e.printStackTrace();
     }
    }
    private void initDatePicker() {
        // The picker range runs from this fixed start to the last day of the current month.
        long startTime = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the label while cal still holds day 1. The next line moves cal to the last day,
        // which initDatePickerTime then reuses.
        mTvSelectedDate.setText(""+dateFormater.format(cal.getTime()));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));//获取当前月最后一天
        long endTime = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                contentstartdate = DateFormatUtils.long2Str(timestamp, true);
                // startdate takes the picked day even if the check below fails. The label keeps
                // only accepted values, and the end picker reads the label, not startdate.
                startdate=DateFormatUtils.long2Str(timestamp, false);

                if (getTimeHttp()){
                    mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
                    presenter.getLearnToatal(startdate,enddate,-1);
                }

            }
        }, startTime, endTime);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private void initDatePickerTime() {
        long startTime = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long currentTimeMillis = System.currentTimeMillis();


        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));//获取当前月最后一天
        mTvSelectedTime.setText(dateFormater.format(cal.getTime()));

        long endTime = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);
        // Shows the current time, formatted by long2Str with its true flag.
        text_time.setText(DateFormatUtils.long2Str(currentTimeMillis,true));
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Takes the start from the label, so a rejected start pick does not affect this
                // check.
                startdate=mTvSelectedDate.getText().toString();
                enddate=DateFormatUtils.long2Str(timestamp, false);

                if (getTimeHttp()){
                    // contentenddate and the end label change only when the range is accepted;
                    // a rejected pick puts the shown end date back into enddate.
                    contentenddate = DateFormatUtils.long2Str(timestamp, true);
                    mTvSelectedTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    presenter.getLearnToatal(startdate,enddate,-1);
                } else {
                    enddate=mTvSelectedTime.getText().toString();
                }
            }
        }, startTime, endTime);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }

    /**
     * 获取字段值根据字段名称
     * @param fieldName 字段名称
     * @param object 某对象的实例
     * @return String
     */
    private String getFieldValueByFieldName(String fieldName, Object object) {
        // getField finds only public fields, including inherited ones. A missing field, a
        // non-String value or a null object all end in the catch and return null.
        try {
            Field field = object.getClass().getField(fieldName);
            String value = (String) field.get(object);
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 不需要的时候移除掉
        mDatePicker.onDestroy();
        mTimerPicker.onDestroy();
    }



    /**
     * 比较两个日期的大小，日期格式为yyyy-MM-dd
     *
     * @param str1 the first date
     * @param str2 the second date
     * @return 1 第一个日期较晚，2 相等，3 第一个日期较早，0 解析失败
     */
    public static int timeCompare(String str1, String str2) {
        // A new formatter on each call keeps this static method independent of the activity's
        // fields. For example, when str1 is one day after str2 the result is 1, the same day gives
        // 2, and unparseable input leaves 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int result=0;
        try {
            Date date1 = sdf.parse(str1);
            Date date2 = sdf.parse(str2);
            if (date2.getTime() < date1.getTime()) {
                result= 1;
            } else if (date2.getTime() == date1.getTime()) {
                result= 2;
            } else if (date2.getTime() > date1.getTime()) {
                result= 3;
            }
        } catch (Exception exception) {
        }
        return result;
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void setContent(String content,String Minute,String Hour){
        // Six carriage returns pad the front. The placeholders are replaced through replaceAll,
        // whose replacement text treats $ and backslash specially.
        String text = "\r\r\r\r\r\r" + content.replaceAll("#TotalMinute#", Minute).replaceAll("#TotalHour#", Hour);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The highlight begins two characters after the first 计. If 计 is missing, indexOf gives -1
        // and start becomes 1. With Hour "12", the span covers the two characters from start.
        int start = text.indexOf("计") + 2;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF2075F5);//设置文字颜色
                // The 18dp size is turned into pixels through dip2px, since setTextSize on the
                // paint takes pixels.
                ds.setTextSize(dip2px(MyCredentialsActivity.this,18.0f));//设置文字大小
                ds.setUnderlineText(false);//设置下划线
            }
            @Override
            public void onClick(View view) {
            }
        };
        // setSpan throws if start + Hour.length() goes past the end of the text. The try in
        // setLearnToatl catches that.
        style.setSpan(clickableSpan, start, start + Hour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//突出显示总学时
        text_content.setText(style);
        text_content.setMovementMethod(LinkMovementMethod.getInstance());  //使ClickableSpan可以响应点击
    }

    public void getDay(){
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);//获取当前月第一天：
        Date theDate1 = cal.getTime();
    }
    public void getDayTwo(){
        dateFormaterTwo = new SimpleDateFormat("yyyy年MM月dd日");
        calTwo = Calendar.getInstance();
        calTwo.set(Calendar.DAY_OF_MONTH, 1);//获取当前月第一天：
        Date theDate1 = calTwo.getTime();
    }

    public boolean getTimeHttp(){
        // Returns false only when time is "0" or empty and the start is after or on the end date.
        // An earlier start or a failed parse (result 0) passes.
        if(timeCompare(startdate, enddate) == 1){
            if("0".endsWith(time)){
                showToast("开始时间大于结束时间，请重新选择");
                return false;
            }

        }else if(timeCompare(startdate, enddate) == 2){
            if("0".endsWith(time)){
                showToast("开始时间等于结束时间，请重新选择");
                return false;
            }

        }
        return  true;
    }
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 18dp at density 2.75 gives 49.5
        // + 0.5, which is 50.
        return (int) (dpValue * scale + 0.5f);
    }

}
