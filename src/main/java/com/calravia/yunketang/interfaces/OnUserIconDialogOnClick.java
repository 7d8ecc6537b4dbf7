/*
 * Three-button dialog listener; every callback receives the clicked View, as in the other dialog
 * listeners.
 */
package com.calravia.yunketang.interfaces;

import android.view.View;

public interface OnUserIconDialogOnClick {
    /**
     * 相册按钮
     */
    void onXCClick(View v);
    /**
     * 拍照按钮
     */
    void onPZClick(View v);
    /**
     * 取消按钮
     */
    void onCancelClick(View v);
}
