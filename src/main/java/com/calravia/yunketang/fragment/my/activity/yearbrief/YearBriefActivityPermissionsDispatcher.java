/*
 * Puts the activity's screenshot action behind the storage read and write permissions. If both are
 * already held, it calls startFaceActivity at once; otherwise it requests them under code 7 and
 * handles the answer when the activity passes it on.
 */
package com.calravia.yunketang.fragment.my.activity.yearbrief;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class YearBriefActivityPermissionsDispatcher {
  private static final int REQUEST_STARTFACEACTIVITY = 7;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private YearBriefActivityPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(YearBriefActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  /**
   * Only code 7 is handled. Every grant result must be granted before the screenshot runs. On
   * denial, a false rationale flag (the user chose not to be asked again) leads to multiNeverAsk,
   * and a true one leads to multiDenied.
   */
  static void onRequestPermissionsResult(YearBriefActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTFACEACTIVITY:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startFaceActivity();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFACEACTIVITY)) {
            target.multiNeverAsk();
          } else {
            target.multiDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
