/*
 * Covers the membership and agent screens reached from the main drawer: the member centre card,
 * upgrade and its pay sheet, renewal records, silver tasks, the agent centre's pages and sheet,
 * and the invite web page's script bridge. Each test logs in a seeded account chosen for its data,
 * opens a fresh MainActivity through fromDrawer, and follows each launch with started. started
 * pops the next started intent, checks its class and builds the activity from that intent. Loading
 * is asynchronous, so asserts on loaded data sit behind AppHost.waitFor polls. text and rowText
 * read TextViews, and rows exist only once bound.
 */
package com.mitania.personalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.jumpool.AppHost;
import com.mitania.jumpool.ui.activity.MainActivity;
import com.mitania.personalapp.data.model.entity.EquitiesDescriptionEntity;
import com.mitania.personalapp.ui.activity.AgentCenterActivity;
import com.mitania.personalapp.ui.activity.InviteActivity;
import com.mitania.personalapp.ui.activity.MemberCenterActivity;
import com.mitania.personalapp.ui.activity.MemberRenwalRecordActivity;
import com.mitania.personalapp.ui.activity.MemberSilverTaskActivity;
import com.mitania.personalapp.ui.activity.MemberUpgradeActivity;
import com.mitania.personalapp.ui.adapter.AgentCenterVPAdapter;
import com.mitania.personalapp.ui.fragment.agency.BottomAgentPeopleFragment;
import com.mitania.signlib.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Member centre, upgrade, member pay sheet, renewal records, silver tasks, agent centre and invite,
 * opened from the drawer of a logged-in user and from the screens that lead to them.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAgentTest {

    /**
     * Only the host is started here, because each test logs in with the account whose data it
     * needs.
     */
    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    public void memberCentreShowsTheCardOfAGoldMember() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        MemberCenterActivity centre = fromDrawer(com.mitania.jumpool.R.id.menu_ll_service, MemberCenterActivity.class);
        RecyclerView equities = centre.findViewById(R.id.member_coupon_rv_equities);
        // The adapter is set only once the member data has loaded, so the checks below wait for
        // it.
        assertTrue(AppHost.waitFor(() -> equities.getAdapter() != null));

        assertEquals("金牌会员", text(centre, R.id.member_card_tv_title));
        assertEquals("2030.12.31到期", text(centre, R.id.member_card_tv_period));
        // Earned money is shown with two decimals.
        assertEquals("27.50", text(centre, R.id.member_card_tv_earn_money));
        assertEquals("续费", text(centre, R.id.member_card_tv_renewal));
        // This account's data yields two exclusive coupons.
        assertEquals(2, ((RecyclerView) centre.findViewById(R.id.member_coupon_rv_coupon)).getAdapter().getItemCount());
        assertEquals("专属优惠券", ((TextView) centre.findViewById(R.id.include2).findViewById(R.id.member_tv_title)).getText().toString());
        // For a gold member every listed equity is marked as selected.
        for (Object e : ((BaseQuickAdapter<?, ?>) equities.getAdapter()).getData()) {
            assertTrue(((EquitiesDescriptionEntity) e).getEquitiesSelect());
        }
    }

    @Test
    public void lapsedMemberIsOfferedActivationAndTheSilverExtension() throws Exception {
        AppHost.loggedIn("13800000002", "Pass2024");
        MemberCenterActivity centre = fromDrawer(com.mitania.jumpool.R.id.menu_ll_service, MemberCenterActivity.class);
        // The renewal label is set after loading, so it is polled rather than read straight away.
        assertTrue(AppHost.waitFor(() -> "激活权益".equals(text(centre, R.id.member_card_tv_renewal))));
        assertEquals("会员权益已失效", text(centre, R.id.member_card_tv_title));
        // A lapsed member gets no coupon section at all.
        assertEquals(View.GONE, centre.findViewById(R.id.member_coupon_cl).getVisibility());

        centre.findViewById(R.id.member_card_tv_renewal).performClick();
        MemberUpgradeActivity upgrade = started(MemberUpgradeActivity.class);
        // For this account the upgrade screen's button offers the extension first, which leads to
        // the silver tasks.
        assertEquals("延长有效期", text(upgrade, R.id.member_upgrade_btn_enter));

        upgrade.findViewById(R.id.member_upgrade_btn_enter).performClick();
        started(MemberSilverTaskActivity.class);
    }

    @Test
    public void goldOrderFromTheUpgradeIsAnsweredUnpaid() throws Exception {
        AppHost.loggedIn("13800000002", "Pass2024");
        MemberCenterActivity centre = fromDrawer(com.mitania.jumpool.R.id.menu_ll_service, MemberCenterActivity.class);
        assertTrue(AppHost.waitFor(() -> "激活权益".equals(text(centre, R.id.member_card_tv_renewal))));
        centre.findViewById(R.id.member_card_tv_renewal).performClick();
        MemberUpgradeActivity upgrade = started(MemberUpgradeActivity.class);
        View gold = upgrade.findViewById(R.id.view_member_gold);
        View silver = upgrade.findViewById(R.id.view_member_silver);
        // Prices load after the screen opens: gold costs 199.00 and silver 0.00.
        assertTrue(AppHost.waitFor(() -> "199.00".equals(text(gold, R.id.member_level_tv_money))));
        assertEquals("0.00", text(silver, R.id.member_level_tv_money));
        assertEquals("金牌会员", text(gold, R.id.member_level_tv_hint));

        upgrade.findViewById(R.id.member_upgrade_ll_gold).performClick();
        // Choosing gold turns the button into the gold price offer.
        assertEquals("199元 开通金牌会员", text(upgrade, R.id.member_upgrade_btn_enter));
        upgrade.findViewById(R.id.member_upgrade_btn_enter).performClick();
        // The wait's result is not asserted, and the assertNotNull below fails if the sheet never
        // appeared.
        AppHost.waitFor(() -> upgrade.getSupportFragmentManager().findFragmentByTag("payType") != null);
        Fragment sheet = upgrade.getSupportFragmentManager().findFragmentByTag("payType");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.bottom_member_pay_type_btn_enter).performClick();

        // Confirming the pay sheet gets an unpaid answer, shown as a failure toast, and the sheet
        // is then dismissed.
        assertTrue(AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppHost.waitFor(() -> upgrade.getSupportFragmentManager().findFragmentByTag("payType") == null));
    }

    @Test
    public void claimingATaskShowsItsProgress() throws Exception {
        AppHost.loggedIn("13900000011", "Ride0011");
        MemberCenterActivity centre = fromDrawer(com.mitania.jumpool.R.id.menu_ll_service, MemberCenterActivity.class);
        View tasksEntry = centre.findViewById(R.id.member_card_ll_task);
        assertTrue(AppHost.waitFor(() -> "延长期限".equals(text(centre, R.id.member_card_tv_renewal))));
        tasksEntry.performClick();
        MemberSilverTaskActivity tasks = started(MemberSilverTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.renewal_record_rv);
        // Waits until the second row is bound, so both rows can be read.
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null));
        // An unclaimed task shows a join label instead of progress, while the second task already
        // shows 0/5.
        assertEquals("参与任务", rowText(list, 0, R.id.driver_task_tv_progress));
        assertEquals("0/5", rowText(list, 1, R.id.driver_task_tv_progress));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.driver_task_ll_progress).performClick();

        // After the claim, row 0 is rebound with its own target, 0/3, and a success toast.
        assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && "0/3".equals(rowText(list, 0, R.id.driver_task_tv_progress))));
        assertEquals("领取任务成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renewalRecordsComeInPages() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        MemberCenterActivity centre = fromDrawer(com.mitania.jumpool.R.id.menu_ll_service, MemberCenterActivity.class);
        centre.findViewById(R.id.member_card_ll_renewal_record).performClick();
        MemberRenwalRecordActivity records = started(MemberRenwalRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.renewal_record_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 records.
        assertTrue(AppHost.waitFor(() -> adapter.getData().size() == 10));
        assertEquals("2030.01.01-2030.12.31", rowText(list, 0, R.id.renewal_record_tv_time_limit));
        // The level is shown as text on this row view.
        assertEquals("金牌", rowText(list, 0, R.id.renewal_record_iv_level));

        // Scrolling to the last row makes the list load the next page, which adds the remaining 2
        // records for 12 in all.
        list.scrollToPosition(adapter.getItemCount() - 1);

        assertTrue(AppHost.waitFor(() -> adapter.getData().size() == 12));
    }

    @Test
    public void noRenewalRecordsShowTheEmptyState() throws Exception {
        AppHost.loggedIn("13800000002", "Pass2024");
        MemberCenterActivity centre = fromDrawer(com.mitania.jumpool.R.id.menu_ll_service, MemberCenterActivity.class);
        centre.findViewById(R.id.member_card_ll_renewal_record).performClick();
        MemberRenwalRecordActivity records = started(MemberRenwalRecordActivity.class);
        View empty = records.findViewById(com.mitania.weightlibrary.R.id.status_hint_content);
        // With no records the status view is shown and the list is hidden.
        assertTrue(AppHost.waitFor(() -> empty.isShown()));
        assertFalse(records.findViewById(R.id.renewal_record_rv).isShown());
    }

    @Test
    public void agentCentreShowsTheTotalsAndThePeople() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        AgentCenterActivity agent = fromDrawer(com.mitania.jumpool.R.id.menu_ll_agency, AgentCenterActivity.class);
        assertTrue(AppHost.waitFor(() -> "27.50".equals(text(agent, R.id.agent_tv_award))));
        // The totals are 5 people, of which 2 and 3 are split across the two sub levels.
        assertEquals("5", text(agent, R.id.agent_tv_persons));
        assertEquals("2", text(agent, R.id.agent_tv_sub_persons));
        assertEquals("3", text(agent, R.id.agent_tv_sub_sub_persons));

        // Page 0 of the pager is the people list.
        RecyclerView people = page(agent, 0).requireView().findViewById(R.id.order_list_rv);
        assertTrue(AppHost.waitFor(() -> people.findViewHolderForAdapterPosition(1) != null));
        assertEquals("赵磊", rowText(people, 0, R.id.agent_people_tv_name));
        // Each person row shows their own agent count.
        assertEquals("代理2人", rowText(people, 0, R.id.agent_people_tv_money));
        assertEquals("周芳", rowText(people, 1, R.id.agent_people_tv_name));
    }

    @Test
    public void earningsPageListsTheRewards() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        AgentCenterActivity agent = fromDrawer(com.mitania.jumpool.R.id.menu_ll_agency, AgentCenterActivity.class);
        agent.findViewById(R.id.agent_ll_earning).performClick();
        // Tapping the earnings total moves the pager to page 1 straight away.
        assertEquals(1, ((ViewPager) agent.findViewById(R.id.agent_list_vp)).getCurrentItem());

        RecyclerView rewards = page(agent, 1).requireView().findViewById(R.id.order_list_rv);
        // Waits for at least 5 rewards and a bound first row, then checks the count is exactly 5.
        assertTrue(AppHost.waitFor(() -> rewards.getAdapter().getItemCount() >= 5
                && rewards.findViewHolderForAdapterPosition(0) != null));
        assertEquals(5, ((BaseQuickAdapter<?, ?>) rewards.getAdapter()).getData().size());
        assertEquals("赵磊", rowText(rewards, 0, R.id.agent_earing_tv_name));
        // Reward money here is shown without padding, unlike the totals.
        assertEquals("12.5", rowText(rewards, 0, R.id.agent_earing_tv_money));
    }

    @Test
    public void aPersonOpensTheirSubAgentSheet() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        AgentCenterActivity agent = fromDrawer(com.mitania.jumpool.R.id.menu_ll_agency, AgentCenterActivity.class);
        Fragment peoplePage = page(agent, 0);
        RecyclerView people = peoplePage.requireView().findViewById(R.id.order_list_rv);
        assertTrue(AppHost.waitFor(() -> people.findViewHolderForAdapterPosition(0) != null));

        people.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Tapping a person opens a bottom sheet in the page's child fragment manager, tagged
        // bottomAgent.
        assertTrue(AppHost.waitFor(() -> peoplePage.getChildFragmentManager().findFragmentByTag("bottomAgent") != null));
        BottomAgentPeopleFragment sheet = (BottomAgentPeopleFragment) peoplePage.getChildFragmentManager().findFragmentByTag("bottomAgent");
        View view = sheet.requireView();
        RecyclerView members = view.findViewById(R.id.agent_bottom_rv);
        // The sheet loads its own data, so it waits for the money and the second member row
        // together.
        assertTrue(AppHost.waitFor(() -> "17.50".equals(text(view, R.id.agent_people_tv_money))
                && members.findViewHolderForAdapterPosition(1) != null));
        assertEquals("赵磊", text(view, R.id.agent_bottom_tv_name));
        assertEquals("2", text(view, R.id.agent_people_tv_number));
        assertEquals("王强", rowText(members, 0, R.id.b_agent_people_tv_name));
        assertEquals("3.20", rowText(members, 0, R.id.b_agent_people_tv_money));
    }

    @Test
    public void invitePageGetsTheTokenAndItsBridgeHandlesNotLogin() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        // The token is read before the page opens, so it can be matched against the header the
        // page was loaded with.
        String token = CacheUtil.INSTANCE.getTokenId();
        InviteActivity invite = fromDrawer(com.mitania.jumpool.R.id.menu_ll_invite, InviteActivity.class);
        WebView web = invite.findViewById(R.id.web_view);
        assertEquals("http://www.invite.example/carpool/mobileRecommend/", shadowOf(web).getLastLoadedUrl());
        // The page is loaded with the login token in an x-token header.
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("x-token"));

        // notLogin logs the user out, clears the stored token and shows a dialog.
        bridge(web, "notLogin");

        assertFalse(CacheUtil.INSTANCE.isLogin());
        assertEquals("", CacheUtil.INSTANCE.getTokenId());
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Confirming the dialog leads to the login screen.
        ShadowDialog.getLatestDialog().findViewById(com.mitania.weightlibrary.R.id.message_tv_confirm).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void inviteBridgeOpensTheUpgrade() throws Exception {
        AppHost.loggedIn("13800000001", "Abc12345");
        InviteActivity invite = fromDrawer(com.mitania.jumpool.R.id.menu_ll_invite, InviteActivity.class);

        // The bridge's gradeSeniorMembership call opens the upgrade screen.
        bridge(invite.findViewById(R.id.web_view), "gradeSeniorMembership");

        started(MemberUpgradeActivity.class);
    }

    /** Opens the drawer entry in MainActivity and starts the activity its route leads to. */
    private static <T extends Activity> T fromDrawer(int entry, Class<T> expected) {
        // A new MainActivity is built on each call, so no drawer state is shared between tests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        return started(expected);
    }

    /** The activity the app started last, created as Android would. */
    private static <T extends Activity> T started(Class<T> expected) {
        // peek does not consume the intent, so the wait leaves it for getNextStartedActivity. The
        // wait's result is not checked, and assertNotNull below fails if nothing was started.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras to the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A page of the agent centre's pager. */
    private static Fragment page(AgentCenterActivity agent, int position) {
        ViewPager pager = agent.findViewById(R.id.agent_list_vp);
        // The fragment is taken from the pager's adapter, and the wait below makes sure its view
        // exists before callers search it.
        Fragment page = ((AgentCenterVPAdapter) pager.getAdapter()).getItem(position);
        assertTrue(AppHost.waitFor(() -> page.getView() != null));
        return page;
    }

    /** Calls a method of the page's JsInterface, as the page's script does. */
    private static void bridge(WebView web, String method) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface("JsInterface");
        // getMethod finds only public methods taking no arguments, and the call runs on the test
        // thread, not a script thread.
        js.getClass().getMethod(method).invoke(js);
    }

    /**
     * Casts without a check, so the id must name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet, so
        // callers wait for the row before reading it.
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }
}
