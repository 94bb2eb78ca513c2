/*
 * Part of the stand-in for the app's server (see BackendServer): the driver's paths
 * (mb/driverTrip/...) over the trip model of Trips: the car (each user's "car" in seed.json),
 * today's remaining publishes and cancels (seed key driverDailyLimits, per membership type; the
 * uses are kept on the user as driverUses), the status of a driver trip, the passenger trips
 * matching it or going to a district or city, the carpool in progress (start, boarding checked by
 * the passenger's phone tail, drop-off, end), cancelling, and the number to call.
 */
package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.mitania.server.State.str;
import static com.mitania.server.Trips.DRIVER;

final class DriverTrips {

    static void register(BackendServer s) {
        s.on("GET mb/driverTrip/queryDriverCar", DriverTrips::car);
        s.on("GET mb/driverTrip/queryRemainderNumber/{type}", c -> String.valueOf(remaining(c, c.param(0))));
        s.on("GET mb/driverTrip/status/{tripId}", DriverTrips::status);
        s.on("POST mb/driverTrip/searchMatchTrip", DriverTrips::searchMatchTrip);
        s.on("POST mb/driverTrip/searchAreaPassengerTrip", c -> searchPassengers(c, c.field("cityCode"),
                c.field("cityCode"), c.field("destAreaCode")));
        s.on("POST mb/driverTrip/searchCityPassengerTrip", DriverTrips::searchCityOrPosition);
        s.on("GET mb/driverTrip/fastReleaseTrip/{passTripId}", DriverTrips::fastReleaseTrip);
        s.on("GET mb/driverTrip/driverTogetherPassengerList/{driverTripId}", DriverTrips::passengerList);
        s.on("GET mb/driverTrip/driverTogetherRequestDetail/{togetherId}", DriverTrips::passengerDetail);
        s.on("GET mb/driverTrip/urgePassengerPay/{togetherId}", DriverTrips::urgePay);
        s.on("GET mb/driverTrip/startTrip/{driverTripId}", DriverTrips::startTrip);
        s.on("POST mb/driverTrip/confirmInCar", DriverTrips::confirmInCar);
        s.on("POST mb/driverTrip/confirmLeaveCar", DriverTrips::confirmLeaveCar);
        s.on("GET mb/driverTrip/endTrip/{driverTripId}", DriverTrips::endTrip);
        s.on("POST mb/driverTrip/cancelTrip", DriverTrips::cancelTrip);
        s.on("POST mb/driverTrip/cancelTogetherTrip", DriverTrips::cancelTogetherTrip);
        s.on("GET mb/common/pns/getTelNumber/{togetherId}", DriverTrips::telNumber);
    }

    // ---- car and the day's counts

    private static JsonObject car(Call c) {
        if (!c.user.has("car")) throw new Refusal("请先完善车辆信息");
        JsonObject car = c.user.getAsJsonObject("car").deepCopy();
        car.add("userId", c.user.get("userId"));
        return car;
    }

    /** The day's limit of the user's membership less the uses of that type logged today. */
    static int remaining(Call c, String type) {
        JsonObject limits = c.state.data.getAsJsonObject("driverDailyLimits").getAsJsonObject(type);
        if (limits == null) throw new Refusal("未知的类型");
        int used = 0;
        JsonArray uses = c.user.getAsJsonArray("driverUses");
        String today = LocalDate.now().toString();
        if (uses != null) {
            for (JsonElement e : uses) {
                if (type.equals(str(e.getAsJsonObject(), "type")) && today.equals(str(e.getAsJsonObject(), "date"))) used++;
            }
        }
        return Math.max(0, limits.get(str(c.user, "membershipType")).getAsInt() - used);
    }

    /** Takes one of today's uses of the type, refused with the message once none is left. */
    private static void use(Call c, String type, String refusal) {
        if (remaining(c, type) <= 0) throw new Refusal(refusal);
        if (!c.user.has("driverUses")) c.user.add("driverUses", new JsonArray());
        JsonObject use = new JsonObject();
        use.addProperty("type", type);
        use.addProperty("date", LocalDate.now().toString());
        c.user.getAsJsonArray("driverUses").add(use);
    }

    /** Called by Trips' releaseTrip before it makes the trip: a verified driver with a publish left today. */
    static void beforeRelease(Call c) {
        if (!"PASSED".equals(str(c.user, "authDriverStatus"))) throw new Refusal("车主认证通过后才可以发布行程");
        use(c, "RELEASE_NUMBER", "今日发布行程次数已用完");
    }

    // ---- a driver trip and the passengers for it

    private static JsonObject ownTrip(Call c, String id) {
        return Trips.own(c, Trips.driverTrips(c.state), Long.parseLong(id));
    }

    private static Object status(Call c) {
        JsonObject trip = ownTrip(c, c.param(0));
        JsonObject s = new JsonObject();
        for (String key : new String[]{"id", "status", "tripStartTime", "origin", "dest", "totalSeats", "maxBags", "amountMode"}) {
            s.add(key, trip.get(key));
        }
        s.addProperty("autonomyAmountType", str(trip, "autonomyAmountType"));
        s.add("autonomyAmount", trip.has("autonomyAmount") ? trip.get("autonomyAmount") : BackendServer.GSON.toJsonTree(BigDecimal.ZERO));
        s.addProperty("peoples", Trips.intField(trip, "totalSeats", 4) - Trips.freeSeats(c.state, trip));
        int requests = 0;
        for (JsonObject t : Trips.togethersOf(c.state, DRIVER, trip.get("id").getAsLong())) {
            if ("WAIT_RECEIVE_ORDER".equals(str(t, "status"))) requests++;
        }
        s.addProperty("togetherRequestNumber", requests);
        return s;
    }

    /** Passenger trips waiting for a driver that go the driver trip's way, most on the way first, a page at a time. */
    private static Object searchMatchTrip(Call c) {
        JsonObject trip = Trips.own(c, Trips.driverTrips(c.state), Trips.longField(c.body, "driverTripId"));
        List<JsonObject> rows = new ArrayList<>();
        if (Trips.DRIVER_OPEN.contains(str(trip, "status"))) {
            for (JsonObject p : Trips.passengerTrips(c.state)) {
                if ("WAIT_RECEIVE_ORDER".equals(str(p, "status")) && Trips.matches(p, trip)) rows.add(passengerRow(c.state, p, trip));
            }
        }
        rows.sort((a, b) -> b.get("byWayDgrees").getAsInt() - a.get("byWayDgrees").getAsInt());
        return Trips.page(rows, c.body);
    }

    /**
     * The coordinate the app uploads every minute of a started trip comes to this path too (a Coord
     * body): it is kept as the driver's position. Else: passenger trips from one city to another.
     */
    private static Object searchCityOrPosition(Call c) {
        if (c.body.has("placeCoordLat")) {
            c.user.add("driverCoord", c.body.deepCopy());
            return "";
        }
        return searchPassengers(c, c.field("originCityCode"), c.field("destCityCode"), null);
    }

    /** Others' passenger trips waiting for a driver from the city to the city (and district if given), a page at a time. */
    private static Object searchPassengers(Call c, String originCity, String destCity, String destArea) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Trips.passengerTrips(c.state)) {
            JsonObject dest = p.getAsJsonObject("dest");
            if (Trips.ownedBy(p, c.user) || !"WAIT_RECEIVE_ORDER".equals(str(p, "status"))
                    || !originCity.equals(str(p.getAsJsonObject("origin"), "cityCode")) || !destCity.equals(str(dest, "cityCode"))
                    || destArea != null && !destArea.equals(str(dest, "adCode"))) {
                continue;
            }
            rows.add(passengerRow(c.state, p, null));
        }
        rows.sort((a, b) -> str(a, "tripStartTime").compareTo(str(b, "tripStartTime")));
        return Trips.page(rows, c.body);
    }

    /** A passenger trip as the driver sees it, with the open together to the driver trip if any. */
    private static JsonObject passengerRow(State state, JsonObject p, JsonObject driverTrip) {
        JsonObject user = Trips.userById(state, p.get("userId"));
        JsonObject t = driverTrip == null ? null : Trips.openTogether(state, p, driverTrip);
        BigDecimal amount = driverTrip != null ? Trips.fare(p, driverTrip) : p.has("amount") ? p.get("amount").getAsBigDecimal()
                : Trips.predict(p.getAsJsonObject("origin"), p.getAsJsonObject("dest"), Trips.intField(p, "peoples", 1))
                .get("predictAmount").getAsBigDecimal();
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "userId", "origin", "dest", "tripStartTime", "peoples"}) row.add(key, p.get(key));
        row.add("tripId", p.get("id"));
        row.addProperty("anonymous", Trips.anonymous(user));
        row.addProperty("userAvator", str(user, "userAvator"));
        row.addProperty("passScore", user.has("passScore") ? user.get("passScore").getAsDouble() : 5.0);
        row.addProperty("byWayDgrees", driverTrip == null ? 0 : Trips.byWayDegrees(p, driverTrip));
        row.addProperty("ifCarpool", str(p, "carpool").isEmpty() ? "YES" : str(p, "carpool"));
        row.addProperty("readyToGo", str(p, "readyToGo").isEmpty() ? "NO" : str(p, "readyToGo"));
        row.add("remarks", BackendServer.GSON.toJsonTree(Trips.templateTexts(state, "PASSENGER_TRIP_REMARK", p.getAsJsonArray("remarkIds"))));
        row.addProperty("togetherId", t == null ? 0 : t.get("id").getAsLong());
        row.addProperty("ifInvited", t == null ? "NO" : "YES");
        row.addProperty("initiatorType", t == null ? "" : str(t, "initiatorType"));
        row.addProperty("predictReceiveAmount", amount);
        row.addProperty("collageSuccessReceiveAmount", Trips.money(amount.doubleValue() * 0.8));
        return row;
    }

    /** "Carpool now": a trip of the driver along the passenger trip (all seats, the platform's price) that invites it. */
    private static Object fastReleaseTrip(Call c) {
        JsonObject p = Trips.find(Trips.passengerTrips(c.state), Long.parseLong(c.param(0)));
        if (Trips.ownedBy(p, c.user)) throw new Refusal("不能接自己的行程");
        if (!"WAIT_RECEIVE_ORDER".equals(str(p, "status"))) throw new Refusal("乘客行程已匹配或已结束");
        JsonObject car = car(c);
        beforeRelease(c);
        JsonObject trip = new JsonObject();
        trip.addProperty("id", Trips.nextId(Trips.driverTrips(c.state), 30001));
        trip.add("userId", c.user.get("userId"));
        trip.addProperty("togetherId", 0);
        trip.addProperty("status", "IN_ORDER");
        for (String key : new String[]{"tripStartTime", "origin", "dest"}) trip.add(key, p.get(key).deepCopy());
        trip.addProperty("totalSeats", car.get("carSeats").getAsInt() - 1);
        trip.add("maxBags", car.get("carMaxBags"));
        trip.addProperty("amountMode", "PLATFORM");
        Trips.driverTrips(c.state).add(trip);
        Trips.invite(c.state, p, trip, DRIVER, 0);
        JsonObject id = new JsonObject();
        id.add("tripId", trip.get("id"));
        return id;
    }

    // ---- the carpool in progress

    /** The passengers who accepted or were accepted, but not those cancelled. */
    private static List<JsonObject> riders(State state, JsonObject trip) {
        List<JsonObject> riders = new ArrayList<>();
        for (JsonObject t : Trips.togethersOf(state, DRIVER, trip.get("id").getAsLong())) {
            if ("YES".equals(str(t, "ifConfirm")) && !"CANCEL_TRIP".equals(str(t, "status"))) riders.add(t);
        }
        return riders;
    }

    private static Object passengerList(Call c) {
        JsonObject trip = ownTrip(c, c.param(0));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : riders(c.state, trip)) {
            JsonObject p = Trips.passengerTripOf(c.state, t);
            JsonObject user = Trips.userById(c.state, p.get("userId"));
            JsonObject row = new JsonObject();
            row.add("driverTripId", trip.get("id"));
            row.add("passId", p.get("userId"));
            row.add("passTripId", p.get("id"));
            row.add("togetherId", t.get("id"));
            row.addProperty("anonymous", Trips.anonymous(user));
            row.add("passTripStartTime", p.get("tripStartTime"));
            row.add("status", t.get("status"));
            row.addProperty("userAvator", str(user, "userAvator"));
            rows.add(row);
        }
        return rows;
    }

    private static Object passengerDetail(Call c) {
        JsonObject t = Trips.togetherOf(c, DRIVER, Long.parseLong(c.param(0)));
        JsonObject p = Trips.passengerTripOf(c.state, t);
        JsonObject row = passengerRow(c.state, p, Trips.driverTripOf(c.state, t));
        JsonObject d = new JsonObject();
        for (String key : new String[]{"anonymous", "origin", "dest", "ifCarpool", "peoples", "readyToGo", "tripStartTime",
                "userAvator", "userId", "remarks"}) {
            d.add(key, row.get(key));
        }
        d.add("tripId", p.get("id"));
        d.add("togetherId", t.get("id"));
        for (String key : new String[]{"status", "ifConfirm", "ifIn", "byWayDgrees"}) d.add(key, t.get(key));
        d.addProperty("passScore", (int) row.get("passScore").getAsDouble());
        d.addProperty("predictAmount", t.get("amount").getAsBigDecimal().toPlainString());
        d.add("driverTripStatus", Trips.driverTripOf(c.state, t).get("status"));
        return d;
    }

    private static Object urgePay(Call c) {
        JsonObject t = Trips.togetherOf(c, DRIVER, Long.parseLong(c.param(0)));
        if (!"WAIT_PAY".equals(str(t, "status"))) throw new Refusal("乘客已支付");
        t.addProperty("urged", Trips.intField(t, "urged", 0) + 1);
        return "";
    }

    /** Goes once a passenger has paid; the trip takes no more passengers. */
    private static Object startTrip(Call c) {
        JsonObject trip = ownTrip(c, c.param(0));
        if (!Trips.DRIVER_OPEN.contains(str(trip, "status")) && !"READY_TO_GO".equals(str(trip, "status"))) {
            throw new Refusal("行程已开始或已结束");
        }
        boolean paid = false;
        for (JsonObject t : riders(c.state, trip)) paid |= "WAIT_TRIP".equals(str(t, "status"));
        if (!paid) throw new Refusal("暂无已支付的乘客，无法开始行程");
        trip.addProperty("status", "IN_TRIP");
        return "";
    }

    /** Boarding: the paid passenger's phone must end with the digits the driver read (lastMobile). */
    private static Object confirmInCar(Call c) {
        JsonObject t = Trips.togetherOf(c, DRIVER, Trips.longField(c.body, "togetherId"));
        if (!"IN_TRIP".equals(str(Trips.driverTripOf(c.state, t), "status"))) throw new Refusal("请先开始行程");
        if (!"WAIT_TRIP".equals(str(t, "status"))) throw new Refusal("乘客未支付或已上车");
        String tail = c.field("lastMobile");
        String mobile = str(Trips.userById(c.state, Trips.passengerTripOf(c.state, t).get("userId")), "mobile");
        if (tail.length() < 4 || !mobile.endsWith(tail)) throw new Refusal("手机尾号不正确，请核对乘客身份");
        t.addProperty("ifIn", "YES");
        t.add("inCarCoord", c.body.get("coord"));
        Trips.moveTogether(c.state, t, "IN_TRIP");
        return "";
    }

    private static Object confirmLeaveCar(Call c) {
        JsonObject t = Trips.togetherOf(c, DRIVER, Trips.longField(c.body, "togetherId"));
        if (!"IN_TRIP".equals(str(t, "status")) || !"YES".equals(str(t, "ifIn"))) throw new Refusal("乘客尚未上车");
        t.add("leaveCarCoord", c.body.get("coord"));
        Trips.moveTogether(c.state, t, "END_TRIP");
        return "";
    }

    /** Ends the trip once no passenger is waiting to go or riding; requests and unpaid passengers are cancelled. */
    private static Object endTrip(Call c) {
        JsonObject trip = ownTrip(c, c.param(0));
        if (Trips.CLOSED.contains(str(trip, "status"))) throw new Refusal("行程已结束");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject t : Trips.togethersOf(c.state, DRIVER, trip.get("id").getAsLong())) {
            if ("WAIT_TRIP".equals(str(t, "status")) || "IN_TRIP".equals(str(t, "status"))) throw new Refusal("还有乘客未送达，无法结束行程");
            if (Trips.isOpen(t)) open.add(t);
        }
        for (JsonObject t : open) Trips.cancelTogether(c.state, t);
        trip.addProperty("status", "END_TRIP");
        return "";
    }

    /** The whole trip, with a reason and one of today's cancels; refused once a passenger is in the car. */
    private static Object cancelTrip(Call c) {
        JsonObject trip = Trips.own(c, Trips.driverTrips(c.state), Trips.longField(c.body, "driverTripId"));
        if (Trips.CLOSED.contains(str(trip, "status"))) throw new Refusal("行程已结束");
        if (c.field("cancelReason").isEmpty()) throw new Refusal("请选择取消原因");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject t : Trips.togethersOf(c.state, DRIVER, trip.get("id").getAsLong())) {
            if ("IN_TRIP".equals(str(t, "status"))) throw new Refusal("乘客已上车，无法取消行程");
            if (Trips.isOpen(t)) open.add(t);
        }
        use(c, "CANCEL_NUMBER", "今日取消次数已用完");
        for (JsonObject t : open) cancelled(c, t);
        trip.addProperty("status", "CANCEL_TRIP");
        trip.addProperty("cancelReason", c.field("cancelReason"));
        return "";
    }

    /** One accepted passenger who has not boarded, with a reason and one of today's cancels. */
    private static Object cancelTogetherTrip(Call c) {
        JsonObject t = Trips.togetherOf(c, DRIVER, Trips.longField(c.body, "togetherId"));
        if (!"WAIT_PAY".equals(str(t, "status")) && !"WAIT_TRIP".equals(str(t, "status"))) throw new Refusal("该乘客行程无法取消");
        if (c.field("cancelReason").isEmpty()) throw new Refusal("请选择取消原因");
        use(c, "CANCEL_NUMBER", "今日取消次数已用完");
        cancelled(c, t);
        return "已取消该乘客行程";
    }

    private static void cancelled(Call c, JsonObject together) {
        together.addProperty("cancelledBy", DRIVER);
        together.addProperty("cancelReason", c.field("cancelReason"));
        Trips.cancelTogether(c.state, together);
    }

    /** The other side's phone of an accepted, open together (the number is given as is: no privacy number here). */
    private static Object telNumber(Call c) {
        JsonObject t = Trips.together(c.state, Long.parseLong(c.param(0)));
        JsonObject p = Trips.passengerTripOf(c.state, t);
        JsonObject d = Trips.driverTripOf(c.state, t);
        JsonObject other;
        if (Trips.ownedBy(d, c.user)) other = Trips.userById(c.state, p.get("userId"));
        else if (Trips.ownedBy(p, c.user)) other = Trips.userById(c.state, d.get("userId"));
        else throw new Refusal("行程不存在");
        if (!"YES".equals(str(t, "ifConfirm")) || !Trips.isOpen(t)) throw new Refusal("行程已结束，无法联系对方");
        JsonObject tel = new JsonObject();
        tel.add("bindId", t.get("id"));
        tel.add("telX", other.get("mobile"));
        return tel;
    }
}
