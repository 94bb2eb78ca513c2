/*
 * Exercises the login flow of LoginActivity under Robolectric, against the BackendServer that
 * AppHost.start returns. It covers phone entry, a password or an SMS code, setting or changing the
 * password, and the hand-off to MainActivity. The helpers type into views and pump the main
 * looper, and waitUntil also moves the looper clock so delayed sends happen. loginWithPassword
 * chains enterPhone, the password field and the login button, and serves both as a test and as the
 * precondition for a later step. Outcomes are checked in CacheUtil, in the server's user record,
 * and in the intents recorded for started activities.
 */
package com.mitania.signlib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mitania.corelibrary.base.AppViewModel;
import com.mitania.corelibrary.base.MyApp;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.jumpool.AppHost;
import com.mitania.server.BackendServer;
import com.mitania.signlib.ui.activity.LoginActivity;
import com.mitania.signlib.ui.fragment.LoginPwdFragment;
import com.mitania.weightlibrary.PassWordEyeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The login screens, through LoginActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Matched against the class name of each started intent's component in startedMain.
     */
    private static final String MAIN = "com.mitania.jumpool.ui.activity.MainActivity";
    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server for each test. Unlike the settings tests, nobody is logged in beforehand.
        server = AppHost.start();
    }

    @Test
    public void passwordLoginKeepsTokenAndOpensMain() {
        // Set before the login, so the test can find this value in the server's pushDevice record
        // afterwards.
        appViewModel().setShareRegistrationID("reg-13800000001");
        Activity login = loginWithPassword("13800000001", "Abc12345");

        assertTrue(login.isFinishing());
        // The cached token must equal the token the server stored for this user.
        assertEquals(server.user("13800000001").get("token").getAsString(), CacheUtil.INSTANCE.getTokenId());
        assertTrue(CacheUtil.INSTANCE.isLogin());
        assertEquals("reg-13800000001",
                server.user("13800000001").getAsJsonObject("pushDevice").get("registrationId").getAsString());
    }

    @Test
    public void malformedNumberIsRefusedAndTheButtonReleased() {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The number has eleven digits but is refused all the same. The phone field stays on
        // screen and the button is enabled again, so the user can retry.
        type(login.findViewById(R.id.login_et_phone), "12345678901");
        login.findViewById(R.id.login_btn_next).performClick();
        waitUntil(() -> "请输入正确手机号".equals(ShadowToast.getTextOfLatestToast()));

        assertNotNull(login.findViewById(R.id.login_et_phone));
        assertTrue(login.findViewById(R.id.login_btn_next).isEnabled());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        enterPhone(login, "13800000001");
        type(passwordField(login, R.id.pwd_v_pwd_eye), "Wrong999");
        login.findViewById(R.id.pwd_btn_next).performClick();
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.pwd_v_pwd_eye));
        // Drains the started intents: a wrong password leaves MainActivity unstarted and the token
        // empty.
        assertFalse(startedMain());
        assertEquals("", CacheUtil.INSTANCE.getTokenId());
    }

    @Test
    public void passwordCutBelowSixCharactersDisablesLoginAndIsKeptAsTyped() {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        enterPhone(login, "13800000001");
        type(passwordField(login, R.id.pwd_v_pwd_eye), "Abc12345");
        // The button is enabled with eight characters and disabled once the text is cut to five.
        assertTrue(login.findViewById(R.id.pwd_btn_next).isEnabled());
        type(passwordField(login, R.id.pwd_v_pwd_eye), "Abc12");

        assertFalse(login.findViewById(R.id.pwd_btn_next).isEnabled());
        LoginPwdFragment screen = (LoginPwdFragment) AppHost.shownScreen((LoginActivity) login);
        // The view model keeps the five-character value as typed, even though the button is
        // disabled.
        assertEquals("Abc12", screen.getMViewModel().getPwd().getValue());
    }

    @Test
    public void smsLoginOfNewNumberSetsPassword() {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // A new number leads to the code screen, and the accepted code to the set-password screen.
        enterPhone(login, "13712345678");
        enterSmsCode(login, "13712345678");
        waitUntil(() -> login.findViewById(R.id.setting_v_pwd_eye) != null);
        type(passwordField(login, R.id.setting_v_pwd_eye), "Start2024");
        login.findViewById(R.id.setting_pwd_btn_next).performClick();
        waitUntil(login::isFinishing);

        assertStartedMain();
        // The password just set is what the server now holds for the new number.
        assertEquals("Start2024", server.user("13712345678").get("password").getAsString());
        assertEquals(server.user("13712345678").get("token").getAsString(), CacheUtil.INSTANCE.getTokenId());
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheNewOneLogsIn() {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        enterPhone(login, "13800000002");
        // "Forget password" on the password screen leads into the same code flow as a new number.
        login.findViewById(R.id.pwd_tv_forget_pwd).performClick();
        enterSmsCode(login, "13800000002");
        waitUntil(() -> login.findViewById(R.id.setting_v_pwd_eye) != null);
        type(passwordField(login, R.id.setting_v_pwd_eye), "Fresh2025");
        login.findViewById(R.id.setting_pwd_btn_next).performClick();
        waitUntil(login::isFinishing);
        assertStartedMain();

        // A full password login with the new value must succeed, proving the server replaced the
        // old one.
        assertTrue(loginWithPassword("13800000002", "Fresh2025").isFinishing());
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        // Logs in first, so the update screen runs with a cached token.
        loginWithPassword("13800000001", "Abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("startFragment", "/sign/ui/fragment/UpdateLoginPwdFragment");
        Activity update = start(intent);
        type(passwordField(update, R.id.update_pwd_v_old_pwd), "Abc12345");
        type(passwordField(update, R.id.update_pwd_v_new_pwd), "Newer2025");
        update.findViewById(R.id.update_pwd_btn_next).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message_tv_confirm) != null);
        // The confirm dialog appears only after the server accepts the change, and its click
        // finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.message_tv_confirm).performClick();

        assertTrue(update.isFinishing());
        assertEquals("Newer2025", server.user("13800000001").get("password").getAsString());
    }

    /** Phone number, next, password, login: returns the login activity after MainActivity was started. */
    private Activity loginWithPassword(String phone, String password) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        enterPhone(login, phone);
        type(passwordField(login, R.id.pwd_v_pwd_eye), password);
        login.findViewById(R.id.pwd_btn_next).performClick();
        // Waits for the finish and then checks the recorded intents for MainActivity.
        waitUntil(login::isFinishing);
        assertStartedMain();
        return login;
    }

    /** Types the phone on the first screen and waits for the screen the server's answer leads to. */
    private void enterPhone(Activity login, String phone) {
        type(login.findViewById(R.id.login_et_phone), phone);
        login.findViewById(R.id.login_btn_next).performClick();
        // The phone field disappears once the next fragment replaces the first screen.
        waitUntil(() -> login.findViewById(R.id.login_et_phone) == null);
    }

    /** Waits for the SMS the code screen asked for, then types the code it holds, as the user would. */
    private void enterSmsCode(Activity login, String phone) {
        // Both the code view and the sent toast must be present: the view alone can show before
        // the server has produced a code.
        waitUntil(() -> login.findViewById(R.id.code_v_verify) != null
                && "发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(login.findViewById(R.id.code_v_verify), server.lastVerifyCode(phone));
    }

    private static Activity start(Intent intent) {
        // setup runs the activity through create, start and resume, and the idle then runs what
        // those steps posted.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static EditText passwordField(Activity activity, int id) {
        return ((PassWordEyeView) activity.findViewById(id)).getWeightEt();
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    private static void assertStartedMain() {
        assertTrue("MainActivity was not started", startedMain());
    }

    /** Whether MainActivity was among the activities started since the last look (the login screen also asks for permissions). */
    private static boolean startedMain() {
        boolean started = false;
        Intent next;
        // ORs over every queued intent, so an intent started alongside MainActivity cannot hide
        // it. The queue is left empty, so the next call sees only newer intents.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started |= next.getComponent() != null && MAIN.equals(next.getComponent().getClassName());
        }
        return started;
    }

    private static AppViewModel appViewModel() {
        // The application is cast to MyApp to reach its AppViewModel provider.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        return app.getAppViewModelProvider().get(AppViewModel.class);
    }

    /** Runs the main looper (its clock too: the screens wait 1 s before they send) until done, 10 s at most. */
    private static void waitUntil(BooleanSupplier done) {
        // The deadline is wall-clock time. Each pass moves the looper clock 100 ms, so a 1 s delay
        // needs about ten passes, well inside the 10 s limit.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // The latest toast goes into the failure message, since the screens report most errors
            // through toasts.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short sleep gives work on other threads time to post its results to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
