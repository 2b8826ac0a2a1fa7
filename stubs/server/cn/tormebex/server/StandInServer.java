package cn.tormebex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's backend, compiled for the tests and the start only (not into the app).
 *
 * One HttpServer on 127.0.0.1 answers the ApiService paths. Every request is the JSON object that
 * RetrofitClient2Chinese.getRequestBodyFromMap POSTs; every reply is {"status", "msg", "data"},
 * status 0 meaning success. The signature is checked first: access_token must be the upper-case
 * md5 of access_token_original + version + timestamp + "Android", or the reply is -1
 * "access forbidden".
 *
 * State is in memory. {@link #data} is the tree read from seed.json (class-path resource
 * "/seed.json"), one top-level key per domain ("home", "master", "live", "user", "question", ...);
 * {@link #reset()} reads it afresh and forgets every session. Users are the objects in
 * data.user.users, found by user_account (the phone); register copies data.user.new_user. What a
 * user owns or did is kept in lists on the user object, made on first use with {@link #list} (objects with {@link #map}):
 * "payed_course_ids" (master courses), "payed_job_course_ids" (job-advanced courses),
 * "enrolled_live_ids". Login issues an access_token_original; {@link #sessions} maps it to the
 * user's account.
 *
 * Adding a domain: write XxxPaths with {@code static void register(StandInServer s)} calling
 * {@code s.on("path/", c -> ...)} for each path as ApiService spells it, keep its seed under its
 * own top-level key of seed.json (read it with {@code s.data("xxx")}), and add one line to
 * {@link #registerAll()}. A handler gets a {@link Call}: {@code c.body} (the request),
 * {@code c.user()} (the signed-in user; an unknown token ends the call with -1 "no user", which the
 * screens answer with the logout dialog) or {@code c.userOrNull()}, and returns {@code ok(data)} or
 * {@code fail(status, msg)}. Handlers run one at a time under the server's lock, so they change the
 * state freely. A path with no handler answers HTTP 404 and is named on stderr. A page that a
 * screen shows in its WebView is served by GET through {@link #onPage}.
 */
public class StandInServer {

    /** A path's handler. */
    public interface Handler {
        JsonObject handle(Call c);
    }

    /** Thrown inside a handler to answer at once with the reply it carries. */
    public static class Reply extends RuntimeException {
        final JsonObject reply;

        public Reply(JsonObject reply) {
            super(reply.toString(), null, false, false);
            this.reply = reply;
        }
    }

    /** One request: its body and who sent it. */
    public class Call {
        public final JsonObject body;

        Call(JsonObject body) {
            this.body = body;
        }

        public JsonObject userOrNull() {
            String account = sessions.get(str("access_token_original"));
            return account == null ? null : StandInServer.this.user(account);
        }

        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) {
                throw new Reply(fail(-1, "no user"));
            }
            return u;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String key) {
            String s = str(key);
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        }

        /** The rows of all on the page that the request asks for ("page" from 0, "page_size" rows). */
        public JsonArray page(JsonArray all) {
            JsonArray rows = new JsonArray();
            for (int i = num("page") * num("page_size"); i < all.size() && rows.size() < num("page_size"); i++) {
                rows.add(all.get(i));
            }
            return rows;
        }
    }

    private static final Gson GSON = new Gson();

    private final Map<String, Handler> paths = new HashMap<>();
    private final Map<String, Function<String, String>> files = new HashMap<>();
    private final Map<String, Function<Map<String, String>, String>> pages = new HashMap<>();
    private HttpServer http;

    public JsonObject data;
    public final Map<String, String> sessions = new HashMap<>();

    public StandInServer() {
        registerAll();
        reset();
    }

    /** Every domain's paths, one line each. */
    private void registerAll() {
        HomePaths.register(this);
        UserPaths.register(this);
        QuestionPaths.register(this);
        MallPaths.register(this);
        TranslatePaths.register(this);
        StudyPaths.register(this);
        MasterPaths.register(this);
        LivePaths.register(this);
        JobPaths.register(this);
        EventPaths.register(this);
    }

    public void on(String path, Handler handler) {
        paths.put(path, handler);
    }

    /** The handler registered for a path so far, or null; a domain registered later may wrap it. */
    public Handler handler(String path) {
        return paths.get(path);
    }

    public synchronized void reset() {
        try (InputStreamReader in = new InputStreamReader(
                StandInServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::file);
        http.start();
    }

    /**
     * Answers GET /files/DIR/NAME (a file the app downloads) with the text that the function given
     * for DIR makes from NAME, under the server's lock; null answers 404.
     */
    public void onFile(String dir, Function<String, String> text) {
        files.put(dir, text);
    }

    /**
     * Answers GET /NAME (a page that a screen loads in its WebView) with the HTML that the function
     * makes from the query's parameters, under the server's lock; null answers 404.
     */
    public void onPage(String name, Function<Map<String, String>, String> html) {
        pages.put(name, html);
    }

    /** The address of a file served through {@link #onFile}. */
    public String fileUrl(String dir, String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + dir + "/" + name;
    }

    private void file(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/", 4);
        Function<String, String> f = parts.length == 4 ? files.get(parts[2]) : null;
        String text;
        synchronized (this) {
            text = f == null ? null : f.apply(parts[3]);
        }
        send(ex, "text/plain", text);
    }

    /** Sends the text with its type, or 404 for null. */
    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] out = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(text == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Function<Map<String, String>, String> page = pages.get(path);
        if (page != null) {
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            String html;
            synchronized (this) {
                html = page.apply(query);
            }
            send(ex, "text/html", html);
            return;
        }
        Handler handler = paths.get(path);
        byte[] out;
        int code = 200;
        if (handler == null) {
            System.err.println("StandInServer: no handler for " + path);
            code = 404;
            out = fail(-1, "no such path").toString().getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject body;
            try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                body = JsonParser.parseReader(in).getAsJsonObject();
            }
            out = answer(handler, new Call(body)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject answer(Handler handler, Call c) {
        String signed = md5(c.str("access_token_original") + c.str("version") + c.str("timestamp") + "Android");
        if (!signed.equals(c.str("access_token"))) {
            return fail(-1, "access forbidden");
        }
        try {
            return handler.handle(c);
        } catch (Reply r) {
            return r.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail(-1, "system error");
        }
    }

    // ---- state helpers

    /** A domain's top-level object in the seed. */
    public JsonObject data(String domain) {
        return data.getAsJsonObject(domain);
    }

    public JsonObject user(String account) {
        return find(data("user").getAsJsonArray("users"), "user_account", account);
    }

    /** The array under key in o, made empty on first use. */
    public static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** The object under key in o, made empty on first use. */
    public static JsonObject map(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    /** The first object in the array whose key has the value (compared as text), or null. */
    public static JsonObject find(JsonArray array, String key, Object value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public static boolean contains(JsonArray array, Object value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A test's score from the counts of right and wrong answers to its choice questions
     * (question_type 0): the share right of all of them, 100 when it has none; -1 when the counts
     * don't fit the test.
     */
    public static int score(JsonArray questions, int right, int wrong) {
        int choices = 0;
        for (JsonElement e : questions) {
            choices += e.getAsJsonObject().get("question_type").getAsInt() == 0 ? 1 : 0;
        }
        if (right < 0 || wrong < 0 || right + wrong > choices) {
            return -1;
        }
        return choices == 0 ? 100 : right * 100 / choices;
    }

    // ---- replies

    /** A plain HTML page: the title as its heading, then each line as a paragraph. */
    public static String html(String title, String... lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : lines) {
            b.append("<p>").append(escape(line)).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An object from key, value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        return obj("status", 0, "msg", "success", "data", data);
    }

    public static JsonObject ok() {
        return ok(new JsonObject());
    }

    /** A refusal; data is an empty object because several models read data before status. */
    public static JsonObject fail(int status, String msg) {
        return obj("status", status, "msg", msg, "data", new JsonObject());
    }

    /** A short silent WAV (16-bit mono, 11025 Hz) whose bytes all stay below 0x80, so it goes out unchanged as text. */
    public static String silentWav() {
        int n = 0x2000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(11025).putInt(22050).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n);
        return new String(b.array(), StandardCharsets.ISO_8859_1);
    }

    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
