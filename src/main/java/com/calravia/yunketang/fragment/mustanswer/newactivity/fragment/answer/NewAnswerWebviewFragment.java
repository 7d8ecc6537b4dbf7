/*
 * Third tab of NewMustActivity: the column's answer pages on the web, for the column id of the
 * activity's intent; Spec/v1/isbuy decides the page's state (1 bought, 0 not). The page can open
 * the member purchase through AndroidView.setPlay(mustId), as in AnswerWebViewActivity.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.answer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseFragment;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.mustanswer.been.BuyResult;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.JsonUtils;

public class NewAnswerWebviewFragment extends BaseFragment {
    WebView help_web;
    String id = "";

    @Override
    public int bindLayout() {
        return R.layout.fragment_answer_webview;
    }

    @Override
    public void initView(View view) {
        help_web = view.findViewById(R.id.help_web);
        help_web.getSettings().setJavaScriptEnabled(true);
        help_web.getSettings().setDomStorageEnabled(true);
        help_web.setWebViewClient(new WebViewClient());
        help_web.addJavascriptInterface(this, "AndroidView");
        String extra = getActivity().getIntent().getStringExtra("id");
        if (extra != null) {
            id = extra;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        loadPage();
    }

    private void loadPage() {
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Spec/v1/isbuy") + "?id=" + id);
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                BuyResult been = JsonUtils.fromJson(data, BuyResult.class);
                if (help_web != null) {
                    help_web.loadUrl("https://web.example/mob/#/answer?id=" + id + "&&state=" + (been != null && been.isData() ? 1 : 0) + "&&from=1");
                }
            }

            @Override
            public void callErrorBack(String errorMsg) {
                ToastUtils.showToast(getContext(), errorMsg);
            }
        });
    }

    public void OnRefresh(RefreshLayout refreshLayout) {
        loadPage();
        refreshLayout.finishRefresh();
    }

    @JavascriptInterface
    public void setPlay(String mustId) {
        Intent intent = new Intent(getActivity(), MyMemberActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("mustid", mustId);
        startActivity(intent);
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (help_web != null) {
            help_web.destroy();
            help_web = null;
        }
    }
}
