/*
 * Exercises the app's start flow under Robolectric. It checks which page the splash leads to,
 * given the first-launch flag in CacheUtil and the granted permissions, what the permission page's
 * buttons do, and how the agreement page loads its text. Tests advance time by idling the main
 * looper, either fully or for a fixed span, so that delayed navigation from the splash can be seen
 * or ruled out. Started activities are read back through nextStarted, which consumes each entry it
 * returns. The agreement text is compared with the seed.json test resource.
 */
package com.mitania.jumpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.homelib.ui.activity.WebViewActivity;
import com.mitania.jumpool.ui.activity.ApplyPermissionActivity;
import com.mitania.jumpool.ui.activity.SplashActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's start: splash, welcome pages, permission page, agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        AppHost.start();
    }

    /**
     * Pops the oldest activity start recorded by the shadow application, or null when none is
     * left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsWelcomePagesAndJoinLeadsToPermissionPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drains pending main-thread work so the welcome pages are set up before their visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.banner_view).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_iv_background_image).getVisibility());

        splash.findViewById(R.id.welcome_join).performClick();

        assertEquals(ApplyPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Tapping join must clear the first-launch flag, so that a later launch skips the welcome
        // pages.
        assertTrue("the welcome pages are shown once", !CacheUtil.INSTANCE.isFirst());
    }

    @Test
    public void laterLaunchWithoutPermissionsGoesToPermissionPage() {
        CacheUtil.INSTANCE.setFirst(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the first-launch flag cleared, the splash must show its background image rather
        // than the welcome pages.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_iv_background_image).getVisibility());

        // No permissions are granted in this test, so after one second of looper time the splash
        // must have moved on to the permission page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Intent next = nextStarted();
        assertEquals(ApplyPermissionActivity.class.getName(), next.getComponent().getClassName());
        // On this path the permission page is opened with a bundle extra whose inNumber string is
        // second.
        assertEquals("second", next.getBundleExtra("bundle").getString("inNumber"));
    }

    @Test
    public void backOnTheSplashBeforeItsDelayOpensNoMainPage() {
        CacheUtil.INSTANCE.setFirst(false);
        // All six permissions the permission page asks for are granted here, so only the user
        // leaving keeps the splash from navigating onward.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Half a second in, the user presses back and the activity is torn down. The further 1500
        // ms runs out any delay still pending, so a start the splash queued would show up in
        // nextStarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        splash.get().getOnBackPressedDispatcher().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertNull("the user has left: no page opens", nextStarted());
    }

    @Test
    public void agreementPageShowsTheServersTextForItsType() throws Exception {
        ApplyPermissionActivity permission = Robolectric.buildActivity(ApplyPermissionActivity.class).setup().get();
        // The protocol link must start WebViewActivity. Robolectric only records the start, so the
        // page is then built by hand from that intent.
        permission.findViewById(R.id.permission_tv_protocol).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        ShadowWebView webView = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view));
        // The text arrives asynchronously, so the test waits until the web view has been given
        // data through loadDataWithBaseURL.
        assertTrue(AppHost.waitFor(() -> webView.getLastLoadDataWithBaseURL() != null));

        // The loaded data must equal the copyWritingContentCn of the USER_AGREEMENT entry in
        // seed.json.
        assertEquals(seedText("USER_AGREEMENT"), webView.getLastLoadDataWithBaseURL().data);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.toolbar_tv_title)).getText().toString());
    }

    @Test
    public void agreeAsksForThePermissionsAndClosesThePageWhenAllAreGranted() {
        ApplyPermissionActivity permission = Robolectric.buildActivity(ApplyPermissionActivity.class).setup().get();
        permission.findViewById(R.id.permission_btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // Agreeing must ask for all six permissions in one request.
        assertEquals(6, request.requestedPermissions.length);
        // Robolectric does not answer permission requests. So the permissions are granted on the
        // shadow, to keep later checks consistent, and the result is then delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so this
        // reports every requested permission as granted.
        int[] granted = new int[request.requestedPermissions.length];
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(permission.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.welcome_join).performClick();
        // The permission page is built from the intent the splash started. Declining must then
        // finish both activities, not only the permission page.
        ApplyPermissionActivity permission = Robolectric.buildActivity(ApplyPermissionActivity.class, nextStarted()).setup().get();

        permission.findViewById(R.id.permission_btn_unagree).performClick();

        assertTrue(permission.isFinishing());
        assertTrue(splash.isFinishing());
    }

    /**
     * Reads seed.json from the test classpath and returns
     * copyWritings.<type>.copyWritingContentCn. A missing resource or key makes the call throw
     * instead of returning null.
     */
    private static String seedText(String type) throws Exception {
        try (InputStreamReader in = new InputStreamReader(StartTest.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            return seed.getAsJsonObject("copyWritings").getAsJsonObject(type).get("copyWritingContentCn").getAsString();
        }
    }
}
