/*
 * Stand-in for the app's backend (API host, static resource host, module sources), which is not
 * reachable here. A small HTTP server on the loopback interface (JDK HttpServer, a free port),
 * started in-process by tests and by the start run. It serves the calls listed in
 * ../shared/api.md from a JSON data file (stubs/data/sample.json, or a file/text a test passes):
 * every reply is computed from that data and the request. Fields that the client passes through
 * Booster are encoded with the Booster stand-in (org.jalbelia.outsea.core.Booster), signed
 * requests are checked against Booster.app_sig, module replies are AES/CBC encrypted with the key
 * and IV the module config names. Envelope {code, msg, data}, code 0 = success.
 *
 * Pointing the app at it: put its baseUrl() in AppConfigData.baseApiUrl and baseS3ApiUrl (the
 * cache key app_config_v6); its /api/appconfigV5 and /api/moduleConfigV1 replies name the server
 * itself, so every later call stays on loopback.
 */
package org.quavitix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jalbelia.outsea.core.Booster;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    /** The sample data the start run uses. */
    public static final String SAMPLE_DATA = "stubs/data/sample.json";

    private static final String APP_ID = "shortdrama";

    /** Paths whose AppService methods carry "sig:true": their sig header must verify. */
    private static final Set<String> SIGNED = new HashSet<>(java.util.Arrays.asList(
            "/api/authV2x", "/user/actionConfirm", "/api/userinfov4x", "/api/dramadetailV1",
            "/api/play_idsV1", "/api/play_hs_idsV1", "/api/vertify_inapp_tokenV1", "/api/adSKUInfosV2",
            "/api/acknowledgePurchasesV1", "/api/itemInfo", "/api/dailyDataV2", "/api/appconfigV5",
            "/api/searchRecommendsV1", "/api/searchV1", "/api/moduleConfigV1", "/user/downloadShelfV3",
            "/user/uploadShelfV3", "/user/postActions", "/api/userPersonlizeProperties",
            "/api/updateUserReviewStateV1", "/api/redeemPoints", "/recommends/forUser",
            "/recommends/privacyChannelForUser", "/recommends/releativeItems", "/pp/userTopRecommends",
            "/api/newOrder", "/api/reportError", "/api/firebaseTokenV1", "/api/logoutV1"));

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final HttpServer server;

    private final AtomicLong userSeq = new AtomicLong(1000);
    private final AtomicLong orderSeq = new AtomicLong(1);
    private final Map<String, JsonObject> usersByUid = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByDid = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> shelves = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Purchase tokens the billing side made, token -> product id. */
    private final Map<String, String> purchases = new ConcurrentHashMap<>();
    private final Set<String> usedTokens = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<String, Set<String>> redeemedBy = new ConcurrentHashMap<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** Path prefixes a test refuses: prefix -> {HTTP status, reply code}. */
    private final Map<String, int[]> refusals = new ConcurrentHashMap<>();

    /** One request as it arrived (for tests). */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Recorded(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }
    }

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on a free loopback port serving the given data (JSON text). */
    public static BackendServer start(String dataJson) throws IOException {
        return new BackendServer(JsonParser.parseString(dataJson).getAsJsonObject());
    }

    /** Starts serving the data file at the given path. */
    public static BackendServer start(Path dataFile) throws IOException {
        return start(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    /** Starts serving the sample data (the system property backend.data may name another file). */
    public static BackendServer startSample() throws IOException {
        return start(Paths.get(System.getProperty("backend.data", SAMPLE_DATA)));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the value for baseApiUrl and baseS3ApiUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public List<Recorded> requests() {
        return new ArrayList<>(requests);
    }

    /** Fire-and-forget calls (reports, actions, tokens) as they were posted. */
    public List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** A purchase the store made (token and product): only such a token passes verification. */
    public void recordPurchase(String purchaseToken, String productId) {
        purchases.put(purchaseToken, productId);
    }

    /**
     * Until {@link #clearRefusals()}, requests whose path starts with pathPrefix are answered with
     * httpStatus and an envelope carrying replyCode (only a test's own call sets this).
     */
    public void refuse(String pathPrefix, int httpStatus, int replyCode) {
        refusals.put(pathPrefix, new int[]{httpStatus, replyCode});
    }

    /** Refuses with an HTTP error status (reply code 10). */
    public void refuse(String pathPrefix, int httpStatus) {
        refuse(pathPrefix, httpStatus, 10);
    }

    public void clearRefusals() {
        refusals.clear();
    }

    public JsonObject order(String orderId) {
        return orders.get(orderId);
    }

    public JsonObject user(String uid) {
        return usersByUid.get(uid);
    }

    private volatile JsonObject extraTheaterHome;

    /** A test's switch: one more theater home in the served config (JSON as in the data's theaterHomes), null to drop it. */
    public void setExtraTheaterHome(String homeJson) {
        extraTheaterHome = homeJson == null ? null : JsonParser.parseString(homeJson).getAsJsonObject();
    }

    private final Map<String, JsonArray> extraBoardHeads = new ConcurrentHashMap<>();

    /** A test's switch: more head nodes for a board's first page (JSON array as in the data's boardHeads), null to drop them. */
    public void setExtraBoardHeads(long pageId, String nodesJson) {
        if (nodesJson == null) extraBoardHeads.remove(String.valueOf(pageId));
        else extraBoardHeads.put(String.valueOf(pageId), JsonParser.parseString(nodesJson).getAsJsonArray());
    }

    // ---------------------------------------------------------------- dispatch

    private static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final String body;

        Req(HttpExchange ex, String body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String part : q.split("&")) {
                    if (part.isEmpty()) continue;
                    int i = part.indexOf('=');
                    String k = i >= 0 ? part.substring(0, i) : part;
                    String v = i >= 0 ? part.substring(i + 1) : "";
                    query.put(decode(k), decode(v));
                }
            }
            this.body = body;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String q(String name, String def) {
            String v = query.get(name);
            return v == null ? def : v;
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String body = readAll(ex.getRequestBody());
            Req r = new Req(ex, body);
            Map<String, List<String>> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, new ArrayList<>(v)));
            requests.add(new Recorded(r.method, r.path, ex.getRequestURI().getRawQuery(), headers, body));
            route(r);
        } catch (Throwable t) {
            send(ex, 500, "application/json", envelope(10, String.valueOf(t), JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    private void route(Req r) throws IOException {
        String p = r.path;
        // errors: a path a test has refused gets the status and reply code that test set.
        for (Map.Entry<String, int[]> e : refusals.entrySet()) {
            if (p.startsWith(e.getKey())) {
                refused(r, e.getValue());
                return;
            }
        }
        if (SIGNED.contains(p)) {
            Integer sigError = checkSignature(r);
            if (sigError != null) {
                sendJson(r, envelope(sigError, "signature", JsonNull.INSTANCE));
                return;
            }
        }
        // routes: a sign-in with a Google token; an in-app push detail (PushDataDetail) by its dataid; the share text templates that the app reads from the S3 host.
        if (p.equals("/api/authV2x") && "google".equals(str(r.json(), "login_platform", ""))
                && !str(r.json(), "google_authtoken", "").isEmpty()) {
            googleAuth(r);
            return;
        }
        if (p.equals("/api/itemInfo") && "pushDetail".equals(r.q("itemType", "")) && pushDetail(r.q("id", "")) != null) {
            sendJson(r, ok(new com.google.gson.JsonPrimitive(Booster.x1(gson.toJson(pushDetail(r.q("id", "")))))));
            return;
        }
        // store: the novel service's (WV) routes, as WvApiRepo's ApiService sends them when DynamicUrlManager names
        // no host of its own (no interface.dat): bookstore boards, categories, tags, rankings, search, book detail,
        // volumes, chapters, and the interface list; data under "wvStore".
        if (wvRoute(r)) return;
        if (p.startsWith("/shortdrama/app_share_template_") || p.startsWith("/shortdrama/app_player_share_template_")) {
            shareTemplate(r);
            return;
        }
        switch (p) {
            case "/api/appconfigV5": sendJson(r, ok(config())); return;
            case "/api/moduleConfigV1": sendJson(r, ok(moduleConfig())); return;
            case "/api/dailyDataV2": sendJson(r, ok(daily())); return;
            case "/api/authV2x": auth(r); return;
            case "/api/userinfov4x": userInfo(r); return;
            case "/user/downloadShelfV3": sendJson(r, ok(shelf(uidOf(r)))); return;
            case "/user/uploadShelfV3": uploadShelf(r); return;
            case "/recommends/forUser": sendJson(r, ok(dramaList(allDramas()))); return;
            case "/recommends/privacyChannelForUser":
            case "/api/searchRecommendsV1": sendJson(r, ok(nodePage(firstPage(), 1))); return;
            case "/recommends/releativeItems":
            case "/pp/userTopRecommends":
                sendJson(r, ok(dramaList(related(r.header("dramaId"), r.header("source-drama-id"))))); return;
            case "/api/dramadetailV1": dramaDetail(r, r.q("dramaId", "")); return;
            case "/api/play_idsV1":
            case "/api/play_hs_idsV1": playIds(r); return;
            case "/api/searchV1": search(r); return;
            case "/api/newOrder": newOrder(r); return;
            case "/api/vertify_inapp_tokenV1": verifyToken(r); return;
            case "/api/adSKUInfosV2": skuInfos(r); return;
            case "/api/itemInfo": itemInfo(r); return;
            case "/api/redeemPoints": redeem(r); return;
            // billing: the subscriptions the app reports, granted once the store issued them
            case "/api/acknowledgePurchasesV1": acknowledgePurchases(r); return;
            case "/api/reportError":
            case "/api/userPersonlizeProperties":
                record(r);
                send(r.ex, 200, "application/json", "true");
                return;
            case "/user/actionConfirm":
            case "/api/updateUserReviewStateV1":
            case "/api/logoutV1":
            case "/api/firebaseTokenV1":
            case "/user/postActions":
            case "/api/reportInstallReferrer":
            case "/log/statics":
                record(r);
                sendJson(r, ok(JsonNull.INSTANCE));
                return;
            default:
                break;
        }
        // search: hot words by tag, ranking configs, novel modules and S3 drama lists (data keys searchRecommends, ranks, novelModules, s3Lists)
        if (searchLists(r)) return;
        if (p.startsWith("/module/")) {
            module(r);
            return;
        }
        if (p.startsWith("/media/")) {
            media(r);
            return;
        }
        // player: YouTube-sourced dramas (ytDramas) on the S3 detail path
        if (p.startsWith("/info/") && ytDramaInfo(r)) {
            return;
        }
        resource(r);
    }

    /** null when the signature verifies, else the error code (120 missing, 123 invalid). */
    private Integer checkSignature(Req r) {
        String sig = r.header("sig");
        String t = r.header("t");
        if (sig == null || t == null) return 120;
        long time;
        try {
            time = Long.parseLong(t);
        } catch (NumberFormatException e) {
            return 123;
        }
        String path = r.path == null || r.path.equals("/") ? "" : r.path;
        String expected = Booster.app_sig(path, APP_ID, time);
        return sig.equals(expected) ? null : 123;
    }

    // ---------------------------------------------------------------- API host

    private JsonObject config() {
        JsonObject c = data.has("config") ? data.getAsJsonObject("config").deepCopy() : new JsonObject();
        // routes: the share links (ShareDataConfig) from the data's "share" block.
        if (data.has("share") && data.getAsJsonObject("share").has("shareDataConfig")) {
            c.add("shareDataConfig", data.getAsJsonObject("share").get("shareDataConfig"));
        }
        c.addProperty("baseApiUrl", baseUrl());
        c.addProperty("baseS3ApiUrl", baseUrl());
        c.addProperty("moduleV", moduleVersion());
        if (data.has("searchConfigs")) c.add("searchConfigs", data.get("searchConfigs"));
        String[] homes = {"theaterHome1", "theaterHome2", "theaterHome3"};
        JsonArray theaterHomes = data.has("theaterHomes") ? data.getAsJsonArray("theaterHomes").deepCopy() : new JsonArray();
        // home: a theater home a test adds (setExtraTheaterHome) comes after the data's own.
        if (extraTheaterHome != null) theaterHomes.add(extraTheaterHome);
        for (int i = 0; i < theaterHomes.size() && i < homes.length; i++) {
            JsonObject h = theaterHomes.get(i).getAsJsonObject();
            JsonObject home = new JsonObject();
            home.addProperty("Id", str(h, "Id", "home" + (i + 1)));
            home.addProperty("version", num(h, "version", 1));
            home.addProperty("status", 0);
            home.add("titles", h.has("titles") ? h.get("titles") : new JsonObject());
            // home: a web home (TheaterHomeData.webUrl); a path in the data is a page on this server.
            String webUrl = str(h, "webUrl", "");
            home.addProperty("webUrl", webUrl.startsWith("/") ? baseUrl() + webUrl : webUrl);
            JsonArray pages = new JsonArray();
            for (JsonElement pe : arr(h, "pages")) {
                JsonObject page = pe.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("pageId", num(page, "pageId", 9));
                out.addProperty("version", num(page, "version", 1));
                out.addProperty("title", str(page, "title", ""));
                out.add("i8Title", i8(str(page, "title", "")));
                out.addProperty("status", 0);
                out.addProperty("list_type", num(page, "list_type", 0));
                out.addProperty("data_path", str(page, "data_path", ""));
                out.addProperty("webUrl", str(page, "webUrl", ""));
                out.addProperty("apiCommand", str(page, "apiCommand", ""));
                pages.add(out);
            }
            home.add("pages", pages);
            c.add(homes[i], home);
        }
        return c;
    }

    private long moduleVersion() {
        return data.has("modules") ? num(data.getAsJsonObject("modules"), "version", 0) : 0;
    }

    /** Map of module id to Module (id, prex, name, actions{act: UrlPath}, basicHeaders, basicParams, other{a, b}). */
    private JsonObject modulesMap() {
        JsonObject map = new JsonObject();
        if (!data.has("modules")) return map;
        for (JsonElement me : arr(data.getAsJsonObject("modules"), "list")) {
            JsonObject m = me.getAsJsonObject();
            String id = str(m, "id", "");
            JsonObject module = new JsonObject();
            module.addProperty("id", id);
            module.addProperty("prex", str(m, "prex", id));
            module.addProperty("name", str(m, "name", id));
            JsonObject actions = new JsonObject();
            for (JsonElement ae : arr(m, "actions")) {
                String act = ae.getAsString();
                JsonObject urlPath = new JsonObject();
                urlPath.addProperty("host", baseUrl());
                urlPath.addProperty("path", "/module/" + id + "/" + act);
                urlPath.addProperty("dataType", "json");
                urlPath.addProperty("queryParams", "");
                actions.add(act, urlPath);
            }
            module.add("actions", actions);
            module.add("basicHeaders", m.has("basicHeaders") ? m.get("basicHeaders") : new JsonObject());
            module.add("basicParams", m.has("basicParams") ? m.get("basicParams") : new JsonObject());
            JsonObject other = new JsonObject();
            other.addProperty("a", str(m, "a", ""));
            other.addProperty("b", str(m, "b", ""));
            module.add("other", other);
            map.add(id, module);
        }
        novelModules(map); // search: the novel modules (txs, bxg)
        return map;
    }

    private JsonObject moduleConfig() {
        JsonObject c = new JsonObject();
        c.addProperty("version", moduleVersion());
        c.addProperty("data", Booster.x1(gson.toJson(modulesMap())));
        return c;
    }

    private JsonObject daily() {
        JsonObject d = new JsonObject();
        d.addProperty("offerStatus", data.has("offer") ? 1 : 0);
        d.addProperty("dailyConfigTime", 3600);
        d.addProperty("strOffer", data.has("offer") ? Booster.x1(gson.toJson(data.get("offer"))) : "");
        d.add("data", data.has("pushes") ? data.get("pushes") : new JsonArray());
        d.add("splashes", data.has("splashes") ? data.get("splashes") : new JsonArray());
        return d;
    }

    private JsonObject newVisitor(String did) {
        long id = userSeq.incrementAndGet();
        JsonObject u = new JsonObject();
        // A visitor keeps the app's device user id, "did_" + the device id (UserInfo.isVisitor).
        u.addProperty("uid", did == null || did.isEmpty() ? "u" + id : "did_" + did);
        u.addProperty("_id", id);
        u.addProperty("nickname", "Visitor " + id);
        u.addProperty("vip", 0);
        u.addProperty("vip_expired", 0);
        u.addProperty("diamonds", 0);
        u.addProperty("did", did);
        u.addProperty("login_platform", "did");
        u.addProperty("registertime", System.currentTimeMillis() / 1000);
        usersByUid.put(u.get("uid").getAsString(), u);
        if (did != null && !did.isEmpty()) usersByDid.put(did, u);
        return u;
    }

    private String uidOf(Req r) {
        String uid = r.header("uid");
        if (uid == null || uid.isEmpty()) uid = r.q("uid", "");
        return uid;
    }

    private void auth(Req r) throws IOException {
        JsonObject body = r.json();
        String did = r.header("did");
        if (did == null || did.isEmpty()) did = str(body, "did", "");
        boolean created = false;
        JsonObject user = did.isEmpty() ? null : usersByDid.get(did);
        if (user == null) {
            user = newVisitor(did);
            created = true;
        }
        JsonObject result = new JsonObject();
        result.add("user", user);
        result.addProperty("reg_flag", created);
        sendJson(r, ok(new com.google.gson.JsonPrimitive(Booster.x1(gson.toJson(result)))));
    }

    private void userInfo(Req r) throws IOException {
        String uid = str(r.json(), "uid", uidOf(r));
        JsonObject user = usersByUid.get(uid);
        if (user == null) {
            sendJson(r, envelope(131, "user not found", JsonNull.INSTANCE));
            return;
        }
        JsonObject result = new JsonObject();
        result.add("user", user);
        sendJson(r, ok(new com.google.gson.JsonPrimitive(Booster.x1(gson.toJson(result)))));
    }

    private JsonObject shelf(String uid) {
        JsonObject s = shelves.get(uid);
        if (s != null) return s;
        JsonObject empty = new JsonObject();
        empty.addProperty("appId", APP_ID);
        empty.addProperty("uid", uid);
        JsonObject user = usersByUid.get(uid);
        empty.addProperty("guid", user == null ? 0 : user.get("_id").getAsLong());
        empty.add("books", new JsonArray());
        empty.add("news", new JsonArray());
        empty.add("booksV1", new JsonArray());
        empty.addProperty("version", 1);
        return empty;
    }

    private void uploadShelf(Req r) throws IOException {
        String uid = uidOf(r);
        if (uid.isEmpty() || !usersByUid.containsKey(uid)) {
            sendJson(r, envelope(130, "unknown user", JsonNull.INSTANCE));
            return;
        }
        JsonObject s = r.json();
        s.addProperty("uid", uid);
        shelves.put(uid, s);
        sendJson(r, ok(JsonNull.INSTANCE));
    }

    private List<JsonObject> allDramas() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(data, "dramas")) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject drama(String id) {
        if (id == null) return null;
        String plain = id.replace("apidrama__", "");
        for (JsonObject d : allDramas()) {
            if (str(d, "id", "").equals(plain)) return d;
        }
        return null;
    }

    private static Set<String> tags(JsonObject d) {
        Set<String> set = new HashSet<>();
        for (String t : str(d, "tags", "").split(",")) if (!t.trim().isEmpty()) set.add(t.trim());
        return set;
    }

    private List<JsonObject> related(String dramaId, String sourceDramaId) {
        JsonObject d = drama(dramaId);
        if (d == null && sourceDramaId != null) {
            for (JsonObject x : allDramas()) if (str(x, "source_drama_id", "").equals(sourceDramaId)) d = x;
        }
        List<JsonObject> out = new ArrayList<>();
        if (d == null) return out;
        Set<String> t = tags(d);
        for (JsonObject x : allDramas()) {
            if (x == d) continue;
            Set<String> xt = tags(x);
            xt.retainAll(t);
            if (!xt.isEmpty()) out.add(x);
        }
        return out;
    }

    /** DramaInfo as the client's bean has it; episode_data is the JSON text of EpisodeData. */
    private JsonObject dramaInfo(JsonObject d, boolean withEpisodes) {
        JsonObject o = new JsonObject();
        int id = (int) num(d, "id", 0);
        o.addProperty("id", id);
        o.addProperty("drama_id", String.valueOf(id));
        o.addProperty("source_drama_id", str(d, "source_drama_id", String.valueOf(id)));
        o.addProperty("title", str(d, "title", ""));
        o.addProperty("cover_url", str(d, "cover_url", ""));
        o.addProperty("introduction", str(d, "introduction", ""));
        o.addProperty("author", str(d, "author", ""));
        o.addProperty("tags", str(d, "tags", ""));
        o.addProperty("iscompleted", num(d, "iscompleted", 1));
        JsonArray eps = arr(d, "episodes");
        o.addProperty("total_episodes", eps.size());
        o.addProperty("paid_chapter_start_id", firstLockedOrder(d));
        if (withEpisodes) {
            JsonArray items = new JsonArray();
            int order = 1;
            for (JsonElement ee : eps) {
                JsonObject e = ee.getAsJsonObject();
                JsonObject item = new JsonObject();
                int epId = (int) num(e, "id", order);
                item.addProperty("id", epId);
                item.addProperty("title", str(e, "title", "EP " + order));
                item.addProperty("drama_id", id);
                item.addProperty("res_id", String.valueOf(epId));
                item.addProperty("episode_id", String.valueOf(epId));
                item.addProperty("lock", num(e, "lock", 0));
                item.addProperty("order", order);
                item.addProperty("status", 0);
                item.addProperty("cover_url", str(e, "cover_url", str(d, "cover_url", "")));
                // Only free episodes carry their address in the detail; locked ones go through play_ids.
                item.addProperty("base64V2", num(e, "lock", 0) == 0 ? Booster.x1(mediaUrl(id, epId)) : "");
                items.add(item);
                order++;
            }
            JsonObject episodeData = new JsonObject();
            episodeData.addProperty("drama_id", id);
            episodeData.add("data", items);
            o.addProperty("episode_data", gson.toJson(episodeData));
        }
        return o;
    }

    private static int firstLockedOrder(JsonObject d) {
        int order = 1;
        for (JsonElement ee : arr(d, "episodes")) {
            if (num(ee.getAsJsonObject(), "lock", 0) != 0) return order;
            order++;
        }
        return order;
    }

    private JsonArray dramaList(List<JsonObject> dramas) {
        JsonArray a = new JsonArray();
        for (JsonObject d : dramas) a.add(dramaInfo(d, false));
        return a;
    }

    private void dramaDetail(Req r, String id) throws IOException {
        JsonObject d = drama(id);
        if (d == null) {
            sendJson(r, envelope(141, "drama not found", JsonNull.INSTANCE));
            return;
        }
        sendJson(r, ok(dramaInfo(d, true)));
    }

    private String mediaUrl(int dramaId, int episodeId) {
        return baseUrl() + "/media/" + dramaId + "/" + episodeId + ".m3u8";
    }

    private boolean isVip(JsonObject user) {
        long now = System.currentTimeMillis() / 1000;
        return user != null && (num(user, "vip", 0) > 0 && num(user, "vip_expired", 0) > now
                || num(user, "subs_goldvip_expired", 0) > now);
    }

    private void playIds(Req r) throws IOException {
        JsonObject d = drama(r.q("dramaId", ""));
        if (d == null) {
            sendJson(r, envelope(141, "drama not found", JsonNull.INSTANCE));
            return;
        }
        JsonObject req;
        try {
            req = JsonParser.parseString(Booster.dx1(str(r.json(), "data", ""))).getAsJsonObject();
        } catch (RuntimeException e) {
            sendJson(r, envelope(100, "bad body", JsonNull.INSTANCE));
            return;
        }
        Set<String> wanted = new HashSet<>();
        for (String s : str(req, "episodeIds", "").split(",")) if (!s.isEmpty()) wanted.add(s.trim());
        boolean adFree = "1".equals(str(req, "adFree", "0"));
        boolean vip = isVip(usersByUid.get(uidOf(r)));
        int dramaId = (int) num(d, "id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement ee : arr(d, "episodes")) {
            JsonObject e = ee.getAsJsonObject();
            int epId = (int) num(e, "id", 0);
            if (!wanted.isEmpty() && !wanted.contains(String.valueOf(epId))) continue;
            boolean locked = num(e, "lock", 0) != 0;
            boolean granted = !locked || vip || adFree;
            JsonObject res = new JsonObject();
            res.addProperty("episodeId", epId);
            res.addProperty("dramaId", dramaId);
            res.addProperty("sig_url", granted ? mediaUrl(dramaId, epId) : "");
            res.addProperty("m3u8_url", granted ? mediaUrl(dramaId, epId) : "");
            res.addProperty("res_sig", granted ? Booster.app_sig("/media/" + dramaId + "/" + epId, APP_ID, 0L) : "");
            res.addProperty("vip", locked ? 1 : 0);
            res.addProperty("updatedBy", System.currentTimeMillis() / 1000);
            out.add(res);
        }
        sendJson(r, ok(out));
    }

    private void search(Req r) throws IOException {
        String q = r.q("q", "").toLowerCase(Locale.ROOT);
        boolean isTag = "1".equals(r.q("isTag", "0"));
        int from = parseInt(r.q("f", "0"), 0);
        int size = parseInt(r.q("s", "20"), 20);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject d : allDramas()) {
            boolean match = isTag ? tags(d).stream().anyMatch(t -> t.equalsIgnoreCase(q))
                    : str(d, "title", "").toLowerCase(Locale.ROOT).contains(q)
                    || str(d, "introduction", "").toLowerCase(Locale.ROOT).contains(q);
            if (!q.isEmpty() && match) hits.add(d);
        }
        List<JsonObject> page = from >= hits.size() ? Collections.emptyList()
                : hits.subList(from, Math.min(hits.size(), from + Math.max(0, size)));
        sendJson(r, ok(dramaList(page)));
    }

    private void newOrder(Req r) throws IOException {
        JsonObject body = r.json();
        String sku = str(body, "sku", "");
        if (sku.isEmpty()) {
            sendJson(r, envelope(100, "no sku", JsonNull.INSTANCE));
            return;
        }
        String orderId = "O" + orderSeq.getAndIncrement();
        JsonObject order = body.deepCopy();
        order.addProperty("orderId", orderId);
        order.addProperty("state", "created");
        orders.put(orderId, order);
        sendJson(r, ok(new com.google.gson.JsonPrimitive(orderId)));
    }

    private JsonObject sku(String productId) {
        for (JsonElement e : arr(data, "skus")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "id", "").equals(productId)) return s;
        }
        return null;
    }

    private void verifyToken(Req r) throws IOException {
        JsonObject body = r.json();
        String token = str(body, "token", "");
        String sku = str(body, "sku", "");
        JsonObject user = usersByUid.get(r.q("uid", uidOf(r)));
        String purchased = purchases.get(token);
        if (user == null) {
            sendJson(r, envelope(130, "unknown user", JsonNull.INSTANCE));
            return;
        }
        // Only a token the store issued for this product, used once, grants anything.
        if (purchased == null || !purchased.equals(sku) || !usedTokens.add(token)) {
            sendJson(r, envelope(140, "no such purchase", JsonNull.INSTANCE));
            return;
        }
        JsonObject s = sku(sku);
        if (s != null && s.has("isSubs") && s.get("isSubs").getAsBoolean()) {
            long now = System.currentTimeMillis() / 1000;
            long base = Math.max(now, num(user, "vip_expired", 0));
            user.addProperty("vip", 1);
            user.addProperty("vip_expired", base + num(s, "days", 30) * 86400L);
        } else if (s != null) {
            user.addProperty("diamonds", num(user, "diamonds", 0) + num(s, "diamonds", 0));
        }
        for (JsonObject o : orders.values()) {
            if (str(o, "sku", "").equals(sku) && str(o, "uid", "").equals(str(user, "uid", ""))) {
                o.addProperty("state", "paid");
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("productId", sku);
        result.add("userInfo", user);
        sendJson(r, ok(result));
    }

    private void skuInfos(Req r) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.json(), "data")) {
            JsonObject ad = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String id = str(ad, "skuId", str(ad, "sku", str(ad, "id", "")));
            JsonObject s = sku(id);
            if (s == null) continue;
            JsonObject detail = new JsonObject();
            detail.addProperty("isSubs", s.has("isSubs") && s.get("isSubs").getAsBoolean());
            detail.addProperty("json", gson.toJson(s.has("json") ? s.get("json") : s));
            out.add(detail);
        }
        sendJson(r, ok(out));
    }

    private void itemInfo(Req r) throws IOException {
        String type = r.q("itemType", "");
        String id = r.q("id", "");
        JsonElement item = null;
        if ("simpleSKU".equals(type)) {
            JsonObject s = sku(id.replaceFirst("^shortdrama_sku_", ""));
            if (s != null) item = s.has("simple") ? s.get("simple") : s;
        } else if ("pushDetail".equals(type)) {
            for (JsonElement e : arr(data, "pushes")) {
                if (str(e.getAsJsonObject(), "id", "").equals(id)) item = e;
            }
        }
        if (item == null) {
            sendJson(r, envelope(141, "item not found", JsonNull.INSTANCE));
            return;
        }
        sendJson(r, ok(new com.google.gson.JsonPrimitive(Booster.x1(gson.toJson(item)))));
    }

    private void redeem(Req r) throws IOException {
        JsonObject req;
        try {
            req = JsonParser.parseString(Booster.dx1(str(r.json(), "data", ""))).getAsJsonObject();
        } catch (RuntimeException e) {
            sendJson(r, envelope(100, "bad body", JsonNull.INSTANCE));
            return;
        }
        String code = str(req, "redeemOfferID", "");
        String uid = str(req, "uid", r.q("uid", ""));
        JsonObject found = null;
        for (JsonElement e : arr(data, "redeemCodes")) {
            if (str(e.getAsJsonObject(), "code", "").equalsIgnoreCase(code)) found = e.getAsJsonObject();
        }
        if (found == null) {
            sendJson(r, envelope(141, "unknown code", JsonNull.INSTANCE));
            return;
        }
        Set<String> used = redeemedBy.computeIfAbsent(code.toUpperCase(Locale.ROOT), k -> Collections.newSetFromMap(new ConcurrentHashMap<>()));
        if (!used.add(uid)) {
            sendJson(r, envelope(100, "code already used", JsonNull.INSTANCE));
            return;
        }
        JsonObject user = usersByUid.get(uid);
        if (user != null) user.addProperty("diamonds", num(user, "diamonds", 0) + num(found, "diamonds", 0));
        JsonObject dialog = new JsonObject();
        dialog.add("title", i8(str(found, "title", "")));
        dialog.add("content", i8(str(found, "content", "")));
        dialog.add("okBtn", i8(str(found, "okBtn", "OK")));
        // billing: the link the OK button opens (the app's user refresh), when the code names one
        if (found.has("onBtnOkUri")) dialog.addProperty("onBtnOkUri", str(found, "onBtnOkUri", ""));
        sendJson(r, ok(dialog));
    }

    private void record(Req r) {
        JsonObject e = new JsonObject();
        e.addProperty("path", r.path);
        e.addProperty("uid", uidOf(r));
        e.addProperty("body", r.body);
        events.add(e);
    }

    // ---------------------------------------------------------------- S3 host

    private JsonObject firstPage() {
        for (JsonElement h : arr(data, "theaterHomes")) {
            for (JsonElement p : arr(h.getAsJsonObject(), "pages")) return p.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject page(long pageId) {
        for (JsonElement h : arr(data, "theaterHomes")) {
            for (JsonElement p : arr(h.getAsJsonObject(), "pages")) {
                if (num(p.getAsJsonObject(), "pageId", -1) == pageId) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of a board: DynamicNodeData{data [node JSON strings], num, version, next, pageId}. */
    private JsonObject nodePage(JsonObject page, int pageIdx) {
        List<JsonObject> dramas = new ArrayList<>();
        JsonArray ids = arr(page, "dramas");
        if (ids.size() == 0) dramas.addAll(allDramas());
        else for (JsonElement id : ids) {
            JsonObject d = drama(id.getAsString());
            if (d != null) dramas.add(d);
        }
        int size = (int) num(page, "pageSize", 10);
        int from = (pageIdx - 1) * size;
        JsonArray nodes = new JsonArray();
        // home: a board's first page starts with its head nodes (section title, banner ...) from boardHeads.
        if (pageIdx == 1) nodes.addAll(boardHead(page));
        for (int i = from; i < Math.min(dramas.size(), from + size); i++) {
            JsonObject d = dramas.get(i);
            JsonObject node = new JsonObject();
            node.addProperty("type", 1);
            node.addProperty("style", 0);
            JsonObject nd = new JsonObject();
            nd.addProperty("id", num(d, "id", 0));
            nd.addProperty("title", str(d, "title", ""));
            nd.addProperty("total_episodes", arr(d, "episodes").size());
            nd.addProperty("cover_url", str(d, "cover_url", ""));
            nd.addProperty("source_drama_id", str(d, "source_drama_id", ""));
            node.add("data", nd);
            nodes.add(gson.toJson(node));
        }
        JsonObject out = new JsonObject();
        out.add("data", nodes);
        out.addProperty("num", nodes.size());
        out.addProperty("version", num(page, "version", 1));
        out.addProperty("next", from + size < dramas.size() ? pageIdx + 1 : 0);
        out.addProperty("pageId", num(page, "pageId", 0));
        return out;
    }

    private JsonObject novel(String id) {
        for (JsonElement e : arr(data, "novels")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "id", "").equals(id)) return n;
        }
        return null;
    }

    private void resource(Req r) throws IOException {
        String path = decode(r.path.startsWith("/") ? r.path.substring(1) : r.path);
        java.util.regex.Matcher m;
        if ((m = java.util.regex.Pattern.compile("^[^/]+/[^/]+/dnl_(\\d+)_(\\d+)_(\\d+)\\.json$").matcher(path)).matches()) {
            JsonObject page = page(Long.parseLong(m.group(1)));
            if (page == null || num(page, "version", 1) != Long.parseLong(m.group(2))) {
                send(r.ex, 404, "text/plain", "no such board");
                return;
            }
            sendJson(r, ok(nodePage(page, Integer.parseInt(m.group(3)))));
            return;
        }
        if ((m = java.util.regex.Pattern.compile("^info/([^/]+?)_r\\.json$").matcher(path)).matches()) {
            JsonObject d = drama(m.group(1));
            sendJson(r, ok(dramaList(d == null ? Collections.emptyList() : related(m.group(1), null))));
            return;
        }
        if ((m = java.util.regex.Pattern.compile("^info/([^/]+)\\.json$").matcher(path)).matches()) {
            JsonObject d = drama(m.group(1));
            if (d != null) {
                sendJson(r, ok(dramaInfo(d, true)));
                return;
            }
            JsonObject n = novel(m.group(1));
            if (n != null && n.has("info")) {
                sendJson(r, ok(n.get("info")));
                return;
            }
            send(r.ex, 404, "text/plain", "not found");
            return;
        }
        if ((m = java.util.regex.Pattern.compile("^[^/]+/[^/]+/(u_drama_recommends|drama_recommends|search_recommends)_(.+)\\.json$").matcher(path)).matches()) {
            String tag = m.group(2);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject d : allDramas()) if (tags(d).contains(tag) || "all".equals(tag)) hits.add(d);
            if (m.group(1).equals("search_recommends")) {
                JsonObject page = new JsonObject();
                JsonArray ids = new JsonArray();
                for (JsonObject d : hits) ids.add(str(d, "id", ""));
                page.add("dramas", ids);
                page.addProperty("pageSize", Math.max(1, hits.size()));
                sendJson(r, ok(nodePage(page, 1)));
            } else {
                sendJson(r, ok(dramaList(hits)));
            }
            return;
        }
        if (path.endsWith("webReourcesPack.json")) {
            JsonObject pack = new JsonObject();
            pack.addProperty("version", num(data, "webPackVersion", 0));
            pack.add("resourcesList", data.has("webResources") ? data.get("webResources") : new JsonArray());
            send(r.ex, 200, "application/json", gson.toJson(pack));
            return;
        }
        // s3n novels: /{novelId} is the novel, /{novelId}.json its chapter list.
        JsonObject n = novel(path);
        if (n != null) {
            send(r.ex, 200, "application/json", gson.toJson(n.has("info") ? n.get("info") : n));
            return;
        }
        if (path.endsWith(".json") && (n = novel(path.substring(0, path.length() - 5))) != null) {
            send(r.ex, 200, "application/json", gson.toJson(novelEpisodes(n)));
            return;
        }
        String chapterNovel = r.q("data_path", "");
        if (!chapterNovel.isEmpty() && (n = novel(chapterNovel)) != null) {
            JsonObject content = chapterContent(n, r.header("episode_id"));
            if (content != null) {
                send(r.ex, 200, "application/json", gson.toJson(content));
                return;
            }
        }
        JsonObject resources = data.has("resources") ? data.getAsJsonObject("resources") : new JsonObject();
        if (resources.has(path)) {
            JsonElement v = resources.get(path);
            send(r.ex, 200, "application/json", v.isJsonPrimitive() ? v.getAsString() : gson.toJson(v));
            return;
        }
        send(r.ex, 404, "text/plain", "not found: " + path);
    }

    private JsonObject novelEpisodes(JsonObject n) {
        JsonArray chapters = new JsonArray();
        int order = 0;
        for (JsonElement ce : arr(n, "chapters")) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject ch = new JsonObject();
            ch.addProperty("novel_id", str(n, "id", ""));
            ch.addProperty("episode_id", str(c, "id", String.valueOf(order + 1)));
            ch.addProperty("title", str(c, "title", ""));
            ch.addProperty("author", str(n, "author", ""));
            ch.addProperty("lock", num(c, "lock", 0));
            ch.addProperty("order", order++);
            ch.addProperty("resUrl", str(n, "id", ""));
            chapters.add(ch);
        }
        JsonObject out = new JsonObject();
        out.add("data", chapters);
        out.addProperty("novel_id", str(n, "id", ""));
        out.addProperty("total", chapters.size());
        out.addProperty("updateTime", num(n, "updateTime", 0));
        return out;
    }

    private JsonObject chapterContent(JsonObject n, String episodeId) {
        if (episodeId == null) return null;
        for (JsonElement ce : novelEpisodes(n).getAsJsonArray("data")) {
            JsonObject ch = ce.getAsJsonObject();
            if (!str(ch, "episode_id", "").equals(episodeId)) continue;
            for (JsonElement src : arr(n, "chapters")) {
                JsonObject c = src.getAsJsonObject();
                if (str(c, "id", "").equals(episodeId)) {
                    JsonObject out = new JsonObject();
                    out.add("chapter", ch);
                    out.addProperty("content", str(c, "content", ""));
                    out.addProperty("contentX", "");
                    out.add("other", new JsonObject());
                    return out;
                }
            }
        }
        return null;
    }

    private void media(Req r) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/media/(\\d+)/(\\d+)\\.m3u8$").matcher(r.path);
        if (!m.matches() || drama(m.group(1)) == null) {
            send(r.ex, 404, "text/plain", "not found");
            return;
        }
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
                + "#EXTINF:10.0,drama " + m.group(1) + " episode " + m.group(2) + "\n"
                + "seg_" + m.group(1) + "_" + m.group(2) + "_0.ts\n#EXT-X-ENDLIST\n";
        send(r.ex, 200, "application/vnd.apple.mpegurl", playlist);
    }

    // ---------------------------------------------------------------- module sources

    private JsonObject moduleDef(String id) {
        if (!data.has("modules")) return null;
        for (JsonElement me : arr(data.getAsJsonObject("modules"), "list")) {
            if (str(me.getAsJsonObject(), "id", "").equals(id)) return me.getAsJsonObject();
        }
        return null;
    }

    /** POST /module/{id}/{action}: params in the AES "data" header, reply {ret:200, data: AES(JSON)}. */
    private void module(Req r) throws IOException {
        String[] parts = r.path.split("/");
        if (parts.length < 4) {
            send(r.ex, 404, "text/plain", "no module");
            return;
        }
        JsonObject m = moduleDef(parts[2]);
        String action = parts[3];
        if (m == null) {
            send(r.ex, 404, "text/plain", "no module");
            return;
        }
        String iv = str(m, "a", "");
        String key = str(m, "b", "");
        JsonObject params;
        try {
            params = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, iv, key, Base64.getDecoder().decode(r.header("data")))).getAsJsonObject();
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            JsonObject bad = new JsonObject();
            bad.addProperty("ret", 400);
            bad.addProperty("msg", "bad data");
            send(r.ex, 200, "application/json", gson.toJson(bad));
            return;
        }
        List<JsonObject> dramas = new ArrayList<>();
        for (JsonElement e : arr(m, "dramas")) dramas.add(e.getAsJsonObject());
        JsonObject result = new JsonObject();
        switch (action) {
            case "search": {
                String kw = str(params, "keyword", "").toLowerCase(Locale.ROOT);
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject d : dramas) if (!kw.isEmpty() && str(d, "name", "").toLowerCase(Locale.ROOT).contains(kw)) hits.add(d);
                result.add("items", pageOf(hits, params));
                break;
            }
            case "detail": {
                String id = str(params, "id", str(params, "video_id", ""));
                JsonObject d = null;
                for (JsonObject x : dramas) if (str(x, "id", "").equals(id)) d = x;
                if (d == null) {
                    sendModule(r, iv, key, 404, null);
                    return;
                }
                result = moduleDrama(d);
                break;
            }
            case "episode": {
                String id = str(params, "video_id", str(params, "id", ""));
                JsonObject d = null;
                for (JsonObject x : dramas) if (str(x, "id", "").equals(id)) d = x;
                if (d == null) {
                    sendModule(r, iv, key, 404, null);
                    return;
                }
                List<JsonObject> eps = new ArrayList<>();
                int sort = 1;
                for (JsonElement ee : arr(d, "episodes")) {
                    JsonObject e = ee.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", num(e, "id", sort));
                    item.addProperty("title", str(e, "title", "EP " + sort));
                    item.addProperty("sort", sort);
                    item.addProperty("source_path", mediaUrl((int) num(d, "id", 0), (int) num(e, "id", sort)));
                    eps.add(item);
                    sort++;
                }
                if ("desc".equals(str(params, "sort_type", "asc"))) Collections.reverse(eps);
                result.addProperty("total", eps.size());
                result.add("items", pageOf(eps, params));
                break;
            }
            case "banner": {
                JsonArray items = new JsonArray();
                for (JsonObject d : dramas) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", num(d, "id", 0));
                    b.addProperty("jump_type", 13);
                    b.addProperty("video_id", num(d, "id", 0));
                    b.addProperty("title", str(d, "name", ""));
                    b.addProperty("thumb", str(d, "thumb", ""));
                    items.add(b);
                }
                result.add("items", items);
                break;
            }
            default: {
                // Lists (recommends, ranking, mustlook, hotquery, popular, category_filter...).
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject d : dramas) list.add(moduleDrama(d));
                result.add("items", pageOf(list, params));
                break;
            }
        }
        sendModule(r, iv, key, 200, result);
    }

    private JsonObject moduleDrama(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("episodes");
        return o;
    }

    private JsonArray pageOf(List<JsonObject> list, JsonObject params) {
        int page = Math.max(1, parseInt(str(params, "page", "1"), 1));
        int limit = Math.max(1, parseInt(str(params, "limit", "20"), 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) out.add(list.get(i));
        return out;
    }

    private void sendModule(Req r, String iv, String key, int ret, JsonObject result) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", ret);
        try {
            reply.addProperty("data", result == null ? "" : Base64.getEncoder().encodeToString(
                    aes(Cipher.ENCRYPT_MODE, iv, key, gson.toJson(result).getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.GeneralSecurityException e) {
            reply.addProperty("ret", 500);
        }
        send(r.ex, 200, "application/json", gson.toJson(reply));
    }

    /** AES/CBC/PKCS5 (= PKCS7 for AES blocks); key b, IV a, as the module config names them. */
    private static String aes(int mode, String iv, String key, byte[] input) throws java.security.GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] out = cipher.doFinal(input);
        return mode == Cipher.DECRYPT_MODE ? new String(out, StandardCharsets.UTF_8) : new String(out, StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject ok(JsonElement payload) {
        return envelope(0, "ok", payload);
    }

    private static JsonObject envelope(int code, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", payload);
        return o;
    }

    private static JsonObject i8(String text) {
        JsonObject data = new JsonObject();
        for (String lang : new String[]{"en", "zh", "zh-hk", "zh-tw"}) data.addProperty(lang, text);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private void sendJson(Req r, JsonObject body) throws IOException {
        send(r.ex, 200, "application/json", gson.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, JsonObject body) throws IOException {
        send(ex, status, type, body.toString());
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String name, String def) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : def;
    }

    private static long num(JsonObject o, String name, long def) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || !e.isJsonPrimitive()) return def;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- errors

    private void refused(Req r, int[] statusAndCode) throws IOException {
        send(r.ex, statusAndCode[0], "application/json",
                envelope(statusAndCode[1], "refused", JsonNull.INSTANCE));
    }

    // ---------------------------------------------------------------- home

    /** The head nodes of a board (boardHeads[pageId]), each as the node JSON string the client parses. */
    private JsonArray boardHead(JsonObject page) {
        JsonArray out = new JsonArray();
        JsonObject heads = data.has("boardHeads") ? data.getAsJsonObject("boardHeads") : new JsonObject();
        String key = String.valueOf(num(page, "pageId", -1));
        if (heads.has(key)) for (JsonElement node : heads.getAsJsonArray(key)) out.add(gson.toJson(node));
        if (extraBoardHeads.containsKey(key)) for (JsonElement node : extraBoardHeads.get(key)) out.add(gson.toJson(node));
        return out;
    }

    // ---------------------------------------------------------------- search: hot words, rankings, novel modules, S3 lists

    /** Serves the search, ranking and list resources of the data; false when the path is none of them. */
    private boolean searchLists(Req r) throws IOException {
        String path = decode(r.path.startsWith("/") ? r.path.substring(1) : r.path);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[^/]+/[^/]+/search_recommends_(.+)\\.json$").matcher(path);
        JsonObject hotWords = data.has("searchRecommends") ? data.getAsJsonObject("searchRecommends") : new JsonObject();
        if (m.matches() && hotWords.has(m.group(1))) {
            // The hot dramas of a content tag, as one page of drama nodes.
            JsonObject page = new JsonObject();
            JsonArray ids = hotWords.getAsJsonArray(m.group(1));
            page.add("dramas", ids);
            page.addProperty("pageSize", Math.max(1, ids.size()));
            sendJson(r, ok(nodePage(page, 1)));
            return true;
        }
        JsonObject ranks = data.has("ranks") ? data.getAsJsonObject("ranks") : new JsonObject();
        if (ranks.has(path)) {
            // A ranking config (RankConfig), raw as ApiRepo.resString reads it.
            send(r.ex, 200, "application/json", gson.toJson(ranks.get(path)));
            return true;
        }
        if (path.startsWith("novel/")) {
            novelModule(r, path);
            return true;
        }
        JsonObject lists = data.has("s3Lists") ? data.getAsJsonObject("s3Lists") : new JsonObject();
        if (lists.has(path)) {
            // One page of an S3 drama list (NovelListBean): the listed dramas and the path of the next page.
            JsonObject list = lists.getAsJsonObject(path);
            JsonArray novels = new JsonArray();
            for (JsonElement id : arr(list, "dramas")) {
                JsonObject d = drama(id.getAsString());
                if (d == null) continue;
                JsonObject n = new JsonObject();
                n.addProperty("id", "s3d__" + str(d, "id", ""));
                n.addProperty("drama_id", str(d, "id", ""));
                n.addProperty("title", str(d, "title", ""));
                n.addProperty("cover_url", str(d, "cover_url", ""));
                n.addProperty("introduction", str(d, "introduction", ""));
                n.addProperty("author", str(d, "author", ""));
                n.addProperty("tags", str(d, "tags", ""));
                n.addProperty("total_episodes", arr(d, "episodes").size());
                n.addProperty("contentType", 0);
                novels.add(n);
            }
            JsonObject page = new JsonObject();
            page.addProperty("id", path);
            page.addProperty("version", num(list, "version", 1));
            page.add("data", novels);
            if (list.has("nextPath")) page.addProperty("nextPath", str(list, "nextPath", ""));
            sendJson(r, ok(page));
            return true;
        }
        return false;
    }

    /** The novel modules of the data (novelModules.list): their actions at novel/{id}/{action} on this server. */
    private void novelModules(JsonObject map) {
        JsonObject nm = data.has("novelModules") ? data.getAsJsonObject("novelModules") : new JsonObject();
        for (JsonElement me : arr(nm, "list")) {
            JsonObject m = me.getAsJsonObject();
            String id = str(m, "id", "");
            JsonObject module = new JsonObject();
            module.addProperty("id", id);
            module.addProperty("prex", str(m, "prex", id));
            module.addProperty("name", str(m, "name", id));
            JsonObject actions = new JsonObject();
            for (JsonElement ae : arr(m, "actions")) {
                JsonObject urlPath = new JsonObject();
                urlPath.addProperty("host", baseUrl());
                urlPath.addProperty("path", "/novel/" + id + "/" + ae.getAsString());
                urlPath.addProperty("dataType", "json");
                urlPath.addProperty("queryParams", "");
                actions.add(ae.getAsString(), urlPath);
            }
            module.add("actions", actions);
            module.add("basicHeaders", new JsonObject());
            module.add("basicParams", new JsonObject());
            module.add("other", new JsonObject());
            map.add(id, module);
        }
    }

    /** GET novel/{id}/search?keyword&page: {code 0, data [books whose name or author holds the keyword]}, pageSize a page. */
    private void novelModule(Req r, String path) throws IOException {
        String[] parts = path.split("/");
        JsonObject m = null;
        for (JsonElement me : arr(data.has("novelModules") ? data.getAsJsonObject("novelModules") : null, "list")) {
            if (parts.length == 3 && str(me.getAsJsonObject(), "id", "").equals(parts[1])) m = me.getAsJsonObject();
        }
        if (m == null || !"search".equals(parts[2])) {
            send(r.ex, 404, "text/plain", "no such novel module action");
            return;
        }
        String kw = r.q("keyword", r.q("searchkey", "")).toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement be : arr(m, "books")) {
            JsonObject b = be.getAsJsonObject();
            if (!kw.isEmpty() && (str(b, "xsName", "").toLowerCase(Locale.ROOT).contains(kw)
                    || str(b, "xsAuthor", "").toLowerCase(Locale.ROOT).contains(kw))) hits.add(b);
        }
        int size = (int) Math.max(1, num(m, "pageSize", 10));
        int page = Math.max(1, parseInt(r.q("page", "1"), 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) out.add(hits.get(i));
        if (m.has("html") && m.get("html").getAsBoolean()) {
            // An HTML result page: one item a book (link to the book, name, author, cover, intro).
            StringBuilder html = new StringBuilder("<html><body><ul>");
            for (JsonElement be : out) {
                JsonObject b = be.getAsJsonObject();
                html.append("<li class=\"result-item\"><a href=\"/book/").append(esc(str(b, "_id", ""))).append(".html\">")
                        .append("<img src=\"").append(esc(str(b, "xsCover", ""))).append("\"/><h3>")
                        .append(esc(str(b, "xsName", ""))).append("</h3></a><span class=\"author\">")
                        .append(esc(str(b, "xsAuthor", ""))).append("</span><p class=\"intro\">")
                        .append(esc(str(b, "xsIntro", ""))).append("</p></li>");
            }
            send(r.ex, 200, "text/html", html.append("</ul></body></html>").toString());
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", out);
        send(r.ex, 200, "application/json", gson.toJson(reply));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // billing: POST /api/acknowledgePurchasesV1 {purchases [{purchaseToken, products, signature}], uid, pkg}.
    // A subscription token the store issued for that product, reported once, extends the user's subscription.
    private void acknowledgePurchases(Req r) throws IOException {
        record(r);
        JsonObject body = r.json();
        JsonObject user = usersByUid.get(str(body, "uid", uidOf(r)));
        if (user == null) {
            sendJson(r, envelope(130, "unknown user", JsonNull.INSTANCE));
            return;
        }
        for (JsonElement e : arr(body, "purchases")) {
            JsonObject p = e.getAsJsonObject();
            String token = str(p, "purchaseToken", "");
            JsonArray products = arr(p, "products");
            String product = products.size() > 0 ? products.get(0).getAsString() : "";
            JsonObject s = sku(product);
            if (!product.equals(purchases.get(token)) || s == null || !s.has("isSubs") || !s.get("isSubs").getAsBoolean()
                    || !usedTokens.add(token)) continue;
            long now = System.currentTimeMillis() / 1000;
            long base = Math.max(now, num(user, "subs_goldvip_expired", 0));
            user.addProperty("subs_goldvip_expired", base + num(s, "days", 30) * 86400L);
        }
        sendJson(r, ok(JsonNull.INSTANCE));
    }

    // ---------------------------------------------------------------- routes

    /** A share text template by its path (the language is part of the file name); 404 when the data has none. */
    private void shareTemplate(Req r) throws IOException {
        String path = decode(r.path.substring(1));
        JsonObject share = data.has("share") ? data.getAsJsonObject("share") : new JsonObject();
        JsonObject templates = share.has("templates") ? share.getAsJsonObject("templates") : new JsonObject();
        if (!templates.has(path)) {
            send(r.ex, 404, "text/plain", "not found: " + path);
            return;
        }
        send(r.ex, 200, "application/json", gson.toJson(templates.get(path)));
    }

    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();

    /** A Google account per token: created (reg_flag true) on its first sign-in, found again after. */
    private void googleAuth(Req r) throws IOException {
        JsonObject body = r.json();
        String token = str(body, "google_authtoken", "");
        boolean created = false;
        JsonObject user = usersByToken.get(token);
        if (user == null) {
            long id = userSeq.incrementAndGet();
            user = new JsonObject();
            user.addProperty("uid", "g" + id);
            user.addProperty("_id", id);
            user.addProperty("nickname", str(body, "nickname", "").isEmpty() ? "User " + id : str(body, "nickname", ""));
            user.addProperty("email", str(body, "email", ""));
            user.addProperty("vip", 0);
            user.addProperty("vip_expired", 0);
            user.addProperty("diamonds", 0);
            user.addProperty("did", str(body, "did", ""));
            user.addProperty("login_platform", "google");
            user.addProperty("google_authtoken", token);
            user.addProperty("registertime", System.currentTimeMillis() / 1000);
            usersByToken.put(token, user);
            usersByUid.put("g" + id, user);
            created = true;
        }
        JsonObject result = new JsonObject();
        result.add("user", user);
        result.addProperty("reg_flag", created);
        sendJson(r, ok(new com.google.gson.JsonPrimitive(Booster.x1(gson.toJson(result)))));
    }

    /** The in-app push detail with this dataid from the data's "pushDetails", or null. */
    private JsonObject pushDetail(String id) {
        for (JsonElement e : arr(data, "pushDetails")) {
            if (str(e.getAsJsonObject(), "dataid", "").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- store: novel service (WV)

    private JsonObject wvStore() {
        return data.has("wvStore") ? data.getAsJsonObject("wvStore") : new JsonObject();
    }

    /** A request value: the query first, then a form body (the POST routes send form fields). */
    private static String wvParam(Req r, String name, String def) {
        String v = r.query.get(name);
        if (v != null) return v;
        if (r.body != null && !r.body.isEmpty() && !r.body.trim().startsWith("{")) {
            for (String part : r.body.split("&")) {
                int i = part.indexOf('=');
                if (i > 0 && decode(part.substring(0, i)).equals(name)) return decode(part.substring(i + 1));
            }
        }
        return def;
    }

    private List<JsonObject> wvBooks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(wvStore(), "books")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject wvBook(String bookId) {
        for (JsonObject b : wvBooks()) if (str(b, "bookid", "").equals(bookId)) return b;
        return null;
    }

    private static boolean wvFinished(JsonObject b) {
        return "03".equals(str(b, "status", ""));
    }

    /** The channel (pindao) a category belongs to, 0 when the category is unknown. */
    private long wvChannelOf(long categoryId) {
        for (JsonElement ce : arr(wvStore(), "channels")) {
            JsonObject c = ce.getAsJsonObject();
            for (JsonElement ke : arr(c, "categories")) {
                if (num(ke.getAsJsonObject(), "id", -1) == categoryId) return num(c, "id", 0);
            }
        }
        return 0;
    }

    private String wvCategoryName(long categoryId) {
        for (JsonElement ce : arr(wvStore(), "channels")) {
            for (JsonElement ke : arr(ce.getAsJsonObject(), "categories")) {
                JsonObject k = ke.getAsJsonObject();
                if (num(k, "id", -1) == categoryId) return str(k, "name", "");
            }
        }
        return "";
    }

    private static long wvPopularity(JsonObject b) {
        return parseInt(str(b, "popularity", "0"), 0);
    }

    /** A book as the board, category and tag lists carry it (WVDataListBean, BoardBookInfo). */
    private JsonObject wvListBook(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("bookid", str(b, "bookid", ""));
        o.addProperty("newBookName", str(b, "name", ""));
        o.addProperty("authorName", str(b, "author", ""));
        o.addProperty("cover", str(b, "cover", ""));
        o.addProperty("intro", str(b, "intro", ""));
        o.addProperty("categoryName", wvCategoryName(num(b, "category", -1)));
        o.addProperty("wordCount", str(b, "wordCount", ""));
        o.addProperty("popularity", str(b, "popularity", ""));
        o.addProperty("online", str(b, "online", ""));
        o.addProperty("grade", str(b, "grade", ""));
        o.addProperty("bookStatue", str(b, "status", ""));
        o.addProperty("bookStatus", wvFinished(b) ? 1 : 0);
        return o;
    }

    private JsonArray wvListBooks(List<JsonObject> books) {
        JsonArray a = new JsonArray();
        for (JsonObject b : books) a.add(wvListBook(b));
        return a;
    }

    private static <T> List<T> wvSlice(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (page < 1 || size < 1 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** bookStatus 1 keeps the ongoing books, 2 the finished ones, anything else all. */
    private static boolean wvStatusMatches(JsonObject b, String bookStatus) {
        if ("1".equals(bookStatus)) return !wvFinished(b);
        if ("2".equals(bookStatus)) return wvFinished(b);
        return true;
    }

    /** sortType 1 orders by grade, anything else by popularity (most first). */
    private static void wvSort(List<JsonObject> books, String sortType) {
        if ("1".equals(sortType)) {
            books.sort((a, b) -> Double.compare(parseDouble(str(b, "grade", "0")), parseDouble(str(a, "grade", "0"))));
        } else {
            books.sort((a, b) -> Long.compare(wvPopularity(b), wvPopularity(a)));
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private JsonObject wvBoard(long boardId) {
        for (JsonElement e : arr(wvStore(), "boards")) {
            JsonObject bd = e.getAsJsonObject();
            if (num(bd, "id", -1) == boardId) return bd;
        }
        return null;
    }

    private List<JsonObject> wvBoardBooks(JsonObject board) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : arr(board, "books")) {
            JsonObject b = wvBook(id.getAsString());
            if (b != null) out.add(b);
        }
        return out;
    }

    private boolean wvRoute(Req r) throws IOException {
        String p = r.path;
        JsonObject store = wvStore();
        String catePath = str(store, "catePath", "");
        if (!catePath.isEmpty() && decode(p).equals("/" + catePath)) {
            send(r.ex, 200, "application/json", gson.toJson(wvCateConfig()));
            return true;
        }
        JsonObject homePages = store.has("homePages") ? store.getAsJsonObject("homePages") : new JsonObject();
        String homePath = decode(p).substring(1);
        if (homePages.has(homePath)) {
            sendJson(r, wvHomePage(num(homePages.getAsJsonObject(homePath), "type", 0)));
            return true;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/wv/volume/([^/]+)\\.json$").matcher(p);
        if (m.matches()) {
            JsonObject b = wvBook(m.group(1));
            if (b == null) send(r.ex, 404, "text/plain", "not found");
            else sendJson(r, wvVolumes(b));
            return true;
        }
        switch (p) {
            case "/cx/new/indexys":
            case "/cx/refreshbd":
                wvBoards(r);
                return true;
            case "/cx/index/getMore":
            case "/cx/morebdbooks":
                wvMoreBoard(r);
                return true;
            case "/cx/indexysLikeMore":
                wvLikeMore(r);
                return true;
            case "/cx/new/catelistnew":
                wvCateList(r);
                return true;
            case "/tag/getTagBooks":
                wvTagBooks(r);
                return true;
            case "/cx/new/rankList":
                wvRankList(r);
                return true;
            case "/cx/searchbooks":
                wvSearch(r);
                return true;
            case "/cx/bookDetailYS":
                wvDetail(r);
                return true;
            case "/cx/itf/getCDNVolume":
                wvCdnVolume(r);
                return true;
            case "/cx/itf/getvolume": {
                JsonObject b = wvBook(wvParam(r, "bookId", ""));
                if (b == null) send(r.ex, 404, "text/plain", "not found");
                else sendJson(r, wvVolumes(b));
                return true;
            }
            case "/cx/itf/isChapterUpdate":
                wvChapterUpdate(r);
                return true;
            case "/cx/itf/chapterRead":
            case "/cx/itf/chapterReadNew":
                wvChapter(r);
                return true;
            case "/interface/list":
                wvInterfaces(r);
                return true;
            default:
                return false;
        }
    }

    /**
     * A bookstore home page (the resource path of a "homePages" entry): the boards of its channel as list boards
     * (flag 5), each with its books, as the store's page parser (doAnalyseForClubs) reads them.
     */
    private JsonObject wvHomePage(long type) {
        JsonArray boards = new JsonArray();
        for (JsonElement e : arr(wvStore(), "boards")) {
            JsonObject bd = e.getAsJsonObject();
            if (num(bd, "type", 0) != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", num(bd, "id", 0));
            o.addProperty("flag", 5);
            o.addProperty("name", str(bd, "name", ""));
            o.addProperty("showCount", num(bd, "showCount", 0));
            o.addProperty("show", num(bd, "show", 0));
            o.addProperty("actionUrl", str(bd, "actionUrl", ""));
            o.add("list", wvListBooks(wvBoardBooks(bd)));
            boards.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("bangdan", boards);
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("t", System.currentTimeMillis() / 1000);
        out.add("data", d);
        return out;
    }

    /** The boards of one channel ("type"), each with its books, as BoardViewModel parses them. */
    private void wvBoards(Req r) throws IOException {
        int type = parseInt(wvParam(r, "type", "0"), 0);
        JsonArray boards = new JsonArray();
        int index = 0;
        for (JsonElement e : arr(wvStore(), "boards")) {
            JsonObject bd = e.getAsJsonObject();
            if (num(bd, "type", 0) != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", num(bd, "id", 0));
            o.addProperty("flag", num(bd, "flag", 1));
            o.addProperty("index", index++);
            o.addProperty("name", str(bd, "name", ""));
            o.addProperty("actionName", str(bd, "actionName", ""));
            o.addProperty("actionUrl", str(bd, "actionUrl", ""));
            o.addProperty("showCount", num(bd, "showCount", 0));
            o.addProperty("show", num(bd, "show", 0));
            o.add("list", wvListBooks(wvBoardBooks(bd)));
            boards.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", boards);
        sendJson(r, out);
    }

    /** One page of a board's books (bdId, pageNo, pageSize; 10 a page unless asked). */
    private void wvMoreBoard(Req r) throws IOException {
        JsonObject bd = wvBoard(parseInt(wvParam(r, "bdId", "-1"), -1));
        int page = parseInt(wvParam(r, "pageNo", "1"), 1);
        int size = parseInt(wvParam(r, "pageSize", "10"), 10);
        JsonObject out = new JsonObject();
        if (bd == null) {
            out.addProperty("code", 140);
            out.addProperty("msg", "no such board");
        } else {
            out.addProperty("code", 0);
            out.addProperty("pageNo", page);
            out.add("list", wvListBooks(wvSlice(wvBoardBooks(bd), page, size)));
        }
        sendJson(r, out);
    }

    /** Guess-you-like pages: every book by popularity, 6 a page from "index". */
    private void wvLikeMore(Req r) throws IOException {
        List<JsonObject> books = wvBooks();
        wvSort(books, "0");
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", wvListBooks(wvSlice(books, parseInt(wvParam(r, "index", "1"), 1), 6)));
        sendJson(r, out);
    }

    private JsonObject wvListReply(List<JsonObject> books, int page, int size) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("curpage", page);
        out.add("data", wvListBooks(wvSlice(books, page, size)));
        return out;
    }

    /** Books of a category (flid; 0 all of the channel pindaoId), by bookStatus and sortType, paged by curpage. */
    private void wvCateList(Req r) throws IOException {
        long flid = parseInt(wvParam(r, "flid", "0"), 0);
        String status = wvParam(r, "bookStatus", "0");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : wvBooks()) {
            if (flid != 0 && num(b, "category", -1) != flid) continue;
            if (wvStatusMatches(b, status)) hits.add(b);
        }
        wvSort(hits, wvParam(r, "sortType", "0"));
        sendJson(r, wvListReply(hits, parseInt(wvParam(r, "curpage", "1"), 1), parseInt(wvParam(r, "pageSize", "20"), 20)));
    }

    /** Books carrying a tag (tagId), within a channel (pindaoId, 0 any), a status and a word-count range (0 no bound). */
    private void wvTagBooks(Req r) throws IOException {
        long tagId = parseInt(wvParam(r, "tagId", "0"), 0);
        long pindao = parseInt(wvParam(r, "pindaoId", "0"), 0);
        String status = wvParam(r, "bookStatus", "0");
        long min = parseInt(wvParam(r, "wordCountMin", "0"), 0);
        long max = parseInt(wvParam(r, "wordCountMax", "0"), 0);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : wvBooks()) {
            boolean tagged = false;
            for (JsonElement t : arr(b, "tags")) if (t.getAsLong() == tagId) tagged = true;
            if (!tagged || !wvStatusMatches(b, status)) continue;
            if (pindao != 0 && wvChannelOf(num(b, "category", -1)) != pindao) continue;
            long words = num(b, "words", 0);
            if ((min > 0 && words < min) || (max > 0 && words > max)) continue;
            hits.add(b);
        }
        wvSort(hits, wvParam(r, "sortType", "0"));
        sendJson(r, wvListReply(hits, parseInt(wvParam(r, "curpage", "1"), 1), parseInt(wvParam(r, "pageSize", "20"), 20)));
    }

    /** A ranking (bdid = a board) ordered by popularity, paged by curpage (BookRankingsListBean). */
    private void wvRankList(Req r) throws IOException {
        JsonObject bd = wvBoard(parseInt(wvParam(r, "bdid", "-1"), -1));
        int page = parseInt(wvParam(r, "curpage", "1"), 1);
        JsonObject out = new JsonObject();
        if (bd == null) {
            out.addProperty("code", 140);
            out.addProperty("info", "no such ranking");
        } else {
            List<JsonObject> books = wvBoardBooks(bd);
            wvSort(books, "0");
            JsonObject d = new JsonObject();
            d.addProperty("index", page);
            d.add("dataList", wvListBooks(wvSlice(books, page, parseInt(wvParam(r, "pageSize", "20"), 20))));
            out.addProperty("code", 0);
            out.addProperty("pageIndex", page);
            out.add("data", d);
        }
        sendJson(r, out);
    }

    /** Books whose name, author or category contains the keyword (SearchResultBean), 10 a page. */
    private void wvSearch(Req r) throws IOException {
        String q = wvParam(r, "keyword", "").trim().toLowerCase(Locale.ROOT);
        int page = parseInt(wvParam(r, "pageNo", "1"), 1);
        List<JsonObject> hits = new ArrayList<>();
        if (!q.isEmpty()) {
            for (JsonObject b : wvBooks()) {
                String hay = (str(b, "name", "") + "\n" + str(b, "author", "") + "\n"
                        + wvCategoryName(num(b, "category", -1))).toLowerCase(Locale.ROOT);
                if (hay.contains(q)) hits.add(b);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : wvSlice(hits, page, 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(b, "bookid", ""));
            o.addProperty("name", str(b, "name", ""));
            o.addProperty("author", str(b, "author", ""));
            o.addProperty("cover", str(b, "cover", ""));
            o.addProperty("summary", str(b, "intro", ""));
            o.addProperty("categoryName", wvCategoryName(num(b, "category", -1)));
            o.addProperty("grade", str(b, "grade", ""));
            o.addProperty("online", str(b, "online", ""));
            o.addProperty("popularity", str(b, "popularity", ""));
            o.addProperty("words", str(b, "wordCount", ""));
            o.addProperty("bookStatue", str(b, "status", ""));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("count", hits.size());
        out.addProperty("pageCount", (hits.size() + 9) / 10);
        out.addProperty("pageNo", page);
        out.add("list", list);
        sendJson(r, out);
    }

    private JsonObject wvBookVo(JsonObject b) {
        JsonArray chapters = arr(b, "chapters");
        JsonObject last = chapters.size() > 0 ? chapters.get(chapters.size() - 1).getAsJsonObject() : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("bookId", str(b, "bookid", ""));
        o.addProperty("bookName", str(b, "name", ""));
        o.addProperty("authorName", str(b, "author", ""));
        o.addProperty("bookImg", str(b, "cover", ""));
        o.addProperty("introduction", str(b, "intro", ""));
        o.addProperty("categoryName", wvCategoryName(num(b, "category", -1)));
        o.addProperty("wordCount", str(b, "wordCount", ""));
        o.addProperty("popularity", str(b, "popularity", ""));
        o.addProperty("online", str(b, "online", ""));
        o.addProperty("grade", str(b, "grade", ""));
        o.addProperty("bookStatue", str(b, "status", ""));
        o.addProperty("bookChapterCount", chapters.size());
        o.addProperty("lastUpdateChapterName", str(last, "name", ""));
        o.addProperty("lastUpdateChapterId", num(last, "id", 0));
        o.addProperty("lastUpdateChapterDate", str(b, "updateDate", ""));
        o.addProperty("updateDate", str(b, "updateDate", ""));
        o.addProperty("pindaoId", wvChannelOf(num(b, "category", -1)));
        o.addProperty("secCategoryNumber", num(b, "category", 0));
        return o;
    }

    /** The book (bookid) and the others of its category as "everyone looks" (BookDetailInfoBean); 404 when unknown. */
    private void wvDetail(Req r) throws IOException {
        JsonObject b = wvBook(wvParam(r, "bookid", ""));
        if (b == null) {
            send(r.ex, 404, "text/plain", "not found");
            return;
        }
        JsonArray others = new JsonArray();
        for (JsonObject o : wvBooks()) {
            if (o != b && num(o, "category", -1) == num(b, "category", -2)) others.add(wvBookVo(o));
        }
        JsonObject d = new JsonObject();
        d.add("bookVo", wvBookVo(b));
        d.add("everyoneLookBookList", others);
        d.add("otherBookList", new JsonArray());
        d.addProperty("vcontent", "");
        d.addProperty("vtitle", "");
        d.addProperty("tags", "");
        JsonObject out = new JsonObject();
        out.addProperty("code", "0");
        out.addProperty("novelId", "wv__" + str(b, "bookid", ""));
        out.add("data", d);
        sendJson(r, out);
    }

    /** Where a book's volume list lies (VolumeCdnInfo): the volume file this server serves, versioned by the chapter count. */
    private void wvCdnVolume(Req r) throws IOException {
        String bookId = wvParam(r, "bookId", "");
        JsonObject b = wvBook(bookId);
        JsonObject out = new JsonObject();
        if (b == null) {
            out.addProperty("error_code", "140");
            out.addProperty("error_msg", "no such book");
            out.add("data", new JsonObject());
        } else {
            JsonObject d = new JsonObject();
            d.addProperty("bookId", bookId);
            d.addProperty("version", arr(b, "chapters").size());
            d.addProperty("s3exist", 1);
            d.addProperty("cdnUrl", "wv/volume/" + bookId + ".json");
            out.addProperty("error_code", "0");
            out.addProperty("error_msg", "");
            out.add("data", d);
        }
        sendJson(r, out);
    }

    /** One volume holding the book's chapters in order (VolumeListBean, "chapters" form). */
    private JsonObject wvVolumes(JsonObject b) {
        JsonArray chapters = new JsonArray();
        int index = 0;
        for (JsonElement ce : arr(b, "chapters")) {
            JsonObject c = ce.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", num(c, "id", index + 1));
            o.addProperty("name", str(c, "name", ""));
            o.addProperty("chapterindex", index++);
            o.addProperty("wordCount", str(c, "content", "").length());
            o.addProperty("isVip", num(c, "isVip", 0));
            o.addProperty("bookid", str(b, "bookid", ""));
            o.addProperty("volumeId", 1);
            o.addProperty("updateDate", str(b, "updateDate", ""));
            chapters.add(o);
        }
        JsonObject volume = new JsonObject();
        volume.addProperty("name", str(b, "name", ""));
        volume.add("chapters", chapters);
        JsonArray list = new JsonArray();
        list.add(volume);
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("list", list);
        return out;
    }

    /** Whether the volume changed since volumeUpdate (the book's update time in seconds, "updateTime"). */
    private void wvChapterUpdate(Req r) throws IOException {
        JsonObject b = wvBook(wvParam(r, "bookId", ""));
        JsonObject out = new JsonObject();
        if (b == null) {
            out.addProperty("code", 140);
        } else {
            long updated = num(b, "updateTime", 0);
            out.addProperty("code", 0);
            out.addProperty("isUpdate", updated > parseInt(wvParam(r, "volumeUpdate", "0"), 0) ? 1 : 0);
            out.addProperty("updatetime", updated);
        }
        sendJson(r, out);
    }

    /** A chapter's text (ChapterReadBean); an unknown book or chapter gives error_code 140. */
    private void wvChapter(Req r) throws IOException {
        JsonObject b = wvBook(wvParam(r, "bookId", ""));
        String chapterId = wvParam(r, "chapterId", "");
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        if (b != null) {
            int index = 0;
            for (JsonElement ce : arr(b, "chapters")) {
                JsonObject c = ce.getAsJsonObject();
                String id = String.valueOf(num(c, "id", ++index));
                if (!id.equals(chapterId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", str(c, "name", ""));
                o.addProperty("isVip", String.valueOf(num(c, "isVip", 0)));
                o.addProperty("content", str(c, "content", ""));
                list.add(o);
            }
        }
        out.addProperty("error_code", list.size() > 0 ? "0" : "140");
        out.addProperty("error_msg", list.size() > 0 ? "" : "no such chapter");
        out.add("chapterList", list);
        sendJson(r, out);
    }

    /** The interface list (InterfaceBean): each key WvApiInterceptor routes, on this server at the path it serves. */
    private void wvInterfaces(Req r) throws IOException {
        String[][] routes = {
                {"16", "/cx/new/indexys"}, {"19", "/cx/refreshbd"}, {"22", "/cx/morebdbooks"}, {"24", "/cx/bookDetailYS"},
                {"27", "/cx/searchbooks"}, {"71", "/cx/itf/getvolume"}, {"72", "/cx/itf/isChapterUpdate"},
                {"85", "/cx/itf/chapterRead"}, {"94", "/cx/new/rankList"}, {"96", "/cx/new/catelistnew"},
                {"130", ""}, {"131", ""}, {"132", "/cx/itf/chapterReadNew"}, {"135", "/cx/indexysLikeMore"},
                {"141", "/cx/itf/getCDNVolume"}, {"177", "/tag/getTagBooks"}, {"200", "/cx/index/getMore"}};
        JsonObject map = new JsonObject();
        for (String[] route : routes) {
            JsonObject a = new JsonObject();
            a.addProperty("domainName", baseUrl());
            a.addProperty("requestAddress", route[1]);
            map.add(route[0], a);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("version", num(wvStore(), "interfaceVersion", 1));
        out.add("data", map);
        sendJson(r, out);
    }

    /**
     * The category page config (CateConfig) at "catePath": one page whose lists are the channels, each category
     * an entry opening its books (action wvCate: flid, then a status choice), and a tag list (action wvTag).
     */
    private JsonObject wvCateConfig() {
        JsonObject store = wvStore();
        JsonArray statusGroupChoices = new JsonArray();
        for (JsonElement se : arr(store, "statusFilters")) {
            JsonObject s = se.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("id", "status_" + str(s, "bookStatus", "0"));
            c.addProperty("title", str(s, "title", ""));
            JsonObject q = new JsonObject();
            q.addProperty("bookStatus", str(s, "bookStatus", "0"));
            c.add("querys", q);
            c.add("headers", new JsonObject());
            c.add("option", new JsonObject());
            statusGroupChoices.add(c);
        }
        JsonArray lists = new JsonArray();
        for (JsonElement che : arr(store, "channels")) {
            JsonObject ch = che.getAsJsonObject();
            JsonArray cates = new JsonArray();
            for (JsonElement ke : arr(ch, "categories")) {
                JsonObject k = ke.getAsJsonObject();
                String id = String.valueOf(num(k, "id", 0));
                JsonArray imgs = new JsonArray();
                for (JsonObject b : wvBooks()) {
                    if (num(b, "category", -1) == num(k, "id", -2) && imgs.size() < 2) imgs.add(str(b, "cover", ""));
                }
                JsonObject q = new JsonObject();
                q.addProperty("flid", id);
                q.addProperty("thirdCateId", "0");
                q.addProperty("sortType", "0");
                q.addProperty("pageSize", "20");
                q.addProperty("curpage", "1");
                cates.add(wvCateItem("cate_" + id, str(k, "name", ""), imgs, "wvCate", q, statusGroupChoices));
            }
            JsonObject list = new JsonObject();
            list.addProperty("id", "channel_" + num(ch, "id", 0));
            list.addProperty("title", str(ch, "name", ""));
            list.add("cates", cates);
            list.addProperty("col", 2);
            list.addProperty("item_style", 0);
            lists.add(list);
        }
        JsonArray tagItems = new JsonArray();
        for (JsonElement te : arr(store, "tags")) {
            JsonObject t = te.getAsJsonObject();
            JsonObject q = new JsonObject();
            q.addProperty("tagId", String.valueOf(num(t, "id", 0)));
            q.addProperty("pindaoId", "0");
            q.addProperty("sortType", "0");
            q.addProperty("wordCountMin", "0");
            q.addProperty("wordCountMax", "0");
            q.addProperty("pageSize", "20");
            q.addProperty("curpage", "1");
            tagItems.add(wvCateItem("tag_" + num(t, "id", 0), str(t, "name", ""), new JsonArray(), "wvTag", q, statusGroupChoices));
        }
        if (tagItems.size() > 0) {
            JsonObject list = new JsonObject();
            list.addProperty("id", "tags");
            list.addProperty("title", str(store, "tagsTitle", ""));
            list.add("cates", tagItems);
            list.addProperty("col", 1);
            list.addProperty("item_style", 2);
            lists.add(list);
        }
        JsonObject page = new JsonObject();
        page.addProperty("id", "wv");
        page.addProperty("title", str(store, "cateTitle", ""));
        page.add("data", lists);
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject config = new JsonObject();
        config.addProperty("version", num(store, "cateVersion", 1));
        config.add("pages", pages);
        return config;
    }

    /** A category entry whose uri opens the content list (/cateContent with its CateData). */
    private JsonObject wvCateItem(String id, String title, JsonArray imgs, String action, JsonObject querys, JsonArray statusChoices) {
        JsonObject first = new JsonObject();
        first.addProperty("id", id);
        first.addProperty("title", title);
        first.add("querys", querys);
        first.add("headers", new JsonObject());
        first.add("option", new JsonObject());
        JsonArray firstChoices = new JsonArray();
        firstChoices.add(first);
        JsonObject g1 = new JsonObject();
        g1.addProperty("id", 1);
        g1.add("choices", firstChoices);
        JsonArray groups = new JsonArray();
        groups.add(g1);
        if (statusChoices.size() > 0) {
            JsonObject g2 = new JsonObject();
            g2.addProperty("id", 2);
            g2.add("choices", statusChoices);
            groups.add(g2);
        }
        JsonObject cateData = new JsonObject();
        cateData.addProperty("id", id);
        cateData.addProperty("title", title);
        cateData.add("imgs", imgs);
        cateData.addProperty("action", action);
        cateData.add("options", new JsonObject());
        cateData.addProperty("datalist_type", 0);
        cateData.add("groups", groups);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.add("imgs", imgs);
        try {
            item.addProperty("uri", "ralderex://app/cateContent?data=" + java.net.URLEncoder.encode(gson.toJson(cateData), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return item;
    }

    // ---------------------------------------------------------------- player: YouTube-sourced dramas

    /**
     * /info/{id}.json of a drama of ytDramas: the detail as for the other dramas, each episode's id being
     * its YouTube video id with the yt_ prefix the client strips. False when the id is none of them.
     */
    private boolean ytDramaInfo(Req r) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/info/([^/]+)\\.json$").matcher(r.path);
        if (!m.matches()) return false;
        String id = m.group(1).replace("apidrama__", "");
        for (JsonElement e : arr(data, "ytDramas")) {
            JsonObject d = e.getAsJsonObject();
            if (!str(d, "id", "").equals(id)) continue;
            JsonObject info = dramaInfo(d, true);
            JsonObject episodeData = JsonParser.parseString(str(info, "episode_data", "{}")).getAsJsonObject();
            JsonArray eps = arr(d, "episodes");
            JsonArray items = arr(episodeData, "data");
            for (int i = 0; i < items.size() && i < eps.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                item.addProperty("episode_id", "yt_" + str(eps.get(i).getAsJsonObject(), "videoId", ""));
                item.addProperty("base64V2", "");
            }
            info.addProperty("episode_data", gson.toJson(episodeData));
            sendJson(r, ok(info));
            return true;
        }
        return false;
    }
}
