/*
 * Stand-in for the app's server, profile and verification area: uploaded files (kept and served
 * back at their visitPath), profile changes, passenger and driver real name, the driver/car
 * authorization and the car types and colours. Seed keys: carTypes, carColors, driverReviews (the
 * reviewer's decision per phone: a PENDING authorization of that user takes it at the second look at
 * its status; without one it stays PENDING). Kept under data: profileFiles, driverAuthorizations.
 */
package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mitania.server.State.str;

final class Profile {

    /** Where uploaded files are served, beside /mobile/. */
    static final String FILES = "/files/";
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void register(BackendServer s) {
        s.on("POST mb/common/file/upload", Profile::upload);
        s.on("POST mb/profile/modifyProfile", Profile::modifyProfile);
        s.on("POST mb/profile/passenger/realName", Profile::passengerRealName);
        s.on("POST mb/profile/driver/realName", Profile::driverRealName);
        s.on("GET mb/profile/driver/authorizeStatus", Profile::authorizeStatus);
        s.on("POST mb/profile/driver/authorize", Profile::authorize);
        s.on("GET mb/profile/driver/carType", c -> c.state.data.getAsJsonArray("carTypes"));
        s.on("GET mb/profile/driver/carColor", c -> c.state.data.getAsJsonArray("carColors"));
    }

    /** The bytes of an uploaded file by the name in its visitPath ("<id>_<fileName>"), null if none. */
    static byte[] file(State state, String name) {
        for (JsonElement e : files(state)) {
            JsonObject f = e.getAsJsonObject();
            if (name.equals(f.get("id").getAsLong() + "_" + str(f, "fileName"))) {
                return Base64.getDecoder().decode(str(f, "bytes"));
            }
        }
        return null;
    }

    private static JsonArray files(State state) {
        if (!state.data.has("profileFiles")) state.data.add("profileFiles", new JsonArray());
        return state.data.getAsJsonArray("profileFiles");
    }

    /** The one file part of a multipart/form-data body, kept for its uploader. */
    private static Object upload(Call c) {
        String text = new String(c.raw, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        int headersEnd = text.indexOf("\r\n\r\n");
        if (!text.startsWith("--") || lineEnd < 0 || headersEnd < 0) throw new Refusal("请选择要上传的文件");
        String boundary = text.substring(0, lineEnd);
        Matcher name = FILE_NAME.matcher(text.substring(0, headersEnd));
        int start = headersEnd + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (!name.find() || end < 0) throw new Refusal("请选择要上传的文件");
        byte[] bytes = new byte[end - start];
        System.arraycopy(c.raw, start, bytes, 0, bytes.length);

        JsonArray files = files(c.state);
        long id = 1;
        for (JsonElement e : files) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        JsonObject kept = new JsonObject();
        kept.addProperty("id", id);
        kept.addProperty("fileName", name.group(1));
        kept.addProperty("visitPath", System.getProperty(BackendServer.PROPERTY).replaceAll("/$", "") + FILES + id + "_" + name.group(1));
        kept.add("userId", c.user.get("userId"));
        kept.addProperty("bytes", Base64.getEncoder().encodeToString(bytes));
        files.add(kept);
        JsonObject answer = kept.deepCopy();
        answer.remove("bytes");
        answer.remove("userId");
        return answer;
    }

    /** A file the caller uploaded, by id; null if none. */
    private static JsonObject ownFile(Call c, String field) {
        long id = c.body.has(field) && !c.body.get(field).isJsonNull() ? c.body.get(field).getAsLong() : 0;
        for (JsonElement e : files(c.state)) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("id").getAsLong() == id && f.get("userId").equals(c.user.get("userId"))) return f;
        }
        return null;
    }

    /** Nickname and avatar (an uploaded file's id); blank fields are left as they are. */
    private static Object modifyProfile(Call c) {
        String nickName = c.field("nickName").trim();
        if (!nickName.isEmpty()) {
            if (nickName.length() > 12) throw new Refusal("昵称不能超过12个字");
            c.user.addProperty("nickName", nickName);
        }
        if (c.body.has("userAvator") && !c.body.get("userAvator").isJsonNull()) {
            JsonObject avatar = ownFile(c, "userAvator");
            if (avatar == null) throw new Refusal("头像文件不存在");
            c.user.addProperty("userAvator", str(avatar, "visitPath"));
        }
        return Api.profile(c.user);
    }

    private static void checkName(Call c) {
        if (c.field("fullName").trim().isEmpty()) throw new Refusal("姓名不能为空");
        if (!ID_CARD.matcher(c.field("idCard")).matches()) throw new Refusal("身份证号格式不正确");
    }

    private static Object passengerRealName(Call c) {
        checkName(c);
        c.user.addProperty("fullName", c.field("fullName").trim());
        c.user.addProperty("idCard", c.field("idCard").toUpperCase());
        c.user.addProperty("hasRealName", "YES");
        return "";
    }

    /** Name, ID, validity and the three ID card photos (uploaded files). */
    private static Object driverRealName(Call c) {
        checkName(c);
        for (String photo : new String[] {"frontImage", "backImage", "handheldImage"}) {
            if (ownFile(c, photo) == null) throw new Refusal("请上传身份证照片");
        }
        c.user.addProperty("fullName", c.field("fullName").trim());
        c.user.addProperty("idCard", c.field("idCard").toUpperCase());
        c.user.addProperty("hasRealName", "YES");
        c.user.addProperty("hasUploadIdCard", "YES");
        c.user.add("realName", c.body.deepCopy());
        return "";
    }

    private static Object authorizeStatus(Call c) {
        JsonObject reviews = c.state.data.getAsJsonObject("driverReviews");
        String phone = str(c.user, "mobile");
        if ("PENDING".equals(str(c.user, "authDriverStatus")) && reviews != null && reviews.has(phone)
                && looked(c.user)) {
            JsonObject decision = reviews.remove(phone).getAsJsonObject();
            c.user.addProperty("authDriverStatus", str(decision, "authDriverStatus"));
            c.user.addProperty("rejectMsg", str(decision, "rejectMsg"));
        }
        JsonObject status = new JsonObject();
        status.addProperty("authDriverStatus", str(c.user, "authDriverStatus"));
        status.addProperty("rejectMsg", str(c.user, "rejectMsg"));
        return status;
    }

    /** The review takes a while: a pending authorization is decided at the look after the first. */
    private static boolean looked(JsonObject user) {
        boolean before = user.has("reviewLooked");
        user.addProperty("reviewLooked", true);
        return before;
    }

    /** The driving and vehicle licences and the car: kept, and the user's authorization PENDING. */
    private static Object authorize(Call c) {
        if (!"YES".equals(str(c.user, "hasUploadIdCard"))) throw new Refusal("请先完成实名认证");
        String status = str(c.user, "authDriverStatus");
        if ("PENDING".equals(status) || "PASSED".equals(status)) throw new Refusal("车主认证已提交，请勿重复提交");
        for (String field : new String[] {"driverLicenseNumber", "carNumber", "carOwner", "carVin"}) {
            if (c.field(field).trim().isEmpty()) throw new Refusal("请完善证件信息");
        }
        for (String photo : new String[] {"driverLicenseImage", "carLicenseImage", "carImage"}) {
            if (ownFile(c, photo) == null) throw new Refusal("请上传证件照片");
        }
        JsonObject kept = c.body.deepCopy();
        kept.add("userId", c.user.get("userId"));
        if (!c.state.data.has("driverAuthorizations")) c.state.data.add("driverAuthorizations", new JsonArray());
        c.state.data.getAsJsonArray("driverAuthorizations").add(kept);
        c.user.addProperty("authDriverStatus", "PENDING");
        c.user.addProperty("rejectMsg", "");
        c.user.remove("reviewLooked");
        return "";
    }
}
