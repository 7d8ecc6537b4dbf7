/*
 * Gates startFaceActivity on MustAnswerActivity behind the camera and record-audio permissions.
 * The check calls the target method directly when both permissions are held. Otherwise it stores a
 * pending request and asks the system with request code 2. The activity forwards the result here,
 * which grants the pending request or reports the denial, then clears it.
 */
package com.calravia.yunketang.fragment.my.activity.yitanghaoke;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MustAnswerActivityPermissionsDispatcher {
  private static final int REQUEST_STARTFACEACTIVITY = 2;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

  /**
   * Holds at most one pending request. A second check before the result arrives replaces it, and
   * every result for code 2 clears it.
   */
  private static GrantableRequest PENDING_STARTFACEACTIVITY;

  private MustAnswerActivityPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(@NonNull MustAnswerActivity target, int type) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity(type);
    } else {
      PENDING_STARTFACEACTIVITY = new MustAnswerActivityStartFaceActivityPermissionRequest(target, type);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(@NonNull MustAnswerActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTFACEACTIVITY:
        // verifyPermissions is true only when every result is granted. Only then does the stored
        // request call startFaceActivity.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTFACEACTIVITY != null) {
            PENDING_STARTFACEACTIVITY.grant();
          }
        } else {
          // With no rationale to show, the user has chosen not to be asked again, so multiNeverAsk
          // runs. Otherwise multiDenied runs.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFACEACTIVITY)) {
            target.multiNeverAsk();
          } else {
            target.multiDenied();
          }
        }
        PENDING_STARTFACEACTIVITY = null;
        break;
      default:
        break;
    }
  }

  private static final class MustAnswerActivityStartFaceActivityPermissionRequest implements GrantableRequest {
    /**
     * The weak reference keeps the pending request from holding the activity alive. Each method
     * returns silently once the activity has been collected.
     */
    private final WeakReference<MustAnswerActivity> weakTarget;

    /**
     * Carries the type argument from startFaceActivityWithPermissionCheck and passes it unchanged
     * to startFaceActivity in grant.
     */
    private final int position;

    private MustAnswerActivityStartFaceActivityPermissionRequest(MustAnswerActivity target, int position) {
      this.weakTarget = new WeakReference<MustAnswerActivity>(target);
      this.position = position;
    }

    @Override
    public void proceed() {
      MustAnswerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }

    @Override
    public void cancel() {
      MustAnswerActivity target = weakTarget.get();
      if (target == null) return;
      target.multiDenied();
    }

    @Override
    public void grant() {
      MustAnswerActivity target = weakTarget.get();
      if (target == null) return;
      target.startFaceActivity(position);
    }
  }
}
