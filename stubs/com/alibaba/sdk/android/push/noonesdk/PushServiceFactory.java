// Stand-in for Alibaba Cloud Push's PushServiceFactory (com.alibaba.sdk.android.push): the push host is not here,
// so the service keeps a device id (made once, stored on the device) and the bound account locally.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import java.util.UUID;

public class PushServiceFactory {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cloud_push", 0);
    }

    public static CloudPushService getCloudPushService() {
        return new CloudPushService() {
            @Override
            public String getDeviceId() {
                String id = prefs.getString("deviceId", null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("deviceId", id).apply();
                }
                return id;
            }

            @Override
            public void bindAccount(String account, CommonCallback callback) {
                if (account == null || account.isEmpty()) {
                    if (callback != null) callback.onFailed("EMPTY_ACCOUNT", "account is empty");
                    return;
                }
                prefs.edit().putString("account", account).apply();
                if (callback != null) callback.onSuccess(account);
            }
        };
    }
}
