/*
 * Drives a passenger's real-name check end to end through the real screens and the test server.
 * The profile first reports no real name. An ID number with a bad last character is refused with a
 * toast and the server is left unchanged. A valid number is then sent and stored, and on return
 * the profile reports the record as incomplete. Finally the car row starts the driver's
 * verification screen, which opens with a dialog. Each step depends on the one before, because the
 * same server user and the same profile controller are reused throughout.
 */
package com.mitania.personalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.personalapp.ui.activity.PassengerVerifyNameActivity;
import com.mitania.personalapp.ui.activity.PersonalInfoActivity;
import com.mitania.personalapp.ui.activity.VerifyNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A passenger without a real name verifies it from the profile's real-name row. */
@RunWith(RobolectricTestRunner.class)
public class PassengerRealNameTest {

    @Test
    public void realNameIsAcceptedAndAMalformedIdRefused() throws Exception {
        AppHost.start();
        AppHost.loggedIn("13800000002", "Pass2024");
        // The passenger role is written to the cache before the main screen and the profile are
        // built, so both start with that role already in place.
        CacheUtil.INSTANCE.userRolesValue("PASSENGER");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<PersonalInfoActivity> opened = ProfileTest.openProfile(main);
        PersonalInfoActivity profile = opened.get();
        TextView status = profile.findViewById(R.id.personal_tv_name_verified_status);
        // Starting point: the seeded account has no real name, which matches the server's
        // hasRealName of "NO" checked further down.
        assertEquals("未实名", status.getText().toString());

        profile.findViewById(R.id.personal_rl_name_verified).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PassengerVerifyNameActivity.class.getName(), started.getComponent().getClassName());
        // The form is built from the exact intent the row's tap produced, so any extras the row
        // put on it reach the form as they would in the app.
        PassengerVerifyNameActivity verify = Robolectric.buildActivity(PassengerVerifyNameActivity.class, started).setup().get();
        ((EditText) verify.findViewById(R.id.pass_verify_et_name)).setText("陈静");
        EditText id = verify.findViewById(R.id.pass_verify_et_number);

        // A wrong check digit: the form refuses it and sends nothing.
        id.setText("110105194912310021");
        verify.findViewById(R.id.verify_car_btn_submit).performClick();
        assertTrue(AppHost.waitFor(() -> "请输入正确身份证号".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(verify.isFinishing());
        // The server field is still "NO" after the toast, which shows the form refused the number
        // before any request was sent.
        assertEquals("NO", AppHost.server().user("13800000002").get("hasRealName").getAsString());

        // The first 17 digits are the same as in the refused number and only the last character
        // changes, so the earlier refusal comes from that character alone.
        id.setText("11010519491231002X");
        verify.findViewById(R.id.verify_car_btn_submit).performClick();
        // Submission is asynchronous, so the test waits for the form to finish before it reads the
        // toast and the server record.
        assertTrue(AppHost.waitFor(verify::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("陈静", AppHost.server().user("13800000002").get("fullName").getAsString());

        // Back on the profile, the real name is there (the ID card photos are still to come).
        opened.pause().resume();
        // The pause and resume run the profile's resume path again; the status is polled because
        // the refreshed data arrives asynchronously.
        assertTrue(AppHost.waitFor(() -> "待完善".equals(status.getText().toString())));

        // Becoming a driver from the car row asks for the ID card first, saying why.
        profile.findViewById(R.id.personal_rl_car_verified).performClick();
        // The driver screen is built from the intent the profile itself started, so its dialog can
        // be checked as soon as setup ends.
        Intent driver = shadowOf(profile).getNextStartedActivity();
        Robolectric.buildActivity(VerifyNameActivity.class, driver).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
