/*
 * One app-wide loading dialog: showing a new one closes the previous.
 */
package com.calravia.yunketang.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialogUtil {
    private static final LoadingDialogUtil instance = new LoadingDialogUtil();
    private ProgressDialog dialog;

    public static LoadingDialogUtil getInstance() {
        return instance;
    }

    public void showLoadingDialog(Context context, String msg) {
        closeLoadingDialog();
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(msg);
            dialog.show();
        } catch (RuntimeException e) {
            // the screen is gone; nothing to show on
            dialog = null;
        }
    }

    public void closeLoadingDialog() {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (RuntimeException ignored) {
        }
        dialog = null;
    }
}
