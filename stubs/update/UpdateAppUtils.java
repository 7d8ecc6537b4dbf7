// Stand-in for UpdateAppUtils 2.x (package update): keeps one update's settings and opens UpdateAppActivity.
package update;

import android.app.Application;
import android.content.Intent;
import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    String apkUrl, title, content;
    UiConfig uiConfig = new UiConfig();
    UpdateConfig updateConfig = new UpdateConfig();
    Md5CheckResultListener md5Listener;
    UpdateDownloadListener downloadListener;

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }

    public UpdateAppUtils updateTitle(String title) { this.title = title; return this; }

    public UpdateAppUtils updateContent(String content) { this.content = content; return this; }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) { this.uiConfig = uiConfig; return this; }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) { this.updateConfig = updateConfig; return this; }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) { md5Listener = listener; return this; }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) { downloadListener = listener; return this; }

    public void update() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            app.startActivity(new Intent(app, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
