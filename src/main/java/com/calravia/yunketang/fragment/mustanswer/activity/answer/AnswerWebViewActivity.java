/*
 * Hosts a web page in a WebView for the answer whose id and state arrive in the start bundle.
 * doBusiness checks the network, configures the WebView, loads the page and registers with
 * EventBus. The page can call setPlay through the AndroidView bridge to open MyMemberActivity. A
 * matching LiveCloseBeen event sets isRefurbish, so every later onStart reloads the page. File
 * requests from the page go through MyWebChromeClient to the system chooser, and onActivityResult
 * returns the picked URIs to whichever stored callback is waiting.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.answer;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.Llive.xuanting.LiveCloseBeen;
import com.calravia.yunketang.ali.NetUtils;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.my.activity.member.MyMemberActivity;
import com.calravia.yunketang.utils.LoadingDialogUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerWebViewActivity extends BaseActivity {

    @BindView(R.id.help_web)
    WebView help_web;
    @BindView(R.id.help_web_nonet)
    TextView help_web_nonet;
    @BindView(R.id.title_bar_text)
    TextView title_bartext;
    @BindView(R.id.left_img_view)
    AutoRelativeLayout left_imgview;

    /**
     * These defaults apply when no bundle arrives; the URL then carries an empty id and state 0.
     */
    String id="";
    int state=0;
    /**
     * Set by onGetMessage and never cleared here, so once it is true every onStart reloads the
     * page.
     */
    boolean isRefurbish=false;

    @Override
    public void initParms(Bundle parms) {
        // getString returns null when the key is absent, which would put the text null into the
        // URL.
        if(parms != null){
            id = parms.getString("id");
            state = parms.getInt("state");
        }
    }


    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        title_bartext.setText("问答宝典");
        left_imgview.setOnClickListener(this);
    }


    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this);
        String cookType = (String) sharedPreferencesUtils.getParam("Token", "");

        int worknetType = NetUtils.getNetWorkState(this);
        // With no network, the no-net text and a toast are shown. The method then returns before
        // the WebView is configured, the page is loaded or EventBus is registered.
        if(worknetType == NetUtils.NETWORK_NONE){
            help_web_nonet.setVisibility(View.VISIBLE);
            ToastUtils.showToast(this,"请检查网络..");
            return;
        }
        help_web.getSettings().setJavaScriptEnabled(true);//同意webview支持javascript
        help_web.getSettings().setLoadsImagesAutomatically(true);
        help_web.setVerticalScrollBarEnabled(false);
        help_web.getSettings().setAllowFileAccess(true);
        help_web.getSettings().setAllowFileAccessFromFileURLs(false);
        help_web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        help_web.getSettings().setJavaScriptEnabled(true);
        help_web.setWebChromeClient(new MyWebChromeClient());
        // Exposes this activity's @JavascriptInterface methods, here only setPlay, to page script
        // as the object AndroidView.
        help_web.addJavascriptInterface(this, "AndroidView");

        Log.d("请求","https://web.example/mob/#/answer?id="+id+"&&state="+state+"&&from=1");
        // The id and state are concatenated unencoded after the #. That makes them part of the
        // fragment, which the page script reads and the browser does not send to the server.
        help_web.loadUrl("https://web.example/mob/#/answer?id="+id+"&&state="+state+"&&from=1");
        // The loading dialog opens at every page start and closes at every finish, so navigations
        // inside the page also show it.
        help_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoadingDialogUtil.getInstance().showLoadingDialog(AnswerWebViewActivity.this, "Loading...");
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LiveCloseBeen event) {
        // Only this exact message string marks the page for reload. The reload itself waits for
        // onStart, for example when the user returns from MyMemberActivity.
        if (event.message.equals("刷新会员")){
            isRefurbish=true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page is blanked and the WebView removed from its parent before destroy is called,
        // which is the order WebView.destroy expects. The field is then nulled so the reload check
        // in onStart cannot reach a destroyed view.
        if(help_web != null){
            help_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            help_web.clearHistory();
            ((ViewGroup)help_web.getParent()).removeView(help_web);
            help_web.destroy();
            help_web = null;
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (isRefurbish){
            help_web.reload();
        }
    }

    @Override
    public void widgetClick(View v) {
        if(R.id.left_img_view == v.getId()){
            activityFinish(true);
        }
    }

    /**
     * Page script calls this with a mustId; it opens MyMemberActivity with type 3 and that id in
     * the bundle.
     */
    @JavascriptInterface
    public void setPlay(String mustId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",3);
        bundle.putString("mustid",mustId);
        startActivity(MyMemberActivity.class,bundle,true);
    }


    /**
     * Older WebView versions find the three openFileChooser overloads by name, and these overloads
     * fill mUploadMessage. Newer versions call onShowFileChooser, which fills
     * mUploadCallbackAboveL. Every path opens an image chooser under FILE_SELECT_CODE.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"),FILE_SELECT_CODE);
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i,"File Browser"),FILE_SELECT_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i,"File Browser"),FILE_SELECT_CODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i,"File Browser"),FILE_SELECT_CODE);
            // Returning true makes this code responsible for calling filePathCallback.
            // onActivityResultAboveL calls it once, passing null on cancel.
            return true;
        }
    }
    /**
     * Each kind holds at most one pending callback. Each is nulled after delivery, so a later
     * result is never sent to a spent callback.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private static final int FILE_SELECT_CODE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_SELECT_CODE) {
            if(null == mUploadMessage && null == mUploadCallbackAboveL){
                return;
            }
            // Null when the picker was cancelled or returned no intent; only the older callback
            // uses this single URI.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // When both callbacks are set, the array callback is served and the older one stays
            // pending.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_SELECT_CODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select results arrive as ClipData. If a data string is also present it
                // replaces them; for example, two clip items plus a data string give a one-element
                // array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // The value is delivered even when it is null (on cancel or with no intent), so the page's
        // chooser request always completes.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_tick;
    }

}
