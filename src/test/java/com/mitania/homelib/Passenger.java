package com.mitania.homelib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mitania.homelib.ui.activity.SelectAdActivity;
import com.mitania.homelib.ui.fragment.HomeFragment;
import com.mitania.homelib.ui.fragment.PassengerInTripFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the passenger tests share: the home of a logged-in passenger, places chosen as a user does, another user's app. */
final class Passenger {
    private Passenger() {
    }

    /** MainActivity with the passenger home, logged in, location granted, near 世界之窗 in Shenzhen. */
    static MainActivity home(String phone, String password) throws Exception {
        AppHost.start();
        AppHost.loggedIn(phone, password);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppHost.devicePosition(22.5347, 113.9733);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The in-trip screen's poll stops with the test, as it does with the app's process: its timer would
     * otherwise call the server during later tests.
     */
    static void leave(MainActivity main) {
        if (main != null && AppHost.shownScreen(main) instanceof PassengerInTripFragment) {
            ((PassengerInTripFragment) AppHost.shownScreen(main)).getMViewModel().finishTimer();
        }
    }

    /** Taps the home's start or end row and picks the first input tip for the word in SelectAdActivity. */
    static void choose(MainActivity main, int row, String word) {
        AppHost.shownScreen(main).requireView().findViewById(row).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        SelectAdActivity select = Robolectric.buildActivity(SelectAdActivity.class, started).setup().get();
        TextView city = select.findViewById(R.id.toolbar_tv_city);
        // the located city limits the tips
        assertTrue(AppHost.waitFor(() -> city.getText().toString().endsWith("市")));
        ((EditText) select.findViewById(R.id.toolbar_et_search)).setText(word);
        RecyclerView list = select.findViewById(R.id.select_rv_location);
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 1));
        list.getChildAt(1).performClick();
    }

    /**
     * The home's in-progress card: with several trips its sheet, then the trip from that start; returns
     * the screen it opens.
     */
    static Fragment openTrip(MainActivity main, String start) {
        HomeFragment home = (HomeFragment) AppHost.shownScreen(main);
        View card = home.requireView().findViewById(R.id.cardView_ordering);
        assertTrue(AppHost.waitFor(() -> card.getVisibility() == View.VISIBLE));
        card.performClick();
        DialogFragment sheet = sheet(home, "BottomInProgressTripFragment");
        RecyclerView trips = sheet.requireView().findViewById(R.id.in_progress_rv);
        assertTrue(AppHost.waitFor(() -> trips.getChildCount() > 1));
        for (int i = 0; i < trips.getChildCount(); i++) {
            TextView from = trips.getChildAt(i).findViewById(R.id.in_progress_tv_start);
            if (start.contentEquals(from.getText())) trips.getChildAt(i).performClick();
        }
        assertTrue(AppHost.waitFor(() -> !(AppHost.shownScreen(main) instanceof HomeFragment)
                && AppHost.shownScreen(main).getView() != null));
        return AppHost.shownScreen(main);
    }

    /** The sheet shown with that tag by the screen, once it is up. */
    static DialogFragment sheet(Fragment screen, String tag) {
        assertTrue(tag, AppHost.waitFor(() -> screen.getParentFragmentManager().findFragmentByTag(tag) != null
                && screen.getParentFragmentManager().findFragmentByTag(tag).getView() != null));
        return (DialogFragment) screen.getParentFragmentManager().findFragmentByTag(tag);
    }

    /** Another user's app calling the server: logs in and sends one request, returns the answer's envelope. */
    static JsonObject asUser(String phone, String password, String method, String path, String body) throws Exception {
        JsonObject login = AppHost.send(null, "POST", "op/auth/loginByPassword",
                "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        return AppHost.send(login.getAsJsonObject("content").get("token").getAsString(), method, path, body);
    }
}
