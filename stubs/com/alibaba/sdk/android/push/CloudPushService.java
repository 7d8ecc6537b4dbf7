// Stand-in for Alibaba Cloud Push's CloudPushService (com.alibaba.sdk.android.push).
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    String getDeviceId();

    void bindAccount(String account, CommonCallback callback);
}
