/*
 * Part of the stand-in for the app's server (see BackendServer): the passenger's side of an
 * accepted together (see Trips): its detail, the usable coupons, paying it (balance with the pay
 * password; Alipay and WeChat Pay answer an order that their SDKs, finding no wallet app here,
 * leave unpaid), getting in and out of the car, the finished trip and its evaluation.
 */
package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.mitania.server.State.str;
import static com.mitania.server.Trips.PASSENGER;

/**
 * Money lives in the users' wallets (see Wallet: balance, noWithdrawalBalance, bills, coupons with
 * faceMoney, limitMoney, status UNUSED|USED|EXPIRED and availableStartDate/EndDate);
 * the pay password is the user's payPassword. Paying a together (status WAIT_PAY) takes its fare less
 * the coupon (at least 0.01) from the balance with a bill, marks the coupon USED, keeps payMoney and moves the
 * together to WAIT_TRIP; confirmInCar (driver trip IN_TRIP) sets ifIn and moves it to IN_TRIP,
 * confirmLeaveCar to END_TRIP. Evaluations are kept under "evaluations".
 */
final class TripPay {

    static final BigDecimal LEAST = new BigDecimal("0.01");

    private TripPay() {
    }

    static void register(BackendServer s) {
        s.on("GET mb/passengerTrip/togetherTripDetail/{togetherId}", TripPay::togetherDetail);
        s.on("GET mb/passengerTrip/myCoupon/queryOrderAvailable/{togetherId}", TripPay::availableCoupons);
        s.on("GET mb/wallet/getBalance", TripPay::balance);
        s.on("POST mb/passengerTrip/launchBalancePay", TripPay::balancePay);
        s.on("POST mb/passengerTrip/launchAliPay", TripPay::aliPay);
        s.on("POST mb/passengerTrip/launchWxPay", TripPay::wxPay);
        s.on("POST mb/passengerTrip/confirmInCar", TripPay::confirmInCar);
        s.on("POST mb/passengerTrip/confirmLeaveCar", TripPay::confirmLeaveCar);
        s.on("GET mb/myTrip/passengerTripDetail/{passTripId}", TripPay::passengerTripDetail);
        s.on("POST mb/myTrip/Evaluate/add", TripPay::evaluate);
    }

    // ---- the together and its fare

    private static Object togetherDetail(Call c) {
        JsonObject t = Trips.togetherOf(c, PASSENGER, Long.parseLong(c.param(0)));
        JsonObject p = Trips.passengerTripOf(c.state, t);
        JsonObject d = Trips.driverTripOf(c.state, t);
        JsonObject driver = Trips.userById(c.state, d.get("userId"));
        JsonObject car = driver.has("car") ? driver.getAsJsonObject("car") : new JsonObject();
        JsonObject e = new JsonObject();
        e.add("togetherId", t.get("id"));
        e.add("status", t.get("status"));
        e.add("ifIn", t.get("ifIn"));
        e.add("advanceAmount", t.get("amount"));
        e.add("realAdvanceAmount", t.get("amount"));
        e.add("passId", p.get("userId"));
        e.add("passTripId", p.get("id"));
        e.add("origin", p.get("origin"));
        e.add("dest", p.get("dest"));
        e.add("driverId", d.get("userId"));
        e.add("driverTripId", d.get("id"));
        e.add("driverTripStartTime", d.get("tripStartTime"));
        e.add("driverTripStatus", d.get("status"));
        e.addProperty("anonymous", Trips.anonymous(driver));
        e.addProperty("userAvator", str(driver, "userAvator"));
        e.addProperty("mobile", str(driver, "mobile"));
        for (String key : new String[]{"carColor", "carModel", "carNumber"}) e.addProperty(key, str(car, key));
        return e;
    }

    /** The user's unused coupons in date; canUsed says whether this fare reaches its limit and today is in its dates. */
    private static Object availableCoupons(Call c) {
        JsonObject t = Trips.togetherOf(c, PASSENGER, Long.parseLong(c.param(0)));
        BigDecimal fare = t.get("amount").getAsBigDecimal();
        String now = now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Wallet.wallet(c).getAsJsonArray("coupons")) {
            JsonObject k = e.getAsJsonObject();
            if (!"UNUSED".equals(str(k, "status")) || str(k, "availableEndDate").compareTo(now) < 0) continue;
            JsonObject row = k.deepCopy();
            String reason = reason(k, fare, now);
            row.addProperty("canUsed", reason.isEmpty() ? "YES" : "NO");
            row.addProperty("canNotUseReason", reason);
            rows.add(row);
        }
        return rows;
    }

    /** Why the coupon can't pay this fare now, "" if it can. */
    private static String reason(JsonObject coupon, BigDecimal fare, String now) {
        if (str(coupon, "availableStartDate").compareTo(now) > 0) return "未到使用时间";
        if (fare.compareTo(coupon.get("limitMoney").getAsBigDecimal()) < 0) return "订单满" + str(coupon, "limitMoney") + "元可用";
        return "";
    }

    /** The fare less the chosen coupon, at least 0.01; the coupon must be the user's and usable. */
    private static BigDecimal toPay(Call c, JsonObject together) {
        BigDecimal fare = together.get("amount").getAsBigDecimal();
        JsonObject coupon = coupon(c);
        if (coupon == null) return fare;
        if (!"UNUSED".equals(str(coupon, "status")) || !reason(coupon, fare, now()).isEmpty()
                || str(coupon, "availableEndDate").compareTo(now()) < 0) {
            throw new Refusal("该优惠券不可用");
        }
        BigDecimal left = fare.subtract(coupon.get("faceMoney").getAsBigDecimal());
        return left.compareTo(LEAST) < 0 ? LEAST : left;
    }

    private static JsonObject coupon(Call c) {
        String id = c.field("couponIssueId");
        if (id.isEmpty()) return null;
        for (JsonElement e : Wallet.wallet(c).getAsJsonArray("coupons")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new Refusal("该优惠券不可用");
    }

    private static JsonObject unpaid(Call c) {
        JsonObject t = Trips.togetherOf(c, PASSENGER, Trips.longField(c.body, "togetherId"));
        if (!"WAIT_PAY".equals(str(t, "status"))) throw new Refusal("该行程无需支付");
        return t;
    }

    // ---- paying

    private static Object balance(Call c) {
        JsonObject w = Wallet.wallet(c);
        BigDecimal balance = money(w, "balance");
        BigDecimal locked = money(w, "noWithdrawalBalance");
        JsonObject b = new JsonObject();
        b.addProperty("balance", balance);
        b.addProperty("balanceStr", balance.toPlainString());
        b.addProperty("noWithdrawalBalance", locked);
        b.addProperty("noWithdrawalBalanceStr", locked.toPlainString());
        b.addProperty("totalBalance", balance.add(locked));
        b.addProperty("totalBalanceStr", balance.add(locked).toPlainString());
        b.addProperty("ifInitPwd", str(c.user, "payPassword").isEmpty() ? "NO" : "YES");
        return b;
    }

    /** Takes the amount from the part that can't be withdrawn first, then from the balance. */
    private static Object balancePay(Call c) {
        JsonObject t = unpaid(c);
        String password = str(c.user, "payPassword");
        if (password.isEmpty()) throw new Refusal("请先设置支付密码");
        if (!password.equals(c.field("payPassword"))) throw new Refusal("支付密码错误");
        BigDecimal amount = toPay(c, t);
        JsonObject w = Wallet.wallet(c);
        BigDecimal locked = money(w, "noWithdrawalBalance");
        BigDecimal balance = money(w, "balance");
        if (locked.add(balance).compareTo(amount) < 0) throw new Refusal("余额不足");
        BigDecimal fromLocked = locked.min(amount);
        w.addProperty("noWithdrawalBalance", locked.subtract(fromLocked));
        w.addProperty("balance", balance.subtract(amount.subtract(fromLocked)));
        JsonObject coupon = coupon(c);
        if (coupon != null) coupon.addProperty("status", "USED");
        bill(c, t, "TRADE_PAY", "OUT", amount, "行程付款");
        t.addProperty("payMoney", amount);
        t.addProperty("payType", "BALANCE");
        t.addProperty("couponIssueId", c.field("couponIssueId"));
        Trips.moveTogether(c.state, t, "WAIT_TRIP");
        JsonObject answer = new JsonObject();
        answer.addProperty("alipayResponeBody", "");
        return answer;
    }

    /** The order string the Alipay SDK is handed; the together stays unpaid. */
    private static Object aliPay(Call c) {
        JsonObject t = unpaid(c);
        return Wallet.aliPayOrder("T" + str(t, "id"), toPay(c, t).toPlainString(), "车费");
    }

    private static Object wxPay(Call c) {
        JsonObject t = unpaid(c);
        toPay(c, t);
        return Wallet.wxPayOrder("wxT" + str(t, "id"));
    }

    /** A paid together cancelled by its passenger: the fare back to the balance, the coupon back to unused. */
    static void refund(Call c, JsonObject together) {
        if (!together.has("payMoney") || together.has("refundMoney")) return;
        JsonObject w = Wallet.wallet(c);
        w.addProperty("balance", money(w, "balance").add(together.get("payMoney").getAsBigDecimal()));
        for (JsonElement e : w.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "id").equals(str(together, "couponIssueId"))) e.getAsJsonObject().addProperty("status", "UNUSED");
        }
        bill(c, together, "TRADE_REFUND", "IN", together.get("payMoney").getAsBigDecimal(), "行程退款");
        together.add("refundMoney", together.get("payMoney"));
    }

    // ---- in the car

    private static Object confirmInCar(Call c) {
        JsonObject t = Trips.togetherOf(c, PASSENGER, Trips.longField(c.body, "togetherId"));
        if (!"IN_TRIP".equals(str(Trips.driverTripOf(c.state, t), "status"))) throw new Refusal("车主尚未出发");
        if (!"WAIT_TRIP".equals(str(t, "status"))) throw new Refusal("未支付或已上车");
        t.addProperty("ifIn", "YES");
        t.add("inCarCoord", c.body.get("coord"));
        Trips.moveTogether(c.state, t, "IN_TRIP");
        return "";
    }

    private static Object confirmLeaveCar(Call c) {
        JsonObject t = Trips.togetherOf(c, PASSENGER, Trips.longField(c.body, "togetherId"));
        if (!"IN_TRIP".equals(str(t, "status")) || !"YES".equals(str(t, "ifIn"))) throw new Refusal("尚未上车");
        t.add("leaveCarCoord", c.body.get("coord"));
        Trips.moveTogether(c.state, t, "END_TRIP");
        return "";
    }

    // ---- the finished trip

    /**
     * The passenger's trip with its driver and what was paid. The carpool succeeded (ifCollageSuccess)
     * when the passenger agreed to share and another passenger rode the same platform-priced driver
     * trip; then the part above the carpool price (predictSuccessAmount's discount, 0.8) is refunded.
     */
    private static Object passengerTripDetail(Call c) {
        JsonObject p = Trips.own(c, Trips.passengerTrips(c.state), Long.parseLong(c.param(0)));
        if (p.get("togetherId").getAsLong() == 0) return Records.unmatchedPassengerTrip(p);
        JsonObject t = Trips.together(c.state, p.get("togetherId").getAsLong());
        JsonObject d = Trips.driverTripOf(c.state, t);
        JsonObject driver = Trips.userById(c.state, d.get("userId"));
        JsonObject car = driver.has("car") ? driver.getAsJsonObject("car") : new JsonObject();
        // what was paid, and until then the fare, as the order list (Records) answers it
        BigDecimal paid = t.has("payMoney") ? t.get("payMoney").getAsBigDecimal() : t.get("amount").getAsBigDecimal();
        int riders = 0;
        for (JsonObject other : Trips.togethersOf(c.state, Trips.DRIVER, d.get("id").getAsLong())) {
            if ("END_TRIP".equals(str(other, "status")) || "IN_TRIP".equals(str(other, "status"))) riders++;
        }
        boolean collage = riders > 1 && "YES".equals(str(p, "carpool")) && !"AUTONOMY".equals(str(d, "amountMode"));
        JsonObject e = new JsonObject();
        e.add("id", p.get("id"));
        e.add("togetherId", t.get("id"));
        e.add("passId", p.get("userId"));
        e.add("driverId", d.get("userId"));
        e.add("peoples", p.get("peoples"));
        e.add("status", p.get("status"));
        e.add("tripStartTime", p.get("tripStartTime"));
        e.add("origin", p.get("origin"));
        e.add("dest", p.get("dest"));
        e.addProperty("payMoney", paid);
        e.addProperty("ifCollageSuccess", collage ? "YES" : "NO");
        e.addProperty("totalRefundMoney", collage ? Trips.money(paid.doubleValue() * 0.2) : BigDecimal.ZERO);
        e.addProperty("fullName", Trips.anonymous(driver));
        e.addProperty("userAvator", str(driver, "userAvator"));
        for (String key : new String[]{"carColor", "carModel", "carNumber"}) e.addProperty(key, str(car, key));
        JsonObject evaluation = evaluationOf(c.state, t.get("id").getAsLong());
        e.addProperty("ifEvaluate", evaluation == null ? "NO" : "YES");
        e.addProperty("score", evaluation == null ? 0 : evaluation.get("score").getAsInt());
        return e;
    }

    /** One evaluation a together, by its passenger, once the trip has ended; kept with who gave it. */
    private static Object evaluate(Call c) {
        JsonObject t = Trips.togetherOf(c, PASSENGER, Trips.longField(c.body, "objectId"));
        if (!"END_TRIP".equals(str(t, "status"))) throw new Refusal("行程结束后才能评价");
        if (evaluationOf(c.state, t.get("id").getAsLong()) != null) throw new Refusal("已评价过该行程");
        int score = Trips.intField(c.body, "score", 0);
        if (score < 1 || score > 10) throw new Refusal("请选择评分");
        JsonObject e = c.body.deepCopy();
        e.add("userId", c.user.get("userId"));
        e.add("targetUserId", Trips.driverTripOf(c.state, t).get("userId"));
        e.addProperty("createTime", now());
        evaluations(c.state).add(e);
        return "";
    }

    static JsonArray evaluations(State state) {
        JsonArray all = state.data.getAsJsonArray("evaluations");
        if (all == null) {
            all = new JsonArray();
            state.data.add("evaluations", all);
        }
        return all;
    }

    private static JsonObject evaluationOf(State state, long togetherId) {
        for (JsonElement e : evaluations(state)) {
            if (e.getAsJsonObject().get("objectId").getAsLong() == togetherId) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- wallets

    /** A finished bill of the caller's wallet for a together's fare. */
    private static void bill(Call c, JsonObject together, String type, String flow, BigDecimal amount, String remark) {
        JsonObject bill = Wallet.bill(c, type, flow, amount, remark);
        bill.addProperty("billStatus", "FINISHED");
        bill.add("objectId", together.get("id"));
        bill.add("toAccountTime", bill.get("createTime"));
    }

    private static BigDecimal money(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
