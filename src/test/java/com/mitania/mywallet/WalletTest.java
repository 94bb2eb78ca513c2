/*
 * Exercises the wallet under Robolectric by logging in as seeded users and opening
 * MyWalletActivity through its router path. It then taps through the balance, recharge,
 * withdrawal, bill, withdrawal-record and coupon screens. The single wallet field holds the
 * activity opened by openWallet, and every view helper looks up views on it, so openWallet must
 * run first in each test. Inner screens appear asynchronously, so tap, listOnScreen and couponPage
 * wait through AppHost.waitFor for a view or a filled list before touching it. Dialogs are found
 * through ShadowDialog and toasts through ShadowToast.
 */
package com.mitania.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitania.corelibrary.base.entity.UserInfo;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.homelib.ui.activity.WebViewActivity;
import com.mitania.jumpool.AppHost;
import com.mitania.settinglib.ui.activity.SettingActivity;
import com.mitania.mywallet.ui.activity.MyWalletActivity;
import com.mitania.mywallet.ui.fragment.BottomRechargePayTypeFragment;
import com.mitania.mywallet.ui.fragment.WalletPayDrawResultFragment;
import com.mitania.mywallet.ui.fragment.coupon.WalletCouponFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet as the drawer opens it (its route), mostly for 周芳, whose wallet, records and coupons
 * are in the seed and who has a pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set by openWallet and read by every view helper below.
     */
    private MyWalletActivity wallet;

    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    public void walletShowsTheSeededBalanceAndCouponCount() throws Exception {
        openWallet("13900000012", "Ride0012");
        // Expects the seeded balance shown with a ¥ sign and two decimals, and the coupon count
        // shown as its number followed by a suffix.
        assertEquals("¥283.50", text(R.id.money_tv_money));
        assertEquals("3张", text(R.id.money_tv_coupon_num));
    }

    @Test
    public void rechargeMakesAnOrderAndAlipayAnswersUnpaid() throws Exception {
        openWallet("13900000012", "Ride0012");
        tap(R.id.money_tv_recharge_record);
        // Waits until the recharge list holds its five amounts and the last one has a view holder,
        // then picks the second amount. Picking must enable the go button.
        RecyclerView amounts = listOnScreen(R.id.recharge_rv_money, 5);
        amounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        View go = wallet.findViewById(R.id.recharge_btn_go);
        assertTrue(go.isEnabled());
        go.performClick();

        // The payment answers unpaid under test, so the test waits for the failure toast instead
        // of a result screen.
        assertTrue(AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        tap(R.id.toolbar_iv_exit);
        tap(R.id.money_rl_recharge_record);
        // Leaving recharge and opening the records shows the order just made as the only row,
        // still open, for 100, the picked entry's amount.
        RecyclerView orders = listOnScreen(R.id.deal_rv_list, 1);
        assertEquals("进行中", rowText(orders, 0, R.id.deal_tv_status));
        assertEquals("100", rowText(orders, 0, R.id.deal_tv_money));
    }

    @Test
    public void rechargeOrdersOfAMonthAndAnOpenOneOpensThePaySheet() throws Exception {
        openWallet("13900000012", "Ride0012");
        tap(R.id.money_rl_recharge_record);
        // The picked month holds two seeded orders. The second row's status view is gone, and
        // tapping the first opens the pay-type sheet.
        pickMonth(2026, 11);
        RecyclerView orders = listOnScreen(R.id.deal_rv_list, 2);
        assertEquals("充值200赠40", rowText(orders, 0, R.id.deal_tv_title));
        assertEquals(View.GONE, orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deal_tv_status).getVisibility());

        orders.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The sheet is added under the tag payType to the child fragment manager of whichever
        // screen the wallet shows, so it is looked up there after a wait.
        Fragment shown = AppHost.shownScreen(wallet);
        assertTrue(AppHost.waitFor(() -> shown.getChildFragmentManager().findFragmentByTag("payType") != null));
        BottomRechargePayTypeFragment sheet = (BottomRechargePayTypeFragment) shown.getChildFragmentManager().findFragmentByTag("payType");
        RecyclerView types = sheet.requireView().findViewById(R.id.recharge_pay_type_rv);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.requireView().findViewById(R.id.recharge_pay_type_btn_enter).performClick();
        assertTrue(AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void withdrawalWithTheRightPayPasswordTakesTheBalanceAndMakesABill() throws Exception {
        openWallet("13900000012", "Ride0012");
        // Setting the full password text is enough to submit; there is no confirm tap.
        Dialog dialog = applyForWithdrawal("100");
        ((EditText) dialog.findViewById(com.mitania.weightlibrary.R.id.pay_v_password)).setText("246810");

        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(wallet) instanceof WalletPayDrawResultFragment));
        assertEquals("提现处理中", text(R.id.result_tv_title));
        tap(R.id.toolbar_iv_exit);
        // The balance must drop by the withdrawn amount: 283.50 − 100 = 183.50. The new bill then
        // shows −100.00 with an open status.
        assertTrue(AppHost.waitFor(() -> "¥183.50".equals(text(R.id.money_tv_money))));
        tap(R.id.toolbar_rl_menu);
        RecyclerView bills = listOnScreen(R.id.deal_rv_list, 1);
        assertEquals("-100.00", rowText(bills, 0, R.id.deal_tv_money));
        assertEquals("进行中", rowText(bills, 0, R.id.deal_tv_status));
    }

    @Test
    public void withdrawalWithAWrongPayPasswordIsRefused() throws Exception {
        openWallet("13900000012", "Ride0012");
        Dialog dialog = applyForWithdrawal("100");
        ((EditText) dialog.findViewById(com.mitania.weightlibrary.R.id.pay_v_password)).setText("111111");

        assertTrue(AppHost.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After a wrong password the withdrawal form's confirm button is still shown, so the form
        // was not left.
        assertTrue(wallet.findViewById(R.id.draw_money_btn_enter).isShown());
    }

    @Test
    public void withdrawalOverTheSingleCapIsStoppedBeforeTheServer() throws Exception {
        openWallet("13900000012", "Ride0012");
        tap(R.id.money_tv_draw_money);
        fillWithdrawal("600");
        // 600 is refused in the app itself. The toast is read at once, with no wait, and no
        // pay-password dialog may appear.
        assertEquals("超出单次提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(null, payDialog());
    }

    @Test
    public void withdrawalOfOnlyADotIsRefusedAsZero() throws Exception {
        openWallet("13900000012", "Ride0012");
        tap(R.id.money_tv_draw_money);
        // A lone dot must count as the amount zero and be refused before any dialog opens.
        fillWithdrawal(".");
        assertEquals("金额不能为0", ShadowToast.getTextOfLatestToast());
        assertEquals(null, payDialog());
    }

    @Test
    public void withdrawalOverTheBalanceIsRefusedByTheServer() throws Exception {
        openWallet("13900000012", "Ride0012");
        tap(R.id.money_tv_draw_money);
        // 300 passes the local checks but exceeds the 283.50 balance, so only the server can
        // refuse it. Its message arrives asynchronously and is waited for.
        fillWithdrawal("300");
        assertTrue(AppHost.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, payDialog());
    }

    @Test
    public void withdrawalWithoutAPayPasswordLeadsToItsSetting() throws Exception {
        // This user's cached profile has no pay password. Confirming the withdrawal therefore
        // shows a message dialog instead of the pay-password one, and its confirm must open
        // SettingActivity on PayPwdFragment.
        openWallet("13800000002", "Pass2024");
        tap(R.id.money_tv_draw_money);
        fillWithdrawal("10");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.mitania.weightlibrary.R.id.message_tv_confirm).performClick();

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent setting = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("PayPwdFragment", setting.getStringExtra("startFragment"));
    }

    @Test
    public void billsOfAMonth() throws Exception {
        openWallet("13900000012", "Ride0012");
        tap(R.id.toolbar_rl_menu);
        pickMonth(2026, 11);
        // The month's bills must come in this order: a −50.00 bill, a trip payment, then a +100.00
        // bill. Sign and two decimals are part of the row text.
        RecyclerView bills = listOnScreen(R.id.deal_rv_list, 3);
        assertEquals("-50.00", rowText(bills, 0, R.id.deal_tv_money));
        assertEquals("行程付款", rowText(bills, 1, R.id.deal_tv_title));
        assertEquals("+100.00", rowText(bills, 2, R.id.deal_tv_money));
    }

    @Test
    public void withdrawalRecordsOfAMonth() throws Exception {
        openWallet("13900000012", "Ride0012");
        tap(R.id.money_rl_draw_money);
        pickMonth(2026, 10);
        RecyclerView records = listOnScreen(R.id.deal_rv_list, 1);
        // Withdrawal records show the amount without a sign, unlike bills.
        assertEquals("30.00", rowText(records, 0, R.id.deal_tv_money));
        assertEquals("已取消", rowText(records, 0, R.id.deal_tv_status));
    }

    @Test
    public void couponsOnTheirThreePagesAndTheRules() throws Exception {
        openWallet("13900000012", "Ride0012");
        tap(R.id.money_rl_coupon);
        assertTrue(AppHost.waitFor(() -> AppHost.shownScreen(wallet) instanceof WalletCouponFragment));
        // The coupon screen holds three pages in a ViewPager. Each page is checked for its
        // expected row count (3, 1 and 2) before its rows are read.
        ViewPager pages = wallet.findViewById(R.id.coupon_list_vp);

        RecyclerView unused = couponPage(pages, 0, 3);
        assertEquals("2026.03.02—2030.12.31", rowText(unused, 0, R.id.coupon_tv_time));
        assertEquals("已使用", rowText(couponPage(pages, 1, 1), 0, R.id.coupon_tv_time));
        RecyclerView expired = couponPage(pages, 2, 2);
        assertEquals("已过期", rowText(expired, 1, R.id.coupon_tv_time));

        // The menu on the coupon screen must start WebViewActivity with type COUPON_RULES. The
        // start happens asynchronously, so it is waited for.
        tap(R.id.toolbar_rl_menu);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent rules = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("COUPON_RULES", rules.getStringExtra("type"));
    }

    /** Logged in (the profile kept as the home keeps it), the wallet opened by its route as the drawer does. */
    private void openWallet(String phone, String password) throws Exception {
        AppHost.loggedIn(phone, password);
        // The profile must be cached before the route is followed, because the withdrawal tests
        // depend on what it says about the pay password.
        profileAsTheHomeKeepsIt();
        Application app = RuntimeEnvironment.getApplication();
        // Following the route from the application context records an activity start. The activity
        // is then built from that recorded intent, with any extras the router put in it.
        ARouter.getInstance().build("/mywallet/ui/activity/MyWalletActivity").navigation(app);
        assertTrue(AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent started = shadowOf(app).getNextStartedActivity();
        wallet = Robolectric.buildActivity(MyWalletActivity.class, started).setup().get();
        // Returns only once the balance text is non-empty, so every test starts from a loaded
        // wallet.
        assertTrue(AppHost.waitFor(() -> text(R.id.money_tv_money).length() > 0));
    }

    /** As the home keeps it after the login: the profile the server answers (with hasPayPassword). */
    private static void profileAsTheHomeKeepsIt() throws Exception {
        // Sends the token cached by the login. The response's content object is turned into
        // UserInfo with Gson and cached as the current user.
        JsonObject profile = AppHost.send(CacheUtil.INSTANCE.getTokenId(), "GET", "mb/profile/detail", null);
        CacheUtil.INSTANCE.setUser(new Gson().fromJson(profile.get("content"), UserInfo.class));
    }

    private Dialog applyForWithdrawal(String money) {
        tap(R.id.money_tv_draw_money);
        fillWithdrawal(money);
        // The pay-password dialog appears only after the server has answered, so its lookup is
        // polled.
        assertTrue(AppHost.waitFor(() -> payDialog() != null));
        return payDialog();
    }

    /** The pay-password dialog if it shows (the loading dialog shows while the server answers). */
    private static Dialog payDialog() {
        // ShadowDialog keeps every dialog shown in the test, closed ones too. Each one is
        // therefore checked for being shown and for holding the pay-password view. Null when none
        // matches, which the refusal tests assert.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(com.mitania.weightlibrary.R.id.pay_v_password) != null) return dialog;
        }
        return null;
    }

    private void fillWithdrawal(String money) {
        // Waits for the form, then fills a fixed name and account with the given amount before
        // tapping confirm.
        assertTrue(AppHost.waitFor(() -> wallet.findViewById(R.id.draw_money_et_name) != null));
        ((EditText) wallet.findViewById(R.id.draw_money_et_name)).setText("周芳");
        ((EditText) wallet.findViewById(R.id.draw_money_et_number)).setText("zhoufang@example.com");
        ((EditText) wallet.findViewById(R.id.draw_money_et_money)).setText(money);
        tap(R.id.draw_money_btn_enter);
    }

    /** Turns the month picker's wheels to that month and confirms. */
    private void pickMonth(int year, int month) {
        // Year items start at 2021, so year − 2021 is the wheel index, and month 1 is item 0.
        // After confirming, the label must read year-month with a zero-padded month, so month 3
        // shows as 03.
        tap(R.id.deal_ll_select_time);
        ((WheelView) wallet.findViewById(R.id.year)).setCurrentItem(year - 2021);
        ((WheelView) wallet.findViewById(R.id.month)).setCurrentItem(month - 1);
        tap(R.id.btnSubmit);
        assertEquals(String.format("%d-%02d", year, month), text(R.id.deal_tv_select_time));
    }

    /** Taps the view once the screen showing it is there. */
    private void tap(int id) {
        // The view may belong to a screen still being shown, so the click waits until findViewById
        // finds it.
        assertTrue(AppHost.waitFor(() -> wallet.findViewById(id) != null));
        wallet.findViewById(id).performClick();
    }

    private RecyclerView couponPage(ViewPager pages, int page, int rows) {
        // Selects the page, then gets that page's fragment through instantiateItem. The wait
        // requires the expected row count and a bound view holder at the last row.
        pages.setCurrentItem(page);
        RecyclerView list = ((Fragment) pages.getAdapter().instantiateItem(pages, page)).requireView().findViewById(R.id.coupon_rv_list);
        assertTrue(AppHost.waitFor(() -> rows(list) == rows && list.findViewHolderForAdapterPosition(rows - 1) != null));
        return list;
    }

    private RecyclerView listOnScreen(int id, int rows) {
        // Looks up the list again on each poll, because the screen holding it may still be
        // replaced. It is ready when the adapter data has exactly rows entries and the last row
        // has a view holder, so rowText can read any row.
        assertTrue(AppHost.waitFor(() -> {
            RecyclerView list = wallet.findViewById(id);
            return list != null && rows(list) == rows && list.findViewHolderForAdapterPosition(rows - 1) != null;
        }));
        return wallet.findViewById(id);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children. Assumes a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Throws if the row has no view holder yet, which is why the list helpers wait for the
        // last one first.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        TextView view = wallet.findViewById(id);
        // An absent view yields the empty string, so waits on this text can poll before the screen
        // exists.
        return view == null ? "" : view.getText().toString();
    }
}
