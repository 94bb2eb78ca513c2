/*
 * Tests the start-place picker opened from the passenger home. setUp logs in a seed account,
 * grants location, puts the GPS position in Shenzhen and builds MainActivity. It clicks the home's
 * start row and builds SelectAdActivity by hand from the intent that click recorded, since
 * Robolectric records started activities instead of launching them. setUp then waits for the
 * toolbar city to read 深圳市. One test types a place and picks its tip; the other changes the city
 * first and checks that every tip belongs to it.
 */
package com.mitania.homelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitania.homelib.ui.activity.SelectAdActivity;
import com.mitania.homelib.ui.fragment.HomeFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing the start place from the passenger home: SelectAdActivity's input tips and city picker. */
@RunWith(RobolectricTestRunner.class)
public class SelectAdTest {
    /**
     * Kept so a test can read the home's start label after the picker finishes.
     */
    private MainActivity main;
    private SelectAdActivity select;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        AppHost.loggedIn("13900000011", "Ride0011");
        // Location is granted before MainActivity is built, so the home and the picker can use the
        // position set next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // These coordinates must fall in Shenzhen for the city wait at the end of setUp to
        // succeed.
        AppHost.devicePosition(22.5347, 113.9733);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) AppHost.shownScreen(main);
        home.requireView().findViewById(R.id.homebottom_iv_ll_start).performClick();
        // The recorded intent is taken off the queue; null would mean the click started nothing.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        // Built with that intent so whatever extras the home put in reach the picker.
        select = Robolectric.buildActivity(SelectAdActivity.class, started).setup().get();
        TextView city = select.findViewById(R.id.toolbar_tv_city);
        assertTrue(AppHost.waitFor(() -> "深圳市".contentEquals(city.getText())));
    }

    @Test
    public void inputTipsPlaceBecomesTheStart() {
        ((EditText) select.findViewById(R.id.toolbar_et_search)).setText("欢乐谷");
        // The tips arrive asynchronously. The adapter must hold exactly 2 items, the header and
        // one tip, and both must be laid out, so child 1 exists to click.
        RecyclerView list = select.findViewById(R.id.select_rv_location);
        // the home/company header is the first row
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        // Picking the tip finishes the picker at once; the home's label changes on a later looper
        // pass, hence the wait after.
        list.getChildAt(1).performClick();
        assertTrue(select.isFinishing());
        TextView start = AppHost.shownScreen(main).requireView().findViewById(R.id.homebottom_tv_start_piont);
        assertTrue(AppHost.waitFor(() -> "欢乐谷".contentEquals(start.getText())));
    }

    @Test
    public void cityPickerLimitsTheTipsToThatCity() {
        // The city label opens the citypickerlib list inside the picker.
        select.findViewById(R.id.toolbar_tv_city).performClick();
        RecyclerView cities = select.findViewById(com.mitania.citypickerlib.R.id.city_rv_list);
        assertTrue(AppHost.waitFor(() -> cities.isShown() && cities.getChildCount() > 0));
        // A–Z by the first letter of the pinyin: 北京 B, 东莞 D, 广州 G, ...
        assertEquals("北京市", ((TextView) cities.getChildAt(0).findViewById(com.mitania.citypickerlib.R.id.city_tv_name)).getText().toString());
        // Only laid-out rows are searched, so 广州市 must be among the visible children.
        View guangzhou = null;
        for (int i = 0; i < cities.getChildCount(); i++) {
            TextView name = cities.getChildAt(i).findViewById(com.mitania.citypickerlib.R.id.city_tv_name);
            if ("广州市".contentEquals(name.getText())) guangzhou = name;
        }
        assertNotNull(guangzhou);
        guangzhou.performClick();
        // No wait here: clicking the city name must set the toolbar city before performClick
        // returns.
        assertEquals("广州市", ((TextView) select.findViewById(R.id.toolbar_tv_city)).getText().toString());
        ((EditText) select.findViewById(R.id.toolbar_et_search)).setText("站");
        RecyclerView list = select.findViewById(R.id.select_rv_location);
        // More than 1 means the header plus at least one tip.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1));
        // Starts at 1 to skip the header row. Each title is passed as the failure message.
        for (int i = 1; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.select_ad_tv_title)).getText().toString();
            assertTrue(title, title.startsWith("广州"));
        }
    }
}
