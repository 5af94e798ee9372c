package com.pelrivel.readlaw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelrivel.readlaw.server.StubServer.Call;
import com.pelrivel.readlaw.server.StubServer.Fail;
import com.pelrivel.readlaw.server.StubServer.Handler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The generic pieces the route table (Routes) is written with: route registration, building JSON,
 * paging and filtering lists the way the app asks for them, and storing the records it sends.
 */
class Base {
    static StubServer srv;

    static void get(String p, Handler h) { srv.on("GET", p, false, h); }
    static void post(String p, Handler h) { srv.on("POST", p, false, h); }
    static void put(String p, Handler h) { srv.on("PUT", p, false, h); }
    static void delete(String p, Handler h) { srv.on("DELETE", p, false, h); }
    /** Routes answered in the flat envelope {code, message, data} (CollegeApi's FlatReceiveEnvelope). */
    static void get2(String p, Handler h) { srv.on("GET", p, true, h); }
    static void post2(String p, Handler h) { srv.on("POST", p, true, h); }

    /** A JSON object from name/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement j ? j : StubServer.GSON.toJsonTree(v);
    }

    static String s(JsonObject o, String f) { return Store.str(o, f); }

    static int n(JsonObject o, String f) {
        String v = Store.str(o, f);
        try {
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A number field, read leniently (the app sends some prices as text); null when absent or not a number. */
    static Double num(JsonObject o, String f) {
        try {
            String v = Store.str(o, f);
            return v == null || v.isBlank() ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return now().substring(0, 10); }

    /**
     * For the routes whose screens read dates as ISO time in UTC (the article lists): answers the handler's
     * publishDate and favoriteDate fields in that form (the store keeps "yyyy-MM-dd HH:mm:ss", local time),
     * and reads the date cursor the app sends back from it.
     */
    static Handler iso(Handler h) {
        return c -> {
            List<String> d = c.query.get("date");
            if (d != null && !d.isEmpty()) d.set(0, redate(d.get(0), false));
            JsonElement out = tree(h.run(c)).deepCopy();
            isoDates(out);
            return out;
        };
    }

    private static void isoDates(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(Base::isoDates);
        else if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if ((f.getKey().equals("publishDate") || f.getKey().equals("favoriteDate")) && f.getValue().isJsonPrimitive())
                f.setValue(new JsonPrimitive(redate(f.getValue().getAsString(), true)));
            else isoDates(f.getValue());
        }
    }

    /** A date from the stored form to ISO (toIso) or back; a value not in the expected form stays as it is. */
    private static String redate(String v, boolean toIso) {
        SimpleDateFormat plain = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return toIso ? iso.format(plain.parse(v)) : plain.format(iso.parse(v));
        } catch (ParseException e) {
            return v;
        }
    }

    static Fail fail(int code, String msg) { return new Fail(code, msg); }

    static JsonObject rec(Call c, String table, String id) {
        JsonObject r = c.s.find(table, id);
        if (r == null) throw fail(404, "记录不存在");
        return r;
    }

    static JsonObject conf(Call c, String name) {
        JsonElement e = c.s.conf(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray confList(Call c, String name) {
        JsonElement e = c.s.conf(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> rows(Call c, String table) {
        return c.s.where(table, r -> true);
    }

    static List<JsonObject> mine(Call c, String table) {
        String u = c.uid();
        return c.s.where(table, r -> u.equals(s(r, "_owner")));
    }

    /** Keeps the records whose fields equal the parameters of the same name that the call sends. */
    static List<JsonObject> match(Call c, List<JsonObject> l, String... fields) {
        for (String f : fields) {
            String want = c.v(f);
            if (want != null && !want.isEmpty()) l = l.stream().filter(r -> want.equals(s(r, f))).collect(Collectors.toList());
        }
        return l;
    }

    /** Keeps the records where any of the fields contains the keyword (all when there is none). */
    static List<JsonObject> search(String kw, List<JsonObject> l, String... fields) {
        if (kw == null || kw.isBlank()) return l;
        String k = kw.trim().toLowerCase();
        return l.stream().filter(r -> Arrays.stream(fields).anyMatch(f -> {
            String v = s(r, f);
            return v != null && v.toLowerCase().contains(k);
        })).collect(Collectors.toList());
    }

    static List<JsonObject> newest(List<JsonObject> l, String field) {
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(Comparator.comparing((JsonObject r) -> Objects.toString(s(r, field), "")).reversed());
        return out;
    }

    /** Records older than the date cursor the app sends (the date of the last item it has), newest first. */
    static List<JsonObject> before(Call c, List<JsonObject> l, String field) {
        String d = c.v("date");
        List<JsonObject> out = newest(l, field);
        if (d != null && !d.isEmpty()) out.removeIf(r -> Objects.toString(s(r, field), "").compareTo(d) >= 0);
        return out;
    }

    /** One page, by whichever paging parameters the call sends (startIndex/count, pageNo/pageSize, page/size ...). */
    static List<JsonObject> page(Call c, List<JsonObject> l) {
        int size = c.i("pageSize", c.i("size", c.i("count", 20)));
        int from;
        if (c.v("startIndex") != null) from = c.i("startIndex", 0);
        else if (zeroBased(c)) from = Math.max(0, c.i("pageNo", 0)) * size;
        else from = (Math.max(1, c.i("pageNo", c.i("page", c.i("pageIndex", c.i("currentPage", 1))))) - 1) * size;
        if (size <= 0 || from >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** Pages the app counts from 0: Firefly's pageNo and a profile's judgements; the other backends count from 1. */
    static boolean zeroBased(Call c) {
        return c.path.startsWith("firefly/") || c.path.equals("hanukkah/profiles/profile/judgements");
    }

    /** The app's paged list shape (CommentDataResponse): page, size, pages, total, list. */
    static JsonObject paged(Call c, List<JsonObject> l) {
        int size = Math.max(1, c.i("size", c.i("pageSize", 20)));
        return o("page", Math.max(1, c.i("page", c.i("pageNo", 1))), "size", size,
                "pages", Math.max(1, (l.size() + size - 1) / size), "total", l.size(), "list", page(c, l));
    }

    static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    /** Stores the call's body as a new record of the caller's. */
    static JsonObject add(Call c, String table, Object... extra) {
        JsonObject r = c.body();
        r.remove(Store.key(table));
        r.addProperty("_owner", c.uid());
        r.addProperty("createDate", System.currentTimeMillis());
        JsonObject x = o(extra);
        for (Map.Entry<String, JsonElement> e : x.entrySet()) r.add(e.getKey(), e.getValue());
        return c.s.add(table, r);
    }

    /** Merges the call's body into one of the caller's records. */
    static JsonObject update(Call c, String table, String id) {
        JsonObject r = own(c, table, id);
        for (Map.Entry<String, JsonElement> e : c.body().entrySet())
            if (!e.getKey().equals(Store.key(table))) r.add(e.getKey(), e.getValue());
        return r;
    }

    static Object remove(Call c, String table, String id) {
        own(c, table, id);
        c.s.remove(table, id);
        return null;
    }

    /** One of the caller's records; fails when missing or someone else's. */
    static JsonObject own(Call c, String table, String id) {
        JsonObject r = rec(c, table, id);
        if (!c.uid().equals(s(r, "_owner"))) throw fail(403, "无权操作该记录");
        return r;
    }

    static JsonObject copy(JsonObject r) { return r.deepCopy(); }

    static JsonArray arr(List<? extends JsonElement> l) { return Store.arr(l); }

    static JsonArray strs(List<String> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }
}
