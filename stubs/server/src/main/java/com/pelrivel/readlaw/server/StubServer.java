package com.pelrivel.readlaw.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend, which can't be had: one process serving the paths of the app's
 * Retrofit interfaces under /victory/, /hanukkah/, /firefly/, /college/ (CollegeApi and CourseApi) and
 * /hezuo/, the web pages the app opens under /h5/ and on those hosts, uploaded files under /files/,
 * lesson covers under /covers/, test-only calls under /admin/, and the live-course socket (LiveSocket)
 * on the next port.
 *
 * Start: {@code java -cp ... com.pelrivel.readlaw.server.StubServer [port] [data.json]} (or the system
 * properties stub.port and stub.data); tests call {@link #start(int, Path)} and {@link #stop()}.
 */
public final class StubServer {
    static final Logger LOG = Logger.getLogger("stub-server");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final int DEFAULT_PORT = 18080;

    private static StubServer running;

    final Store store;
    final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;
    private LiveSocket socket;

    StubServer(Store store) {
        this.store = store;
        Routes.register(this);
    }

    /** Starts the server (HTTP on port, WebSocket on port + 1) from a data file, or the bundled sample if null. */
    public static synchronized StubServer start(int port, Path data) throws IOException {
        stop();
        StubServer s = new StubServer(Store.load(data));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        s.socket = new LiveSocket(s, port + 1);
        s.socket.start();
        LOG.info("stub server on http://127.0.0.1:" + port + "/ and ws://127.0.0.1:" + (port + 1));
        return running = s;
    }

    public static synchronized StubServer start() throws IOException {
        return start(DEFAULT_PORT, null);
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.pool.shutdownNow();
        try {
            running.socket.stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        running = null;
    }

    public static StubServer get() {
        return running;
    }

    public Store store() {
        return store;
    }

    /** The last verification code issued for a phone number or e-mail (also written to the log). */
    public String lastCode(String account) {
        return store.codes.get(account);
    }

    /** The billing service's answer for a pre-order: sets it paid (what a test's own call may do). */
    public JsonObject setPaid(String orderId) {
        JsonObject p = store.find("payOrders", orderId);
        if (p == null) throw new IllegalArgumentException("no pre-order " + orderId);
        return Routes.settle(store, p);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "" + DEFAULT_PORT));
        String data = args.length > 1 ? args[1] : System.getProperty("stub.data");
        start(port, data == null ? null : Path.of(data));
        try {
            Thread.currentThread().join(); // serves until the process is stopped
        } catch (InterruptedException e) {
            stop();
        }
    }

    // ---- routing

    interface Handler {
        Object run(Call c);
    }

    static final class Route {
        final String method;
        final Pattern re;
        final List<String> vars = new ArrayList<>();
        final boolean flat;
        final Handler h;

        Route(String method, String path, boolean flat, Handler h) {
            this.method = method;
            this.flat = flat;
            this.h = h;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder sb = new StringBuilder();
            int last = 0;
            while (m.find()) {
                sb.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                vars.add(m.group(1));
                last = m.end();
            }
            sb.append(Pattern.quote(path.substring(last)));
            re = Pattern.compile(sb.toString());
        }
    }

    void on(String method, String path, boolean flat, Handler h) {
        routes.add(new Route(method, path, flat, h));
    }

    /** A failed call: answered in the envelope with a non-zero code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body that is not JSON (a web page, an image, a file). */
    record Raw(String type, byte[] bytes) {
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            Call c = new Call(this, ex, path);
            Route best = null;
            Matcher bm = null;
            for (Route r : routes) {
                if (!r.method.equals(c.method)) continue;
                Matcher m = r.re.matcher(path);
                if (m.matches() && (best == null || r.vars.size() < best.vars.size())) {
                    best = r;
                    bm = m;
                }
            }
            if (best == null) {
                Object page = Pages.serve(c);
                if (page == null) {
                    LOG.warning("no route: " + c.method + " /" + path);
                    send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    Raw raw = (Raw) page;
                    send(ex, 200, raw.type(), raw.bytes());
                }
                return;
            }
            for (int i = 0; i < best.vars.size(); i++)
                c.vars.put(best.vars.get(i), URLDecoder.decode(bm.group(i + 1), StandardCharsets.UTF_8));
            int code = 0;
            String msg = "success";
            JsonElement data = JsonNull.INSTANCE;
            try {
                Object out = best.h.run(c);
                // an action with nothing to return answers an empty object: the app reads its data as non-null
                if (out == null && !c.method.equals("GET")) out = new JsonObject();
                if (out instanceof Raw raw) {
                    send(ex, 200, raw.type(), raw.bytes());
                    return;
                }
                data = clean(out instanceof JsonElement j ? j : GSON.toJsonTree(out));
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                LOG.info(c.method + " /" + path + " -> " + code + " " + msg);
            }
            JsonObject env = new JsonObject();
            if (best.flat) {
                env.addProperty("code", code);
                env.addProperty("message", msg);
            } else {
                JsonObject result = new JsonObject();
                result.addProperty("code", code);
                result.addProperty("message", msg);
                JsonArray errs = new JsonArray();
                if (code != 0) errs.add(msg);
                result.add("errorMessage", errs);
                env.add("result", result);
            }
            env.add("data", data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            LOG.severe("failed: " + ex.getRequestURI() + " " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** Copies a value without the store's own fields (names starting with "_", passwords) and null fields (the app's defaults stand in for them). */
    static JsonElement clean(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                if (!f.getKey().startsWith("_") && !f.getKey().equals("password") && !f.getValue().isJsonNull()) o.add(f.getKey(), clean(f.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        return e;
    }

    // ---- one request

    /** A request as the routes see it: path variables, query, JSON/form/multipart body, identity. */
    static final class Call {
        final StubServer server;
        final Store s;
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> parts = new LinkedHashMap<>();
        JsonElement json = JsonNull.INSTANCE;

        Call(StubServer server, HttpExchange ex, String path) throws IOException {
            this.server = server;
            this.s = server.store;
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            parseQuery(ex.getRequestURI().getRawQuery(), query);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (text.startsWith("{") || text.startsWith("[")) {
                json = JsonParser.parseString(text);
                // the Victory API wraps bodies as {"body": {...}, "head": {...}}
                if (json.isJsonObject() && json.getAsJsonObject().has("head") && json.getAsJsonObject().has("body"))
                    json = json.getAsJsonObject().get("body");
            } else if (!text.isEmpty()) {
                Map<String, List<String>> f = new LinkedHashMap<>();
                parseQuery(text, f);
                f.forEach((k, v) -> form.put(k, v.get(0)));
            }
        }

        private static void parseQuery(String raw, Map<String, List<String>> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                String name = n.find() ? n.group(1) : "file";
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) parts.put(name, bytes);
                else form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        /** A parameter: path variable, query, JSON body field or form field, in that order. */
        String v(String k) {
            if (vars.containsKey(k)) return vars.get(k);
            List<String> q = query.get(k);
            if (q != null && !q.isEmpty()) return q.get(0);
            if (json.isJsonObject()) {
                String b = Store.str(json.getAsJsonObject(), k);
                if (b != null) return b;
            }
            return form.get(k);
        }

        /** The first parameter present among several names. */
        String any(String... ks) {
            for (String k : ks) {
                String x = v(k);
                if (x != null && !x.isEmpty()) return x;
            }
            return null;
        }

        String need(String k) {
            String x = v(k);
            if (x == null || x.isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return x;
        }

        int i(String k, int def) {
            try {
                String x = v(k);
                return x == null || x.isEmpty() ? def : (int) Double.parseDouble(x);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> all(String k) {
            List<String> out = new ArrayList<>(query.getOrDefault(k, List.of()));
            if (json.isJsonObject() && json.getAsJsonObject().get(k) instanceof JsonArray a)
                a.forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
            return out;
        }

        JsonObject body() {
            if (json.isJsonObject()) return json.getAsJsonObject().deepCopy();
            JsonObject o = new JsonObject();
            form.forEach(o::addProperty);
            return o;
        }

        String header(String k) {
            String x = ex.getRequestHeaders().getFirst(k);
            return x == null || x.isBlank() || x.equals("null") ? null : x;
        }

        private boolean badToken;

        /** The caller, from its token (or college token), else from the user-id headers; null if none. */
        JsonObject me() {
            for (String t : new String[]{header("token"), header("X-Auth-Token")}) {
                if (t == null) continue;
                JsonObject u = s.find("users", s.tokens.get(t));
                if (u != null) return u;
                badToken = true;
            }
            if (badToken) return null;
            for (String h : new String[]{header("Hanukkah-UserId"), header("Victory-UserId")}) {
                JsonObject u = h == null ? null : s.find("users", h);
                if (u != null) return u;
            }
            return null;
        }

        /** The caller; fails when nobody is logged in (4001 when the token is unknown or expired). */
        JsonObject user() {
            JsonObject u = me();
            if (u == null) throw badToken ? new Fail(4001, "登录已失效，请重新登录") : new Fail(401, "请先登录");
            return u;
        }

        String uid() {
            return Store.str(user(), "userId");
        }

        /** The caller's id, or null when logged out. */
        String uidOpt() {
            JsonObject u = me();
            return u == null ? null : Store.str(u, "userId");
        }

        /** The id of an uploaded part, served under /files/. */
        String saveFile(String part) {
            return saveBytes(parts.isEmpty() ? new byte[0] : parts.getOrDefault(part, parts.values().iterator().next()));
        }

        /** An image the app sends as Base64 text (avatars), stored like an upload; null when it is not Base64. */
        String saveBase64(String text) {
            try {
                return text == null || text.isBlank() ? null : saveBytes(java.util.Base64.getMimeDecoder().decode(text.replaceFirst("^data:[^,]*,", "")));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        String saveBytes(byte[] b) {
            String id = s.nextId();
            s.files.put(id, b);
            return fileUrl(id + ".png");
        }

        String fileUrl(String name) {
            return "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/files/" + name;
        }

    }
}
