// Stand-in for UpdateAppUtils (listener.*): result of checking the downloaded APK against the app.
package listener;

public interface Md5CheckResultListener {
    /** true when the downloaded APK is signed with the same certificate as the installed app */
    void onResult(boolean result);
}
