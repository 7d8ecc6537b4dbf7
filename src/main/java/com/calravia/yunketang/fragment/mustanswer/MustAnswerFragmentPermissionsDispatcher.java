/*
 * Guards startFaceActivity behind the camera and audio-recording permissions.
 * startFaceActivityWithPermissionCheck calls it at once when both are held. Otherwise it stores a
 * pending request in a static field and asks the system. The fragment's onRequestPermissionsResult
 * forwards the answer here, which either replays the stored call or reports the refusal through
 * multiDenied or multiNeverAsk.
 */
package com.calravia.yunketang.fragment.mustanswer;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MustAnswerFragmentPermissionsDispatcher {

  /**
   * Results with any other request code are ignored by onRequestPermissionsResult.
   */
  private static final int REQUEST_STARTFACEACTIVITY = 3;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * Holds at most one waiting call. A new check overwrites it, and any result for this request
   * code clears it.
   */
  private static GrantableRequest PENDING_STARTFACEACTIVITY;

  private MustAnswerFragmentPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(MustAnswerFragment target, int position) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity(position);
    } else {
      PENDING_STARTFACEACTIVITY = new MustAnswerFragmentStartFaceActivityPermissionRequest(target, position);
      target.requestPermissions(PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(MustAnswerFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTFACEACTIVITY:
        // Succeeds only if every entry in grantResults is granted. The stored call then runs with
        // its saved position.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTFACEACTIVITY != null) {
            PENDING_STARTFACEACTIVITY.grant();
          }
        } else {
          // After a refusal, no rationale means the user chose not to be asked again, so
          // multiNeverAsk runs. Otherwise multiDenied runs.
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

  private static final class MustAnswerFragmentStartFaceActivityPermissionRequest implements GrantableRequest {

    /**
     * A weak reference keeps the pending request from holding the fragment in memory. Each method
     * does nothing once the fragment is gone.
     */
    private final WeakReference<MustAnswerFragment> weakTarget;

    private final int position;

    private MustAnswerFragmentStartFaceActivityPermissionRequest(MustAnswerFragment target,
        int position) {
      this.weakTarget = new WeakReference<>(target);
      this.position = position;
    }

    @Override
    public void proceed() {
      MustAnswerFragment target = weakTarget.get();
      if (target == null) return;
      // Asks for both permissions again with the same request code, so the answer returns through
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }

    @Override
    public void cancel() {
      MustAnswerFragment target = weakTarget.get();
      if (target == null) return;
      target.multiDenied();
    }

    @Override
    public void grant() {
      MustAnswerFragment target = weakTarget.get();
      if (target == null) return;
      target.startFaceActivity(position);
    }
  }
}
