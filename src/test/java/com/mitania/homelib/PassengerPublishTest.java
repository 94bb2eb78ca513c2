/*
 * Drives the passenger's publish flow on Robolectric. A helper picks the start and end places on
 * the home until the publish screen shows. The first test then works through the time, seats,
 * luggage and route-remark sheets in order and publishes. It checks the match list's places,
 * people, bags and remarks, and compares the shown price with the server's predicted amount for
 * two people. The second test publishes as another seed account and expects the real-name
 * verification dialog while the publish screen stays shown. Each step uses AppHost.waitFor because
 * server answers arrive on other threads and only land when the main looper runs.
 */
package com.mitania.homelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mitania.homelib.ui.fragment.MatchDriverListFragment;
import com.mitania.homelib.ui.fragment.PassengerPublishTripFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a passenger trip from the home: places, time, seats, luggage, remarks, then the match list. */
@RunWith(RobolectricTestRunner.class)
public class PassengerPublishTest {

    @Test
    public void publishedTripLandsOnTheMatchList() throws Exception {
        MainActivity main = Passenger.home("13900000011", "Ride0011");
        // The places chosen here are what the match list must show later. The price request at the
        // end is sent with fixed coordinates, so changing these places means changing those too.
        PassengerPublishTripFragment publish = publishScreen(main);

        // The seat sheet is looked up only after the time sheet's next button is pressed, so these
        // lookups must keep this order.
        DialogFragment time = Passenger.sheet(publish, "SelectEarly");
        time.requireView().findViewById(R.id.early_btn_next).performClick();
        DialogFragment seats = Passenger.sheet(publish, "SharingNum");
        RecyclerView seatList = seats.requireView().findViewById(R.id.sharing_rv_num);
        // The seat rows fill in after the sheet shows, so the wait comes before the click. Row 1
        // is the second choice, and the check below expects the publish screen to read it as
        // starting with 2.
        assertTrue(AppHost.waitFor(() -> seatList.getChildCount() > 1));
        seatList.getChildAt(1).performClick();
        seats.requireView().findViewById(R.id.sharing_btn_next).performClick();
        // Both views are fetched now, but the total's text is taken only after the remark is
        // confirmed, so the price compared is the one shown for the final choices.
        TextView total = publish.requireView().findViewById(R.id.hitch_tv_total);
        TextView sharing = publish.requireView().findViewById(R.id.hitch_tv_sharing);
        assertTrue(AppHost.waitFor(() -> sharing.getText().toString().startsWith("2")));

        // Unlike the time and seat sheets, the luggage and remark sheets are opened by clicking
        // their rows on the publish screen.
        publish.requireView().findViewById(R.id.hitch_ll_luggage).performClick();
        DialogFragment luggage = Passenger.sheet(publish, "LuggageNum");
        RecyclerView bags = luggage.requireView().findViewById(R.id.luggage_rv_num);
        assertTrue(AppHost.waitFor(() -> bags.getChildCount() > 1));
        // The match list later expects this second row to read as 1件.
        bags.getChildAt(1).performClick();
        luggage.requireView().findViewById(R.id.luggage_btn_next).performClick();

        publish.requireView().findViewById(R.id.hitch_ll_route_remark).performClick();
        DialogFragment remark = Passenger.sheet(publish, "routeRemark");
        RecyclerView tags = remark.requireView().findViewById(R.id.route_remark_rv);
        assertTrue(AppHost.waitFor(() -> tags.getChildCount() > 1));
        // The second tag is the one the match list must show as 不吸烟.
        tags.getChildAt(1).performClick();
        remark.requireView().findViewById(R.id.route_remark_btn_enter).performClick();
        TextView remarkText = publish.requireView().findViewById(R.id.hitch_tv_route_remark);
        // Waiting for this label confirms the remark sheet closed and the screen updated before
        // the price is read and publish is pressed.
        assertTrue(AppHost.waitFor(() -> "已备注".contentEquals(remarkText.getText())));
        String shownPrice = total.getText().toString();

        publish.requireView().findViewById(R.id.hitch_btn_publish).performClick();
        // The wait covers the server round trip before the navigation graph shows the match list.
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof MatchDriverListFragment));
        Fragment list = AppHost.shownScreen(main);
        TextView people = list.requireView().findViewById(R.id.hitch_match_tv_carpool);
        // The carpool text fills in later, so the equality checks below wait until it is non-empty
        // rather than reading empty views.
        assertTrue(AppHost.waitFor(() -> people.getText().length() > 0));
        assertEquals("欢乐谷", ((TextView) list.requireView().findViewById(R.id.hitch_match_tv_start)).getText().toString());
        assertEquals("深圳会展中心", ((TextView) list.requireView().findViewById(R.id.hitch_match_tv_end)).getText().toString());
        // The actual text is passed as the message, so a failure reports what was shown.
        assertTrue(people.getText().toString(), people.getText().toString().startsWith("2人"));
        assertEquals("1件", ((TextView) list.requireView().findViewById(R.id.hitch_match_tv_bags)).getText().toString());
        assertEquals("不吸烟", ((TextView) list.requireView().findViewById(R.id.hitch_match_tv_remarks)).getText().toString());

        // Asks the server directly as the same user, with peoples set to 2 to match the seat row
        // picked above.
        JsonObject predicted = Passenger.asUser("13900000011", "Ride0011", "POST", "op/common/getPredictAmount",
                "{\"originLat\":\"22.54044\",\"originLng\":\"113.98246\",\"destLat\":\"22.53289\",\"destLng\":\"114.05961\",\"peoples\":2}");
        // The shown string is parsed and compared within 0.001, so a display such as 35.5 matches
        // a predicted 35.5 while leaving room for rounding of the double.
        assertEquals(predicted.getAsJsonObject("content").get("predictAmount").getAsDouble(), Double.parseDouble(shownPrice), 0.001);
    }

    @Test
    public void unverifiedPassengerGetsTheVerifyDialog() throws Exception {
        // The assertions below expect the verification dialog, so this seed account has to be one
        // without real-name verification.
        MainActivity main = Passenger.home("13800000002", "Pass2024");
        PassengerPublishTripFragment publish = publishScreen(main);
        Passenger.sheet(publish, "SelectEarly").requireView().findViewById(R.id.early_btn_next).performClick();
        DialogFragment seats = Passenger.sheet(publish, "SharingNum");
        // The seat count is left at the sheet's default; only next is pressed.
        seats.requireView().findViewById(R.id.sharing_btn_next).performClick();
        // The result is not asserted. The wait only lets the seat dialog close, so the latest
        // dialog after publish is the verification one and not this sheet.
        AppHost.waitFor(() -> seats.getDialog() == null || !seats.getDialog().isShowing());

        publish.requireView().findViewById(R.id.hitch_btn_publish).performClick();
        // No wait follows the click, so the dialog must already be up when performClick returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("您只有实名认证后才可以打车。",
                ((TextView) dialog.findViewById(com.mitania.weightlibrary.R.id.message_tv_message)).getText().toString());
        // The refused publish must leave the user on the publish screen rather than navigating on.
        assertTrue(AppHost.shownScreen(main) instanceof PassengerPublishTripFragment);
    }

    /** Start 欢乐谷 and end 深圳会展中心 chosen on the home, which opens the publish screen. */
    private static PassengerPublishTripFragment publishScreen(MainActivity main) {
        // Choosing the start keeps the home showing, and its label is waited on before the end is
        // chosen. Choosing the end is what switches to the publish screen.
        Passenger.choose(main, R.id.homebottom_iv_ll_start, "欢乐谷");
        TextView start = AppHost.shownScreen(main).requireView().findViewById(R.id.homebottom_tv_start_piont);
        assertTrue(AppHost.waitFor(() -> "欢乐谷".contentEquals(start.getText())));
        Passenger.choose(main, R.id.homebottom_iv_ll_end, "深圳会展中心");
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerPublishTripFragment));
        return (PassengerPublishTripFragment) AppHost.shownScreen(main);
    }
}
