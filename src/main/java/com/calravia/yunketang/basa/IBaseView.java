/*
 * Base of the screens' contract views. The defaults act on the view when it is an Activity.
 */
package com.calravia.yunketang.basa;

import android.app.Activity;
import android.content.Context;

import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.utils.LoadingDialogUtil;

public interface IBaseView {

    default void toast(String msg) {
        if (this instanceof Context) ToastUtils.showToast((Context) this, msg);
    }

    default void showWaitDialog(String msg) {
        if (this instanceof Context) LoadingDialogUtil.getInstance().showLoadingDialog((Context) this, msg);
    }

    default void dismissWaitDialog() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    default void activityFinish() {
        if (this instanceof Activity) ((Activity) this).finish();
    }
}
