package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The server's memory: a working copy of seed.json (users, trips, texts, versions) plus what the app
 * posts (accounts made by SMS login, passwords, tokens, SMS codes, devices, push ids, travel
 * settings). Users are kept as JSON records in the shape of the seed; see seed.json.
 */
final class State {

    /** An SMS code as sent: checked against the phone it went to, used up by a login or a reset. */
    static final class VerifyCode {
        final long id;
        final String phone;
        final String code;
        boolean used;

        VerifyCode(long id, String phone, String code) {
            this.id = id;
            this.phone = phone;
            this.code = code;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    static final int CODE_LENGTH = 6;

    final String serviceNumber;
    final JsonArray appVersions;
    final JsonObject copyWritings;
    final JsonObject districts;
    /** The whole working copy of the seed: each area's paths read and change their own keys in it. */
    final JsonObject data;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final List<JsonObject> passengerTrips = new ArrayList<>();
    final List<JsonObject> driverTrips = new ArrayList<>();
    final Map<Long, VerifyCode> codes = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    private long nextUserId;
    private long nextCodeId = 1;

    State(JsonObject seed) {
        JsonObject s = seed.deepCopy();
        serviceNumber = s.get("serviceNumber").getAsString();
        appVersions = s.getAsJsonArray("appVersions");
        copyWritings = s.getAsJsonObject("copyWritings");
        districts = s.getAsJsonObject("districts");
        data = s;
        for (JsonElement u : s.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            users.put(user.get("mobile").getAsString(), user);
            nextUserId = Math.max(nextUserId, user.get("userId").getAsLong() + 1);
        }
        for (JsonElement t : s.getAsJsonArray("passengerTrips")) passengerTrips.add(t.getAsJsonObject());
        for (JsonElement t : s.getAsJsonArray("driverTrips")) driverTrips.add(t.getAsJsonObject());
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject user : users.values()) {
            if (token.equals(str(user, "token"))) return user;
        }
        return null;
    }

    /** A number seen for the first time (SMS login) becomes an account without a password. */
    JsonObject register(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", nextUserId++);
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("payPassword", "");
        user.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("fullName", "");
        user.addProperty("idCard", "");
        user.addProperty("userAvator", "");
        user.addProperty("authDriverStatus", "DRAFT");
        user.addProperty("hasRealName", "NO");
        user.addProperty("hasUploadIdCard", "NO");
        user.addProperty("membershipType", "COMMON_MEMBER");
        user.addProperty("status", "INVALID");
        user.addProperty("expiredDate", "");
        users.put(mobile, user);
        return user;
    }

    /** A new login replaces the account's token, so an older session answers "not logged in". */
    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        return token;
    }

    /** Makes a fresh code for the phone; codes sent to it before are no longer accepted. */
    VerifyCode sendCode(String phone) {
        for (VerifyCode c : codes.values()) {
            if (c.phone.equals(phone)) c.used = true;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) digits.append(RANDOM.nextInt(10));
        VerifyCode code = new VerifyCode(nextCodeId++, phone, digits.toString());
        codes.put(code.id, code);
        return code;
    }

    VerifyCode lastCode(String phone) {
        VerifyCode last = null;
        for (VerifyCode c : codes.values()) {
            if (c.phone.equals(phone) && (last == null || c.id > last.id)) last = c;
        }
        return last;
    }

    /** Keeps a device report; the same set of device identifiers keeps its device id. */
    long rememberDevice(JsonObject device, JsonObject user) {
        JsonElement ids = device.get("deviceDiscernDict");
        JsonObject kept = null;
        for (JsonObject d : devices) {
            if (Objects.equals(d.get("deviceDiscernDict"), ids)) kept = d;
        }
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("deviceId", devices.size() + 1L);
            devices.add(kept);
        }
        for (Map.Entry<String, JsonElement> e : device.entrySet()) kept.add(e.getKey(), e.getValue().deepCopy());
        if (user != null) kept.add("userId", user.get("userId"));
        return kept.get("deviceId").getAsLong();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
