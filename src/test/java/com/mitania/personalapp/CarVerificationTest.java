/*
 * Exercises car verification under Robolectric. A logged-in user opens VerifyCarActivity through
 * the main screen's drawer, fills both licence steps from simulated OCR shots and an album
 * picture, picks a car type and colour, and submits. Other tests follow an existing application
 * through review and rejection as the test server reports it. Photos come from
 * DriverRealNameTest's helpers and the profile from ProfileTest. The test server from AppHost is
 * queried directly for verify codes and driver status. The app's shared HTTP cache is emptied by
 * reflection where an offline fetch must find nothing.
 */
package com.mitania.personalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitania.corelibrary.base.entity.UserInfo;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.jumpool.ui.view.JPNavigationView;
import com.mitania.personalapp.data.repository.PersonRepository;
import com.mitania.personalapp.databinding.FragmentVerifyCarDriverLicenceBinding;
import com.mitania.personalapp.ui.activity.PersonalInfoActivity;
import com.mitania.personalapp.ui.activity.VerifyCarActivity;
import com.mitania.personalapp.ui.fragment.verifycar.VerifyCarDrivingLicenceFragment;
import com.mitania.personalapp.ui.fragment.verifycar.VerifyCarVehicleLicenceFragment;
import com.mitania.personalapp.viewmodel.personal.VerifyDriverLicenceViewModel;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import kotlin.Lazy;
import okhttp3.OkHttpClient;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;

/** The car verification, opened from the drawer's driver switch, by the state of the authorization. */
@RunWith(RobolectricTestRunner.class)
public class CarVerificationTest {

    @Before
    public void setUp() {
        AppHost.start();
        // Storage and camera permissions are granted up front, so the photo buttons need no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static VerifyCarActivity openFromTheDrawer(String phone) throws Exception {
        // Builds MainActivity and waits until the drawer's driver status names
        // JPVerifyCarActivity. It then taps the role switch and builds VerifyCarActivity from the
        // recorded start, since Robolectric records starts but does not run them.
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
        // Requests a code for the phone and reads the code id from content. It then logs in with
        // the code the test server last issued for that phone. The id goes into the JSON unquoted,
        // so content must be numeric text.
        String codeId = AppHost.send(null, "GET", "op/auth/sendVerifyCode/" + phone, null).get("content").getAsString();
        JsonObject login = AppHost.send(null, "POST", "op/auth/loginByVerifyCode", "{\"mobile\":\"" + phone + "\",\"verifyCodeId\":" + codeId
                + ",\"verifyCode\":\"" + AppHost.server().lastVerifyCode(phone) + "\"}");
        // Caches the token and the server's stored user as the app's login would, so screens built
        // afterwards see this user.
        CacheUtil.INSTANCE.setTokenId(login.getAsJsonObject("content").get("token").getAsString());
        CacheUtil.INSTANCE.setUser(new Gson().fromJson(AppHost.server().user(phone), UserInfo.class));
    }

    /** The app's HTTP cache emptied, as on a device that has fetched nothing yet (earlier tests share the client). */
    private static void noCachedAnswers() throws Exception {
        // Reads the repository's lazily created service through its Kotlin delegate field. It
        // reaches the Retrofit instance through the proxy's invocation handler and its this$0
        // field, then evicts every entry of the OkHttp client's cache. Throws if these fields, the
        // OkHttpClient call factory or its cache are not there.
        Field delegate = PersonRepository.class.getDeclaredField("personServer$delegate");
        delegate.setAccessible(true);
        Object service = ((Lazy<?>) delegate.get(null)).getValue();
        Field retrofit = Proxy.getInvocationHandler(service).getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        ((OkHttpClient) ((Retrofit) retrofit.get(Proxy.getInvocationHandler(service))).callFactory()).cache().evictAll();
    }

    @Test
    public void draftGoesThroughBothRecognisedLicencesToReview() throws Exception {
        AppHost.loggedIn("13900000011", "Ride0011");
        VerifyCarActivity car = openFromTheDrawer("13900000011");
        // The verification fragment is added under the tag verifyCar, and the driving licence step
        // must be the one added.
        assertTrue(AppHost.waitFor(() -> car.getSupportFragmentManager().findFragmentByTag("verifyCar") != null));
        VerifyCarDrivingLicenceFragment licence = car.getVerifyDrivingFragment();
        assertTrue(licence.isAdded());
        TextView name = car.findViewById(R.id.verify_car_tv_name);
        // The name field is filled from the logged-in user's data, so waiting for it shows the
        // screen has loaded.
        assertTrue(AppHost.waitFor(() -> "赵磊".contentEquals(name.getText())));
        VerifyDriverLicenceViewModel verify = car.getMViewModel();

        // The driving licence shot with the OCR camera: recognised, it fills the step and is uploaded.
        licence.getMDatabind().drivingLicenceLcvPhoto.findViewById(R.id.verify_card_iv_handheld).performClick();
        // Feeds the OCR camera the given recognised lines. Eight-digit dates must come back with
        // dashes between year, month and day, and the date after the last label fills the validity
        // field.
        DriverRealNameTest.photograph(car, CameraActivity.CONTENT_TYPE_GENERAL, "证号: 440303199202023453",
                "准驾车型: C1", "初次领证日期: 20140601", "有效期限: 20140601", "至: 20300601");
        // An uploaded image gives the draft a positive id, so the wait ends once the upload is
        // done.
        assertTrue(AppHost.waitFor(() -> verify.getDriverAuthorEntity().getDriverLicenseImage() > 0));
        FragmentVerifyCarDriverLicenceBinding form = licence.getMDatabind();
        assertEquals("440303199202023453", form.drivingLicenceEtCode.getText().toString());
        assertEquals("C1", form.drivingLicenceEtCarType.getText().toString());
        assertEquals("2014-06-01", form.drivingLicenceEtFristTime.getText().toString());
        assertEquals("2030-06-01", form.drivingLicenceEtValue.getText().toString());
        // Next must hide the driving licence step and show the vehicle licence step in the same
        // activity.
        form.drivingLicenceBtnNext.performClick();
        VerifyCarVehicleLicenceFragment vehicle = car.getVerifyVehicleFragment();
        assertTrue(AppHost.waitFor(() -> vehicle.isVisible() && licence.isHidden()));

        // The vehicle licence, then the car's photo from the album, its type and colour.
        vehicle.getMDatabind().vehicleLicenceLcvPhoto.findViewById(R.id.verify_card_iv_handheld).performClick();
        DriverRealNameTest.photograph(car, CameraActivity.CONTENT_TYPE_GENERAL, "号牌号码: 粤B12345", "车辆类型: 小型轿车",
                "所有人: 赵磊", "品牌型号: 比亚迪牌BYD7005BEV", "车辆识别代号: LGXCE4CB5N0123456", "注册日期: 20200315");
        assertTrue(AppHost.waitFor(() -> verify.getDriverAuthorEntity().getCarLicenseImage() > 0));
        assertEquals("粤B12345", vehicle.getMDatabind().vehicleLicenceEtPlaterNumber.getText().toString());
        assertEquals("2020-03-15", vehicle.getMDatabind().vehicleLicenceEtRegisterDate.getText().toString());
        // Picks car.png from the album for the car photo. The draft gains a car image id once it
        // is uploaded.
        DriverRealNameTest.fromTheAlbum(car, vehicle.requireView().findViewById(R.id.vehicle_licence_lcv_car_photo), "car.png");
        assertTrue(AppHost.waitFor(() -> verify.getDriverAuthorEntity().getCarImage() > 0));

        car.findViewById(R.id.vehicle_licence_tv_car_type).performClick();
        // The car type sheet is a child fragment tagged verifyCarType whose list loads
        // asynchronously. The wait also requires the second row's view holder before it is
        // clicked.
        assertTrue(AppHost.waitFor(() -> vehicle.getChildFragmentManager().findFragmentByTag("verifyCarType") != null
                && ((RecyclerView) vehicle.getChildFragmentManager().findFragmentByTag("verifyCarType").requireView()
                        .findViewById(R.id.select_car_rv)).findViewHolderForAdapterPosition(1) != null));
        View types = vehicle.getChildFragmentManager().findFragmentByTag("verifyCarType").requireView();
        ((RecyclerView) types.findViewById(R.id.select_car_rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        types.findViewById(R.id.select_car_btn_enter).performClick();
        TextView carType = car.findViewById(R.id.vehicle_licence_tv_car_type);
        assertTrue(AppHost.waitFor(() -> "舒适型轿车".contentEquals(carType.getText())));
        car.findViewById(R.id.vehicle_licence_tv_car_color).performClick();
        ((WheelView) car.findViewById(R.id.select_car_color)).setCurrentItem(2);
        car.findViewById(R.id.select_color_btn_enter).performClick();
        // The third colour item is stored as SILVER and the second type row as id 2, so the draft
        // holds codes and ids rather than display text.
        assertEquals("SILVER", verify.getDriverAuthorEntity().getCarColor());
        assertEquals(2, verify.getDriverAuthorEntity().getCarTypeId());

        car.findViewById(R.id.vehicle_licence_btn_submit).performClick();
        // Submitting must finish the activity and toast the success text.
        assertTrue(AppHost.waitFor(car::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Looked at again, the car is under review.
        VerifyCarActivity again = Robolectric.buildActivity(VerifyCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyCarActivity.class)).setup().get();
        assertTrue(AppHost.waitFor(() -> again.findViewById(R.id.car_real_name).getVisibility() == View.GONE));
        assertNull(again.findViewById(R.id.varify_car_reject_tv_content));
        assertEquals("PENDING", AppHost.server().user("13900000011").get("authDriverStatus").getAsString());
    }

    @Test
    public void vehicleLicenceWithoutItsVehicleTypeIsStillRecognised() throws Exception {
        AppHost.loggedIn("13900000011", "Ride0011");
        VerifyCarActivity car = openFromTheDrawer("13900000011");
        assertTrue(AppHost.waitFor(() -> car.getSupportFragmentManager().findFragmentByTag("verifyCar") != null));
        VerifyCarDrivingLicenceFragment licence = car.getVerifyDrivingFragment();
        VerifyDriverLicenceViewModel verify = car.getMViewModel();
        licence.getMDatabind().drivingLicenceLcvPhoto.findViewById(R.id.verify_card_iv_handheld).performClick();
        DriverRealNameTest.photograph(car, CameraActivity.CONTENT_TYPE_GENERAL, "证号: 440303199202023453",
                "准驾车型: C1", "初次领证日期: 20140601", "有效期限: 20140601", "至: 20300601");
        assertTrue(AppHost.waitFor(() -> verify.getDriverAuthorEntity().getDriverLicenseImage() > 0));
        licence.getMDatabind().drivingLicenceBtnNext.performClick();
        VerifyCarVehicleLicenceFragment vehicle = car.getVerifyVehicleFragment();
        assertTrue(AppHost.waitFor(() -> vehicle.isVisible() && licence.isHidden()));

        // The optional 车辆类型 is not printed on this licence: the other fields are recognised all the same.
        vehicle.getMDatabind().vehicleLicenceLcvPhoto.findViewById(R.id.verify_card_iv_handheld).performClick();
        // The same lines as the first test, minus the vehicle-type line. Owner, model, VIN and
        // registration date must still be filled.
        DriverRealNameTest.photograph(car, CameraActivity.CONTENT_TYPE_GENERAL, "号牌号码: 粤B12345",
                "所有人: 赵磊", "品牌型号: 比亚迪牌BYD7005BEV", "车辆识别代号: LGXCE4CB5N0123456", "注册日期: 20200315");
        assertTrue(AppHost.waitFor(() -> verify.getDriverAuthorEntity().getCarLicenseImage() > 0));
        assertEquals("粤B12345", vehicle.getMDatabind().vehicleLicenceEtPlaterNumber.getText().toString());
        assertEquals("赵磊", vehicle.getMDatabind().vehicleLicenceEtName.getText().toString());
        assertEquals("比亚迪牌BYD7005BEV", vehicle.getMDatabind().vehicleLicenceEtCarModel.getText().toString());
        assertEquals("LGXCE4CB5N0123456", vehicle.getMDatabind().vehicleLicenceEtVin.getText().toString());
        assertEquals("2020-03-15", vehicle.getMDatabind().vehicleLicenceEtRegisterDate.getText().toString());

        // Offline, with no car types fetched before, they can't be had: the sheet says so and closes.
        noCachedAnswers();
        shadowOf((ConnectivityManager) car.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        car.findViewById(R.id.vehicle_licence_tv_car_type).performClick();
        assertTrue(AppHost.waitFor(() -> "网络错误,请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppHost.waitFor(() -> vehicle.getChildFragmentManager().findFragmentByTag("verifyCarType") == null));
    }

    @Test
    public void profileOffersTheCarRowAgainOnceTheReviewerRejects() throws Exception {
        loggedInByCode("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<PersonalInfoActivity> profile = ProfileTest.openProfile(main);
        View row = profile.get().findViewById(R.id.personal_rl_car_verified);
        TextView status = profile.get().findViewById(R.id.personal_tv_car_verified_status);
        // This user's application is under review on the server, so the car row must start
        // disabled.
        assertFalse(row.isEnabled()); // under review

        // The user leaves the profile and looks at the car verification twice: the reviewer rejects at the second look.
        profile.pause();
        // Pausing the profile lets its resume below refetch. Each iteration opens
        // VerifyCarActivity once, and the server must turn the status to REJECT by the second.
        for (int look = 0; look < 2; look++) {
            Robolectric.buildActivity(VerifyCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), VerifyCarActivity.class)).setup();
        }
        assertTrue(AppHost.waitFor(() -> "REJECT".equals(AppHost.server().user("13800000003").get("authDriverStatus").getAsString())));

        // Back on the profile, refetched on resume: rejected, and the row can be tapped to resubmit.
        profile.resume();
        assertTrue(AppHost.waitFor(() -> "未通过".contentEquals(status.getText())));
        assertTrue(row.isEnabled());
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

        // This second look is when the server rejects, so the activity must show the reason and a
        // resubmit button.
        VerifyCarActivity again = Robolectric.buildActivity(VerifyCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyCarActivity.class)).setup().get();
        assertTrue(AppHost.waitFor(() -> again.findViewById(R.id.varify_car_reject_tv_content) != null));
        TextView reason = again.findViewById(R.id.varify_car_reject_tv_content);
        assertEquals("行驶证照片不清晰，请重新拍摄上传", reason.getText().toString());

        // Resubmitting goes back to the licence step.
        View resubmit = again.findViewById(R.id.varify_car_reject_btn_submit);
        assertNotNull(resubmit);
        // Resubmitting must add the driving licence step again and make the form area visible.
        resubmit.performClick();
        assertTrue(AppHost.waitFor(() -> again.getVerifyDrivingFragment().isAdded()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.car_real_name).getVisibility());
    }
}
