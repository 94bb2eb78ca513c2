package com.mitania.personalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitania.corelibrary.base.entity.UserInfo;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.jumpool.ui.view.JPNavigationView;
import com.mitania.personalapp.databinding.FragmentVerifyCarDriverLicenceBinding;
import com.mitania.personalapp.ui.activity.VerifyCarActivity;
import com.mitania.personalapp.ui.fragment.verifycar.VerifyCarDrivingLicenceFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The car verification, opened from the drawer's driver switch, by the state of the authorization. */
@RunWith(RobolectricTestRunner.class)
public class CarVerificationTest {

    @Before
    public void setUp() {
        AppHost.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static VerifyCarActivity openFromTheDrawer(String phone) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JPNavigationView drawer = main.findViewById(com.mitania.jumpool.R.id.nav_view);
        assertTrue(AppHost.waitFor(() -> "JPVerifyCarActivity".equals(drawer.getDriverStatus())));
        drawer.findViewById(com.mitania.jumpool.R.id.header_ll_change_role).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyCarActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(VerifyCarActivity.class, started).setup().get();
    }

    /** 13800000003 has no password: logged in with an SMS code, keeping token and profile as the app does. */
    private static void loggedInByCode(String phone) throws Exception {
        String codeId = AppHost.send(null, "GET", "op/auth/sendVerifyCode/" + phone, null).get("content").getAsString();
        JsonObject login = AppHost.send(null, "POST", "op/auth/loginByVerifyCode", "{\"mobile\":\"" + phone + "\",\"verifyCodeId\":" + codeId
                + ",\"verifyCode\":\"" + AppHost.server().lastVerifyCode(phone) + "\"}");
        CacheUtil.INSTANCE.setTokenId(login.getAsJsonObject("content").get("token").getAsString());
        CacheUtil.INSTANCE.setUser(new Gson().fromJson(AppHost.server().user(phone), UserInfo.class));
    }

    @Test
    public void draftShowsTheHintAndTheLicenceStepWhichWantsARecognisedLicence() throws Exception {
        AppHost.loggedIn("13900000011", "Ride0011");
        VerifyCarActivity car = openFromTheDrawer("13900000011");
        assertTrue(AppHost.waitFor(() -> car.getSupportFragmentManager().findFragmentByTag("verifyCar") != null));
        VerifyCarDrivingLicenceFragment licence = car.getVerifyDrivingFragment();
        assertTrue(licence.isAdded());
        TextView name = car.findViewById(R.id.verify_car_tv_name);
        assertTrue(AppHost.waitFor(() -> "赵磊".contentEquals(name.getText())));

        // The licence shot with the OCR camera: OCR can't be reached, so the user is asked again.
        licence.getMDatabind().drivingLicenceLcvPhoto.findViewById(R.id.verify_card_iv_handheld).performClick();
        Intent camera = shadowOf(car).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(car).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(AppHost.waitFor(() -> "请重新上传驾驶证".equals(ShadowToast.getTextOfLatestToast())));

        FragmentVerifyCarDriverLicenceBinding form = licence.getMDatabind();
        form.drivingLicenceEtCode.setText("440303199202023456");
        form.drivingLicenceEtCarType.setText("C1");
        form.drivingLicenceEtFristTime.setText("2014-06-01");
        form.drivingLicenceEtValue.setText("2030-06-01");
        form.drivingLicenceBtnNext.performClick();
        assertTrue(AppHost.waitFor(() -> "请上传驾驶证照片".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(licence.isVisible());
        assertEquals("DRAFT", AppHost.server().user("13900000011").get("authDriverStatus").getAsString());
    }

    @Test
    public void pendingIsReviewingUntilTheReviewerRejectsWithAReason() throws Exception {
        loggedInByCode("13800000003");
        VerifyCarActivity first = openFromTheDrawer("13800000003");
        // The review takes a while: the first look finds it under review.
        assertTrue(AppHost.waitFor(() -> first.findViewById(R.id.varify_car_reject_tv_content) == null
                && first.findViewById(R.id.verify_car_fl_scene) != null
                && ((android.view.ViewGroup) first.findViewById(R.id.verify_car_fl_scene)).getChildCount() > 0));
        assertEquals(View.GONE, first.findViewById(R.id.car_real_name).getVisibility());

        VerifyCarActivity again = Robolectric.buildActivity(VerifyCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyCarActivity.class)).setup().get();
        assertTrue(AppHost.waitFor(() -> again.findViewById(R.id.varify_car_reject_tv_content) != null));
        TextView reason = again.findViewById(R.id.varify_car_reject_tv_content);
        assertEquals("行驶证照片不清晰，请重新拍摄上传", reason.getText().toString());

        // Resubmitting goes back to the licence step.
        View resubmit = again.findViewById(R.id.varify_car_reject_btn_submit);
        assertNotNull(resubmit);
        resubmit.performClick();
        assertTrue(AppHost.waitFor(() -> again.getVerifyDrivingFragment().isAdded()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.car_real_name).getVisibility());
    }
}
