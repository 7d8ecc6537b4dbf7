/*
 * Date (and, with precise time, time) picker dialog limited to [beginTime, endTime]; the picked
 * moment goes to the callback as a timestamp. show(text) opens it on the date the text names.
 */
package com.calravia.yunketang.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

public class CustomDatePicker {
    private final Context context;
    private final Callback callback;
    private final long beginTime, endTime;
    private boolean cancelable = true, canShowPreciseTime = true;
    private Dialog dialog;

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    public CustomDatePicker(Context context, Callback callback, long beginTime, long endTime) {
        this.context = context;
        this.callback = callback;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * The platform pickers used here neither loop nor animate, so these two have nothing to set.
     */
    public void setScrollLoop(boolean scrollLoop) {
    }

    public void setCanShowAnim(boolean canShowAnim) {
    }

    public void show(String dateStr) {
        final Calendar c = Calendar.getInstance();
        long t = DateFormatUtils.str2Long(dateStr, canShowPreciseTime);
        if (t == 0 && canShowPreciseTime) t = DateFormatUtils.str2Long(dateStr, false);
        c.setTimeInMillis(Math.max(beginTime, Math.min(endTime, t == 0 ? System.currentTimeMillis() : t)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        DatePickerDialog d = new DatePickerDialog(context, (view, year, month, day) -> {
            c.set(year, month, day);
            if (!canShowPreciseTime) {
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                callback.onTimeSelected(c.getTimeInMillis());
                return;
            }
            dialog = new TimePickerDialog(context, (v, hour, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                callback.onTimeSelected(c.getTimeInMillis());
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
            dialog.setCancelable(cancelable);
            dialog.show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getDatePicker().setMinDate(beginTime);
        d.getDatePicker().setMaxDate(endTime);
        d.setCancelable(cancelable);
        dialog = d;
        d.show();
    }

    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
