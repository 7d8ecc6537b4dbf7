/*
 * Coordinates the worth screen's network calls and their results. getMyWorthHttp fetches the sign
 * record, pushes the totals to the view and, for type 1, swaps the adapter's list. Sign performs
 * the sign-in, caches today's and tomorrow's scores, tells the view, then opens a dialog showing
 * those two scores. Each call registers its callback on its own OkHttpUtils instance. A
 * null parse result, a null data section or a non-200 code ends the callback; non-200 responses
 * and exceptions become toasts.
 */
package com.calravia.yunketang.fragment.my.activity.worth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.basa.BasePresenter;
import com.calravia.yunketang.fragment.my.been.DailyScoreList;
import com.calravia.yunketang.fragment.my.been.SignRecordBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyWorthPresenter extends BasePresenter implements MyWorthContract.MyWorthPresenter {
    private Context context;
    private MyWorthContract.MyWorthView myworthview;
    MyWorthModel model;
    /**
     * The same list object handed to the adapter, so changes to it change the adapter's data.
     */
    private List<DailyScoreList> lists;
    /**
     * Written by Sign's success callback just before showSignDialog reads them for the dialog
     * text.
     */
    private int Score, NextScore;


    public MyWorthPresenter(MyWorthContract.MyWorthView myWorthView, Context context) {
        super(myWorthView);
        this.myworthview = myWorthView;
        this.context = context;
        model = new MyWorthModel();
    }



    @Override
    public synchronized void getMyWorthHttp(SignAdapter signAdapter, int type) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getSignRecord(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String responsebody) {
                SignRecordBeen been = (SignRecordBeen) JsonUtils.fromJson(responsebody, SignRecordBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if(been.getData()==null){
                            return;
                        }

                        myworthview.setSignValue(been.getData());
                        // Only type 1 updates the grid. Other types refresh the counters alone.
                        if(type==1) {
                            lists = been.getData().getDailyScore();
                            signAdapter.setLists(lists);
                            signAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    // A failure while updating the view is reported to the user as a toast
                    // containing the exception text.
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context, message);
            }
        });

    }

    @Override
    public void Sign(Activity activity) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        model.getSign(okHttpUtils);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String responsebody) {
                SignRecordBeen been = (SignRecordBeen) JsonUtils.fromJson(responsebody, SignRecordBeen.class);
                if (been == null) {
                    return;
                }
                try {
                    if (been.getCode() == 200) {
                        if (been.getData() == null) {
                            return;
                        }


                        // The scores must be cached before showSignDialog runs, because the dialog
                        // reads these fields rather than the response.
                        Score = been.getData().getScore();
                        NextScore = been.getData().getNextScore();

                        // The view refresh starts before the dialog opens, so the counters reload
                        // behind the dialog.
                        myworthview.setSignDialog();
                        showSignDialog(activity);


                    } else {
                        ToastUtils.showToast(context, been.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e + "");
                }

            }

            @Override
            public void callErrorBack(String message) {
                ToastUtils.showToast(context, message);
            }
        });
    }


    /**
     * Clears the shared list in place, so the adapter's data empties too. The caller must notify
     * the adapter for the grid to redraw.
     */
    public void clearList() {
        try {
            if (null != lists) {
                lists.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showSignDialog(Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Translucent_NoTitle).create();
        // The custom layout is set on the window after show(), replacing the dialog's default
        // content.
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.sign_dialog, null);
        // Sets the minimum size to 80% of the display width and 30% of its height. For example, a
        // 1080 by 1920 display gives at least 864 by 576 pixels.
        view.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        view.setMinimumHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));

        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        AutoLinearLayout line_fix = view.findViewById(R.id.line_fix);
        ImageView image_guanbi = view.findViewById(R.id.image_guanbi);
        TextView text_today = view.findViewById(R.id.text_today);
        TextView text_tomorrow = view.findViewById(R.id.text_tomorrow);

        text_today.setText(Score+"");
        text_tomorrow.setText(NextScore+"");

        // Tapping either line_fix or the close image dismisses the dialog.
        line_fix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        image_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取七天日期
     */
    private static List<String> getLastWeekDate() {
        // Builds seven labels: the fixed words for today and tomorrow, then five "MM.dd" dates
        // from two to six days ahead. The calendar moves forward one day before each format.
        List<String> lastWeekDate = new ArrayList<String>();
        SimpleDateFormat df = new SimpleDateFormat("MM.dd");
        Calendar calendar = Calendar.getInstance();
        df.format(calendar.getTime());

        lastWeekDate.add("今天");
        calendar.add(Calendar.DAY_OF_YEAR, +1);
        df.format(calendar.getTime());
        lastWeekDate.add("明天");

        calendar.add(Calendar.DAY_OF_YEAR, +1);
        String nextday = df.format(calendar.getTime());
        lastWeekDate.add(nextday);
        calendar.add(Calendar.DAY_OF_YEAR, +1);
        String nextday1 = df.format(calendar.getTime());
        lastWeekDate.add(nextday1);
        calendar.add(Calendar.DAY_OF_YEAR, +1);
        String nextday2 = df.format(calendar.getTime());
        lastWeekDate.add(nextday2);
        calendar.add(Calendar.DAY_OF_YEAR, +1);
        String nextday3 = df.format(calendar.getTime());
        lastWeekDate.add(nextday3);
        calendar.add(Calendar.DAY_OF_YEAR, +1);
        String nextday4 = df.format(calendar.getTime());
        lastWeekDate.add(nextday4);

        return lastWeekDate;
    }

}
