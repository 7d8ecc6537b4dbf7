/*
 * Confirmation dialogs with a message and one or two buttons; the buttons hand the tap to the
 * listener, which decides when the dialog closes.
 */
package com.calravia.yunketang.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

public class ShowDialog {

    public static void setDialog(Activity activity, Context context, String title, String content, String leftText, String rightText, OnDialogClickerListener listener) {
        show(activity, title, content, leftText, rightText, listener);
    }

    public static void setOneDialog(Activity activity, Context context, String title, String content, String buttonText, OnDialogClickerListener listener) {
        show(activity, title, content, null, buttonText, listener);
    }

    private static void show(Activity activity, String title, String content, String leftText, String rightText, final OnDialogClickerListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(content).setPositiveButton(rightText, null);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (leftText != null) builder.setNegativeButton(leftText, null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onRightclerItemClick(v, dialog));
        if (leftText != null) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onLeftRecyclerItemClick(v, dialog));
    }
}
