/*
 * Drives the match list of a passenger's published trip. Each test opens it from the home's
 * in-progress sheet through openMatchList, then invites a driver, accepts an invitation sent
 * through another user's server session, or cancels the trip. The helpers row, rows and text read
 * the list through its BaseQuickAdapter data rather than its child views: a driver trip's position
 * comes from the data, and its view exists only once it has been scrolled to. Screens change
 * asynchronously, so each step asserts AppHost.waitFor before reading the next view.
 */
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
import com.mitania.homelib.data.model.MatchDriverTripEntity;
import com.mitania.homelib.ui.fragment.HomeFragment;
import com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent;
import com.mitania.homelib.ui.fragment.MatchDriverListFragment;
import com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;

import java.util.List;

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
        // Passenger.home logs in and builds MainActivity showing the home, so each test starts
        // from there.
        main = Passenger.home("13900000011", "Ride0011");
    }

    @Test
    public void invitingAMatchingDriver() {
        RecyclerView rows = openMatchList("宝安机场");
        // most on the way first
        View zhou = row(rows, 30013);
        assertEquals(0, rows.getChildAdapterPosition(zhou));
        assertEquals("周**", text(zhou, R.id.hitch_driver_tv_name));
        assertEquals("100%顺路度", text(zhou, R.id.hitch_driver_tv_degree));
        assertEquals("¥30", text(zhou, R.id.hitch_driver_tv_price));
        assertEquals("李**", text(row(rows, 30001), R.id.hitch_driver_tv_name));
        // Before the tap the action button offers an invitation, and the wait below sees it turn
        // to the invited label.
        assertEquals(main.getString(R.string.invite_order), text(zhou, R.id.hitch_driver_tv_inverter));

        zhou.findViewById(R.id.hitch_driver_tv_inverter).performClick();
        // The row is looked up again inside the condition instead of reusing zhou, so a rebound
        // row is still read. rows(rows) > 0 comes first so that row's own assertion is not reached
        // while the data is empty.
        assertTrue(AppHost.waitFor(() -> rows(rows) > 0
                && main.getString(R.string.invited).equals(text(row(rows, 30013), R.id.hitch_driver_tv_inverter))));

        // the other driver from his trip's detail
        row(rows, 30001).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof MatchDriverDetailFramgent));
        TextView pick = AppHost.shownScreen(main).requireView().findViewById(R.id.order_btn_enter);
        // nobody has invited yet: the detail offers an invitation, as the row does
        assertEquals(main.getString(R.string.invite_order), pick.getText().toString());
        pick.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof MatchDriverListFragment));
        // On return the list view is fetched again from the shown screen rather than reusing rows,
        // so the check reads the list that screen now has.
        RecyclerView again = AppHost.shownScreen(main).requireView().findViewById(R.id.hitch_match_rv);
        assertTrue(AppHost.waitFor(() -> rows(again) > 0
                && main.getString(R.string.invited).equals(text(row(again, 30001), R.id.hitch_driver_tv_inverter))));
    }

    /**
     * The invitation is sent before the list is opened, so the list loads with it present. The
     * envelope code "1" is what these tests treat as success.
     */
    @Test
    public void acceptingADriversInvitation() throws Exception {
        // 李明's app invites the trip 20014 to his driver trip 30001
        assertEquals("1", Passenger.asUser("13800000001", "Abc12345", "POST", "mb/driverTrip/sendTripTogetherRequest",
                "{\"byWayDgrees\":74,\"driverTripId\":30001,\"passengerTripId\":20014}").get("code").getAsString());
        RecyclerView rows = openMatchList("宝安机场");
        View li = row(rows, 30001);
        // A row whose driver has invited this trip offers agreement instead of an invitation.
        assertEquals(main.getString(R.string.agree_trip), text(li, R.id.hitch_driver_tv_inverter));

        li.findViewById(R.id.hitch_driver_tv_inverter).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerTripWaitPayFramgent));
        // A togetherId above 0 in the wait-pay screen's arguments shows it was opened for the
        // agreed pairing.
        assertTrue(AppHost.shownScreen(main).requireArguments().getLong("togetherId") > 0);
    }

    @Test
    public void cancellingWithAReason() {
        TextView ordering = AppHost.shownScreen(main).requireView().findViewById(R.id.homebottom_tv_ordering);
        assertTrue(AppHost.waitFor(() -> ordering.getText().length() > 0));
        // The count text is captured before cancelling so that the expected text afterwards can be
        // derived from it.
        String before = ordering.getText().toString();
        RecyclerView rows = openMatchList("罗湖火车站");
        Fragment list = AppHost.shownScreen(main);
        // No driver matches the trip from this start, so the adapter data is empty and the empty
        // hint shows.
        assertEquals(0, rows(rows));
        assertTrue(list.requireView().findViewById(com.mitania.weightlibrary.R.id.status_hint_content).isShown());

        list.requireView().findViewById(R.id.toolbar_iv_menu).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the first item of the toolbar menu brings up the cancelTrip sheet awaited next.
        menu.getListView().performItemClick(null, 0, 0);
        DialogFragment causes = Passenger.sheet(list, "cancelTrip");
        RecyclerView reasons = causes.requireView().findViewById(R.id.cancel_trip_rv);
        assertTrue(AppHost.waitFor(() -> reasons.getChildCount() == 3));
        assertEquals("行程有变，暂不需要用车", text(reasons.getChildAt(0), R.id.cancel_trip_tv_content));
        reasons.getChildAt(0).performClick();
        causes.requireView().findViewById(R.id.cancel_trip_btn_enter).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof HomeFragment));
        // one trip fewer in progress
        TextView after = AppHost.shownScreen(main).requireView().findViewById(R.id.homebottom_tv_ordering);
        // Stripping every non-digit gives the count. With two trips in progress the text holds the
        // digit 2, so count is 2 and the expected text is before with "2" replaced by "1".
        int count = Integer.parseInt(before.replaceAll("\\D", ""));
        assertTrue(AppHost.waitFor(() -> after.getText().toString().equals(before.replace(count + "", (count - 1) + ""))));
    }

    /** The trip from that start, opened from the home's in-progress sheet: its match list, loaded. */
    private RecyclerView openMatchList(String start) {
        assertTrue(Passenger.openTrip(main, start) instanceof MatchDriverListFragment);
        Fragment list = AppHost.shownScreen(main);
        TextView origin = list.requireView().findViewById(R.id.hitch_match_tv_start);
        RecyclerView rows = list.requireView().findViewById(R.id.hitch_match_rv);
        View empty = list.requireView().findViewById(com.mitania.weightlibrary.R.id.status_hint_content);
        // Loaded means the start address is filled in and the list has either rows or its empty
        // hint shown; a trip with no match has only the hint.
        assertTrue(AppHost.waitFor(() -> origin.getText().length() > 0 && (rows.getChildCount() > 0 || empty.isShown())));
        return rows;
    }

    /** The shown row of that driver trip, scrolled to. */
    private static View row(RecyclerView list, long driverTripId) {
        // The index is found in the adapter's data, which holds every driver trip, not among the
        // child views, which hold only the rows laid out on screen.
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int at = -1;
        for (int i = 0; i < data.size(); i++) {
            if (((MatchDriverTripEntity) data.get(i)).getId() == driverTripId) at = i;
        }
        assertTrue("driver trip " + driverTripId, at >= 0);
        // Scrolling makes the list lay out that row, and the wait covers the layout pass that
        // creates its view holder.
        list.scrollToPosition(at);
        int position = at;
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The adapter's rows (its count has the load-more row too). */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
