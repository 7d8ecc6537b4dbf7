/*
 * Callback pair for a two-option bottom sheet; each method gets the clicked view and the dialog,
 * so the caller can dismiss it.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public interface OnDialogChooseClickerListener {
    void onTakePhoneItemClick(View v, BottomSheetDialog dialog);
    void onPhotoAlbumItemClick(View v, BottomSheetDialog dialog);
}
