package com.mitania.personalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.jumpool.ui.view.JPNavigationView;
import com.mitania.personalapp.ui.activity.VerifyNameActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A passenger becomes a driver from the drawer: the real-name form with its ID card photos. Baidu
 * OCR can't be reached here, so the ID card sides are never recognised and never uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverRealNameTest {

    @Test
    public void idCardSidesUnrecognisedLeaveTheFormRefused() throws Exception {
        AppHost.start();
        AppHost.loggedIn("13800000002", "Pass2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JPNavigationView drawer = main.findViewById(com.mitania.jumpool.R.id.nav_view);
        assertTrue(AppHost.waitFor(() -> "VerifyNameActivity".equals(drawer.getDriverStatus())));
        drawer.findViewById(com.mitania.jumpool.R.id.header_ll_change_role).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyNameActivity.class.getName(), started.getComponent().getClassName());
        VerifyNameActivity verify = Robolectric.buildActivity(VerifyNameActivity.class, started).setup().get();
        // The drawer's way in says why the form comes first.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The front of the ID card, shot with the OCR camera: OCR answers with its error.
        verify.findViewById(R.id.verify_name_lcv_front).findViewById(R.id.verify_card_iv_handheld).performClick();
        Intent camera = shadowOf(verify).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File front = new File(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
        Files.copy(ProfileTest.devicePicture(verify, "front.png").toPath(), front.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(verify).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, "IDCardFront"));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The handheld photo comes from the album and is uploaded.
        verify.findViewById(R.id.verify_name_lcv_handheld).findViewById(R.id.verify_card_iv_handheld).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
        Intent album = shadowOf(verify).getNextStartedActivityForResult().intent;
        shadowOf(verify).receiveResult(album, Activity.RESULT_OK, ProfileTest.chosen(ProfileTest.devicePicture(verify, "hand.png")));
        assertTrue(AppHost.waitFor(() -> verify.getMViewModel().getRealNameEntity().getHandheldImage() > 0));
        assertEquals(0L, verify.getMViewModel().getRealNameEntity().getFrontImage());

        // The user types the rest; the unrecognised front was never uploaded, so nothing is sent.
        verify.getMDatabind().verifyNameEtName.setText("陈静");
        verify.getMDatabind().verifyNameEtNumber.setText("11010519491231002X");
        verify.getMDatabind().verifyNameBtnSubmit.performClick();
        assertTrue(AppHost.waitFor(() -> "请重新上传身份证正面".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(verify.isFinishing());
        assertEquals("NO", AppHost.server().user("13800000002").get("hasUploadIdCard").getAsString());
    }
}
