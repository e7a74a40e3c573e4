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

    public JsonObject order(String orderId) {
        return orders.get(orderId);
    }

    public JsonObject user(String uid) {
        return usersByUid.get(uid);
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
        if (SIGNED.contains(p)) {
            Integer sigError = checkSignature(r);
            if (sigError != null) {
                sendJson(r, envelope(sigError, "signature", JsonNull.INSTANCE));
                return;
            }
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
            case "/api/acknowledgePurchasesV1":
            case "/api/reportInstallReferrer":
            case "/log/statics":
                record(r);
                sendJson(r, ok(JsonNull.INSTANCE));
                return;
            default:
                break;
        }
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
        c.addProperty("baseApiUrl", baseUrl());
        c.addProperty("baseS3ApiUrl", baseUrl());
        c.addProperty("moduleV", moduleVersion());
        String[] homes = {"theaterHome1", "theaterHome2", "theaterHome3"};
        JsonArray theaterHomes = data.has("theaterHomes") ? data.getAsJsonArray("theaterHomes") : new JsonArray();
        for (int i = 0; i < theaterHomes.size() && i < homes.length; i++) {
            JsonObject h = theaterHomes.get(i).getAsJsonObject();
            JsonObject home = new JsonObject();
            home.addProperty("Id", str(h, "Id", "home" + (i + 1)));
            home.addProperty("version", num(h, "version", 1));
            home.addProperty("status", 0);
            home.add("titles", h.has("titles") ? h.get("titles") : new JsonObject());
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
        u.addProperty("uid", "u" + id);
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
        return user != null && num(user, "vip", 0) > 0 && num(user, "vip_expired", 0) > System.currentTimeMillis() / 1000;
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
            String id = str(ad, "sku", str(ad, "id", ""));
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
