/*
 * Stand-in game API paths of the Real tab and the Dingdong account, all under
 * api/thirdparty: the real product (findProduct, no login needed), the account state (findAccount),
 * the trades (findOrders), the cash records (findAccountRecord) and a trade's detail
 * (findOrderProcess), paged by pageIndex from 1, PAGE rows a page. The data is
 * real.json (the core's data set's "real"), so a test may change an account and GameServer.reset()
 * restores it.
 * The Dingdong web pages the data names ({base}dingdong/...) answer a small HTML page.
 * Wrong input: no or expired login 1009/1010 (the core), another accountType or an unknown
 * product 1002, an unknown trade 1404.
 */
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class RealRoutes {

    static final int PAGE = 5;

    public static void register(GameServer server) {
        server.route("api/thirdparty/product/v1/findProduct", call -> {
            checkType(call);
            if (call.longParam("productId", 0) != data().getAsJsonObject("product").get("productId").getAsLong()) {
                throw new GameServer.Fail(1002, "产品不存在");
            }
            return GameServer.ok("product", data().getAsJsonObject("product"));
        });
        server.route("api/thirdparty/user/v1/findAccount", call -> {
            JsonObject user = call.requireUser();
            checkType(call);
            return GameServer.ok("dingDong", account(server, user.get("userId").getAsLong()));
        });
        server.route("api/thirdparty/order/v1/findOrders", call -> {
            JsonObject user = call.requireUser();
            checkType(call);
            return GameServer.ok("records", page(list("orders", user), call.intParam("pageIndex", 1)));
        });
        server.route("api/thirdparty/user/v1/findAccountRecord", call -> {
            JsonObject user = call.requireUser();
            checkType(call);
            return GameServer.ok("records", page(list("cash", user), call.intParam("pageIndex", 1)));
        });
        server.route("api/thirdparty/order/v1/findOrderProcess", call -> {
            JsonObject user = call.requireUser();
            String billId = call.param("billId");
            for (JsonElement e : list("orders", user)) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("billId").getAsString().equals(billId)) {
                    JsonObject detail = data().getAsJsonObject("details").getAsJsonObject(billId);
                    return GameServer.ok("billDetails", detail != null ? detail : detailOf(order));
                }
            }
            throw new GameServer.Fail(1404, "交易不存在");
        });
        for (String page : new String[]{"register", "login", "charge", "cash", "buy", "product", "safe", "earn-rule", "agreement"}) {
            server.routeWithSecret("dingdong/" + page, call -> GameServer.html("<html><body><h3>叮咚 " + page + "</h3></body></html>"));
        }
    }

    /** The user's account as the app reads it (AccountDetail), with its web page links. */
    public static synchronized JsonObject account(GameServer server, long userId) {
        JsonObject accounts = data().getAsJsonObject("accounts");
        String key = String.valueOf(userId);
        if (!accounts.has(key)) {
            JsonObject none = copy(accounts.getAsJsonObject("10002"));
            accounts.add(key, none);
        }
        JsonObject account = accounts.getAsJsonObject(key);
        account.addProperty("loginUrl", "{base}dingdong/login");
        account.addProperty("chargeUrl", "{base}dingdong/charge");
        account.addProperty("cashUrl", "{base}dingdong/cash");
        account.addProperty("accountRegUrl", "{base}dingdong/register");
        return account;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static void checkType(GameServer.Call call) {
        if (call.intParam("accountType", 1) != 1) {
            throw new GameServer.Fail(1002, "账户类型错误");
        }
    }

    private static JsonArray list(String name, JsonObject user) {
        JsonArray list = data().getAsJsonObject(name).getAsJsonArray(user.get("userId").getAsString());
        return list != null ? list : new JsonArray();
    }

    private static JsonArray page(JsonArray all, int pageIndex) {
        return GameServer.page(all, pageIndex, PAGE);
    }

    /** A trade without its own detail in the data set: its order's figures, no key dates. */
    private static JsonObject detailOf(JsonObject order) {
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"billId", "billMoney", "earnMoney", "billUpDown", "billStatus"}) {
            detail.add(key, order.get(key));
        }
        detail.addProperty("billAgreement", "{base}dingdong/agreement?billId=" + order.get("billId").getAsString());
        JsonObject product = order.getAsJsonObject("product");
        JsonObject indexProduct = new JsonObject();
        indexProduct.add("productId", product.get("productId"));
        indexProduct.add("startDate", product.get("startDate"));
        indexProduct.add("endDate", product.get("endDate"));
        indexProduct.add("productIndexName", data().getAsJsonObject("product").get("productIndexName"));
        detail.add("product", indexProduct);
        detail.add("billKeyDates", new JsonArray());
        return detail;
    }

    /** This area's part of the core's data set (real.json). */
    static JsonObject data() {
        return GameServer.start().data().getAsJsonObject("real");
    }
}
