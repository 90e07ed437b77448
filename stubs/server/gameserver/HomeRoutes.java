/*
 * Stand-in game API paths called when home starts (MainPresenter): token login, user reload,
 * update check, daily sign-in, unread summary, image ad, device activation.
 */
package gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HomeRoutes {

    public static void register(GameServer server) {
        server.route("api/ou/user/v1/noPwdLogin", call -> {
            JsonObject user = server.userByToken(call.param("token"));
            if (user == null) {
                throw new GameServer.Fail(1009, "登录已失效，请重新登录");
            }
            if (user.has("_tokenExpired") && user.get("_tokenExpired").getAsBoolean()) {
                throw new GameServer.Fail(1010, "登录已过期，请重新登录");
            }
            return loginResponse(user);
        });
        server.route("api/ou/user/v1/reloadUserData", call -> loginResponse(call.requireUser()));
        server.route("api/site/version/v1/get", call -> {
            JsonObject version = server.data().getAsJsonObject("version");
            // Only a higher version than the caller's is offered.
            return version != null && version.get("code").getAsInt() > call.intParam("code", 0)
                    ? GameServer.ok("version", version) : GameServer.ok();
        });
        server.route("api/ou/user/v1/signIn", call -> {
            JsonObject user = call.requireUser();
            if (user.get("isSign").getAsInt() == 1) {
                throw new GameServer.Fail(2001, "今天已经签到过了");
            }
            JsonObject reward = server.data().getAsJsonObject("signIn");
            user.addProperty("isSign", 1);
            user.addProperty("diamondNum", user.get("diamondNum").getAsLong() + reward.get("diamond").getAsInt());
            return GameServer.ok("result", reward);
        });
        server.route("api/ou/usermsgsummarize/v1/getMsgSummarize", call -> {
            JsonObject user = call.requireUser();
            JsonObject out = GameServer.ok();
            if (user.has("_unread")) {
                for (java.util.Map.Entry<String, JsonElement> e : user.getAsJsonObject("_unread").entrySet()) {
                    out.add(e.getKey(), e.getValue());
                }
            }
            return out;
        });
        server.route("api/ad/v1/getAd", call -> GameServer.ok("imageAD", server.data().get("imageAD")));
        server.route("api/device/v1/deviceActivate", call -> {
            String[] fields = {"appVersion", "channelVersion", "device", "idfa", "imei", "mac", "os", "registFrom", "time", "uuid"};
            StringBuilder text = new StringBuilder();
            for (String f : fields) {
                // Retrofit leaves out a null field; the app's hash holds it as "null".
                text.append(call.param(f));
            }
            if (!GameServer.md5(text.toString()).equals(call.param("sign"))) {
                throw new GameServer.Fail(1001, "签名错误");
            }
            GameServer.array(server.data(), "devices").add(call.param("uuid"));
            return GameServer.ok();
        });
    }

    /** LoginResponse: userInfo, token, pushPrefrence. */
    static JsonObject loginResponse(JsonObject user) {
        JsonObject out = GameServer.ok("userInfo", GameServer.publicView(user));
        out.add("token", user.get("_token"));
        out.add("pushPrefrence", user.get("_push"));
        return out;
    }
}
