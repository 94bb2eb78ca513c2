package com.mitania.jumpool;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.luck.picture.lib.tools.DoubleUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitania.corelibrary.base.ContentProviderx;
import com.mitania.corelibrary.base.entity.UserInfo;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.server.BackendServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The Android host as the app expects it under Robolectric: the manifest's content provider created
 * (Android does it before the app starts, Robolectric leaves it to the test), the normal
 * permissions granted, and the server stand-in running, back at its seed.
 */
public final class AppHost {
    private static BackendServer server;

    private AppHost() {
    }

    public static BackendServer start() {
        Robolectric.setupContentProvider(ContentProviderx.class, "com.mitania.jumpool.contentprovider");
        // Android grants the manifest's normal permissions at install; Robolectric grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH);
        // Each test is a new app process on Android: no event-bus observers of earlier screens, no
        // image loader bound to an earlier test's application, no picker click of an earlier test.
        try {
            java.lang.reflect.Field glide = Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            glide.set(null, null); // not tearDown(): requests of earlier screens still finish on its threads
            Glide.get(RuntimeEnvironment.getApplication()); // also the one that late answers to earlier screens get
            java.lang.reflect.Field bus = LiveEventBusCore.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((java.util.Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
            java.lang.reflect.Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            server = BackendServer.start();
        } else {
            server.reset();
        }
        return server;
    }

    public static BackendServer server() {
        return server;
    }

    /**
     * A user logged in on an earlier start: logs in with the server and keeps the token and the
     * profile as the app keeps them (the login keeps the token, the home the profile).
     */
    public static void loggedIn(String phone, String password) throws Exception {
        JsonObject answer = send(null, "POST", "op/auth/loginByPassword",
                "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        CacheUtil.INSTANCE.setTokenId(answer.getAsJsonObject("content").get("token").getAsString());
        CacheUtil.INSTANCE.setUser(new Gson().fromJson(server.user(phone), UserInfo.class));
    }

    /** One request to the server as a client sends it (x-token when a token is given); returns the answer's envelope. */
    public static JsonObject send(String token, String method, String path, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "mobile/" + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) http.setRequestProperty("x-token", token);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * The device's position, as its GPS reports it.
     */
    public static void devicePosition(double latitude, double longitude) {
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        position.setTime(System.currentTimeMillis());
        position.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(position);
    }

    /**
     * The screen of the navigation graph that MainActivity shows, or null before there is one.
     */
    public static Fragment shownScreen(FragmentActivity main) {
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs the main looper, its clock going along, until the condition holds (answers of the
     * server arrive on other threads), at most 10 s.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10);
    }

    /** The same, at most that many seconds. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
