// Stand-in for the app's backend server: a small working replacement on the JDK's HTTP server, local only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the app's backend (a server that can't be had), on the JDK's HTTP server, bound
 * to this machine only. Its data is the JSON file beside it (stubs/backend/backend.json, or the
 * file named by the system property "zalmerix.backendData"); "{base}" in a served value becomes
 * the server's own base URL. It serves the methods of api.BackendApi:
 * GET /api/settings (the "settings" object) and GET /api/ads (the "ads" object); GET /images/NAME
 * serves the image file of that name from the images folder beside the data file, GET /media/NAME
 * the stream of that name from the media folder (sample.mp4, a minute of AAC silence as fragmented
 * MP4, and live.m3u8, an HLS playlist of it).
 * <p>
 * The catalogue: GET /api/home (home rows built from "titles"), /api/genres, /api/movies?page=N
 * (movies, twelve a page), /api/genres/ID/{movies|series|animes|channels}?page=N (the titles of
 * one genre), /api/episodes/latest?page=N, /api/search?q=TEXT (the first title whose name holds
 * the text), /api/series/ID/streams (the episodes of a series with their sources), /api/casts/ID
 * (and /api/casts/ID/credits, the titles of that cast member), POST /api/user/downloads/ID (a
 * download request of a title, for the signed-in user),
 * /api/streaming/genres and /api/streaming/ID (the live channels). An unknown id answers 404.
 * The genre pages take ?sort=latest|rating|year|views (latest added, best rated, newest, most
 * viewed first). The browse and search tabs add /api/networks (the networks), /api/networks/ID
 * (that network's titles), /api/search/results?q=TEXT (every title whose name holds the text),
 * /api/search/movies?q=TEXT&page=N and /api/search/casts?q=TEXT&page=N (pages of the movies and
 * cast members whose name holds the text), /api/movies/ID/comments and /api/animes/ID/comments
 * (a title's comments; none are stored here).
 * The details: GET /api/movies/ID, /api/series/ID and /api/animes/ID (the title with its sources,
 * or its seasons and their episodes), /api/{movies|animes}/ID/related, /api/movies/ID/resume (an
 * empty resume row), /api/movies/TMDB_ID/credits (the cast) and /api/animes/episodes/ID/streams
 * (the anime episode with its sources).
 * <p>
 * GET /api/plans lists the subscription plans ("plans"); POST /api/payments/... answers 402 (no
 * payment provider can be had, so nothing is ever paid); GET /api/episodes/ID/resume the episode's
 * resume row, which is empty (no playback position is kept).
 * <p>
 * The account: POST /api/auth/register makes an account (its password made here);
 * POST /api/auth/login checks the email and password against "users" and issues an
 * access and a refresh token; POST /api/auth/social answers 401 (no sign-in provider can confirm
 * an account here). The /api/user/... calls, POST /api/auth/logout and POST
 * /api/episodes/ID/comments (a comment on an episode, which GET /api/episodes/ID/comments then
 * lists, for as long as the server runs) need the header
 * "Authorization: Bearer ACCESS_TOKEN" of a signed-in user, else 401; logout revokes the token.
 * <p>
 * Also: GET /api/episodes/ID/streams (the episode with its sources), /api/series/ID/related (the
 * other series sharing a genre with it), /api/series/ID/comments, /api/streaming/ID/status
 * (status 1 for a channel on air); POST /api/user/subscription/{paypal|stripe}/cancel ends the
 * signed-in user's subscription of that kind (409 when it has none) and answers the account;
 * POST /api/users/ID/follow makes the signed-in user follow that user (404 for an unknown one);
 * POST /api/auth/password/reset sets the password of the user with that phone (country_code and
 * phone) when the code is the reset code kept for it ("reset_code"), else 422.
 * GET /api/animes/TMDB_ID/external_ids answers the external ids of that anime ("id", "imdb_id").
 * POST /api/series/ID/comments posts a comment on a series, as on an episode; DELETE
 * /api/comments/ID deletes the signed-in user's comment ID (404 when there is no such comment of
 * theirs); comment ids are unique across all comment lists.
 * <p>
 * GET /api/streaming/ID/sources: the channel with its link as its one source (the player's
 * sources panel); /api/streaming/ID answers the same. POST /api/reports (title, message) keeps a
 * report of a title; one without a message answers 422.
 * <p>
 * The details screens: a title's "cast" comes with each member's name, picture and biography;
 * GET and POST /api/movies/ID/comments and /api/animes/ID/comments list and post a title's
 * comments (as a series'). POST /api/reviews (id, rating, type) stores the signed-in user's
 * rating of a title, replacing an earlier one of the same title, and answers the title's average
 * of the ratings received; reviews() lists them.
 * GET /api/seasons/ID/episodes?page=N: a page of that season's episodes (a season's id is its
 * series' id times 100 plus its number, as the titles' "seasons" give it).
 * <p>
 * The home tab: GET /api/movies?category=popularmovies|trending|choosed (most viewed, best rated,
 * the featured ones); GET /api/license/verify always answers 403 (the licence server can't be
 * had, so its replacement refuses); POST /api/suggestions keeps the drawer's suggestion.
 * <p>
 * GET /hosts/NAME: the hoster and embed pages the titles' links name (the hosts folder beside the data file).
 * <p>
 * GET /downloads/NAME: a title's downloadable file (Range requests resume it); NAME.sha256 its
 * checksum.
 */
public final class BackendServer {

    public static final String DATA_FILE = System.getProperty("zalmerix.backendData", "stubs/backend/backend.json");

    /** Titles per page of a list. */
    public static final int PAGE_SIZE = 12;

    private final HttpServer server;
    private final JsonObject data;
    /** Access token to user id, of the tokens issued so far. */
    private final Map<String, Integer> accessTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The titles on each user's list, per user id. */
    private final Map<Integer, java.util.Set<String>> watchlists = new ConcurrentHashMap<>();
    /** The users each user follows, per user id. */
    private final Map<Integer, java.util.Set<String>> follows = new ConcurrentHashMap<>();
    /** The comments posted so far, per episode id, oldest first. */
    private final Map<String, JsonArray> comments = new ConcurrentHashMap<>();
    /** The id of the next comment posted. */
    private final java.util.concurrent.atomic.AtomicInteger nextCommentId = new java.util.concurrent.atomic.AtomicInteger(1);

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Starts the server on the given port, 0 for a free one.
     */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(DATA_FILE));
    }

    /**
     * Starts the server on the given port, serving the data of another file (images stay beside
     * the default one).
     */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(server, data);
        server.createContext("/api/settings", exchange -> backend.serve(exchange, "settings"));
        server.createContext("/api/ads", exchange -> backend.serve(exchange, "ads"));
        server.createContext("/images/", exchange -> backend.serveFile(exchange, "images", "image/png"));
        server.createContext("/media/", exchange -> backend.serveFile(exchange, "media",
                exchange.getRequestURI().getPath().endsWith(".m3u8") ? "application/x-mpegURL" : "video/mp4"));
        server.createContext("/api/home", exchange -> backend.json(exchange, backend.home()));
        server.createContext("/api/genres", backend::serveGenres);
        server.createContext("/api/movies", exchange -> backend.json(exchange,
                backend.page("results", backend.category(exchange), backend.pageOf(exchange))));
        server.createContext("/api/episodes/latest", exchange -> backend.json(exchange,
                backend.page("episodes", backend.data.getAsJsonArray("episodes"), backend.pageOf(exchange))));
        server.createContext("/api/episodes/", backend::serveComments);
        server.createContext("/api/search", backend::serveSearch);
        server.createContext("/api/series/", backend::serveSeries);
        server.createContext("/api/casts/", exchange -> backend.serveById(exchange, "casts", ""));
        server.createContext("/api/streaming/", backend::serveStreaming);
        server.createContext("/api/auth/login", backend::signIn);
        server.createContext("/api/auth/social", exchange -> send(exchange, 401, "{\"message\":\"no sign-in provider here\"}"));
        server.createContext("/api/auth/logout", backend::signOut);
        server.createContext("/api/auth/register", backend::register);
        server.createContext("/api/user", backend::serveUser);
        server.createContext("/api/payments/", exchange -> send(exchange, 402, "{\"message\":\"no payment provider here\"}"));
        server.createContext("/api/plans", exchange -> {
            JsonObject body = new JsonObject();
            body.add("plans", backend.data.has("plans") ? backend.data.getAsJsonArray("plans") : new JsonArray());
            backend.json(exchange, body);
        });
        server.createContext("/api/users/", backend::serveFollow);
        server.createContext("/api/comments/", backend::deleteComment);
        server.createContext("/api/auth/password/reset", backend::resetPassword);
        backend.createTabContexts(server);
        backend.createLiveContexts(server);
        server.createContext("/api/animes/", backend::serveAnime);
        server.createContext("/api/reviews", backend::serveReview);
        server.createContext("/api/seasons/", backend::serveSeasonEpisodes);
        backend.createPlayerContexts(server);
        backend.createHomeContexts(server);
        server.createContext("/api/payments/stripe", backend::payWithStripe);
        server.createContext("/hosts/", backend::serveHostPage);
        server.createContext("/downloads/", backend::serveDownload);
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

    private void serveFile(HttpExchange exchange, String folder, String type) throws IOException {
        Path files = Paths.get(DATA_FILE).toAbsolutePath().resolveSibling(folder);
        Path file = files.resolve(exchange.getRequestURI().getPath().substring(folder.length() + 2)).normalize();
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void json(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, body.toString().replace("{base}", baseUrl()));
    }

    /**
     * The home rows: the featured movies (the movie cards), the latest by release date, the latest
     * episodes (the animes, which that row opens, newest first).
     */
    private JsonObject home() {
        JsonArray titles = data.getAsJsonArray("titles");
        JsonArray featured = new JsonArray();
        for (JsonElement title : titles) {
            if (title.getAsJsonObject().has("featured") && title.getAsJsonObject().get("featured").getAsInt() == 1
                    && "movie".equals(title.getAsJsonObject().get("type").getAsString())) {
                featured.add(title);
            }
        }
        java.util.List<JsonElement> latest = new java.util.ArrayList<>();
        titles.forEach(latest::add);
        latest.sort((a, b) -> dateOf(b).compareTo(dateOf(a)));
        JsonArray latestRow = new JsonArray();
        latest.stream().limit(PAGE_SIZE).forEach(latestRow::add);
        JsonObject home = new JsonObject();
        home.add("featured", featured);
        home.add("latest", latestRow);
        JsonArray animes = new JsonArray();
        for (JsonElement anime : sorted(titles("anime", 0), "year")) {
            // The row's card reads a title and a rating text.
            JsonObject card = anime.getAsJsonObject().deepCopy();
            card.add("title", card.get("name"));
            card.addProperty("rating", card.get("vote_average").getAsString());
            animes.add(card);
        }
        home.add("latest_episodes", page("latest_episodes", animes, 1).get("latest_episodes"));
        return home;
    }

    private static String dateOf(JsonElement title) {
        JsonObject object = title.getAsJsonObject();
        return object.has("release_date") ? object.get("release_date").getAsString() : "";
    }

    /**
     * The titles of a type ("movie", "serie", "anime"; "streaming" for the channels), of one genre
     * when genreId is not 0.
     */
    private JsonArray titles(String type, int genreId) {
        JsonArray source = data.getAsJsonArray("streaming".equals(type) ? "channels" : "titles");
        JsonArray found = new JsonArray();
        for (JsonElement element : source) {
            JsonObject title = element.getAsJsonObject();
            if (!"streaming".equals(type) && !type.equals(title.get("type").getAsString())) {
                continue;
            }
            if ("streaming".equals(type) && !title.has("cast")) {
                // The channel lists show a channel's genres on its cast line.
                title.add("cast", title.get("genres"));
            }
            if (genreId == 0 || hasGenre(title, genreId)) {
                found.add(title);
            }
        }
        return found;
    }

    private static boolean hasGenre(JsonObject title, int genreId) {
        if (!title.has("genres")) {
            return false;
        }
        for (JsonElement genre : title.getAsJsonArray("genres")) {
            if (genre.getAsJsonObject().get("id").getAsInt() == genreId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Page N (from 1) of the items, PAGE_SIZE a page, under the given key; past the end it is empty.
     */
    private JsonObject page(String key, JsonArray items, int page) {
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < items.size() && i < page * PAGE_SIZE; i++) {
            slice.add(items.get(i));
        }
        JsonObject body = new JsonObject();
        body.add(key, slice);
        body.addProperty("current_page", page);
        body.addProperty("last_page", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        body.addProperty("total", items.size());
        return body;
    }

    private int pageOf(HttpExchange exchange) {
        String page = query(exchange).get("page");
        return page == null ? 1 : Integer.parseInt(page);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return form(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    /**
     * /api/genres lists the genres; /api/genres/ID/KIND a page of that genre's titles.
     */
    private void serveGenres(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 3) {
            JsonObject body = new JsonObject();
            body.add("genres", data.getAsJsonArray("genres"));
            json(exchange, body);
            return;
        }
        String kind = parts.length == 5 ? parts[4] : "";
        String type = kind.equals("movies") ? "movie" : kind.equals("series") ? "serie"
                : kind.equals("animes") ? "anime" : kind.equals("channels") ? "streaming" : null;
        if (type == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        json(exchange, page("data", sorted(titles(type, Integer.parseInt(parts[3])), query(exchange).get("sort")), pageOf(exchange)));
    }

    private void serveSearch(HttpExchange exchange) throws IOException {
        String text = query(exchange).getOrDefault("q", "").toLowerCase(Locale.ROOT);
        for (JsonElement element : data.getAsJsonArray("titles")) {
            JsonObject title = element.getAsJsonObject();
            String name = title.has("title") ? title.get("title").getAsString() : title.get("name").getAsString();
            if (!text.isEmpty() && name.toLowerCase(Locale.ROOT).contains(text)) {
                json(exchange, title);
                return;
            }
        }
        send(exchange, 404, "{\"message\":\"no match\"}");
    }

    /**
     * /api/series/ID/streams answers the series' episodes with their sources; /api/casts/ID the
     * cast member.
     */
    private void serveById(HttpExchange exchange, String section, String suffix) throws IOException {
        if (section.equals("series") && serveTitle(exchange, "serie")) {
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String prefix = "/api/" + section + "/";
        if (!path.endsWith(suffix) || path.length() <= prefix.length() + suffix.length()) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        String id = path.substring(prefix.length(), path.length() - suffix.length());
        if (section.equals("casts") && id.endsWith("/credits")) {
            serveCastCredits(exchange, id.substring(0, id.length() - "/credits".length()));
            return;
        }
        if (section.equals("series")) {
            JsonArray episodes = new JsonArray();
            for (JsonElement episode : data.getAsJsonArray("episodes")) {
                if (id.equals(episode.getAsJsonObject().get("serie_id").getAsString())) {
                    episodes.add(episode);
                }
            }
            if (episodes.size() == 0) {
                send(exchange, 404, "{\"message\":\"not found\"}");
                return;
            }
            JsonObject body = new JsonObject();
            body.add("episodes", episodes);
            json(exchange, body);
            return;
        }
        JsonObject found = byId(data.getAsJsonArray(section), id);
        if (found == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        json(exchange, found);
    }

    /**
     * /api/casts/ID/credits: the titles whose cast lists that id.
     */
    private void serveCastCredits(HttpExchange exchange, String castId) throws IOException {
        if (byId(data.getAsJsonArray("casts"), castId) == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        JsonArray credits = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("titles")) {
            JsonObject title = element.getAsJsonObject();
            if (title.has("cast")) {
                for (JsonElement member : title.getAsJsonArray("cast")) {
                    if (castId.equals(member.getAsJsonObject().get("id").getAsString())) {
                        credits.add(title);
                        break;
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("cast", credits);
        json(exchange, body);
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * /api/streaming/genres lists the channel genres; /api/streaming/ID one channel.
     */
    private void serveStreaming(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/api/streaming/".length());
        if (id.endsWith("/sources")) {
            serveChannelSources(exchange, id.substring(0, id.length() - "/sources".length()));
            return;
        }
        if (id.endsWith("/status")) {
            serveStreamingStatus(exchange, id.substring(0, id.length() - "/status".length()));
            return;
        }
        if (id.equals("genres")) {
            JsonObject body = new JsonObject();
            body.add("genres", data.getAsJsonArray("channel_genres"));
            json(exchange, body);
            return;
        }
        // The details screen plays from the channel's sources.
        serveChannelSources(exchange, id);
    }

    /**
     * Checks the email and password of the form against "users"; on a match issues new tokens.
     */
    private void signIn(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(fields.getOrDefault("email", ""))
                    && user.get("password").getAsString().equals(fields.get("password"))) {
                String access = newToken();
                accessTokens.put(access, user.get("id").getAsInt());
                JsonObject tokens = new JsonObject();
                tokens.addProperty("token_type", "Bearer");
                tokens.addProperty("access_token", access);
                tokens.addProperty("refresh_token", newToken());
                json(exchange, tokens);
                return;
            }
        }
        send(exchange, 401, "{\"message\":\"wrong email or password\"}");
    }

    /**
     * A new account from its name, user name and email; its password is made here (the real
     * backend mails it). An email already in use, or a missing field, is refused (422).
     */
    private void register(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String email = fields.getOrDefault("email", "").trim();
        String name = fields.getOrDefault("name", "").trim();
        JsonArray users = data.getAsJsonArray("users");
        synchronized (users) {
            boolean taken = false;
            for (JsonElement element : users) {
                taken |= element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email);
            }
            if (email.isEmpty() || name.isEmpty() || taken) {
                send(exchange, 422, "{\"message\":\"" + (taken ? "email already in use" : "name and email required") + "\"}");
                return;
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("name", name);
            user.addProperty("username", fields.getOrDefault("username", ""));
            user.addProperty("email", email);
            user.addProperty("password", newToken());
            user.addProperty("role", "user");
            user.addProperty("verified", 0);
            user.addProperty("active", 1);
            user.addProperty("premuim", 0);
            user.addProperty("expired_in", "1970-01-01");
            users.add(user);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("message", "registered, the password was sent to " + email);
        json(exchange, body);
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /**
     * The signed-in user of the request's bearer token, or null.
     */
    private JsonObject signedInUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        Integer userId = accessTokens.get(header.substring("Bearer ".length()));
        return userId == null ? null : byId(data.getAsJsonArray("users"), String.valueOf(userId));
    }

    private void serveComments(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 5 && parts[4].equals("resume")) {
            // No playback position is kept here: the episode's resume row is empty.
            JsonObject resume = new JsonObject();
            resume.addProperty("tmdbId", parts[3]);
            json(exchange, resume);
            return;
        }
        if (parts.length == 5 && parts[4].equals("streams")) {
            serveEpisodeStreams(exchange, parts[3]);
            return;
        }
        if (parts.length != 5 || !parts[4].equals("comments")) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        serveTitleComments(exchange, parts[3]);
    }

    /**
     * POST of a comment ("comment" field) by the signed-in user onto list; answers the comment.
     */
    private void postComment(HttpExchange exchange, JsonArray list) throws IOException {
        JsonObject user = signedInUser(exchange);
        if (user == null) {
            send(exchange, 401, "{\"message\":\"unauthenticated\"}");
            return;
        }
        Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject comment = new JsonObject();
        synchronized (list) {
            comment.addProperty("id", nextCommentId.getAndIncrement());
            comment.addProperty("comment", fields.getOrDefault("comment", ""));
            comment.addProperty("user_id", user.get("id").getAsInt());
            comment.addProperty("user_name", user.get("name").getAsString());
            comment.addProperty("created_at", java.time.Instant.now().toString());
            list.add(comment);
        }
        json(exchange, comment);
    }

    /**
     * DELETE /api/comments/ID: takes the signed-in user's comment ID off the list it is on.
     */
    private void deleteComment(HttpExchange exchange) throws IOException {
        JsonObject user = signedInUser(exchange);
        if (user == null) {
            send(exchange, 401, "{\"message\":\"unauthenticated\"}");
            return;
        }
        if (!"DELETE".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        String id = exchange.getRequestURI().getPath().substring("/api/comments/".length());
        for (JsonArray list : comments.values()) {
            synchronized (list) {
                for (int i = 0; i < list.size(); i++) {
                    JsonObject comment = list.get(i).getAsJsonObject();
                    if (comment.get("id").getAsString().equals(id)
                            && comment.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                        list.remove(i);
                        JsonObject body = new JsonObject();
                        body.addProperty("status", 1);
                        body.addProperty("message", "comment deleted");
                        json(exchange, body);
                        return;
                    }
                }
            }
        }
        send(exchange, 404, "{\"message\":\"not found\"}");
    }

    private void signOut(HttpExchange exchange) throws IOException {
        JsonObject user = signedInUser(exchange);
        if (user == null) {
            send(exchange, 401, "{\"message\":\"unauthenticated\"}");
            return;
        }
        accessTokens.remove(exchange.getRequestHeaders().getFirst("Authorization").substring("Bearer ".length()));
        JsonObject account = account(user);
        account.addProperty("message", "signed out");
        json(exchange, account);
    }

    /**
     * /api/user the account, /api/user/session the account of the session, /api/user/activation
     * whether it is active, /api/user/status the account's status message, POST /api/user/profile
     * and /api/user/profiles/name change the name and email, and the profile's name, /api/user/expired whether its subscription has expired (status 1) or
     * not (0), POST /api/user/password/reset sends the reset mail; POST, DELETE and GET
     * /api/user/watchlist/ID put a title on the user's list, take it off, and tell whether it is
     * there (status 1) or not (0).
     */
    private void serveUser(HttpExchange exchange) throws IOException {
        JsonObject user = signedInUser(exchange);
        if (user == null) {
            send(exchange, 401, "{\"message\":\"unauthenticated\"}");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject body;
        if (path.startsWith("/api/user/subscription/")) {
            cancelSubscription(exchange, user, path);
            return;
        }
        if (path.startsWith("/api/user/downloads/")) {
            // A download request for a title: answered with status 1 when the title exists.
            String id = path.substring("/api/user/downloads/".length());
            boolean known = byId(data.getAsJsonArray("titles"), id) != null;
            body = new JsonObject();
            body.addProperty("status", known ? 1 : 0);
            body.addProperty("message", known ? "download requested" : "unknown title");
            json(exchange, body);
            return;
        }
        if (path.startsWith("/api/user/watchlist/")) {
            String id = path.substring("/api/user/watchlist/".length());
            java.util.Set<String> list = watchlists.computeIfAbsent(user.get("id").getAsInt(), key -> ConcurrentHashMap.newKeySet());
            String method = exchange.getRequestMethod();
            if ("POST".equals(method)) {
                list.add(id);
            } else if ("DELETE".equals(method)) {
                list.remove(id);
            }
            boolean onList = list.contains(id);
            body = new JsonObject();
            body.addProperty("status", onList ? 1 : 0);
            body.addProperty("message", onList ? "on the list" : "not on the list");
            json(exchange, body);
            return;
        }
        switch (path) {
            case "/api/user":
                body = account(user);
                break;
            case "/api/user/session":
                body = account(user);
                body.addProperty("message", "active");
                break;
            case "/api/user/activation":
                body = new JsonObject();
                body.addProperty("active", user.get("active").getAsInt());
                break;
            case "/api/user/expired":
                boolean expired = user.get("expired_in").getAsString().compareTo(java.time.LocalDate.now().toString()) < 0;
                body = new JsonObject();
                body.addProperty("status", expired ? 1 : 0);
                body.addProperty("message", expired ? "expired" : "active");
                break;
            case "/api/user/profile": {
                // POST: the signed-in user's name and email, as given (a missing field stays).
                Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (fields.containsKey("name") && !fields.get("name").isEmpty()) {
                    user.addProperty("name", fields.get("name"));
                }
                if (fields.containsKey("email") && !fields.get("email").isEmpty()) {
                    user.addProperty("email", fields.get("email"));
                }
                body = account(user);
                break;
            }
            case "/api/user/profiles/name": {
                // POST: the name of the user's profile.
                Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                user.addProperty("profile_name", fields.getOrDefault("name", ""));
                body = new JsonObject();
                body.addProperty("status", 1);
                body.addProperty("message", "profile renamed");
                break;
            }
            case "/api/user/status":
                body = new JsonObject();
                body.addProperty("status", 1);
                body.addProperty("message", "Signed in as " + user.get("email").getAsString());
                break;
            case "/api/user/password/reset":
                body = new JsonObject();
                body.addProperty("status", 200);
                body.addProperty("message", "reset mail sent to " + user.get("email").getAsString());
                break;
            default:
                send(exchange, 404, "{\"message\":\"not found\"}");
                return;
        }
        json(exchange, body);
    }

    /**
     * The account as the app reads it: the user without the password.
     */
    private static JsonObject account(JsonObject user) {
        JsonObject account = user.deepCopy();
        account.remove("password");
        account.addProperty("manual_premuim", user.has("manual_premuim") ? user.get("manual_premuim").getAsInt() : 0);
        return account;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The streams, related series, comments, channel status and subscription paths.

    /**
     * /api/series/ID/comments; the other series paths as serveTitle and serveById answer them.
     */
    private void serveSeries(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 5 && parts[4].equals("comments")) {
            serveTitleComments(exchange, "series/" + parts[3]);
            return;
        }
        serveById(exchange, "series", "/streams");
    }

    private static boolean sharesGenre(JsonObject title, JsonObject other) {
        if (!title.has("genres")) {
            return false;
        }
        for (JsonElement genre : title.getAsJsonArray("genres")) {
            if (hasGenre(other, genre.getAsJsonObject().get("id").getAsInt())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The episode of that id with its sources, as the one episode of the answer.
     */
    private void serveEpisodeStreams(HttpExchange exchange, String id) throws IOException {
        JsonObject episode = byId(data.getAsJsonArray("episodes"), id);
        if (episode == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        JsonArray episodes = new JsonArray();
        episodes.add(episode);
        JsonObject body = new JsonObject();
        body.add("episodes", episodes);
        json(exchange, body);
    }

    /**
     * Status 1: the channel is on the air (it is in the data); an unknown channel answers 404.
     */
    private void serveStreamingStatus(HttpExchange exchange, String id) throws IOException {
        if (byId(data.getAsJsonArray("channels"), id) == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("message", "on air");
        json(exchange, body);
    }

    /**
     * POST /api/user/subscription/KIND/cancel: when the user's subscription is of that kind
     * ("paypal" or "stripe"), it ends now (no longer premium, expired since yesterday) and the
     * account is answered; else 409.
     */
    private void cancelSubscription(HttpExchange exchange, JsonObject user, String path) throws IOException {
        String[] parts = path.split("/");
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        if (parts.length != 6 || !parts[5].equals("cancel")) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        synchronized (user) {
            if (!user.has("type") || !parts[4].equals(user.get("type").getAsString())) {
                send(exchange, 409, "{\"message\":\"no " + parts[4] + " subscription\"}");
                return;
            }
            user.remove("type");
            user.addProperty("premuim", 0);
            user.addProperty("expired_in", java.time.LocalDate.now().minusDays(1).toString());
        }
        JsonObject account = account(user);
        account.addProperty("message", "subscription cancelled");
        json(exchange, account);
    }

    /**
     * POST /api/users/ID/follow: the signed-in user now follows that user (status 1).
     */
    private void serveFollow(HttpExchange exchange) throws IOException {
        JsonObject user = signedInUser(exchange);
        if (user == null) {
            send(exchange, 401, "{\"message\":\"unauthenticated\"}");
            return;
        }
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        if (parts.length != 5 || !parts[4].equals("follow") || byId(data.getAsJsonArray("users"), parts[3]) == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        follows.computeIfAbsent(user.get("id").getAsInt(), key -> ConcurrentHashMap.newKeySet()).add(parts[3]);
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("message", "following");
        json(exchange, body);
    }

    /**
     * Sets the new password of the user whose phone and reset code the form names.
     */
    private void resetPassword(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String phone = fields.getOrDefault("country_code", "") + fields.getOrDefault("phone", "");
        String password = fields.getOrDefault("password", "");
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("phone") && user.get("phone").getAsString().equals(phone)) {
                synchronized (user) {
                    if (!user.has("reset_code") || !user.get("reset_code").getAsString().equals(fields.get("code")) || password.isEmpty()) {
                        send(exchange, 422, "{\"message\":\"wrong code\"}");
                        return;
                    }
                    user.addProperty("password", password);
                    user.remove("reset_code");
                }
                JsonObject body = new JsonObject();
                body.addProperty("status", 200);
                body.addProperty("message", "password updated");
                json(exchange, body);
                return;
            }
        }
        send(exchange, 404, "{\"message\":\"no account with that phone\"}");
    }

    /**
     * /api/animes/ID/external_ids answers the external ids of the anime whose TMDB id is ID (the
     * player's anime list asks for them before it plays an anime).
     */
    private void serveAnime(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 6 && parts[3].equals("episodes") && parts[5].equals("streams")) {
            serveEpisodeStreams(exchange, parts[4]);
            return;
        }
        if (serveTitle(exchange, "anime")) {
            return;
        }
        if (parts.length == 5 && parts[4].equals("comments")) {
            serveTitleComments(exchange, "animes/" + parts[3]);
            return;
        }
        if (parts.length == 5 && parts[4].equals("external_ids")) {
            for (JsonElement element : data.getAsJsonArray("titles")) {
                JsonObject title = element.getAsJsonObject();
                if ("anime".equals(title.get("type").getAsString()) && title.has("tmdb_id")
                        && parts[3].equals(title.get("tmdb_id").getAsString())) {
                    JsonObject ids = new JsonObject();
                    ids.addProperty("id", Integer.parseInt(parts[3]));
                    ids.add("imdb_id", title.has("imdb_id") ? title.get("imdb_id") : com.google.gson.JsonNull.INSTANCE);
                    json(exchange, ids);
                    return;
                }
            }
        }
        send(exchange, 404, "{\"message\":\"not found\"}");
    }

    /**
     * /api/{movies|series|animes}/ID: the title of that type with what plays it (a movie's
     * "videos"; the "seasons" of a series or anime, each with its episodes); /ID/related: the
     * other titles of that type sharing a genre with it, under "related"; /ID/resume: an empty
     * resume row; /TMDB_ID/credits: its cast. False for other paths.
     */
    private boolean serveTitle(HttpExchange exchange, String type) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length < 4 || parts.length > 5 || (parts.length == 5 && !parts[4].matches("related|resume|credits"))) {
            return false;
        }
        if (parts.length == 5 && parts[4].equals("resume")) {
            // No playback position is kept here: the title's resume row is empty.
            JsonObject resume = new JsonObject();
            resume.addProperty("tmdbId", parts[3]);
            json(exchange, resume);
            return true;
        }
        JsonObject title = null;
        for (JsonElement element : data.getAsJsonArray("titles")) {
            JsonObject item = element.getAsJsonObject();
            if (parts.length == 5 && parts[4].equals("credits") ? item.has("tmdb_id") && item.get("tmdb_id").getAsString().equals(parts[3])
                    : item.get("id").getAsString().equals(parts[3])) {
                title = item;
            }
        }
        if (title == null || !type.equals(title.get("type").getAsString())) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return true;
        }
        if (parts.length == 5 && parts[4].equals("credits")) {
            JsonArray cast = new JsonArray();
            for (JsonElement member : title.has("cast") ? title.getAsJsonArray("cast") : new JsonArray()) {
                JsonObject found = byId(data.getAsJsonArray("casts"), member.getAsJsonObject().get("id").getAsString());
                if (found != null) {
                    cast.add(found);
                }
            }
            json(exchange, listOf("cast", cast));
            return true;
        }
        if (parts.length == 5) {
            JsonArray related = new JsonArray();
            for (JsonElement element : titles(type, 0)) {
                if (!element.getAsJsonObject().get("id").getAsString().equals(parts[3]) && sharesGenre(title, element.getAsJsonObject())) {
                    related.add(element);
                }
            }
            json(exchange, listOf("related", related));
            return true;
        }
        JsonObject body = title.deepCopy();
        body.add("cast", castOf(title));
        if (!type.equals("movie")) {
            java.util.Map<Integer, JsonObject> seasons = new java.util.TreeMap<>();
            for (JsonElement element : data.getAsJsonArray("episodes")) {
                JsonObject episode = element.getAsJsonObject();
                if (parts[3].equals(episode.get("serie_id").getAsString())) {
                    int number = episode.get("season_number").getAsInt();
                    seasons.computeIfAbsent(number, n -> {
                        JsonObject season = new JsonObject();
                        season.addProperty("id", Integer.parseInt(parts[3]) * 100 + n);
                        season.addProperty("season_number", n);
                        season.addProperty("name", "Season " + n);
                        season.add("episodes", new JsonArray());
                        return season;
                    }).getAsJsonArray("episodes").add(episode);
                }
            }
            JsonArray list = new JsonArray();
            seasons.values().forEach(list::add);
            body.add("seasons", list);
        }
        json(exchange, body);
        return true;
    }

    // The browse and search tabs.

    private void createTabContexts(HttpServer server) {
        server.createContext("/api/networks", this::serveNetworks);
        server.createContext("/api/search/results", exchange -> json(exchange,
                listOf("search", matching(data.getAsJsonArray("titles"), exchange, null))));
        server.createContext("/api/search/movies", exchange -> {
            JsonObject body = page("results", matching(data.getAsJsonArray("titles"), exchange, "movie"), pageOf(exchange));
            body.add("total_pages", body.get("last_page"));
            json(exchange, body);
        });
        server.createContext("/api/search/casts", exchange -> json(exchange,
                page("results", matching(data.getAsJsonArray("casts"), exchange, null), pageOf(exchange))));
        // The comments of a movie; a movie and its related ones: serveTitle; any other movie path answers as /api/movies does.
        server.createContext("/api/movies/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/comments")) {
                serveTitleComments(exchange, "movies/" + exchange.getRequestURI().getPath().split("/")[3]);
            } else if (exchange.getRequestURI().getPath().endsWith("/downloads")) {
                serveSubtitleServers(exchange);
            } else if (!serveTitle(exchange, "movie")) {
                json(exchange, page("results", titles("movie", 0), pageOf(exchange)));
            }
        });
    }

    /**
     * The titles in a sort order: "latest" (highest id first), "rating" (vote average), "year"
     * (release date) or "views", highest first; any other order keeps the catalogue's.
     */
    private static JsonArray sorted(JsonArray titles, String sort) {
        java.util.Comparator<JsonElement> order;
        if ("latest".equals(sort)) {
            order = java.util.Comparator.comparingDouble(t -> number(t, "id"));
        } else if ("rating".equals(sort)) {
            order = java.util.Comparator.comparingDouble(t -> number(t, "vote_average"));
        } else if ("year".equals(sort)) {
            order = java.util.Comparator.comparing(BackendServer::dateOf);
        } else if ("views".equals(sort)) {
            order = java.util.Comparator.comparingDouble(t -> number(t, "views"));
        } else {
            return titles;
        }
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        titles.forEach(list::add);
        list.sort(order.reversed());
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private static double number(JsonElement item, String field) {
        JsonObject object = item.getAsJsonObject();
        if (!object.has(field)) {
            return 0;
        }
        try {
            return object.get(field).getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The items (of a type, when one is given) whose title or name holds the query ?q=.
     */
    private static JsonArray matching(JsonArray items, HttpExchange exchange, String type) {
        String text = query(exchange).getOrDefault("q", "").toLowerCase(Locale.ROOT).trim();
        JsonArray found = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (type != null && !(item.has("type") && type.equals(item.get("type").getAsString()))) {
                continue;
            }
            String name = item.has("title") ? item.get("title").getAsString() : item.has("name") ? item.get("name").getAsString() : "";
            if (!text.isEmpty() && name.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(item);
            }
        }
        return found;
    }

    private static JsonObject listOf(String key, JsonArray items) {
        JsonObject body = new JsonObject();
        body.add(key, items);
        return body;
    }

    /**
     * /api/networks lists the networks; /api/networks/ID the titles of that network, under "data".
     */
    private void serveNetworks(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/networks") || path.equals("/api/networks/")) {
            json(exchange, data.getAsJsonArray("networks"));
            return;
        }
        String id = path.substring("/api/networks/".length());
        if (byId(data.getAsJsonArray("networks"), id) == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        JsonArray titles = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("titles")) {
            JsonObject title = element.getAsJsonObject();
            if (title.has("networks")) {
                for (JsonElement network : title.getAsJsonArray("networks")) {
                    if (id.equals(network.getAsJsonObject().get("id").getAsString())) {
                        titles.add(title);
                        break;
                    }
                }
            }
        }
        json(exchange, listOf("data", titles));
    }

    /**
     * Runs the backend until the process ends: java backend.BackendServer [port] (default 8484,
     * the port network.ApiUrls points at by default).
     */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8484);
        System.out.println("backend at " + backend.baseUrl() + " serving " + Path.of(DATA_FILE).toAbsolutePath());
    }

    /**
     * A live channel with its link as its one source ("videos"), an HLS one when it is a playlist.
     */
    private void serveChannelSources(HttpExchange exchange, String id) throws IOException {
        JsonObject channel = byId(data.getAsJsonArray("channels"), id);
        if (channel == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        JsonObject body = channel.deepCopy();
        JsonObject source = new JsonObject();
        source.addProperty("id", channel.get("id").getAsString());
        source.addProperty("server", channel.get("name").getAsString());
        source.add("link", channel.get("link"));
        source.addProperty("hls", channel.get("link").getAsString().contains(".m3u8") ? 1 : 0);
        JsonArray videos = new JsonArray();
        videos.add(source);
        body.add("videos", videos);
        json(exchange, body);
    }

    // The player screen.

    /**
     * GET /api/genres/player: the genres of the player's browse panels. GET /api/movies/ID/downloads:
     * the movie's subtitle servers ("subtitles" of that movie_id), each linking its archive
     * /subtitles/ID.zip, a zip of its file ("file", holding "text") made on each request.
     */
    private void createPlayerContexts(HttpServer server) {
        server.createContext("/api/genres/player", exchange -> json(exchange, listOf("genres", data.getAsJsonArray("genres"))));
        server.createContext("/subtitles/", this::serveSubtitleArchive);
    }

    private void serveSubtitleServers(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().split("/")[3];
        JsonArray servers = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("subtitles")) {
            JsonObject subtitle = element.getAsJsonObject();
            if (id.equals(subtitle.get("movie_id").getAsString())) {
                JsonObject server = new JsonObject();
                server.addProperty("server", "Local");
                server.addProperty("link", "{base}subtitles/" + subtitle.get("id").getAsString() + ".zip");
                server.add("lang", subtitle.get("lang"));
                server.add("type", subtitle.get("type"));
                server.addProperty("zip", 1);
                servers.add(server);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.add("downloads", servers);
        json(exchange, body);
    }

    private void serveSubtitleArchive(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/subtitles/".length());
        JsonObject subtitle = byId(data.getAsJsonArray("subtitles"), name.replace(".zip", ""));
        if (subtitle == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry(subtitle.get("file").getAsString()));
            zip.write(subtitle.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    // The live-TV tab: reports of a title.

    /** The reports sent so far, oldest first. */
    private final JsonArray reports = new JsonArray();

    /** A copy of the reports sent so far (title and message each), oldest first. */
    public JsonArray reports() {
        synchronized (reports) {
            return reports.deepCopy();
        }
    }

    private void createLiveContexts(HttpServer server) {
        server.createContext("/api/reports", exchange -> {
            Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String message = fields.getOrDefault("message", "").trim();
            if (!"POST".equals(exchange.getRequestMethod()) || fields.get("title") == null || message.isEmpty()) {
                send(exchange, 422, "{\"message\":\"a title and a message are needed\"}");
                return;
            }
            JsonObject report = new JsonObject();
            report.addProperty("title", fields.get("title"));
            report.addProperty("message", message);
            synchronized (reports) {
                reports.add(report);
            }
            send(exchange, 200, "{\"status\":1,\"message\":\"report sent\"}");
        });
    }

    // The details screens: cast, title comments, reviews and season episodes.

    /** The reviews received so far, oldest first. */
    private final JsonArray reviews = new JsonArray();

    /** A copy of the reviews received so far (id, type, rating, user_id each), oldest first. */
    public JsonArray reviews() {
        synchronized (reviews) {
            return reviews.deepCopy();
        }
    }

    /** The cast members a title lists (by id), as "casts" holds them. */
    private JsonArray castOf(JsonObject title) {
        JsonArray cast = new JsonArray();
        for (JsonElement member : title.has("cast") ? title.getAsJsonArray("cast") : new JsonArray()) {
            JsonObject found = byId(data.getAsJsonArray("casts"), member.getAsJsonObject().get("id").getAsString());
            cast.add(found != null ? found : member);
        }
        return cast;
    }

    /** GET lists the comments kept under key; POST adds the signed-in user's comment. */
    private void serveTitleComments(HttpExchange exchange, String key) throws IOException {
        JsonArray list = comments.computeIfAbsent(key, id -> new JsonArray());
        if ("POST".equals(exchange.getRequestMethod())) {
            postComment(exchange, list);
            return;
        }
        synchronized (list) {
            json(exchange, listOf("comments", list.deepCopy()));
        }
    }

    private void serveReview(HttpExchange exchange) throws IOException {
        JsonObject user = signedInUser(exchange);
        if (user == null) {
            send(exchange, 401, "{\"message\":\"unauthenticated\"}");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"message\":\"method not allowed\"}");
            return;
        }
        Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String id = fields.getOrDefault("id", "");
        if (byId(data.getAsJsonArray("titles"), id) == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        JsonObject review = new JsonObject();
        review.addProperty("id", id);
        review.addProperty("type", fields.getOrDefault("type", ""));
        review.addProperty("rating", Double.parseDouble(fields.getOrDefault("rating", "0")));
        review.addProperty("user_id", user.get("id").getAsInt());
        JsonArray list = reviews;
        double sum = 0;
        int count = 0;
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject old = list.get(i).getAsJsonObject();
                if (old.get("id").getAsString().equals(id) && old.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    list.remove(i);
                }
            }
            list.add(review);
            for (JsonElement element : list) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    sum += element.getAsJsonObject().get("rating").getAsDouble();
                    count++;
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("message", String.format(Locale.ROOT, "%.1f", sum / count));
        json(exchange, body);
    }

    private void serveSeasonEpisodes(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length != 5 || !parts[4].equals("episodes") || !parts[3].matches("\\d+")) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        int season = Integer.parseInt(parts[3]);
        JsonArray episodes = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("episodes")) {
            JsonObject episode = element.getAsJsonObject();
            if (episode.get("serie_id").getAsInt() == season / 100 && episode.get("season_number").getAsInt() == season % 100) {
                episodes.add(episode);
            }
        }
        json(exchange, page("episodes", episodes, pageOf(exchange)));
    }

    // The home tab: its category lists, the licence check and the drawer's suggestions.

    /** The suggestions sent from the drawer's form so far, each "name: message". */
    private final java.util.List<String> suggestions = new java.util.concurrent.CopyOnWriteArrayList<>();

    private void createHomeContexts(HttpServer server) {
        // The licence server can't be had: its replacement always refuses.
        server.createContext("/api/license/", exchange -> send(exchange, 403, "{\"message\":\"licence refused\"}"));
        server.createContext("/api/suggestions", exchange -> {
            Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!"POST".equals(exchange.getRequestMethod()) || fields.getOrDefault("message", "").trim().isEmpty()) {
                send(exchange, 422, "{\"message\":\"no suggestion\"}");
                return;
            }
            suggestions.add(fields.getOrDefault("name", "") + ": " + fields.get("message"));
            send(exchange, 200, "{\"status\":1,\"message\":\"suggestion received\"}");
        });
    }

    /** What the drawer's suggestion form has sent, oldest first. */
    public java.util.List<String> suggestions() {
        return new java.util.ArrayList<>(suggestions);
    }

    /**
     * The movies of a home category (?category=): "popularmovies" most viewed first, "trending"
     * best rated first, "choosed" (recommended) the featured ones; without one, all in order.
     */
    private JsonArray category(HttpExchange exchange) {
        String category = query(exchange).getOrDefault("category", "");
        JsonArray movies = titles("movie", 0);
        if (category.equals("popularmovies") || category.equals("trending")) {
            return sorted(movies, category.equals("trending") ? "rating" : "views");
        }
        if (!category.equals("choosed")) {
            return movies;
        }
        JsonArray chosen = new JsonArray();
        movies.forEach(movie -> {
            if (movie.getAsJsonObject().has("featured") && movie.getAsJsonObject().get("featured").getAsInt() == 1) {
                chosen.add(movie);
            }
        });
        return chosen;
    }

    // The stream choice: the pages of the hoster and embed links in the data.

    /**
     * GET /hosts/NAME: the page of that name from the hosts folder beside the data file, with
     * "{base}" replaced as in the data, as a video host serves its player page; 404 when there is none.
     */
    private void serveHostPage(HttpExchange exchange) throws IOException {
        Path hosts = Paths.get(DATA_FILE).toAbsolutePath().resolveSibling("hosts");
        Path file = hosts.resolve(exchange.getRequestURI().getPath().substring("/hosts/".length())).normalize();
        if (!file.startsWith(hosts) || !Files.isRegularFile(file)) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        byte[] bytes = Files.readString(file, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The ads and premium gates.

    /**
     * Changes a value of the served "settings" (the ad networks, watch-ads-to-unlock ...), as the
     * backend's operator would; the app reads it on its next settings fetch.
     */
    public void setSetting(String name, String value) {
        data.getAsJsonObject("settings").addProperty(name, value);
    }

    // Account, plans and payments.

    /**
     * The password mailed to the account of that email at sign-up (the mail the real backend
     * sends), or null when there is no such account.
     */
    public String mailedPassword(String email) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return element.getAsJsonObject().get("password").getAsString();
            }
        }
        return null;
    }

    /**
     * POST /api/payments/stripe: charges the payment method for the plan. Only a method the data's
     * "payments" block lists as succeeding is charged; the account is then premium for the
     * plan's days, as a Stripe subscription. Any other method is refused (402) and nothing is
     * recorded.
     */
    private void payWithStripe(HttpExchange exchange) throws IOException {
        JsonObject user = signedInUser(exchange);
        if (user == null) {
            send(exchange, 401, "{\"message\":\"unauthenticated\"}");
            return;
        }
        Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject payments = data.getAsJsonObject("payments");
        JsonObject plan = byId(data.getAsJsonArray("plans"), fields.getOrDefault("plan_id", ""));
        JsonElement outcome = payments.getAsJsonObject("stripe_methods").get(fields.getOrDefault("payment_method", ""));
        if (plan == null) {
            send(exchange, 404, "{\"message\":\"no such plan\"}");
            return;
        }
        if (outcome == null || !"succeeded".equals(outcome.getAsString())) {
            send(exchange, 402, "{\"message\":\"payment not confirmed\"}");
            return;
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        synchronized (user) {
            user.addProperty("premuim", 1);
            user.addProperty("type", "stripe");
            user.addProperty("pack_id", plan.get("id").getAsString());
            user.addProperty("pack_name", plan.get("name").getAsString());
            user.addProperty("start_at", today.toString());
            user.addProperty("expired_in", today.plusDays(payments.getAsJsonObject("plan_days").get(plan.get("id").getAsString()).getAsInt()).toString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("message", "payment confirmed");
        json(exchange, body);
    }

    // The files of the titles' download links.

    /**
     * GET or HEAD /downloads/NAME: the file NAME of "downloads" (a WAV of "ms" milliseconds of
     * silence, made here), from the byte a "Range: bytes=N-" header names (206) when there is one;
     * /downloads/NAME.sha256 its SHA-256 checksum, as download sites publish it.
     */
    private void serveDownload(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/downloads/".length());
        String fileName = name.endsWith(".sha256") ? name.substring(0, name.length() - 7) : name;
        JsonObject file = null;
        for (JsonElement item : data.getAsJsonArray("downloads")) {
            if (fileName.equals(item.getAsJsonObject().get("name").getAsString())) {
                file = item.getAsJsonObject();
            }
        }
        if (file == null) {
            send(exchange, 404, "{\"message\":\"not found\"}");
            return;
        }
        int dataSize = 16 * file.get("ms").getAsInt();
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        byte[] bytes = wav.array();
        if (!name.equals(fileName)) {
            StringBuilder hex = new StringBuilder();
            try {
                for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(bytes)) {
                    hex.append(String.format("%02x", b));
                }
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            bytes = (hex + "  " + fileName + "\n").getBytes(StandardCharsets.US_ASCII);
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
        exchange.getResponseHeaders().set("Content-Type", name.equals(fileName) ? "audio/wav" : "text/plain");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length - from));
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, from, bytes.length - from);
        }
    }
}
