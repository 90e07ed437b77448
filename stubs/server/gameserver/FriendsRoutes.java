/*
 * Stand-in game API paths of the friend screens: friend list, new friends (requests) and agreeing,
 * user search, a user's home page, add and delete friend (the invite link is RankMineRoutes').
 * The friends data is friends.json (the core's data set's "friends"); on first use its people (and
 * RankMineRoutes' rank players the data set lacks) join the data set's users, so GameServer.reset()
 * forgets every change.
 * Wrong input: no or expired login 1009/1010 (the core), an empty search key 4201, an unknown user
 * 4202, already friends 4203, no such request 4204, adding oneself 4205, deleting a non-friend 4206.
 */
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FriendsRoutes {

    public static void register(GameServer server) {
        server.route("api/ou/friend/v1/getMyFriend", call -> {
            JsonObject me = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonElement id : ids(server, "friends", me)) {
                list.add(GameServer.publicView(user(server, id.getAsLong())));
            }
            return GameServer.ok("userList", page(list, call));
        });
        server.route("api/ou/friend/v1/getNewMyFriend", call -> {
            JsonObject me = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : ids(server, "requests", me)) {
                JsonObject request = e.getAsJsonObject();
                JsonObject u = GameServer.publicView(user(server, request.get("userId").getAsLong()));
                u.add("applyStatus", request.get("applyStatus"));
                list.add(u);
            }
            return GameServer.ok("userList", page(list, call));
        });
        server.route("api/ou/friend/v1/manageFriend", call -> {
            JsonObject me = call.requireUser();
            long userId = call.longParam("userId", 0);
            for (JsonElement e : ids(server, "requests", me)) {
                JsonObject request = e.getAsJsonObject();
                if (request.get("userId").getAsLong() == userId) {
                    if (request.get("applyStatus").getAsInt() != 0) {
                        throw new GameServer.Fail(4203, "已经是好友了");
                    }
                    request.addProperty("applyStatus", 1);
                    link(server, me, user(server, userId));
                    return GameServer.ok();
                }
            }
            throw new GameServer.Fail(4204, "好友申请不存在");
        });
        server.routeWithSecret("api/ou/user/v1/searchUser", call -> {
            int page = call.intParam("page", 0);
            int size = call.intParam("size", 200);
            String key = call.param("searchKey") == null ? "" : call.param("searchKey");
            // The app URL-encodes the secret and ApiClient decodes it again before signing.
            call.checkSign(page + key + size);
            key = key.trim();
            if (key.isEmpty()) {
                throw new GameServer.Fail(4201, "请输入搜索内容");
            }
            load(server);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.data().getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("nickName").getAsString().contains(key) || u.get("userId").getAsString().equals(key)) {
                    list.add(GameServer.publicView(u));
                }
            }
            return GameServer.ok("userList", list);
        });
        server.route("api/ou/user/v1/userHome", call -> {
            load(server);
            JsonObject u = server.userById(call.longParam("userId", 0));
            if (u == null) {
                throw new GameServer.Fail(4202, "用户不存在");
            }
            JsonObject me = call.user();
            JsonObject shown = GameServer.publicView(u);
            shown.addProperty("isFans", me != null && isFriend(server, me, u) ? 1 : 0);
            JsonObject out = GameServer.ok("user", shown);
            JsonObject months = state(server).getAsJsonObject("months");
            if (months.has(u.get("userId").getAsString())) {
                out.add("currentMonth", months.get(u.get("userId").getAsString()));
            }
            return out;
        });
        server.routeWithSecret("api/ou/friend/v1/addFriend", call -> {
            long userId = call.longParam("userId", 0);
            call.checkSign(String.valueOf(userId));
            JsonObject me = call.requireUser();
            JsonObject other = user(server, userId);
            if (other == me) {
                throw new GameServer.Fail(4205, "不能添加自己为好友");
            }
            if (isFriend(server, me, other)) {
                throw new GameServer.Fail(4203, "已经是好友了");
            }
            JsonArray requests = ids(server, "requests", other);
            for (JsonElement e : requests) {
                if (e.getAsJsonObject().get("userId").getAsLong() == me.get("userId").getAsLong()) {
                    return GameServer.ok();
                }
            }
            JsonObject request = new JsonObject();
            request.add("userId", me.get("userId"));
            request.addProperty("applyStatus", 0);
            requests.add(request);
            if (other.has("_unread")) {
                JsonObject unread = other.getAsJsonObject("_unread");
                unread.addProperty("newFansNum", unread.get("newFansNum").getAsInt() + 1);
            }
            return GameServer.ok();
        });
        server.route("api/ou/friend/v1/deleteFriend", call -> {
            JsonObject me = call.requireUser();
            JsonObject other = user(server, call.longParam("userId", 0));
            if (!isFriend(server, me, other)) {
                throw new GameServer.Fail(4206, "对方不是你的好友");
            }
            remove(ids(server, "friends", me), other.get("userId").getAsLong());
            remove(ids(server, "friends", other), me.get("userId").getAsLong());
            count(server, me);
            count(server, other);
            return GameServer.ok();
        });
    }

    /** The friends state kept in the core's data set (friends.json), its people joined. */
    static synchronized JsonObject state(GameServer server) {
        load(server);
        return server.data().getAsJsonObject("friends");
    }

    private static synchronized void load(GameServer server) {
        JsonObject friends = server.data().getAsJsonObject("friends");
        if (friends.has("_joined")) {
            return;
        }
        for (JsonElement person : friends.getAsJsonArray("people")) {
            if (server.userById(person.getAsJsonObject().get("userId").getAsLong()) == null) {
                server.data().getAsJsonArray("users").add(person);
            }
        }
        // The rank lists' players open user pages too: they join the users with a plain profile.
        for (JsonElement e : server.data().getAsJsonObject("rankmine").getAsJsonArray("players")) {
            JsonObject player = e.getAsJsonObject();
            if (server.userById(player.get("userId").getAsLong()) == null) {
                JsonObject u = GameServer.GSON.fromJson(
                        "{sex:0,diamondNum:0,cupNum:0,friendNum:0,isFans:0,isSign:0,groupName:'青铜',ydtAccountNews:0}", JsonObject.class);
                for (String key : new String[]{"userId", "nickName", "head", "province", "city", "weekDiamondEarn"}) {
                    u.add(key, player.get(key));
                }
                server.data().getAsJsonArray("users").add(u);
            }
        }
        friends.addProperty("_joined", true);
    }

    /** data[kind][userId] (friend ids or received requests), created empty when missing. */
    static JsonArray ids(GameServer server, String kind, JsonObject user) {
        return GameServer.array(state(server).getAsJsonObject(kind), user.get("userId").getAsString());
    }

    private static JsonObject user(GameServer server, long userId) {
        load(server);
        JsonObject u = server.userById(userId);
        if (u == null) {
            throw new GameServer.Fail(4202, "用户不存在");
        }
        return u;
    }

    static boolean isFriend(GameServer server, JsonObject a, JsonObject b) {
        for (JsonElement id : ids(server, "friends", a)) {
            if (id.getAsLong() == b.get("userId").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    private static void link(GameServer server, JsonObject a, JsonObject b) {
        if (!isFriend(server, a, b)) {
            ids(server, "friends", a).add(b.get("userId"));
            ids(server, "friends", b).add(a.get("userId"));
        }
        count(server, a);
        count(server, b);
    }

    private static void count(GameServer server, JsonObject user) {
        user.addProperty("friendNum", ids(server, "friends", user).size());
    }

    private static void remove(JsonArray ids, long userId) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsLong() == userId) {
                ids.remove(i);
            }
        }
    }

    /** Rows [page * size, page * size + size) of the list; page counts from 0. */
    private static JsonArray page(JsonArray list, GameServer.Call call) {
        int page = call.intParam("page", 0);
        int size = call.intParam("size", 200);
        JsonArray out = new JsonArray();
        for (int i = page * size; i < list.size() && i < page * size + size; i++) {
            out.add(list.get(i));
        }
        return out;
    }
}
