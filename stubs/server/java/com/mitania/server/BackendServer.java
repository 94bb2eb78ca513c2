/*
 * Stand-in for the app's server (the carpool backend behind the repositories' base URLs
 * https://.../mobile/), which can't be had: a small local HTTP server for tests, on the JDK's
 * com.sun.net.httpserver, answering the paths the app calls from in-memory state seeded by
 * seed.json. What the app posts is kept and later answers are computed from it.
 *
 * Wiring: start() binds 127.0.0.1 on a free port and sets the system property jumpool.server to
 * "http://127.0.0.1:PORT/"; the app replaces its base URLs' scheme+host with it, so requests arrive
 * as /mobile/<path>. Every answer is the envelope {code, message, exception, success, content}:
 * code "1" success, "0" refused (message says why), "5" not logged in (mb/ paths need a valid
 * x-token header), "500" the request could not be handled.
 */
package com.mitania.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {

    public static final String PROPERTY = "jumpool.server";
    private static final String PREFIX = "/mobile/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A request as a handler sees it: path values, JSON body, the logged-in user (mb/ paths). */
    static final class Call {
        final State state;
        final List<String> params;
        final JsonObject body;
        final JsonObject user;
        /** The request body as sent (a multipart upload is no JSON). */
        final byte[] raw;

        Call(State state, List<String> params, JsonObject body, JsonObject user, byte[] raw) {
            this.state = state;
            this.params = params;
            this.body = body;
            this.user = user;
            this.raw = raw;
        }

        String param(int i) {
            return params.get(i);
        }

        String field(String name) {
            return State.str(body, name);
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    /** Thrown by a handler to answer code "0" with a message, as the server refuses a request. */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final JsonObject seed;
    private State state;
    private HttpServer http;

    private BackendServer(JsonObject seed) {
        this.seed = seed;
        this.state = new State(seed);
        Api.register(this);
        Trips.register(this);
        DriverTrips.register(this);
        TripPay.register(this);
        Wallet.register(this);
        Settings.register(this);
        Membership.register(this);
        Profile.register(this);
        Records.register(this);
    }

    /** Adds a route, e.g. "GET op/auth/sendVerifyCode/{mobile}". */
    void on(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    public static BackendServer start() {
        BackendServer server = new BackendServer(loadSeed());
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind the stand-in server", e);
        }
        server.http.createContext("/", server::exchange);
        server.http.createContext(Profile.FILES, server::file);
        server.http.start();
        System.setProperty(PROPERTY, server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
        if (baseUrl().equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
    }

    /** Puts the state back to the seed: posted data, accounts made, codes and tokens are dropped. */
    public synchronized void reset() {
        state = new State(seed);
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last SMS code made for the phone, as its owner reads it in the SMS; null if none. */
    public synchronized String lastVerifyCode(String phone) {
        State.VerifyCode code = state.lastCode(phone);
        return code == null ? null : code.code;
    }

    /**
     * A copy of the stored user with that phone, null if none: the profile fields (as in seed.json)
     * plus password, payPassword, token, pushDevice (last uploadPushDevice body) and travelSetting.
     */
    public synchronized JsonObject user(String phone) {
        JsonObject user = state.users.get(phone);
        return user == null ? null : user.deepCopy();
    }

    /** Copies of the driver trips as stored (see Trips). */
    public synchronized List<JsonObject> driverTrips() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject t : state.driverTrips) copies.add(t.deepCopy());
        return copies;
    }

    /** Copies of the device reports kept from op/common/upload and the logins' devicePost. */
    public synchronized List<JsonObject> devices() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject d : state.devices) copies.add(d.deepCopy());
        return copies;
    }

    /** Copies of the one-key alarms kept from mb/myTrip/callPolice/add (userId, togetherId, coord). */
    public synchronized List<JsonObject> alarms() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonElement a : Records.array(state, "alarms")) copies.add(a.getAsJsonObject().deepCopy());
        return copies;
    }

    private static JsonObject loadSeed() {
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            JsonObject answer = path.startsWith(PREFIX) ? answer(method, path.substring(PREFIX.length()), ex) : null;
            if (answer == null) {
                System.err.println("stand-in server: no route for " + method + " " + path);
                send(ex, 404, "{\"error\":\"no route for " + method + " " + path + "\"}");
            } else {
                send(ex, 200, GSON.toJson(answer));
            }
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject answer(String method, String path, HttpExchange ex) {
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            List<String> params = match(route.getKey(), method + " " + path);
            if (params == null) continue;
            JsonObject user = null;
            if (path.startsWith("mb/")) {
                user = state.userByToken(ex.getRequestHeaders().getFirst("x-token"));
                if (user == null) return envelope("5", "登录已过期，请重新登录", "", null);
            }
            try {
                byte[] raw = readAll(ex.getRequestBody());
                Object content = route.getValue().handle(new Call(state, params, body(raw), user, raw));
                return envelope("1", "成功", "", content);
            } catch (Refusal r) {
                return envelope("0", r.getMessage(), "", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope("500", "系统异常，请稍后再试", e.toString(), null);
            }
        }
        return null;
    }

    /** The path values where "GET a/{x}/b" matches "GET a/1/b", else null. */
    private static List<String> match(String template, String request) {
        String[] t = template.split("/", -1);
        String[] r = request.split("/", -1);
        if (t.length != r.length) return null;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < t.length; i++) {
            if (t[i].startsWith("{")) params.add(r[i]);
            else if (!t[i].equals(r[i])) return null;
        }
        return params;
    }

    private static JsonObject body(byte[] raw) {
        try {
            JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (com.google.gson.JsonParseException notJson) {
            return new JsonObject();
        }
    }

    private static byte[] readAll(InputStream in) {
        try {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the request", e);
        }
    }

    /** An uploaded file, served back at its visitPath. */
    private void file(HttpExchange ex) throws IOException {
        try {
            byte[] bytes;
            synchronized (this) {
                bytes = Profile.file(state, ex.getRequestURI().getPath().substring(Profile.FILES.length()));
            }
            if (bytes == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(String code, String message, String exception, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("exception", exception);
        o.addProperty("success", "1".equals(code));
        o.add("content", content == null ? JsonNull.INSTANCE : GSON.toJsonTree(content));
        return o;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
