/*
 * Device facts: the IMEI, or null when the system does not give it.
 */
package com.calravia.yunketang.ali;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SystemUtils {

    public static String getIMEI(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }
}
