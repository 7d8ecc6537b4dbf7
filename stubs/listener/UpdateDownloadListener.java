// Stand-in for UpdateAppUtils' UpdateDownloadListener (package listener): download start, percent, end, failure.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
