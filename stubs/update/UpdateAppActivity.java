// Stand-in for UpdateAppUtils' update dialog (package update): shows the title and content, in the custom layout
// when one is given (views named tv_update_title, tv_update_content, btn_update_sure, btn_update_cancel), else in
// views built here; confirm downloads the apk with OkHttp, reporting through the download listener. A forced
// update cannot be closed.
package update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import listener.UpdateDownloadListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateAppActivity extends Activity {
    private final UpdateAppUtils u = UpdateAppUtils.getInstance();
    private View sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        View root = null, cancel;
        TextView title, content;
        if ("CUSTOM".equals(u.uiConfig.getUiType()) && u.uiConfig.getCustomLayoutId() != 0) {
            root = getLayoutInflater().inflate(u.uiConfig.getCustomLayoutId(), null);
        }
        if (root != null && find(root, "btn_update_sure") != null) {
            title = (TextView) find(root, "tv_update_title");
            content = (TextView) find(root, "tv_update_content");
            sure = find(root, "btn_update_sure");
            cancel = find(root, "btn_update_cancel");
        } else {
            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(title = new TextView(this));
            box.addView(content = new TextView(this));
            box.addView(sure = new Button(this));
            box.addView(cancel = new Button(this));
            title.setTextSize(18);
            ((Button) sure).setText("立即更新");
            ((Button) cancel).setText("暂不更新");
            root = box;
        }
        if (title != null) title.setText(u.title);
        if (content != null) content.setText(u.content);
        if (cancel != null) {
            cancel.setVisibility(u.updateConfig.isForce() ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> finish());
        }
        sure.setOnClickListener(v -> download());
        setContentView(root);
    }

    private View find(View root, String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    @Override
    public void onBackPressed() {
        if (!u.updateConfig.isForce()) super.onBackPressed();
    }

    private void download() {
        final UpdateDownloadListener l = u.downloadListener;
        sure.setEnabled(false);
        if (l != null) l.onStart();
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        final File apk = new File(dir, "update.apk");
        new OkHttpClient().newCall(new Request.Builder().url(u.apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> failed(l, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body(); OutputStream out = new FileOutputStream(apk)) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength(), done = 0;
                    int last = -1;
                    InputStream in = body.byteStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != last) {
                            last = percent;
                            runOnUiThread(() -> progress(l, percent));
                        }
                    }
                    runOnUiThread(() -> finished(l));
                } catch (IOException e) {
                    runOnUiThread(() -> failed(l, e));
                }
            }
        });
    }

    private void progress(UpdateDownloadListener l, int percent) {
        if (sure instanceof TextView) ((TextView) sure).setText(percent + "%");
        if (l != null) l.onDownload(percent);
    }

    private void finished(UpdateDownloadListener l) {
        if (l != null) l.onFinish();
        if (!u.updateConfig.isForce()) finish();
    }

    private void failed(UpdateDownloadListener l, Throwable e) {
        sure.setEnabled(true);
        if (l != null) l.onError(e);
    }
}
