/*
 * Part of the stand-in for the app's server (see BackendServer): the personal records of a user,
 * system notices and messages, my orders (the trips of both roles, the driver's trip detail), the
 * one-key alarm, urgent contacts and the auto-share flag.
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
import java.util.Arrays;
import java.util.List;

import static com.mitania.server.State.str;

/**
 * Seed keys (see seed.json): notices (for everyone: id, msgTitle, msgContent, senderTime),
 * messages (each to one user: receiverId, businessCode, msgTitle, msgContent, snderTime, ifRead),
 * contacts (userId, id, contactAreaCode, contactName, contactPhone), autoShare (userId -> YES|NO).
 * Kept from what the app posts: alarms (userId, togetherId, coord). Orders are read from the trip
 * model (Trips); the passenger's trip detail and evaluation are TripPay's.
 */
final class Records {

    static final int MAX_CONTACTS = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer s) {
        s.on("POST mb/systemNotice/list", c -> page(newestFirst(array(c.state, "notices"), "senderTime"), c.body));
        s.on("POST mb/msg/list", Records::messages);
        // my orders
        s.on("POST mb/myTrip/queryPassengerTrip", c -> page(orders(c, Trips.passengerTrips(c.state), Trips.PASSENGER), c.body));
        s.on("POST mb/myTrip/queryDriverTrip", c -> page(orders(c, Trips.driverTrips(c.state), Trips.DRIVER), c.body));
        // the passenger's trip detail and its evaluation are TripPay's
        s.on("GET mb/myTrip/driverTripDetail/{id}", Records::driverTripDetail);
        // safety
        s.on("POST mb/myTrip/callPolice/add", Records::callPolice);
        s.on("GET mb/securityCenter/urgentContact/query", c -> contactsOf(c));
        s.on("POST mb/securityCenter/urgentContact/add", Records::addContact);
        s.on("POST mb/securityCenter/urgentContact/update", Records::updateContact);
        s.on("GET mb/securityCenter/urgentContact/delete/{id}", c -> {
            array(c.state, "contacts").remove(ownContact(c, Long.parseLong(c.param(0))));
            return "";
        });
        s.on("GET mb/securityCenter/autoShare/query", c -> {
            JsonElement flag = object(c.state, "autoShare").get(c.user.get("userId").getAsString());
            return flag == null ? "NO" : flag.getAsString();
        });
        s.on("GET mb/securityCenter/autoShare/change/{status}", c -> {
            if (!Arrays.asList("YES", "NO").contains(c.param(0))) throw new Refusal("参数错误");
            object(c.state, "autoShare").addProperty(c.user.get("userId").getAsString(), c.param(0));
            return "";
        });
    }

    // ---- notices and messages

    private static Object messages(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        String code = c.field("businessCode");
        for (JsonObject m : newestFirst(array(c.state, "messages"), "snderTime")) {
            if (m.get("receiverId").equals(c.user.get("userId")) && (code.isEmpty() || code.equals(str(m, "businessCode")))) {
                mine.add(m);
            }
        }
        return page(mine, c.body);
    }

    // ---- my orders

    /** The caller's trips of one side, the latest start first, as list rows (OrderEntity). */
    private static List<JsonObject> orders(Call c, List<JsonObject> trips, String side) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject trip : newestFirst(trips, "tripStartTime")) {
            if (!Trips.ownedBy(trip, c.user)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "origin", "dest", "status", "tripStartTime"}) row.add(key, trip.get(key));
            row.addProperty("payMoney", side.equals(Trips.PASSENGER) ? fare(c.state, trip) : earned(c.state, trip));
            rows.add(row);
        }
        return rows;
    }

    /** The passenger's fare: its accepted together's amount, else the trip's predicted amount. */
    private static BigDecimal fare(State state, JsonObject passengerTrip) {
        JsonObject t = accepted(state, passengerTrip);
        if (t != null) return t.get("amount").getAsBigDecimal();
        return passengerTrip.has("amount") ? passengerTrip.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** The driver's fares: the amounts of its accepted togethers that were not cancelled. */
    private static BigDecimal earned(State state, JsonObject driverTrip) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : riders(state, driverTrip)) sum = sum.add(t.get("amount").getAsBigDecimal());
        return sum;
    }

    /** The together the passenger trip rides in (accepted by both sides), or null. */
    private static JsonObject accepted(State state, JsonObject passengerTrip) {
        long id = Trips.intField(passengerTrip, "togetherId", 0);
        if (id == 0) return null;
        JsonObject t = Trips.together(state, id);
        return "YES".equals(str(t, "ifConfirm")) ? t : null;
    }

    private static List<JsonObject> riders(State state, JsonObject driverTrip) {
        List<JsonObject> riders = new ArrayList<>();
        for (JsonObject t : Trips.togethersOf(state, Trips.DRIVER, driverTrip.get("id").getAsLong())) {
            if ("YES".equals(str(t, "ifConfirm")) && !"CANCEL_TRIP".equals(str(t, "status"))) riders.add(t);
        }
        return riders;
    }

    /** PassengerTripDetailEntity of a trip no driver has taken (TripPay's detail answers the others). */
    static JsonObject unmatchedPassengerTrip(JsonObject trip) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "status", "tripStartTime", "origin", "dest", "peoples"}) d.add(key, trip.get(key));
        d.add("passId", trip.get("userId"));
        for (String key : new String[]{"togetherId", "driverId", "score"}) d.addProperty(key, 0);
        for (String key : new String[]{"fullName", "userAvator", "carColor", "carModel", "carNumber", "collageSuccessRefundStatus"}) {
            d.addProperty(key, "");
        }
        d.addProperty("payMoney", BigDecimal.ZERO);
        d.addProperty("totalRefundMoney", BigDecimal.ZERO);
        d.addProperty("ifCollageSuccess", "NO");
        d.addProperty("ifEvaluate", "NO");
        return d;
    }

    /** DriverTripDetailEntity: the trip and the passengers riding with it (accepted, not cancelled). */
    private static Object driverTripDetail(Call c) {
        JsonObject trip = Trips.own(c, Trips.driverTrips(c.state), Long.parseLong(c.param(0)));
        JsonArray passengers = new JsonArray();
        int peoples = 0;
        for (JsonObject t : riders(c.state, trip)) {
            JsonObject passengerTrip = Trips.passengerTripOf(c.state, t);
            JsonObject user = Trips.userById(c.state, passengerTrip.get("userId"));
            JsonObject p = new JsonObject();
            p.addProperty("displayName", Trips.anonymous(user));
            p.add("realAdvanceAmount", t.get("amount"));
            p.add("receiveAmount", t.get("amount"));
            // drivers' evaluations of passengers: no path of the app posts them
            p.addProperty("score", 0);
            p.addProperty("userAvator", str(user, "userAvator"));
            p.add("togetherId", t.get("id"));
            p.add("passId", user.get("userId"));
            p.addProperty("ifEvaluate", "NO");
            passengers.add(p);
            peoples += Trips.intField(passengerTrip, "peoples", 1);
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "status", "tripStartTime", "origin", "dest"}) d.add(key, trip.get(key));
        d.addProperty("togetherId", Trips.intField(trip, "togetherId", 0));
        d.add("driverId", c.user.get("userId"));
        d.add("passengerList", passengers);
        d.addProperty("peoples", peoples);
        return d;
    }

    // ---- safety

    private static Object callPolice(Call c) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("id", Trips.nextId(array(c.state, "alarms"), 1));
        alarm.add("userId", c.user.get("userId"));
        alarm.addProperty("togetherId", Trips.longField(c.body, "togetherId"));
        alarm.add("coord", c.body.get("coord"));
        alarm.addProperty("createTime", now());
        array(c.state, "alarms").add(alarm);
        return "";
    }

    private static List<JsonObject> contactsOf(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(c.state, "contacts")) {
            if (e.getAsJsonObject().get("userId").equals(c.user.get("userId"))) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static JsonObject ownContact(Call c, long id) {
        for (JsonObject contact : contactsOf(c)) {
            if (contact.get("id").getAsLong() == id) return contact;
        }
        throw new Refusal("联系人不存在");
    }

    private static Object addContact(Call c) {
        if (contactsOf(c).size() >= MAX_CONTACTS) throw new Refusal("最多添加" + MAX_CONTACTS + "位紧急联系人");
        JsonObject contact = new JsonObject();
        contact.addProperty("id", Trips.nextId(array(c.state, "contacts"), 1));
        contact.add("userId", c.user.get("userId"));
        contact.addProperty("contactAreaCode", str(c.body, "contactAreaCode").isEmpty() ? "86" : c.field("contactAreaCode"));
        contact.addProperty("createTime", now());
        array(c.state, "contacts").add(contact);
        return changeContact(c, contact);
    }

    private static Object updateContact(Call c) {
        JsonObject contact = ownContact(c, Trips.longField(c.body, "id"));
        if (!c.field("contactAreaCode").isEmpty()) contact.addProperty("contactAreaCode", c.field("contactAreaCode"));
        return changeContact(c, contact);
    }

    private static Object changeContact(Call c, JsonObject contact) {
        if (c.field("contactName").isEmpty()) throw new Refusal("姓名不能为空");
        if (!c.field("contactPhone").matches("1\\d{10}")) throw new Refusal("请输入正确手机号");
        contact.addProperty("contactName", c.field("contactName"));
        contact.addProperty("contactPhone", c.field("contactPhone"));
        contact.addProperty("updateTime", now());
        return "";
    }

    // ---- helpers

    /** A top-level array of the state's data, made empty when the seed has none. */
    static JsonArray array(State state, String key) {
        if (!state.data.has(key)) state.data.add(key, new JsonArray());
        return state.data.getAsJsonArray(key);
    }

    private static JsonObject object(State state, String key) {
        if (!state.data.has(key)) state.data.add(key, new JsonObject());
        return state.data.getAsJsonObject(key);
    }

    private static List<JsonObject> newestFirst(Iterable<? extends JsonElement> records, String timeKey) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : records) sorted.add(e.getAsJsonObject());
        sorted.sort((a, b) -> str(b, timeKey).compareTo(str(a, timeKey)));
        return sorted;
    }

    /** {list, pagination: {nextPage, totalPage}}: a page (pageNo from 1, pageSize) of the rows. */
    private static JsonObject page(List<JsonObject> rows, JsonObject request) {
        int size = Trips.intField(request, "pageSize", 10);
        int pageNo = Trips.intField(request, "pageNo", 1);
        int totalPage = (rows.size() + size - 1) / size;
        JsonObject pagination = new JsonObject();
        pagination.addProperty("nextPage", Math.min(pageNo + 1, Math.max(totalPage, 1)));
        pagination.addProperty("totalPage", totalPage);
        JsonObject page = new JsonObject();
        page.add("list", BackendServer.GSON.toJsonTree(Trips.page(rows, request)));
        page.add("pagination", pagination);
        return page;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
