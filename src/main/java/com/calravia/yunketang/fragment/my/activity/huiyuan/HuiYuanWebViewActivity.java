/*
 * My pages on the web (MyFragment): the member's PersionLink with the page type appended:
 * 1 purchase records, 2 my answers, 3 watch history.
 */
package com.calravia.yunketang.fragment.my.activity.huiyuan;

import android.content.Context;
import android.os.Bundle;

import com.calravia.yunketang.fragment.my.activity.shooping.webview.ShoopringWebviewActivity;

public class HuiYuanWebViewActivity extends ShoopringWebviewActivity {
    int type = 3;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            type = parms.getInt("type", 3);
            String link = parms.getString("PersionLink");
            Link = link == null ? "" : link + (link.contains("?") ? "&" : "?") + "type=" + type;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        title_bar_text.setText(type == 1 ? "购买记录" : type == 2 ? "我的问答" : "观看历史");
        super.doBusiness(mContext);
    }
}
