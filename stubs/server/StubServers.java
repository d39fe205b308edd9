// Stand-in for the servers the app talks to: panel, Xtream-codes, M3U/.ovpn and TMDB stubs on 127.0.0.1 behind one proxy.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The app's URLs stay as written: with the properties of settings(), https://*.example is tunnelled
 * (CONNECT) to the HTTPS stub and http://*.example:port to the HTTP stub. Other hosts but TMDB's are
 * refused, so the licence server stays unreachable.
 */
public final class StubServers {
    public static final String PASS = "changeit";
    public static final String[] HOSTS = {"service.example", "license.example", "updates.example",
            "sync.example", "backend.example", "crash-reports.example", "xtream.example", "line.example",
            "playlist.example", "vpn.example", "speedtest.example", "api.themoviedb.org", "image.tmdb.org", "streamapp.example"};
    static final InetAddress LOOP = InetAddress.getLoopbackAddress();

    public static Panel panel;
    public static Xtream xtream;
    public static Tmdb tmdb;
    static Map<String, Object> pages;
    static HttpServer http;
    static HttpsServer https;
    static ServerSocket proxy;
    static ExecutorService pool;
    static File keyStore;
    static Properties settings;

    public static void main(String[] args) throws Exception {
        start();
        settings.store(System.out, "stub servers on 127.0.0.1; system properties for a client JVM:");
        Thread.currentThread().join();
    }

    /** Starts the servers (once) and sets their settings as system properties of this JVM. */
    public static synchronized Properties start() throws Exception {
        if (proxy != null) return settings;
        File dir = new File(System.getProperty("stubs.dir", "target/stubs")).getAbsoluteFile();
        dir.mkdirs();
        keyStore = new File(dir, "stub-" + Integer.toHexString(String.join(",", HOSTS).hashCode()) + ".p12");
        if (!keyStore.exists()) keytool();
        Map<String, Object> data = data();
        panel = new Panel(data);
        xtream = new Xtream(data);
        tmdb = new Tmdb(data);
        pages = (Map<String, Object>) data.get("pages");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(LOOP, 0), 50);
        https = HttpsServer.create(new InetSocketAddress(LOOP, 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", StubServers::handle);
            s.setExecutor(pool);
            s.start();
        }
        proxy = new ServerSocket(0, 50, LOOP);
        pool.execute(StubServers::accept);
        String port = String.valueOf(proxy.getLocalPort());
        settings = new Properties();
        String[] kv = {"http.proxyHost", "127.0.0.1", "http.proxyPort", port, "https.proxyHost", "127.0.0.1",
                "https.proxyPort", port, "http.nonProxyHosts", "localhost|127.*|[::1]|repo1.maven.org|repo.maven.apache.org",
                "javax.net.ssl.trustStore", keyStore.getPath(), "javax.net.ssl.trustStorePassword", PASS,
                "javax.net.ssl.trustStoreType", "PKCS12", "stubs.http", "http://127.0.0.1:" + http.getAddress().getPort()};
        for (int i = 0; i < kv.length; i += 2) settings.setProperty(kv[i], kv[i + 1]);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "stubs.properties"))) {
            settings.store(out, "system properties for a JVM that uses the stub servers");
        }
        System.getProperties().putAll(settings);
        return settings;
    }

    public static synchronized void stop() {
        if (proxy == null) return;
        close(proxy);
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
        for (String k : settings.stringPropertyNames()) System.clearProperty(k);
        proxy = null;
    }

    public static Properties settings() {
        return settings;
    }

    /** A test's own call: the device ("*": any) is "paid" or "trial" for the days given. */
    public static void setAccess(String deviceId, String state, int days) {
        panel.setAccess(deviceId, state, days);
    }

    static Map<String, Object> data() throws IOException {
        InputStream res = StubServers.class.getResourceAsStream("/server/data.json");
        try (InputStream in = res != null ? res : new FileInputStream(System.getProperty("stubs.data", "stubs/server/data.json"))) {
            return (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A self-signed key for all HOSTS, written under a temporary name so parallel starts don't clash. */
    static void keytool() throws Exception {
        File tmp = new File(keyStore.getPath() + "." + ProcessHandle.current().pid());
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String h : HOSTS) san.append(",dns:").append(h);
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=service.example", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", tmp.getPath(), "-storepass", PASS, "-keypass", PASS)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0 || !tmp.renameTo(keyStore)) throw new IOException("keytool: " + out);
    }

    static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // --- proxy: CONNECT goes to the HTTPS stub, absolute-URI requests to the HTTP stub ---

    static void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket c = proxy.accept();
                pool.execute(() -> tunnel(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    static void tunnel(Socket c) {
        try {
            InputStream in = c.getInputStream();
            String line = line(in);
            String[] p = line.split(" ");
            boolean connect = "CONNECT".equals(p[0]);
            String host = connect ? p[1].replaceFirst(":\\d+$", "") : URI.create(p[1]).getHost();
            if (connect) while (!line(in).isEmpty()) { }
            if (host == null || !(host.endsWith(".example") || host.endsWith(".themoviedb.org") || host.endsWith(".tmdb.org"))) {
                c.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
                close(c);
                return;
            }
            Socket b = new Socket(LOOP, (connect ? https : http).getAddress().getPort());
            if (connect) c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
            else b.getOutputStream().write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> copy(c, b));
            copy(b, c);
        } catch (Exception e) {
            close(c);
        }
    }

    static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) throw new IOException("eof");
            if (ch != '\r') b.append((char) ch);
        }
        return b.toString();
    }

    static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the other side closed
        }
        close(from);
        close(to);
    }

    static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    // --- routing ---

    static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String host = host(x);
            Map<String, String> q = params(x);
            if (host.endsWith("tmdb.org") || host.endsWith("themoviedb.org")) {
                tmdb.handle(x, path);
            } else if (host.equals("streamapp.example")) {
                Object page = pages.get(path.substring(1));
                send(x, page == null ? 404 : 200, "text/plain", page == null ? "" : page.toString());
            } else if (path.endsWith("/api")) {
                send(x, 200, "application/json", panel.handle(q));
            } else if (path.endsWith(".ovpn")) {
                send(x, 200, "application/x-openvpn-profile", "client\ndev tun\nproto udp\nremote vpn.example 1194\n"
                        + "resolv-retry infinite\nnobind\nauth-user-pass\n# " + path + "\n");
            } else if (path.endsWith(".apk")) {
                send(x, 200, "application/vnd.android.package-archive", apk(path.replaceAll("\\D", "")));
            } else if (path.endsWith(".dat")) {
                send(x, 200, "application/octet-stream", new byte[1 << 20]);
            } else {
                xtream.handle(x, path, q);
            }
        } catch (Exception e) {
            send(x, 500, "text/plain", String.valueOf(e));
        }
    }

    /** An APK of the app (manifest only) at versionCode, made by aapt as the app's build makes its resources. */
    static byte[] apk(String versionCode) throws Exception {
        File tmp = Files.createTempDirectory("apk").toFile();
        File manifest = new File(tmp, "AndroidManifest.xml"), apk = new File(tmp, "app.apk");
        try {
            Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"com.z4iptv.player\" android:versionCode=\"" + versionCode + "\" />");
            Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
                    "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IOException("aapt: " + out);
            return Files.readAllBytes(apk.toPath());
        } finally {
            manifest.delete();
            apk.delete();
            tmp.delete();
        }
    }

    static String host(HttpExchange x) {
        String h = x.getRequestURI().getHost();
        if (h == null) h = x.getRequestHeaders().getFirst("Host");
        return h == null ? "127.0.0.1" : h.replaceFirst(":\\d+$", "");
    }

    /** Scheme, host and port the client used, e.g. "http://xtream.example:8080". */
    static String origin(HttpExchange x) {
        String h = x.getRequestHeaders().getFirst("Host");
        return (x instanceof HttpsExchange ? "https://" : "http://") + (h == null ? host(x) : h);
    }

    /** Query fields, then url-encoded or multipart form fields of the body. */
    static Map<String, String> params(HttpExchange x) throws IOException {
        Map<String, String> m = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), m);
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        int bi = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && bi > 0) {
            String boundary = "--" + type.substring(bi + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (name.find()) m.put(name.group(1), part.substring(h + 4).replaceFirst("\r\n$", ""));
            }
        } else {
            form(body, m);
        }
        return m;
    }

    static void form(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            try {
                if (e > 0) m.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException bad) {
                // a malformed field is left out
            }
        }
    }

    static void send(HttpExchange x, int code, String type, String body) throws IOException {
        send(x, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
