// Stand-in for UpdateAppUtils (listener.*): progress of the APK download started from the update dialog.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    /** progress in percent, 0..100 */
    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
