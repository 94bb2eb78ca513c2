/*
 * Covers the message centre, order history, safety centre and urgent contacts. Each test reaches
 * its screen by navigating the route and building whatever activity that route starts, then waits
 * on the asynchronous screens through AppHost.waitFor. The helpers at the end find what is on
 * show. shownOrNull and shown return the current destination of the activity's NavHostFragment.
 * page finds a pager page, either in the activity or inside that destination. row, click and
 * status work on the order_list_rv list of such a page. PhoneContacts is registered as the
 * device's contacts provider, so a picked contact URI resolves to a name and a number. Each test
 * logs in its own account after setUp has started the host.
 */
package com.mitania.personalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mitania.corelibrary.state.ResultState;
import com.mitania.corelibrary.utils.ArouterUtils;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.jumpool.AppHost;
import com.mitania.personalapp.data.model.entity.OrderEntity;
import com.mitania.personalapp.ui.activity.MsgActivity;
import com.mitania.personalapp.ui.activity.MyOrderActivity;
import com.mitania.personalapp.ui.activity.SafetyActivity;
import com.mitania.personalapp.ui.activity.SystemContentActivity;
import com.mitania.personalapp.ui.fragment.msgpags.SystemMsgListFragment;
import com.mitania.personalapp.ui.fragment.msgpags.SystemNoticeListFragment;
import com.mitania.personalapp.ui.fragment.myorder.MyOrderDriverInfoFragment;
import com.mitania.personalapp.ui.fragment.myorder.MyOrderListFragment;
import com.mitania.personalapp.ui.fragment.myorder.MyOrderPassengerInfoFragment;
import com.mitania.personalapp.ui.fragment.myorder.viewpages.DriverOrderVpFragment;
import com.mitania.personalapp.ui.fragment.myorder.viewpages.PassengerOrderVpFragment;
import com.mitania.personalapp.ui.fragment.safety.AddUrgentContactFragment;
import com.mitania.personalapp.ui.fragment.safety.UrgentContactSettingFragment;
import com.mitania.weightlibrary.ratingbar.BaseRatingBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Messages, my orders, the safety centre and urgent contacts, each opened by its route as the
 * homes and the drawer open it, for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Set in setUp; open and several tests take started intents from this application's shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void noticesAndMessagesArePagedAndOpenTheirContent() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        MsgActivity msg = open(MsgActivity.class, "/personalapp/ui/activity/MsgActivity", null);

        BaseQuickAdapter<?, ?> notices = rows(page(msg, SystemNoticeListFragment.class));
        // The first page holds 10 notices. Asking the load-more module for the next page brings
        // the total to 12, so the second page adds 2 rows.
        assertTrue(AppHost.waitFor(() -> notices.getData().size() == 10));
        notices.getLoadMoreModule().loadMoreToLoading();
        assertTrue(AppHost.waitFor(() -> notices.getData().size() == 12));
        // Row 0 of the notice list is tapped, and the content screen is built from the intent that
        // tap started.
        click(page(msg, SystemNoticeListFragment.class), 0);
        SystemContentActivity content = Robolectric.buildActivity(SystemContentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("国庆假期服务安排", text(content, R.id.system_tv_title));
        assertEquals("国庆假期客服热线正常服务，祝您出行愉快。", text(content, R.id.system_tv_content));

        ((ViewPager) msg.findViewById(R.id.msg_list_vp)).setCurrentItem(1);
        // Selecting pager item 1 brings up the messages page, which page waits for until it has a
        // view.
        BaseQuickAdapter<?, ?> messages = rows(page(msg, SystemMsgListFragment.class));
        // the user's system messages, newest first; the audit result is of another business code
        assertTrue(AppHost.waitFor(() -> messages.getData().size() == 3));
        // Row 0 is the first message in the list, which is newest-first.
        click(page(msg, SystemMsgListFragment.class), 0);
        content = Robolectric.buildActivity(SystemContentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("车主认证已通过", text(content, R.id.system_tv_title));
    }

    @Test
    public void noMessagesShowTheEmptyState() throws Exception {
        AppHost.loggedIn("13800000002", "Pass2024");
        // This account has no system messages, so the messages page takes its empty branch.
        MsgActivity msg = open(MsgActivity.class, "/personalapp/ui/activity/MsgActivity", null);
        ((ViewPager) msg.findViewById(R.id.msg_list_vp)).setCurrentItem(1);
        Fragment messages = page(msg, SystemMsgListFragment.class);
        // The empty result shows up both as a toast and as the status hint; the hint is checked
        // after the toast, when the load has finished.
        assertTrue(AppHost.waitFor(() -> "暂无消息".equals(ShadowToast.getTextOfLatestToast())));
        TextView hint = messages.requireView().findViewById(R.id.status_hint_content);
        // isShown also checks the ancestors, so this proves the hint is really visible and the
        // list is really hidden.
        assertTrue(hint.isShown());
        assertEquals("暂无消息", hint.getText().toString());
        assertFalse(messages.requireView().findViewById(R.id.order_list_rv).isShown());
    }

    @Test
    public void passengerRatesAFinishedTripAndTheRatingIsKept() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        MyOrderActivity orders = open(MyOrderActivity.class, "/personal/ui/activity/MyOrderActivity", null);
        Fragment trips = page(orders, PassengerOrderVpFragment.class);
        // Two trips of the same passenger in different states, each read from its own list row
        // found by trip id.
        assertEquals("待支付", status(trips, 20002));
        assertEquals("已完成", status(trips, 20003));

        // row finds the position by trip id, so the tap does not depend on the order of the list.
        click(trips, row(trips, 20003));
        MyOrderPassengerInfoFragment detail = shown(orders, MyOrderPassengerInfoFragment.class);
        TextView car = detail.requireView().findViewById(R.id.order_passenger_tv_car);
        // The car plate arriving marks the detail as loaded; the other fields are read after it.
        assertTrue(AppHost.waitFor(() -> car.getText().length() > 0));
        assertEquals("行程结束", text(detail, R.id.order_passenger_tv_wait_title));
        assertEquals("粤B67890", car.getText().toString());
        assertEquals("周**", text(detail, R.id.order_passenger_tv_name));

        ((BaseRatingBar) detail.requireView().findViewById(R.id.order_passenger_rating_bar)).setRating(4f);
        // Setting a rating brings up an evaluation dialog fragment tagged "evaluate" in the
        // detail's parent manager. The test polls for it because it is added asynchronously.
        assertTrue(AppHost.waitFor(() -> detail.getParentFragmentManager().findFragmentByTag("evaluate") != null));
        DialogFragment evaluate = (DialogFragment) detail.getParentFragmentManager().findFragmentByTag("evaluate");
        RecyclerView tags = evaluate.requireView().findViewById(R.id.evaluate_rv);
        // The dialog's tag list fills once its options load. Four rows are expected, and the first
        // is picked before submitting.
        assertTrue(AppHost.waitFor(() -> tags.getChildCount() == 4));
        tags.getChildAt(0).performClick();
        evaluate.requireView().findViewById(R.id.evaluate_btn_enter).performClick();
        // once kept, the detail goes back to the list
        assertTrue(AppHost.waitFor(() -> shownOrNull(orders) instanceof MyOrderListFragment));

        // The page is looked up again instead of reusing trips, because that reference belongs to
        // the list as it was before the detail was shown.
        Fragment listAgain = page(orders, PassengerOrderVpFragment.class);
        click(listAgain, row(listAgain, 20003));
        MyOrderPassengerInfoFragment again = shown(orders, MyOrderPassengerInfoFragment.class);
        BaseRatingBar stars = again.requireView().findViewById(R.id.order_passenger_rating_bar);
        // On reopening, the four stars come back from the stored rating, and the bar no longer
        // takes taps, so a rated trip cannot be rated again here.
        assertTrue(AppHost.waitFor(() -> stars.getRating() == 4f));
        assertFalse(stars.isClickable());
    }

    @Test
    public void anUnpaidTripShowsItsFare() throws Exception {
        // This account has a trip that is still unpaid.
        AppHost.loggedIn("13900000013", "Ride0013");
        MyOrderActivity orders = open(MyOrderActivity.class, "/personal/ui/activity/MyOrderActivity", null);
        Fragment trips = page(orders, PassengerOrderVpFragment.class);
        assertEquals("待支付", status(trips, 20021));
        click(trips, row(trips, 20021));
        MyOrderPassengerInfoFragment detail = shown(orders, MyOrderPassengerInfoFragment.class);
        TextView price = detail.requireView().findViewById(R.id.order_passenger_tv_price);
        assertTrue(AppHost.waitFor(() -> price.getText().length() > 0));
        // The fare is shown with a currency sign and two decimal places.
        assertEquals("¥32.00", price.getText().toString());
    }

    @Test
    public void aTripUnderWayShowsInProgress() throws Exception {
        // 周芳, on her started trip 30022, confirms 孙悦 (paid trip 20022) in the car
        AppHost.loggedIn("13900000012", "Ride0012");
        // The driver's confirmation is sent straight to the server with the driver's token, with
        // no screen involved; a code of "1" is taken as success.
        assertEquals("1", AppHost.send(CacheUtil.INSTANCE.getTokenId(), "POST", "mb/driverTrip/confirmInCar",
                "{\"coord\":{\"lat\":22.556,\"lng\":113.885},\"togetherId\":50022,\"lastMobile\":\"0013\"}")
                .get("code").getAsString());
        // Logging in as the passenger replaces the driver's session before the order screen opens.
        AppHost.loggedIn("13900000013", "Ride0013");
        MyOrderActivity orders = open(MyOrderActivity.class, "/personal/ui/activity/MyOrderActivity", null);
        assertEquals("进行中", status(page(orders, PassengerOrderVpFragment.class), 20022));
    }

    @Test
    public void driverSeesTheirTripsAndThePassengersOfOne() throws Exception {
        AppHost.loggedIn("13900000012", "Ride0012");
        MyOrderActivity orders = open(MyOrderActivity.class, "/personal/ui/activity/MyOrderActivity", null);
        ((ViewPager) shown(orders, MyOrderListFragment.class).requireView().findViewById(R.id.my_order_list_vp)).setCurrentItem(1);
        // Pager item 1 of the order list is the driver tab; page waits for its fragment to have a
        // view.
        Fragment trips = page(orders, DriverOrderVpFragment.class);
        assertEquals("拼单中", status(trips, 30012));
        assertEquals("已完成", status(trips, 30010));

        click(trips, row(trips, 30010));
        MyOrderDriverInfoFragment detail = shown(orders, MyOrderDriverInfoFragment.class);
        RecyclerView passengers = detail.requireView().findViewById(R.id.driver_trip_rv);
        // The finished trip has one passenger row. Its fare is shown as a plain number, with no
        // currency sign, unlike the passenger detail.
        assertTrue(AppHost.waitFor(() -> passengers.getChildCount() == 1));
        assertEquals("已拼成", text(detail, R.id.driver_trip_tv_status));
        assertEquals("车费已存入您的钱包余额中", text(detail, R.id.driver_trip_tv_tip));
        assertEquals("李**", ((TextView) passengers.getChildAt(0).findViewById(R.id.order_driver_tv_car)).getText().toString());
        assertEquals("26.5", ((TextView) passengers.getChildAt(0).findViewById(R.id.order_driver_tv_price)).getText().toString());
    }

    @Test
    public void aTripIdFromAPushOpensItsDetail() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        Bundle push = new Bundle();
        // A push carries the trip id as a string under passTripid, and the screen opens straight
        // on that trip's detail, not on the list.
        push.putString("passTripid", "20001");
        MyOrderActivity orders = open(MyOrderActivity.class, "/personal/ui/activity/MyOrderActivity", push);
        MyOrderPassengerInfoFragment detail = shown(orders, MyOrderPassengerInfoFragment.class);
        TextView title = detail.requireView().findViewById(R.id.order_passenger_tv_wait_title);
        assertTrue(AppHost.waitFor(() -> title.getText().length() > 0));
        // no driver took it: its places instead of a driver and a price
        assertEquals("等待车主接单", title.getText().toString());
        // With no driver, the order detail block is gone and the start and end places are shown
        // instead.
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.order_passenger_rl_order_detaily).getVisibility());
        assertEquals("宝安中心", text(detail, R.id.weight_tv_start));
        assertEquals("天河体育中心", text(detail, R.id.weight_tv_end));
    }

    @Test
    public void alarmInATripReportsThePositionAndDials110() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        Bundle trip = new Bundle();
        // The position is passed as one "lat,lng" string. The server record keeps the parts as
        // separate coord fields, so "22.5333,113.9305" becomes lat 22.5333 and lng 113.9305.
        trip.putString("locationLatLng", "22.5333,113.9305");
        trip.putString("togetherId", "50001");
        SafetyActivity safety = open(SafetyActivity.class, "/personalapp/ui/activity/SafetyActivity", trip);
        safety.findViewById(R.id.safety_center_ll_tel).performClick();

        // The alarm reaches the server asynchronously, so the test waits for exactly one record
        // before it reads the dialog.
        assertTrue(AppHost.waitFor(() -> AppHost.server().alarms().size() == 1));
        JsonObject alarm = AppHost.server().alarms().get(0);
        assertEquals(50001, alarm.get("togetherId").getAsLong());
        assertEquals("22.5333", alarm.getAsJsonObject("coord").get("lat").getAsString());
        assertEquals("113.9305", alarm.getAsJsonObject("coord").get("lng").getAsString());
        MaterialDialog dial = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog starts ACTION_DIAL, which only fills in the number in the dialer
        // and does not place the call.
        DialogActionExtKt.getActionButton(dial, WhichButton.POSITIVE).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:110", call.getDataString());
    }

    @Test
    public void alarmOutsideATripOnlyDials() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        // No bundle is passed, so there is no trip id and no position to report.
        SafetyActivity safety = open(SafetyActivity.class, "/personalapp/ui/activity/SafetyActivity", null);
        safety.findViewById(R.id.safety_center_ll_tel).performClick();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertEquals("tel:110", shadowOf(app).getNextStartedActivity().getDataString());
        // Checked only at the end, after the dial intent, so an alarm sent at any earlier point in
        // the flow would show up here.
        assertTrue(AppHost.server().alarms().isEmpty());
    }

    @Test
    public void urgentContactsAddedFromThePhoneEditedAndDeleted() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        // The contact is registered with spaces in its number; the form later shows that number
        // with the spaces removed.
        PhoneContacts.add(7, "王芳", "137 0000 0023");
        // Contacts and phone-state permissions are granted before the screen opens, so the add
        // form's lookup finds them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        SafetyActivity safety = open(SafetyActivity.class, "/personalapp/ui/activity/SafetyActivity", null);
        safety.findViewById(R.id.safety_center_rl_contact).performClick();
        UrgentContactSettingFragment setting = shown(safety, UrgentContactSettingFragment.class);
        ViewGroup list = setting.requireView().findViewById(R.id.contacts_ll_contact_list);
        // The account starts with two urgent contacts on the server.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2));

        setting.requireView().findViewById(R.id.contacts_rl_coupon).performClick();
        AddUrgentContactFragment add = shown(safety, AddUrgentContactFragment.class);
        add.requireView().findViewById(R.id.urgent_ll_contact).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(safety).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick intent is not run. A result carrying the contact's URI, under
        // ContactsContract.Contacts.CONTENT_URI with id 7, is returned directly, and the form
        // resolves it through PhoneContacts.
        shadowOf(safety).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        assertEquals("王芳", text(add, R.id.urgent_et_name));
        assertEquals("13700000023", text(add, R.id.urgent_et_phone));
        add.requireView().findViewById(R.id.urgent_btn_enter).performClick();

        // Saving returns to the setting screen, which shown waits for with a view.
        UrgentContactSettingFragment back = shown(safety, UrgentContactSettingFragment.class);
        ViewGroup three = back.requireView().findViewById(R.id.contacts_ll_contact_list);
        assertTrue(AppHost.waitFor(() -> three.getChildCount() == 3));
        // a fourth can't be added: the add entry is gone
        assertEquals(View.GONE, back.requireView().findViewById(R.id.contacts_rl_coupon).getVisibility());

        // Child 2 is the contact added just before; editing it keeps its number and changes only
        // its name.
        three.getChildAt(2).findViewById(R.id.contacts_iv_edit).performClick();
        AddUrgentContactFragment edit = shown(safety, AddUrgentContactFragment.class);
        assertEquals("13700000023", text(edit, R.id.urgent_et_phone));
        ((EditText) edit.requireView().findViewById(R.id.urgent_et_name)).setText("王芳芳");
        edit.requireView().findViewById(R.id.urgent_btn_enter).performClick();
        ViewGroup edited = shown(safety, UrgentContactSettingFragment.class).requireView().findViewById(R.id.contacts_ll_contact_list);
        // Count and name are polled together, so a list that still shows the old name does not
        // pass.
        assertTrue(AppHost.waitFor(() -> edited.getChildCount() == 3
                && "王芳芳".contentEquals(((TextView) edited.getChildAt(2).findViewById(R.id.contacts_tv_name)).getText())));

        // Child 0 is deleted from its edit form through the toolbar menu and then the confirm
        // dialog.
        edited.getChildAt(0).findViewById(R.id.contacts_iv_edit).performClick();
        shown(safety, AddUrgentContactFragment.class).requireView().findViewById(R.id.toolbar_rl_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_tv_confirm).performClick();
        UrgentContactSettingFragment after = shown(safety, UrgentContactSettingFragment.class);
        ViewGroup two = after.requireView().findViewById(R.id.contacts_ll_contact_list);
        assertTrue(AppHost.waitFor(() -> two.getChildCount() == 2));
        assertEquals("张伟", ((TextView) two.getChildAt(0).findViewById(R.id.contacts_tv_name)).getText().toString());
        // With the list back at two, the add entry shows again, which matches its hiding at three.
        assertEquals(View.VISIBLE, after.requireView().findViewById(R.id.contacts_rl_coupon).getVisibility());
    }

    @Test
    public void aPhoneContactWithoutANumberFillsOnlyTheName() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        // A null number makes PhoneContacts return no phone row for this contact, so only the name
        // is filled in.
        PhoneContacts.add(8, "李娜", null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        SafetyActivity safety = open(SafetyActivity.class, "/personalapp/ui/activity/SafetyActivity", null);
        safety.findViewById(R.id.safety_center_rl_contact).performClick();
        shown(safety, UrgentContactSettingFragment.class).requireView().findViewById(R.id.contacts_rl_coupon).performClick();
        AddUrgentContactFragment add = shown(safety, AddUrgentContactFragment.class);
        add.requireView().findViewById(R.id.urgent_ll_contact).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(safety).getNextStartedActivityForResult();
        shadowOf(safety).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 8)));
        assertEquals("李娜", text(add, R.id.urgent_et_name));
        assertEquals("", text(add, R.id.urgent_et_phone));
    }

    @Test
    public void anEmptyNameOrAMalformedPhoneIsNotSent() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        SafetyActivity safety = open(SafetyActivity.class, "/personalapp/ui/activity/SafetyActivity", null);
        safety.findViewById(R.id.safety_center_rl_contact).performClick();
        shown(safety, UrgentContactSettingFragment.class).requireView().findViewById(R.id.contacts_rl_coupon).performClick();
        AddUrgentContactFragment add = shown(safety, AddUrgentContactFragment.class);

        ((EditText) add.requireView().findViewById(R.id.urgent_et_phone)).setText("13700000023");
        // The name is left empty. The toast is read at once, with no wait.
        add.requireView().findViewById(R.id.urgent_btn_enter).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the button takes one tap in half a second
        ((EditText) add.requireView().findViewById(R.id.urgent_et_name)).setText("王芳");
        ((EditText) add.requireView().findViewById(R.id.urgent_et_phone)).setText("1370000002");
        // This phone number has ten digits, one fewer than the number accepted earlier, so it is
        // refused.
        add.requireView().findViewById(R.id.urgent_btn_enter).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // The main looper runs a further second, so any delayed navigation would happen before the
        // check that the form is still on show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AddUrgentContactFragment.class, shownOrNull(safety).getClass());
    }

    @Test
    public void autoShareSwitchIsKept() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        SafetyActivity safety = open(SafetyActivity.class, "/personalapp/ui/activity/SafetyActivity", null);
        safety.findViewById(R.id.safety_center_rl_contact).performClick();
        UrgentContactSettingFragment setting = shown(safety, UrgentContactSettingFragment.class);
        // The switch is toggled only once the loaded status is present, so the loaded value cannot
        // arrive after the change and override it.
        assertTrue(AppHost.waitFor(() -> setting.mViewModel.getAutoShareStatus().getValue() != null));
        ((CompoundButton) setting.requireView().findViewById(R.id.contacts_btn_auto)).setChecked(true);
        // A Success state for the change request means the server answered it.
        assertTrue(AppHost.waitFor(() -> setting.mViewModel.getCheckedChangeStatus().getValue() instanceof ResultState.Success));

        // A new activity reads the switch again, so a checked switch there shows the setting was
        // kept by the server and not just by the first screen.
        SafetyActivity later = open(SafetyActivity.class, "/personalapp/ui/activity/SafetyActivity", null);
        later.findViewById(R.id.safety_center_rl_contact).performClick();
        CompoundButton shown = shown(later, UrgentContactSettingFragment.class).requireView().findViewById(R.id.contacts_btn_auto);
        assertTrue(AppHost.waitFor(shown::isChecked));
    }

    // ---- the app's ways in and what its screens show

    /** Navigates to the route as the app does and starts the activity Android would start for it. */
    private <T extends Activity> T open(Class<T> activity, String route, Bundle bundle) {
        // A null bundle uses the plain route call; otherwise the bundle variant passes the extras
        // along with the route.
        if (bundle == null) {
            ArouterUtils.INSTANCE.startArouterAnim(app, route);
        } else {
            ArouterUtils.INSTANCE.startArouterAnimBundle(app, route, bundle);
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        // The route's start is asserted to name the expected class. Building from that same intent
        // lets any bundle extras reach the activity.
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(activity, started).setup().get();
    }

    /** The screen of the activity's navigation graph on show, once it is the expected one with its view. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> screen) {
        // The simple class name becomes the failure message. The view must also exist, so callers
        // can use requireView straight away.
        assertTrue(screen.getSimpleName(), AppHost.waitFor(() -> screen.isInstance(shownOrNull(activity))
                && shownOrNull(activity).getView() != null));
        return screen.cast(shownOrNull(activity));
    }

    private static Fragment shownOrNull(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only the first NavHostFragment is used. Its primary navigation fragment is the
            // destination on show; with no nav host the result is null.
            if (f instanceof NavHostFragment) return f.getChildFragmentManager().getPrimaryNavigationFragment();
        }
        return null;
    }

    /** The pager page of that class (in the activity or in its shown screen), once it has its view. */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        List<Fragment> found = new ArrayList<>();
        // Each poll clears found and rescans both managers. A page that sits inside the shown
        // destination, as in the order list, is found this way too.
        assertTrue(type.getSimpleName(), AppHost.waitFor(() -> {
            found.clear();
            List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
            Fragment screen = shownOrNull(activity);
            if (screen != null) all.addAll(screen.getChildFragmentManager().getFragments());
            for (Fragment f : all) {
                if (type.isInstance(f) && f.getView() != null) found.add(f);
            }
            return !found.isEmpty();
        }));
        // When several pages match, the first one found in the activity's manager wins over those
        // in the destination.
        return type.cast(found.get(0));
    }

    private static BaseQuickAdapter<?, ?> rows(Fragment page) {
        // The cast assumes the page's list has the id order_list_rv and a BaseQuickAdapter, as all
        // callers' pages do.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.requireView().findViewById(R.id.order_list_rv)).getAdapter();
    }

    private static void click(Fragment page, int row) {
        RecyclerView list = page.requireView().findViewById(R.id.order_list_rv);
        // Scrolling asks for the holder to be bound, but layout happens later, so the holder is
        // polled before the tap.
        list.scrollToPosition(row);
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The row of the trip with that id in the order list, once listed. */
    private static int row(Fragment page, long tripId) {
        // The list is fetched once before waiting, so the wait sees new rows only if the adapter
        // keeps this same list.
        List<?> data = rows(page).getData();
        // A one-element array serves as a mutable box, since the lambda can capture only
        // effectively final locals. The loop keeps the last matching index and stays at -1 until
        // the trip appears.
        int[] found = {-1};
        assertTrue(AppHost.waitFor(() -> {
            for (int i = 0; i < data.size(); i++) {
                if (((OrderEntity) data.get(i)).getId() == tripId) found[0] = i;
            }
            return found[0] >= 0;
        }));
        return found[0];
    }

    /** The status the order list shows for the trip with that id. */
    private static String status(Fragment page, long tripId) {
        int row = row(page, tripId);
        RecyclerView list = page.requireView().findViewById(R.id.order_list_rv);
        list.scrollToPosition(row);
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null));
        // Like click, this scrolls and waits so the row's holder exists before its status view is
        // read.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.my_order_tv_stauts)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity version, but looks inside the fragment's view, which must exist.
     */
    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /** The phone's contacts (the contacts provider of the device): contacts by id, their numbers by contact_id (none for a null number). */
    public static final class PhoneContacts extends ContentProvider {
        /**
         * Each row is {id, name, number}. The list is static so that add and the provider instance
         * Robolectric creates both see it.
         */
        private static final List<Object[]> PEOPLE = new ArrayList<>();

        static void add(long id, String name, String number) {
            // Cleared on every add, so only one contact exists at a time and no row remains from
            // an earlier test in the same JVM.
            PEOPLE.clear();
            PEOPLE.add(new Object[]{id, name, number});
            // setupContentProvider creates this provider and registers it under the contacts
            // authority, so resolver queries for contacts and phone numbers reach it.
            Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The phone-number URI of ContactsContract has a path starting with /data/phones; any
            // other path is treated as a contact lookup by id.
            boolean phones = uri.getPath().startsWith("/data/phones");
            MatrixCursor cursor = new MatrixCursor(phones
                    ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            for (Object[] p : PEOPLE) {
                // Phone rows are matched by comparing the contact id, as text, with the first
                // selection argument. A contact with a null number adds no row, so the cursor
                // comes back empty.
                if (phones && p[2] != null && String.valueOf(p[0]).equals(args[0])) cursor.addRow(new Object[]{p[2]});
                // Contact rows are matched against the id at the end of the URI; for example,
                // contacts/8 gives 8.
                if (!phones && (long) p[0] == ContentUris.parseId(uri)) cursor.addRow(new Object[]{p[0], p[1]});
            }
            // Projection, selection text and sort order are ignored; the columns are fixed by the
            // kind of query.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // getType returns null, and insert, delete and update change nothing; only query
            // carries data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
