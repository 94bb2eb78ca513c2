/*
 * Stand-in for the app's server, the driver's side of trips (paths mb/driverTrip/...): the car of
 * each driver (seed key driverCars), today's remaining publishes and cancels (seed key
 * driverDailyLimits, per membership type), publishing a driver trip and its status.
 */
package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.time.LocalDate;

import static com.mitania.server.State.str;

final class DriverTrips {

    static void register(BackendServer s) {
        s.on("GET mb/driverTrip/queryDriverCar", c -> car(c));
        s.on("GET mb/driverTrip/queryRemainderNumber/{type}", c -> String.valueOf(remaining(c, c.param(0))));
        s.on("POST mb/driverTrip/releaseTrip", DriverTrips::releaseTrip);
        s.on("GET mb/driverTrip/status/{tripId}", c -> ownTrip(c, c.param(0)));
    }

    private static JsonObject car(Call c) {
        for (JsonElement e : c.state.data.getAsJsonArray("driverCars")) {
            if (e.getAsJsonObject().get("userId").equals(c.user.get("userId"))) return e.getAsJsonObject();
        }
        throw new Refusal("请先完善车辆信息");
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
    static void use(Call c, String type, String refusal) {
        if (remaining(c, type) <= 0) throw new Refusal(refusal);
        if (!c.user.has("driverUses")) c.user.add("driverUses", new JsonArray());
        JsonObject use = new JsonObject();
        use.addProperty("type", type);
        use.addProperty("date", LocalDate.now().toString());
        c.user.getAsJsonArray("driverUses").add(use);
    }

    private static Object releaseTrip(Call c) {
        if (!"PASSED".equals(str(c.user, "authDriverStatus"))) throw new Refusal("车主认证通过后才可以发布行程");
        JsonObject origin = c.body.getAsJsonObject("origin");
        JsonObject dest = c.body.getAsJsonObject("dest");
        if (origin == null || dest == null || str(origin, "placeCoordLat").isEmpty() || str(dest, "placeCoordLat").isEmpty()) {
            throw new Refusal("请选择起点和终点");
        }
        if (c.field("tripStartTime").isEmpty()) throw new Refusal("请选择出发时间");
        int seats = c.body.has("totalSeats") ? c.body.get("totalSeats").getAsInt() : 0;
        if (seats <= 0 || seats >= car(c).get("carSeats").getAsInt()) throw new Refusal("座位数超出车辆可载人数");
        use(c, "RELEASE_NUMBER", "今日发布行程次数已用完");
        JsonObject trip = new JsonObject();
        trip.addProperty("id", nextId(c.state.driverTrips));
        trip.add("userId", c.user.get("userId"));
        trip.addProperty("togetherId", 0);
        trip.addProperty("status", "IN_ORDER");
        for (String field : new String[]{"tripStartTime", "origin", "dest", "totalSeats", "maxBags", "amountMode"}) {
            trip.add(field, c.body.get(field));
        }
        boolean own = "AUTONOMY".equals(c.field("amountMode"));
        trip.addProperty("autonomyAmountType", own ? c.field("autonomyAmountType") : "");
        trip.add("autonomyAmount", own ? c.body.get("autonomyAmount") : null);
        c.state.driverTrips.add(trip);
        JsonObject id = new JsonObject();
        id.add("tripId", trip.get("id"));
        return id;
    }

    static long nextId(java.util.List<JsonObject> records) {
        long id = 0;
        for (JsonObject r : records) id = Math.max(id, r.get("id").getAsLong());
        return id + 1;
    }

    static JsonObject ownTrip(Call c, String id) {
        for (JsonObject t : c.state.driverTrips) {
            if (str(t, "id").equals(id) && t.get("userId").equals(c.user.get("userId"))) return t;
        }
        throw new Refusal("行程不存在");
    }
}
