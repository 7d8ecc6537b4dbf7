/*
 * Two-button dialog listener; each callback receives the clicked View from the dialog.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnMsgDialogOnClick {
    /**
     * 取消按钮
     */
    void onCancelClick(View v);

    /**
     * 确认按钮
     */
    void onConfirmClick(View v);
}
