/*
 * Stand-in game API paths of the settings area: feedback, push settings, the message center list,
 * and the two fixed web pages (help center, user agreement; reached through the http proxy).
 * (The update check and the unread summary are HomeRoutes'.) The messages come from
 * settings.json (the core's data set's "settings"); what the app sends is kept in the core data
 * set: "feedbacks", and a user's "_push" (what login hands back as pushPrefrence).
 */
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class SettingsRoutes {

    private static final String[] PUSH_FIELDS = {"game1Start", "game2Start", "game3Start", "game4Start", "dk50"};

    public static void register(GameServer server) {
        server.route("api/site/feedback/v1/add", call -> {
            String content = call.param("content") == null ? "" : call.param("content").trim();
            if (content.isEmpty()) {
                throw new GameServer.Fail(4301, "请输入反馈内容");
            }
            JsonObject feedback = new JsonObject();
            JsonObject user = call.user();
            if (user != null) {
                feedback.add("userId", user.get("userId"));
            }
            feedback.addProperty("contact", call.param("contact"));
            feedback.addProperty("content", content);
            GameServer.array(server.data(), "feedbacks").add(feedback);
            return GameServer.ok();
        });
        server.route("api/user/pushconfig/v1/edit", call -> {
            JsonObject user = call.requireUser();
            JsonObject push = new JsonObject();
            for (String field : PUSH_FIELDS) {
                int value = call.intParam(field, -1);
                if (value != 0 && value != 1) {
                    throw new GameServer.Fail(4302, "推送设置有误");
                }
                push.addProperty(field, value);
            }
            user.add("_push", push);
            return GameServer.ok();
        });
        server.route("api/site/push/v1/list", call -> {
            int page = call.intParam("pageIndex", 0);
            if (page < 1) {
                throw new GameServer.Fail(4303, "页码有误");
            }
            JsonObject settings = server.data().getAsJsonObject("settings");
            int size = settings.get("pageSize").getAsInt();
            JsonArray all = settings.getAsJsonArray("messages");
            JsonArray list = GameServer.page(all, page, size);
            // Reading the list marks the system messages read.
            JsonObject user = call.user();
            if (user != null && user.has("_unread")) {
                user.getAsJsonObject("_unread").addProperty("newSystemMsg", 0);
            }
            return GameServer.ok("pushMsgs", list);
        });
        server.route("http://www.galvalin.net/im/activity/fae/", call -> GameServer.html(HELP_PAGE));
        server.route("http://www.galvalin.net/im/activity/fae/rules.html", call -> GameServer.html(RULES_PAGE));
        server.route("http://www.gamehelp.example/help.html", call -> GameServer.html(AGREEMENT_PAGE));
    }

    private static final String HELP_PAGE = "<html><head><title>帮助中心</title></head><body>"
            + "<a href=\"http://www.galvalin.net/im/activity/fae/rules.html#openInNewController\">竞猜规则</a></body></html>";
    private static final String RULES_PAGE = "<html><head><title>竞猜规则</title></head><body>竞猜规则</body></html>";
    private static final String AGREEMENT_PAGE = "<html><head><title>用户协议</title></head><body>用户协议</body></html>";
}
