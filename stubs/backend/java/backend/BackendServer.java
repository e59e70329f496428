/*
 * Serves a driver API from an in-memory copy of backend-data.json; each start reloads it and turns
 * each order's minute offsets into UTC times counted from now, on a loopback port the system
 * picks. Requests run one at a time under one lock through route(), which matches the method and
 * the path segments. Apart from login and concepts, a request needs a bearer token from login and
 * a Solo-Concept header naming a concept of that user. A Fail becomes its status code and any
 * other runtime error becomes 500, both as an error list; status changes are published on the
 * in-process channel named solo- plus the concept id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.types.ClientOptions;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the driver backend HTTP API (JDK HTTP server on 127.0.0.1, data from backend-data.json).
 * Use: {@code BackendServer s = BackendServer.start();} point the app's soloCustomURL at {@code s.baseUrl()}; {@code s.stop()}.
 */
public final class BackendServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US).withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> bearings = new ArrayList<>();
    private final AblyRealtime realtime = new AblyRealtime(new ClientOptions("backend-stand-in"));
    private int nextId = 1;

    private BackendServer() throws IOException {
        db = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("created-at", time(now + o.remove("created-min").getAsLong() * 60000));
            o.addProperty("updated-at", o.get("created-at").getAsString());
            o.addProperty("promised-time", time(now + o.remove("promised-min").getAsLong() * 60000));
            if (o.has("finished-min")) o.addProperty("finished-at", time(now + o.remove("finished-min").getAsLong() * 60000));
            setStatus(o, find("statuses", "sequence", o.remove("status").getAsString()),
                    o.has("finished-at") ? o.get("finished-at").getAsString() : o.get("created-at").getAsString());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The locations posted to employees/{id}/bearings so far: {user-id, lat, long, created-at}. */
    public synchronized List<JsonObject> bearings() {
        return new ArrayList<>(bearings);
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String detail) {
            super(detail);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            out = route(ex, ex.getRequestMethod(), ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/"));
        } catch (Fail f) {
            code = f.code;
            out = error(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = error(String.valueOf(e));
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject route(HttpExchange ex, String m, String[] p) throws IOException {
        if (is(m, p, "POST", "login")) return login(body(ex));
        if (is(m, p, "GET", "concepts/*")) {
            JsonObject c = find("concepts", "key", p[1]);
            if (c == null) throw new Fail(404, "Concept not found.");
            if (!p[1].equals(ex.getRequestHeaders().getFirst("Solo-Concept"))) throw new Fail(403, "The Solo-Concept header does not match.");
            return data(resource("concepts", c.get("id").getAsString(), c.getAsJsonObject("attributes").deepCopy()));
        }
        JsonObject user = auth(ex);
        JsonObject concept = concept(ex, user);
        String uid = user.get("id").getAsString();
        String token = ex.getRequestHeaders().getFirst("Authorization").substring(7);
        if (is(m, p, "POST", "employees/devices")) return registerDevice(uid, body(ex));
        if (is(m, p, "DELETE", "employees/devices/*")) {
            devices.remove(device(uid, p[2]).get("device-id").getAsString());
            return new JsonObject();
        }
        if (is(m, p, "PATCH", "employees/devices/*")) {
            JsonObject d = device(uid, p[2]);
            d.addProperty("current-language", language(str(body(ex), "current-language")));
            return data(resource("devices", p[2], null));
        }
        if (is(m, p, "PATCH", "employees/*")) {
            self(uid, p[1]);
            String status = str(body(ex), "status");
            if (!status.equals("active") && !status.equals("inactive")) throw new Fail(422, "The selected status is invalid.");
            user.addProperty("status", status);
            user.addProperty("updated-at", time(System.currentTimeMillis()));
            return data(userJson(user, token));
        }
        if (is(m, p, "POST", "employees/*/bearings")) {
            self(uid, p[1]);
            JsonObject b = body(ex), a = new JsonObject();
            a.addProperty("user-id", uid);
            a.addProperty("lat", number(str(b, "lat"), "lat"));
            a.addProperty("long", number(str(b, "long"), "long"));
            a.addProperty("created-at", time(System.currentTimeMillis()));
            bearings.add(a);
            return data(resource("bearings", String.valueOf(nextId++), a.deepCopy()));
        }
        if (is(m, p, "GET", "orders")) return orders(ex, uid, concept);
        if (is(m, p, "GET", "orders/*")) {
            Map<String, JsonObject> included = new LinkedHashMap<>();
            JsonObject o = order(uid, concept, p[1]);
            JsonObject res = data(orderJson(o, includes(ex), included));
            res.add("included", values(included));
            return res;
        }
        if (is(m, p, "POST", "orders/*/statuses")) return changeStatus(uid, concept, order(uid, concept, p[1]), str(body(ex), "order-status"));
        if (is(m, p, "PATCH", "customers/*/addresses/*")) {
            JsonObject addr = find("customer-addresses", "id", p[3]);
            JsonObject cust = addr == null ? null : find("customers", "id", addr.get("customer-id").getAsString());
            if (cust == null || !p[1].equals(cust.get("id").getAsString()) || !cust.get("concept-id").equals(concept.get("id")))
                throw new Fail(404, "Customer address not found.");
            JsonObject b = body(ex), a = addr.getAsJsonObject("attributes");
            for (String k : new String[]{"line1", "line2", "city", "state", "country", "label", "telephone"}) if (b.has(k)) a.addProperty(k, str(b, k));
            if (b.has("post-code")) a.addProperty("postal-code", str(b, "post-code"));
            a.addProperty("lat", number(str(b, "lat"), "lat"));
            a.addProperty("long", number(str(b, "long"), "long"));
            a.addProperty("updated-at", time(System.currentTimeMillis()));
            return data(resource("customer-addresses", p[3], a.deepCopy()));
        }
        throw new Fail(404, "Not found.");
    }

    private JsonObject login(JsonObject b) {
        String username = str(b, "username"), password = str(b, "password");
        JsonObject u = find("users", "username", username);
        if (u == null || !u.get("password").getAsString().equals(password)) throw new Fail(401, "These credentials do not match our records.");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("id").getAsString());
        return data(userJson(u, token));
    }

    private JsonObject registerDevice(String uid, JsonObject b) {
        if (!"employee".equals(str(b, "type"))) throw new Fail(422, "The selected type is invalid.");
        self(uid, str(b, "user-id"));
        String deviceId = str(b, "device-id");
        if (deviceId.isEmpty()) throw new Fail(422, "The device-id field is required.");
        JsonObject d = devices.get(deviceId);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", String.valueOf(nextId++));
            devices.put(deviceId, d);
        }
        d.addProperty("device-id", deviceId);
        d.addProperty("user-id", uid);
        d.addProperty("token", str(b, "token"));
        d.addProperty("current-language", language(str(b, "current-language")));
        return data(resource("devices", d.get("id").getAsString(), null));
    }

    private JsonObject orders(HttpExchange ex, String uid, JsonObject concept) {
        Map<String, String> q = query(ex);
        String from = bound(q.get("filter[from]"), "filter[from]"), to = bound(q.get("filter[to]"), "filter[to]");
        String status = q.getOrDefault("filter[status]", "");
        if (!status.isEmpty() && !status.equals("open") && !status.equals("closed")) throw new Fail(422, "The selected filter[status] is invalid.");
        String[] include = q.getOrDefault("include", "").split(",");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String created = o.get("created-at").getAsString();
            if (!mine(o, uid, concept) || !from.isEmpty() && created.compareTo(from) < 0 || !to.isEmpty() && created.compareTo(to) > 0) continue;
            if (status.equals("open") && sequence(o) >= 9 || status.equals("closed") && sequence(o) < 9) continue;
            list.add(o);
        }
        int dir = "asc".equals(q.get("sort")) ? 1 : -1;
        list.sort((a, b) -> dir * a.get("created-at").getAsString().compareTo(b.get("created-at").getAsString()));
        JsonArray data = new JsonArray();
        Map<String, JsonObject> included = new LinkedHashMap<>();
        for (JsonObject o : list) data.add(orderJson(o, include, included));
        JsonObject res = new JsonObject();
        res.add("data", data);
        res.add("included", values(included));
        return res;
    }

    private JsonObject changeStatus(String uid, JsonObject concept, JsonObject o, String code) {
        JsonObject st = find("statuses", "code", code);
        if (st == null) throw new Fail(422, "The selected order-status is invalid.");
        int seq = st.get("sequence").getAsInt();
        if (sequence(o) >= 9) throw new Fail(422, "This order is already closed.");
        if (seq <= sequence(o)) throw new Fail(422, "This order is already " + o.getAsJsonObject("current-status").get("description").getAsString().toLowerCase(Locale.US) + ".");
        if (seq == 7) for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject other = e.getAsJsonObject();
            if (other != o && mine(other, uid, concept) && sequence(other) >= 7 && sequence(other) < 9)
                throw new Fail(422, "Order #" + other.get("display-id").getAsString() + " is already in delivery; finish it first.");
        }
        String now = time(System.currentTimeMillis());
        setStatus(o, st, now);
        o.addProperty("updated-at", now);
        if (seq >= 9) o.addProperty("finished-at", now);
        JsonObject msg = new JsonObject(), m = new JsonObject();
        m.addProperty("id", o.get("id").getAsString());
        m.addProperty("driver-id", o.get("driver-id").getAsInt());
        m.addProperty("driver-name", name(find("users", "id", uid)));
        m.add("current-status", o.getAsJsonObject("current-status").deepCopy());
        msg.add("order", m);
        realtime.channels.get("solo-" + concept.get("id").getAsString()).publish("order-updated", msg.toString());
        return data(orderJson(o, new String[0], new LinkedHashMap<>()));
    }

    /** The order resource with its computed attributes; adds the requested includes to {@code included}. */
    private JsonObject orderJson(JsonObject o, String[] include, Map<String, JsonObject> included) {
        JsonObject addr = find("customer-addresses", "id", o.get("customer-address-id").getAsString());
        JsonObject cust = find("customers", "id", addr.get("customer-id").getAsString());
        JsonObject loc = find("locations", "id", o.get("location-id").getAsString());
        JsonObject ca = find("concepts", "id", loc.get("concept-id").getAsString()).getAsJsonObject("attributes");
        JsonObject a = new JsonObject();
        for (String k : new String[]{"created-at", "updated-at", "display-id", "finished-at", "source", "type", "promised-time", "payment-method", "notes"})
            if (o.has(k)) a.add(k, o.get(k));
        a.addProperty("reference", o.get("display-id").getAsString());
        a.addProperty("customer-id", cust.get("id").getAsInt());
        a.addProperty("customer-name", cust.get("name").getAsString());
        a.add("customer-lat", addr.getAsJsonObject("attributes").get("lat"));
        a.add("customer-lng", addr.getAsJsonObject("attributes").get("long"));
        a.addProperty("customer-address-id", addr.get("id").getAsInt());
        a.addProperty("location-id", loc.get("id").getAsInt());
        a.add("location-name", loc.getAsJsonObject("attributes").get("name"));
        a.addProperty("driver-id", o.get("driver-id").getAsInt());
        a.addProperty("driver-name", name(find("users", "id", o.get("driver-id").getAsString())));
        a.addProperty("mobile", cust.get("mobile").getAsString());
        double subtotal = 0;
        int count = 0;
        for (JsonElement ie : o.getAsJsonArray("items")) {
            JsonObject item = ie.getAsJsonObject();
            int qty = item.get("quantity").getAsInt();
            double unit = item.get("price").getAsDouble();
            for (JsonElement me : item.getAsJsonArray("modifiers"))
                unit += me.getAsJsonObject().get("quantity").getAsInt() * me.getAsJsonObject().get("price").getAsDouble();
            subtotal += qty * unit;
            count += qty;
        }
        double discount = o.get("discount").getAsDouble(), delivery = ca.get("default-delivery-charge").getAsDouble();
        double rate = ca.get("vat-rate").getAsDouble(), base = subtotal - discount + delivery;
        boolean inclusive = "inclusive".equals(ca.get("vat-type").getAsString());
        double vat = inclusive ? base * rate / (100 + rate) : base * rate / 100;
        a.addProperty("subtotal", subtotal);
        a.addProperty("discount", discount);
        a.addProperty("delivery-charge", delivery);
        a.addProperty("vat-amount", String.format(Locale.US, "%.2f", vat));
        a.addProperty("total", Math.round((inclusive ? base : base + vat) * 100) / 100.0);
        a.add("vat-rate", ca.get("vat-rate"));
        a.add("vat-type", ca.get("vat-type"));
        a.add("currency-code", ca.get("currency-code"));
        a.addProperty("itemCount", count);
        a.add("current-status", o.get("current-status"));
        for (String inc : include) {
            if (inc.equals("location")) put(included, resource("locations", loc.get("id").getAsString(), loc.getAsJsonObject("attributes").deepCopy()));
            if (inc.equals("customerAddress")) put(included, resource("customer-addresses", addr.get("id").getAsString(), addr.getAsJsonObject("attributes").deepCopy()));
            if (inc.equals("items")) for (JsonElement ie : o.getAsJsonArray("items")) {
                JsonObject item = ie.getAsJsonObject(), ia = new JsonObject(), rel = new JsonObject(), mods = new JsonObject();
                JsonArray links = new JsonArray();
                ia.add("name", item.get("name"));
                ia.add("quantity", item.get("quantity"));
                ia.add("current-price", item.get("price"));
                ia.add("modifier-id", item.get("modifier-id"));
                ia.add("modifier-group", item.get("modifier-group"));
                for (JsonElement me : item.getAsJsonArray("modifiers")) {
                    JsonObject mod = me.getAsJsonObject().deepCopy();
                    String id = mod.remove("id").getAsString();
                    links.add(resource("order-item-modifiers", id, null));
                    put(included, resource("order-item-modifiers", id, mod));
                }
                mods.add("data", links);
                rel.add("modifiers", mods);
                JsonObject res = resource("order-items", item.get("id").getAsString(), ia);
                res.add("relationships", rel);
                put(included, res);
            }
        }
        return resource("orders", o.get("id").getAsString(), a);
    }

    private JsonObject userJson(JsonObject u, String token) {
        JsonObject a = u.deepCopy();
        a.remove("id");
        a.remove("password");
        JsonArray concepts = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("concepts")) {
            JsonObject c = find("concepts", "id", id.getAsString()), uc = new JsonObject();
            uc.addProperty("id", id.getAsString());
            uc.add("label", c.getAsJsonObject("attributes").get("label"));
            uc.add("key", c.get("key"));
            concepts.add(uc);
        }
        a.add("concepts", concepts);
        a.addProperty("name", name(u));
        a.addProperty("token", token);
        int open = 0;
        for (JsonElement e : db.getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("driver-id").equals(u.get("id")) && sequence(e.getAsJsonObject()) < 9) open++;
        a.addProperty("orders-count", open);
        return resource("users", u.get("id").getAsString(), a);
    }

    private JsonObject auth(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String uid = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7)) : null;
        if (uid == null) throw new Fail(401, "Unauthenticated.");
        return find("users", "id", uid);
    }

    private JsonObject concept(HttpExchange ex, JsonObject user) {
        JsonObject c = find("concepts", "key", String.valueOf(ex.getRequestHeaders().getFirst("Solo-Concept")));
        if (c == null || !user.getAsJsonArray("concepts").contains(c.get("id"))) throw new Fail(403, "You do not have access to this concept.");
        return c;
    }

    private JsonObject order(String uid, JsonObject concept, String id) {
        JsonObject o = find("orders", "id", id);
        if (o == null || !mine(o, uid, concept)) throw new Fail(404, "Order not found.");
        return o;
    }

    private boolean mine(JsonObject o, String uid, JsonObject concept) {
        return o.get("driver-id").getAsString().equals(uid)
                && find("locations", "id", o.get("location-id").getAsString()).get("concept-id").equals(concept.get("id"));
    }

    private JsonObject device(String uid, String id) {
        for (JsonObject d : devices.values())
            if (d.get("id").getAsString().equals(id) && d.get("user-id").getAsString().equals(uid)) return d;
        throw new Fail(404, "Device not found.");
    }

    private static void self(String uid, String id) {
        if (!uid.equals(id)) throw new Fail(403, "You can only act for yourself.");
    }

    private void setStatus(JsonObject o, JsonObject st, String changedAt) {
        JsonObject cs = st.deepCopy();
        cs.addProperty("changed-at", changedAt);
        o.add("current-status", cs);
    }

    private static int sequence(JsonObject o) {
        return o.getAsJsonObject("current-status").get("sequence").getAsInt();
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : db.getAsJsonArray(table))
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static String name(JsonObject u) {
        return u.get("first-name").getAsString() + " " + u.get("last-name").getAsString();
    }

    private static String language(String tag) {
        if (!tag.equals("ar-sa") && !tag.equals("en-us")) throw new Fail(422, "The selected current-language is invalid.");
        return tag;
    }

    private static String number(String value, String field) {
        try {
            return String.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            throw new Fail(422, "The " + field + " must be a number.");
        }
    }

    private static String bound(String value, String field) {
        if (value == null || value.isEmpty()) return "";
        try {
            return TIME.format(LocalDateTime.parse(value.replace('T', ' '), TIME).toInstant(ZoneOffset.UTC));
        } catch (DateTimeParseException e) {
            throw new Fail(422, "The " + field + " is not a valid date.");
        }
    }

    private static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis));
    }

    private static String[] includes(HttpExchange ex) {
        return query(ex).getOrDefault("include", "").split(",");
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try {
            return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "The request body must be a JSON object.");
        }
    }

    private static String str(JsonObject b, String key) {
        if (!b.has(key) || !b.get(key).isJsonPrimitive()) throw new Fail(422, "The " + key + " field is required.");
        return b.get(key).getAsString();
    }

    private static boolean is(String method, String[] path, String m, String pattern) {
        String[] p = pattern.split("/");
        if (!method.equals(m) || p.length != path.length) return false;
        for (int i = 0; i < p.length; i++) if (!p[i].equals("*") && !p[i].equals(path[i])) return false;
        return true;
    }

    private static JsonObject resource(String type, String id, JsonObject attributes) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("id", id);
        if (attributes != null) r.add("attributes", attributes);
        return r;
    }

    private static void put(Map<String, JsonObject> included, JsonObject r) {
        included.put(r.get("type").getAsString() + "/" + r.get("id").getAsString(), r);
    }

    private static JsonArray values(Map<String, JsonObject> included) {
        JsonArray a = new JsonArray();
        included.values().forEach(a::add);
        return a;
    }

    private static JsonObject data(JsonElement e) {
        JsonObject r = new JsonObject();
        r.add("data", e);
        return r;
    }

    private static JsonObject error(String detail) {
        JsonObject d = new JsonObject(), r = new JsonObject();
        JsonArray list = new JsonArray();
        d.addProperty("detail", detail);
        list.add(d);
        r.add("error", list);
        return r;
    }
}
