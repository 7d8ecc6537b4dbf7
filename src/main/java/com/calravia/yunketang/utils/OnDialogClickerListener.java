/*
 * Button callbacks of the dialogs ShowDialog builds; each gets the tapped view and the dialog.
 */
package com.calravia.yunketang.utils;

import android.app.AlertDialog;
import android.view.View;

public interface OnDialogClickerListener {
    void onLeftRecyclerItemClick(View view, AlertDialog dialog);

    void onRightclerItemClick(View view, AlertDialog dialog);
}
