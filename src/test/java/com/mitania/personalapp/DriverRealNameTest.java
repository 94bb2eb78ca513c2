/*
 * Drives the switch from passenger to driver. A logged-in user opens the real-name form from the
 * main drawer, fills both ID card sides through the OCR camera and the handheld photo through the
 * album, then submits. setUp leaves the verify activity open with a dialog showing, and both tests
 * act on that shared activity. photograph answers the camera request the screen has just made with
 * a PNG whose tEXt chunk carries the card lines, and form reads the view model's live data so the
 * waits can poll for upload results. The last checks read the user record the server stored.
 */
package com.mitania.personalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.jumpool.ui.view.JPNavigationView;
import com.mitania.personalapp.data.model.entity.ProfileRealNameEntity;
import com.mitania.personalapp.databinding.ActivityVerifedNameBinding;
import com.mitania.personalapp.ui.activity.VerifyCarActivity;
import com.mitania.personalapp.ui.activity.VerifyNameActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A passenger becomes a driver from the drawer: the real-name form with its ID card photos, shot with
 * the OCR camera (the card's words are in the picture's PNG text chunk, which the OCR stand-in reads).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverRealNameTest {
    private MainActivity main;
    /**
     * The activity under test, built from the exact intent the drawer started so its extras reach
     * it.
     */
    private VerifyNameActivity verify;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // This account's driver status routes the drawer's role switch to the real-name form.
        AppHost.loggedIn("13800000002", "Pass2024");
        // Storage and camera permissions are granted before any activity is built, so the photo
        // flows below can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JPNavigationView drawer = main.findViewById(com.mitania.jumpool.R.id.nav_view);
        // Waits for the drawer to load the driver status before the role switch is clicked.
        assertTrue(AppHost.waitFor(() -> "VerifyNameActivity".equals(drawer.getDriverStatus())));
        drawer.findViewById(com.mitania.jumpool.R.id.header_ll_change_role).performClick();
        // Pops the intent the click started, so it is not seen again by later
        // getNextStartedActivity calls.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyNameActivity.class.getName(), started.getComponent().getClassName());
        verify = Robolectric.buildActivity(VerifyNameActivity.class, started).setup().get();
        // The drawer's way in says why the form comes first.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The OCR camera's part: the card photographed to the file the camera was given, as a PNG whose
     * tEXt chunk holds the card's "label: value" lines (none: a picture without card text).
     */
    static void photograph(Activity screen, String contentType, String... card) throws Exception {
        // Consumes the pending camera request, so each call must follow exactly one click that
        // opened the camera.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The base picture comes from ProfileTest's device picture and is rewritten with the card
        // text.
        byte[] png = Files.readAllBytes(ProfileTest.devicePicture(screen, "card.png").toPath());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // Copies everything but the last 12 bytes, which is the IEND chunk (4-byte length, 4-byte
        // type, no data, 4-byte CRC). The new chunk can then be inserted before it. This relies on
        // the picture ending with IEND.
        photo.write(png, 0, png.length - 12);
        // With no card lines the photo is the base picture byte for byte, which is the case where
        // the OCR finds no card.
        if (card.length > 0) {
            // The chunk bytes hold the type tEXt, the keyword Comment, a NUL separator, then the
            // lines joined by newlines. A single line "a" gives 4 + 7 + 1 + 1 = 13 bytes, and each
            // Chinese character adds 3 UTF-8 bytes.
            byte[] chunk = ("tEXtComment\0" + String.join("\n", card)).getBytes(StandardCharsets.UTF_8);
            CRC32 crc = new CRC32();
            // PNG's CRC covers the type and the data, which is exactly this array.
            crc.update(chunk);
            DataOutputStream out = new DataOutputStream(photo);
            // The length field counts only the data and not the 4 type bytes: 13 - 4 = 9 in the
            // one-line example. DataOutputStream writes it big-endian, as PNG requires.
            out.writeInt(chunk.length - 4);
            out.write(chunk);
            // getValue returns the unsigned 32-bit CRC in a long, and the cast keeps those same 32
            // bits for writeInt.
            out.writeInt((int) crc.getValue());
        }
        photo.write(png, png.length - 12, 12); // IEND
        // The photo goes to the path the screen put in the camera intent, because the result
        // carries only the content type.
        Files.write(new File(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)).toPath(), photo.toByteArray());
        // The content type tells the screen which side of the card was shot, IDCardFront or
        // IDCardBack.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, contentType));
    }

    private ProfileRealNameEntity form() {
        // Image ids in this entity stay 0 until the matching upload succeeds, which the waits and
        // asserts rely on.
        return verify.getMViewModel().getRealNameData().getValue();
    }

    /** A photo card's picture taken from the album, through the card's camera-or-album sheet. */
    static void fromTheAlbum(Activity screen, View card, String name) throws Exception {
        // Each card view has its own image of this id, and clicking it opens that card's
        // camera-or-album sheet.
        card.findViewById(R.id.verify_card_iv_handheld).performClick();
        // btn_photo picks the album rather than the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The album request is answered with ProfileTest.chosen for the named device picture.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, ProfileTest.chosen(ProfileTest.devicePicture(screen, name)));
    }

    /** The handheld photo comes from the album and is uploaded. */
    private void handheldFromTheAlbum() throws Exception {
        fromTheAlbum(verify, verify.findViewById(R.id.verify_name_lcv_handheld), "hand.png");
        assertTrue(AppHost.waitFor(() -> form().getHandheldImage() > 0));
    }

    @Test
    public void recognisedIdCardSidesAreSubmittedAndTheCarComesNext() throws Exception {
        ActivityVerifedNameBinding binding = verify.getMDatabind();
        // Clicking the front card opens the OCR camera, which photograph then answers.
        verify.findViewById(R.id.verify_name_lcv_front).findViewById(R.id.verify_card_iv_handheld).performClick();
        photograph(verify, "IDCardFront", "姓名: 陈静", "性别: 女", "民族: 汉", "出生: 19491231",
                "住址: 北京市朝阳区建国路88号", "公民身份号码: 11010519491231002X");
        assertTrue(AppHost.waitFor(() -> form().getFrontImage() > 0));
        // The recognised fields fill the form's name, number and gender.
        assertEquals("陈静", binding.verifyNameEtName.getText().toString());
        assertEquals("11010519491231002X", binding.verifyNameEtNumber.getText().toString());
        assertEquals("女", binding.verifyNameTvGender.getText().toString());

        verify.findViewById(R.id.verify_name_lcv_back).findViewById(R.id.verify_card_iv_handheld).performClick();
        photograph(verify, "IDCardBack", "签发机关: 北京市公安局朝阳分局", "签发日期: 20150612", "失效日期: 20350612");
        assertTrue(AppHost.waitFor(() -> form().getBackImage() > 0));
        // Both dates come in as yyyyMMdd and are shown reformatted and joined: 20150612 and
        // 20350612 become 2015-06-12至2035-06-12.
        assertEquals("2015-06-12至2035-06-12", binding.verifyNameTvValidity.getText().toString());
        handheldFromTheAlbum();

        binding.verifyNameBtnSubmit.performClick();
        // A successful submit finishes the activity.
        assertTrue(AppHost.waitFor(verify::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = AppHost.server().user("13800000002");
        assertEquals("陈静", user.get("fullName").getAsString());
        assertEquals("YES", user.get("hasUploadIdCard").getAsString());
        JsonObject realName = user.getAsJsonObject("realName");
        assertEquals("FEMALE", realName.get("gender").getAsString());
        // The server holds the birth date 19491231 as 1949-12-31, and the gender 女 as FEMALE.
        assertEquals("1949-12-31", realName.get("birthday").getAsString());
        assertEquals("2035-06-12", realName.get("endDate").getAsString());
        assertEquals(form().getFrontImage(), realName.get("frontImage").getAsLong());

        // Then on to the car, opened by the home.
        assertTrue(AppHost.waitFor(() -> {
            // Each poll pops one started intent, so any other activity started in between is
            // skipped until VerifyCarActivity appears.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && VerifyCarActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void pictureWithoutCardTextIsNeverUploadedSoTheFormIsRefused() throws Exception {
        // OCR answers its recognition error, which the form only logs.
        verify.findViewById(R.id.verify_name_lcv_front).findViewById(R.id.verify_card_iv_handheld).performClick();
        // No card lines are given, so the picture carries no text chunk and the front upload never
        // happens.
        photograph(verify, "IDCardFront");
        handheldFromTheAlbum();
        // Read after the handheld upload has finished, so the front id has had time to arrive and
        // is still 0.
        assertEquals(0L, form().getFrontImage());

        verify.getMDatabind().verifyNameEtName.setText("陈静");
        verify.getMDatabind().verifyNameEtNumber.setText("11010519491231002X");
        verify.getMDatabind().verifyNameBtnSubmit.performClick();
        // Submit checks the front image id first and refuses with a toast asking for the front
        // side again.
        assertTrue(AppHost.waitFor(() -> "请重新上传身份证正面".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(verify.isFinishing());
        // The server record is unchanged, so nothing was submitted.
        assertEquals("NO", AppHost.server().user("13800000002").get("hasUploadIdCard").getAsString());
    }
}
