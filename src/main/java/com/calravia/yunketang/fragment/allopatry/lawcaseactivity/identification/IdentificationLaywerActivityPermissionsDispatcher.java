/*
 * Puts the image picker behind the CAMERA permission. startFaceActivityWithPermissionCheck opens
 * it at once when the permission is held, or else asks the system with request code 1.
 * onRequestPermissionsResult sends that code's answer to startFaceActivity, multiNeverAsk or
 * multiDenied.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.identification;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class IdentificationLaywerActivityPermissionsDispatcher {
    private static final int REQUEST_STARTFACEACTIVITY = 1;

    private static final String[] PERMISSION_STARTFACEACTIVITY = new String[]{"android.permission.CAMERA"};

    private IdentificationLaywerActivityPermissionsDispatcher() {
    }

    static void startFaceActivityWithPermissionCheck(@NonNull IdentificationLaywerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
            target.startFaceActivity();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
        }
    }

    /**
     * Ignores other request codes; a refusal counts as never-ask-again when no rationale should be
     * shown.
     */
    static void onRequestPermissionsResult(@NonNull IdentificationLaywerActivity target, int requestCode, @NonNull int[] grantResults) {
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
