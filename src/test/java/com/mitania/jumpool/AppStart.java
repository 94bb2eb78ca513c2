package com.mitania.jumpool;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mitania.corelibrary.utils.CacheUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on the Robolectric host as Android does: the launcher activity of the manifest,
 * with the server stand-in running; activities the app starts are started in turn. After a while
 * it prints which screen is showing and saves a screenshot of it under target/screenshots.
 * Run by the README's start command (not a test: surefire runs it only when named).
 * Options (-D): grant=true: the user granted the permissions the app asks for (on the permission
 * page, so after the welcome pages of an earlier launch); later=true: a later launch (the welcome
 * pages were seen), permissions not granted; login=PHONE/PASSWORD: that account of the server's seed is
 * logged in; seconds=N runs N seconds (default 10).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {
    private final ActivityStack stack = new ActivityStack();

    @Test
    public void start() throws Exception {
        AppHost.start();
        String login = System.getProperty("login");
        if (login != null) {
            String[] account = login.split("/", 2);
            AppHost.loggedIn(account[0], account[1]);
        }
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("grant")) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        }
        if (Boolean.getBoolean("later") || Boolean.getBoolean("grant")) {
            CacheUtil.INSTANCE.setFirst(false);
        }
        // The device's position: near a place of the map stand-in's data file (Shenzhen).
        AppHost.devicePosition(22.5431, 114.0579);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        stack.start(launcher);
        long seconds = Long.getLong("seconds", 10);
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            stack.follow();
        }

        Activity top = stack.top().get();
        StringBuilder showing = new StringBuilder(top.getClass().getSimpleName());
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child.isVisible()) showing.append(" > ").append(child.getClass().getSimpleName());
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            showing.append(" (dialog showing)");
        }
        File png = screenshot(top);
        System.out.println("Showing: " + showing);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static File screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
