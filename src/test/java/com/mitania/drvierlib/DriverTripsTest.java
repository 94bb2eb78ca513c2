package com.mitania.drvierlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.drvierlib.ui.fragment.BottomDriverLuggageFragment;
import com.mitania.drvierlib.ui.fragment.BottomDriverSelectEarlyTimeFragment;
import com.mitania.drvierlib.ui.fragment.BottomDriverValuationWayFragment;
import com.mitania.drvierlib.ui.fragment.DriverPublishTripFragment;
import com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The driver's trip screens reached from the driver home in MainActivity, for the logged-in
 * verified driver 13800000001 (car: 5 seats, 4 bags), standing at 世界之窗 in 深圳.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverTripsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        CacheUtil.INSTANCE.setUserRoles("DRIVER");
        AppHost.loggedIn("13800000001", "Abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.devicePosition(22.534636, 113.973163);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void publishingWithSeatsLuggageAndOwnPriceLandsOnTheMatchList() {
        tap(R.id.path_tv_go_work);
        DriverPublishTripFragment publish = screen(DriverPublishTripFragment.class);
        TextView releases = publish.requireView().findViewById(R.id.driver_publish_tv_publish_release_number);
        assertTrue(AppHost.waitFor(() -> releases.getText().toString().equals("今日剩余可发布行程次数：5次")));
        // time, seats, luggage and pricing open one after the other
        sheet(BottomDriverSelectEarlyTimeFragment.class).requireView().findViewById(R.id.early_btn_next).performClick();
        pick(sheet(BottomDriverLuggageFragment.class), 2);
        pick(sheet(BottomDriverLuggageFragment.class), 1);
        View pricing = sheet(BottomDriverValuationWayFragment.class).requireView();
        pricing.findViewById(R.id.valuation_tv_seat_price).performClick();
        ((TextView) pricing.findViewById(R.id.valuation_et_money)).setText("40");
        pricing.findViewById(R.id.valuation_btn_next).performClick();
        assertTrue(AppHost.waitFor(() -> text(R.id.driver_publish_tv_valuation_way).equals("按座定价 40元/座")));
        assertEquals("3人", text(R.id.driver_publish_tv_seat));
        assertEquals("1件", text(R.id.driver_publish_tv_luggage));

        tap(R.id.driver_publish_btn_publish);
        screen(MatchPassengerListFragment.class);
        assertTrue(AppHost.waitFor(() -> text(R.id.hitch_passenger_tv_seat).equals("40元/座")));
        assertEquals("深圳湾科技园", text(R.id.hitch_passenger_tv_end));
        assertEquals("可载3人", text(R.id.hitch_passenger_tv_people));
        assertEquals("可放1件行李", text(R.id.hitch_passenger_tv_luggages));
    }

    private <T extends Fragment> T screen(Class<T> type) {
        assertTrue(type.getSimpleName(), AppHost.waitFor(() -> type.isInstance(AppHost.shownScreen(main))
                && AppHost.shownScreen(main).getView() != null));
        return type.cast(AppHost.shownScreen(main));
    }

    /** The newest open sheet of that type over the shown screen. */
    private <T extends Fragment> T sheet(Class<T> type) {
        Fragment[] found = new Fragment[1];
        assertTrue(type.getSimpleName(), AppHost.waitFor(() -> {
            found[0] = null;
            for (Fragment f : AppHost.shownScreen(main).getParentFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.isResumed()) found[0] = f;
            }
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    /** Picks the row of the seat or luggage sheet and confirms. */
    private static void pick(Fragment sheet, int row) {
        RecyclerView list = sheet.requireView().findViewById(R.id.driver_luggage_rv_num);
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        sheet.requireView().findViewById(R.id.driver_luggage_btn_next).performClick();
        AppHost.waitFor(() -> sheet.getView() == null);
    }

    private void tap(int id) {
        assertTrue(AppHost.waitFor(() -> view(id) != null && view(id).isShown()));
        view(id).performClick();
    }

    private View view(int id) {
        Fragment shown = AppHost.shownScreen(main);
        return shown == null || shown.getView() == null ? null : shown.getView().findViewById(id);
    }

    private String text(int id) {
        return view(id) == null ? "" : ((TextView) view(id)).getText().toString();
    }
}
