/*
 * Stand-in for the app's server, wallet paths (mb/wallet/...): per-user balances, recharge
 * templates and orders, bills, withdrawals and coupons, from seed.json's keys "wallets" (one
 * record a user, by mobile), "walletTemplates" and "walletRules". Recharge orders are made here but
 * never paid (Alipay and WeChat Pay answer unpaid on this host); a withdrawal paid with the right
 * pay password takes the balance and makes a bill.
 */
package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static com.mitania.server.State.str;

final class Wallet {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private Wallet() {
    }

    static void register(BackendServer s) {
        s.on("GET mb/wallet/myWallet", Wallet::myWallet);
        s.on("POST mb/wallet/rechargeTemplateList", c -> page(c, c.state.data.getAsJsonArray("walletTemplates"), t -> true));
        s.on("POST mb/wallet/generateRechargeOrder", Wallet::generateRechargeOrder);
        s.on("POST mb/wallet/launchRechargeAliPay", Wallet::launchAliPay);
        s.on("POST mb/wallet/launchRechargeWxpay", Wallet::launchWxPay);
        s.on("POST mb/wallet/listRechargeOrder", c -> page(c, list(c, "rechargeOrders"), inMonth(c)));
        s.on("POST mb/wallet/userBill/query", c -> page(c, list(c, "bills"),
                inMonth(c).and(b -> !"UNPAID".equals(str(b, "billStatus")))));
        s.on("POST mb/wallet/withdrawalList", c -> page(c, list(c, "withdrawals"),
                inMonth(c).and(w -> !"APPLY".equals(str(w, "status")))));
        s.on("POST mb/wallet/withdrawalApply", Wallet::withdrawalApply);
        s.on("POST mb/wallet/withdrawalPay", Wallet::withdrawalPay);
        s.on("POST mb/wallet/myCoupon/query", c -> {
            for (JsonElement e : list(c, "coupons")) e.getAsJsonObject().addProperty("status", couponStatus(e.getAsJsonObject()));
            return page(c, list(c, "coupons"), k -> str(k, "status").equals(c.field("status")));
        });
    }

    private static Object myWallet(Call c) {
        JsonObject w = wallet(c);
        JsonObject answer = new JsonObject();
        answer.add("balance", w.get("balance"));
        answer.add("noWithdrawalBalance", w.get("noWithdrawalBalance"));
        answer.addProperty("totalBalance", money(w, "balance").add(money(w, "noWithdrawalBalance")));
        answer.addProperty("bankCard", 0);
        int unused = 0;
        for (JsonElement k : w.getAsJsonArray("coupons")) {
            if ("UNUSED".equals(couponStatus(k.getAsJsonObject()))) unused++;
        }
        answer.addProperty("coupon", unused);
        answer.add("createTime", w.get("createTime"));
        answer.add("updateTime", w.get("updateTime"));
        answer.add("rules", c.state.data.getAsJsonArray("walletRules"));
        return answer;
    }

    private static Object generateRechargeOrder(Call c) {
        JsonObject template = null;
        for (JsonElement t : c.state.data.getAsJsonArray("walletTemplates")) {
            if (str(t.getAsJsonObject(), "id").equals(c.field("rechargeTemplateId"))) template = t.getAsJsonObject();
        }
        if (template == null) throw new Refusal("充值模板不存在");
        JsonObject bill = bill(c, "TRADE_RECEIVE", "IN", money(template, "rechargeAmount"), "充值");
        JsonObject order = new JsonObject();
        long id = nextId(c);
        order.addProperty("id", id);
        order.addProperty("businessCode", id);
        order.add("orderMoney", template.get("rechargeAmount"));
        order.add("rewardAmount", template.get("rewardAmount"));
        order.addProperty("status", "WAIT_PAY");
        order.addProperty("remark", "充值");
        order.addProperty("ifCanWithdrawal", "NO");
        order.add("orderUser", c.user.get("userId"));
        order.add("receiveUser", c.user.get("userId"));
        order.add("payUserBillId", bill.get("id"));
        order.add("createTime", bill.get("createTime"));
        order.add("updateTime", bill.get("createTime"));
        bill.addProperty("objectId", id);
        list(c, "rechargeOrders").add(order);
        JsonObject answer = new JsonObject();
        answer.add("id", order.get("id"));
        answer.add("payBillId", bill.get("id"));
        answer.add("createTime", order.get("createTime"));
        answer.add("updateTime", order.get("updateTime"));
        return answer;
    }

    /** The order string the Alipay SDK is handed for an unpaid recharge bill. */
    private static Object launchAliPay(Call c) {
        JsonObject bill = unpaidBill(c, "TRADE_RECEIVE");
        return aliPayOrder(str(bill, "id"), money(bill, "orderMoney").toPlainString(), "充值");
    }

    /** The order string the Alipay SDK is handed (it finds no Alipay app here, so nothing is paid). */
    static JsonObject aliPayOrder(String tradeNo, String amount, String subject) {
        JsonObject answer = new JsonObject();
        answer.addProperty("alipayResponeBody", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\""
                + amount + "\",\"subject\":\"" + subject + "\"}&sign_type=RSA2&sign=stand-in");
        return answer;
    }

    private static Object launchWxPay(Call c) {
        return wxPayOrder("wx" + str(unpaidBill(c, "TRADE_RECEIVE"), "id"));
    }

    /** The order the WeChat SDK is handed (it finds no WeChat app here, so nothing is paid). */
    static JsonObject wxPayOrder(String prepayId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("appid", "wx0000000000000000");
        answer.addProperty("partnerid", "1000000000");
        answer.addProperty("prepayid", prepayId);
        answer.addProperty("packageStr", "Sign=WXPay");
        answer.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        answer.addProperty("sign", "stand-in");
        return answer;
    }

    /** Checks the amount against the rules and the balance; the withdrawal waits for the pay password. */
    private static Object withdrawalApply(Call c) {
        JsonObject w = wallet(c);
        // The app posts the amount as a float (100.0): kept as money, to the cent.
        BigDecimal amount = new BigDecimal(c.field("orderMoney").isEmpty() ? "0" : c.field("orderMoney")).setScale(2, RoundingMode.HALF_UP);
        if (amount.signum() <= 0) throw new Refusal("提现金额不能为0");
        String today = now().substring(0, 10);
        for (JsonElement r : c.state.data.getAsJsonArray("walletRules")) {
            JsonObject rule = r.getAsJsonObject();
            String type = str(rule, "type");
            if ("SINGLE_LIMIT".equals(type)) {
                if (amount.compareTo(money(rule, "lowestLimit")) < 0) throw new Refusal("单次提现金额不能低于" + str(rule, "lowestLimit") + "元");
                if (amount.compareTo(money(rule, "upperLimit")) > 0) throw new Refusal("超出单次提现金额");
                continue;
            }
            String period = "SINGLE_DAY_LIMIT".equals(type) ? today : today.substring(0, 7);
            int count = 0;
            BigDecimal total = amount;
            for (JsonElement e : w.getAsJsonArray("withdrawals")) {
                JsonObject done = e.getAsJsonObject();
                if (!"APPLY".equals(str(done, "status")) && str(done, "createTime").startsWith(period)) {
                    count++;
                    total = total.add(money(done, "orderMoney"));
                }
            }
            if (count >= rule.get("frequencyLimit").getAsInt() || total.compareTo(money(rule, "upperLimit")) > 0) {
                throw new Refusal("SINGLE_DAY_LIMIT".equals(type) ? "超出今日提现次数或额度" : "超出本月提现次数或额度");
            }
        }
        if (amount.compareTo(money(w, "balance")) > 0) throw new Refusal("可提现余额不足");
        JsonObject bill = bill(c, "WITHDRAWAL_PAY", "OUT", amount, "提现");
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", nextId(c));
        withdrawal.add("userId", c.user.get("userId"));
        withdrawal.addProperty("accountType", c.field("withdrawalAccountType"));
        withdrawal.addProperty("payeeAccount", c.field("payeeAccount"));
        withdrawal.addProperty("payeeRealname", c.field("payeeRealname"));
        withdrawal.addProperty("remark", c.field("remark"));
        withdrawal.addProperty("orderMoney", amount);
        withdrawal.addProperty("amountReceived", amount);
        withdrawal.addProperty("status", "APPLY");
        withdrawal.addProperty("balanceStatus", "WAIT_PAY");
        withdrawal.add("payBillId", bill.get("id"));
        withdrawal.add("createTime", bill.get("createTime"));
        withdrawal.add("updateTime", bill.get("createTime"));
        bill.add("objectId", withdrawal.get("id"));
        w.getAsJsonArray("withdrawals").add(withdrawal);
        JsonObject answer = new JsonObject();
        answer.add("userBillId", bill.get("id"));
        answer.add("withDrawalOrderId", withdrawal.get("id"));
        answer.add("createTime", bill.get("createTime"));
        answer.add("updateTime", bill.get("createTime"));
        return answer;
    }

    /** The pay password confirms the withdrawal: the balance is taken and the bill is in progress. */
    private static Object withdrawalPay(Call c) {
        String payPassword = str(c.user, "payPassword");
        if (payPassword.isEmpty()) throw new Refusal("请先设置支付密码");
        if (!payPassword.equals(c.field("payPassword"))) throw new Refusal("支付密码错误");
        JsonObject bill = unpaidBill(c, "WITHDRAWAL_PAY");
        JsonObject w = wallet(c);
        BigDecimal amount = money(bill, "orderMoney");
        if (amount.compareTo(money(w, "balance")) > 0) throw new Refusal("可提现余额不足");
        w.addProperty("balance", money(w, "balance").subtract(amount));
        w.addProperty("updateTime", now());
        bill.addProperty("billStatus", "UNFINISHED");
        for (JsonElement e : w.getAsJsonArray("withdrawals")) {
            if (str(e.getAsJsonObject(), "payBillId").equals(str(bill, "id"))) e.getAsJsonObject().addProperty("status", "PAYING");
        }
        return "提现申请已提交";
    }

    // ---- the user's wallet record

    static JsonObject wallet(Call c) {
        String mobile = str(c.user, "mobile");
        JsonArray wallets = c.state.data.getAsJsonArray("wallets");
        for (JsonElement e : wallets) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) return e.getAsJsonObject();
        }
        JsonObject w = new JsonObject();
        w.addProperty("mobile", mobile);
        w.addProperty("balance", BigDecimal.ZERO);
        w.addProperty("noWithdrawalBalance", BigDecimal.ZERO);
        w.addProperty("createTime", now());
        w.addProperty("updateTime", now());
        for (String key : new String[]{"bills", "withdrawals", "rechargeOrders", "coupons"}) w.add(key, new JsonArray());
        wallets.add(w);
        return w;
    }

    private static JsonArray list(Call c, String key) {
        return wallet(c).getAsJsonArray(key);
    }

    /** A bill not paid yet (UNPAID): recharges until paid, withdrawals until the pay password. */
    static JsonObject bill(Call c, String type, String flow, BigDecimal amount, String remark) {
        JsonObject bill = new JsonObject();
        bill.addProperty("id", nextId(c));
        bill.add("userId", c.user.get("userId"));
        bill.addProperty("type", type);
        bill.addProperty("userOrderFlow", flow);
        bill.addProperty("platformOrderFlow", "IN".equals(flow) ? "OUT" : "IN");
        bill.addProperty("orderMoney", amount);
        bill.addProperty("remark", remark);
        bill.addProperty("billStatus", "UNPAID");
        bill.addProperty("createTime", now());
        bill.addProperty("updateTime", now());
        bill.addProperty("toAccountTime", "");
        list(c, "bills").add(bill);
        return bill;
    }

    private static JsonObject unpaidBill(Call c, String type) {
        for (JsonElement e : list(c, "bills")) {
            JsonObject bill = e.getAsJsonObject();
            if (str(bill, "id").equals(c.field("userBillId")) && type.equals(str(bill, "type"))) {
                if (!"UNPAID".equals(str(bill, "billStatus"))) throw new Refusal("该账单已支付");
                return bill;
            }
        }
        throw new Refusal("账单不存在");
    }

    /** A coupon past its end date is expired whatever it was. */
    private static String couponStatus(JsonObject coupon) {
        String status = str(coupon, "status");
        return "UNUSED".equals(status) && str(coupon, "availableEndDate").compareTo(now()) < 0 ? "EXPIRED" : status;
    }

    // ---- lists

    private static Predicate<JsonObject> inMonth(Call c) {
        return o -> str(o, "createTime").startsWith(c.field("yearMonth"));
    }

    /** Newest first, pageSize a page (10 if not given), pageNo from 1. */
    private static Object page(Call c, JsonArray all, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) kept.add(e.getAsJsonObject());
        }
        kept.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        int size = c.body.has("pageSize") ? c.body.get("pageSize").getAsInt() : 10;
        int pageNo = Math.max(1, c.body.has("pageNo") ? c.body.get("pageNo").getAsInt() : 1);
        int totalPage = Math.max(1, (kept.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(kept.size(), pageNo * size); i++) list.add(kept.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("nextPage", Math.min(pageNo + 1, totalPage));
        pagination.addProperty("totalPage", totalPage);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("pagination", pagination);
        return answer;
    }

    private static BigDecimal money(JsonObject o, String key) {
        return o.get(key).getAsBigDecimal();
    }

    private static long nextId(Call c) {
        long id = c.state.data.get("walletNextId").getAsLong();
        c.state.data.addProperty("walletNextId", id + 1);
        return id;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }
}
