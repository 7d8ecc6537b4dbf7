// Stand-in for UpdateAppUtils' Md5CheckResultListener (package listener).
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
