package com.mitania.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitania.server.BackendServer.Call;
import com.mitania.server.BackendServer.Refusal;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static com.mitania.server.State.str;

/**
 * The settings paths (settinglib's SettingServer) not in Api: the ID number check and the pay
 * password (both against the user's seed fields idCard and payPassword), the feedback templates
 * (seed key "templates", per type) and the feedback, kept with the user under "feedbacks".
 */
final class Settings {

    private Settings() {
    }

    static void register(BackendServer s) {
        s.on("GET mb/setting/account/checkIdCard/{idCard}", Settings::checkIdCard);
        s.on("POST mb/setting/account/modifyPayPassword", Settings::modifyPayPassword);
        // Also read by other screens (cancel causes, remarks, evaluations): one list per type.
        s.on("GET mb/common/template/query/{type}", Settings::templates);
        s.on("POST mb/setting/feedback/add", Settings::addFeedback);
    }

    /** The number must be the one of the user's real-name verification. */
    private static Object checkIdCard(Call c) {
        if (!"YES".equals(str(c.user, "hasRealName"))) throw new Refusal("请先完成实名认证");
        if (!str(c.user, "idCard").equalsIgnoreCase(c.param(0))) throw new Refusal("身份证号与实名信息不一致");
        return "YES";
    }

    /** Sets the six-digit pay password with the ID number and an SMS code sent to the user's phone. */
    private static Object modifyPayPassword(Call c) {
        if (!str(c.user, "idCard").equalsIgnoreCase(c.field("idCard"))) throw new Refusal("身份证号与实名信息不一致");
        if (!c.field("payPassword").matches("\\d{6}")) throw new Refusal("支付密码须为6位数字");
        Api.checkCode(c, str(c.user, "mobile"), true);
        c.user.addProperty("payPassword", c.field("payPassword"));
        return "";
    }

    private static Object templates(Call c) {
        JsonObject all = c.state.data.getAsJsonObject("templates");
        JsonElement list = all == null ? null : all.get(c.param(0));
        if (list == null) throw new Refusal("未找到该模板");
        return list;
    }

    /** Keeps the text and the chosen FEEDBACK templates, with the time, in the user's record. */
    private static Object addFeedback(Call c) {
        String content = c.field("feedbackContent").trim();
        if (content.isEmpty()) throw new Refusal("问题描述不能为空");
        JsonArray ids = c.body.has("templateIdList") ? c.body.getAsJsonArray("templateIdList") : new JsonArray();
        JsonArray known = c.state.data.getAsJsonObject("templates").getAsJsonArray("FEEDBACK");
        for (JsonElement id : ids) {
            boolean found = false;
            for (JsonElement t : known) found |= t.getAsJsonObject().get("id").getAsLong() == id.getAsLong();
            if (!found) throw new Refusal("反馈类型不存在");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("feedbackContent", content);
        feedback.add("templateIdList", ids.deepCopy());
        feedback.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if (!c.user.has("feedbacks")) c.user.add("feedbacks", new JsonArray());
        c.user.getAsJsonArray("feedbacks").add(feedback);
        return "";
    }
}
