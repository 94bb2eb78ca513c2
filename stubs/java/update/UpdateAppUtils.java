// Stand-in for UpdateAppUtils (update.*): update() shows a plain dialog with the title and content
// over the resumed activity; its update button downloads apkUrl (to UpdateConfig.apkSavePath, else
// the cache dir) and reports start, progress, finish or error to the UpdateDownloadListener.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public final class UpdateAppUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String CHANNEL = "app_update";
    private static final int NOTIFICATION_ID = 0x5A7;

    private static Application app;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private String apkUrl;
    private CharSequence updateTitle = "";
    private CharSequence updateContent = "";
    private UpdateConfig updateConfig = new UpdateConfig();
    private UiConfig uiConfig = new UiConfig();
    private UpdateDownloadListener downloadListener;
    private Md5CheckResultListener md5Listener;

    private UpdateAppUtils() {
    }

    /** Keeps the application and follows which activity is resumed, to show the dialog over it. */
    public static void init(Context context) {
        app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override public void onActivityPaused(Activity activity) {
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override public void onActivityStarted(Activity activity) {
            }

            @Override public void onActivityStopped(Activity activity) {
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** A new update request; set it up and call update(). */
    public static UpdateAppUtils getInstance() {
        // Each call makes a new request, unlike the library, whose getInstance hands back its one
        // shared object, so nothing set on an earlier request carries over here.
        return new UpdateAppUtils();
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence title) {
        this.updateTitle = title;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence content) {
        this.updateContent = content;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        this.updateConfig = config;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        this.uiConfig = config;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        this.md5Listener = listener;
        return this;
    }

    /** Shows the update dialog over the resumed activity (none shows when no activity is resumed). */
    public void update() {
        // Shows a plain dialog over the resumed activity, posted to the main thread, and shows
        // nothing when no activity is resumed; the library instead starts its own dialog-styled
        // activity.
        MAIN.post(() -> {
            Activity activity = resumed.get();
            if (activity != null && !activity.isFinishing()) {
                showDialog(activity);
            }
        });
    }

    private void showDialog(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, 0);
        TextView title = new TextView(activity);
        title.setText(updateTitle);
        if (uiConfig.titleTextColor != null) title.setTextColor(uiConfig.titleTextColor);
        if (uiConfig.titleTextSize != null) title.setTextSize(uiConfig.titleTextSize);
        TextView content = new TextView(activity);
        content.setText(updateContent);
        content.setPadding(0, padding / 2, 0, 0);
        if (uiConfig.contentTextColor != null) content.setTextColor(uiConfig.contentTextColor);
        layout.addView(title);
        layout.addView(content);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(layout)
                .setCancelable(!updateConfig.force)
                .setPositiveButton("立即更新", null);
        if (!updateConfig.force) {
            builder.setNegativeButton("暂不更新", null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {
                if (updateConfig.checkWifi && !onWifi(activity)) {
                    new AlertDialog.Builder(activity)
                            .setMessage("当前不是WiFi网络，确定要下载吗？")
                            .setPositiveButton("下载", (w, which) -> download(dialog, button))
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    download(dialog, button);
                }
            });
        });
        dialog.show();
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void download(AlertDialog dialog, Button button) {
        button.setEnabled(false);
        button.setText("下载中 0%");
        NotificationManager nm = updateConfig.showNotification
                ? (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE) : null;
        NotificationCompat.Builder notification = null;
        if (nm != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, "更新", NotificationManager.IMPORTANCE_LOW));
            }
            notification = new NotificationCompat.Builder(app, CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(updateTitle)
                    .setOnlyAlertOnce(true)
                    .setProgress(100, 0, false);
            nm.notify(NOTIFICATION_ID, notification.build());
        }
        if (downloadListener != null) downloadListener.onStart();
        File file = apkFile();
        NotificationCompat.Builder progressNotification = notification;
        new Thread(() -> {
            try {
                fetch(file, progress -> MAIN.post(() -> {
                    button.setText("下载中 " + progress + "%");
                    if (progressNotification != null) {
                        nm.notify(NOTIFICATION_ID, progressNotification.setProgress(100, progress, false).build());
                    }
                    if (downloadListener != null) downloadListener.onDownload(progress);
                }));
                MAIN.post(() -> {
                    if (nm != null) nm.cancel(NOTIFICATION_ID);
                    // The stub stops here with the file saved, while the library goes on to start
                    // installing the downloaded APK.
                    button.setText("下载完成");
                    if (!updateConfig.force) dialog.dismiss();
                    if (downloadListener != null) downloadListener.onFinish();
                    if (updateConfig.needCheckMd5 && md5Listener != null) {
                        md5Listener.onResult(sameSigner(file));
                    }
                });
            } catch (Exception e) {
                MAIN.post(() -> {
                    if (nm != null) nm.cancel(NOTIFICATION_ID);
                    button.setEnabled(true);
                    button.setText("重试");
                    if (downloadListener != null) downloadListener.onError(e);
                });
            }
        }).start();
    }

    private File apkFile() {
        File dir = updateConfig.apkSavePath != null ? new File(updateConfig.apkSavePath) : app.getCacheDir();
        String name = updateConfig.apkSaveName != null ? updateConfig.apkSaveName : "update";
        return new File(dir, name.endsWith(".apk") ? name : name + ".apk");
    }

    private interface Progress {
        void on(int percent);
    }

    private void fetch(File file, Progress progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + apkUrl);
            }
            long total = connection.getContentLengthLong();
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("can't create " + dir);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        progress.on(percent);
                    }
                }
                if (last != 100) progress.on(100);
            }
        } finally {
            connection.disconnect();
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean sameSigner(File apk) {
        PackageManager pm = app.getPackageManager();
        PackageInfo downloaded = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        try {
            PackageInfo installed = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            return downloaded != null && downloaded.signatures != null && installed.signatures != null
                    && Arrays.equals(downloaded.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
