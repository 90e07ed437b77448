/*
 * Stand-in for the game API server (ApiService's relative paths under ApiClient2's base URL) and
 * the quotes server (ApiService's absolute http://quotes.example:8080/... URLs, reached through
 * the JVM's http.proxyHost/http.proxyPort). Test class path only.
 *
 * The core: routing, the headers ApiClient adds, the session token, JSON via Gson, the data set
 * (stubs/server/data.json, and each area's file beside it under the file's name, e.g. "guess" for
 * guess.json; kept in memory; what a job changes stays in memory only).
 * Each area adds its paths in its own class in this package named *Routes, with
 *     public static void register(GameServer server) { server.route("api/...", call -> ...); }
 * The core finds those classes by themselves.
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class GameServer {

    /** Answers one request: a JsonElement, any object Gson can write, a {@link Raw}, or null. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler (or the core) to answer {"statusCode": code, "msg": msg}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-JSON body, e.g. an image; status(code) answers with another HTTP status than 200. */
    public static class Raw {
        final String contentType;
        final byte[] body;
        int status = 200;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }

        public Raw status(int status) {
            this.status = status;
            return this;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static GameServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Routes whose handler checks the signature itself (their calls carry a "secret"). */
    private final Set<String> ownSign = new HashSet<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private JsonObject data;

    /** Starts the server once per JVM on a free loopback port. */
    public static synchronized GameServer start() {
        if (instance == null) {
            try {
                instance = new GameServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private GameServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        registerAreas();
        http.start();
    }

    /** "http://127.0.0.1:port/": ApiClient2's base URL (AppPrefs ip_to_test_for_internal). */
    public String baseUrl() {
        return "http://" + host() + ":" + port() + "/";
    }

    public String host() {
        return http.getAddress().getAddress().getHostAddress();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Registers a path: the path exactly as ApiService's annotation gives it, e.g.
     * "api/ou/user/v1/noPwdLogin" or "http://quotes.example:8080/portfolio/api/index/getCurrentDataByIndexCode".
     * GET and POST both reach the handler. A path ending in "/" also answers the paths under it.
     */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Like route, for calls with a @Header("secret"): the handler calls {@link Call#checkSign(String)}. */
    public void routeWithSecret(String path, Handler handler) {
        routes.put(path, handler);
        ownSign.add(path);
    }

    /** The data set, as loaded from stubs/server/*.json and changed since. */
    public synchronized JsonObject data() {
        return data;
    }

    /** Reloads the data set (data.json, each other file beside it as data[its name]) and forgets the requests seen. */
    public synchronized void reset() {
        Path file = dataFile();
        data = load(file);
        String[] names = file.toAbsolutePath().getParent().toFile().list();
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (name.endsWith(".json") && !file.endsWith(name)) {
                data.add(name.substring(0, name.length() - 5), load(file.resolveSibling(name)));
            }
        }
        requests.clear();
    }

    private static JsonObject load(Path file) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "GET api/..." lines of the requests served so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static Path dataFile() {
        String dir = System.getProperty("gameserver.data", "stubs/server/data.json");
        Path path = Paths.get(dir);
        if (!Files.exists(path)) {
            path = Paths.get(System.getProperty("user.dir"), dir);
        }
        return path;
    }

    /** Calls register(GameServer) of every *Routes class next to this one. */
    private void registerAreas() {
        try {
            File dir = new File(GameServer.class.getResource("GameServer.class").toURI()).getParentFile();
            String[] names = dir.list();
            java.util.Arrays.sort(names);
            for (String name : names) {
                if (name.endsWith("Routes.class")) {
                    Class<?> area = Class.forName("gameserver." + name.substring(0, name.length() - 6));
                    area.getMethod("register", GameServer.class).invoke(null, this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users and the session token ----

    public synchronized JsonObject userByToken(String token) {
        return find("users", "_token", token);
    }

    public synchronized JsonObject userByPhone(String phone) {
        return find("users", "_phone", phone);
    }

    public synchronized JsonObject userById(long userId) {
        return find("users", "userId", String.valueOf(userId));
    }

    /** The first object in data[array] whose key has the value (compared as strings). */
    public synchronized JsonObject find(String array, String key, String value) {
        if (value == null || !data.has(array)) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** A (shallow) copy without the server-only keys (those starting with "_"). */
    public static JsonObject publicView(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue());
            }
        }
        return copy;
    }

    /** {"statusCode":200,"msg":"成功"} */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("msg", "成功");
        return o;
    }

    /** ok() with one more member. */
    public static JsonObject ok(String key, Object value) {
        JsonObject o = ok();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    public static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Lower-case hex MD5 of the UTF-8 text: what libsh's digest gives (stubs/native/sh.c). */
    public static String md5(String text) {
        try {
            byte[] sum = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : sum) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain web page. */
    public static Raw html(String html) {
        return new Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A small solid PNG (placeholder art for every image URL the data set names). */
    public static byte[] png(int rgb) {
        try {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- one request ----

    /** What a handler sees of a request. */
    public class Call {
        public final String method;
        public final String path;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, byte[]> files = new HashMap<>();
        private final HttpExchange exchange;

        Call(HttpExchange exchange, String path, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** multipart/form-data, one char per byte: parts with a filename go to files, the others to params. */
        private void parseMultipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(part);
                if (head > 0 && name.find()) {
                    byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    if (part.substring(0, head).contains("filename=")) {
                        files.put(name.group(1), value);
                    } else {
                        params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                    }
                }
            }
        }

        private void parse(String form) {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        /** A query or form field, or null. */
        public String param(String name) {
            return params.get(name);
        }

        /** The bytes of a multipart file field, or null. */
        public byte[] file(String name) {
            return files.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public long longParam(String name, long def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The user of the "token" header, or null. */
        public JsonObject user() {
            return userByToken(header("token"));
        }

        /** The user of the "token" header; 1009 when there is none, 1010 when the token expired. */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) {
                throw new Fail(1009, "登录已失效，请重新登录");
            }
            if (user.has("_tokenExpired") && user.get("_tokenExpired").getAsBoolean()) {
                throw new Fail(1010, "登录已过期，请重新登录");
            }
            return user;
        }

        /**
         * ApiClient's "apps" header: MD5 of appt + clientsys + appver + token header + secret.
         * The secret is the value the app put in its @Header("secret") (never sent itself).
         */
        public void checkSign(String secret) {
            String token = header("token") == null ? "" : header("token");
            String expected = md5(header("appt") + header("clientsys") + header("appver") + token + secret);
            if (!expected.equals(header("apps"))) {
                throw new Fail(1001, "签名错误");
            }
        }

        public GameServer server() {
            return GameServer.this;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            URI uri = exchange.getRequestURI();
            // Through the proxy the request line holds the whole URL: the key keeps its host.
            String path = uri.getHost() != null
                    ? "http://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "") + uri.getPath()
                    : uri.getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            requests.add(exchange.getRequestMethod() + " " + path);
            Object result;
            try {
                Handler handler = routes.getOrDefault(path, routes.get(path.substring(0, path.lastIndexOf('/') + 1)));
                if (path.startsWith("img/")) {
                    result = new Raw("image/png", png(0xE8A317));
                } else if (handler == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                } else {
                    Call call = new Call(exchange, path, body);
                    if (!path.startsWith("http") && !ownSign.contains(path)) {
                        call.checkSign("");
                    }
                    synchronized (this) {
                        result = handler.handle(call);
                    }
                }
            } catch (Fail f) {
                result = error(f.code, f.getMessage());
            }
            if (result instanceof Raw) {
                type = ((Raw) result).contentType;
                status = ((Raw) result).status;
                out = ((Raw) result).body;
            } else {
                JsonElement tree = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
                String json = GSON.toJson(numericBooleans(tree));
                out = json.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            type = "text/plain";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(500, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** Booleans travel as 1/0: ApiClient2's Gson reads nothing else. */
    private static JsonElement numericBooleans(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) {
            return new JsonPrimitive(e.getAsBoolean() ? 1 : 0);
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(numericBooleans(item));
            }
            return copy;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                copy.add(m.getKey(), numericBooleans(m.getValue()));
            }
            return copy;
        }
        return e;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static JsonObject object(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    /** Rows of page pageIndex (from 1), size a page; past the end an empty list. */
    static JsonArray page(JsonArray all, int pageIndex, int size) {
        JsonArray out = new JsonArray();
        for (int i = (pageIndex - 1) * size; i >= 0 && i < all.size() && i < pageIndex * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
