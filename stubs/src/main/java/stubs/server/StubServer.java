// Stand-in for the app's config server, game catalogue servers and backend: a JDK HttpServer on a free loopback port, serving the files under stubs/data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@code /?url=<URL-encoded address>} answers with the data file that {@link Routes} names for the
 * Base64 of the address, with {@code {server}} replaced by this server's address; {@code /static/}
 * serves stubs/data/static as it is, {@code /images/} its images folder. Backend API paths are
 * further contexts added in start().
 */
public final class StubServer {
    public final HttpServer server;
    public final String address;
    public final Path data = Paths.get(System.getProperty("stubs.data", "stubs/data"));
    private final AtomicInteger proxied = new AtomicInteger();
    private final AtomicInteger backend = new AtomicInteger();

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        stub.server.createContext("/", stub::proxy);
        stub.server.createContext("/static/", stub::file);
        stub.server.createContext("/images/", stub::file);
        stub.server.createContext("/api/", stub::api);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** How many proxied requests (`/?url=`) have come in. */
    public int requests() {
        return proxied.get();
    }

    /** How many backend API requests (`/api/`) have come in. */
    public int apiRequests() {
        return backend.get();
    }

    /** A data file's text with {@code {server}} replaced by this server's address. */
    public String text(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8).replace("{server}", address);
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void proxy(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String file = null;
        if (query != null && query.startsWith("url=")) {
            proxied.incrementAndGet();
            String url = URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8);
            file = Routes.ROUTES.get(Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)));
        }
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/json; charset=utf-8", text(file).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        Path path = data.resolve("static" + exchange.getRequestURI().getPath().replaceFirst("^/static/", "/"));
        if (!Files.isRegularFile(path)) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, Files.probeContentType(path) == null ? "application/octet-stream" : Files.probeContentType(path), Files.readAllBytes(path));
        }
    }

    /**
     * Backend API: {@code /api/<list>?category=<id>&start=<n>} answers stubs/data/api/<list>.json
     * with only the items whose CatId is the category (all without one), from the n-th on.
     */
    private void api(HttpExchange exchange) throws IOException {
        backend.incrementAndGet();
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        String name = "api/" + exchange.getRequestURI().getPath().substring("/api/".length()) + ".json";
        if (!Files.isRegularFile(data.resolve(name))) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject body = new Gson().fromJson(text(name), JsonObject.class);
        JsonArray items = new JsonArray();
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        for (JsonElement item : body.getAsJsonArray("data")) {
            String category = item.getAsJsonObject().get("CatId").getAsString();
            if ((!params.containsKey("category") || category.equals(params.get("category"))) && start-- <= 0) {
                items.add(item);
            }
        }
        body.add("data", items);
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
