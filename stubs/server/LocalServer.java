// Stands in for every server the app names (the *.example hosts of ApiConfig, DomainManager,
// AppPaths, PrivacyUrls, imageeffect, duikouxing, the cloud json and download hosts): one small
// HTTPS (443) + HTTP (80) server on a free loopback address of this machine, answering the
// requests the app's jobs make. Plain JDK, run as a single-file program:
//
//   java stubs/server/LocalServer.java [--work target/server] [--data stubs/server/data]
//
// It writes WORK/hosts (every host -> the address it bound) and WORK/server.p12 (self-signed key
// whose SAN lists the hosts, password "changeit"), prints "READY <address>" and serves until killed.
// Point a JVM at it with -Djdk.net.hosts.file=WORK/hosts -Djavax.net.ssl.trustStore=WORK/server.p12
// -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12.
// Signatures (datasign) are not checked: the salts in the code are placeholders. Billing never
// pays and no VIP is granted. Unknown requests get 404.

import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds every service in one class with shared static state. main builds the certificate and binds
 * two front sockets, and relay passes each connection to an inner JDK server. handle turns the
 * exchange into a Req and route picks the answer. Each group handler (drafts, signIn, orders,
 * catalogues, aiTasks, textToSpeech) returns true once it has answered, so the first match wins.
 * Users, codes, orders, drafts and tasks live in static maps for the life of the process, and
 * uploads and results live as files under store.
 */
public class LocalServer {

    /** Every host the code names (all are placeholders). */
    static final List<String> HOSTS = new ArrayList<>(List.of(
            "iconvert-api.service-two.example", "certificate.service-one.example", "kuaishouapi.service-one.example",
            "videoeditor.service-one.example", "wallpaper.service-one.example", "app.service-five.example",
            "h5.service-four.example", "vesystem.service-three.example", "pesystem.service-three.example",
            "h5.app.example", "aesystem.api.example", "assets.imageeffect.example", "cdn.example", "media.example",
            "downloads.example", "oss.vendor.example", "files.example", "api.example", "api.course.example"));

    static {
        // Adds 42 numbered hosts, primary01 to primary21 and backup01 to backup21; the %02d pads
        // i, so i = 1 gives "primary01".
        for (int i = 1; i <= 21; i++) {
            HOSTS.add(String.format("primary%02d.example", i));
            HOSTS.add(String.format("backup%02d.example", i));
        }
    }

    /**
     * One password opens the keystore and its key, and the same loaded keystore later feeds both
     * the key manager and the relay's trust manager.
     */
    static final String STOREPASS = "changeit";
    static Path work, data, store;
    static Map<String, Object> catalog;
    static final SecureRandom RANDOM = new SecureRandom();
    /**
     * One counter feeds user uids, draft ubids, order numbers, task ids, tts tags and stored file
     * names, so these never repeat within one run. The start is (millis mod 1,000,000) × 1000:
     * millis ending in 123456 gives 123456000.
     */
    static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 1000000 * 1000);

    // sign-in state, kept while the server runs
    static final Map<String, Long> captchas = new ConcurrentHashMap<>();          // code -> issued at
    /**
     * The issue time is kept as a decimal string and parsed back at login; a new code for the same
     * phone replaces the old one.
     */
    static final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();      // phone -> {code, issued at}
    /**
     * The very map objects stored here are sent as userinfo and later changed in place by
     * nickname, avatar, logout and login.
     */
    static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>(); // username -> userinfo
    /**
     * Keyed by username; an entry is made on first use with an empty birthday and gender 0.
     */
    static final Map<String, Map<String, Object>> basicInfo = new ConcurrentHashMap<>();
    /**
     * Only the presence of an order number is read back (by the query branch); its "paid" value
     * stays false.
     */
    static final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    // AI tasks: id -> {result url, polls}
    static final Map<String, Task> tasks = new ConcurrentHashMap<>();

    /**
     * A task's result and cover URLs are fixed when it is created; only the poll count changes
     * afterwards.
     */
    static class Task {
        final String id;
        final String resultUrl;
        final String coverUrl;
        int polls;

        Task(String id, String resultUrl, String coverUrl) {
            this.id = id;
            this.resultUrl = resultUrl;
            this.coverUrl = coverUrl;
        }

        /** Running on the first poll, done from then on. */
        synchronized boolean poll() {
            // synchronized so two polls at once cannot both read 0: the first caller reads 0 and
            // gets false, and every later caller reads 1 or more and gets true.
            return polls++ > 0;
        }
    }

    /**
     * The steps run in this order: read options, empty the store, load the catalogue, make or
     * reuse the key, bind the fronts, start the inner servers and relays, then write hosts and
     * print READY. The hosts file comes last, so anyone who waits for it finds the server already
     * listening. main then returns, and the server and pool threads keep the process alive.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Options come in pairs such as "--work dir"; the leading "--" is optional, and a last
        // argument without a value is ignored. Besides work and data, https-port, http-port and
        // addr are read.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        work = Paths.get(opt.getOrDefault("work", "target/server")).toAbsolutePath();
        data = Paths.get(opt.getOrDefault("data", "stubs/server/data")).toAbsolutePath();
        // The outbox is emptied at start, so it lists only the codes issued by this run.
        Files.deleteIfExists(work.resolve("outbox.txt"));
        store = work.resolve("store");
        if (Files.isDirectory(store))     // uploads and results live as long as the server, like its users
            try (var old = Files.walk(store)) {
                // Reverse path order visits the files inside a directory before the directory
                // itself, so each directory is already empty when it is deleted.
                old.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        Files.createDirectories(store);
        // A missing or malformed catalog.json stops the start. A top-level value that is not an
        // object becomes an empty catalogue through asMap.
        catalog = asMap(Json.parse(Files.readString(data.resolve("catalog.json"))));
        int httpsPort = Integer.parseInt(opt.getOrDefault("https-port", "443"));
        int httpPort = Integer.parseInt(opt.getOrDefault("http-port", "80"));

        Path p12 = work.resolve("server.p12");
        Path san = work.resolve("server.san");
        // The list is "dns:localhost,dns:" followed by every host joined with ",dns:", so each
        // host becomes its own SAN entry.
        String sanList = "dns:localhost,dns:" + String.join(",dns:", HOSTS);
        // The key is made again only when the keystore or its recorded SAN list is missing, or
        // when HOSTS has changed since. server.san stores the list the key was made with.
        if (!Files.exists(p12) || !Files.exists(san) || !Files.readString(san).equals(sanList)) {
            Files.deleteIfExists(p12);
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            // Runs the keytool of the JDK that runs this server, with a 3650-day validity.
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=local server stand-in", "-ext", "SAN=" + sanList,
                    "-storetype", "PKCS12", "-keystore", p12.toString(), "-storepass", STOREPASS, "-keypass", STOREPASS)
                    .redirectErrorStream(true).start();
            // The output is read before waitFor, so keytool never stalls on a full pipe; the text
            // ends up in the failure message.
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
            Files.writeString(san, sanList);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(p12)) {
            ks.load(in, STOREPASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STOREPASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and random source take the JDK defaults; the server does not ask
        // clients for certificates.
        ssl.init(kmf.getKeyManagers(), null, null);

        // a loopback address on which both ports are free, so several servers can run side by side
        String fixed = opt.get("addr");
        ServerSocket httpsFront = null, httpFront = null;
        String addr = null;
        for (int i = 1; i < 255 && httpsFront == null; i++) {
            String a = fixed != null ? fixed : "127.0." + (RANDOM.nextInt(200) + 1) + "." + (RANDOM.nextInt(250) + 2);
            if (i == 1 && fixed == null) a = "127.0.0.1";
            try {
                // Binding to one address, not all of them, leaves the same ports free on other
                // loopback addresses for other instances.
                ServerSocket s = ssl.getServerSocketFactory().createServerSocket(httpsPort, 64, InetAddress.getByName(a));
                try {
                    httpFront = new ServerSocket(httpPort, 64, InetAddress.getByName(a));
                } catch (BindException e) {
                    // The HTTPS socket is closed before the next try, so the failed address holds
                    // no port.
                    s.close();
                    continue;
                }
                httpsFront = s;
                addr = a;
            } catch (BindException e) {
                if (fixed != null) throw e;
            }
        }
        if (httpsFront == null) throw new BindException("no free loopback address for ports " + httpsPort + "/" + httpPort);
        // the servers themselves on inner ports of that address, behind the fronts (relay)
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(addr), 0), 64);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(addr), 0), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ExecutorService pool = Executors.newCachedThreadPool();
        // Both servers share one handler and one pool; handle tells HTTPS from HTTP by the
        // exchange type.
        for (HttpServer s : List.of(https, http)) {
            s.createContext("/", LocalServer::handle);
            s.setExecutor(pool);
            s.start();
        }
        // The relay's own TLS client trusts the keystore holding the self-signed key, so its
        // connection to the inner HTTPS server is accepted.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext inner = SSLContext.getInstance("TLS");
        inner.init(null, tmf.getTrustManagers(), null);
        // The front SSL socket ends the client's TLS, the relay sees plain bytes, and it opens a
        // new TLS connection to the inner HTTPS server.
        relay(httpsFront, () -> inner.getSocketFactory().createSocket(https.getAddress().getAddress(), https.getAddress().getPort()), pool);
        relay(httpFront, () -> new Socket(http.getAddress().getAddress(), http.getAddress().getPort()), pool);
        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
        for (String h : HOSTS) hosts.append(addr).append(' ').append(h).append('\n');
        // Written under a temporary name and then moved atomically, so a reader never sees a
        // half-written hosts file.
        Files.writeString(work.resolve("hosts.tmp"), hosts);
        Files.move(work.resolve("hosts.tmp"), work.resolve("hosts"), StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE);
        System.out.println("READY " + addr);
        System.out.flush();
    }

    /**
     * A web server takes a path as "//user/x.html" (PrivacyUtils' account page) for "/user/x.html"; the JDK's server
     * refuses a request line whose target starts with "//". Each port is a front that merges those slashes and hands
     * the request on to the server behind it, one request a connection ("Connection: close" both ways).
     */
    static void relay(ServerSocket front, Callable<Socket> server, ExecutorService pool) {
        // The accept loop runs on a pool thread of its own; a failed accept is skipped and the
        // loop goes on.
        pool.execute(() -> {
            while (true) {
                Socket client;
                try {
                    client = front.accept();
                } catch (IOException e) {
                    continue;
                }
                pool.execute(() -> {
                    // Both sockets close when the answer is done, which is why each connection
                    // carries only one request.
                    try (client; Socket behind = server.call()) {
                        InputStream in = client.getInputStream(), back = behind.getInputStream();
                        OutputStream out = client.getOutputStream(), on = behind.getOutputStream();
                        // The regex keeps the method and its space, then folds any run of leading
                        // slashes into one: "GET //user/x.html HTTP/1.1" becomes "GET /user/x.html
                        // HTTP/1.1". Connection: close goes right after the request line, ahead of
                        // the client's own headers. ISO-8859-1 turns each char from line() back
                        // into the same byte.
                        on.write((line(in).replaceFirst("^(\\S+ )/+", "$1/") + "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
                        // The rest of the request (headers and body) is copied on another thread.
                        // A client may keep its side open until it gets the answer, so copying it
                        // here first could wait forever.
                        pool.execute(() -> {
                            try {
                                in.transferTo(on);
                            } catch (IOException ignored) {
                                // the answer is complete and both ends closed
                            }
                        });
                        // The inner server closes after answering because of the Connection: close
                        // it was sent, and that close ends the copy below.
                        out.write((line(back) + "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
                        back.transferTo(out);
                        out.flush();
                    } catch (Exception ignored) {
                        // the client went away
                    }
                });
            }
        });
    }

    /** One line of a request or answer head, without its line end. */
    static String line(InputStream in) throws IOException {
        StringBuilder s = new StringBuilder();
        // Reads one byte at a time, so nothing past the line end is taken from the stream that
        // transferTo copies later. Each byte becomes one char, and '\r' is dropped.
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') s.append((char) c);
        return s.toString();
    }

    // ------------------------------------------------------------------ requests

    static class Req {
        /**
         * A request as the route handlers see it, with fields filled in by handle.
         */
        HttpExchange ex;
        String method, path, base;
        /**
         * The query is parsed first, so a body field with the same name replaces the query value.
         */
        Map<String, Object> params = new LinkedHashMap<>();      // query, form, JSON and multipart fields
        Map<String, byte[]> files = new LinkedHashMap<>();       // multipart files (field name -> bytes)
        /**
         * Multipart field name → the file name the client gave, read by ext() to choose stored
         * extensions.
         */
        Map<String, String> fileNames = new HashMap<>();
        byte[] body = new byte[0];

        /** A parameter (query, form, JSON, multipart), else a request header of that name. */
        String str(String key) {
            Object v = params.containsKey(key) ? params.get(key) : ex.getRequestHeaders().getFirst(key);
            // JSON numbers arrive as Double, so whole values lose the ".0": 5.0 gives "5", while
            // 2.5 stays "2.5". A missing key gives "", never null.
            return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v)
                    ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
        }

        /**
         * Parses through double and truncates, so "3.9" gives 3; "", text or a missing key give
         * def.
         */
        int num(String key, int def) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /**
     * The try-with-resources closes the exchange after every request, answered or not.
     */
    static void handle(HttpExchange ex) {
        try (ex) {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            // Runs of slashes are folded a second time here, for requests that did not come
            // through the front's rewrite.
            r.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = (ex instanceof HttpsExchange ? "https://" : "http://") + (host == null ? "localhost" : host);
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            // The whole body is read before routing; handlers then read r.body, r.files or
            // r.params.
            r.body = ex.getRequestBody().readAllBytes();
            String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            // Multipart is checked first, then URL-encoded forms, then JSON (a body starting with
            // '{' or a type naming json). A JSON array or a body that fails to parse adds no
            // params.
            if (ct.startsWith("multipart/")) parseMultipart(r, ct);
            else if (ct.startsWith("application/x-www-form-urlencoded"))
                parseQuery(new String(r.body, StandardCharsets.UTF_8), r.params);
            else if (r.body.length > 0 && (r.body[0] == '{' || ct.contains("json"))) {
                try {
                    Object o = Json.parse(new String(r.body, StandardCharsets.UTF_8));
                    if (o instanceof Map) r.params.putAll(asMap(o));
                } catch (RuntimeException ignored) {
                    // not JSON after all: the body stays a raw upload
                }
            }
            System.out.println(r.method + " " + r.base + ex.getRequestURI());
            route(r);
        } catch (Exception e) {
            // Any failure, including RuntimeExceptions from the JSON parser, answers 500 with the
            // exception text; if headers were already sent, that second send fails and is ignored.
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
    }

    static void route(Req r) throws Exception {
        // Lower-cased for matching only; file lookups below use r.path with its case intact.
        String p = r.path.toLowerCase(Locale.ROOT);
        // Drops one trailing slash so "/draft/list/" matches like "/draft/list"; the root "/" is
        // kept.
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        // tolerant name of the last part, for the app's own services whose paths the tree leaves open
        String leaf = p.substring(p.lastIndexOf('/') + 1).replaceAll("[^a-z0-9]", "");

        // ---- boot
        if (p.equals("/health") || (p.equals("/") && r.method.equals("HEAD"))) {
            // Health checks and HEAD on "/" get a fixed machine id header and "ok" (HEAD gets no
            // body through send).
            r.ex.getResponseHeaders().set("x-machineid", "20-201");
            send(r.ex, 200, "text/plain", "ok".getBytes());
            return;
        }
        if (leaf.equals("getutctime")) {
            // Seconds since the epoch, not milliseconds.
            json(r, ok("utctime", System.currentTimeMillis() / 1000));
            return;
        }
        // contains(), not equals(), so any leaf naming cloudcontrol gets the catalogue's
        // cloud_control value.
        if (leaf.contains("cloudcontrol")) {
            json(r, ok("data", catalog.get("cloud_control")));
            return;
        }
        if (leaf.contains("utm")) {
            Map<String, Object> m = new LinkedHashMap<>(Map.of("code", 0, "message", "success"));
            m.put("data", Map.of("hd_utm_source", "local"));
            json(r, m);
            return;
        }
        if (leaf.equals("memparm")) {
            // productid=7 answers productinfo "local-7".
            json(r, ok("productinfo", "local-" + r.str("productid")));
            return;
        }
        if (leaf.equals("removewatermark")) {
            json(r, shareLink(r.str("url")));
            return;
        }
        // The first handler that answers ends routing; later ones are not called. Sign-in matching
        // is skipped under /api/v4/sub/, so its loose leaf words cannot catch those service paths.
        if (drafts(r, p) || !p.startsWith("/api/v4/sub/") && signIn(r, leaf) || orders(r, leaf) || catalogues(r, p) || aiTasks(r, p, leaf) || textToSpeech(r, leaf)) return;

        // ---- plain downloads: results and uploads, then the placeholder files
        if (r.method.equals("GET") || r.method.equals("HEAD")) {
            // Redirects to whatever URL the file parameter names, with an empty body.
            if (p.equals("/filemanage/file/getdownloadcount") && !r.str("file").isEmpty()) {
                r.ex.getResponseHeaders().set("Location", r.str("file"));
                send(r.ex, 302, "text/plain", new byte[0]);
                return;
            }
            // The two LUT pictures are drawn on each request rather than read from disk.
            if (p.matches("/static/lut-(identity|warm)\\.png")) {
                send(r.ex, 200, "image/png", lut(p.contains("warm")));
                return;
            }
            // /store/ names files saved this run; any other path is looked up under data/files.
            Path f = r.path.startsWith("/store/") ? store.resolve(r.path.substring(7)) : data.resolve("files" + r.path);
            f = f.normalize();
            // a file kept for one host (files/<host>/<path>) comes before the one every host shares
            Path own = data.resolve("files/" + URI.create(r.base).getHost() + r.path).normalize();
            if (own.startsWith(data.resolve("files")) && Files.isRegularFile(own)) f = own;
            // A directory serves its index.html.
            if (Files.isDirectory(f)) f = f.resolve("index.html");
            // the effect templates LoadDataUtils numbers (temp01.png, cover01.png ...): one placeholder picture
            if (!Files.exists(f) && p.startsWith("/android_cloud_json/com.module.imageeffect/res/") && p.matches(".*\\d\\.(png|webp)"))
                f = data.resolve("files/static/cover.png");
            // Only regular files under the store or data/files are sent; other GETs fall through
            // to 404.
            if ((f.startsWith(store) || f.startsWith(data.resolve("files"))) && Files.isRegularFile(f)) {
                byte[] bytes = Files.readAllBytes(f);
                // resumed downloads ask for "bytes=N-": the rest of the file from N
                String range = r.ex.getRequestHeaders().getFirst("Range");
                // Only the open form "bytes=N-" is read. "bytes=0-99", "bytes=0-" or no header
                // give from = 0, which means the full file with 200.
                int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
                // For a 1000-byte file, "bytes=400-" answers 206, "bytes 400-999/1000" and 600
                // bytes; from ≥ 1000 answers 416.
                if (from > 0 && from < bytes.length) {
                    r.ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
                    send(r.ex, 206, contentType(f.getFileName().toString()), Arrays.copyOfRange(bytes, from, bytes.length));
                } else if (from > 0) {
                    r.ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    send(r.ex, 416, "text/plain", new byte[0]);
                } else send(r.ex, 200, contentType(f.getFileName().toString()), bytes);
                return;
            }
        }
        // Also the answer for any POST or PUT that no handler claimed.
        send(r.ex, 404, "text/plain", ("not found: " + r.path).getBytes());
    }

    // ------------------------------------------------------------------ sign-in (a plain stand-in)

    static boolean signIn(Req r, String leaf) throws IOException {
        if (leaf.endsWith("html")) return false;      // a page (user/account_login_out.html) is a file
        if (leaf.contains("captcha")) {
            // Zero-padded to four digits, so 42 gives "0042". Codes are map keys, so a repeat code
            // only refreshes its issue time; validCaptcha accepts it for 20 minutes.
            String code = String.format("%04d", RANDOM.nextInt(10000));
            captchas.put(code, System.currentTimeMillis());
            outbox("captcha " + code);
            // the app splits the message on "," and decodes the second part as the picture
            json(r, ok("message", "data:image/png;base64," + Base64.getEncoder().encodeToString(captchaPng(code, r))));
            return true;
        }
        // Leaves with "sms" but not "login" send a code, and need the picture code as imgcode.
        if (leaf.contains("sms") && !leaf.contains("login")) {
            String phone = r.str("account");
            // Eleven digits with a leading 1, for example 13800000000.
            if (!phone.matches("1\\d{10}")) json(r, err(18005, "missing or invalid phone number"));
            else if (!validCaptcha(r.str("imgcode"))) json(r, err(19001, "wrong or expired picture code"));
            else {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                // Replaces any code sent before to that phone.
                smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
                outbox("sms " + phone + " " + code);
                // Built with err but carrying 10000, the code ok() uses for success.
                json(r, err(10000, "sent"));
            }
            return true;
        }
        // SMS login matches a leaf with "login" and "sms", or any login leaf that sends smscode;
        // it is checked before the WeChat and token logins.
        if (leaf.contains("login") && (leaf.contains("sms") || !r.str("smscode").isEmpty())) {
            String phone = r.str("account");
            String[] sent = smsCodes.get(phone);
            if (!phone.matches("1\\d{10}")) json(r, err(18017, "missing or invalid phone number"));
            else if (r.str("smscode").isEmpty()) json(r, err(18019, "missing sms code"));
            else if (sent == null || !sent[0].equals(r.str("smscode"))
                    || System.currentTimeMillis() - Long.parseLong(sent[1]) > 20 * 60_000L)
                json(r, err(19004, "wrong or expired sms code"));
            else {
                // Removed on success, so each code signs in once; username, phone and nickname are
                // all the phone number.
                smsCodes.remove(phone);
                json(r, login(phone, phone, phone));
            }
            return true;
        }
        // The user is "wx_" plus the first 10 hex digits of md5(code), so the same code always
        // reaches the same account.
        if (leaf.contains("login") && (leaf.contains("wechat") || leaf.contains("wx") || !r.str("wechatcode").isEmpty())) {
            String code = r.str("wechatcode");
            json(r, code.isEmpty() ? err(10060, "login failed") : login("wx_" + md5(code).substring(0, 10), "", "WeChat user"));
            return true;
        }
        // Same scheme as the WeChat login with a "tk_" prefix over the access token.
        if (leaf.contains("login") && (leaf.contains("token") || !r.str("accesstoken").isEmpty())) {
            String token = r.str("accesstoken");
            json(r, token.isEmpty() ? err(10060, "login failed") : login("tk_" + md5(token).substring(0, 10), "", "user"));
            return true;
        }
        // Clearing the token makes user() stop finding this account until it logs in again.
        if (leaf.contains("logout") || leaf.contains("loginout")) {
            Map<String, Object> u = user(r);
            if (u != null) u.put("usertoken", "");
            json(r, u == null ? err(10019, "not signed in") : err(10000, "signed out"));
            return true;
        }
        // Not signed in still answers a userinfo key, with value null.
        if (leaf.contains("userinfo") || leaf.contains("profile")) {
            Map<String, Object> u = user(r);
            Map<String, Object> m = u == null ? err(10019, "not signed in") : err(10000, "success");
            m.put("userinfo", u);
            json(r, m);
            return true;
        }
        if (leaf.contains("nick")) {
            Map<String, Object> u = user(r);
            // An empty nickname parameter leaves the old one but still answers success.
            if (u != null && !r.str("nickname").isEmpty()) u.put("nickname", r.str("nickname"));
            json(r, u == null ? err(10019, "not signed in") : err(10000, "success"));
            return true;
        }
        if (leaf.contains("photo") || leaf.contains("portrait") || leaf.contains("avatar")) {
            Map<String, Object> u = user(r);
            if (u == null || r.files.isEmpty()) json(r, err(10019, "not signed in or no picture"));
            else {
                // Takes the first file field in arrival order (files is a LinkedHashMap), whatever
                // its name.
                String name = r.files.keySet().iterator().next();
                String url = save(r, r.files.get(name), ext(r.fileNames.get(name), "jpg"));
                u.put("head_portrait", url);
                json(r, ok("downurl", url));
            }
            return true;
        }
        if (leaf.contains("basicinfo")) {
            Map<String, Object> u = user(r);
            if (u == null) {
                json(r, err(10019, "not signed in"));
                return true;
            }
            // Keyed by username, so the basic info follows the account across tokens.
            Map<String, Object> b = basicInfo.computeIfAbsent((String) u.get("username"),
                    k -> new LinkedHashMap<>(Map.of("birthday", "", "gender", 0)));
            String value = r.str("infovalue");
            if (leaf.contains("change") && !r.str("infotitle").isEmpty())
                b.put(r.str("infotitle"), value.matches("-?\\d{1,9}") ? (Object) Integer.parseInt(value) : value);
            json(r, ok("basicinfo", b));
            return true;
        }
        return false;
    }

    /** No SMS gateway, no eyes on the picture: the codes it issues go to its log and to WORK/outbox.txt. */
    static synchronized void outbox(String line) throws IOException {
        System.out.println("OUTBOX " + line);
        // Appends, creating the file if needed; synchronized so lines written at once don't
        // interleave.
        Files.writeString(work.resolve("outbox.txt"), line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static boolean validCaptcha(String code) {
        Long at = captchas.get(code);
        // Valid for 20 minutes from issue.
        return at != null && System.currentTimeMillis() - at < 20 * 60_000L;
    }

    static Map<String, Object> login(String username, String phone, String nickname) {
        // The account is made on the first login only. Later logins keep uid and nickname and
        // refresh just the token and the times.
        Map<String, Object> u = users.computeIfAbsent(username, k -> {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("uid", SEQ.incrementAndGet());
            n.put("username", username);
            n.put("nickname", nickname);
            n.put("head_portrait", "");
            n.put("bindmobile", phone);
            n.put("bindemail", "");
            // 2 for logins without a phone (WeChat and token), 1 for SMS.
            n.put("accounttype", phone.isEmpty() ? 2 : 1);
            n.put("ispwd", 0);
            n.put("createtime", System.currentTimeMillis() / 1000);
            n.put("lastloginip", "127.0.0.1");
            n.put("vip", new ArrayList<>());   // the server grants no VIP
            return n;
        });
        // Each login makes a new token, so an earlier token of the same account no longer matches
        // in user().
        u.put("usertoken", md5(username + RANDOM.nextLong()));
        u.put("lastlogintime", System.currentTimeMillis() / 1000);
        u.put("nowtime", System.currentTimeMillis() / 1000);
        return ok("userinfo", u);
    }

    /** The signed-in user of the request's usertoken (and account, where it names one). */
    static Map<String, Object> user(Req r) {
        // A linear scan of all users; the token must match, and account too when it is sent.
        String token = r.str("usertoken"), account = r.str("account");
        if (token.isEmpty()) return null;
        for (Map<String, Object> u : users.values())
            if (token.equals(u.get("usertoken")) && (account.isEmpty() || account.equals(u.get("username")))) return u;
        return null;
    }

    static byte[] captchaPng(String code, Req r) throws IOException {
        // Width is held between 40 and 400 (default 173) and height between 20 and 200 (default
        // 76): width=1000 gives 400.
        int w = Math.max(40, Math.min(400, r.num("width", 173))), h = Math.max(20, Math.min(200, r.num("height", 76)));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x1A237E));
        // Font size lies between 10 and h − 8: with h = 20 the bound is 12, so the default 36
        // becomes 12.
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, Math.min(h - 8, r.num("fontsize", 36)))));
        FontMetrics fm = g.getFontMetrics();
        // x centres the text width. The baseline (h + ascent − descent) / 2 puts the middle of the
        // glyph box at h/2.
        g.drawString(code, (w - fm.stringWidth(code)) / 2, (h + fm.getAscent() - fm.getDescent()) / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ cloud drafts of the flow editor

    static final Map<String, Map<String, Map<String, Object>>> drafts = new ConcurrentHashMap<>(); // appkey/uuid -> ubid -> draft

    /** /draft/{list,create,update,delete} (form or multipart: appkey, uuid, type, ubid, title, duration, file, cover); code 0 = done. */
    static boolean drafts(Req r, String p) throws IOException {
        if (!p.matches("/draft/(list|create|update|delete)")) return false;
        // Drafts are kept per appkey/uuid pair, made empty on first use (even for a missing uuid,
        // which is then refused).
        Map<String, Map<String, Object>> mine = drafts.computeIfAbsent(r.str("appkey") + "/" + r.str("uuid"), k -> new ConcurrentHashMap<>());
        Map<String, Object> m = new LinkedHashMap<>(Map.of("code", 0, "msg", "success"));
        // create makes "d"+counter; the others act on the ubid they are sent.
        String ubid = p.endsWith("create") ? "d" + SEQ.incrementAndGet() : r.str("ubid");
        // update and delete need an existing ubid; list and create don't.
        if (r.str("uuid").isEmpty() || !p.endsWith("list") && !p.endsWith("create") && !mine.containsKey(ubid)) {
            json(r, Map.of("code", 404, "msg", r.str("uuid").isEmpty() ? "missing uuid" : "no such draft"));
        } else if (p.endsWith("list")) {
            m.put("data", new ArrayList<>(mine.values()));
            json(r, m);
        } else if (p.endsWith("delete")) {
            mine.remove(ubid);
            m.put("data", ubid);
            json(r, m);
        } else if (r.files.get("file") == null || r.files.get("cover") == null) {
            json(r, Map.of("code", 400, "msg", "file and cover needed"));
        } else {
            mine.put(ubid, new LinkedHashMap<>(Map.of("ubid", ubid, "title", r.str("title"), "type", r.str("type"),
                    "duration", r.num("duration", 0), "file", save(r, r.files.get("file"), "zip"), "cover", save(r, r.files.get("cover"), "jpg"))));
            // create answers {ubid: …}, update the bare ubid string.
            m.put("data", p.endsWith("create") ? Map.of("ubid", ubid) : ubid);
            json(r, m);
        }
        return true;
    }

    // ------------------------------------------------------------------ orders and VIP: never paid

    static boolean orders(Req r, String leaf) throws IOException {
        // Every leaf containing "order" is handled here, including ones with unknown verbs, which
        // make a new order.
        if (!leaf.contains("order")) return false;
        if (leaf.contains("create")) {
            // paypack is a JSON text nested as a string value, not an object.
            if (r.str("packageid").isEmpty()) json(r, err(10040, "missing package"));
            else json(r, ok("paypack", Json.write(Map.of("productid", r.str("productid"), "packageid", r.str("packageid"),
                    "orderprice", r.str("orderprice")))));
        } else if (leaf.contains("query")) {
            // billing answers unpaid, always
            json(r, orders.containsKey(r.str("orderno")) ? err(12011, "order not paid") : err(12010, "no such order"));
        } else {
            String no = "LOCAL" + SEQ.incrementAndGet();
            orders.put(no, new LinkedHashMap<>(Map.of("account", r.str("account"), "paid", false)));
            Map<String, Object> m = ok("orderno", no);
            // alipay gets a paygateway string; any other paymethod gets a WeChat-style payappurl
            // whose noncestr and sign are md5 hex of the order number.
            if ("alipay".equals(r.str("paymethod"))) m.put("paygateway", "local_order=" + no);
            else m.put("payappurl", new LinkedHashMap<>(Map.of("appid", "local", "partnerid", "local", "prepayid", no,
                    "package", "Sign=WXPay", "noncestr", md5(no), "timestamp", System.currentTimeMillis() / 1000, "sign", md5(no + "sign"))));
            json(r, m);
        }
        return true;
    }

    // ------------------------------------------------------------------ catalogues from catalog.json

    static boolean catalogues(Req r, String p) throws IOException {
        // Every sticker is listed, whatever its category.
        if (p.endsWith("/api/shortvideo/getfaceprop")) {
            List<Object> bundles = new ArrayList<>();
            for (Object o : items("stickers", "", r)) bundles.add(o);
            json(r, Map.of("result", Map.of("bundles", bundles)));
            return true;
        }
        if (p.endsWith("/api/v4/sub/ve-file/videoae/category")) {
            Map<String, Object> m = new LinkedHashMap<>(Map.of("code", 10000, "msg", "success"));
            m.put("data", categories("videoae", r));
            json(r, m);
            return true;
        }
        if (p.endsWith("/api/v4/sub/ve-file/videoae/data")) {
            Map<String, Object> m = new LinkedHashMap<>(Map.of("code", 10000, "msg", "success"));
            // Only the data list of the page is kept; the page block and code are replaced.
            m.put("data", page("videoae", r).get("data"));
            json(r, m);
            return true;
        }
        // Each path suffix names a catalogue key; suffixes ending in "category" answer the
        // category list, and the others answer one page of items.
        String[][] named = {
                {"/api/v4/sub/material/face-fusion/category", "face_fusion"}, {"/api/v4/sub/material/face-fusion", "face_fusion"},
                {"/api/v4/sub/material/image-artist/category", "image_artist"}, {"/api/v4/sub/material/image-artist", "image_artist"},
                {"/api/v4/sub/material/face-category", "merge_face"}, {"/api/v4/sub/material/merge-face", "merge_face"},
                {"/api/v4/sub/ai-draw/category", "ai_draw"}, {"/api/v4/sub/ai-draw/template", "ai_draw"},
                {"/api/v4/sub/material/ae/media-filter/category", "filter"}, {"/api/v4/sub/material/ae/media-filter", "filter"}};
        for (String[] n : named) {
            if (p.endsWith(n[0])) {
                if (n[0].endsWith("category")) json(r, ok("data", categories(n[1], r)));
                else json(r, page(n[1], r));
                return true;
            }
        }
        // the vesystem file manager: typeData lists the categories of a type, appData its materials
        if (p.endsWith("/filemanage/file/typedata") || p.endsWith("/filemanage/file/appdata")) {
            // An unknown type answers code 404 inside a 200 answer.
            String type = catalogOf(r.str("type"));
            if (type == null) json(r, err(404, "unknown type"));
            else if (p.endsWith("typedata")) json(r, ok("data", categories(type, r)));
            else {
                // appData's readers (the camera's filter list) take code 0 as success
                Map<String, Object> m = page(type, r);
                // Overwrites the 10000 that ok() put in.
                m.put("code", 0);
                json(r, m);
            }
            return true;
        }
        return false;
    }

    static String catalogOf(String type) {
        // "media-filter" becomes "media_filter". "cloud_music" maps to music before any key check;
        // otherwise a catalogue key wins, then the filter and sticker prefixes.
        type = type.replace('-', '_');
        if (type.equals("cloud_music")) return "music";
        if (catalog.get(type) instanceof Map) return type;
        if (type.startsWith("filter")) return "filter";
        if (type.startsWith("sticker")) return "stickers";
        return null;
    }

    static List<Object> categories(String name, Req r) {
        List<Object> out = new ArrayList<>();
        // A missing catalogue or categories list gives an empty list through asMap and asList.
        for (Object c : asList(asMap(catalog.get(name)).get("categories"))) out.add(resolve(c, r));
        return out;
    }

    static List<Object> items(String name, String category, Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : asList(asMap(catalog.get(name)).get("items"))) {
            Object cat = asMap(o).get("category_id");
            // The category is compared as written JSON without quotes, so a numeric 3 (written
            // "3") and a string "3" both match "3". Items without category_id match only an empty
            // filter.
            if (category.isEmpty() || category.equals(cat == null ? "" : Json.write(cat).replace("\"", "")))
                out.add(resolve(o, r));
        }
        return out;
    }

    /** One page of a catalogue, filtered by category: {code, message, data, page{current, count, more}}. */
    static Map<String, Object> page(String name, Req r) {
        String category = r.str("category_id");
        if (category.isEmpty()) category = r.str("category");
        List<Object> all = items(name, category, r);
        // The page number is read from page, then page_num, then pageindex, default 1 and at least
        // 1; size likewise, default 20.
        int page = Math.max(1, r.num("page", r.num("page_num", r.num("pageindex", 1))));
        int size = Math.max(1, r.num("size", r.num("pagesize", r.num("page_size", r.num("limit", 20)))));
        // 45 items with size 20: page 3 gives 40–45 and more = 0, and page 5 gives from = to = 45,
        // an empty list.
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> m = ok("data", new ArrayList<>(all.subList(from, to)));
        m.put("page", new LinkedHashMap<>(Map.of("current", page, "count", all.size(), "more", to < all.size() ? 1 : 0)));
        return m;
    }

    /** Catalogue values name their placeholder media as "{base}/static/...": this server, under the host asked. */
    static Object resolve(Object o, Req r) {
        // Copies are made, never the catalogue itself, so one catalogue serves every host name
        // with its own base.
        if (o instanceof String) return ((String) o).replace("{base}", r.base);
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            asMap(o).forEach((k, v) -> m.put(k, resolve(v, r)));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : asList(o)) l.add(resolve(v, r));
            return l;
        }
        return o;
    }

    // ------------------------------------------------------------------ AI tasks (the effects can't be had)

    static boolean aiTasks(Req r, String p, String leaf) throws Exception {
        // chunked upload: chunks are kept until all are in, then joined and checked against filemd5
        if (p.startsWith("/api/v4/sub/chunk-upload/")) {
            json(r, chunk(r));
            return true;
        }
        // portrait cutout: an upload slot, the upload to it, then submit/query
        if (leaf.contains("uploadurl")) {
            // Each call gets a new slot URL; the number in it is never checked when the upload
            // comes.
            json(r, ok("url", r.base + "/upload-slot/" + SEQ.incrementAndGet()));
            return true;
        }
        if (p.startsWith("/upload-slot/")) {
            // Takes the raw body, or the first multipart file when there is one.
            if (r.body.length == 0 && r.files.isEmpty()) json(r, err(10010, "empty upload"));
            else json(r, ok("url", save(r, r.files.isEmpty() ? r.body : r.files.values().iterator().next(), "jpg")));
            return true;
        }
        // object cutout: multipart picture in, foreground picture (Base64) out
        if (leaf.equals("uploadimage") && !r.files.isEmpty()) {
            // Sends the uploaded picture back unchanged as the foreground.
            json(r, ok("foreground", Base64.getEncoder().encodeToString(r.files.values().iterator().next())));
            return true;
        }
        // result polls: running on the first poll, then done
        if (p.equals("/api/v4/sub/ae-task/result")) {
            // Unknown ids answer 100601; a known id answers 100602 once and then the result.
            Task t = tasks.get(r.str("task_id"));
            if (t == null) json(r, err(100601, "no such task"));
            else if (!t.poll()) json(r, withTask(err(100602, "running"), t.id));
            else {
                Map<String, Object> m = withTask(ok("video_url", t.resultUrl), t.id);
                m.put("cover_url", t.coverUrl);
                json(r, m);
            }
            return true;
        }
        if (p.equals("/api/v4/sub/async-task/query-result") || leaf.contains("querytask")) {
            Task t = tasks.get(r.str("task_id"));
            if (t == null) json(r, err(100701, "no such task"));
            else if (!t.poll()) json(r, err(100702, "running"));
            else json(r, ok("result", t.resultUrl));
            return true;
        }
        // the second host's command endpoint: "make" starts a task, anything else asks after one
        if (p.equals("/api/v1/task/receivecmd") || p.equals("/filemanage2/public/filemanage/task/receivecmd")) {
            if ("make".equals(r.str("cmd"))) {
                Task t = newTask(r, p);
                json(r, ok("data", Map.of("taskId", t.id)));
            } else {
                // taskId or task_id at any depth of the request, in any letter case.
                String id = find(r.params, "taskId", "task_id");
                Task t = id == null ? null : tasks.get(id);
                if (t == null) json(r, err(-1, "no such task"));
                else {
                    boolean done = t.poll();
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", t.id);
                    d.put("taskId", t.id);
                    d.put("appkey", r.str("appkey"));
                    d.put("guid", t.id);
                    // Status 1 while running, 2 when done; the URLs stay empty until done.
                    d.put("status", done ? 2 : 1);
                    d.put("fileUrl", done ? t.resultUrl : "");
                    d.put("videoUrl", done ? t.resultUrl : "");
                    d.put("coverUrl", done ? t.coverUrl : "");
                    d.put("pics", done ? t.resultUrl : "");
                    d.put("callback", "");
                    json(r, ok("data", d));
                }
            }
            return true;
        }
        // synchronous effects: the picture sent is the picture returned
        if (p.startsWith("/api/v4/sub/upload/image/") && !p.endsWith("/async") || p.startsWith("/api/v4/sub/image/enhance/")) {
            // These paths return the picture at once; the ones under upload/image ending in /async
            // are left for the task submits below.
            byte[] img = r.files.isEmpty() ? r.body : r.files.values().iterator().next();
            if (img.length == 0) json(r, err(10010, "no picture"));
            else {
                Map<String, Object> m = ok("image_url", save(r, img, "jpg"));
                m.put("image", Base64.getEncoder().encodeToString(img));
                json(r, m);
            }
            return true;
        }
        // task submits
        if (p.startsWith("/api/v4/sub/ae-task/") || p.startsWith("/api/v4/sub/async-task/")
                || p.startsWith("/api/v4/sub/upload/image/") || leaf.contains("submitimage")) {
            // Every submit makes a task that is done from its second poll.
            json(r, ok("task_id", newTask(r, p).id));
            return true;
        }
        return false;
    }

    static Map<String, Object> chunk(Req r) throws Exception {
        // Lower-cased so upper-case hex passes the 32-hex-digit check.
        String md5 = r.str("filemd5").toLowerCase(Locale.ROOT);
        int index = r.num("chunkindex", -1), count = r.num("chunkcount", -1);
        byte[] part = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (!md5.matches("[0-9a-f]{32}")) return err(10011, "missing filemd5");
        // chunkcount 3 allows chunkindex 0, 1 and 2; a missing value becomes −1 and fails here.
        if (count < 1 || index < 0 || index >= count) return err(10012, "bad chunkindex/chunkcount");
        if (part == null) return err(10010, "no file");
        // The extension comes from chunkext, else from the first file name, else bin.
        String ext = r.str("chunkext").isEmpty() ? ext(r.fileNames.values().iterator().next(), "bin") : r.str("chunkext");
        // The joined file is named up-<md5>.<ext>, with non-alphanumeric characters removed from
        // ext.
        Path done = store.resolve("up-" + md5 + "." + ext.replaceAll("[^A-Za-z0-9]", ""));
        Map<String, Object> m = ok("done", 0);
        m.put("url", "");
        Path dir = store.resolve("chunks-" + md5);
        // One lock for all chunk work, so two final chunks of the same file cannot both join it.
        synchronized (LocalServer.class) {
            // Once joined, any later chunk of the same md5 and extension answers done at once.
            if (!Files.exists(done)) {      // else the whole file is here already
                Files.createDirectories(dir);
                Files.write(dir.resolve(String.valueOf(index)), part);
                // Answers done 0 until every index from 0 to count − 1 is on disk.
                for (int i = 0; i < count; i++) if (!Files.exists(dir.resolve(String.valueOf(i)))) return m;
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (int i = 0; i < count; i++) all.write(Files.readAllBytes(dir.resolve(String.valueOf(i))));
                for (int i = 0; i < count; i++) Files.delete(dir.resolve(String.valueOf(i)));
                Files.delete(dir);
                // The chunks are already deleted here, so after a failed check every chunk must be
                // sent again.
                if (!md5(all.toByteArray()).equals(md5)) return err(10013, "md5 check failed");
                Files.write(done, all.toByteArray());
            }
        }
        m.put("done", 1);
        m.put("url", r.base + "/store/" + done.getFileName());
        return m;
    }

    /** A task's result is made from its upload: that file itself, a short sound for text to speech. */
    static Task newTask(Req r, String p) throws IOException {
        String id = "t" + SEQ.incrementAndGet();
        String result, cover;
        // Text to speech is chosen by the path or by tasktype=text2voice.
        if (p.contains("text-to-voice") || "text2voice".equals(r.str("tasktype"))) {
            result = save(r, wav(textOf(r)), "wav");
            cover = "";
        } else {
            // the file a URL of the request points at, else the file it carries, else a placeholder
            Path src = sourceFile(r.params);
            // Preference order: a store file named by URL in the request, then the first uploaded
            // file, then data/files/static/result.png.
            String name = src != null ? src.getFileName().toString()
                    : r.files.isEmpty() ? "result.png" : r.fileNames.values().iterator().next();
            byte[] bytes = src != null ? Files.readAllBytes(src)
                    : r.files.isEmpty() ? Files.readAllBytes(data.resolve("files/static/result.png")) : r.files.values().iterator().next();
            String ext = ext(name, "jpg");
            result = save(r, bytes, ext);
            // A picture result is its own cover; anything else (mp4 for example) gets the
            // placeholder cover.png.
            cover = ext.matches("png|jpe?g|webp") ? result : r.base + "/static/cover.png";
        }
        Task t = new Task(id, result, cover);
        tasks.put(id, t);
        return t;
    }

    /**
     * Keys looked at first, in this order, at each level of the request.
     */
    static final List<String> SOURCE_KEYS = List.of("face_url", "file_url", "image_url", "url", "imageUrl", "image", "video_url", "src_url");

    /** The first uploaded file a request points at (preferred keys first, then any value). */
    static Path sourceFile(Object o) {
        // At each map level the preferred keys come first, then every value depth-first; lists are
        // searched in order.
        if (o instanceof Map) {
            for (String k : SOURCE_KEYS) {
                Path f = sourceFile(asMap(o).get(k));
                if (f != null) return f;
            }
            for (Object v : asMap(o).values()) {
                Path f = sourceFile(v);
                if (f != null) return f;
            }
        } else if (o instanceof List) {
            for (Object v : asList(o)) {
                Path f = sourceFile(v);
                if (f != null) return f;
            }
        } else if (o instanceof String && ((String) o).matches("https?://[^/]+/store/[^/?#]+")) {
            Path f = store.resolve(((String) o).replaceFirst("https?://[^/]+/store/", "")).normalize();
            if (f.startsWith(store) && Files.isRegularFile(f)) return f;
        }
        return null;
    }

    /** The first value of one of the keys, at any depth of the request. */
    static String find(Object o, String... keys) {
        // Keys at the current level are checked before nested ones. Map values are skipped, but a
        // list value is returned as its string form.
        if (o instanceof Map) {
            for (Map.Entry<String, Object> e : asMap(o).entrySet())
                for (String k : keys)
                    if (e.getKey().equalsIgnoreCase(k) && e.getValue() != null && !(e.getValue() instanceof Map))
                        return String.valueOf(e.getValue());
            for (Object v : asMap(o).values()) {
                String f = find(v, keys);
                if (f != null) return f;
            }
        } else if (o instanceof List) {
            for (Object v : asList(o)) {
                String f = find(v, keys);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String textOf(Req r) {
        // Text from a text, content or txt field, else the content of a stored file the request
        // points at, else "".
        String text = find(r.params, "text", "content", "txt");
        if (text != null) return text;
        Path src = sourceFile(r.params);
        try {
            return src == null ? "" : Files.readString(src);
        } catch (IOException e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ text to speech (duikouxing)

    static final Map<String, String[]> ttsTasks = new ConcurrentHashMap<>(); // tasktag -> {tasktoken, result url, polls}

    static boolean textToSpeech(Req r, String leaf) throws IOException {
        if (leaf.equals("uploadpar")) {
            // The token is an md5 hex tied to this tag; uploadfile must send both back.
            String tag = "tts" + SEQ.incrementAndGet(), token = md5(tag + RANDOM.nextLong());
            // {token, result URL (none yet), polls as "0"}.
            ttsTasks.put(tag, new String[]{token, null, "0"});
            Map<String, Object> m = ok("tasktag", tag);
            m.put("tasktoken", token);
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            json(r, m);
            return true;
        }
        if (leaf.equals("uploadfile")) {
            String[] t = ttsTasks.get(r.str("tasktag"));
            byte[] text = r.files.isEmpty() ? r.body : r.files.values().iterator().next();
            if (t == null || !t[0].equals(r.str("tasktoken"))) json(r, err(10201, "unknown task"));
            else if (text.length == 0) json(r, err(10010, "no file"));
            else {
                // The uploaded bytes are read as UTF-8 text and turned into a tone.
                t[1] = save(r, wav(new String(text, StandardCharsets.UTF_8)), "wav");
                json(r, err(10000, "success"));
            }
            return true;
        }
        // Before any upload the task is unknown; after one, the first poll answers converting and
        // later ones the URL.
        if (leaf.equals("taskdown")) {
            String[] t = ttsTasks.get(r.str("tasktag"));
            if (t == null || t[1] == null) json(r, err(10201, "unknown task"));
            else if (Integer.parseInt(t[2]) == 0) {
                t[2] = "1";
                json(r, err(10202, "converting"));
            } else json(r, ok("downurl", t[1]));
            return true;
        }
        return false;
    }

    /** A short sound made from the text: a tone of 60 ms a character (0.3 s to 10 s), 8 kHz mono WAV. */
    static byte[] wav(String text) {
        // 60 ms per character of the stripped text, from 300 ms to 10 s: 10 characters → 600 ms →
        // 4800 samples; empty text → 2400; 167 or more characters → 80000.
        int rate = 8000, n = rate * Math.max(300, Math.min(10_000, text.strip().length() * 60)) / 1000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        try {
            d.writeBytes("RIFF");
            // WAV fields are little-endian and DataOutputStream writes big-endian, hence
            // reverseBytes. The RIFF size is 36 header bytes after it plus 2 bytes a sample.
            d.writeInt(Integer.reverseBytes(36 + n * 2));
            d.writeBytes("WAVEfmt ");
            d.writeInt(Integer.reverseBytes(16));
            // Format 1 (PCM), then 1 channel.
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeInt(Integer.reverseBytes(rate));
            // Byte rate is the rate times 2 bytes a sample; then block align 2 and 16 bits a
            // sample.
            d.writeInt(Integer.reverseBytes(rate * 2));
            d.writeShort(Short.reverseBytes((short) 2));
            d.writeShort(Short.reverseBytes((short) 16));
            d.writeBytes("data");
            d.writeInt(Integer.reverseBytes(n * 2));
            for (int i = 0; i < n; i++) {
                // Sample i uses character i × length / n, so each character gets an equal stretch
                // of the sound.
                char c = text.isEmpty() ? 'a' : text.charAt(i * text.length() / n);
                // The pitch runs from 220 to 680 Hz in 20 Hz steps: 'a' (97) gives 97 mod 24 = 1,
                // so 240 Hz.
                double f = 220 + (c % 24) * 20;
                // A sine of amplitude 8000, about a quarter of the 16-bit range.
                d.writeShort(Short.reverseBytes((short) (Math.sin(2 * Math.PI * f * i / rate) * 8000)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A 512x512 colour lookup table (8x8 tiles of 64x64): the identity, or one that warms the picture. */
    static byte[] lut(boolean warm) throws IOException {
        BufferedImage img = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
        // Tile b holds blue level b and sits at column b mod 8, row b / 8: b = 9 is the tile at
        // (64, 64). Inside it, x gives red and y gives green.
        for (int b = 0; b < 64; b++)
            for (int y = 0; y < 64; y++)
                for (int x = 0; x < 64; x++) {
                    // Scales 0–63 to 0–255: 63 gives 255 and 32 gives 129.
                    int red = x * 255 / 63, green = y * 255 / 63, blue = b * 255 / 63;
                    if (warm) {
                        // The warm table adds 30 to red and takes 30 from blue, held within 0–255.
                        red = Math.min(255, red + 30);
                        blue = Math.max(0, blue - 30);
                    }
                    img.setRGB(b % 8 * 64 + x, b / 8 * 64 + y, red << 16 | green << 8 | blue);
                }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ share-link video extraction

    /**
     * The video a share text points at (VideoDownloader): the first http(s) link of the text, when
     * it names a host this server answers and a file it holds (a placeholder or an upload), comes
     * back as the video's address (status_code 0); any other text gets status_code 1 and a reason.
     */
    static Map<String, Object> shareLink(String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("https?://([^/\\s]+)(/[^\\s]*)").matcher(text);
        // The host is lower-cased before the lookup; a host with a port is not in HOSTS.
        if (link.find() && HOSTS.contains(link.group(1).toLowerCase(Locale.ROOT))) {
            String path = link.group(2);
            Path f = (path.startsWith("/store/") ? store.resolve(path.substring(7)) : data.resolve("files" + path)).normalize();
            if ((f.startsWith(store) || f.startsWith(data.resolve("files"))) && Files.isRegularFile(f)) {
                m.put("status_code", 0);
                // The result is the link as written in the text, not a store URL.
                m.put("result", List.of(link.group()));
                return m;
            }
        }
        m.put("status_code", 1);
        m.put("errorMes", "no video at this link");
        return m;
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> ok(String key, Object value) {
        // ok is the success map (code 10000) plus one field.
        Map<String, Object> m = err(10000, "success");
        m.put(key, value);
        return m;
    }

    static Map<String, Object> err(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    static Map<String, Object> withTask(Map<String, Object> m, String id) {
        m.put("task_id", id);
        return m;
    }

    /**
     * The name is f<counter>.<ext>, with non-alphanumeric characters removed from ext; the URL
     * uses the request's base.
     */
    static String save(Req r, byte[] bytes, String ext) throws IOException {
        String name = "f" + SEQ.incrementAndGet() + "." + ext.replaceAll("[^A-Za-z0-9]", "");
        Files.write(store.resolve(name), bytes);
        return r.base + "/store/" + name;
    }

    static String ext(String name, String def) {
        // The text after the last dot: "a.tar.gz" gives "gz", ".hidden" gives "hidden", and no dot
        // gives def.
        return name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : def;
    }

    static String contentType(String name) {
        switch (ext(name, "").toLowerCase(Locale.ROOT)) {
            case "json": return "application/json; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "wav": return "audio/wav";
            case "zip": return "application/zip";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /**
     * Every JSON answer uses HTTP 200; failures show only in its code field.
     */
    static void json(Req r, Object o) throws IOException {
        send(r.ex, 200, "application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        // Length −1 tells the JDK server there is no body, for HEAD and for empty answers alike.
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }

    static void parseQuery(String q, Map<String, Object> into) {
        // Null or empty input adds nothing.
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            // A key without '=' gets ""; a repeated key keeps its last value.
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void parseMultipart(Req r, String ct) {
        // Takes the boundary with or without quotes: 'multipart/form-data; boundary="abc"' gives
        // abc.
        String boundary = ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] b = r.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" right after a delimiter marks the closing boundary.
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(), start);
            int next = indexOf(b, delim, headEnd < 0 ? start : headEnd);
            // Stops at the first part without a blank line after its headers or a following
            // delimiter.
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            // Ends two bytes before the next delimiter to drop the CRLF that precedes it; Math.max
            // keeps an empty part from going negative.
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            // Parts with a filename go to files, the rest to params as UTF-8 text; a repeated name
            // keeps the last part.
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.files.put(name, content);
                r.fileNames.put(name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else r.params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] b) {
        try {
            // BigInteger(1, …) reads the digest as positive, and %032x pads leading zeros, so the
            // result is always 32 hex digits.
            return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        // Anything other than a Map gives a new empty map, so writes to it are lost.
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    /** Minimal JSON: objects as LinkedHashMap, arrays as ArrayList, numbers as Double (Long/Integer when written). */
    static final class Json {
        private final String s;
        /**
         * The read position in s, shared by all parse steps.
         */
        private int i;

        private Json(String s) {
            this.s = s;
        }

        /**
         * The whole text must be one value; anything after it but whitespace throws.
         */
        static Object parse(String s) {
            Json j = new Json(s);
            Object v = j.value();
            j.ws();
            if (j.i != s.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        /**
         * Malformed text can also throw StringIndexOutOfBounds, NumberFormatException or
         * ClassCastException; all are RuntimeExceptions, which handle catches for request bodies.
         */
        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    // Keys are parsed as values and cast, so a key that is not a string throws.
                    String k = (String) value();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    // The character after each member is consumed: '}' ends the object, and any
                    // other character (normally ',') goes on.
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': b.append('\n'); break;
                            case 't': b.append('\t'); break;
                            case 'r': b.append('\r'); break;
                            case 'b': b.append('\b'); break;
                            case 'f': b.append('\f'); break;
                            // Exactly four hex digits, each escape one UTF-16 char, so a surrogate
                            // pair written as two escapes comes out as two chars.
                            case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            // Other escapes such as \" \\ and \/ give the character after the
                            // backslash.
                            default: b.append(e);
                        }
                    } else b.append(ch);
                }
                i++;
                return b.toString();
            }
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (st == i) throw new IllegalArgumentException("bad JSON at " + i);
            return Double.parseDouble(s.substring(st, i));
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            // Whole Doubles below 1e15 are written without a fraction, 3.0 as 3, while 2.5 stays
            // 2.5. Other Numbers and Booleans use toString, map keys are written as strings, and
            // anything else is quoted.
            if (o == null) b.append("null");
            else if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < 1e15)
                b.append(((Double) o).longValue());
            else if (o instanceof Number || o instanceof Boolean) b.append(o);
            else if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<?>) o).size(); k++) {
                    if (k > 0) b.append(',');
                    write(((List<?>) o).get(k), b);
                }
                b.append(']');
            } else {
                b.append('"');
                for (char c : String.valueOf(o).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
