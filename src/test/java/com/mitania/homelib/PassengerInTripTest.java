/*
 * Follows a paid passenger trip through getting in, getting out, the end screen, the evaluation or
 * a cancellation, plus a second trip that moves on only through calls made as the driver. Each
 * test builds its own MainActivity through Passenger.home into main. tearDown passes main to
 * Passenger.leave, which stops the in-trip screen's timer if that screen is still shown. Outcomes
 * kept on the server, such as the stored evaluation and the refunded balance, are read through
 * Passenger.asUser after the screens have moved on.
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

import com.google.gson.JsonObject;
import com.mitania.homelib.ui.fragment.HomeFragment;
import com.mitania.homelib.ui.fragment.PassengerInTripFragment;
import com.mitania.homelib.ui.fragment.PassengerTripEndFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.weightlibrary.ratingbar.BaseRatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 孙悦's paid trip 20022 海岸城→深圳北站 (25.00), whose driver 周芳 has started her trip: in the car,
 * out of it, the trip end and the evaluation; or cancelled. And a trip that follows its driver.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerInTripTest {
    private MainActivity main;

    /**
     * main is still null when a test fails before building the activity; Passenger.leave checks
     * for null.
     */
    @After
    public void tearDown() {
        Passenger.leave(main);
    }

    @Test
    public void gettingInAndOutOfTheCar() throws Exception {
        // All of this test's assertions are in the ride helper.
        rideToTheEnd();
    }

    /**
     * 吴昊's paid trip 20015 on 李明's driver trip 30002, not yet started: the screen follows what the
     * driver's app does, with no tap of the passenger's.
     */
    @Test
    public void theTripFollowsTheDriverToItsEnd() throws Exception {
        main = Passenger.home("13900000014", "Ride0014");
        View card = AppHost.shownScreen(main).requireView().findViewById(R.id.cardView_ordering);
        assertTrue(AppHost.waitFor(() -> card.getVisibility() == View.VISIBLE));
        card.performClick();
        // With this passenger's single trip, the card opens the trip screen directly, without the
        // sheet that openTrip goes through when there are several.
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerInTripFragment));
        TextView title = AppHost.shownScreen(main).requireView().findViewById(R.id.wait_driver_tv_wait_title);
        assertTrue(AppHost.waitFor(() -> main.getString(R.string.trip_wait_start).contentEquals(title.getText())));

        // Each driver call is followed by a wait on the title, since the passenger makes no tap.
        // The calls keep the driver's order: start, in car, leave car, end.
        driver("GET", "mb/driverTrip/startTrip/30002", null);
        assertTrue(AppHost.waitFor(() -> "司机正在来接你".contentEquals(title.getText()), 15));
        // The same position and together id go into both the in-car and the leave-car body.
        String coord = "\"coord\":{\"lat\":22.556,\"lng\":113.885},\"togetherId\":50002";
        driver("POST", "mb/driverTrip/confirmInCar", "{" + coord + ",\"lastMobile\":\"0014\"}");
        assertTrue(AppHost.waitFor(() -> "行程进行中".contentEquals(title.getText()), 15));
        driver("POST", "mb/driverTrip/confirmLeaveCar", "{" + coord + "}");
        driver("GET", "mb/driverTrip/endTrip/30002", null);
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerTripEndFragment, 15));
    }

    private static void driver(String method, String path, String body) throws Exception {
        // The path is the assertion message, so a refused driver step names itself.
        assertEquals(path, "1", Passenger.asUser("13800000001", "Abc12345", method, path, body).get("code").getAsString());
    }

    @Test
    public void tripEndShowsThePaidAmountAndKeepsTheEvaluation() throws Exception {
        PassengerTripEndFragment end = rideToTheEnd();
        TextView paid = end.requireView().findViewById(R.id.trip_end_tv_money);
        assertTrue(AppHost.waitFor(() -> paid.getText().length() > 0));
        assertEquals("25.00", paid.getText().toString());
        // The end screen's name row holds the car's colour and model.
        assertEquals("黑色 大众朗逸", ((TextView) end.requireView().findViewById(R.id.trip_end_tv_name)).getText().toString());

        BaseRatingBar rating = end.requireView().findViewById(R.id.trip_end_rating_bar);
        // The evaluate sheet is awaited right after the rating is set, and its four tags must be
        // loaded before the first is chosen.
        rating.setRating(4f);
        DialogFragment evaluate = Passenger.sheet(end, "evaluate");
        RecyclerView tags = evaluate.requireView().findViewById(R.id.evaluate_rv);
        assertTrue(AppHost.waitFor(() -> tags.getChildCount() == 4));
        tags.getChildAt(0).performClick();
        evaluate.requireView().findViewById(R.id.evaluate_btn_enter).performClick();
        // Leaving the end screen follows the evaluation being sent. The server's trip detail is
        // then read as the passenger to confirm it was stored, with a score of 8 after a rating of
        // 4.
        assertTrue(AppHost.waitFor(() -> !(AppHost.shownScreen(main) instanceof PassengerTripEndFragment)));

        JsonObject detail = Passenger.asUser("13900000013", "Ride0013", "GET", "mb/myTrip/passengerTripDetail/20022", null)
                .getAsJsonObject("content");
        assertEquals("YES", detail.get("ifEvaluate").getAsString());
        assertEquals(8, detail.get("score").getAsInt());
    }

    @Test
    public void cancellingThePaidTripGivesTheFareBack() throws Exception {
        main = Passenger.home("13900000013", "Ride0013");
        Fragment trip = Passenger.openTrip(main, "海岸城");
        TextView title = trip.requireView().findViewById(R.id.wait_driver_tv_wait_title);
        assertTrue(AppHost.waitFor(() -> title.getText().length() > 0));
        // Clicking the first item of the toolbar menu brings up the cancelTrip sheet.
        trip.requireView().findViewById(R.id.toolbar_iv_menu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        DialogFragment causes = Passenger.sheet(trip, "cancelTrip");
        RecyclerView reasons = causes.requireView().findViewById(R.id.cancel_trip_rv);
        // the reasons once the driver is on the way
        assertTrue(AppHost.waitFor(() -> reasons.getChildCount() == 3));
        assertEquals("车主要求取消", ((TextView) reasons.getChildAt(0).findViewById(R.id.cancel_trip_tv_content)).getText().toString());
        reasons.getChildAt(0).performClick();
        causes.requireView().findViewById(R.id.cancel_trip_btn_enter).performClick();
        // Returning to the home shows the cancellation went through; only then is the wallet read.
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof HomeFragment));

        // 50.00 and the 25.00 paid
        assertEquals("75.00", Passenger.asUser("13900000013", "Ride0013", "GET", "mb/wallet/getBalance", null)
                .getAsJsonObject("content").get("totalBalance").getAsString());
    }

    /** From the home's in-progress sheet: get in, get out, the trip end. */
    private PassengerTripEndFragment rideToTheEnd() throws Exception {
        // The same button is tapped twice: first the passenger gets on, then, with the title
        // showing the trip under way, gets off, which leads to the trip end screen.
        main = Passenger.home("13900000013", "Ride0013");
        Fragment trip = Passenger.openTrip(main, "海岸城");
        assertTrue(trip instanceof PassengerInTripFragment);
        TextView title = trip.requireView().findViewById(R.id.wait_driver_tv_wait_title);
        TextView button = trip.requireView().findViewById(R.id.wait_driver_btn_enter);
        assertTrue(AppHost.waitFor(() -> "司机正在来接你".contentEquals(title.getText())));
        // The button's label tells which step a tap will take, so it is checked before each tap.
        assertEquals(main.getString(R.string.passenger_get_on), button.getText().toString());

        button.performClick();
        assertTrue(AppHost.waitFor(() -> "行程进行中".contentEquals(title.getText())));
        assertEquals(main.getString(R.string.trip_routing), button.getText().toString());

        button.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerTripEndFragment));
        return (PassengerTripEndFragment) AppHost.shownScreen(main);
    }
}
