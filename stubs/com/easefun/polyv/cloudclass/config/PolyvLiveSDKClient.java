// Stand-in for the Polyv live SDK client (com.easefun.polyv): keeps the account's app id and secret.
package com.easefun.polyv.cloudclass.config;

public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();
    private String appId, appSecret;

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
