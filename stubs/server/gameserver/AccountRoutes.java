/*
 * Stand-in game API paths of the account jobs: phone check, login, register (createUser), reset
 * password (noLoginUpdatPwd), change password (updatPwd), profile (updateUser), the avatar upload
 * config (node/api/qiniu), plus the SMS code the SMSSDK stand-in asks for (stub/sms/send) and, for
 * the Qiniu SDK through the http proxy, Qiniu's upload host and the bucket's domain. Passwords are
 * kept as the digest the app sends (MD5 hex, as libsh's stand-in gives). What changes stays in memory.
 */
package gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

public class AccountRoutes {
    private static final Random RANDOM = new Random();
    /** The SDK's default upload host (zone0), and the bucket's domain: the uploaded files' URL prefix. */
    private static final String UPLOAD_HOST = "http://upload.qiniu.com/";
    private static final String BUCKET = "http://avatar.example";

    public static void register(GameServer server) {
        // SMSSDK stand-in: keeps one code per phone, checked by createUser and noLoginUpdatPwd.
        server.routeWithSecret("stub/sms/send", call -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            smsCodes(server).addProperty(call.param("phone"), code);
            return GameServer.ok();
        });
        // 200: not registered; 1000: registered.
        server.route("api/ou/user/v1/validationPhone", call -> server.userByPhone(call.param("userName")) != null
                ? GameServer.error(1000, "该手机号已注册") : GameServer.ok());
        server.routeWithSecret("api/ou/user/v1/login", call -> {
            String phone = call.param("userName");
            String pwd = call.param("passWord");
            call.checkSign(encode(pwd + phone));
            JsonObject user = server.userByPhone(phone);
            if (user == null) {
                throw new GameServer.Fail(1002, "该手机号未注册");
            }
            if (!user.get("_password").getAsString().equals(pwd)) {
                throw new GameServer.Fail(1003, "密码错误");
            }
            return HomeRoutes.loginResponse(user);
        });
        server.routeWithSecret("api/ou/user/v1/createUser", call -> {
            String phone = call.param("userName");
            call.checkSign(encode(call.param("channelVersion") + call.param("code") + call.param("imei")
                    + call.param("passWord") + call.param("registChannel") + call.param("registFrom") + phone));
            if (server.userByPhone(phone) != null) {
                throw new GameServer.Fail(1000, "该手机号已注册");
            }
            checkCode(server, phone, call.param("code"));
            long userId = 10001;
            for (JsonElement e : server.data().getAsJsonArray("users")) {
                userId = Math.max(userId, e.getAsJsonObject().get("userId").getAsLong() + 1);
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", userId);
            user.addProperty("_phone", phone);
            user.addProperty("_password", call.param("passWord"));
            user.addProperty("_token", "tok-" + userId);
            user.addProperty("_inviteCode", call.param("registChannel"));
            user.addProperty("nickName", "用户" + userId);
            user.addProperty("head", "");
            user.addProperty("sex", 0);
            user.addProperty("province", "");
            user.addProperty("city", "");
            user.addProperty("diamondNum", 1000);
            user.addProperty("cupNum", 0);
            user.addProperty("friendNum", 0);
            user.addProperty("isFans", 0);
            user.addProperty("weekDiamondEarn", 0);
            user.addProperty("isSign", 0);
            user.addProperty("groupName", "青铜");
            user.addProperty("ydtAccountNews", 0);
            JsonObject push = new JsonObject();
            for (String key : new String[] {"game1Start", "game2Start", "game3Start", "game4Start", "dk50"}) {
                push.addProperty(key, 1);
            }
            user.add("_push", push);
            server.data().getAsJsonArray("users").add(user);
            return HomeRoutes.loginResponse(user);
        });
        server.routeWithSecret("api/ou/user/v1/noLoginUpdatPwd", call -> {
            String phone = call.param("userName");
            call.checkSign(encode(call.param("code") + call.param("newPwd") + phone));
            JsonObject user = server.userByPhone(phone);
            if (user == null) {
                throw new GameServer.Fail(1002, "该手机号未注册");
            }
            checkCode(server, phone, call.param("code"));
            user.addProperty("_password", call.param("newPwd"));
            return HomeRoutes.loginResponse(user);
        });
        server.route("api/ou/user/v1/updatPwd", call -> {
            JsonObject user = call.requireUser();
            if (!user.get("_password").getAsString().equals(call.param("olderPwd"))) {
                throw new GameServer.Fail(1003, "原密码错误");
            }
            user.addProperty("_password", call.param("newPwd"));
            return GameServer.ok();
        });
        // Retrofit leaves out null fields: only the fields sent change.
        server.route("api/ou/user/v1/updateUser", call -> {
            JsonObject user = call.requireUser();
            String[][] fields = {{"head", "head"}, {"nickName", "nickName"}, {"province", "province"}, {"city", "city"}};
            for (String[] f : fields) {
                if (call.param(f[0]) != null) {
                    user.addProperty(f[1], call.param(f[0]));
                }
            }
            if (call.param("sex") != null) {
                user.addProperty("sex", call.intParam("sex", 0));
            }
            return GameServer.ok();
        });
        // Upload config: a token as Qiniu issues it (access key, signature, URL-safe Base64 of the put
        // policy), and the prefix of the uploaded file's URL.
        server.route("node/api/qiniu", call -> {
            call.requireUser();
            String policy = Base64.getUrlEncoder().encodeToString(("{\"scope\":\"avatar\",\"deadline\":"
                    + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));
            // The signature part here is the lower-case hex MD5 of a fixed text plus the encoded
            // policy, not Qiniu's URL-safe Base64 HMAC-SHA1 of the policy, so only this server's
            // own upload route accepts the token, by exact match in _upTokens.
            String token = "stand-in-ak:" + GameServer.md5("stand-in-sk" + policy) + ":" + policy;
            GameServer.array(server.data(), "_upTokens").add(token);
            JsonObject config = new JsonObject();
            config.addProperty("token", token);
            config.addProperty("qiniuPre", BUCKET);
            return GameServer.ok("result", config);
        });
        // The form upload: a token not issued here gets 401 {"error"}; else the file is kept under its
        // key and the answer is Qiniu's default body, the key and the file's hash (etag).
        server.route(UPLOAD_HOST, call -> {
            // Only membership in _upTokens is checked, so the policy's deadline never runs out
            // here, while Qiniu refuses an upload whose token is past its deadline.
            if (!GameServer.array(server.data(), "_upTokens").contains(new JsonPrimitive(String.valueOf(call.param("token"))))) {
                return new GameServer.Raw("application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8)).status(401);
            }
            byte[] file = call.file("file");
            uploads(server).addProperty(call.param("key"), Base64.getEncoder().encodeToString(file));
            JsonObject out = new JsonObject();
            out.addProperty("key", call.param("key"));
            out.addProperty("hash", Base64.getUrlEncoder().encodeToString(ByteBuffer.allocate(21).put((byte) 0x16)
                    .put(MessageDigest.getInstance("SHA-1").digest(file)).array()));
            return out;
        });
        // A key that was never uploaded makes get return null and the call fail with the core's
        // 500 text answer, where a bucket's domain answers 404 for a missing file.
        server.route(BUCKET + "/", call -> new GameServer.Raw("application/octet-stream",
                Base64.getDecoder().decode(uploads(server).get(call.path.substring(BUCKET.length() + 1)).getAsString())));
    }

    /** The uploaded files, key to Base64 of the bytes. */
    private static JsonObject uploads(GameServer server) {
        return GameServer.object(server.data(), "_uploads");
    }

    static JsonObject smsCodes(GameServer server) {
        return GameServer.object(server.data(), "_smsCodes");
    }

    private static void checkCode(GameServer server, String phone, String code) {
        JsonElement sent = smsCodes(server).get(phone);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new GameServer.Fail(1004, "验证码错误");
        }
    }

    private static String encode(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
