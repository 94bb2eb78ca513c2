/*
 * Drives the settings screens end to end under Robolectric, against the BackendServer that
 * AppHost.start returns. Each test reaches SettingActivity in one of two ways: through
 * MainActivity's drawer, or through an ARouter route that names a start fragment. It then clicks
 * and types into the real views and checks the result both on screen and in the user record the
 * server keeps. Robolectric records started intents instead of launching them, so started() builds
 * each activity from its intent, and the helpers pump the main looper so posted work and dialogs
 * settle. The tests share only the server and the login made before each one.
 */
package com.mitania.settinglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.JsonObject;
import com.mitania.corelibrary.utils.ArouterUtils;
import com.mitania.corelibrary.utils.CacheUtil;
import com.bigkoo.pickerview.lib.WheelView;
import com.mitania.homelib.ui.activity.SelectAdActivity;
import com.mitania.homelib.ui.fragment.HomeFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.server.BackendServer;
import com.mitania.settinglib.ui.activity.SettingActivity;
import com.mitania.settinglib.ui.fragment.AccountSecurityFragment;
import com.mitania.settinglib.ui.fragment.FaceBackFragment;
import com.mitania.settinglib.ui.fragment.InputPayInfoFragment;
import com.mitania.settinglib.ui.fragment.SettingFragment;
import com.mitania.settinglib.ui.fragment.UpdatePayPwdFragment;
import com.mitania.weightlibrary.PassWordEyeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screens, opened as the app opens them: from the drawer, or by route with a start screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The phone used to log in, and also the key for server.user, so every server-side check reads
     * the record of this same account.
     */
    private static final String PHONE = "13800000001";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server comes first, because the returned instance is what every later assertion
        // reads.
        server = AppHost.start();
        AppHost.loggedIn(PHONE, "Abc12345");
        AppHost.devicePosition(22.5431, 114.0579);
    }

    @Test
    public void logOutClearsTheLoginAndTheHomeShowsNobody() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sets the baseline for the last assertion: the ordering card must first be seen VISIBLE,
        // or the later GONE check could pass before the card was ever shown.
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof HomeFragment
                && main.findViewById(com.mitania.homelib.R.id.cardView_ordering).getVisibility() == View.VISIBLE));
        SettingActivity settings = openFromDrawer(main);
        // The avatar the profile page keeps (in the same preferences as the login).
        app().getSharedPreferences("", 0).edit().putString("userAvator", "https://img.example/a.png").commit();

        settings.findViewById(R.id.setting_btn_exit).performClick();
        // The exit button opens a message dialog, and confirm() clicks its confirm view.
        confirm();

        assertTrue(AppHost.waitFor(settings::isFinishing));
        assertFalse(CacheUtil.INSTANCE.isLogin());
        assertEquals("", CacheUtil.INSTANCE.getTokenId());
        assertEquals("PASSENGER", CacheUtil.INSTANCE.getUserRoles());
        // The key is expected to hold an empty string, not to be removed; with the default of
        // null, a removed key would fail here.
        assertEquals("", app().getSharedPreferences("", 0).getString("userAvator", null));
        // The home screen, still alive under the finished settings, hides its ordering card once
        // the login is gone.
        assertTrue(AppHost.waitFor(() -> main.findViewById(com.mitania.homelib.R.id.cardView_ordering).getVisibility() == View.GONE));
    }

    @Test
    public void travelSettingsAreSavedAndReadBack() {
        // The homes' commute card opens the travel settings by route; save closes the activity.
        ArouterUtils.INSTANCE.startArouterAvtiviytoF(app(), "/settinglib/ui/activity/SettingActivity", "TravleSettingFragment");
        SettingActivity settings = started(SettingActivity.class);
        // The end name and the 08:30 time come from the travel setting the server already holds
        // for this user.
        assertTrue(AppHost.waitFor(() -> "宝安中心".equals(text(settings, R.id.travle_tv_end_name))));
        assertEquals("08:30", text(settings, R.id.travle_tv_go_work));

        settings.findViewById(R.id.travle_rl_end).performClick();
        // Clicking the end row starts SelectAdActivity, and typing a query fills its list.
        // Clicking the first row carries that place back to the still-open settings screen.
        SelectAdActivity select = started(SelectAdActivity.class);
        ((EditText) select.findViewById(com.mitania.homelib.R.id.toolbar_et_search)).setText("深圳北站");
        RecyclerView places = select.findViewById(com.mitania.homelib.R.id.select_rv_location);
        assertTrue(AppHost.waitFor(() -> places.getChildCount() > 0));
        places.getChildAt(0).performClick();
        assertTrue(AppHost.waitFor(() -> "深圳北站".equals(text(settings, R.id.travle_tv_end_name))));

        // The time picker opens inside the settings activity. Hour index 7 and minute index 45,
        // then submit, give "07:45", the value later asserted as onDutyTime.
        settings.findViewById(R.id.travle_rl_go_work).performClick();
        ((WheelView) settings.findViewById(com.bigkoo.pickerview.R.id.hour)).setCurrentItem(7);
        ((WheelView) settings.findViewById(com.bigkoo.pickerview.R.id.min)).setCurrentItem(45);
        settings.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        // The enter button saves the setting and finishes the activity.
        settings.findViewById(R.id.travle_btn_enter).performClick();
        assertTrue(AppHost.waitFor(settings::isFinishing));

        // Only the end place and the on-duty time were edited, so the company place and the
        // off-duty time must come back as they were.
        JsonObject kept = server.user(PHONE).getAsJsonObject("travelSetting");
        assertEquals("深圳北站", kept.getAsJsonObject("homeCoord").get("placeInfo").getAsString());
        assertEquals("深圳湾科技园", kept.getAsJsonObject("companyCoord").get("placeInfo").getAsString());
        assertEquals("07:45", kept.get("onDutyTime").getAsString());
        assertEquals("18:00", kept.get("offDutyTime").getAsString());

        // A fresh MainActivity and drawer path reads the setting again, not the finished
        // activity's fields.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity again = openFromDrawer(main);
        again.findViewById(R.id.setting_rl_travle_setting).performClick();
        assertTrue(AppHost.waitFor(() -> "深圳北站".equals(text(again, R.id.travle_tv_end_name))
                && "07:45".equals(text(again, R.id.travle_tv_go_work))));
    }

    @Test
    public void payPasswordIsSetThroughIdCodeAndSixDigitsThenAWrongIdIsRefused() {
        // The wallet and the payment sheets open the pay password by route; done closes the activity.
        ArouterUtils.INSTANCE.startArouterAvtiviytoF(app(), "/settinglib/ui/activity/SettingActivity", "PayPwdFragment");
        SettingActivity settings = started(SettingActivity.class);
        // The name and the title are filled from this user's profile and from the screen's set
        // mode.
        assertTrue(AppHost.waitFor(() -> "李明".equals(text(settings, R.id.pay_pwd_tv_name))));
        assertEquals("设置支付密码", text(settings, R.id.toolbar_tv_title));
        // The ID card entered here matches the profile, so enter leads on to the code screen and
        // the server sends a code.
        type(settings.findViewById(R.id.pay_pwd_et_id_card), "44030519900101123X");
        settings.findViewById(R.id.pay_pwd_btn_enter).performClick();

        assertTrue(AppHost.waitFor(() -> settings.findViewById(R.id.code_v_verify) != null
                && "发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        // server.lastVerifyCode returns the code the server sent, so the test types what the user
        // would have received.
        type(settings.findViewById(R.id.code_v_verify), server.lastVerifyCode(PHONE));
        // A correct code replaces the screen with UpdatePayPwdFragment, where both password fields
        // must hold the same six digits.
        assertTrue(AppHost.waitFor(() -> shown(settings) instanceof UpdatePayPwdFragment));
        type(password(settings, R.id.pay_pwd_eye_new_pwd), "135790");
        type(password(settings, R.id.pay_pwd_eye_enter_pwd), "135790");
        settings.findViewById(R.id.pay_pwd_btn_next).performClick();
        assertTrue(AppHost.waitFor(settings::isFinishing));
        // The new pay password is read straight from the server's user record.
        assertEquals("135790", server.user(PHONE).get("payPassword").getAsString());

        // Changing it from account security, which lets a verified user in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity again = openFromDrawer(main);
        again.findViewById(R.id.setting_rl_account).performClick();
        // The wait includes isRealName, because the pay-password click only routes to the change
        // screen once the profile reports the user as verified.
        assertTrue(AppHost.waitFor(() -> shown(again) instanceof AccountSecurityFragment
                && ((AccountSecurityFragment) shown(again)).isRealName()));
        again.findViewById(R.id.account_rl_pay_pwd).performClick();
        assertTrue(AppHost.waitFor(() -> "修改支付密码".equals(text(again, R.id.toolbar_tv_title))));
        type(again.findViewById(R.id.pay_pwd_et_id_card), "440304198805052343");
        again.findViewById(R.id.pay_pwd_btn_enter).performClick();
        // A different ID number is refused with a toast, and the screen stays on
        // InputPayInfoFragment without moving on to the code step.
        assertTrue(AppHost.waitFor(() -> "身份证号与实名信息不一致".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shown(again) instanceof InputPayInfoFragment);
    }

    @Test
    public void payPasswordWithoutRealNameAsksForVerificationInstead() throws Exception {
        // Logs in a second account, replacing the one from setUp; its profile is not verified.
        AppHost.loggedIn("13800000002", "Pass2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openFromDrawer(main);
        settings.findViewById(R.id.setting_rl_account).performClick();
        // The profile has arrived (not verified), not merely the default before it.
        assertTrue(AppHost.waitFor(() -> shown(settings) instanceof AccountSecurityFragment
                && ((AccountSecurityFragment) shown(settings)).getMViewModel().getUserInfo().getValue() != null));

        settings.findViewById(R.id.account_rl_pay_pwd).performClick();
        // Idling lets the dialog the click posts actually show before ShadowDialog reads it.
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("为了您的安全,请实名认证后修改支付密码", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.mitania.weightlibrary.R.id.message_tv_message)).getText().toString());
        // No navigation happened: the account security screen is still the one shown.
        assertTrue(shown(settings) instanceof AccountSecurityFragment);
    }

    @Test
    public void feedbackIsKeptAndAnEmptyOneRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openFromDrawer(main);
        settings.findViewById(R.id.setting_rl_faceback).performClick();
        assertTrue(AppHost.waitFor(() -> shown(settings) instanceof FaceBackFragment));
        RecyclerView tags = settings.findViewById(R.id.face_back_rv_tags);
        // Four tags must have arrived from the server before the second one can be clicked and
        // checked as selected.
        assertTrue(AppHost.waitFor(() -> tags.getChildCount() == 4));
        tags.getChildAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> tags.getChildAt(1).isSelected()));

        settings.findViewById(R.id.face_back_btn_submit).performClick();
        // The empty description is refused during the click itself, so this is read without
        // waiting.
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(settings) instanceof FaceBackFragment);

        type(settings.findViewById(R.id.face_back_et_content), "上车点定位偏了两百米");
        settings.findViewById(R.id.face_back_btn_submit).performClick();
        // A successful submit returns to the settings list.
        assertTrue(AppHost.waitFor(() -> shown(settings) instanceof SettingFragment));
        JsonObject kept = server.user(PHONE).getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("上车点定位偏了两百米", kept.get("feedbackContent").getAsString());
        // templateIdList carries the id of the tag that was clicked.
        assertEquals(112, kept.getAsJsonArray("templateIdList").get(0).getAsLong());
        // A single stored feedback shows that the refused empty submit saved nothing.
        assertEquals(1, server.user(PHONE).getAsJsonArray("feedbacks").size());
    }

    @Test
    public void aboutShowsTheServiceNumberAndANewerVersion() throws Exception {
        // An older install than the server's latest release (version 1).
        PackageInfo installed = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // versionCode 0 is below the server's latest release, so the update hint appears. The name
        // "0.9" is shown with a V prefix, as "V0.9".
        installed.versionCode = 0;
        installed.versionName = "0.9";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openFromDrawer(main);
        settings.findViewById(R.id.setting_rl_about).performClick();

        assertTrue(AppHost.waitFor(() -> "400-820-6688".equals(text(settings, R.id.about_us_tv_service_tel))
                && settings.findViewById(R.id.about_us_iv_update_hint).getVisibility() == View.VISIBLE));
        assertEquals("V0.9", text(settings, R.id.about_us_tv_version_code));

        settings.findViewById(R.id.about_us_tv_service_tel).performClick();
        idle();
        // MainActivity's own version check may show its dialog meanwhile: the call dialog is the last MaterialDialog.
        MaterialDialog call = null;
        // Takes the last MaterialDialog in show order, skipping any dialog MainActivity opened for
        // its own check.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof MaterialDialog) call = (MaterialDialog) shown;
        }
        // The positive action starts ACTION_DIAL with a tel: URI of the shown number, which only
        // opens the dialer.
        DialogActionExtKt.getActionButton(call, WhichButton.POSITIVE).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-6688", dial.getData().toString());

        // This row opens the update AlertDialog, whose positive button carries the expected label.
        settings.findViewById(R.id.about_us_cl_two).performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("立即更新", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    /** The drawer's settings entry, and the activity its route starts. */
    private static SettingActivity openFromDrawer(MainActivity main) {
        // The drawer item starts SettingActivity by intent, and the wait ensures SettingFragment
        // is the first screen shown.
        main.findViewById(com.mitania.jumpool.R.id.menu_ll_setting).performClick();
        SettingActivity settings = started(SettingActivity.class);
        assertTrue(AppHost.waitFor(() -> shown(settings) instanceof SettingFragment));
        return settings;
    }

    /** Builds the activity of the kind most recently started, from the intent the app started it with. */
    private static <T extends android.app.Activity> T started(Class<T> kind) {
        // Idling first lets any posted startActivity calls run, so their intents are queued.
        idle();
        Intent intent;
        // Drains Robolectric's started-intent queue and returns the first queued intent of the
        // given class. Non-matching intents ahead of it are consumed and dropped.
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && kind.getName().equals(intent.getComponent().getClassName())) {
                // Building from the app's own intent keeps its extras, such as the start fragment.
                T activity = Robolectric.buildActivity(kind, intent).setup().get();
                idle();
                return activity;
            }
        }
        throw new AssertionError(kind.getSimpleName() + " was not started");
    }

    private static Fragment shown(SettingActivity settings) {
        return AppHost.shownScreen(settings);
    }

    private static void confirm() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.mitania.weightlibrary.R.id.message_tv_confirm).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns null while the view is absent, so waitFor checks that put the expected text
        // first can poll safely before the screen exists.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static EditText password(android.app.Activity activity, int id) {
        // The password views wrap an EditText, and text is typed into that inner field.
        return ((PassWordEyeView) activity.findViewById(id)).getWeightEt();
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
        // Idling after setText runs the work that the text watchers post, such as enabling
        // buttons.
        idle();
    }

    private static void idle() {
        // Runs only the main-looper tasks due at the current clock; it does not advance time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
