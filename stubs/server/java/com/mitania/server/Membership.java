/*
 * Stand-in for the app's server, its membership and agent paths (mb/membership/..., mb/agent/...):
 * part of the local server of BackendServer. A user's membership type, status and expiry are the
 * user record's (membershipType, status, expiredDate, as mb/profile/detail answers them); the levels
 * with their specs and coupons, the silver tasks and their claims, the renewal records, the orders
 * made, the agent tree and the rewards are seed.json's membershipLevels, membershipTasks,
 * membershipTaskClaims, membershipRenewals, membershipOrders, agents and agentRewards.
 */
package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.mitania.server.State.str;

final class Membership {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer s) {
        s.on("GET mb/membership/myInfo", Membership::myInfo);
        s.on("GET mb/membership/membershipInfoLists", c -> levels(c));
        s.on("GET mb/membership/membershipGenerateOrder/{membershipSpecId}", Membership::generateOrder);
        s.on("POST mb/membership/membershipLaunchAlipay", c -> launch(c, "alipay"));
        s.on("POST mb/membership/membershipLaunchWxpay", c -> launch(c, "wxpay"));
        s.on("POST mb/membership/membershipRenewalRecords", c -> page(c, mine(c, "membershipRenewals", "userId")));
        s.on("GET mb/membership/membershipMyTaskList", Membership::taskList);
        s.on("GET mb/membership/membershipReceiveTask/{taskId}", Membership::receiveTask);
        s.on("GET mb/agent/sums", Membership::agentSums);
        s.on("POST mb/agent/subAgent", c -> page(c, people(c, children(c, c.user.get("userId").getAsLong()), false)));
        s.on("POST mb/agent/agentRewards", Membership::agentRewards);
        s.on("GET mb/agent/subSums/{subAgentId}", Membership::subSums);
        s.on("POST mb/agent/subSubAgent", c -> page(c, people(c, children(c, subAgent(c, c.field("subAgentId")).get("userId").getAsLong()), true)));
    }

    // ---- membership

    private static JsonArray levels(Call c) {
        return c.state.data.getAsJsonArray("membershipLevels");
    }

    private static JsonObject level(Call c, String membershipType) {
        for (JsonElement e : levels(c)) {
            if (membershipType.equals(str(e.getAsJsonObject(), "membershipType"))) return e.getAsJsonObject();
        }
        throw new Refusal("会员等级不存在");
    }

    /** The user's membership: type, status and expiry from the user, the rest from the level; income from the rewards. */
    private static Object myInfo(Call c) {
        JsonObject level = level(c, str(c.user, "membershipType"));
        JsonObject m = new JsonObject();
        for (String f : new String[]{"lowerLevelBybusReward", "lowerLevelPurchaseMemberReward", "lowerLevelReceiveOrderReward",
                "lowerLowerLevelBybusReward", "lowerLowerLevelReceiveOrderReward", "name", "platformExtractScale",
                "platformExtractScaleReduce", "sumCouponAmount", "yearSpecId", "couponDtos"}) {
            m.add(f, level.get(f));
        }
        m.add("id", c.user.get("userId"));
        m.add("membershipId", level.get("id"));
        m.addProperty("membershipType", str(c.user, "membershipType"));
        m.addProperty("status", str(c.user, "status"));
        String expired = str(c.user, "expiredDate");
        m.addProperty("expiredDate", expired.length() == 10 ? expired + " 23:59:59" : expired);
        List<JsonObject> renewals = mine(c, "membershipRenewals", "userId");
        JsonObject info = new JsonObject();
        info.addProperty("createTime", renewals.isEmpty() ? "" : str(renewals.get(renewals.size() - 1), "createTime"));
        info.addProperty("updateTime", renewals.isEmpty() ? "" : str(renewals.get(0), "createTime"));
        info.addProperty("sumIncome", sum(rewardsTo(c, c.user.get("userId").getAsLong())));
        info.add("userMembership", m);
        return info;
    }

    /** An unpaid order for a level's spec, kept until it is paid. */
    private static Object generateOrder(Call c) {
        long specId = Long.parseLong(c.param(0));
        for (JsonElement e : levels(c)) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("specsList")) {
                JsonObject spec = s.getAsJsonObject();
                if (spec.get("id").getAsLong() != specId) continue;
                JsonArray orders = c.state.data.getAsJsonArray("membershipOrders");
                JsonObject order = new JsonObject();
                order.addProperty("platformOrderId", 600001L + orders.size());
                order.add("userId", c.user.get("userId"));
                order.addProperty("membershipSpecsId", specId);
                order.add("amount", spec.get("price"));
                order.addProperty("subject", str(e.getAsJsonObject(), "name"));
                order.addProperty("status", "WAIT_PAY");
                order.addProperty("createTime", LocalDateTime.now().format(TIME));
                orders.add(order);
                JsonObject answer = new JsonObject();
                answer.add("platformOrderId", order.get("platformOrderId"));
                return answer;
            }
        }
        throw new Refusal("会员规格不存在");
    }

    /** The pay request for one of the user's unpaid orders, as the payment app takes it (not signed). */
    private static Object launch(Call c, String channel) {
        JsonObject order = null;
        for (JsonElement e : c.state.data.getAsJsonArray("membershipOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "platformOrderId").equals(c.field("platformOrderId")) && o.get("userId").equals(c.user.get("userId"))) order = o;
        }
        if (order == null) throw new Refusal("订单不存在");
        if (!"WAIT_PAY".equals(str(order, "status"))) throw new Refusal("订单已支付");
        order.addProperty("payChannel", channel);
        if (!"alipay".equals(channel)) return Wallet.wxPayOrder("wx" + str(order, "platformOrderId"));
        return Wallet.aliPayOrder(str(order, "platformOrderId"), str(order, "amount"), str(order, "subject"));
    }

    /** Each task with the user's claim: UN_RECEIVE, RECEIVED with the trips ended since the claim, COMPLETED. */
    private static Object taskList(Call c) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement e : c.state.data.getAsJsonArray("membershipTasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            JsonObject claim = claim(c, task.get("taskId").getAsLong());
            int progress = 0;
            String status = "UN_RECEIVE";
            if (claim != null) {
                String trips = "DRIVER_TRIP".equals(str(task, "taskType")) ? "driverTrips" : "passengerTrips";
                for (JsonElement t : c.state.data.getAsJsonArray(trips)) {
                    JsonObject trip = t.getAsJsonObject();
                    if (trip.get("userId").equals(c.user.get("userId")) && "END_TRIP".equals(str(trip, "status"))
                            && str(trip, "tripStartTime").compareTo(str(claim, "createTime")) >= 0) progress++;
                }
                status = progress >= task.get("numberOfTaskRequirement").getAsInt() ? "COMPLETED" : "RECEIVED";
                task.add("createTime", claim.get("createTime"));
                task.add("updateTime", claim.get("createTime"));
            }
            task.addProperty("taskProgress", progress);
            task.addProperty("taskProcessStatus", status);
            tasks.add(task);
        }
        return tasks;
    }

    private static Object receiveTask(Call c) {
        long taskId = Long.parseLong(c.param(0));
        boolean exists = false;
        for (JsonElement e : c.state.data.getAsJsonArray("membershipTasks")) {
            exists |= e.getAsJsonObject().get("taskId").getAsLong() == taskId;
        }
        if (!exists) throw new Refusal("任务不存在");
        if (claim(c, taskId) != null) throw new Refusal("任务已领取");
        JsonObject claim = new JsonObject();
        claim.add("userId", c.user.get("userId"));
        claim.addProperty("taskId", taskId);
        claim.addProperty("createTime", LocalDateTime.now().format(TIME));
        c.state.data.getAsJsonArray("membershipTaskClaims").add(claim);
        return "";
    }

    private static JsonObject claim(Call c, long taskId) {
        for (JsonObject claim : mine(c, "membershipTaskClaims", "userId")) {
            if (claim.get("taskId").getAsLong() == taskId) return claim;
        }
        return null;
    }

    // ---- agents: each agent record names its inviter (parentUserId); rewards go to an inviter from a member below

    private static Object agentSums(Call c) {
        long me = c.user.get("userId").getAsLong();
        List<JsonObject> subs = children(c, me);
        int subSub = 0;
        for (JsonObject sub : subs) subSub += children(c, sub.get("userId").getAsLong()).size();
        BigDecimal award = sum(rewardsTo(c, me));
        JsonObject sums = new JsonObject();
        sums.addProperty("agentAward", award);
        sums.addProperty("agentAwardStr", award.setScale(2).toPlainString());
        sums.addProperty("persons", subs.size() + subSub);
        sums.addProperty("subPersons", subs.size());
        sums.addProperty("subSubPersons", subSub);
        return sums;
    }

    private static Object agentRewards(Call c) {
        List<JsonObject> rewards = new ArrayList<>();
        for (JsonObject r : rewardsTo(c, c.user.get("userId").getAsLong())) {
            JsonObject reward = new JsonObject();
            reward.add("id", r.get("id"));
            reward.add("amount", r.get("amount"));
            reward.addProperty("amountStr", r.get("amount").getAsBigDecimal().setScale(2).toPlainString());
            reward.add("userId", r.get("fromUserId"));
            reward.add("userInfo", userInfo(c, r.get("fromUserId").getAsLong()));
            rewards.add(reward);
        }
        return page(c, rewards);
    }

    /** A sub-agent of the user: what they and their members brought the user, and how many members they have. */
    private static Object subSums(Call c) {
        JsonObject sub = subAgent(c, c.param(0));
        long me = c.user.get("userId").getAsLong();
        BigDecimal direct = BigDecimal.ZERO;
        List<JsonObject> members = children(c, sub.get("userId").getAsLong());
        for (JsonObject m : members) direct = direct.add(sum(rewardsFrom(c, me, m.get("userId").getAsLong())));
        BigDecimal award = direct.add(sum(rewardsFrom(c, me, sub.get("userId").getAsLong())));
        JsonObject sums = new JsonObject();
        sums.addProperty("agentAward", award);
        sums.addProperty("agentAwardStr", award.setScale(2).toPlainString());
        sums.addProperty("directAgentAward", direct);
        sums.addProperty("directAgentAwardStr", direct.setScale(2).toPlainString());
        sums.addProperty("subPersons", members.size());
        return sums;
    }

    /** The agent record of that id whose inviter is the user; others' members are not shown. */
    private static JsonObject subAgent(Call c, String id) {
        for (JsonElement e : c.state.data.getAsJsonArray("agents")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "id").equals(id) && a.get("parentUserId").equals(c.user.get("userId"))) return a;
        }
        throw new Refusal("该代理不是您的下级");
    }

    private static List<JsonObject> children(Call c, long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.state.data.getAsJsonArray("agents")) {
            if (e.getAsJsonObject().get("parentUserId").getAsLong() == userId) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /**
     * The people rows: each with their members' counts and what they brought their inviter's inviter
     * (an Int for the user's own members' list, the amount in the sub-agent's list).
     */
    private static List<JsonObject> people(Call c, List<JsonObject> agents, boolean amount) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : agents) {
            long userId = a.get("userId").getAsLong();
            long grandParent = 0;
            for (JsonElement e : c.state.data.getAsJsonArray("agents")) {
                if (e.getAsJsonObject().get("userId").equals(a.get("parentUserId"))) {
                    grandParent = e.getAsJsonObject().get("parentUserId").getAsLong();
                }
            }
            BigDecimal reward = sum(rewardsFrom(c, grandParent, userId));
            List<JsonObject> subs = children(c, userId);
            int subSub = 0;
            for (JsonObject sub : subs) subSub += children(c, sub.get("userId").getAsLong()).size();
            JsonObject row = new JsonObject();
            row.add("id", a.get("id"));
            row.addProperty("selfToParentParentReward", amount ? reward : BigDecimal.valueOf(reward.intValue()));
            row.addProperty("selfToParentParentRewardStr", reward.setScale(2).toPlainString());
            row.addProperty("subUser", subs.size());
            row.addProperty("subSubUser", subSub);
            row.addProperty("userId", userId);
            row.add("userInfo", userInfo(c, userId));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject userInfo(Call c, long userId) {
        JsonObject person = null;
        for (JsonObject u : c.state.users.values()) {
            if (u.get("userId").getAsLong() == userId) person = u;
        }
        for (JsonElement e : c.state.data.getAsJsonArray("agents")) {
            if (person == null && e.getAsJsonObject().get("userId").getAsLong() == userId) person = e.getAsJsonObject();
        }
        JsonObject info = new JsonObject();
        info.addProperty("areaCode", "86");
        info.addProperty("birthday", "");
        info.addProperty("gender", 0);
        info.addProperty("id", String.valueOf(userId));
        info.addProperty("mobile", str(person, "mobile"));
        info.addProperty("nickName", str(person, "nickName"));
        info.addProperty("userAvator", 0);
        info.addProperty("userAvatorVisitPath", str(person, "userAvator"));
        return info;
    }

    private static List<JsonObject> rewardsTo(Call c, long userId) {
        return rewardsFrom(c, userId, -1);
    }

    /** Rewards to the user, from one member or (fromUserId -1) from all. */
    private static List<JsonObject> rewardsFrom(Call c, long userId, long fromUserId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.state.data.getAsJsonArray("agentRewards")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsLong() == userId && (fromUserId == -1 || r.get("fromUserId").getAsLong() == fromUserId)) {
                list.add(r);
            }
        }
        return list;
    }

    private static BigDecimal sum(List<JsonObject> rewards) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rewards) total = total.add(r.get("amount").getAsBigDecimal());
        return total.setScale(2);
    }

    // ---- common

    /** The records of that key belonging to the user, newest first as the seed keeps them. */
    private static List<JsonObject> mine(Call c, String key, String userField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.state.data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(userField).equals(c.user.get("userId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** One page of the rows, as the body's pageNo and pageSize ask: {list, pagination{nextPage, totalPage}}. */
    private static Object page(Call c, List<JsonObject> rows) {
        int pageNo = c.body.has("pageNo") ? c.body.get("pageNo").getAsInt() : 1;
        int size = c.body.has("pageSize") ? c.body.get("pageSize").getAsInt() : 10;
        int totalPage = (rows.size() + size - 1) / size;
        JsonObject answer = new JsonObject();
        answer.add("list", BackendServer.GSON.toJsonTree(rows.subList(Math.min(rows.size(), (pageNo - 1) * size),
                Math.min(rows.size(), pageNo * size))));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("nextPage", Math.min(pageNo + 1, Math.max(totalPage, 1)));
        pagination.addProperty("totalPage", totalPage);
        answer.add("pagination", pagination);
        return answer;
    }
}
