package com.mitania.homelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitania.homelib.ui.fragment.BottomInProgressTripFragment;
import com.mitania.homelib.ui.fragment.HomeFragment;
import com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent;
import com.mitania.homelib.ui.fragment.MatchDriverListFragment;
import com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The match list of a published trip, reached from the home's in-progress sheet: 赵磊 (13900000011) has
 * 20011 罗湖火车站→深圳湾科技园 (no driver goes that way) and 20014 宝安→福田会展中心, which the driver
 * trips 30013 (周芳, the same places) and 30001 (李明, to 深圳湾科技园) match.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDriverTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = Passenger.home("13900000011", "Ride0011");
    }

    @Test
    public void invitingAMatchingDriver() {
        RecyclerView rows = openMatchList(1);
        assertEquals(2, rows(rows));
        assertEquals("周**", text(rows.getChildAt(0), R.id.hitch_driver_tv_name));
        assertEquals("100%顺路度", text(rows.getChildAt(0), R.id.hitch_driver_tv_degree));
        assertEquals("¥30", text(rows.getChildAt(0), R.id.hitch_driver_tv_price));
        assertEquals("李**", text(rows.getChildAt(1), R.id.hitch_driver_tv_name));
        assertEquals(main.getString(R.string.invite_order), text(rows.getChildAt(0), R.id.hitch_driver_tv_inverter));

        rows.getChildAt(0).findViewById(R.id.hitch_driver_tv_inverter).performClick();
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() > 0
                && main.getString(R.string.invited).equals(text(rows.getChildAt(0), R.id.hitch_driver_tv_inverter))));

        // the other driver from his trip's detail
        rows.getChildAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof MatchDriverDetailFramgent));
        View pick = AppHost.shownScreen(main).requireView().findViewById(R.id.order_btn_enter);
        pick.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof MatchDriverListFragment));
        RecyclerView again = AppHost.shownScreen(main).requireView().findViewById(R.id.hitch_match_rv);
        assertTrue(AppHost.waitFor(() -> again.getChildCount() > 1
                && main.getString(R.string.invited).equals(text(again.getChildAt(1), R.id.hitch_driver_tv_inverter))));
    }

    @Test
    public void acceptingADriversInvitation() throws Exception {
        // 李明's app invites the trip 20014 to his driver trip 30001
        assertEquals("1", Passenger.asUser("13800000001", "Abc12345", "POST", "mb/driverTrip/sendTripTogetherRequest",
                "{\"byWayDgrees\":74,\"driverTripId\":30001,\"passengerTripId\":20014}").get("code").getAsString());
        RecyclerView rows = openMatchList(1);
        View li = rows.getChildAt(1);
        assertEquals(main.getString(R.string.agree_trip), text(li, R.id.hitch_driver_tv_inverter));

        li.findViewById(R.id.hitch_driver_tv_inverter).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerTripWaitPayFramgent));
        assertTrue(AppHost.shownScreen(main).requireArguments().getLong("togetherId") > 0);
    }

    @Test
    public void cancellingWithAReason() {
        RecyclerView rows = openMatchList(0);
        Fragment list = AppHost.shownScreen(main);
        assertEquals(0, rows(rows));
        assertTrue(list.requireView().findViewById(com.mitania.weightlibrary.R.id.status_hint_content).isShown());

        list.requireView().findViewById(R.id.toolbar_iv_menu).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        DialogFragment causes = Passenger.sheet(list, "cancelTrip");
        RecyclerView reasons = causes.requireView().findViewById(R.id.cancel_trip_rv);
        assertTrue(AppHost.waitFor(() -> reasons.getChildCount() == 3));
        assertEquals("行程有变，暂不需要用车", text(reasons.getChildAt(0), R.id.cancel_trip_tv_content));
        reasons.getChildAt(0).performClick();
        causes.requireView().findViewById(R.id.cancel_trip_btn_enter).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof HomeFragment));
        TextView ordering = AppHost.shownScreen(main).requireView().findViewById(R.id.homebottom_tv_ordering);
        assertTrue(AppHost.waitFor(() -> "您有1个进行中的行程".contentEquals(ordering.getText())));
    }

    /** The home's in-progress card, then the trip at that row of its sheet: the match list, loaded. */
    private RecyclerView openMatchList(int row) {
        HomeFragment home = (HomeFragment) AppHost.shownScreen(main);
        View card = home.requireView().findViewById(R.id.cardView_ordering);
        assertTrue(AppHost.waitFor(() -> card.getVisibility() == View.VISIBLE));
        card.performClick();
        BottomInProgressTripFragment sheet = (BottomInProgressTripFragment) Passenger.sheet(home, "BottomInProgressTripFragment");
        RecyclerView trips = sheet.requireView().findViewById(R.id.in_progress_rv);
        assertTrue(AppHost.waitFor(() -> trips.getChildCount() == 2));
        trips.getChildAt(row).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof MatchDriverListFragment));
        Fragment list = AppHost.shownScreen(main);
        TextView start = list.requireView().findViewById(R.id.hitch_match_tv_start);
        RecyclerView rows = list.requireView().findViewById(R.id.hitch_match_rv);
        View empty = list.requireView().findViewById(com.mitania.weightlibrary.R.id.status_hint_content);
        assertTrue(AppHost.waitFor(() -> start.getText().length() > 0 && (rows.getChildCount() > 0 || empty.isShown())));
        return rows;
    }

    /** The adapter's rows (its count has the load-more row too). */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
