package com.mitania.personalapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.personalapp.ui.activity.ModifyNickNameActivity;
import com.mitania.personalapp.ui.activity.PersonalInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile, opened from the drawer's avatar: a new avatar from the album, a new nickname. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        AppHost.loggedIn("13800000002", "Pass2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the drawer's avatar and starts the screen its route opens. */
    static PersonalInfoActivity openProfile(MainActivity main) {
        main.findViewById(com.mitania.jumpool.R.id.header_iv_head).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), started.getComponent().getClassName());
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, started).setup().get();
        TextView nickname = profile.findViewById(R.id.personal_tv_nicename);
        assertTrue(AppHost.waitFor(() -> nickname.getText().length() > 0));
        return profile;
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndShown() throws Exception {
        PersonalInfoActivity profile = openProfile(main);
        // A picture on the device, as the album lists it.
        File picture = new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.findViewById(R.id.personal_rl_header).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_photo).performClick();
        Intent album = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", album.getComponent().getClassName());

        LocalMedia chosen = new LocalMedia();
        chosen.setPath(picture.getAbsolutePath());
        chosen.setCompressPath(picture.getAbsolutePath());
        chosen.setCompressed(true);
        chosen.setMimeType("image/png");
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(chosen))));

        assertTrue(AppHost.waitFor(() -> AppHost.server().user("13800000002").get("userAvator").getAsString().contains("avatar.png")));
        String url = AppHost.server().user("13800000002").get("userAvator").getAsString();
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
        // The profile answered by modifyProfile is the shared one, which the drawer shows.
        assertTrue(AppHost.waitFor(() -> url.equals(profile.getShareViewModel().getUserinfo().getValue().getUserAvator())));
    }

    @Test
    public void newNicknameIsShownInTheDrawer() {
        PersonalInfoActivity profile = openProfile(main);
        profile.findViewById(R.id.personal_rl_nicename).performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        ModifyNickNameActivity modify = Robolectric.buildActivity(ModifyNickNameActivity.class, started).setup().get();
        EditText field = modify.findViewById(R.id.modify_et_nice_name);
        assertEquals("陈静", field.getText().toString());

        field.setText("小陈的顺风车之旅马上就要开始");
        modify.findViewById(R.id.bind_btn_enter).performClick();
        assertTrue(AppHost.waitFor(() -> "昵称不能超过12个字符".equals(ShadowToast.getTextOfLatestToast())));

        field.setText("静静");
        modify.findViewById(R.id.bind_btn_enter).performClick();
        assertTrue(AppHost.waitFor(modify::isFinishing));
        assertEquals("静静", AppHost.server().user("13800000002").get("nickName").getAsString());
        TextView drawerName = main.findViewById(com.mitania.jumpool.R.id.header_tv_nickname);
        assertTrue(AppHost.waitFor(() -> "静静".equals(drawerName.getText().toString())));
    }
}
