/*
 * Tests MainActivity on the Robolectric host, with the server put back at its seed before each
 * test. The home shown follows the role cached in CacheUtil, and the drawer shows the logged-in
 * user and the server's service telephone. Some tests go through SplashActivity with permissions
 * granted and the first-launch flag cleared, then build MainActivity from the intent the splash
 * started; others build MainActivity directly. The login round trip runs on ActivityStack so that
 * starts and finishes are carried out. One test reseeds the server under a kept token to get the
 * expired-login dialog.
 */
package com.mitania.jumpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.drvierlib.ui.fragment.DriverFragment;
import com.mitania.homelib.ui.fragment.HomeFragment;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.jumpool.ui.activity.SplashActivity;
import com.mitania.jumpool.ui.view.JPNavigationView;
import com.mitania.signlib.ui.activity.LoginActivity;
import com.mitania.weightlibrary.PassWordEyeView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainActivity: the home of the cached role, the drawer, the login-expired dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        AppHost.start();
    }

    /** A later launch with the permissions granted: the splash goes on to MainActivity. */
    private static MainActivity startThroughSplash() {
        // Granted up front so the splash goes on without a permission page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        // Marks the welcome pages as seen, so the splash goes to MainActivity instead.
        CacheUtil.INSTANCE.setFirst(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock on 1.5 s; the splash must finish within that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Built from the splash's intent so its extras carry over.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void passengerSeesThePassengerHome() {
        MainActivity main = startThroughSplash();
        // No role is set in this test, and the passenger home is expected.
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof HomeFragment));
    }

    @Test
    public void driverSeesTheDriverHome() throws Exception {
        // The role is cached before the splash runs, so MainActivity reads DRIVER when it is
        // created.
        CacheUtil.INSTANCE.setUserRoles("DRIVER");
        AppHost.loggedIn("13800000001", "Abc12345");
        MainActivity main = startThroughSplash();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof DriverFragment));
    }

    @Test
    public void roleSwitchInTheDrawerChangesTheHome() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        // Built directly, skipping the splash, since only the drawer is exercised.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.header_tv_change_role);
        // Waits for both the passenger home and the drawer label offering the driver switch, so
        // the click below starts from the passenger role.
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof HomeFragment
                && main.getString(R.string.switch_driver).contentEquals(label.getText())));

        main.findViewById(R.id.header_ll_change_role).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof DriverFragment));
        // The switch is also written to CacheUtil, the value that picks the home on a later start.
        assertEquals("DRIVER", CacheUtil.INSTANCE.getUserRoles());
        assertEquals(main.getString(R.string.switch_passenger), label.getText().toString());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back only arms the exit. No looper time passes between the two calls, so the
        // second one finishes the activity.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The person icon of a logged-out home opens the login; the login brings back the one home. */
    @Test
    public void loginFromTheHomeLeavesOneHomeOfTheUser() {
        // ActivityStack carries out the LoginActivity start and its finish back to MainActivity,
        // which a plain built activity would only record.
        ActivityStack stack = new ActivityStack();
        stack.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = (MainActivity) stack.top().get();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof HomeFragment));
        AppHost.shownScreen(main).requireView().findViewById(R.id.toolbar_iv_person).performClick();
        // Starts the LoginActivity that the person icon's click recorded.
        stack.follow();
        Activity login = stack.top().get();
        assertTrue(login instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13800000002");
        // Runs posted main-thread work, so whatever the typed phone number triggers is done before
        // next is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_btn_next).performClick();
        // The password page appears only after next, so its eye view is waited on before typing.
        assertTrue(AppHost.waitFor(() -> login.findViewById(R.id.pwd_v_pwd_eye) != null));
        ((PassWordEyeView) login.findViewById(R.id.pwd_v_pwd_eye)).getWeightEt().setText("Pass2024");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.pwd_btn_next).performClick();

        TextView nickName = main.findViewById(R.id.header_tv_nickname);
        // The expected nickname is read from the server's seed rather than written here.
        String expected = AppHost.server().user("13800000002").get("nickName").getAsString();
        // follow runs inside the wait, so the activities the login starts and finishes are handled
        // as they come. A size of 1 shows the login left a single MainActivity, not a second one.
        assertTrue(AppHost.waitFor(() -> {
            stack.follow();
            return stack.size() == 1 && expected.contentEquals(nickName.getText());
        }));
        assertTrue(AppHost.shownScreen(main) instanceof HomeFragment);
        // Two back presses leave the app; after follow drops the finished activity the stack is
        // empty.
        main.onBackPressed();
        main.onBackPressed();
        stack.follow();
        assertEquals(0, stack.size());
    }

    @Test
    public void deviceInfoIsUploadedAfterThePermissionRequest() {
        MainActivity main = startThroughSplash();
        // The server's device list stays empty until the app uploads the device info, which
        // happens after the permission request.
        assertTrue(AppHost.waitFor(() -> !AppHost.server().devices().isEmpty()));
    }

    @Test
    public void drawerShowsTheUserAndTheServiceTelephone() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JPNavigationView drawer = main.findViewById(R.id.nav_view);

        // The service telephone comes from the server, so it is waited on. The nickname and the
        // masked phone, first three and last four digits around four asterisks, are checked once
        // it has arrived.
        assertTrue(AppHost.waitFor(() -> "400-820-6688".equals(drawer.getServiceTel())));
        assertEquals("李明", ((TextView) drawer.findViewById(R.id.header_tv_nickname)).getText().toString());
        assertEquals("138****0001", ((TextView) drawer.findViewById(R.id.header_tv_phone)).getText().toString());
    }

    @Test
    public void notLoggedInAnswerShowsTheLoginDialog() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        AppHost.start(); // the server is back at its seed: the kept token is no longer a login
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The dialog appears only after the server rejects the kept token, so it is waited on.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts LoginActivity, whose intent Robolectric records instead of
        // launching.
        dialog.findViewById(com.mitania.weightlibrary.R.id.message_tv_confirm).performClick();

        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
