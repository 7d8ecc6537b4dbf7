/*
 * WeChat's callback entry (WeChat opens <package>.wxapi.WXEntryActivity with its reply). A
 * successful SendAuth reply is handed to LoginActivity as the MainSign event "微信登录" carrying
 * the auth code; every reply closes this screen.
 */
package com.calravia.yunketang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calravia.yunketang.fragment.home.been.MainSign;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            MainSign msg = new MainSign();
            msg.setWxname("微信登录");
            msg.setWxcode(((SendAuth.Resp) resp).code);
            // Other MainSign subscribers compare huiyuan; an empty one keeps them quiet.
            msg.setHuiyuan("");
            EventBus.getDefault().post(msg);
        }
        finish();
    }
}
