/*
 * Exercises the wait-to-pay screen of a trip accepted at 32.00: choosing a coupon, paying from the
 * balance with the pay password, and the answers of the other two payment ways. setUp opens the
 * trip from the home's in-progress sheet and waits for the 32.00 fare, and tearDown stops any
 * in-trip timer through Passenger.leave. The helpers chooseCoupon, payTypes and payByBalance drive
 * the coupon list and the payment sheet. waitPay is replaced whenever the coupon list returns to
 * the screen, so later lookups use the fragment now shown.
 */
package com.mitania.homelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.homelib.ui.fragment.PassengerInTripFragment;
import com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent;
import com.mitania.homelib.ui.fragment.PassengerUsableCouponListFragment;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.jumpool.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wait-to-pay screen of 孙悦 (13900000013, pay password 135790, balance 50.00, coupons 201: 5 off
 * from 20, 202: 10 off from 50) for her trip 20021 世界之窗→深圳会展中心, accepted by 周芳 at 32.00.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerPayTest {
    private MainActivity main;
    /**
     * Reassigned after the coupon list closes: the code takes the wait-pay screen shown on return
     * instead of keeping the first one.
     */
    private PassengerTripWaitPayFramgent waitPay;

    @Before
    public void setUp() throws Exception {
        main = Passenger.home("13900000013", "Ride0013");
        waitPay = (PassengerTripWaitPayFramgent) Passenger.openTrip(main, "世界之窗");
        TextView money = waitPay.requireView().findViewById(R.id.wait_pay_tv_money);
        // Every test starts only once the fare has arrived.
        assertTrue(AppHost.waitFor(() -> "32.00".contentEquals(money.getText())));
    }

    @After
    public void tearDown() {
        Passenger.leave(main);
    }

    @Test
    public void fareLessTheChosenCoupon() {
        TextView coupon = waitPay.requireView().findViewById(R.id.wait_pay_tv_discount_coupon);
        // Coupon 201 is the only usable one at a 32.00 fare, because coupon 202 needs an order of
        // 50; hence one coupon available.
        assertTrue(AppHost.waitFor(() -> "红包/抵用券1张可用".contentEquals(coupon.getText())));
        chooseCoupon();
        // The line now names the 5 taken off instead of the count of usable coupons.
        assertEquals("优惠券已扣5元", ((TextView) waitPay.requireView().findViewById(R.id.wait_pay_tv_discount_coupon)).getText().toString());
    }

    @Test
    public void confirmingNoCouponKeepsTheCouponsToChoose() {
        TextView coupon = waitPay.requireView().findViewById(R.id.wait_pay_tv_discount_coupon);
        assertTrue(AppHost.waitFor(() -> "红包/抵用券1张可用".contentEquals(coupon.getText())));
        waitPay.requireView().findViewById(R.id.wait_pay_ll_coupon).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerUsableCouponListFragment));
        Fragment list = AppHost.shownScreen(main);
        RecyclerView coupons = list.requireView().findViewById(R.id.available_coupon_rv_list);
        assertTrue(AppHost.waitFor(() -> coupons.getChildCount() == 2));
        // Confirming with no coupon tapped returns to the wait-pay screen with its coupon line
        // unchanged.
        list.requireView().findViewById(R.id.available_coupon_btn_enter).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerTripWaitPayFramgent));
        waitPay = (PassengerTripWaitPayFramgent) AppHost.shownScreen(main);
        TextView couponAgain = waitPay.requireView().findViewById(R.id.wait_pay_tv_discount_coupon);
        assertTrue(AppHost.waitFor(() -> "红包/抵用券1张可用".contentEquals(couponAgain.getText())));
        // A clickable row means a coupon can still be chosen afterwards, which chooseCoupon then
        // does.
        assertTrue("the coupon row still takes a tap", waitPay.requireView().findViewById(R.id.wait_pay_ll_coupon).isClickable());
        chooseCoupon();
        assertEquals("优惠券已扣5元", ((TextView) waitPay.requireView().findViewById(R.id.wait_pay_tv_discount_coupon)).getText().toString());
    }

    @Test
    public void balancePayWithThePayPasswordReachesTheTrip() throws Exception {
        // The coupon is applied before paying, so the balance is charged the discounted fare.
        chooseCoupon();
        payByBalance("135790");
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerInTripFragment));
        TextView title = AppHost.shownScreen(main).requireView().findViewById(R.id.wait_driver_tv_wait_title);
        assertTrue(AppHost.waitFor(() -> main.getString(R.string.trip_wait_start).contentEquals(title.getText())));
        // 50.00 less 32.00 with 5 off
        assertEquals("23.00", Passenger.asUser("13900000013", "Ride0013", "GET", "mb/wallet/getBalance", null)
                .getAsJsonObject("content").get("totalBalance").getAsString());
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        payByBalance("111111");
        // A refused password shows this toast and leaves the wait-pay screen in place.
        assertTrue(AppHost.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppHost.shownScreen(main) instanceof PassengerTripWaitPayFramgent);
    }

    @Test
    public void alipayAnswersUnpaid() {
        DialogFragment sheet = payTypes();
        RecyclerView ways = sheet.requireView().findViewById(R.id.pay_type_rv);
        // Row 1 is the Alipay way; its answer here is a failure toast, with the screen unchanged.
        ways.getChildAt(1).performClick();
        sheet.requireView().findViewById(R.id.pay_type_btn_enter).performClick();
        assertTrue(AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppHost.shownScreen(main) instanceof PassengerTripWaitPayFramgent);
    }

    @Test
    public void weChatSuccessAnswerReachesTheTrip() {
        DialogFragment sheet = payTypes();
        RecyclerView ways = sheet.requireView().findViewById(R.id.pay_type_rv);
        // Row 2 is the WeChat way; confirming it hands over to the WeChat app, whose answer is
        // simulated next.
        ways.getChildAt(2).performClick();
        sheet.requireView().findViewById(R.id.pay_type_btn_enter).performClick();
        // the WeChat app answers its entry activity
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code. onResp is called on a freshly built
        // WXPayEntryActivity, the activity that receives the app's answer.
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerInTripFragment));
    }

    /** Coupon 201 chosen in the coupon list: 32.00 less 5. */
    private void chooseCoupon() {
        TextView coupon = waitPay.requireView().findViewById(R.id.wait_pay_tv_discount_coupon);
        // The coupon row is tapped only once its text shows a usable count.
        assertTrue(AppHost.waitFor(() -> coupon.getText().toString().contains("可用")));
        waitPay.requireView().findViewById(R.id.wait_pay_ll_coupon).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerUsableCouponListFragment));
        Fragment list = AppHost.shownScreen(main);
        RecyclerView coupons = list.requireView().findViewById(R.id.available_coupon_rv_list);
        assertTrue(AppHost.waitFor(() -> coupons.getChildCount() == 2));
        // The second row is coupon 202, shown with the 50 minimum it misses, so the first row is
        // the one chosen.
        assertEquals("订单满50元可用", ((TextView) coupons.getChildAt(1).findViewById(R.id.unable_tv_content)).getText().toString());
        coupons.getChildAt(0).performClick();
        list.requireView().findViewById(R.id.available_coupon_btn_enter).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(main) instanceof PassengerTripWaitPayFramgent));
        waitPay = (PassengerTripWaitPayFramgent) AppHost.shownScreen(main);
        TextView money = waitPay.requireView().findViewById(R.id.wait_pay_tv_money);
        // 32.00 less the 5 of coupon 201 gives 27, shown as 27.0 with one decimal.
        assertTrue(AppHost.waitFor(() -> "27.0".contentEquals(money.getText())));
    }

    private DialogFragment payTypes() {
        waitPay.requireView().findViewById(R.id.wait_pay_btn_pay).performClick();
        // The payType sheet belongs to the wait-pay screen's child fragment manager, not to the
        // parent manager that the other sheets use, and is awaited until its view exists.
        assertTrue(AppHost.waitFor(() -> waitPay.getChildFragmentManager().findFragmentByTag("payType") != null
                && waitPay.getChildFragmentManager().findFragmentByTag("payType").getView() != null));
        DialogFragment sheet = (DialogFragment) waitPay.getChildFragmentManager().findFragmentByTag("payType");
        RecyclerView ways = sheet.requireView().findViewById(R.id.pay_type_rv);
        // Three ways are listed: the balance at row 0, then the two app payments.
        assertTrue(AppHost.waitFor(() -> ways.getChildCount() == 3));
        return sheet;
    }

    private void payByBalance(String password) {
        DialogFragment sheet = payTypes();
        RecyclerView ways = sheet.requireView().findViewById(R.id.pay_type_rv);
        // The row is bound again when the balance arrives: look it up each time.
        assertTrue(AppHost.waitFor(() -> ((TextView) ways.getChildAt(0).findViewById(R.id.pay_type_tv_content))
                .getText().toString().endsWith("元")));
        ways.getChildAt(0).performClick();
        sheet.requireView().findViewById(R.id.pay_type_btn_enter).performClick();
        // The latest dialog is the pay-password entry. Typing the password is the last step here,
        // and callers wait on the outcome with no further tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.mitania.weightlibrary.R.id.pay_v_password)).setText(password);
    }
}
