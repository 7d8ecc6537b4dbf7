/*
 * Uploads local files as one multipart POST (each file in a part named "file", plus the extra
 * fields); the reply goes to the caller's OkHttp callback. The upload host the caller names reaches
 * the backend through Const.mapUrl.
 */
package com.calravia.yunketang.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calravia.yunketang.consts.Const;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UploadFileUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private final Callback callback;

    public UploadFileUtils(Context context, Callback callback) {
        this.callback = callback;
    }

    public void sendRecorderFile(String url, Map<String, String> params, List<String> paths) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
        for (String path : paths) {
            File f = new File(path);
            body.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
        }
        Request.Builder request = new Request.Builder().url(Const.mapUrl(url)).post(body.build());
        if (!TextUtils.isEmpty(Const.TOKEN)) request.header("Token", Const.TOKEN);
        client.newCall(request.build()).enqueue(callback);
    }
}
