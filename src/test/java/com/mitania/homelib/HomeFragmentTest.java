/*
 * Checks the passenger home screen inside MainActivity against server and location data. setUp
 * logs a user in, grants location, places the device and builds the activity, and each test then
 * reads views of the HomeFragment that home() fetches. Values reach the screen asynchronously, so
 * each test asserts AppHost.waitFor on a condition before it reads the text it checks.
 */
package com.mitania.homelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.homelib.ui.fragment.BottomInProgressTripFragment;
import com.mitania.homelib.ui.fragment.HomeFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The passenger home inside MainActivity, for a logged-in passenger with location granted. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The host is started first, and the login, permissions and position are all set before
        // buildActivity, so they are in place when the activity and its home are created.
        AppHost.start();
        AppHost.loggedIn("13800000001", "Abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Next to the window-of-the-world park in Shenzhen.
        AppHost.devicePosition(22.5347, 113.9733);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startAddressComesFromTheLocation() {
        TextView start = home().requireView().findViewById(R.id.homebottom_tv_start_piont);
        // Waiting for non-empty text first keeps the equality check from failing on the empty row
        // shown before the start is filled in.
        assertTrue(AppHost.waitFor(() -> start.getText().length() > 0));
        assertEquals("世界之窗", start.getText().toString());
    }

    @Test
    public void inProgressCountComesFromTheServer() {
        View card = home().requireView().findViewById(R.id.cardView_ordering);
        // The count text is read only after the card shows, which is what this wait checks.
        assertTrue(AppHost.waitFor(() -> card.getVisibility() == View.VISIBLE));
        TextView ordering = home().requireView().findViewById(R.id.homebottom_tv_ordering);
        assertEquals("您有2个进行中的行程", ordering.getText().toString());
    }

    @Test
    public void severalInProgressTripsOpenTheListSheet() {
        View card = home().requireView().findViewById(R.id.cardView_ordering);
        assertTrue(AppHost.waitFor(() -> card.getVisibility() == View.VISIBLE));
        card.performClick();
        FragmentManager manager = home().getParentFragmentManager();
        // The sheet is added by tag to the home's parent fragment manager and may not be there
        // right after the click, hence the wait before the lookup and cast.
        assertTrue(AppHost.waitFor(() -> manager.findFragmentByTag("BottomInProgressTripFragment") != null));
        BottomInProgressTripFragment sheet = (BottomInProgressTripFragment) manager.findFragmentByTag("BottomInProgressTripFragment");
        RecyclerView list = sheet.requireView().findViewById(R.id.in_progress_rv);
        // The sheet lists two rows, the same count of 2 that the card shows in the test above.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private HomeFragment home() {
        // The test fails if no screen is shown, and the cast throws if the shown screen is not the
        // home.
        Fragment shown = AppHost.shownScreen(main);
        assertNotNull(shown);
        return (HomeFragment) shown;
    }
}
