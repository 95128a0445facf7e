package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (UrlRequest.BASEURL). Reached as the JVM's HTTP proxy
 * (http.proxyHost/http.proxyPort = 127.0.0.1/port); answers by path from an in-memory store
 * loaded from stub-data.json. Start: StubServer.start(port) or `java stub.server.StubServer [port]`.
 */
public final class StubServer {
    static final Gson GSON = new Gson();
    static final Pattern COOKIE = Pattern.compile("d1_social_bus_uuid_api=([^;\\s]+)");
    private static HttpServer server;
    static Api api;
    /** Balances set by tests, by mobile, for the member made next with that mobile (taken when it is made). */
    static final Map<String, Double> BALANCES = new java.util.concurrent.ConcurrentHashMap<>();

    public interface H { Object handle(Req r) throws Exception; }

    /** Error reply in the app's form (status code + result message). */
    public static class Err extends RuntimeException {
        final int status;
        Err(int status, String msg) { super(msg); this.status = status; }
    }

    /** One request: path, form fields, uploaded files, session. */
    public static class Req {
        String path, token;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, Object> member;
        String setCookie;

        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        int i(String k) { try { return (int) Double.parseDouble(s(k).trim()); } catch (Exception e) { return 0; } }
        double d(String k) { try { return Double.parseDouble(s(k).trim()); } catch (Exception e) { return 0; } }
        Map<String, Object> need() { if (member == null) throw new Err(9, "请先登录"); return member; }
        int mid() { return (Integer) need().get("ID"); }
    }

    public static synchronized int start(int port) throws Exception {
        stop();
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        api = new Api(loadData());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        server.start();
        int bound = server.getAddress().getPort();
        log("stand-in server listening on 127.0.0.1:" + bound);
        return bound;
    }

    public static synchronized void stop() { if (server != null) { server.stop(0); server = null; } }

    /** Last SMS code sent to a mobile (as the SMS gateway would deliver it). */
    public static String lastSmsCode(String mobile) { return api == null ? null : api.sms.get(mobile); }

    /** Last image (captcha) code drawn. */
    public static String lastImageCode() { return api == null ? null : api.lastImage; }

    /** For tests: the operator asks members for real-name verification at login (isRealNameType 1). */
    public static void requireRealName(boolean on) { api.realNameRequired = on; }

    /**
     * For tests: the wallet balance of the member with this mobile, set at once on a running stand-in's member and kept
     * for the member made next with this mobile (a new member otherwise starts with none). Only a test's own call gives a balance.
     */
    public static synchronized void setBalance(String mobile, double yuan) {
        BALANCES.put(mobile, yuan);
        Map<String, Object> mb = server == null ? null : Api.find(api.members, "Mobile", mobile);
        if (mb != null) synchronized (api) { mb.put("Balance", Api.money(yuan)); }
    }

    /** Usage-log entries (home/OperationLog, ad clicks) received, oldest first, as their form fields. */
    public static java.util.List<Map<String, Object>> operationLog() { return api == null ? null : api.opLog; }

    public static void main(String[] a) throws Exception {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : Integer.getInteger("stub.port", 8089);
        start(port);
    }

    static void log(String s) { System.out.println("[stub-server] " + s); }

    static JsonObject loadData() throws Exception {
        String f = System.getProperty("stub.data");
        InputStream in = f != null ? Files.newInputStream(Paths.get(f)) : StubServer.class.getResourceAsStream("/stub-data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/src/main/resources/stub-data.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return new JsonParser().parse(r).getAsJsonObject(); }
    }

    static void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            parseForm(r, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) parseMultipart(r, body, ct);
            else parseForm(r, new String(body, StandardCharsets.UTF_8));
            List<String> cookies = ex.getRequestHeaders().get("Cookie");
            if (cookies != null) for (String c : cookies) {
                Matcher m = COOKIE.matcher(c);
                while (m.find()) if (r.member == null) { r.token = m.group(1); r.member = api.session(r.token); }
            }
            Object out;
            byte[] bytes;
            String type = "application/json;charset=utf-8";
            synchronized (api) {
                try {
                    api.carryOutRefunds(); // the back office's work that is due, before any answer
                    H h = api.handlers.get(r.path);
                    if (h == null && r.path.startsWith("files/")) h = api::file;
                    if (h == null) throw new Err(404, "unknown path " + r.path);
                    out = h.handle(r);
                } catch (Err e) {
                    if (e.status == 404) { send(ex, 404, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8)); return; }
                    out = api.err(r, e.status, e.getMessage());
                }
            }
            if (out instanceof byte[]) { bytes = (byte[]) out; type = r.path.startsWith("files/") ? "application/octet-stream" : "image/png"; }
            else bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", "d1_social_bus_uuid_api=" + r.setCookie + "; Path=/");
            log(ex.getRequestMethod() + " /" + r.path + " " + r.p.keySet() + (out instanceof Map ? " -> status " + ((Map<?, ?>) out).get("status") : ""));
            send(ex, 200, type, bytes);
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static void parseForm(Req r, String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e <= 0) continue;
            r.p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    static void parseMultipart(Req r, byte[] body, String ct) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(bm.group(1)))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = part.substring(0, he);
            String val = part.substring(he + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) r.files.put(n.group(1) + "/" + fn.group(1), bytes); // several files may share a field (imagejson), each with its own name
            else r.p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
