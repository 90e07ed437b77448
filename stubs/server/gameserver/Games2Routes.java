/*
 * Stand-in game API paths of the high-low, area and theme (activity) games: their
 * details, placing their orders, this round's bets of every game type (currentOrderHi), my game
 * records (gamerecord/v1/findRecord), the index game's results by date (historyOrderHi) and the
 * diamond shop link (node/api/duiba) and its mall page. The games are guess.json's; their options,
 * bets, records and results are games2.json's (the core's data set's "guess" and "games2"). Orders
 * live in the core's data set ("_games2Orders"), so GameServer.reset() forgets them with the
 * diamonds they took.
 */
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class Games2Routes {

    public static void register(GameServer server) {
        server.route("api/biz/guessingUpDown/v1/detail", call -> {
            JsonObject user = call.requireUser();
            JsonObject game = GuessRoutes.game(call.longParam("upDownId", 0), 2);
            JsonObject out = GameServer.ok();
            JsonObject view = view(server, user, game);
            for (JsonObject order : orders(server, game)) {
                String side = order.get("numer").getAsInt() == 1 ? "seeUpDiamond" : "seeDownDiamond";
                view.addProperty(side, view.get(side).getAsLong() + order.get("billDiamondNum").getAsLong());
            }
            out.add("upDownDetail", view);
            result(game, out);
            return out;
        });
        server.route("api/biz/guessingArear/v1/detail", call -> {
            JsonObject user = call.requireUser();
            JsonObject game = GuessRoutes.game(call.longParam("id", 0), 3);
            JsonObject area = data().getAsJsonObject("area").getAsJsonObject(game.get("id").getAsString());
            JsonObject view = view(server, user, game);
            view.add("lastClose", area.get("lastClose"));
            JsonArray options = copy(area.getAsJsonArray("areaOptions"));
            for (JsonElement e : options) {
                JsonObject option = e.getAsJsonObject();
                option.addProperty("billDiamondNum", option.get("billDiamondNum").getAsLong() + staked(server, game, option));
            }
            view.add("areaOptions", options);
            JsonObject out = GameServer.ok("game", view);
            result(game, out);
            return out;
        });
        server.route("api/biz/guessingActivity/v1/detail", call -> {
            JsonObject user = call.requireUser();
            JsonObject game = GuessRoutes.game(call.longParam("id", 0), 4);
            JsonObject act = data().getAsJsonObject("act").getAsJsonObject(game.get("id").getAsString());
            JsonObject view = view(server, user, game);
            view.add("intro", act.get("intro"));
            JsonArray options = copy(act.getAsJsonArray("options"));
            for (JsonElement e : options) {
                JsonObject option = e.getAsJsonObject();
                option.addProperty("billDiamondNum", option.get("billDiamondNum").getAsLong() + staked(server, game, option));
                JsonObject mine = order(server, user, game);
                if (mine != null && mine.get("optionId").equals(option.get("optionId"))) {
                    view.add("orderOptionName", option.get("optionName"));
                }
            }
            view.add("options", options);
            JsonObject out = GameServer.ok("game", view);
            result(game, out);
            return out;
        });

        server.routeWithSecret("api/biz/guessingUpDown/v1/downOrder", call -> {
            call.checkSign(call.param("billDiamondNum") + call.param("numer") + call.param("upDownId"));
            JsonObject user = call.requireUser();
            JsonObject game = GuessRoutes.game(call.longParam("upDownId", 0), 2);
            int numer = call.intParam("numer", 0);
            if (numer != 1 && numer != 2) {
                throw new GameServer.Fail(2105, "预测方向有误");
            }
            JsonObject order = place(server, user, game, call.longParam("billDiamondNum", 0));
            order.addProperty("numer", numer);
            JsonObject view = new JsonObject();
            view.add("openPrize", GuessRoutes.openPrize(game));
            view.addProperty("status", 1);
            view.addProperty("numer", numer);
            view.add("title", game.get("title"));
            view.add("billDiamondNum", order.get("billDiamondNum"));
            return GameServer.ok("downUpDownOrderView", view);
        });
        server.routeWithSecret("api/biz/guessingArear/v1/downOrder", call -> {
            call.checkSign(call.param("billDiamondNum") + call.param("id") + call.param("optionId"));
            JsonObject user = call.requireUser();
            JsonObject game = GuessRoutes.game(call.longParam("id", 0), 3);
            JsonObject option = option(options(game.get("id"), 3), call.longParam("optionId", 0));
            JsonObject order = place(server, user, game, call.longParam("billDiamondNum", 0));
            order.add("optionId", option.get("optionId"));
            order.add("orderArea", option);
            return GameServer.ok();
        });
        server.routeWithSecret("api/biz/guessingActivity/v1/downOrder", call -> {
            call.checkSign(call.param("billDiamondNum") + call.param("id") + call.param("optionId"));
            JsonObject user = call.requireUser();
            JsonObject game = GuessRoutes.game(call.longParam("id", 0), 4);
            JsonObject option = option(options(game.get("id"), 4), call.longParam("optionId", 0));
            if (order(server, user, game) != null) {
                throw new GameServer.Fail(2103, "本期已经押注过了");
            }
            JsonObject order = place(server, user, game, call.longParam("billDiamondNum", 0));
            order.add("optionId", option.get("optionId"));
            order.add("optionName", option.get("optionName"));
            return GameServer.ok();
        });

        server.route("api/biz/guessingIndex/v1/currentOrderHi", call -> current(server, call, "indexId", 1));
        server.route("api/biz/guessingUpDown/v1/currentOrderHi", call -> current(server, call, "upDownId", 2));
        server.route("api/biz/guessingArear/v1/currentOrderHi", call -> current(server, call, "id", 3));
        server.route("api/biz/guessingActivity/v1/currentOrderHi", call -> current(server, call, "id", 4));

        server.route("api/gamerecord/v1/findRecord", call -> {
            JsonObject user = call.param("userId") != null
                    ? server.userById(call.longParam("userId", 0)) : call.requireUser();
            if (user == null) {
                throw new GameServer.Fail(2201, "用户不存在");
            }
            int type = call.intParam("guessingType", 0);
            long id = call.longParam("id", 0);
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : server.data().has("_games2Orders") ? server.data().getAsJsonArray("_games2Orders") : new JsonArray()) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("userId").equals(user.get("userId"))) {
                    records.add(0, record(order));
                }
            }
            for (JsonElement e : data().getAsJsonArray("records")) {
                if (e.getAsJsonObject().get("userId").equals(user.get("userId"))) {
                    records.add(e.getAsJsonObject());
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject record : records) {
                if ((type == 0 || record.get("guessingTypeId").getAsInt() == type)
                        && (type == 0 || id == 0 || record.get("id").getAsLong() == id)) {
                    out.add(record);
                }
            }
            return GameServer.ok("records", GameServer.page(out, call.intParam("pageIndex", 1), call.intParam("pageSize", 20)));
        });

        server.route("api/biz/guessingIndex/v1/historyOrderHi", call -> {
            JsonObject user = call.requireUser();
            String time = call.param("time");
            JsonObject day = time == null ? null : data().getAsJsonObject("history").getAsJsonObject(time);
            JsonObject out = GameServer.ok();
            out.addProperty("businessTime", time);
            if (day == null) {
                out.add("currentUserOrders", new JsonArray());
                return out;
            }
            out.add("indexName", day.get("indexName"));
            out.add("billIndex", day.get("billIndex"));
            JsonArray orders = new JsonArray();
            int rank = 0;
            for (JsonElement e : day.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                orders.add(order);
                if (order.get("userId").equals(user.get("userId"))) {
                    rank = orders.size();
                    out.addProperty("billStatus", 1);
                    out.add("myBet", order.get("numer"));
                    out.addProperty("myRank", rank);
                }
            }
            out.add("currentUserOrders", GameServer.page(orders, call.intParam("pageIndex", 1), call.intParam("pageSize", 100)));
            return out;
        });

        server.route("node/api/duiba", call -> {
            if (server.userById(call.longParam("uid", 0)) == null) {
                throw new GameServer.Fail(2201, "用户不存在");
            }
            JsonObject result = new JsonObject();
            result.add("url", data().get("duibaUrl"));
            return GameServer.ok("result", result);
        });
        // The mall page duibaUrl names, as the web view asks for it (no API headers).
        server.routeWithSecret("duiba/mall.html", call -> GameServer.html("<html><body><h3>钻石商城</h3></body></html>"));
    }

    /** The game as a detail sends it: billStatus 1 once this user has ordered. */
    static JsonObject view(GameServer server, JsonObject user, JsonObject game) {
        JsonObject view = GuessRoutes.view(server, user, game);
        if (order(server, user, game) != null) {
            view.addProperty("billStatus", 1);
        }
        return view;
    }

    static void result(JsonObject game, JsonObject out) {
        if (game.has("_result")) {
            out.add("result", game.get("_result"));
        }
    }

    /** Checks the game and the amount, takes the diamonds and keeps the order. */
    static JsonObject place(GameServer server, JsonObject user, JsonObject game, long amount) {
        if (game.get("status").getAsInt() != 1) {
            throw new GameServer.Fail(2102, "本期竞猜已截止");
        }
        if (amount <= 0) {
            throw new GameServer.Fail(2105, "押注钻石数有误");
        }
        long diamonds = user.get("diamondNum").getAsLong();
        if (amount > diamonds) {
            throw new GameServer.Fail(2104, "钻石不足");
        }
        user.addProperty("diamondNum", diamonds - amount);
        JsonObject order = new JsonObject();
        order.add("game", game.get("id"));
        order.add("userId", user.get("userId"));
        order.add("nickName", user.get("nickName"));
        order.add("smallHead", user.get("head"));
        order.addProperty("billDiamondNum", amount);
        order.addProperty("time", System.currentTimeMillis());
        GameServer.array(server.data(), "_games2Orders").add(order);
        return order;
    }

    /** The options of an area (type 3) or theme (type 4) game. */
    static JsonArray options(JsonElement gameId, int type) {
        return data().getAsJsonObject(type == 3 ? "area" : "act").getAsJsonObject(gameId.getAsString())
                .getAsJsonArray(type == 3 ? "areaOptions" : "options");
    }

    static JsonObject option(JsonArray options, long optionId) {
        for (JsonElement e : options) {
            if (e.getAsJsonObject().get("optionId").getAsLong() == optionId) {
                return e.getAsJsonObject();
            }
        }
        throw new GameServer.Fail(2105, "竞猜选项不存在");
    }

    /** The orders placed here on that game, oldest first. */
    static List<JsonObject> orders(GameServer server, JsonObject game) {
        List<JsonObject> out = new ArrayList<>();
        if (server.data().has("_games2Orders")) {
            for (JsonElement e : server.data().getAsJsonArray("_games2Orders")) {
                if (e.getAsJsonObject().get("game").equals(game.get("id"))) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static JsonObject order(GameServer server, JsonObject user, JsonObject game) {
        for (JsonObject order : orders(server, game)) {
            if (order.get("userId").equals(user.get("userId"))) {
                return order;
            }
        }
        return null;
    }

    static long staked(GameServer server, JsonObject game, JsonObject option) {
        long sum = 0;
        for (JsonObject order : orders(server, game)) {
            if (option.get("optionId").equals(order.get("optionId"))) {
                sum += order.get("billDiamondNum").getAsLong();
            }
        }
        return sum;
    }

    /** This round's bets of one game, newest first, 10 a page. */
    static JsonObject current(GameServer server, GameServer.Call call, String idParam, int type) {
        JsonObject game = GuessRoutes.game(call.longParam(idParam, 0), type);
        JsonArray bets = new JsonArray();
        List<JsonObject> placed = orders(server, game);
        for (int i = placed.size() - 1; i >= 0; i--) {
            bets.add(bet(placed.get(i), type));
        }
        if (type == 1 && server.data().has("_indexOrders")) {
            for (JsonElement e : server.data().getAsJsonArray("_indexOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("indexId").equals(game.get("id"))) {
                    JsonObject user = server.userById(order.get("userId").getAsLong());
                    JsonObject bet = new JsonObject();
                    bet.add("userId", order.get("userId"));
                    bet.add("nickName", user.get("nickName"));
                    bet.add("smallHead", user.get("head"));
                    bet.add("numer", order.get("billIndex"));
                    bet.add("billDiamondNum", order.get("billDiamondNum"));
                    bets.add(bet);
                }
            }
        }
        for (JsonElement e : data().getAsJsonArray("bets")) {
            if (e.getAsJsonObject().get("game").equals(game.get("id"))) {
                bets.add(bet(e.getAsJsonObject(), type));
            }
        }
        return GameServer.ok("currentUserOrders", GameServer.page(bets, call.intParam("pageIndex", 1), 10));
    }

    /** A bet as GameUser: the area option as orderArea, the theme option's name as optionName. */
    static JsonObject bet(JsonObject order, int type) {
        JsonObject out = GameServer.publicView(order);
        out.remove("game");
        if (type == 3 && !out.has("orderArea")) {
            out.add("orderArea", option(options(order.get("game"), 3), order.get("optionId").getAsLong()));
        }
        if (type == 4 && !out.has("optionName")) {
            out.add("optionName", option(options(order.get("game"), 4), order.get("optionId").getAsLong()).get("optionName"));
        }
        return out;
    }

    /** An order placed here as a GameRecord row: not settled yet. */
    static JsonObject record(JsonObject order) {
        JsonObject game = GuessRoutes.game(order.get("game").getAsLong(), 0);
        JsonObject out = bet(order, game.get("guessingTypeId").getAsInt());
        out.add("id", game.get("id"));
        out.add("guessingTypeId", game.get("guessingTypeId"));
        out.add("title", game.get("title"));
        out.add("gameFullTitle", game.get("gameFullTitle"));
        out.add("openPrize", GuessRoutes.openPrize(game));
        out.addProperty("status", 1);
        return out;
    }

    static JsonArray copy(JsonArray array) {
        return new JsonParser().parse(array.toString()).getAsJsonArray();
    }

    /** This area's part of the core's data set (games2.json). */
    static JsonObject data() {
        return GameServer.start().data().getAsJsonObject("games2");
    }
}
