/*
 * Maps each request path the app calls to a handler that reads or changes the shared state reached
 * through the Call, and returns the content to send back. A handler rejects a request by throwing
 * Refusal with a message. Verify codes follow an order: sendVerifyCode issues one and returns its
 * id; checkVerifyCode checks the code but leaves it usable; a code login or password reset checks
 * the code and then uses it up, so it can't be used twice.
 */
package com.mitania.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mitania.server.State.str;

/**
 * The paths the app calls (its Retrofit interfaces), each computing its content from the state.
 * Field names are those of the app's entities (Gson, no renaming).
 */
final class Api {

    private static final List<String> PASSENGER_DONE = Arrays.asList("END_TRIP", "CANCEL_TRIP");
    private static final List<String> DRIVER_IN_PROGRESS =
            Arrays.asList("IN_ORDER", "IN_ORDER_READY_TO_GO", "READY_TO_GO", "IN_TRIP");

    static void register(BackendServer s) {
        // texts, versions, devices
        s.on("GET op/common/copyWriting/query/{code}", Api::copyWriting);
        s.on("GET mb/common/getServiceNumber", c -> c.state.serviceNumber);
        s.on("POST op/common/checkNewVersion", Api::checkNewVersion);
        s.on("POST op/common/upload", c -> deviceId(c.state.rememberDevice(c.body, null)));
        s.on("POST mb/common/uploadPushDevice", Api::uploadPushDevice);
        // account
        s.on("GET op/auth/getAccountInfo/{mobile}", Api::accountInfo);
        s.on("GET op/auth/sendVerifyCode/{mobile}", Api::sendVerifyCode);
        s.on("POST op/auth/checkVerifyCode", c -> {
            checkCode(c, c.field("phoneNumber"), false);
            return "";
        });
        s.on("POST op/auth/loginByPassword", Api::loginByPassword);
        s.on("POST op/auth/loginByVerifyCode", Api::loginByVerifyCode);
        s.on("POST op/auth/modifyPwdByVerifyCode", Api::modifyPwdByVerifyCode);
        s.on("POST mb/setting/account/modifyPassword", Api::modifyPassword);
        // profile and settings
        s.on("GET mb/profile/detail", c -> profile(c.user));
        s.on("GET mb/setting/travel/queryTravelSetting", Api::travelSetting);
        s.on("POST mb/setting/travel/saveTravelSetting", c -> {
            c.user.add("travelSetting", c.body.deepCopy());
            return "";
        });
        // trips
        s.on("GET mb/passengerTrip/inProgressTrip", Api::passengerInProgress);
        s.on("GET mb/driverTrip/inProgressTrip", Api::driverInProgress);
        s.on("GET mb/driverTrip/getPassTripNumByArea/{cityCode}", Api::passTripNumByArea);
    }

    // ---- texts, versions, devices

    private static Object copyWriting(Call c) {
        JsonElement text = c.state.copyWritings.get(c.param(0));
        if (text == null) throw new Refusal("未找到该文案");
        return text;
    }

    /** The newest version for the app type; ifCurrentVersionStoped says whether the caller's is withdrawn. */
    private static Object checkNewVersion(Call c) {
        String appType = c.field("appType");
        int current = c.body.has("versionCode") ? c.body.get("versionCode").getAsInt() : 0;
        JsonObject latest = null;
        boolean stopped = false;
        for (JsonElement e : c.state.appVersions) {
            JsonObject v = e.getAsJsonObject();
            if (!appType.equals(str(v, "appType"))) continue;
            int code = v.get("versionCode").getAsInt();
            if (code == current) stopped = v.get("stopped").getAsBoolean();
            if (latest == null || code > latest.get("versionCode").getAsInt()) latest = v;
        }
        if (latest == null) throw new Refusal("暂无版本信息");
        JsonObject info = new JsonObject();
        info.addProperty("appLink", str(latest, "appLink"));
        info.addProperty("ifCurrentVersionStoped", stopped ? "YES" : "NO");
        info.add("latestVersionCode", latest.get("versionCode"));
        info.addProperty("latestVersionDesc", str(latest, "versionDesc"));
        info.addProperty("latestVersionName", str(latest, "versionName"));
        return info;
    }

    private static Object deviceId(long id) {
        Map<String, String> content = new LinkedHashMap<>();
        content.put("deviceId", String.valueOf(id));
        return content;
    }

    private static Object uploadPushDevice(Call c) {
        if (c.field("registrationId").isEmpty()) throw new Refusal("推送ID不能为空");
        c.user.add("pushDevice", c.body.deepCopy());
        return "";
    }

    // ---- account

    private static Object accountInfo(Call c) {
        JsonObject user = c.state.users.get(c.param(0));
        JsonObject info = new JsonObject();
        info.addProperty("hasPassword", user != null && !str(user, "password").isEmpty() ? "YES" : "NO");
        info.addProperty("hasRegister", user != null ? "YES" : "NO");
        return info;
    }

    private static Object sendVerifyCode(Call c) {
        String mobile = c.param(0);
        if (!mobile.matches("1\\d{10}")) throw new Refusal("请输入正确的手机号");
        return c.state.sendCode(mobile).id;
    }

    /** The code must be the last one sent to that phone and not used yet; a login or reset uses it up. */
    static void checkCode(Call c, String phone, boolean useUp) {
        State.VerifyCode code = c.body.has("verifyCodeId")
                ? c.state.codes.get(c.body.get("verifyCodeId").getAsLong()) : null;
        if (code == null || code.used || !code.phone.equals(phone)) throw new Refusal("验证码已失效，请重新获取");
        if (!code.code.equals(c.field("verifyCode"))) throw new Refusal("验证码错误");
        if (useUp) code.used = true;
    }

    private static Object loginByPassword(Call c) {
        JsonObject user = c.state.users.get(c.field("account"));
        if (user == null) throw new Refusal("该手机号尚未注册");
        if (str(user, "password").isEmpty()) throw new Refusal("该账号未设置密码，请使用验证码登录");
        if (!str(user, "password").equals(c.field("password"))) throw new Refusal("密码错误");
        return login(c, user);
    }

    private static Object loginByVerifyCode(Call c) {
        String mobile = c.field("mobile");
        checkCode(c, mobile, true);
        JsonObject user = c.state.users.get(mobile);
        return login(c, user != null ? user : c.state.register(mobile));
    }

    private static Object modifyPwdByVerifyCode(Call c) {
        String mobile = c.field("mobile");
        JsonObject user = c.state.users.get(mobile);
        if (user == null) throw new Refusal("该手机号尚未注册");
        if (c.field("password").isEmpty()) throw new Refusal("密码不能为空");
        checkCode(c, mobile, true);
        user.addProperty("password", c.field("password"));
        return login(c, user);
    }

    /** Sets the first password without the old one; after that the old one must match. */
    private static Object modifyPassword(Call c) {
        String old = str(c.user, "password");
        if (!old.isEmpty() && !old.equals(c.field("oldPassword"))) throw new Refusal("原密码错误");
        if (c.field("newPassword").isEmpty()) throw new Refusal("密码不能为空");
        c.user.addProperty("password", c.field("newPassword"));
        return tokenEntity(c.user);
    }

    private static Object login(Call c, JsonObject user) {
        c.state.issueToken(user);
        if (c.body.get("devicePost") != null && c.body.get("devicePost").isJsonObject()) {
            c.state.rememberDevice(c.body.getAsJsonObject("devicePost"), user);
        }
        return tokenEntity(user);
    }

    private static Object tokenEntity(JsonObject user) {
        JsonObject entity = new JsonObject();
        entity.addProperty("token", str(user, "token"));
        entity.add("userId", user.get("userId"));
        entity.addProperty("authDriverStatus", str(user, "authDriverStatus"));
        return entity;
    }

    // ---- profile and settings

    private static final String[] PROFILE_FIELDS = {"authDriverStatus", "hasRealName", "hasUploadIdCard",
            "fullName", "idCard", "mobile", "nickName", "userAvator", "expiredDate", "membershipType", "status"};

    static Object profile(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("userId", user.get("userId"));
        for (String field : PROFILE_FIELDS) info.addProperty(field, str(user, field));
        info.addProperty("hasPassword", str(user, "password").isEmpty() ? "NO" : "YES");
        info.addProperty("hasPayPassword", str(user, "payPassword").isEmpty() ? "NO" : "YES");
        return info;
    }

    private static Object travelSetting(Call c) {
        JsonObject saved = c.user.getAsJsonObject("travelSetting");
        if (saved != null) return saved;
        JsonObject none = new JsonObject();
        none.addProperty("onDutyTime", "");
        none.addProperty("offDutyTime", "");
        return none;
    }

    // ---- trips

    private static Object passengerInProgress(Call c) {
        List<JsonObject> trips = new ArrayList<>();
        for (JsonObject t : c.state.passengerTrips) {
            if (ownedBy(t, c.user) && !PASSENGER_DONE.contains(str(t, "status"))) trips.add(inProgress(t));
        }
        return byStartTime(trips);
    }

    private static Object driverInProgress(Call c) {
        List<JsonObject> trips = new ArrayList<>();
        for (JsonObject t : c.state.driverTrips) {
            if (ownedBy(t, c.user) && DRIVER_IN_PROGRESS.contains(str(t, "status"))) trips.add(inProgress(t));
        }
        return byStartTime(trips);
    }

    private static JsonObject inProgress(JsonObject trip) {
        JsonObject t = new JsonObject();
        for (String field : new String[]{"id", "togetherId", "status", "tripStartTime", "origin", "dest"}) {
            t.add(field, trip.get(field));
        }
        return t;
    }

    /**
     * Other users' passenger trips waiting for a driver that start in the city: those ending in the
     * same city counted per destination district (currentCityList), the others per destination
     * city (crossCityList).
     */
    private static Object passTripNumByArea(Call c) {
        String cityCode = c.param(0);
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (JsonObject t : c.state.passengerTrips) {
            if (ownedBy(t, c.user) || !"WAIT_RECEIVE_ORDER".equals(str(t, "status"))) continue;
            if (!cityCode.equals(str(t.getAsJsonObject("origin"), "cityCode"))) continue;
            JsonObject dest = t.getAsJsonObject("dest");
            if (cityCode.equals(str(dest, "cityCode"))) {
                String area = str(dest, "adCode");
                count(areas, area, c.state.districts.has(area) ? str(c.state.districts, area) : str(dest, "cityName"));
            } else {
                count(cities, str(dest, "cityCode"), str(dest, "cityName"));
            }
        }
        JsonObject entity = new JsonObject();
        entity.add("crossCityList", BackendServer.GSON.toJsonTree(cities.values()));
        entity.add("currentCityList", BackendServer.GSON.toJsonTree(areas.values()));
        return entity;
    }

    private static void count(Map<String, JsonObject> groups, String code, String name) {
        JsonObject group = groups.get(code);
        if (group == null) {
            group = new JsonObject();
            group.addProperty("code", code);
            group.addProperty("name", name);
            group.addProperty("number", 0);
            groups.put(code, group);
        }
        group.addProperty("number", group.get("number").getAsInt() + 1);
    }

    private static boolean ownedBy(JsonObject trip, JsonObject user) {
        return trip.get("userId").equals(user.get("userId"));
    }

    private static List<JsonObject> byStartTime(List<JsonObject> trips) {
        trips.sort(Comparator.comparing(t -> str(t, "tripStartTime")));
        return trips;
    }
}
