/*
 * Runs the face step of AddLaywerActivity only once the CAMERA runtime permission is held.
 * startFaceActivityWithPermissionCheck either calls startFaceActivity at once or asks the system
 * with request code 0. The activity must forward the system's answer to
 * onRequestPermissionsResult, which then proceeds or reports the denial.
 */
package com.calravia.yunketang.fragment.allopatry.activity.addlaywer;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddLaywerActivityPermissionsDispatcher {

    private static final int REQUEST_STARTFACEACTIVITY = 0;

    private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {"android.permission.CAMERA"};

    private AddLaywerActivityPermissionsDispatcher() {
    }

    static void startFaceActivityWithPermissionCheck(AddLaywerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
            target.startFaceActivity();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY,
                    REQUEST_STARTFACEACTIVITY);
        }
    }

    static void onRequestPermissionsResult(AddLaywerActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTFACEACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startFaceActivity();
                } else {
                    // With no rationale to show after a denial, the user has blocked further
                    // prompts, so the denial is reported as permanent.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFACEACTIVITY)) {
                        target.multiNeverAsk();
                    } else {
                        target.multiDenied();
                    }
                }
                break;
        }
    }
}
