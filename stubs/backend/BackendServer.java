// Stand-in for the app's backend server: a small working replacement on the JDK's HTTP server, local only.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A stand-in for the app's backend (a server that can't be had), on the JDK's HTTP server, bound
 * to this machine only. Its data is the JSON file beside it (stubs/backend/backend.json, or the
 * file named by the system property "zalmerix.backendData"); "{base}" in a served value becomes
 * the server's own base URL. It serves the methods of api.BackendApi:
 * GET /api/settings (the "settings" object) and GET /api/ads (the "ads" object); GET /images/NAME
 * serves the image file of that name from the images folder beside the data file.
 */
public final class BackendServer {

    public static final String DATA_FILE = System.getProperty("zalmerix.backendData", "stubs/backend/backend.json");

    private final HttpServer server;
    private final JsonObject data;

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Starts the server on the given port, 0 for a free one.
     */
    public static BackendServer start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(server, data);
        server.createContext("/api/settings", exchange -> backend.serve(exchange, "settings"));
        server.createContext("/api/ads", exchange -> backend.serve(exchange, "ads"));
        server.createContext("/images/", backend::serveImage);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The base URL the app's network.ApiUrls setting is pointed at.
     */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange, String section) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        send(exchange, 200, data.get(section).toString().replace("{base}", baseUrl()));
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        Path images = Paths.get(DATA_FILE).toAbsolutePath().resolveSibling("images");
        Path file = images.resolve(exchange.getRequestURI().getPath().substring("/images/".length())).normalize();
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the backend until the process ends: java backend.BackendServer [port] (default 8484,
     * the port network.ApiUrls points at by default).
     */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8484);
        System.out.println("backend at " + backend.baseUrl() + " serving " + Path.of(DATA_FILE).toAbsolutePath());
    }
}
