package com.mitania.jumpool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mitania.corelibrary.base.ContentProviderx;
import com.mitania.server.BackendServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The Android host as the app expects it under Robolectric: the manifest's content provider created
 * (Android does it before the app starts, Robolectric leaves it to the test) and the server
 * stand-in running, back at its seed.
 */
public final class AppHost {
    private static BackendServer server;

    private AppHost() {
    }

    public static BackendServer start() {
        Robolectric.setupContentProvider(ContentProviderx.class, "com.mitania.jumpool.contentprovider");
        if (server == null) {
            server = BackendServer.start();
        } else {
            server.reset();
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds (answers of the server arrive on other
     * threads), at most 10 s.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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
