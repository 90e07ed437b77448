/*
 * Stand-in game API paths of the Rank tab and the Mine screens: the rank banner
 * and totals (rankingTop), the month cup ranks of all players, of the user's province and of the
 * user's friends, the week diamond rank (rankingIndex/v1/all), the invite page address
 * (node/api/share) and its page, the coupon exchange (promoExchange), the user's cup and diamond
 * records and a user's month records (cuphistory), paged by pageIndex from 1 (PAGE rows a page,
 * RANK_PAGE for the ranks).
 * The data is rankmine.json (the core's data set's "rankmine"). A coupon credits its diamonds to the user of the
 * core's data set and is marked used there ("_usedCoupons"), so GameServer.reset() restores both.
 * Wrong input: no or expired login 1009/1010 (the core), an empty coupon code 1002, no province
 * for the city rank 1002, an unknown coupon 3001, a used one 3002, an unknown user 2201.
 */
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class RankMineRoutes {

    static final int PAGE = 5;
    /** Rows of a rank page (the app asks for the first page only). */
    static final int RANK_PAGE = 50;

    public static void register(GameServer server) {
        server.route("api/biz/rankingIndex/v1/rankingTop", call -> {
            JsonObject out = GameServer.ok();
            for (String key : new String[]{"systemUserTotal", "systemDiamondTotal", "rankTitle", "ads"}) {
                out.add(key, data().get(key));
            }
            return out;
        });
        server.route("api/biz/rankingIndex/v1/cupRank", call -> rank(server, call, players(server), "monthCup", false));
        server.route("api/biz/rankingIndex/v1/cityCupRank", call -> {
            JsonObject user = call.requireUser();
            String province = user.has("province") && !user.get("province").isJsonNull() ? user.get("province").getAsString() : "";
            if (province.isEmpty()) {
                throw new GameServer.Fail(1002, "请先填写所在城市");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : players(server)) {
                if (province.equals(p.get("province").getAsString())) {
                    list.add(p);
                }
            }
            return rank(server, call, list, "monthCup", false);
        });
        server.route("api/biz/rankingIndex/v1/friendCupRank", call -> {
            JsonObject user = call.requireUser();
            JsonArray friends = data().getAsJsonObject("friends").getAsJsonArray(user.get("userId").getAsString());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : players(server)) {
                long id = p.get("userId").getAsLong();
                if (id == user.get("userId").getAsLong() || (friends != null && friends.contains(p.get("userId")))) {
                    list.add(p);
                }
            }
            return rank(server, call, list, "monthCup", false);
        });
        server.route("api/biz/rankingIndex/v1/all", call -> rank(server, call, players(server), "weekDiamondEarn", true));

        server.route("node/api/share", call -> {
            if (server.userById(call.longParam("uid", 0)) == null) {
                throw new GameServer.Fail(2201, "用户不存在");
            }
            return GameServer.ok("inviteUrl", "{base}share/invite?uid=" + call.param("uid"));
        });
        // The invite page itself, as the web view asks for it (no API headers).
        server.routeWithSecret("share/invite", call -> GameServer.html(
                "<html><body><h3>邀请好友</h3><p>邀请好友一起竞猜，双方各得钻石。</p></body></html>"));

        server.route("api/site/promo/v1/promoExchange", call -> {
            JsonObject user = call.requireUser();
            String code = call.param("promoCode") == null ? "" : call.param("promoCode").trim();
            if (code.isEmpty()) {
                throw new GameServer.Fail(1002, "请输入兑换码");
            }
            JsonObject coupon = data().getAsJsonObject("coupons").getAsJsonObject(code);
            if (coupon == null) {
                throw new GameServer.Fail(3001, "兑换码不存在");
            }
            JsonArray used = GameServer.array(server.data(), "_usedCoupons");
            for (JsonElement e : used) {
                if (e.getAsString().equals(code)) {
                    throw new GameServer.Fail(3002, "兑换码已被使用");
                }
            }
            used.add(code);
            user.addProperty("diamondNum", user.get("diamondNum").getAsLong() + coupon.get("diamond").getAsLong());
            return GameServer.ok("gainContent", coupon.get("gainContent"));
        });

        server.route("api/ou/user/v1/getCupRecord", call -> GameServer.ok("records",
                page(list("cupRecords", call.requireUser().get("userId").getAsString()), call.intParam("pageIndex", 1))));
        server.route("api/ou/user/v1/getDiamondRecord", call -> GameServer.ok("records",
                page(list("diamondRecords", call.requireUser().get("userId").getAsString()), call.intParam("pageIndex", 1))));
        server.route("api/user/cuphistory/v1/find", call -> {
            if (server.userById(call.longParam("userId", 0)) == null) {
                throw new GameServer.Fail(2201, "用户不存在");
            }
            return GameServer.ok("history", page(list("monthHistory", call.param("userId")), call.intParam("pageIndex", 1)));
        });
    }

    /** The players, those of the core's users with their current name, head, province and city. */
    private static List<JsonObject> players(GameServer server) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("players")) {
            JsonObject p = new JsonParser().parse(e.toString()).getAsJsonObject();
            JsonObject user = server.userById(p.get("userId").getAsLong());
            if (user != null) {
                p.add("nickName", user.get("nickName"));
                p.add("head", user.get("head"));
                p.add("province", user.get("province"));
                p.add("city", user.get("city"));
            }
            out.add(p);
        }
        return out;
    }

    /**
     * RankResponse (RankGlobalResponse for the week rank): the page of the list sorted by key, each
     * with its rank from 1, the caller's own row when logged in, the update time.
     */
    private static JsonObject rank(GameServer server, GameServer.Call call, List<JsonObject> list, String key, boolean week) {
        list.sort((a, b) -> Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong()));
        JsonArray all = new JsonArray();
        JsonObject mine = null;
        JsonObject user = call.user();
        for (int i = 0; i < list.size(); i++) {
            JsonObject p = list.get(i);
            p.addProperty("rank", i + 1);
            all.add(p);
            if (user != null && p.get("userId").getAsLong() == user.get("userId").getAsLong()) {
                mine = p;
            }
        }
        JsonObject out = GameServer.ok("rankings", GameServer.page(all, call.intParam("pageIndex", 1), RANK_PAGE));
        out.add("myRanking", mine);
        out.add("updateTime", data().get("updateTime"));
        if (week) {
            JsonArray tops = new JsonArray();
            for (JsonElement id : data().getAsJsonArray("lastWeekTops")) {
                for (JsonObject p : players(server)) {
                    if (p.get("userId").equals(id)) {
                        tops.add(p);
                    }
                }
            }
            out.add("lastWeekTops", tops);
        }
        return out;
    }

    private static JsonArray list(String name, String userId) {
        JsonArray list = data().getAsJsonObject(name).getAsJsonArray(userId);
        return list != null ? list : new JsonArray();
    }

    private static JsonArray page(JsonArray all, int pageIndex) {
        return GameServer.page(all, pageIndex, PAGE);
    }

    /** This area's part of the core's data set (rankmine.json). */
    static JsonObject data() {
        return GameServer.start().data().getAsJsonObject("rankmine");
    }
}
