// Stand-in for the app's API server (https://api.example, not available here): a small local HTTP
// server doing the work for real. It serves the ringtone files it holds by name and keeps the
// members (by the app's package-name header): member status, subscribe / restore (base64 purchase
// JSON -> member, 302 with a path) and cancel. start() points the app's API base (system property
// "api.base") at it.
package example.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    public static final String BASE_PROPERTY = "api.base";
    private static final String MEMBER_HEADER = "x-android-native-package-name";
    private static ApiServer running;

    /** Ringtone files by name. Two sample files are held from the start. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Package names of the members. */
    public final Set<String> members = ConcurrentHashMap.newKeySet();
    public final String baseUrl;
    private final HttpServer server;

    private ApiServer() throws IOException {
        files.put("sample_a.aac", sample(48_000, 1));
        files.put("sample_b.aac", sample(32_000, 2));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server once per process and points the app's API base at it. */
    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(BASE_PROPERTY, running.baseUrl);
        return running;
    }

    private static byte[] sample(int size, int seed) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + seed);
        }
        return bytes;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String member = exchange.getRequestHeaders().getFirst(MEMBER_HEADER);
        try {
            if (path.startsWith("/ringtones/") && exchange.getRequestMethod().equals("GET")) {
                byte[] file = files.get(path.substring("/ringtones/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendAsNetwork(exchange, file);
                }
            } else if (path.equals("/api/member/status")) {
                boolean isMember = member != null && members.contains(member);
                sendJson(exchange, 200, "{\"ok\":true,\"data\":{\"is_member\":" + isMember + "}}");
            } else if (path.equals("/api/subscribe") || path.equals("/api/restore")) {
                String payload = form(exchange).get("payload");
                String json = payload == null ? "" : new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("\"packageName\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
                if (!m.find()) {
                    sendJson(exchange, 400, "{\"ok\":false}");
                    return;
                }
                members.add(m.group(1));
                exchange.getResponseHeaders().set("Location", path.equals("/api/subscribe") ? "/member/welcome?from=subscribe" : "/member/welcome?from=restore");
                send(exchange, 302, "text/plain", new byte[0]);
            } else if (path.equals("/api/cancel")) {
                if (member != null) {
                    members.remove(member);
                }
                sendJson(exchange, 200, "{\"ok\":true}");
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            sendJson(exchange, 400, "{\"ok\":false}");
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> values = new ConcurrentHashMap<>();
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Like a network: the file comes in 8 KB pieces 200 ms apart, so the app's progress shows. */
    private static void sendAsNetwork(HttpExchange exchange, byte[] file) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "audio/aac");
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < file.length; i += 8192) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                out.write(file, i, Math.min(8192, file.length - i));
                out.flush();
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
