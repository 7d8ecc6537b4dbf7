/*
 * Runs startFaceActivity only when READ_PHONE_STATE is granted. The check method calls it at once
 * if the permission is already held; otherwise it asks for the permission with request code 4. The
 * activity must forward onRequestPermissionsResult here, where that code is matched and the
 * outcome goes either to the action or to a denial handler.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.ordertaking;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OrderTakingActivityPermissionsDispatcher {
  private static final int REQUEST_STARTFACEACTIVITY = 4;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[]{"android.permission.READ_PHONE_STATE"};

  private OrderTakingActivityPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(@NonNull OrderTakingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(@NonNull OrderTakingActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTFACEACTIVITY:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startFaceActivity();
        } else {
          // After a refusal, a false rationale means prompts are blocked, which leads to
          // multiNeverAsk; otherwise multiDenied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFACEACTIVITY)) {
            target.multiNeverAsk();
          } else {
            target.multiDenied();
          }
        }
        break;
      // Results for other request codes are ignored.
      default:
        break;
    }
  }
}
