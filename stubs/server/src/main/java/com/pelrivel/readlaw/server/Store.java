package com.pelrivel.readlaw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stands in for the backend's database: an in-memory store of JSON records, loaded from a data file.
 * Tables hold records shaped like the app's response types (Gson maps them by field name); a top-level
 * object in the data file is a configuration entry. Marks are user-to-record relations (likes,
 * favourites, follows, collected courses, purchases); codes are the verification codes issued; tokens are
 * the sessions' tokens, each valid until its session ends (a user record's own token counts as one).
 */
public final class Store {
    final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    final Map<String, JsonElement> config = new ConcurrentHashMap<>();
    /** "kind|user|target" to the time it was set, in insertion order. */
    final Map<String, Long> marks = Collections.synchronizedMap(new LinkedHashMap<>());
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The WeChat auth codes already exchanged: WeChat exchanges each code once. */
    final Set<String> wechatCodes = ConcurrentHashMap.newKeySet();
    /** Token to the id of the user it was issued to. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long seq = 100000;

    /** The primary key field of a table, where it is not "id". */
    static final Map<String, String> KEYS = Map.ofEntries(
            Map.entry("users", "userId"), Map.entry("articles", "articleId"), Map.entry("comments", "commentId"),
            Map.entry("courses", "courseId"), Map.entry("courseComments", "commentId"),
            Map.entry("coupons", "couponId"), Map.entry("myCoupons", "recordId"), Map.entry("invoices", "invoiceId"),
            Map.entry("profiles", "profileId"), Map.entry("tiantongCodes", "tiantongCodeId"),
            Map.entry("enquiryOrders", "orderId"), Map.entry("cooperationOrders", "orderId"),
            Map.entry("otherOrders", "orderId"), Map.entry("quavoriaOrders", "orderId"),
            Map.entry("legalOrders", "orderId"), Map.entry("adviceOrders", "orderId"),
            Map.entry("payOrders", "orderId"), Map.entry("groupOrders", "groupOrderId"), Map.entry("groupActivities", "activityId"),
            Map.entry("columns", "columnId"), Map.entry("subjects", "subjectId"), Map.entry("judgements", "id"),
            Map.entry("regulations", "id"), Map.entry("adviceApplies", "id"));

    public static Store load(Path file) throws IOException {
        Store s = new Store();
        try (InputStream in = file != null ? Files.newInputStream(file)
                : Store.class.getResourceAsStream("/sample-data.json")) {
            if (in != null) s.read(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return s;
    }

    /** The data file: {"tables": {name: [records]}, "config": {name: value}, "marks": ["kind|user|target"]}. */
    void read(JsonObject root) {
        if (root.has("tables")) for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
        }
        if (root.has("config")) for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("config").entrySet())
            config.put(e.getKey(), e.getValue());
        if (root.has("marks")) for (JsonElement m : root.getAsJsonArray("marks")) marks.put(m.getAsString(), System.currentTimeMillis());
        for (JsonObject u : table("users")) if (str(u, "token") != null) tokens.put(str(u, "token"), str(u, "userId"));
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static String key(String table) {
        return KEYS.getOrDefault(table, "id");
    }

    public JsonObject find(String table, String id) {
        return find(table, key(table), id);
    }

    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        synchronized (table(table)) {
            for (JsonObject r : table(table)) if (value.equals(str(r, field))) return r;
        }
        return null;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        synchronized (table(table)) {
            return table(table).stream().filter(p).collect(Collectors.toList());
        }
    }

    /** Adds a record under a new key (unless it has one) and returns it. */
    public JsonObject add(String table, JsonObject rec) {
        String k = key(table);
        if (str(rec, k) == null || str(rec, k).isEmpty()) rec.addProperty(k, nextId());
        table(table).add(rec);
        return rec;
    }

    public boolean remove(String table, String id) {
        return table(table).removeIf(r -> Objects.equals(id, str(r, key(table))));
    }

    public JsonElement conf(String name) {
        JsonElement e = config.get(name);
        return e == null ? null : e.deepCopy();
    }

    // marks: likes, favourites, follows, collections, purchases

    public void mark(String kind, String user, String target, boolean on) {
        String k = kind + "|" + user + "|" + target;
        if (on) marks.put(k, System.currentTimeMillis()); else marks.remove(k);
    }

    public boolean has(String kind, String user, String target) {
        return user != null && marks.containsKey(kind + "|" + user + "|" + target);
    }

    /** The targets a user marked, newest first. */
    public List<String> targets(String kind, String user) {
        List<String> out = new ArrayList<>();
        String p = kind + "|" + user + "|";
        synchronized (marks) {
            for (String k : marks.keySet()) if (k.startsWith(p)) out.add(0, k.substring(p.length()));
        }
        return out;
    }

    /** The users who marked a target, newest first. */
    public List<String> markers(String kind, String target) {
        List<String> out = new ArrayList<>();
        synchronized (marks) {
            for (String k : marks.keySet()) {
                String[] f = k.split("\\|", 3);
                if (f[0].equals(kind) && f[2].equals(target)) out.add(0, f[1]);
            }
        }
        return out;
    }

    public int count(String kind, String target) {
        return markers(kind, target).size();
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }
}
