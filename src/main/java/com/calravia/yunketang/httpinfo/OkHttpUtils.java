/*
 * Sends the app's API requests with OkHttp off the main thread: GET as is, POST with the parameter
 * map as a JSON body, the signed-in token in the Token header. The reply body of a 2xx goes to
 * callSuccessBack, anything else to callErrorBack, always on the main thread after the request
 * started, so callers set the callback right after starting the request.
 */
package com.calravia.yunketang.httpinfo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCallBack onCallBack;

    /**
     * A new instance per request, since each request keeps its own callback.
     */
    public static OkHttpUtils getInstance() {
        return new OkHttpUtils();
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void requestDataFromeGet(String url) {
        send(url, null, null);
    }

    /**
     * loading, when given, is shown until the reply arrives.
     */
    public void rquestDataFromePostStr(String url, HashMap<String, Object> params, View loading) {
        String json = new Gson().toJson(params != null ? params : new HashMap<String, Object>());
        send(url, RequestBody.create(JSON, json), loading);
    }

    private void send(String url, RequestBody body, final View loading) {
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            deliver(false, "" + e.getMessage(), loading);
            return;
        }
        if (body != null) builder.post(body);
        if (!TextUtils.isEmpty(Const.TOKEN)) builder.header("Token", Const.TOKEN);
        if (loading != null) loading.setVisibility(View.VISIBLE);
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(false, e.getMessage() != null ? e.getMessage() : e.toString(), loading);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody b = response.body()) {
                    String data = b != null ? b.string() : "";
                    deliver(response.isSuccessful(), response.isSuccessful() ? data : response.code() + " " + response.message(), loading);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private void deliver(final boolean ok, final String data, final View loading) {
        handler.post(() -> {
            if (loading != null) loading.setVisibility(View.GONE);
            if (onCallBack == null) return;
            if (ok) onCallBack.callSuccessBack(data);
            else onCallBack.callErrorBack(data);
        });
    }
}
