/*
 * Starts MainActivity under Robolectric as a logged-in driver with location permission and a fixed
 * device position. It then checks what the driver home fills in from the location and the server:
 * the start address, the in-progress badge, the temporary lines by district and by city, and the
 * commute shortcuts. Each check polls with AppHost.waitFor because the values arrive after setup
 * returns. Every test gets its own activity, built in setUp and destroyed in tearDown.
 */
package com.mitania.drvierlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The driver home (DriverFragment, start of driver_nav) in MainActivity for a logged-in driver,
 * 13800000001, standing at 世界之窗 in 深圳 (city code 0755).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverHomeTest {
    private static final String PHONE = "13800000001";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // Role, login, permission and position are all set before the activity is built, because
        // setup() takes it through create, start and resume in one go.
        CacheUtil.INSTANCE.setUserRoles("DRIVER");
        AppHost.loggedIn(PHONE, "Abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.devicePosition(22.534636, 113.973163);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The event bus outlives the test: the screens' observers go with the activity. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void startPointIsTheAddressOfTheLocation() {
        TextView start = activity.findViewById(R.id.driverbottom_tv_start_piont);
        // The address arrives later. The wait is asserted, so an empty start field fails here
        // rather than in the equality check.
        assertTrue(AppHost.waitFor(() -> start.getText().length() > 0));
        assertEquals("世界之窗", start.getText().toString());
    }

    @Test
    public void badgeShowsTheTripsInProgressFromTheServer() {
        View badge = activity.findViewById(R.id.driver_in_progress);
        // The badge only becomes visible once the count has come in, so the label text is read
        // after that.
        assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        TextView ordering = activity.findViewById(R.id.driverbottom_tv_ordering);
        assertEquals("2个行程进行中", ordering.getText().toString());
    }

    @Test
    public void temporaryLinesFromTheServerForTheCityOfTheLocation() {
        View area = activity.findViewById(R.id.area_temporary_lines);
        View city = activity.findViewById(R.id.city_temporary_lines);
        // Waits for both sections before reading either list.
        assertTrue(AppHost.waitFor(() -> area.getVisibility() == View.VISIBLE && city.getVisibility() == View.VISIBLE));
        assertEquals(List.of("南山区 2人", "福田区 1人"), texts(activity.findViewById(R.id.area_temporary_lines_rv_point)));
        assertEquals(List.of("东莞市 1人"), texts(activity.findViewById(R.id.city_temporary_lines_rv_point)));
    }

    @Test
    public void commuteShortcutsShowOnceTheTravelSettingsHaveTheAddresses() {
        View goWork = activity.findViewById(R.id.path_tv_go_work);
        assertTrue(AppHost.waitFor(() -> goWork.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.path_tv_off_work).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.path_tv_no_path).getVisibility());
    }

    private static List<String> texts(RecyclerView list) {
        // Waits until every item has a laid-out row. The result is not asserted, so on a timeout
        // the rows present are read and the list comparison reports the difference. Only laid-out
        // children are read, so items scrolled out of view would be missed.
        AppHost.waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.temporary_lines_tv_point)).getText().toString());
        }
        return texts;
    }
}
