/*
 * Runs the driver's trip flows under Robolectric from a fresh MainActivity per test, logged in as
 * a driver with location granted and a fixed position. Each test checks both what the screens show
 * and the trips the server stores. Helpers find things by polling through AppHost.waitFor:
 * screen() for the shown fragment, sheet() for a resumed fragment of a type in the same manager,
 * tap() for a shown view, and the row helpers for bound RecyclerView rows. Passenger actions go
 * straight to the server through passenger() and post(). Every lookup searches only the current
 * screen, its sheets or shown dialogs, so tests must move through screens in the app's own order.
 */
package com.mitania.drvierlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.drvierlib.ui.fragment.BottomCancleDriverTripCausesFragment;
import com.mitania.drvierlib.ui.fragment.BottomDriverCancelTripCausesFragment;
import com.mitania.drvierlib.ui.fragment.BottomDriverInProgressTripFragment;
import com.mitania.drvierlib.ui.fragment.BottomDriverLuggageFragment;
import com.mitania.drvierlib.ui.fragment.BottomDriverSelectEarlyTimeFragment;
import com.mitania.drvierlib.ui.fragment.BottomDriverValuationWayFragment;
import com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent;
import com.mitania.drvierlib.ui.fragment.CarpoolInputNumberFramgent;
import com.mitania.drvierlib.ui.fragment.DriverFragment;
import com.mitania.drvierlib.ui.fragment.DriverPublishTripFragment;
import com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment;
import com.mitania.drvierlib.ui.fragment.SelectDestinationFramgent;
import com.mitania.drvierlib.ui.fragment.SelectDestinationPassengerDetailFramgent;
import com.mitania.drvierlib.ui.fragment.SelectDestinationPassengerListFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The driver's trip screens reached from the driver home in MainActivity, for the logged-in
 * verified driver 13800000001 (car: 4 seats, 2 bags), standing at 世界之窗 in 深圳. Its trips in progress
 * (seed): 30001 宝安中心 → 深圳湾科技园 waiting for passengers, 30002 the same way with 吴昊
 * (13900000014) paid and waiting to go.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverTripsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        CacheUtil.INSTANCE.setUserRoles("DRIVER");
        AppHost.loggedIn("13800000001", "Abc12345");
        // Permission and position are set before the activity is built, so the home can resolve
        // its location from the first resume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.devicePosition(22.534636, 113.973163);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** The event bus outlives the test: the screens' observers go with the activity. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void publishingWithSeatsLuggageAndOwnPriceLandsOnTheMatchList() {
        // The go-to-work shortcut opens the publish form, which shows the daily publish allowance
        // once the server has answered.
        tap(R.id.path_tv_go_work);
        DriverPublishTripFragment publish = screen(DriverPublishTripFragment.class);
        TextView releases = publish.requireView().findViewById(R.id.driver_publish_tv_publish_release_number);
        // Waits for the allowance text from the server before touching any sheet.
        assertTrue(AppHost.waitFor(() -> releases.getText().toString().equals("今日剩余可发布行程次数：5次")));
        // time, seats, luggage and pricing open one after the other
        sheet(BottomDriverSelectEarlyTimeFragment.class).requireView().findViewById(R.id.early_btn_next).performClick();
        // Both counts use the same sheet class, and row index i stands for i + 1: row 2 gives 3
        // people and row 1 gives 1 bag, as the form then shows. The first pick waits for its sheet
        // to close, so the second lookup finds the luggage sheet rather than the seat sheet again.
        pick(sheet(BottomDriverLuggageFragment.class), 2);
        pick(sheet(BottomDriverLuggageFragment.class), 1);
        View pricing = sheet(BottomDriverValuationWayFragment.class).requireView();
        // Seat pricing is chosen before the amount is typed. The form shows the pricing way and 40
        // per seat once the sheet closes.
        pricing.findViewById(R.id.valuation_tv_seat_price).performClick();
        ((TextView) pricing.findViewById(R.id.valuation_et_money)).setText("40");
        pricing.findViewById(R.id.valuation_btn_next).performClick();
        assertTrue(AppHost.waitFor(() -> text(R.id.driver_publish_tv_valuation_way).equals("按座定价 40元/座")));
        assertEquals("3人", text(R.id.driver_publish_tv_seat));
        assertEquals("1件", text(R.id.driver_publish_tv_luggage));

        // Publishing moves to the match list, whose card repeats the price, destination, seats and
        // luggage from the form.
        tap(R.id.driver_publish_btn_publish);
        screen(MatchPassengerListFragment.class);
        assertTrue(AppHost.waitFor(() -> text(R.id.hitch_passenger_tv_seat).equals("40元/座")));
        assertEquals("深圳湾科技园", text(R.id.hitch_passenger_tv_end));
        assertEquals("可载3人", text(R.id.hitch_passenger_tv_people));
        assertEquals("可放1件行李", text(R.id.hitch_passenger_tv_luggages));
        // the publish form was left behind: back goes home
        main.onBackPressed();
        screen(DriverFragment.class);
    }

    @Test
    public void anElevenDigitSeatPriceShowsItsEarningsHint() {
        tap(R.id.path_tv_go_work);
        screen(DriverPublishTripFragment.class);
        sheet(BottomDriverSelectEarlyTimeFragment.class).requireView().findViewById(R.id.early_btn_next).performClick();
        pick(sheet(BottomDriverLuggageFragment.class), 2);
        pick(sheet(BottomDriverLuggageFragment.class), 1);
        View pricing = sheet(BottomDriverValuationWayFragment.class).requireView();
        // Eleven digits give 3 × 12345678901 = 37037036703, well past the 32-bit int maximum of
        // 2147483647. The hint is checked to show this product in full, next to the one-seat
        // price.
        pricing.findViewById(R.id.valuation_tv_seat_price).performClick();
        ((TextView) pricing.findViewById(R.id.valuation_et_money)).setText("12345678901");
        // the car's 4 seats less the driver's: 3 × the seat price
        assertEquals("预估收益 12345678901-37037036703元",
                ((TextView) pricing.findViewById(R.id.valuation_tv_money_hint)).getText().toString());
    }

    @Test
    public void invitingAPassengerAndAgreeingToARequest() throws Exception {
        // 周芳 publishes a trip along the driver's trip 30001 and asks to ride with it
        JsonObject trip = JsonParser.parseString("{\"tripStartTime\":\"2030-05-20 08:00:00\",\"peoples\":1,"
                + "\"origin\":{\"cityCode\":\"0755\",\"placeCoordLat\":\"22.5600\",\"placeCoordLng\":\"113.8900\",\"placeInfo\":\"宝安体育馆\"},"
                + "\"dest\":{\"cityCode\":\"0755\",\"placeCoordLat\":\"22.5400\",\"placeCoordLng\":\"113.9400\",\"placeInfo\":\"南山软件园\"}}").getAsJsonObject();
        // The passenger side is played through the server. A login is followed by a trip release,
        // and the returned tripId is used in the request to ride with driver trip 30001.
        String tripId = passenger("13900000012", "Ride0012", "mb/passengerTrip/releaseTrip", trip).get("tripId").getAsString();
        passenger("13900000012", "Ride0012", "mb/passengerTrip/sendTripTogetherRequest",
                JsonParser.parseString("{\"passengerTripId\":" + tripId + ",\"driverTripId\":30001}").getAsJsonObject());

        // Row 0 is trip 30001. On its match list the passenger who asked comes first, with the
        // agree label, and another passenger comes second, with the invite label.
        openTripInProgress(0);
        screen(MatchPassengerListFragment.class);
        RecyclerView list = (RecyclerView) view(R.id.hitch_passenger_rv);
        assertRow(list, 0, R.id.hitch_tv_start, "宝安体育馆");
        assertRow(list, 0, R.id.hitch_tv_inverter, "同意同行");
        assertRow(list, 1, R.id.hitch_tv_start, "宝安机场");
        assertRow(list, 1, R.id.hitch_tv_inverter, "邀请同行");

        // Inviting changes only that row's label.
        tapRow(list, 1, R.id.hitch_tv_inverter);
        assertRow(list, 1, R.id.hitch_tv_inverter, "已邀请");

        // Agreeing opens the carpool page, whose main button then asks the driver to notify the
        // passenger, shown with a masked name, to pay.
        tapRow(list, 0, R.id.hitch_tv_inverter);
        screen(CarpoolDriverHitchPassengerFramgent.class);
        assertTrue(AppHost.waitFor(() -> text(R.id.carpool_go_btn_go).equals("通知周**支付")));
    }

    @Test
    public void startingTheTripBoardingWithThePhoneTailAndDropOff() {
        // Row 1 is trip 30002, whose passenger has paid, so the main button starts at the
        // start-trip step.
        openTripInProgress(1);
        screen(CarpoolDriverHitchPassengerFramgent.class);
        assertTrue(AppHost.waitFor(() -> text(R.id.carpool_go_btn_go).equals("开始行程")));
        // Each tap moves the main button on one step: start, confirm boarding, arrive, and finally
        // ended and disabled.
        tap(R.id.carpool_go_btn_go);
        assertTrue(AppHost.waitFor(() -> text(R.id.carpool_go_btn_go).equals("确认吴**上车")));

        // Boarding asks for the passenger's phone tail. 1234 is rejected with a toast and the step
        // stays. 0014, the last four digits of the number dialled in the calling test, passes.
        board("1234");
        assertTrue(AppHost.waitFor(() -> "手机尾号不正确，请核对乘客身份".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("确认吴**上车", text(R.id.carpool_go_btn_go));
        board("0014");
        assertTrue(AppHost.waitFor(() -> text(R.id.carpool_go_btn_go).equals("到达吴**终点")));

        tap(R.id.carpool_go_btn_go);
        assertTrue(AppHost.waitFor(() -> text(R.id.carpool_go_btn_go).equals("该乘客行程已结束")));
        assertTrue(!view(R.id.carpool_go_btn_go).isEnabled());

        // the last passenger is off: the trip ends from the match list the add tile opens
        RecyclerView passengers = (RecyclerView) view(R.id.carpool_go_rv_header);
        // Tapping the whole row at position 1 of the header list opens the match list.
        tapRow(passengers, 1, View.NO_ID);
        MatchPassengerListFragment list = screen(MatchPassengerListFragment.class);
        // the menu ends the trip once the trip's status has told the page its driver trip
        assertTrue(AppHost.waitFor(() -> text(R.id.toolbar_tv_menu).equals("结束行程") && list.getMViewModel().getDriverTripId() > 0));
        // Ending from the menu returns to the carpool page, and the server's copy of trip 30002 is
        // marked END_TRIP.
        tap(R.id.toolbar_tv_menu);
        screen(CarpoolDriverHitchPassengerFramgent.class);
        assertEquals("END_TRIP", driverTrip(30002).get("status").getAsString());
    }

    @Test
    public void cancellingAPublishedTripWithAReasonReturnsHome() {
        openTripInProgress(0);
        screen(MatchPassengerListFragment.class);
        // On a trip still waiting for passengers, the menu opens the cancel-reason sheet, and its
        // third row is picked.
        tap(R.id.toolbar_tv_menu);
        Fragment causes = sheet(BottomDriverCancelTripCausesFragment.class);
        RecyclerView reasons = causes.requireView().findViewById(R.id.driver_cancel_trip_rv);
        assertRow(reasons, 2, R.id.cancel_driver_trip_tv_content, "没有合适的乘客");
        tapRow(reasons, 2, View.NO_ID);
        // The sheet asks for the remaining cancels when it opens; its dialog shows them once they are in.
        assertTrue(AppHost.waitFor(() -> !((BottomDriverCancelTripCausesFragment) causes).getCancelOrderHint().isEmpty()));
        // Confirming shows the remaining daily cancels. After the dialog's confirm the home is
        // shown, and the server stores both the status and the chosen reason.
        causes.requireView().findViewById(R.id.driver_cancel_trip_btn_enter).performClick();
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.message_tv_message).equals("您当天可用取消次数为3次")));
        dialogView(R.id.message_tv_confirm).performClick();
        screen(DriverFragment.class);
        assertEquals("CANCEL_TRIP", driverTrip(30001).get("status").getAsString());
        assertEquals("没有合适的乘客", driverTrip(30001).get("cancelReason").getAsString());
    }

    @Test
    public void callingThePassengerDialsTheNumberTheServerGives() {
        openTripInProgress(1);
        screen(CarpoolDriverHitchPassengerFramgent.class);
        assertTrue(AppHost.waitFor(() -> text(R.id.carpool_go_btn_go).equals("开始行程")));
        tap(R.id.carpool_go_iv_tel);
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.message_tv_message).equals("是否联系乘客")));
        dialogView(R.id.message_tv_confirm).performClick();
        // getNextStartedActivity takes the intent off the queue, so it is kept in an array the
        // lambda can write to. Calling it again would return the next intent or null.
        Intent[] dial = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (dial[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_DIAL.equals(dial[0].getAction())));
        assertEquals("tel:13900000014", dial[0].getDataString());
    }

    @Test
    public void navigationOpensTheInstalledMapAppAtThePassengersPickup() {
        // A map app package is installed so the navigation icon finds it. The wait also covers the
        // pickup coordinate that the intent needs.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        openTripInProgress(1);
        CarpoolDriverHitchPassengerFramgent trip = screen(CarpoolDriverHitchPassengerFramgent.class);
        assertTrue(AppHost.waitFor(() -> text(R.id.carpool_go_btn_go).equals("开始行程") && trip.getMViewModel().getCoord() != null));
        tap(R.id.carpool_go_iv_nav);
        // Read straight after the click. The intent targets the installed package, and its data
        // names the pickup as the destination.
        Intent nav = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().contains("&dname=宝安中心地铁站"));
    }

    @Test
    public void cancellingOnePassengerAndThenTheWholeTripWithReasons() {
        openTripInProgress(1);
        screen(CarpoolDriverHitchPassengerFramgent.class);
        assertTrue(AppHost.waitFor(() -> text(R.id.carpool_go_btn_go).equals("开始行程")));
        // The passenger's cancel link and the toolbar menu both go through cancelWithReason. Once
        // the passenger is gone, a dialog says no one is left to pick up. The whole trip is then
        // cancelled, and the remaining daily cancels are reported.
        tap(R.id.carpool_to_ll_cancel_order);
        cancelWithReason("联系不上乘客");
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.message_tv_title).equals("目前尚无需要接送的乘客")));

        tap(R.id.toolbar_iv_menu);
        cancelWithReason("车辆故障");
        assertTrue(AppHost.waitFor(() -> dialogText(R.id.message_tv_message).equals("您当天可用取消次数为2次")));
        dialogView(R.id.message_tv_confirm).performClick();
        screen(DriverFragment.class);
        assertEquals("CANCEL_TRIP", driverTrip(30002).get("status").getAsString());
    }

    @Test
    public void choosingADestinationAreaAndAPassengerReleasesATripForIt() {
        // The district section's more link opens the destination picker, whose first district
        // matches the home's first temporary line.
        tap(R.id.area_temporary_lines_tv_more);
        screen(SelectDestinationFramgent.class);
        RecyclerView areas = (RecyclerView) view(R.id.select_destination_rv_point);
        assertRow(areas, 0, R.id.temporary_lines_tv_point, "南山区 2人");
        // Tapping a district lists the passenger trips for it; row 0 is then tapped on its item
        // view to open that passenger's detail.
        tapRow(areas, 0, View.NO_ID);

        screen(SelectDestinationPassengerListFragment.class);
        RecyclerView trips = (RecyclerView) view(R.id.hitch_select_destination_rv);
        assertRow(trips, 1, R.id.hitch_tv_start, "龙岗中心城");
        assertRow(trips, 0, R.id.hitch_tv_start, "罗湖火车站");
        tapRow(trips, 0, R.id.item_hitch_passenger);

        screen(SelectDestinationPassengerDetailFramgent.class);
        // Confirming on the detail lands on the match list with that passenger already invited.
        // The list starts at their pickup and ends at the same destination as the driver's
        // published trip.
        tap(R.id.hitch_passenger_passenger_btn_enter);
        screen(MatchPassengerListFragment.class);
        RecyclerView list = (RecyclerView) view(R.id.hitch_passenger_rv);
        assertRow(list, 0, R.id.hitch_tv_inverter, "已邀请");
        assertEquals("罗湖火车站", text(R.id.hitch_passenger_tv_start));
        assertEquals("深圳湾科技园", text(R.id.hitch_passenger_tv_end));
    }

    /** Taps the home's in-progress badge and picks the trip (by start time) in its sheet. */
    private void openTripInProgress(int row) {
        // The home must be the shown screen first, because tap() looks the badge up in the shown
        // screen's view.
        screen(DriverFragment.class);
        tap(R.id.driver_in_progress);
        // Row 0 is trip 30001 and row 1 is trip 30002 in these tests.
        RecyclerView list = sheet(BottomDriverInProgressTripFragment.class).requireView().findViewById(R.id.driver_in_progress_rv);
        tapRow(list, row, View.NO_ID);
    }

    private void board(String tail) {
        // At the boarding step the main button opens the phone-tail page. After the tail is
        // entered, the carpool page is awaited again whether the tail was right or wrong.
        tap(R.id.carpool_go_btn_go);
        screen(CarpoolInputNumberFramgent.class);
        ((TextView) view(R.id.input_v_verify)).setText(tail);
        tap(R.id.input_btn_enter);
        screen(CarpoolDriverHitchPassengerFramgent.class);
    }

    private void cancelWithReason(String reason) {
        Fragment causes = sheet(BottomCancleDriverTripCausesFragment.class);
        RecyclerView reasons = causes.requireView().findViewById(R.id.driver_cancel_trip_rv);
        // An array lets the lambda record the index. Each check scans the laid-out rows and keeps
        // the last one with the reason, so reasons are found by text rather than position.
        int[] at = {-1};
        assertTrue(AppHost.waitFor(() -> {
            for (int i = 0; i < reasons.getChildCount(); i++) {
                if (rowText(reasons, i, R.id.cancel_driver_trip_tv_content).equals(reason)) at[0] = i;
            }
            return at[0] >= 0;
        }));
        // The tap selects the reason. The hint must then be in before the confirm button is
        // pressed.
        tapRow(reasons, at[0], View.NO_ID);
        assertTrue(AppHost.waitFor(() -> !((BottomCancleDriverTripCausesFragment) causes).getCancelOrderHint().isEmpty()));
        causes.requireView().findViewById(R.id.driver_cancel_trip_btn_enter).performClick();
    }

    private JsonObject driverTrip(long id) {
        // Linear search of the server's driver trips by id. It returns null when the trip is
        // absent, so callers fail on the following get.
        for (JsonObject t : AppHost.server().driverTrips()) {
            if (t.get("id").getAsLong() == id) return t;
        }
        return null;
    }

    /** What a passenger's app sends to the server: logs in as that passenger and posts the body. */
    private static JsonObject passenger(String phone, String password, String path, JsonObject body) throws Exception {
        // The values are joined into the JSON text unescaped, so the phone and password passed
        // here must hold no quotes or backslashes.
        JsonObject login = JsonParser.parseString("{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}").getAsJsonObject();
        // The login token authorises the post that follows.
        String token = post("op/auth/loginByPassword", login, null).get("token").getAsString();
        return post(path, body, token);
    }

    private static JsonObject post(String path, JsonObject body, String token) throws Exception {
        JsonObject answer = AppHost.send(token, "POST", path, body.toString());
        // The whole answer is the failure message, so a non-success code prints what the server
        // said.
        assertEquals(answer.toString(), "1", answer.get("code").getAsString());
        // A content that is not a JSON object, such as null, becomes an empty object.
        return answer.get("content").isJsonObject() ? answer.getAsJsonObject("content") : new JsonObject();
    }

    /** The row's view, scrolled to when it is not laid out (null until it is). */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A missing holder triggers a scroll, but only for positions within the item count. This
        // call still returns null, and callers poll again until layout has bound the row.
        if (holder == null && list.getAdapter() != null && position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    private static void assertRow(RecyclerView list, int position, int id, String text) {
        assertTrue(text, AppHost.waitFor(() -> rowText(list, position, id).equals(text)));
    }

    /** Taps the row, or the view with that id in it. */
    private static void tapRow(RecyclerView list, int position, int id) {
        // The row is looked up again after the wait because the lambda cannot hand it back;
        // View.NO_ID taps the row itself.
        assertTrue(AppHost.waitFor(() -> row(list, position) != null));
        View row = row(list, position);
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // An empty string for a row not yet bound keeps polled comparisons false instead of
        // throwing.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The view in the newest dialog that shows it (a loading dialog may come and go meanwhile). */
    private static View dialogView(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dialogs no longer showing, so the view of a closed
        // dialog is never returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).findViewById(id);
        }
        return null;
    }

    private static String dialogText(int id) {
        View view = dialogView(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private <T extends Fragment> T screen(Class<T> type) {
        // Both the type and a created view are required, so a screen whose view is not yet made is
        // not returned. The class name is the failure message.
        assertTrue(type.getSimpleName(), AppHost.waitFor(() -> type.isInstance(AppHost.shownScreen(main))
                && AppHost.shownScreen(main).getView() != null));
        return type.cast(AppHost.shownScreen(main));
    }

    /** The newest open sheet of that type over the shown screen. */
    private <T extends Fragment> T sheet(Class<T> type) {
        Fragment[] found = new Fragment[1];
        assertTrue(type.getSimpleName(), AppHost.waitFor(() -> {
            // Reset on each check, so a sheet found earlier but closed since is not returned.
            found[0] = null;
            for (Fragment f : AppHost.shownScreen(main).getParentFragmentManager().getFragments()) {
                // Only resumed sheets with a view count, and the last match in the manager's list
                // wins.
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
        // Waits for this sheet's view to go, because the seat and luggage sheets share a class and
        // the next sheet() lookup would otherwise find this one again. The wait's result is not
        // asserted.
        AppHost.waitFor(() -> sheet.getView() == null);
    }

    private void tap(int id) {
        // isShown requires the view and all its parents to be visible, so a view inside a hidden
        // section is never clicked.
        assertTrue(AppHost.waitFor(() -> view(id) != null && view(id).isShown()));
        view(id).performClick();
    }

    private View view(int id) {
        Fragment shown = AppHost.shownScreen(main);
        // Only the shown screen's views are searched. The result is null when there is no shown
        // screen or it has no view.
        return shown == null || shown.getView() == null ? null : shown.getView().findViewById(id);
    }

    private String text(int id) {
        // Empty when the view is absent, so waits on text keep checking instead of throwing.
        return view(id) == null ? "" : ((TextView) view(id)).getText().toString();
    }
}
