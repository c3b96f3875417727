// Stand-in for the app's backend: one HTTPS server on 127.0.0.1 for all API hosts and the Qiniu upload host, state in memory, seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String FILES = "https://upload.qiniup.com/files/";
    static JsonObject db;
    static Map<String, byte[]> files = new HashMap<>();
    static int seq = 1000;
    private static HttpsServer server;
    private static final AtomicInteger busy = new AtomicInteger();

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Req {
        String host, path;
        JsonObject p = new JsonObject();
        byte[] raw;
        JsonObject user;

        String s(String k) {
            return Server.s(p, k);
        }

        String uid() {
            return user == null ? "" : Server.s(user, "userId");
        }
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            reset();
            char[] pass = System.getProperty("backend.keystore.password", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/stub-cert/server.p12"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            final HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("backend.host", "127.0.0.1"), Integer.getInteger("backend.port", 443)), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", ex -> {
                busy.incrementAndGet();
                try {
                    handle(ex);
                } finally {
                    busy.decrementAndGet();
                }
            });
            Thread t = new Thread(s::start);
            t.setDaemon(true);
            t.start();
            t.join();
            server = s;
            log("listening on " + s.getAddress());
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty("backend.seed", args[0]);
        }
        start();
        Thread.currentThread().join();
    }

    public static synchronized void reset() throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8);
        db = JsonParser.parseString(text).getAsJsonObject();
        files.clear();
        for (Map.Entry<String, JsonElement> e : obj("files").entrySet()) {
            files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        seq = 1000;
    }

    /** Stops the server (a test's own call, to see the app without its backend); start() brings it back. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Whether a request is being answered, so that a host waiting for the app knows an answer is on its way. */
    public static boolean busy() {
        return busy.get() > 0;
    }

    /** A stored record, for a test to see what the app sent. */
    public static synchronized JsonObject record(String coll, String field, String val) {
        return find(coll, field, val);
    }

    public static synchronized String lastCode(String target) {
        return s(obj("codes"), target);
    }

    static void log(String msg) {
        System.out.println("[backend] " + msg);
    }

    private static void handle(HttpExchange ex) {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        Req r = new Req();
        try {
            String uri = ex.getRequestURI().toString();
            int q = uri.indexOf('?');
            r.path = (q < 0 ? uri : uri.substring(0, q)).replaceAll("/+", "/");
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":.*", "");
            if (q >= 0) {
                form(r.p, uri.substring(q + 1));
            }
            r.raw = readAll(ex.getRequestBody());
            String body = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    r.p.add(e.getKey(), e.getValue());
                }
            } else if (!body.isEmpty() && !r.path.equals("/stub-upload")) {
                form(r.p, body);
            }
            log(ex.getRequestMethod() + " " + r.host + r.path + " " + r.p);
            if (r.path.startsWith("/files/")) {
                byte[] f;
                synchronized (Server.class) {
                    f = files.get(r.path.substring(7));
                }
                if (f == null) {
                    status = 404;
                    out = new byte[0];
                } else {
                    out = f;
                    type = f.length > 3 && f[1] == 'P' ? "image/png" : "image/jpeg";
                }
            } else {
                JsonElement reply;
                synchronized (Server.class) {
                    reply = Api.call(r, ex.getRequestHeaders().getFirst("access_token"));
                }
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                log("-> " + GSON.toJson(reply));
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"code\":\"500\",\"result\":\"fail\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            log("reply failed: " + e);
        }
    }

    private static void form(JsonObject p, String s) throws Exception {
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }


    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static JsonObject obj(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    static List<JsonObject> all(String coll, String field, String val) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(coll)) {
            if (field == null || s(e.getAsJsonObject(), field).equals(val)) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static JsonObject find(String coll, String field, String val) {
        if (val == null || val.isEmpty()) {
            return null;
        }
        List<JsonObject> l = all(coll, field, val);
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject need(String coll, String field, String val) {
        JsonObject o = find(coll, field, val);
        if (o == null) {
            throw new Fail("-1", "数据不存在");
        }
        return o;
    }

    static String id(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? null : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonObject pub(JsonObject src) {
        JsonObject c = src.deepCopy();
        for (String k : new ArrayList<>(c.keySet())) {
            if (k.startsWith("_")) {
                c.remove(k);
            }
        }
        return c;
    }

    static JsonArray page(List<JsonObject> l, Req r) {
        int size = r.s("pageSize").isEmpty() ? 0 : Integer.parseInt(r.s("pageSize"));
        int index = r.s("pageIndex").isEmpty() ? 0 : Integer.parseInt(r.s("pageIndex"));
        JsonArray a = new JsonArray();
        for (int i = size == 0 ? 0 : index * size; i < l.size() && (size == 0 || i < (index + 1) * size); i++) {
            a.add(l.get(i));
        }
        return a;
    }

    static String url(String key) {
        return key == null || key.isEmpty() ? "" : key.startsWith("http") ? key : FILES + key;
    }
}
