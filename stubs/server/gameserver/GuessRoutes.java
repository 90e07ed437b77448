/*
 * Stand-in game API and quote paths of the Guess tab and the index forecast game:
 * the game groups (guessingIndex/v1/index), a type's games (v1/sub), an index game's detail
 * (v1/detail), placing an index order (v1/downOrder), and the quote server's current index data,
 * minute line and days' close prices. The data is guess.json (the core's data set's "guess"); orders live in the
 * core's data set ("_indexOrders"), so GameServer.reset() forgets them with the diamonds they took.
 */
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class GuessRoutes {

    static final String QUOTES = "http://quotes.example:8080/portfolio/api/index/";
    /** From a round's end to its draw. */
    static final long DRAW_AFTER = 30 * 60 * 1000;

    public static void register(GameServer server) {
        server.route("api/biz/guessingIndex/v1/index", call -> {
            JsonObject user = call.user();
            JsonObject out = GameServer.ok();
            out.add("msgs", guess().get("msgs"));
            JsonArray types = new JsonArray();
            for (JsonElement e : guess().getAsJsonArray("indexes")) {
                JsonObject type = new JsonObject();
                type.add("code", e.getAsJsonObject().get("stockCode"));
                types.add(type);
            }
            out.add("indexTypes", types);
            JsonArray groups = new JsonArray();
            for (JsonElement e : guess().getAsJsonArray("groups")) {
                JsonObject group = new JsonObject();
                group.add("typeImage", e.getAsJsonObject().get("typeImage"));
                group.add("guessings", games(server, user, e.getAsJsonObject().getAsJsonArray("guessings")));
                groups.add(group);
            }
            out.add("guessingLists", groups);
            out.add("refeshTime", guess().get("refeshTime"));
            return out;
        });
        server.route("api/biz/guessingIndex/v1/sub", call -> {
            JsonObject sub = guess().getAsJsonObject("subTypes").getAsJsonObject(call.param("guessingTypeId"));
            if (sub == null) {
                throw new GameServer.Fail(2101, "竞猜类型不存在");
            }
            JsonObject out = GameServer.ok();
            out.add("typeImage", sub.get("typeImage"));
            out.add("helpInfo", sub.get("helpInfo"));
            out.add("helpUrl", sub.get("helpUrl"));
            out.add("guessings", games(server, call.user(), sub.getAsJsonArray("guessings")));
            return out;
        });
        server.route("api/biz/guessingIndex/v1/detail", call -> {
            JsonObject user = call.requireUser();
            JsonObject game = game(call.longParam("indexId", 0), 1);
            JsonObject out = GameServer.ok();
            out.add("indexDetail", view(server, user, game));
            JsonObject order = order(server, user, game);
            if (order != null) {
                out.add("myBet", order.get("billIndex"));
            } else if (game.has("_myBet")) {
                out.add("myBet", game.get("_myBet"));
            }
            if (game.has("_result")) {
                out.add("result", game.get("_result"));
            }
            return out;
        });
        server.routeWithSecret("api/biz/guessingIndex/v1/downOrder", call -> {
            String billIndex = call.param("billIndex");
            String indexId = call.param("indexId");
            call.checkSign(billIndex + indexId);
            JsonObject user = call.requireUser();
            JsonObject game = game(call.longParam("indexId", 0), 1);
            if (game.get("status").getAsInt() != 1) {
                throw new GameServer.Fail(2102, "本期竞猜已截止");
            }
            if (order(server, user, game) != null) {
                throw new GameServer.Fail(2103, "本期已经预测过了");
            }
            float value;
            try {
                value = Float.parseFloat(billIndex);
            } catch (RuntimeException e) {
                throw new GameServer.Fail(2105, "预测点位有误");
            }
            if (value <= 0) {
                throw new GameServer.Fail(2105, "预测点位有误");
            }
            long cost = game.get("_cost").getAsLong();
            long diamonds = user.get("diamondNum").getAsLong();
            if (diamonds < cost) {
                throw new GameServer.Fail(2104, "钻石不足");
            }
            user.addProperty("diamondNum", diamonds - cost);
            JsonObject order = new JsonObject();
            order.add("userId", user.get("userId"));
            order.add("indexId", game.get("id"));
            order.addProperty("billIndex", value);
            order.addProperty("billDiamondNum", cost);
            GameServer.array(server.data(), "_indexOrders").add(order);

            JsonObject result = new JsonObject();
            result.add("openPrize", openPrize(game));
            result.addProperty("status", 1);
            result.addProperty("billIndex", value);
            result.add("indexName", game.get("gameFullTitle"));
            result.add("title", game.get("title"));
            result.addProperty("billDiamondNum", cost);
            return GameServer.ok("indexDownOrderView", result);
        });

        server.route(QUOTES + "getCurrentDataByIndexCode", call -> {
            JsonArray out = new JsonArray();
            for (String code : String.valueOf(call.param("stockCode")).split(",")) {
                for (JsonElement e : guess().getAsJsonArray("indexes")) {
                    if (code.equals(e.getAsJsonObject().get("stockCode").getAsString())) {
                        out.add(e);
                    }
                }
            }
            return out;
        });
        server.route(QUOTES + "getIndice1mIntervalInfo", call -> {
            JsonObject minutes = guess().getAsJsonObject("minutes").getAsJsonObject(call.param("stockCode"));
            return GameServer.ok("dayMinutes", minutes == null ? new JsonArray() : minutes.get("dayMinutes"));
        });
        server.route(QUOTES + "getIndiceSomeDaysClosepx", call -> {
            JsonArray days = guess().getAsJsonObject("days").getAsJsonArray(call.param("stockCode"));
            JsonArray out = new JsonArray();
            if (days != null) {
                int count = Math.min(call.intParam("count", days.size()), days.size());
                for (int i = days.size() - count; i < days.size(); i++) {
                    out.add(days.get(i));
                }
            }
            return GameServer.ok("fiveDay", out);
        });
    }

    /** The game of the data set with that id (and type, when type > 0). */
    static JsonObject game(long id, int type) {
        for (JsonElement e : guess().getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject();
            if (game.get("id").getAsLong() == id && (type <= 0 || game.get("guessingTypeId").getAsInt() == type)) {
                return game;
            }
        }
        throw new GameServer.Fail(2101, "竞猜不存在");
    }

    static JsonArray games(GameServer server, JsonObject user, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            out.add(view(server, user, game(id.getAsLong(), 0)));
        }
        return out;
    }

    /**
     * The game as the app sees it: billStatus 1 once this user has ordered; the countdown starts
     * now, and the draw follows its end.
     */
    static JsonObject view(GameServer server, JsonObject user, JsonObject game) {
        JsonObject out = GameServer.publicView(game);
        if (user != null && order(server, user, game) != null) {
            out.addProperty("billStatus", 1);
        }
        long now = System.currentTimeMillis();
        long validMillis = game.get("validSeconds").getAsLong();
        out.addProperty("startTime", now);
        out.addProperty("endTime", now + validMillis);
        out.add("openPrize", openPrize(game));
        return out;
    }

    /** A round's draw time: DRAW_AFTER past its end (validSeconds from now); a closed round keeps its own. */
    static JsonElement openPrize(JsonObject game) {
        long validMillis = game.get("validSeconds").getAsLong();
        return validMillis > 0 ? new JsonPrimitive(System.currentTimeMillis() + validMillis + DRAW_AFTER) : game.get("openPrize");
    }

    static JsonObject order(GameServer server, JsonObject user, JsonObject game) {
        if (!server.data().has("_indexOrders")) {
            return null;
        }
        for (JsonElement e : server.data().getAsJsonArray("_indexOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("userId").equals(user.get("userId")) && order.get("indexId").equals(game.get("id"))) {
                return order;
            }
        }
        return null;
    }

    /** This area's part of the core's data set (guess.json). */
    static JsonObject guess() {
        return GameServer.start().data().getAsJsonObject("guess");
    }
}
