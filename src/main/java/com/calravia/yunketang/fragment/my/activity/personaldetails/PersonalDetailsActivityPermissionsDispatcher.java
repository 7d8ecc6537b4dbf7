/*
 * Gates startFaceActivity behind the CAMERA permission. The activity calls
 * startFaceActivityWithPermissionCheck, which either runs the target at once or asks the system.
 * The system's answer returns through the activity's onRequestPermissionsResult, which forwards it
 * here. Only request code 5 is handled, so results for other codes pass through with no effect.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PersonalDetailsActivityPermissionsDispatcher {

    private static final int REQUEST_STARTFACEACTIVITY = 5;

    private static final String[] PERMISSION_STARTFACEACTIVITY = new String[]{"android.permission.CAMERA"};

    private PersonalDetailsActivityPermissionsDispatcher() {
    }

    static void startFaceActivityWithPermissionCheck(PersonalDetailsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
            target.startFaceActivity();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
        }
    }

    static void onRequestPermissionsResult(PersonalDetailsActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_STARTFACEACTIVITY) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startFaceActivity();
            } else {
                // After a denial, a false rationale means the user picked "don't ask again", so
                // multiNeverAsk is called; otherwise multiDenied is called.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFACEACTIVITY)) {
                    target.multiNeverAsk();
                } else {
                    target.multiDenied();
                }
            }
        }
    }
}
