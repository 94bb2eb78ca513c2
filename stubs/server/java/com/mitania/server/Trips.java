/*
 * Part of the stand-in for the app's server (see BackendServer): the trip model shared by the
 * passenger's and the driver's paths, and the passenger paths of publishing, matching, inviting,
 * accepting and cancelling, with the driver paths that make the driver's side of a match.
 */
package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.mitania.server.State.str;

/**
 * Trips and togethers, kept as JSON records in the state (seed.json's passengerTrips, driverTrips,
 * togethers; the cities and the remark templates are read from the seed's keys "cities" and "templates").
 * <p>
 * A passenger trip (id, userId, status, togetherId, tripStartTime, origin, dest, peoples, bags,
 * carpool, remarkIds, remarkName, readyToGo, amount, cancelReason) has a PassengerTripStatusEnum key:
 * WAIT_RECEIVE_ORDER when published; once one of its togethers is accepted it takes that together's
 * status and togetherId (WAIT_PAY, then WAIT_TRIP when paid, IN_TRIP when in the car, END_TRIP),
 * or CANCEL_TRIP.
 * <p>
 * A driver trip (id, userId, status, tripStartTime, origin, dest, totalSeats, maxBags, amountMode
 * PLATFORM|AUTONOMY, autonomyAmount, autonomyAmountType SEAT|CHARTERED_BUS) has a
 * DriverTripStatusEnum key: IN_ORDER while no together is accepted, IN_ORDER_READY_TO_GO when some
 * seats are taken, READY_TO_GO when all are (see {@link #refreshDriverStatus}); IN_TRIP, END_TRIP and
 * CANCEL_TRIP are set by the driver's own paths.
 * <p>
 * A together (id, passengerTripId, driverTripId, initiatorType PASSENGER|DRIVER, byWayDgrees,
 * ifConfirm, ifIn, status, amount) joins one passenger trip with one driver trip. {@link #invite}
 * makes it with ifConfirm NO and status WAIT_RECEIVE_ORDER; only the side that did not invite may
 * accept it ({@link #confirm}): ifConfirm YES, status WAIT_PAY, the passenger trip follows it, the
 * passenger trip's other open togethers are cancelled and the driver trip's seats are counted.
 * {@link #moveTogether} moves a together and its passenger trip on together (paid, in the car, end);
 * {@link #cancelTogether} cancels it. A together in CANCEL_TRIP or END_TRIP is closed.
 */
final class Trips {

    static final String PASSENGER = "PASSENGER";
    static final String DRIVER = "DRIVER";
    static final List<String> CLOSED = Arrays.asList("END_TRIP", "CANCEL_TRIP");
    /** Driver trips still taking passengers. */
    static final List<String> DRIVER_OPEN = Arrays.asList("IN_ORDER", "IN_ORDER_READY_TO_GO");
    /** Both places of a match lie within this distance of the other trip's. */
    static final double MATCH_KM = 15;

    static void register(BackendServer s) {
        s.on("GET mb/homepage/district/city/query", c -> c.state.data.get("cities"));
        s.on("POST op/common/getPredictAmount", c -> predict(place(c.field("originLat"), c.field("originLng")),
                place(c.field("destLat"), c.field("destLng")), intField(c.body, "peoples", 1)));
        // passenger
        s.on("POST mb/passengerTrip/releaseTrip", Trips::releasePassengerTrip);
        s.on("GET mb/passengerTrip/status/{tripId}", Trips::passengerTripStatus);
        s.on("POST mb/passengerTrip/searchMatchDriverTrip", Trips::searchMatchDriverTrip);
        s.on("POST mb/passengerTrip/sendTripTogetherRequest", c -> invite(c.state,
                own(c, passengerTrips(c.state), longField(c.body, "passengerTripId")),
                find(driverTrips(c.state), longField(c.body, "driverTripId")), PASSENGER,
                intField(c.body, "byWayDgrees", 0)).get("id").getAsLong());
        s.on("GET mb/passengerTrip/confirmTripTogether/{togetherId}", c -> {
            confirm(c.state, togetherOf(c, PASSENGER, Long.parseLong(c.param(0))), PASSENGER);
            return "";
        });
        s.on("POST mb/passengerTrip/cancelTrip", Trips::cancelPassengerTrip);
        // driver: its side of a match
        s.on("POST mb/driverTrip/releaseTrip", Trips::releaseDriverTrip);
        s.on("POST mb/driverTrip/sendTripTogetherRequest", c -> {
            invite(c.state, find(passengerTrips(c.state), longField(c.body, "passengerTripId")),
                    own(c, driverTrips(c.state), longField(c.body, "driverTripId")), DRIVER,
                    intField(c.body, "byWayDgrees", 0));
            return "";
        });
        s.on("GET mb/driverTrip/confirmTripTogether/{togetherId}", c -> {
            confirm(c.state, togetherOf(c, DRIVER, Long.parseLong(c.param(0))), DRIVER);
            return "";
        });
    }

    // ---- the model

    static List<JsonObject> passengerTrips(State state) {
        return state.passengerTrips;
    }

    static List<JsonObject> driverTrips(State state) {
        return state.driverTrips;
    }

    static JsonArray togethers(State state) {
        JsonArray t = state.data.getAsJsonArray("togethers");
        if (t == null) {
            t = new JsonArray();
            state.data.add("togethers", t);
        }
        return t;
    }

    /** The record with that id, else a refusal. */
    static JsonObject find(Iterable<? extends JsonElement> records, long id) {
        for (JsonElement e : records) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new Refusal("行程不存在");
    }

    /** The caller's own record with that id, else a refusal. */
    static JsonObject own(Call c, Iterable<? extends JsonElement> records, long id) {
        JsonObject record = find(records, id);
        if (!ownedBy(record, c.user)) throw new Refusal("行程不存在");
        return record;
    }

    static JsonObject together(State state, long id) {
        return find(togethers(state), id);
    }

    /** A together whose trip on that side (PASSENGER or DRIVER) is the caller's. */
    static JsonObject togetherOf(Call c, String side, long id) {
        JsonObject t = together(c.state, id);
        JsonObject trip = side.equals(PASSENGER) ? passengerTripOf(c.state, t) : driverTripOf(c.state, t);
        if (!ownedBy(trip, c.user)) throw new Refusal("行程不存在");
        return t;
    }

    static JsonObject passengerTripOf(State state, JsonObject together) {
        return find(passengerTrips(state), together.get("passengerTripId").getAsLong());
    }

    static JsonObject driverTripOf(State state, JsonObject together) {
        return find(driverTrips(state), together.get("driverTripId").getAsLong());
    }

    /** The togethers of a trip, side PASSENGER (passengerTripId) or DRIVER (driverTripId). */
    static List<JsonObject> togethersOf(State state, String side, long tripId) {
        String key = side.equals(PASSENGER) ? "passengerTripId" : "driverTripId";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : togethers(state)) {
            if (e.getAsJsonObject().get(key).getAsLong() == tripId) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** The open (not closed) together between the two trips, or null. */
    static JsonObject openTogether(State state, JsonObject passengerTrip, JsonObject driverTrip) {
        for (JsonObject t : togethersOf(state, PASSENGER, passengerTrip.get("id").getAsLong())) {
            if (t.get("driverTripId").equals(driverTrip.get("id")) && !CLOSED.contains(str(t, "status"))) return t;
        }
        return null;
    }

    static boolean isOpen(JsonObject together) {
        return !CLOSED.contains(str(together, "status"));
    }

    /** A request of one side (initiatorType PASSENGER or DRIVER) to ride together, waiting for the other. */
    static JsonObject invite(State state, JsonObject passengerTrip, JsonObject driverTrip, String initiatorType, int byWayDgrees) {
        if (!"WAIT_RECEIVE_ORDER".equals(str(passengerTrip, "status"))) throw new Refusal("乘客行程已匹配或已结束");
        if (!DRIVER_OPEN.contains(str(driverTrip, "status"))) throw new Refusal("车主行程已满座或已结束");
        if (openTogether(state, passengerTrip, driverTrip) != null) throw new Refusal("已发送过邀请");
        if (freeSeats(state, driverTrip) < intField(passengerTrip, "peoples", 1)) throw new Refusal("座位不足");
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId(togethers(state), 50001));
        t.add("passengerTripId", passengerTrip.get("id"));
        t.add("driverTripId", driverTrip.get("id"));
        t.addProperty("initiatorType", initiatorType);
        t.addProperty("byWayDgrees", byWayDgrees > 0 ? byWayDgrees : byWayDegrees(passengerTrip, driverTrip));
        t.addProperty("ifConfirm", "NO");
        t.addProperty("ifIn", "NO");
        t.addProperty("status", "WAIT_RECEIVE_ORDER");
        t.addProperty("amount", fare(passengerTrip, driverTrip));
        togethers(state).add(t);
        return t;
    }

    /** Acceptance by the side (PASSENGER or DRIVER) that did not invite. */
    static void confirm(State state, JsonObject together, String side) {
        if (side.equals(str(together, "initiatorType"))) throw new Refusal("请等待对方确认");
        if (!"WAIT_RECEIVE_ORDER".equals(str(together, "status"))) throw new Refusal("该同行请求已失效");
        JsonObject passengerTrip = passengerTripOf(state, together);
        JsonObject driverTrip = driverTripOf(state, together);
        if (!"WAIT_RECEIVE_ORDER".equals(str(passengerTrip, "status"))) throw new Refusal("乘客行程已匹配或已结束");
        if (!DRIVER_OPEN.contains(str(driverTrip, "status"))
                || freeSeats(state, driverTrip) < intField(passengerTrip, "peoples", 1)) {
            throw new Refusal("车主行程已满座或已结束");
        }
        together.addProperty("ifConfirm", "YES");
        for (JsonObject other : togethersOf(state, PASSENGER, passengerTrip.get("id").getAsLong())) {
            if (other != together && isOpen(other)) other.addProperty("status", "CANCEL_TRIP");
        }
        moveTogether(state, together, "WAIT_PAY");
        driverTrip.add("togetherId", together.get("id"));
    }

    /** Moves a together and its passenger trip to a PassengerTripStatusEnum key; the driver trip's seats follow. */
    static void moveTogether(State state, JsonObject together, String status) {
        together.addProperty("status", status);
        JsonObject passengerTrip = passengerTripOf(state, together);
        passengerTrip.addProperty("status", status);
        passengerTrip.add("togetherId", together.get("id"));
        refreshDriverStatus(state, driverTripOf(state, together));
    }

    /** Cancels a together; an accepted one puts its passenger trip in CANCEL_TRIP too. */
    static void cancelTogether(State state, JsonObject together) {
        boolean accepted = "YES".equals(str(together, "ifConfirm"));
        together.addProperty("status", "CANCEL_TRIP");
        if (accepted) passengerTripOf(state, together).addProperty("status", "CANCEL_TRIP");
        refreshDriverStatus(state, driverTripOf(state, together));
    }

    /** Seats not taken by accepted open togethers. */
    static int freeSeats(State state, JsonObject driverTrip) {
        int taken = 0;
        for (JsonObject t : togethersOf(state, DRIVER, driverTrip.get("id").getAsLong())) {
            if ("YES".equals(str(t, "ifConfirm")) && isOpen(t)) {
                taken += intField(passengerTripOf(state, t), "peoples", 1);
            }
        }
        return intField(driverTrip, "totalSeats", 4) - taken;
    }

    /** While the driver trip takes passengers: IN_ORDER, IN_ORDER_READY_TO_GO or READY_TO_GO by its seats. */
    static void refreshDriverStatus(State state, JsonObject driverTrip) {
        String status = str(driverTrip, "status");
        if (!DRIVER_OPEN.contains(status) && !"READY_TO_GO".equals(status)) return;
        int free = freeSeats(state, driverTrip);
        driverTrip.addProperty("status", free <= 0 ? "READY_TO_GO"
                : free < intField(driverTrip, "totalSeats", 4) ? "IN_ORDER_READY_TO_GO" : "IN_ORDER");
    }

    /** Whether the driver trip goes the passenger's way: same cities, both places within MATCH_KM. */
    static boolean matches(JsonObject passengerTrip, JsonObject driverTrip) {
        return !passengerTrip.get("userId").equals(driverTrip.get("userId"))
                && sameCity(passengerTrip, driverTrip, "origin") && sameCity(passengerTrip, driverTrip, "dest")
                && km(passengerTrip.getAsJsonObject("origin"), driverTrip.getAsJsonObject("origin")) <= MATCH_KM
                && km(passengerTrip.getAsJsonObject("dest"), driverTrip.getAsJsonObject("dest")) <= MATCH_KM;
    }

    /** 100 for the same places, less 2 a km of the two detours. */
    static int byWayDegrees(JsonObject passengerTrip, JsonObject driverTrip) {
        double detour = km(passengerTrip.getAsJsonObject("origin"), driverTrip.getAsJsonObject("origin"))
                + km(passengerTrip.getAsJsonObject("dest"), driverTrip.getAsJsonObject("dest"));
        return (int) Math.max(0, Math.round(100 - 2 * detour));
    }

    /** The passenger's fare with that driver: the driver's own price (per seat or the whole car) or the platform's. */
    static BigDecimal fare(JsonObject passengerTrip, JsonObject driverTrip) {
        if ("AUTONOMY".equals(str(driverTrip, "amountMode"))) {
            BigDecimal price = driverTrip.get("autonomyAmount").getAsBigDecimal();
            return "CHARTERED_BUS".equals(str(driverTrip, "autonomyAmountType")) ? price
                    : price.multiply(BigDecimal.valueOf(intField(passengerTrip, "peoples", 1)));
        }
        return passengerTrip.has("amount") ? passengerTrip.get("amount").getAsBigDecimal()
                : predict(passengerTrip.getAsJsonObject("origin"), passengerTrip.getAsJsonObject("dest"),
                intField(passengerTrip, "peoples", 1)).get("predictAmount").getAsBigDecimal();
    }

    /**
     * The platform's price by the straight distance: 8 yuan plus 1.5 a km for each person;
     * predictSuccessAmount is that times discountFactor 0.8 when the carpool succeeds; a taxi 10 + 2.6 a km.
     */
    static JsonObject predict(JsonObject origin, JsonObject dest, int peoples) {
        double km = km(origin, dest);
        BigDecimal amount = money((8 + 1.5 * km) * Math.max(1, peoples));
        JsonObject p = new JsonObject();
        p.addProperty("discountFactor", 0.8);
        p.addProperty("predictAmount", amount);
        p.addProperty("predictSuccessAmount", money(amount.doubleValue() * 0.8));
        p.addProperty("taxiAmount", money(10 + 2.6 * km));
        return p;
    }

    static BigDecimal money(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP);
    }

    /** Great-circle distance in km between two places (placeCoordLat/placeCoordLng). */
    static double km(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(Double.parseDouble(str(a, "placeCoordLat")));
        double lat2 = Math.toRadians(Double.parseDouble(str(b, "placeCoordLat")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(str(b, "placeCoordLng")) - Double.parseDouble(str(a, "placeCoordLng")));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static JsonObject place(String lat, String lng) {
        JsonObject p = new JsonObject();
        p.addProperty("placeCoordLat", lat.isEmpty() ? "0" : lat);
        p.addProperty("placeCoordLng", lng.isEmpty() ? "0" : lng);
        return p;
    }

    /** "张**": what the other side sees of a user's name. */
    static String anonymous(JsonObject user) {
        String name = str(user, "fullName").isEmpty() ? str(user, "nickName") : str(user, "fullName");
        return name.isEmpty() ? "**" : name.charAt(0) + "**";
    }

    static JsonObject userById(State state, JsonElement userId) {
        for (JsonObject u : state.users.values()) {
            if (u.get("userId").equals(userId)) return u;
        }
        return new JsonObject();
    }

    static boolean ownedBy(JsonObject trip, JsonObject user) {
        return trip.get("userId").equals(user.get("userId"));
    }

    static long nextId(Iterable<? extends JsonElement> records, long first) {
        long next = first;
        for (JsonElement e : records) next = Math.max(next, e.getAsJsonObject().get("id").getAsLong() + 1);
        return next;
    }

    static long longField(JsonObject o, String key) {
        String v = str(o, key);
        if (v.isEmpty()) throw new Refusal("参数错误");
        return Long.parseLong(v);
    }

    static int intField(JsonObject o, String key, int fallback) {
        String v = str(o, key);
        return v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** A page (pageNo from 1, pageSize) of a list. */
    static <T> List<T> page(List<T> all, JsonObject request) {
        int size = intField(request, "pageSize", 10);
        int from = Math.min(all.size(), (intField(request, "pageNo", 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static boolean sameCity(JsonObject a, JsonObject b, String place) {
        return str(a.getAsJsonObject(place), "cityCode").equals(str(b.getAsJsonObject(place), "cityCode"));
    }

    // ---- texts

    /** The texts of the template ids in the list (e.g. a trip's remarkIds). */
    static List<String> templateTexts(State state, String type, JsonArray ids) {
        List<String> texts = new ArrayList<>();
        JsonObject all = state.data.getAsJsonObject("templates");
        if (ids == null || all == null || !all.has(type)) return texts;
        for (JsonElement id : ids) {
            for (JsonElement t : all.getAsJsonArray(type)) {
                if (t.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) {
                    texts.add(str(t.getAsJsonObject(), "templateContentCn"));
                }
            }
        }
        return texts;
    }

    // ---- passenger paths

    private static Object releasePassengerTrip(Call c) {
        JsonObject b = c.body;
        if (!b.has("origin") || !b.has("dest")) throw new Refusal("请选择起点和终点");
        if (str(b, "tripStartTime").isEmpty()) throw new Refusal("请选择出发时间");
        if (intField(b, "peoples", 0) < 1) throw new Refusal("请选择乘车人数");
        JsonObject trip = new JsonObject();
        trip.addProperty("id", nextId(passengerTrips(c.state), 20001));
        trip.add("userId", c.user.get("userId"));
        trip.addProperty("togetherId", 0);
        trip.addProperty("status", "WAIT_RECEIVE_ORDER");
        for (String key : new String[]{"tripStartTime", "readyToGo", "origin", "dest", "peoples", "bags", "carpool",
                "remarkIds", "remarkName"}) {
            if (b.has(key)) trip.add(key, b.get(key).deepCopy());
        }
        trip.add("amount", predict(trip.getAsJsonObject("origin"), trip.getAsJsonObject("dest"),
                intField(trip, "peoples", 1)).get("predictAmount"));
        passengerTrips(c.state).add(trip);
        JsonObject id = new JsonObject();
        id.add("tripId", trip.get("id"));
        return id;
    }

    private static Object passengerTripStatus(Call c) {
        JsonObject trip = own(c, passengerTrips(c.state), Long.parseLong(c.param(0)));
        JsonObject s = new JsonObject();
        for (String key : new String[]{"id", "status", "tripStartTime", "origin", "dest", "peoples", "bags", "carpool"}) {
            s.add(key, trip.get(key));
        }
        List<String> remarks = templateTexts(c.state, "PASSENGER_TRIP_REMARK", trip.getAsJsonArray("remarkIds"));
        s.add("remarks", BackendServer.GSON.toJsonTree(remarks));
        int requests = 0;
        for (JsonObject t : togethersOf(c.state, PASSENGER, trip.get("id").getAsLong())) {
            if ("WAIT_RECEIVE_ORDER".equals(str(t, "status"))) requests++;
        }
        s.addProperty("togetherRequestNumber", requests);
        return s;
    }

    /** Open driver trips going the passenger's way, most on the way first, a page at a time. */
    private static Object searchMatchDriverTrip(Call c) {
        JsonObject trip = own(c, passengerTrips(c.state), longField(c.body, "passengerTripId"));
        List<JsonObject> rows = new ArrayList<>();
        if ("WAIT_RECEIVE_ORDER".equals(str(trip, "status"))) {
            for (JsonObject d : driverTrips(c.state)) {
                if (DRIVER_OPEN.contains(str(d, "status")) && matches(trip, d)) rows.add(matchRow(c.state, trip, d));
            }
        }
        rows.sort((a, b) -> b.get("byWayDgrees").getAsInt() - a.get("byWayDgrees").getAsInt());
        return page(rows, c.body);
    }

    private static JsonObject matchRow(State state, JsonObject passengerTrip, JsonObject driverTrip) {
        JsonObject driver = userById(state, driverTrip.get("userId"));
        JsonObject car = driver.has("car") ? driver.getAsJsonObject("car") : new JsonObject();
        JsonObject t = openTogether(state, passengerTrip, driverTrip);
        JsonObject row = new JsonObject();
        row.add("id", driverTrip.get("id"));
        row.add("userId", driverTrip.get("userId"));
        row.addProperty("anonymous", anonymous(driver));
        row.addProperty("userAvator", str(driver, "userAvator"));
        row.addProperty("carColor", str(car, "carColor"));
        row.addProperty("carModel", str(car, "carModel"));
        row.addProperty("driverTotalOrder", intField(driver, "driverTotalOrder", 0));
        row.addProperty("driverTotalScore", driver.has("driverTotalScore") ? driver.get("driverTotalScore").getAsDouble() : 5.0);
        row.add("evaluateLabels", new JsonArray());
        row.add("origin", driverTrip.get("origin"));
        row.add("dest", driverTrip.get("dest"));
        row.add("tripStartTime", driverTrip.get("tripStartTime"));
        row.addProperty("byWayDgrees", byWayDegrees(passengerTrip, driverTrip));
        row.addProperty("togetherId", t == null ? 0 : t.get("id").getAsLong());
        row.addProperty("ifInvited", t == null ? "NO" : "YES");
        row.addProperty("initiatorType", t == null ? "" : str(t, "initiatorType"));
        BigDecimal amount = fare(passengerTrip, driverTrip);
        row.addProperty("amount", amount);
        row.addProperty("amountMode", "AUTONOMY".equals(str(driverTrip, "amountMode")) ? "AUTONOMY" : "PLATFORM");
        row.addProperty("collageSuccessAmount", money(amount.doubleValue() * 0.8).toPlainString());
        row.addProperty("autonomyAmountType", str(driverTrip, "autonomyAmountType"));
        return row;
    }

    /** The trip and its open togethers end; an accepted driver's seat is given back, a paid fare refunded. */
    private static Object cancelPassengerTrip(Call c) {
        JsonObject trip = own(c, passengerTrips(c.state), longField(c.body, "passengerTripId"));
        if (CLOSED.contains(str(trip, "status"))) throw new Refusal("行程已结束");
        if (!"WAIT_RECEIVE_ORDER".equals(str(trip, "status")) && !"WAIT_PAY".equals(str(trip, "status"))
                && !"WAIT_TRIP".equals(str(trip, "status"))) {
            throw new Refusal("行程进行中，无法取消");
        }
        for (JsonObject t : togethersOf(c.state, PASSENGER, trip.get("id").getAsLong())) {
            if (!isOpen(t)) continue;
            if ("WAIT_TRIP".equals(str(t, "status"))) TripPay.refund(c, t);
            cancelTogether(c.state, t);
        }
        trip.addProperty("status", "CANCEL_TRIP");
        trip.addProperty("cancelReason", c.field("cancelReason"));
        return "";
    }

    // ---- driver paths (its side of a match)

    private static Object releaseDriverTrip(Call c) {
        JsonObject b = c.body;
        if (!b.has("origin") || !b.has("dest")) throw new Refusal("请选择起点和终点");
        if (str(b, "tripStartTime").isEmpty()) throw new Refusal("请选择出发时间");
        if (intField(b, "totalSeats", 0) < 1) throw new Refusal("请选择座位数");
        DriverTrips.beforeRelease(c);
        JsonObject trip = new JsonObject();
        trip.addProperty("id", nextId(driverTrips(c.state), 30001));
        trip.add("userId", c.user.get("userId"));
        trip.addProperty("togetherId", 0);
        trip.addProperty("status", "IN_ORDER");
        for (String key : new String[]{"tripStartTime", "origin", "dest", "totalSeats", "maxBags", "amountMode",
                "autonomyAmount", "autonomyAmountType"}) {
            if (b.has(key)) trip.add(key, b.get(key).deepCopy());
        }
        driverTrips(c.state).add(trip);
        JsonObject id = new JsonObject();
        id.add("tripId", trip.get("id"));
        return id;
    }
}
