// Stand-in for the Polyv VOD SDK client (com.easefun.polyv): keeps the account's app id and secret.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {
    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();
    private String appId, appSecret;

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
