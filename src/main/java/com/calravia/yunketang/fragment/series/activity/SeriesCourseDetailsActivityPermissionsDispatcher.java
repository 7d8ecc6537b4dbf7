/*
 * Gates the face-activity launch of SeriesCourseDetailsActivity behind three runtime permissions.
 * When all are already held, startFaceActivity runs at once with the given bundle. Otherwise a
 * pending request holding the bundle is stored and the system permission dialog is shown with
 * request code 6. The activity must forward its onRequestPermissionsResult here. That method runs
 * the pending request only if every result was granted, and then clears it either way.
 */
package com.calravia.yunketang.fragment.series.activity;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SeriesCourseDetailsActivityPermissionsDispatcher {

  private static final int REQUEST_STARTFACEACTIVITY = 6;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}
;

  /**
   * Single static slot shared by all calls, so a second request made before the first result
   * arrives replaces the first one's bundle.
   */
  private static GrantableRequest PENDING_STARTFACEACTIVITY;

  private SeriesCourseDetailsActivityPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(SeriesCourseDetailsActivity target,
      Bundle bundle) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity(bundle);
    } else {
      PENDING_STARTFACEACTIVITY = new SeriesCourseDetailsActivityStartFaceActivityPermissionRequest(target, bundle);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(SeriesCourseDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      // Results with any other request code are ignored and leave the pending slot untouched.
      case REQUEST_STARTFACEACTIVITY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTFACEACTIVITY != null) {
          PENDING_STARTFACEACTIVITY.grant();
        }
      }
      // Cleared on denial too, so a later unrelated result with the same code cannot replay an old
      // launch.
      PENDING_STARTFACEACTIVITY = null;
      break;
      default:
      break;
    }
  }

  /**
   * Holds the activity only weakly, so the static pending slot does not keep a destroyed activity
   * alive; both proceed and grant quietly do nothing once it is gone.
   */
  private static final class SeriesCourseDetailsActivityStartFaceActivityPermissionRequest implements GrantableRequest {
    private final WeakReference<SeriesCourseDetailsActivity> weakTarget;

    private final Bundle bundle;

    private SeriesCourseDetailsActivityStartFaceActivityPermissionRequest(
        SeriesCourseDetailsActivity target, Bundle bundle) {
      this.weakTarget = new WeakReference<>(target);
      this.bundle = bundle;
    }

    @Override
    public void proceed() {
      SeriesCourseDetailsActivity target = weakTarget.get();
      if (target == null) return;
      // Re-issues the same permission set and request code, so the answer comes back through
      // onRequestPermissionsResult as before.
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }

    @Override
    public void grant() {
      SeriesCourseDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.startFaceActivity(bundle);
    }

    @Override
    public void cancel() {
    }
  }
}
