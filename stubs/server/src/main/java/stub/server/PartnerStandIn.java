package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A plain stand-in for the partner H5 host (UrlRequest.LIEXIONG, https://qy-open-n.billbear.cn), not a rebuild of it:
 * POST secret/authorize -> {accessToken}, POST user/login (header authorization = an issued accessToken) -> {token}.
 * Reached as the JVM's https proxy (https.proxyHost/https.proxyPort = 127.0.0.1/port): it takes CONNECT to that host
 * and to APP_HOST only and ends TLS with a certificate for both made at first start by keytool, which the client trusts
 * through the standard setting javax.net.ssl.trustStore (trustStore() is that file). APP_HOST is the app's server as the
 * older generation names it over https: its requests go to StubServer.
 */
public final class PartnerStandIn {
    public static final String HOST = "qy-open-n.billbear.cn", APP_HOST = "api.transit.example";
    private static final char[] PASS = "stand-in".toCharArray();
    private static File keys, trust;
    private static HttpsServer https;
    private static ServerSocket tunnel;
    private static final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> members = new ConcurrentHashMap<>();
    private static final Set<String> appPaths = ConcurrentHashMap.newKeySet();

    /** Starts the host and its CONNECT listener; answers the listener's port. */
    public static synchronized int start() throws Exception {
        stop();
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", PartnerStandIn::serve);
        https.start();
        tunnel = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        ServerSocket listener = tunnel;
        Thread t = new Thread(() -> { while (!listener.isClosed()) try { connect(listener.accept()); } catch (Exception ignored) { } }, "partner-connect");
        t.setDaemon(true);
        t.start();
        StubServer.log("partner stand-in " + HOST + " on CONNECT port " + tunnel.getLocalPort());
        return tunnel.getLocalPort();
    }

    public static synchronized void stop() throws Exception {
        if (https != null) { https.stop(0); https = null; }
        if (tunnel != null) { tunnel.close(); tunnel = null; }
    }

    /** The trust store (PKCS12, password "stand-in") holding the host's certificate. */
    public static synchronized File trustStore() throws Exception { keyManagers(); return trust; }

    /** The mobile a partner session token was issued to, or null. */
    public static String memberOf(String token) { return members.get(token); }

    /** Whether a request for this path of APP_HOST came in over TLS. */
    public static boolean servedOverTls(String path) { return appPaths.contains(path); }

    private static javax.net.ssl.KeyManager[] keyManagers() throws Exception {
        if (keys == null) {
            File dir = java.nio.file.Files.createTempDirectory("partner-standin").toFile();
            File k = new File(dir, "keys.p12"), tr = new File(dir, "trust.p12");
            for (File f : new File[]{dir, k, tr}) f.deleteOnExit();
            Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                    "-genkeypair", "-alias", "host", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=" + HOST,
                    "-ext", "SAN=dns:" + HOST + ",dns:" + APP_HOST, "-storetype", "PKCS12", "-keystore", k.getPath(), "-storepass", new String(PASS))
                    .redirectErrorStream(true).start();
            String out = new String(StubServer.readAll(p.getInputStream()), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
            KeyStore ks = load(k), ts = KeyStore.getInstance("PKCS12");
            ts.load(null, null);
            ts.setCertificateEntry(HOST, ks.getCertificate("host"));
            try (OutputStream o = new FileOutputStream(tr)) { ts.store(o, PASS); }
            keys = k;
            trust = tr;
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(keys), PASS);
        return kmf.getKeyManagers();
    }

    private static KeyStore load(File f) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(f)) { ks.load(in, PASS); }
        return ks;
    }

    /** A CONNECT to HOST:443 or APP_HOST:443 is joined to the TLS host; anything else is refused. */
    private static void connect(Socket s) throws Exception {
        InputStream in = s.getInputStream();
        StringBuilder head = new StringBuilder();
        for (int c; !head.toString().endsWith("\r\n\r\n") && (c = in.read()) >= 0; ) head.append((char) c);
        OutputStream out = s.getOutputStream();
        if (!head.toString().startsWith("CONNECT " + HOST + ":443 ") && !head.toString().startsWith("CONNECT " + APP_HOST + ":443 ") || https == null) {
            out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            s.close();
            return;
        }
        Socket up = new Socket("127.0.0.1", https.getAddress().getPort());
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
        pipe(in, up.getOutputStream(), s, up);
        pipe(up.getInputStream(), out, up, s);
    }

    private static void pipe(InputStream in, OutputStream out, Socket a, Socket b) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[8192];
            try { for (int n; (n = in.read(buf)) > 0; ) { out.write(buf, 0, n); out.flush(); } } catch (Exception ignored) { }
            try { a.close(); b.close(); } catch (Exception ignored) { }
        }, "partner-pipe");
        t.setDaemon(true);
        t.start();
    }

    private static void serve(HttpExchange ex) {
        if (APP_HOST.equals(ex.getRequestHeaders().getFirst("Host"))) {
            appPaths.add(ex.getRequestURI().getPath());
            StubServer.serve(ex);
            return;
        }
        try {
            StubServer.Req r = new StubServer.Req();
            StubServer.parseForm(r, new String(StubServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath(), token = UUID.randomUUID().toString().replace("-", ""), body = "{}";
            int code = 200;
            if (path.equals("/secret/authorize")) {
                accessTokens.add(token);
                body = "{\"accessToken\":\"" + token + "\",\"expiresIn\":7200}";
            } else if (path.equals("/user/login") && accessTokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("authorization")))
                    && !r.s("mobile").isEmpty()) {
                members.put(token, r.s("mobile"));
                body = "{\"token\":\"" + token + "\",\"expiresIn\":7200}";
            } else code = path.equals("/user/login") ? 401 : 404;
            StubServer.log("partner POST " + path + " " + r.p.keySet() + " -> " + code);
            StubServer.send(ex, code, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
